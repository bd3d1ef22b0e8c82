/*
 * Retrofit declarations for token and refresh requests whose parameters travel as a request body
 * map rather than as form fields.
 */
package account.service;

import com.draratix.mobile.service.entity.TokenEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EuTokenApi {
    @POST("/eu/digital/v1/oauth/token")
    Call<TokenEntity> requestToken(@Body Map<String, String> body);

    @POST("/eu/digital/v1/oauth/refresh")
    Call<TokenEntity> refreshToken(@Body Map<String, String> body);

    /**
     * Posts to the same path as requestToken but returns ApiCall.
     */
    @POST("/eu/digital/v1/oauth/token")
    ApiCall<TokenEntity> requestTokenCall(@Body Map<String, String> body);
}
