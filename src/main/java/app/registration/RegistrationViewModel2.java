/*
 * Tracks which step of a multi-step registration flow is current and collects the user's entries
 * into one CustomerRecord. goToNextStep and goToPreviousStep move the step counter and raise
 * property 223 for observers. The setters write straight into the record or into its profile
 * Notice. submitRegistration fetches settings through UnauthenticatedApi and hands that result to
 * the caller.
 */
package app.registration;

import android.util.Log;

import app.model.Dashboard;
import app.model.Notice;
import app.model.CustomerRecord;
import app.model.Settings;

import api.Result;
import api.ResponseCallback;
import api.UnauthenticatedApi;

import accountpicker.BaseViewModel;

public class RegistrationViewModel2 extends BaseViewModel {
    /**
     * Starts at 0; only the two step methods change it, and each change raises property 223.
     */
    private int step;
    private UnauthenticatedApi repository;
    private Dashboard validatedAccount;
    private boolean accountValidationEnabled = true;
    private CustomerRecord registrationData = new CustomerRecord();

    public RegistrationViewModel2(UnauthenticatedApi repository) {
        this.repository = repository;
        step = 0;
    }

    public void submitRegistration(ResponseCallback<Settings> callback) {
        this.repository.getSettings(new ResponseCallback<Settings>() {
            @Override
            public void onResponse(Result<Settings> result) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onResponse(result);
                }
            }
        });
    }

    public void goToPreviousStep() {
        // Step 0 is the floor, so going back from the first step changes nothing and raises no
        // notification.
        if (step <= 0) {
            return;
        }

        // At step 2, with validation on and no title in the profile, the flow returns straight to
        // step 0: for example 2 goes to 0, while 3 goes to 2. Reading the title needs the profile
        // to be set by this point.
        if (step == 2 && accountValidationEnabled && registrationData.getProfile().getTitle() == null) {
            step -= 2;
        } else {
            step--;
        }

        Log.d("REGISTER", "STEP DECREMENTED: " + step);

        notifyPropertyChanged(223);
    }

    public Notice getAccountValidationData() {
        return registrationData.getProfile();
    }

    public int getStep() {
        return step;
    }

    public CustomerRecord getRegistrationData() {
        return registrationData;
    }

    public String getUserName() {
        return registrationData.getCustomerId();
    }

    public Dashboard getValidatedAccount() {
        return validatedAccount;
    }

    public void goToNextStep() {
        // No upper bound is enforced here.
        step++;

        Log.d("REGISTER", "STEP INCREMENTED: " + step);

        notifyPropertyChanged(223);
    }

    public boolean isAccountValidationEnabled() {
        return accountValidationEnabled;
    }

    /**
     * setEmail, setUserName and setAddress all write the record's customer id, so getUserName
     * returns whichever of them ran last.
     */
    public void setEmail(String email) {
        this.registrationData.setCustomerId(email);
    }

    public void setAccountValidationData(Notice validationData) {
        this.registrationData.setProfile(validationData);
    }

    public void setPassword(String password) {
        this.registrationData.setPhoneNumber(password);
    }

    public void setFirstName(String firstName) {
        this.registrationData.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        this.registrationData.setLastName(lastName);
    }

    public void setAccountNickname(String accountNickname) {
        this.registrationData.setAccountNumber(accountNickname);
    }

    /**
     * The phone travels in the account validation data (sent as "phone"), so that must be set
     * first. The record's phoneNumber carries the password.
     */
    public void setPhone(String phone) {
       this.registrationData.getProfile().setBody(phone);
    }

    public void setUserName(String userName) {
        this.registrationData.setCustomerId(userName);

    }

    public void setFlag(Boolean optIn){
        this.registrationData.setActive(optIn);
    }

    public void setAccountValidationEnabled(boolean accountValidationEnabled) {
        this.accountValidationEnabled = accountValidationEnabled;
    }

    public void setAddress(String address) {
        this.registrationData.setCustomerId(address);
    }

    public void setValidatedAccount(Dashboard validatedAccount) {
        this.validatedAccount = validatedAccount;
    }
}
