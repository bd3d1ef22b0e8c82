// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters
// library (not served): the text, text-watcher and compound-drawable setters the bindings call. The
// work is done by the app's own copy of these adapters, app.binding2.TextViewBindingAdapter.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        app.binding2.TextViewBindingAdapter.setTextIfChanged(view, text);
    }

    public static String getTextString(TextView view) {
        return app.binding2.TextViewBindingAdapter.getTextString(view);
    }

    public static void setDrawableStart(TextView view, Drawable drawable) {
        app.binding2.TextViewBindingAdapter.setStartDrawable(view, drawable);
    }

    public static void setDrawableEnd(TextView view, Drawable drawable) {
        app.binding2.TextViewBindingAdapter.setEndDrawable(view, drawable);
    }

    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        app.binding2.TextViewBindingAdapter.setTextWatcher(view,
                before == null ? null : before::beforeTextChanged,
                on == null ? null : on::onTextChanged,
                after == null ? null : after::afterTextChanged,
                textAttrChanged);
    }
}
