/*
 * Shows the language list inside a container that slides up into view and back down. The entries
 * come from the presenter, and each selection is passed back to it. onViewReady looks up the
 * recycler and the container before setupRecycler runs, since setupRecycler assigns the adapter to
 * that recycler. toggleLanguageList switches between the two slides using listVisible. Sliding out
 * ends by hiding the container and recreating the host activity.
 */
package app.language

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import host.FragmentConfig
import com.fensaro.hearwho.R

/*
Language Fragment for showing language layout
 */
class LanguageFragment: BaseMvvmFragment<LanguagePresenter, LanguageView, FragmentConfig>(), LanguageView,
                                            LanguageClickListener {

    private var languageContainer: ConstraintLayout? = null
    private lateinit var languageRecycler: RecyclerView
    lateinit var languageList: ArrayList<Language>
    lateinit var adapter: LanguageAdapter
    /**
     * False at start; each toggle flips it, choosing whether the next toggle slides in or out.
     */
    private var listVisible: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_home
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectCalibration(this)
    }

    /*
    Setting up language list recycler adapter
     */
    private fun setupRecycler() {
        languageList = viewModel.getLanguages()
        // The fragment itself is the listener, so selections reach onLanguageSelected below and
        // are forwarded to the presenter.
        adapter = LanguageAdapter(requireContext(), languageList, this)
        languageRecycler.adapter = this.adapter
        languageRecycler.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
    }

    /*
    Animation effect on layout for view disappearance
     */
    private fun slideOut(view: View?) {
        if (null == view)
            return;
        // Moves the view from its place to one full height below it. For a 400 px tall view, it
        // ends 400 px down.
        val animation: TranslateAnimation = TranslateAnimation(
            0F, 0F, 0F, view.height.toFloat()
        )
        animation.duration = 500
        // The end callback hides the view and recreates the activity, so every slide out finishes
        // with a recreate.
        animation.setAnimationListener(RecreateOnAnimationEnd(view, this))
        view.startAnimation(animation)
    }

    /*
    Animation effect on layout for view appearance
     */
    private fun slideIn(view: View?) {
        if (null == view)
            return;
        // Made visible before the slide starts. The height is read at this point, and a height of
        // 0 gives an animation with no movement.
        view.visibility = View.VISIBLE
        // For a 400 px tall view, it moves from 400 px below its place up to its place.
        val animation: TranslateAnimation = TranslateAnimation(
            0F, 0F, view.height.toFloat(), 0F
        )
        animation.duration = 500
        view.startAnimation(animation)
    }

    /*
    Hides the view and re-creates the activity once the view has slid out
     */
    class RecreateOnAnimationEnd(private val view: View, private val fragment: LanguageFragment): Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.INVISIBLE
            // requireActivity throws if the fragment is no longer attached when the animation
            // ends.
            fragment.requireActivity().recreate()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {
        }
    }

    override fun shouldHide(): Boolean {
        return true
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        languageRecycler = view.findViewById(R.id.rcv_language)!!
        languageContainer = view.findViewById(R.id.cl_language)
        setupRecycler()

    }

    override fun toggleLanguageList() {
        // First call slides in and sets true. The next call slides out, which also recreates the
        // activity.
        if (!listVisible) {
            slideIn(languageContainer)
            listVisible = true
        }else {
            slideOut(languageContainer)
            listVisible = false
        }
    }

    override fun onLanguageSelected(language: Language) {
        viewModel.onLanguageSelected(language)
    }

    companion object Factory {
        fun create() : BaseFragment {
            return LanguageFragment()
        }
    }
}
