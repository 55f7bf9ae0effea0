/*
 * Wraps a DownloadProgressView centred in this relative layout and passes state and progress calls
 * straight through to it, so callers deal only with this view.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.settings.widget.DownloadProgressView;

public class DownloadButtonView extends RelativeLayout {
    public DownloadProgressView downloadButton;

    public DownloadButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // The inner view is built in code rather than inflated, so it gets no XML attributes of
        // its own.
        downloadButton = new DownloadProgressView(context);

        addView(downloadButton, params);
    }

    /**
     * Each of the three methods below simply delegates, and the meaning of the state values is
     * defined by DownloadProgressView.
     */
    public int getDownloadState() {
        return downloadButton.getDownloadState();
    }

    public void setProgress(float progress) {
        downloadButton.setProgress(progress);
    }

    public void setState(int state) {
        downloadButton.setState(state);
    }
}
