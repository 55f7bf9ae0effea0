package app.user.repository;

/**
 * Maps the emitted token to an anonymise request.
 */
public final class AnonymiseUserFunction implements g2.b.w.d {
    public final UserRepository repository;

    public AnonymiseUserFunction(UserRepository repository) {
        this.repository = repository;
    }

    @Override // g2.b.w.d
    public final Object apply(Object o) {
        String token = (String) o;
        return this.repository.userService.anonymiseUser(token);
    }
}
