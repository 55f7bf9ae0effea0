/*
 * Shows the channel name as the collapsing toolbar's title only while the app bar is fully
 * collapsed. It compares each offset with the total scroll range, which it stores on the first
 * callback.
 */
package app.ui.listeners;

import com.cydario.app.fragments.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Class providing logic for collapsing toolbar of channel screen.
 */
public final class ChannelAppBarOffsetListener
    implements AppBarLayout.OnOffsetChangedListener {
  public final ChannelFragment fragment;
  /**
   * -1 means the total scroll range has not been read yet.
   */
  public int lastOffset;

  public ChannelAppBarOffsetListener(ChannelFragment fragment) {
    this.fragment = fragment;
    lastOffset = -1;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // The first callback only stores the range and sets no title. The range is not read again
    // afterwards.
    if(lastOffset == -1){
      this.lastOffset = appBarLayout.getTotalScrollRange();
    }else{
      // verticalOffset goes negative while the bar collapses. With a range of 300, an offset of
      // -300 sums to 0 (fully collapsed) and the name is shown. Any other offset sets a single
      // space.
      if(lastOffset + verticalOffset == 0){
        CollapsingToolbarLayout collapsingToolbar = ChannelFragment.getViewBinding(fragment).collapsingToolbar;
        // A null channelEntity gives a null title.
        collapsingToolbar.setTitle(fragment.channelEntity !=null ?  fragment.channelEntity.getName() : null);
      }else{
        CollapsingToolbarLayout collapsingToolbar = ChannelFragment.getViewBinding(fragment).collapsingToolbar;
        collapsingToolbar.setTitle(" ");
      }
    }

  }
}
