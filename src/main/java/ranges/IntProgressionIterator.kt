package ranges

import java.util.NoSuchElementException

/**
 * An Iterator over a sequence of values of type `Int`.
 *
 * Platform implementation note: when compiling to JVM, this class inherits from [IntIterator],
 * which has optimized performance for primitive int values, and provides only [nextInt] method.
 */
internal class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val finalElement: Int = last
    /**
     * An empty progression starts with hasNext false.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step: Int = step
    /**
     * When empty, next is finalElement, so the first nextInt reaches the throw.
     */
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Stopping when next equals last, instead of comparing past it, means next += step never
        // runs beyond last and cannot overflow.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
