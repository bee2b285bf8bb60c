/*
 * Marker view interface for the volume screen; it adds nothing to BaseView.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume

import app.base.BaseView

interface VolumeView : BaseView
