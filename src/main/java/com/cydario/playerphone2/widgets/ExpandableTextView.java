/*
 * Vertical LinearLayout that clips a text view to maxCollapsedLines and animates its own height to
 * show or hide the rest. setText flags a relayout. The next onMeasure measures the text without
 * limit and records its full height. If the text overflows, onMeasure clamps it, enables the
 * toggle, and records the collapsed height and the space below the text. onClick flips the state
 * and runs ExpandAnimation, which intercepts touches until it ends and then sets the final line
 * limit. The text view and button come only from the setters.
 */
package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydario.playerphone2.R;

public final class ExpandableTextView extends LinearLayout implements OnClickListener {

  public static final Companion Companion = new Companion();
  public TextView textView;
  public ImageButton button;
  /**
   * Set by setText and consumed by the next onMeasure that runs while the view is visible.
   */
  public boolean relayout;
  public boolean collapsed = true;
  /**
   * Measured height of the whole view in collapsed state, used as the target when collapsing.
   */
  public int collapsedHeight;
  /**
   * Full laid-out text height including compound padding, used to compute the expanded target.
   */
  public int fullTextHeight;
  public int maxCollapsedLines;
  /**
   * View height minus text height. The animation subtracts it so the text's max height follows the
   * view height.
   */
  public int marginBetweenTextAndBottom;
  public int animationDuration;
  /**
   * True while an animation runs. During that time onInterceptTouchEvent swallows touches meant
   * for children.
   */
  public boolean animating;
  /**
   * True only when the text has more lines than maxCollapsedLines; onClick does nothing otherwise.
   */
  public boolean toggleEnabled;
  public boolean alignmentBottom;
  public Drawable expandDrawable;
  public Drawable collapseDrawable;
  public OnExpandStateChangeListener listener;
  // Records the space below the text once the collapsed layout has been measured.
  public final Runnable marginRunnable = () -> {
    TextView view = textView;
    marginBetweenTextAndBottom = getHeight() - (view != null ? view.getHeight() : 0);
  };

  public interface OnExpandStateChangeListener {
  }

  public final class ExpandAnimation extends Animation {
    public final View targetView;
    public final int startHeight;
    public final int endHeight;

    public ExpandAnimation(View targetView, int startHeight, int endHeight) {
      this.targetView = targetView;
      this.startHeight = startHeight;
      this.endHeight = endHeight;
      setDuration(ExpandableTextView.this.animationDuration);
    }

    @Override
    public boolean willChangeBounds() {
      return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
      // Linear interpolation, e.g. start 200, end 500 and time 0.5 give 350.
      int newHeight = (int) ((this.endHeight - this.startHeight) * interpolatedTime + this.startHeight);
      TextView view = ExpandableTextView.this.getTextView();
      if (view != null) {
        // Continuing the example with a margin of 40, the text may grow to 310 px. This pixel
        // limit replaces the line limit until the animation ends.
        view.setMaxHeight(newHeight - ExpandableTextView.this.marginBetweenTextAndBottom);
      }
      // Requires the target to already have layout params.
      this.targetView.getLayoutParams().height = newHeight;
      this.targetView.requestLayout();
    }
  }

  public static final class Companion {
    private Companion() {
    }
  }

