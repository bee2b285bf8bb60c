/*
 * Keeps the DinTestModel shared across the profile steps and publishes the current step index as
 * LiveData, starting at 0. updateTab maps the shown fragment to an index: gender 0, age 1,
 * language 2.
 */
package app.di.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.di.holder.ProfileGenderFragment
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.pages.profile.age.AgeFragment
import com.fensaro.hearwho.ui.pages.profile.language.LanguageFragment
import javax.inject.Inject

class TestViewModel @Inject constructor(
    val testModel: DinTestModel
): BaseViewModel<Any, TestView>() {

    private val mutableTab = MutableLiveData<Int>().apply {
        value = 0
    }

    val tab: LiveData<Int> = mutableTab

    fun updateTab (fragment: Fragment) {

        mutableTab.value = when (fragment) {

            is ProfileGenderFragment -> 0
            is AgeFragment -> 1
            is LanguageFragment -> 2
            else -> {
                // Any other fragment type falls back to the first tab rather than leaving the old
                // index.
                0
            }
        }

    }


    /**
     * Copies state from the given model into the held instance instead of replacing the reference,
     * so other holders of testModel see the change.
     */
    fun restore(testModel: DinTestModel){

        this.testModel.restore(testModel)

    }

}
