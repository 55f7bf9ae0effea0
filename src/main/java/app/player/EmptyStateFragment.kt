/*
 * Inflates an empty placeholder layout and ties it to a HashedViewModel chosen by the
 * "marker_hash" argument, observing that model's current marker through a MarkerObserver.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.player.viewmodel.hashed.HashedViewModel
import app.player.viewmodel.hashed.HashedViewModelFactory
import com.cydario.playerapi.player.timeline.BaseMarker
import com.cydario.playerphone2.R

class EmptyStateFragment : Fragment() {

    companion object {
        const val EMPTY_FLAG = 0
        @JvmField
        val flag = EMPTY_FLAG
    }

    override fun onCreateView(
        li: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = li.inflate(R.layout.empty, container, false)
        var markerHash = ""

        arguments?.let {
            // The cast to String throws when the key is absent or holds another type.
            markerHash = it.get("marker_hash") as String
        }

        activity?.let {
            // The factory is keyed by the hash, so the fragment gets a model for that marker.
            // Without an activity, no model is created or observed.
            val f = HashedViewModelFactory(it.application, markerHash)
            val model = ViewModelProvider(this, f).get(HashedViewModel::class.java)
            model.currentMarker.observe(viewLifecycleOwner, MarkerObserver<BaseMarker>(this, null))
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

private class HashMarkerObserver(
    private val f: EmptyStateFragment,
    private val markerHash: String
) : Observer<Any?> {

    override fun onChanged(marker: Any?) {
    }
}
