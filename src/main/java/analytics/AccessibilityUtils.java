/*
 * Static helpers for views and view models: a flavor check for three utility companies,
 * screen-reader and switch-access detection, click and link callback binding, data-binding
 * property callbacks, day-to-Date conversion and pixel/density conversion. Both detection methods
 * take the accessibility manager from the application's service factory. They fall back to false
 * when the manager is null or the lookup throws. The helpers keep no state of their own; they read
 * only the build flavor and the system display metrics.
 */
package analytics;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.databinding.Observable;
import kotlin.jvm.internal.Intrinsics;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import accountpicker.BaseViewModel;
import accountpicker.BaseViewModel2;
import accountpicker.ViewModelHolder;
import com.draratix.mobile.DraratixMobileApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class AccessibilityUtils {
    /**
     * This is the target of the listener installed by setOnClickAction. The clicked view is
     * ignored and only the stored callback runs.
     */
    private static final void invokeClickAction(Function0<Unit> value, View view) {
        Intrinsics.checkNotNullParameter(value, "$value");
        value.invoke();
    }

    /**
     * Checks the build flavor against ACE, DPL and PEPCO; keep this list the same as in
     * isDraratixUtilityCompany.
     */
    public static final boolean isDraratixUtility() {
        return BuildSettings.flavor == UtilityCompany.ACE || BuildSettings.flavor == UtilityCompany.DPL || BuildSettings.flavor == UtilityCompany.PEPCO;
    }

    /**
     * The same three-company test as isDraratixUtility, but for any company passed in.
     */
    public static final boolean isDraratixUtilityCompany(UtilityCompany company) {
        // The null check runs before any comparison, so a null company throws instead of returning
        // false.
        Intrinsics.checkNotNullParameter(company, "<this>");
        return company == UtilityCompany.ACE || company == UtilityCompany.DPL || company == UtilityCompany.PEPCO;
    }

    public static final boolean isScreenReaderEnabled() {
        try {
            AccessibilityManager accessibilityManager = DraratixMobileApplication.Companion.getServiceFactory().getService(AccessibilityManager.class);
            if (accessibilityManager != null) {
                // spoken or braille feedback
                List enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(33);
                Intrinsics.checkNotNullExpressionValue(enabledAccessibilityServiceList, "accessibilityService.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN or AccessibilityServiceInfo.FEEDBACK_BRAILLE)");
                // Any enabled service with spoken or braille feedback counts as a screen reader,
                // so an empty list means no screen reader is on.
                return !enabledAccessibilityServiceList.isEmpty();
            }
        } catch (Exception e) {
            Log.e("ERROR", "Unable to get screen reader service", e);
        }
        // Reached when the service factory returns no manager or the lookup threw.
        return false;
    }

    // True when every bit of flag is also set in value.
    public static final boolean hasFlags(byte flag, byte value) {
        // Example: flag 0b0101 and value 0b0111 give an AND of 0b0101, so the result is true. With
        // value 0b0100 the AND is 0b0100, so it is false. A zero flag always yields true.
        return (byte) (flag & value) == flag;
    }

    public static final boolean isSwitchAccessEnabled() {
        try {
            AccessibilityManager accessibilityManager = DraratixMobileApplication.Companion.getServiceFactory().getService(AccessibilityManager.class);
            if (accessibilityManager != null) {
                // The -1 mask has every feedback bit set, so all enabled services are listed
                // whatever kind of feedback they give.
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(-1);
                Intrinsics.checkNotNullExpressionValue(enabledAccessibilityServiceList, "accessibilityService.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)");
                Collection<AccessibilityServiceInfo> collection = enabledAccessibilityServiceList;
                // An empty list skips the loop and falls through to false.
                if (!(collection instanceof Collection) || !collection.isEmpty()) {
                    for (AccessibilityServiceInfo serviceInfo : collection) {
                        String settingsActivityName = serviceInfo.getSettingsActivityName();
                        if (settingsActivityName == null) {
                            continue;
                        }
                        // A service counts as switch access when its settings activity name
                        // contains "switchaccess", ignoring case. Services with no settings
                        // activity are skipped.
                        if (StringsKt.contains(settingsActivityName, "switchaccess", true)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            Log.e("ERROR", "Unable to get switch access service", e);
        }
        return false;
    }

    /**
     * Despite the name, this makes links in the text clickable and runs action on every link
     * click. It then logs the text view's current text through AppLogger.
     */
    public static final void bindTextChange(TextView textView, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        BetterLinkMovementMethod.linkify(4, textView).setOnLinkClickListener((view, text) -> handleEditorAction(action, view, text));
        AppLogger.logMessage(String.valueOf(textView.getText()));
    }

    /**
     * Always returns false from the link click listener, whether or not an action ran. A null
     * action simply does nothing.
     */
    private static final boolean handleEditorAction(Function0<Unit> action, TextView textView, String text) {
        if (action != null) {
            action.invoke();
        }
        return false;
    }

    /**
     * viewModel is only null-checked and never used. The callback drops the sender and passes just
     * the changed property id to body.
     */
    public static final Observable.OnPropertyChangedCallback createIntCallback(BaseViewModel viewModel, final Function1<? super Integer, Unit> body) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intrinsics.checkNotNullParameter(sender, "sender");
                body.invoke(propertyId);
            }
        };
    }

    /**
     * Works like createIntCallback but takes a view-model holder, which is likewise only
     * null-checked.
     */
    public static final <VM extends BaseViewModel2> Observable.OnPropertyChangedCallback createViewModelIntCallback(ViewModelHolder<VM> viewModelHolder, final Function1<? super Integer, Unit> body) {
        Intrinsics.checkNotNullParameter(viewModelHolder, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intrinsics.checkNotNullParameter(sender, "sender");
                body.invoke(propertyId);
            }
        };
    }

    public static final void setOnClickAction(View view, Function0<Unit> value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        view.setOnClickListener(clicked -> invokeClickAction(value, clicked));
    }

    public static final Date toDate(LocalDate localDate, ZoneId zoneId) {
        // The zone is checked before the date, so a null zone throws even when localDate is null.
        Intrinsics.checkNotNullParameter(zoneId, "zone");
        if (localDate == null) {
            return null;
        }
        // Uses midnight at the start of that day in the given zone. For a zone at UTC+2 this is
        // 22:00 UTC on the previous day.
        return Date.from(localDate.atStartOfDay(zoneId).toInstant());
    }

    public static final int pxToDp(int px) {
        // Divides by the system display density and truncates toward zero; the extra division by
        // 1.0f changes nothing. At density 2.0, 300 px gives 150 dp and 301 px also gives 150.
        return (int) (((float) px) / (Resources.getSystem().getDisplayMetrics().density / 1.0f));
    }

    public static final int dpToPx(int dp) {
        // Truncates after scaling: at density 2.625, 10 dp is 26.25 and becomes 26 px.
        return (int) (((float) dp) * (Resources.getSystem().getDisplayMetrics().density / 1.0f));
    }
}
