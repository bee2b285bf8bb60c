/*
 * A view model with one data-bound name, empty at start and tied to the BR.name id.
 */
package app.viewmodel

import androidx.databinding.Bindable
import app.base.BaseViewModel
import javax.inject.Inject
import com.fensaro.hearwho.BR

class NameViewModel @Inject constructor() : BaseViewModel<Any, Any>() {

    @get:Bindable
    var name by bindProperty("", BR.name)
}
