/*
 * Sets bold or normal style on a TextView from a weight word.
 */
package analytics;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextStyleHelper {

    public static void setTextStyle(TextView textView, String fontWeight) {

        int style;

        if(fontWeight.equalsIgnoreCase("bold")) {
            style = Typeface.BOLD;
        } else if(fontWeight.equalsIgnoreCase("normal")) {
            style = Typeface.NORMAL;
        } else {
            // Words other than bold or normal, in any letter case, leave the typeface as it is.
            return;
        }

        textView.setTypeface(null, style);

    }

}
