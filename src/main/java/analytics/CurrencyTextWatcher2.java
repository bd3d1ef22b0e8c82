package analytics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Text Watcher for currency input in edit text fields.
 */
public class CurrencyTextWatcher2 implements TextWatcher {
    /**
     * A weak reference, so the watcher does not keep the EditText alive after the view is gone.
     */
    private final WeakReference<EditText> textRef;

    public CurrencyTextWatcher2(EditText editText) {
        textRef = new WeakReference<>(editText);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText editText = textRef.get();

        if (editText == null){
            return;
        }

        String givenstring = s.toString();
        editText.removeTextChangedListener(this);

        // The "$", "," and "." are stripped so every keystroke shifts the digits in from the
        // right.
        String cleanString = givenstring.toString().replaceAll("[$,.]", "");
        // A field cleared of its digits shows $0.00.
        if (cleanString.isEmpty()) cleanString = "0";

        // Digits are read as cents. "$1.234" becomes 1234, then 12.34, and is shown as "$12.34".
        // Flooring drops any extra precision.
        BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100),  BigDecimal.ROUND_FLOOR);

        String formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed);

        editText.setText(formatted);
        // Puts the cursor at the end so typing keeps appending digits.
        editText.setSelection(formatted.length());

        // You have to remove and add this current
        // class (TextWatcher) in order to avoid stackoverflow error
        // because this class will be triggered again and
        // again and again....until it reaches to stack overflow error
        editText.addTextChangedListener(this);
    }
}
