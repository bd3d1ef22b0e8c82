/*
 * Builds a WeatherCondition from one hourly forecast period, copying its temperature, daytime flag
 * and short text. It then picks an icon enum from the code found in the period's icon path. For
 * cloud, clear and haze codes, the daytime flag chooses between the day and night variants.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.HourlyForecastEntity
import app.model.WeatherCondition
import app.model.WeatherCondition.WeatherIcon.*
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
abstract class WeatherEntityMappers {
    companion object {
        private val mapper: WeatherEntityMappers = Mappers.getMapper(WeatherEntityMappers::class.java)

        @JvmStatic
        fun getInstance(): WeatherEntityMappers = mapper
    }

    fun toForecastDto(period: HourlyForecastEntity.Properties.Period?): WeatherCondition? {
        return period?.let {
            WeatherCondition().apply {
                temperature = period.temperature
                isDaytime = period.isDaytime
                // The flag is read back after it is assigned, so the branches below use the value
                // just copied from the period.
                val daytime = isDaytime
                setDescription(period.shortForecast)

                // Finds the first slash followed by lowercase letters or underscores that end at a
                // comma, a question mark or the end of the text. Example: in
                // "/day/tsra,40?size=small", "/day" is skipped because a slash follows it, and
                // "tsra" is captured.
                var pattern = Regex("\\/([a-z_]+)(?=[?,]|\$)")
                // A null icon becomes the empty string, finds no match and ends up UNKNOWN, as
                // does any code not listed below.
                val iconType = pattern.find(period.icon.orEmpty())?.groupValues?.getOrNull(1)
                this.iconType = when (iconType) {
                    "tsra" -> THUNDERSTORM
                    "tsra_hi" -> THUNDERSTORM
                    "tsra_sct" -> THUNDERSTORM
                    "wind_bkn" -> if (daytime) CLOUDY_DAY else CLOUDY_NIGHT
                    "wind_few" -> if (daytime) PARTLY_CLOUD_DAY else PARTLY_CLOUD_NIGHT
                    "wind_ovc" -> OVERCAST
                    "wind_sct" -> if (daytime) PARTLY_CLOUD_DAY else PARTLY_CLOUD_NIGHT
                    "wind_skc" -> if (daytime) CLEAR_DAY else CLEAR_NIGHT
                    "bkn" -> if (daytime) CLOUDY_DAY else CLOUDY_NIGHT
                    "few" -> if (daytime) PARTLY_CLOUD_DAY else PARTLY_CLOUD_NIGHT
                    "ovc" -> OVERCAST
                    "sct" -> if (daytime) PARTLY_CLOUD_DAY else PARTLY_CLOUD_NIGHT
                    "skc" -> if (daytime) CLEAR_DAY else CLEAR_NIGHT
                    "hot" -> HOT
                    "cold" -> COLD
                    "snow" -> SNOW
                    "blizzard" -> SNOW
                    "hurricane" -> HURRICANE
                    "tropical_storm" -> TROPICAL_STORM
                    "tornado" -> HURRICANE
                    "dust" -> if (daytime) HAZE_DAY else HAZE_NIGHT
                    "fog" -> if (daytime) HAZE_DAY else HAZE_NIGHT
                    "haze" -> if (daytime) HAZE_DAY else HAZE_NIGHT
                    "smoke" -> if (daytime) HAZE_DAY else HAZE_NIGHT
                    "rain", "rain_sleet", "rain_fzra", "rain_showers", "rain_showers_hi" -> RAIN
                    "snow_fzra", "sleet", "fzra", "snow_sleet", "rain_snow" -> SLEET
                    else -> UNKNOWN
                }
            }
        }
    }
}
