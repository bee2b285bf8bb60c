package audio

/**
 * Supplies the defaults for AudioTestPlayer.eventOffset and eventSpacing.
 */
class AudioConstants {
    companion object {
        fun getFirst() = 1

        fun getSecond() = 2
    }

}
