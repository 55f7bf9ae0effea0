/*
 * TextView that reads two custom attributes at construction. A non-zero emoji code point replaces
 * the text with that single character. The bold flag picks between two light sans-serif typefaces,
 * which TypefaceCache then applies.
 */
package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydario.playerphone2.R;

import app.typeface.TypefaceCache;

/**
 * CydarioTextView is a TextView with included style.
 */

public class CydarioTextView extends AppCompatTextView {

  public CydarioTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    boolean bold = false;
    int emojiCodePoint = 0;

    TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.CydarioTextView);
    if (styledAttributes != null) {
      bold = styledAttributes.getBoolean(R.styleable.CydarioTextView_bold, false);
      emojiCodePoint = styledAttributes.getInteger(R.styleable.CydarioTextView_emoji, 0);
      styledAttributes.recycle();
    }

    // 0 means no emoji. Code points above 0xFFFF become a surrogate pair, e.g. 0x1F600 gives two
    // chars. An invalid code point makes Character.toChars throw IllegalArgumentException.
    if (emojiCodePoint != 0) {
      setText(new String(Character.toChars(emojiCodePoint)));
    }

    String font;
    if (bold) {
      font = "sans-serif-light-bold";
    } else {
      font = "sans-serif-light-normal";
    }

    TypefaceCache.applyTypeface(getContext(), this, font);
  }
}
