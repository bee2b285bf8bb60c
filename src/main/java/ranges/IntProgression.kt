package ranges

/**
 * A progression of values of type `Int`.
 */
public open class IntProgression(public val start: Int, endInclusive: Int, public val step: Int) :
    Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE is rejected because negating it overflows back to itself.
        if (step == Integer.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The last element in the progression.
     */
    public val last: Int = kotlin.ranges.IntProgression.fromClosedRange(start, endInclusive, step).last

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) start > last else start < last

    /**
     * All empty progressions are equal whatever their start, last or step.
     */
    public override fun equals(other: Any?): Boolean =
        other is IntProgression && (this.isEmpty() && other.isEmpty() ||
                start == other.start && last == other.last && step == other.step)

    /**
     * Every empty progression hashes to -1, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * start + last) + step)

    /**
     * Negative steps print as downTo with the step's magnitude, e.g. "5 downTo 1 step 2".
     */
    public override fun toString(): String = if (step > 0) "$start..$last step $step" else "$start downTo $last step ${-step}"

    public override fun iterator(): IntIterator = IntProgressionIterator(start, last, step)

    public companion object {
        /**
         * Creates the int progression from [start] to [endInclusive] inclusive with the specified [step].
         * In order to go backwards the [step] must be negative.
         */
        public fun of(start: Int, endInclusive: Int, step: Int): IntProgression =
            IntProgression(start, endInclusive, step)
    }
}
