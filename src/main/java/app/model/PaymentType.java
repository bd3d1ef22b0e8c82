/*
 * Maps the two payment method kinds to short codes: TYPE_BANK gives "DD" and any other constant
 * gives "CC".
 */
package app.model;

/**
 * The payment method type.
 */
public enum PaymentType {
    TYPE_BANK,
    TYPE_CARD;

    public String getCode() {
        switch (this) {

            case TYPE_BANK:
                return "DD";

            default:
                return "CC";
        }
    }
}
