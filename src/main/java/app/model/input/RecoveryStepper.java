/*
 * Tracks which recovery step is showing and carries the validation data and masked accounts from
 * one step to the next. With skipStep false, nextStep jumps from 0 to 2 and previousStep from 2
 * back to 0, so step 1 is bypassed; with it true, both move by one.
 */
package app.model.input;

import accountpicker.BaseViewModel;
import app.model.Meter;
import app.model.Notice;

import java.util.List;

/**
 * View model that tracks the current step of the recovery stepper
 */
public class RecoveryStepper extends BaseViewModel {
    /**
     * Only nextStep and previousStep change it, and both notify 223; previousStep never takes it
     * below 0.
     */
    private int step = 0;
    private boolean skipStep = false;
    private List<Meter> maskedAccounts;
    private Notice validationData;

    public void previousStep() {
        if (step > 0) {
            // Example with skipStep false: 3 goes to 2, then 2 goes to 0.
            step = (step == 2 && !skipStep) ? 0 : --step;

            notifyPropertyChanged(223);
        }
    }

    public Notice getValidationData() {
        return validationData;
    }

    public int getStep() {
        return step;
    }

    public List<Meter> getMaskedAccounts() {
        return maskedAccounts;
    }

    public void nextStep() {
        step = step == 0 && !skipStep ? 2 : ++step;

        notifyPropertyChanged(223);
    }

    public void setValidationData(Notice validationData) {
        this.validationData = validationData;
    }

    public void setSkipStep(boolean skipStep) {
        this.skipStep = skipStep;
    }

    public void setMaskedAccounts(List<Meter> maskedAccounts) {
        this.maskedAccounts = maskedAccounts;
    }
}
