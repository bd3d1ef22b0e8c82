package usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.OverrideBinding;
import app.binding.PeakRewardsBinding2;
import app.binding.ScheduleBinding;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;
import com.draratix.mobile.ui.usage.peakrewards.AdjustThermostatActivity;
import com.draratix.mobile.ui.usage.peakrewards.EditScheduleActivity;
import com.draratix.mobile.ui.usage.peakrewards.OverrideActivity;
import com.draratix.mobile.ui.usage.peakrewards.PeakRewardsActivity;
import com.draratix.mobile.ui.usage.pesc.PESCActivity;
import com.draratix.mobile.ui.usage.pesc.PESCWebviewActivity;
import com.draratix.mobile.ui.usage.pts_ser.SerWebViewActivity;
import com.ifactorconsulting.acelectric.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Peak rewards screens driven as a user does, from the program's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the thermostat test reads where the segmented controls draw their pill
public class PeakRewardsJobsTest {
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    /** Opens the usage tab, which loads the account's details, then builds the hub with the test's own intent: its peak rewards tool is listed in another utility's build only. */
    private static PeakRewardsActivity hub() {
        MainActivity main = UsageJobsTest.usageTab("10000000001");
        PeakRewardsActivity hub = Robolectric.buildActivity(PeakRewardsActivity.class, new Intent(main, PeakRewardsActivity.class)).setup().get();
        ProgramStart.await(() -> shows(hub, "Hall thermostat") && shows(hub, "Wake"));
        return hub;
    }

    private static <B extends androidx.databinding.ViewDataBinding> B binding(Activity a) {
        return DataBindingUtil.findBinding(((ViewGroup) a.findViewById(R.id.contentView)).getChildAt(0));
    }

