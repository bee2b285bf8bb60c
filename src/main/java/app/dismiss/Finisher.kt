/*
 * Host contract that DismissViewModel calls to close its screen.
 */
package app.dismiss

interface Finisher {
    fun finish()
}
