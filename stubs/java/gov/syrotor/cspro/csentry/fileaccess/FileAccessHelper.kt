// Stand-in for the CSEntry file-access library (gov.syrotor.cspro.csentry.fileaccess), because it
// belongs to the CSEntry host app and is not served from any Maven repository. The host's data
// folder is kept as the folder "csentry" in this app's own files, so listing and pushing do real
// file work without the host app.
package gov.syrotor.cspro.csentry.fileaccess

import android.app.Activity
import java.io.File

/**
 * Lists the host's data folder and pushes files into it. Results come back through the given
 * callbacks on the calling thread.
 */
class FileAccessHelper(activity: Activity) {

    /** The host app's data folder as seen by this app. */
    private val hostFolder = File(activity.filesDir, "csentry")

    /**
     * Lists the entries of path in the host folder: file names as they are, folder names ending
     * in "/".
     */
    fun a(path: String, onSuccess: (List<String>) -> Unit, onError: (Any) -> Unit) {
        val folder = File(hostFolder, path)
        val entries = folder.listFiles()
        if (entries == null) {
            onError("No such folder: $path")
            return
        }
        onSuccess(entries.map { if (it.isDirectory) it.name + "/" else it.name })
    }

    /**
     * Copies fileName from localFolder into remotePath of the host folder (a whole folder, with
     * recursive, when fileName names one); an existing file is only replaced with overwrite.
     */
    fun b(
        localFolder: String,
        fileName: String,
        remotePath: String,
        recursive: Boolean,
        overwrite: Boolean,
        onSuccess: () -> Unit,
        onError: (Any) -> Unit
    ) {
        try {
            val source = File(localFolder, fileName)
            val target = File(File(hostFolder, remotePath), fileName)
            if (!source.exists()) {
                onError("No such file: ${source.path}")
                return
            }
            if (source.isDirectory && !recursive) {
                onError("Not a file: ${source.path}")
                return
            }
            if (target.exists() && !overwrite) {
                onError("Already present: ${target.path}")
                return
            }
            source.copyRecursively(target, overwrite)
            onSuccess()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
