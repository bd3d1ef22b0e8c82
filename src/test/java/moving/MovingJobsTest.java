package moving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.FeatureFlags;
import app.binding.FragmentMovingMoveReviewSubmitBinding;
import app.binding.MoveAddressAutoPopulateBinding;
import app.binding.MoveMailAddressBinding;
import app.binding.MoveServiceAptNoBinding;
import app.binding.MoveNewAddressBinding;
import app.binding.MoveIdVerificationBinding;
import app.binding.MovingMoveReviewBinding;
import app.binding.MovingMoveStopDateBinding;
import app.binding.MovingStartServiceBinding;
import app.binding.MovingStopAddressBinding;
import app.binding.MovingStopDateBinding;
import app.binding.MovingStopReviewBinding;
import app.binding.ScrollableDetailsBinding;
import app.binding.UnauthenticatedMoveIdentityBinding;
import app.model.Address2;
import app.model.schedule.StopMoveState;
import app.moving.MoveServiceViewModel;
import app.util.DateFormatters;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;
import com.draratix.mobile.ui.more.moving.stop_service.SummaryFragment;
import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.UnauthMoveServiceActivity;
import com.ifactorconsulting.acelectric.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.YearPickerView;

import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/** Moving: the move and stop flows as More starts them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovingJobsTest {
    @After
    public void finishRequests() {
        ProgramStart.settle();
    }


    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    /** Starts the flow's activity with the intent More's row makes in the BGE flavour (storm theme forwarded). This build's
     *  flavour (ACE) has the row open the web flow instead (MoreJobsTest.moreRowsOpenWebPages): no touch starts it signed in. */
    private static <A extends AppCompatActivity> A open(Class<A> type) {
        return shown(Robolectric.buildActivity(type, new Intent().putExtra("com.draratix.mobile.activity.STORM_THEME", false)).setup().get());
    }

    /** The window manager shows the activity's window and gives it the focus, as on a device (Robolectric leaves a window's
     *  visibility GONE and the focus elsewhere, and a text field then opens no drop-down). */
    private static <A extends AppCompatActivity> A shown(A a) {
        ViewRootImpl window = a.getWindow().getDecorView().getViewRootImpl();
        ReflectionHelpers.callInstanceMethod(window, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        ProgramStart.frames(a.getWindow().getDecorView());
        return a;
    }

    private static NavController nav(AppCompatActivity a, int host) {
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(host)).getNavController();
    }

    /** Taps the sticky footer button and waits for the flow to reach the destination. */
    private static void next(AppCompatActivity a, int host, int destination) {
        ProgramStart.touch(a.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(() -> nav(a, host).getCurrentDestination().getId() == destination);
        assertEquals(destination, nav(a, host).getCurrentDestination().getId());
    }

    /** Taps the date field of the current step, touches the first of the days in the picker it opens (a far year first
     *  from the header's year list) and its OK. */
    private static void pickFirstDay(AppCompatActivity a, int host, Supplier<View> dateField, Calendar[] days) {
        FragmentManager fragments = a.getSupportFragmentManager().findFragmentById(host).getChildFragmentManager();
        ProgramStart.touch(dateField.get());
        ProgramStart.await(() -> fragments.findFragmentByTag("date_dialog") != null);
        DatePickerDialog picker = (DatePickerDialog) fragments.findFragmentByTag("date_dialog");
        int year = days[0].get(Calendar.YEAR);
        if (Math.abs(year - picker.getSelectedDay().getYear()) > 2) {
            touchYear(picker, year);
        }
        ProgramStart.touchDay(picker, year, days[0].get(Calendar.MONTH), days[0].get(Calendar.DAY_OF_MONTH));
        ProgramStart.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Touches the picker's header year, then the year's row in the year list it opens. */
    private static void touchYear(DatePickerDialog picker, int year) {
        View root = picker.getDialog().getWindow().getDecorView();
        ProgramStart.touch(root.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_date_picker_year));
        touchRow((ViewGroup) first(root, YearPickerView.class), String.valueOf(year));
    }

    /** Drags the list (rows in ascending order of their texts) as a finger does toward the row that reads this text until
     *  the row shows whole, then touches it. */
    private static void touchRow(ViewGroup list, String text) {
        Rect shown = new Rect();
        for (int drag = 0; drag < 40; drag++) {
            String top = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                String label = ((TextView) first(row, TextView.class)).getText().toString();
                if (text.equals(label) && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()) {
                    ProgramStart.touch(row);
                    return;
                }
                top = top == null && row.getGlobalVisibleRect(shown) ? label : top;
            }
            list.getGlobalVisibleRect(shown);
            // Two thirds of the list's height a swipe: up toward rows further on, down toward rows before.
            float reach = shown.height() / 3f * (text.compareTo(top) > 0 ? 1 : -1);
            ProgramStart.drag(list.getRootView(), shown.centerX(), shown.centerY() + reach, shown.centerX(), shown.centerY() - reach);
        }
        throw new AssertionError("the list does not show " + text);
    }

    /** Touches the field that opens an options sheet, then the option's row in the sheet. */
    private static void touchOption(View field, String option) {
        Dialog before = ShadowDialog.getLatestDialog();
        ProgramStart.touch(field);
        ProgramStart.await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog sheet = ShadowDialog.getLatestDialog();
        touchRow((ViewGroup) first(sheet.getWindow().getDecorView(), RecyclerView.class), option);
        ProgramStart.await(() -> !sheet.isShowing());
    }

    /** Touches the row of the field's drop-down that reads this text (the list in the popup window the field shows; no
     *  public member gives it). */
    private static void touchSuggestion(AutoCompleteTextView field, String text) {
        ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
        ProgramStart.await(() -> field.isPopupShowing() && popup.getListView().getChildCount() > 0);
        touchRow(popup.getListView(), text);
    }

    private static Fragment primary(AppCompatActivity a, int host) {
        return a.getSupportFragmentManager().findFragmentById(host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends ViewDataBinding> T binding(AppCompatActivity a, int host) {
        return DataBindingUtil.findBinding(primary(a, host).requireView());
    }

    /** Summary (residential: on to the date), stop date from the workdays less the first three, a final-bill
     *  address typed, review, submit: the request reaches the stand-in with that date and address. */
    @SuppressWarnings("unchecked")
    @Test
    public void stopServiceFromMore() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        StopServiceActivity stop = open(StopServiceActivity.class);
        StopMoveState state = new ViewModelProvider(stop).get(StopMoveState.class);
        next(stop, R.id.nav_host_fragment, R.id.dateSelectionFragment);
        assertTrue(state.isFinalBill());
        ProgramStart.await(() -> state.getCalendars() != null);
        assertEquals(7, state.getCalendars().length);
        MovingStopDateBinding date = binding(stop, R.id.nav_host_fragment);
        pickFirstDay(stop, R.id.nav_host_fragment, () -> date.dateWrapper, state.getCalendars());
        assertEquals(state.getCalendars()[0].get(Calendar.DAY_OF_MONTH), state.getSelectedStopDate().getDayOfMonth());
        ProgramStart.touch(date.stopDateControl.getChildAt(1));
        ProgramStart.await(state::isBillingAddressSelected);
        next(stop, R.id.nav_host_fragment, R.id.addressFragment);
        MovingStopAddressBinding address = binding(stop, R.id.nav_host_fragment);
        ViewGroup fields = (ViewGroup) ((ViewGroup) ((ViewGroup) address.getRoot()).getChildAt(0)).getChildAt(0);
        ((TextView) fields.getChildAt(0)).setText("5 Shore Ln");
        ((TextView) fields.getChildAt(1)).setText("Cape May");
        address.mAddressInput.setText("08204");
        touchOption(address.mButtonWrapper, "New Jersey");
        next(stop, R.id.nav_host_fragment, R.id.reviewFragment);
        assertTrue(stop.findViewById(R.id.sticky_footer_button).isEnabled());
        next(stop, R.id.nav_host_fragment, R.id.completeFragment);
        List<Map<String, Object>> requests = (List<Map<String, Object>>) ProgramStart.server().state().get("serviceRequests");
        Map<String, Object> sent = requests.get(requests.size() - 1);
        assertEquals(state.getSelectedStopDate().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), sent.get("stopDate"));
        assertEquals("{StreetName=5 Shore Ln, ApartmentUnitNo=, City=Cape May, State=NJ, ZipCode=08204}",
            String.valueOf(((Map<?, ?>) ((Map<?, ?>) sent.get("details")).get("PrimaryCustInformation")).get("BillingAddress")));
    }

    /** Begin on the stop summary while the account details fail: the loading dialog closes and the flow's error shows. */
    @SuppressWarnings("unchecked")
    @Test
    public void stopSummaryShowsFailure() {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        StopServiceActivity stop = open(StopServiceActivity.class);
        Map<String, Object> maintenance = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("maintenance");
        maintenance.put("all", true);
        ProgramStart.touch(stop.findViewById(R.id.sticky_footer_button));
        ProgramStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        maintenance.put("all", false);
        assertFalse(((SummaryFragment) primary(stop, R.id.nav_host_fragment)).getLoadingDialog().isShowing());
        assertEquals(stop.getString(R.string.moving_api_failure_message),
            ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Stop service with the same final-bill address (date straight to review), then the review's edits: the address icon opens the
     *  address as an edit that saves back to review as the new billing address, the date icon picks another day; the
     *  confirmation shows both (another account than the first stop: the stand-in takes one stop an account). */
    @Test
    public void stopServiceEditsFromReview() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        StopServiceActivity stop = open(StopServiceActivity.class);
        StopMoveState state = new ViewModelProvider(stop).get(StopMoveState.class);
        int host = R.id.nav_host_fragment;
        next(stop, host, R.id.dateSelectionFragment);
        ProgramStart.await(() -> state.getCalendars() != null);
        MovingStopDateBinding date = binding(stop, host);
        pickFirstDay(stop, host, () -> date.dateWrapper, state.getCalendars());
        next(stop, host, R.id.reviewFragment);
        assertEquals("No change", ((MovingStopReviewBinding) binding(stop, host)).actionText.getText().toString());
        ProgramStart.touch(((MovingStopReviewBinding) binding(stop, host)).arrowIcon);
        ProgramStart.await(() -> nav(stop, host).getCurrentDestination().getId() == R.id.addressFragment);
        assertEquals("Save address", ((TextView) stop.findViewById(R.id.sticky_footer_button)).getText().toString());
        MovingStopAddressBinding address = binding(stop, host);
        ViewGroup fields = (ViewGroup) ((ViewGroup) ((ViewGroup) address.getRoot()).getChildAt(0)).getChildAt(0);
        ((TextView) fields.getChildAt(0)).setText("5 Shore Ln");
        ((TextView) fields.getChildAt(1)).setText("Cape May");
        address.mAddressInput.setText("08204");
        touchOption(address.mButtonWrapper, "New Jersey");
        next(stop, host, R.id.reviewFragment);
        MovingStopReviewBinding review = binding(stop, host);
        assertEquals("5 Shore Ln\nCape May NJ, 08204", review.actionText.getText().toString());
        pickFirstDay(stop, host, () -> review.thumbnailIcon, new Calendar[] {state.getCalendars()[1]});
        assertEquals(state.getCalendars()[1].get(Calendar.DAY_OF_MONTH), state.getSelectedStopDate().getDayOfMonth());
        next(stop, host, R.id.completeFragment);
        assertTrue(!stop.findViewById(R.id.sticky_footer_button).isShown());
        List<String> texts = ProgramStart.visibleTexts(stop);
        assertTrue(texts.toString(), texts.contains("5 Shore Ln\nCape May NJ, 08204"));
        assertTrue(texts.toString(), texts.contains(state.getSelectedStopDate().format(DateFormatters.LONG_DATE_FORMATTER) + ", 8:00 a.m."));
    }

    /** Move service up to the review: stop date, the new address (street once the zip is valid, then an apartment of it once its
     *  apartments are loaded), renting there and the start date, ID check. */
    private static void toReview(MoveServiceActivity move, MoveServiceViewModel model) {
        toReview(move, model, 1);
    }

    /** The same, with the start step's premise segment touched (0 owning, 1 renting). */
    private static void toReview(MoveServiceActivity move, MoveServiceViewModel model, int premise) {
        MoveIdVerificationBinding id = toIdCheck(move, model, premise);
        ProgramStart.touch(id.confirmIdInput);
        id.confirmIdInput.setText("123456789");
        ProgramStart.touch(id.idNumberInput);
        id.idNumberInput.setText("D1234567");
        touchOption(id.submitButton, "Employed more than 3 years");
        pickFirstDay(move, R.id.nav_move_fragment_container, () -> id.cancelButton, new Calendar[] {new GregorianCalendar(1980, 0, 15)});
        assertTrue(move.findViewById(R.id.sticky_footer_button).isEnabled());
        next(move, R.id.nav_move_fragment_container, R.id.moveReviewFragment);
    }

    /** Move service up to the ID check: stop date, the new address, renting there and the start date. */
    private static MoveIdVerificationBinding toIdCheck(MoveServiceActivity move, MoveServiceViewModel model) {
        return toIdCheck(move, model, 1);
    }

    /** The same, with the premise segment touched (0 owning, 1 renting). */
    private static MoveIdVerificationBinding toIdCheck(MoveServiceActivity move, MoveServiceViewModel model, int premise) {
        next(move, R.id.nav_move_fragment_container, R.id.moveStopDateFragment);
        ProgramStart.await(() -> model.getCalendarDates() != null && model.getCalendarDates().length > 0);
        MovingMoveStopDateBinding date = binding(move, R.id.nav_move_fragment_container);
        pickFirstDay(move, R.id.nav_move_fragment_container, () -> date.moveButtonWrapper, model.getCalendarDates());
        assertEquals(model.getCalendarDates()[0].get(Calendar.DAY_OF_MONTH), model.getStopDate().getDayOfMonth());
        next(move, R.id.nav_move_fragment_container, R.id.moveNewAddressFragment);
        assertEquals("08053", model.getStopAddress().getZipCode());
        assertEquals(Address2.UsState.NJ, model.getStopAddress().getState());
        MoveNewAddressBinding address = binding(move, R.id.nav_move_fragment_container);
        assertFalse(address.mSecondaryButton.isEnabled() || address.mPrimaryButton.isEnabled());
        address.mTextInput.setText("0820");
        assertEquals(move.getString(R.string.moving_move_error_address_zip), String.valueOf(address.mInputWrapper.getError()));
        address.mTextInput.setText("08201");
        ProgramStart.await(() -> "08201".equals(model.getStartAddress().getZipCode()));
        assertFalse(address.mPrimaryButton.isEnabled());
        ProgramStart.touch(address.mSecondaryButton);
        ProgramStart.await(() -> nav(move, R.id.nav_move_fragment_container).getCurrentDestination().getId() == R.id.addressAutoPopFragment);
        AutoCompleteTextView street = ((MoveAddressAutoPopulateBinding) binding(move, R.id.nav_move_fragment_container)).mInput;
        ProgramStart.touch(street);
        street.setText("Ocean");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touchSuggestion(street, "Ocean Ave");
        ProgramStart.await(() -> "Seaview".equals(model.getStartAddress().getCity()));
        assertEquals("21 Ocean Ave", model.getStartAddress().getStreet());
        ProgramStart.await(() -> !model.getAptNumbers().isEmpty());
        ProgramStart.touch(((MoveNewAddressBinding) binding(move, R.id.nav_move_fragment_container)).mPrimaryButton);
        ProgramStart.await(() -> nav(move, R.id.nav_move_fragment_container).getCurrentDestination().getId() == R.id.addressAptNoFragment);
        AutoCompleteTextView apt = ((MoveServiceAptNoBinding) binding(move, R.id.nav_move_fragment_container)).aptNoInput;
        touchSuggestion(apt, "Apt 2");
        ProgramStart.await(() -> nav(move, R.id.nav_move_fragment_container).getCurrentDestination().getId() == R.id.moveNewAddressFragment);
        assertEquals("Apt 2", model.getStartAddress().getApartment());
        next(move, R.id.nav_move_fragment_container, R.id.moveStartServiceFragment);
        MovingStartServiceBinding start = binding(move, R.id.nav_move_fragment_container);
        View loading = ((ViewGroup) ((ViewGroup) ((ViewGroup) start.getRoot()).getChildAt(0)).getChildAt(0)).getChildAt(11);
        ProgramStart.await(() -> loading.getVisibility() != View.VISIBLE);
        ProgramStart.touch(start.segmentedControl.getChildAt(premise));
        Calendar[] days = model.getCalendarDates();
        pickFirstDay(move, R.id.nav_move_fragment_container, () -> start.actionInput, new Calendar[] {days[days.length - 1]});
        next(move, R.id.nav_move_fragment_container, R.id.moveIdentityVerificationFragment);
        return binding(move, R.id.nav_move_fragment_container);
    }

    /** The move's ID check with a birth date three days short of the 18th birthday: the age error shows and Next stays off. */
    @Test
    public void moveIdCheckRefusesSeventeen() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MoveServiceActivity move = open(MoveServiceActivity.class);
        MoveIdVerificationBinding id = toIdCheck(move, new ViewModelProvider(move).get(MoveServiceViewModel.class));
        ProgramStart.touch(id.confirmIdInput);
        id.confirmIdInput.setText("123456789");
        touchOption(id.submitButton, "Employed more than 3 years");
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        birth.add(Calendar.DAY_OF_MONTH, 3);
        pickFirstDay(move, R.id.nav_move_fragment_container, () -> id.cancelButton, new Calendar[] {birth});
        List<String> texts = ProgramStart.visibleTexts(move);
        assertTrue(texts.toString(), texts.contains(move.getString(R.string.moving_move_identity_age_error)));
        assertFalse(move.findViewById(R.id.sticky_footer_button).isEnabled());
    }

    /** Move service review edits: the address icon reopens the new address (zip and street filled) as an edit that saves back to
     *  review, the start and stop date icons pick other days; the request carries the picked dates. */
    @Test
    public void moveReviewEdits() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MoveServiceActivity move = open(MoveServiceActivity.class);
        MoveServiceViewModel model = new ViewModelProvider(move).get(MoveServiceViewModel.class);
        int host = R.id.nav_move_fragment_container;
        toReview(move, model);
        ProgramStart.touch(((MovingMoveReviewBinding) binding(move, host)).firstIcon);
        ProgramStart.await(() -> nav(move, host).getCurrentDestination().getId() == R.id.moveNewAddressFragment);
        assertEquals("Save address", ((TextView) move.findViewById(R.id.sticky_footer_button)).getText().toString());
        MoveNewAddressBinding address = binding(move, host);
        assertEquals("08201", address.mTextInput.getText().toString());
        List<String> texts = ProgramStart.visibleTexts(move);
        assertTrue(texts.toString(), texts.contains("21 Ocean Ave"));
        next(move, host, R.id.moveReviewFragment);
        MovingMoveReviewBinding review = binding(move, host);
        assertEquals("21 Ocean Ave, Apt 2\nSeaview NJ, 08201", review.secondLabel.getText().toString());
        Calendar[] days = model.getCalendarDates();
        pickFirstDay(move, host, () -> review.secondIcon, new Calendar[] {days[days.length - 2]});
        pickFirstDay(move, host, () -> review.sixthIcon, new Calendar[] {days[1]});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(model.getStartDate().format(DateFormatters.LONG_DATE_FORMATTER), review.firstLabel.getText().toString());
        assertEquals(model.getStopDate().format(DateFormatters.LONG_DATE_FORMATTER), review.sixthLabel.getText().toString());
        next(move, host, R.id.moveReviewSubmitFragment);
        next(move, host, R.id.moveAgreementUpdateFragment);
        ProgramStart.touch(first(primary(move, host).requireView(), RadioButton.class));
        next(move, host, R.id.moveServiceCompleteFragment);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> requests = (List<Map<String, Object>>) ProgramStart.server().state().get("serviceRequests");
        Map<String, Object> sent = requests.get(requests.size() - 1);
        assertEquals(days[1].get(Calendar.DAY_OF_MONTH) + " " + days[days.length - 2].get(Calendar.DAY_OF_MONTH),
            model.getStopDate().getDayOfMonth() + " " + model.getStartDate().getDayOfMonth());
        assertEquals(model.getStopDate() + " " + model.getStartDate(), sent.get("stopDate") + " " + sent.get("startDate"));
        model.getStartAddress().setApartment("4B");
        assertTrue(model.formatAddress(model.getStartAddress()).startsWith("21 Ocean Ave, 4B\n"));
    }

    /** Summary (residential: in-app flow), stop date, the new address (street, then an apartment of it) with the current
     *  premise as stop address, start date, ID check, review with a new mailing address, agreement, submit. */
    @Test
    public void moveServiceFromMore() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MoveServiceActivity move = open(MoveServiceActivity.class);
        MoveServiceViewModel model = new ViewModelProvider(move).get(MoveServiceViewModel.class);
        toReview(move, model);
        next(move, R.id.nav_move_fragment_container, R.id.moveReviewSubmitFragment);
        ProgramStart.touch(((FragmentMovingMoveReviewSubmitBinding) binding(move, R.id.nav_move_fragment_container)).iconThree);
        ProgramStart.await(() -> nav(move, R.id.nav_move_fragment_container).getCurrentDestination().getId() == R.id.mailAddressFragment);
        MoveMailAddressBinding mail = binding(move, R.id.nav_move_fragment_container);
        ViewGroup mailFields = (ViewGroup) ((ViewGroup) ((ViewGroup) mail.getRoot()).getChildAt(0)).getChildAt(0);
        ((TextView) mailFields.getChildAt(0)).setText("9 Bay Rd");
        ((TextView) mailFields.getChildAt(1)).setText("Cape May");
        mail.mAddressEdit.setText("08204");
        touchOption(mail.mSubmitButton, "New Jersey");
        next(move, R.id.nav_move_fragment_container, R.id.moveReviewSubmitFragment);
        assertEquals("9 Bay Rd,\nCape May, NJ 08204", ((FragmentMovingMoveReviewSubmitBinding) binding(move, R.id.nav_move_fragment_container)).labelThree.getText().toString());
        next(move, R.id.nav_move_fragment_container, R.id.moveAgreementUpdateFragment);
        ProgramStart.touch(first(primary(move, R.id.nav_move_fragment_container).requireView(), RadioButton.class));
        next(move, R.id.nav_move_fragment_container, R.id.moveServiceCompleteFragment);
        assertTrue(!move.findViewById(R.id.sticky_footer_button).isShown());
        List<String> texts = ProgramStart.visibleTexts(move);
        assertTrue(texts.toString(), texts.contains(model.getStartDate().format(DateFormatters.LONG_DATE_FORMATTER) + ", 8:00 a.m. - 6:00 p.m.")
            && texts.contains(model.getStopDate().format(DateFormatters.LONG_DATE_FORMATTER) + ", 8:00 a.m."));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> requests = (List<Map<String, Object>>) ProgramStart.server().state().get("serviceRequests");
        Map<String, Object> sent = requests.get(requests.size() - 1);
        assertEquals(model.getStopDate() + " " + model.getStartDate(), sent.get("stopDate") + " " + sent.get("startDate"));
        Map<?, ?> details = (Map<?, ?>) sent.get("details");
        Map<?, ?> to = (Map<?, ?>) details.get("StartServiceAddress");
        assertEquals("21 Ocean Ave, Apt 2, Seaview, 08201, P5002", to.get("StreetName") + ", " + to.get("ApartmentUnitNo") + ", " + to.get("City") + ", " + to.get("ZipCode") + ", " + to.get("PremiseID"));
        assertEquals("M-5002", ((Map<?, ?>) ((List<?>) to.get("meterInfo")).get(0)).get("meterID"));
        assertEquals("RENTING", details.get("RentOwn"));
        assertEquals("{StreetName=9 Bay Rd, ApartmentUnitNo=, City=Cape May, State=New Jersey, ZipCode=08204}",
            String.valueOf(((Map<?, ?>) details.get("PrimaryCustInformation")).get("BillingAddress")));
        assertEquals("8565550199", ((Map<?, ?>) details.get("PrimaryCustInformation")).get("ContactPhoneNo"));
        assertEquals("{DateOfBirth=01/15/1980, SSNNumber=123456789, EmploymentStatus=1, DriverLicenseNumber=D1234567, StateOfIssueDriverLincense=}",
            String.valueOf(details.get("PrimaryCustPersIdentification")));
    }

    /** The move's ID check with the employment status and an adult birth date but neither a Social Security nor an ID number:
     *  Next stays off until the ID number is typed. */
    @Test
    public void moveIdCheckAsksSsnOrIdNumber() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MoveServiceActivity move = open(MoveServiceActivity.class);
        MoveIdVerificationBinding id = toIdCheck(move, new ViewModelProvider(move).get(MoveServiceViewModel.class));
        touchOption(id.submitButton, "Employed more than 3 years");
        pickFirstDay(move, R.id.nav_move_fragment_container, () -> id.cancelButton, new Calendar[] {new GregorianCalendar(1980, 0, 15)});
        assertFalse(move.findViewById(R.id.sticky_footer_button).isEnabled());
        ProgramStart.touch(id.idNumberInput);
        id.idNumberInput.setText("D1234567");
        assertTrue(move.findViewById(R.id.sticky_footer_button).isEnabled());
    }

    /** Signed out: the landing's guest link, the guest menu's move row, phone + ID lookup, then the move steps;
     *  the request carries the looked-up account's address as the one being left, as signed in. */
    @SuppressWarnings("unchecked")
    @Test
    public void signedOutMoveSendsAddressLeft() {
        ProgramStart.await(FeatureFlags.INSTANCE::getHasUnauthenticatedISUM); // the start's flags, which show the move row
        UnauthenticatedUserOptionsActivity menu = ProgramStart.guestMenu();
        ScrollableDetailsBinding options = DataBindingUtil.findBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        ProgramStart.touch(options.amountText);
        UnauthMoveServiceActivity lookup = Robolectric.buildActivity(UnauthMoveServiceActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        UnauthenticatedMoveIdentityBinding form = DataBindingUtil.findBinding(primary(lookup, R.id.nav_host_fragment_unauth).requireView());
        form.firstInput.setText("8565550199");
        form.secondInput.setText("5678");
        ProgramStart.touch(lookup.findViewById(R.id.sticky_footer_button));
        Intent toMove = ProgramStart.awaitNextActivity(lookup, 10_000);
        assertEquals(MoveServiceActivity.class.getName(), toMove.getComponent().getClassName());
        assertEquals("20000000001 8565550199 5678", toMove.getStringExtra("com.draratix.mobile.activity.ACCOUNT") + " " // each value under its own name
            + toMove.getStringExtra("com.draratix.mobile.activity.PHONE") + " " + toMove.getStringExtra("com.draratix.mobile.activity.SSN"));
        MoveServiceActivity move = shown(Robolectric.buildActivity(MoveServiceActivity.class, toMove).setup().get());
        MoveServiceViewModel model = new ViewModelProvider(move).get(MoveServiceViewModel.class);
        toReview(move, model);
        next(move, R.id.nav_move_fragment_container, R.id.moveReviewSubmitFragment);
        next(move, R.id.nav_move_fragment_container, R.id.moveAgreementUpdateFragment);
        ProgramStart.touch(first(primary(move, R.id.nav_move_fragment_container).requireView(), RadioButton.class));
        next(move, R.id.nav_move_fragment_container, R.id.moveServiceCompleteFragment);
        List<Map<String, Object>> requests = (List<Map<String, Object>>) ProgramStart.server().state().get("serviceRequests");
        Map<?, ?> left = (Map<?, ?>) ((Map<?, ?>) requests.get(requests.size() - 1).get("details")).get("StopServiceAddress");
        assertEquals("48 Pine Ave, Marlton, NJ, 08053, P2001", left.get("StreetName") + ", " + left.get("City") + ", " + left.get("State") + ", "
            + left.get("ZipCode") + ", " + left.get("PremiseID"));
    }

    /** Move service owning the new address (the start step's "own" touched): the last review reads "Owner", and the request
     *  carries "BUYING OR OWNS". */
    @Test
    public void moveReviewShowsOwner() {
        ProgramStart.signIn("ben@example.test", "Summer#2024");
        MoveServiceActivity move = open(MoveServiceActivity.class);
        MoveServiceViewModel model = new ViewModelProvider(move).get(MoveServiceViewModel.class);
        int host = R.id.nav_move_fragment_container;
        toReview(move, model, 0);
        next(move, host, R.id.moveReviewSubmitFragment);
        assertEquals("Owner", ((FragmentMovingMoveReviewSubmitBinding) binding(move, host)).valueTwo.getText().toString());
        next(move, host, R.id.moveAgreementUpdateFragment);
        ProgramStart.touch(first(primary(move, host).requireView(), RadioButton.class));
        next(move, host, R.id.moveServiceCompleteFragment);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> requests = (List<Map<String, Object>>) ProgramStart.server().state().get("serviceRequests");
        assertEquals("BUYING OR OWNS", ((Map<?, ?>) requests.get(requests.size() - 1).get("details")).get("RentOwn"));
    }

    private static View first(View view, Class<?> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return type.isInstance(view) ? view : null;
    }
}
