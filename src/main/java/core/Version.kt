/*
 * Orders version triples by packing them into one int, so that comparison, equality and hashing
 * all use that code.
 */
package core

class Version(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<Version> {

    private val code = versionCode(major, minor, patch)

    // packs the three components into one int, a byte each
    private fun versionCode(
        major: Int, minor: Int, patch: Int
    ): Int {
        if (major !in 0..255 || minor !in 0..255 || patch !in 0..255) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }

        // Example: 1.9.22 gives 65536 + 2304 + 22 = 67862.
        return major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Subtraction cannot overflow because codes stay within 0..16777215.
     */
    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean = this === other || other is Version && code == other.code

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT = Version(KotlinVersion.CURRENT.major, KotlinVersion.CURRENT.minor, KotlinVersion.CURRENT.patch)
    }
}
