package account.service;

import hb.c_2;

import java.lang.reflect.Type;

/**
 * Wraps every call in ApiCall so interface methods can declare ApiCall return types. It reports
 * the response type it was created with.
 */
public final class ResponseCallAdapter<T> implements c_2<T, Object> {
    private final Type responseType;

    public ResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Object a(hb.b_2<T> call) {
        return new ApiCall<>(call);
    }

    @Override
    public Type b() {
        return this.responseType;
    }
}
