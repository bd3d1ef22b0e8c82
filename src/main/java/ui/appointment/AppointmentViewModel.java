/*
 * Backs the appointment home card. refresh queries the current account's slots, and
 * onAppointmentsLoaded and handleAppointments reduce the result to one AppointmentStatus, which
 * setStatus publishes to data binding. The display getters (body, time, call-to-action, icon,
 * visibilities) switch on that stored status, and the time texts also read the single stored
 * appointment. A list of more than one slot yields MULTIPLE without storing any appointment. A
 * click opens the appointment screen or starts a call to the contact number, depending on the
 * status.
 */
package ui.appointment;

import analytics.AppLogger;
import analytics.DateFormatType;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.bills.HomeCardViewModel;
import app.di.BuildSettings;
import app.config2.UtilityCompany;
import app.model.ServiceSlot;
import api.ResourceStrings;
import api.Result;
import api.ServiceApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.more.appointment.AppointmentActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.List;
import java.util.Locale;

public final class AppointmentViewModel extends HomeCardViewModel {

    // variables
    //
    private ServiceApi repository = DraratixMobileApplication.serviceFactory.getAuthenticator();
    /**
     * Resolves every string resource, including the format strings that the display text is built
     * from.
     */
    private ResourceStrings strings = DraratixMobileApplication.serviceFactory.getStorage();
    private List<ServiceSlot> appointments;
    /**
     * Set only when exactly one slot is loaded; within this class, the statuses that format a time
     * are assigned only after it is stored here.
     */
    private ServiceSlot appointment;
    private AppointmentStatus status;

    //==========
    // LOGIC
    //==========

    // handle the response from the api
    //
    private void onAppointmentsLoaded(Result<List<ServiceSlot>> appointments) {
        // A failed request is shown as EMPTY, the same as having no appointments.
        if (appointments.isSuccess()) {
            handleAppointments(appointments.getValue());
        } else {
            setStatus(AppointmentStatus.EMPTY);
        }
    }

    // handle the api appointments result
    //
    private void handleAppointments(List<ServiceSlot> appointments) {
        this.appointments = appointments;
        AppointmentStatus status;

        // Zero slots give EMPTY and several give MULTIPLE; only a single slot is inspected in
        // detail.
        if (this.appointments.size() == 0) {
            status = AppointmentStatus.EMPTY;
        } else if (this.appointments.size() > 1) {
            status = AppointmentStatus.MULTIPLE;
        } else {
            appointment = this.appointments.get(0);
            // The slot's progress code picks the status; a code outside the listed ones gives
            // null, so the previous status stays.
            switch (appointment.getProgress()) {
                case 67: {
                    status = AppointmentStatus.CONFIRMED;
                    if (DateUtils.isToday(appointment.getDate().getTime())) {
                        status = AppointmentStatus.TODAY;
                    } else if (DateUtils.isToday(appointment.getDate().getTime() - DateUtils.DAY_IN_MILLIS)) {
                        status = AppointmentStatus.TOMORROW;
                    }
                    break;
                }
                case 136: {
                    status = AppointmentStatus.ONOURWAY;
                    break;
                }
                case 206: {
                    status = AppointmentStatus.INPROGRESS;
                    break;
                }
                case 270: {
                    status = AppointmentStatus.COMPLETE;
                    break;
                }
                case -1: {
                    status = AppointmentStatus.CANCELED;
                    break;
                }
                default: {
                    status = null;
                    break;
                }
            }
        }

        // An unrecognised progress code leaves the current status untouched rather than clearing
        // it.
        if (status != null) {
            setStatus(status);
        }
    }

    private String formatHour(int hour) {
        // Converts a 24-hour value to 12-hour text: 0 gives ((0+11)%12)+1 = 12 and "12AM", 13
        // gives (24%12)+1 = 1 and "1PM", and 12 gives "12PM".
        return String.valueOf((((hour + 11) % 12) + 1)) + (hour < 12 ? "AM" : "PM");
    }

    //===========
    // MARKUP
    //===========

