/*
 * Builds and holds the app's object graph. A builder takes an AppModule and adds a default
 * NetworkModule, and the constructor then wires every provider once in initialize. The context,
 * its weak reference, PreferenceDao, Analytics, the test model, the SoundPool and the Retrofit
 * stack are wrapped in DoubleCheck, so each is created on its first get and reused after that. The
 * other providers are not wrapped. Screens call the public inject methods, which pass each screen
 * the providers and shared instances it needs.
 */
package app.di;

import android.content.Context;
import android.media.SoundPool;

import app.about.AboutFragment;
import app.about.AboutProvider;
import app.about.AboutProviderFactory;
import app.analytics.Analytics;
import app.arrows.DinSetFragment;
import app.arrows.DinSetViewModel;
import app.arrows.DinSetViewModelFactory;
import app.arrows.model.PlainPresenter;
import app.arrows.model.PlainPresenterFactory;
import app.base.BaseActivityInjector;
import app.base.BaseFragmentInjector;
import app.context.ContextHolderFactory;
import app.di.dao.ShareFragment;
import app.di.dao.ShareViewModel;
import app.di.dao.DaoBoundFactory;
import app.di.holder.GenderViewModel;
import app.di.holder.ModelHolderFactory;
import app.di.holder.ProfileGenderFragment;
import app.di.model.ModelProviderFactory;
import app.di.model.TestViewModel;
import app.di.presenter.ButtonGridViewModel;
import app.di.presenter.PresenterFactory;
import app.di.presenter.ReminderDestinations;
import app.dismiss.DismissViewModel;
import app.dismiss.DismissViewModelFactory;
import app.disclaimer.InstructionsFragment;
import app.disclaimer.InstructionsViewModel;
import app.disclaimer.InstructionsViewModelFactory;
import app.disclaimer.model.DisclaimerFragment;
import app.disclaimer.model.DisclaimerPresenter;
import app.disclaimer.model.DisclaimerPresenterFactory;
import app.disclaimer.screen.ArrowsFactory;
import app.faq.FaqFragment;
import app.faq.FaqProvider;
import app.faq.FaqProviderFactory;
import app.instructions.createprofile.ProfileCreateFragment;
import app.instructions.createprofile.ProfileCreateViewModel;
import app.instructions.createprofile.ProfileCreateViewModelFactory;
import app.instructions.selectprofile.ProfileSelectFragment;
import app.instructions.selectprofile.ProfileSelectViewModel;
import app.instructions.selectprofile.ProfileSelectViewModelFactory;
import app.language.LanguagePresenter;
import app.language.LanguagePresenterFactory;
import app.main.ArrowsViewModel;
import app.main.ArrowsViewModelFactory;
import home.HomeDestinations;
import app.posttest.PostTestViewModel;
import app.posttest.PostTestViewModelFactory;
import app.progress.ProgressViewModel;
import app.progress.ProgressViewModelFactory;
import app.service.AppService;
import app.ui.warning.HeadsetReceiver;
import app.ui.warning.WarningFragment;
import app.ui.warning.WarningViewModel;
import app.ui.warning.WarningViewModelFactory;
import app.viewmodel.ViewModelContextInjector;

