/*
 * Holds one address-lookup result read from JSON: six required strings, a meter-energized flag and
 * a list of MeterInfo records, each bound to its JSON key by an @Json name. The constructor
 * rejects null references, so equals, hashCode and toString can use every field without null
 * checks. The generated AddressLookUpEntityJsonAdapter builds instances only through this
 * constructor, after it has read all eight keys. Equality and hashing cover all eight fields,
 * which gives the class value semantics.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class AddressLookUpEntity {
    @Json(name = "Address")
    private final String address;

    @Json(name = "City")
    private final String city;

    @Json(name = "CompressedAddress")
    private final String compressedAddress;

    @Json(name = "IsMeterEnergized")
    private boolean isMeterEnergized;

    @Json(name = "PremiseID")
    private final String premiseId;

    @Json(name = "State")
    private final String state;

    @Json(name = "ZipCode")
    private final String zipCode;

    @Json(name = "meterInfo")
    private List<MeterInfo> meterInfo;

    /**
     * The parameters are positional, and the adapter's fromJson passes them in exactly this order.
     * Six of them are Strings, so reordering them here would compile but silently swap values.
     * Each reference parameter throws at once if it is null, with the JSON key as the reported
     * name. The primitive boolean needs no check.
     */
    public AddressLookUpEntity(String address, String city, String compressedAddress, boolean isMeterEnergized, String premiseId, String state, String zipCode, List<MeterInfo> meterInfo) {
        Intrinsics.checkNotNullParameter(address, "Address");
        Intrinsics.checkNotNullParameter(city, "City");
        Intrinsics.checkNotNullParameter(compressedAddress, "CompressedAddress");
        Intrinsics.checkNotNullParameter(premiseId, "PremiseID");
        Intrinsics.checkNotNullParameter(state, "State");
        Intrinsics.checkNotNullParameter(zipCode, "ZipCode");
        Intrinsics.checkNotNullParameter(meterInfo, "meterInfo");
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
        // The identity shortcut skips the field comparisons. After the type check, fields are
        // compared in declaration order and the method returns at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressLookUpEntity)) {
            return false;
        }
        AddressLookUpEntity addressLookUpEntity = (AddressLookUpEntity) other;
        // Intrinsics.areEqual is a null-tolerant equals. The constructor already forbids nulls, so
        // here it behaves like a plain equals call.
        if (!Intrinsics.areEqual(this.address, addressLookUpEntity.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, addressLookUpEntity.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compressedAddress, addressLookUpEntity.compressedAddress)) {
            return false;
        }
        if (this.isMeterEnergized != addressLookUpEntity.isMeterEnergized) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiseId, addressLookUpEntity.premiseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, addressLookUpEntity.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, addressLookUpEntity.zipCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.meterInfo, addressLookUpEntity.meterInfo);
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

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over all fields in declaration order, so two objects that
        // are equal by equals get equal hashes. Fields are dereferenced directly because the
        // constructor guarantees they are non-null. Arithmetic overflow wraps silently. Example:
        // if every string hashes to 0, the flag is true and the list hashes to 1, result is 0,
        // then (0+1)*31=31, *31=961, *31=29791, *31+1 gives 923522.
        int result = ((((this.address.hashCode() * 31) + this.city.hashCode()) * 31) + this.compressedAddress.hashCode()) * 31;
        // The boolean contributes 1 for true and 0 for false.
        int meterEnergizedHash = this.isMeterEnergized ? 1 : 0;
        return ((((((((result + meterEnergizedHash) * 31) + this.premiseId.hashCode()) * 31) + this.state.hashCode()) * 31) + this.zipCode.hashCode()) * 31) + this.meterInfo.hashCode();
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than its Java field name, for example
        // PremiseID= rather than premiseId=.
        return "AddressLookUpEntity(Address=" + this.address + ", City=" + this.city + ", CompressedAddress=" + this.compressedAddress + ", IsMeterEnergized=" + this.isMeterEnergized + ", PremiseID=" + this.premiseId + ", State=" + this.state + ", ZipCode=" + this.zipCode + ", meterInfo=" + this.meterInfo + ')';
    }
}
