/*
 * An abstract data-binding base for a settings layout. The constructor receives the toolbar,
 * scroll view, titles and messages, but keeps only the root layout and the separator. The other
 * views cannot be reached through this binding, so code that needs them must look them up itself.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.views.settings.SettingsTitleLarge;
import com.cydario.app.views.settings.SettingsTitleMessage;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final View separator;

  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsTitleLarge exportTitle, SettingsTitleMessage importMessage,
      SettingsTitleLarge importTitle, ConstraintLayout rootLayout,
      SettingsTitleMessage saveFile, ScrollView scrollView, SettingsTitleMessage sendEmail,
      View separator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // In SettingsImportBinding, this is the view with id separator2.
    this.separator = separator;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
