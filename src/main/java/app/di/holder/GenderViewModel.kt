/*
 * Holds the gender picked on a profile step. The pick starts as the shared test model's stored
 * user gender, or UNSPECIFIED when that is null, and changes with selectGender. Only saveGender
 * writes it back, then asks the host to open the age step. onDetached resets the pick to the
 * stored value, so a choice left unsaved is dropped.
 */
package app.di.holder

import androidx.databinding.Bindable
import app.base.BaseViewModel
import app.di.model.TestView
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.model.pojo.Gender
import javax.inject.Inject
import com.fensaro.hearwho.BR

class GenderViewModel @Inject constructor(private val testModel: DinTestModel) : BaseViewModel<Any, TestView>() {

        val maleGender = Gender.MALE
    val femaleGender = Gender.FEMALE

    val unspecifiedGender = Gender.UNSPECIFIED


    private val genderProperty = bindProperty(testModel.userModel?.userGender ?: Gender.UNSPECIFIED, BR.currentGenderItem)

    @get:Bindable
    var currentGenderItem: Gender by genderProperty

    override fun onDetached() {
        super.onDetached()

        currentGenderItem = testModel.userModel?.userGender ?: Gender.UNSPECIFIED

    }

    fun goBack() {

        host?.onClose()
    }

    fun saveGender() {

        // The selection is stored only here; with a null userModel nothing is stored but
        // openAgeStep still fires.
        testModel.userModel?.userGender = currentGenderItem
        host?.openAgeStep()
    }

    fun selectGender (gender: Gender) {
        currentGenderItem = gender
    }


}
