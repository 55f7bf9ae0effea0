/*
 * Forwards clicks to an ImageMarkerFragment by setting Unit on its viewObserver.secondaryLazy
 * value, cast to MutableLiveData. Any other fragment type makes the click throw
 * ClassCastException.
 */
package app.ui.imagemarker

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.player.ImageMarkerFragment

class ImageMarkerClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val imageMarkerFragment = fragment as ImageMarkerFragment
        (imageMarkerFragment.viewObserver.secondaryLazy.value as MutableLiveData<Unit>).setValue(Unit)
    }
}
