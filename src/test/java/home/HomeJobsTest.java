package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.AccountActivityBinding;
import app.binding.BillingBinding;
import app.binding.HomeCardBillingBinding;
import app.binding.HomeCardWeatherBinding;
import app.binding.HomeEditActivityBinding;
import app.binding.HomeFragmentBinding;
import app.binding.ListItemBinding2;
import app.bills.HomeCard;
import androidx.recyclerview.widget.RecyclerView;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.home.edit.HomeEditActivity;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.breakdown.BillBreakdownActivity;
import com.draratix.mobile.ui.billing.budgetbill.BudgetBillingActivity;
import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Home's jobs from the program's start, signed in as ana, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GeocoderStandIn.class, DownloadsStandIn.class})
public class HomeJobsTest {
    private static MainActivity opened(org.robolectric.android.controller.ActivityController<MainActivity> main) {
        opened.add(main);
        return main.get();
    }

    /** The main screens a test opened: closed when it ends, as the user leaves them. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new java.util.ArrayList<>();

    @After
    public void finishRequests() {
        ProgramStart.settle();
        for (org.robolectric.android.controller.ActivityController<MainActivity> main : opened) {
            main.pause().stop().destroy();
        }
        opened.clear();
    }

    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static MainActivity openTab(int tab, String shown) {
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        MainActivity main = opened(Robolectric.buildActivity(MainActivity.class).setup());
        ProgramStart.touch(main.findViewById(tab));
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains(shown));
        return main;
    }

    /** The tab's fragment binding (the tab shown in the main screen). */
    private static <B extends androidx.databinding.ViewDataBinding> B tab(MainActivity main) {
        return DataBindingUtil.findBinding(main.getSupportFragmentManager().findFragmentById(R.id.contentView).getView());
    }

