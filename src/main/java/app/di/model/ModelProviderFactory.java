/*
 * Builds a TestViewModel on request. get takes a DinTestModel from its provider and constructs the
 * view model through newInstance. It then passes the view model, with a weak Context reference
 * from the second provider, to ViewModelInjector. Every call returns a new instance.
 */
package app.di.model;

import android.content.Context;

import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ModelProviderFactory implements Provider {
    private final Provider<DinTestModel> modelProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public ModelProviderFactory(Provider<DinTestModel> modelProvider, Provider<WeakReference<Context>> contextProvider) {
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
    }

    public static ModelProviderFactory create(Provider<DinTestModel> modelProvider, Provider<WeakReference<Context>> contextProvider) {
        return new ModelProviderFactory(modelProvider, contextProvider);
    }

    /**
     * Builds without any context; callers using this directly skip the injection that get
     * performs.
     */
    public static TestViewModel newInstance(DinTestModel model) {
        return new TestViewModel(model);
    }

    @Override
    public TestViewModel get() {
        TestViewModel instance = newInstance(modelProvider.get());
        // Context injection follows construction, so the constructor runs without it.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
