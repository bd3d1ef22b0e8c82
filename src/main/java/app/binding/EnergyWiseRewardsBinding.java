/*
 * Exposes the three text labels of the energy-wise rewards layout and a settable AccountInfoModel,
 * and inflates activity_energy_wise_rewards through the data binding library. Callers inflate
 * first and then call setViewModel; whatever implements that abstract setter decides how the
 * labels are filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import accountinfo.AccountInfoModel;

public abstract class EnergyWiseRewardsBinding extends ViewDataBinding {

    public final TextView mFirstLabel;
    public final TextView mSecondLabel;
    public final TextView mThirdLabel;
    protected AccountInfoModel mViewModel;

    protected EnergyWiseRewardsBinding(Object bindingComponent, View rootView, int localFieldCount, TextView titleText, TextView firstParagraph, TextView secondParagraph) {
        super(bindingComponent, rootView, localFieldCount);
        mFirstLabel = titleText;
        mSecondLabel = firstParagraph;
        mThirdLabel = secondParagraph;
    }

    /**
     * Uses the library's default binding component; the deprecated overload below is for callers
     * that pass their own component.
     */
    public static EnergyWiseRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnergyWiseRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library creates for this layout is
        // not of this type.
        return (EnergyWiseRewardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_energy_wise_rewards, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(AccountInfoModel viewModel);
}
