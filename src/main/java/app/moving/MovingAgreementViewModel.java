package app.moving;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import api.ResourceStrings;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.collections.k_2;
import app.collections.q_2;

import na.g_2;

import u9.l_2;

/**
 * Agreement screen state. The checkbox starts unchecked and seamless eligibility starts true.
 */
public final class MovingAgreementViewModel extends BaseViewModel {
    private final ResourceStrings repository = DraratixMobileApplication.Companion.getClient().getResourceStrings();
    /**
     * Accessors index this array by position: 0 isChecked, 1 isSeamlessEligible.
     */
    static final g_2[] properties = {
            q_2.d(new k_2(q_2.b(MovingAgreementViewModel.class), "isChecked", "isChecked()Z")),
            q_2.d(new k_2(q_2.b(MovingAgreementViewModel.class), "isSeamlessEligible", "isSeamlessEligible()Z"))
    };
    private final ja.a_2 checked;
    private final ja.a_2 seamlessEligible;
    
    public MovingAgreementViewModel(MoveServiceViewModel activityViewModel) {
        super();
        ja.a_2 observableProperty = RefreshBinding.bindRefreshArray$default(this, Boolean.valueOf(false), new int[] { 154 }, null, 4, null);
        this.checked = observableProperty;
        observableProperty = RefreshBinding.bindRefreshArray$default(this, Boolean.valueOf(true), new int[] { 737 }, null, 4, null);
        this.seamlessEligible = observableProperty;
        ha.h_2.f(activityViewModel, "activityViewModel");
    }
    
    public final boolean isChecked() {
        ja.a_2 observableProperty = this.checked;
        g_2 kProperty = properties[0];
        return ((Boolean)observableProperty.c(this, kProperty)).booleanValue();
    }
    
    public final void setChecked(boolean checked) {
        this.checked.d(this, properties[0], Boolean.valueOf(checked));
    }
    
    public final boolean isSeamlessEligible() {
        ja.a_2 observableProperty = this.seamlessEligible;
        g_2 kProperty = properties[1];
        return ((Boolean)observableProperty.c(this, kProperty)).booleanValue();
    }
    
    public final void setSeamlessEligible(boolean seamlessEligible) {
        this.seamlessEligible.d(this, properties[1], Boolean.valueOf(seamlessEligible));
    }
    
    /**
     * The label follows the eligibility flag: true gives the eligible string and false gives the
     * ineligible one.
     */
    public final String getAgreementLabel() {
        String str;
        boolean bool = isSeamlessEligible();
        if (bool) {
            str = this.repository.getString(R.string.moving_agreement_terminate_eligible_check);
        } else if (!bool) {
            str = this.repository.getString(R.string.moving_agreement_terminate_ineligible_check);
        } else {
            throw new l_2();
        } 
        return str;
    }

}
