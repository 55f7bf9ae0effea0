/*
 * Dialog click handling for one language option. It stores the code given at construction under
 * "key_language_code" in the player settings' SharedPrefsStore, then calls onBackPressed on the
 * fragment's activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cydario.app.fragments.SettingsFragment;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.home.content.ContentFragment;

public final class LanguageSelectClickListener implements DialogInterface.OnClickListener {
  public final SettingsFragment fragment;
  public final String languageCode;


  /**
   * The which argument is ignored. The language comes from the field, so each option needs its own
   * listener.
   */
  @Override public final void onClick(DialogInterface dialog, int which) {


    ContentFragment fragment = this.fragment;
    String lang = this.languageCode;

    
    
    ((SharedPrefsStore) PlayerSettings.INSTANCE.store).putString("key_language_code", lang);
    fragment.activity.onBackPressed();
  }



  public LanguageSelectClickListener(SettingsFragment fragment, String languageCode) {
    this.fragment = fragment;
    this.languageCode = languageCode;
  }
}
