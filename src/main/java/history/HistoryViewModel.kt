package history

import host.FragmentConfig

import android.util.Log

import androidx.databinding.Bindable

import app.base.BaseViewModel

import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.ui.base.recyclerViewObjects.RecyclerViewList

import javax.inject.Inject
import com.fensaro.hearwho.BR

class HistoryViewModel @Inject constructor(
    private val daoWrapper: DinTestDaoWrapper)
        : BaseViewModel<Any, FragmentConfig>() {

    private var position = 0
    private val items = ArrayList<Any>()
    private var currentAlias = ""

    /**
     * Provides a list of history items
     */
    private val historyList = RecyclerViewList<TestHistoryItem>()

    /**
     * Boolean property if history is available
     */
    @get:Bindable
    var historyAvailable : Boolean by bindProperty(true, BR.historyAvailable)

    /**
     * Alias of the user at the current position
     */
    @get:Bindable
    var userAlias: String by bindProperty("", BR.userAlias)

    /**
     * Load the saved tests into the history list
     */
    fun loadHistory() {
        // Saved tests are turned into history items and then shown. An error is printed and
        // shows the empty state.
        daoWrapper.getSavedItems()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map{ toItems(it)  }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ showItems(this, it) }, {printError(it); historyAvailable = false})
    }

    fun moveToPrevious() {
        movePosition(-1)
    }

    fun moveToNext() {
        movePosition(1)
    }

    fun refreshAlias() {
        Log.d("HISTORYUSER", "UPDATE POSITION: " + position)
        userAlias = currentAlias
    }


    /**
     * Expects step to be -1 or 1, and wraps at both ends. With 3 items, 0 moving -1 gives 2, and 2
     * moving +1 gives 0.
     */
    fun movePosition(step : Int) {
        Log.d("HISTORYUSER", "USER POSITION: " + position)
        if (position == 0) {
            if ((position + step) < 0) {
                position = items.size - 1
                refreshAlias()
            } else {
                position += step
                refreshAlias()
            }
        } else if (position == items.size - 1) {
            if ((position + step) > items.size - 1) {
                position = 0
                refreshAlias()
            } else {
                position += step
                refreshAlias()
            }
        } else {
            position += step
            refreshAlias()
        }
    }



    /**
     * Get the list of recycler view models
     */
    fun getHistoryList(): RecyclerViewList<TestHistoryItem> {
        return historyList
    }

    fun onHistoryItemSelected(model: TestHistoryItem) {
        // Items without an id cannot be opened and are ignored.
        val id = model.id ?: return
        getHost()?.let { it.openTest(id) }
    }

    companion object {
        private fun toItems(testList : List<DinTest>) : ArrayList<TestHistoryItem> {
            val list = ArrayList<TestHistoryItem>()
            for (test in testList) {
                list.add(TestHistoryItem.fromTest(test))
            }

            return list
        }

        private fun showItems(viewModel: HistoryViewModel, list : ArrayList<TestHistoryItem>) {
            // The models are replaced before observers are notified, so they see the new list.
            viewModel.historyList.models = list
            viewModel.items.clear()
            viewModel.items.addAll(list)
            viewModel.historyList.notifyCallBack()
            // The empty-history state is shown when no saved tests came back.
            viewModel.historyAvailable = viewModel.historyList.size != 0
        }

        private fun printError(e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRestored() {

    }
}
