package utils

import android.content.res.TypedArray

/**
 * The boolean at [index], or null when the attribute is not set.
 */
fun TypedArray.getOptionalBoolean(index: Int): Boolean? =
    if (hasValue(index)) getBoolean(index, false) else null
