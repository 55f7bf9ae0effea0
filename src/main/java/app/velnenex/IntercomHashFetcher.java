package app.velnenex;

public final class IntercomHashFetcher<T, R> implements g2.b.w.d {
    public final IntercomRepository repository;

    public IntercomHashFetcher(IntercomRepository intercomRepository) {
        this.repository = intercomRepository;
    }

    @Override // g2.b.w.d
    public final Object apply(Object obj) {
        String jwt = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwt, "jwt");
        // Requests the user's verification hash, using the JWT from the previous stage.
        return this.repository.networkService.getIntercomUserHash(jwt);
    }
}
