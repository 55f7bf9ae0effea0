/*
 * Builds and runs the old full-screen player. On view creation it reads the shared player services
 * from the application. It then either asks what to do with a partly downloaded episode or builds
 * a PlayerLayout, wiring its control, timeline, feed, ad, sponsor and chapter presenters to the
 * PlayerApi. Player callbacks then keep the layout, blurred background and currentEntity in step,
 * show error dialogs and may close the activity. onDestroyView removes the listeners that were
 * added when the layout was built.
 */
package com.cydario.playerphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydario.base.Identifiers;
import com.cydario.base.network.ConnectivityChecker;
import com.cydario.data.audio.AudioPlayer;
import com.cydario.data.utils.DimenUtils;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.player.api.CydarioApi;
import com.cydario.player.api.Bling2;
import com.cydario.playerapi.PlayerApi;
import com.cydario.playerapi.ads.AdProvider;
import com.cydario.playerapi.ads.AdType;
import com.cydario.playerapi.events.PlayerEvents;
import com.cydario.playerapi.settings.AppSettings;
import com.cydario.playerapi.manager.AnalyticsTracker;
import com.cydario.playerapi.manager.PlaybackManager;
import com.cydario.playerapi.playlist.PlayQueue;
import com.cydario.playerapi.playlist.PlayQueueSection;
import com.cydario.playerphone.adapters.PlayQueueAdapter;
import com.cydario.playerphone.dialogs.EpisodeDetailDialog;
import com.cydario.playerphone.dialogs.PlayQueueItemDialog;
import com.cydario.playerphone.download.DownloadHelper;
import com.cydario.playerphone.overlay.PlayerOverlay;
import com.cydario.playerphone.listeners.FeedItemClickListener;
import com.cydario.playerphone.presenters.AdPresenter;
import com.cydario.playerphone.presenters.ChapterPresenter;
import com.cydario.playerphone.presenters.FeedPresenter;
import com.cydario.playerphone.presenters.PlayerControlPresenter;
import com.cydario.playerphone.presenters.SponsorPresenter;
import com.cydario.playerphone.presenters.TimelinePresenter;
import com.cydario.playerphone.views.AdView;
import com.cydario.playerphone.views.BlingFeed;
import com.cydario.playerphone.views.BlingView;
import com.cydario.playerphone.views.ChapterView;
import com.cydario.playerphone.views.PlayerControl;
import com.cydario.playerphone.views.PlayerLayout;
import com.cydario.playerphone.views.SponsorView;
import com.cydario.playerphone.views.TimelineSeekBar;
import com.cydario.playerphone.views.TimelineView;
import com.cydario.playerphone.widgets.EmptyRecyclerView;
import com.cydario.playerphone2.listeners.PlayQueueItemListener;
import com.cydario.playerphone2.utils.ActionNotifier;
import com.cydario.playerphone2.utils.ImageLoader;
import com.cydario.playerphone2.widgets.CydarioTextView;

/**
 * Registers itself with the PlayerApi as an entity and session listener, and with the host
 * activity as its back-press handler.
 */
public class PlayerFragmentOld extends Fragment implements View.OnTouchListener, PlayerEvents.EntityListener, PlayerEvents.SessionListener, PlayerActivityOld.BackPressHandler {

	private PlayerLayout playerLayout;
	private PlayQueueAdapter queueAdapter;
	private PlayerApi playerApi;
	private PlaybackManager playbackManager;
	private AnalyticsTracker analyticsTracker;
	private DownloadHelper downloadHelper;
	private PlayQueue playQueue;
	private PlayerOverlay playerOverlay;
	/**
	 * Set only by onPlaybackSession and null until then, so onStart skips the timeline progress
	 * update before a session exists.
	 */
	private AudioPlayer playbackSession;
	private CydarioEntity currentEntity;
	private View swipeView;
	private BlingView blingView;
	private EmptyRecyclerView recyclerView;
	private ImageView blurBackground;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		FragmentActivity activity = getActivity();
		// Without an activity these services stay null, and the playerApi use further down would
		// then fail.
		if (activity != null) {
			final PlayerApplication pa = (PlayerApplication) activity.getApplication();
			playerApi = pa.playerApi;
			playbackManager = pa.playbackManager;
			analyticsTracker = pa.analyticsTracker;
			downloadHelper = pa.getDownloadHelper();
			playQueue = pa.playerApi.playQueue;
		}
		View v = inflater.inflate(R.layout.fragment_player_old, container, false);
		swipeView = v.findViewById(R.id.swipeToDismissView);
		blingView = (BlingView)v.findViewById(R.id.blingView);
		recyclerView = (EmptyRecyclerView)v.findViewById(R.id.playerRecyclerView);
		blurBackground = (ImageView)v.findViewById(R.id.blurBackgroundImage);

