/*
 * Drives a screen that requests stopping service at a premise. It reads the current account, meter
 * and enrollment from the service API and exposes display text and enable flags for the form. It
 * holds three observable properties (loading, stop date and supplier agreement) in delegates made
 * by refresh bindings. The stop-date delegate starts from the shared StopMoveState and copies each
 * new value back into it. submitStopMove gathers premise, contact, billing address, service lists
 * and stop date into an ISUMDetailsEntity and submits it. It stores the returned confirmation in
 * the shared state before handing the result to the caller.
 */
package app.model.schedule;

import accountpicker.BaseViewModel;

import analytics.AccessibilityUtils;
import analytics.DateFormatType;
import analytics.RefreshBinding;

import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import com.draratix.mobile.service.entity.ISUMDetailsEntity;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import kotlin.text.StringsKt;

import app.model.Account2;
import app.model.Address2;
import app.model.Enrollment;
import app.model.Meter2;
import app.model.MeterSettings;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import app.util.DateFormatters;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class StopMoveViewModel extends BaseViewModel {
    /**
     * Shared state that outlives this view model; both the getters and submitStopMove read from
     * it.
     */
    final private StopMoveState activityViewModel;
    private final ResourceStrings resourceProvider;
    private final ServiceApi api;
    private final ReadWriteProperty isLoading$delegate;
    private final ReadWriteProperty selectedStopDate$delegate;
    private final ReadWriteProperty agreeSupplier$delegate;
    /**
     * Entries 0, 1 and 2 belong to isLoading, selectedStopDate and agreeSupplier, and every
     * delegate call passes the entry at the matching index, so the order must stay as it is.
     */
    static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StopMoveViewModel.class), "isLoading", "isLoading()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StopMoveViewModel.class), "selectedStopDate", "getSelectedStopDate()Ljava/time/LocalDate;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(StopMoveViewModel.class), "agreeSupplier", "getAgreeSupplier()Z"))
    };

    public StopMoveViewModel(final StopMoveState activityViewModel) {
        super();
        this.activityViewModel = activityViewModel;
        // The API and the string resources are fetched once from the application's service factory
        // at construction and kept for the lifetime of this object.
        this.api = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        this.resourceProvider = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
        final Boolean valueOf = false;
        // The loading flag starts as false and gets no change listener.
        this.isLoading$delegate = RefreshBinding.bindRefreshArrayDefault(this, valueOf, new int[]{494}, null, 4, null);

        // Mirrors the picked stop date into the shared activity state
        final class SelectedStopDateListener extends kotlin.jvm.internal.Lambda implements Function1 {
            /**
             * Arity one, matching the Function1 interface that the refresh binding calls.
             */
            SelectedStopDateListener() {
                super(1);
            }
            public final void onDateSelected(LocalDate date) {
                StopMoveViewModel.this.activityViewModel.setSelectedStopDate(date);
            }
            /**
             * Kotlin's Function1 entry point: it casts the argument to LocalDate, forwards it, and
             * returns Unit as a Kotlin lambda must.
             */
            @Override
            public Object invoke(Object obj) {
                onDateSelected((LocalDate) obj);
                return Unit.INSTANCE;
            }
        }

        // Seeding the delegate from StopMoveState keeps a date that was already picked, and the
        // listener writes every later value back to StopMoveState.
        this.selectedStopDate$delegate = RefreshBinding.bindRefreshArray(this, activityViewModel.getSelectedStopDate(), new int[]{779}, new SelectedStopDateListener());
        // Supplier agreement starts as false, so a pending stop keeps continue disabled until the
        // user agrees.
        this.agreeSupplier$delegate = RefreshBinding.bindRefreshArrayDefault(this, valueOf, new int[]{45}, null, 4, null);
    }

    /**
     * Stores the result value as the confirmation before notifying the callback, so the callback
     * can already read it from shared state; a null callback only skips the notification.
     */
    private static final void handleConfirmationResponse(StopMoveViewModel viewModel, ResponseCallback<ISUMConfirmationEntity> responseCallback, Result result) {
        viewModel.activityViewModel.setConfirmation((ISUMConfirmationEntity) result.getValue());
        if (responseCallback != null) {
            responseCallback.onResponse(result);
        }
    }

    public static final StopMoveState getActivityViewModel(StopMoveViewModel vm) {
        return vm.activityViewModel;
    }

    /**
     * Writing through the delegate lets the refresh binding publish the change.
     */
    public final void setAgreeSupplier(boolean value) {
        this.agreeSupplier$delegate.setValue(this, properties[2], value);
    }

    /**
     * Besides publishing the change, this reaches SelectedStopDateListener, which also stores the
     * date in StopMoveState.
     */
    public final void setSelectedStopDate(LocalDate date) {
        this.selectedStopDate$delegate.setValue(this, properties[1], date);
    }

    /**
     * Records the selected premise detail first, even when nothing is sent afterwards. With no
     * verification in StopMoveState the method returns without a request and never calls the
     * callback.
     */
    public final void submitStopMove(final ResponseCallback<ISUMConfirmationEntity> responseCallback) {
        Enrollment selectedPremise = getSelectedPremise();
        String model = null;
        activityViewModel.setSelectedPremiseInfo(selectedPremise == null ? null : selectedPremise.getDetail());
        final ISUMVerificationEntity verification = activityViewModel.getVerification();
        if (verification != null) {
            Account2 selectedAccount = getSelectedAccount();
            Enrollment enrollment;
            Meter2 meter;
            Account2 meterAccount;
            Iterable enrollments;
            // Picks the enrollment whose id matches the one selected on the meter's account
            if (selectedAccount != null && (meter = selectedAccount.getMeter()) != null
                    && (meterAccount = meter.getAccount()) != null && (enrollments = meterAccount.getEnrollments()) != null) {
                ArrayList<Enrollment> matches = new ArrayList<>();
                for (Object candidate : enrollments) {
                    String candidateId = ((Enrollment) candidate).getId();
                    Account2 account = getSelectedAccount();
                    Meter2 accountMeter;
                    Account2 linkedAccount;
                    String selectedEnrollmentId;
                    if (account != null && (accountMeter = account.getMeter()) != null
                            && (linkedAccount = accountMeter.getAccount()) != null) {
                        // The selected enrollment's id is looked up again for each candidate; an
                        // out-of-range selected index gives null through getOrNull.
                        Enrollment selectedEnrollment = kotlin.collections.CollectionsKt.getOrNull(linkedAccount.getEnrollments(), linkedAccount.getSelectedIndex());
                        selectedEnrollmentId = selectedEnrollment == null ? null : selectedEnrollment.getId();
                    } else {
                        selectedEnrollmentId = null;
                    }
                    if (Objects.equals(candidateId, selectedEnrollmentId)) {
                        matches.add((Enrollment) candidate);
                    }
                }
                // Needs at least one match. For example, with enrollments [A, B] and selected
                // index 1, only B's id matches and B is used.
                enrollment = matches.get(0);
            } else {
                enrollment = null;
            }

            Enrollment.EnrollmentDetail enrollmentDetail;
            Enrollment.EnrollmentDetail.Address2 enrollmentAddress;
            List<String> names;
            String name;
            if (enrollment != null && (enrollmentDetail = enrollment.getDetail()) != null
                    && (names = enrollmentDetail.getNotes()) != null) {
                // The first note of the enrollment detail is used as the name, so a non-null notes
                // list must not be empty.
                name = names.get(0);
            } else {
                name = null;
            }
            String city;
            if (enrollment != null && (enrollmentDetail = enrollment.getDetail()) != null
                    && (enrollmentAddress = enrollmentDetail.getAddress()) != null) {
                city = enrollmentAddress.getCity();
            } else {
                city = null;
            }
            String line1;
            if (enrollment != null && (enrollmentDetail = enrollment.getDetail()) != null
                    && (enrollmentAddress = enrollmentDetail.getAddress()) != null) {
                line1 = enrollmentAddress.getLine1();
            } else {
                line1 = null;
            }
            String postalCode;
            if (enrollment != null && (enrollmentDetail = enrollment.getDetail()) != null
                    && (enrollmentAddress = enrollmentDetail.getAddress()) != null) {
                postalCode = enrollmentAddress.getPostalCode();
            } else {
                postalCode = null;
            }
            Account2 account = getSelectedAccount();
            Meter2 accountMeter;
            String meterId;
            if (account != null && (accountMeter = account.getMeter()) != null) {
                meterId = accountMeter.getId();
            } else {
                meterId = null;
            }
            String userId = DraratixMobileApplication.Companion.getApi().getUserId();
            String enrollmentId = enrollment == null ? null : enrollment.getId();
            // The service address takes the enrollment's name, city, postal code and first line,
            // the meter id, the user id and the enrollment id, with a fixed country string; any
            // part can be null when the account, meter or enrollment is missing.
            ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress serviceAddress = new ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(null,
                    name, null, city, postalCode, "United States of America", line1, meterId, userId, enrollmentId, null, null);

            MeterSettings rateInfo;
            account = getSelectedAccount();
            String firstName;
            // Each contact field re-reads the current account and takes its value from the meter's
            // rate info, or null if any link is missing.
            if (account != null && (accountMeter = account.getMeter()) != null && (rateInfo = accountMeter.getRateInfo()) != null) {
                firstName = rateInfo.getFirstName();
            } else {
                firstName = null;
            }
            account = getSelectedAccount();
            String lastName;
            if (account != null && (accountMeter = account.getMeter()) != null && (rateInfo = accountMeter.getRateInfo()) != null) {
                lastName = rateInfo.getLastName();
            } else {
                lastName = null;
            }
            account = getSelectedAccount();
            String unitSystem;
            if (account != null && (accountMeter = account.getMeter()) != null && (rateInfo = accountMeter.getRateInfo()) != null) {
                // unitSystem receives the rate info's email address and goes into the
                // contact-information slot after the two names.
                unitSystem = rateInfo.getEmailAddress();
            } else {
                unitSystem = null;
            }
            account = getSelectedAccount();
            String phoneNumber;
            if (account != null && (accountMeter = account.getMeter()) != null && (rateInfo = accountMeter.getRateInfo()) != null) {
                phoneNumber = rateInfo.getPhoneNumber();
            } else {
                phoneNumber = null;
            }

            // The flag is sent along in the customer information as well as choosing where the
            // billing address comes from.
            boolean isBillingAddressSelected = activityViewModel.isBillingAddressSelected();
            ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress billingAddress;
            if (activityViewModel.isBillingAddressSelected()) {
                String street = activityViewModel.getCustomerDetails().getStreet();
                String nickname = activityViewModel.getCustomerDetails().getCity();
                // String.valueOf turns a null state into the text "null" instead of failing.
                String state = String.valueOf(activityViewModel.getCustomerDetails().getState());
                String apartment = activityViewModel.getCustomerDetails().getZipCode();
                billingAddress = new ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress(street, "", nickname,
                        state, apartment);
            } else {
                // Otherwise the verification's own billing-address object is reused, and its state
                // is overwritten in place below.
                ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation primaryInformation = verification.getStartStopMoveDetails().getPrimaryCustInformation();
                if (primaryInformation == null) {
                    billingAddress = null;
                } else {
                    billingAddress = primaryInformation.getBillingAddress();
                }
                if (billingAddress != null) {
                    String stateName;
                    if (billingAddress.getState() == null) {
                        stateName = null;
                    } else {
                        // Converts the stored state name into the matching enum constant name
                        ArrayList<Address2.UsState> matchingStates = new ArrayList<>();
                        for (Address2.UsState usState : Address2.UsState.values()) {
                            String usStateName = usState.getStateName();
                            ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation currentInformation = verification.getStartStopMoveDetails().getPrimaryCustInformation();
                            ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress currentAddress;
                            String selectedState;
                            if (currentInformation != null && (currentAddress = currentInformation.getBillingAddress()) != null) {
                                selectedState = currentAddress.getState();
                            } else {
                                selectedState = null;
                            }
                            Objects.requireNonNull(selectedState);
                            // A constant matches when the stored text equals either its state name
                            // or its constant name, so both spellings lead to the same constant.
                            if (Objects.equals(usStateName, selectedState) || Objects.equals(usState.name(), selectedState)) {
                                matchingStates.add(usState);
                            }
                        }
                        // The stored state must equal some UsState's state name or constant name, or get(0) throws.
                        // The address then carries the constant name instead of the display name.
                        stateName = matchingStates.get(0).name();
                    }
                    billingAddress.setState(stateName);
                }
            }
            // The phone type is sent as the fixed value "CELL"; the null slots are sent empty.
            ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation customerInformation = new ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation(
                    firstName,
                    lastName,
                    null,
                    null,
                    null,
                    null,
                    unitSystem,
                    phoneNumber,
                    "CELL",
                    null,
                    billingAddress,
                    isBillingAddressSelected
            );

            List<ISUMDetailsEntity.ServiceLists> serviceLists = verification.getServiceLists();
            // There is one entry per service list, in the same order. A missing service point id is
            // sent as an empty string.
            ArrayList<String> serviceTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(serviceLists, 10));
            // The service lists must be non-null here, since the loop iterates them directly.
            for (ISUMDetailsEntity.ServiceLists serviceList : serviceLists) {
                String serviceType = serviceList.getServicePointID();
                serviceTypes.add(serviceType != null ? serviceType : "");
            }

            account = getSelectedAccount();
            String accountNumber = account == null ? null : account.getNumber();
            // With no account, the account number is sent as an empty string.
            String number = accountNumber != null ? accountNumber : "";
            String detailsUserId = DraratixMobileApplication.Companion.getApi().getUserId();
            account = getSelectedAccount();
            String detailsUnitSystem;
            if (account != null && (accountMeter = account.getMeter()) != null && (rateInfo = accountMeter.getRateInfo()) != null) {
                detailsUnitSystem = rateInfo.getEmailAddress();
            } else {
                detailsUnitSystem = null;
            }
            boolean premiseOccupied = verification.getStartStopMoveDetails().getPremiseOccupied();
            LocalDate stopDate = this.activityViewModel.getSelectedStopDate();
            // The date is converted with the system default zone and then formatted with
            // MONTH_DAY_YEAR_SLASH; with no date picked the formatter receives null.
            Date stopDateValue = stopDate == null ? null : AccessibilityUtils.toDate(stopDate, ZoneId.systemDefault());
            String stopDateText = DateFormatType.MONTH_DAY_YEAR_SLASH.formatDate(stopDateValue);
            boolean remoteCapable = verification.isRemoteCapable();
            boolean requestCourtesyCall = verification.getStartStopMoveDetails().getRequestCourtesyCall();
            List<ISUMDetailsEntity.ServiceLists> allServiceLists = verification.getServiceLists();
            // Occupancy, remote capability and courtesy call come straight from the verification,
            // and the full service lists go along next to the extracted ids.
            ISUMDetailsEntity.StartStopMoveDetails details = new ISUMDetailsEntity.StartStopMoveDetails(number, detailsUserId, detailsUnitSystem,
                    false, null, customerInformation, null, stopDateText, null, serviceAddress, "BUYING OR OWNS", premiseOccupied,
                    remoteCapable, requestCourtesyCall, serviceTypes, allServiceLists);
            ISUMDetailsEntity entity = new ISUMDetailsEntity(details, true);

            ServiceApi serviceApi = getApi();
            account = getSelectedAccount();
            String requestNumber;
            if (account == null) {
                requestNumber = null;
            } else {
                requestNumber = account.getNumber();
            }
            // Both the account number and the meter model used to address the request fall back to
            // empty strings when missing.
            if (requestNumber == null) {
                requestNumber = "";
            }
            account = getSelectedAccount();
            if (account != null) {
                Meter2 meter3 = account.getMeter();
                if (meter3 != null) {
                    model = meter3.getModel();
                }
            }
            // The response goes through handleConfirmationResponse, so the confirmation is stored
            // before the caller's callback sees the result.
            serviceApi.submitIsumRequest(requestNumber, model != null ? model : "", entity,
                    response -> handleConfirmationResponse(this, responseCallback, response));
        }
    }

    public final ServiceApi getApi() {
        return api;
    }

    public final boolean getAgreeSupplier() {
        return (Boolean) this.agreeSupplier$delegate.getValue(this, properties[2]);
    }

    /**
     * Builds "first note, newline, city, space, postal code, comma and space, line1". For example,
     * note Home, city Springfield, postal 12345 and line1 "1 Main St" give "Home\nSpringfield
     * 12345, 1 Main St". A missing part appears as "null", since StringBuilder appends that text
     * for null.
     */
    public final String getServiceAddressText() {
        Enrollment selectedPremise = getSelectedPremise();
        Enrollment.EnrollmentDetail detail = selectedPremise == null ? null : selectedPremise.getDetail();
        StringBuilder builder = new StringBuilder();
        List<String> names;
        builder.append((Object) (detail != null && (names = detail.getNotes()) != null ? kotlin.collections.CollectionsKt.firstOrNull(names) : null)).append('\n');
        String city;
        String postal;
        String unit = null;
        if(detail != null && detail.getAddress() != null) {
            city = detail.getAddress().getCity();
        } else {
            city = null;
        }
        builder.append(city).append(' ');


        if(detail != null && detail.getAddress() != null) {
            postal = detail.getAddress().getPostalCode();
        } else {
            postal = null;
        }
        builder.append(postal).append(", ");


        if(detail != null) {
            Enrollment.EnrollmentDetail.Address2 address = detail.getAddress();
            if (address != null) {
                unit = address.getLine1();
            }
        }
        return builder.append(unit).toString();
    }

    /**
     * Reads the account from the API on every call without caching, so each lookup in this class
     * sees the current selection.
     */
    public final Account2 getSelectedAccount() {
        return api.getCurrentAccount();
    }

    /**
     * Picks the meter reading at the account's selected index; getOrNull returns null when the
     * index is out of range, and a missing account or meter also gives null.
     */
    public final Enrollment getSelectedPremise() {
        Account2 selectedAccount = getSelectedAccount();
        Meter2 meter = selectedAccount == null ? null : selectedAccount.getMeter();
        List<Enrollment> readings = meter == null ? null : meter.getReadings();
        if (readings == null) {
            return null;
        }
        Account2 selectedAccount2 = api.getCurrentAccount();
        return kotlin.collections.CollectionsKt.getOrNull(readings, selectedAccount2 == null ? 0 : selectedAccount2.getSelectedIndex());
    }

    public final String getPremiseNumber() {
        Account2 selectedAccount = getSelectedAccount();
        Meter2 meter = selectedAccount == null ? null : selectedAccount.getMeter();
        MeterSettings rateInfo = meter == null ? null : meter.getRateInfo();
        // The premise number is taken from the rate info's unit system and becomes an empty string
        // when any link is missing.
        String premiseNumber = rateInfo == null ? null : rateInfo.getUnitSystem();
        return premiseNumber == null ? "" : premiseNumber;
    }

    public final String getSelectedStopDateText() {
        LocalDate selectedStopDate = getSelectedStopDate();
        // Null until a date is picked; otherwise formatted with LONG_DATE_FORMATTER.
        return selectedStopDate == null ? null : selectedStopDate.format(DateFormatters.LONG_DATE_FORMATTER);
    }

    /**
     * A pending meter makes isContinueEnabled also require the supplier agreement.
     */
    public final boolean isPendingStop() {
        Account2 selectedAccount = getSelectedAccount();
        Meter2 meter = selectedAccount == null ? null : selectedAccount.getMeter();
        return meter != null && meter.isPending();
    }

    public final String getStopReviewText() {
        String text;
        // Shows the entered address only when it is both chosen and complete; otherwise the
        // "unchanged" string resource is shown.
        if (activityViewModel.isBillingAddressSelected() && isBillingAddressComplete()) {
            StringBuilder builder = new StringBuilder();
            builder.append(activityViewModel.getCustomerDetails().getStreet()).append('\n');
            builder.append(activityViewModel.getCustomerDetails().getCity()).append(' ');
            Address2.UsState state = activityViewModel.getCustomerDetails().getState();
            // The state is shown by its enum constant name, not its display name.
            text = builder.append(state == null ? null : state.name()).append(", ").append(activityViewModel.getCustomerDetails().getZipCode()).toString();
        } else {
            text = this.resourceProvider.getString(com.ifactorconsulting.acelectric.R.string.moving_stop_review_unchanged);
        }
        return text;
    }

    public final LocalDate getSelectedStopDate() {
        return (LocalDate) this.selectedStopDate$delegate.getValue(this, properties[1]);
    }

    public final boolean isFinalBillPending() {
        Account2 selectedAccount = getSelectedAccount();
        Meter2 meter = selectedAccount == null ? null : selectedAccount.getMeter();
        return meter != null && meter.isFinalBill();
    }

    public final boolean isElectric() {
        Account2 selectedAccount = getSelectedAccount();
        String zip = selectedAccount == null ? null : selectedAccount.getZip();
        // The comparison ignores case, so "ELEC" or "Elec" also count; a missing account or value
        // gives false.
        return zip == null ? false : StringsKt.equals(zip, "elec", true);
    }

    public final boolean isGas() {
        Account2 selectedAccount = getSelectedAccount();
        String zip = selectedAccount == null ? null : selectedAccount.getZip();
        // Same case-insensitive check as isElectric, against "gas".
        return zip == null ? false : StringsKt.equals(zip, "gas", true);
    }

    public final boolean isLoading() {
        return (Boolean) this.isLoading$delegate.getValue(this, properties[0]);
    }

    /**
     * Street, city and zip must be non-empty, and state non-null. Street, city and
     * zip are read without null checks, so they must never be null.
     */
    public final boolean isBillingAddressComplete() {
        // The street result is held and returned last, so the method returns true only when all
        // four checks pass.
        boolean complete = activityViewModel.getCustomerDetails().getStreet().length() > 0;
        if(activityViewModel.getCustomerDetails().getCity().length() <= 0) {
            return false;
        }
        if(activityViewModel.getCustomerDetails().getState() == null) {
            return false;
        }
        if (activityViewModel.getCustomerDetails().getZipCode().length() <= 0) {
            return false;
        }
        return complete;
    }

    /**
     * Needs a stop date; a complete address when the billing address is chosen; and supplier
     * agreement when a stop is pending. For example, with a date, no billing address, a pending
     * stop and no agreement it returns false, and it returns true once agreement is set.
     */
    public final boolean isContinueEnabled() {
        boolean enabled = getSelectedStopDate() != null;
        if (activityViewModel.isBillingAddressSelected()) {
            enabled = enabled && isBillingAddressComplete();
        }
        return enabled && (!isPendingStop() || getAgreeSupplier());
    }
}
