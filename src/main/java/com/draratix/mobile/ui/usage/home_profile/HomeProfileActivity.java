/*
 * Shows and edits a household profile (home type, heat type, number of adults and number of
 * children) held in a HomeDetailsViewModel. onCreate places the profile layout inside a
 * collapsing-toolbar layout and makes each field open a single-choice dialog. It then registers a
 * property callback and asks the view model to load the current details. Each dialog hands the row
 * picked on Done to a setter, which turns it into an enum or a count on the view model. The footer
 * save button starts disabled and HomeProfileBindingListener turns it on. Saving shows a loader,
 * then either closes the screen with a toast or shows an error dialog.
 */
package com.draratix.mobile.ui.usage.home_profile;

import analytics.AccessibilityUtils;
import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;

import app.binding.ActivityCollapsingToolbarBinding;
import app.binding.HomeProfileBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.model.Premises;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import api.Result;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.ifactorconsulting.acelectric.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.HomeDetailsViewModel;

/**
 * HomeProfileActivity allows the users to view / modify their profile settings.
 */
public final class HomeProfileActivity extends BaseActivity<HomeDetailsViewModel> {
    /**
     * Built on first use, it wraps a HomeProfileBindingListener for this activity as a
     * property-changed callback. The Lazy returns the same object on every read, so onCreate and
     * onDestroy add and remove one and the same callback.
     */
    private final Lazy lazyBinding = LazyKt.lazy(() -> AccessibilityUtils.createViewModelIntCallback(this, new HomeProfileBindingListener(this)));
    /**
     * Created in onCreate, shown while a save is running and dismissed in onSaveResponse.
     */
    private LoadingDialog fullScreenLoader;
    /**
     * The outer collapsing-toolbar layout: its contentView holds the profile layout and its
     * stickyFooterButton is the save button.
     */
    private ActivityCollapsingToolbarBinding rootBinding;

    /**
     * Static accessors that let HomeProfileBindingListener read the view model and the root
     * binding from outside the activity.
     */
    public static final BaseViewModel2 getViewModel(HomeProfileActivity homeProfileActivity) {
        return homeProfileActivity.viewModel;
    }

    public static final ActivityCollapsingToolbarBinding getRootBinding(HomeProfileActivity homeProfileActivity) {
        return homeProfileActivity.rootBinding;
    }

    private final Observable.OnPropertyChangedCallback getPropertyChangedCallback() {
        return (Observable.OnPropertyChangedCallback) this.lazyBinding.getValue();
    }

