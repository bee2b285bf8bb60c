package app.di.model

/**
 * Host callbacks; GenderViewModel calls onClose and onSaved through its nullable host.
 */
interface TestView {

    fun showDialog ()
    fun onRetry()
    fun onSaved()
    fun onClose()
    fun onError()
    fun showLoading()
    fun hideLoading()
}
