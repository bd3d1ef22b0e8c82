/*
 * Collects the answers given across the move-service flow (dates, addresses, identity data,
 * ownership, meters, eligibility and step flags) and turns them into one
 * MoveServiceDetailsRequestEntity in submitMoveRequest. That method reads account data through
 * getMeter, getAccountNumber and findSelectedItem, so seamless and its fields should be set before
 * it runs. The service reply is stored as the confirmation before the caller's callback runs.
 * Smaller helpers decide whether a step may continue, format an address for display, and choose
 * between the mailing and start address for billing.
 */
package app.moving;

import androidx.lifecycle.ViewModel;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.AptNoData;
import com.draratix.mobile.service.entity.ISUMDetailsEntity;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import com.draratix.mobile.service.entity.MeterInfo;
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity;
import com.draratix.mobile.ui.more.moving.move_service.MoveIdVerificationFragment;
import com.ifactorconsulting.acelectric.R;

import app.util.CapitalizeWordsKt;
import app.util.DateFormatters;

import app.model.Account2;
import app.model.Address2;
import app.model.Enrollment;
import app.model.Meter2;
import app.model.MeterSettings;
import app.model.SeamlessMoveEligibility;

import api.Result;
import api.ResponseCallback;
import api.ServiceApi;
import api.UnauthenticatedApi;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the state of the move-service flow across its screens and builds the move request from it.
 * In seamless mode, account data comes from fields set on this model: accountInfo, accountNumber
 * and securityToken. Otherwise it comes from the service's current account.
 */
public final class MoveServiceViewModel extends ViewModel {
   /**
    * Outside seamless mode, getMeter, getAccountNumber and findSelectedItem read the current
    * account from this service; submitMoveRequest also sends the request through it.
    */
   private final ServiceApi accountService = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
   private final UnauthenticatedApi authService = DraratixMobileApplication.Companion.getServiceFactory().getSettingsStore();
   private LocalDate startDate;
   private Address2 stopAddress;
   private String contactPhone;
   private ISUMVerificationEntity verification;
   private MoveServiceConfirmationEntity confirmation;
   /**
    * When true, the stop-date step counts as valid with no date chosen (see isStepValid).
    */
   private boolean stopDateOptional;
   private LocalDate confirmedDate;
   private String idNumber;
   private String idType;
   private Calendar[] calendarDates;
   private boolean mailSame;
   private boolean hasChanges;
   /**
    * Written by MoveServiceAccountRepository after a fetch or update. It becomes true only for a
    * successful reply whose time zone starts with "RES".
    */
   private boolean startOpen;
   private boolean stopOpen;
   private boolean billingSame;
   private boolean idVerified;
   /**
    * Changing this after screens have read account data switches the source for every later
    * getMeter, getAccountNumber and findSelectedItem call.
    */
   private boolean seamless;
   private String accountNumber;
   private String ssnNumber;
   private String phoneNumber;
   private Meter2 accountInfo;
   /**
    * When true, the stop-date step is valid whatever stopDate holds.
    */
   private boolean hasAccount;
   /**
    * In seamless mode, this value is compared with each enrollment id to pick the selected
    * enrollment.
    */
   private String securityToken;
   private LocalDate stopDate;
   private String lastName;
   private String ownership;
   private Address2 startAddress;
   private String serviceType;
   private Address2 mailingAddress;
   /**
    * Passed unchanged into the start service address of the request.
    */
   private List<MeterInfo> meters;
   private String ssn;
   private String driverLicense;
   private List<AptNoData> aptNumbers;
   private SeamlessMoveEligibility validation;

   /**
    * These non-null defaults let address, list and text getters be read before any screen has
    * written them. The default validation feeds the seamless wrapper in submitMoveRequest until
    * setValidation replaces it.
    */
   public MoveServiceViewModel() {
      this.lastName = "";
      this.ownership = "BUYING OR OWNS";
      this.startAddress = new Address2();
      this.serviceType = "";
      this.mailingAddress = new Address2();
      // Kotlin's emptyList is read-only, so adding to it throws UnsupportedOperationException.
      // Callers must supply a new list through setMeters instead of adding to this one.
      this.meters = CollectionsKt.emptyList();
      this.ssn = "";
      this.driverLicense = "";
      this.aptNumbers = CollectionsKt.emptyList();
      this.validation = new SeamlessMoveEligibility(false, "", "", false, false, false, "residential");
   }

