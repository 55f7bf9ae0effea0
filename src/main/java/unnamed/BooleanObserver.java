/*
 * Reacts to Boolean LiveData values according to type: 0 shows the player's offline banner when
 * the value is false and hides it when true, and 1 finishes the activity when the value is true.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.views.OfflineBannerView;
import app.player.PlayerFragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanObserver<T> implements Observer {
    public final int type;
    public final Object target;

    public BooleanObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean bool2;
        switch (this.type) {
            case 0:
                // Unboxing a null value here throws a NullPointerException, while type 1 first
                // checks for null with the label "hidePlayer".
                bool2 = (Boolean) o;
                ((OfflineBannerView) ((PlayerFragment) this.target).findCachedViewById(R.id.offline_banner)).setBannerVisible(!bool2.booleanValue());
                return;
            case 1:
                bool2 = (Boolean) o;
                Intrinsics.checkNotNullExpressionValue(bool2, "hidePlayer");
                // A false value leaves the activity running.
                if (bool2.booleanValue()) {
                    ((FragmentActivity) this.target).finish();
                    return;
                }
                return;
            // Types other than 0 and 1 throw a NullPointerException.
            default:
                throw null;
        }
    }
}
