/*
 * Exposes five views of a card layout as typed fields: a title, a subtitle, an action button and
 * two side texts. It also declares the MaintenanceViewModel variable that a concrete subclass
 * binds through setViewModel. There are no inflate methods here, so instances come from the data
 * binding runtime. The constructor keeps only the text and button views it receives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.maintenance.MaintenanceViewModel;

public abstract class CardContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    protected MaintenanceViewModel viewModel;

    protected CardContentBinding(final Object bindingComponent, final View view, final int localFieldCount, final LinearLayout linearLayout, final TextView titleText, final TextView subtitleText, final Button actionButton, final TextView leftText, final TextView rightText, final FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * The concrete subclass stores the model and schedules a rebind, and the card's texts are then
     * filled from it.
     */
    public abstract void setViewModel(@Nullable final MaintenanceViewModel viewModel);
}
