/*
 * Shows one channel as a card built from whichever layout is passed in. Every child view is
 * optional, so each use checks for null. The constructor looks the views up once and makes this
 * card the click listener. When the layout has a follow button, the card also registers with the
 * fragment's user object for follow changes, which requires the listener to be a ContentFragment.
 * setModel fills the views that exist. onClick sends follow-button taps to toggleFollow and every
 * other tap to entityClickListener. onUserFollowChannelMutated keeps the follow buttons in step
 * with changes made elsewhere.
 */
package app.ui.categories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.FollowButtonRecommendation;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppHelpers;

import app.settings.widget.FollowImageView;
import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import analytics.events.EventTracker;
import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;
import app.ui.ImageLoader;

import java.util.Locale;

import org.jsoup.safety.Whitelist;

/**
 * The only constructor takes a layout ID and a listener, not the standard view constructors, so
 * this view cannot be inflated directly from XML and the lint warning is suppressed.
 */
@SuppressLint("ViewConstructor")
public class ChannelCardView extends BaseEntityView implements View.OnClickListener, IObserveUser.FollowMutation {

    public ChannelImage channelImage;
    public TextView name;
    public FollowImageView followButton;
    public FollowButtonRecommendation followButtonRecommendation;
    public CydarioTextView seeAllInCategory;
    public ImageView padlock;
    /**
     * Null until setModel runs; onClick, toggleFollow and the follow callback all read whatever
     * channel is bound at that moment.
     */
    public ChannelEntity channel;
    public TextView description;
    public ImageView image;
    public TextView cydarioCount;
    public TextView categories;
    public TextView subtitle;
    public ImageView recommendationImage;
    public View cardBackground;

    /**
     * layoutID picks the card's look; any view ID missing from that layout leaves its field null.
     */
    public ChannelCardView(Context context, int layoutID, ContentListener listener) {
        super(context, listener);
        // Inflating with this as the root attaches the layout's views as children of the card,
        // which is why the findViewById calls below, made on this, can find them.
        LayoutInflater.from(context).inflate(layoutID, this);


        channelImage = (ChannelImage) findViewById(R.id.channelImage);
        recommendationImage  = (ImageView) findViewById(R.id.channelRecommendationImage);
        image = (ImageView) findViewById(R.id.image);
        name = (TextView) findViewById(R.id.name);
        description = (TextView) findViewById(R.id.description);
        followButton = (FollowImageView) findViewById(R.id.followButton);
        cydarioCount = findViewById(R.id.cydarioCount);
        categories = findViewById(R.id.categories);
        subtitle = findViewById(R.id.subtitle);
        cardBackground = findViewById(R.id.cardBackgroundLayout);
        followButtonRecommendation = (FollowButtonRecommendation) findViewById(R.id.followButtonRecommendation);
        seeAllInCategory = findViewById(R.id.see_all_in_category);
        padlock = (ImageView) findViewById(R.id.padlock);

        // With this listener the whole card is clickable; onClick tells the card apart from the
        // follow buttons by comparing view identity.
        setOnClickListener(this);
        // Follow buttons need to hear about follow changes made elsewhere
        if (followButton != null) {
            ((ContentFragment)listener).downloadService.user.registerObserver(this);
            ((ContentFragment)listener).observers.add(this);
            followButton.setOnClickListener(this);
        }

        if (followButtonRecommendation != null) {
            ((ContentFragment)listener).downloadService.user.registerObserver(this);
            ((ContentFragment)listener).observers.add(this);
            followButtonRecommendation.setOnClickListener(this);
        }
    }

    /**
     * Left empty because the card reacts only to per-channel follow changes.
     */
    @Override
    public void onUserFollowingMutated(boolean isFollowing) {}

    @Override
    public void onUserFollowChannelMutated(String channelId, boolean followed, boolean showNowPlayingText) {
        // A null or empty ID is ignored. Otherwise each button is updated only when the ID matches
        // the bound channel, so a change for channel "a" leaves a card showing "b" untouched.
        if (!AppHelpers.isNullOrEmpty(channelId)) {
            if (channel != null) {
                if (followButton != null && channelId.equals(channel.getId())) {
                    followButton.setFollowing(followed);
                }

                if (followButtonRecommendation != null && channelId.equals(channel.getId())) {
                    followButtonRecommendation.setFollowing(followed);
                }
            }
        }
    }

