/*
 * Phone field watcher that limits which characters can be typed and how many, then lets the
 * platform formatter reformat the text.
 */
package analytics;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;

public class PhoneNumberTextWatcher extends PhoneNumberFormattingTextWatcher {

	@Override
	public synchronized void afterTextChanged(Editable text) {

		// Only allow allowable characters to be entered
		text.setFilters(new InputFilter[] { new PhoneNumberInputFilter() });

		// Text longer than 14 characters is cut back to its first 14.
		if(text.length() > 13) {
			text.delete(14, text.length());
		}

		super.afterTextChanged(text);

	}

}
