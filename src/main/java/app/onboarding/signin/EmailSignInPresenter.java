/*
 * Runs an email sign-in. signIn shows the progress bar, fetches the user JWT, turns it and the
 * body into the sign-in request, and maps the response. The result goes to
 * EmailSignUpSuccessHandler or EmailSignUpErrorHandler on the repository's main-thread scheduler.
 * The presenter builds its own SignInRepository from the network service, the user manager and the
 * scheduler.
 */
package app.onboarding.signin;

import android.view.View;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.SignInRepository;
import app.velnenex.UserRepositoryBase;
import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import unnamed.JwtRequestMapper;
import unnamed.ResponseMapper;

public class EmailSignInPresenter {

    public IUser user;
    public SignInRepository repository;
    public final EmailSignInView view;

    /**
     * Holds only the latest sign-in subscription. A second signIn replaces the reference without
     * disposing the first.
     */
    public Disposable subscription;

    public interface EmailSignInView {

    }

    public EmailSignInPresenter(EmailSignInView view, AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread) {
        this.view = view;
        this.user = userManager.user;
        this.repository = new SignInRepository(networkService, userManager, mainThread);
    }

    public void signIn(final EmailSignInBody body) {
        ((EmailSignUpFragment) view).loginProgress.setVisibility(View.VISIBLE);
        UserRepositoryBase baseRepository = repository;
        Objects.requireNonNull(baseRepository);
        // A null body throws here, before any request starts.
        Intrinsics.checkNotNullParameter(body, "body");
        // Fetch the user token, send the sign-in request, then deliver the result on the main thread
        Observable signInRequest = baseRepository.getUserJwt()
                .flatMap(new JwtRequestMapper<>(1, baseRepository, body))
                .flatMap(new ResponseMapper<>(0, baseRepository))
                .subscribeOn(Schedulers.io())
                .observeOn(baseRepository.mainThread);
        // The JWT fetch and the request chain are subscribed on the io scheduler; only the final
        // delivery switches to the main thread.
        Intrinsics.checkNotNullExpressionValue(signInRequest, "userJwt\n                \u2026   .observeOn(mainThread)");
        subscription = signInRequest
                .subscribe(new EmailSignUpSuccessHandler(this),
                        new EmailSignUpErrorHandler(this, body),
                           Functions.EMPTY_ACTION,
                           Functions.emptyConsumer());
    }
}
