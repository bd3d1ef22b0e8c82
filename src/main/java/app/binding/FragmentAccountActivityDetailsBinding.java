/*
 * Gives the account activity details fragment typed access to its name, detail and label texts and
 * its icon. It pairs them with an AccountActivityViewModel variable. The inflate overloads load
 * the fragment_account_activity_details layout through the data binding runtime and cast the
 * result. setViewModel is left to the concrete subclass the runtime creates. The constructor
 * receives one more text view than it stores, so only the four named views are reachable from
 * callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.AccountActivityViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class FragmentAccountActivityDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    /**
     * Stays null until setViewModel assigns a model. Bound expressions in the subclass read from
     * this reference.
     */
    protected AccountActivityViewModel viewModel;

    protected FragmentAccountActivityDetailsBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView nameText, final TextView detailText, final TextView textView, final ImageView iconView, final TextView labelText) {
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @NonNull
    public static FragmentAccountActivityDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Delegates to the four-argument overload with the default component, so behaviour is
        // otherwise identical.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountActivityDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // The layout resource fixes which binding class is created, and that is what makes this
        // downcast valid.
        return (FragmentAccountActivityDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_account_activity_details, viewGroup, attachToParent, component);
    }

    public abstract void setViewModel(@Nullable final AccountActivityViewModel viewModel);
}
