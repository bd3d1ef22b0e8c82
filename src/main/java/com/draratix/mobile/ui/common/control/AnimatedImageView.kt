/*
 * Plays an animated drawable in an image view and can restart it each time it ends. The autoPlay,
 * loop and repeatCount values come from XML attributes or code. With autoPlay on, the drawable
 * starts at inflation and after every new image, and stop runs before each swap. When loop is on,
 * one shared end callback reposts start until loopCount passes repeatCount.
 */
package com.draratix.mobile.ui.common.control

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ifactorconsulting.acelectric.R

/** An [ImageView] that can play an [Animatable] drawable. */
class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Should animation start automatically on apply the drawable */
    var autoPlay = false
        set(value) {
            field = value
            if (field) {
                start()
            } else {
                stop()
            }
        }

    /** Should replay animation infinitely */
    var loop = false
        set(value) {
            field = value
            registerCallback()
        }

    /**
     * Number of restarts allowed after the first play. It only matters while loop keeps the
     * callback registered on the drawable, and -1 means restart without limit.
     */
    var repeatCount = -1
        set(value) {
            field = value
            animationCallback.repeatLimit = value
        }

    /**
     * A single instance is reused for every drawable so that unregister can find and remove it. It
     * is declared before init because the setters called there already use it.
     */
    private val animationCallback =
        RepeatingCallback()

    private var loopCount = 0

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView, defStyleAttr, 0)
            autoPlay = typedArray.getBoolean(R.styleable.AnimatedImageView_autoPlay, false)
            loop = typedArray.getBoolean(R.styleable.AnimatedImageView_loop, false)
            repeatCount = typedArray.getInt(R.styleable.AnimatedImageView_repeatCount, -1)
            typedArray.recycle()
        }
    }

    /**
     * Counts restarts in the outer loopCount, which start resets to 0 before each new play.
     */
    private inner class RepeatingCallback : Animatable2Compat.AnimationCallback() {

        private fun startDrawable(drawable: Drawable) {
            (drawable as? Animatable)?.start()
        }

        var repeatLimit = -1

        override fun onAnimationEnd(drawable: Drawable) {
            // With repeatLimit 2, it restarts when loopCount is 0 and when it is 1, then stops at
            // 2, giving three plays in all.
            if (repeatLimit == -1 || loopCount++ < repeatLimit) {
                // The restart is posted to the view's queue, so it runs after this end
                // notification has returned.
                post { startDrawable(drawable) }
            }
        }
    }

    private fun registerCallback() {
        drawable?.let {
            if (loop) {
                // The callback is removed first, so calling this repeatedly never registers it
                // twice on the same drawable.
                AnimatedVectorDrawableCompat.unregisterAnimationCallback(it, animationCallback)
                AnimatedVectorDrawableCompat.registerAnimationCallback(it, animationCallback)
            } else {
                AnimatedVectorDrawableCompat.unregisterAnimationCallback(it, animationCallback)
            }
        }
    }

    /** Start playing animation. Automatically [loop], if configured */
    fun start() {
        // Animations are skipped in automation builds
        if ("release" == "automation") {
            return
        }
        drawable?.let {
            // The count is reset here so each new play gets the full repeat limit again.
            loopCount = 0
            registerCallback()
            (it as? Animatable)?.start()
        }
    }

    /** Stop animation if it is running */
    fun stop() {
        drawable?.let {
            AnimatedVectorDrawableCompat.unregisterAnimationCallback(it, animationCallback)
            (it as? Animatable)?.stop()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (autoPlay) {
            start()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Stopping before the swap detaches the callback from the outgoing drawable and halts it.
        stop()
        super.setImageDrawable(drawable)
        if (autoPlay) {
            start()
        }
    }

    override fun setImageResource(resId: Int) {
        stop()
        super.setImageResource(resId)
        if (autoPlay) {
            start()
        }
    }

}
