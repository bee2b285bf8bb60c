/*
 * Keeps the user's birth year, language code, language position and gender, and can reset or copy
 * them.
 */
package com.fensaro.hearwho.model.pojo

class UserModel(
    var userBirthYear : Int? = null,
    var userLanguageCode : String? = null,
    var languagePosition : Int = 0,
    var userGender: Gender? = null
){
    fun clear(){
        this.restoreValues(UserModel())
    }

    /**
     * Copies only birth year, language code and gender, so languagePosition keeps its current
     * value; clear passes a default instance, which nulls those three.
     */
    fun restoreValues(userModel: UserModel){
        this.userBirthYear = userModel.userBirthYear
        this.userLanguageCode =  userModel.userLanguageCode
        this.userGender = userModel.userGender
    }
}
