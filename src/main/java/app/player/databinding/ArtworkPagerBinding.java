/*
 * Holds typed references to a title text view and two image views under one binding root, plus a
 * view model field that callers assign directly. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and keeps the three views.
 */
package app.player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.player.viewmodel.PlayerViewModel2;

import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class ArtworkPagerBinding extends ViewDataBinding {

  /**
   * This is a plain field, so assigning it sets no dirty bit and requests no rebind.
   */
  public PlayerViewModel2 viewModel;

  public final CydarioTextView titleView;

  public final ImageView artworkView;

  public final ImageView thumbnailView;

  public ArtworkPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CydarioTextView title, ImageView artwork, ImageView thumbnail, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.artworkView = artwork;
    this.thumbnailView = thumbnail;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
