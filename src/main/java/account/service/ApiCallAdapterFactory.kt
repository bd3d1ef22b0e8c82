/*
 * Lets Retrofit service methods that return ApiCall<X> get a ResponseCallAdapter built for the
 * type argument X.
 */
package account.service

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create() = ApiCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return if (returnType is ParameterizedType && returnType.rawType == ApiCall::class.java) {
            ResponseCallAdapter<Any>(returnType.actualTypeArguments[0])
        } else {
            // Returning null makes Retrofit try its other adapter factories for any other return
            // type.
            null
        }
    }
}
