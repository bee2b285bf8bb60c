/*
 * Declares the app's Dagger component, built from AppModule and scoped @Singleton, so each
 * @Singleton binding is created once per component instance. Each method performs member
 * injection: Dagger generates code that fills the @Inject fields of the passed object from
 * AppModule providers and @Inject constructors. Method names mean nothing to Dagger; the parameter
 * type alone selects the generated injector.
 */
package app.di

import app.about.AboutFragment
import app.arrows.DinSetFragment
import app.language.LanguageFragment as CalibrationFragment
import app.di.dao.ShareFragment
import app.di.holder.ProfileGenderFragment
import app.di.presenter.ReminderDestinations
import app.disclaimer.InstructionsFragment
import app.disclaimer.model.DisclaimerFragment
import app.faq.FaqFragment
import app.instructions.createprofile.ProfileCreateFragment
import app.instructions.selectprofile.ProfileSelectFragment
import app.ui.warning.WarningFragment
import com.fensaro.hearwho.ui.pages.dinTest.DinTestActivity
import com.fensaro.hearwho.ui.pages.disclaimer.DisclaimerActivity
import com.fensaro.hearwho.ui.pages.historyDetail.HistoryDetailActivity
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.pages.postTest.PostTestActivity
import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetFragment
import com.fensaro.hearwho.ui.pages.postTest.result.ResultFragment
import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestFragment
import com.fensaro.hearwho.ui.pages.profile.ProfileActivity
import com.fensaro.hearwho.ui.pages.profile.age.AgeFragment
import com.fensaro.hearwho.ui.pages.profile.language.LanguageFragment
import com.fensaro.hearwho.ui.pages.sample.actvitiy.core.SampleActivityCoreActivity
import com.fensaro.hearwho.ui.pages.scoreMeaning.ScoreMeaningActivity
import com.fensaro.hearwho.ui.pages.splash.SplashActivity
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationFragment
import dagger.Component
import history.HistoryFragment
import home.HomeDestinations
import intro.explanation.IntroExplanationFragment
import intro.start.IntroStartFragment
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
        fun injectSplash(target: SplashActivity)
        fun injectMain(target: MainActivity)
        fun injectHistory(target: HistoryFragment)
        fun injectHistoryDetail(target: HistoryDetailActivity)
        /**
         * DisclaimerFragment here and DisclaimerActivity below each need their own method, since
         * member injection works per concrete type.
         */
        fun injectDisclaimerPage(target: DisclaimerFragment)
        fun injectDinSet(target: DinSetFragment)
        fun injectDinTest(target: DinTestActivity)
        fun injectScoreMeaning(target: ScoreMeaningActivity)
        fun injectInstructions(target: InstructionsFragment)
        fun injectReminderSet(target: ReminderSetFragment)
        fun injectPostTest(target: PostTestActivity)
        fun injectNoiseLevel(target: NoiseLevelFragment)
        fun injectHeadsetFragment(target: HeadsetFragment)
        fun injectVolumeFragment(target: VolumeFragment)
        fun injectIntroExplanation(target: IntroExplanationFragment)
        fun injectDisclaimer(target: DisclaimerActivity)
        fun injectIntroAnimation(target: IntroAnimationFragment)
        /**
         * CalibrationFragment is an import alias for app.language.LanguageFragment, which keeps it
         * distinct from the profile LanguageFragment taken by injectLanguage.
         */
        fun injectCalibration(target: CalibrationFragment)
        fun injectWarning(target: WarningFragment)
        fun injectIntroStart(target: IntroStartFragment)
        fun injectProfileCreate(target: ProfileCreateFragment)
        fun injectAbout(target: AboutFragment)
        fun injectProfileSelect(target: ProfileSelectFragment)
        fun injectTestInstructions(target: TestInstructionsActivity)
        fun injectSampleActivity(target: SampleActivityCoreActivity)
        fun injectProfile(target: ProfileActivity)
        /**
         * Takes the profile-page LanguageFragment, not the aliased class above.
         */
        fun injectLanguage(target: LanguageFragment)
        fun injectAgeSelection(target: AgeFragment)
        fun injectSaveTest(target: SaveTestFragment)
        fun injectResult(target: ResultFragment)
        fun injectFaq(target: FaqFragment)
        fun injectShare(target: ShareFragment)
        fun injectReminders(target: ReminderDestinations)
        fun injectProfileGender(target: ProfileGenderFragment)
        /**
         * The method name and the HomeDestinations parameter differ, and only the type matters to
         * Dagger.
         */
        fun injectPostTestOptions(target: HomeDestinations)

}
