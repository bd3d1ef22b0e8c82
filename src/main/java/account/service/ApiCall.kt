/*
 * Runs a Retrofit call asynchronously and hands the outcome to one callback, as either a body with
 * a null error or a null body with a NetworkException. enqueue sends transport failures straight
 * to the callback and passes replies through processResponse, which sorts them by status and by
 * the body's success flag; both reply paths open MaintenanceActivity when the server reports the
 * maintenance code.
 */
package account.service

import android.content.Intent
import api.NetworkException
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.network.DraratixErrorResponse
import com.draratix.mobile.service.network.DraratixResponse
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity
import com.squareup.moshi.JsonDataException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

class ApiCall<T>(private val call: Call<T>) {

    /**
     * Branches are tried in order and the success branches return early, so the final call runs
     * only for errors and the handler is invoked once per reply.
     */
    private fun processResponse(response: Response<T>?, responseHandler: (T?, NetworkException?) -> Unit) {
        val networkException = when {
            response == null -> NetworkException()
            // A 401 is caught before the body is inspected and is reported with an empty
            // description.
            response.code() == 401 -> NetworkException("NETWORK_INVALID_STATUS", "")
            // Checked before isSuccessful, so a 2xx reply whose DraratixResponse has success false
            // still becomes an error.
            response.body() is DraratixResponse<*> -> {
                val draratixResponse = response.body() as DraratixResponse<*>
                if (draratixResponse.success)
                    return responseHandler(response.body(), null)
                else {
                    // The maintenance screen is started from the application context, which needs
                    // FLAG_ACTIVITY_NEW_TASK; the reply is still reported as an error afterwards.
                    if (draratixResponse.meta?.code == "TC-SYS-MAINTENANCE") {
                        (DraratixMobileApplication.instance.startActivity(
                            Intent(DraratixMobileApplication.instance, MaintenanceActivity::class.java).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        ))
                    }
                    NetworkException(
                        draratixResponse.meta?.code, draratixResponse.meta?.description
                    )
                }
            }
            // Reached only for 2xx bodies that are not a DraratixResponse; a null body, as with a
            // 204, is passed on unchanged.
            response.isSuccessful -> return responseHandler(response.body(), null)
            else -> {
                // The error body can be read only once, so it is kept as a string for both the
                // blank check and the parsing.
                val errorResponse = response.errorBody()?.string()
                if (errorResponse.isNullOrBlank())
                    NetworkException(HttpException(response))
                else
                    try {
                        // fromJson may return null, and the exception then gets a null code and
                        // description.
                        val draratixErrorResponse =
                            NetworkManager.INSTANCE.moshi.adapter(DraratixErrorResponse::class.java).fromJson(errorResponse)
                        if (draratixErrorResponse?.meta?.code == "TC-SYS-MAINTENANCE") {
                            (DraratixMobileApplication.instance.startActivity(
                                Intent(DraratixMobileApplication.instance, MaintenanceActivity::class.java).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            ))
                        }
                        NetworkException(
                            draratixErrorResponse?.meta?.code, draratixErrorResponse?.meta?.description
                        )
                    } catch (exception: JsonDataException) {
                        // Malformed error JSON falls back to the bare HTTP status.
                        NetworkException(HttpException(response))
                    } catch (exception: IOException) {
                        NetworkException(HttpException(response))
                    }
            }
        }
        responseHandler(null, networkException)
    }

    private fun isNetworkAvailable() = NetworkManager.INSTANCE.isOnline()

    fun enqueue(responseHandler: (T?, NetworkException?) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = processResponse(response, responseHandler)
            // Connectivity is checked first, so an UnknownHostException while offline is reported
            // as NETWORK_UNAVAILABLE, not NETWORK_INVALID_STATUS; other failures are wrapped
            // whole.
            override fun onFailure(call: Call<T>, t: Throwable) = responseHandler(
                null,
                if (!isNetworkAvailable()) {
                    NetworkException("NETWORK_UNAVAILABLE", t.message)
                }
                else if (t is UnknownHostException) NetworkException("NETWORK_INVALID_STATUS", t.message) else NetworkException(Exception(t))
            )
        })
    }
}