    public enum AppointmentStatus {

        LOADING,
        EMPTY,
        CONFIRMED,
        TOMORROW,
        TODAY,
        ONOURWAY,
        INPROGRESS,
        COMPLETE,
        CANCELED,
        MULTIPLE

    }

    public AppointmentStatus getStatus() {
        return status;
    }


    /**
     * Constant span size reported for this card whatever the status.
     */
    public int getSpanSize() {
        return 8;
    }

    private String getBodyText() {
        String body;
        // Picks the body format string for the status; TODAY and TOMORROW share one string, and
        // LOADING and EMPTY yield an empty body.
        switch (status) {
            case CANCELED: {
                body = strings.getString(R.string.appt_body_canceled);
                break;
            }
            case COMPLETE: {
                body = strings.getString(R.string.appt_body_complete);
                break;
            }
            case MULTIPLE: {
                body = strings.getString(R.string.appt_body_multiple);
                break;
            }
            case TODAY:
            case TOMORROW: {
                body = strings.getString(R.string.appt_body_today);
                break;
            }
            case CONFIRMED: {
                body = strings.getString(R.string.appt_body_confirmed);
                break;
            }
            case ONOURWAY: {
                body = strings.getString(R.string.appt_body_onourway);
                break;
            }
            case INPROGRESS: {
                body = strings.getString(R.string.appt_body_inprogress);
                break;
            }
            default: {
                body = "";
                break;
            }
        }
        return body;
    }

    private String getTimeText() {
        String timeText;
        // Builds the text inserted into the body. The three confirmed variants pass a day label
        // plus start and end hours to one format, INPROGRESS passes only the end hour, and the
        // remaining statuses give an empty string.
        switch (status) {
            case TODAY: {
                timeText = strings.getString(R.string.appt_time_confirmed,
                        strings.getString(R.string.appt_today),
                        formatHour(appointment.getStartHour()),
                        formatHour(appointment.getEndHour()));
                break;
            }
            case TOMORROW: {
                timeText = strings.getString(R.string.appt_time_confirmed,
                        strings.getString(R.string.appt_tomorrow),
                        formatHour(appointment.getStartHour()),
                        formatHour(appointment.getEndHour()));
                break;
            }
            case CONFIRMED: {
                // CONFIRMED shows the day name and date with an ordinal suffix in place of a
                // relative day word.
                timeText = strings.getString(R.string.appt_time_confirmed,
                        DateFormatType.DAY_NAME_MONTH_DATE.formatWithOrdinalSuffix(appointment.getDate()),
                        formatHour(appointment.getStartHour()),
                        formatHour(appointment.getEndHour()));
                break;
            }
            case INPROGRESS: {
                timeText = strings.getString(R.string.appt_time_inprogress,
                        formatHour(appointment.getEndHour()));
                break;
            }
            default: {
                timeText = "";
                break;
            }
        }
        return timeText;
    }

    public boolean isEnabled() {
        // Reads the notifications flag from the card data; refresh only requests appointments when
        // this is false.
        return getCardData().isNotificationsEnabled();
    }

    public void onClick(View view) {
        // CANCELED and COMPLETE call the contact center; every other status opens the appointment
        // details screen.
        switch (status) {
            case CANCELED:
            case COMPLETE: {
                callContact(view);
                break;
            }
            default: {
                AppLogger.logDebug("View Appointment Details");
                Intent intent = new Intent(view.getContext(), AppointmentActivity.class);
                view.getContext().startActivity(intent);
                break;
            }
        }
    }

    /**
     * Stores the status and notifies bindings, so that each status-dependent getter is read again.
     */
    public void setStatus(AppointmentStatus status) {
        this.status = status;
        // data-binding id of the status property
        notifyPropertyChanged(927);
    }

