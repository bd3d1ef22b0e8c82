/*
 * Holds one optional payment confirmation number, mapped from the JSON key confirmationNumber,
 * with value equality on that string.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(
    generateAdapter = true
)
public final class ScheduledPaymentEntity {
  @Json(
      name = "confirmationNumber"
  )
  private final String confirmationNumber;

  public ScheduledPaymentEntity(String confirmationNumber) {
    this.confirmationNumber = confirmationNumber;
  }

  public final String getConfirmationNumber() {
    return this.confirmationNumber;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof ScheduledPaymentEntity))
      return false;
    ScheduledPaymentEntity scheduledPaymentEntity = (ScheduledPaymentEntity)object;
    // Intrinsics.areEqual compares null-safely, so two instances whose numbers are both null are
    // equal.
    if (!Intrinsics.areEqual(this.confirmationNumber, scheduledPaymentEntity.confirmationNumber))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.confirmationNumber;
    // Null hashes to 0, so equal instances with null numbers also share a hash.
    return (str == null) ? 0 : str.hashCode();
  }

  @Override
  public String toString() {
    return "ScheduledPaymentEntity(confirmationNumber=" + this.confirmationNumber + ')';
  }
}