   /**
    * Stores whatever value the response carries, whether the call succeeded or not, so
    * getConfirmation reflects the latest reply. A null callback only skips the notification.
    */
   private static final void handleConfirmation(MoveServiceViewModel viewModel, ResponseCallback callback, Result response) {
      viewModel.setConfirmation((MoveServiceConfirmationEntity)response.getValue());
      if (callback != null) {
         callback.onResponse(response);
      }

   }

   public final SeamlessMoveEligibility getValidation() {
      return this.validation;
   }

   public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   public final String getSsn() {
      return this.ssn;
   }

   public final void setSsnNumber(String ssnNumber) {
      this.ssnNumber = ssnNumber;
   }

   public final Address2 getStartAddress() {
      return this.startAddress;
   }

   public final void setStopDateOptional(boolean stopDateOptional) {
      this.stopDateOptional = stopDateOptional;
   }

   public final String getContactPhone() {
      return this.contactPhone;
   }

   public final void setOwnership(String ownership) {
      this.ownership = ownership;
   }

   public final String getServiceType() {
      return this.serviceType;
   }

   public final void setVerification(ISUMVerificationEntity verification) {
      this.verification = verification;
   }

   public final LocalDate getStartDate() {
      return this.startDate;
   }

   public final void setCalendarDates(Calendar[] calendarDates) {
      this.calendarDates = calendarDates;
   }

   public final Address2 getStopAddress() {
      return this.stopAddress;
   }

