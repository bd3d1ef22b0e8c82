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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.draratix.mobile.ProgramStart;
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
import app.binding.UnauthValidateAccountBinding;
import app.binding.ValidateAccountBinding;
import app.model.input.SecurityQuestionFragment;
import app.registration.CredentialsFragment;
import app.registration.RegisterAccountFragment;
import app.registration.RegisterLandingFragment;
import app.registration.RegisterSecurityQuestionFragment;
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordActivity;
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
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationPKCEActivity;
import org.robolectric.shadows.ShadowToast;

/** Signed-out jobs through the app's own screens, against the API stand-in. */
/** The signed-out web (PKCE) sign-in in a JVM of its own, with the flag turned on. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInTest {
    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    @After
    public void finishRequests() {
        // Runs after every test, so work a test started is settled before the next one begins.
        ProgramStart.settle();
    }

    /** With the PKCE flag on, the web sign-in page's redirect signs the user in and opens MainActivity. */
    @Test
    @SuppressWarnings("unchecked")
    public void webSignInWithCodeOpensMain() throws Exception {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        Map<String, Object> features = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("features");
        features.put("isPkceAuthentication", true);
        // The client flag is set as well, so the app and the server agree on web sign-in.
        DraratixMobileApplication.Companion.getApi().setPkceAuthentication(true);
        try {
            LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
            ProgramStart.touch(landing.findViewById(R.id.sign_in_button));
            Intent toAuth = shadowOf(landing).getNextStartedActivityForResult().intent;
            // Drains the same launch from the plain started-activity queue, so the wait at the end
            // sees only launches made after the result.
            shadowOf(landing).getNextStartedActivity();
            ActivityController<AuthManagerActivity> auth = Robolectric.buildActivity(AuthManagerActivity.class, toAuth).setup();
            // A one-slot array lets the lambda below store the URI it finds.
            Uri[] opened = {null}; // the browser tab with the sign-in page
            ProgramStart.await(() -> {
                Intent next = shadowOf(auth.get()).getNextStartedActivity();
                // Skips launches without a data URI until the sign-in page itself is opened.
                if (next != null && next.getData() != null) opened[0] = next.getData();
                return opened[0] != null;
            });
            Uri page = opened[0];
            HttpURLConnection post = (HttpURLConnection) new URL(page.toString()).openConnection();
            // Redirects stay off so the Location header, which carries the sign-in code, can be
            // read instead of followed.
            post.setInstanceFollowRedirects(false);
            post.setDoOutput(true);
            // The form body is URL-encoded, so %40 and %23 stand for @ and #.
            post.getOutputStream().write("username=ben%40example.test&password=Summer%232024".getBytes(StandardCharsets.UTF_8));
            Uri redirect = Uri.parse(post.getHeaderField("Location"));
            // Delivers the redirect as an ACTION_VIEW intent, as a browser would.
            AuthRedirectUriActivity browser = Robolectric.buildActivity(AuthRedirectUriActivity.class,
                    new Intent(Intent.ACTION_VIEW, redirect)).setup().get();
            // The auth screen is already running, so the forwarded intent reaches it through
            // newIntent, not a fresh launch.
            auth.newIntent(shadowOf(browser).getNextStartedActivity());
            assertTrue(auth.get().isFinishing());
            // The result is handed over by hand, because the activities here are built separately.
            shadowOf(landing).receiveResult(toAuth, Activity.RESULT_OK, shadowOf(auth.get()).getResultIntent());
            Intent main = ProgramStart.awaitNextActivity(landing, 10_000);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        } finally {
            // Turns both flags back off, even after a failure, so later tests in the class see web
            // sign-in off.
            features.put("isPkceAuthentication", false);
            DraratixMobileApplication.Companion.getApi().setPkceAuthentication(false);
        }
    }
}
