/*
 * Backs the user profile screen. The constructor registers for provider events, reads push
 * experiment membership, publishes whether the user is authenticated, and fills profileName and
 * profileImage by provider ordinal. Ordinal 0 uses the profile's image and name, ordinal 1 builds
 * a Graph API picture URL from the current Facebook profile, ordinal 2 shows the email, and
 * ordinal 3 marks the user unauthenticated. The connect and disconnect callbacks either
 * re-register the push token or signal pushFailed, then set authenticated.
 */
package app.deeplink;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import app.cast.audio.PlayerSettings;
import app.velnenex.SharedRepository;
import app.experiments.ExperimentManager;
import app.user.session.ChannelFollowManager;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.IProfile;
import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.interfaces.user.ProviderType;
import unnamed.ErrorHandler;
import unnamed.PushSettingUpdater;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.internal.ServerProtocol;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.Locale;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

/**
 * Reacts to sign-in provider changes through IObserveUser.ProviderMutation. The registration made
 * in the constructor is paired with unregisterObserver in onCleared(), so both must stay together.
 */
public final class UserProfileViewModel extends AndroidViewModel implements IObserveUser.ProviderMutation {

  public final ChannelFollowManager userManager;
  public final GoogleSignInClient googleSignInClient;
  public final SharedRepository pushRepository;
  public final ExperimentManager experimentsManager;
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Taken once from PlayerSettings.isGooglePlay() during construction.
   */
  public final boolean pushEnabled;
  public final SingleEventLiveData<Boolean> pushFailed;
  public final SingleEventLiveData<Boolean> authenticated;
  public final SingleEventLiveData<Boolean> pictureLoading;
  public final SingleEventLiveData<Boolean> dataLoading;
  public final SingleEventLiveData<Boolean> errorVisible;
  public final SingleEventLiveData<Boolean> progressVisible;
  public final SingleEventLiveData<Boolean> syncVisible;
  public final MutableLiveData<String> profileName;
  /**
   * Set from experiment membership and read by both provider callbacks to choose between
   * re-registering the push token and firing pushFailed.
   */
  public boolean pushFlag;
  public final MutableLiveData<String> profileImage;

  @Override public void onCleared() {
    this.disposables.clear();
    this.userManager.user.unregisterObserver(this);
  }

