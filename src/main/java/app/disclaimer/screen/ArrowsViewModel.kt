package app.disclaimer.screen

import app.base.BaseViewModel
import app.disclaimer.model.DisclaimerView
import javax.inject.Inject

/**
 * View model of the disclaimer activity. It holds no state: the disclaimer page's presenter drives
 * the activity through DisclaimerView.
 */
class ArrowsViewModel @Inject constructor() : BaseViewModel<Any, DisclaimerView>()
