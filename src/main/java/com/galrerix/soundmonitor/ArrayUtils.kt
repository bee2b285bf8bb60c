package com.galrerix.soundmonitor

/**
 * Adds [other] element-wise; elements beyond the end of [other] are kept unchanged
 */
fun DoubleArray.add(other: DoubleArray?): DoubleArray {
    // The result always has this array's size. For example, [1, 2, 3].add([10]) gives [11, 2, 3].
    val sums = ArrayList<Double>(size)
    this.forEachIndexed{ index, value ->
        if (other != null && index < other.size) {
            sums += (value + other[index])
        } else {
            sums += value
        }
    }

    return sums.toDoubleArray()
}