   /**
    * Builds the whole move request from the collected state and submits it. Preconditions:
    * verification is set, startDate is set, and idType equals the display name
    * of some IdType.
    */
   public final void submitMoveRequest(ResponseCallback<MoveServiceConfirmationEntity> callback) {
      ISUMVerificationEntity verification = this.verification;
      // With no verification the method returns without calling the callback, so the caller gets
      // no response at all.
      if (verification == null) {
         return;
      }

      ServiceApi service = this.getAccountService();
      // The account number, with null turned into "", is used as the request key. It is also used as
      // the details, stop and start account number.
      String seamlessPhone = this.getAccountNumber();
      if (seamlessPhone == null) {
         seamlessPhone = "";
      }

      // customerId falls back to "" when there is no meter, no rate info or no customer number. It
      // is the second key of the submit call and also goes into the start service address.
      Meter2 meter = this.getMeter();
      String customerId;
      if (meter == null) {
         customerId = null;
      } else {
         customerId = meter.getRateInfo() == null ? null : meter.getRateInfo().getCustomerNumber();
      }

      if (customerId == null) {
         customerId = "";
      }

      String detailsPhone = this.getAccountNumber();
      if (detailsPhone == null) {
         detailsPhone = "";
      }

      // Stop service address is taken from the selected enrollment's premise
      Enrollment streetEnrollment = this.findSelectedItem();
      Enrollment.EnrollmentDetail streetPremise;
      List<String> streetLines;
      String stopStreet;
      // This takes the first note line of the selected enrollment's detail. An empty notes list
      // gives "", and a missing enrollment, detail or notes list gives null, which is passed on as
      // null.
      if (streetEnrollment != null && (streetPremise = streetEnrollment.getDetail()) != null && (streetLines = streetPremise.getNotes()) != null) {
         stopStreet = streetLines.isEmpty() ? "" : streetLines.get(0);
      } else {
         stopStreet = null;
      }

      Enrollment lineEnrollment = this.findSelectedItem();
      Enrollment.EnrollmentDetail linePremise;
      List<String> lineLines;
      String stopLine;
      // This is computed the same way as stopStreet, so both fields carry the same first note
      // line.
      if (lineEnrollment != null && (linePremise = lineEnrollment.getDetail()) != null && (lineLines = linePremise.getNotes()) != null) {
         stopLine = lineLines.isEmpty() ? "" : lineLines.get(0);
      } else {
         stopLine = null;
      }

      Enrollment cityEnrollment = this.findSelectedItem();
      Enrollment.EnrollmentDetail cityPremise;
      Enrollment.EnrollmentDetail.Address2 cityLocality;
      String stopCity;
      // City, zip and state each fall back to "", while street and line may stay null.
      if (cityEnrollment != null && (cityPremise = cityEnrollment.getDetail()) != null && (cityLocality = cityPremise.getAddress()) != null) {
         stopCity = cityLocality.getCity();
      } else {
         stopCity = null;
      }

      if (stopCity == null) {
         stopCity = "";
      }

      Enrollment zipEnrollment = this.findSelectedItem();
      Enrollment.EnrollmentDetail zipPremise;
      Enrollment.EnrollmentDetail.Address2 zipLocality;
      String stopZip;
      if (zipEnrollment != null && (zipPremise = zipEnrollment.getDetail()) != null && (zipLocality = zipPremise.getAddress()) != null) {
         stopZip = zipLocality.getLine1();
      } else {
         stopZip = null;
      }

      if (stopZip == null) {
         stopZip = "";
      }

      Enrollment stateEnrollment = this.findSelectedItem();
      Enrollment.EnrollmentDetail statePremise;
      Enrollment.EnrollmentDetail.Address2 stateLocality;
      String stopState;
      if (stateEnrollment != null && (statePremise = stateEnrollment.getDetail()) != null && (stateLocality = statePremise.getAddress()) != null) {
         stopState = stateLocality.getPostalCode();
      } else {
         stopState = null;
      }

      if (stopState == null) {
         stopState = "";
      }

      String stopPhone = this.getAccountNumber();
      if (stopPhone == null) {
         stopPhone = "";
      }

      // premiseId comes from the verification's stop service address, not from the enrollment; it
      // is null when that address is missing.
      ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress serviceAddress = verification.getStartStopMoveDetails().getStopServiceAddress();
      String premiseId = serviceAddress == null ? null : serviceAddress.getPremiseID();
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress stopServiceAddress = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress(stopStreet, stopLine, stopCity, stopState, "United States of America", stopZip, premiseId, stopPhone);

      // Start fields come from startAddress as edited in the flow. City and state become "" when
      // unset; street, apartment and zip are passed as they are.
      String startLine = this.getStartAddress().getStreet();
      String startApartment = this.getStartAddress().getApartment();
      String startCity = this.getStartAddress().getCity();
      if (startCity == null) {
         startCity = "";
      }

      String startZip = this.getStartAddress().getZipCode();
      Address2.UsState startState = this.getStartAddress().getState();
      String startStateName;
      if (startState == null) {
         startStateName = null;
      } else {
         // The enum constant's name() is sent here, not its display name.
         startStateName = startState.name();
      }

      if (startStateName == null) {
         startStateName = "";
      }

      String startPhone = this.getAccountNumber();
      if (startPhone == null) {
         startPhone = "";
      }

      Meter2 premiseMeter = this.getMeter();
      MeterSettings premiseSettings;
      String premiseNumber;
      if (premiseMeter != null && (premiseSettings = premiseMeter.getRateInfo()) != null) {
         premiseNumber = premiseMeter.getPremiseNumber();
      } else {
         premiseNumber = null;
      }

      String serviceType = this.getServiceType();
      // The address lookup keeps the new premise's id under contactPhone.
      String contactPhone = this.getContactPhone();
      List<MeterInfo> meters = this.getMeters();
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress startServiceAddress = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress(startLine, startCity, startStateName, "United States of America", startZip, startPhone, customerId, contactPhone, startApartment, serviceType, null, meters);

      Meter2 numberMeter = this.getMeter();
      MeterSettings numberSettings;
      String customerNumber;
      if (numberMeter != null && (numberSettings = numberMeter.getRateInfo()) != null) {
         customerNumber = numberSettings.getCustomerNumber();
      } else {
         customerNumber = null;
      }

      // DateTimeFormatter.format throws NullPointerException for a null date. The stop date may be
      // left unset and is then sent as null; the start date must be chosen before submitting.
      DateTimeFormatter formatter = DateFormatters.DATE_FORMATTER;
      String stopDateText = this.getStopDate() == null ? null : formatter.format(this.getStopDate());
      String startDateText = formatter.format(this.getStartDate());

      // First name, last name and email are read from the same rate info as customerId. Each stays
      // null when there is no meter or no rate info.
      Meter2 firstNameMeter = this.getMeter();
      MeterSettings firstNameSettings;
      String firstName;
      if (firstNameMeter != null && (firstNameSettings = firstNameMeter.getRateInfo()) != null) {
         firstName = firstNameSettings.getFirstName();
      } else {
         firstName = null;
      }

      Meter2 lastNameMeter = this.getMeter();
      MeterSettings lastNameSettings;
      String lastName;
      if (lastNameMeter != null && (lastNameSettings = lastNameMeter.getRateInfo()) != null) {
         lastName = lastNameSettings.getLastName();
      } else {
         lastName = null;
      }

      Meter2 customerNumberMeter = this.getMeter();
      MeterSettings customerNumberSettings;
      String primaryCustomerNumber;
      if (customerNumberMeter != null && (customerNumberSettings = customerNumberMeter.getRateInfo()) != null) {
         primaryCustomerNumber = customerNumberSettings.getCustomerNumber();
      } else {
         primaryCustomerNumber = null;
      }

      Meter2 emailMeter = this.getMeter();
      MeterSettings emailSettings;
      String emailAddress;
      if (emailMeter != null && (emailSettings = emailMeter.getRateInfo()) != null) {
         emailAddress = emailSettings.getEmailAddress();
      } else {
         emailAddress = null;
      }

      // This repeats the first-note-line lookup used for stopStreet, so customerStreet equals
      // stopStreet.
      Enrollment customerEnrollment = this.findSelectedItem();
      Enrollment.EnrollmentDetail customerPremise;
      List<String> customerLines;
      String customerStreet;
      if (customerEnrollment != null && (customerPremise = customerEnrollment.getDetail()) != null && (customerLines = customerPremise.getNotes()) != null) {
         customerStreet = customerLines.isEmpty() ? "" : customerLines.get(0);
      } else {
         customerStreet = null;
      }

      // Billing city, street and zip come from the verification's primary customer information.
      // Each is null when that information or its billing address is missing.
      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation cityInformation = verification.getStartStopMoveDetails().getPrimaryCustInformation();
      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress cityBilling;
      String billingCity;
      if (cityInformation != null && (cityBilling = cityInformation.getBillingAddress()) != null) {
         billingCity = cityBilling.getCity();
      } else {
         billingCity = null;
      }

      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation lineInformation = verification.getStartStopMoveDetails().getPrimaryCustInformation();
      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress lineBilling;
      String billingLine;
      if (lineInformation != null && (lineBilling = lineInformation.getBillingAddress()) != null) {
         billingLine = lineBilling.getStreetName();
      } else {
         billingLine = null;
      }

      // Match the billing state code against the known states
      Address2.UsState billingState = null;
      // The loop stops at the first state whose getStateName equals the billing state. With no
      // match, or with no billing address, billingStateName ends up as "".
      for (Address2.UsState state : Address2.UsState.values()) {
         String stateName = state.getStateName();
         ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation stateInformation = verification.getStartStopMoveDetails().getPrimaryCustInformation();
         ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress stateBilling;
         String billingStateCode;
         if (stateInformation != null && (stateBilling = stateInformation.getBillingAddress()) != null) {
            billingStateCode = stateBilling.getState();
         } else {
            billingStateCode = null;
         }

         if (Intrinsics.areEqual(stateName, billingStateCode)) {
            billingState = state;
            break;
         }
      }

      String billingStateName;
      if (billingState == null) {
         billingStateName = null;
      } else {
         billingStateName = billingState.name();
      }

      if (billingStateName == null) {
         billingStateName = "";
      }

      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation zipInformation = verification.getStartStopMoveDetails().getPrimaryCustInformation();
      ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress zipBilling;
      String billingZip;
      if (zipInformation != null && (zipBilling = zipInformation.getBillingAddress()) != null) {
         billingZip = zipBilling.getZipCode();
      } else {
         billingZip = null;
      }

      // When the mailing address has both a street and a zip, buildBillingAddress returns the
      // mailing address; otherwise it returns the start address. The same flag is sent alongside
      // it.
      boolean mailingComplete = this.isMailingComplete();
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress billingAddress = this.buildBillingAddress();
      // The phone is read from the rate info of the meter fetched for the email. It is null when
      // that meter or its rate info is missing.
      String customerPhone = emailMeter != null && emailMeter.getRateInfo() != null ? emailMeter.getRateInfo().getPhoneNumber() : null;
      // The literal "CELL" and the null arguments fill fixed slots of the customer information;
      // they are not taken from any state.
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation customerInformation = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation(firstName, lastName, emailAddress, customerPhone, customerStreet, billingCity, billingLine, billingStateName, billingZip, null, "CELL", null, null, billingAddress, mailingComplete, null);

      String ssn = this.getSsn();
      String driverLicense = this.getDriverLicense();
      MoveIdVerificationFragment.EmploymentStatus[] idTypes = MoveIdVerificationFragment.EmploymentStatus.values();
      List<MoveIdVerificationFragment.EmploymentStatus> matchingTypes = new ArrayList<>();
      // This keeps each EmploymentStatus whose description equals idType, in enum order; only the
      // first one is used.
      for (MoveIdVerificationFragment.EmploymentStatus type : idTypes) {
         if (Intrinsics.areEqual(type.getDescription(), this.getIdType())) {
            matchingTypes.add(type);
         }
      }

      // get(0) throws IndexOutOfBoundsException when no description equals idType, so the ID
      // screen must set idType before submitting.
      String idTypeCode = String.valueOf(matchingTypes.get(0).getCode());
      String idNumber = this.getIdNumber();
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification identification = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification(idNumber, ssn, idTypeCode, driverLicense, "");

      boolean idVerified = this.isIdVerified();
      // The validation values are copied into the seamless wrapper. They are the constructor
      // defaults unless setValidation was called.
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper wrapper = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper(new MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData(this.getValidation().getServiceOrderID(), this.getValidation().getPackageID(), this.getValidation().getRcdCapable(), this.getValidation().getServiceOff(), this.getValidation().getAppointmentRequired()), this.getValidation().getNoun());
      boolean eligible = verification.isRemoteCapable();
      List<ISUMDetailsEntity.ServiceLists> serviceLists = verification.getServiceLists();
      // Builds one service point id per service list, in list order; the full lists are sent as
      // well in the last argument.
      ArrayList serviceIds = new ArrayList<>(serviceLists.size());
      for (ISUMDetailsEntity.ServiceLists item : serviceLists) {
         serviceIds.add(item.getServicePointID());
      }

      List<ISUMDetailsEntity.ServiceLists> allServiceLists = verification.getServiceLists();
      // ownership fills three separate slots of the details, and detailsPhone is the account
      // number.
      MoveServiceDetailsRequestEntity.StartStopMoveDetails details = new MoveServiceDetailsRequestEntity.StartStopMoveDetails(detailsPhone, emailAddress, stopServiceAddress, startServiceAddress, stopDateText, startDateText, this.getOwnership(), this.getOwnership(), this.getOwnership(), idVerified, wrapper, customerInformation, identification, eligible, false, serviceIds, allServiceLists);
      // seamlessPhone (the account number) and customerId key the call, and handleConfirmation
      // handles the reply.
      service.submitMoveService(seamlessPhone, customerId, new MoveServiceDetailsRequestEntity(details), (r) -> {
         handleConfirmation(this, callback, r);
      });
   }

