/*
 * Retrofit declarations for a form-encoded token request to a path built from a tenant name and a
 * policy name. Each entry of the params map is sent as one form field.
 */
package account.service;

import com.draratix.mobile.service.entity.TokenEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface B2cTokenApi {

    @FormUrlEncoded
    @POST("/{tenantName}.onmicrosoft.com/{b2cPolicy}/oauth2/v2.0/token")
    Call<TokenEntity> requestToken(
            @Path("tenantName") String tenantName,
            @Path("b2cPolicy") String b2cPolicy,
            @FieldMap Map<String, String> params
    );

    /**
     * Same endpoint and arguments as requestToken; only the returned call wrapper differs.
     */
    @FormUrlEncoded
    @POST("/{tenantName}.onmicrosoft.com/{b2cPolicy}/oauth2/v2.0/token")
    ApiCall<TokenEntity> requestTokenCall(
            @Path("tenantName") String tenantName,
            @Path("b2cPolicy") String b2cPolicy,
            @FieldMap Map<String, String> params
    );
}
