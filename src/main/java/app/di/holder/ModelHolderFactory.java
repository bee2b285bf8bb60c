/*
 * Builds a GenderViewModel on request. get takes a DinTestModel from its provider and constructs
 * the view model through newInstance. It then passes the view model, with a weak Context reference
 * from the second provider, to ViewModelInjector. Every call returns a new instance.
 */
package app.di.holder;

import android.content.Context;

import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ModelHolderFactory implements Provider {
    private final Provider<DinTestModel> modelProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public ModelHolderFactory(Provider<DinTestModel> modelProvider, Provider<WeakReference<Context>> contextProvider) {
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
    }

    public static ModelHolderFactory create(Provider<DinTestModel> modelProvider, Provider<WeakReference<Context>> contextProvider) {
        return new ModelHolderFactory(modelProvider, contextProvider);
    }

    /**
     * Builds without any context; callers using this directly skip the injection that get
     * performs.
     */
    public static GenderViewModel newInstance(DinTestModel model) {
        return new GenderViewModel(model);
    }

    @Override
    public GenderViewModel get() {
        GenderViewModel instance = newInstance(modelProvider.get());
        // Context injection follows construction, so the constructor runs without it.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
