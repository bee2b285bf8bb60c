/*
 * Host callback invoked when the user skips the headset warning.
 */
package app.ui.warning

interface WarningView {

    fun onWarningSkipped()
}
