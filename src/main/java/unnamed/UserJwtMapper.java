package unnamed;

import app.velnenex.ShowRepository;

import io.reactivex.functions.Function;

/**
 * Turns the user's JWT into a request. Case 0 asks for the share URL of the show whose id is the
 * argument, through a ShowRepository target.
 */
public final class UserJwtMapper<T, R> implements Function {
    public final int caseId;
    public final Object target;
    public final Object argument;

    public UserJwtMapper(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object apply(Object jwt) {
        if (caseId == 0) {
            return ((ShowRepository) target).networkService.getChannelShareUrl((String) jwt, (String) argument, true);
        }
        throw new IllegalStateException("No request for case " + caseId);
    }
}
