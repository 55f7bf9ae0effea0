/*
 * Given a JWT, returns the repository's getIntercomUserHash request; a null JWT throws before the
 * call. IntercomRepository chains it after its string stream.
 */
package app.velnenex;

public final class IntercomHashFetcher<T, R> implements io.reactivex.functions.Function {
    public final IntercomRepository repository;

    public IntercomHashFetcher(IntercomRepository intercomRepository) {
        this.repository = intercomRepository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        String jwt = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwt, "jwt");
        return this.repository.networkService.getIntercomUserHash(jwt);
    }
}
