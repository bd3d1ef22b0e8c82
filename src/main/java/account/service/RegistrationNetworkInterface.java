package account.service;

import java.util.Map;

public interface RegistrationNetworkInterface {

    /**
     * The clientId query value is fixed in the endpoint string itself.
     */
    @kb.o_2("GenerateRegistrationJWT?clientId=TrafficMangerKey")
    hb.b_2<String> generateRegistrationJwt(@kb.t_2("code") String code, @kb.a_2 Map<String, String> body);
}
