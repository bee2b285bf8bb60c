/*
 * Declares an injectable view model for the About screen with no members.
 */
package app.about

import host.FragmentConfig
import app.base.BaseViewModel
import javax.inject.Inject

class AboutProvider @Inject constructor() : BaseViewModel<Any, FragmentConfig>(){

}
