package account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.Credentials;
import api.ResponseCallback;
import api.Result;
import app.model.Account2;
import app.model.ProfileStatus;
import app.model.Settings;
import com.draratix.mobile.DraratixMobileApplication;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.draratix.mobile.ProgramStart;

/** The services the screens call, through the locator, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    /** Runs the main looper until the callback has its result (network answers arrive on other threads). */
    private static <T> Result<T> await(AtomicReference<Result<T>> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    private static Result<ProfileStatus> signIn(String username, String password) throws InterruptedException {
        AtomicReference<Result<ProfileStatus>> status = new AtomicReference<>();
        DraratixMobileApplication.Companion.getServiceFactory().getSettingsStore()
            .getCustomer(Credentials.Companion.forPassword(username, password), status::set);
        return await(status);
    }

    @Test
    public void settingsComeFromTheStandInThroughTheLocator() throws Exception {
        AtomicReference<Result<Settings>> settings = new AtomicReference<>();
        DraratixMobileApplication.Companion.getServiceFactory().getSettingsStore().getSettings(settings::set);
        assertTrue(await(settings).isSuccess());
        assertNotNull(settings.get().getValue());
    }

    @Test
    public void signedInCallCarriesTheIssuedToken() throws Exception {
        assertTrue(signIn("ana@example.test", "Winter#2024").isSuccess());
        AtomicReference<Result<List<Account2>>> accounts = new AtomicReference<>();
        DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator().getAccounts(true, accounts::set);
        assertTrue(await(accounts).isSuccess());
        assertEquals(2, accounts.get().getValue().size());
    }

    @Test
    public void unverifiedSignInReachesTheCallerAsItsErrorCode() throws Exception {
        Result<ProfileStatus> result = signIn("cora@example.test", "Spring#2024");
        assertFalse(result.isSuccess());
        assertEquals("FN-ACCT-NOT-VERIFIED", result.getError().getCode());
    }

    @Test
    public void signedInCallWithoutTokenIsRefused() throws Exception {
        NetworkManager.INSTANCE.clearSession();
        AtomicReference<Result<List<Account2>>> accounts = new AtomicReference<>();
        DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator().getAccounts(true, accounts::set);
        assertEquals("NETWORK_INVALID_STATUS", await(accounts).getError().getCode());
    }
}
