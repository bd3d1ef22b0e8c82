/*
 * Holds the reply to an outage report: an etr message, an etr date and a confirmation number. Each
 * @Json name ties a field to its JSON key, and equals, hashCode and toString compare and print all
 * three fields.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class ReportOutageTransactionEntity {
  /**
   * The JSON key is etr_message, while the property is etrMessage.
   */
  @Json(name = "etr_message")
  private final String etrMessage;

  @Json(name = "etr")
  private final Date etr;

  @Json(name = "confirmationNumber")
  private final String confirmationNumber;

  /**
   * Any of the three values may be null; the constructor stores them without checks.
   */
  public ReportOutageTransactionEntity(
      String etrMessage, Date etr, String confirmationNumber) {
    this.etrMessage = etrMessage;
    this.etr = etr;
    this.confirmationNumber = confirmationNumber;
  }

  public final String getConfirmationNumber() {
    return confirmationNumber;
  }

  /**
   * This returns the stored Date itself, so changes made through it show up in this entity.
   */
  public final Date getEtr() {
    return etr;
  }

  public final String getEtrMessage() {
    return etrMessage;
  }

  @Override
  public boolean equals(Object value)  {
    if(this == value) {
      return true;
    } else if(!(value instanceof ReportOutageTransactionEntity)) {
      return false;
    } else {
      ReportOutageTransactionEntity that = (ReportOutageTransactionEntity)value;
      // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
      if(!Intrinsics.areEqual(this.etrMessage, that.etrMessage)) {
        return false;
      }
      if(!Intrinsics.areEqual(this.etr, that.etr)) {
        return false;
      }
      return Intrinsics.areEqual(this.confirmationNumber, that.confirmationNumber);
    }
  }

  @Override
  public int hashCode() {
    String text = this.etrMessage;
    // Each field's hash, or 0 for null, is folded in with a factor of 31. For example, etrMessage
    // "a" (hash 97) with both other fields null gives 97*31*31 = 93217.
    int result = (text == null ? 0 : text.hashCode()) * 31;
    Date date = this.etr;
    result = (result + (date == null ? 0 : date.hashCode())) * 31;
    text = this.confirmationNumber;
    return result + (text == null ? 0 : text.hashCode());
  }

  @Override
  public String toString()  {
    String message = this.etrMessage;
    Date etrDate = this.etr;
    String number = this.confirmationNumber;
    return "ReportOutageTransactionEntity(etrMessage=" + message + ", etr=" + etrDate + ", confirmationNumber=" + number + ")";
  }
}
