package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A text button that can show a progress spinner in place of its text while its action runs. The
 * text comes from android:text.
 */
public class TextLoadingButton extends FrameLayout {

    public TextView textView;
    public ProgressBar progressBar;

    public TextLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            textView.setText(array.getText(0));
            array.recycle();
        }
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    /**
     * While loading, the spinner replaces the text and the button takes no clicks.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        setEnabled(!loading);
    }
}
