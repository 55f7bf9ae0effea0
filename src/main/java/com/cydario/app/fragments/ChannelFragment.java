/*
 * Shows one channel as a tabbed screen with a collapsing header, an options menu and a pager of
 * child pages. onCreate builds a dependency component from the host activity and fills the
 * inherited service fields. onCreateView then reads the channel from the launch intent, gets the
 * shared view model, and registers observers on its events before wiring the pager and tabs. The
 * menu handlers use the binding, view model and entity stored there, so they rely on onCreateView
 * having run first. The add-to-homescreen handler writes the same intent extra keys that
 * onCreateView reads back when no parcelled entity is present.
 */
package com.cydario.app.fragments;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import com.cydario.app.CydarioActivity;
import com.cydario.app.ChannelActivity;
import com.cydario.app.ChannelSettingsActivity;
import com.cydario.app.widgets.FollowButtonListBig;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.Images;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppHelpers;

import app.service.ServiceLocator;
import app.ui.listeners.ChannelAppBarOffsetListener;
import app.ui.listeners.ChannelCloseClickListener;
import app.ui.listeners.ChannelErrorObserver;
import app.ui.listeners.ChannelFollowObserver;
import app.ui.listeners.ChannelPagerListener;
import app.ui.listeners.RatingsDialogObserver;
import app.onboarding.channel.ChannelPagerAdapter;
import app.deeplink.ChannelViewModel2;
import app.deeplink.ShareError;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.databinding.ChannelFragmentBinding;
import app.ui.databinding.ChannelHeaderBinding;
import app.ui.databinding.TabbedChannelBinding;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.velnenex.ShowRepository;
import app.cache.ContentCache;
import app.user.session.ChannelFollowManager;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import unnamed.ErrorConsumer3;
import unnamed.ShareDonationObserver;
import unnamed.ShareUrlConsumer;
import unnamed.ChannelFragmentObserver;
import unnamed.UserJwtMapper;
import io.reactivex.Observable;

/**
 * A content fragment whose lifecycle callbacks share the binding, view model and channel entity
 * fields set during creation.
 */
public final class ChannelFragment extends ContentFragment {
  public static final int COMPANION;

  /**
   * Assigned once in onCreateView. Every menu handler reads it and throws a NullPointerException
   * when it is still null.
   */
  public TabbedChannelBinding viewBinding;

  public Snackbar snackbar;
  /**
   * Assigned in onCreateView only after all observers are registered, and read by the share,
   * subscribe and prepare-menu paths.
   */
  public ChannelViewModel2 viewModel;

  /**
   * Injected in onCreate and used once in onCreateView as the factory for ChannelViewModel2.
   */
  public MapViewModelFactory viewModelFactory;

  /**
   * Taken from the intent in onCreateView. The add-to-homescreen handler mutates it in place
   * before copying its values into a shortcut intent.
   */
  public ChannelEntity channelEntity;

  static {
    COMPANION = 0;
  }

  /**
   * Static accessor for the binding of a given fragment. It throws a NullPointerException when
   * called before onCreateView has inflated the layout.
   */
  public static final TabbedChannelBinding getViewBinding(ChannelFragment fragment) {
    TabbedChannelBinding viewBinding = fragment.viewBinding;
    if (viewBinding == null) {
      throw null;
    }
    return viewBinding;
  }

