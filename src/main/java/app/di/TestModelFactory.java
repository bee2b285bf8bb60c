/*
 * Supplies a DinTestModel from AppModule.provideDinTestModel and needs no Context. The get method
 * and the static provideTestModel share one path; the static form serves callers that already hold
 * the module.
 */
package app.di;

import com.fensaro.hearwho.model.pojo.DinTestModel;

import javax.inject.Provider;

import app.di.internal.Preconditions;

public final class TestModelFactory implements Provider<DinTestModel> {

	private final AppModule module;


	public TestModelFactory(AppModule module){
		this.module = module;
	}

	public static TestModelFactory create(AppModule module){
		return new TestModelFactory(module);
	}

	public static DinTestModel provideTestModel(AppModule module){
		return Preconditions.checkNotNullProvided(module.provideDinTestModel());
	}


	@Override
	public DinTestModel get() {
		return provideTestModel(module);
	}
}