  public ExpandableTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ExpandableTextView);
    // Defaults are 8 lines and 300 ms.
    this.maxCollapsedLines = obtainStyledAttributes.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 8);
    this.animationDuration = obtainStyledAttributes.getInt(R.styleable.ExpandableTextView_animDuration, 300);
    obtainStyledAttributes.getFloat(R.styleable.ExpandableTextView_animAlphaStart, 0.7f);
    this.alignmentBottom = obtainStyledAttributes.getBoolean(R.styleable.ExpandableTextView_alignmentBottom, false);
    this.expandDrawable = obtainStyledAttributes.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
    this.collapseDrawable = obtainStyledAttributes.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
    Context context2;
    if (this.expandDrawable == null) {
      context2 = getContext();
      this.expandDrawable = context2.getResources().getDrawable(R.drawable.ic_expand_more_black, context2.getTheme());
    }
    if (this.collapseDrawable == null) {
      context2 = getContext();
      this.collapseDrawable = context2.getResources().getDrawable(R.drawable.ic_expand_less_black, context2.getTheme());
    }
    obtainStyledAttributes.recycle();
    setOnClickListener(this);
    setOrientation(LinearLayout.VERTICAL);
    // Hidden until setText receives non-empty text.
    setVisibility(GONE);
  }

  public final ImageButton getButton() {
    return this.button;
  }

  public final CharSequence getText() {
    return this.textView == null ? "" : this.textView != null ? this.textView.getText() : null;
  }

  public final TextView getTextView() {
    return this.textView;
  }

  @Override
  public void onClick(View view) {
    if (this.toggleEnabled) {
      Animation animation;
      this.collapsed = !this.collapsed;
      ImageButton imageButton = this.button;
      if (imageButton != null) {
        imageButton.setImageDrawable(this.collapsed ? this.expandDrawable : this.collapseDrawable);
      }
      this.animating = true;
      if (this.collapsed) {
        int i = this.collapsedHeight;
        if (this.alignmentBottom) {
          i = this.collapsedHeight;
        }
        animation = new ExpandAnimation(this, getHeight(), i);
      } else {
        // The target is the current height plus the hidden part of the text. For example, view
        // 300, text 260 and full text 600 give 640.
        animation = new ExpandAnimation(this, getHeight(), (getHeight() + this.fullTextHeight) - (this.textView != null ? this.textView.getHeight() : 0));
      }
      // Keeps the final frame until the end listener clears the animation.
      animation.setFillAfter(true);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          // Restores a line-based limit for the final state, replacing the pixel max height set
          // during the animation.
          if (collapsed) {
            TextView view = getTextView();
            if (view != null) {
              view.setMaxLines(maxCollapsedLines);
            }
          } else {
            TextView view = getTextView();
            if (view != null) {
              view.setMaxLines(Integer.MAX_VALUE);
            }
          }
          clearAnimation();
          animating = false;
          // The listener interface declares no callbacks, so nothing is notified here.
          if (listener != null) {
            getTextView();
          }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
      });
      // Cancels any running animation before starting the new one.
      clearAnimation();
      startAnimation(animation);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    ImageButton imageButton = this.button;
    if (imageButton != null) {
      imageButton.setOnClickListener(this);
    }
    imageButton = this.button;
    if (imageButton != null) {
      imageButton.setImageDrawable(this.collapsed ? this.expandDrawable : this.collapseDrawable);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    return this.animating;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Runs a normal measure unless the text changed since the last pass.
    if (!this.relayout || getVisibility() == GONE) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      // Resets to the unrestricted state: button hidden, toggle off and no line limit. This lets
      // the first measure reveal the true line count.
      this.relayout = false;
      ImageButton imageButton = this.button;
      if (imageButton != null) {
        imageButton.setVisibility(GONE);
      }
      this.toggleEnabled = false;
      TextView textView = this.textView;
      if (textView != null) {
        textView.setMaxLines(Integer.MAX_VALUE);
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      textView = this.textView;
      // Collapse support is set up only when the text overflows the limit; otherwise the button
      // stays hidden.
      if (textView == null || textView.getLineCount() > this.maxCollapsedLines) {
        textView = this.textView;
        if (textView != null) {
          // getLineTop(lineCount) is the bottom of the last line, e.g. 12 lines of 20 px give 240,
          // plus top and bottom padding.
          this.fullTextHeight = textView.getLayout().getLineTop(textView.getLineCount())
              + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        }
        if (this.collapsed) {
          textView = this.textView;
          if (textView != null) {
            textView.setMaxLines(this.maxCollapsedLines);
          }
        }
        this.toggleEnabled = true;
        imageButton = this.button;
        if (imageButton != null) {
          imageButton.setVisibility(VISIBLE);
        }
        // Measures again with the line limit and the visible button, so the measured height
        // reflects the collapsed layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.collapsed) {
          textView = this.textView;
          if (textView != null) {
            // Posted so it runs after layout, when getHeight returns the new size.
            textView.post(this.marginRunnable);
          }
          this.collapsedHeight = getMeasuredHeight();
        }
      }
    }
  }

  public final void setButton(ImageButton imageButton) {
    this.button = imageButton;
  }

  public final void setOnExpandStateChangeListener(OnExpandStateChangeListener onExpandStateChangeListener) {
    this.listener = onExpandStateChangeListener;
  }

  @Override
  public void setOrientation(int orientation) {
    // 0 is LinearLayout.HORIZONTAL; any other value is passed on.
    if (orientation != 0) {
      super.setOrientation(orientation);
      return;
    }
    throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
  }

  public final void setText(CharSequence charSequence) {
    // Forces the full measurement path on the next onMeasure. Null or empty text hides the view,
    // which leaves the relayout pending.
    this.relayout = true;
    if (this.textView != null) {
      this.textView.setText(charSequence);
    }
    setVisibility(TextUtils.isEmpty(charSequence) ? GONE : VISIBLE);
  }

  public final void setTextView(TextView textView) {
    this.textView = textView;
  }

  public final void setTextViewResource(int id) {
    // Searches this view's descendants and yields null if no view has that id.
    this.textView = (TextView) findViewById(id);
  }
}
