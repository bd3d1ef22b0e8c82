package analytics;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.Scanner;

import androidx.core.util.PatternsCompat;

public class TextUtil {

	/**
	 * 
	 * Compare two version strings.
	 * 
	 * Use this instead of String.compareTo() for a non-lexicographical
	 * comparison that works for version strings. e.g. "1.10".compareTo("1.6").
	 * 
	 * @note It does not work if "1.10" is supposed to be equal to "1.10.0".
	 * 
	 * @param str1
	 *            a string of ordinal numbers separated by decimal points.
	 * @param str2
	 *            a string of ordinal numbers separated by decimal points.
	 * @return The result is a negative integer if str1 is _numerically_ less than
	 *         str2. The result is a positive integer if str1 is _numerically_
	 *         greater than str2. The result is zero if the strings are
	 *         _numerically_ equal.
	 */
	public static int compareVersions(String str1, String str2) {
		// The result is always -1, 0 or 1. Parts are compared as integers, so "1.10" is greater
		// than "1.6".
		try (Scanner s1 = new Scanner(str1); Scanner s2 = new Scanner(str2)) {
			s1.useDelimiter("\\.");
			s2.useDelimiter("\\.");

			// Stops at the first part that is not an int in either string.
			while (s1.hasNextInt() && s2.hasNextInt()) {
				int v1 = s1.nextInt();
				int v2 = s2.nextInt();
				if (v1 < v2) {
					return -1;
				} else if (v1 > v2) {
					return 1;
				}
			}
			// Every leftover part is checked, so "1.10" and "1.10.0" compare equal.
			while (s1.hasNextInt())
				if (s1.nextInt() != 0)
					return 1; // str1 has an additional lower-level version number
			while (s2.hasNextInt())
				if (s2.nextInt() != 0)
					return -1; // str2 has an additional lower-level version number

			return 0;
		}
	}

	/**
	 * Null, empty and whitespace-only strings all count as blank.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().equals("");
	}

	public static boolean isValidEmail(String email) {
		// Null or empty input fails before the pattern is consulted.
		return !TextUtils.isEmpty(email) && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static void replaceUrlSpans(CharSequence text) {

		if (text instanceof Spannable) {

			Spannable string = (Spannable) text;
			// The spans are collected up front, so replacing them inside the loop does not disturb
			// the iteration.
			URLSpan[] spans = string.getSpans(0, string.length(), URLSpan.class);

			for (URLSpan span : spans) {
				int start = string.getSpanStart(span);
				int end = string.getSpanEnd(span);

				// Each URLSpan becomes a NoUnderlineUrlSpan with the same URL and the same start
				// and end.
				string.removeSpan(span);
				span = new NoUnderlineUrlSpan(span.getURL());
				string.setSpan(span, start, end, 0);
			}
		}
	}

	/**
	 * Uppercases the first letter after whitespace and lowercases the rest, e.g. "hELLO wORLD"
	 * becomes "Hello World". Null comes back as null.
	 */
	public static String toTitleCase(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder titleCase = new StringBuilder(text);

		boolean nextTitleCase = true;

		for (int idx = 0, len = titleCase.length(); idx < len; ++idx) {
			char c = titleCase.charAt(idx);

			if (Character.isWhitespace(c)) {
				nextTitleCase = true;
			} else if (nextTitleCase) {
				c = Character.toTitleCase(c);
				titleCase.setCharAt(idx, c);
				nextTitleCase = false;
			} else {
				titleCase.setCharAt(idx, Character.toLowerCase(c));
			}
		}

		return titleCase.toString();
	}
}
