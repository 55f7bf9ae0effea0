/*
 * Labels an episode by its type: the nested enum maps lowercase type strings to constants, and
 * setText turns a constant into a localized label. Only trailer and bonus get a label.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class EpisodeTypeView extends ConstraintLayout {

    /**
     * Each constant carries the exact string that findEpisodeType matches against.
     */
    public enum EpisodeType {
        FULL("full"),
        TRAILER("trailer"),
        BONUS("bonus");

        private final String type;

        EpisodeType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Matching is exact and case-sensitive; for example, "trailer" yields TRAILER, while
         * "Trailer", an unknown string or null yields null.
         */
        public static EpisodeType findEpisodeType(String type) {
            for (EpisodeType e: EpisodeType.values()) {
                if (e.getType().equals(type)) {
                    return e;
                }
            }
            return null;
        }
    }

    public CydarioTextView typeText;

    public EpisodeTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_episode_type_view, this);
        typeText = (CydarioTextView) findViewById(R.id.episode_type);
    }

    public void setText(EpisodeType episodeType) {
        // A null argument throws, because a switch on an enum dereferences it; FULL sets no text
        // and leaves the previous label.
        switch (episodeType) {
            case TRAILER:
                typeText.setText(R.string.trailer);
                break;
            case BONUS:
                typeText.setText(R.string.bonus);
                break;
        }
    }
}
