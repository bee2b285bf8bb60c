/*
 * Base activity that builds its view model through an injected provider, binds it to a
 * data-binding layout, and attaches the activity as view state and host from onStart to onStop. It
 * applies the stored app language to both activity and application resources, sends back presses
 * to the current MVVM fragment first, and reacts to headset events. When the stored audio state
 * changes from one known value to another, it shows a non-cancelable dialog whose OK restarts the
 * app. Subclasses supply the layout and first fragment, may restore extra view model state, and
 * must register the headset receiver themselves.
 */
package app.base

import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fensaro.hearwho.R
import app.analytics.Analytics
import app.ui.warning.HeadsetListener
import app.ui.warning.HeadsetReceiver
import logging.Logger
import prefs.PreferenceDao
import com.fensaro.hearwho.ui.pages.main.MainActivity
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import com.fensaro.hearwho.BR

abstract class BaseActivity<VM : BaseViewModel<S, N>, S, N> :
    BaseActivity2(),
    ViewModelProvider.Factory,
    ViewBindable<N>, HeadsetListener {
    lateinit var viewModel: VM

    @Inject
    lateinit var mProvider: Provider<@JvmSuppressWildcards VM>

    @Inject
    lateinit var sharedPreferenceDao: PreferenceDao

    @Inject
    lateinit var analyticsUtil: Analytics

    @Inject
    lateinit var headsetBroadcast: HeadsetReceiver

    /**
     * Stays false when the ViewModelProvider hands back an instance retained across a
     * configuration change, which skips restoreStateOnStart for that onCreate.
     */
    private var viewModelCreated = false

    abstract fun createInitialFragment(): BaseFragment?

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = mProvider.get().also {
        // Runs only when the store has no view model for this key, so the flag marks a newly built
        // instance; retained instances come back without calling create.
        viewModelCreated = true
    } as T

    override fun onBackPressed() {
        // Back goes to the current MVVM fragment first; the activity goes back only when the
        // fragment leaves it. Any other fragment type lets back through.
        if ((currentFragment as? BaseMvvmFragment<*, *, *>)?.onBackPressed() != true)
            super.onBackPressed()
    }

    /**
     * Before onCreate assigns viewModel the host is dropped rather than throwing.
     */
    override fun setHost(host: N) {
        viewModelIfInitialized?.assignHost(host)
    }

    fun isViewModelInitialized() = this::viewModel.isInitialized

    /**
     * Null until onCreate sets viewModel, so callers can avoid the lateinit access exception.
     */
    val viewModelIfInitialized: VM? get() = if (isViewModelInitialized()) viewModel else null

    private var headsetDialog: AlertDialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLocale()
        val binding: ViewDataBinding = DataBindingUtil
            .inflate<ViewDataBinding>(
                LayoutInflater.from(this),
                getLayoutId(),
                null,
                false
            )

        // The key is the base ViewModel class for every subclass, so each activity has one slot;
        // the store returns the retained instance or calls create above, and the cast to VM relies
        // on mProvider building the right type.
        viewModel = ViewModelProvider(this, this).get(ViewModel::class.java) as VM
        // Set here as well as in onStart so code running during onCreate can already reach the
        // view.
        viewModel.viewState = this as S

        if (viewModelCreated) {
            // Deferred until after onCreate returns, and only for a freshly built view model, so
            // onCreated and onRestored run once per instance and not again after rotation.
            Handler().post { restoreStateOnStart(savedInstanceState, this) }
        }

        headsetBroadcast.setListener(this)
        bindViewModel(binding)
        setContentView(binding.root)

        // On recreation the fragment manager restores its fragments, so the first fragment is
        // added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            createInitialFragment()?.also {
                setFragment(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    @CallSuper
    open fun bindViewModel(binding: ViewDataBinding) {
        // Overrides must call super so the layout's viewModel variable is still set; the layout
        // must declare that variable.
        binding.setVariable(BR.viewModel, viewModel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStart() {
        // View state and host are attached on every start and cleared in onStop, so the view
        // model's host?. and viewState?. calls do nothing while the activity is stopped.
        viewModel.viewState = this as S
        viewModel.assignHost(this as N)
        super.onStart()
    }

    override fun onStop() {
        // Cleared before super.onStop so the view model keeps no reference to a stopped activity.
        viewModel.viewState = null
        viewModel.assignHost(null)

        super.onStop()
    }

    /**
     * Receives the activity explicitly because it runs from a posted lambda. Only with a saved
     * bundle does it call the subclass restore hook and then onDetached on the activity's and
     * current fragment's view models; onCreated and onRestored run in both cases.
     */
    private fun restoreStateOnStart(savedInstanceState: Bundle?, activity: BaseActivity<VM, S, N>) {
        if (savedInstanceState != null) {
            activity.onRestoreViewModelState(savedInstanceState, activity.viewModel)
            activity.viewModelIfInitialized?.onDetached()
            (activity.currentFragment as? BaseMvvmFragment<*, *, *>)?.getViewModelOrNull()?.onDetached()
        }
        activity.viewModel.onCreated()
        activity.viewModel.onRestored()
    }

    /**
     * Not called by this class; a subclass that wants onHeadsetEvent must call it, and the
     * receiver reports back through the listener set in onCreate.
     */
    protected fun registerHeadsetReceiver() {
        val filter = IntentFilter()
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        registerReceiver(headsetBroadcast, filter)
    }

    /**
     * Empty by default; reached only when a new view model was built and a saved bundle exists.
     */
    open fun onRestoreViewModelState(savedInstanceState: Bundle, presenter: VM) {
    }

    fun updateLocale() {
        // appLanguage is force-unwrapped, so a null stored value throws; an empty value falls back
        // to the device language.
        val appLocale: String = if (sharedPreferenceDao.appLanguage!!.isNotEmpty()) {
            sharedPreferenceDao.appLanguage!!
        } else {
            Locale.getDefault().language
        }

        // The string is used as a language code with no country, for example "fr" gives plain
        // French.
        val locale = Locale(appLocale)
        setResourcesLocale(locale)
        setApplicationLocale(locale)
    }

    @Suppress("DEPRECATION")
    fun setResourcesLocale(locale: Locale) {
        val resources: Resources = this.resources
        val configuration: Configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.locale = locale
        }

        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @Suppress("DEPRECATION")
    fun setApplicationLocale(locale: Locale) {
        val resources: Resources = this.application.resources
        val configuration: Configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.locale = locale
        }

        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Every known event saves its state; the dialog shows only if a different, non-empty state was
     * stored before. Example: stored "HEADSET_PLUGGED" then "NOISY" shows the dialog, while stored
     * "" or "NOISY" saves silently. Unknown events only log.
     */
    override fun onHeadsetEvent(newState: String) {
        val logger = Logger.broadcaster
        logger.verbose("NewState -> $newState")
        logger.verbose("Current State -> ${viewModel.loadState()}")
        when (newState) {
            "NOISY" -> {
                logger.verbose("BaseActivity -> BECAME_NOISY")
                if (viewModel.loadState() != "NOISY" && viewModel.loadState() != "") {
                    viewModel.saveState("NOISY")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("NOISY")
                }
            }
            "HEADSET_PLUGGED" -> {
                logger.verbose("BaseActivity -> PLUGGED")
                if (viewModel.loadState() != "HEADSET_PLUGGED" && viewModel.loadState() != "") {
                    viewModel.saveState("HEADSET_PLUGGED")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("HEADSET_PLUGGED")
                }
            }
            "HEADSET_UNPLUGGED" -> {
                logger.verbose("BaseActivity -> UNPLUGGED")
                if (viewModel.loadState() != "HEADSET_UNPLUGGED" && viewModel.loadState() != "") {
                    viewModel.saveState("HEADSET_UNPLUGGED")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("HEADSET_UNPLUGGED")
                }
            }
            // The ACL actions are saved under the same names as the BLUETOOTH_HEADSET_* events, so
            // both sources compare as one state.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                logger.verbose("BaseActivity -> ACTION_ACL_CONNECTED")

                if (viewModel.loadState() != "BLUETOOTH_HEADSET_CONNECTED" && viewModel.loadState() != "") {
                    viewModel.saveState("BLUETOOTH_HEADSET_CONNECTED")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("BLUETOOTH_HEADSET_CONNECTED")
                }
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                logger.verbose("BaseActivity -> ACTION_ACL_DISCONNECTED")

                if (viewModel.loadState() != "BLUETOOTH_HEADSET_DISCONNECTED" && viewModel.loadState() != "") {
                    viewModel.saveState("BLUETOOTH_HEADSET_DISCONNECTED")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("BLUETOOTH_HEADSET_DISCONNECTED")
                }
            }
            "BLUETOOTH_HEADSET_CONNECTED" -> {
                logger.verbose("BaseActivity -> BLUETOOTH_HEADSET_CONNECTED")

                if (viewModel.loadState() != "BLUETOOTH_HEADSET_CONNECTED" && viewModel.loadState() != "") {
                    viewModel.saveState("BLUETOOTH_HEADSET_CONNECTED")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("BLUETOOTH_HEADSET_CONNECTED")
                }
            }
            "BLUETOOTH_HEADSET_DISCONNECTED" -> {
                logger.verbose("BaseActivity -> BLUETOOTH_HEADSET_DISCONNECTED")

                if (viewModel.loadState() != "BLUETOOTH_HEADSET_DISCONNECTED" && viewModel.loadState() != "") {
                    viewModel.saveState("BLUETOOTH_HEADSET_DISCONNECTED")
                    showHeadsetChangedDialog()
                } else {
                    viewModel.saveState("BLUETOOTH_HEADSET_DISCONNECTED")
                }
            }

            else -> logger.verbose(" BaseActivity No Headphones Connected")
        }
    }

    private fun showHeadsetChangedDialog() {
        // Skipped while finishing or destroyed, when the dialog would have no window to attach to;
        // once shown, only OK dismisses it.
        if (!isFinishing && !isDestroyed)
            headsetDialog = AlertDialog.Builder(this)
                .setTitle(R.string.warning_header)
                .setMessage(R.string.headset_state_changed)
                .setPositiveButton(R.string.ok_caps) { _, _ ->
                    restartApp()
                }
                .setCancelable(false)
                .show()
    }

    /**
     * Starts MainActivity in a cleared new task, then ends this process with exit(0), so every
     * in-memory state of the current process is dropped.
     */
    private fun restartApp() {
        headsetDialog?.dismiss()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Runtime.getRuntime().exit(0)
    }
}
