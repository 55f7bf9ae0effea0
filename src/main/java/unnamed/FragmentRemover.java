/*
 * A LiveData Observer that closes a fragment in a PlayerActivity when a Unit event arrives. Kind 0
 * targets the fragment tagged ChapterFragment and kind 1 the one tagged marker_fragment. When the
 * tagged fragment is found, it is removed in its own transaction and the back stack is popped;
 * when it is absent, the event is ignored. Any other kind throws NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.cydario.playerphone2.PlayerActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

public final class FragmentRemover<T> implements Observer {
    /**
     * Picks which fragment tag onChanged looks up.
     */
    public final int kind;

    public FragmentRemover(int i, Object obj) {
        this.kind = i;
        this.fragmentHost = obj;
    }

    /**
     * Cast to PlayerActivity on every event, so it must be one.
     */
    public final Object fragmentHost;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            kotlin.Unit unit2 = (kotlin.Unit) obj;
            Fragment findFragmentByTag = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().findFragmentByTag("ChapterFragment");
            if (findFragmentByTag != null) {
                FragmentManager supportFragmentManager = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager();
                FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // commit only schedules the removal, and popBackStack is queued after it, so both
                // run later on the main thread in this order.
                backStackRecord.remove(findFragmentByTag);
                backStackRecord.commit();
                ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().popBackStack();
            }
        } else if (i == 1) {
            kotlin.Unit unit3 = (kotlin.Unit) obj;
            Fragment findFragmentByTag2 = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().findFragmentByTag("marker_fragment");
            if (findFragmentByTag2 != null) {
                FragmentManager supportFragmentManager2 = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager();
                FragmentTransaction backStackRecord2 = supportFragmentManager2.beginTransaction();
                backStackRecord2.remove(findFragmentByTag2);
                backStackRecord2.commit();
                ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().popBackStack();
            }
        } else {
            throw null;
        }
    }
}
