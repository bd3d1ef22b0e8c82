/*
 * Creates Handlers for a Looper, asynchronous when requested and supported, choosing the API by
 * SDK level. The object initializer builds an asynchronous main-looper handler wrapped in
 * HandlerWrapper, and any failure there becomes null.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
  @Volatile
  private var choreographer: Choreographer? = null

  // Async handlers: Handler.createAsync on API 28+, the hidden async constructor on older releases.
  @JvmStatic
  fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // createAsync is static, so the reflective invoke gets a null receiver.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        as Handler
      } else {
        try {
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
          )
            .newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
          // If the three-argument constructor is absent, the result is a plain synchronous
          // handler.
          Handler(looper)
        }
      }
    } else {
      Handler(looper)
    }
  }

  init {
    // runCatching turns any exception from reflection or wrapping into a null result.
    val mainBase: SealedBase? = runCatching {
      val realHandler = createHandler(Looper.getMainLooper(), async = true)
      HandlerWrapper(realHandler)
    }.getOrNull()
  }
}
