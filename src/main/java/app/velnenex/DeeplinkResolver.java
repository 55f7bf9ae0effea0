/*
 * Given a JWT, returns the profile view model's resolveDeeplink request for the deeplink fixed at
 * construction; a null JWT throws before any request is made.
 */
package app.velnenex;

public final class DeeplinkResolver<T, R> implements io.reactivex.functions.Function {
    public final String deeplink;
    public final ProfileViewModel repository;

    public DeeplinkResolver(ProfileViewModel profileViewModel, String deeplink) {
        this.repository = profileViewModel;
        this.deeplink = deeplink;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        String jwt = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwt, "jwt");
        return this.repository.apiService.resolveDeeplink(jwt, this.deeplink);
    }
}
