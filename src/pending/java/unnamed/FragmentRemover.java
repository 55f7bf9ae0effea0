package unnamed;

import androidx.fragment.app.Fragment;

import com.cydario.playerphone2.PlayerActivity;

/**
 * Kind 0 removes the fragment tagged "ChapterFragment" and kind 1 the one tagged
 * "marker_fragment". Both need a PlayerActivity host, and the observed value is ignored.
 */
public final class FragmentRemover<T> implements d2.p.u {
    public final int kind;

    public FragmentRemover(int i, Object obj) {
        this.kind = i;
        this.fragmentHost = obj;
    }

    public final Object fragmentHost;

    @Override
    public final void d(Object obj) {
        int i = this.kind;
        if (i == 0) {
            kotlin.Unit unit2 = (kotlin.Unit) obj;
            Fragment findFragmentByTag = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().I("ChapterFragment");
            // When no fragment has that tag, nothing happens, so a repeated event after removal
            // does nothing.
            if (findFragmentByTag != null) {
                d2.m.a.f1 supportFragmentManager = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager();
                d2.m.a.a backStackRecord = new d2.m.a.a(supportFragmentManager);
                backStackRecord.s(findFragmentByTag);
                backStackRecord.e();
                ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().Y();
            }
        } else if (i == 1) {
            kotlin.Unit unit3 = (kotlin.Unit) obj;
            Fragment findFragmentByTag2 = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().I("marker_fragment");
            if (findFragmentByTag2 != null) {
                d2.m.a.f1 supportFragmentManager2 = ((PlayerActivity) this.fragmentHost).getSupportFragmentManager();
                d2.m.a.a backStackRecord2 = new d2.m.a.a(supportFragmentManager2);
                backStackRecord2.s(findFragmentByTag2);
                backStackRecord2.e();
                ((PlayerActivity) this.fragmentHost).getSupportFragmentManager().Y();
            }
        } else {
            // Other kinds throw NullPointerException.
            throw null;
        }
    }
}
