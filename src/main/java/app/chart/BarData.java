/*
 * Holds one chart bar as a bindable model. Four static factories create an amount bar, a
 * lower/upper range, an integer count, or a total that carries only a subtitle; the kind decides
 * which fields matter and which is* predicates are true. Views then set the label, index, ratio
 * and selection; every one of these except the index notifies bound views. The text style depends
 * on selection and the amount's sign, and the bar color comes from the build flavor.
 */
package app.chart;

import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseViewModel;
import app.di.BuildSettings;

public class BarData extends BaseViewModel {

    public static final int KIND_AMOUNT = 0;
    public static final int KIND_RANGE = 1;
    public static final int KIND_COUNT = 2;
    public static final int KIND_TOTAL = 3;

    private String title = "";
    private String subtitle = "";
    private String customLabel;
    private int index;
    private int count = 0;
    private int kind = KIND_AMOUNT;
    private float amount = 0;
    private float secondAmount = 0;
    private float ratio;
    private boolean selected;


    /**
     * Private, so instances come only from the factories and each kind is paired with the fields
     * it needs.
     */
    private BarData() {

    }


    public static BarData createAmount(String title, String subtitle, float price) {
        BarData data = new BarData();
        data.title = title;
        data.subtitle = subtitle;
        data.amount = price;
        return data;
    }


    /**
     * The lower price is stored as amount, so the amount-based text style and isAmountKind treat a
     * range like an amount bar.
     */
    public static BarData createRange(String title, String subtitle, float lowerPrice, float upperPrice) {
        BarData data = new BarData();
        data.title = title;
        data.subtitle = subtitle;
        data.amount = lowerPrice;
        data.kind = KIND_RANGE;
        data.secondAmount = upperPrice;
        return data;
    }


    public static BarData createCount(String title, int count) {
        BarData data = new BarData();
        data.title = title;
        data.count = count;
        data.kind = KIND_COUNT;
        return data;
    }


    /**
     * A total has no title, so its default label is ", " followed by the subtitle unless setLabel
     * is called.
     */
    public static BarData createTotal(String subtitle) {
        BarData data = new BarData();
        data.subtitle = subtitle;
        data.kind = KIND_TOTAL;
        return data;
    }


    public void setLabel(String value) {
        customLabel = value;
        notifyPropertyChanged(183);
    }


    /**
     * Unlike the other setters this sends no notification, so bound views don't pick up later
     * index changes.
     */
    public void setIndex(int value) {
        index = value;
    }


    public void setRatio(float value) {
        ratio = value;
        notifyPropertyChanged(531);
    }


    public void setSelected(boolean value) {
        selected = value;
        notifyPropertyChanged(749);
    }


    public int getKind() {
        return kind;
    }


    public String getTitle() {
        return title;
    }


    public String getSubtitle() {
        return subtitle;
    }


    /**
     * Example: title "Jan" and subtitle "$120" give "Jan, $120". Any label set through setLabel,
     * even an empty one, wins; only null falls back.
     */
    public String getLabel() {
        return customLabel != null ? customLabel
                : (title + ", " + subtitle);
    }


    public float getAmount() {
        return amount;
    }


    public float getSecondAmount() {
        return secondAmount;
    }


    public int getCount() {
        return count;
    }


    public float getRatio() {
        return ratio;
    }


    public boolean isSelected() {
        return selected;
    }


    /**
     * The selection state is passed in rather than read from the field. Count and total bars keep
     * amount 0, so they always get the non-negative styles.
     */
    public int getTextAppearance(boolean selected) {
        if (selected) {
            if (amount < 0) {
                return R.style.MibeTecBarNegativeSelectedTextTextAppearance;
            } else {
                return R.style.MibeTecBarSelectedTextTextAppearance;
            }
        } else {
            if (amount < 0) {
                return R.style.MibeTecBarNegativeTextTextAppearance;
            } else {
                return R.style.MibeTecBarTextTextAppearance;
            }
        }
    }


    public boolean isAmountKind() {
        return kind == KIND_AMOUNT || kind == KIND_RANGE;
    }


    public boolean isCountKind() {
        return kind == KIND_COUNT;
    }


    public boolean isTotal() {
        return kind == KIND_TOTAL;
    }


    // Bar color depends on the utility the app is built for.
    public int getColor() {
        // Flavors not listed here get 0.
        switch (BuildSettings.flavor) {
            case BGE:
                return 0xFF006EBB;
            case PECO:
                return 0xFF72B865;
            case COMED:
                return 0xFF009FC2;
            case ACE:
            case DPL:
            case PEPCO:
                return 0xFF0067B1;
            default:
                return 0;
        }
    }


    public int getIndex() {
        return index;
    }

}
