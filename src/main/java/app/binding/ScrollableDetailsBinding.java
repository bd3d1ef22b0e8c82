/*
 * Gives a scrolling details layout typed access to its app bar, scroll container, content layout
 * and detail texts. These include title, subtitle, amount, due date, status, note and footer link.
 * It also exposes the constraint Groups that let callers show or hide related views together:
 * details, amount, due and footer. The constructor accepts every view the runtime found, including
 * the toolbar, unnamed texts and plain views, but keeps only the seventeen named ones as public
 * fields. It declares no view model and no inflate methods, so a concrete subclass created by the
 * data binding runtime supplies the binding logic. Callers set the text content and group
 * visibility directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScrollableDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final Group amountGroup;
    @NonNull
    public final TextView dueText;
    @NonNull
    public final TextView dueDateText;
    @NonNull
    public final Group dueGroup;
    @NonNull
    public final TextView dueStatusText;
    @NonNull
    public final TextView statusDateText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Group footerGroup;
    @NonNull
    public final TextView footerLinkText;

    /**
     * Parameter order must match what the concrete subclass passes. Swapping two views of the same
     * type would compile but wire the wrong view to a field.
     */
    protected ScrollableDetailsBinding(final Object bindingComponent, final View view, final int localFieldCount, final Toolbar toolbar, final AppBarLayout appBar, final TextView textView, final Group detailsGroup, final TextView titleText, final TextView subtitleText, final TextView amountText, final Group amountGroup, final TextView dueText, final TextView textView2, final TextView dueDateText, final Group dueGroup, final TextView dueStatusText, final TextView textView3, final LinearLayout linearLayout, final TextView statusDateText, final TextView noteText, final NestedScrollView scrollView, final LinearLayout contentLayout, final TextView footerText, final Group footerGroup, final TextView footerLinkText, final TextView textView4, final TextView textView5, final View view2, final View view3, final View view4, final View view5, final View view6, final View view7) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.detailsGroup = detailsGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.amountGroup = amountGroup;
        this.dueText = dueText;
        this.dueDateText = dueDateText;
        this.dueGroup = dueGroup;
        this.dueStatusText = dueStatusText;
        this.statusDateText = statusDateText;
        this.noteText = noteText;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.footerGroup = footerGroup;
        this.footerLinkText = footerLinkText;
    }
}
