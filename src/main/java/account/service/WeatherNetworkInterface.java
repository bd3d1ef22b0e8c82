package account.service;

import com.draratix.mobile.service.entity.GeoPointEntity;
import com.draratix.mobile.service.entity.HourlyForecastEntity;

public interface WeatherNetworkInterface {

    /**
     * The leading slash resolves these paths from the host root, whatever path the base URL has.
     */
    @kb.f_2("/gridpoints/{wfo}/{x},{y}/forecast/hourly")
    ApiCall<HourlyForecastEntity> getHourlyForecast(@kb.s_2("wfo") String wfo,
                                                    @kb.s_2("x") int x,
                                                    @kb.s_2("y") int y);

    /**
     * Latitude precedes longitude in the path.
     */
    @kb.f_2("/points/{latitude},{longitude}")
    ApiCall<GeoPointEntity> getGeoPoint(@kb.s_2("latitude") double latitude,
                                        @kb.s_2("longitude") double longitude);
}
