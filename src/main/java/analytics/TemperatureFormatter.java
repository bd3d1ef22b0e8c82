/*
 * Converts and formats temperatures for display and for accessibility text, in Fahrenheit or
 * Celsius. The int-based methods add 40 to the component and convert to Celsius only when asked.
 * The text-based method inserts a value that has already been prepared.
 */
package analytics;

import android.content.Context;

import com.ifactorconsulting.acelectric.R;

/**
 * Class that holds useful method for formatting temperatures displayed
 * in the app.
 */

public class TemperatureFormatter {
    public static double celsiusFromFahrenheit(double fahrenheit) {
        double celsius = (fahrenheit - 32) * (5.0 / 9.0);
        // Math.round returns a long that is widened back to double, so the result is whole. For
        // example, 70°F gives 38 × 5/9 = 21.11, which becomes 21.0.
        return Math.round(celsius);
    }

    public static String formatTemperature(Context context, boolean isCelsius, int temperatureComponent) {
        // Adds 40 to the component before formatting. For example, component 30 shows 70 in
        // Fahrenheit and 21 in Celsius.
        return isCelsius ? context.getString(R.string.celsius, String.valueOf((int) celsiusFromFahrenheit(temperatureComponent + 40))) :
                context.getString(R.string.fahrenheit, String.valueOf(temperatureComponent + 40));
    }

    public static String formatAccessibleTemperature(Context context, boolean isCelsius, int temperatureComponent) {
        // Same offset and conversion as formatTemperature, but uses the accessibility string
        // resources.
        return isCelsius ? context.getString(R.string.accessibility_celsius, String.valueOf((int) celsiusFromFahrenheit(temperatureComponent + 40))) :
                context.getString(R.string.accessibility_fahrenheit, String.valueOf(temperatureComponent + 40));
    }

    /**
     * Applies no offset or conversion, so the caller must pass text already in the chosen unit.
     */
    public static String formatAccessibleTemperatureText(Context context, boolean isCelsius, String temperatureComponent) {
        return isCelsius ? context.getString(R.string.accessibility_celsius, temperatureComponent) :
                context.getString(R.string.accessibility_fahrenheit, temperatureComponent);
    }
}
