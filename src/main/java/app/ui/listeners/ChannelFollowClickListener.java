/*
 * Forwards a follow click on the channel screen to the fragment's view model, passing along the
 * follow button from the channel header binding.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.app.widgets.FollowButtonListBig;

import app.deeplink.ChannelViewModel2;
import app.ui.databinding.ChannelHeaderBinding;
import app.ui.databinding.TabbedChannelBinding;

public final class ChannelFollowClickListener implements View.OnClickListener {
  public final ChannelFragment fragment;

  @Override public final void onClick(View view) {
    TabbedChannelBinding it;

    ChannelFragment fragment = this.fragment;

    // The click is ignored when the fragment's binding or its upperPart header is null.
    it = ChannelFragment.getViewBinding(fragment);
    if (it != null) {
      ChannelHeaderBinding it2 = it.upperPart;
      if (it2 != null) {
        ChannelViewModel2 channelViewModel2 = fragment.viewModel;
        FollowButtonListBig view2 = it2.followButton;
        // The header's follow button is passed, not the clicked view argument.
        channelViewModel2.onFollowClick(view2);
      }
      return;
    }
  }

  public ChannelFollowClickListener(ChannelFragment fragment) {
    this.fragment = fragment;
  }
}
