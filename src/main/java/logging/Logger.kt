/*
 * Fans each log call out to every tree in trees: the broadcaster's three levels loop over that
 * array, and the object's shortcuts go through the broadcaster, with logInfo and logDebug at debug
 * level and logError at warning. trees has a private setter and starts empty, so until it is
 * replaced each call reaches no tree.
 */
package logging

object Logger {
    abstract class LogTree {
        private var lastMessageByTag: ThreadLocal<String?> = ThreadLocal()

        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun warning(message: String?, vararg args: Any?)

        /** A plain log line, written at debug level. */
        fun log(message: String?, vararg args: Any?) = debug(message, *args)
    }

    class LogBroadcaster : LogTree() {
        override fun verbose(message: String?, vararg args: Any?) {
            // The array is read once per loop, so replacing trees during iteration does not change
            // the current pass.
            for (tree in trees) {
                tree.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        override fun warning(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.warning(message, *args)
            }
        }
    }

    val broadcaster = LogBroadcaster()

    private val plantedTrees = ArrayList<LogTree>()

    @Volatile
    var trees: Array<LogTree> = emptyArray()
        private set

    /** Shortcuts that log through the broadcaster at the matching level. */
    fun verbose(message: String?) = broadcaster.verbose(message)
    fun warning(message: String?) = broadcaster.warning(message)
    /**
     * Routes through LogTree.log, which calls debug().
     */
    fun log(message: String?) = broadcaster.log(message)
    fun logInfo(message: String?) = broadcaster.debug(message)
    fun logDebug(message: String?) = broadcaster.debug(message)
    fun logError(message: String?) = broadcaster.warning(message)

}
