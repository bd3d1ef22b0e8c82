/*
 * Turns a ServiceSlot into display text for the appointment screen. setAppointment maps the slot's
 * progress value to a status code, with a today or tomorrow check, and publishes both. The title,
 * body and accessibility getters then switch on that status, while getAnimationFile switches on
 * progress directly. The body resource is a format pattern that receives the title, which is then
 * bolded. addToCalendar and callContact build intents for the system calendar and for the dialer
 * or contacts app.
 */
package appointment.ui;

import analytics.DateFormatType;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ifactorconsulting.acelectric.R;

import app.model.ServiceSlot;

import api.ResourceStrings;

import app.di.BuildSettings;

import app.util.DateUtils2;

import accountpicker.BaseViewModel;

import java.util.Calendar;
import java.util.Locale;

public class AppointmentDetailsViewModel extends BaseViewModel {

    private ResourceStrings resourceProvider;

    /**
     * Set only through setStatus; setAppointment derives 0, 1 or 2 for progress 67 on a later day,
     * tomorrow or today, 3, 4 and 5 for 136, 206 and 270, 6 for -1 and 7 for any other value.
     */
    private int status;
    private ServiceSlot appointment;

    public AppointmentDetailsViewModel(ResourceStrings resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    private String formatTime(int time) {
        // Converts a 0–23 hour to a 12-hour label: 0 gives 12AM, 9 gives 9AM, 12 gives 12PM and 13
        // gives 1PM.
        int hour = (time + 11) % 12 + 1;
        return hour + (time < 12 ? "AM" : "PM");
    }

    /**
     * Statuses 3, 5 and 7 fall to the default and get an empty title.
     */
    private String buildStatusTitle() {
        switch (status) {
            case 0:
                return resourceProvider.getString(R.string.appt_time_confirmed, DateFormatType.DAY_NAME_MONTH_DATE.formatWithOrdinalSuffix(appointment.getStartTime()), formatTime(appointment.getStartHour()), formatTime(appointment.getEndHour()));
            case 1:
                return resourceProvider.getString(R.string.appt_time_confirmed, resourceProvider.getString(R.string.appt_tomorrow), formatTime(appointment.getStartHour()), formatTime(appointment.getEndHour()));
            case 2:
                return resourceProvider.getString(R.string.appt_time_confirmed, resourceProvider.getString(R.string.appt_today), formatTime(appointment.getStartHour()), formatTime(appointment.getEndHour()));
            case 6:
                return DateFormatType.DAY_NAME_MONTH_DATE.formatWithOrdinalSuffix(appointment.getStartTime());
            case 4:
                return resourceProvider.getString(R.string.appt_time_inprogress, formatTime(appointment.getEndHour()));
            default:
                return "";
        }
    }

    /**
     * The returned string doubles as the format pattern in getFormattedBody; status 7 yields an
     * empty pattern and so an empty body.
     */
    private String buildBodyText() {
        switch (status) {
            case 0:
                return resourceProvider.getString(R.string.appt_body_confirmed);
            case 1:
            case 2:
                return resourceProvider.getString(R.string.appt_body_today);
            case 3:
                return resourceProvider.getString(R.string.appt_body_onourway);
            case 4:
                return resourceProvider.getString(R.string.appt_body_inprogress);
            case 5:
                return resourceProvider.getString(R.string.appt_body_complete);
            case 6:
                return resourceProvider.getString(R.string.appt_body_canceled_long);
            default:
                return "";
        }
    }

    // add the appointment to the users calendar
    public void addToCalendar(View v) {
        // Both calendars take the start date and replace only the hour, so minutes and seconds
        // come from the start time and the end lands on the same date.
        Calendar beginTime = DateUtils2.nowInUtilityZone();
        beginTime.setTime(appointment.getStartTime());
        beginTime.set(Calendar.HOUR_OF_DAY, appointment.getStartHour());

        Calendar endTime = DateUtils2.nowInUtilityZone();
        endTime.setTime(appointment.getStartTime());
        endTime.set(Calendar.HOUR_OF_DAY, appointment.getEndHour());

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, resourceProvider.getString(R.string.appt_event_title, BuildSettings.flavor));
        v.getContext().startActivity(intent);
    }

