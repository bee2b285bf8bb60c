/*
 * Copies a collection into an array, trusting the iterator over the reported size. The array
 * starts at size, grows by about half when more elements arrive, and is trimmed or null-marked
 * when fewer do. The one-argument form returns a new Object array, or a shared empty one. The
 * two-argument form fills the caller's array when it is large enough and otherwise creates one
 * with the same component type.
 */
package kotlin.jvm.internal

private val emptyArray = arrayOfNulls<Any?>(0)

internal fun toArray(collection: Collection<*>): Array<Any?> {
    // Copies the collection into a new array, growing it if the size was underestimated
    val size = collection.size
    if (size == 0) return emptyArray

    val it = collection.iterator()
    // The size can be stale, so an iterator with no elements still yields an empty result.
    if (!it.hasNext()) return emptyArray

    var result = arrayOfNulls<Any?>(size)
    var i = 0

    while (true) {
        result[i++] = it.next()

        if (i >= result.size) {
            if (!it.hasNext()) return result

            val previousSize = result.size
            // grow result size
            var newSize = ((previousSize * 3) + 1).ushr(1)
            // ushr reads the product as unsigned, so growth stays right past Int overflow. If the
            // product no longer fits in 32 bits, newSize drops to previousSize or below and is
            // capped at Int.MAX_VALUE - 2; for example, previousSize 4 gives 13 ushr 1 = 6.
            if (newSize <= previousSize) {
                if (previousSize >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Fewer elements than size: the result is trimmed to the count i actually read.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> toArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // Null in the first slot marks that the collection was empty when the caller's array
            // is reused.
            array[0] = null
        }
        return array
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    // The caller's array is used when size fits; otherwise a new array with the same component
    // type is made.
    var result: Array<T?> =
        if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>


    var i = 0

    while (true) {
        result[i++] = it.next() as T?

        if (i >= result.size) {
            if (!it.hasNext()) return result

            val previousSize = result.size

            // grow result size
            var newSize = ((previousSize * 3) + 1).ushr(1)
            if (newSize <= previousSize) {
                if (previousSize >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }

                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The caller's array held everything, so a null after the last element marks the end
            // instead of trimming.
            if (result === array) {
                array[i] = null
                return array
            }

            val trimmedResult = result.copyOf(i)
            return trimmedResult
        }
    }
}
