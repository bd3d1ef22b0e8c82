/*
 * Current-weather value holding an icon type, a temperature and a day/night flag; the text passed
 * to setDescription is not kept.
 */
package app.model;

public class WeatherCondition {

    private WeatherIcon iconType;
    private double temperature;
    private boolean daytime;

    public WeatherIcon getIconType() {
        return iconType;
    }

    public double getTemperature() {
        return temperature;
    }

    public boolean isDaytime() {
        return daytime;
    }

    public void setDaytime(boolean daytime) {
        this.daytime = daytime;
    }

    public void setDescription(String description) {
    }

    public void setIconType(WeatherIcon iconType) {
        this.iconType = iconType;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    /**
     * Clear, cloudy, partly cloudy and haze each have separate day and night constants.
     */
    public enum WeatherIcon  {
        HOT,
        COLD,
        TROPICAL_STORM,
        HURRICANE,
        HAZE_DAY,
        HAZE_NIGHT,
        CLEAR_DAY,
        CLEAR_NIGHT,
        CLOUDY_DAY,
        CLOUDY_NIGHT,
        PARTLY_CLOUD_DAY,
        PARTLY_CLOUD_NIGHT,
        TORNADO,
        RAIN,
        SNOW,
        SLEET,
        THUNDERSTORM,
        OVERCAST,
        UNKNOWN
    }
}
