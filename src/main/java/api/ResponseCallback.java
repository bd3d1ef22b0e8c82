package api;

import android.os.Handler;
import android.os.Looper;

/**
 * Callback receiving the result of an asynchronous request.
 */
public interface ResponseCallback<T> {
    void onResponse(Result<T> response);

	/**
	 * Delivers a result to a callback on the main thread.
	 */
	final class MainThreadPoster {
		public static final MainThreadPoster INSTANCE = new MainThreadPoster();

		private MainThreadPoster() {
		}

		private static final void deliver(ResponseCallback callback, Result response) {
			callback.onResponse(response);
		}

		/**
		 * A null callback is dropped. Otherwise a new main-looper Handler runs onResponse later,
		 * never synchronously, even when called from the main thread.
		 */
		public static <T> void post(ResponseCallback<T> callback, Result<T> response) {
			if (callback == null) {
				return;
			}

			(new Handler(Looper.getMainLooper())).post(() -> ResponseCallback.MainThreadPoster.deliver(callback, response));
		}
	}
}
