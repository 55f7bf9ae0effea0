package app.velnenex;

public final class ExperimentsFetcher<T, R> implements g2.b.w.d {
	public final ExperimentsRepository parent;

	public ExperimentsFetcher(ExperimentsRepository experimentsRepository) {
		this.parent = experimentsRepository;
	}

	@Override
	public Object apply(Object obj) {
		String str = (String) obj;
		i2.n.b.e.c(str);
		return this.parent.networkService.getExperiments(str);
	}
}
