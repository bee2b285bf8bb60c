/*
 * Owns at most one DallaLinControl at a time: applyConfig destroys the previous instance before
 * building one from the given SnrConfig, and current stays null until then.
 */
package com.fensaro.hearwho.ui.pages.dinTest

import android.content.Context
import com.fensaro.din.dinTest.SnrConfig
import com.fensaro.din.dallaLin.DallaLinControl
import dallalin.DallaLinFactory

class DallaLinManager(private val context: Context) {
    private var dallaLin: DallaLinControl? = null

    val current: DallaLinControl?
        get() = dallaLin

    fun applyConfig(config: SnrConfig) {
        dallaLin?.destroy()
        dallaLin = DallaLinFactory.createDallaLin(context, config)
    }
}
