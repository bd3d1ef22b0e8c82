/*
 * Immutable error body that holds a success flag and an optional Meta, read and written by Moshi
 * under the JSON names success and meta. Equality, hashing and the text form all use both fields.
 * Because meta is compared with Kotlin's null-tolerant areEqual, two responses with the same flag
 * and null meta are equal.
 */
package com.draratix.mobile.service.network;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class DraratixErrorResponse {
  @Json(name = "success")
  private final boolean success;

  @Json(name = "meta")
  private final Meta meta;

  public DraratixErrorResponse(boolean isSuccess, Meta meta) {
    this.success = isSuccess;
    this.meta = meta;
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
    if (!(other instanceof DraratixErrorResponse)) return false;
    DraratixErrorResponse draratixErrorResponse = (DraratixErrorResponse) other;
    if (success != draratixErrorResponse.success) return false;
    if (!Intrinsics.areEqual(meta, draratixErrorResponse.meta)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // True counts as 1 and false as 0, and the branch below keeps that value. Example: success
    // true with null meta gives 1*31+0 = 31.
    int successHash = success ? 1 : 0;
    int hash = successHash;
    if(successHash != 0) {
      hash = 1;
    }

    int metaHash = 0;
    int result = hash * 31;
    Meta meta = this.meta;
    if(meta != null) {
      metaHash = meta.hashCode();
    }

    return result + metaHash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("");
    // The text form labels the flag isSuccess, after the constructor parameter, not after the JSON
    // key success.
    sb.append("DraratixErrorResponse(isSuccess=");
    sb.append(success);
    sb.append(", meta=");
    sb.append(meta);
    sb.append(')');
    return sb.toString();
  }
}
