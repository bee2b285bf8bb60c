package result

import com.fensaro.hearwho.ui.pages.postTest.result.ResultNavigator

interface PostTestResultView : ResultNavigator {
    fun showResultPair(title: String, message: String)
    fun showShareDialog()
    fun showEmptyState()
    fun refreshResult()
    fun clearResults()
    fun navigateBack()
    fun showRetry()
    fun hideRetry()
    fun showScore(score: Int)
    fun showScoreDialog()
    fun setShareEnabled(enabled: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun showDetails()
    fun showAnswers()
    fun dismissDialog()
    /**
     * The view model uses this to choose between loading the last item and the last saved item.
     */
    fun hasLastItem(): Boolean
    /**
     * Callers that omit the argument get clearTop true.
     */
    fun navigateToOptions(clearTop: Boolean = true)
    fun showTitle(text: String)
    fun showMessage(text: String)
    fun hideProgress()
    fun showLoading()
    /**
     * Leaves for the test instructions: true tests the same person again, false someone else.
     */
    fun setLoading(showTestInfo: Boolean)
    /**
     * Stores the reminder for the date last picked, with its calendar event.
     */
    fun restartTest()
}
