/*
 * Pushes text, a maximum length and compound drawables into a TextView, and wires text changes
 * back to data binding. setTextIfChanged compares the old and new text before calling setText.
 * setTextWatcher swaps in one combined TextWatcher per view, using ViewTags to remember the
 * previous watcher so it can be removed. getTextString is the read side for the inverse binding.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.ifactorconsulting.acelectric.R;

public class TextViewBindingAdapter {

    public interface BeforeTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface TextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(Editable s);
    }

    /**
     * Compares content with nulls allowed: both null counts as equal and exactly one null as
     * different; otherwise lengths and then each char are compared, so "ab" against "ac" has equal
     * length, differs at index 1 and gives true.
     */
    private static boolean textDiffers(CharSequence a, CharSequence b) {
        if (a == null != (b == null)) {
            return true;
        } else if (a == null) {
            return false;
        }
        final int length = a.length();
        if (length != b.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * setCompoundDrawables draws a drawable at its current bounds, so each one is first sized to
     * its intrinsic width and height; null passes through untouched.
     */
    private static void setDrawableBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * Before API 17 there are no relative drawables, so end falls back to right; otherwise index 2
     * of the relative array (start, top, end, bottom) is replaced and the other three are kept.
     */
    public static void setEndDrawable(TextView view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setRightDrawable(view, drawable);
        } else {
            setDrawableBounds(drawable);
            final Drawable[] compoundDrawables = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], drawable,
                    compoundDrawables[3]);
        }
    }

    /**
     * Index 0 of getCompoundDrawables is the left slot; the other three slots are kept as they
     * are.
     */
    public static void setLeftDrawable(TextView view, Drawable drawable) {
        setDrawableBounds(drawable);
        final Drawable[] compoundDrawables = view.getCompoundDrawables();
        view.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    public static void setRightDrawable(TextView view, Drawable drawable) {
        setDrawableBounds(drawable);
        final Drawable[] compoundDrawables = view.getCompoundDrawables();
        view.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

    public static void setStartDrawable(TextView view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLeftDrawable(view, drawable);
        } else {
            setDrawableBounds(drawable);
            final Drawable[] compoundDrawables = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(drawable, compoundDrawables[1], compoundDrawables[2],
                    compoundDrawables[3]);
        }
    }

    /**
     * Replaces the first LengthFilter in the array, or appends one if there is none, keeping all
     * other filters in order; for example [A, B] with no length filter becomes [A, B,
     * LengthFilter(length)]. setFilters is called in every case, even when the existing filter was
     * kept.
     */
    public static void setMaxLength(TextView view, int length) {
        InputFilter[] filters = view.getFilters();
        if (filters != null) {
            boolean foundMax = false;
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof InputFilter.LengthFilter) {
                    // Before Lollipop the current maximum can't be read, so the filter is always replaced
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && ((InputFilter.LengthFilter) filter).getMax() == length)) {
                        filters[i] = new InputFilter.LengthFilter(length);
                    }
                    foundMax = true;
                    break;
                }
            }
            if (!foundMax) {
                InputFilter[] newFilters = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilters, 0, filters.length);
                filters = newFilters;
                filters[filters.length - 1] = new InputFilter.LengthFilter(length);
            }
        } else {
            filters = new InputFilter[] {
                    new InputFilter.LengthFilter(length)
            };
        }
        view.setFilters(filters);
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        // The same reference, or null against empty text, means there is nothing to change; null
        // against non-empty text falls through and is set.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!textDiffers(text, oldText)) {
            return; // No content changed, so don't set anything.
        }
        view.setText(text);
    }

    public static void setTextWatcher(TextView view, final BeforeTextChangedListener before,
                                      final TextChangedListener on, final AfterTextChangedListener after,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        // With no listener at all, newValue stays null, so the old watcher is only removed.
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after);
                    }
                }

                // Here the int parameter before shadows the listener of the same name, so only on
                // and textAttrChanged are used.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // The watcher is stored under the textWatcher tag so the next call can find and remove it;
        // removing the old one before adding the new one keeps repeated bindings from stacking
        // watchers.
        final TextWatcher oldValue = ViewTags.setViewTag(view, newValue, R.id.textWatcher);

        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }
}
