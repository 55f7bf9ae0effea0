/*
 * Holds the profile screen's observable state and starts its network work. loadData fetches a JWT,
 * maps it through JwtAccountActionMapper, and sends the result to PushSettingUpdater or the error
 * to ErrorConsumer3. openCustomerSupport fetches the support-chat hash and hands it to
 * IntercomIdentityConsumer. Both methods set loading to true before subscribing. UiState pairs a
 * loading flag with an HTTP status code (-1 when there is none). UiEvent has nested cases for a
 * list of subscriptions, for no subscriptions, and for loaded.
 */
package app.onboarding.signin;

import android.app.Application;

import app.deeplink.SingleEventLiveData;
import app.velnenex.IntercomRepository;
import app.velnenex.UserAccountRepository;
import app.velnenex.UserRepositoryBase;
import app.user.session.ChannelFollowManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.HttpException;

import unnamed.ErrorConsumer3;
import unnamed.JwtAccountActionMapper;
import unnamed.PushSettingUpdater;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Profile screen state. Subscriptions started here are collected in disposables so onCleared() can dispose
 * them together.
 */
public final class UserProfileViewModel extends AndroidViewModel {

  public final CompositeDisposable disposables;
  /**
   * Receives profile update results: UpdateProfileConsumer posts success and onUpdateError posts
   * failure.
   */
  public final SingleEventLiveData<UiState> uiState;
  /**
   * Set true in loadData and openCustomerSupport. IntercomIdentityConsumer sets it back to false
   * once the composer is open.
   */
  public final MutableLiveData<Boolean> loading;
  public final SingleEventLiveData<Boolean> events;
  public final MutableLiveData<UiEvent> subscriptions;
  public final ChannelFollowManager userManager;
  public final UserAccountRepository userRepository;
  public final IntercomRepository intercomRepository;

  public UserProfileViewModel(Application application, final ChannelFollowManager userManager, final UserAccountRepository userRepository, final IntercomRepository intercomRepository) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(intercomRepository, "intercomRepository");
    this.userManager = userManager;
    this.userRepository = userRepository;
    this.intercomRepository = intercomRepository;
    this.disposables = new CompositeDisposable();
    this.uiState = new SingleEventLiveData<>();
    this.loading = new MutableLiveData<>();
    this.events = new SingleEventLiveData<>();
    this.subscriptions = new MutableLiveData<>();
  }

  /**
   * An HttpException keeps its status code, so a 500 gives UiState(false, 500). Any other
   * throwable, such as an IOException, gives UiState(false, -1).
   */
  public static final void onUpdateError(final UserProfileViewModel model, final Throwable error) {
    int errorCode = -1;
    if (error instanceof HttpException) {
      errorCode = ((HttpException) error).code();
    }
    model.uiState.setValue(new UiState(false, errorCode));
  }

  public void onCleared() {
    this.disposables.dispose();
  }

  public final void loadData() {
    loading.setValue(Boolean.TRUE);
    CompositeDisposable disposables = this.disposables;
    UserRepositoryBase repository = this.userRepository;
    // getUserJwt subscribes on the IO scheduler. observeOn moves the PushSettingUpdater and
    // ErrorConsumer3 calls onto the repository's main-thread scheduler.
    Observable request = repository.getUserJwt().subscribeOn(Schedulers.io()).flatMap(new JwtAccountActionMapper<>(4, repository)).observeOn(repository.mainThread);
    Intrinsics.checkNotNullExpressionValue(request, "userJwt\n                \u2026   .observeOn(mainThread)");
    // Kept in disposables so onCleared() disposes it if the model is cleared first.
    disposables.add(request.subscribe(new PushSettingUpdater<>(4, this), new ErrorConsumer3<>(5, this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }

  /**
   * Opens the support chat's composer with the given message, after logging the event with its
   * metadata for the signed-in user; loading shows until it opens.
   */
  public final void openCustomerSupport(final String message, final String eventName, final java.util.Map<String, String> metadata) {
    loading.setValue(Boolean.TRUE);
    // No subscribeOn or observeOn is applied here, so the consumers run on whatever thread
    // getIntercomHash emits on.
    disposables.add(intercomRepository.getIntercomHash().subscribe(
        new IntercomIdentityConsumer<>(this, (com.cydario.app.base.CydarioApplication) getApplication(), eventName, metadata, message),
        new ErrorConsumer3<>(4, this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }

  public static final class UiState {

    public final int errorCode;
    public final boolean isLoading;

    /**
     * errorCode is an HTTP status, or -1 when there is none.
     */
    public UiState(final boolean isLoading, final int errorCode) {
      super();
      this.isLoading = isLoading;
      this.errorCode = errorCode;
    }

    // bit 2 set in defaultErrorCode makes errorCode -1
    public UiState(final boolean isLoading, final int errorCode, final int defaultErrorCode) {
      // For example, (false, 404, 0) keeps 404, while (true, 0, 2) and (true, 0, 3) both yield -1,
      // because only that bit is tested.
      this(isLoading, (defaultErrorCode & 2) != 0 ? -1 : errorCode);
    }
  }

  public abstract static class UiEvent {

    /**
     * The marker argument is ignored, and every nested subclass passes null.
     */
    public UiEvent(final DefaultConstructorMarker marker) {}

    public static final class HasSubscriptions extends UiEvent {

      public final List<Subscription> subscriptions;

      /**
       * The list must be non-null. equals and hashCode follow the list's contents, so two events
       * holding equal lists compare equal.
       */
      public HasSubscriptions(final List<Subscription> subscriptions) {
        super(null);
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        this.subscriptions = subscriptions;
      }

      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof HasSubscriptions && Intrinsics.areEqual(this.subscriptions, ((HasSubscriptions) other).subscriptions)) {
            return true;
          } else {
            return false;
          }
        } else {
          return true;
        }
      }

      public int hashCode() {
        List<Subscription> subscriptions = this.subscriptions;
        int hash;
        if (subscriptions != null) {
          hash = subscriptions.hashCode();
        } else {
          hash = 0;
        }
        return hash;
      }

      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HasSubscriptions(subscriptions=");
        builder.append(this.subscriptions);
        builder.append(")");
        return builder.toString();
      }
    }

    public static final class Loaded extends UiEvent {

      /**
       * Loaded and NoSubscriptions carry no data and offer a shared INSTANCE. They do not override
       * equals, so separately built instances compare by identity.
       */
      public static final Loaded INSTANCE = new Loaded();

      public Loaded() {
        super(null);
      }
    }

    public static final class NoSubscriptions extends UiEvent {

      public static final NoSubscriptions INSTANCE = new NoSubscriptions();

      public NoSubscriptions() {
        super(null);
      }
    }
  }

  /**
   * Empty base type for the elements of HasSubscriptions.
   */
  public abstract static class Subscription {}
}
