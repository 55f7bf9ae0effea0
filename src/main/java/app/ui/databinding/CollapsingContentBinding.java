/*
 * A concrete binding for the collapsing app bar screen. It locates the layout's views, hands most
 * of them to AppBarBinding, and keeps the coordinator root and a scrim view itself. On each rebind
 * it reads the title, subtitle and image from mChannelState, and whether the image is null decides
 * the layout. With an image, the subtitle, scrim and image are shown and the bar is expanded;
 * without one, those three are hidden and the bar is collapsed. Assign mChannelState, then call
 * invalidateAll so executeBindings sees a dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydario.nativeapp.R;

import collection.ContentItemBase;

public class CollapsingContentBinding extends AppBarBinding {
  /**
   * Maps these ids to slots 6, 7 and 8 of the array that mapBindings fills; slots 0 to 5 come from
   * view tags.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1;
  @NonNull
  public final View scrimView;
  @NonNull
  public final CoordinatorLayout coordinator;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.miniPlayerContainer, 8);
  }

  public CollapsingContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CollapsingContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots go to AppBarBinding in its parameter order: collapsing toolbar 2, subtitle view 5,
    // content frame 7, mini player 8, toolbar 6, app bar 1, image 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.toolbarLayout.setTag(null);
    this.titleView.setTag(null);
    this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.scrimView = (android.view.View) bindings[4];
    this.scrimView.setTag(null);
    this.appBar.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 matches the 0x3 mask in executeBindings, so each full invalidation rebinds every view:
        // 2 & 3 = 2.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = null;
    ContentItemBase channelState = mChannelState;
    java.lang.String title = null;
    java.lang.String channelStateImage = null;
    boolean channelStateImageNull = false;
    boolean channelStateImageNullImageViewAndroidExpanded = false;
    int imageViewAndroidVisibleGoneTitleViewAndroidVisibleGoneScrimViewAndroidVisibleGone = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no channel state, the title, subtitle and image stay null. That hides the image,
        // subtitle and scrim and collapses the bar.
        if (channelState != null) {
          // read channelState.image
          channelStateImage = channelState.getImage();
          // read channelState.title
          title = channelState.getTitle();
          // read channelState.subtitle
          subtitle = channelState.getSubtitle();
        }


        // read channelState.image != null
        channelStateImageNull = (channelStateImage) != (null);


        // read !(channelState.image != null)
        channelStateImageNullImageViewAndroidExpanded = !channelStateImageNull;
        if((dirtyFlags & 0x3L) != 0) {
          if(channelStateImageNullImageViewAndroidExpanded) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

        // One visibility value serves three views. For example, an image of "a.jpg" gives VISIBLE
        // and an expanded bar, while a null image gives GONE and a collapsed one.
        imageViewAndroidVisibleGoneTitleViewAndroidVisibleGoneScrimViewAndroidVisibleGone = ((channelStateImageNullImageViewAndroidExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.toolbarLayout.setTitle(title);
      TextViewBindingAdapter.setText(this.titleView, subtitle);
      this.titleView.setVisibility(imageViewAndroidVisibleGoneTitleViewAndroidVisibleGoneScrimViewAndroidVisibleGone);
      this.scrimView.setVisibility(imageViewAndroidVisibleGoneTitleViewAndroidVisibleGoneScrimViewAndroidVisibleGone);
      this.appBar.setExpanded(channelStateImageNull);
      this.imageView.setVisibility(imageViewAndroidVisibleGoneTitleViewAndroidVisibleGoneScrimViewAndroidVisibleGone);
      // Runs even when the image is null and the view is GONE.
      app.util.AppHelpers.loadListImage(this.imageView, channelStateImage);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
