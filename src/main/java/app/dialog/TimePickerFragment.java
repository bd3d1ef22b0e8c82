/*
 * Dialog that edits a time of day through a TimePickerModel bound to its layout. newInstance
 * stores the start, selected and end dates as arguments. onCreate copies their hour and minute
 * into the model as lower bound, upper bound and current value, so any date part is dropped. Next
 * reports the model's date to a listener and closes; Back closes without reporting.
 */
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

    /**
     * Created with the fragment and bound in onCreateView, so the values set in onCreate are in
     * place before the view shows them.
     */
    private final TimePickerModel model = new TimePickerModel();
    private Listener listener;

    public static TimePickerFragment newInstance(Date start, Date selected, Date end) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putSerializable("start", start);
        args.putSerializable("selected", selected);
        args.putSerializable("end", end);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        Date start = (Date) args.getSerializable("start");
        Date selected = (Date) args.getSerializable("selected");
        Date end = (Date) args.getSerializable("end");
        // The default time zone decides the hour read. Each null date leaves its part of the model
        // unchanged, and missing arguments leave the model at its defaults.
        Calendar c = Calendar.getInstance();
        if (start != null) {
            c.setTime(start);
            model.setMinTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
        if (end != null) {
            c.setTime(end);
            model.setMaxTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
        if (selected != null) {
            c.setTime(selected);
            model.setHourAndMinute(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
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
            // The listener from setListener comes first, then the parent fragment, then the
            // activity; with none of them the dialog still closes and the pick is dropped.
            Listener target = listener != null ? listener
                    : getParentFragment() instanceof Listener ? (Listener) getParentFragment()
                    : getActivity() instanceof Listener ? (Listener) getActivity() : null;
            if (target != null) target.onTimePicked(model.toDate());
            dismiss();
        });
        return binding.getRoot();
    }
}
