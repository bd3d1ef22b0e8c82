package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.TimePickerFragmentBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a time of day between an optional start and end; Next hands the chosen time to the
 * listener, Back closes without a choice.
 */
public class TimePickerFragment extends DialogFragment {

    public interface Listener {
        void onTimePicked(Date time);
    }

    private final TimePickerModel model = new TimePickerModel();
    private Listener listener;

    public static TimePickerFragment newInstance(Date start, Date selected, Date end) {
        TimePickerFragment fragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        if (start != null) {
            c.setTime(start);
            fragment.model.setMinTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
        if (end != null) {
            c.setTime(end);
            fragment.model.setMaxTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
        if (selected != null) {
            c.setTime(selected);
            fragment.model.setHourAndMinute(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TimePickerFragmentBinding binding = TimePickerFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(model);
        binding.setBackClickListener(v -> dismiss());
        binding.setNextClickListener(v -> {
            if (listener != null) listener.onTimePicked(model.toDate());
            dismiss();
        });
        return binding.getRoot();
    }
}