    /** The Home tab checks the settings, loads the account and builds its cards in the stored order. */
    @Test
    public void homeTabBuildsCardsInStoredOrder() {
        DraratixMobileApplication.Companion.getApi().setHomeCardOrder("Outage,Bill");
        MainActivity main = openTab(R.id.action_home, "10000000001");
        HomeFragmentBinding home = tab(main);
        RecyclerView.Adapter<?> cards = home.recyclerView.getAdapter();
        ProgramStart.await(() -> cards.getItemCount() > 3);
        List<HomeCard.CardType> types = new ArrayList<>();
        for (int i = 0; i < cards.getItemCount(); i++) {
            types.add(HomeCard.CardType.values()[cards.getItemViewType(i)]);
        }
        assertEquals(types.toString(), HomeCard.CardType.Weather, types.get(0));
        assertTrue(types.toString(), types.indexOf(HomeCard.CardType.Outage) < types.lastIndexOf(HomeCard.CardType.Bill));
        assertTrue(types.toString(), !types.contains(HomeCard.CardType.Template));
        // The bill card shows the amount due the stand-in holds.
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains("$84.12"));
        assertTrue(ProgramStart.visibleTexts(main).toString(), ProgramStart.visibleTexts(main).contains("$84.12"));
    }

    /** The weather card shows the stand-in's temperature for this hour and its condition. */
    @Test
    @SuppressWarnings("unchecked")
    public void weatherCardShowsTemperature() {
        Map<String, Object> weather = (Map<String, Object>) ProgramStart.server().state().get("weather");
        int hour = java.time.LocalDateTime.now().getHour(); // the hour the card loads in, or the next one if the run crosses it
        List<String> temperatures = List.of(((List<Number>) weather.get("hourlyTemps")).get(hour).intValue() + "\u02daF",
                ((List<Number>) weather.get("hourlyTemps")).get((hour + 1) % 24).intValue() + "\u02daF");
        MainActivity main = openTab(R.id.action_home, "10000000001");
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).stream().anyMatch(temperatures::contains));
        HomeFragmentBinding home = tab(main);
        HomeCardWeatherBinding card = DataBindingUtil.findBinding(home.recyclerView.getChildAt(0));
        assertTrue(temperatures.contains(card.temperatureText.getText().toString()));
        assertEquals("Partly cloudy", card.tipIcon.getContentDescription());
    }

    /** The settings check Home rests on: maintenance of the whole app sends Home to the maintenance screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void homeUnderMaintenanceOpensMaintenance() {
        Map<String, Object> maintenance = (Map<String, Object>) ((Map<String, Object>) ProgramStart.server().state().get("config")).get("maintenance");
        ProgramStart.signIn("ana@example.test", "Winter#2024");
        maintenance.put("all", true);
        try {
            MainActivity main = opened(Robolectric.buildActivity(MainActivity.class).setup());
            ProgramStart.touch(main.findViewById(R.id.action_home));
            Intent next = ProgramStart.awaitNextActivity(main, 10000);
            assertNotNull(next);
            assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            maintenance.put("all", false);
        }
    }

    /** Personalize home, from home's personalise button: the stored order shows, a card dragged below the next one is saved there, restore default and save store the default order. */
    @Test
    public void personalizeHomeStoresOrder() {
        DraratixMobileApplication.Companion.getApi().setHomeCardOrder("Outage,Bill");
        MainActivity main = openTab(R.id.action_home, "$84.12");
        HomeFragmentBinding home = tab(main);
        HomeEditActivity edit = ProgramStart.open(main, home.actionButton, HomeEditActivity.class);
        ProgramStart.await(() -> ProgramStart.visibleTexts(edit).contains("Outage"));
        List<String> texts = ProgramStart.visibleTexts(edit);
        assertTrue(texts.toString(), texts.indexOf("Outage") < texts.indexOf("Bill"));
        View outage = ((RecyclerView) edit.findViewById(R.id.homeEditRecyclerView)).getChildAt(0);
        dragDown(((ListItemBinding2) DataBindingUtil.findBinding(outage)).leadingIcon, outage.getHeight() * 6 / 5);
        ProgramStart.touch(edit.findViewById(R.id.sticky_footer_button));
        assertEquals("Bill,Outage", DraratixMobileApplication.Companion.getApi().getHomeCardOrder());

        HomeEditActivity again = ProgramStart.open(main, home.actionButton, HomeEditActivity.class);
        HomeEditActivityBinding binding = DataBindingUtil.findBinding(((ViewGroup) again.findViewById(R.id.contentView)).getChildAt(0));
        ProgramStart.touch(binding.retryButton);
        ProgramStart.touch(again.findViewById(R.id.sticky_footer_button));
        assertEquals("Bill,Usage,Template", DraratixMobileApplication.Companion.getApi().getHomeCardOrder());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** Drags by the handle as a finger does, from its centre down by the distance. */
    private static void dragDown(View handle, int distance) {
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        ProgramStart.drag(handle.getRootView(), x, y, x, y + distance);
    }

    /** The bill card's pay and view-bill buttons open their screens. */
    @Test
    public void homeCardTapsOpenTheirScreens() {
        MainActivity main = openTab(R.id.action_home, "$84.12");
        HomeFragmentBinding home = tab(main);
        HomeCardBillingBinding bill = null;
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            if (DataBindingUtil.findBinding(home.recyclerView.getChildAt(i)) instanceof HomeCardBillingBinding) {
                bill = DataBindingUtil.findBinding(home.recyclerView.getChildAt(i));
            }
        }
        ProgramStart.touch(bill.primaryButton);
        assertEquals(NewPaymentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ProgramStart.touch(bill.detailsButton);
        ProgramStart.await(() -> ProgramStart.visibleTexts(main).contains("Billing and payment activity"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof app.billing2.BillViewFragment);
    }

    /** The Bill tab's buttons open pay, AutoPay, paperless, budget billing, history and the wallet (with the account's customer number). */
    @Test
    public void billTabButtonsOpenTheirScreens() {
        MainActivity main = openTab(R.id.action_bill, "$84.12");
        BillingBinding bill = tab(main);
        Map<View, Class<?>> taps = new java.util.LinkedHashMap<>();
        taps.put(bill.button, NewPaymentActivity.class);
        taps.put(bill.autoPayButton, AutoPayActivity.class);
        taps.put(bill.constraintLayout2, PaperlessBillingActivity.class);
        taps.put(bill.budgetBillingButton, BudgetBillingActivity.class);
        taps.put(bill.billingActivityButton, AccountActivityActivity.class);
        taps.put(bill.walletButton, WalletActivity.class);
        Intent next = null;
        for (Map.Entry<View, Class<?>> tap : taps.entrySet()) {
            ProgramStart.touch(tap.getKey());
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(tap.getValue().getName(), next.getComponent().getClassName());
        }
        assertEquals("C100", next.getStringExtra("customer_number"));
    }

    /** The Bill tab shows the balance under its amount-due title; its breakdown link opens the breakdown, which splits the bill into its three parts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // reads the chart as the window draws it
    public void breakdownFromBillTab() {
        MainActivity main = openTab(R.id.action_bill, "$84.12");
        assertTrue(ProgramStart.visibleTexts(main).toString(), ProgramStart.visibleTexts(main).contains(String.format(main.getString(R.string.billing_total_due_by), anaDate(null, null, "MM/dd/yyyy"))));
        BillingBinding bill = tab(main);
        ProgramStart.touch(bill.billBreakdownLink);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BillBreakdownActivity.class.getName(), next.getComponent().getClassName());
        BillBreakdownActivity breakdown = Robolectric.buildActivity(BillBreakdownActivity.class, next).setup().get();
        List<String> texts = ProgramStart.visibleTexts(breakdown);
        // The seed's $84.12 bill: $45.83 delivery, $32.40 supply and $5.89 taxes.
        assertTrue(texts.toString(), texts.containsAll(List.of("$45.83", "$32.40", "$5.89", "$84.12")));
        // The chart's centre shows its grey inner disc inside the white ring.
        View root = breakdown.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        View pie = ((ViewGroup) ((ViewGroup) breakdown.findViewById(R.id.contentView)).getChildAt(0)).getChildAt(0);
        int[] at = new int[2];
        pie.getLocationInWindow(at);
        assertEquals(0xFF5A5D65, shot.getPixel(at[0] + pie.getWidth() / 2, at[1] + pie.getHeight() / 2));
    }

    /** The Bill tab, with View bill touched. */
    private static MainActivity viewBill() {
        MainActivity main = openTab(R.id.action_bill, "$84.12");
        ProgramStart.touch(HomeJobsTest.<BillingBinding>tab(main).constraintLayout1);
        ProgramStart.settle();
        return main;
    }

    /** Bill PDF: View bill downloads the bill from the stand-in's address and opens the file through the app's file provider. */
    @Test
    public void viewBillOpensPdf() throws Exception {
        android.app.Application app = DraratixMobileApplication.Companion.getInstance();
        android.content.pm.ResolveInfo viewer = new android.content.pm.ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Shared storage as on a device: the public Download folder sits in the external storage root.
        // The folder sits in Robolectric's temporary directory, which Robolectric removes when the tests end.
        java.nio.file.Path storage = org.robolectric.RuntimeEnvironment.getTempDirectory().create("storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        MainActivity main = viewBill();
        android.app.DownloadManager downloads = (android.app.DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        long id = shadowOf(downloads).getRequestCount() - 1;
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        // The address the download asks for answers with the bill.
        okhttp3.Request.Builder ask = new okhttp3.Request.Builder().url(request.getUri().toString());
        for (android.util.Pair<String, String> header : request.getRequestHeaders()) {
            ask.header(header.first, header.second);
        }
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(ask.build()).execute()) {
            assertEquals(request.getUri().toString(), 200, answer.code());
        }
        java.io.File pdf = new java.io.File(request.getDestination().getPath());
        pdf.getParentFile().mkdirs();
        java.nio.file.Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        main.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ProgramStart.settle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
    }

    /** Bill PDF: with no app that shows PDFs, View bill offers to find one; the offer's button opens the store's search. */
    @Test
    public void viewBillWithoutPdfAppOpensStoreSearch() {
        MainActivity main = viewBill();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        Button find = offer.getButton(DialogInterface.BUTTON_POSITIVE);
        ProgramStart.await(() -> find.getWidth() > 0); // the dialog's first layout
        assertEquals(main.getString(R.string.no_pdf_viewer_installed_button), find.getText().toString());
        ProgramStart.touch(find);
        Intent search = ProgramStart.awaitNextActivity(main, 5000);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("http://play.google.com/store/search?q=pdf&c=apps", search.getDataString());
    }

    /** A date of ana's home account (its due date, or the date of the bill or payment with that id) in the app's pattern: the stand-in moves the seed's dates with the day. */
    @SuppressWarnings("unchecked")
    private static String anaDate(String list, String id, String pattern) {
        Map<String, Object> ana = ((List<Map<String, Object>>) ProgramStart.server().state().get("accounts")).get(0);
        Object iso = list == null ? ana.get("dueDate") : ((List<Map<String, Object>>) ana.get(list)).stream().filter(x -> x.containsValue(id)).findFirst().get().get("date");
        return java.time.LocalDate.parse((String) iso).format(java.time.format.DateTimeFormatter.ofPattern(pattern));
    }

    /** Billing history, opened from the Bill tab, lists the stand-in's bills and payments, newest first. */
    @Test
    public void historyListsBillsAndPayments() {
        MainActivity main = openTab(R.id.action_bill, "$84.12");
        AccountActivityActivity history = ProgramStart.open(main, HomeJobsTest.<BillingBinding>tab(main).billingActivityButton, AccountActivityActivity.class);
        ProgramStart.await(() -> ProgramStart.visibleTexts(history).contains("$79.50"));
        List<String> texts = ProgramStart.visibleTexts(history);
        assertTrue(texts.toString(), texts.containsAll(List.of(anaDate("bills", "D1001C", "M/dd/yyyy"), "$84.12", anaDate("payments", "PAY1001", "M/dd/yyyy"), "$79.50")));

        // A payment row opens its details.
        AccountActivityBinding list = DataBindingUtil.findBinding(((ViewGroup) history.findViewById(R.id.contentView)).getChildAt(0));
        for (int i = 0; i < list.itemList.getChildCount(); i++) {
            View row = list.itemList.getChildAt(i);
            if (row instanceof ViewGroup && shows(row, anaDate("payments", "PAY1001", "M/dd/yyyy"))) {
                ProgramStart.touch(row);
            }
        }
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(AccountActivityDetailsActivity.class.getName(), details.getComponent().getClassName());
    }
}
