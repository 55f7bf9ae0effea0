/*
 * Shows a single image marker. onCreateView only inflates the layout; onActivityCreated, which
 * runs after it, looks up the ImageMarkerView, builds a HashedViewModel for the "marker_hash"
 * argument and binds it to that view. The close button and the model's loading and empty LiveData
 * are then routed to listener and observer classes that act on the view.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.player.viewmodel.hashed.HashedViewModel
import app.player.viewmodel.hashed.HashedViewModelFactory
import app.ui.imagemarker.ImageMarkerClickListener
import app.ui.imagemarker.MarkerAlphaObserver
import app.ui.imagemarker.MarkerClickObserver
import com.cydario.playerphone2.R
import com.cydario.playerphone2.views.feed.ImageMarkerView

class ImageMarkerFragment : PlayerBaseFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var markerHash = ""

        arguments?.let {
            // Throws if the argument is missing or is not a String.
            it -> markerHash = it.get("marker_hash") as String
        }

        val act = activity

        act?.let {
                a ->
            val iv: ImageMarkerView = requireView().findViewById(R.id.image_marker_view)
            // The application must be a PlayerApplication, or this cast throws.
            val f = HashedViewModelFactory(a.application as PlayerApplication, markerHash)
            val model = ViewModelProvider(this, f).get(HashedViewModel::class.java)
            iv.viewModel = model
            iv.viewBinding.viewModel = model
            // The binding needs a lifecycle owner so that LiveData expressions in the layout
            // update.
            iv.viewBinding.lifecycleOwner = this

            iv.viewBinding.closeButton.setOnClickListener(ImageMarkerClickListener(this))

            // These observers use the view lifecycle rather than the fragment lifecycle.
            model.loading.observe(viewLifecycleOwner, MarkerClickObserver<Any>(iv))
            model.empty.observe(viewLifecycleOwner, MarkerAlphaObserver<Any>(iv))
        }
    }

    override fun onCreateView(
        li: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = li.inflate(R.layout.fragment_image_marker, container, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onViewDestroyed() {
    }
}
