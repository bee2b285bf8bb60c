/*
 * Playback contract for a test session: load a triplet, play it with timing and SNR, set the
 * level, and stop.
 */
package dallalin

interface TestSession {
    fun stop()
    fun loadTriplet(triplet: String)
    fun playTriplet(
    snr: Double,
    offset: Int,
    duration: Int,
    space: Int,
    pause: Int
): Long
    fun setLevel(level: Int)
}