		v.findViewById(R.id.closeButton).setOnClickListener(this::onCloseClicked);
		v.findViewById(R.id.menuButton).setOnClickListener(this::onMenuClicked);

		// With no current entity there is nothing to play, so the else branch at the end closes
		// the activity.
		currentEntity = playerApi.getCurrentEntity();
		analyticsTracker.trackScreen(".player");
		if (currentEntity != null) {
			// State 3: the episode was only partly downloaded, offer to restart or remove the download
			if (downloadHelper.getDownloadState(currentEntity) == 3) {
				final Activity dialogActivity = getActivity();
				final CydarioEntity entity = currentEntity;
				final DownloadHelper helper = downloadHelper;
				Resources resources = dialogActivity.getResources();
				// Every way out of this dialog closes the activity: each button finishes it, and
				// so does dismissal. The player layout is never built on this path, so
				// playerLayout stays null.
				new AlertDialog.Builder(dialogActivity)
					.setMessage(R.string.dialog_incomplete_downloaded_episode_message)
					.setPositiveButton(resources.getString(R.string.dialog_incomplete_downloaded_episode_restart_action),
						(dialog, which) -> {
							helper.restartDownload(dialogActivity, entity);
							dialogActivity.finish();
						})
					.setNegativeButton(resources.getString(R.string.dialog_incomplete_downloaded_episode_remove_action),
						(dialog, which) -> {
							helper.removeDownload(entity);
							dialogActivity.finish();
						})
					.setOnDismissListener(dialog -> dialogActivity.finish())
					.show();
			} else {
				playerApi.addListener(this);
				playQueue = playerApi.playQueue;


				// Swipe-to-dismiss exists only in portrait; in landscape the swipe view is removed
				// from layout entirely.
				boolean isLandscape = getContext().getResources().getConfiguration().orientation ==
						Configuration.ORIENTATION_LANDSCAPE;
				if (isLandscape) {
					swipeView.setVisibility(View.GONE);
				} else {
					swipeView.setOnTouchListener(this);
				}

				playerLayout = new PlayerLayout(getContext());
				final DisplayMetrics dm = getResources().getDisplayMetrics();
				final int availableScreenWidth = dm.widthPixels;
				// Height available to the layout is the screen height minus the status bar and a
				// 14dp margin. For example, 1920px minus a 63px status bar minus 42px (14dp at
				// density 3) gives 1815px.
				final int availableScreenHeight = dm.heightPixels - DimenUtils.getStatusBarHeight(getContext()) -
						DimenUtils.dpToPx(14, getContext());

				final SeekLockLayoutManager seekLockLayoutManager = new SeekLockLayoutManager(
					getContext());
				playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(availableScreenWidth,
					availableScreenHeight));

				playerLayout.playerApi = playerApi;
				playerLayout.cydarioEntity = currentEntity;
				TimelineView timelineView = (TimelineView) playerLayout.findCachedViewById(R.id.timelineView);
				BlingFeed blingFeed = (BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed);
				timelineView.setBlingFeed(blingFeed);
				((TimelineView) playerLayout.findCachedViewById(R.id.timelineView)).addSeekListener(seekLockLayoutManager);

				PlayerControlPresenter controlPresenter =
					((PlayerControl) playerLayout.findCachedViewById(R.id.playerControl)).presenter;
				// The control presenter is registered on both playbackEvents and playerApi;
				// onDestroyView removes it from both and clears controller.listener, in the same
				// pairing.
				controlPresenter.playerApi = playerApi;
				controlPresenter.playbackEvents = playerApi.playbackEvents;
				controlPresenter.playbackEvents.addListener(controlPresenter);
				playerApi.addListener(controlPresenter);
				controlPresenter.controller.listener = controlPresenter;
				((PlayerControl) playerLayout.findCachedViewById(R.id.playerControl)).setEntity(currentEntity, false);

				((BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed)).setCydarioEntity(currentEntity);
				((BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed))
					.setOnFeedItemClickedListener((FeedItemClickListener) blingView);

				AdView adView = (AdView) playerLayout.findCachedViewById(R.id.adView);
				AdProvider adProvider = playerApi.adProvider;
				// The ad view and the sponsor view below share the same BlingFeed instance that
				// the timeline uses.
				BlingFeed adBlingFeed = (BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed);
				AdPresenter adPresenter = adView.presenter;
				adPresenter.adProvider = adProvider;
				adPresenter.adProvider.listener = adPresenter;
				adView.blingFeed = adBlingFeed;

				SponsorView sponsorView = (SponsorView) playerLayout.findCachedViewById(R.id.sponsorView);
				BlingFeed sponsorBlingFeed = (BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed);
				SponsorPresenter sponsorPresenter = sponsorView.presenter;
				sponsorPresenter.playerApi = playerApi;
				playerApi.addListener(sponsorPresenter);
				sponsorView.blingFeed = sponsorBlingFeed;

				ChapterView chapterView = (ChapterView) playerLayout.findCachedViewById(R.id.chapterView);
				ChapterPresenter chapterPresenter = chapterView.presenter;
				chapterPresenter.resources = chapterView.getContext().getResources();
				chapterPresenter.playerApi = playerApi;
				playerApi.addListener(chapterPresenter);

				// The adapter receives queueItemListener for taps and option clicks, and
				// queueActionListener for swipe removals and drags. Both are field initialisers,
				// so they already exist at this point.
				queueAdapter = new PlayQueueAdapter(getContext(), recyclerView,
					playerLayout, playerApi, playbackManager, queueItemListener);
				queueAdapter.touchCallback.swipeEnabled = true;
				queueAdapter.touchCallback.swipeFlags = 32;
				queueAdapter.itemActionListener = queueActionListener;
				recyclerView.setLayoutManager(seekLockLayoutManager);
				recyclerView.setHasFixedSize(true);
				recyclerView.setAdapter(queueAdapter);

				// Loading starts only after every presenter is wired, so none of them misses the
				// first callbacks for this entity.
				playerApi.load(currentEntity);
				playerOverlay = new PlayerOverlay(getActivity(), v, playerApi, downloadHelper);

				ImageLoader.loadBlurredImage(getActivity(), currentEntity, blurBackground);
			}
		} else {
			getActivity().finish();
		}
		return v;
	}

	private void onCloseClicked(View closeClicked) {
		getActivity().finish();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		((PlayerActivityOld) getActivity()).backPressHandler = this;
	}

	@Override
	public void onStart() {
		super.onStart();

		// playerLayout is null on the incomplete-download and no-entity paths, so the refresh is
		// skipped there.
		if (playerLayout != null) {
			CydarioApi cydarioApi = (CydarioApi) playbackSession;
			PlayerControlPresenter controlPresenter =
				((PlayerControl) playerLayout.findCachedViewById(R.id.playerControl)).presenter;
			if (controlPresenter.player != null) {
				// Buffering means the player has loaded but is either stalled or not yet ready.
				// Playing counts ad playback as well as content.
				boolean isBuffering = controlPresenter.player.isLoaded()
					&& (controlPresenter.player.isStalled() || !controlPresenter.player.isReady());
				boolean isPlaying = controlPresenter.player.isPlaying() || controlPresenter.player.isPlayingAd();
				controlPresenter.view.showState(isBuffering, isPlaying);
			}

			TimelineView timelineView = (TimelineView) playerLayout.findCachedViewById(R.id.timelineView);
			AudioPlayer audioPlayer = (AudioPlayer) cydarioApi;
			// Seek-mode widgets are hidden whenever the screen restarts, so a seek left unfinished
			// does not leave them showing.
			ImageView cancelButton = (ImageView) timelineView.findCachedViewById(R.id.timelineCancelButton);
			cancelButton.setVisibility(View.GONE);
			CydarioTextView seekTimeTextView = (CydarioTextView) timelineView.findCachedViewById(R.id.seekTimeTextView);
			seekTimeTextView.setVisibility(View.GONE);
			if (audioPlayer != null) {
				double progress = audioPlayer.getProgress();
				// Passes both the absolute position and the fraction played: a progress of 30
				// against a duration of 120 gives 0.25.
				timelineView.setProgress(progress, progress / audioPlayer.getDuration());
			}
		}
	}

	@Override
	public void onEntityChanged(CydarioEntity cydarioEntity) {
		ImageLoader.loadBlurredImage(getActivity(), cydarioEntity, blurBackground);
		playerLayout.setEntity(cydarioEntity, true);
		// currentEntity is updated last; onIdentifiedStateChange and onPlaybackSession read it
		// afterwards.
		currentEntity = cydarioEntity;
	}

	@Override
	public void onPlaybackError(int i, CydarioEntity cydarioEntity) {
		// Error 402 means a purchase is required. The message names the channel, or falls back to
		// a default string when the entity has no channel name.
		if (i == 402) {
			Resources resources = this.getResources();
			String channelName = cydarioEntity.getChannelName() != null ? cydarioEntity.getChannelName() : resources
				.getString(R.string.episode_purchase_required_default_channel_string);
			String message = String.format(resources.getString(R.string.episode_purchase_required_message), channelName);
			showErrorDialog(getActivity(), message);
		} else if (ConnectivityChecker.getInstance().isOnline()) {
			// When online and another queue item exists, the dialog offers to skip to it. With no
			// next item a plain error is shown, and when offline the offline message is shown
			// instead.
			if (this.playQueue.hasNext()) {
				FragmentActivity activity = getActivity();
				final PlayQueue queue = this.playQueue;
				if (activity != null) {
					final Dialog dialog = new Dialog(activity);
					dialog.requestWindowFeature(1);
					dialog.setContentView(R.layout.dialog_play_queue_error);
					// The dialog cannot be cancelled, so only its two buttons close it.
					dialog.setCancelable(false);
					((TextView) dialog.findViewById(R.id.message)).setText(R.string.dialog_player_error_message);
					(dialog.findViewById(R.id.positive_button)).setOnClickListener(view -> {
						dialog.dismiss();
						queue.skipToNext(true);
					});
					(dialog.findViewById(R.id.negative_button)).setOnClickListener(view -> dialog.dismiss());
					dialog.show();
				}
			} else {
				showErrorDialog(getActivity(), getString(R.string.dialog_player_error_message));
			}
		} else {
			showErrorDialog(getActivity(), getString(R.string.dialog_player_error_offline));
		}
		// Runs after every error branch, so the layout is redrawn for the failed entity in each
		// case.
		playerLayout.setEntity(cydarioEntity, false);
	}


	@Override
	public void onIdentifiedStateChange(Identifiers identifiers,
										int state,
										int flags) {
		// Only reacts to state changes for the episode currently shown, matched by both channel id
		// and episode id.
		if (currentEntity.getIdentifiers().getChannelId().equals(identifiers.getChannelId()) && currentEntity.getIdentifiers().getEpisodeId().equals(identifiers.getEpisodeId())) {
			if (state == -2) {
				// The player stays open if flag bit 0x40 is set or auto-play-next is off. For
				// example, flags 0x41 keep it open. With auto-play on and the bit clear, the
				// activity closes only when the queue has no next item.
				boolean keepPlayerOpen = ((flags & 0x40) == 64) || !AppSettings.INSTANCE.autoPlayNext;
				if (keepPlayerOpen) {
					playerLayout.setEntity(playerApi.getCurrentEntity(), false);
				} else if (!this.playQueue.hasNext()) {
					this.getActivity().finish();
				}
			}
		}
	}


	/**
	 * Presenter cleanup runs only when the player layout was built.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removed unconditionally because onCreateView may not have added this listener (the
		// dialog and finish paths); removal happens anyway.
		playerApi.removeListener(this);

		if (queueAdapter != null && queueAdapter.disposable != null) {
			queueAdapter.disposable.dispose();
		}

		if (playerLayout != null) {
			PlayerControlPresenter controlPresenter =
				((PlayerControl) playerLayout.findCachedViewById(R.id.playerControl)).presenter;
			controlPresenter.playerApi.removeListener(controlPresenter);
			controlPresenter.playbackEvents.removeListener(controlPresenter);
			controlPresenter.controller.listener = null;

			TimelinePresenter timelinePresenter =
				((TimelineView) playerLayout.findCachedViewById(R.id.timelineView)).timelinePresenter;
			// The timeline, feed and ad presenters are not given a playerApi in this class, so
			// each one is null-checked before removal.
			if (timelinePresenter.playerApi != null) {
				timelinePresenter.playerApi.removeListener(timelinePresenter);
			}

			FeedPresenter feedPresenter = ((BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed)).presenter;
			if (feedPresenter.playerApi != null) {
				feedPresenter.playerApi.removeListener(feedPresenter);
			}

			AdPresenter adPresenter = ((AdView) playerLayout.findCachedViewById(R.id.adView)).presenter;
			if (adPresenter.playerApi != null) {
				adPresenter.playerApi.removeListener(adPresenter);
			}
			if (adPresenter.adProvider != null) {
				adPresenter.adProvider.listener = null;
			}
			// A video ad's player is paused before the ad is released; other ad types are only
			// released.
			if (adPresenter.currentAd != null) {
				if (adPresenter.videoPlayer != null && adPresenter.currentAd.getAdType() == AdType.VIDEO) {
					adPresenter.videoPlayer.pause();
				}
				adPresenter.currentAd.release();
			}

			SponsorView sponsorView = (SponsorView) playerLayout.findCachedViewById(R.id.sponsorView);
			SponsorPresenter sponsorPresenter = sponsorView.presenter;
			// Sponsor and chapter presenters always had playerApi set during layout building,
			// which is why they need no null check here.
			sponsorPresenter.playerApi.removeListener(sponsorPresenter);
			sponsorView.container.removeAllViews();
			sponsorView.reset();

			ChapterPresenter chapterPresenter = ((ChapterView) playerLayout.findCachedViewById(R.id.chapterView)).presenter;
			chapterPresenter.playerApi.removeListener(chapterPresenter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The foreground flag tracks resume and pause, so it is true only while the fragment is
		// resumed.
		this.playerApi.setInForeground(true);
	}


	@Override
	public void onPause() {
		super.onPause();
		playerApi.setInForeground(false);
	}

	private void showErrorDialog(Activity activity, String message) {
		// A detached fragment yields a null activity, and then no dialog is shown.
		if (activity != null) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(1);
			dialog.setContentView(R.layout.dialog_alert_without_title);
			dialog.setCancelable(false);
			((TextView) dialog.findViewById(R.id.message)).setText(message);
			(dialog.findViewById(R.id.positive_button)).setOnClickListener(v -> dialog.dismiss());

			dialog.show();
		}
	}

	@Override
	public void onPlaybackSession(AudioPlayer audioPlayer) {
		// The session is stored even when null. The rest only runs when the session and the
		// services exist, and it updates the entity and the bling view in place.
		this.playbackSession = audioPlayer;
		if (playbackSession != null && playerApi != null && playbackManager != null) {
			currentEntity.setImage(audioPlayer.getImage());
			currentEntity.setDescription(audioPlayer.getDescription());

			// A saved seek time above zero resumes playback from that point; zero or negative
			// starts from the beginning.
			int seekTime = currentEntity.getSeekTime();
			if (seekTime > 0) {
				audioPlayer.seek(seekTime);
			}

			blingView.cydarioEntity = currentEntity;
			blingView.cydarioApi = (CydarioApi) playbackSession;
			blingView.playbackManager = playbackManager;
			blingView.activity = getActivity();
			playerLayout.setCydario((CydarioApi) playbackSession);
		}
	}

	@Override
	public boolean consumeBackPress() {
		// While the bling overlay is visible, the press is always consumed. Its detail view may
		// handle it first; otherwise the overlay is hidden. Returning false lets the activity go
		// back normally.
		if (blingView.getVisibility() == View.VISIBLE) {
			if (blingView.detailView == null || !blingView.detailView.handleBackPress()) {
				this.blingView.setVisibility(View.GONE);
			}
			return true;
		}
		return false;
	}

	/**
	 * Both are captured on ACTION_DOWN so later events can measure how far the finger moved from
	 * where the drag started.
	 */
	private float downViewY = 0;
	private float downRawY = 0;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		View v = getView();
		if (v != null) {
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					downViewY = v.getY();
					downRawY = event.getRawY();
					break;
				case MotionEvent.ACTION_UP:
					// The view's new top is its starting Y plus the finger's raw vertical travel.
					float newY = downViewY + event.getRawY() - downRawY;
					// Ending at or near the top (below 1px) counts as a tap: the current feed item
					// is opened and the view is reset.
					if (newY < 1) {
						BlingFeed feed = (BlingFeed) playerLayout.findCachedViewById(R.id.blingFeed);
						feed.feedAdapter.onItemClicked(feed.feedAdapter.getItem(feed.viewPager.getCurrentItem()));
						v.setY(0);
					} else {
						float endY = 0;
						// A release more than a quarter of the height down animates off-screen and
						// closes the activity; a shorter drag snaps back to 0. With a height of
						// 1600, the threshold is 400, so a 500px drag dismisses and a 300px drag
						// does not.
						if (newY > (v.getHeight() / 4)) {
							endY = v.getHeight();
						}

						v.startAnimation(new SwipeDismissAnimation(getActivity(), v, newY, endY));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					newY = downViewY + event.getRawY() - downRawY;
					// Clamping at 0 stops the view being dragged above its resting position.
					if (newY < 0) {
						newY = 0;
					}
					v.setY(newY);
			}

			// All touches are consumed while the fragment has a view.
			return true;
		} else {
			return false;
		}
	}

	private void onMenuClicked(View menuClicked) {
		new EpisodeDetailDialog(getActivity(),
			playbackManager, currentEntity, playerLayout).show();
	}

	private PlayQueueItemListener queueItemListener = new PlayQueueItemListener() {
		@Override
		public void onItemClicked(PlayQueueItem playQueueItem) {
			if (playQueueItem != null) {
				// The tapped item is removed from its queue section, found by the item's type,
				// before it is played, so it is not queued a second time.
				CydarioEntity entity = new CydarioEntity(playQueueItem);
				playQueue.getSection(playQueueItem.getType()).remove(entity);
				playerApi.play(entity);
			}
		}

		@Override
		public void onItemOptionsClicked(PlayQueueItem playQueueItem) {
			PlayQueueItemDialog dialog = new PlayQueueItemDialog(getContext(), playQueueItem,
				playerOverlay,
				downloadHelper);
			dialog.show();
		}


	};

	private PlayQueueAdapter.QueueItemListener queueActionListener = new PlayQueueAdapter.QueueItemListener() {
		@Override
		public void onItemRemoved(int position, int queueSectionIdx) {
			PlayQueueSection playQueueSection = playQueue.getSection(queueSectionIdx);
			// The entity is captured before the undo is offered, so undo can reinsert it at the
			// same position in the same section. A position that yields null gets no undo.
			CydarioEntity cydarioEntity = playQueueSection.get(position);
			if (cydarioEntity != null) {
				ActionNotifier.showUndo(getActivity(), getView(),
					(view) -> playQueueSection.insert(position, cydarioEntity));
			}
		}

		@Override
		public void onItemMoved(int fromPosition, int toPosition, int queueSectionIdx) {
			playQueue.getSection(queueSectionIdx).move(fromPosition, toPosition);
		}
	};

	/**
	 * Moves a view linearly from startY to endY over 300ms by setting its Y directly. Only a
	 * downward move closes the activity. For example, going from 500 to 1600 gives deltaY 1100,
	 * and the view is at 1050 halfway through.
	 */
	static final class SwipeDismissAnimation extends Animation implements Animation.AnimationListener {

		private float startY;
		private View view;
		private float deltaY;
		private boolean dismissOnEnd;
		private Activity activity;

		SwipeDismissAnimation(Activity activity, View view, float startY, float endY) {
			this.activity = activity;
			this.view = view;
			this.startY = startY;
			deltaY = endY - startY;
			// A snap back toward 0 has a negative delta, so it never finishes the activity.
			dismissOnEnd = deltaY > 0;
			setDuration(300);
			// setY leaves the view at its final position even though fill-after is off.
			setFillAfter(false);
			setAnimationListener(this);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			float newY = startY + interpolatedTime * deltaY;
			view.setY(newY);
		}


		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (dismissOnEnd) {
				activity.finish();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	static final class SeekLockLayoutManager extends LinearLayoutManager implements TimelineSeekBar.TimelineListener {
		/**
		 * True while no seek is active. A seek position event turns it false, which stops vertical
		 * scrolling, and a seek release turns it true again; drag events change nothing.
		 */
		private boolean seeking = true;

		public SeekLockLayoutManager(Context context) {
			super(context);
		}

		@Override
		public boolean canScrollVertically() {
			return seeking;
		}

		@Override
		public void onSeekPosition(TimelineSeekBar timelineSeekBar, double progress, Bling2 bling) {
			seeking = false;
		}

		@Override
		public void onSeekRelease(TimelineSeekBar timelineSeekBar, Bling2 bling) {
			seeking = true;
		}

		@Override
		public void onSeekDrag(TimelineSeekBar timelineSeekBar, double progress, Bling2 bling, float velocityX, float velocityY) {
		}
	}
}
