/*
 * Holds the applicant's identity inputs and copies them into the shared MoveServiceViewModel. The
 * four text fields are bound properties looked up through propertyDelegates by index. The birth
 * date, adult flag and selected title are plain fields that reach the UI only through
 * notifyChange. updateAge sets the birth date and adult flag locally, and saveApplicantInfo
 * forwards the inputs to the shared model. isValid combines the SSN rule, the title, the date and
 * the adult flag.
 */
package app.moving;

import accountpicker.BaseViewModel;
import analytics.RefreshBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.util.DateFormatters;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Identity-verification form holding the SSN, driver's licence, selected title, birth date and
 * adult flag. Each value is also copied into the shared MoveServiceViewModel.
 */
public final class IdentityVerificationViewModel extends BaseViewModel {

    /**
     * Each value is stored locally and pushed to MoveServiceViewModel through the setter beside it.
     * selectedTitle and birthDate may be null, and one notifyChange at the end refreshes
     * everything together.
     */
    public final void saveApplicantInfo(String ssn, String driversLicence, String selectedTitle, LocalDate birthDate) {
        // Only the SSN and licence are checked, so a null title or birth date is stored and
        // forwarded as is.
        Intrinsics.checkNotNullParameter(ssn, "ssn");
        Intrinsics.checkNotNullParameter(driversLicence, "driversLicence");

        setSsnNo(ssn);
        viewModel.setSsn(ssn);
        setDriverLicense(driversLicence);
        viewModel.setDriverLicense(driversLicence);
        pendingText = selectedTitle;
        viewModel.setIdType(selectedTitle);
        // adult is not recomputed here, so it keeps whatever updateAge last set, or its starting
        // value of true.
        this.birthDate = birthDate;
        this.viewModel.setConfirmedDate(birthDate);
        notifyChange();
    }

    private final MoveServiceViewModel viewModel;
    private final ObservableProperty ssnNoProperty;
    private final ObservableProperty driverLicenseProperty;
    private final ObservableProperty ssnErrorTextProperty;
    private final ObservableProperty ageErrorTextProperty;
    /**
     * Plain fields with no delegate. birthDate is set by saveApplicantInfo or updateAge,
     * pendingText by saveApplicantInfo or setPendingText, and adult only by updateAge or the
     * constructor.
     */
    private LocalDate birthDate;
    private boolean adult;
    private String pendingText;

    public final String getAgeErrorText() {
        return (String)this.ageErrorTextProperty.getValue(this, propertyDelegates[3]);
    }

    public final LocalDate getBirthDate() {
        return birthDate;
    }

    public final String getDriverLicense() {
        return (String)this.driverLicenseProperty.getValue(this, propertyDelegates[1]);
    }

    public final String getPendingText() {
        return pendingText;
    }

    /**
     * Returns null until a birth date is set; otherwise the date is formatted with the US date
     * formatter.
     */
    public final String getFormattedBirthDate() {
        if (birthDate == null) { return null; }
        return birthDate.format(DateFormatters.US_DATE_FORMATTER);
    }

    public final String getSsnErrorText() {
        return (String)this.ssnErrorTextProperty.getValue(this, propertyDelegates[2]);
    }

    public final String getSsnNo() {
        return (String)this.ssnNoProperty.getValue(this, propertyDelegates[0]);
    }

    // True unless the SSN holds between 1 and 8 characters
    public final boolean isSsnInvalid() {
        // The value is never null here, because the property starts empty and setSsnNo rejects
        // null. So "" gives true, "1234" gives false and a nine-character value gives true.
        String ssn = this.getSsnNo();
        boolean result = false;
        int length = ssn.length();

        if (!(length >= 1 && length <= 8)) {
            result = true;
        }

        return result;
    }

    public final boolean isAdult() {
        return adult;
    }

    // The SSN is empty or complete, and either it or the ID number is given
    public final boolean isValid() {
        // An SSN of four characters therefore fails outright. An empty SSN with a licence passes,
        // provided a title and birth date are set and adult is true.
        return this.isSsnInvalid() && (this.getSsnNo().length() > 0 || this.getDriverLicense().length() > 0) && pendingText != null && birthDate != null && adult;
    }

    public final void setAgeErrorText(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ageErrorTextProperty.setValue(this, propertyDelegates[3], value);
    }

    public final void setDriverLicense(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.driverLicenseProperty.setValue(this, propertyDelegates[1], value);
    }

    public final void setPendingText(String value) {
        pendingText = value;
    }

    public final void setSsnErrorText(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ssnErrorTextProperty.setValue(this, propertyDelegates[2], value);
    }

    public final void setSsnNo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ssnNoProperty.setValue(this, propertyDelegates[0], value);
    }

    /**
     * The age is the number of whole calendar years between the birth date and today, so adult is
     * set from the 18th birthday on.
     */
    public final void updateAge(LocalDate selectedAge) {
        Intrinsics.checkNotNullParameter(selectedAge, "selectedAge");
        // Both dates are formatted with the slash formatter and parsed back only to reach the null
        // check; the age itself comes from the LocalDate values.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String selectDob= selectedAge.format(DateFormatters.SLASH_DATE_FORMATTER);
        String now = LocalDate.now().format(DateFormatters.SLASH_DATE_FORMATTER);
        try {
            Date selected = dateFormat.parse(selectDob);
            Date current = dateFormat.parse(now);
            if (selected == null || current == null) {
                return;
            }
            // For a birth date one day short of eighteen years ago, between gives 17 and adult
            // becomes false; on the birthday itself it gives 18.
            long age = ChronoUnit.YEARS.between(selectedAge, LocalDate.now()); // Whole calendar years
            // Only the local fields change here; the shared model gets the birth date later,
            // through saveApplicantInfo.
            birthDate = selectedAge;
            adult = age >= 18;

            notifyChange();
        } catch (ParseException e) {
        }
    }

    /**
     * Indices 0 to 3 are ssnNo, driverLicense, ssnErrorText and ageErrorText, matching the getters
     * and setters; reordering the entries would mismatch them.
     */
    static final KProperty[] propertyDelegates = new KProperty[]{
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdentityVerificationViewModel.class), "ssnNo", "getSsnNo()Ljava/lang/String;")),
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdentityVerificationViewModel.class), "driverLicense", "getDriverLicense()Ljava/lang/String;")),
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdentityVerificationViewModel.class), "ssnErrorText", "getSsnErrorText()Ljava/lang/String;")),
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdentityVerificationViewModel.class), "ageErrorText", "getAgeErrorText()Ljava/lang/String;"))
    };
    public IdentityVerificationViewModel(MoveServiceViewModel activityViewModal) {
        super();
        Intrinsics.checkNotNullParameter(activityViewModal, "activityViewModal");

        viewModel = activityViewModal;
        // All four text properties start empty and have no change callback, so edits stay local
        // until saveApplicantInfo copies the SSN and licence across.
        ssnNoProperty = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{923}, null, 4, null);
        driverLicenseProperty = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{259}, null, 4, null);
        ssnErrorTextProperty = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{1049}, null, 4, null);
        ageErrorTextProperty = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{43}, null, 4, null);

        // Starts true, so before any updateAge call, isValid can fail on the birth date only
        // through its null check.
        adult = true;
    }
}
