package app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cast.audio.Chapter;

import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class TextItemBinding extends ViewDataBinding {

  public Chapter sessionState;

  public final CydarioTextView titleView;

  public final CydarioTextView subtitleView;

  /**
   * Only the title and subtitle views are kept. mSessionState holds a Chapter and starts null
   * here.
   */
  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CydarioTextView title, CydarioTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.subtitleView = subtitle;
  }

  /**
   * Shows the given chapter, from the next rebind on.
   */
  public void setChapter(Chapter chapter) {
    this.sessionState = chapter;
    invalidateAll();
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
