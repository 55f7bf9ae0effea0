/*
 * Shows a download's status as either a text label or an icon, switching between them on the
 * integer passed to setState. State 1 shows a percentage that setProgress then updates, states 2
 * and 3 show icons, and states 0 and 4 hide both unless showSizeInMb then reveals the file size.
 * The stored state decides which later calls change the text.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Locale;

public class DownloadIconTextView extends RelativeLayout {
    public CydarioTextView textView;
    public ImageView iconView;
    /**
     * This holds the last value passed to setState; it starts at 0 until setState is called.
     */
    public int downloadState;

    public DownloadIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_download_icon_text, this);
        textView = (CydarioTextView) findViewById(R.id.text);
        iconView = (ImageView) findViewById(R.id.icon);
    }

    public void showSizeInMb (Double size, int downloadState) {
        // size is unboxed here, so it must not be null; sizes under 1,000,000 bytes are not shown,
        // and sizes are only shown in states 0 and 4. For example, 25,400,000 becomes "25 MB",
        // using decimal megabytes rounded by %.0f.
        if (size >= 1000000 && (downloadState == 0 || downloadState == 4)) {
            double sizeInMb = size / 1000000D;
            textView.setVisibility(VISIBLE);
            textView.setText(String.format(Locale.getDefault(),"%.0f MB", sizeInMb));
            // The colour is set again here because state 1 turns the same text view blue.
            textView.setTextColor(getContext().getResources().getColor(R.color.text_light));
        }
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setProgress(float progress) {
        // Progress is a fraction and is ignored outside state 1; for example, 0.426 rounds to 43
        // and is shown as "43%" inside the downloading string.
        if (downloadState == 1) {
            String percentage = Math.round(progress * 100) + "%";
            textView.setText(String.format(getContext().getString(R.string.downloading_progress), percentage));
        }
    }

    public void setState(int state) {
        // The state is stored before the branches, so setProgress and showSizeInMb see it even for
        // values that no branch below handles.
        downloadState = state;

        if (state == 1) {
            iconView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.cydario_blue));
            // Entering state 1 resets the text to 0%, so no stale percentage from an earlier
            // download is shown.
            textView.setText(String.format(getContext().getString(R.string.downloading_progress), "0%"));
        } else if (state == 2) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.ic_download_done);
            textView.setVisibility(GONE);
        } else if (state == 0 || state == 4) {
            textView.setVisibility(GONE);
            iconView.setVisibility(GONE);
        } else if (state == 3){
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.ic_download_incomplete);
            textView.setVisibility(GONE);
        }
    }
}
