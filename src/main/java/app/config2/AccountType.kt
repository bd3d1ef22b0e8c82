/*
 * Maps text to an account type, ignoring case under the US locale: "residential" or "1" gives
 * Residential, "commercial" or "3" gives Commercial, and anything else, including null, gives
 * null.
 */
package app.config2

import java.util.Locale

enum class AccountType {
    Residential,
    Commercial;

    override fun toString(): String = when (this) {
	Residential -> "residential"
	Commercial -> "commercial"
    }

    companion object {
	fun parse(text: String?): AccountType? = when (text?.lowercase(Locale.US)) {
	    "commercial", "3" -> Commercial
	    "residential", "1" -> Residential
	    else -> null
	}
    }
}
