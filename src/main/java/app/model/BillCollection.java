/*
 * Groups account activities into current, previous and upcoming lists and carries them across
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the three
 * lists in the same order, and getAll joins current with previous.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a customers various billing activities.
 */
public class BillCollection implements Parcelable {

    private List<AccountActivity> current;

    private List<AccountActivity> previous;

    private List<AccountActivity> upcoming;

    public BillCollection() { }

    /**
     * Reads the lists in the same order writeToParcel writes them. Each list is created first,
     * because readList fills an existing list, and the AccountActivity class loader lets the items
     * be rebuilt through its CREATOR.
     */
    private BillCollection(Parcel in) {
        current = new ArrayList<>();
        previous = new ArrayList<>();
        upcoming = new ArrayList<>();

        in.readList(current, AccountActivity.class.getClassLoader());
        in.readList(previous, AccountActivity.class.getClassLoader());
        in.readList(upcoming, AccountActivity.class.getClassLoader());
    }

    /**
     * Gets all bill activity
     * @return List containing both current and previous bills
     */
    public List<AccountActivity> getAll() {
        // Current items come first, then previous; upcoming items are left out. Both lists must be
        // set, since an instance made with the no-argument constructor has null lists and size()
        // would throw.
        List<AccountActivity> bills = new ArrayList<>(current.size() + previous.size());
        bills.addAll(current);
        bills.addAll(previous);
        return bills;
    }

    /**
     * Gets previous billed activity
     * @return List of previous billed activity
     */
    public List<AccountActivity> getPrevious() {
        // Returns the stored list itself, so changes made by callers show up in this collection.
        return previous;
    }

    /**
     * Gets upcoming billed activity
     * @return List of billed activity
     */
    public List<AccountActivity> getUpcoming() {
        return upcoming;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AccountActivity> getCurrent() {
        return current;
    }

    public void setPrevious(List<AccountActivity> previous) {
        this.previous = previous;
    }

    public void setUpcoming(List<AccountActivity> upcoming) {
        this.upcoming = upcoming;
    }

    public void setCurrent(List<AccountActivity> current) {
        this.current = current;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written with writeList, and its AccountActivity items are written through
        // their own writeToParcel.
        dest.writeList(current);
        dest.writeList(previous);
        dest.writeList(upcoming);
    }

    /**
     * This raw Creator is what Android looks up to rebuild a BillCollection from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public BillCollection createFromParcel(Parcel in) {
            return new BillCollection(in);
        }

        public BillCollection[] newArray(int size) {
            return new BillCollection[size];
        }
    };
}