  /**
   * Returns the resource string only while the activity exists, is not finishing and the fragment
   * is attached. Otherwise it returns an empty string instead of touching a detached context.
   */
  public final String getStringSafely(int displayString) {
    String stringSafely =
        (this.activity != null && !this.activity.isFinishing() && isAdded()) ? this.activity.getString(displayString) : "";
    return stringSafely;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The component must be built from the host activity's ServiceComponent before any inherited
    // service field can be filled.
    MainComponentImpl.Builder componentBuilder = MainComponentImpl.builder();
    BaseActivity activity = this.activity;
    // The current activity field is read here to get the service component, and only afterwards is
    // it replaced from that component.
    ServiceComponent serviceComponent = activity.getComponent();
    Objects.requireNonNull(serviceComponent);
    componentBuilder.serviceComponent = serviceComponent;
    MainComponentImpl component = (MainComponentImpl) componentBuilder.build();
    this.settings = component.serviceComponent.getPreferences();
    this.playerManager = component.serviceComponent.getEventTracker();
    this.downloadService = component.serviceComponent.getChannelFollowManager();
    this.analytics = component.serviceComponent.getConfigStore();
    this.apiService = component.serviceComponent.getNetworkService();
    component.serviceComponent.getScheduler();
    BaseActivity componentActivity =
        component.serviceComponent.getRepository();
    // A null here would break every later use of the activity field, so the build fails at once.
    Objects.requireNonNull(componentActivity, "Cannot return null from a non-@Nullable component method");
    this.activity = componentActivity;
    this.downloadManager = component.serviceComponent.getFileStore();
    this.userStore = component.serviceComponent.getCacheStore();
    this.playbackState = component.serviceComponent.getPlayerConfig();
    this.viewModelFactory = component.getViewModelFactory();
    // Adds a path segment for this screen. onDestroy removes the last segment, so the add and
    // remove stay paired across the fragment's life.
    analytics.addPathSegment(".channel");
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Inflating is not enough for the menu to appear: setHasOptionsMenu(true) in onCreateView is
    // also needed.
    inflater.inflate(R.menu.fragment_channel_menu, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to the container, because the fragment manager attaches the
    // returned root view itself.
    ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_channel, container, false);
    TabbedChannelBinding viewBinding = (TabbedChannelBinding) inflate;
    this.viewBinding = viewBinding;
    // Tying the binding to this fragment lets LiveData-backed expressions in the layout update on
    // their own.
    viewBinding.setLifecycleOwner(this);
    ChannelEntity channelEntity = this.activity.getIntent().getParcelableExtra(
        "entity");
    this.channelEntity = channelEntity;
    // With no parcelled entity, the entity is rebuilt field by field from plain extras. These are
    // the keys the add-to-homescreen handler writes, so a pinned-shortcut launch lands here.
    if (channelEntity == null) {
      String id = this.activity.getIntent().getStringExtra("id");
      String name = this.activity.getIntent().getStringExtra("name");
      String image = this.activity.getIntent().getStringExtra("image");
      String shareUrl = this.activity.getIntent().getStringExtra("shareUrl");
      String stringExtra = this.activity.getIntent().getStringExtra("interaction_source");
      ChannelEntity.InteractionSource valueForName =
          ChannelEntity.InteractionSource.valueForName(stringExtra);
      String ownerName = this.activity.getIntent().getStringExtra("owner_name");
      String categoriesAsString = this.activity.getIntent().getStringExtra("category_as_string");
      String description = this.activity.getIntent().getStringExtra("description");
      // Missing extras fall back to 0 for the count and false for the three flags.
      int intExtra = this.activity.getIntent().getIntExtra("cydario_count", 0);
      boolean booleanExtra = this.activity.getIntent().getBooleanExtra("is_deep_link_entity", false);
      boolean booleanExtra2 = this.activity.getIntent().getBooleanExtra("is_for_pinned_shortcut", false);
      boolean booleanExtra3 = this.activity.getIntent().getBooleanExtra("is_private_feed", false);
      String stringExtra2 = this.activity.getIntent().getStringExtra("payment_url");
      String stringExtra3 = this.activity.getIntent().getStringExtra("homepage");
      BaseActivity activity16 = this.activity;
      // The images extra is a serialized string, the counterpart of ServiceLocator.serialize in
      // the shortcut handler.
      Images images = ServiceLocator.parseJson(Images.class, activity16.getIntent().getStringExtra("images"));
      this.channelEntity =
          new ChannelEntity(id, name, image, shareUrl, valueForName, ownerName,
                  categoriesAsString, description, intExtra, booleanExtra,
                  booleanExtra2, booleanExtra3, stringExtra2, stringExtra3, images);
    }
    AppCompatActivity appCompatActivity = this.activity;
    TabbedChannelBinding tabbedChannelBinding = this.viewBinding;
    if (tabbedChannelBinding != null) {
      appCompatActivity.setSupportActionBar(tabbedChannelBinding.toolbar);
      ActionBar supportActionBar = this.activity.getSupportActionBar();
      if (supportActionBar != null) {
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        TabbedChannelBinding tabbedChannelBinding2 = this.viewBinding;
        if (tabbedChannelBinding2 != null) {
          // The toolbar's up arrow is routed to a listener that holds this fragment, not to the
          // default home handling.
          tabbedChannelBinding2.toolbar.setNavigationOnClickListener(new ChannelCloseClickListener(this));
        } else {
          throw null;
        }
      }
      TabbedChannelBinding tabbedChannelBinding3 = this.viewBinding;
      if (tabbedChannelBinding3 != null) {
        tabbedChannelBinding3.appBar.addOnOffsetChangedListener(new ChannelAppBarOffsetListener(this));
        setHasOptionsMenu(true);
        MapViewModelFactory mapViewModelFactory = this.viewModelFactory;
        // Builds the same key format ViewModelProvider uses by default. As long as this fragment's
        // store survives, later calls get the stored instance instead of a new one.
        if (mapViewModelFactory != null) {
          // Look the view model up in this fragment's store, creating and storing it when absent
          ViewModelStore viewModelStore = getViewModelStore();
          String canonicalName = ChannelViewModel2.class.getCanonicalName();
          if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
          }
          String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
          ViewModel storedViewModel = new ViewModelProvider(viewModelStore, mapViewModelFactory).get(key, ChannelViewModel2.class);
          ChannelViewModel2 channelViewModel = (ChannelViewModel2) storedViewModel;
          ChannelEntity channelEntity2 = this.channelEntity;
          // The entity is handed over before the observers register, so anything loadChannel
          // publishes is delivered once they attach.
          channelViewModel.loadChannel(channelEntity2);
          // The observers are bound to the view lifecycle owner, so they are removed when the view
          // is destroyed and added again on the next onCreateView.
          channelViewModel.getShowIdEvent().observe(getViewLifecycleOwner(), new ShareDonationObserver<>(0, this));
          channelViewModel.channelEvent.observe(getViewLifecycleOwner(), new ChannelErrorObserver<>(this));
          channelViewModel.followClicked.observe(getViewLifecycleOwner(), new ChannelFollowObserver<>(this));
          channelViewModel.errorEvent.observe(getViewLifecycleOwner(), new RatingsDialogObserver<>(this));
          ChannelEntity channelEntity3 = this.channelEntity;
          // The pinned-shortcut and deep-link checks are independent. An entity with both flags
          // set registers two observers and fetches the channel twice, once for each variant.
          if (channelEntity3.isForPinnedShortcut()) {
            channelViewModel.getChannelLiveData().observe(getViewLifecycleOwner(), new ChannelFragmentObserver<>(0, this));
            String id2 = this.channelEntity.getId();
            channelViewModel.fetchChannel(id2);
          }
          ChannelEntity channelEntity5 = this.channelEntity;
          if (channelEntity5.isDeepLinkEntity()) {
            channelViewModel.getChannelLiveData().observe(getViewLifecycleOwner(), new ChannelFragmentObserver<>(1, this));
            String id3 = this.channelEntity.getId();
            channelViewModel.fetchChannel(id3);
          }
          // The payment-URL event uses variant 1 of the same observer class that handles the
          // show-id event with variant 0.
          channelViewModel.paymentUrlEvent.observe(getViewLifecycleOwner(), new ShareDonationObserver<>(1, this));
          this.viewModel = channelViewModel;
          TabbedChannelBinding tabbedChannelBinding4 = this.viewBinding;
          if (tabbedChannelBinding4 != null) {
            // The assignment goes straight to the binding's field. The binding is then flagged
            // dirty under its own lock, notified and invalidated so its bound expressions run
            // again with the new view model.
            ChannelFragmentBinding channelFragmentBinding = (ChannelFragmentBinding) tabbedChannelBinding4;
            channelFragmentBinding.viewModel = channelViewModel;
            synchronized (tabbedChannelBinding4) {
              channelFragmentBinding.mDirtyFlags |= 4L;
            }
            channelFragmentBinding.notifyPropertyChanged(14);
            channelFragmentBinding.invalidateAll();
            TabbedChannelBinding tabbedChannelBinding5 = this.viewBinding;
            if (tabbedChannelBinding5 != null) {
              ViewPager viewPager = tabbedChannelBinding5.viewPager;
              ChannelViewModel2 channelViewModel2 = this.viewModel;
              if (channelViewModel2 != null) {
                ChannelPagerAdapter channelPagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), this.activity, channelViewModel2);
                Bundle bundle = new Bundle();
                // The pager arguments hold the channel value as it is at this moment. Later
                // changes to the LiveData are not copied into this bundle.
                bundle.putParcelable("channel_entity", channelViewModel2.getChannelLiveData().getValue());
                channelPagerAdapter.arguments = bundle;
                viewPager.setAdapter(channelPagerAdapter);
                Boolean isPrivateFeed = channelViewModel2.isPrivateFeed();
                // Objects.equals treats a null isPrivateFeed as not private. For example, TRUE
                // keeps 2 pages alive on each side, while FALSE or null keeps 3.
                viewPager.setOffscreenPageLimit(Objects.equals(isPrivateFeed, Boolean.TRUE) ? 2 : 3);
                // The last segment pushed in onCreate is swapped for the episodes path, because
                // the pager opens on its first page.
                analytics.replaceLastSegment(".channel.episodes");
                viewPager.addOnPageChangeListener(new ChannelPagerListener(this));
                TabbedChannelBinding tabbedChannelBinding6 = this.viewBinding;
                if (tabbedChannelBinding6 != null) {
                  // The tabs are linked after the adapter is set, so their labels come from the
                  // adapter's pages.
                  tabbedChannelBinding6.tabs.setupWithViewPager(tabbedChannelBinding6.viewPager);
                  TabbedChannelBinding tabbedChannelBinding7 = this.viewBinding;
                  if (tabbedChannelBinding7 != null) {
                    CollapsingToolbarLayout collapsingToolbarLayout = tabbedChannelBinding7.collapsingToolbar;
                    // The collapsing toolbar gets a single space as its title rather than the
                    // channel name.
                    collapsingToolbarLayout.setTitle(" ");
                    TabbedChannelBinding tabbedChannelBinding8 = this.viewBinding;
                    if (tabbedChannelBinding8 != null) {
                      View view = tabbedChannelBinding8.getRoot();
                      return view;
                    }
                    throw null;
                  }
                  throw null;
                }
                throw null;
              }
              throw null;
            }
            throw null;
          }
          throw null;
        }
        throw null;
      }
      throw null;
    }
    throw null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pops the segment pushed in onCreate, which keeps the segment stack balanced for the host.
    analytics.removeLastSegment();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs in onDestroyView, so a snackbar shown against this view does not outlive it.
    AppHelpers.dismissSnackbar(this.snackbar);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    switch (itemId) {
      case R.id.action_add_to_homescreen:
        ChannelEntity channelEntity = this.channelEntity;
        if (channelEntity != null) {
          // Setting the flag before the extras are copied means a launch from the shortcut sees
          // is_for_pinned_shortcut true and refetches the channel in onCreateView.
          channelEntity.setForPinnedShortcut(true);
        }
        TabbedChannelBinding tabbedChannelBinding = this.viewBinding;
        if (tabbedChannelBinding != null) {
          ChannelHeaderBinding channelHeaderBinding = tabbedChannelBinding.upperPart;
          Context context = this.activity;
          ChannelEntity channelEntity2 = this.channelEntity;
          View channelImage = channelHeaderBinding.channelImage;
          ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
          // When the launcher cannot pin shortcuts nothing is requested, yet the item still counts
          // as handled.
          if (shortcutManager.isRequestPinShortcutSupported()) {
            String id = channelEntity2.getId();
            String name = channelEntity2.getName();
            String image = channelEntity2.getImage();
            String shareUrl = channelEntity2.getShareUrl();
            ChannelEntity.InteractionSource interactionSource = channelEntity2.getInteractionSource();
            String ownerName = channelEntity2.getOwnerName();
            String categoriesAsString = channelEntity2.getCategoriesAsString();
            String description = channelEntity2.getDescription();
            int acastsCount = channelEntity2.getAcastsCount();
            boolean deepLinkEntity = channelEntity2.isDeepLinkEntity();
            boolean forPinnedShortcut = channelEntity2.isForPinnedShortcut();
            boolean privateFeed = channelEntity2.isPrivateFeed();
            String paymentUrl = channelEntity2.getPaymentUrl();
            String homepage = channelEntity2.getHomepage();
            Images images = channelEntity2.getImages();
            // Every extra mirrors a key that onCreateView reads in its fallback branch, so the two
            // lists must change together.
            Intent intent = new Intent(context, ChannelActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("image", image);
            intent.putExtra("shareUrl", shareUrl);
            intent.putExtra("interaction_source", interactionSource == null ? null : interactionSource.name);
            intent.putExtra("owner_name", ownerName);
            intent.putExtra("category_as_string", categoriesAsString);
            intent.putExtra("description", description);
            // The channel entity's getAcastsCount value is stored under the cydario_count key.
            intent.putExtra("cydario_count", acastsCount);
            intent.putExtra("is_deep_link_entity", deepLinkEntity);
            intent.putExtra("is_for_pinned_shortcut", forPinnedShortcut);
            intent.putExtra("is_private_feed", privateFeed);
            intent.putExtra("payment_url", paymentUrl);
            intent.putExtra("homepage", homepage);
            intent.putExtra("images", ServiceLocator.serialize(images));
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The channel id is the shortcut id, so pinning the same channel again reuses that id.
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, channelEntity2.getId())
                .setShortLabel(channelEntity2.getName()).setLongLabel(channelEntity2.getName());
            // Render the channel image view into a bitmap for the shortcut icon
            Bitmap bitmap = Bitmap.createBitmap(channelImage.getLayoutParams().width, channelImage.getLayoutParams().height,
                Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view is laid out again at its current bounds and then drawn into the canvas,
            // which copies its on-screen image into the bitmap.
            channelImage.layout(channelImage.getLeft(), channelImage.getTop(), channelImage.getRight(), channelImage.getBottom());
            channelImage.draw(canvas);
            // With several shortcut intents the last one is shown and the earlier ones form the
            // back stack. Launching opens the channel screen with the main activity behind it.
            ShortcutInfo info = builder.setIcon(Icon.createWithAdaptiveBitmap(bitmap))
                .setIntents(new Intent[]{new Intent("android.intent.action.MAIN", Uri.EMPTY, context,
                    CydarioActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK), intent}).build();
            // This broadcast is sent only if the launcher accepts the pin. Request code is 0 and
            // the pending intent is immutable.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                shortcutManager.createShortcutResultIntent(info), PendingIntent.FLAG_IMMUTABLE);
            shortcutManager.requestPinShortcut(info, successCallback.getIntentSender());
          }
          return true;
        }
        throw null;
      case R.id.action_settings:
        BaseActivity settingsActivity = this.activity;
        Model settingsEntity = this.channelEntity;
        // Settings opens even when there is no entity. In that case the entity_id extra is null.
        String entityId = settingsEntity != null ? settingsEntity.getId() : null;
        Intent intent = new Intent(settingsActivity, ChannelSettingsActivity.class);
        intent.putExtra("entity_id", entityId);
        startActivity(intent);
        return true;
      case R.id.action_share:
        ChannelViewModel2 channelViewModel = this.viewModel;
        if (channelViewModel != null) {
          ChannelEntity entity = channelViewModel.getChannelLiveData().getValue();
          if (entity != null) {
            // A private feed shares its homepage when one is set. With no homepage, an error event
            // is posted instead of a network request.
            if (entity.isPrivateFeed()) {
              String homepage = entity.getHomepage();
              if (homepage == null || homepage.length() == 0) {
                channelViewModel.channelEvent.setValue(new ShareError(true, null, 2));
              } else {
                // The homepage goes through the show-id event, which is observed by the observer
                // registered in onCreateView.
                channelViewModel.getShowIdEvent().setValue(entity.getHomepage());
              }
            } else if (entity.isHidden()) {
              channelViewModel.channelEvent.setValue(new ShareError(true, null, 2));
            } else {
              // Public, visible channels fetch a share URL. The user JWT is mapped with the
              // channel id on the io scheduler, and results arrive on the repository's mainThread
              // scheduler.
              ShowRepository showRepository = channelViewModel.channelRepository;
              String id = entity.getId();
              Observable shareUrlRequest = showRepository.getUserJwt().flatMap(new UserJwtMapper<>(0, showRepository, id)).subscribeOn(Schedulers.io()).observeOn(showRepository.mainThread);
              // Success and failure both go to consumer objects holding the view model, so the
              // outcome reaches this screen only through the view model's events.
              shareUrlRequest.subscribe(new ShareUrlConsumer<>(3, channelViewModel), new ErrorConsumer3<>(9, channelViewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
          }
          return true;
        }
        throw null;
      case R.id.action_subscribe:
        TabbedChannelBinding tabbedChannelBinding2 = this.viewBinding;
        if (tabbedChannelBinding2 != null) {
          ChannelHeaderBinding channelHeaderBinding2 = tabbedChannelBinding2.upperPart;
          ChannelViewModel2 channelViewModel2 = this.viewModel;
          if (channelViewModel2 != null) {
            FollowButtonListBig followButtonListBig = channelHeaderBinding2.followButton;
            // The follow button view from the header is passed along with the click, so the view
            // model can act on it.
            channelViewModel2.onFollowClick(followButtonListBig);
            return true;
          }
          throw null;
        }
        throw null;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    boolean z = false;
    // Pinned shortcuts need API 26 (Android O), so the add-to-homescreen item is hidden below that
    // version.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      MenuItem findItem = menu.findItem(R.id.action_add_to_homescreen);
      findItem.setVisible(false);
    }
    MenuItem findItem2 = menu.findItem(R.id.action_share);
    ChannelEntity channelEntity = this.channelEntity;
    // Sharing is hidden when the entity has a null or empty share URL. A hidden entity hides it as
    // well.
    if (TextUtils.isEmpty(channelEntity != null ? channelEntity.getShareUrl() : null)) {
      findItem2.setVisible(false);
    }
    ChannelEntity channelEntity2 = this.channelEntity;
    Boolean valueOf = channelEntity2 != null ? Boolean.valueOf(channelEntity2.isHidden()) : null;
    if (valueOf) {
      findItem2.setVisible(false);
    }
    MenuItem findItem3 = menu.findItem(R.id.action_subscribe);
    ChannelFollowManager currentUserComponent = this.downloadService;
    ChannelEntity channelEntity3 = this.channelEntity;
    // The follow item's title flips between follow and unfollow according to the follow state for
    // this channel id.
    if (currentUserComponent.isFollowingChannel(channelEntity3 != null ? channelEntity3.getId() : null)) {
      findItem3.setTitle(R.string.unfollow);
    } else {
      findItem3.setTitle(R.string.follow);
    }
    MenuItem findItem4 = menu.findItem(R.id.action_settings);
    ChannelFollowManager currentUserComponent2 = this.downloadService;
    ChannelEntity channelEntity4 = this.channelEntity;
    // Channel settings are shown only while the channel is being followed.
    findItem4.setVisible(currentUserComponent2.isFollowingChannel(channelEntity4 != null ? channelEntity4.getId() : null));
    TabbedChannelBinding tabbedChannelBinding = this.viewBinding;
    if (tabbedChannelBinding != null) {
      ViewPager viewPager = tabbedChannelBinding.viewPager;
      // Page 0 of the pager is the only page that shows the filter item.
      boolean z2 = viewPager.getCurrentItem() == 0;
      MenuItem findItem5 = menu.findItem(R.id.action_filter);
      findItem5.setVisible(z2);
      MenuItem findItem6 = menu.findItem(R.id.action_sort);
      ChannelViewModel2 channelViewModel = this.viewModel;
      if (channelViewModel != null) {
        Model model = channelViewModel.getChannelLiveData().getValue();
        String id = model != null ? model.getId() : null;
        // Sorting is hidden for shows that were marked as played
        int markedAsPlayed;
        if (id != null) {
          ContentCache markAsPlayedRepository = channelViewModel.showAndEpisodeCache;
          // A show counts as marked played when the cache has a mark-as-played record for its id.
          // A null id counts as not marked.
          markedAsPlayed = markAsPlayedRepository.consumableShowDao.getMarkAsPlayedShow(id) != null ? 1 : 0;
        } else {
          markedAsPlayed = 0;
        }
        // For example, on page 0 with a marked show, filter stays visible but sort is hidden. On
        // page 1, both are hidden.
        if (markedAsPlayed != 0) {
          z2 = false;
        }
        findItem6.setVisible(z2);
        TabbedChannelBinding tabbedChannelBinding2 = this.viewBinding;
        if (tabbedChannelBinding2 != null) {
          ViewPager viewPager2 = tabbedChannelBinding2.viewPager;
          // The mark-as-played item follows the same page-0 rule as the filter item.
          if (viewPager2.getCurrentItem() == 0) {
            z = true;
          }
          MenuItem findItem7 = menu.findItem(R.id.action_mark_show_as_played);
          findItem7.setVisible(z);
          return;
        }
        throw null;
      }
      throw null;
    }
    throw null;
  }
}