    /**
     * Requests appointments only for one build flavor, when notifications are off and a current
     * account with a number exists; in every other case the card is set to EMPTY.
     */
    public void refresh(boolean forceRefresh) {
        if (BuildSettings.flavor == UtilityCompany.PECO &&
                !isEnabled() &&
                repository.getCurrentAccount() != null &&
                repository.getCurrentAccount().getNumber() != null
        ) {
            // LOADING is published first, and the callback replaces it once the request completes.
            setStatus(AppointmentStatus.LOADING);
            repository.getPaymentMethods(repository.getCurrentAccount(), this::onAppointmentsLoaded);
        } else {
            setStatus(AppointmentStatus.EMPTY);
        }
    }

    // call the contact center
    //
    public void callContact(View view) {
        // Keeps only the digits of the contact string, so spaces, dashes or parentheses are
        // stripped before the number is used.
        String phoneNumber = strings
                .getString(R.string.appt_complete_contact)
                .replaceAll("[\\D]", "");
        Intent intent;
        TelephonyManager telephonyManager = ContextCompat.getSystemService(view.getContext(), TelephonyManager.class);
        // Without telephony, the number is offered as a new work contact named after the build
        // flavor instead of being dialled.
        if (telephonyManager == null || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            UtilityCompany company = BuildSettings.flavor;
            intent.putExtra(ContactsContract.Intents.Insert.NAME, company.toString());
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company.toString());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        } else {
            // ACTION_DIAL opens the dialer prefilled with the number; the user still places the
            // call.
            intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
        }
        view.getContext().startActivity(intent);
    }

    public String getAccessibilityText() {
        // Uses the plain display text with every hyphen replaced by the accessibility_and string.
        return getDisplayText()
                .toString()
                .replace("-", strings.getString(R.string.accessibility_and));
    }

    public SpannableString getDisplayText() {
        String bodyText = getBodyText();
        String timeText = getTimeText();
        // The body is a format string whose placeholder receives the time text; Locale.US fixes
        // number formatting whatever the device locale.
        SpannableString spannedText = new SpannableString(String.format(Locale.US, bodyText, timeText));
        // The placeholder's index in the raw body is where the time text starts after formatting,
        // provided nothing before it expands. For example, the body "Visit is %s." has '%' at 9,
        // so a 20-character time text is bolded from 9 to 29.
        int start = bodyText.indexOf('%');
        // A body without a placeholder, including the empty one, gets no bold span.
        if (start >= 0) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannedText.setSpan(boldSpan, start, start + timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedText;
    }

    public String getCtaText() {
        String ctaText;
        switch (status) {
            case COMPLETE:
            case CANCELED: {
                ctaText = strings.getString(R.string.appt_cta_contact);
                break;
            }
            default: {
                ctaText = strings.getString(R.string.appt_cta_view);
                break;
            }
        }
        return ctaText;
    }

    public int getCtaVisibility() {
        int visibility;
        // Only CANCELED shows the call-to-action; every other status, COMPLETE included, hides it.
        switch (status) {
            case CANCELED: {
                visibility = View.VISIBLE;
                break;
            }
            default: {
                visibility = View.GONE;
                break;
            }
        }
        return visibility;
    }

    /**
     * The date line shows only for the statuses that have a time text.
     */
    public int getDateVisibility() {
        // Because this rebuilds the time text, the stored appointment must be set for every status
        // that formats a time.
        return getTimeText().isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int getIconResId() {
        int iconResId;
        // MULTIPLE reuses the confirmed icon, while LOADING and EMPTY fall through to the default
        // icon.
        switch (status) {
                case CONFIRMED:
            case MULTIPLE:
            case TODAY:
            case TOMORROW:
                iconResId = R.drawable.ic_primary_appt_confirmed;
                break;
            case CANCELED:
                iconResId = R.drawable.ic_primary_appt_canceled;
                break;
            case ONOURWAY:
                iconResId = R.drawable.ic_primary_appt_otw;
                break;
            case INPROGRESS:
                iconResId = R.drawable.ic_primary_appt_inprogress;
                break;
                case COMPLETE:
                iconResId = R.drawable.ic_primary_appt_complete;
                break;
            default:
                iconResId = R.drawable.ic_white_bank;
                break;
        }
        return iconResId;
    }

}
