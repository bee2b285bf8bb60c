/*
 * Marker view contract for the instructions screen, adding nothing to BaseView.
 */
package app.disclaimer

import app.base.BaseView

interface InstructionsView : BaseView
