/*
 * Fragment for the reminder layout, driven by a ButtonGridViewModel with the post-test screen as
 * host. Callers get a fresh instance as a plain BaseFragment through create(), and the
 * injectReminders entry of the app component supplies its dependencies.
 */
package app.di.presenter

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import com.fensaro.hearwho.R
import result.PostTestResultView

/**
 * The reminder chooser: four intervals after which the user is reminded to test again.
 */
class ReminderDestinations : BaseMvvmFragment<ButtonGridViewModel, Any, PostTestResultView>() {

    companion object {
        /** A new reminder chooser. */
        fun create(): BaseFragment = ReminderDestinations()
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_test_reminder

    override fun inject(appComponent: AppComponent) {
        appComponent.injectReminders(this)
    }
}
