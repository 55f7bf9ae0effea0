package app.onboarding.signin;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.velnenex.AnonymiseUserMapper;
import app.velnenex.UserAccountRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import unnamed.JwtAccountActionMapper;

/**
 * Presenter for sign-up. Every request it starts is kept in one CompositeDisposable so they can be
 * released together.
 */
public class SignUpPresenter {

    public SignUpView view;
    public UserAccountRepository userAccountRepository;

    public CompositeDisposable disposables;

    /**
     * Callbacks for the sign-up steps: started, success, failure and retry.
     */
    public interface SignUpView {

        void onSignUpStarted();

        void onSignUpSuccess();

        void onSignUpFailed();

        void onSignUpRetry();

        /**
         * The consent could not be sent for lack of a connection; the consent prompt offers to
         * try again.
         */
        default void onNetworkError() {
        }
    }

    public SignUpPresenter(SignUpView view, AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread) {
        this.view = view;
        this.userAccountRepository = new UserAccountRepository(networkService, userManager, mainThread);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds the request chain from the user token. Here the Schedulers.io() step comes before the
     * account mapper, and AnonymiseUserMapper comes after the main-thread step.
     */
    public void signUp() {
        UserAccountRepository accountRepository = userAccountRepository;
        Observable signUpRequest = accountRepository.getUserJwt()
                .subscribeOn(Schedulers.io())
                .flatMap(new JwtAccountActionMapper<>(1, accountRepository))
                .observeOn(accountRepository.mainThread)
                .flatMap(new AnonymiseUserMapper<>(accountRepository));
        Intrinsics.checkNotNullExpressionValue(signUpRequest, "userJwt\n                \u2026sponse)\n                }");
        Disposable subscription = signUpRequest
                .subscribe(
                        new ViewActionSuccessHandler(this),
                        new ViewActionFailureHandler(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
        // Each signUp call adds one more subscription to disposables. Nothing here removes the
        // earlier ones.
        disposables.add(subscription);
    }

    /**
     * Sends the user's consent (with the profile's year of birth). Success reaches
     * onSignUpSuccess; a failure reaches onSignUpRetry, which offers retrySignIn.
     */
    public void onSignIn() {
        UserAccountRepository accountRepository = userAccountRepository;
        Observable consentRequest = accountRepository.getUserJwt()
                .subscribeOn(Schedulers.io())
                .flatMap(new JwtAccountActionMapper<>(3, accountRepository))
                .observeOn(accountRepository.mainThread);
        disposables.add(consentRequest.subscribe(new ViewActionCompleteHandler(this), new ViewActionErrorHandler(this),
                Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void retrySignIn() {
        onSignIn();
    }

    /**
     * Drops the requests still running, so their results no longer reach the view.
     */
    public void onDestroy() {
        disposables.clear();
    }
}
