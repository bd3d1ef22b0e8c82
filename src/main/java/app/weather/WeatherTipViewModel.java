/*
 * Drives the home weather card. It fetches current conditions for the account's display name, maps
 * them to text and icons, and, for eligible residential accounts in hot or cold weather, loads an
 * HTML tip that opens in a modal. refreshWeather resets the tip index and clears the weather. On
 * response it stores the new conditions with a freshly drawn tip slot and calls updateTip. The
 * suppressed flag hides the tip while its text loads and is lifted when the tip call returns.
 * Temperature thresholds depend on the build flavor.
 */
package app.weather;

import analytics.AccessibilityUtils;
import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;
import analytics.TextUtil;

import android.content.Intent;
import android.view.View;

import api.AccountService;
import api.PaymentApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;

import app.bills.HomeCardViewModel;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.HtmlText;
import app.model.WeatherCondition;
import app.util.DateUtils2;

import com.draratix.mobile.ui.common.ModalActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class WeatherTipViewModel extends HomeCardViewModel {
    private AccountService weatherRepository;
    private ServiceApi sessionStore;
    private ResourceStrings resourceProvider;
    private PaymentApi tipService;

    private WeatherCondition weather;

    /**
     * Set only in getGreetingResource, so the HOT case in getConditionIcon uses the hour that was
     * last computed there. Both flags are false before it first runs.
     */
    private boolean morning, afternoon;
    private String tipText = "";
    private int tipIndex = 0;
    /**
     * An index into the three-entry tip arrays, redrawn every time the weather is set, so it stays
     * in the range 0..2.
     */
    private int randomIndex = 0;

    /**
     * Each array must keep exactly three entries to match nextInt(3) in pickRandomTipIndex.
     */
    private String[] highTempTips = new String[] { "tip021_let_ac_breathe", "tip020_keep_out_solar_heat", "tip084_use_fans_for_cooling" };
    private String[] lowTempTips = new String[]  { "tip080_set_thermostat_wisely_winter", "tip033_clear_around_vents", "tip046_let_in_sun_for_warmth" };

    /**
     * True while a tip request is pending. It hides the tip row, drops it from accessibility and
     * switches the card to the plain style.
     */
    private boolean suppressed;
    private boolean isSuppressed() { return suppressed; }
    private String getTipText() { return tipText; }

    public WeatherTipViewModel(ServiceApi sessionStore, AccountService weatherRepository, ResourceStrings resourceProvider, PaymentApi tipService) {
        this.weatherRepository = weatherRepository;
        this.sessionStore = sessionStore;
        this.resourceProvider = resourceProvider;
        this.tipService = tipService;
    }

    private boolean isEligibleForTip() {
        Account2 account = sessionStore.getCurrentAccount();

        // The null check lets this line stand on its own before the final return checks again.
        // Commercial accounts on two flavors are excluded even if they are also marked
        // residential.
        boolean isComEdPecoCommercial = (BuildSettings.flavor == UtilityCompany.COMED || BuildSettings.flavor == UtilityCompany.PECO) && account != null && account.isCommercial();
        // A tip needs a current account that has a meter and is residential.
        return account != null && account.getMeter() != null && account.isResidential() && !isComEdPecoCommercial;
    }

    private void setWeather(WeatherCondition weather) {
        this.weather = weather;
        // A new slot is drawn even when the weather is null, so each refresh can land on a
        // different tip.
        pickRandomTipIndex();
        notifyPropertyChanged(169);
    }

    private void pickRandomTipIndex() {
        Random random = new Random();
        // Creates a new Random on every call; nextInt(3) returns 0, 1 or 2.
        randomIndex = random.nextInt(3);
    }

    private void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        notifyPropertyChanged(952);
        notifyPropertyChanged(1040);
        notifyPropertyChanged(1037);
    }

    private void setTipText(String tip) {
        tipText = tip;
        notifyPropertyChanged(953);
    }

    private void openTipModal(View view, boolean isHighTemp) {
        Intent intent = new Intent(view.getContext(), ModalActivity.class);
        // The body is flagged as HTML, so the stored tip text is passed along unchanged.
        intent.putExtra("modalIsHTML", true);

        int image;
        if (isHighTemp) {
            intent.putExtra("modalTitle", resourceProvider.getString(R.string.tip_high_temp));
            image = R.drawable.img_primary_hightemp;
        } else {
            intent.putExtra("modalTitle", resourceProvider.getString(R.string.tip_low_temp));
            image = R.drawable.img_primary_lowtemp;
        }

        intent.putExtra("modalImage", image);
        // Uses the last tip text that loaded; when the latest request failed, this is still the
        // earlier tip or an empty string.
        intent.putExtra("modalBody", getTipText());
        view.getContext().startActivity(intent);
    }

    private void updateTip() {
        if (!isEligibleForTip()) {
            return;
        }

        // High temperature always reloads the tip, while low temperature reloads only when no load
        // is pending. Setting suppressed first hides the tip until the response arrives.
        if (isHighTemp() || (isLowTemp() && !isSuppressed())) {
            setSuppressed(true);
            loadTipText();
        }
    }
    private void loadTipText() {
        // updateTip has just checked eligibility, so the current account and its meter are
        // non-null when the request is built.
        String accountNumber = sessionStore.getCurrentAccount().getNumber();
        String meterId = sessionStore.getCurrentAccount().getMeter().getId();
        // Takes the high list when it is hot and the low list otherwise, at the slot drawn in
        // setWeather.
        String tipId = isHighTemp() ? highTempTips[randomIndex] : lowTempTips[randomIndex];

        tipService.getStatement(accountNumber, meterId, tipId, new ResponseCallback<HtmlText>() {
            @Override
            public void onResponse(Result<HtmlText> result) {
                // A failed call or a null body keeps the previous tip text, but suppression is
                // lifted either way so the tip row does not stay hidden.
                if (result.isSuccess() && result.getValue().getHtmlBody() != null) {
                    setTipText(result.getValue().getHtmlBody());
                }
                setSuppressed(false);
            }
        });
    }

    public boolean isHighTemp() {
        if (weather == null || !isEligibleForTip()) {
            return false;
        }

        // Readings of 150 or more count as invalid: they never produce a high tip, and
        // getTemperatureText shows nothing for them.
        if (weather.getTemperature() >= 150) {
            return false;
        }

        // Thresholds are inclusive, in °F. For example, on PECO 80 is high and 79 is not. && binds
        // tighter than ||, so the last clause reads (isDraratixUtility() && temperature >= 86)
        // whatever the flavor.
        return (BuildSettings.flavor == UtilityCompany.BGE && weather.getTemperature() >= 86) ||
                (BuildSettings.flavor == UtilityCompany.PECO && weather.getTemperature() >= 80) ||
                (BuildSettings.flavor == UtilityCompany.COMED && weather.getTemperature() >= 81) ||
                AccessibilityUtils.isDraratixUtility() && weather.getTemperature() >= 86;
    }

    public boolean isLowTemp() {
        if (weather == null || !isEligibleForTip()) {
            return false;
        }

        // The bounds are inclusive as in isHighTemp; for example, with a bound of 27, a reading of
        // 27 is low and 28 is not.
        return (BuildSettings.flavor == UtilityCompany.BGE && weather.getTemperature() <= 32) ||
                (BuildSettings.flavor == UtilityCompany.PECO && weather.getTemperature() <= 27) ||
                (BuildSettings.flavor == UtilityCompany.COMED && weather.getTemperature() <= 21) ||
                AccessibilityUtils.isDraratixUtility() && weather.getTemperature() <= 32;
    }

    public String getTemperatureText() {
        if (weather == null || weather.getTemperature() >= 150) {
            return "";
        }

        // %.0f rounds to whole degrees, so 72.6 becomes "73˚F", and Locale.US fixes the number
        // format whatever the device locale.
        return String.format(Locale.US, "%.0f˚F", weather.getTemperature());
    }
    public String getCurrentTempDescription() {
        // The int cast truncates, so 72.6 is read out as 72 while the displayed text shows 73.
        return weather != null ? resourceProvider.getString(R.string.weather_current_temperature_description, (int)weather.getTemperature()) : "";
     }

    public String getConditionText() {
        // A null weather maps to UNKNOWN, which no case matches, so the text ends up empty.
        WeatherCondition.WeatherIcon icon = weather != null ? weather.getIconType() : WeatherCondition.WeatherIcon.UNKNOWN;

        switch (icon) {
            case HOT: case CLEAR_DAY: case CLEAR_NIGHT:
                return resourceProvider.getString(R.string.weather_fair_clear);
            case CLOUDY_DAY: case CLOUDY_NIGHT:
                return resourceProvider.getString(R.string.weather_cloudy);
            case PARTLY_CLOUD_DAY: case PARTLY_CLOUD_NIGHT:
            case HAZE_DAY: case HAZE_NIGHT:
                return resourceProvider.getString(R.string.weather_partly_cloudy);
            case RAIN:
                return resourceProvider.getString(R.string.weather_rain);
            case SNOW: case COLD:
                return resourceProvider.getString(R.string.weather_snow);
            case SLEET:
                return resourceProvider.getString(R.string.weather_sleet);
            case TORNADO: case TROPICAL_STORM: case HURRICANE: case THUNDERSTORM:
                return resourceProvider.getString(R.string.weather_thunderstorm);
            case OVERCAST:
                return resourceProvider.getString(R.string.weather_overcast);
        }

        return "";
    }

    public int getConditionIcon() {
        // As in getConditionText, UNKNOWN or any unlisted icon falls through and returns 0,
        // meaning no drawable.
        WeatherCondition.WeatherIcon icon = weather != null ? weather.getIconType() : WeatherCondition.WeatherIcon.UNKNOWN;

        switch (icon) {
            case CLEAR_DAY:
                return R.drawable.ic_white_day_clear;
            case CLOUDY_DAY:
                return R.drawable.ic_white_day_mostlycloudy;
            case HAZE_DAY: case PARTLY_CLOUD_DAY:
                return R.drawable.ic_white_day_partlycloudy;
            case RAIN:
                return R.drawable.ic_white_rain;
            case SNOW:
            case COLD:
                return R.drawable.ic_white_snow;
            case SLEET:
                return R.drawable.ic_white_sleet;
            case TROPICAL_STORM: case HURRICANE: case TORNADO: case THUNDERSTORM:
                return R.drawable.ic_white_tstorms;
            case OVERCAST:
                return R.drawable.ic_white_overcast;
            case CLEAR_NIGHT:
                return R.drawable.ic_white_nt_clear;
            case CLOUDY_NIGHT:
                return R.drawable.ic_white_nt_mostlycloudy;
            case HAZE_NIGHT: case PARTLY_CLOUD_NIGHT:
                return R.drawable.ic_white_nt_partlycloudy;
            case HOT:
                // HOT picks the day or night clear icon from the hour that getGreetingResource
                // last computed.
                return (morning || afternoon) ? R.drawable.ic_white_day_clear : R.drawable.ic_white_nt_clear;
        }

        return 0;
    }

    public int getCardStyle() {
        // Style 1 when a hot or cold tip is showing, and style 4 otherwise, including while the
        // tip is still loading.
        return !isSuppressed() && (isLowTemp() || isHighTemp()) ? 1 : 4;
    }

    public String getTipTitle() {
        if (isHighTemp()) {
            return resourceProvider.getString(R.string.tip_high_temp);
        } else if (isLowTemp()) {
            return resourceProvider.getString(R.string.tip_low_temp);
        } else {
            return "";
        }
    }

    public int getTipIcon() {
        if (isHighTemp()) {
            return R.drawable.ic_white_home_hightemp;
        } else if (isLowTemp()) {
            return R.drawable.ic_white_home_lowtemp;
        } else {
            return 0;
        }
    }

    public int getTipVisibility() {
        return isSuppressed() ? View.GONE : View.VISIBLE;
    }

    public int getTipImportantForAccessibility() {
        return isSuppressed() ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
    }

    /** An urgent card that passed on a tip index (see WeatherCard.onCardAction) takes this card's place. */
    public int getCardVisibility() {
        return tipIndex == 0 ? View.VISIBLE : View.GONE;
    }

    public void onTipClicked(View view) {
        FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.weather_tip);

        // When neither condition holds, for instance because the weather changed after the tip
        // loaded, the click is only logged.
        if (isHighTemp()) {
            openTipModal(view, true);
        } else if (isLowTemp()) {
            openTipModal(view, false);
        }
    }

    public void setTipIndex(int index) {
        tipIndex = index;
        notifyPropertyChanged(149);
    }

    public void refreshWeather(boolean isExpanded) {
        // Reset first so the card becomes visible again on every refresh.
        setTipIndex(0);

        // With no current account, or a blank display name, nothing is fetched and the previous
        // weather stays in place.
        if (sessionStore.getCurrentAccount() != null && !TextUtil.isBlank(sessionStore.getCurrentAccount().getDisplayName())) {
            // Clearing the weather first blanks the temperature, condition and tip until the
            // response arrives.
            setWeather(null);
            weatherRepository.fetchAccount(sessionStore.getCurrentAccount().getDisplayName(), new ResponseCallback<WeatherCondition>() {
                @Override
                public void onResponse(Result<WeatherCondition> result) {
                    setWeather(result.getValue());
                    // Runs after the new weather is stored, because updateTip decides through
                    // isHighTemp and isLowTemp, which read that weather.
                    updateTip();
                }
            });
        }
    }

    public int getTipIndex() { return tipIndex; }
    public WeatherCondition getWeather() { return weather; }

    public int getGreetingResource() {
        // Hours 4 to 11 count as morning and 12 to 15 as afternoon; everything else is evening, so
        // both 16:00 and 03:00 give the evening greeting.
        int hour = DateUtils2.now().get(Calendar.HOUR_OF_DAY);
        morning = hour >= 4 && hour < 12;
        afternoon = hour >= 12 && hour < 16;

        if (morning) {
            return R.string.home_greeting_morning;
        } else if (afternoon) {
            return R.string.home_greeting_afternoon;
        } else {
            return R.string.home_greeting_evening;
        }
    }
}
