package signedout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draratix.mobile.ProgramStart;

/** Signed-out jobs through the app's own screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignedOutTest {

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    /** Job 1: a user who has not agreed to the terms is sent to them first. */
    @Test
    public void landingAsksForTermsFirst() {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(false);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("inputNeededFlag", false));
    }

    /** Job 2: landing -> sign in with the stand-in's user -> MainActivity. */
    @Test
    public void passwordSignInOpensMain() throws Exception {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        landing.findViewById(R.id.sign_in_button).performClick();
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = ProgramStart.signIn("ben@example.test", "Summer#2024");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        shadowOf(landing).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2: a wrong password keeps the user on the sign-in screen with the error dialog. */
    @Test
    public void wrongPasswordShowsError() throws Exception {
        LoginActivity login = ProgramStart.typeCredentials("ben@example.test", "Wrong#2024x");
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("error_dialog"));
        assertFalse(login.isFinishing());
    }

    /** The username and password rules the sign-in button rests on. */
    @Test
    public void credentialRules() {
        LoginViewModel vm = new LoginViewModel();
        vm.setEmail("");
        assertFalse(vm.isUsernameValid());
        vm.setEmail("ben@example.test");
        assertTrue(vm.isUsernameValid());
        vm.updatePassword("abcDEF12");
        assertTrue(vm.isPasswordValid());
        vm.updatePassword("abcdefg1"); // two kinds of character only
        assertFalse(vm.isPasswordValid());
        vm.updatePassword("aB1#"); // too short
        assertFalse(vm.isPasswordValid());
    }
}
