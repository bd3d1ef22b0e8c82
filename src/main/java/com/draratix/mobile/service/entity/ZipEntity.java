/*
 * Holds the single nullable answer read from the JSON key isValidZipCode. equals, hashCode and
 * toString all depend only on that one Boolean, so null, true and false stay three distinct
 * states.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(
   generateAdapter = true
)
public final class ZipEntity {
   @Json(
      name = "isValidZipCode"
   )
   private final Boolean isValidZipCode;

   public ZipEntity(Boolean isValidZipCode) {
      this.isValidZipCode = isValidZipCode;
   }

   public final Boolean getIsValidZipCode() {
      return this.isValidZipCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZipEntity)) {
         return false;
      } else {
         ZipEntity entity = (ZipEntity)other;
         // Intrinsics.areEqual compares null-safely, so two instances that both hold null are
         // equal.
         return Intrinsics.areEqual(this.isValidZipCode, entity.isValidZipCode);
      }
   }

   @Override
   public int hashCode() {
      Boolean value = this.isValidZipCode;
      // A null flag hashes to 0, consistent with equals treating two nulls as equal.
      return value == null ? 0 : value.hashCode();
   }

   @Override
   public String toString() {
      return "ZipEntity(isValidZipCode=" + this.isValidZipCode + ')';
   }
}
