package app.arrows.model

import app.base.BaseViewModel
import javax.inject.Inject

/**
 * Presenter without host (view)
 */
class PlainPresenter @Inject constructor() :BaseViewModel<Any, Any>()
