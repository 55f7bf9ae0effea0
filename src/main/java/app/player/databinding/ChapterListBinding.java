/*
 * Abstract binding that exposes the chapter list's RecyclerView under its root. A subclass
 * supplies the views it found, and the constructor passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class ChapterListBinding extends ViewDataBinding {

  public final RecyclerView chaptersRecyclerView;


  public ChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chaptersRecyclerView, CydarioTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaptersRecyclerView = chaptersRecyclerView;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
