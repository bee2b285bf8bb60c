/*
 * Callback contract for passing a changed string value to a listener.
 */
package app.binding.adapter

interface StringListener {

    fun onValueChanged(newString: String): Unit

}