    @Override
    public HomeDetailsViewModel createViewModel() {
        return new HomeDetailsViewModel();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The root layout is set as content and stored before anything reads rootBinding. The
        // profile layout is then inflated straight into its contentView, with attachToParent set
        // to true.
        ActivityCollapsingToolbarBinding inflate = ActivityCollapsingToolbarBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setContentView(inflate.getRoot());
        Unit unit = Unit.INSTANCE;
        this.rootBinding = inflate;
        LayoutInflater layoutInflater = getLayoutInflater();
        ActivityCollapsingToolbarBinding activityCollapsingToolbarBinding = this.rootBinding;
        if (activityCollapsingToolbarBinding != null) {
            HomeProfileBinding inflate2 = HomeProfileBinding.inflate(layoutInflater, activityCollapsingToolbarBinding.contentView, true);
            // Binding the view model lets the layout show the loaded fields directly.
            inflate2.setViewModel(this.viewModel);
            DraratixButtonInputWrapper draratixButtonInputWrapper = inflate2.homeTypeLayout;
            Intrinsics.checkNotNullExpressionValue(draratixButtonInputWrapper, "homeTypeLayout");
            // Each of the four field wrappers opens its own selection dialog when clicked.
            AccessibilityUtils.setOnClickAction(draratixButtonInputWrapper, () -> {
                onHomeTypeClick();
                return Unit.INSTANCE;
            });
            DraratixButtonInputWrapper draratixButtonInputWrapper2 = inflate2.heatTypeLayout;
            Intrinsics.checkNotNullExpressionValue(draratixButtonInputWrapper2, "heatTypeLayout");
            AccessibilityUtils.setOnClickAction(draratixButtonInputWrapper2, () -> {
                onHeatTypeClick();
                return Unit.INSTANCE;
            });
            DraratixButtonInputWrapper draratixButtonInputWrapper3 = inflate2.numAdultsLayout;
            Intrinsics.checkNotNullExpressionValue(draratixButtonInputWrapper3, "numAdultsLayout");
            AccessibilityUtils.setOnClickAction(draratixButtonInputWrapper3, () -> {
                onNumAdultsClick();
                return Unit.INSTANCE;
            });
            DraratixButtonInputWrapper draratixButtonInputWrapper4 = inflate2.numChildrenLayout;
            Intrinsics.checkNotNullExpressionValue(draratixButtonInputWrapper4, "numChildrenLayout");
            AccessibilityUtils.setOnClickAction(draratixButtonInputWrapper4, () -> {
                onNumChildrenClick();
                return Unit.INSTANCE;
            });
            // The loader must exist before the save button can be clicked, because
            // onSaveChangesClick and onSaveResponse throw if it is null.
            this.fullScreenLoader = new LoadingDialog(this);
            setupToolbar();
            ActivityCollapsingToolbarBinding activityCollapsingToolbarBinding2 = this.rootBinding;
            if (activityCollapsingToolbarBinding2 != null) {
                Button button = activityCollapsingToolbarBinding2.stickyFooterButton;
                // Stays disabled until the view model reports isSaveEnabled through the property
                // callback.
                button.setEnabled(false);
                button.setText(getString(R.string.home_profile_save_profile));
                Intrinsics.checkNotNullExpressionValue(button, "");
                AccessibilityUtils.setOnClickAction(button, () -> {
                    onSaveChangesClick();
                    return Unit.INSTANCE;
                });
                // The callback is registered before loadHomeDetails, so a change raised while
                // loading still reaches the save button.
                this.viewModel.addOnPropertyChangedCallback(getPropertyChangedCallback());
                this.viewModel.loadHomeDetails();
                setTitle(getString(R.string.home_profile_title));
                FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.homeProfileStart);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
        throw null;
    }

    /**
     * The dialog row maps directly to a FuelType ordinal, so the order of
     * heat_type_selection_items has to match the enum's declaration order.
     */
    private static final void onHeatTypeSelected(HomeProfileActivity homeProfileActivity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(homeProfileActivity, "this$0");
        homeProfileActivity.viewModel.setHeatType(Premises.FuelType.values()[i]);
    }

    /**
     * The dialog row maps directly to a HomeType ordinal, so dwelling_type_selection_items has to
     * follow the enum's order.
     */
    private static final void onHomeTypeSelected(HomeProfileActivity homeProfileActivity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(homeProfileActivity, "this$0");
        homeProfileActivity.viewModel.setHomeType(Premises.HomeType.values()[i]);
    }

    /**
     * The adults list starts at one, so row 0 means one adult; picking the third row (index 2)
     * stores 3.
     */
    private static final void onNumAdultsSelected(HomeProfileActivity homeProfileActivity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(homeProfileActivity, "this$0");
        homeProfileActivity.viewModel.setNumAdults(i + 1);
    }

    /**
     * The children list starts at zero, so the row index is stored unchanged as the count.
     */
    private static final void onNumChildrenSelected(HomeProfileActivity homeProfileActivity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(homeProfileActivity, "this$0");
        homeProfileActivity.viewModel.setNumChildren(i);
    }

    @Override
    protected void onDestroy() {
        // Removes the same callback added in onCreate, so the view model stops calling into this
        // activity once it is destroyed.
        this.viewModel.removeOnPropertyChangedCallback(getPropertyChangedCallback());
        super.onDestroy();
    }

    /**
     * Shows the loader, logs the submit and hands the save to the view model; onSaveResponse
     * receives the result.
     */
    private final void onSaveChangesClick() {
        LoadingDialog loadingDialog = this.fullScreenLoader;
        if (loadingDialog != null) {
            loadingDialog.show();
            AnalyticsTracker.trackScreen("HomeProfileSave");
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.homeProfileSubmit);
            ((HomeDetailsViewModel) this.viewModel).saveHomeDetails(response -> onSaveResponse(this, response));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
        throw null;
    }

    /**
     * Dismisses the loader in both outcomes. On success it logs completion, shows a toast and
     * closes the screen. On failure it shows an error dialog with a resolved message, but skips it
     * when the activity is already finishing.
     */
    private static final void onSaveResponse(HomeProfileActivity homeProfileActivity, Result result) {
        Intrinsics.checkNotNullParameter(homeProfileActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "response");
        LoadingDialog loadingDialog = homeProfileActivity.fullScreenLoader;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            if (result.isSuccess()) {
                AnalyticsTracker.trackScreen("HomeProfileConfirmation");
                FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.homeProfileNetworkComplete);
                homeProfileActivity.showToast(homeProfileActivity.getString(R.string.profile_updated_success_toast));
                homeProfileActivity.finish();
                return;
            }
            if (!homeProfileActivity.isFinishing()) {
                AlertDialogFragment dialog = AlertDialogFragment.newInstance("Error", ErrorMessages.resolveErrorMessage(homeProfileActivity.getHostActivity(), result.getError()));
                FragmentManager supportFragmentManager = homeProfileActivity.getSupportFragmentManager();
                dialog.show(supportFragmentManager, "error_dialog");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
    }

    /**
     * Shows a single-choice dialog and passes the chosen index to the listener when Done is pressed.
     */
    private final void showSelectionDialog(String title, String[] items, int checkedIndex, DialogInterface.OnClickListener onClickListener) {
        // Keeps the latest pick in a one-element array so the item lambda and the Done lambda can
        // share it. A checkedIndex of -1 (no current value) highlights no row, yet Done then
        // reports row 0 unless the user taps a row first.
        int[] selection = {Math.max(checkedIndex, 0)};
        // Cancel has a null listener, so it only dismisses. Because setCancelable(false) blocks
        // back presses and outside taps, the dialog closes only through Cancel or Done.
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checkedIndex, (dialog, which) -> onItemSelected(selection, dialog, which)).setNegativeButton(getString(R.string.generic_cancel), null).setPositiveButton(getString(R.string.generic_done), (dialog, which) -> onDoneClicked(onClickListener, selection, dialog, which)).setCancelable(false).show();
    }

