/*
 * Header row for the play queue. It inflates its layout into itself and keeps the title, the
 * switch title and the auto-play switch in fields for callers to fill and wire up.
 */
package e2.a.e.queuecontrols;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class PlayQueueHeader extends RelativeLayout {

    /**
     * Because it is assigned in a static block rather than with a constant in its declaration,
     * Java does not treat it as a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    public SwitchCompat autoPlaySwitch;
    public CydarioTextView title;
    public CydarioTextView switchTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public PlayQueueHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.playqueue_header, this);

        this.title = (CydarioTextView)this.findViewById(R.id.title);
        this.switchTitle = (CydarioTextView)this.findViewById(R.id.switchTitle);
        // The cast requires autoPlaySwitch in the layout to be a SwitchCompat; otherwise
        // construction throws a ClassCastException.
        this.autoPlaySwitch = (SwitchCompat)this.findViewById(R.id.autoPlaySwitch);


    }
}
