package dallalin

interface TestSession {
    fun stop()
    fun setLabel(label: String)
    /**
     * Returns an audio end time from the implementation, or 0 once the session is stopped.
     */
    fun measure(
    snr: Double,
    triggerVal1: Int,
    triggerVal2: Int,
    triggerVal3: Int,
    headphoneVal: Int
): Long
    fun setLevel(level: Int)
}
