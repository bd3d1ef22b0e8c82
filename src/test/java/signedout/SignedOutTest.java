/*
 * Robolectric tests of the signed-out flows. They cover terms, sign-in and its error dialogs,
 * forgot username and forgot password, native and web registration, the guest menu, the move
 * lookup, biometric sign-in, an expired session and the sign-in link. Robolectric only records
 * started activities and results, so tests build each next screen from the recorded intent and
 * hand results back with receiveResult; opened, forgot, register and pickQuestion wrap those hops.
 * Tests that need other data edit the server's state maps or the feature flags and undo the edits
 * in finally blocks or at the end.
 */
package signedout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import app.login.LoginViewModel;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.more.terms.TermsActivity;
import com.draratix.mobile.ui.unauthenticated.login.LoginActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.ifactorconsulting.acelectric.R;


import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draratix.mobile.ProgramStart;
import analytics.FeatureFlags;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ForgotPasswordBinding;
import app.binding.InputFieldBinding;
import app.binding.MakeCredentialsBinding;
import app.binding.RegistrationSecurityQuestionsBinding;
import app.binding.RegistrationValidateAccountBinding;
import app.binding.ScrollableDetailsBinding;
import app.binding.ValidateAccountBinding;
import app.model.input.SecurityQuestionFragment;
import app.registration.CredentialsFragment;
import app.registration.RegisterAccountFragment;
import app.registration.RegisterLandingFragment;
import app.registration.RegisterSecurityQuestionFragment;
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_username.ForgotUsernameActivity;
import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity;
import com.draratix.mobile.ui.unauthenticated.outage.UnauthenticatedOutageActivity;
import com.draratix.mobile.ui.unauthenticated.registration.RegisterAccountActivity;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationConfirmationActivity;
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity;
import com.draratix.mobile.ui.unauthenticated.root.AuthRedirectUriActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.robolectric.android.controller.ActivityController;
import android.webkit.WebView;
import app.binding.PkceWebViewBinding;
import app.binding.UnauthenticatedMoveIdentityBinding;
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationPKCEActivity;
import org.robolectric.shadows.ShadowToast;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import app.binding.FormBinding;
import androidx.appcompat.app.AlertDialog;
import com.draratix.mobile.ui.more.root.MoreActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.draratix.mobile.ui.unauthenticated.registration.SelectQuestionActivity;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import app.binding.CollapsingToolbarBinding5;

