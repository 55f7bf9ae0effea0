/*
 * Holds the twelve views of an icon menu layout and an optional VelneNexViewModel for a concrete
 * subclass to bind. Setting the model through setEpisodeViewModel marks the whole binding dirty,
 * and the subclass's binding pass reads the stored model.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.widgets.CydarioIconText;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.deeplink.VelneNexViewModel;

/**
 * Base class for the episode icon menu. It holds twelve views and the VelneNexViewModel
 * variable.
 */
@SuppressWarnings("unchecked")
public abstract class IconMenuBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final ImageView badge;
  @NonNull
  public final View divider;
  @NonNull
  public final CydarioIconText iconFifth;
  @NonNull
  public final CydarioIconText iconFirst;
  @NonNull
  public final CydarioIconText iconFourth;
  @NonNull
  public final CydarioIconText iconSecond;
  @NonNull
  public final CydarioIconText iconSixth;
  @NonNull
  public final CydarioIconText iconThird;
  @NonNull
  public final RelativeLayout mContainer;
  @NonNull
  public final CydarioTextView name;
  @NonNull
  public final CydarioTextView subTitle;
  // variables
  @Nullable
  public VelneNexViewModel mViewModel;

  /**
   * Subclasses must pass the views in this parameter order, which is not the order the fields are
   * declared in. Swapping two views of the same type still compiles but stores them in the wrong
   * fields.
   */
  public IconMenuBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    , @NonNull RelativeLayout mContainer
    , @NonNull CydarioIconText iconFirst
    , @NonNull CydarioIconText iconSecond
    , @NonNull CydarioIconText iconThird
    , @NonNull CydarioIconText iconFourth
    , @NonNull CydarioIconText iconFifth
    , @NonNull CydarioIconText iconSixth
    , @NonNull ImageView avatar
    , @NonNull CydarioTextView name
    , @NonNull ImageView badge
    , @NonNull CydarioTextView subTitle
    , @NonNull View divider
    ) {
    super(bindingComponent, root, localFieldCount);
    this.mContainer = mContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.avatar = avatar;
    this.name = name;
    this.badge = badge;
    this.subTitle = subTitle;
    this.divider = divider;
  }

  /**
   * Sets the menu's view model (the episode context sheet sets it) and binds everything again.
   */
  public void setEpisodeViewModel(@Nullable VelneNexViewModel viewModel) {
    this.mViewModel = viewModel;
    // invalidateAll is abstract in ViewDataBinding, so this call runs the concrete subclass's
    // version, and a null model is accepted as well.
    invalidateAll();
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, so only setEpisodeViewModel or a direct write to mViewModel
    // changes the model.
    return false;
  }
}
