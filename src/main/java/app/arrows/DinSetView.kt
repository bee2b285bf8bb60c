/*
 * Marker view contract for the din-set screen; it adds nothing to BaseView.
 */
package app.arrows

import app.base.BaseView

interface DinSetView : BaseView {

}
