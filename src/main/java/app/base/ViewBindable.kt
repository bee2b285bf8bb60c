package app.base

/** Interface that indicate that this class can be connected to a host object */
interface ViewBindable<N> {
    /** Sets the host object */
    fun setHost(host: N)

    /** Notify the object that it's attached to an Activity/Context */
    fun attach(activity: Any) {
    }
}
