/*
 * Renders a channel in whichever layout the caller passes, filling only the optional child views
 * that layout contains, and handles following from its follow buttons. setModel copies the
 * channel's data into each view that exists and skips the null ones. A click on a follow button
 * goes through a connectivity check, toggles both the button and the follow state, and offers an
 * undo snackbar; any other click navigates to the channel. When a follow button exists, the view
 * also registers with the follow manager so onUserFollowChannelMutated can update the buttons.
 */
package com.cydario.app.views.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.util.HtmlFormatter;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.FollowButton;
import com.cydario.app.widgets.FollowButtonRecommendation;
import com.cydario.base.network.ConnectivityChecker;
import com.cydario.base.util.StringUtils;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.util.ActionNotifier;
import com.cydario.playerphone2.util.ImageLoader;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import org.jsoup.safety.Whitelist;

@SuppressLint("ViewConstructor") public class ChannelView extends BaseCydarioView
    implements View.OnClickListener, IObserveUser.FollowMutation {

  /**
   * Each field is nullable because the caller picks the layout, so every use below is guarded.
   */
  @Nullable @BindView(R.id.channelImage) ChannelImage channelImage;
  @Nullable @BindView(R.id.channelRecommendationImage) ImageView channelRecommendationImage;
  @Nullable @BindView(R.id.image) ImageView image;
  @Nullable @BindView(R.id.blurredImage) ImageView blurredImage;
  @Nullable @BindView(R.id.name) TextView nameTextView;
  @Nullable @BindView(R.id.padlock) ImageView padlock;
  @Nullable @BindView(R.id.description) TextView description;
  @Nullable @BindView(R.id.followButton) FollowButton followButton;
  @Nullable @BindView(R.id.cydarioCount) TextView cydarioCount;
  @Nullable @BindView(R.id.categories) TextView categories;
  @Nullable @BindView(R.id.subtitle) TextView subtitle;
  @Nullable @BindView(R.id.followButtonRecommendation) FollowButtonRecommendation followButtonRecommendation;
  @Nullable @BindView(R.id.cardBackgroundLayout) View cardBackgroundLayout;
  @Nullable @BindView(R.id.see_all_in_category) CydarioTextView seeAllInCategory;

  /**
   * Set by setModel and null until then, which the follow-change callback checks for.
   */
  ChannelEntity channelEntity;

  public ChannelView(Context context, int layout, FollowManager followManager) {
    super(context, followManager);
    LayoutInflater.from(context).inflate(layout, this);
    ButterKnife.bind(this);
    setOnClickListener(this);
    // The view registers only when its layout has a follow button, because the callbacks only
    // update those buttons.
    if (followButton != null) {
      followManager.register(this);
      followButton.setOnClickListener(this);
    }

    if (followButtonRecommendation != null) {
      followManager.register(this);
      followButtonRecommendation.setOnClickListener(this);
    }
  }

  @Override public void setModel(Model model) {
    channelEntity = (ChannelEntity) model;
    if (nameTextView != null) {
      nameTextView.setText(channelEntity.getName());
    }

    if (seeAllInCategory != null) {
      seeAllInCategory.setText(channelEntity.getCategoriesAsString());
    }

    if (channelImage != null) {
      channelImage.setChannel(channelEntity);
    }

    if (channelRecommendationImage != null) {
      // The recommendation image is loaded in the first pre-draw pass, which comes after layout,
      // rather than straight away.
      channelRecommendationImage.getViewTreeObserver()
          .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
              // The listener removes itself first so it runs only once; returning true lets that
              // frame draw as usual.
              channelRecommendationImage.getViewTreeObserver().removeOnPreDrawListener(this);

              ImageLoader.loadImage(getContext(), channelEntity, channelRecommendationImage);

              // The recommendation follow button fades in only for a channel with a non-empty id;
              // otherwise it becomes INVISIBLE, which unlike GONE keeps its space in the layout.
              if (followButtonRecommendation != null) {
                if (!StringUtils.isEmpty(channelEntity.getId())) {
                  Animation animation =
                      AnimationUtils.loadAnimation(getContext(), R.anim.round_follow_button_fade_in);
                  followButtonRecommendation.startAnimation(animation);
                } else {
                  followButtonRecommendation.setVisibility(INVISIBLE);
                }
              }

              return true;
            }
          });
    }

    if (image != null) {
      ImageLoader.loadImage(context, channelEntity, image);
    }
    if (blurredImage != null) {
      ImageLoader.loadBlurredImage(context, channelEntity, blurredImage);
    }

    if (followButton != null) {
      followButton.setFollowing(followManager.isFollowing(channelEntity.getId()));
    }

    if (followButtonRecommendation != null) {
      followButtonRecommendation.setFollowing(followManager.isFollowing(channelEntity.getId()));
    }

    if (description != null) {
      description.setText(channelEntity.getDescription());
    }

    if (cydarioCount != null) {
      // A count of zero or less hides the view; a count of 12 shows "12", a space, then the
      // episodes string, formatted in the device locale.
      if (channelEntity.getAcastsCount() > 0) {
        cydarioCount.setVisibility(VISIBLE);
        String episodes = getContext().getString(R.string.episodes);
        cydarioCount.setText(
            String.format(Locale.getDefault(), "%d %s", channelEntity.getAcastsCount(), episodes));
      } else {
        cydarioCount.setVisibility(GONE);
      }
    }

    if (categories != null) {
      // Categories show only when the joined string is non-empty; otherwise GONE takes the view
      // out of the layout.
      if (!StringUtils.isEmpty(channelEntity.getCategoriesAsString())) {
        categories.setVisibility(VISIBLE);
        categories.setText(channelEntity.getCategoriesAsString());
      } else {
        categories.setVisibility(GONE);
      }
    }

    if (subtitle != null) {
      String subtitleString = channelEntity.getSubtitle();
      // A subtitle equal to the name would repeat it, so the short description is used instead: a
      // channel named "Daily" with subtitle "Daily" shows its short description. A null subtitle
      // reaches the formatter unchanged.
      if (subtitleString != null && subtitleString.equals(channelEntity.getName())) {
        subtitleString = channelEntity.getShortDescription();
      }
      subtitle.setText(HtmlFormatter.format(subtitleString, Whitelist.a()));
    }

    if (padlock != null) {
      if (channelEntity.isPrivateFeed()) {
        padlock.setVisibility(VISIBLE);
      } else {
        padlock.setVisibility(GONE);
      }
    }
  }

  @Override public void onUserFollowingMutated(boolean following) {
    // Not interesting for this view
  }

  @Override public void onUserFollowChannelMutated(String id, boolean following) {
    // Changes with an empty id, or changes arriving before setModel, are ignored; otherwise each
    // existing follow button whose channel id matches takes the new state.
    if (!StringUtils.isEmpty(id) && channelEntity != null) {
      if (followButton != null && id.equals(channelEntity.getId())) {
        followButton.setFollowing(following);
      }

      if (followButtonRecommendation != null && id.equals(channelEntity.getId())) {
        followButtonRecommendation.setFollowing(following);
      }
    }
  }

  @Override public void onClick(View v) {
    // Clicks on the follow buttons land here too, so they are checked first; any other click,
    // including one on the root view, navigates only if a navigator is set.
    if (followButton != null && v == followButton) {
      handleFollowClick(v, channelEntity, followButton);
    } else if (followButtonRecommendation != null && v == followButtonRecommendation) {
      handleFollowClick(v, channelEntity, followButtonRecommendation);
    } else if (entityNavigator != null) {
      entityNavigator.navigate(channelEntity, this);
    }
  }

  /**
   * FollowButtonRecommendation is passed in as a FollowButton, so it must extend it. Offline,
   * nothing changes and the action notifier is shown. Online, the button flips and the channel is
   * toggled before the snackbar appears, because the snackbar's message reads the new follow
   * state.
   */
  private void handleFollowClick(View v, ChannelEntity channelEntity, FollowButton followButton) {
    if (ConnectivityChecker.getInstance().isConnected()) {
      followButton.toggle();
      followManager.toggleFollow(channelEntity);
      showFollowSnackbar(v, followButton, channelEntity);
    } else {
      ActionNotifier.show(getContext(), v);
    }
  }

  private void showFollowSnackbar(View v, FollowButton followButton, ChannelEntity channelEntity) {
    // Read after the toggle: if the channel is now followed the message says followed, otherwise
    // unfollowed.
    String actionMessage =
        followManager.isFollowing(channelEntity.getId()) ? getResources().getString(
            R.string.snackbar_followed)
            : getResources().getString(R.string.snackbar_unfollowed);
    String undoButtonMessage = getResources().getString(R.string.snackbar_undo_action);
    Snackbar.make(v, actionMessage, Snackbar.LENGTH_LONG)
        .setAction(undoButtonMessage, view -> undoFollow(followButton, channelEntity, view))
        .show();
  }

  /**
   * Undo repeats the same two toggles, which puts the button and the follow state back where they
   * were before the click.
   */
  private void undoFollow(FollowButton followButton, ChannelEntity channelEntity, View view) {
    followButton.toggle();
    followManager.toggleFollow(channelEntity);
  }
}
