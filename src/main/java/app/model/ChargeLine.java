/*
 * A single dated charge with an amount and a note, stored as set and Serializable so it can travel
 * inside BillingSummary lists.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class ChargeLine implements Serializable {

    private double amount;

    private Date date;

    private String note;


    public double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Accepts a memo and discards it; only setNote fills the note.
     */
    public void setMemo(String memo) { }

    public void setNote(String note) {
        this.note = note;
    }
}
