/*
 * Holds the street, city, state and zip entered for a moving stop as bound properties, each of
 * which notifies its own binding id when assigned, along with a zip error flag and its message.
 * The shared StopMoveState supplies the initial state and zip from its customer details. It gets
 * the full address back when saveAddress runs. validateZip derives the error flag from the zip's
 * length and hands it to updateZipError, which loads or clears the message and announces the
 * change. isAddressValid applies the same five-character zip rule together with the other fields.
 */
package app.model.schedule;

import accountpicker.BaseViewModel;
import analytics.RefreshBinding;
import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;
import app.model.Address2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class MovingStopAddressViewModel extends BaseViewModel {
    // Property references handed to the delegates, indexed in field order
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingStopAddressViewModel.class), "street", "getStreet()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingStopAddressViewModel.class), "city", "getCity()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingStopAddressViewModel.class), "state", "getState()Lcom/draratix/mobile/model/Address$USState;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingStopAddressViewModel.class), "zip", "getZip()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MovingStopAddressViewModel.class), "zipErrorText", "getZipErrorText()Ljava/lang/String;"))};
    /**
     * Shared across the stop and move screens; this view model reads seed values from its customer
     * details and writes saved addresses back into them.
     */
    private final StopMoveState activityViewModel;
    private final ReadWriteProperty city;
    private final ReadWriteProperty state;
    private final ReadWriteProperty street;
    private final ReadWriteProperty zip;
    /**
     * A plain field rather than a bound property, so assigning it alone notifies nothing;
     * updateZipError sends a separate property change for it.
     */
    private boolean zipError;
    private final ReadWriteProperty zipErrorText;
    public MovingStopAddressViewModel(StopMoveState activityViewModel) {
        Intrinsics.checkNotNullParameter(activityViewModel, "activityViewModel");
        this.activityViewModel = activityViewModel;
        // Each binding takes this view model, an initial value and the property ids it notifies
        // whenever the value is assigned.
        this.street = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{937}, null, 4, null);
        this.city = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{158}, null, 4, null);
        // Street and city start empty. State and zip are seeded from the shared customer details.
        this.state = RefreshBinding.bindRefreshArrayDefault(this, activityViewModel.getCustomerDetails().getState(), new int[]{927}, null, 4, null);
        // The customer details are read once here. Later changes to them reach these fields only
        // through saveAddress or the setters.
        this.zip = RefreshBinding.bindRefreshArrayDefault(this, activityViewModel.getCustomerDetails().getZipCode(), new int[]{1048}, null, 4, null);
        this.zipErrorText = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{1049}, null, 4, null);
    }
    /**
     * Writes the customer details first so other screens see the new address, then mirrors it into
     * the bound fields, and notifyChange refreshes every binding at once. state1 may be null; the
     * string arguments may not.
     */
    public final void saveAddress(String street1, Address2.UsState state1, String city1, String zip1) {
        Intrinsics.checkNotNullParameter(street1, "street1");
        Intrinsics.checkNotNullParameter(city1, "city1");
        Intrinsics.checkNotNullParameter(zip1, "zip1");
        this.activityViewModel.getCustomerDetails().setStreet(street1);
        this.activityViewModel.getCustomerDetails().setZipCode(zip1);
        this.activityViewModel.getCustomerDetails().setState(state1);
        this.activityViewModel.getCustomerDetails().setCity(city1);
        setStreet(street1);
        setCity(city1);
        setState(state1);
        setZip(zip1);
        notifyChange();
    }
    /**
     * Each getter reads through its delegate with the matching $$delegatedProperties index: 0
     * street, 1 city, 2 state, 3 zip, 4 zipErrorText.
     */
    public final String getCity() {
        return (String) this.city.getValue(this, $$delegatedProperties[1]);
    }
    /**
     * Returns the same flag as isZipError; neither one revalidates the zip.
     */
    public final boolean getHasZipError() {
        return this.zipError;
    }
    public final Address2.UsState getState() {
        return (Address2.UsState) this.state.getValue(this, $$delegatedProperties[2]);
    }
    public final String getStreet() {
        return (String) this.street.getValue(this, $$delegatedProperties[0]);
    }
    public final String getZip() {
        return (String) this.zip.getValue(this, $$delegatedProperties[3]);
    }
    public final String getZipErrorText() {
        return (String) this.zipErrorText.getValue(this, $$delegatedProperties[4]);
    }
    /**
     * Needs a non-empty street and city, a chosen state and a zip of exactly five characters, so
     * "1234" and "123456" both fail. Only the length is checked, so "ABCDE" passes.
     */
    public final boolean isAddressValid() {
        return getStreet().length() > 0 && getCity().length() > 0 && getState() != null && getZip().length() > 0 && getZip().length() == 5;
    }
    public final boolean isZipError() {
        return this.zipError;
    }
    /**
     * The string setters reject null, while setState accepts null, and isAddressValid then treats
     * the address as incomplete.
     */
    public final void setCity(String p0) {
        Intrinsics.checkNotNullParameter(p0, "<set-?>");
        this.city.setValue(this, $$delegatedProperties[1], p0);
    }
    public final void setState(Address2.UsState p0) {
        this.state.setValue(this, $$delegatedProperties[2], p0);
    }
    public final void setStreet(String p0) {
        Intrinsics.checkNotNullParameter(p0, "<set-?>");
        this.street.setValue(this, $$delegatedProperties[0], p0);
    }
    public final void setZip(String p0) {
        Intrinsics.checkNotNullParameter(p0, "<set-?>");
        this.zip.setValue(this, $$delegatedProperties[3], p0);
    }
    public final void setZipErrorText(String p0) {
        Intrinsics.checkNotNullParameter(p0, "<set-?>");
        this.zipErrorText.setValue(this, $$delegatedProperties[4], p0);
    }
    /**
     * Sets the flag and the text together: true loads the localized zip error message from
     * storage, and false clears it to an empty string. The extra notification covers the flag,
     * which has no binding of its own.
     */
    public final void updateZipError(boolean zipError1) {
        this.zipError = zipError1;
        setZipErrorText(zipError1 ? DraratixMobileApplication.Companion.getServiceFactory().getStorage().getString(R.string.moving_stop_address_zip_error) : "");
        notifyPropertyChanged(1050);
    }
    /**
     * Invalid means empty or any length other than five, so "9021" gives true and "90210" gives
     * false. The result is stored here and then passed to updateZipError, which stores it again
     * and updates the message.
     */
    public final void validateZip() {
        int length = getZip().length();
        boolean invalid = false;
        if (length <= 0 || getZip().length() != 5) {
            invalid = true;
        }
        this.zipError = invalid;
        updateZipError(invalid);
    }
}
