/*
 * Turns channel, episode and module data into MediaBrowserCompat items for the car browse tree and
 * hands them to one of two callback types. Each deliver method builds a new list. When there is no
 * usable data, most of them send a single message item whose text depends on whether the data was
 * empty, the device was offline or the fetch failed. deliverEntities and deliverShowEntities also
 * pass the raw entities and an EntityQueue, both null whenever a message item is sent. The load
 * methods subscribe to repository streams, route results into the deliver methods through small
 * consumer classes, and keep their subscriptions in one CompositeDisposable.
 */
package app.auto.browse;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.modules.ChannelList;
import com.cydario.app.modules.PopularCydarioMoreList;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import app.di.AppComponentImpl;
import app.download3.DownloadControl;
import app.player.queue.EntityQueue;
import app.user.session.ChannelFollowManager;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.schedulers.Schedulers;

public class MediaBrowserHelper {
  public DownloadControl repository;
  public ChannelFollowManager userManager;
  public CydarioFeedRepository feedRepository;
  public Context context;
  /**
   * Collects the subscriptions made by loadDownloads and loadSubscribedFeed so they can be
   * disposed together.
   */
  public CompositeDisposable disposables;

  public MediaBrowserHelper(CydarioApplication app) {
    AppComponentImpl injector = app.appComponent;

    this.repository = injector.downloadControlProvider.get();
    ChannelFollowManager followManager = injector.getChannelFollowManager();
    // A null follow manager fails here with a NullPointerException instead of on the first queue
    // build.
    Objects.requireNonNull(followManager, "Cannot return null from a non-@Nullable component method");
    this.userManager = followManager;
    this.feedRepository = injector.getCydarioFeedRepository();
    // The application context supplies every placeholder and error string used by the deliver
    // methods.
    this.context = app.getApplicationContext();

    this.disposables = new CompositeDisposable();
  }

