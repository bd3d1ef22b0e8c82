/*
 * Passes every request down the OkHttp chain unchanged and returns whatever response comes back.
 */
package account.service

import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

class ChainInterceptor : Interceptor {

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
