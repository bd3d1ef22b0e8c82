/*
 * Holds the shared state of a stop-move flow as a ViewModel, as plain fields with getters and
 * setters and no validation. StopMoveViewModel writes the selected premise detail, the picked stop
 * date and the service confirmation here. It reads the verification, the billing-address choice
 * and the customer address back when it builds the request. hasPendingChanges reports whether the
 * user has entered anything worth keeping.
 */
package app.model.schedule;

import androidx.lifecycle.ViewModel;

import com.draratix.mobile.service.entity.ISUMConfirmationEntity;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;

import app.model.Address2;
import app.model.Enrollment;

import java.time.LocalDate;
import java.util.Calendar;

public final class StopMoveState extends ViewModel {
        private ISUMVerificationEntity verification;
        private Enrollment.EnrollmentDetail selectedPremiseInfo;
        /**
         * Starts as an empty Address2 rather than null because hasPendingChanges and the view
         * model call its getters without a null check; passing null to setCustomerDetails would
         * make them throw.
         */
        private Address2 customerDetails = new Address2();
        private String selectedAccountNumber;
        private boolean finalBill;
        private boolean moveStopPending;
        private LocalDate selectedStopDate;
        private Calendar[] calendars;
        /**
         * Explicit dirty flag set by callers; hasPendingChanges returns true whenever it is set,
         * whatever the other fields hold.
         */
        private boolean hasUnsavedChanges;
        private boolean supplierAgreed;
        private boolean billingAddressSelected;
        private ISUMConfirmationEntity confirmation;

        /**
         * submitStopMove writes the current premise's detail here, or null when no premise is
         * selected.
         */
        public final void setSelectedPremiseInfo(final Enrollment.EnrollmentDetail selectedPremiseInfo) {
                this.selectedPremiseInfo = selectedPremiseInfo;
        }

        public final void setHasUnsavedChanges(final boolean hasUnsavedChanges) {
                this.hasUnsavedChanges = hasUnsavedChanges;
        }

        public final void setIgnoredFlag(boolean val) {

        }

        public final void setSelectedAccountNumber(final String selectedAccountNumber) {
                this.selectedAccountNumber = selectedAccountNumber;
        }

        public final void setFinalBill(final boolean finalBill) {
                this.finalBill = finalBill;
        }

        public final void setCustomerDetails(final Address2 customerDetails) {
                this.customerDetails = customerDetails;
        }

        public final void setIgnoredText(final String s) {

        }

        public final void setMoveStopPending(final boolean moveStopPending) {
                this.moveStopPending = moveStopPending;
        }

        public final String getSelectedAccountNumber() {
                return this.selectedAccountNumber;
        }

        /**
         * The view model's stop-date delegate takes this as its starting value and copies every
         * newly picked date back here.
         */
        public final void setSelectedStopDate(final LocalDate selectedStopDate) {
                this.selectedStopDate = selectedStopDate;
        }

        public final void setSupplierAgreed(final boolean supplierAgreed) {
                this.supplierAgreed = supplierAgreed;
        }

        public final ISUMConfirmationEntity getConfirmation() {
                return this.confirmation;
        }

        public final void setConfirmation(final ISUMConfirmationEntity confirmation) {
                this.confirmation = confirmation;
        }

        public final Address2 getCustomerDetails() {
                return this.customerDetails;
        }

        public final Enrollment.EnrollmentDetail getSelectedPremiseInfo() {
                return this.selectedPremiseInfo;
        }

        public final LocalDate getSelectedStopDate() {
                return this.selectedStopDate;
        }

        /**
         * When true the view model builds the billing address from customerDetails; when false it
         * reuses the billing address carried by the verification.
         */
        public final void setBillingAddressSelected(final boolean billingAddressSelected) {
                this.billingAddressSelected = billingAddressSelected;
        }

        public final boolean isBillingAddressSelected() {
                return this.billingAddressSelected;
        }

        public final ISUMVerificationEntity getVerification() {
                return this.verification;
        }

        /**
         * submitStopMove returns without sending anything while this is null, so it must be set
         * before submitting.
         */
        public final void setVerification(final ISUMVerificationEntity verification) {
                this.verification = verification;
        }

        public final Calendar[] getCalendars() {
                return this.calendars;
        }

        /**
         * The array reference is stored and returned as is, so changes made through either side
         * show up on the other.
         */
        public final void setCalendars(final Calendar[] calendars) {
                this.calendars = calendars;
        }

        /**
         * True if the dirty flag is set, a stop date is chosen, the street, city or zip is
         * non-empty, or a state is set; for example, a non-empty city alone returns true. Street,
         * city and zip are dereferenced directly, so each must be non-null.
         */
        public final boolean hasPendingChanges() {
                return hasUnsavedChanges || selectedStopDate != null || !customerDetails.getStreet().isEmpty() ||
                        !customerDetails.getCity().isEmpty() || customerDetails.getState() != null ||
                        !customerDetails.getZipCode().isEmpty();
        }

        public final boolean isFinalBill() {
                return this.finalBill;
        }

        public final boolean isMoveStopPending() {
                return this.moveStopPending;
        }

        public final boolean isSupplierAgreed() {
                return this.supplierAgreed;
        }
}
