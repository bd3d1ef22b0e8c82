/*
 * Edits a mailing address for a move. Edits live in an AddressFormViewModel. On each relevant
 * property change, updateNextButton copies them into the mailing address of the activity-scoped
 * MoveServiceViewModel. It enables the footer only when the address is valid and differs from the
 * street, city, state and zip held on this fragment. Those fields stay empty unless the ReviewMail
 * argument is true, in which case onCreateView loads them, saves them to the form and disables the
 * footer. The saved flag, set by saveAndNavigateBack, stops further copying and footer changes.
 */
package com.draratix.mobile.ui.more.moving.move_service;

import analytics.AccessibilityUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import com.draratix.mobile.DraratixMobileApplication;

import app.binding.MoveMailAddressBinding;

import app.model.Address2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import api.ResourceStrings;

import app.moving.AddressFormViewModel;
import app.moving.MoveServiceViewModel;

import java.util.ArrayList;
import java.util.Collection;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment2;
import accountpicker.BaseViewModel2;

import kotlin.Lazy;

import app.dialog.OptionsSheetDialogFragment;

public final class MoveMailAddressFragment
    extends BaseFragment2<AddressFormViewModel> implements OptionsSheetDialogFragment.Callback {
    /**
     * Set only in review mode, from the stored mailing address, and null otherwise.
     * saveAndNavigateBack passes it to saveAddress.
     */
    private Address2.UsState selectedState;
    /**
     * Once true, updateNextButton and pushFieldsToViewModel return without doing anything.
     */
    private boolean saved;
    private final Lazy viewModel$delegate;
    /**
     * Fetched once at construction from the application's service factory. The listener uses it to
     * load the zip error text.
     */
    private final ResourceStrings sessionStore;
    /**
     * zipCode, street, city and state are the review baseline. They start empty and are replaced
     * only when ReviewMail is true.
     */
    private String zipCode;
    private String street;
    private String city;
    private String state;

    public MoveMailAddressFragment() {
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MoveServiceViewModel.class),
                new MoveMailAddressFragment$ViewModelStoreProvider(this),
                new MoveMailAddressFragment$ViewModelFactoryProvider(this));
        this.sessionStore = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
        this.zipCode = "";
        this.street = "";
        this.city = "";
        this.state = "";
    }

    public static final void onAddressFieldChanged(MoveMailAddressFragment fragment) {
        fragment.updateNextButton();
    }

    public static final BaseViewModel2 getMailAddressViewModel(MoveMailAddressFragment fragment) {
        return fragment.viewModel;
    }

    public static final ResourceStrings getSessionStore(MoveMailAddressFragment fragment) {
        return fragment.sessionStore;
    }

    private final void updateNextButton() {
        if (!this.saved) {
            FragmentActivity activity = this.getActivity();
            if (activity != null && activity instanceof BaseActivity) {
                // Copies the form into the shared mailing address before comparing, so this copy
                // happens on every footer refresh.
                this.pushFieldsToViewModel();
                boolean addressUnchanged = this.isAddressUnchanged();
                ((BaseActivity) activity).setFooterEnabled(addressUnchanged ? false : this.viewModel.isAddressValid());
            }
        }
    }

    private final boolean isAddressUnchanged() {
        // The fragment's fields are never null, so equals cannot throw, and a null from the form
        // counts as changed. The state goes through String.valueOf, so a null state compares as
        // "null" and never equals an empty baseline.
        return this.street.equals(this.viewModel.getStreet()) &&
                this.city.equals(this.viewModel.getCity()) &&
                this.state.equals(String.valueOf(this.viewModel.getState())) &&
                this.zipCode.equals(this.viewModel.getZip());
    }

    private final MoveServiceViewModel getSharedViewModel() {
        return (MoveServiceViewModel) this.viewModel$delegate.getValue();
    }

    private final void onStreetFocusChanged(View view, boolean hasFocus) {
        // Zip validity is rechecked only when the street field loses focus, never when it gains
        // focus.
        if (!hasFocus) {
            this.viewModel.updateZipValidity();
        }
    }

    private final void showStatePicker(View view) {
        String selectStateTitle = "Select State";
        Address2.UsState[] values = Address2.UsState.values();
        Collection<OptionsSheetDialogFragment.OptionSheetItem> items = new ArrayList<>(values.length);
        for (Address2.UsState usState : values) {
            // Items keep the enum's declaration order. Each carries the state code that
            // onOptionSelected matches on.
            items.add(new OptionsSheetDialogFragment.OptionSheetItem(usState.getCode(), usState.getStateName()));
        }
        ArrayList list = new ArrayList<>(items);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", selectStateTitle);
        bundle.putParcelableArrayList("KEY_LIST", list);
        // Passing this as the callback routes the choice to onOptionSelected or onCancelled.
        OptionsSheetDialogFragment.newInstance(bundle).setCallback(this).show(this.getParentFragmentManager(), selectStateTitle);
    }

    private final void pushFieldsToViewModel() {
        if (!this.saved) {
            this.getSharedViewModel().getMailingAddress().setStreet(this.viewModel.getStreet());
            this.getSharedViewModel().getMailingAddress().setCity(this.viewModel.getCity());
            this.getSharedViewModel().getMailingAddress().setState(this.viewModel.getState());
            this.getSharedViewModel().getMailingAddress().setZipCode(this.viewModel.getZip());
        }
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onOptionSelected(int option) {
        AddressFormViewModel viewModel = this.viewModel;
        Address2.UsState selected = null;
        for (Address2.UsState usState : Address2.UsState.values()) {
            // The first state whose code equals the option wins. If none matches, the form's state
            // is set to null.
            if (usState.getCode() == option) {
                selected = usState;
                break;
            }
        }
        viewModel.setState(selected);
    }

    @Override
    public AddressFormViewModel createViewModel() {
        return new AddressFormViewModel(this.getSharedViewModel());
    }

    public final void saveAndNavigateBack() {
        // Set first so that nothing raised while saving copies fields or changes the footer.
        this.saved = true;
        // Saves the fragment's own baseline fields and selectedState. Outside review mode these
        // are empty strings and null.
        this.viewModel.saveAddress(this.street, this.city, this.selectedState, this.zipCode);
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MoveMailAddressBinding binding = MoveMailAddressBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel(this.viewModel);
        MoveMailAddressFragment fragment = this;
        // The button wrapped as mSubmitButton opens the state picker.
        binding.mSubmitButton.setOnClickListener(view -> fragment.showStatePicker(view));
        binding.mAddressEdit.setOnFocusChangeListener((view, hasFocus) -> fragment.onStreetFocusChanged(view, hasFocus));
        this.viewModel.addOnPropertyChangedCallback(AccessibilityUtils.createViewModelIntCallback(this, new MoveMailAddressFragment$AddressValidationListener(binding, this)));
        Bundle arguments = this.getArguments();
        Address2.UsState reviewState = null;
        // Null arguments give null, which is not Boolean.TRUE, so review mode needs arguments with
        // ReviewMail set to true.
        if (Intrinsics.areEqual(arguments == null ? null : Boolean.valueOf(arguments.getBoolean("ReviewMail", false)), Boolean.TRUE)) {
            this.getSharedViewModel().setBillingSame(true);
            Bundle zipArguments = this.getArguments();
            // getString falls back to an empty string when the key is absent, so each baseline
            // field ends up non-null.
            this.zipCode = String.valueOf(zipArguments == null ? null : zipArguments.getString("ReviewZip", ""));
            Bundle streetArguments = this.getArguments();
            this.street = String.valueOf(streetArguments == null ? null : streetArguments.getString("ReviewStreet", ""));
            Bundle cityArguments = this.getArguments();
            this.city = String.valueOf(cityArguments == null ? null : cityArguments.getString("ReviewCity", ""));
            Bundle stateArguments = this.getArguments();
            this.state = String.valueOf(stateArguments == null ? null : stateArguments.getString("ReviewState", ""));
            // A reviewed state reuses the one already stored on the mailing address
            if (this.state.length() != 0) {
                reviewState = this.getSharedViewModel().getMailingAddress().getState();
            }
            this.selectedState = reviewState;
            this.viewModel.saveAddress(this.street, this.city, reviewState, this.zipCode);
            FragmentActivity activity = this.getActivity();
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).setFooterEnabled(false);
            }
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume: under UnauthMoveFinalBillAddressView when isSeamless is true,
        // and under MoveFinalBillAddressView otherwise.
        ScreenTrackingKt.trackFragmentScreen(this, this.getSharedViewModel().isSeamless() ?
                ScreenName.UnauthMoveFinalBillAddressView : ScreenName.MoveFinalBillAddressView);
    }
}
