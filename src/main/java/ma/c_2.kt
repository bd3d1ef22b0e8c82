/*
 * Step-1 span over a_2 that is empty when a() exceeds b(); all empty instances are equal and hash
 * to -1, and the companion shares one c_2(1, 0).
 */
package ma

class c_2(start: Int, endInclusive: Int) : ma.a_2(start, endInclusive, 1) {

    fun j(): Int? = a()

    fun i(): Int? = b()

    override fun isEmpty(): Boolean = a() > b()

    override fun equals(other: Any?): Boolean =
        other is c_2 && (isEmpty() && other.isEmpty() || a() == other.a() && b() == other.b())

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * a() + b()

    override fun toString(): String = "${a()}..${b()}"

    companion object a_2 {
        fun a(): c_2 = q

        private val q = c_2(1, 0)
    }
}
