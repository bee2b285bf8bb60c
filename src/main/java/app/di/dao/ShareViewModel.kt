/*
 * Drives the share screen. Each button handler logs an analytics click event, then forwards the
 * action to the host, choosing score or app sharing where a channel supports both. onRestored sets
 * the bindable shareScore flag and header from the view's ShareScoreSource, and it starts an
 * asynchronous load of the latest test score into scoreText. A score share sends whatever
 * scoreText holds at click time, which stays empty until a load delivers a non-null score.
 */
package app.di.dao

import android.annotation.SuppressLint
import androidx.databinding.Bindable
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import app.analytics.Analytics
import app.base.BaseViewModel
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import result.PostTestResultView
import javax.inject.Inject
import com.fensaro.hearwho.BR

class ShareViewModel
@Inject
constructor(private var testDao: DinTestDaoWrapper,
                     private var analytics: Analytics
) : BaseViewModel<ShareScoreSource, PostTestResultView>() {

    // Bindable property ids of shareScore and header
    private val shareScoreDelegate = bindProperty(false, BR.shareScore)
    private val headerDelegate = bindProperty("", BR.header)

    @get:Bindable
    var shareScore: Boolean by shareScoreDelegate
    @get:Bindable
    var header: String by headerDelegate
    private var scoreText: String = ""

    private fun trackAppShare(eventLabel: String) {
        analytics.logEvent(
                Screens.SHARE_APP.value,
                Types.BTN_CLICK.value,
                eventLabel
        )
    }

    private fun trackScoreShare(eventLabel: String) {
        analytics.logEvent(
                Screens.SHARE_SCORE.value,
                Types.BTN_CLICK.value,
                eventLabel
        )
    }

    // Email and WhatsApp are the only channels with a score variant; Facebook, Instagram, LinkedIn
    // and Twitter always share the app.
    fun shareEmail() {
        if (!shareScore) {
            trackAppShare("email_app_share")
            getHost()?.shareAppByEmail()
        } else {
            trackScoreShare("email_score_share")
            getHost()?.shareScoreImage(scoreText)
        }
    }

    fun shareFacebook() {
        trackAppShare("facebook_app_share")
        getHost()?.shareAppToFacebook()
    }

    fun shareInstagram() {
        trackAppShare("instagram_app_share")
        getHost()?.shareAppToInstagram()
    }

    fun shareLinkedIn() {
        trackAppShare("linkedin_app_share")
        getHost()?.shareAppToLinkedIn()
    }

    fun shareTwitter() {
        trackAppShare("twitter_app_share")
        getHost()?.shareAppToTwitter()
    }

    fun shareWhatsApp() {
        if (!shareScore) {
            trackAppShare("whatsapp_app_share")
            getHost()?.shareAppToWhatsApp()
        } else {
            trackScoreShare("whatsapp_score_share")
            getHost()?.shareScoreToWhatsApp(scoreText)
        }
    }

    fun dismiss() {
        getHost()?.navigateToOptions(false)
    }

    fun setScoreText(scoreText: String) {
        this.scoreText = scoreText
    }

    // Returning true marks the back press as handled after navigating to the options.
    override fun onBackPressed(): Boolean {
        getHost()?.navigateToOptions(false)
        return true
    }

    @SuppressLint("CheckResult")
    override fun onRestored() {
        // Falls back to score sharing when no view state is attached.
        shareScore = viewState?.isShareScore() ?: true
        // getContext must return non-null here, or the !! throws.
        header = if (shareScore) getContext()!!.getString(R.string.sharing_header_score) else getContext()!!.getString(R.string.sharing_header_app)
        // Reads the score of the last test for sharing
        if (getHost()?.hasLastItem() == true) {
            testDao.getLastItem()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // toInt drops any fractional part, so a floating score of 7.8 is shared as
                        // "7"; a null item or score leaves scoreText as it was.
                        val value = it?.score?.toInt()
                        if (value != null) {
                            setScoreText(value.toString())
                        }
                    }, {})
        } else {
            testDao.getLastSavedItem()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        val value = it?.score?.toInt()
                        if (value != null) {
                            setScoreText(value.toString())
                        }
                    }, {})
        }

    }
}
