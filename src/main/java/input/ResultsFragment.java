/*
 * Lists the masked usernames and hands the pick to the host. newInstance copies the list into the
 * arguments, onCreateView reads it back and builds one row per entry, and row clicks record
 * selectedIndex and enable the host's submit button. The host must implement ResultsListener and
 * calls onSubmit itself, which passes back the picked entry and its index.
 */
package input;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.model.Meter;
import app.model.input.FormViewModel;
import app.model.input.UsernameRecoveryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Forgot-username step that lists the masked usernames found for the account; the one picked goes
 * to the listener when the user submits.
 */
public class ResultsFragment extends Fragment implements UsernameRecoveryAdapter.OnItemClickListener {

    public interface ResultsListener {
        void onMaskedUsernameSelected(Meter maskedUsername, int index);

        void setSubmitText(String text);

        void setSubmitEnabled(boolean enabled);
    }

    private ResultsListener listener;
    private ArrayList<Meter> maskedAccounts;
    /**
     * -1 means no row picked yet; onResume and onSubmit both check it.
     */
    private int selectedIndex = -1;

    public static ResultsFragment newInstance(List<Meter> maskedAccounts) {
        Bundle args = new Bundle();
        // A null list becomes an empty one so onCreateView's loop always has a list; an ArrayList
        // is stored because the bundle takes a Serializable.
        args.putSerializable("argMaskedAccounts", maskedAccounts == null ? new ArrayList<Meter>() : new ArrayList<>(maskedAccounts));
        ResultsFragment fragment = new ResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ResultsListener fails here with a ClassCastException.
        listener = (ResultsListener) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        maskedAccounts = (ArrayList<Meter>) requireArguments().getSerializable("argMaskedAccounts");
        List<FormViewModel> items = new ArrayList<>();
        for (Meter account : maskedAccounts) {
            // Each row shows only the entry's type.
            items.add(new FormViewModel(account.getType()));
        }
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new UsernameRecoveryAdapter(items, this));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.setSubmitText(getString(R.string.generic_continue));
        // Coming back to this step keeps submit enabled only if a row was already picked.
        listener.setSubmitEnabled(selectedIndex >= 0);
    }

    @Override
    public void onItemClick(FormViewModel item, int position, List<FormViewModel> items) {
        selectedIndex = position;
        for (FormViewModel row : items) row.setLoading(row == item); // the row's mark shows the pick
        listener.setSubmitEnabled(true);
    }

    public void onSubmit() {
        // Submitting before any pick does nothing.
        if (selectedIndex >= 0) {
            listener.onMaskedUsernameSelected(maskedAccounts.get(selectedIndex), selectedIndex);
        }
    }
}
