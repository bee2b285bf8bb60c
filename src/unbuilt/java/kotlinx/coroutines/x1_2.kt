/*
 * Holds one w1_2 slot, null at start, that only code inside this object can assign.
 */
package kotlinx.coroutines

object x1_2 {
    var a: w1_2? = null
        private set
}
