/*
 * Maps a token from upstream to the user service's anonymise call for that token; input that is
 * not a String fails at the cast.
 */
package app.user.repository;

public final class AnonymiseUserFunction implements io.reactivex.functions.Function {
    public final UserRepository repository;

    public AnonymiseUserFunction(UserRepository repository) {
        this.repository = repository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        String token = (String) o;
        return this.repository.userService.anonymiseUser(token);
    }
}
