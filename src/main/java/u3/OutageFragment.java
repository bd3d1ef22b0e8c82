/*
 * Inflates the ChoiceIdBinding layout and binds it to the OutageViewModel supplied through
 * createViewModel and held as the inherited viewModel.
 */
package u3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import accountpicker.AccountPickerViewModel;
import accountpicker.BaseFragment;

import app.binding.ChoiceIdBinding;

/**
 * OutageFragment shows the current account's details, using the storm theme when the host activity asks for it
 */
public class OutageFragment extends BaseFragment<OutageViewModel> {

    @Override
    public OutageViewModel createViewModel() {
        return new OutageViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The style is set before inflation. It is ON_BLACK only when the activity and its intent
        // exist and the STORM_THEME extra is true; a missing activity, intent or extra falls back
        // to ON_WHITE.
        super.setStyle(getActivity() != null && getActivity().getIntent() != null &&
                getActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false) ?
                AccountPickerViewModel.Style.ON_BLACK : AccountPickerViewModel.Style.ON_WHITE);

        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        ChoiceIdBinding binding = ChoiceIdBinding.inflate(layoutInflater, viewGroup, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
