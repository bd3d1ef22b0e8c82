/*
 * Drives the address lookup step of a move. The user's zip, street and apartment are held here,
 * and three ServiceApi calls (zip check, apartment list, address lookup) answer through static
 * callbacks that update bound properties and write the found address into the shared
 * MoveServiceViewModel. Street input unlocks when the zip is valid, apartment input when the
 * apartment list has entries, and canLookUp needs all three fields filled. reset clears both this
 * model and the shared start address, meters and service type.
 */
package app.moving;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import app.model.Address2;

import api.Result;
import api.ServiceApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.AddressLookUpEntity;
import com.draratix.mobile.service.entity.AptNoData;
import com.draratix.mobile.service.entity.MeterInfo;
import com.draratix.mobile.service.entity.ZipEntity;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class AddressLookupViewModel extends BaseViewModel {
  /**
   * Property handles passed to the delegates, by index: 0 validZip, 1 compressedAddress, 2
   * aptNoAptNoData, 3 apiError; each getter and setter must use its own index.
   */
  final static KProperty[] properties = new KProperty[] {
    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressLookupViewModel.class), "validZip",
        "getValidZip()Z")),

    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressLookupViewModel.class), "compressedAddress",
        "getCompressedAddress()Ljava/lang/String;")),

    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressLookupViewModel.class), "aptNoAptNoData",
        "getAptNoAptNoData()Ljava/util/List;")),

    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressLookupViewModel.class), "apiError",
        "getApiError()Z"))
  };

  /**
   * Shared model that receives the looked-up address, meters, service type and premise id.
   */
  private final MoveServiceViewModel activityViewModel;
  private String apartmentNumber;
  private final kotlin.properties.ReadWriteProperty aptNoData;
  private final kotlin.properties.ReadWriteProperty apiError;
  /**
   * Plain field, not a bound property, so setting it notifies no observer.
   */
  private Boolean loading;
  private Boolean seamlessEligible;
  private final ServiceApi repository;
  private String streetAddress;
  private String zipCode;
  private final kotlin.properties.ReadWriteProperty validZipState;
  
  // Joins the meter types not yet listed, separated by '/'.
  private void appendMeterUnits(List<MeterInfo> meters) {
    if (meters != null) {
      // The service type is rebuilt from scratch on every call; a null list leaves it untouched,
      // and an empty list leaves it empty.
      this.activityViewModel.setServiceType("");
      int lastIndex = meters.size() - 1;
      if (lastIndex >= 0) {
        int index = 0;
        while (true) {
          MoveServiceViewModel service;
          int next = index + 1;
          String current = this.activityViewModel.getServiceType();
          // The check is a case-sensitive substring test, so meter types E, G, E give "E", then
          // "E/G", and the second E is skipped.
          if (current == null || !StringsKt.contains(current, meters.get(index).getMeterType(), false)) {
            CharSequence charSequence = this.activityViewModel.getServiceType();
            String str;
            // Only the first type goes in without a '/' separator.
            if (charSequence == null || charSequence.length() == 0) {
              service = this.activityViewModel;
              str = kotlin.jvm.internal.Intrinsics.stringPlus(service.getServiceType(), meters.get(index).getMeterType());
            } else {
              service = this.activityViewModel;
              str = service.getServiceType() + "/" + meters.get(index).getMeterType();
            } 
            service.setServiceType(str);
          } 
          if (next > lastIndex)
            return; 
          index = next;
        } 
      }
    } 
  }
  
  private static final void onApartmentsLoaded(AddressLookupViewModel this$0, Result response) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
    // A failed call or a null value changes nothing, and unlike the other callbacks this one sets
    // no error flag.
    if (response.getValue() != null && response.isSuccess()) {
      Object value = response.getValue();
      kotlin.jvm.internal.Intrinsics.checkNotNull(value);
      this$0.setAptNoData((List)value);
      // Observers of id 87, the id aptNoData was bound with, are notified after the list is
      // stored.
      this$0.notifyPropertyChanged(87);
    } 
  }
  
  private static final void onAddressLookedUp(AddressLookupViewModel this$0, Result response) {
    int changedProperty;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
    // loading is cleared before the result is checked, so it ends false on both success and
    // failure.
    this$0.setLoading(Boolean.valueOf(false));
    if (response.isSuccess()) {
      List<AddressLookUpEntity> list = (List<AddressLookUpEntity>)response.getValue();
      if (list != null) {
        // Only the first entry is read; an empty list (no address matches) gives null and changes nothing.
        AddressLookUpEntity addressLookUpEntity = kotlin.collections.CollectionsKt.firstOrNull(list);
        if (addressLookUpEntity != null) {
          this$0.activityViewModel.setMeters(addressLookUpEntity.getMeterInfo());
          this$0.activityViewModel.clearError(addressLookUpEntity.getCompressedAddress());
          this$0.activityViewModel.getStartAddress().setStreet(addressLookUpEntity.getAddress());
          this$0.activityViewModel.getStartAddress().setCity(addressLookUpEntity.getCity());
          // Enum valueOf needs the state text to match a UsState constant name exactly; any other
          // value throws IllegalArgumentException before the remaining fields are copied.
          this$0.activityViewModel.getStartAddress().setState(Address2.UsState.valueOf(addressLookUpEntity.getState()));
          this$0.activityViewModel.getStartAddress().setZipCode(addressLookUpEntity.getZipCode());
          // The apartment comes from this model's field, not from the response.
          this$0.activityViewModel.getStartAddress().setApartment(this$0.getApartmentNumber());
          this$0.activityViewModel.setContactPhoneValue(addressLookUpEntity.getPremiseId());
          // With no meters, seamlessEligible and the service type keep their earlier values.
          // Otherwise the first meter's residential flag sets seamlessEligible, and the meter list
          // just handed to the shared model is turned into the service type.
          if (addressLookUpEntity.getMeterInfo().isEmpty() ^ true) {
            MeterInfo meterInfo = kotlin.collections.CollectionsKt.firstOrNull(addressLookUpEntity.getMeterInfo());
            // A list whose first entry is null gives FALSE.
            this$0.setSeamlessEligible(meterInfo != null ? Boolean.valueOf(meterInfo.getResidential()) : Boolean.FALSE);
            this$0.appendMeterUnits(this$0.activityViewModel.getMeters());
          } 
        } 
      } 
      // Success notifies id 717 even when the list was empty; failure sets apiError and notifies
      // its id 78.
      changedProperty = 717;
    } else {
      this$0.setApiError(true);
      changedProperty = 78;
    } 
    this$0.notifyPropertyChanged(changedProperty);
  }
  
  private static final void onZipValidated(AddressLookupViewModel this$0, Result response) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
    // As in onAddressLookedUp, loading goes false first, whatever the outcome.
    this$0.setLoading(Boolean.valueOf(false));
    if (response.isSuccess()) {
      Boolean bool;
      ZipEntity zipEntity = (ZipEntity)response.getValue();
      if (zipEntity == null) {
        bool = null;
      } else {
        bool = zipEntity.getIsValidZipCode();
      } 
      // A null value or a null isValidZipCode makes this throw NullPointerException before
      // validZip is set.
      kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
      this$0.setValidZip(bool);
      this$0.notifyPropertyChanged(1020);
      // The zip stored is this model's zipCode field when the reply is handled, not the text that
      // was passed to validateZip.
      this$0.activityViewModel.getStartAddress().setZipCode(this$0.getZipCode());
    } else {
      this$0.setApiError(true);
      this$0.notifyPropertyChanged(78);
    } 
  }
  
  public AddressLookupViewModel(MoveServiceViewModel activityViewModal) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityViewModal, "activityViewModal");
    this.activityViewModel = activityViewModal;
    this.repository = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    this.zipCode = "";
    this.streetAddress = "";
    this.apartmentNumber = "";
    // The same false Boolean seeds both validZip and apiError.
    Boolean comp = Boolean.valueOf(false);
    this.validZipState = RefreshBinding.bindRefreshArrayDefault(this, comp, new int[] { 1020 }, null, 4, null);
    this.seamlessEligible = Boolean.valueOf(true);
    // The compressed address property is bound, but its delegate is not kept.
    RefreshBinding.bindRefreshArrayDefault(this, "", new int[] { 168 }, null, 4, null);
    ArrayList<Object> initialAptNoData = new ArrayList();
    // Starting with an empty list keeps apartment input disabled until onApartmentsLoaded stores
    // entries.
    this.aptNoData = RefreshBinding.bindRefreshArrayDefault(this, initialAptNoData, new int[] { 87 }, null, 4, null);
    this.apiError = RefreshBinding.bindRefreshArrayDefault(this, comp, new int[] { 78 }, null, 4, null);
  }
  
  public final boolean getValidZip() {
    return (Boolean) this.validZipState.getValue(this, properties[0]);
  }
  
  public final void setValidZip(boolean validZip) {
    this.validZipState.setValue(this, properties[0], Boolean.valueOf(validZip));
  }
  
  public final List<AptNoData> getAptNoAptNoData() {
    kotlin.properties.ReadWriteProperty observableProperty = this.aptNoData;
    KProperty kProperty = properties[2];
    return (List<AptNoData>)observableProperty.getValue(this, kProperty);
  }
  
  /**
   * Expects a non-null list; the parameter check throws on null before the delegate is touched.
   */
  public final void setAptNoData(List<AptNoData> aptNoData) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aptNoData, "<set-?>");
    this.aptNoData.setValue(this, properties[2], aptNoData);
  }
  
  public final boolean isApiError() {
    return ((Boolean)this.apiError.getValue(this, properties[3])).booleanValue();
  }
  
  public final void setApiError(boolean apiError) {
    this.apiError.setValue(this, properties[3], Boolean.valueOf(apiError));
  }
  
  public final Boolean getLoading() {
    return this.loading;
  }
  
  public final void setLoading(Boolean loading) {
    this.loading = loading;
  }
  
  public final Boolean getSeamlessEligible() {
    return this.seamlessEligible;
  }
  
  public final void setSeamlessEligible(Boolean seamlessEligible) {
    this.seamlessEligible = seamlessEligible;
  }
  
  public final String getZipCode() {
    return this.zipCode;
  }
  
  public final void setZipCode(String zipCode) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zipCode, "<set-?>");
    this.zipCode = zipCode;
  }
  
  public final String getStreetAddress() {
    return this.streetAddress;
  }
  
  public final void setStreetAddress(String streetAddress) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streetAddress, "<set-?>");
    this.streetAddress = streetAddress;
  }
  
  public final String getApartmentNumber() {
    return this.apartmentNumber;
  }
  
  public final void setApartmentNumber(String apartmentNumber) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apartmentNumber, "<set-?>");
    this.apartmentNumber = apartmentNumber;
  }
  
  /**
   * The street can be chosen once the zip is valid.
   */
  public final boolean isStreetInputDisabled() {
    return !getValidZip();
  }

  /**
   * The apartment can be chosen once the street's apartment list has entries.
   */
  public final boolean isAptInputDisabled() {
    return getAptNoAptNoData().isEmpty();
  }

  /**
   * The three text fields start as "" and every setter, update method and reset rejects null or
   * writes "", so a length test is enough.
   */
  public final boolean isApartmentNumberEmpty() {
    return (this.apartmentNumber.length() == 0);
  }
  
  public final boolean isStreetAddressEmpty() {
    return (this.streetAddress.length() == 0);
  }
  
  /**
   * True only when the zip, the street and the apartment are all filled. For example, zip "08201",
   * street "12 Main", apartment "4B" gives true, and an empty zip gives false.
   */
  public final boolean canLookUp() {
    return (this.zipCode.length() > 0) && this.streetAddress.length() > 0 && this.apartmentNumber.length() > 0;
  }
  
  /**
   * Unlike setStreetAddress, each update method also notifies its own binding id (937 street, 1048
   * zip, 86 apartment) so views showing the value refresh.
   */
  public final void updateStreetAddress(String streetAddress) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streetAddress, "streetAddress");
    this.streetAddress = streetAddress;
    notifyPropertyChanged(937);
  }
  
  public final void updateZipCode(String zipCode) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zipCode, "zipCode");
    this.zipCode = zipCode;
    notifyPropertyChanged(1048);
  }
  
  public final void updateApartmentNumber(String aptNumber) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aptNumber, "apartmentNumber");
    this.apartmentNumber = aptNumber;
    notifyPropertyChanged(86);
  }
  
  /**
   * Marks loading; onZipValidated clears it and stores the result.
   */
  public final void validateZip(String zipCode) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zipCode, "zipCode");
    this.loading = Boolean.valueOf(true);
    ServiceApi serviceApi = this.repository;
    AddressLookupViewModel self = this;
    serviceApi.lookupZip(zipCode, result -> onZipValidated(self, result));
  }
  
  /**
   * No loading flag is set here; the reply goes to onApartmentsLoaded.
   */
  public final void lookupApartments(Map<String, ? extends Object> account) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account, "account");
    ServiceApi serviceApi = this.repository;
    AddressLookupViewModel self = this;
    serviceApi.lookupApartments(account, result -> onApartmentsLoaded(self, result));
  }
  
  /**
   * canLookUp is not checked here; the map is passed to the service as given.
   */
  public final void lookupAddress(Map<String, ? extends Object> reqData) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reqData, "reqData");
    // Marks loading; onAddressLookedUp clears it.
    this.loading = Boolean.valueOf(true);
    ServiceApi serviceApi = this.repository;
    AddressLookupViewModel self = this;
    serviceApi.lookupAddress(reqData, result -> onAddressLookedUp(self, result));
  }
  
  /**
   * Clears the shared model's meters, error, start address, contact phone value and service type,
   * then this model's fields. aptNoData, apiError and loading keep their values, and notifyChange
   * refreshes every binding at once.
   */
  public final void reset() {
    this.activityViewModel.setMeters(kotlin.collections.CollectionsKt.emptyList());
    this.activityViewModel.clearError(null);
    this.activityViewModel.setStartAddress(new Address2());
    this.activityViewModel.setContactPhoneValue(null);
    this.activityViewModel.setServiceType("");
    this.zipCode = "";
    this.streetAddress = "";
    this.apartmentNumber = "";
    setValidZip(false);
    this.seamlessEligible = Boolean.valueOf(true);
    notifyChange();
  }

}
