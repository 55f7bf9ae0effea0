/*
 * Shows a text view clipped to a line limit inside a vertical layout, and animates between the
 * clipped and the full height when the layout or its button is tapped. setText marks the view for
 * a new line count. The next onMeasure measures the text at full length, records the full text
 * height and the clipped height, and shows the button only when the text has more lines than the
 * limit. onClick flips the state flag and starts ExpandAnimation, which resizes the layout frame
 * by frame while capping the text view's max height. The end listener then sets the final line
 * limit. onFinishInflate must find the text view before setText or a measure pass runs.
 */
package com.cydario.app.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydario.app.resources.Styleables;
import com.cydario.nativeapp.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final String logTag = ExpandableTextView.class.getSimpleName();

    /**
     * Line count that separates short text, which stays as it is, from text that gets the toggle.
     */
    private int maxCollapsedLines;
    /**
     * Duration in milliseconds given to each ExpandAnimation through setDuration.
     */
    private int animationDuration;

    private float collapseRatio;

    /**
     * True while the text is held to maxCollapsedLines. It starts true, so new text first appears
     * clipped, and onClick flips it before animating.
     */
    private boolean expanded = true;
    /**
     * Set only by onMeasure, when the text has more lines than the limit; while it is false,
     * clicks do nothing.
     */
    private boolean expandable = false;
    private boolean alignBottom = false;
    /**
     * True from the start of an animation until its end callback; onInterceptTouchEvent reads it.
     */
    private boolean animating;
    /**
     * Set by setText so that only the next measure pass redoes the line count; other passes
     * measure normally.
     */
    private boolean needsMeasure;

    /**
     * Layout height measured with the text clipped; used as the target when animating back to the
     * clipped state.
     */
    private int collapsedHeight;
    /**
     * Full height of the text view with every line: the top of the line past the last one, plus
     * the top and bottom compound padding.
     */
    private int extraHeight;
    /**
     * Height of this layout not taken by the text view; subtracted from the animated height to get
     * the text view's max height.
     */
    private int textViewOffset;

    private Drawable expandDrawable;
    private Drawable collapseDrawable;

    protected TextView contentView;
    protected ImageButton expandButton;

    private SparseBooleanArray expandStates;
    private int position;

    private ExpandStateListener expandStateListener;

    /**
     * Posted from onMeasure because child heights are only final after layout; reading them during
     * measure would give the previous pass's values.
     */
    private Runnable updateOffsetRunnable = new Runnable() {
        @Override
        public void run() {
            textViewOffset = getHeight() - contentView.getHeight();
        }
    };

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Uses the theme-aware overload on API 21 and later, and the deprecated one-argument call
     * below that.
     */
    @TargetApi(21)
    private static Drawable getDrawableCompat(Context context, int drawableId) {
        final Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources.getDrawable(drawableId, context.getTheme());
        } else {
            //noinspection deprecation
            return resources.getDrawable(drawableId);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {
        if (!expandable) {
            return;
        }
        this.expanded = !this.expanded;

        if (expandButton != null) {
            expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        }

        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        animating = true;

        if (expandStateListener != null) {
            expandStateListener.onExpandStarted(!expanded);
        }

        Animation animation = null;

        if (expanded) {

            int collapsedHeight = this.collapsedHeight;

            // With alignBottom, the target is still the stored clipped height.
            if (alignBottom) {
                collapsedHeight = this.collapsedHeight;
            }

            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(), getHeight() + extraHeight - contentView.getHeight());
        }

        // Keeps the last frame's height after the animation ends instead of snapping back to the
        // start height.
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the final line limit only after the last frame, so during the move the
                // height cap alone clips the text.
                if (expanded) {
                    contentView.setMaxLines(maxCollapsedLines);
                } else {
                    contentView.setMaxLines(Integer.MAX_VALUE);
                }
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(!expanded);
                }
            }
        });

        // Drops any running animation first, so a new click starts from the current height
        // returned by getHeight.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        contentView = (TextView) findViewById(R.id.expandable_text);

        expandButton = (ImageButton) findViewById(R.id.expand_collapse);

        if (expandButton != null) {
            expandButton.setOnClickListener(this);
            expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!needsMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;

        if (expandButton != null) {
            expandButton.setVisibility(View.GONE);
        }

        expandable = false;
        contentView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (contentView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        TextView tv = contentView;
        // Needs the layout from the first measure above; the top of line index getLineCount is the
        // bottom of the last line.
        extraHeight = tv.getLayout().getLineTop(tv.getLineCount()) + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();

        if (expanded) {
            contentView.setMaxLines(maxCollapsedLines);
        }

        expandable = true;

        if (expandButton != null) {
            expandButton.setVisibility(View.VISIBLE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only a clipped measurement is a valid collapsed target. The offset is read after layout
        // through the posted runnable.
        if (expanded) {
            contentView.post(updateOffsetRunnable);
            collapsedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(ExpandStateListener listener) {
        this.expandStateListener = listener;
    }

    /**
     * Returns an empty string until the text view has been found.
     */
    public CharSequence getText() {
        return contentView == null ? "" : contentView.getText();
    }

    /**
     * Adds web and email link spans to the text currently shown; text set later with setText has
     * no links until this is called again.
     */
    public final void linkifyContent() {
        Linkify.addLinks(contentView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
    }

    /**
     * Empty or null text hides the whole layout, and onMeasure then skips the line count; any
     * other text shows the layout and triggers a new count.
     */
    public void setText(CharSequence text) {
        needsMeasure = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the styled attributes by index, with defaults of 8 lines, 300 ms and 0.7. It falls
     * back to built-in arrow drawables when none are given and recycles the TypedArray once read.
     * The layout then listens to its own clicks, is forced vertical and stays hidden until setText
     * gives it text.
     */
    private void initAttributes(AttributeSet attrs) {
        final Context context = getContext();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.ExpandableTextView);

        maxCollapsedLines = typedArray.getInt(0, 8);

        animationDuration = typedArray.getInt(1, 300);

        collapseRatio = typedArray.getFloat(2, 0.7F);

        alignBottom = typedArray.getBoolean(3, false);

        expandDrawable = typedArray.getDrawable(4);
        collapseDrawable = typedArray.getDrawable(5);

        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.ic_expand_more_black);
        }

        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.ic_expand_less_black);
        }

        typedArray.recycle();

        setOnClickListener(this);

        setOrientation(LinearLayout.VERTICAL);

        setVisibility(View.GONE);
    }

    /**
     * Called from onClick at the start of an animation and from the animation's end; each call
     * receives the negation of the flag after it was flipped.
     */
    public interface ExpandStateListener {
        void onExpandStateChanged(boolean expanded);

        void onExpandStarted(boolean isCollapsing);
    }

    // Animation class, resizes the height of the view
    private final class ExpandAnimation extends Animation {
        /**
         * Heights in pixels that the layout moves between; endHeight is smaller when shrinking.
         */
        private final int startHeight;
        private final int endHeight;
        private final View view;

        ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(newHeight - textViewOffset);
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
