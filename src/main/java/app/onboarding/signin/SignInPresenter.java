/*
 * Drives email sign-in for a SignInView. It builds a SignInRepository from the injected network
 * service, user manager and main-thread scheduler. Each signInWithEmail call fetches a JWT, maps
 * it into the sign-in request and then the response, and delivers the outcome on the main-thread
 * scheduler. A new call disposes any unfinished earlier subscription before storing its own.
 * Success goes to LoginSuccessConsumer, and failures go to SignInErrorHandler together with the
 * submitted body.
 */
package app.onboarding.signin;

import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.app.repositories.network.AppApiNetworkService;

import app.velnenex.SignInRepository;
import app.user.session.ChannelFollowManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import unnamed.JwtRequestMapper;
import unnamed.ResponseMapper;
import unnamed.SignInErrorHandler;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class SignInPresenter {
  /**
   * Holds the current sign-in subscription; it is null before the first call.
   */
  public Disposable disposable;
  public final SignInView view;
  public final SignInRepository signInService;

  public SignInPresenter(
    final SignInView view,
    final AppApiNetworkService networkService,
    final ChannelFollowManager userManager,
    final Scheduler mainThread
  ) {
    super();
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(networkService, "networkService");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(mainThread, "mainThread");
    this.view = view;
    this.signInService = new SignInRepository(networkService, userManager, mainThread);
  }

  public final void signInWithEmail(final EmailSignInBody body) {
    Intrinsics.checkNotNullParameter(body, "body");
    // Disposing an unfinished earlier request keeps its result from reaching the view once a newer
    // request has started.
    if (this.disposable != null) {
      Disposable current = this.disposable;
      Intrinsics.checkNotNull(current);
      if (!current.isDisposed()) {
        current = this.disposable;
        if (current != null) {
          current.dispose();
        }
      }
    }

    SignInRepository sr = this.signInService;
    Objects.requireNonNull(sr);
    Intrinsics.checkNotNullParameter(body, "body");
    // The whole chain subscribes on the IO scheduler. observeOn moves both consumers onto the
    // injected main-thread scheduler, where they can touch views.
    Observable request = sr.getUserJwt()
      .flatMap(new JwtRequestMapper<>(4, sr, body))
      .flatMap(new ResponseMapper<>(3, sr))
      .subscribeOn(Schedulers.io())
      .observeOn(sr.mainThread);
    Intrinsics.checkNotNullExpressionValue(request, "userJwt\n                \u2026   .observeOn(mainThread)");
    this.disposable = request.subscribe(new LoginSuccessConsumer<>(this), new SignInErrorHandler<>(0, this, body),
        Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }
}
