/*
 * Binds a SeekBar's progress both ways. setProgressValue writes a value into the bar, and
 * setSeekBarListeners installs one change listener that passes each SeekBar event to optional
 * per-event listeners. On progress changes it also signals the inverse binding listener. The three
 * small interfaces let each event be bound on its own.
 */
package app.binding2;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

public class SeekBarBindingAdapter {

    public interface StartTrackingListener {
        void onStartTrackingTouch(SeekBar seekBar);
    }

    public interface StopTrackingListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface ProgressListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public static void setProgressValue(SeekBar view, int progress) {
        // Writes only when the value differs, so rebinding the current progress leaves the bar
        // untouched.
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }

    public static void setSeekBarListeners(SeekBar view, final StartTrackingListener start,
                                           final StopTrackingListener stop, final ProgressListener progressListener,
                                           final InverseBindingListener progressAttrChanged) {
        // With nothing to forward, the listener is cleared rather than replaced by an adapter that
        // does nothing.
        if (start == null && stop == null && progressListener == null && progressAttrChanged == null) {
            view.setOnSeekBarChangeListener(null);
        } else {
            view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress changes reach the user listener first and then the binding, whether
                    // or not fromUser is true.
                    if (progressListener != null) {
                        progressListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                    if (progressAttrChanged != null) {
                        progressAttrChanged.onChange();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (start != null) {
                        start.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (stop != null) {
                        stop.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }
    }
}
