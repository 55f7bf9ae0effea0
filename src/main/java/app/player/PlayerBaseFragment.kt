package app.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.viewmodel.LazyHolder
import com.cydario.playerphone2.PlayerActivity

abstract class PlayerBaseFragment : Fragment() {

    /**
     * Taken from the hosting PlayerActivity, so every fragment that extends this base fragment
     * uses the same instance.
     */
    lateinit var viewObserver: LazyHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any host other than PlayerActivity makes this cast throw, so this fragment only works
        // inside it.
        viewObserver = (activity as PlayerActivity).viewModel
    }
}
