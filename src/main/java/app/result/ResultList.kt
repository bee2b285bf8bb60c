/*
 * Wraps a nullable string list, empty by default; only the class itself can reassign it.
 */
package app.result

class ResultList(items: ArrayList<String>? = arrayListOf()) {

    var items: ArrayList<String>? = items
        private set

}
