package dallalin

import android.content.Context
import com.fensaro.din.dinTest.FPATestInstance
import com.fensaro.din.dinTest.SnrConfig
import com.fensaro.din.dallaLin.DallaLinControl

object DallaLinFactory {
    /**
     * Every call builds a new test instance configured by the given SNR settings.
     */
    fun createDallaLin(context: Context, snrConfig: SnrConfig): DallaLinControl {
        return FPATestInstance(context, snrConfig)
    }
    /**
     * The returned session is already playing, because DallaLinSession starts its player on
     * construction.
     */
    fun createSession(context: Context, folder: String): TestSession {
        return DallaLinSession(context, folder)
    }
}
