/*
 * Finds the latest test record on the io scheduler and, back on the main thread, asks the host to
 * share the app image. host.hasLastItem() picks which DAO query runs, and each path handles errors
 * in its own way. The subscription is kept in disposable so that onCleared can dispose it.
 */
package result

import app.base.BaseView
import app.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.ui.extentions.showDialogRes
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import com.fensaro.hearwho.BR

class PostTestResultViewModel @Inject constructor(
    private val daoWrapper: DinTestDaoWrapper
) : BaseViewModel<Any, PostTestResultView>() {
    private var disposable: Disposable? = null

    init {
        bindProperty("", BR.imagePath)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun loadLastResult() {
        // A null host counts as false and takes the saved-item path.
        if (host?.hasLastItem() == true) {
            disposable = daoWrapper.getLastItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLastItemLoaded, this::logError)
        } else {
            // On this path a failure shows the share-score warning dialog, while the other path
            // only prints the stack trace.
            disposable = daoWrapper.getLastSavedItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSavedItemLoaded, this::showShareWarning)
        }
    }

    /**
     * Both success handlers ignore the loaded record.
     */
    private fun onSavedItemLoaded(dinTest: DinTest?) {
        host?.shareAppImage()
    }

    private fun showShareWarning(e: Throwable) {
        (viewState as BaseView).showDialogRes(messageRes = R.string.share_score_warning)
    }

    private fun onLastItemLoaded(dinTest: DinTest?) {
        host?.shareAppImage()
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }
}
