/*
 * Declares one Retrofit POST that sends a code query and a string-map body, answered as a String.
 */
package account.service;

import java.util.Map;

public interface RegistrationNetworkInterface {

    @retrofit2.http.POST("GenerateRegistrationJWT?clientId=TrafficMangerKey")
    retrofit2.Call<String> generateRegistrationJwt(@retrofit2.http.Query("code") String code, @retrofit2.http.Body Map<String, String> body);
}
