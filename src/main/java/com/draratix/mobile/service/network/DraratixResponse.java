/*
 * Generic immutable envelope that pairs a success flag and an optional Meta with a payload of type
 * T, named success, meta and data in JSON. Equality compares all three fields with null-tolerant
 * checks. The hash combines them in that order with the factor 31.
 */
package com.draratix.mobile.service.network;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class DraratixResponse<T> {
  @Json(name = "success")
  private final boolean success;

  @Json(name = "meta")
  private final Meta meta;

  @Json(name = "data")
  private final T data;

  public DraratixResponse(boolean isSuccess, Meta meta, T data) {
    this.success = isSuccess;
    this.meta = meta;
    this.data = data;
  }

  public final T getData() {
    return data;
  }

  public final Meta getMeta() {
    return meta;
  }

  public final boolean getSuccess() {
    return success;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // Only the raw class is checked, since T is erased at run time; the field comparisons decide
    // the result.
    if (!(other instanceof DraratixResponse)) return false;
    DraratixResponse draratixResponse = (DraratixResponse) other;
    if (success != draratixResponse.success) return false;
    if (!Intrinsics.areEqual(meta, draratixResponse.meta)) return false;
    if (!Intrinsics.areEqual(data, draratixResponse.data)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int successHash = success ? 1 : 0;
    int hash = successHash;
    if(successHash != 0) {
      hash = 1;
    }

    // Computes (s*31 + h(meta))*31 + h(data), where s is 1 for true and 0 for false and a null
    // field counts as 0. Example: success true, null meta and data hashing to 5 gives (31+0)*31+5
    // = 966.
    int dataHash = 0;
    int result = hash * 31;
    Meta meta = this.meta;
    if(meta != null) {
      result = result + meta.hashCode();
    }

    result *= 31;
    T data = this.data;
    if(data != null) {
      dataHash = data.hashCode();
    }

    return result + dataHash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("");
    sb.append("DraratixResponse(isSuccess=");
    sb.append(success);
    sb.append(", meta=");
    sb.append(meta);
    sb.append(", data=");
    sb.append(data);
    sb.append(')');
    return sb.toString();
  }
}
