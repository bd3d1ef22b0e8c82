/*
 * Retrofit call adapter that wraps each Call in an ApiCall, while responseType tells the converter
 * which body type to deserialize.
 */
package account.service;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

public final class ResponseCallAdapter<T> implements CallAdapter<T, Object> {
    private final Type responseType;

    public ResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Object adapt(Call<T> call) {
        return new ApiCall<>(call);
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }
}
