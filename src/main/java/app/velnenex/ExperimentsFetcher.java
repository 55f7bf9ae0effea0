/*
 * Maps a user JWT to the network request for the experiments.
 */
package app.velnenex;

public final class ExperimentsFetcher<T, R> implements io.reactivex.functions.Function {
	public final ExperimentsRepository parent;

	public ExperimentsFetcher(ExperimentsRepository experimentsRepository) {
		this.parent = experimentsRepository;
	}

	@Override
	public Object apply(Object obj) {
		String str = (String) obj;
		// A null token throws NullPointerException here.
		kotlin.jvm.internal.Intrinsics.checkNotNull(str);
		return this.parent.networkService.getExperiments(str);
	}
}
