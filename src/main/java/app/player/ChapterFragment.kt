/*
 * Shows a list of chapters and seeks playback when one is tapped. onCreateView reads the chapter
 * list from the "chapters" argument and hands it to a ChaptersViewModel. That model's chapters
 * LiveData feeds AdapterListObserver, and a ChapterAdapter reports the tapped Chapter through its
 * observers LiveData. A tap seeks the current episode to that chapter's start time and then pushes
 * Unit into viewObserver.primaryLazy.
 */
package app.player

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.audio.Chapter
import app.playback.PlaybackManager
import app.player.databinding.ChapterListBinding
import app.player.ui.list.ChapterAdapter
import app.player.viewmodel.ChaptersViewModel
import app.player.viewmodel.ChaptersViewModelFactory
import com.cydario.playerphone2.R

class ChapterFragment : PlayerBaseFragment() {
    private lateinit var binding: ChapterListBinding
    lateinit var adapter: ChapterAdapter
    private lateinit var viewModel: ChaptersViewModel
    private lateinit var playerApi: PlaybackManager
    /**
     * Stays an empty list unless the arguments carry a "chapters" parcelable list.
     */
    var chapters: ArrayList<Chapter> = arrayListOf()

    override fun onCreateView(
        li: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires an attached activity whose application is a PlayerApplication; otherwise the
        // cast throws.
        val appComponent = ((activity?.application as PlayerApplication).appComponent)
        playerApi = appComponent.playerApiProvider.get()
        binding = DataBindingUtil.inflate(li, R.layout.chapter_fragment, container, false)
        binding.chaptersRecyclerView.layoutManager = LinearLayoutManager(activity)
        val mLayoutManager = LinearLayoutManager(context)

        arguments?.let {
            val c: ArrayList<Chapter>? = it.getParcelableArrayList("chapters")
            c?.let { chapter ->
                chapters = chapter
            }

            val app: Application? = activity?.application
            // The factory is built only when an application is present. Without one, the default
            // provider is used, and it does not receive the chapter list.
            val f = if (app != null) {
                ChaptersViewModelFactory(app, chapters)
            }
            else {
                null
            }
            viewModel =
                if (f != null) ViewModelProvider(this, f).get(ChaptersViewModel::class.java) else
                    ViewModelProvider(
                        this
                    ).get(ChaptersViewModel::class.java)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not get duplicate callbacks.
            viewModel.chapters.observe(viewLifecycleOwner, AdapterListObserver<Any>(this))
        }

        // Replaces the layout manager set earlier; this is the one the RecyclerView keeps.
        binding.chaptersRecyclerView.layoutManager = mLayoutManager

        binding.lifecycleOwner = this

        // context!! throws if the fragment is not attached.
        adapter = ChapterAdapter(context!!)
        adapter.observers.observe(
            viewLifecycleOwner,
            object : Observer<Any> {
                override fun onChanged(v: Any) {
                    val r = v as Chapter
                    // With no current episode, the safe call skips the seek, but the Unit
                    // notification below still fires.
                    playerApi.state.episode?.seek(r.startTime)
                    (viewObserver.primaryLazy.value as MutableLiveData<Unit>).setValue(Unit)
                }
            }
        )
        binding.chaptersRecyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onViewDestroyed() {
    }
}
