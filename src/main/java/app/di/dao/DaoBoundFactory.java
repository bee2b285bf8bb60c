/*
 * Builds a ShareViewModel on request. get takes a DinTestDaoWrapper and an Analytics from their
 * providers and constructs the view model through newInstance. It then passes the view model, with
 * a weak Context reference from the third provider, to ViewModelInjector. Each get call asks every
 * provider again and returns a new instance, so nothing is cached here.
 */
package app.di.dao;

import android.content.Context;

import app.analytics.Analytics;
import app.base.ViewModelInjector;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class DaoBoundFactory implements Provider {
    private final Provider<DinTestDaoWrapper> daoProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<WeakReference<Context>> contextProvider;

    public DaoBoundFactory(Provider<DinTestDaoWrapper> daoProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        this.daoProvider = daoProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static DaoBoundFactory create(Provider<DinTestDaoWrapper> daoProvider, Provider<Analytics> analyticsProvider, Provider<WeakReference<Context>> contextProvider) {
        return new DaoBoundFactory(daoProvider, analyticsProvider, contextProvider);
    }

    public static ShareViewModel newInstance(DinTestDaoWrapper daoWrapper, Analytics analytics) {
        return new ShareViewModel(daoWrapper, analytics);
    }

    @Override
    public ShareViewModel get() {
        ShareViewModel instance = newInstance(daoProvider.get(), analyticsProvider.get());
        // The context is supplied only after the constructor has returned, so it is not available
        // during construction.
        ViewModelInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
