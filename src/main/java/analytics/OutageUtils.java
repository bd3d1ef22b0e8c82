/*
 * Answers payment questions about an account by walking account, meter, billing summary and its
 * gas or electric bill lists; the account-based methods return false, zero or null when any link
 * is missing. Gas bills with a pending status note and a positive amount drive the pending check
 * and sum through one shared status test, while the last electric bill supplies the last payment.
 * Several answers depend on the build flavor read from BuildSettings.
 */
package analytics;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.BillingSummary;
import app.model.ChargeLine;

import java.util.Date;
import java.util.List;

/**
 * Helper class for getting account data
 *
 */

public class OutageUtils {

    /**
     * Payment is required unless the build is COMED and the meter has a payment exemption that is
     * also active; a null account or meter therefore counts as required.
     */
    public static boolean isPaymentRequired(Account2 currentAccount) {
        return BuildSettings.flavor != UtilityCompany.COMED || currentAccount == null ||
                currentAccount.getMeter() == null ||
                !currentAccount.getMeter().hasPaymentExemption() ||
                !currentAccount.getMeter().isPaymentExemptionActive();
    }


    /**
     * Check if there is a pending payment
     *
     * @param billingSummary {@link BillingSummary}
     * @return true if has a pending payments, otherwise false
     */
    public static boolean hasPendingPayment(final BillingSummary billingSummary) {
        // Only gas bills are scanned, and each note is read directly, so notes must be non-null
        // and the summary itself must not be null. Example: a "Processing" bill of 25.0 gives
        // true, a "pending" bill of 0 does not.
        boolean isPending = false;
        if (billingSummary.getGasBills() != null) {
            for (ChargeLine bill : billingSummary.getGasBills()) {
                if (isPendingStatus(bill.getNote())) {
                    if (bill.getAmount() > 0) {
                        isPending = true;//has pending amount which is greater than zero
                    }
                }
            }
        }
        return isPending;
    }

    /**
     * Checks if an account has a pending payment
     *
     * @param selectedAccount {@link Account2}
     * @return true if has a payment, otherwise false
     */
    public static boolean hasPendingPaymentForAccount(final Account2 selectedAccount) {
        if (selectedAccount != null && selectedAccount.getMeter() != null && selectedAccount.getMeter().getBillingSummary() != null) {
            return OutageUtils.hasPendingPayment(selectedAccount.getMeter().getBillingSummary());
        }
        return false;
    }

    /**
     * Checks if an account has any payment history
     *
     * @param selectedAccount {@link Account2}
     * @return true if has any payments, otherwise false
     */
    public static boolean hasPaymentHistory(final Account2 selectedAccount) {
        // True only when the whole chain down to the electric bill list exists and that list holds
        // at least one entry.
        return selectedAccount != null && selectedAccount.getMeter() != null && selectedAccount.getMeter().getBillingSummary() != null && selectedAccount.getMeter().getBillingSummary().getElectricBills() != null && selectedAccount.getMeter().getBillingSummary().getElectricBills().size() > 0;

    }

    /**
     * Example: gas bills noted pending 10.0, processed 5.0 and paid 7.0 sum to 10.0, or 15.0 under
     * BGE; bills of zero or less are skipped.
     */
    public static Double sumPendingAmounts(final Account2 selectedAccount) {
        Double sum = 0.0D;
        if (selectedAccount != null && selectedAccount.getMeter() != null && selectedAccount.getMeter().getBillingSummary() != null && selectedAccount.getMeter().getBillingSummary().getGasBills() != null) {
            for (ChargeLine bill : selectedAccount.getMeter().getBillingSummary().getGasBills()) {
                if (isPendingStatus(bill.getNote())) {
                    if (bill.getAmount() > 0) {
                        sum += bill.getAmount();
                    }
                }
            }
        }
        return sum;
    }

    /**
     * The last entry in list order is taken as the last payment; with no electric bills the result
     * is 0.0.
     */
    public static Double getLastPaymentAmount(final Account2 selectedAccount) {
        double amount = 0.0;
        if (selectedAccount != null && selectedAccount.getMeter() != null && selectedAccount.getMeter().getBillingSummary() != null &&
                selectedAccount.getMeter().getBillingSummary().getElectricBills() != null && selectedAccount.getMeter().getBillingSummary().getElectricBills()
                .size() >= 1) {
            List<ChargeLine> bills = selectedAccount.getMeter().getBillingSummary().getElectricBills();
            amount = bills.get(bills.size() - 1).getAmount();
        }
        return amount;
    }

    /**
     * Same lookup as the amount above but returns that entry's date, or null when there is no
     * electric bill.
     */
    public static Date getLastPaymentDate(final Account2 selectedAccount) {
        if (selectedAccount != null && selectedAccount.getMeter() != null && selectedAccount.getMeter().getBillingSummary() != null &&
                selectedAccount.getMeter().getBillingSummary().getElectricBills() != null && selectedAccount.getMeter()
                .getBillingSummary().getElectricBills().size() >= 1) {
            List<ChargeLine> bills = selectedAccount.getMeter().getBillingSummary().getElectricBills();
            return bills.get(bills.size() - 1).getDate();
        }
        return null;
    }

    public static boolean isPaymentAllowed(final Account2 selectedAccount) {
        boolean paymentAllowed = false;

        if (selectedAccount != null && selectedAccount.getMeter() != null) {
            boolean isCommercial = selectedAccount.isCommercial();
            UtilityCompany flavor = BuildSettings.flavor;

            // For PECO, COMED or when isDraratixUtility holds, a non-residential account is not
            // treated as commercial here, so the commercial flag can block payment only in other
            // cases.
            if ((flavor == UtilityCompany.PECO || flavor == UtilityCompany.COMED ||
                    AccessibilityUtils.isDraratixUtility()) &&
                    !selectedAccount.isResidential()) {

                isCommercial = false;
            }

            // Under BGE a service info label equal to "Control", ignoring case, marks a
            // control-group account, which is never allowed to pay.
            boolean isControlGroup = flavor == UtilityCompany.BGE &&
                    selectedAccount.getMeter().getServiceInfo() != null &&
                    selectedAccount.getMeter().getServiceInfo().getLabel() != null &&
                    selectedAccount.getMeter().getServiceInfo().getLabel().equalsIgnoreCase("Control");

            // Order matters: zero phases blocks payment first, then a residential account without
            // a zip; only after both is payment allowed, and only with a billing summary, no
            // commercial flag and no control group.
            if (selectedAccount.getMeter().getPhaseCount() == 0) {
                paymentAllowed = false;
            } else if (selectedAccount.isResidential() && selectedAccount.getZip() == null) {
                paymentAllowed = false;
            } else if (selectedAccount.getMeter().getBillingSummary() != null && !isCommercial && !isControlGroup) {
                paymentAllowed = true;
            }
        }

        return paymentAllowed;

    }

    /**
     * Check if pending status
     *
     * @param gasBill status note of a {@link ChargeLine}
     * @return true if status is pending or processing (or processed, depending on flavor), otherwise false
     */
    private static boolean isPendingStatus(String gasBill) {
        // Pending and processing match in every flavor, processed only under BGE, all ignoring
        // case.
        return gasBill.equalsIgnoreCase("pending") ||
                gasBill.equalsIgnoreCase("processing") ||
                (BuildSettings.flavor == UtilityCompany.BGE && gasBill.equalsIgnoreCase("processed"));
    }
}
