/*
 * Looks up a forecast for a place name: it geocodes the name on a background thread, resolves the
 * coordinates to a forecast grid point through weatherApi, fetches the hourly forecast for that
 * grid and maps its first period into a WeatherCondition. Results are posted to the callback
 * through ResponseCallback.MainThreadPoster, with an empty result when no place matches and a
 * NETWORK_UNAVAILABLE failure when the lookup throws.
 */
package account.service

import android.location.Geocoder
import api.AccountService
import api.NetworkException
import api.Result
import api.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.mapping.WeatherEntityMappers
import app.config2.UtilityCompany
import app.di.BuildSettings
import app.model.WeatherCondition
import kotlin.concurrent.thread

class WeatherLocator : AccountService {

    companion object {
        /**
         * A single Geocoder bound to the application, created when the companion first loads and
         * shared by all instances.
         */
        private val geocoder = Geocoder(DraratixMobileApplication.instance)
    }

    override fun fetchAccount(location: String?, callback: ResponseCallback<WeatherCondition>?) {
        // A null location falls back to a fixed place only for the BGE flavor; for any other
        // flavor address stays null.
        val address = location ?: when (BuildSettings.flavor) {
            UtilityCompany.BGE -> "Baltimore, MD 20201"
            else -> null
        }

        // getFromLocationName blocks on I/O, so each call starts a new thread; the later network
        // steps continue inside enqueue callbacks.
        thread {
            try {
                // Only the first match is used. With no match an empty result is posted.
                geocoder.getFromLocationName(address!!, 1)
                    ?.firstOrNull()
                    ?.let { geoAddress ->
                        NetworkManager.INSTANCE.weatherApi
                            .getGeoPoint(geoAddress.latitude, geoAddress.longitude)
                            .enqueue { response, exception ->
                                response?.properties?.let { geoProp ->
                                    NetworkManager.INSTANCE.weatherApi
                                        .getHourlyForecast(geoProp.gridId, geoProp.gridX, geoProp.gridY)
                                        .enqueue { response2, exception2 ->
                                            val mapper = WeatherEntityMappers.getInstance()
                                            // Only the first forecast period is mapped; with no
                                            // periods the mapper receives null.
                                            val result = mapper.toForecastDto(
                                                response2?.properties?.periods?.firstOrNull()
                                            )
                                            // This posts the forecast call's error; the grid-point
                                            // call's error is posted only when that response had
                                            // no properties.
                                            ResponseCallback.MainThreadPoster.post(
                                                callback,
                                                Result.create(result, exception2)
                                            )
                                        }
                                } ?: ResponseCallback.MainThreadPoster.post(
                                    callback,
                                    Result.create(null, exception)
                                )
                            }
                    } ?: ResponseCallback.MainThreadPoster.post(
                        callback,
                        Result.create(null, null)
                    )
            } catch (e: Exception) {
                // Any exception thrown directly on this thread, including the one from address!!
                // when address is null, is posted as a NETWORK_UNAVAILABLE failure with an empty
                // message.
                ResponseCallback.MainThreadPoster.post(
                    callback,
                    Result.failure(NetworkException("NETWORK_UNAVAILABLE", ""))
                )
            }
        }
    }
}
