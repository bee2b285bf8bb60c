/*
 * Two integer constants that AudioTestPlayer uses as default eventOffset and eventSpacing.
 */
package audio

class AudioConstants {
    companion object {
        const val FIRST = 1

        const val SECOND = 2
    }

}
