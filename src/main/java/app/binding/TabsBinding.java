/*
 * Exposes the tab layout of an appointments screen and holds a bindable AppointmentListViewModel
 * named presenter. The app bar, view pager, two tab items, toolbar and toolbar title are passed to
 * the constructor, but only the tab layout is stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import appointment.ui.AppointmentListViewModel;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final AccessibleTabLayout tabLayout;
    @Bindable
    protected AppointmentListViewModel presenter;
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , AccessibleTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.tabs.TabItem appointmentsTab
        , com.google.android.material.tabs.TabItem completedAppointmentsTab
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