    public void callContact(View v) {
        // Keeps only digits so the number can go into a tel: URI and into the contact's phone
        // field.
        String phone = resourceProvider.getString(R.string.appt_complete_contact).replaceAll("[\\D]", "");

        Intent intent;
        TelephonyManager tm = ContextCompat.getSystemService(v.getContext(), TelephonyManager.class);
        // When the telephony service is missing or the device has no phone type, a prefilled
        // new-contact form opens instead of the dialer.
        if (tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
        } else {
            intent = new Intent(ContactsContract.Intents.Insert.ACTION);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, BuildSettings.flavor.toString());
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, BuildSettings.flavor.toString());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        }
        v.getContext().startActivity(intent);
    }

    // progress values of the tracker steps
    public String getAnimationFile() {
        // Any other progress, including -1, picks the canceled animation.
        switch (appointment.getProgress()) {
            case 67:
                return "appointment_confirmed.json";
            case 136:
                return "appointment_onourway.json";
            case 206:
                return "appointment_inprogress.json";
            case 270:
                return "appointment_complete.json";
            default:
                return "appointment_canceled.json";
        }
    }

    public ServiceSlot getAppointment() { return appointment; }

    public int getStatus() {
        return status;
    }

    public String getAccessibilityText() {
        // Every hyphen in the formatted body is replaced by the accessibility conjunction string
        // before it is read aloud.
        return getFormattedBody().toString().replace("-", resourceProvider.getString(R.string.accessibility_and));
    }

    public SpannableString getFormattedBody() {
        String status = buildBodyText();
        String statusTitle = buildStatusTitle();

        SpannableString statusFormatted = new SpannableString(String.format(Locale.US, status, statusTitle));

        // Bolding starts at the first '%' and runs for the title's length, which lines up only
        // when that placeholder is the title's; a '%' at index 0, or none (-1), leaves the text
        // plain. Example: a first '%' at index 14 and a 20-character title bold characters 14 to
        // 33.
        int statusIndex = status.indexOf('%');
        if (statusIndex > 0) {
            statusFormatted.setSpan(new StyleSpan(Typeface.BOLD), statusIndex, statusIndex + statusTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return statusFormatted;
    }

    public String getAccessibilityCompleteStep(){
        // Statuses 0 to 4 announce this step as pending; any other status, including 6 and 7,
        // announces it complete.
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return  resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_complete), resourceProvider.getString( R.string.accessibility_appointment_pending));
        }
        return  resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_complete), resourceProvider.getString( R.string.accessibility_appointment_complete));
    }

    public String getAccessibilityTracker(){
        // The tracker intro is followed by the confirmed step, which is always announced as
        // complete.
        return  resourceProvider.getString(R.string.accessibility_appointment_tracker) + resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_confirmed), resourceProvider.getString( R.string.accessibility_appointment_complete));
    }
    public String getAccessibilityInProgress(){
        // The step is pending for 0 to 3, uses its own in-progress text at 4 and is complete for
        // any other status.
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                return  resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_in_progress), resourceProvider.getString( R.string.accessibility_appointment_pending));
            case 4:
                return resourceProvider.getString( R.string.accessibility_appointment_inprogress);
        }
        return  resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_in_progress), resourceProvider.getString( R.string.accessibility_appointment_complete));
    }
    public String getAccessibilityOnOurWay(){
        // Pending for 0 to 2, its own text at 3, complete for any other status.
        switch (status) {
            case 0:
            case 1:
            case 2:
                return resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_on_our_way), resourceProvider.getString( R.string.accessibility_appointment_pending));
            case 3:
                return resourceProvider.getString( R.string.accessibility_appointment_onourway);
        }
        return  resourceProvider.getString(R.string.accessibility_appointment_step, resourceProvider.getString(R.string.appt_status_on_our_way), resourceProvider.getString( R.string.accessibility_appointment_complete));
    }

    public int getProgress() {
        return appointment.getProgress();
    }

    public void onContactClicked(View v) {
        callContact(v);
    }

    public void setAppointment(ServiceSlot appointment) {
        // Stored before the status is computed so getters triggered by the notifications read the
        // new slot.
        this.appointment = appointment;
        int status;
        switch (appointment.getProgress()) {
            case -1:
                status = 6;
                break;
            case 67:
                // Tomorrow is detected by shifting the start back one day and checking whether
                // that moment falls today.
                if (DateUtils.isToday(this.appointment.getStartTime().getTime())) {
                    status = 2;
                } else if (DateUtils.isToday(this.appointment.getStartTime().getTime() - DateUtils.DAY_IN_MILLIS)) {
                    status = 1;
                } else {
                    status = 0;
                }
                break;
            case 136:
                status = 3;
                break;
            case 206:
                status = 4;
                break;
            case 270:
                status = 5;
                break;
            default:
                status = 7;
        }
        // setStatus fires 81 first; 80, which the fragment's progress animation listens for,
        // follows once both fields hold the new values.
        setStatus(status);
        notifyPropertyChanged(80); //force update related
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(81); //force update related
    }
}
