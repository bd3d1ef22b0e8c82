/*
 * Keeps the editable fields of a new mailing address in step with the mailing address object on
 * the shared MoveServiceViewModel. The constructor seeds each field from that address and attaches
 * change callbacks that write edits back. saveAddress sets all four fields and writes them onto
 * the address in one pass, then calls notifyChange once. isAddressValid and updateZipValidity
 * judge the current values only by emptiness and length. Every getter and setter reaches its bound
 * value through propertyDelegates by a fixed index, so the order of that array is shared by all
 * accessors.
 */
package app.moving;

import accountpicker.BaseViewModel;
import analytics.RefreshBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.model.Address2;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.Unit;

/**
 * Form for the new mailing address. Each field is a bound property whose change callback writes
 * into MoveServiceViewModel's mailing address.
 */
public final class AddressFormViewModel extends BaseViewModel {

    /**
     * Shared move-flow model, passed in at construction; the constructor reads getMailingAddress()
     * from it for starting values, and every write from this form lands on that same object.
     */
    private final MoveServiceViewModel viewModel;

    private final ObservableProperty streetProperty;

    private final ObservableProperty cityProperty;

    private final ObservableProperty stateProperty;

    private final ObservableProperty zipProperty;

    /**
     * A plain field rather than a delegate; setZipInvalid is the only path that also raises a
     * change notification, and both getIsZipFlagged and isZipInvalid read this field.
     */
    private boolean zipInvalid;
    /**
     * Starts as an empty string and has no change callback, so its value never reaches the mailing
     * address; this class declares no setter for it.
     */
    private final ObservableProperty zipErrorTextProperty;

