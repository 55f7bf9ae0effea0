/*
 * Image view with a following flag; while following it shows the unfollow image a subclass
 * supplies, and otherwise the follow image. toggleFollowing flips the flag through setFollowing.
 */
package app.settings.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class FollowImageView extends AppCompatImageView {
    public boolean following = false;

    public FollowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This calls the abstract getters during construction, so subclasses must return ids that
        // do not depend on their own fields.
        setFollowing(false);
    }

    public void toggleFollowing() {
        setFollowing(!following);
    }

    public void setFollowing(boolean newFollowing) {
        following = newFollowing;
        if (following) {
            setImageResource(getUnfollowImageResource());
        } else {
            setImageResource(getFollowImageResource());
        }
    }

    public abstract int getFollowImageResource();

    public abstract int getUnfollowImageResource();
}
