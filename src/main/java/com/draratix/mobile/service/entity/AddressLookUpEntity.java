package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import app.collections.h_2;

import java.util.List;

import app.annotations.b_2;

/**
 * Paired with AddressLookUpEntityJsonAdapter, which reads and writes exactly these eight keys and
 * requires every one of them.
 */
@JsonClass(generateAdapter = true)
public final class AddressLookUpEntity {
    /**
     * The names in these annotations match the adapter's JSON keys exactly and are case-sensitive:
     * "PremiseID", not "premiseId", and lowercase "meterInfo".
     */
    @b_2(name = "Address")
    private final String address;

    @b_2(name = "City")
    private final String city;

    @b_2(name = "CompressedAddress")
    private final String compressedAddress;

    @b_2(name = "IsMeterEnergized")
    private boolean isMeterEnergized;

    @b_2(name = "PremiseID")
    private final String premiseId;

    @b_2(name = "State")
    private final String state;

    @b_2(name = "ZipCode")
    private final String zipCode;

    @b_2(name = "meterInfo")
    private List<MeterInfo> meterInfo;

    /**
     * The adapter calls this only after all eight values were read and found non-null, so it never
     * passes a null here.
     */
    public AddressLookUpEntity(String address, String city, String compressedAddress, boolean isMeterEnergized, String premiseId, String state, String zipCode, List<MeterInfo> meterInfo) {
        h_2.f(address, "Address");
        h_2.f(city, "City");
        h_2.f(compressedAddress, "CompressedAddress");
        h_2.f(premiseId, "PremiseID");
        h_2.f(state, "State");
        h_2.f(zipCode, "ZipCode");
        h_2.f(meterInfo, "meterInfo");
        this.address = address;
        this.city = city;
        this.compressedAddress = compressedAddress;
        this.isMeterEnergized = isMeterEnergized;
        this.premiseId = premiseId;
        this.state = state;
        this.zipCode = zipCode;
        this.meterInfo = meterInfo;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCompressedAddress() {
        return this.compressedAddress;
    }

    public final boolean isMeterEnergized() {
        return this.isMeterEnergized;
    }

    public final List<MeterInfo> getMeterInfo() {
        return this.meterInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check cannot admit a subclass and equality stays symmetric.
        if (!(other instanceof AddressLookUpEntity)) {
            return false;
        }
        AddressLookUpEntity addressLookUpEntity = (AddressLookUpEntity) other;
        if (!h_2.b(this.address, addressLookUpEntity.address)) {
            return false;
        }
        if (!h_2.b(this.city, addressLookUpEntity.city)) {
            return false;
        }
        if (!h_2.b(this.compressedAddress, addressLookUpEntity.compressedAddress)) {
            return false;
        }
        if (this.isMeterEnergized != addressLookUpEntity.isMeterEnergized) {
            return false;
        }
        if (!h_2.b(this.premiseId, addressLookUpEntity.premiseId)) {
            return false;
        }
        if (!h_2.b(this.state, addressLookUpEntity.state)) {
            return false;
        }
        if (!h_2.b(this.zipCode, addressLookUpEntity.zipCode)) {
            return false;
        }
        return h_2.b(this.meterInfo, addressLookUpEntity.meterInfo);
    }

    public final String getPremiseId() {
        return this.premiseId;
    }

    public final String getState() {
        return this.state;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Every field is dereferenced directly, so this relies on no field being null. The boolean
     * adds 1 or 0 and each step multiplies by 31. List hash codes depend on order, so the same
     * meters in another order usually hash differently.
     */
    @Override
    public int hashCode() {
        int result = ((((this.address.hashCode() * 31) + this.city.hashCode()) * 31) + this.compressedAddress.hashCode()) * 31;
        int meterEnergizedHash = this.isMeterEnergized ? 1 : 0;
        return ((((((((result + meterEnergizedHash) * 31) + this.premiseId.hashCode()) * 31) + this.state.hashCode()) * 31) + this.zipCode.hashCode()) * 31) + this.meterInfo.hashCode();
    }

    @Override
    public String toString() {
        return "AddressLookUpEntity(Address=" + this.address + ", City=" + this.city + ", CompressedAddress=" + this.compressedAddress + ", IsMeterEnergized=" + this.isMeterEnergized + ", PremiseID=" + this.premiseId + ", State=" + this.state + ", ZipCode=" + this.zipCode + ", meterInfo=" + this.meterInfo + ')';
    }
}
