/*
 * An abstract data-binding base for the notification settings screen. It keeps the root,
 * container, recycler view, enable switch, progress bar and empty-state text for a subclass. The
 * constructor accepts the title, description and footer texts but does not store them. The view
 * model is attached through setViewModel, since setVariable accepts nothing.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.views.NotificationRecyclerView;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.deeplink.NotificationSettingsViewModel;

public abstract class NotificationsBinding extends ViewDataBinding {
  @NonNull
  public final CydarioTextView emptyText;
  @NonNull
  public final SwitchCompat enableSwitch;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final NotificationRecyclerView recyclerView;
  /**
   * Set through setViewModel, which also schedules a rebind; assigning the field directly does
   * not.
   */
  @Bindable
  public NotificationSettingsViewModel mViewModel;
  @NonNull
  public final View rootView;

  public NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, RelativeLayout container, CydarioTextView titleText,
      CydarioTextView emptyText, NotificationRecyclerView recyclerView,
      SwitchCompat enableSwitch, CydarioTextView descriptionText, CydarioTextView footerText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.enableSwitch = enableSwitch;
    this.progressBar = progressBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  /**
   * Sets the settings screen's view model and binds everything again.
   */
  public void setViewModel(NotificationSettingsViewModel viewModel) {
    this.mViewModel = viewModel;
    // invalidateAll is abstract in ViewDataBinding, so this call runs the concrete subclass's
    // version.
    invalidateAll();
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