  /**
   * Only the first ChannelList in result is read, and its children become items in order. For
   * example, two lists holding 3 and 4 channels deliver 3 items. A null or empty result gives one
   * message item, with the offline text when hasNetworkError is true.
   */
  public final void deliverChannels(ArrayList<ChannelList> result, MediaItemsCallback callback, boolean hasNetworkError) {
    ArrayList<MediaBrowserCompat.MediaItem> newList = new ArrayList<>();

    if (result != null && result.size() > 0) {
      ArrayList<ChannelEntity> channels = result.get(0).getModuleChildren();
      for (int i = 0; i < channels.size(); i++) {
        newList.add(AppUtils.channelToMediaItem(channels.get(i)));
      }
    } else if (hasNetworkError) {
      newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_offline_short_message)));
    } else {
      newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_fetching_category_message)));
    }

    callback.deliver(newList);
  }

  /**
   * There are three cases. A non-empty list gives one item per entity plus a queue. An empty list
   * gives the empty-feed placeholder. A null list gives the offline or feed fetch message.
   * hasNetworkError is read only when result is null.
   */
  public final void deliverEntities(ArrayList<CydarioEntity> result, FeedItemsCallback callback, boolean hasNetworkError) {
    ArrayList<MediaBrowserCompat.MediaItem> newList = new ArrayList<>();
    EntityQueue newQueue = null;
    ArrayList<CydarioEntity> rawEntities = null;

    if (result != null) {
      if (result.size() > 0) {
        rawEntities = result;
        // The queue is built from the same list that goes to the callback, with 1 as its last
        // argument.
        newQueue = new EntityQueue(rawEntities, userManager, 1);
        for (CydarioEntity entity : rawEntities) {
          newList.add(AppUtils.episodeToMediaItem(entity));
        }
      } else {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_empty_feed_placeholder)));
      }
    } else {
      if (hasNetworkError) {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_offline_short_message)));
      } else {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_fetching_feed_message)));
      }
    }

    callback.deliverFeed(newList, rawEntities, newQueue);
  }

  /**
   * Same branches as deliverEntities but with no queue or entities. A null list while online shows
   * the following fetch message, and an empty list shows the empty-feed placeholder.
   */
  public final void deliverChannelEntities(ArrayList<ChannelEntity> result, MediaItemsCallback callback, boolean hasNetworkError) {
    ArrayList<MediaBrowserCompat.MediaItem> newList = new ArrayList<>();

    if (result != null) {
      if (result.size() > 0) {
        for (ChannelEntity channel : result) {
          newList.add(AppUtils.channelToMediaItem(channel));
        }
      } else {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_empty_feed_placeholder)));
      }
    } else {
      if (hasNetworkError) {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_offline_short_message)));
      } else {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_fetching_following_message)));
      }
    }

    callback.deliver(newList);
  }

  /**
   * Same shape as deliverEntities, except that an empty list and a null list while online both
   * give the show fetch error message.
   */
  public final void deliverShowEntities(ArrayList<CydarioEntity> result, FeedItemsCallback callback, boolean hasNetworkError) {
    ArrayList<MediaBrowserCompat.MediaItem> newList = new ArrayList<>();
    EntityQueue newQueue = null;
    ArrayList<CydarioEntity> rawEntities = null;

    if (result != null) {
      if (result.size() > 0) {
        rawEntities = result;
        newQueue = new EntityQueue(rawEntities, userManager, 1);
        for (CydarioEntity entity : rawEntities) {
          newList.add(AppUtils.episodeToMediaItem(entity));
        }
      } else {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_fetching_show_message)));
      }
    } else {
      if (hasNetworkError) {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_offline_short_message)));
      } else {
        newList.add(AppUtils.createEmptyItem(context.getString(R.string.car_error_fetching_show_message)));
      }
    }
    callback.deliverFeed(newList, rawEntities, newQueue);
  }

  /**
   * No placeholder is ever added here. A null list or one without PopularCydarioMoreList delivers an
   * empty list with null entities and queue.
   */
  public final void deliverModules(ArrayList<Module<?>> result, FeedItemsCallback callback) {
    ArrayList<MediaBrowserCompat.MediaItem> newList = new ArrayList<>();
    EntityQueue newQueue = null;
    ArrayList<CydarioEntity> rawEntities = null;

    if (result != null) {
      for (Module module : result) {
        // With several PopularCydarioMoreList modules, items from all are appended, but rawEntities
        // and the queue come from the last one.
        if (module instanceof PopularCydarioMoreList) {
          rawEntities = module.getModuleChildren();
          newQueue = new EntityQueue(rawEntities, userManager, 2);
          // For example, two matching modules with 2 and 3 children yield 5 items, while the
          // callback gets only the 3 entities of the second and a queue built over them with 2.
          for (int i = 0; i < rawEntities.size(); i++) {
            newList.add(AppUtils.episodeToMediaItem(rawEntities.get(i)));
          }
        }
      }
    }

    callback.deliverFeed(newList, rawEntities, newQueue);
  }

  public void loadDownloads(final Context context, final FeedItemsCallback callback) {
    ArrayList newList = new ArrayList<>();
    // Downloads are read on the calling thread, and the list must not be null because its size is
    // read at once. Only the mapping below moves to the computation scheduler.
    ArrayList<CydarioEntity> rawEntities = repository.getDownloadedEpisodes();

    final EntityQueue newQueue;
    // No downloads means an empty entities list and a null queue; the completion action then adds
    // the downloads placeholder.
    if (rawEntities.size() > 0) {
      newQueue = new EntityQueue(rawEntities, userManager, 2);
    } else {
      newQueue = null;
    }

    ObservableFromIterable loader = new ObservableFromIterable<>(rawEntities);
    Observable items = loader.map(new EntityToMediaItem(context));
    Observable observable = items.subscribeOn(Schedulers.computation());
    Observable nextStep = observable.observeOn(AndroidSchedulers.mainThread());
    // After observeOn, both the onNext adds and the terminal callbacks run on the main thread. The
    // error path goes to ResultConsumer with the same list, entities and queue.
    Disposable itemSubscription = nextStep.subscribe(
            newList::add,
            new ResultConsumer(callback, newList, rawEntities, newQueue),
            new EmptyPlaceholderRunnable(newList, context, callback, rawEntities, newQueue),
            Functions.emptyConsumer());

    disposables.add(itemSubscription);
  }

  public void loadSubscribedFeed(FeedItemsCallback callback) {
    Observable<ArrayList<CydarioEntity>> show = feedRepository.getSubscribedFeed();
    // The repository turns request failures and timeouts into an empty response, so
    // FeedErrorConsumer sees errors raised from the cache read onward.
    Disposable newDispose = show.subscribe(
            new FeedResultConsumer(this, callback),
            new FeedErrorConsumer(this, callback),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
            );
    disposables.add(newDispose);
  }

  /**
   * Callback for channel lists, which carry no entities or queue.
   */
  public interface MediaItemsCallback {
    void deliver(ArrayList<MediaBrowserCompat.MediaItem> result);
  }

  /**
   * deliverEntities and deliverShowEntities always send at least one item, while deliverModules
   * may send none; entities and playlist may be null.
   */
  public interface FeedItemsCallback {
    void deliverFeed(ArrayList<MediaBrowserCompat.MediaItem> results, ArrayList<CydarioEntity> entities, EntityQueue playlist);
  }
}
