/*
 * Fallback feed view that inflates the shared feed layout and shows only the bling's type as text,
 * with no image and no click listener.
 */
package com.cydario.app.views.player.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.model.Bling;

public class FeedPlaceholderView extends BlingView2 {

    @BindView(R.id.blingText) TextView blingTextView;

    private Bling bling;

    public FeedPlaceholderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bling_feed_layout, this);
        ButterKnife.bind(this);
    }

    @Override public void setModel(Bling model) {
        bling = model;
        // Any Bling subtype is accepted here, but a null model throws when its type is read.
        blingTextView.setText(bling.getType());
    }
}
