/*
 * Holds one history row, built from a saved DinTest and compared for list diffing.
 */
package history

import com.fensaro.hearwho.model.database.DinTest

import app.ui.diff.DiffItem

class TestHistoryItem(
    var score: Int = 0,
    var testDateMs: Long = 0,
    var saved : Boolean = true,
    var id : Long? = null) : DiffItem<TestHistoryItem>() {

    /**
     * Identity equals content: same score and date means same item, whatever the ids.
     */
    override fun isSameItem(t: TestHistoryItem): Boolean {
        return isSameContent(t)
    }

    override fun isSameContent(t: TestHistoryItem): Boolean {
        val same = score == t.score && testDateMs == t.testDateMs
        println("mode is same : $same")
        return same
    }

    companion object Factory {
        fun fromTest(test : DinTest) : TestHistoryItem {
            val item = TestHistoryItem()
            // A null score becomes 0, and a null saved flag counts as not saved.
            item.score = test.score ?: 0
            item.testDateMs = test.testDateInMs
            item.saved = test.isSavedByUser == true
            item.id = test.id
            return item
        }
    }
}
