/*
 * Feeds the ViewPager one AppointmentDetailsFragment per ServiceSlot, with each tab titled by the
 * slot's start date. setAppointments swaps the list and tells the pager to rebuild.
 */
package appointment.ui;

import analytics.DateFormatType;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.ServiceSlot;

import java.util.List;

public class AppointmentPagerAdapter extends FragmentPagerAdapter {

    List<ServiceSlot> appointments;

    public AppointmentPagerAdapter(FragmentManager fm, List<ServiceSlot> appointments) {
        super(fm);
        this.appointments = appointments;
    }

    @Override
    public int getCount() {
        return appointments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return DateFormatType.MON_SPACE_DAY.formatWithOrdinalSuffix(appointments.get(position).getStartTime());
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so a
        // detail fragment is built the first time each page is needed.
        return AppointmentDetailsFragment.newInstance(appointments.get(position));
    }

    public void setAppointments(List<ServiceSlot> slots) {
        this.appointments = slots;
        notifyDataSetChanged();
    }
}
