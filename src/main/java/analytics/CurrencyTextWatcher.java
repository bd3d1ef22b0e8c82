package analytics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A TextWatcher for EditText views to handle currency formatting.
 * This watcher formats the input text as currency and removes the decimal part.
 */

public class CurrencyTextWatcher implements TextWatcher {
    /**
     * Held weakly so the watcher does not keep a destroyed field alive. afterTextChanged does
     * nothing once the reference is cleared.
     */
    private final WeakReference<EditText> editTextRef;

    /**
     * Constructor for the CurrencyTextWatcher class.
     *
     * @param editText The EditText to be watched.
     */
    public CurrencyTextWatcher(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    /**
     * This method is invoked before the text changes. It is not used in this implementation.
     *
     * @param s     The current text.
     * @param start The starting position of the change.
     * @param count The number of characters that will be replaced.
     * @param after The new character count after the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    /**
     * This method is invoked when the text changes.
     *
     * @param s      The current text.
     * @param start  The starting position of the change.
     * @param before The character count of the text replaced.
     * @param count  The new character count.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    /**
     * This method is invoked after the text changes. It formats the input as currency and removes the decimal part.
     *
     * @param s The modified text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        EditText editText = editTextRef.get();
        if (editText == null) return;

        String originalString = s.toString();
        // Detached before setText, which would otherwise call this method again and recurse
        // without end. It is re-added at the end.
        editText.removeTextChangedListener(this);

        // Expects only digits and one point to remain. Anything else makes the BigDecimal
        // constructor throw NumberFormatException.
        String cleanString = originalString.replaceAll("[$,]", "").replace(".00", "");

        String formattedString = "";
        if (!cleanString.isEmpty() && !cleanString.equals(".")) {
            // Drops cents by rounding down. For example, "$1,234.56" becomes "1234.56", then 1234,
            // formatted as "$1,234.00" and shown as "$1,234".
            BigDecimal parsed = new BigDecimal(cleanString).setScale(0, BigDecimal.ROUND_FLOOR);
            formattedString = NumberFormat.getCurrencyInstance(Locale.US).format(parsed).replace(".00", "");
        }

        editText.setText(formattedString);
        // Puts the cursor at the end, since the new text's length can differ from what was typed.
        editText.setSelection(formattedString.length());
        editText.addTextChangedListener(this);
    }
}
