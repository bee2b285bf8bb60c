/*
 * Callbacks the disclaimer presenter calls for accept, deny and back.
 */
package app.disclaimer.model

interface DisclaimerView {
    fun onAccept()
    fun onDeny()
    fun onBack()
}
