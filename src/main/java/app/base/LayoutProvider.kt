package app.base

/**
 * Basic interface to indicate that this class provide a content view
 */
interface LayoutProvider {
    /**
     * The layout resource that activities inflate in onCreate and fragments inflate in
     * onCreateView.
     */
    fun getLayoutId(): Int
}