   public final LocalDate getStopDate() {
      return this.stopDate;
   }

   public final Meter2 getAccountInfo() {
      return this.accountInfo;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final String getSsnNumber() {
      return this.ssnNumber;
   }

   public final boolean isStopDateOptional() {
      return this.stopDateOptional;
   }

   public final String getOwnership() {
      return this.ownership;
   }

   public final ISUMVerificationEntity getVerification() {
      return this.verification;
   }

   public final Calendar[] getCalendarDates() {
      return this.calendarDates;
   }

   /**
    * Only two step ids are checked; any other id, or null, is reported as invalid. The stop-date
    * step passes with an existing account, a chosen stop date, or an optional date. The mailing
    * step passes when any one field has a value, for example a city alone.
    */
   public final boolean isStepValid(Integer step) {
      if (step != null && step == R.id.moveStopDateFragment) {
         return this.hasAccount || this.stopDate != null || this.stopDateOptional;
      }

      if (step != null && step == R.id.mailAddressFragment) {
         return this.mailingAddress.getStreet().length() > 0 || this.mailingAddress.getCity() != null || this.mailingAddress.getState() != null || this.mailingAddress.getZipCode().length() > 0;
      }

      return false;
   }

   public final boolean getHasChanges() {
      return this.hasChanges;
   }

   /**
    * Both the zip and the street must be non-empty; city and state are not checked. The result
    * decides which address buildBillingAddress uses and is also sent in the request.
    */
   public final boolean isMailingComplete() {
      return this.mailingAddress.getZipCode().length() > 0 && this.mailingAddress.getStreet().length() > 0;
   }

   public final boolean isStartOpen() {
      return this.startOpen;
   }

   public final boolean isStopOpen() {
      return this.stopOpen;
   }

   public final boolean isBillingSame() {
      return this.billingSame;
   }

   public final boolean isIdVerified() {
      return this.idVerified;
   }

   public final boolean isSeamless() {
      return this.seamless;
   }

   public final void setLastName(String lastName) {
      this.lastName = lastName;
   }

   public final void setAptNumbers(List<AptNoData> aptNumbers) {
      this.aptNumbers = aptNumbers;
   }

   public final void setHasChanges(boolean hasChanges) {
      this.hasChanges = hasChanges;
   }

   public final void clearError(String value) {
   }

   public final void setConfirmation(MoveServiceConfirmationEntity confirmation) {
      this.confirmation = confirmation;
   }

   public final void setConfirmedDate(LocalDate confirmedDate) {
      this.confirmedDate = confirmedDate;
   }

   public final void setHasAccount(boolean hasAccount) {
      this.hasAccount = hasAccount;
   }

   public final void setDriverLicense(String driverLicense) {
      this.driverLicense = driverLicense;
   }

   public final void resetFlag(boolean value) {
   }

   public final void setMailSame(boolean mailSame) {
      this.mailSame = mailSame;
   }

   public final void setIdType(String idType) {
      this.idType = idType;
   }

   /**
    * Street and city are capitalized; the apartment keeps its letters ("4B"). The apartment is appended after ", " only when it
    * is non-empty. The state is given as its enum constant name.
    */
   public final String formatAddress(Address2 address) {
      String firstLine = CapitalizeWordsKt.capitalizeWords(address.getStreet()) + (address.getApartment().length() > 0 ? ", " + address.getApartment() : "");
      String city = address.getCity();
      String cityText = city == null ? null : CapitalizeWordsKt.capitalizeWords(city);
      Address2.UsState state = address.getState();
      return this.buildAddressLine(firstLine, cityText, state != null ? state.name() : null, address.getZipCode());
   }

   public final void setIdNumber(String idNumber) {
      this.idNumber = idNumber;
   }

   /**
    * Joins the parts as firstLine, newline, city, space, state, comma and space, then zip,
    * replacing each null with "". Example: ("1 Elm St", "Ames", "IA", "50010") gives "1 Elm
    * St\nAmes IA, 50010", and all nulls give "\n , ".
    */
   public final String buildAddressLine(String firstLine, String city, String state, String zip) {
      StringBuilder builder = new StringBuilder();
      if (firstLine == null) {
         firstLine = "";
      }

      builder.append(firstLine);
      builder.append('\n');
      if (city == null) {
         city = "";
      }

      builder.append(city);
      builder.append(' ');
      if (state == null) {
         state = "";
      }

      builder.append(state);
      builder.append(", ");
      if (zip == null) {
         zip = "";
      }

      builder.append(zip);
      return builder.toString();
   }

   public final void setMeters(List<MeterInfo> meters) {
      this.meters = meters;
   }

   /**
    * In seamless mode accountInfo is returned even when it is null, with no fallback to the
    * current account.
    */
   public final Meter2 getMeter() {
      Meter2 meter;
      if (this.seamless) {
         meter = this.accountInfo;
      } else {
         Account2 account = this.accountService.getCurrentAccount();
         meter = account == null ? null : account.getMeter();
      }

      return meter;
   }

   public final void setSecurityToken(String securityToken) {
      this.securityToken = securityToken;
   }

   /**
    * Seamless mode uses the account number it was started with. Otherwise it uses the current account's number, which is
    * null when there is no current account.
    */
   public final String getAccountNumber() {
      String phone;
      if (this.seamless) {
         phone = this.accountNumber;
      } else {
         Account2 account = this.accountService.getCurrentAccount();
         phone = account == null ? null : account.getNumber();
      }

      return phone;
   }

   public final void setStartOpen(boolean startOpen) {
      this.startOpen = startOpen;
   }

   public final ServiceApi getAccountService() {
      return this.accountService;
   }

   public final void setStopOpen(boolean stopOpen) {
      this.stopOpen = stopOpen;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final void setBillingSame(boolean billingSame) {
      this.billingSame = billingSame;
   }

   public final List<AptNoData> getAptNumbers() {
      return this.aptNumbers;
   }

   public final void setValidation(SeamlessMoveEligibility validation) {
      this.validation = validation;
   }

   /**
    * The mailing branch sends an empty apartment and the state's getStateName. The start branch
    * sends the apartment and the state's constant name(). A null state is sent as null in either
    * case.
    */
   public final MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress buildBillingAddress() {
      boolean mailingComplete = this.isMailingComplete();
      String stateName = null;
      MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress address;
      if (mailingComplete) {
         Address2.UsState state = this.mailingAddress.getState();
         address = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress(this.mailingAddress.getStreet(), "", this.mailingAddress.getCity(), state != null ? state.getStateName() : stateName, this.mailingAddress.getZipCode());
      } else {
         Address2.UsState state = this.startAddress.getState();
         address = new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress(this.startAddress.getStreet(), this.startAddress.getApartment(), this.startAddress.getCity(), state != null ? state.name() : stateName, this.startAddress.getZipCode());
      }

      return address;
   }

   public final void setIdVerified(boolean idVerified) {
      this.idVerified = idVerified;
   }

   public final MoveServiceConfirmationEntity getConfirmation() {
      return this.confirmation;
   }

   public final void setSsn(String ssn) {
      this.ssn = ssn;
   }

   /**
    * In seamless mode this returns the first reading whose id equals securityToken, or null if
    * none matches. Otherwise it returns the reading at the current account's selected index (index
    * 0 when there is no account), and getOrNull returns null when that index is out of range.
    * submitMoveRequest calls it once for each field it needs.
    */
   public final Enrollment findSelectedItem() {
      Enrollment selected = null;
      if (this.seamless) {
         Meter2 info = this.accountInfo;
         if (info != null) {
            List<Enrollment> readings = info.getReadings();
            if (readings != null) {
               for (Enrollment item : readings) {
                  if (Intrinsics.areEqual(item.getId(), this.getSecurityToken())) {
                     selected = item;
                     break;
                  }
               }
            }
         }
      } else {
         Meter2 meter = this.getMeter();
         if (meter != null) {
            List<Enrollment> readings = meter.getReadings();
            if (readings != null) {
               Account2 account = this.accountService.getCurrentAccount();
               selected = CollectionsKt.getOrNull(readings, account == null ? 0 : account.getSelectedIndex());
            }
         }
      }

      return selected;
   }

   public final void setStartAddress(Address2 startAddress) {
      this.startAddress = startAddress;
   }

   public final LocalDate getConfirmedDate() {
      return this.confirmedDate;
   }

   public final void setContactPhoneValue(String contactPhone) {
      this.contactPhone = contactPhone;
   }

   public final String getDriverLicense() {
      return this.driverLicense;
   }

   public final void setServiceType(String serviceType) {
      this.serviceType = serviceType;
   }

   public final boolean isMailSame() {
      return this.mailSame;
   }

   public final void setStartDate(LocalDate startDate) {
      this.startDate = startDate;
   }

   public final String getIdType() {
      return this.idType;
   }

   public final void setStopAddress(Address2 stopAddress) {
      this.stopAddress = stopAddress;
   }

   public final Address2 getMailingAddress() {
      return this.mailingAddress;
   }

   public final void setStopDate(LocalDate stopDate) {
      this.stopDate = stopDate;
   }

   public final String getIdNumber() {
      return this.idNumber;
   }

   public final void setSeamless(boolean seamless) {
      this.seamless = seamless;
   }

   public final List<MeterInfo> getMeters() {
      return this.meters;
   }

   /**
    * Read only in seamless mode, through getAccountNumber.
    */
   public final void setAccountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
   }

   public final String getSecurityToken() {
      return this.securityToken;
   }

   /**
    * In seamless mode this is the source of the meter, its readings and its rate info, used by
    * getMeter and findSelectedItem.
    */
   public final void setAccountInfo(Meter2 accountInfo) {
      this.accountInfo = accountInfo;
   }
}
