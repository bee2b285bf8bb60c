/*
 * Supplies a DinTestDaoWrapper. The get method fetches a Context and passes it, with the
 * AppModule, to provideDaoWrapper, which calls module.provideDinTestDao and routes the result
 * through checkNotNullProvided. The static form serves callers that already hold a module and a
 * Context.
 */
package app.di;

import android.content.Context;

import com.fensaro.hearwho.model.database.DinTestDaoWrapper;

import javax.inject.Provider;

import app.di.internal.Preconditions;

public final class DaoFactory implements Provider<DinTestDaoWrapper> {
	private final AppModule module;

	private final Provider<Context> contextProvider;

	public DaoFactory(AppModule module,
	                  Provider<Context> contextProvider){
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static DaoFactory create(AppModule module,
	                                Provider<Context> contextProvider){
		return new DaoFactory(module, contextProvider);
	}

	public static DinTestDaoWrapper provideDaoWrapper(AppModule module, Context context){
		return Preconditions.checkNotNullProvided(module.provideDinTestDao(context));
	}

	@Override
	public DinTestDaoWrapper get() {
		return provideDaoWrapper(module, contextProvider.get());
	}
}
