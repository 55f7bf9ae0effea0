/*
 * Shows an instant-play entity inside a content list by binding a view model, scoped to the
 * hosting fragment, into the inflated layout. All wiring happens at construction: a component
 * built from the fragment's activity supplies the factory, and the binding and an entities
 * observer follow the fragment's lifecycle. setModel only stores the cast model.
 */
package app.ui.instantplay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.di.MainComponentImpl
import app.episodes.merge.viewmodel.MapViewModelFactory
import app.home.content.ContentFragment
import app.home.content.ContentListener
import app.ui.databinding.ToggleButtonBinding as EntityInstantPlayBinding
import app.ui.instantplay.InstantPlaylistViewModel as InstantPlayViewModel
import app.ui.view.BaseEntityView
import com.cydario.app.modules.InstantPlay
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import unnamed.PlayerLauncher

@SuppressLint("ViewConstructor")
class InstantPlayView(context: Context, viewController: ContentListener) : BaseEntityView(context, viewController) {
    var model: InstantPlay? = null
    val viewBinding: EntityInstantPlayBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.entity_instant_play, this, true)
    lateinit var viewModelFactory: MapViewModelFactory
    private val viewModel: InstantPlayViewModel

    init {

        // A new component is built for each view; its serviceComponent is null when the fragment
        // has no activity, since activity is nullable.
        viewModelFactory = (MainComponentImpl.builder()
            .apply { serviceComponent = (viewController as ContentFragment).activity?.getComponent() }
            .build() as MainComponentImpl)
            .viewModelFactory

        // With the fragment as scope, every such view in the same fragment receives the same view
        // model instance.
        viewModel = ViewModelProvider(viewController as Fragment, viewModelFactory)[InstantPlayViewModel::class.java]
        viewBinding.viewModel = viewModel

        val lifecycleOwner = viewController as LifecycleOwner
        viewBinding.lifecycleOwner = lifecycleOwner

        viewModel.entities.observe(lifecycleOwner, PlayerLauncher<Any>(1, this))

    }

    override fun setModel(model: Model<*>?) {
        this.model = model as InstantPlay
    }
}
