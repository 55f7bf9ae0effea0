/*
 * An abstract data-binding base for a channel header. It holds the channel image, title, action
 * and follow buttons, an image view and the ratings view for a subclass to bind. The constructor
 * accepts the header and action layouts but does not keep them. The bindable view model has no
 * setter here, so it is assigned directly.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.ChannelRatingsView;
import com.cydario.app.widgets.FollowButtonListBig;
import com.google.android.material.button.MaterialButton;

import app.deeplink.ChannelViewModel2;

public abstract class ChannelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ChannelImage channelImage;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final FollowButtonListBig followButton;
  @NonNull
  public final ImageView imageView;
  /**
   * Assigning this field on its own does not start a rebind; call invalidateAll afterward so the
   * change gets bound.
   */
  @Bindable
  public ChannelViewModel2 mViewModel;
  @NonNull
  public final ChannelRatingsView ratingsView;
  @NonNull
  public final TextView titleText;

  public ChannelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ChannelImage channelImage, TextView titleText,
      LinearLayout actionLayout, MaterialButton actionButton, FollowButtonListBig followButton,
      ImageView imageView, ChannelRatingsView ratingsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelImage = channelImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.followButton = followButton;
    this.imageView = imageView;
    this.ratingsView = ratingsView;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