/** Signed-out jobs through the app's own screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignedOutTest {
    /**
     * Lets requests still running finish before the next test.
     */
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }


    /**
     * Calls ProgramStart.server() once before any test, so the server is up when the first screen
     * makes a request.
     */
    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    /** A user who has not agreed to the terms is sent to them first; agreeing there is stored. */
    @Test
    public void landingAsksForTermsAndAgreeingIsStored() {
        // Clearing the stored consent makes the landing start the terms screen with
        // inputNeededFlag set.
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(false);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        // setup() has already run the landing's check, so the terms intent is recorded by now.
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("inputNeededFlag", false));
        TermsActivity terms = opened(TermsActivity.class, next);
        // The toggle must be on before the footer button's agreement counts.
        ProgramStart.touch(terms.findViewById(R.id.termsToggle));
        ProgramStart.touch(terms.findViewById(R.id.sticky_footer_button));
        assertTrue(terms.isFinishing());
        assertTrue(DraratixMobileApplication.Companion.getApi().getAcceptedTerms());
    }

    /** The landing screen where the start leaves a user who has agreed to the terms. */
    private static LandingPageActivity landing() {
        // Setting the flag before the landing is built is what keeps it from starting the terms
        // screen.
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        return Robolectric.buildActivity(LandingPageActivity.class).setup().get();
    }

    /** The screen the app started, built from the intent it started it with. */
    private static <T extends Activity> T opened(Class<T> screen, Intent started) {
        // Fails at once when the app started another screen, instead of building the wrong class
        // from the intent.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Landing's "Sign in" touched: the sign-in screen it opens. */
    private static LoginActivity signInScreen() {
        LandingPageActivity landing = landing();
        ProgramStart.touch(landing.findViewById(R.id.sign_in_button));
        // Sign-in is started for a result, so its intent is read from the for-result record.
        return opened(LoginActivity.class, shadowOf(landing).getNextStartedActivityForResult().intent);
    }

    /** Touches the sign-in screen's "forgot" link and the sheet's row (0 username, 1 password); returns the intent of the screen it opens. */
    private static Intent forgot(LoginActivity login, int row) {
        // The login layout's binding gives accountPickerButtonForward, the view that opens the
        // forgot sheet.
        FormBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.login_layout));
        ProgramStart.touch(form.accountPickerButtonForward);
        // Idling runs the transaction that adds the sheet, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = login.getSupportFragmentManager().findFragmentByTag("forgot_options_sheet").requireView().findViewById(R.id.options_sheet_list);
        ProgramStart.touch(list.getChildAt(row));
        // Idling lets the row's click start its screen before the recorded intent is read. When
        // nothing was started, null is returned and the caller's getComponent fails.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Landing -> sign in with the stand-in's user -> MainActivity. */
    @Test
    public void passwordSignInOpensMain() throws Exception {
        LandingPageActivity landing = landing();
        ProgramStart.touch(landing.findViewById(R.id.sign_in_button));
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        LoginActivity login = ProgramStart.signIn(opened(LoginActivity.class, toLogin), "ben@example.test", "Summer#2024");
        // The sign-in screen finishes with RESULT_OK for the landing to act on.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Hands that result to the landing by hand, since Robolectric does not deliver it. The
        // landing then starts MainActivity.
        shadowOf(landing).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wrong password keeps the user on the sign-in screen with the error dialog. */
    @Test
    public void wrongPasswordShowsError() throws Exception {
        LoginActivity login = ProgramStart.typeCredentials("ben@example.test", "Wrong#2024x");
        // The dialog tagged error_dialog, together with the screen staying open, is the sign of a
        // rejected sign-in.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("error_dialog"));
        assertFalse(login.isFinishing());
    }

    /** Error codes: an unverified profile is offered the e-mail again and it is sent, an expired temporary password, a password-protected account and a locked password are told so. */
    @Test
    public void signInErrorCodes() {
        // This user's profile is unverified, so the dialog's positive button offers to resend the
        // verification e-mail.
        LoginActivity cora = ProgramStart.typeCredentials("cora@example.test", "Spring#2024");
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(cora.getString(R.string.login_resend), offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        ProgramStart.touch(offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Settles so the resend request answers before the toast is read.
        ProgramStart.settle();
        assertEquals(cora.getString(R.string.verification_email_sent), ShadowToast.getTextOfLatestToast());
        // This user's temporary password has expired, which ends in the error dialog.
        LoginActivity dan = ProgramStart.typeCredentials("dan@example.test", "Tmp#7781");
        assertNotNull(dan.getSupportFragmentManager().findFragmentByTag("error_dialog"));
        assertFalse(dan.isFinishing());
        // Each row pairs a server field with the message string it must produce: the account's
        // password protection first, then the customer's lock.
        for (Object[] lock : new Object[][] {{"isPasswordProtected", R.string.LOGIN_PASSWORD_PROTECTED}, {"locked", R.string.FN_LOCKED_PWD}}) {
            // locked lives on the customer record, and isPasswordProtected on the account record.
            Map<String, Object> held = lock[0].equals("locked") ? customer("ben@example.test") : customerAccount("20000000001");
            held.put((String) lock[0], true);
            LoginActivity ben = ProgramStart.typeCredentials("ben@example.test", "Summer#2024");
            // The flag is cleared right after the attempt, before the assertion, so a failing
            // check below does not leave the record held for later tests.
            held.put((String) lock[0], false);
            // The message is read from the dialog fragment's arguments rather than from its view.
            assertEquals(ben.getString((Integer) lock[1]),
                    ben.getSupportFragmentManager().findFragmentByTag("error_dialog").requireArguments().getString("message"));
        }
    }

    /** The sign-in screen's "forgot" sheet opens forgot username and forgot password. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void forgotSheetOpensUsernameAndPasswordRecovery() {
        // One sign-in screen serves both rows, because each forgot call opens the sheet afresh.
        LoginActivity login = signInScreen();
        assertEquals(ForgotUsernameActivity.class.getName(), forgot(login, 0).getComponent().getClassName());
        assertEquals(ForgotPasswordActivity.class.getName(), forgot(login, 1).getComponent().getClassName());
    }

    /** The username and password rules the sign-in button rests on: a blank username is not sent, a weak password is told so before any request. */
    @Test
    public void credentialRules() {
        // A blank username with an otherwise valid password tests the username rule alone.
        LoginActivity blank = ProgramStart.typeCredentials("", "abcDEF12");
        assertFalse(((FormBinding) DataBindingUtil.findBinding(blank.findViewById(R.id.login_layout))).resendCodeButton.isEnabled()); // a blank username cannot be sent
        // The requirements text from resources, compared with what rejection reads from the
        // dialog.
        String weak = DraratixMobileApplication.instance.getString(R.string.FN_CREDENTIAL_REQUIREMENTS);
        assertEquals(weak, rejection("ben@example.test", "abcdefg1")); // two kinds of character only
        assertEquals(weak, rejection("ben@example.test", "aB1#")); // too short
        // The same password as in the blank case passes here, so the blank case failed on the
        // username alone.
        assertEquals(null, rejection("ben@example.test", "abcDEF12")); // passes the rules: no requirements dialog
    }

    /** What the sign-in screen's requirements dialog tells of the credentials (null: no such dialog). */
    private static String rejection(String username, String password) {
        // Each call runs a fresh sign-in attempt through typeCredentials. A null tag lookup means
        // no requirements dialog was shown.
        Fragment told = ProgramStart.typeCredentials(username, password).getSupportFragmentManager().findFragmentByTag("credential_requirements_dialog");
        return told == null ? null : told.requireArguments().getString("message");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> customer(String username) {
        for (Map<String, Object> c : (Iterable<Map<String, Object>>) ProgramStart.server().state().get("customers")) {
            if (username.equals(c.get("username"))) return c;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> customerAccount(String number) {
        for (Map<String, Object> a : (Iterable<Map<String, Object>>) ProgramStart.server().state().get("accounts")) {
            if (number.equals(a.get("accountNumber"))) return a;
        }
        return null;
    }

    /**
     * Each step of these flows moves on through the screen's sticky footer button.
     */
    private static void tapFooter(Activity a) {
        ProgramStart.touch(a.findViewById(R.id.sticky_footer_button));
    }

    /** The account's latest bill in the stand-in's state. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> latestBill(Map<String, Object> account) {
        // Keeps the bill with the greatest date string. Comparing the strings orders dates only
        // while they share one fixed-width form, such as the ISO form that LocalDate.parse reads
        // in the registration test. On a tie the first bill found stays, and an account with no
        // bills gives null.
        Map<String, Object> latest = null;
        for (Map<String, Object> b : (Iterable<Map<String, Object>>) account.get("bills")) {
            if (latest == null || ((String) b.get("date")).compareTo((String) latest.get("date")) > 0) latest = b;
        }
        return latest;
    }

    /** The native forgot-password form asks the stand-in for a temporary password. */
    @Test
    public void forgotPasswordSendsTemporaryPassword() {
        Map<String, Object> dan = customer("dan@example.test");
        // The old password is kept to check that it changed and to restore it.
        Object before = dan.get("password");
        try {
            LoginActivity login = signInScreen();
            Intent toForgot = forgot(login, 1);
            ForgotPasswordActivity a = opened(ForgotPasswordActivity.class, toForgot);
            ForgotPasswordBinding form = DataBindingUtil.findBinding(((ViewGroup) a.findViewById(R.id.contentView)).getChildAt(0));
            form.passwordInput.setText("dan@example.test");
            tapFooter(a);
            // Finishing the screen marks the request as answered, and its result code is checked
            // next.
            ProgramStart.await(a::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            // The server replaced the password with a temporary one, which is read back below to
            // sign in.
            assertFalse(before.equals(dan.get("password")));
            // The login screen gets the forgot screen's result as the system would deliver it.
            shadowOf(login).receiveResult(toForgot, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            ProgramStart.typeCredentials(login, "dan@example.test", (String) dan.get("password")); // the temporary password forces a new one
            assertEquals("com.draratix.mobile.ui.more.change_password.ChangePasswordActivity", shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            // Restores the password and marks the temporary password expired again, the state
            // signInErrorCodes expects for this user.
            dan.put("password", before);
            dan.put("tempPasswordExpired", true);
        }
    }

    /** An unknown username puts the username error on the field. */
    @Test
    public void forgotPasswordUnknownUserShowsError() {
        ForgotPasswordActivity a = opened(ForgotPasswordActivity.class, forgot(signInScreen(), 1));
        ForgotPasswordBinding form = DataBindingUtil.findBinding(((ViewGroup) a.findViewById(R.id.contentView)).getChildAt(0));
        // A username the server has no customer for.
        form.passwordInput.setText("nobody@example.test");
        tapFooter(a);
        // The error lands on emailInput, a different field from the one the username was typed
        // into.
        ProgramStart.await(() -> form.emailInput.getError() != null);
        assertEquals(a.getString(R.string.username_error), String.valueOf(form.emailInput.getError()));
        assertFalse(a.isFinishing());
    }

    /** Phone + account number -> masked username -> security question (shown; a wrong answer is told so) -> the username. */
    @Test
    public void forgotUsernameReturnsUsername() {
        ForgotUsernameActivity a = opened(ForgotUsernameActivity.class, forgot(signInScreen(), 0));
        Fragment step = a.getSupportFragmentManager().findFragmentById(R.id.contentView);
        ValidateAccountBinding form = DataBindingUtil.findBinding(step.requireView());
        form.phoneNumberInput.setText("856-555-0199");
        form.accountNumberInput.setText("20000000001");
        tapFooter(a);
        // input.ResultsFragment lists the masked usernames, and its root view is the RecyclerView
        // itself.
        ProgramStart.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof input.ResultsFragment);
        RecyclerView list = (RecyclerView) a.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView();
        // ProgramStart.frames runs on the root before any row is read or touched, as in every list
        // step of this class.
        ProgramStart.frames(list.getRootView());
        assertTrue(ProgramStart.visibleTexts(a).contains("b****@example.test"));
        // Row 0 picks the only match. The footer then leads to the security question.
        ProgramStart.touch(list.getChildAt(0));
        tapFooter(a);
        ProgramStart.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof SecurityQuestionFragment);
        InputFieldBinding answer = DataBindingUtil.findBinding(a.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView());
        // The question text is the hint of the TextInputLayout two parents above the input field,
        // and errors show on that layout too.
        com.google.android.material.textfield.TextInputLayout question = (com.google.android.material.textfield.TextInputLayout) answer.inputField.getParent().getParent();
        assertEquals(customer("ben@example.test").get("question"), String.valueOf(question.getHint()));
        // A wrong answer goes first, so the error path runs before the right answer finishes the
        // flow.
        answer.inputField.setText("Trenton");
        tapFooter(a);
        ProgramStart.await(() -> question.getError() != null);
        assertEquals(a.getString(R.string.security_question_error), String.valueOf(question.getError()));
        answer.inputField.setText("Camden");
        tapFooter(a);
        ProgramStart.await(a::isFinishing);
        // The recovered username comes back in the resultUserName extra.
        assertEquals("ben@example.test", shadowOf(a).getResultIntent().getStringExtra("resultUserName"));
    }

    /** Back from the masked usernames to the form: the footer still follows the form's fields. */
    @Test
    public void forgotUsernameFormAfterBackFollowsFields() {
        ForgotUsernameActivity a = opened(ForgotUsernameActivity.class, forgot(signInScreen(), 0));
        ValidateAccountBinding form = DataBindingUtil.findBinding(step(a).requireView());
        form.phoneNumberInput.setText("856-555-0199");
        form.accountNumberInput.setText("20000000001");
        tapFooter(a);
        ProgramStart.await(() -> step(a) instanceof input.ResultsFragment);
        // A back key event dispatched on the decor view acts as the system back press.
        a.getWindow().getDecorView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // Idling runs the back-stack pop, so the form fragment is the current step again.
        shadowOf(Looper.getMainLooper()).idle();
        // The binding is looked up again, because the restored form has a new view.
        ValidateAccountBinding again = DataBindingUtil.findBinding(step(a).requireView());
        // The restored fields still hold valid values, so the footer starts out enabled.
        assertTrue(a.findViewById(R.id.sticky_footer_button).isEnabled());
        // Ten digits where the valid number has eleven. The footer must turn off as soon as the
        // field changes.
        again.accountNumberInput.setText("2000000000");
        assertFalse(a.findViewById(R.id.sticky_footer_button).isEnabled());
    }

    /** Phone and account number of an account with a second profile ask for the account number, then recover the chosen profile's username; no match is told so. */
    @Test
    @SuppressWarnings("unchecked")
    public void forgotUsernameSeveralProfilesThenNone() {
        // A second profile on the same account, so the phone and account number match two
        // profiles. It is removed in the finally block.
        Map<String, Object> cal = new java.util.HashMap<>(Map.of("username", "cal@example.test", "verified", true, "customerNumber", "C200",
                "accounts", java.util.List.of("20000000001"), "question", "Your street?", "answer", "Elm"));
        ((java.util.List<Object>) ProgramStart.server().state().get("customers")).add(cal);
        LoginActivity login = signInScreen();
        ForgotUsernameActivity a;
        try {
            a = opened(ForgotUsernameActivity.class, forgot(login, 0));
            ValidateAccountBinding form = DataBindingUtil.findBinding(step(a).requireView());
            form.phoneNumberInput.setText("856-555-0199");
            form.accountNumberInput.setText("20000000001");
            tapFooter(a);
            // With several matching profiles, the flow asks for the account number again in
            // AccountRecoveryFragment.
            ProgramStart.await(() -> step(a) instanceof app.model.input.AccountRecoveryFragment);
            ((app.binding.ValidateMultiAccountBinding) DataBindingUtil.findBinding(step(a).requireView())).codeInput.setText("20000000001");
            tapFooter(a);
            ProgramStart.await(() -> step(a) instanceof input.ResultsFragment);
            RecyclerView list = (RecyclerView) step(a).requireView();
            ProgramStart.frames(list.getRootView());
            // Two rows: the seeded profile and the added one.
            assertEquals(2, list.getChildCount());
            assertTrue(ProgramStart.visibleTexts(a).contains("c****@example.test"));
            // Row 1 is the added profile.
            ProgramStart.touch(list.getChildAt(1));
            tapFooter(a);
            ProgramStart.await(() -> step(a) instanceof SecurityQuestionFragment);
            ((InputFieldBinding) DataBindingUtil.findBinding(step(a).requireView())).inputField.setText("Elm");
            tapFooter(a);
            ProgramStart.await(a::isFinishing);
        } finally {
            ((java.util.List<Object>) ProgramStart.server().state().get("customers")).remove(cal);
        }
        // Checked after the finally block has removed the added profile; the result intent still
        // holds the username.
        assertEquals("cal@example.test", shadowOf(a).getResultIntent().getStringExtra("resultUserName"));

        // The same sign-in screen is reused for a second forgot-username run.
        ForgotUsernameActivity none = opened(ForgotUsernameActivity.class, forgot(login, 0));
        ValidateAccountBinding unknown = DataBindingUtil.findBinding(step(none).requireView());
        // A phone and secondary ID that match no account, so the server's answer ends in the error
        // dialog.
        unknown.phoneNumberInput.setText("609-555-0199");
        unknown.secondaryIdInput.setText("1111");
        tapFooter(none);
        ProgramStart.await(() -> none.getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        assertFalse(none.isFinishing());
    }

    /** The forgot-username form's lookup link: phone and ID of two accounts list both; the picked one fills the form. */
    @Test
    public void accountLookupFillsForgotUsernameForm() {
        ForgotUsernameActivity a = opened(ForgotUsernameActivity.class, forgot(signInScreen(), 0));
        ValidateAccountBinding form = DataBindingUtil.findBinding(step(a).requireView());
        // Touching titleText opens the account lookup for a result.
        ProgramStart.touch(form.titleText);
        Intent toLookup = shadowOf(a).getNextStartedActivityForResult().intent;
        AccountLookupActivity lookup = opened(AccountLookupActivity.class, toLookup);
        app.binding.AccountLookupBinding search = DataBindingUtil.findBinding(((ViewGroup) lookup.findViewById(R.id.contentView)).getChildAt(0));
        search.nameInput.setText("8565550123");
        search.searchInput.setText("9012");
        tapFooter(lookup);
        // Two accounts match. The wait is on the adapter count, which is ready before the rows are
        // laid out.
        ProgramStart.await(() -> search.accountList.getAdapter().getItemCount() == 2);
        ProgramStart.frames(search.accountList.getRootView());
        // Row 1 is the second account; the footer then finishes the lookup with it.
        ProgramStart.touch(search.accountList.getChildAt(1));
        tapFooter(lookup);
        assertTrue(lookup.isFinishing());
        // The lookup's result is handed back, and idling lets the form apply it.
        shadowOf(a).receiveResult(toLookup, Activity.RESULT_OK, shadowOf(lookup).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30000000012", form.accountNumberInput.getText().toString());
        // The phone comes back formatted, although the search took plain digits.
        assertEquals("(856) 555-0123", form.phoneNumberInput.getText().toString());
    }

    /** The landing's register and guest taps; the guest menu hides the billing-video row when no video address is set. */
    @Test
    @SuppressWarnings("unchecked")
    public void landingOpensRegisterAndGuestMenu() {
        LandingPageActivity landing = landing();
        ProgramStart.touch(landing.findViewById(R.id.register_button));
        // Registration is started for a result, so its intent is read from the for-result record.
        assertEquals(RegisterAccountActivity.class.getName(), shadowOf(landing).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ProgramStart.touch(landing.findViewById(R.id.skip_text_view));
        // The guest menu's intent is kept unused until the flag below has been changed and
        // refreshed.
        Intent guest = shadowOf(landing).getNextStartedActivity();
        Map<String, Object> features = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        // put returns the previous address, which the finally block puts back.
        Object video = features.put("billingVideoURL", "");
        try {
            FeatureFlags.INSTANCE.refresh(true);
            // Forces a refresh and waits until the empty address has been stored.
            ProgramStart.await(() -> FeatureFlags.INSTANCE.getBillingVideoURL().isEmpty());
            UnauthenticatedUserOptionsActivity menu = opened(UnauthenticatedUserOptionsActivity.class, guest);
            menu.getWindow().getDecorView().measure(0, 0);
            assertEquals(View.GONE, menu.findViewById(R.id.unauth_billing_video).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.unauth_terms).getVisibility());
        } finally {
            features.put("billingVideoURL", video);
            // Restores the address and waits until it is stored again, so later tests do not see
            // it empty.
            FeatureFlags.INSTANCE.refresh(true);
            ProgramStart.await(() -> !FeatureFlags.INSTANCE.getBillingVideoURL().isEmpty());
        }
    }

    /** The guest menu opens sign-in and the signed-out outage screens. */
    @Test
    public void guestMenuOpensSignInAndOutage() {
        UnauthenticatedUserOptionsActivity menu = ProgramStart.guestMenu();
        ScrollableDetailsBinding options = DataBindingUtil.findBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        // contentLayout in this binding is the row that opens the landing screen.
        ProgramStart.touch(options.contentLayout);
        assertEquals(LandingPageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // statusDateText is the row that opens the signed-out outage screen in reporting mode.
        ProgramStart.touch(options.statusDateText);
        Intent report = shadowOf(menu).getNextStartedActivity();
        assertEquals(UnauthenticatedOutageActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("UNAUTHENTICATED_REPORTING_OUTAGE", false));
    }

    /** Landing's "Register" touched: the registration screen it opens for a result. */
    private static RegisterAccountActivity register(LandingPageActivity landing) {
        // Registration is started for a result, so the landing can take its result later.
        ProgramStart.touch(landing.findViewById(R.id.register_button));
        return opened(RegisterAccountActivity.class, shadowOf(landing).getNextStartedActivityForResult().intent);
    }

    /** Touches a security-question field, then the question's row in the list it opens; hands the pick back as the system does. */
    private static void pickQuestion(Activity a, View field, int row) {
        ProgramStart.touch(field);
        // The question list is opened for a result.
        Intent toPicker = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectQuestionActivity picker = opened(SelectQuestionActivity.class, toPicker);
        // The list is the first child of the picker's content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.contentView)).getChildAt(0);
        ProgramStart.frames(list.getRootView());
        ProgramStart.touch(list.getChildAt(row));
        // Touching a row finishes the picker at once.
        assertTrue(picker.isFinishing());
        // The pick is handed back by hand, and idling lets the form fill its field.
        shadowOf(a).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment now in R.id.contentView, which is the current step of a flow screen. It is null
     * before the first step has been added.
     */
    private static Fragment step(androidx.fragment.app.FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.contentView);
    }

    /** Native registration by account number ("Account number" touched; the latest bill's amount and date) -> confirmation screen; the new profile can then sign in. */
    @Test
    public void registrationCreatesUserWhoCanSignIn() {
        LandingPageActivity landing = landing();
        RegisterAccountActivity a = register(landing);
        // The first step is added after setup, hence the wait.
        ProgramStart.await(() -> step(a) instanceof RegisterLandingFragment);
        tapFooter(a);
        ProgramStart.await(() -> step(a) instanceof RegisterAccountFragment);
        RegistrationValidateAccountBinding account = DataBindingUtil.findBinding(step(a).requireView());
        ProgramStart.touch(account.segmentedControl.getChildAt(1)); // "Account number"
        // The bill amount and date come from the account's latest bill in the server state, so
        // they match whatever the seed holds.
        Map<String, Object> bill = latestBill(customerAccount("40000000001"));
        java.time.LocalDate billDate = java.time.LocalDate.parse((String) bill.get("date"));
        account.emailField.setText("40000000001");
        // Locale.US keeps a period as the decimal mark whatever the JVM's default locale is, and
        // %.2f gives two decimals.
        account.confirmField.setText(String.format(java.util.Locale.US, "%.2f", ((Number) bill.get("amount")).doubleValue()));
        ProgramStart.touch(account.submitInput);
        // Touching submitInput opens the date picker as a child fragment of the current step.
        DatePickerDialog picker = (DatePickerDialog) step(a).getChildFragmentManager().findFragmentByTag("date_dialog");
        // touchDay takes months counted from 0, so getMonthValue() is lowered by 1; March, month
        // value 3, is passed as 2.
        ProgramStart.touchDay(picker, billDate.getYear(), billDate.getMonthValue() - 1, billDate.getDayOfMonth());
        ProgramStart.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        tapFooter(a);
        ProgramStart.await(() -> step(a) instanceof CredentialsFragment);
        MakeCredentialsBinding profile = DataBindingUtil.findBinding(step(a).requireView());
        ProgramStart.touch(profile.confirmInput); // the account nickname field shows on this flavour
        profile.confirmInput.setText("Cabin");
        // Values go into the binding's fields in the screen's order. The last two fields get the
        // same password, so the confirmation matches.
        profile.emailInput.setText("Eve");
        profile.phoneInput.setText("Lane");
        profile.lastNameInput.setText("eve@example.test");
        profile.addressInput.setText("Autumn#2024");
        profile.firstNameInput.setText("Autumn#2024");
        tapFooter(a);
        ProgramStart.await(() -> step(a) instanceof RegisterSecurityQuestionFragment);
        Fragment questions = step(a);
        // The question list must load before a question can be picked.
        ProgramStart.settle(); // the question list loads from the stand-in
        RegistrationSecurityQuestionsBinding answers = DataBindingUtil.findBinding(questions.requireView());
        pickQuestion(a, answers.questionOneWrapper, 0);
        pickQuestion(a, answers.questionTwoWrapper, 0); // the first question is left out of this list: its row 0 is question 2
        answers.answerOneInput.setText("Rex");
        answers.answerTwoInput.setText("Trenton");
        tapFooter(a);
        // The confirmation screen is started only after the server has stored the profile, so the
        // wait covers that request.
        Intent next = ProgramStart.awaitNextActivity(a, 10_000);
        assertEquals(RegistrationConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eve@example.test", next.getStringExtra("username"));
        // The first answer is stored on the new customer record.
        assertEquals("Rex", customer("eve@example.test").get("answer"));
        assertEquals("Cabin", customerAccount("40000000001").put("nickname", "")); // stored; the seed's empty nickname goes back
        RegistrationConfirmationActivity confirmation = opened(RegistrationConfirmationActivity.class, next);
        // Resend goes to the server, so the test settles before reading the toast.
        ProgramStart.touch(confirmation.findViewById(R.id.resend_email_button));
        ProgramStart.settle();
        assertEquals(confirmation.getString(R.string.verification_email_sent), ShadowToast.getTextOfLatestToast());
        // Closing the confirmation returns to the landing screen, which takes the registration's result and opens sign-in.
        ProgramStart.touch(DataBindingUtil.<app.binding.PaymentScreenBinding>findBinding(((ViewGroup) confirmation.findViewById(android.R.id.content)).getChildAt(0)).logo);
        assertTrue(confirmation.isFinishing());
        // The registration screen's own result is handed to the landing, which starts sign-in with
        // it.
        shadowOf(landing).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // The new profile must be able to sign in with the password it registered.
        LoginActivity login = ProgramStart.signIn(opened(LoginActivity.class, shadowOf(landing).getNextStartedActivity()), "eve@example.test", "Autumn#2024");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        ((java.util.List<?>) ProgramStart.server().state().get("customers")).remove(customer("eve@example.test"));
    }


    /**
     * Opens the move flow from the guest menu, where amountText is its row in this binding. Fills
     * the identity step with the phone and the ID digits, submits, and waits up to 10_000 for the
     * next started screen. The identity step is the primary navigation fragment of the nav host's
     * child fragment manager.
     */
    private static Intent lookUpToMove(String phone, String ssn) {
        UnauthenticatedUserOptionsActivity menu = ProgramStart.guestMenu();
        ProgramStart.touch(DataBindingUtil.<ScrollableDetailsBinding>findBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).amountText);
        UnauthMoveServiceActivity a = opened(UnauthMoveServiceActivity.class, shadowOf(menu).getNextStartedActivity());
        Fragment identity = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_unauth).getChildFragmentManager().getPrimaryNavigationFragment();
        UnauthenticatedMoveIdentityBinding form = DataBindingUtil.findBinding(identity.requireView());
        form.firstInput.setText(phone);
        form.secondInput.setText(ssn);
        tapFooter(a);
        return ProgramStart.awaitNextActivity(a, 10_000);
    }

    /** A commercial account is sent to the web move page. */
    @Test
    @SuppressWarnings("unchecked")
    public void moveLookupCommercialOpensWebPage() {
        Map<String, Object> shop = null;
        for (Map<String, Object> a : (Iterable<Map<String, Object>>) ProgramStart.server().state().get("accounts")) {
            // Scans the accounts list for the second account; the loop keeps the last match.
            if ("10000000002".equals(a.get("accountNumber"))) shop = a;
        }
        // Turns off this account's password protection so the lookup can go through; it is set
        // back to true in the finally block.
        shop.put("isPasswordProtected", false);
        try {
            Intent next = lookUpToMove("6095550102", "1234");
            // The move page is opened with ACTION_VIEW, and only the path of its address is
            // checked.
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("/CustomerServices/service/move", next.getData().getPath());
        } finally {
            shop.put("isPasswordProtected", true);
        }
    }

    /** Posts the web page's form as a browser would; returns the page it redirects to. */
    private static String submitPage(String page, String form) throws Exception {
        // Posts the form body, which callers pass already URL-encoded, as UTF-8 with redirects
        // turned off, so the Location header of the server's redirect can be read. Reading the
        // header sends the request. Location is resolved against the page's URL, so a relative
        // redirect becomes absolute.
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new URL(new URL(page), post.getHeaderField("Location")).toString();
    }

    private static WebView webView(Activity a) {
        // The web screens' layout is the first child of android.R.id.content, bound as
        // PkceWebViewBinding.
        PkceWebViewBinding page = DataBindingUtil.findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        return page.webView;
    }

    /** The web reset-password page sets the new password; its redirect closes the screen with the success note. */
    @Test
    @SuppressWarnings("unchecked")
    public void webForgotPasswordSetsNewPassword() throws Exception {
        Map<String, Object> features = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        // Web sign-in is turned on both on the server and in the stored flag before the
        // forgot-password row is touched.
        features.put("isAzureAuthentication", true);
        DraratixMobileApplication.Companion.getApi().setHasAzureAuthentication(true);
        ForgotPasswordPKCEActivity a;
        try {
            a = opened(ForgotPasswordPKCEActivity.class, forgot(signInScreen(), 1));
        } finally {
            // Turned off again as soon as the screen has opened, so a failure later in the test
            // does not leave it on.
            features.put("isAzureAuthentication", false);
            DraratixMobileApplication.Companion.getApi().setHasAzureAuthentication(false);
        }
        WebView web = webView(a);
        // The form is posted over HTTP straight to the URL the WebView was given to load.
        String done = submitPage(shadowOf(web).getLastLoadedUrl(), "username=ben%40example.test&newPassword=Winter%232025");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, done); // the page's redirect, as the WebView reports it
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        // put swaps the original password back and returns the one the page set.
        assertEquals("Winter#2025", customer("ben@example.test").put("password", "Summer#2024"));
    }

    /** With web sign-in on, the validated account opens the web registration page; the new profile can sign in. */
    @Test
    @SuppressWarnings("unchecked")
    public void webRegistrationCreatesUserWhoCanSignIn() throws Exception {
        Map<String, Object> features = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        // Web sign-in is turned on both on the server and in the stored flag, so the validated
        // account leads to the web page.
        features.put("isPkceAuthentication", true);
        DraratixMobileApplication.Companion.getApi().setPkceAuthentication(true);
        try {
            RegisterAccountActivity a = register(landing());
            ProgramStart.await(() -> step(a) instanceof RegisterLandingFragment);
            tapFooter(a);
            ProgramStart.await(() -> step(a) instanceof RegisterAccountFragment);
            RegistrationValidateAccountBinding account = DataBindingUtil.findBinding(step(a).requireView());
            account.firstField.setText("6095550177");
            account.phoneField.setText("3456");
            tapFooter(a);
            Intent toWeb = ProgramStart.awaitNextActivity(a, 10_000);
            RegistrationPKCEActivity reg = opened(RegistrationPKCEActivity.class, toWeb);
            WebView web = webView(reg);
            // The page's URL is loaded after the screen starts, so the test waits for it.
            ProgramStart.await(() -> shadowOf(web).getLastLoadedUrl() != null);
            String done = submitPage(shadowOf(web).getLastLoadedUrl(), "username=fay%40example.test&newPassword=Autumn%232024");
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, done);
            // The web screen's result is handed to the registration screen, which then finishes
            // with 573 and shows the success toast.
            shadowOf(a).receiveResult(toWeb, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
            assertEquals(573, shadowOf(a).getResultCode());
            assertEquals(a.getString(R.string.registration_success), ShadowToast.getTextOfLatestToast());
        } finally {
            features.put("isPkceAuthentication", false);
            DraratixMobileApplication.Companion.getApi().setPkceAuthentication(false);
        }
        // Signing in runs after the finally block, with web sign-in turned off again.
        assertEquals(Activity.RESULT_OK, shadowOf(ProgramStart.signIn("fay@example.test", "Autumn#2024")).getResultCode());
        ((java.util.List<?>) ProgramStart.server().state().get("customers")).remove(customer("fay@example.test"));
    }

    /** Biometric sign-in turned on at a password sign-in; after signing out, the biometric prompt signs in. */
    @Test
    public void biometricSignInAfterSignOut() {
        // Installs AndroidKeyStoreStandIn so the app's password encryption works under
        // Robolectric; the line after it lets biometrics report that they can authenticate.
        AndroidKeyStoreStandIn.install();
        ((ShadowBiometricManager) Shadow.extract(DraratixMobileApplication.instance.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        LandingPageActivity landing = landing();
        ProgramStart.touch(landing.findViewById(R.id.sign_in_button));
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        LoginActivity first = ProgramStart.typeCredentials(opened(LoginActivity.class, toLogin), "ben@example.test", "Summer#2024");
        // After the password sign-in the app offers biometric sign-in, and the positive button
        // accepts it.
        ProgramStart.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Completes the pending BiometricPrompt session, which lets the app store the password.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ProgramStart.await(first::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        // The stored password does not contain the plain text that was typed.
        assertFalse(DraratixMobileApplication.Companion.getApi().getPassword().contains("Summer"));

        // Signed in, the landing screen opens the main screen; its More tab signs out.
        shadowOf(landing).receiveResult(toLogin, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        // The landing has started MainActivity after taking the sign-in result, and it is built
        // from that intent.
        MainActivity main = opened(MainActivity.class, shadowOf(landing).getNextStartedActivity());
        ProgramStart.touch(main.findViewById(R.id.action_more));
        ProgramStart.settle();
        ProgramStart.touch(main.findViewById(R.id.more_sign_out));
        ProgramStart.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Signing out starts the landing screen, which is awaited for up to 5000.
        LandingPageActivity out = opened(LandingPageActivity.class, ProgramStart.awaitNextActivity(main, 5000));
        ProgramStart.touch(out.findViewById(R.id.sign_in_button));
        LoginActivity second = opened(LoginActivity.class, shadowOf(out).getNextStartedActivityForResult().intent);
        // The second sign-in screen opens the prompt on its own. Completing it fills in the stored
        // credentials.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        FormBinding form = DataBindingUtil.findBinding(second.findViewById(R.id.login_layout));
        // Waits for resendCodeImageView to show before the username field is read.
        ProgramStart.await(() -> form.resendCodeImageView.getVisibility() == View.VISIBLE);
        assertEquals("ben@example.test", form.stateAutoCompleteTextView.getText().toString());
        // signed in with the decrypted password; the app asks to keep biometric sign-in for this user
        ProgramStart.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ProgramStart.await(second::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // A new LoginViewModel must still find stored credentials after the second sign-in.
        assertTrue(new LoginViewModel().hasStoredCredentials());
    }

    /** On the move flow's first step, the toolbar's back icon leaves the flow. */
    @Test
    public void moveFlowBackOnFirstStepLeaves() {
        UnauthenticatedUserOptionsActivity menu = ProgramStart.guestMenu();
        ProgramStart.touch(DataBindingUtil.<ScrollableDetailsBinding>findBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).amountText);
        UnauthMoveServiceActivity a = opened(UnauthMoveServiceActivity.class, shadowOf(menu).getNextStartedActivity());
        Toolbar bar = DataBindingUtil.<CollapsingToolbarBinding5>findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).toolbar;
        View up = null;
        // The toolbar's navigation icon is an ImageButton child; the loop keeps the last one
        // found.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) up = bar.getChildAt(i);
        }
        ProgramStart.touch(up);
        // On the first step the back icon finishes the screen instead of going back a step.
        assertTrue(a.isFinishing());
    }

    /** An expired session is told once on the sign-in screen, not again when the user comes back to it. */
    @Test
    public void expiredSessionToldOnce() {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(DraratixMobileApplication.instance, LoginActivity.class).putExtra(LoginActivity.EXTRA_TOKEN_EXPIRED, true)).setup();
        // The expired-session message is shown during setup, in the fragment tagged error_dialog.
        DialogFragment told = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertEquals(c.get().getString(R.string.session_expired_body), told.requireArguments().getString("message"));
        // Dismissing it with the positive button must keep it from coming back.
        ProgramStart.touch(((AlertDialog) told.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        c.pause().stop().restart().start().resume(); // the user left the screen and came back
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog after the return means the expired-session extra was acted on only once.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("error_dialog"));
    }

    /** Opened by the sign-in link, the landing starts sign-in once; a user who backs out of it is not sent there again. */
    @Test
    public void signInLinkStartsSignInOnce() {
        account.service.NetworkManager.INSTANCE.clearSession(); // signed out
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        ActivityController<LandingPageActivity> c = Robolectric.buildActivity(LandingPageActivity.class,
                new Intent(DraratixMobileApplication.instance, LandingPageActivity.class).putExtra("signin_deeplinkflag", true)).setup();
        // setup() alone starts sign-in, because of signin_deeplinkflag.
        Intent toLogin = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        shadowOf(c.get()).receiveResult(toLogin, Activity.RESULT_CANCELED, null); // the user backed out of sign-in
        // Resuming the landing again must not repeat the link's sign-in.
        c.pause().resume().postResume();
        // Null: nothing was started for a result after the cancelled sign-in.
        assertNull(shadowOf(c.get()).getNextStartedActivityForResult());
    }
}
