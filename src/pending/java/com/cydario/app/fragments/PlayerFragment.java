/*
 * Runs the full-screen player for the controller's current entity. onCreateView builds a
 * PlayerView sized to the screen, hosts it in the RecyclerView through PlayerViewAdapter, and
 * hooks the ad, control, timeline and bling presenters to the shared controller before starting
 * playback. Later callbacks (setPlayer, showEntity, onEntityUpdated, onPlayerEvent) push player
 * and entity changes into those views, and onDestroy removes the listeners the setup added. A
 * vertical drag on the swipe handle moves the whole root view and either animates it back or
 * finishes the activity. Back presses close an open bling or ad overlay before the activity
 * handles them.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.PlayerActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.app.util.AppLogger;
import com.cydario.app.util.ChannelNotice;
import com.cydario.app.util.SnackbarHelper;
import com.cydario.app.dialogs.EntityMenuDialog;
import com.cydario.app.dialogs.PlayQueueMenu;
import com.cydario.app.views.entity.EntityActionListener;
import com.cydario.app.views.player.AdPresenter;
import com.cydario.app.views.player.AdView;
import com.cydario.app.views.player.BlingFeed;
import com.cydario.app.views.player.BlingFeedPresenter;
import com.cydario.app.views.player.BlingView;
import com.cydario.app.views.player.PlayerControl;
import com.cydario.app.views.player.PlayerControlPresenter;
import com.cydario.app.views.player.PlayerView;
import com.cydario.app.views.player.presenter.PlayerPresenter;
import com.cydario.app.views.player.adapter.BlingAdapter;
import com.cydario.app.views.player.adapter.PlayerViewAdapter;
import com.cydario.app.views.player.timeline.TimelineController;
import com.cydario.app.views.player.timeline.TimelineSeekBar;
import com.cydario.app.views.player.timeline.TimelineView;
import com.cydario.app.widgets.CloseButton;
import com.cydario.app.widgets.EmptyRecyclerView;
import com.cydario.nativeapp.R;
import com.cydario.player.core.CydarioPlayer;
import com.cydario.player.core.Bling;
import com.cydario.playerapi.analytics.Analytics;
import com.cydario.playerapi.constants.AnalyticsEvents;
import com.cydario.playerapi.events.PlayerEvents;
import com.cydario.playerapi.queue.EntityAction;
import com.cydario.playerapi.queue.PlaybackQueue;
import com.cydario.playerapi.utils.DensityUtils;
import com.cydario.playerapi.utils.ImageLoader;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.Entity;

public class PlayerFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
        PlayerActivity.BackPressInterceptor, PlayerEvents.PlaybackListener, PlayerEvents.QueueListener {

    private static final String TAG = PlayerFragment.class.getSimpleName();

    @BindView(R.id.closeButton) CloseButton closeButton;
    @BindView(R.id.menuButton) View menuButton;
    @BindView(R.id.swipeToDismissView) View swipeToDismissView;
    @BindView(R.id.ad) AdView adView;
    @BindView(R.id.blingView) BlingView blingView;
    @BindView(R.id.playerRecyclerView) EmptyRecyclerView recyclerView;
    @BindView(R.id.blurBackgroundImage) ImageView blurBgImage;

    private PlayerView playerView;
    private CydarioPlayer player;
    private PlayerPresenter presenter;

    private CydarioEntity entity;
    PlayerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init();
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        ButterKnife.bind(this, view);
        // The entity comes from shared controller state. When it is null, only an error notice is
        // shown and playerView stays null, so onStart and onDestroy skip all their player work.
        entity = controller.state.currentEntity;
        sourceTracker.setSource(".player");
        if (entity != null) {
            registerListener(this);
            closeButton.setOnClickListener(this);
            // In landscape the swipe handle is hidden and gets no touch listener, so
            // swipe-to-dismiss works only in portrait.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                swipeToDismissView.setVisibility(View.GONE);
            } else {
                swipeToDismissView.setOnTouchListener(this);
            }
            menuButton.setOnClickListener(this);

            int playerHeight;
            int playerWidth;
            playerView = new PlayerView(getContext());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            playerWidth = displayMetrics.widthPixels;
            playerHeight = displayMetrics.heightPixels;
            Resources resources = getContext().getResources();
            // getIdentifier returns 0 when the platform has no such dimension, and the status bar
            // height then stays 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            // Height is the screen height less the status bar and 14dp. For example, 1920 px less
            // a 63 px status bar less 42 px (if dpToPx gives 42 at this density) leaves 1815.
            playerHeight -= statusBarHeight;
            playerHeight -= DensityUtils.dpToPx(14, getContext());
            AdPresenter adPresenter = adView.presenter;
            adPresenter.adController = controller.adController;
            // The ad presenter becomes the ad controller's listener; onDestroy sets this back to
            // null.
            adPresenter.adController.listener = adPresenter;
            final ScrollLockLayoutManager scrollLockLayoutManager = new ScrollLockLayoutManager(getContext());
            playerView.setLayoutParams(new RelativeLayout.LayoutParams(playerWidth, playerHeight));
            playerView.controller = controller;
            playerView.entity = entity;
            playerView.timelineView.setBlingFeed(playerView.blingFeed);
            playerView.timelineView.addSeekListener(playerView.playerControl);
            // The layout manager also listens to seeks, so list scrolling is locked while the
            // timeline is pressed.
            playerView.timelineView.addSeekListener(scrollLockLayoutManager);
            PlayerControlPresenter controlPresenter = playerView.playerControl.presenter;
            controlPresenter.controller = controller;
            controlPresenter.dispatcher = controller.dispatcher;
            // The control presenter is registered with the dispatcher and the controller and as
            // the playback-state listener. onDestroy undoes each of these three links.
            controlPresenter.dispatcher.listeners.add(controlPresenter);
            controller.addListener(controlPresenter);
            controlPresenter.playbackState.listener = controlPresenter;
            playerView.playerControl.setEntity(entity, false);
            playerView.blingFeed.setCydarioEntity(entity);
            playerView.blingFeed.setOnFeedItemClickedListener(blingView);
            // entityListener and itemListener are field initializers, so they are already set when
            // they are handed to the adapter here.
            adapter = new PlayerViewAdapter(getContext(), recyclerView, playerView, this, entityListener);
            adapter.touchCallback.dragEnabled = true;
            adapter.touchCallback.swipeFlags = 32;
            adapter.itemListener = itemListener;
            recyclerView.setLayoutManager(scrollLockLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // Playback starts only after the adapter and layout manager are attached to the list.
            controller.play(entity, false, true);
            // The presenter is built after the adapter because its constructor takes the adapter.
            presenter = new PlayerPresenter(getActivity(), view, controller, adapter, actionHandler);
            ImageLoader.load(getActivity(), entity, blurBgImage);
        } else {
            ChannelNotice.show(getActivity(), R.string.dialog_player_error_message, true);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((PlayerActivity) getActivity()).backPressInterceptor = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (playerView != null) {
            PlayerControl playerControl = playerView.playerControl;
            PlayerControlPresenter controlPresenter = playerControl.presenter;
            if (controlPresenter.player != null) {
                // Loading means the player is loaded but stalled or not yet ready. For example,
                // loaded, not stalled and not ready gives loading true.
                boolean loading = controlPresenter.player.isLoaded()
                        && (controlPresenter.player.isStalled() || !controlPresenter.player.isReady());
                boolean playing = controlPresenter.player.isPlaying() || controlPresenter.player.isPlayingAd();
                controlPresenter.view.setState(loading, playing);
            }
            // Puts the control and timeline chrome back into its resting state: controls shown,
            // seek cancel and preview time hidden.
            playerControl.toolbar.setVisibility(View.VISIBLE);
            playerControl.episodeTextView.setVisibility(View.VISIBLE);
            playerControl.channelTextView.setVisibility(View.VISIBLE);
            playerControl.playerControlContainer.setVisibility(View.VISIBLE);
            TimelineView timelineView = playerView.timelineView;
            timelineView.timelineCancelButton.setVisibility(View.GONE);
            timelineView.previewSeekTimeTextView.setVisibility(View.GONE);
            if (player != null) {
                double progress = player.getProgress();
                // The second argument is the played fraction; progress 30 of duration 120 gives
                // 0.25.
                timelineView.setProgress(progress, progress / player.getDuration());
                timelineView.blingIndicator.setActiveBling(timelineView.timelineSeekBar.getActiveBling());
            }
        }
    }

    @Override
    public final void showEntity(CydarioEntity entity) {
        ImageLoader.load(getActivity(), entity, blurBgImage);
        // Unlike onEntityUpdated, this passes true, and it also reloads the background and
        // refreshes the list.
        playerView.setEntity(entity, true);
        adapter.refresh(true);
    }

    @Override
    public final void setPlayer(CydarioPlayer cydarioPlayer) {
        // The player is stored even when null; the wiring below needs player, controller and
        // contentManager to be non-null.
        player = cydarioPlayer;
        if (player != null && controller != null && contentManager != null) {
            // Image and description are copied from the player onto the entity. A saved seek time
            // greater than 0 is then applied.
            entity.setImage(player.getImage());
            entity.setDescription(player.getDescription());
            int seekTime = entity.getSeekTime();
            if (seekTime > 0) {
                player.seek(seekTime);
            }
            blingView.entity = entity;
            blingView.player = cydarioPlayer;
            blingView.contentManager = contentManager;
            blingView.activity = getActivity();
            playerView.setCydario(cydarioPlayer);
            AdPresenter adPresenter = adView.presenter;
            adPresenter.player = cydarioPlayer;
            adPresenter.controller = controller;
            controller.addListener(adPresenter);
            // The ad view is shown only while the player is both showing and playing an ad.
            // onResume applies the same rule again.
            if (cydarioPlayer.isShowingAd() && cydarioPlayer.isPlayingAd()) {
                adPresenter.view.show();
            } else {
                adPresenter.view.hide();
            }
        }
    }

    @Override
    public final void onEntityUpdated(int targetPosition, CydarioEntity entity) {
        // targetPosition is not used; only the player view is refreshed.
        playerView.setEntity(entity, false);
    }

    @Override
    public final void onPlayerEvent(String entityId, String adEntityId, int event, int errorType, boolean isConnected) {
        // Events for other entities are ignored.
        if (entity.getId().equals(entityId)) {
            if (event == -2) {
                // Tests the 0x200 bit of errorType; for example, 0x201 has it set and 0x001 does
                // not. With the bit set the entity is shown again. Otherwise the queue advances,
                // and when moveToNext returns false the activity finishes.
                boolean isPlaying = (errorType & 0x200) == 0x200;
                if (isPlaying) {
                    playerView.setEntity(entity, false);
                } else if (!controller.queue.moveToNext()) {
                    getActivity().finish();
                }
            }
        }
    }

    private EntityActionListener entityListener = new EntityActionListener() {
        @Override
        public final void onMenuClicked(CydarioEntity e, EntityAction action, View view) {
            // The action is stored on the queue before the menu opens.
            controller.queue.currentAction = action;
            new PlayQueueMenu(getContext(), e, presenter, actionHandler).show();
        }

        @Override
        public final void onEntityClicked(Entity e, View view, EntityAction action) {
            // Only CydarioEntity clicks are handled; each is selected in the queue and then
            // played.
            if (e instanceof CydarioEntity) {
                CydarioEntity cydarioEntity = (CydarioEntity) e;
                controller.queue.select(cydarioEntity, action);
                controller.play(cydarioEntity, true, true);
            }
        }

        @Override
        public final void onPlayClicked(CydarioEntity e, View view) {
            // Plays directly, without selecting the entity in the queue first.
            controller.play(e, true, true);
        }
    };

    private PlayerViewAdapter.PlayerItemListener itemListener = new PlayerViewAdapter.PlayerItemListener() {

        @Override
        public final void onItemRemoved(int position) {
            PlaybackQueue queue = controller.queue;
            // The queue removal mirrors the adapter's swipe. The snackbar action gets the position
            // and the removed entity.
            CydarioEntity removedEntity = queue.remove(position);
            Analytics.getInstance().track(AnalyticsEvents.mixpanel_property_type_episode_removed);
            SnackbarHelper.show(getActivity(), getView(), RemoveEpisodeAction.create(this, queue, position, removedEntity));
        }

        @Override
        public final void onItemMoved(int fromPosition, int toPosition) {
            // Keeps queue order in step with drags in the list.
            controller.queue.move(fromPosition, toPosition);
        }
    };

    /**
     * Undoes the listener registrations from onCreateView and setPlayer, but only when
     * onCreateView completed its setup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log(TAG, "onDestroy");
        if (playerView != null) {
            AdPresenter adPresenter = adView.presenter;
            // Each ad link is cleared only if it was set, since setPlayer may never have run.
            if (adPresenter.controller != null) {
                adPresenter.controller.removeListener(adPresenter);
            }
            if (adPresenter.adController != null) {
                adPresenter.adController.listener = null;
            }
            if (adPresenter.countdown != null) {
                adPresenter.countdown.cancel();
            }
            PlayerControlPresenter controlPresenter = playerView.playerControl.presenter;
            // Not null-checked; onCreateView sets the controller and dispatcher whenever
            // playerView exists.
            controlPresenter.controller.removeListener(controlPresenter);
            controlPresenter.dispatcher.listeners.remove(controlPresenter);
            controlPresenter.playbackState.listener = null;
            TimelineController timelineController = playerView.timelineView.controller;
            // The timeline and bling feed presenters are unhooked only when they hold a
            // controller.
            if (timelineController.controller != null) {
                timelineController.controller.removeListener(timelineController);
            }
            BlingFeedPresenter blingFeedPresenter = playerView.blingFeed.presenter;
            if (blingFeedPresenter.controller != null) {
                blingFeedPresenter.controller.removeListener(blingFeedPresenter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdPresenter adPresenter = adView.presenter;
        // Before setPlayer runs, the presenter's player is null and the ad view is hidden.
        if (adPresenter.player != null && adPresenter.player.isShowingAd() && adPresenter.player.isPlayingAd()) {
            adPresenter.view.show();
        } else {
            adPresenter.view.hide();
        }
        // Visibility is reported to the controller as true here and false in onPause.
        controller.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.setVisible(false);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            getActivity().finish();
        } else if (v == menuButton) {
            new EntityMenuDialog(getActivity(), contentManager, entity, playerView).show();
        }
    }

    /**
     * Screen Y of the finger at ACTION_DOWN; finger travel is measured from it.
     */
    private float touchStartRawY = 0;
    /**
     * The root view's Y at ACTION_DOWN; the drag offset is added to it.
     */
    private float touchStartY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View rootView = getView();
        boolean consumed = false;
        if (rootView != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                touchStartY = rootView.getY();
                touchStartRawY = event.getRawY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                float deltaY = touchStartY + event.getRawY() - touchStartRawY;
                // The new Y is the start Y plus the finger travel, clamped at 0 so the view cannot
                // be dragged above its top.
                rootView.setY(deltaY < 0 ? 0 : deltaY);
            } else if (action == MotionEvent.ACTION_UP) {
                float deltaY = Math.max(0f, touchStartY + event.getRawY() - touchStartRawY);
                // Finger travel under 1 px counts as a tap. It selects the bling item on the
                // current pager page if that index is in range, then resets Y.
                if (Math.abs(event.getRawY() - touchStartRawY) < 1) {
                    BlingFeed blingFeed = playerView.blingFeed;
                    BlingAdapter blingAdapter = blingFeed.adapter;
                    int currentItem = blingFeed.viewPager.getCurrentItem();
                    if (currentItem >= 0 && currentItem < blingAdapter.items.size()) {
                        blingAdapter.onItemSelected(blingAdapter.items.get(currentItem));
                    }
                    rootView.setY(0);
                } else {
                    // The dismiss threshold is a quarter of the height, using integer division.
                    // With height 2000 the threshold is 500: deltaY 600 animates to 2000 and
                    // finishes the activity, while deltaY 300 animates back to 0.
                    float finalY = deltaY > rootView.getHeight() / 4 ? rootView.getHeight() : 0;
                    SwipeDismissAnimation animation = new SwipeDismissAnimation(getActivity(), rootView, deltaY, finalY);
                    rootView.startAnimation(animation);
                }
            }
            // Every event is consumed whenever the root view exists, including ones not handled
            // above.
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final boolean interceptBackPress() {
        boolean consumed = false;
        // A visible bling view gets the first chance. Its content view may handle back itself;
        // otherwise the bling view is hidden. Either way the press is consumed.
        if (blingView.getVisibility() == View.VISIBLE) {
            if (blingView.contentView == null || !blingView.contentView.handleBack()) {
                blingView.setVisibility(View.GONE);
            }
            consumed = true;
        } else if (adView.getVisibility() == View.VISIBLE) {
            adView.setVisibility(View.GONE);
            adView.presenter.dismiss();
            consumed = true;
        }
        // Returns false when no overlay is visible, so the activity handles the press.
        return consumed;
    }

    /**
     * Moves a view from startY toward endY over 300 ms by setting its Y directly, and finishes the
     * activity at the end only when moving downward.
     */
    private static final class SwipeDismissAnimation extends Animation implements Animation.AnimationListener {

        private Activity activity;
        private View view;
        private float startY;
        private float delta;
        private boolean dismissOnEnd;

        SwipeDismissAnimation(Activity activity, View view, float startY, float endY) {
            this.activity = activity;
            this.view = view;
            this.startY = startY;
            delta = endY - startY;
            // Only a downward move (endY above startY) dismisses. A drag that was clamped to 0 and
            // sent back to 0 has delta 0 and does not dismiss.
            dismissOnEnd = delta > 0;
            setDuration(300);
            setFillAfter(false);
            setAnimationListener(this);
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // For example, startY 600 and delta 1400 at interpolated time 0.5 give Y 1300.
            float y = startY + (delta * interpolatedTime);
            view.setY(y);
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            if (dismissOnEnd) {
                activity.finish();
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Locks vertical scrolling while the user interacts with the seek bar.
     */
    private static final class ScrollLockLayoutManager extends LinearLayoutManager implements TimelineSeekBar.SeekListener {

        /**
         * Turned false on seek press and back to true on release.
         */
        private boolean scrollEnabled = true;

        public ScrollLockLayoutManager(Context context) {
            super(context);
        }

        @Override
        public final void onPress(double progress) {
            scrollEnabled = false;
        }

        @Override
        public final void onDrag(double progress, Bling activeBling, float xPos, float parentWidth) {
        }

        @Override
        public final void onRelease(TimelineSeekBar seekBar, Bling activeBling) {
            scrollEnabled = true;
        }

        @Override
        public final boolean canScrollVertically() {
            return scrollEnabled;
        }
    }
}
