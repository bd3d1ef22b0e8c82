/*
 * Serializable account model that gathers an account's identity, address, flags, its enrollment
 * and bill lists and one linked meter, and derives display text, icons and the current selection
 * from them. A selection is an index into the enrollment list. setSelectedName sets it by matching
 * an enrollment id, and getDisplayName, getSelectedName and getSelectedBill read the enrollment at
 * that index, so the enrollments must be set before those calls. setMeter also points the meter
 * back at this account, and Meter2.computeTariffType reads this account's commercial flag.
 */
package app.model;

import com.ifactorconsulting.acelectric.R;

import app.config2.UtilityCompany;
import app.di.BuildSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Account2 implements Serializable {
    private boolean loaded;
    private String number;
    private String status;
    /**
     * Starts empty rather than null, so getNote gives an empty string until a note is set.
     */
    private String note = "";
    private Meter2 meter;
    private Address2 address = new Address2();
    private boolean usageEnabled;
    private boolean commercial;
    /**
     * Bills are matched to enrollments by premise id in getSelectedBill, while enrollments alone
     * decide hasMultipleBills.
     */
    private List<Bill> bills;
    private List<Enrollment> enrollments;
    /**
     * Each Account2 keeps its own selected index, and it is not serialized.
     */
    private transient int selectedIndex;
    private boolean smartMeter;
    /**
     * Null until set, in which case getRateClass falls back to the build flavor.
     */
    private UtilityCompany rateClass;
    private String name;
    private boolean residential;
    private String streetAddress;
    private String city;
    private String zip;
    private boolean finaled;
    private boolean gasOnly;
    private boolean ptsAccount;
    private boolean passwordProtected;

    public Account2(){

    }

    public Account2(String number){
        this.number = number;
    }

    public void setAccountName(String accountName) {
        this.name = accountName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(String s) {
        status = s;
    }

    public void setPlaceholder(int i)
    {
    }
    public void setNote(String s) {
        note = s;
    }

    public void setMeter(Meter2 metere) {
        meter = metere;
        // Links the meter back to this account; a null meter throws a NullPointerException here,
        // after the field is already assigned.
        metere.setAccount(this);
    }

    public void setUsageEnabled(boolean flag) {
        usageEnabled = flag;
    }

    public void setCommercial(boolean c) {
        commercial = c;
    }

    public void setPlaceholderFlag(boolean flag ) {
    }

    public void setSmartMeter(boolean flag) {
        smartMeter = flag;
    }

    // Replaces any existing bills with a list holding only this one.
    public void addBill(Bill bill) {
        bills = new ArrayList<Bill>();
        bills.add(bill);
    }

    public void setBills(List<Bill> enrollmentsList) {
        bills = enrollmentsList;
    }

    public void setPlaceholderState(boolean flag) {
    }

    public void setEnrollments(List<Enrollment> enrollmentsList) {
        enrollments = enrollmentsList;
    }

    public void setLoaded(boolean flag) {
        loaded = flag;
    }

    public void setResidential(Boolean b) {
        // Unboxes the Boolean, so passing null throws a NullPointerException.
        residential = b;
    }

    public void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    public void setSelectedName(String s) {
        // Walks the enrollments in order and keeps the first whose id equals s. With ids ["A",
        // "B"] and s = "B" the index becomes 1. The enrollment list must be set, and s must be
        // non-null once the list has entries.
        for(int i = 0; i < enrollments.size(); i++)
            if(s.equals((enrollments.get(i)).getId()))
            {
                selectedIndex = i;
                return;
            }

        // No match, or an empty list, falls back to the first position.
        selectedIndex = 0;
    }

    public void setZip(String s) {
        zip = s;
    }

    public void setRateClass(UtilityCompany utilitycompany) {
        rateClass = utilitycompany;
    }


    public String getStreetAddress() {
        return streetAddress;
    }

    public String getDisplayTitle(){
        String title;
        if(isResidential())
            title = "Residential";
        else
            title = "Commercial";
        String accountLabel = "Account";
        String numberLabel =" Number ,";
        String streetAddressLabel = " Street Address ";

        // For a residential account numbered "123" at "1 Main" this builds "Residential Account
        // Number ,123. Street Address 1 Main"; a null street address is appended as the text null.
        title =  title + " " + accountLabel + numberLabel + this.number + "." + streetAddressLabel + this.streetAddress;

        return title;
    }

    public String getCity() {
        return city;
    }

    public int getIconResource() {
        // Picks one of four icons from two independent flags. Residential and commercial gives the
        // gray residential icon, residential alone the primary residential icon, commercial alone
        // the gray commercial icon, and neither the primary commercial icon.
        if(isResidential())
        {
            if(isCommercial())
                return R.drawable.ic_gray_residential_mini;
            else
                return R.drawable.ic_primary_residential_mini;
        } else
        if(isCommercial())
            return R.drawable.ic_gray_commercial_mini;
        else
            return R.drawable.ic_primary_commercial_mini;
    }

    public int getTitleResource() {
        // Only the residential flag is consulted, so every non-residential account gets the
        // commercial title.
        if(isResidential())
            return R.string.ic_residential;
        else
            return R.string.ic_commercial;
    }

    public String getName() {
        return name;
    }


    public String getNumber() {
        return number;
    }


    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public Meter2 getMeter() {
        return meter;
    }

    /**
     * With more than one enrollment, shows the selected enrollment's service address, otherwise
     * the account's street address. The selectedIndex must be within this account's
     * enrollment list.
     */
    public String getDisplayName() {
        if(!hasMultipleBills())
            return getStreetAddress();
        else
            return (enrollments.get(selectedIndex)).getDetail().getName();
    }

    public int getFallbackIconResource() {
        // Unlike getIconResource, ignores the commercial flag and always picks a primary icon.
        if(isResidential())
            return R.drawable.ic_primary_residential_mini;
        else
            return R.drawable.ic_primary_commercial_mini;
    }

    public Bill getSelectedBill() {
        // With no bill list the result is null; with exactly one bill that bill is returned
        // without checking its premise.
        if(bills != null)
            if(bills.size() == 1)
            {
                return bills.get(0);
            } else
            {
                // Otherwise returns the first bill whose premise id equals the id of the
                // enrollment at selectedIndex, skipping bills without a premise id, or null if
                // none matches. The enrollment lookup runs for each bill that has a premise id, so
                // the enrollments must be set and selectedIndex in range by then.
                Iterator iterator = bills.iterator();
                while(iterator.hasNext()) 
                {
                    Bill billant = (Bill)iterator.next();
                    if(billant.getPremiseId() != null && billant.getPremiseId().equals((enrollments.get(selectedIndex)).getId()))
                        return billant;
                }
            }
        return null;
    }

    /**
     * Returns the enrollment list, the same one getEnrollments gives; the bill list itself is read
     * only through getSelectedBill.
     */
    public List<Enrollment> getBills() {
        return enrollments;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * With several enrollments, gives the selected enrollment's id. Otherwise gives the meter's
     * premise number, which needs a meter to be set.
     */
    public String getSelectedName() {
        if(hasMultipleBills())
            return getBills().get(getSelectedIndex()).getId();
        else
            return getMeter().getPremiseNumber();
    }

    public String getZip() {
        return zip;
    }

    public UtilityCompany getRateClass() {
        // Falls back to the build-wide flavor, so the result is null only if that flavor is null
        // too.
        if(rateClass == null)
            return BuildSettings.flavor;
        else
            return rateClass;
    }

    public boolean isUsageEnabled() {
        return usageEnabled;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public boolean isSmartMeter() {
        return smartMeter;
    }

    public boolean hasMultipleBills() {
        // Counts enrollments, not bills. A null list, or a list of zero or one entry, gives false.
        if(enrollments != null && enrollments.size() > 1)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isResidential() {
        return residential;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFinaled(boolean finaled) {
        this.finaled = finaled;
    }

    public boolean isFinaled() {
        return finaled;
    }

    public void setGasOnly(boolean gasOnly) {
        this.gasOnly = gasOnly;
    }

    public boolean isGasOnly() {
        return gasOnly;
    }

    /** The account's service type is kept as zip, the name its readers use. */
    public void setServiceType(String serviceType) {
        this.zip = serviceType;
    }

    public void setPtsAccount(boolean ptsAccount) {
        this.ptsAccount = ptsAccount;
    }

    public void setPasswordProtected(boolean passwordProtected) {
        this.passwordProtected = passwordProtected;
    }

    public boolean isPasswordProtected() {
        return passwordProtected;
    }

    public List<Enrollment> getEnrollments() {
        return enrollments;
    }
}