    private static boolean shows(Activity a, String text) {
        return ProgramStart.visibleTexts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Whether the schedule shows a temperature in the unit. */
    private static boolean showsDegrees(Activity a, String unit) {
        return ProgramStart.visibleTexts(a).stream().anyMatch(t -> t.matches("\\d+" + unit));
    }

    private static <V extends View> List<V> findAll(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), type, into);
        }
        return into;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        return findAll(view, type, new ArrayList<>()).get(0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> thermostat() {
        return (Map<String, Object>) ((List<Map<String, Object>>) ProgramStart.server().state().get("accounts")).stream()
                .filter(a -> "10000000001".equals(a.get("accountNumber"))).findFirst().get().get("thermostat");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> stored(String group, String name) {
        return (Map<String, Object>) ((Map<String, Object>) thermostat().get(group)).get(name);
    }

    /** The hub shows the device's cycling status (its device picker shows with several devices only); °C redraws the schedule. */
    @Test
    public void hubShowsCyclingAndUnits() {
        PeakRewardsActivity hub = hub();
        ProgramStart.await(() -> shows(hub, "Your device is cycling now."));
        assertTrue(shows(hub, "Your device is cycling now."));
        PeakRewardsBinding2 b = binding(hub);
        ProgramStart.touch(b.segmentedControl.getChildAt(1));
        ProgramStart.await(() -> showsDegrees(hub, "°C"));
        assertTrue(showsDegrees(hub, "°C") && !showsDegrees(hub, "°F"));
        ProgramStart.touch(b.segmentedControl.getChildAt(0));
        assertTrue(showsDegrees(hub, "°F") && !showsDegrees(hub, "°C"));
    }

    /** Whether the control shows segment i picked: its index, and its pill (white on the grey outline) drawn behind that segment. */
    private static boolean picked(DraratixSegmentedControl control, int i) {
        Bitmap shot = Bitmap.createBitmap(control.getWidth(), control.getHeight(), Bitmap.Config.ARGB_8888);
        control.draw(new Canvas(shot));
        View segment = control.getChildAt(i);
        return control.getSelectedIndex() == i && shot.getPixel(segment.getLeft() + segment.getWidth() / 2, control.getHeight() / 5) == Color.WHITE;
    }

    /** Drags the seek bar's thumb as a finger does to where the track reads the progress: DOWN on the thumb, a move a frame, UP. */
    private static void dragTo(SeekBar bar, int progress) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        float left = at[0] + bar.getPaddingLeft();
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        ProgramStart.drag(bar.getRootView(), left + track * bar.getProgress() / bar.getMax(), y, left + track * progress / bar.getMax(), y);
    }

    /** Opens the thermostat from the hub's button and waits until it shows the set point. */
    private static AdjustThermostatActivity adjust(PeakRewardsActivity hub, String setPoint) {
        ProgramStart.touch(((PeakRewardsBinding2) binding(hub)).primaryButton);
        AdjustThermostatActivity adjust = Robolectric.buildActivity(AdjustThermostatActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        ProgramStart.await(() -> shows(adjust, setPoint));
        return adjust;
    }

    /** The stored thermostat settings: mode, fan, hold and set point. */
    @SuppressWarnings("unchecked")
    private static String storedSettings() {
        Map<String, Object> settings = (Map<String, Object>) thermostat().get("settings");
        return settings.get("mode") + " " + settings.get("fan") + " " + settings.get("hold") + " " + settings.get("temp");
    }

    /**
     * The hub opens the thermostat; fan, permanent hold and the set point dragged to its end (90 °F) are stored;
     * reopened, the screen shows the stored mode and fan picked, and Cool touched there is stored.
     */
    @Test
    public void thermostatModeFanAndHoldAreStored() {
        PeakRewardsActivity hub = hub();
        AdjustThermostatActivity adjust = adjust(hub, "70°F");
        List<DraratixSegmentedControl> controls = findAll(adjust.getWindow().getDecorView(), DraratixSegmentedControl.class, new ArrayList<>());
        ProgramStart.touch(controls.get(1).getChildAt(1));
        SeekBar setPoint = find(adjust.getWindow().getDecorView(), SeekBar.class);
        assertEquals(View.GONE, ((ViewGroup) setPoint.getParent().getParent().getParent()).getChildAt(1).getVisibility()); // the hold title, with no hold
        dragTo(setPoint, setPoint.getMax());
        assertTrue(shows(adjust, "90°F"));
        ProgramStart.touch(find(adjust.getWindow().getDecorView(), android.widget.CheckBox.class));
        ProgramStart.touch(adjust.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(adjust::isFinishing);
        assertEquals("HEAT CIRCULATE true 90", storedSettings());

        AdjustThermostatActivity again = adjust(hub, "90°F");
        List<DraratixSegmentedControl> shown = findAll(again.getWindow().getDecorView(), DraratixSegmentedControl.class, new ArrayList<>());
        assertTrue(picked(shown.get(0), 1) && picked(shown.get(1), 1));
        ProgramStart.touch(shown.get(0).getChildAt(0));
        assertTrue(picked(shown.get(0), 0));
        ProgramStart.touch(again.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(again::isFinishing);
        assertEquals("COOL CIRCULATE true 90", storedSettings());
    }

    /** On a medium-density screen, a finger near the left edge of a thermostat mode segment picks that segment. */
    @Test
    @Config(qualifiers = "mdpi")
    public void modeSegmentEdgesPickTheirSegment() {
        PeakRewardsActivity hub = hub();
        ProgramStart.touch(((PeakRewardsBinding2) binding(hub)).primaryButton);
        AdjustThermostatActivity adjust = Robolectric.buildActivity(AdjustThermostatActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        ProgramStart.await(() -> showsDegrees(adjust, "°F"));
        DraratixSegmentedControl mode = find(adjust.getWindow().getDecorView(), DraratixSegmentedControl.class);
        int[] at = new int[2];
        mode.getLocationInWindow(at);
        for (int i : new int[] {2, 0}) {
            View segment = mode.getChildAt(i);
            ProgramStart.touchAt(mode.getRootView(), at[0] + segment.getLeft() + segment.getWidth() / 8f, at[1] + mode.getHeight() / 2f);
            ProgramStart.await(() -> picked(mode, i));
            assertTrue(picked(mode, i));
        }
    }

    /** An override picked on the calendar is stored and reported to the hub; reopened, it can be cancelled; one running today shows on the hub. */
    @Test
    @SuppressWarnings("unchecked")
    public void overrideIsScheduledAndCancelled() {
        PeakRewardsActivity hub = hub();
        ProgramStart.touch(((PeakRewardsBinding2) binding(hub)).thirdButton);
        ShadowActivity.IntentForResult next = shadowOf(hub).getNextStartedActivityForResult();
        OverrideActivity override = Robolectric.buildActivity(OverrideActivity.class, next.intent).setup().get();
        ProgramStart.settle();
        ProgramStart.touch(((OverrideBinding) binding(override)).mButtonWrapper);
        ProgramStart.await(() -> override.getSupportFragmentManager().findFragmentByTag("selectDate") != null);
        DatePickerDialog picker = (DatePickerDialog) override.getSupportFragmentManager().findFragmentByTag("selectDate");
        Calendar day = picker.getMaxDate();
        assertEquals(30, Math.round((day.getTimeInMillis() - picker.getMinDate().getTimeInMillis()) / 86_400_000.0)); // today to 30 days ahead
        ProgramStart.touchDay(picker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ProgramStart.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        ProgramStart.await(() -> override.findViewById(R.id.sticky_footer_button).isEnabled());
        ProgramStart.touch(override.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(override::isFinishing);
        assertEquals(1, ((List<?>) thermostat().get("overrides")).size());
        shadowOf(hub).receiveResult(next.intent, shadowOf(override).getResultCode(), null);
        assertEquals(hub.getString(R.string.peak_rewards_override_scheduled), ShadowToast.getTextOfLatestToast());

        ProgramStart.touch(((PeakRewardsBinding2) binding(hub)).thirdButton);
        OverrideActivity again = Robolectric.buildActivity(OverrideActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        ProgramStart.await(() -> ((OverrideBinding) binding(again)).mOverrideButton.getVisibility() == View.VISIBLE);
        ProgramStart.touch(((OverrideBinding) binding(again)).mOverrideButton);
        ProgramStart.touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ProgramStart.await(again::isFinishing);
        assertTrue(((List<?>) thermostat().get("overrides")).isEmpty());

        List<Map<String, Object>> running = (List<Map<String, Object>>) thermostat().get("overrides");
        running.add(Map.of("device", Map.of("programName", thermostat().get("program"), "serialNumber", thermostat().get("serialNumber")),
                "status", "Active", "created", LocalDate.now() + "T00:00:00", "start", LocalDate.now() + "T00:00:00", "stop", LocalDate.now() + "T23:59:59"));
        try {
            PeakRewardsActivity today = Robolectric.buildActivity(PeakRewardsActivity.class).setup().get();
            ProgramStart.await(() -> shows(today, "Override scheduled for today"));
            assertTrue(shows(today, "Override scheduled for today"));
        } finally {
            running.clear();
        }
    }

    /** Each schedule period opened from the hub stores its own cool and heat temperatures; the wake time is picked. */
    @Test
    public void eachSchedulePeriodIsStored() {
        PeakRewardsActivity hub = hub();
        PeakRewardsBinding2 b = binding(hub);
        View[] cells = {b.fourthRewardItem.getRoot(), b.firstRewardItem.getRoot(), b.secondRewardItem.getRoot(), b.thirdRewardItem.getRoot()};
        String[] periods = {"wake", "leave", "return", "sleep"};
        for (int i = 0; i < 4; i++) {
            ProgramStart.touch(cells[i]);
            EditScheduleActivity edit = Robolectric.buildActivity(EditScheduleActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
            ScheduleBinding s = binding(edit);
            ProgramStart.await(() -> s.startSeekBar.getProgress() > 0);
            dragTo(s.startSeekBar, 30 + i);
            dragTo(s.endSeekBar, 20 + i);
            if (i == 0) {
                ProgramStart.touch(s.inputWrapper);
                ProgramStart.await(() -> edit.getSupportFragmentManager().findFragmentByTag("timePicker") != null);
                View time = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("timePicker")).getView();
                NumberPicker hour = find(time, NumberPicker.class);
                assertEquals(6, hour.getValue());
                tapBelowMiddle(hour); // the next hour, drawn under the picked one
                assertEquals(7, hour.getValue());
                ProgramStart.touch(find(time, Button.class));
                ProgramStart.await(() -> shows(edit, "7:00 AM"));
            }
            ProgramStart.touch(edit.findViewById(R.id.sticky_footer_button));
            ProgramStart.await(edit::isFinishing);
            Map<String, Object> period = stored("schedule", periods[i]);
            assertEquals(periods[i], (70 + i) + "/" + (60 + i), ((Number) period.get("coolTemp")).intValue() + "/" + ((Number) period.get("heatTemp")).intValue());
        }
        assertEquals("07:00", stored("schedule", "wake").get("startTime"));
    }

    /** A finger's tap (DOWN, UP 60 ms later) through the window on the number picker's lower row, where it shows the next value. */
    private static void tapBelowMiddle(NumberPicker picker) {
        int[] at = new int[2];
        picker.getLocationInWindow(at);
        ProgramStart.touchAt(picker.getRootView(), at[0] + picker.getWidth() / 2f, at[1] + picker.getHeight() * 5 / 6f);
    }

    private static boolean shownWhole(ListView list, int item) {
        View row = list.getChildAt(item - list.getFirstVisiblePosition());
        return row != null && row.getTop() >= 0 && row.getBottom() <= list.getHeight();
    }

    private static void choose(HomeProfileActivity profile, int field, int item) {
        ProgramStart.touch(profile.findViewById(field));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The list opens at the stored pick: a finger swipes it until the item's row shows whole.
        for (int i = 0; i < 5 && !shownWhole(list, item); i++) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float x = at[0] + list.getWidth() / 2f;
            float top = at[1] + list.getHeight() * 0.2f;
            float bottom = at[1] + list.getHeight() * 0.8f;
            boolean down = item <= list.getFirstVisiblePosition();
            ProgramStart.drag(list.getRootView(), x, down ? top : bottom, x, down ? bottom : top);
        }
        ProgramStart.touch(list.getChildAt(item - list.getFirstVisiblePosition()));
        ProgramStart.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ProgramStart.await(() -> !dialog.isShowing());
    }

    /** Every pick of the home profile is saved and read back when the screen opens again. */
    @Test
    public void homeProfilePicksAreReadBack() {
        MainActivity main = UsageJobsTest.usageTab("10000000001");
        HomeProfileActivity profile = Robolectric.buildActivity(HomeProfileActivity.class, UsageJobsTest.tapTool(main, 1)).setup().get();
        ProgramStart.await(profile.findViewById(R.id.sticky_footer_button)::isEnabled);
        choose(profile, R.id.home_type_layout, 0);
        choose(profile, R.id.heat_type_layout, 0);
        choose(profile, R.id.num_adults_layout, 0);
        choose(profile, R.id.num_children_layout, 3);
        ProgramStart.touch(profile.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(profile::isFinishing);
        HomeProfileActivity again = Robolectric.buildActivity(HomeProfileActivity.class, UsageJobsTest.tapTool(main, 1)).setup().get();
        ProgramStart.await(again.findViewById(R.id.sticky_footer_button)::isEnabled);
        List<String> texts = ProgramStart.visibleTexts(again); // each value above its label
        assertEquals(List.of("Apartment or condo", "Home Type", "Gas", "Heating Type", "1", "Adults", "3", "Children"), texts.subList(3, 11));
    }

    /**
     * The SER page draws its widget with a token; the PESC history page, opened from the PESC screen's button, posts
     * the account's SAML form. The SER page's and the PESC screen's tools are listed in other utilities' builds only: after the
     * usage tab has loaded, the test builds both screens with its own intents.
     */
    @Test
    public void serAndPescPagesLoad() {
        MainActivity main = UsageJobsTest.usageTab("10000000001");
        SerWebViewActivity ser = Robolectric.buildActivity(SerWebViewActivity.class, new Intent(main, SerWebViewActivity.class)).setup().get();
        ProgramStart.await(() -> shadowOf(ser.getWebView()).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(ser.getWebView()).getLastEvaluatedJavascript().contains("data-token="));
        PESCActivity baseline = Robolectric.buildActivity(PESCActivity.class, new Intent(main, PESCActivity.class)).setup().get();
        ProgramStart.touch(baseline.findViewById(R.id.sticky_footer_button));
        PESCWebviewActivity pesc = Robolectric.buildActivity(PESCWebviewActivity.class, shadowOf(baseline).getNextStartedActivity()).setup().get();
        ProgramStart.await(() -> shadowOf(pesc.getWebView()).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(pesc.getWebView()).getLastEvaluatedJavascript().contains("form.submit()"));
    }
}
