/*
 * Collects a street, city, state and ZIP for the stop-service flow. The values are held in a
 * per-screen MovingStopAddressViewModel that wraps the StopMoveState shared across the activity.
 * The layout is bound to that presenter, and state picks arrive through onOptionSelected.
 * updateNavigation copies the presenter values into the shared customer details, then enables the
 * footer Next button by isAddressValid. When the "ReviewMail" argument is true, onCreateView loads
 * the address from arguments, saves it into the presenter and disables the footer. submitAddress
 * later saves those values again and stops further copying into the shared details.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import analytics.AccessibilityUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;
import accountpicker.BaseViewModel2;

import api.ResourceStrings;

import app.binding.MovingStopAddressBinding;

import app.dialog.OptionsSheetDialogFragment;

import app.model.Address2;

import app.model.schedule.MovingStopAddressViewModel;
import app.model.schedule.StopMoveState;

import com.draratix.mobile.DraratixMobileApplication;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;

public final class AddressFragment extends BaseFragment2<MovingStopAddressViewModel> implements OptionsSheetDialogFragment.Callback {
    /**
     * city, street, zip and stateName hold only the review-mode values read from arguments in
     * onCreateView; submitAddress passes them, with selectedState, to saveAddress.
     */
    private String city;
    private Address2.UsState selectedState;
    /**
     * Set by submitAddress. While true, pushAddressToViewModel writes nothing, so the shared
     * customer details keep whatever they held at that moment.
     */
    private boolean submitted;
    private String stateName;
    private String street;

    /**
     * Read from the "ReviewMail" argument in onCreateView; it picks which branch submit takes.
     */
    private boolean reviewMode;
    /**
     * Scoped to the activity's ViewModelStore through the two providers, so every fragment of this
     * activity that builds the same lazy gets one StopMoveState instance. The providers call
     * requireActivity, so the first getValue must happen while the fragment is attached.
     */
    private final Lazy sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StopMoveState.class), new AddressViewModelStoreProvider(this), new AddressViewModelFactoryProvider(this));
    private String zip;
    /**
     * Used only by AddressStateResultHandler, through repositoryOf, to load the ZIP error text.
     */
    private final ResourceStrings repository = DraratixMobileApplication.Companion.getServiceFactory().getStorage();

    /**
     * These three static accessors let AddressStateResultHandler, a separate class, reach this
     * fragment's private navigation refresh, presenter and string source.
     */
    public static final void refreshNavigation(AddressFragment fragment) {
        fragment.updateNavigation();
    }

    public static final BaseViewModel2 presenterOf(AddressFragment fragment) {
        return fragment.viewModel;
    }

    public static final ResourceStrings repositoryOf(AddressFragment fragment) {
        return fragment.repository;
    }

    /**
     * The presenter values are copied into shared state before asking whether the address is
     * valid, so the Next button matches what was just stored. If requireActivity() gives null or something other
     * than a BaseActivity, nothing happens.
     */
    private final void updateNavigation() {
        FragmentActivity activityForLifecycle = requireActivity();
        if (activityForLifecycle != null) {
            if (activityForLifecycle instanceof BaseActivity) {
                pushAddressToViewModel();
                ((BaseActivity) activityForLifecycle).setFooterEnabled(this.viewModel.isAddressValid());
            }
        }
    }

    /**
     * The review fields start as empty strings rather than null, so submitAddress passes "" when
     * review mode never filled them.
     */
    public AddressFragment() {
        super();
        this.street = "";
        this.city = "";
        this.zip = "";
    }

    private final StopMoveState getSharedViewModel() {
        return (StopMoveState) this.sharedViewModelLazy.getValue();
    }

    /**
     * ZIP validation runs only when the address input loses focus, not on each keystroke;
     * AddressStateResultHandler later shows or clears the message from getHasZipError.
     */
    private final void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            this.viewModel.validateZip();
        }
    }

    /**
     * Builds one sheet item per UsState in enum order, keyed by its code, and registers this
     * fragment as the callback, so a pick comes back through onOptionSelected.
     */
    private final void openStatePicker(View view) {
        Address2.UsState[] values = Address2.UsState.values();
        Collection arrayList = new ArrayList(values.length);
        for (Address2.UsState usState : values) {
            arrayList.add(new OptionsSheetDialogFragment.OptionSheetItem(usState.getCode(), usState.getStateName()));
        }
        // putParcelableArrayList needs an ArrayList, and the list above is typed as a Collection,
        // so it is copied into one.
        ArrayList data = new ArrayList(arrayList);
        Bundle it = new Bundle();
        it.putString("KEY_TITLE", "Select State");
        it.putParcelableArrayList("KEY_LIST", data);
        OptionsSheetDialogFragment.newInstance(it).setCallback(this).show(getParentFragmentManager(), "Select State");
    }

    /**
     * Once submitted is true, this no longer overwrites the shared details. The fields are read
     * back by ReviewFragment.onEditAddressClicked.
     */
    private final void pushAddressToViewModel() {
        if (!this.submitted) {
            getSharedViewModel().getCustomerDetails().setStreet(this.viewModel.getStreet());
            getSharedViewModel().getCustomerDetails().setZipCode(this.viewModel.getZip());
            getSharedViewModel().getCustomerDetails().setState(this.viewModel.getState());
            getSharedViewModel().getCustomerDetails().setCity(this.viewModel.getCity());
        }
    }

    @Override // app.dialog.OptionsSheetDialogFragment.Callback
    public void onCancelled() {
    }

    @Override // app.dialog.OptionsSheetDialogFragment.Callback
    public void onOptionSelected(int option) {
        // A linear search for the first UsState whose getCode equals option. If option matches the
        // code of the third constant, the loop stops at i = 2. If no constant matches, the loop
        // runs to length and the presenter's state is set to null.
        MovingStopAddressViewModel movingStopAddressViewModel = this.viewModel;
        Address2.UsState[] values = Address2.UsState.values();
        int length = values.length;
        int i = 0;
        Address2.UsState usState;
        while (true) {
            if (i >= length) {
                usState = null;
                break;
            }
            usState = values[i];
            Address2.UsState it = usState;
            boolean matches = true;
            if (it.getCode() != option) {
                matches = false;
            }
            if (matches) {
                break;
            }
            i++;
        }
        movingStopAddressViewModel.setState(usState);
    }

    /**
     * In review mode this delegates to submitAddress. Otherwise it resets the presenter to empty
     * street, city and ZIP with a null state, and clears the ZIP error flag.
     */
    public final void submit() {
        if (this.reviewMode) {
            submitAddress();
            return;
        }
        this.viewModel.saveAddress("", null, "", "");
        this.viewModel.updateZipError(false);
    }

    @Override // accountpicker.BaseFragment2
    public MovingStopAddressViewModel createViewModel() {
        return new MovingStopAddressViewModel(getSharedViewModel());
    }

    public final void submitAddress() {
        // submitted is set before saveAddress, so any updateNavigation that runs afterwards leaves
        // the shared customer details unchanged.
        this.submitted = true;
        this.viewModel.saveAddress(this.street, this.selectedState, this.city, this.zip);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MovingStopAddressBinding movingStopAddressBinding = MovingStopAddressBinding.inflate(inflater, container, false);
        MovingStopAddressBinding binding = movingStopAddressBinding;
        binding.setViewModel(this.viewModel);
        // Tapping the state wrapper opens the picker. Losing focus on the address input triggers
        // ZIP validation.
        binding.mButtonWrapper.setOnClickListener(view -> openStatePicker(view));
        binding.mAddressInput.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
        Bundle arguments = requireArguments();
        // If the "ReviewMail" key is absent, getBoolean returns the default false, and the screen
        // opens in normal entry mode.
        this.reviewMode = arguments == null ? false : arguments.getBoolean("ReviewMail", false);
        if (this.reviewMode) {
            // This flag is set true only here; ReviewFragment.onResume sets it back to false.
            getSharedViewModel().setIgnoredFlag(true);
            Bundle arguments2 = requireArguments();
            Address2.UsState usState = null;
            // Bundle.getString with a default returns "" when the key is missing or holds null.
            // ReviewFragment puts null for "ReviewState" when there is no state, so stateName
            // becomes "".
            this.zip = String.valueOf(arguments2 == null ? null : arguments2.getString("ReviewZip", ""));
            Bundle arguments3 = requireArguments();
            this.street = String.valueOf(arguments3 == null ? null : arguments3.getString("ReviewStreet", ""));
            Bundle arguments4 = requireArguments();
            this.city = String.valueOf(arguments4 == null ? null : arguments4.getString("ReviewCity", ""));
            Bundle arguments5 = requireArguments();
            this.stateName = String.valueOf(arguments5 == null ? null : arguments5.getString("ReviewState", ""));
            // stateName is never parsed. It only signals whether a state was passed, and the
            // actual UsState is read from the shared customer details. With an empty name,
            // selectedState stays null.
            if (this.stateName.length() != 0) {
                usState = getSharedViewModel().getCustomerDetails().getState();
            }
            this.selectedState = usState;
            MovingStopAddressViewModel movingStopAddressViewModel = this.viewModel;
            Address2.UsState reviewState = this.selectedState;
            String reviewStreet = this.street;
            String reviewCity = this.city;
            String reviewZip = this.zip;
            // Seeding the presenter with the review values makes the bound fields show the address
            // being edited.
            movingStopAddressViewModel.saveAddress(reviewStreet, reviewState, reviewCity, reviewZip);
            // The footer starts disabled. onResume runs after onCreateView and calls
            // updateNavigation, which then sets the footer by isAddressValid.
            FragmentActivity activityForLifecycle = requireActivity();
            if (activityForLifecycle != null) {
                if (activityForLifecycle instanceof BaseActivity) {
                    ((BaseActivity) activityForLifecycle).setFooterEnabled(false);
                }
            }
        }
        // A new handler is registered each time the view is created, and it is tied to this
        // binding.
        this.viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this, new AddressStateResultHandler(binding, this)));
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AddressFragment addressFragment = this;
        ScreenTrackingKt.trackFragmentScreen(addressFragment, ScreenName.StopFinalBillAddressView);
        // Runs on every resume, so Next reflects the current presenter values whenever the screen
        // returns.
        updateNavigation();
    }
}