    // Toggles following the channel and offers an undo action
    public final void toggleFollow(final View sender, final ChannelEntity channel, final FollowImageView object) {
        // When offline, the follow state is left untouched and AppHelpers.showNetworkErrorSnackbarForContext is called with the sender
        // view instead.
        if (!((DeviceInfo)ServiceLocator.getSettings()).isOnline()) {
            AppHelpers.showNetworkErrorSnackbarForContext(getContext(), sender);
        } else {
            // The button's look flips first, then the toggle is tracked and stored in the data
            // store.
            object.toggleFollowing();
            EventTracker.getInstance().trackSubscribeToggle(channel);
            dataStore.toggleFollow(channel);
            String followedMessage;
            // The message is chosen from the data store after the toggle. If the user was
            // following, the toggle makes isFollowingChannel false and the snackbar shows the
            // unfollowed text.
            if (dataStore.isFollowingChannel(channel.getId())) {
                followedMessage = getResources().getString(R.string.snackbar_followed);
            } else {
                followedMessage = getResources().getString(R.string.snackbar_unfollowed);
            }
            String undo = getResources().getString(R.string.snackbar_undo_action);
            // Snackbar.make finds a suitable parent from the sender view to host the bar, which
            // stays up for the long duration.
            Snackbar snackbar = Snackbar.make(sender, followedMessage, Snackbar.LENGTH_LONG);
            // The undo action gets this card, the same button and the same channel, so it acts on
            // the toggle just made.
            ChannelClickListener channelClickListener = new ChannelClickListener(this, object, channel);
            snackbar.setAction(undo, channelClickListener);
            snackbar.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on anything other than a follow button, including the card itself, go to
        // onEntitySelected, and only when a listener is set.
        if (followButton != null && v == followButton) {
            // Each button passes itself as the FollowImageView to flip, so toggleFollow updates
            // the button that was pressed.
            toggleFollow(v, channel, followButton);
        } else if (followButtonRecommendation != null && v == followButtonRecommendation) {
            toggleFollow(v, channel, followButtonRecommendation);
        } else {
            if (entityClickListener != null) {
                // Passes the bound channel together with the card itself as the selected view.
                entityClickListener.onEntitySelected(channel, this);
            }
        }
    }

    @Override
    public void setModel(Model model) {
        // The model must be a ChannelEntity; any other Model type throws ClassCastException here.
        channel = (ChannelEntity) model;

        if (name != null) {
            name.setText(channel.getName());
        }

        if (seeAllInCategory != null) {
            seeAllInCategory.setText(channel.getCategoriesAsString());
        }

        if (channelImage != null) {
            channelImage.loadChannel(channel);
        }

        if (recommendationImage != null) {
            // Work on the recommendation image is deferred to a ChannelPreDrawListener, which runs
            // before the next draw of the view tree.
            recommendationImage.getViewTreeObserver().addOnPreDrawListener(new ChannelPreDrawListener(this));
        }

        if (image != null) {
            ImageLoader.loadChannelImage(context, channel, image, -1, -1);
        }

        if (followButton != null) {
            // The initial follow state comes from the data store, not from the entity.
            followButton.setFollowing(dataStore.isFollowingChannel(channel.getId()));
        }

        if (followButtonRecommendation != null) {
            followButtonRecommendation.setFollowing(dataStore.isFollowingChannel(channel.getId()));
        }

        if (description != null) {
            description.setText(channel.getDescription());
        }

        if (cydarioCount != null) {
            // Only a positive count is shown. For a count of 12 the text is "12" followed by a
            // space and the localized episodes string, with digits formatted for the default
            // locale. Zero hides the view.
            if (channel.getAcastsCount() > 0) {
                cydarioCount.setVisibility(View.VISIBLE);
                String episodes = getContext().getString(R.string.episodes);
                cydarioCount.setText(String.format(Locale.getDefault(), "%d %s", channel.getAcastsCount(), episodes));
            } else {
                cydarioCount.setVisibility(GONE);
            }
        }

        if (categories != null) {
            // Both branches set visibility, so a rebound card never keeps the previous channel's
            // categories.
            if(!AppHelpers.isNullOrEmpty(channel.getCategoriesAsString())) {
                categories.setVisibility(VISIBLE);
                categories.setText(channel.getCategoriesAsString());
            } else {
                categories.setVisibility(GONE);
            }
        }

        if (subtitle != null) {
            String shortDescription = channel.getSubtitle();

            // Avoid repeating the name when the subtitle is identical to it
            if (shortDescription != null && shortDescription.equals(channel.getName())) {
                shortDescription = channel.getShortDescription();
            }

            // An empty jsoup Whitelist allows no tags, and the result is passed to
            // AppHelpers.cleanHtml. This runs even when the fallback short description is used.
            subtitle.setText(AppHelpers.cleanHtml(shortDescription, new Whitelist()));
        }

        if (padlock != null) {
            // Setting visibility in both branches keeps a rebound card from keeping the previous
            // channel's padlock.
            if (channel.isPrivateFeed()) {
                padlock.setVisibility(VISIBLE);
            } else {
                padlock.setVisibility(GONE);
            }
        }
    }
}
