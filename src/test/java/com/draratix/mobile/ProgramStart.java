package com.draratix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import app.binding.FormBinding;
import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity;
import com.draratix.mobile.ui.unauthenticated.login.LoginActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.ifactorconsulting.acelectric.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.core.widget.NestedScrollView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;

/**
 * Starts the program as its launcher does, under Robolectric, against the API stand-in on this machine:
 * tests and the README's start command share it.
 */
public final class ProgramStart {
    private static ApiServer server;

    private ProgramStart() {
    }

    /** Starts the API stand-in once per test JVM and points the app's hosts at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("the API stand-in did not start", e);
            }
            System.setProperty(ApiServer.HOST_PROPERTY, server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds or 10 s pass (network answers arrive on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /**
     * Lets the requests a test started finish and their answers reach its screens while they still stand, so that
     * no answer lands in the next test (the app's HTTP client and stores live as long as the test JVM).
     */
    public static void settle() {
        okhttp3.Dispatcher http = account.service.NetworkManager.INSTANCE.getHttpClient().dispatcher();
        // An answer can start another request (a screen reloading): run until none is left.
        await(() -> {
            if (http.runningCallsCount() > 0 || http.queuedCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return http.runningCallsCount() == 0 && http.queuedCallsCount() == 0;
        });
    }

    /** Types the credentials into the sign-in screen, taps sign in and waits for the answer. */
    public static LoginActivity typeCredentials(String username, String password) {
        server();
        return typeCredentials(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, password);
    }

    /** The same, on a sign-in screen already open (one that the landing started, say). */
    public static LoginActivity typeCredentials(LoginActivity login, String username, String password) {
        FormBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.login_layout));
        form.stateAutoCompleteTextView.setText(username);
        form.inputField.setText(password);
        touch(form.resendCodeButton);
        // The spinner shows while the request runs; failure shows the button again, success the check.
        await(() -> form.resendCodeLoadedImageView.getVisibility() != View.VISIBLE);
        return login;
    }

    /** The guest menu as a signed-out user opens it: the landing's "continue as guest" link touched (terms agreed before). */
    public static UnauthenticatedUserOptionsActivity guestMenu() {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        touch(landing.findViewById(R.id.skip_text_view));
        return Robolectric.buildActivity(UnauthenticatedUserOptionsActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    /** Signs in through the sign-in screen as a user does (declining the biometrics offer) and waits until it closes. */
    public static LoginActivity signIn(String username, String password) {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(true);
        server();
        return signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, password);
    }

    /** The same, on a sign-in screen already open. */
    public static LoginActivity signIn(LoginActivity login, String username, String password) {
        typeCredentials(login, username, password);
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer instanceof AlertDialog && offer.isShowing()) {
            View no = ((AlertDialog) offer).getButton(DialogInterface.BUTTON_NEGATIVE);
            await(() -> no.getWidth() > 0); // the dialog's first layout
            touch(no);
        }
        await(login::isFinishing);
        return login;
    }

    /**
     * Touches the view as a finger does: first scrolls its scrolling parent (scrollTo) until the view shows, then sends
     * DOWN and UP at its centre through the window (hit-testing, enabled state and touch handlers as on a device) and
     * lets frames run. Fails where a user could not touch it: not shown, zero-sized, outside the window.
     */
    public static void touch(View view) {
        // A finger comes frames after the last typing: what the typing changed (a button enabled) is drawn by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof NestedScrollView || p instanceof android.widget.ScrollView) {
                Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
                ((ViewGroup) p).offsetDescendantRectToMyCoords(view, r);
                View s = (View) p;
                if (r.top < s.getScrollY() || r.bottom > s.getScrollY() + s.getHeight()) {
                    s.scrollTo(0, Math.max(0, r.top - Math.max(0, (s.getHeight() - r.height()) / 2)));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
            }
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())
                || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("a user cannot touch " + view + " at " + x + "," + y);
        }
        touchAt(root, x, y);
    }

    /** A finger's DOWN and UP at a point of the window, then frames. */
    public static void touchAt(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        frames(root);
    }

    /**
     * Drags as a finger does, from one point of the window to another: DOWN, a move a frame (the window drawing each),
     * UP, then frames.
     */
    public static void drag(View root, float x, float y, float toX, float toY) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / 10f, y + (toY - y) * i / 10f, 0));
            root.draw(canvas);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        frames(root);
    }

    /**
     * Touches a day's number in an open date picker as a user does: the arrows page to the day's month (month is
     * 0-based), then a finger goes down where the month draws that day.
     */
    public static void touchDay(DatePickerDialog picker, int year, int month, int day) {
        View root = picker.getDialog().getWindow().getDecorView();
        frames(root);
        for (int i = 0; i < 36; i++) {
            MonthView shown = shownMonth(root);
            int diff = (year - shown.getYear()) * 12 + month - shown.getMonth();
            if (diff == 0) {
                // The day's cell: the points where the month reads that day; the finger goes to their middle.
                float sumX = 0;
                float sumY = 0;
                int points = 0;
                for (int y = 0; y < shown.getHeight(); y += 2) {
                    for (int x = 0; x < shown.getWidth(); x += 2) {
                        if (shown.getDayFromLocation(x, y) == day) {
                            sumX += x;
                            sumY += y;
                            points++;
                        }
                    }
                }
                if (points == 0) {
                    throw new AssertionError("the picker shows no day " + day);
                }
                int[] at = new int[2];
                shown.getLocationInWindow(at);
                touchAt(root, at[0] + sumX / points, at[1] + sumY / points);
                return;
            }
            touch(root.findViewById(diff > 0 ? com.wdullaer.materialdatetimepicker.R.id.mdtp_next_month_arrow
                    : com.wdullaer.materialdatetimepicker.R.id.mdtp_previous_month_arrow));
        }
        throw new AssertionError("the picker does not reach " + year + "-" + (month + 1));
    }

    private static MonthView shownMonth(View view) {
        if (view instanceof DayPickerView) {
            return ((DayPickerView) view).getMostVisibleMonth();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MonthView found = shownMonth(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs at least 300 ms of frames, the window drawing each one as a device's does (Robolectric's window draws none
     * by itself; a view's own animation, such as the segmented control's slide, counts the real clock).
     */
    public static void frames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        long end = System.currentTimeMillis() + 300;
        for (int i = 0; i < 20 || System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Runs the main looper until the activity starts another one, or the time runs out. */
    public static Intent awaitNextActivity(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Touches the control and builds the screen that the app starts from it, from the app's own intent. */
    public static <A extends Activity> A open(Activity from, View control, Class<A> screen) {
        touch(control);
        Intent next = awaitNextActivity(from, 5000);
        org.junit.Assert.assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts the screen shows, one per visible TextView (buttons included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints what the screen shows and where the program goes next. */
    public static void print(Activity activity, Intent next) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity)) {
            System.out.println(text);
        }
        System.out.println("== next: " + (next == null || next.getComponent() == null ? "none" : next.getComponent().getClassName()));
    }
}
