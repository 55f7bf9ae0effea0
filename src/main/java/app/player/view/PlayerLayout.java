/*
 * Constraint layout that inflates player_view into itself and memoizes findViewById lookups by
 * view id.
 */
package app.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydario.playerphone2.R;

import java.util.HashMap;

public final class PlayerLayout extends ConstraintLayout {

    public HashMap viewCache;

    public PlayerLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_view, this);
    }

    /**
     * The map is created on first use. A lookup that finds nothing stores null, which the next
     * call treats as a miss, so it searches again.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
