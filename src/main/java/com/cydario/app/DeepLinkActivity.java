/*
 * Routes incoming intents to screens, based either on notification extras that carry a
 * CydarioEntity or a survey link, or on a deep link URI. onCreate wires the view model's LiveData
 * streams to listener objects that receive this activity. onResume first records any accepted URI,
 * then acts on the notification extras, and passes the URI to the view model only if none of those
 * extras was handled. onNewIntent swaps in the new intent so the next onResume reads it. The show,
 * play and download paths, and a survey with a web URL, each end by finishing this activity.
 */
package com.cydario.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.PlayerActivity;

import app.home.content.BaseActivity;
import app.settings.DeepLinkCydarioListener;
import app.settings.DeepLinkAlertDialogListener;
import app.settings.DeepLinkChannelListener;
import app.settings.DeepLinkCollectionListener;
import app.settings.DeepLinkSubscribeRssListener;
import app.settings.DeepLinkUriListener;
import app.settings.DeepLinkPlayerListener;
import app.deeplink.DeepLinkViewModel;
import app.velnenex.ProfileViewModel;
import analytics.events.EventTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class DeepLinkActivity extends BaseActivity {
  /**
   * Fallback notification id when the intent has no "cydario_arg_notification_id" extra.
   */
  public static final int DEFAULT_VALUE = 0;
  private static final List<String> HTML_URL_PATH_A =  new ArrayList<>(Arrays.asList("podcasters",
      "plus", "about", "endangeredwords", "privacypolicy", "privacy", "terms", "advertisers", "jobs",
      "press", "faq"));

  /**
   * Assigned in onCreate and used by onResume to process the stored link, so it is null until
   * onCreate has run.
   */
  public DeepLinkViewModel viewModel2;

  /**
   * The deep-link listeners open their screen on top of a back stack built from its parents.
   */
  public final void launch(Intent intent) {
    startWithBackStack(intent);
  }

  /**
   * Notification actions are tracked for users in the push experiment.
   */
  public final boolean isTrackingEnabled(Context context) {
    return playerController.isPartOfPushExperiment(context);
  }
  /**
   * Holds the last URI accepted by parseDeepLinkUrl. A rejected or empty string leaves the earlier
   * value in place, which is why onResume gates on the returned flag and not on this field being
   * non-null.
   */
  public Uri deepLinkUri = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_deep_link);
    Application app = getApplication();
    DeepLinkViewModel.DeepLinkViewModelFactory factory = new DeepLinkViewModel.DeepLinkViewModelFactory(
        app, new ProfileViewModel(app));
    // The factory supplies the application and a new ProfileViewModel. ViewModelProvider keeps one
    // DeepLinkViewModel per activity scope, so the instance survives recreation and the factory is
    // used only when none exists yet.
    viewModel2 = (new ViewModelProvider(this, factory)).get(DeepLinkViewModel.class);

    // Each observer is bound to this activity's lifecycle, so it receives values only while the
    // activity is started. The two collection streams share one listener type but get separate
    // instances.
    viewModel2.getDeepLinkUriLiveData().observe(this, new DeepLinkUriListener(this));
    viewModel2.getShowLiveData().observe(this, new DeepLinkChannelListener(this));
    viewModel2.getEpisodeLiveData().observe(this, new DeepLinkCydarioListener(this));
    viewModel2.getAutoplayEpisodeLiveData().observe(this, new DeepLinkPlayerListener(this));
    viewModel2.getPositionLiveData().observe(this, new DeepLinkAlertDialogListener(this));
    viewModel2.getPathLiveData().observe(this, new DeepLinkSubscribeRssListener(this));
    viewModel2.getShowCollectionLiveData().observe(this, new DeepLinkCollectionListener(this));
    viewModel2.getEpisodeCollectionLiveData().observe(this, new DeepLinkCollectionListener(this));
  }

  @Override
  public void onNewIntent(Intent intent) {
    if (intent != null) {
      // Records the new link at once. onResume parses the same data string again after setIntent,
      // so the stored URI ends up the same either way.
      parseDeepLinkUrl(intent.getDataString());
    }
    super.onNewIntent(intent);
    // onResume reads the link and the notification extras from getIntent.
    setIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    Intent intent = getIntent();
    boolean hasUri = parseDeepLinkUrl(intent.getDataString());
    if (hasUri) {
      // Clearing the data means a later resume, such as returning to this activity, finds no data
      // string and does not process the same link a second time.
      intent.setData(null);
    }
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    CydarioEntity cydarioEntity = intent.getParcelableExtra("cydario_type_cydario_entity");
    boolean showCydario = intent.getBooleanExtra("cydario_arg_show_episode", false);
    boolean playCydario = intent.getBooleanExtra("cydario_arg_play_episode", false);
    boolean downloadCydario = intent.getBooleanExtra("cydario_arg_download_episode", false);
    // Without this extra the id is 0, and the cancel calls below then target notification id 0.
    int notificationId = intent.getIntExtra("cydario_arg_notification_id", DEFAULT_VALUE);
    boolean open_survey = intent.getBooleanExtra("cydario_arg_show_survey", false);
    Timber.i("checkIntent show= " + showCydario + " play= " + playCydario + " download= "
        +  downloadCydario + " notificationId= " + notificationId + " entity= " + cydarioEntity);
    EventTracker eventTracker = EventTracker.getInstance();

    // Notification extras take priority over the link, because once any branch below sets this
    // flag the URI is skipped. If an entity is present but none of the three flags is set, the
    // flag stays false and a link in the same intent is still processed.
    boolean foundCydarioFromIntent = false;
    if (cydarioEntity != null) {
        getResources();
        // The flags are tested in the order show, play, download, so an intent with both show and
        // play only opens the entity view. Of the three, only the play and download paths cancel
        // the notification.
        if (showCydario) {
          cydarioEntity.setDeepLinkEntity(true);
          Intent displayIntent = CydarioViewActivity.createIntent(this, cydarioEntity, null, null);
          // Starting the target with its back stack and then finishing leaves that screen above
          // its parents, with this activity removed.
          startWithBackStack(displayIntent);
          finish();
          foundCydarioFromIntent = true;
          if(isTrackingEnabled(this)) {
            eventTracker.trackNotificationAction(cydarioEntity, R.string.event_show_episode);
          }
        } else if (playCydario) {
          cydarioEntity.setDeepLinkEntity(true);
          Intent playIntent = PlayerActivity.newIntent(this, cydarioEntity, playerApi);
          startWithBackStack(playIntent);
          finish();
          foundCydarioFromIntent = true;
          notificationManager.cancel(notificationId);
          if(isTrackingEnabled(this)) {
            eventTracker.trackNotificationAction(cydarioEntity, R.string.event_type_play_episode);
          }
      } else if (downloadCydario) {
        notificationManager.cancel(notificationId);
        boolean wasOnline = true;
        boolean shouldAutoDownloadAndPlay = true;
        // Queues the entity for download with both flags true and opens no screen. The activity
        // finishes once tracking is done.
        downloadManager.queueDownload(cydarioEntity, wasOnline, shouldAutoDownloadAndPlay);
          foundCydarioFromIntent = true;
          if(isTrackingEnabled(this)) {
            eventTracker.trackNotificationAction(cydarioEntity, R.string.event_download_episode);
        }
          finish();
      }
    } else if (open_survey) {
        notificationManager.cancel(notificationId);
        foundCydarioFromIntent = true;
        // Survey display is tracked for every user, unlike the entity actions, which are tracked
        // only for users in the push experiment.
        eventTracker.trackSurveyShow();
        String surveyUrl = intent.getStringExtra("cydario_arg_survey_ur");
        // An empty or missing URL gives null. Only an http or https URI opens the web view. For
        // anything else nothing is started and the activity does not finish, and because the flag
        // is already set, any deep link in the intent is skipped.
        Uri surveyUri = TextUtils.isEmpty(surveyUrl) ? null : Uri.parse(surveyUrl);
        if (surveyUri != null && isWebScheme(surveyUri)) {
          openWebView(surveyUri);
        }
      }
    if (!foundCydarioFromIntent && hasUri) {
      viewModel2.processDeepLink(deepLinkUri);
    }
  }

  public final void openWebView(Uri uri) {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("key_uri", uri.toString());
    intent.putExtra("key_modal", false);
    intent.putExtra("key_title", (String) null);
    // NEW_TASK together with CLEAR_TOP starts the web view in a task and clears any activities
    // above an existing instance of it. This activity finishes right after.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startWithBackStack(intent);
    finish();
  }

  public final boolean parseDeepLinkUrl(String dataString) {
    Timber.i("parseDeepLinkUrl url= %s", dataString);
    // Null and empty strings both return false and leave deepLinkUri untouched.
    if (TextUtils.isEmpty(dataString)) {
      return false;
    }
    Uri uri = Uri.parse(dataString);
    boolean isValid = dataString.startsWith("podcastapp://") || (isWebScheme(uri) && isAppHost(uri));
    if (isValid) {
      deepLinkUri = uri;
      return true;
    }
    return false;
  }

  private static boolean isWebScheme(Uri uri) {
    String scheme = uri.getScheme();
    // A URI with no scheme gives null, which equalsIgnoreCase rejects, so a relative string never
    // counts as a web link.
    return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
  }

  private static boolean isAppHost(Uri uri) {
    // A URI with no host, such as an opaque one, returns false here.
    String host = uri.getHost();
    return host != null && (host.equalsIgnoreCase("www.podcastapp.example")
        || host.equalsIgnoreCase("play.podcastapp.example"));
  }
}
