/*
 * Supplies history view models to the dependency graph from two providers: one gives the
 * DinTestDaoWrapper passed to the constructor, the other the weak context injected afterwards.
 */
package history;

import android.content.Context;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import app.base.ViewModelInjector;

/**
 * Builds a new HistoryViewModel from the test DAO wrapper on each get(), then gives it the weak
 * context reference.
 */
public final class HistoryViewModelFactory implements Provider<HistoryViewModel> {
  private final Provider<DinTestDaoWrapper> wrapperProvider;

  private final Provider<WeakReference<Context>> contextRefProvider;

  public HistoryViewModelFactory(Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    this.wrapperProvider = wrapperProvider;
    this.contextRefProvider = contextRefProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The DAO wrapper is needed at construction, but the context arrives only after, so the
    // HistoryViewModel constructor cannot count on a context being set.
    HistoryViewModel instance = new HistoryViewModel(wrapperProvider.get());
    ViewModelInjector.injectContext(instance, contextRefProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers; neither is resolved until get() is called.
   */
  public static HistoryViewModelFactory create(Provider<DinTestDaoWrapper> wrapperProvider,
      Provider<WeakReference<Context>> contextRefProvider) {
    return new HistoryViewModelFactory(wrapperProvider, contextRefProvider);
  }
}
