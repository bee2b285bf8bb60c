/*
 * Opens an audio asset through its file descriptor and reads its duration metadata with
 * MediaMetadataRetriever, turning every failure into a duration of 0.
 */
package json

import android.content.Context
import android.media.MediaMetadataRetriever

/**
 * Reads facts about the app's sound assets.
 */
class SoundFileManager(private val context: Context) {

    /** Length in ms of the audio asset at path, from its metadata; 0 when it cannot be read. */
    fun getAssetDuration(path: String): Int {
        return try {
            context.assets.openFd(path).use { fd ->
                val retriever = MediaMetadataRetriever()
                // The offset and length limit reading to this asset's bytes within the
                // descriptor's file.
                retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
            }
        } catch (ex: Exception) {
            0
        }
    }
}