  @Override public void onProviderConnected(ProviderType type) {
    // Inside the experiment, the current push token is sent again. Success goes to
    // PushSettingUpdater with tag 9 and failure to PUSH_TOKEN_FAILED_6.
    if (this.pushFlag) {
      String pushToken = app.util.AppHelpers.getPushToken();
      // A null token throws here, before any request is made.
      Intrinsics.checkNotNullExpressionValue(pushToken, "PushUtils.getPushToken()");
      this.disposables.add(this.pushRepository.registerPushToken(pushToken)
          .subscribe(new PushSettingUpdater<>(9, this), ErrorHandler.PUSH_TOKEN_FAILED_6, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    } else {
      this.pushFailed.setValue(Boolean.TRUE);
    }
    // This is set straight away, without waiting for the asynchronous push request to finish.
    this.authenticated.setValue(Boolean.TRUE);
  }

  @Override public void onProviderDisconnected(ProviderType type) {
    // A null type skips sign-out, but push handling and the authenticated update still run.
    if (type != null) {
      // Branches rely on ProviderType declaration order: ordinal 0 goes through
      // googleSignInClient, ordinal 1 through LoginManager. Reordering the enum changes which
      // sign-out runs.
      switch (type.ordinal()) {
        case 0:
          this.googleSignInClient.signOut();
          break;
        case 1:
          LoginManager.getInstance().logOut();
          break;
        default:
      }
    }
    if (this.pushFlag) {
      String pushToken = app.util.AppHelpers.getPushToken();
      Intrinsics.checkNotNullExpressionValue(pushToken, "PushUtils.getPushToken()");
      // Same as on connect, except with tag 10 and PUSH_TOKEN_FAILED_7.
      this.disposables.add(this.pushRepository.registerPushToken(pushToken)
          .subscribe(new PushSettingUpdater<>(10, this), ErrorHandler.PUSH_TOKEN_FAILED_7, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    } else {
      this.pushFailed.setValue(Boolean.TRUE);
    }
    // Observers see false once sign-out has been started.
    this.authenticated.setValue(Boolean.FALSE);
  }

  public UserProfileViewModel(Application application, ChannelFollowManager userManager,
      GoogleSignInClient googleSignInClient, SharedRepository pushRepository,
      ExperimentManager experimentsManager) {
    super(application);
    // Any null dependency throws here, before anything else is set up.
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(googleSignInClient, "googleSignInClient");
    Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
    Intrinsics.checkNotNullParameter(experimentsManager, "experimentsManager");
    this.userManager = userManager;
    this.googleSignInClient = googleSignInClient;
    this.pushRepository = pushRepository;
    this.experimentsManager = experimentsManager;
    PlayerSettings settings = PlayerSettings.INSTANCE;
    Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
    // Read once here. Later changes to the setting do not reach this model.
    this.pushEnabled = settings.isGooglePlay();
    SingleEventLiveData pushFailedEvent = new SingleEventLiveData<>();
    this.pushFailed = pushFailedEvent;
    SingleEventLiveData authenticatedEvent = new SingleEventLiveData<>();
    this.authenticated = authenticatedEvent;
    SingleEventLiveData pictureLoadingEvent = new SingleEventLiveData<>();
    this.pictureLoading = pictureLoadingEvent;
    SingleEventLiveData dataLoadingEvent = new SingleEventLiveData<>();
    this.dataLoading = dataLoadingEvent;
    SingleEventLiveData errorVisibleEvent = new SingleEventLiveData<>();
    this.errorVisible = errorVisibleEvent;
    SingleEventLiveData progressVisibleEvent = new SingleEventLiveData<>();
    this.progressVisible = progressVisibleEvent;
    SingleEventLiveData syncVisibleEvent = new SingleEventLiveData<>();
    this.syncVisible = syncVisibleEvent;
    MutableLiveData nameData = new MutableLiveData<>();
    this.profileName = nameData;
    MutableLiveData imageData = new MutableLiveData<>();
    this.profileImage = imageData;
    // Registration comes after every LiveData field is assigned, so any callback reaching this
    // model finds them built.
    userManager.user.registerObserver(this);
    // A provider callback that arrives before this assignment sees pushFlag as false.
    this.pushFlag = experimentsManager.isPartOfPushExperiment(application);
    IUser user = userManager.user;
    // This initial value stands for ordinals 0, 1, 2 and unknown ordinals. Ordinal 3 or a null
    // provider type later overwrites it with false.
    authenticatedEvent.setValue(user.isAuthenticated());
    IProviders providers = user.getProviders();
    Intrinsics.checkNotNullExpressionValue(providers, "providers");
    ProviderType providerType = providers.getProviderType();
    // A null provider type skips the switch and reaches the final false.
    if (providerType != null) {
      switch (providerType.ordinal()) {
        case 0:
          IProfile profile = user.getProfile();
          Intrinsics.checkNotNullExpressionValue(profile, "user.profile");
          String image = profile.getImage();
          IProfile profile2 = user.getProfile();
          Intrinsics.checkNotNullExpressionValue(profile2, "user.profile");
          String name = profile2.getName();
          imageData.setValue(image);
          nameData.setValue(name);
          // Returning here skips the final false, so authenticated keeps the user's own value.
          return;
        case 1:
          IProfile profile3 = user.getProfile();
          Intrinsics.checkNotNullExpressionValue(profile3, "user.profile");
          String name2 = profile3.getName();
          // 64 dp converted to pixels serves as both width and height of the picture.
          int dpToPx = app.util.AppHelpers.dpToPx(64, application);
          Profile currentProfile = Profile.getCurrentProfile();
          // Without a current profile no image is set, but the name still is.
          if (currentProfile != null) {
              String emptyToken = "";
              // The token stays empty unless a current access token is active.
              boolean hasToken = AccessToken.isCurrentAccessTokenActive();
              String accessToken = emptyToken;
              if (hasToken) {
                  accessToken = AccessToken.getCurrentAccessToken().getToken();
              }
            String userId = currentProfile.getId();
            // Throws if the profile id is null or empty.
            Validate.notNullOrEmpty(userId, "userId");
            // Negative sizes are clamped to 0, and the request fails only when both end up 0.
            int max = Math.max(dpToPx, 0);
            dpToPx = Math.max(dpToPx, 0);
            if (max == 0 && dpToPx == 0) {
                throw new IllegalArgumentException("Either width or height must be greater than 0");
            }
            // The path is "<graph version>/<userId>/picture" under the Graph base URL. For
            // example, with 168 px the query gains height=168 and width=168.
            Uri.Builder builder = Uri.parse(ServerProtocol.getGraphUrlBase())
                    .buildUpon()
                    .path(String.format(Locale.US, "%s/%s/picture", FacebookSdk.getGraphApiVersion(), userId));
            if (dpToPx != 0) {
                builder.appendQueryParameter("height", String.valueOf(dpToPx));
            }
            if (max != 0) {
                builder.appendQueryParameter("width", String.valueOf(max));
            }
            builder.appendQueryParameter("migration_overrides", "{october_2012:true}");
            // A user access token is preferred. Without one, a token of the form app id + "|" +
            // client token is used, only when both are set. If neither applies, the URL has no
            // access_token and the log line records this.
            if (!Utility.isNullOrEmpty(accessToken)) {
                builder.appendQueryParameter("access_token", accessToken);
            }
            else {
                // Each sdkInitialized call throws if the SDK has not been initialized before its
                // values are read.
                Validate.sdkInitialized();
                if (!Utility.isNullOrEmpty(FacebookSdk.getClientToken())) {
                    Validate.sdkInitialized();
                    if (!Utility.isNullOrEmpty(FacebookSdk.getApplicationId())) {
                        Validate.sdkInitialized();
                        String appToken = FacebookSdk.getApplicationId();
                        Validate.sdkInitialized();
                        builder.appendQueryParameter("access_token", appToken + "|" + FacebookSdk.getClientToken());
                    } else {
                        Log.d("ImageRequest", "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned");
                    }
                }
                else {
                    Log.d("ImageRequest", "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned");
                }
            }
            // The built URL becomes the image. When no token could be added, the URL has no
            // access_token.
            imageData.setValue(builder.build().toString());
          }
          nameData.setValue(name2);
          return;
        case 2:
          IProfile profile4 = user.getProfile();
          // Only the name is set, to the email or to null when there is no profile. The image is
          // untouched.
          nameData.setValue(profile4 != null ? profile4.getEmail(): null);
          return;
        case 3:
          // This provider type counts as signed out.
          break;
        default:
          // An unknown ordinal leaves authenticated as read from the user.
          return;
      }
    }
    // Reached only for ordinal 3 or a null provider type.
    authenticatedEvent.setValue(Boolean.FALSE);
  }
}