    /**
     * The index order is fixed: 0 street, 1 city, 2 state, 3 zip, 4 zipErrorText. Each accessor
     * passes the entry at its index to its delegate, so inserting or reordering entries would hand
     * a delegate the wrong property reference.
     */
    static final KProperty[] propertyDelegates = new KProperty[] {
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), "street", "getStreet()Ljava/lang/String;")),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), "city", "getCity()Ljava/lang/String;")),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), "state", "getState()Lcom/draratix/mobile/model/Address$USState;")),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), "zip", "getZip()Ljava/lang/String;")),
        Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddressFormViewModel.class), "zipErrorText", "getZipErrorText()Ljava/lang/String;"))
    };

    /**
     * Sets each local property and writes the value straight onto the mailing address: street
     * gets the street, nickname the city, state the state and apartment the ZIP. One notifyChange
     * follows.
     */
    public final void saveAddress(String tempStreet, String tempCity, Address2.UsState tempState, String tempZip) {
        // Street, city and ZIP must be non-null, but tempState is not checked, so a null state is
        // stored both locally and on the mailing address.
        Intrinsics.checkNotNullParameter(tempStreet, "tempStreet");
        Intrinsics.checkNotNullParameter(tempCity, "tempCity");
        Intrinsics.checkNotNullParameter(tempZip, "tempZip");

        // Update local state properties
        setStreet(tempStreet);
        // Writing to the mailing address right after each local setter means the address holds the
        // new values before notifyChange runs, whatever the delegate does on set.
        viewModel.getMailingAddress().setStreet(tempStreet);
        setCity(tempCity);
        viewModel.getMailingAddress().setNickname(tempCity);
        setState(tempState);
        viewModel.getMailingAddress().setState(tempState);
        setZip(tempZip);
        viewModel.getMailingAddress().setApartment(tempZip);

        // Notify the UI about the change
        notifyChange();
    }

    public final String getCity() {
        return (String)this.cityProperty.getValue(this, propertyDelegates[1]);
    }

    public final boolean getIsZipFlagged() {
        return this.zipInvalid;
    }

    public final Address2.UsState getState() {
        return (Address2.UsState) stateProperty.getValue(this, propertyDelegates[2]);
    }

    public final String getStreet() {
        return (String)this.streetProperty.getValue(this, propertyDelegates[0]);
    }

    public final String getZip() {
        return (String)this.zipProperty.getValue(this, propertyDelegates[3]);
    }

    public final String getZipErrorText() {
        return (String)this.zipErrorTextProperty.getValue(this, propertyDelegates[4]);
    }

    /**
     * Valid only when street and city are non-empty, a state is set and the ZIP has exactly five
     * characters. The check is on length alone, so "12345" and "ABCDE" pass while "1234" and
     * "12345-6789" fail.
     */
    public final boolean isAddressValid() {
        CharSequence street = this.getStreet();
        boolean valid = false;
        if (!(street == null || street.length() == 0)) {
            CharSequence city = this.getCity();
            if (!(city == null || city.length() == 0) && this.getState() != null && this.getZip() != null) {
                String zip = this.getZip();
                Intrinsics.checkNotNull(zip);
                if (zip.length() == 5) {
                    valid = true;
                }
            }
        }

        return valid;
    }

    public final boolean isZipInvalid() {
        return this.zipInvalid;
    }

    /**
     * Accepts null, unlike setStreet and setZip; the city callback also passes the value on
     * without a null check.
     */
    public final void setCity(String value) {
        this.cityProperty.setValue(this, propertyDelegates[1], value);
    }

    /**
     * Besides storing the flag, calls notifyPropertyChanged with the fixed integer shown, so
     * bindings watching that value re-read it.
     */
    public final void setZipInvalid(boolean value) {
        this.zipInvalid = value;
        this.notifyPropertyChanged(1050);
    }

    public final void setState(Address2.UsState value) {
        this.stateProperty.setValue(this, propertyDelegates[2], value);
    }

    public final void setStreet(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.streetProperty.setValue(this, propertyDelegates[0], value);
    }
    public final void setZip(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.zipProperty.setValue(this, propertyDelegates[3], value);
    }
    /**
     * Flags the ZIP whenever it is null or not exactly five characters long; for example "9021"
     * sets the flag and "90210" clears it.
     */
    public final void updateZipValidity() {
        String zip = getZip();
        boolean invalid = true;
        if (zip != null) {
            String currentZip = getZip();
            Intrinsics.checkNotNull(currentZip);
            if (currentZip.length() == 5) {
                invalid = false;
            }
        }
        // setZipInvalid below repeats this assignment and also sends the notification; without
        // that call, bindings would keep showing the old flag.
        zipInvalid = invalid;
        // Call setZipInvalid to trigger binding recalculation
        setZipInvalid(invalid);
    }

    public AddressFormViewModel(MoveServiceViewModel activityViewModel) {
        super();
        Intrinsics.checkNotNullParameter(activityViewModel, "activityViewModel");

        viewModel = activityViewModel;
        // Each change callback is a local class whose invoke casts its argument and returns Unit,
        // as Function1 requires. It reaches the shared model through the static getViewModel
        // accessor.
        final class StreetChanged extends Lambda implements Function1 {
            StreetChanged() {
                super(1);
            }

            public final void onChanged(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel(AddressFormViewModel.this).getMailingAddress().setStreet(it);
            }

            @Override
            public Object invoke(Object p1) {
                onChanged((String) p1);
                return Unit.INSTANCE;
            }
        }
        // Seeded with the address's current street; the returned delegate is the one getStreet and
        // setStreet read and write.
        streetProperty = RefreshBinding.bindRefreshArray(this, activityViewModel.getMailingAddress().getStreet(), new int[]{937}, new StreetChanged());
        final class CityChanged extends Lambda implements Function1 {
            CityChanged() {
                super(1);
            }

            public final void onChanged(String it) {
                getViewModel(AddressFormViewModel.this).getMailingAddress().setNickname(it);
            }

            @Override
            public Object invoke(Object p1) {
                onChanged((String) p1);
                return Unit.INSTANCE;
            }
        }
        // The starting value comes from getCity, but the callback writes to setNickname, the same
        // field saveAddress uses for the city.
        cityProperty = RefreshBinding.bindRefreshArray(this, activityViewModel.getMailingAddress().getCity(), new int[]{158}, new CityChanged());
        final class StateChanged extends Lambda implements Function1 {
            StateChanged() {
                super(1);
            }

            public final void onChanged(Address2.UsState it) {
                getViewModel(AddressFormViewModel.this).getMailingAddress().setState(it);
            }

            @Override
            public Object invoke(Object p1) {
                onChanged((Address2.UsState) p1);
                return Unit.INSTANCE;
            }
        }
        stateProperty = RefreshBinding.bindRefreshArray(this, activityViewModel.getMailingAddress().getState(), new int[]{927}, new StateChanged());
        final class ZipChanged extends Lambda implements Function1 {
            ZipChanged() {
                super(1);
            }

            public final void onChanged(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel(AddressFormViewModel.this).getMailingAddress().setApartment(it);
            }

            @Override
            public Object invoke(Object p1) {
                onChanged((String) p1);
                return Unit.INSTANCE;
            }
        }
        // The ZIP starts from, and writes back to, the address's apartment field, which is the
        // same mapping saveAddress uses.
        zipProperty = RefreshBinding.bindRefreshArray(this, activityViewModel.getMailingAddress().getApartment(), new int[]{1048}, new ZipChanged());
        zipErrorTextProperty = RefreshBinding.bindRefreshArrayDefault(this, "", new int[]{1049}, null, 4, null);
    }

    /**
     * Static accessor that the local callback classes use to reach the owner's shared model.
     */
    public static final MoveServiceViewModel getViewModel(AddressFormViewModel owner) {
        return owner.viewModel;
    }
}
