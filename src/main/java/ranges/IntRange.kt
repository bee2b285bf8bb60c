package ranges

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override fun isEmpty(): Boolean = start > last

    /**
     * Only another IntRange can be equal here.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (this.isEmpty() && other.isEmpty() ||
                start == other.start && last == other.last)

    /**
     * Step is left out of the hash, and all empty ranges hash to -1.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start + last)

    /** The last value in the range. */
    val endInclusive: Int get() = last

    /** The first value in the range. */
    val first: Int get() = start

    override fun toString(): String = "$start..$last"

    /**
     * EMPTY is 1..0, whose start exceeds last.
     */
    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
