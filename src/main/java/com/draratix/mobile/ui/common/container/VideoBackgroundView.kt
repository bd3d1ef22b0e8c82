package com.draratix.mobile.ui.common.container

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The landing screen's muted, looping background video: started in onStart, released in onDestroy.
 */
class VideoBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    init {
        setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
        }
    }

    fun release() = stopPlayback()
}
