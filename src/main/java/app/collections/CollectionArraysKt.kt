/*
 * Converts a collection to an Object array by walking its iterator rather than trusting size, so a
 * collection whose iterator yields fewer or more elements than size reports still gives an array
 * of exactly the yielded elements. toObjectArray always builds its own array. toObjectArrayInto
 * fills the caller's array when it is long enough and marks the end with a null, or otherwise
 * allocates one of the same component type. Both grow by about half when the iterator outruns the
 * current array, and trim once it ends early.
 */
package app.collections

fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            // Sized from the reported size. For example, size 4 but five elements yielded: the
            // array fills at count 4, then grows to (4*3+1) ushr 1 = 6, and is trimmed to 5 at the
            // end.
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped near the largest array size
                    var newSize = (count * 3 + 1) ushr 1
                    // If count*3+1 overflows Int, or the growth adds nothing, newSize is not above
                    // count. It is then set to 2147483645, or OutOfMemoryError is thrown once
                    // count has already reached that limit.
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended before the array filled, so a copy of exactly count
                    // elements is returned.
                    return result.copyOf(count)
                }
                index = count
            }
        }
    }
    // Reached when size is 0 or the iterator is empty at once.
    return emptyArray
}

/**
 * One zero-length instance shared by every empty result of toObjectArray.
 */
private val emptyArray = arrayOfNulls<Any>(0)


fun Collection<*>.toObjectArrayInto(array: Array<Any?>): Array<Any?> {
    val size = this.size
    // An empty collection still nulls the first slot of a non-empty array, so callers see zero
    // elements.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    val iterator = iterator()
    if (iterator.hasNext()) {
        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var index = 0
        while (true) {
            val count = index + 1
            result[index] = iterator.next()
            if (count >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // grow by about half, capped near the largest array size
                var newSize = (count * 3 + 1) ushr 1
                if (newSize <= count) {
                    if (count >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // mark the end of the copied elements
                    array[count] = null
                    return array
                }
                return result.copyOf(count)
            }
            index = count
        }
    }
    if (array.isNotEmpty()) {
        array[0] = null
    }
    return array
}
