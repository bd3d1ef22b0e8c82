/*
 * Link span that keeps the normal link drawing but removes the underline.
 */
package analytics;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderlineUrlSpan extends URLSpan {
    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override public void updateDrawState(TextPaint ds) {
        // super runs first because it turns the underline on; clearing it afterwards overrides
        // that.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
