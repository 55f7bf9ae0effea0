package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioTextView;

/**
 * Base class for the search bar layout. Subclasses push mQuery into searchText.
 */
@SuppressWarnings("unchecked")
public abstract class SearchBarBinding extends ViewDataBinding {

  public static final int sDefaultValue;

  static {
    sDefaultValue = 0;
  }

  // views
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final CydarioTextView searchText;
  // variables
  @Nullable
  public String mQuery;

  public SearchBarBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    , @NonNull ImageView clearButton
    , @NonNull ImageView searchIcon
    , @NonNull CydarioTextView searchText
    ) {
    // localFieldCount is the number of observed slots. SearchViewBinding passes 0.
    super(bindingComponent, root, localFieldCount);
    this.clearButton = clearButton;
    this.searchText = searchText;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  /**
   * Shows the given search in the bound text on the next binding pass.
   */
  public void setQuery(String query) {
    this.mQuery = query;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
