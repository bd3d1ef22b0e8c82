/*
 * Holds billing data as a list of bill summaries and a list of surcharges. Each BillSummary also
 * carries its own surcharge list, and isNotLcr classifies a bill by its product code. All values
 * are set through setters and read back unchanged.
 */
package app.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Billing data with bills and surcharges.
 */
public final class BillingResponse {

    private List<BillSummary> bills;

    private List<Surcharge> surcharges;

    public List<BillSummary> getBills() {
        return bills;
    }

    public void setBills(List<BillSummary> bills) {
        this.bills = bills;
    }

    public void setSurcharges(List<Surcharge> surcharges) {
        this.surcharges = surcharges;
    }

    private static final SimpleDateFormat MY_SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    public final static class BillSummary {

        private String id;

        private String name;

        private String productCode;

        private List<String> tags;

        /**
         * Starts as an empty list, so getSurcharges returns non-null unless setSurcharges is given
         * null.
         */
        private List<Surcharge> surcharges = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Surcharge> getSurcharges() {
            return surcharges;
        }

        /**
         * A case-sensitive substring test: a product code such as "ABC-LCR" gives false and
         * "abc-lcr" gives true. The product code must be set, because contains is called on it.
         */
        public boolean isNotLcr() {
            return !productCode.contains("LCR");
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setSurcharges(List<Surcharge> surcharges) {
            this.surcharges = surcharges;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
    }

    public final static class Surcharge {

        /**
         * The date is null until setDate is called.
         */
        private Date date;

        private String code;

        private String label;

        public String getCode() {
            return code;
        }

        public Date getDate() {
            return date;
        }

        public String getLabel() {
            return label;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Accepts a value and discards it.
         */
        public void setReserved(String reserved) {
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
