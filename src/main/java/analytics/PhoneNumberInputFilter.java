package analytics;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only digits, parentheses, hyphens and spaces. It always returns a new string, empty when
 * nothing qualifies.
 */
public class PhoneNumberInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		String result="";

		// Iterate over characters in the input
		for(int i=start;i<end;i++) {

			char c = source.charAt(i);

			// If the character is allowable, place it in the string
			if("0123456789()- ".contains(String.valueOf(c))) {
				result += c;
			}

		}

		// Return the new, limited string
		return result;

	}

}
