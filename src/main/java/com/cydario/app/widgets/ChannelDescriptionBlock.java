/*
 * Shows a channel description in an ExpandableTextView from an inflated layout. Each constructor
 * inflates the same layout and finds the text view, so setDescription can be called right after
 * creation.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class ChannelDescriptionBlock extends RelativeLayout {

    private ExpandableTextView descriptionText;

    public ChannelDescriptionBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ChannelDescriptionBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelDescriptionBlock(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.channel_description_block, this);
        descriptionText = (ExpandableTextView) findViewById(R.id.expand_text_view);
        // The block itself takes no focus; its children still can.
        setFocusable(false);
    }

    public void setDescription(String description) {
        // Null and "" both count as empty and hide the whole block with GONE, so it takes no
        // layout space.
        if (TextUtils.isEmpty(description)){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            descriptionText.setText(description);
            descriptionText.linkifyContent();
        }
    }


}