    /**
     * Records each tap without applying it; the view model changes only when Done is pressed.
     */
    private static final void onItemSelected(int[] selection, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(selection, "$selection");
        selection[0] = which;
    }

    /**
     * Ignores which, which here is the positive button's id, and passes the stored row index so
     * the listener receives the chosen item.
     */
    private static final void onDoneClicked(DialogInterface.OnClickListener onClickListener, int[] selection, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(onClickListener, "$clickListener");
        Intrinsics.checkNotNullParameter(selection, "$selection");
        onClickListener.onClick(dialog, selection[0]);
    }

    private final void onHeatTypeClick() {
        String string = getString(R.string.heat_type_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.heat_type_dialog_title)");
        String[] stringArray = getResources().getStringArray(R.array.heat_type_selection_items);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.heat_type_selection_items)");
        // Passes -1 when no heat type is set. Otherwise the current type's getValue() becomes the
        // preselected row, while onHeatTypeSelected maps a row back through values(), so the two
        // numberings need to line up.
        showSelectionDialog(string, stringArray, this.viewModel.getHeatType() != null ? this.viewModel.getHeatType().getValue() : -1, (dialog, which) -> onHeatTypeSelected(this, dialog, which));
    }

    private final void onHomeTypeClick() {
        String string = getString(R.string.dwelling_type_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dwelling_type_dialog_title)");
        String[] stringArray = getResources().getStringArray(R.array.dwelling_type_selection_items);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.dwelling_type_selection_items)");
        // Same pattern for home type: -1 leaves no row preselected when none is set.
        showSelectionDialog(string, stringArray, this.viewModel.getHomeType() != null ? this.viewModel.getHomeType().getValue() : -1, (dialog, which) -> onHomeTypeSelected(this, dialog, which));
    }

    private final void onNumAdultsClick() {
        String string = getString(R.string.select_number_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_number_dialog_title)");
        String[] stringArray = getResources().getStringArray(R.array.num_adults_items);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.num_adults_items)");
        Integer numAdults = this.viewModel.getNumAdults();
        // Requires a loaded adult count and throws here if it is null. The count is shifted down
        // by one to match the list that starts at one; for example, 2 adults preselects index 1.
        Intrinsics.checkNotNull(numAdults);
        showSelectionDialog(string, stringArray, numAdults.intValue() - 1, (dialog, which) -> onNumAdultsSelected(this, dialog, which));
    }

    private final void onNumChildrenClick() {
        String string = getString(R.string.select_number_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_number_dialog_title)");
        String[] stringArray = getResources().getStringArray(R.array.num_children_items);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.num_children_items)");
        Integer numChildren = this.viewModel.getNumChildren();
        // Also requires a loaded count. Zero children maps to index 0, so no offset is applied.
        Intrinsics.checkNotNull(numChildren);
        showSelectionDialog(string, stringArray, numChildren.intValue(), (dialog, which) -> onNumChildrenSelected(this, dialog, which));
    }
}
