/*
 * Immutable eligibility result for a seamless move; every field has a default, with noun
 * defaulting to residential.
 */
package app.model

data class SeamlessMoveEligibility(
        val isEligibleForSeamless: Boolean = false,
        val serviceOrderID: String = "",
        val packageID: String = "",
        val rcdCapable: Boolean = false,
        val serviceOff: Boolean = false,
        val appointmentRequired: Boolean = false,
        val noun: String = "residential")
