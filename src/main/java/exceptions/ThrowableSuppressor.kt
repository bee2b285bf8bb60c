/*
 * Attaches a secondary exception to its cause through addSuppressed.
 */
package exceptions

import app.exceptions.BaseThrowableSuppressor

open class ThrowableSuppressor: BaseThrowableSuppressor() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
