/*
 * Holds the agreement step's two bound flags, checked (starts false, id 154) and seamlessEligible
 * (starts true, id 737), and picks the agreement text from the storage string resources by
 * eligibility. The delegates are read and written through properties, with index 0 for checked and
 * 1 for seamlessEligible.
 */
package app.moving;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import api.ResourceStrings;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.NoWhenBranchMatchedException;

public final class MovingAgreementViewModel extends BaseViewModel {
    /**
     * String source for getAgreementLabel, taken from the application's service factory at
     * construction.
     */
    private final ResourceStrings repository = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
    static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingAgreementViewModel.class), "isChecked", "isChecked()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingAgreementViewModel.class), "isSeamlessEligible", "isSeamlessEligible()Z"))
    };
    private final kotlin.properties.ReadWriteProperty checked;
    private final kotlin.properties.ReadWriteProperty seamlessEligible;
    
    public MovingAgreementViewModel(MoveServiceViewModel activityViewModel) {
        super();
        kotlin.properties.ReadWriteProperty observableProperty = RefreshBinding.bindRefreshArrayDefault(this, Boolean.valueOf(false), new int[] { 154 }, null, 4, null);
        this.checked = observableProperty;
        observableProperty = RefreshBinding.bindRefreshArrayDefault(this, Boolean.valueOf(true), new int[] { 737 }, null, 4, null);
        this.seamlessEligible = observableProperty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityViewModel, "activityViewModel");
    }
    
    public final boolean isChecked() {
        kotlin.properties.ReadWriteProperty observableProperty = this.checked;
        KProperty kProperty = properties[0];
        // The delegate returns an Object that is unboxed here; it starts as false.
        return ((Boolean)observableProperty.getValue(this, kProperty)).booleanValue();
    }
    
    public final void setChecked(boolean checked) {
        this.checked.setValue(this, properties[0], Boolean.valueOf(checked));
    }
    
    public final boolean isSeamlessEligible() {
        kotlin.properties.ReadWriteProperty observableProperty = this.seamlessEligible;
        KProperty kProperty = properties[1];
        return ((Boolean)observableProperty.getValue(this, kProperty)).booleanValue();
    }
    
    /**
     * The label is not stored; getAgreementLabel computes it again on each read.
     */
    public final void setSeamlessEligible(boolean seamlessEligible) {
        this.seamlessEligible.setValue(this, properties[1], Boolean.valueOf(seamlessEligible));
    }
    
    /**
     * Eligible gives moving_agreement_terminate_eligible_check and not eligible gives the
     * ineligible text; a boolean has only those two values, so the exception branch is never
     * reached.
     */
    public final String getAgreementLabel() {
        String str;
        boolean bool = isSeamlessEligible();
        if (bool) {
            str = this.repository.getString(R.string.moving_agreement_terminate_eligible_check);
        } else if (!bool) {
            str = this.repository.getString(R.string.moving_agreement_terminate_ineligible_check);
        } else {
            throw new NoWhenBranchMatchedException();
        } 
        return str;
    }

}
