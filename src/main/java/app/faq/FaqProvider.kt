/*
 * Declares an injectable view model for the FAQ screen with no members of its own.
 */
package app.faq

import host.FragmentConfig
import app.base.BaseViewModel
import javax.inject.Inject

class FaqProvider @Inject constructor() : BaseViewModel<Any, FragmentConfig>()
