/*
 * Read-only iterator over an array; next reads at the index and post-increments it.
 */
package kotlin.jvm.internal

internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {

    private var index = 0

    public override fun hasNext() = index < array.size

    public override fun next(): T {

        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment after a failed read, so index stays at array.size and
            // hasNext keeps returning false.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    public fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
