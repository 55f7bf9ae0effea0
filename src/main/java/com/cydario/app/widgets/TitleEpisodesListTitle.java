/*
 * A header row inflated from a layout whose text view shows an episode count with a singular or
 * plural label from string resources.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.nativeapp.R;

public class TitleEpisodesListTitle extends RelativeLayout {
    private TextView title;

    public TitleEpisodesListTitle(Context context) {
        super(context);
        initView(context);
    }

    public TitleEpisodesListTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleEpisodesListTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_all_episodes_title, this);
        title = (TextView) findViewById(R.id.allEpisodesTitle);
    }

    /**
     * Builds the number, a space and a label: exactly 1 uses the singular string, and 0 or any
     * count above 1 uses the plural, so 3 gives "3 " plus the plural. A negative count drops the
     * number and shows the plural label alone.
     */
    public void setNumberOfEpisodes(int number) {
        String episodes = getContext().getResources().getString(R.string.list_episodes);
        String episode = getContext().getResources().getString(R.string.episode);
        String text = number + " ";
        if (number >= 0) {
            text = number == 1 ? (text + episode) : (text + episodes);
        } else {
            text = episodes;
        }

        title.setText(text);
    }
}
