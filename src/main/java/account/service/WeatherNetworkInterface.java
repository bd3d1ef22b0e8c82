/*
 * Two weather.gov endpoints returning ApiCall: coordinates resolve to an office and grid point,
 * which the hourly forecast path takes. Leading slashes resolve each path from the host root,
 * dropping any base URL path.
 */
package account.service;

import com.draratix.mobile.service.entity.GeoPointEntity;
import com.draratix.mobile.service.entity.HourlyForecastEntity;

public interface WeatherNetworkInterface {

    @retrofit2.http.GET("/gridpoints/{wfo}/{x},{y}/forecast/hourly")
    ApiCall<HourlyForecastEntity> getHourlyForecast(@retrofit2.http.Path("wfo") String wfo,
                                                    @retrofit2.http.Path("x") int x,
                                                    @retrofit2.http.Path("y") int y);

    @retrofit2.http.GET("/points/{latitude},{longitude}")
    ApiCall<GeoPointEntity> getGeoPoint(@retrofit2.http.Path("latitude") double latitude,
                                        @retrofit2.http.Path("longitude") double longitude);
}
