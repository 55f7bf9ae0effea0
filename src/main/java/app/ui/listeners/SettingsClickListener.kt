package app.ui.listeners

import android.view.View
import com.cydario.app.fragments.SettingsFragment

/**
 * Class for handling SettingsFragment button click.
 */
class SettingsClickListener(val settingsFragment: SettingsFragment) :
    View.OnClickListener {

    /**
     * Method fire on button click, using for call [SettingsViewModel.accessToSupportChat] and update UI.
     */
    override fun onClick(view: View) {
        // Progress is shown first, so it is visible while accessToSupportChat() runs.
        settingsFragment.requestProfileProgress.visibility = View.VISIBLE
        settingsFragment.settingsViewModel.accessToSupportChat()
    }
}