import dagger.internal.DoubleCheck;
import app.di.internal.Preconditions;
import history.HistoryFragment;
import history.HistoryViewModel;
import history.HistoryViewModelFactory;
import intro.explanation.IntroExplanationFragment;
import intro.explanation.IntroExplanationPresenter;
import intro.explanation.IntroExplanationPresenterFactory;
import intro.start.IntroStartFragment;
import intro.start.IntroStartPresenter;
import intro.start.IntroStartPresenterFactory;
import network.DinTestSyncer;
import network.GsonConverterFactoryProvider;
import network.LeadsService;
import network.LeadsServiceProvider;
import network.NetworkModule;
import network.PreferenceDaoProvider;
import network.RetrofitProvider;
import network.RxCallAdapterFactoryProvider;
import prefs.PreferenceDao;
import result.PostTestResultViewModel;
import result.PostTestResultViewModelFactory;
import retrofit2.Retrofit;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;
import com.fensaro.hearwho.model.pojo.DinTestModel;
import com.fensaro.hearwho.ui.pages.dinTest.DinTestActivity;
import com.fensaro.hearwho.ui.pages.dinTest.DinTestActivityInjector;
import com.fensaro.hearwho.ui.pages.dinTest.DinTestViewModel;
import com.fensaro.hearwho.ui.pages.dinTest.DinTestViewModelFactory;
import com.fensaro.hearwho.ui.pages.disclaimer.DisclaimerActivity;
import com.fensaro.hearwho.ui.pages.historyDetail.HistoryDetailActivity;
import com.fensaro.hearwho.ui.pages.main.MainActivity;
import com.fensaro.hearwho.ui.pages.postTest.PostTestActivity;
import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetFragment;
import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetViewModel;
import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetViewModelFactory;
import com.fensaro.hearwho.ui.pages.postTest.result.ResultFragment;
import com.fensaro.hearwho.ui.pages.postTest.result.ResultViewModel;
import com.fensaro.hearwho.ui.pages.postTest.result.ResultViewModelFactory;
import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestFragment;
import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestViewModel;
import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestViewModelFactory;
import com.fensaro.hearwho.ui.pages.profile.ProfileActivity;
import com.fensaro.hearwho.ui.pages.profile.age.AgeFragment;
import com.fensaro.hearwho.ui.pages.profile.age.AgeViewModel;
import com.fensaro.hearwho.ui.pages.profile.age.AgeViewModelFactory;
import com.fensaro.hearwho.ui.pages.profile.language.LanguageFragment;
import com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel;
import com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModelFactory;
import com.fensaro.hearwho.ui.pages.sample.actvitiy.core.SampleActivityCoreActivity;
import com.fensaro.hearwho.ui.pages.scoreMeaning.ScoreMeaningActivity;
import com.fensaro.hearwho.ui.pages.splash.SplashActivity;
import com.fensaro.hearwho.ui.pages.splash.SplashActivityInjector;
import com.fensaro.hearwho.ui.pages.splash.SplashViewModel;
import com.fensaro.hearwho.ui.pages.splash.SplashViewModelFactory;
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelFragment;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModelFactory;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetFragment;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetViewModel;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetViewModelFactory;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeFragment;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeViewModel;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeViewModelFactory;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationFragment;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModelFactory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Each AppComponent method here targets one screen type. The constructor is private, so the only
 * way to get an instance is through builder().
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Kept after construction because the activity helpers and dinTestDao call AppModule factory
     * methods directly at injection time, for the headset receiver, Gson and the DAO wrapper,
     * instead of reading a stored provider.
     */
    private final AppModule appModule;

    /**
     * Kept for networkService, which builds a LeadsService from this module and the shared
     * Retrofit on every call.
     */
    private final NetworkModule networkModule;

    /**
     * Memoized by DoubleCheck, so every get in this class returns the one Context that
     * ContextFactory draws from AppModule. Most other providers are built from it, which is why it
     * is assigned first.
     */
    private Provider<Context> contextProvider;

    /**
     * Memoized and built from AppModule and contextProvider, so it always wraps that one Context.
     * Nearly every view-model and presenter factory gets this provider as its last argument.
     */
    private Provider<WeakReference<Context>> weakContextProvider;

    /**
     * Memoized, so every activity gets the same PreferenceDao instance, and each DinTestSyncer is
     * built with it too.
     */
    private Provider<PreferenceDao> preferenceDaoProvider;

    /**
     * Memoized Analytics from ClientFactory. Activities get its single instance directly, while
     * view-model factories get the provider.
     */
    private Provider<Analytics> analyticsProvider;

    private Provider<DinSetViewModel> dinSetViewModelProvider;

    private Provider<InstructionsViewModel> instructionsViewModelProvider;

    /**
     * Memoized, so every get through it returns the same DinTestModel. That one object goes to the
     * profile, instruction, volume, test and save-test factories, and SplashActivity gets it
     * directly.
     */
    private Provider<DinTestModel> dinTestModelProvider;

    /**
     * Not wrapped in DoubleCheck, so this class caches no DinTestDaoWrapper through it. It feeds
     * the splash, history, result, save, share, post-test result and test view-model factories.
     */
    private Provider<DinTestDaoWrapper> dinTestDaoProvider;

    /**
     * Supplies app.main.ArrowsViewModel to MainActivity. The disclaimer screen's class with the
     * same simple name lives in disclaimerViewModelProvider.
     */
    private Provider<ArrowsViewModel> mainViewModelProvider;

    private Provider<ProfileCreateViewModel> profileCreateViewModelProvider;

    private Provider<ProfileSelectViewModel> profileSelectViewModelProvider;

    private Provider<DismissViewModel> dismissViewModelProvider;

    /**
     * Memoized SoundPool from AppModule. It is handed to both the volume and the DIN test
     * view-model factories.
     */
    private Provider<SoundPool> soundPoolProvider;

    private Provider<ProgressViewModel> progressViewModelProvider;

    private Provider<AgeViewModel> ageViewModelProvider;

    private Provider<ButtonGridViewModel> buttonGridViewModelProvider;

    private Provider<LanguagePresenter> languagePresenterProvider;

    private Provider<IntroExplanationPresenter> introExplanationPresenterProvider;

    private Provider<IntroStartPresenter> introStartPresenterProvider;

    private Provider<IntroAnimationViewModel> introAnimationViewModelProvider;

    private Provider<NoiseLevelViewModel> noiseLevelViewModelProvider;

    /**
     * Memoized. networkService reads it on every call, so every LeadsService built in this class
     * sits on this one Retrofit.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<HeadsetReceiver> headsetReceiverProvider;

    private Provider<WarningViewModel> warningViewModelProvider;

    private Provider<DinTestViewModel> dinTestViewModelProvider;

    private Provider<TestViewModel> testViewModelProvider;

    private Provider<DisclaimerPresenter> disclaimerPresenterProvider;

    private Provider<HeadsetViewModel> headsetViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<FaqProvider> faqProviderProvider;

    private Provider<AboutProvider> aboutProviderProvider;

    private Provider<PlainPresenter> plainPresenterProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<ShareViewModel> shareViewModelProvider;

    private Provider<PostTestViewModel> postTestViewModelProvider;

    private Provider<GenderViewModel> genderViewModelProvider;

    private Provider<PostTestResultViewModel> postTestResultViewModelProvider;

    private Provider<VolumeViewModel> volumeViewModelProvider;

    private Provider<ResultViewModel> resultViewModelProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    private Provider<ReminderSetViewModel> reminderSetViewModelProvider;

    private Provider<SaveTestViewModel> saveTestViewModelProvider;

    /**
     * Spelled with its package because the imported app.main.ArrowsViewModel already owns the
     * simple name in this file.
     */
    private Provider<app.disclaimer.screen.ArrowsViewModel> disclaimerViewModelProvider;

    /**
     * Holds the same ServiceFactory object that is passed to the profile-select factory in
     * initialize.
     */
    private Provider<AppService> appServiceProvider;

    /**
     * Memoized and passed only into RetrofitProvider, together with the call adapter below.
     */
    private Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider;

    /**
     * Memoized Rx call adapter factory. Like the converter, it must be assigned before
     * retrofitProvider, which captures both.
     */
    private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider;

    /**
     * Stores both modules, then runs initialize. The stored modules are needed later by methods
     * that call AppModule and NetworkModule factories directly. initialize itself reads only its
     * parameters.
     */
    private DaggerAppComponent(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
        this.appModule = appModuleParam;
        this.networkModule = networkModuleParam;
        this.initialize(appModuleParam, networkModuleParam);
    }

    /**
     * Typical use is builder().module(appModule).build(). Each call returns a new, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns each provider field once. Order matters here: a factory captures the provider
     * objects held in the fields at the moment it is created, so a field passed in before it is
     * assigned would be captured as null. For example, contextProvider comes before
     * weakContextProvider, preferenceDaoProvider and analyticsProvider, and the call adapter and
     * converter come before retrofitProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
        // DoubleCheck.provider wraps the factory so that the first get creates the Context and
        // every later get returns that same object.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
        // Built from the memoized contextProvider, so the weak reference always points at the one
        // Context above.
        this.weakContextProvider = DoubleCheck.provider(ContextRefFactory.create(appModuleParam, this.contextProvider));
        // Runs during construction, so it happens before any inject method can be called. The
        // return value is not kept.
        ContextHolderFactory.create(this.contextProvider, this.weakContextProvider);
        // Also runs at construction and gets only the memoized weak-context provider.
        ViewModelContextInjector.inject(this.weakContextProvider);
        // Comes from NetworkModule rather than AppModule, yet uses the same memoized context as
        // the AppModule providers.
        this.preferenceDaoProvider = DoubleCheck.provider(PreferenceDaoProvider.create(networkModuleParam, this.contextProvider));
        // Needs contextProvider, which is already set. Every activity helper resolves this to one
        // cached Analytics.
        this.analyticsProvider = DoubleCheck.provider(ClientFactory.create(appModuleParam, this.contextProvider));
        // The first view-model provider. It needs analytics, preferences and the weak context, so
        // it must follow those three assignments.
        this.headsetViewModelProvider = HeadsetViewModelFactory.create(
                this.analyticsProvider,
                this.preferenceDaoProvider,
                this.weakContextProvider);
        // Built from AppModule alone, so it has no ordering need beyond the module itself.
        this.dinTestModelProvider = DoubleCheck.provider(TestModelFactory.create(appModuleParam));
        // Also built from AppModule alone. It must still come before the volume and DIN test
        // factories, which capture it.
        this.soundPoolProvider = DoubleCheck.provider(SoundPoolFactory.create(appModuleParam));
        // Takes both the strong context and its weak wrapper, plus the shared test model,
        // SoundPool, preferences and analytics. It can only come after all of those are assigned.
        this.volumeViewModelProvider = VolumeViewModelFactory.create(
                this.contextProvider,
                this.dinTestModelProvider,
                this.soundPoolProvider,
                this.preferenceDaoProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // Uses the shared PreferenceDao and test model. TestInstructionsActivity gets this
        // provider as its view model.
        this.progressViewModelProvider = ProgressViewModelFactory.create(
                this.preferenceDaoProvider,
                this.dinTestModelProvider,
                this.weakContextProvider);
        // Not memoized. DaoFactory gets AppModule and the context provider, and the providers that
        // follow capture this unwrapped provider.
        this.dinTestDaoProvider = DaoFactory.create(appModuleParam, this.contextProvider);
        // SplashActivity's view model. It reads the DAO provider just assigned, so it must follow
        // that line.
        this.splashViewModelProvider = SplashViewModelFactory.create(
                this.dinTestDaoProvider,
                this.preferenceDaoProvider,
                this.weakContextProvider);
        // Rx call adapter factory from NetworkModule, memoized so that Retrofit is always built
        // with one instance.
        this.callAdapterProvider = DoubleCheck.provider(RxCallAdapterFactoryProvider.create(networkModuleParam));
        // Gson converter factory from NetworkModule, memoized like the call adapter.
        this.converterProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(networkModuleParam));
        // Memoized Retrofit, built from NetworkModule, the call adapter, the converter and the
        // context. All four must already be set at this point.
        this.retrofitProvider = DoubleCheck.provider(RetrofitProvider.create(
                networkModuleParam,
                this.callAdapterProvider,
                this.converterProvider,
                this.contextProvider));
        // Not memoized. The activity inject methods below do not use this provider; they call
        // ProcessorFactory.provideHeadsetReceiver(appModule) directly at injection time.
        this.headsetReceiverProvider = ProcessorFactory.create(appModuleParam);
        // Receives the unmemoized headsetReceiverProvider, so this class keeps no shared receiver
        // for MainActivity's view model.
        this.mainViewModelProvider = ArrowsViewModelFactory.create(
                this.headsetReceiverProvider,
                this.preferenceDaoProvider,
                this.weakContextProvider);
        // Presenter for app.language.LanguageFragment. It gets preferences, the shared test model
        // and analytics.
        this.languagePresenterProvider = LanguagePresenterFactory.create(
                this.preferenceDaoProvider,
                this.dinTestModelProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // About and FAQ providers need only the weak context.
        this.aboutProviderProvider = AboutProviderFactory.create(this.weakContextProvider);
        this.faqProviderProvider = FaqProviderFactory.create(this.weakContextProvider);
        // Reads the unmemoized DAO provider. HistoryFragment receives this provider.
        this.historyViewModelProvider = HistoryViewModelFactory.create(
                this.dinTestDaoProvider,
                this.weakContextProvider);
        // DisclaimerFragment's presenter. It is built from analytics and the weak context.
        this.disclaimerPresenterProvider = DisclaimerPresenterFactory.create(
                this.analyticsProvider,
                this.weakContextProvider);
        // Gives DisclaimerActivity its app.disclaimer.screen.ArrowsViewModel. It needs only the
        // weak context.
        this.disclaimerViewModelProvider = ArrowsFactory
                .create(
                this.weakContextProvider);
        // NoiseLevelFragment's view model, built from preferences and analytics.
        this.noiseLevelViewModelProvider = NoiseLevelViewModelFactory.create(
                this.preferenceDaoProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // IntroStartFragment's presenter. It shares the test model with the profile flow.
        this.introStartPresenterProvider = IntroStartPresenterFactory.create(
                this.dinTestModelProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // The intro explanation presenter and intro animation view model both need only the weak
        // context.
        this.introExplanationPresenterProvider = IntroExplanationPresenterFactory.create(
                this.weakContextProvider);
        this.introAnimationViewModelProvider = IntroAnimationViewModelFactory.create(
                this.weakContextProvider);
        // Kept in a local variable so the very same ServiceFactory object is both stored in
        // appServiceProvider and passed to ProfileSelectViewModelFactory.
        ServiceFactory serviceFactory = ServiceFactory.create(
                appModuleParam,
                this.contextProvider);
        this.appServiceProvider = serviceFactory;
        // The only consumer of serviceFactory in this class. It also needs the strong context,
        // preferences, test model and analytics.
        this.profileSelectViewModelProvider = ProfileSelectViewModelFactory.create(
                this.contextProvider,
                this.preferenceDaoProvider,
                this.dinTestModelProvider,
                serviceFactory,
                this.analyticsProvider,
                this.weakContextProvider);
        // The DinSet and Instructions fragments share the same three inputs: the test model,
        // analytics and the weak context.
        this.dinSetViewModelProvider = DinSetViewModelFactory.create(
                this.dinTestModelProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        this.instructionsViewModelProvider = InstructionsViewModelFactory.create(
                this.dinTestModelProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // ProfileActivity receives this TestViewModel provider as its view model.
        this.testViewModelProvider = ModelProviderFactory.create(this.dinTestModelProvider, this.weakContextProvider);
        // AgeFragment's view model, built from the shared test model.
        this.ageViewModelProvider = AgeViewModelFactory.create(
                this.dinTestModelProvider,
                this.weakContextProvider);
        // Provides the view model for the imported profile LanguageFragment, not
        // app.language.LanguageFragment. It needs the strong context as well as the weak one.
        this.languageViewModelProvider = LanguageViewModelFactory.create(
                this.contextProvider,
                this.preferenceDaoProvider,
                this.dinTestModelProvider,
                this.weakContextProvider);
        // GenderViewModel for ProfileGenderFragment, built on the shared test model.
        this.genderViewModelProvider = ModelHolderFactory.create(this.dinTestModelProvider, this.weakContextProvider);
        // PostTestActivity's view model. It reads the DAO provider.
        this.postTestResultViewModelProvider = PostTestResultViewModelFactory.create(this.dinTestDaoProvider, this.weakContextProvider);
        // SaveTestFragment's view model. It needs both the shared test model and the DAO provider.
        this.saveTestViewModelProvider = SaveTestViewModelFactory.create(
                this.dinTestModelProvider,
                this.dinTestDaoProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // Given to HomeDestinations, not to PostTestActivity.
        this.postTestViewModelProvider = PostTestViewModelFactory.create(this.analyticsProvider, this.weakContextProvider);
        // ShareFragment's view model, built from the DAO provider and analytics.
        this.shareViewModelProvider = DaoBoundFactory.create(
                this.dinTestDaoProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // ButtonGridViewModel provider for ReminderDestinations.
        this.buttonGridViewModelProvider = PresenterFactory.create(
                this.analyticsProvider,
                this.weakContextProvider);
        // ProfileCreateFragment's view model, built from preferences, the test model and
        // analytics.
        this.profileCreateViewModelProvider = ProfileCreateViewModelFactory.create(
                this.preferenceDaoProvider,
                this.dinTestModelProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // Has the widest set of inputs of any factory here, so it comes near the end, after every
        // one of them is set. DinTestActivity receives it.
        this.dinTestViewModelProvider = DinTestViewModelFactory.create(
                this.contextProvider,
                this.soundPoolProvider,
                this.dinTestModelProvider,
                this.dinTestDaoProvider,
                this.preferenceDaoProvider,
                this.analyticsProvider,
                this.weakContextProvider);
        // ResultFragment's view model. It reads the DAO provider, analytics and preferences.
        this.resultViewModelProvider = ResultViewModelFactory.create(
                this.dinTestDaoProvider,
                this.analyticsProvider,
                this.preferenceDaoProvider,
                this.weakContextProvider);
        // These four take only the weak context. They go to ScoreMeaningActivity, WarningFragment,
        // ReminderSetFragment and HistoryDetailActivity.
        this.dismissViewModelProvider = DismissViewModelFactory.create(this.weakContextProvider);
        this.warningViewModelProvider = WarningViewModelFactory.create(this.weakContextProvider);
        this.reminderSetViewModelProvider = ReminderSetViewModelFactory.create(this.weakContextProvider);
        this.plainPresenterProvider = PlainPresenterFactory.create(this.weakContextProvider);
    }

    /**
     * Each interface method forwards to a private inject method.
     */
    @Override
    public void injectWarning(WarningFragment fragment) {
        injectWarningFragment(fragment);
    }

    @Override
    public void injectDisclaimerPage(DisclaimerFragment fragment) {
        injectDisclaimerFragment(fragment);
    }

    @Override
    public void injectSplash(SplashActivity fragment) {
        injectSplashActivity(fragment);
    }

    @Override
    public void injectAbout(AboutFragment fragment) {
        injectAboutFragment(fragment);
    }

    @Override
    public void injectVolumeFragment(VolumeFragment fragment) {
        // The private helper carries a 2 suffix because a method with the same name and parameter
        // type would clash with this public one.
        injectVolumeFragment2(fragment);
    }

    @Override
    public void injectDinSet(DinSetFragment targetParam) {
        injectDinSetFragment(targetParam);
    }

    @Override
    public void injectReminderSet(ReminderSetFragment fragment) {
        injectReminderSetFragment(fragment);
    }

    @Override
    public void injectScoreMeaning(ScoreMeaningActivity activity) {
        injectScoreMeaningActivity(activity);
    }

    @Override
    public void injectMain(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void injectDinTest(DinTestActivity activity) {
        injectDinTestActivity(activity);
    }

    @Override
    public void injectProfileSelect(ProfileSelectFragment targetParam) {
        injectProfileSelectFragment(targetParam);
    }

    @Override
    public void injectProfileCreate(ProfileCreateFragment targetParam) {
        injectProfileCreateFragment(targetParam);
    }

    @Override
    public void injectReminders(ReminderDestinations reminderDestinations) {
        injectReminderDestinations(reminderDestinations);
    }

    @Override
    public void injectIntroStart(IntroStartFragment targetParam) {
        injectIntroStartFragment(targetParam);
    }

    @Override
    public void injectPostTest(PostTestActivity activity) {
        injectPostTestActivity(activity);
    }

    @Override
    public void injectTestInstructions(TestInstructionsActivity activity) {
        injectTestInstructionsActivity(activity);
    }

    /**
     * This LanguageFragment is app.language's class, unlike the imported one taken by
     * injectLanguage. It is routed to the calibration helper and gets languagePresenterProvider.
     */
    @Override
    public void injectCalibration(app.language.LanguageFragment targetParam) {
        injectCalibrationFragment(targetParam);
    }

    @Override
    public void injectIntroAnimation(IntroAnimationFragment targetParam) {
        injectIntroAnimationFragment(targetParam);
    }

    @Override
    public void injectAgeSelection(AgeFragment fragment) {
        injectAgeFragment(fragment);
    }

    @Override
    public void injectNoiseLevel(NoiseLevelFragment fragment) {
        injectNoiseLevelFragment(fragment);
    }

    @Override
    public void injectResult(ResultFragment fragment) {
        injectResultFragment(fragment);
    }

    @Override
    public void injectSampleActivity(SampleActivityCoreActivity sampleActivityCoreActivity) {
        // Nothing to inject.
    }

    @Override
    public void injectFaq(FaqFragment targetParam) {
        injectFaqFragment(targetParam);
    }

    @Override
    public void injectIntroExplanation(IntroExplanationFragment targetParam) {
        injectIntroExplanationFragment(targetParam);
    }

    @Override
    public void injectProfileGender(ProfileGenderFragment targetParam) {
        injectProfileGenderFragment(targetParam);
    }

    @Override
    public void injectLanguage(LanguageFragment fragment) {
        injectLanguageFragment(fragment);
    }

    @Override
    public void injectHeadsetFragment(HeadsetFragment fragment) {
        // As with the volume fragment, the 2 suffix keeps the helper's signature from clashing
        // with this method.
        injectHeadsetFragment2(fragment);
    }

    @Override
    public void injectHistoryDetail(HistoryDetailActivity fragment) {
        injectHistoryDetailActivity(fragment);
    }

    @Override
    public void injectHistory(HistoryFragment targetParam) {
        injectHistoryFragment(targetParam);
    }

    @Override
    public void injectShare(ShareFragment targetParam) {
        injectShareFragment(targetParam);
    }

    /**
     * The target here is a HomeDestinations, and the helper hands it postTestViewModelProvider.
     */
    @Override
    public void injectPostTestOptions(HomeDestinations targetParam) {
        injectHomeDestinations(targetParam);
    }

    @Override
    public void injectDisclaimer(DisclaimerActivity activity) {
        injectDisclaimerActivity(activity);
    }

    @Override
    public void injectSaveTest(SaveTestFragment fragment) {
        injectSaveTestFragment(fragment);
    }

    @Override
    public void injectProfile(ProfileActivity activity) {
        injectProfileActivity(activity);
    }

    @Override
    public void injectInstructions(InstructionsFragment targetParam) {
        injectInstructionsFragment(targetParam);
    }

    /**
     * Goes to DaoFactory.provideDaoWrapper on every call instead of through
     * dinTestDaoProvider, so this class neither caches nor shares the wrapper it returns.
     */
    private DinTestDaoWrapper dinTestDao() {
        return DaoFactory.provideDaoWrapper(appModule, contextProvider.get());
    }

    /**
     * Each call builds a new DinTestSyncer from a new LeadsService, the cached PreferenceDao, a
     * new DAO wrapper and the cached Context. As a result, DinTestActivity and SplashActivity each
     * get their own syncer on every injection.
     */
    private DinTestSyncer createDinTestRepository() {
        return new DinTestSyncer(networkService(), preferenceDaoProvider.get(), dinTestDao(), contextProvider.get());
    }

    /**
     * Calling retrofitProvider.get creates the memoized Retrofit if no earlier call has, so the
     * first syncer built here may also trigger Retrofit construction.
     */
    private LeadsService networkService() {
        return LeadsServiceProvider.provideLeadsService(networkModule, retrofitProvider.get());
    }

    /**
     * Fragment helpers pass the provider itself, not an instance, so BaseFragmentInjector and the
     * fragment decide when values are drawn. Each helper returns the same fragment it was given.
     */
    private AboutFragment injectAboutFragment(AboutFragment aboutFragment) {
        BaseFragmentInjector.inject(aboutFragment, aboutProviderProvider);
        return aboutFragment;
    }

    /**
     * AgeFragment gets the unmemoized AgeViewModel provider.
     */
    private AgeFragment injectAgeFragment(AgeFragment ageFragment) {
        BaseFragmentInjector.inject(ageFragment, ageViewModelProvider);
        return ageFragment;
    }

    /**
     * DinSetFragment gets its view-model provider the same way as the other fragments.
     */
    private DinSetFragment injectDinSetFragment(DinSetFragment dinSetFragment) {
        BaseFragmentInjector.inject(dinSetFragment, dinSetViewModelProvider);
        return dinSetFragment;
    }

    /**
     * Besides the four base fields, DinTestActivity gets a fresh DinTestSyncer and a Gson from
     * GsonFactory.provideGson(appModule) on each injection.
     */
    private DinTestActivity injectDinTestActivity(DinTestActivity dinTestActivity) {
        // The view model arrives as a provider, while PreferenceDao and Analytics are resolved to
        // their cached instances.
        BaseActivityInjector.injectViewModel(dinTestActivity, dinTestViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(dinTestActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(dinTestActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(dinTestActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        // Built at injection time through createDinTestRepository, so re-injecting the activity
        // replaces its syncer with a new one.
        DinTestActivityInjector.injectHelper(dinTestActivity, createDinTestRepository());
        DinTestActivityInjector.injectGson(dinTestActivity, GsonFactory.provideGson(appModule));

        return dinTestActivity;
    }

    /**
     * An activity gets its view model as a provider, not an instance. The PreferenceDao and
     * Analytics are resolved here to their cached instances, and the headset receiver is built anew
     * from AppModule.
     */
    private DisclaimerActivity injectDisclaimerActivity(DisclaimerActivity disclaimerActivity) {
        BaseActivityInjector.injectViewModel(disclaimerActivity, disclaimerViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(disclaimerActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(disclaimerActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(disclaimerActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return disclaimerActivity;
    }

    /**
     * DisclaimerFragment gets a presenter provider rather than a view model.
     */
    private DisclaimerFragment injectDisclaimerFragment(DisclaimerFragment disclaimerFragment) {
        BaseFragmentInjector.inject(disclaimerFragment, disclaimerPresenterProvider);
        return disclaimerFragment;
    }

    /**
     * FaqFragment and AboutFragment both get content providers built on the weak context.
     */
    private FaqFragment injectFaqFragment(FaqFragment faqFragment) {
        BaseFragmentInjector.inject(faqFragment, faqProviderProvider);
        return faqFragment;
    }


    /**
     * ProfileGenderFragment is fed from genderViewModelProvider.
     */
    private ProfileGenderFragment injectProfileGenderFragment(ProfileGenderFragment profileGenderFragment) {
        BaseFragmentInjector.inject(profileGenderFragment, genderViewModelProvider);
        return profileGenderFragment;
    }

    /**
     * WarningFragment gets its provider built on the weak context alone.
     */
    private WarningFragment injectWarningFragment(WarningFragment warningFragment) {
        BaseFragmentInjector.inject(warningFragment, warningViewModelProvider);
        return warningFragment;
    }

    /**
     * Gets the provider assigned first among the view models in initialize.
     */
    private HeadsetFragment injectHeadsetFragment2(HeadsetFragment headsetFragment) {
        BaseFragmentInjector.inject(headsetFragment, headsetViewModelProvider);
        return headsetFragment;
    }

    /**
     * HistoryDetailActivity's view model comes from plainPresenterProvider, not from the history
     * view model. The other three base fields match the rest of the activities.
     */
    private HistoryDetailActivity injectHistoryDetailActivity(HistoryDetailActivity historyDetailActivity) {
        BaseActivityInjector.injectViewModel(historyDetailActivity, plainPresenterProvider);
        BaseActivityInjector.injectSharedPreferenceDao(historyDetailActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(historyDetailActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(historyDetailActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return historyDetailActivity;
    }

    /**
     * HistoryFragment's provider reads the unmemoized DAO provider.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment historyFragment) {
        BaseFragmentInjector.inject(historyFragment, historyViewModelProvider);
        return historyFragment;
    }

    /**
     * Receives languagePresenterProvider. The profile LanguageFragment helper below uses
     * languageViewModelProvider instead.
     */
    private app.language.LanguageFragment injectCalibrationFragment(app.language.LanguageFragment calibrationFragment) {
        BaseFragmentInjector.inject(calibrationFragment, languagePresenterProvider);
        return calibrationFragment;
    }

    /**
     * Both intro fragments get providers that need only the weak context.
     */
    private IntroAnimationFragment injectIntroAnimationFragment(IntroAnimationFragment introAnimationFragment) {
        BaseFragmentInjector.inject(introAnimationFragment, introAnimationViewModelProvider);
        return introAnimationFragment;
    }

    private IntroExplanationFragment injectIntroExplanationFragment(IntroExplanationFragment introExplanationFragment) {
        BaseFragmentInjector.inject(introExplanationFragment, introExplanationPresenterProvider);
        return introExplanationFragment;
    }

    /**
     * IntroStartFragment's presenter shares the memoized test model.
     */
    private IntroStartFragment injectIntroStartFragment(IntroStartFragment introStartFragment) {
        BaseFragmentInjector.inject(introStartFragment, introStartPresenterProvider);
        return introStartFragment;
    }

    /**
     * The imported profile LanguageFragment gets the language view model.
     */
    private LanguageFragment injectLanguageFragment(LanguageFragment languageFragment) {
        BaseFragmentInjector.inject(languageFragment, languageViewModelProvider);
        return languageFragment;
    }

    /**
     * MainActivity follows the common activity pattern: a view-model provider, cached preferences
     * and analytics, and a new headset receiver.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
        BaseActivityInjector.injectViewModel(mainActivity, mainViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(mainActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(mainActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(mainActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return mainActivity;
    }

    /**
     * NoiseLevelFragment gets a provider built from preferences and analytics.
     */
    private NoiseLevelFragment injectNoiseLevelFragment(NoiseLevelFragment noiseLevelFragment) {
        BaseFragmentInjector.inject(noiseLevelFragment, noiseLevelViewModelProvider);
        return noiseLevelFragment;
    }

    /**
     * PostTestActivity is given postTestResultViewModelProvider, while postTestViewModelProvider
     * goes to HomeDestinations.
     */
    private PostTestActivity injectPostTestActivity(PostTestActivity postTestActivity) {
        BaseActivityInjector.injectViewModel(postTestActivity, postTestResultViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(postTestActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(postTestActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(postTestActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return postTestActivity;
    }


    /**
     * HomeDestinations is injected through BaseFragmentInjector with the post-test view-model
     * provider.
     */
    private HomeDestinations injectHomeDestinations(HomeDestinations homeDestinations) {
        BaseFragmentInjector.inject(homeDestinations, postTestViewModelProvider);
        return homeDestinations;
    }

    /**
     * ProfileActivity's view model is the TestViewModel provider, which also carries the shared
     * test model.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity profileActivity) {
        BaseActivityInjector.injectViewModel(profileActivity, testViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(profileActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(profileActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(profileActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return profileActivity;
    }

    /**
     * The create-profile and select-profile fragments get their own view-model providers.
     */
    private ProfileCreateFragment injectProfileCreateFragment(ProfileCreateFragment profileCreateFragment) {
        BaseFragmentInjector.inject(profileCreateFragment, profileCreateViewModelProvider);
        return profileCreateFragment;
    }

    private ProfileSelectFragment injectProfileSelectFragment(ProfileSelectFragment profileSelectFragment) {
        BaseFragmentInjector.inject(profileSelectFragment, profileSelectViewModelProvider);
        return profileSelectFragment;
    }

    /**
     * ReminderDestinations goes through BaseFragmentInjector with the ButtonGridViewModel
     * provider.
     */
    private ReminderDestinations injectReminderDestinations(ReminderDestinations reminderDestinations) {
        BaseFragmentInjector.inject(reminderDestinations, buttonGridViewModelProvider);
        return reminderDestinations;
    }

    /**
     * ReminderSetFragment gets a provider that needs only the weak context.
     */
    private ReminderSetFragment injectReminderSetFragment(ReminderSetFragment reminderSetFragment) {
        BaseFragmentInjector.inject(reminderSetFragment, reminderSetViewModelProvider);
        return reminderSetFragment;
    }

    /**
     * ResultFragment's provider reads DAO, analytics and preferences.
     */
    private ResultFragment injectResultFragment(ResultFragment resultFragment) {
        BaseFragmentInjector.inject(resultFragment, resultViewModelProvider);
        return resultFragment;
    }

    /**
     * SaveTestFragment's provider combines the shared test model with the DAO provider.
     */
    private SaveTestFragment injectSaveTestFragment(SaveTestFragment saveTestFragment) {
        BaseFragmentInjector.inject(saveTestFragment, saveTestViewModelProvider);
        return saveTestFragment;
    }

    /**
     * ScoreMeaningActivity gets the DismissViewModel provider.
     */
    private ScoreMeaningActivity injectScoreMeaningActivity(ScoreMeaningActivity scoreMeaningActivity) {
        BaseActivityInjector.injectViewModel(scoreMeaningActivity, dismissViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(scoreMeaningActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(scoreMeaningActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(scoreMeaningActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return scoreMeaningActivity;
    }

    /**
     * ShareFragment gets the provider from DaoBoundFactory.
     */
    private ShareFragment injectShareFragment(ShareFragment shareFragment) {
        BaseFragmentInjector.inject(shareFragment, shareViewModelProvider);
        return shareFragment;
    }

    /**
     * Like DinTestActivity, this activity also gets a new syncer on each injection, beyond the
     * four common fields.
     */
    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
        BaseActivityInjector.injectViewModel(splashActivity, splashViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(splashActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(splashActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(splashActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        SplashActivityInjector.injectHelper(splashActivity, createDinTestRepository());
        // Calls get on the memoized provider, so the splash screen holds the same DinTestModel
        // that the view-model factories capture.
        SplashActivityInjector.injectModel(splashActivity, dinTestModelProvider.get());
        return splashActivity;
    }

    /**
     * InstructionsFragment gets a provider built from the test model and analytics.
     */
    private InstructionsFragment injectInstructionsFragment(InstructionsFragment instructionsFragment) {
        BaseFragmentInjector.inject(instructionsFragment, instructionsViewModelProvider);
        return instructionsFragment;
    }

    /**
     * TestInstructionsActivity's view model is the progress view model.
     */
    private TestInstructionsActivity injectTestInstructionsActivity(TestInstructionsActivity testInstructionsActivity) {
        BaseActivityInjector.injectViewModel(testInstructionsActivity, progressViewModelProvider);
        BaseActivityInjector.injectSharedPreferenceDao(testInstructionsActivity, preferenceDaoProvider.get());
        BaseActivityInjector.injectAnalyticsUtil(testInstructionsActivity, analyticsProvider.get());
        BaseActivityInjector.injectHeadsetBroadcast(testInstructionsActivity, ProcessorFactory.provideHeadsetReceiver(appModule));
        return testInstructionsActivity;
    }

    /**
     * The suffix keeps this helper apart from the public injectVolumeFragment.
     */
    private VolumeFragment injectVolumeFragment2(VolumeFragment volumeFragment) {
        BaseFragmentInjector.inject(volumeFragment, volumeViewModelProvider);
        return volumeFragment;
    }

    /**
     * Collects the modules for one component. Only AppModule can be set from outside.
     */
    public static final class Builder {
        /**
         * Set by module and needed by build before anything is constructed.
         */
        private AppModule appModule;

        /**
         * No setter exists, so this field only ever holds the default that build creates.
         */
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Stores the result of Preconditions.checkNotNull. Calling module again replaces the
         * earlier module.
         */
        public Builder module(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Hands appModule to Preconditions.checkSet before anything is built. The first build
         * creates a default NetworkModule, and a second build on the same Builder reuses that
         * module and the same AppModule. Each build still returns a new component with its own
         * memoized providers.
         */
        public AppComponent build() {
            Preconditions.checkSet(appModule, AppModule.class);
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(
                    this.appModule,
                    this.networkModule
            );
        }
    }
}
