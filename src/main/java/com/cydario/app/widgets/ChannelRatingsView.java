/*
 * Hosts a data-bound rating layout and pushes channel rating data into it, together with a
 * user-rated flag derived from the user's own rating.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;

import app.ui.databinding.RatingBaseBinding;
import app.ui.databinding.RatingBinding;
import app.deeplink.ChannelRatingData;

public final class ChannelRatingsView extends ConstraintLayout {
    public RatingBaseBinding binding;

    public ChannelRatingsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated straight into this view, and the generic binding it returns is
        // cast so the setters in setRatingData can be reached.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.widget_channel_ratings_view,
                this,
                true);

        this.binding = (RatingBaseBinding) binding;
    }

    public final void setRatingData(final ChannelRatingData ratingData) {
        // A null ratingData leaves the previous view model in place, but the flag below is still
        // reset to false.
        if (ratingData != null) {
            ((RatingBinding) binding).setViewModel(ratingData);
        }

        final Integer userRating = ratingData != null ? ratingData.getUserRating() : null;

        // Safely convert null and 0 to false
        final int nonNullUserRating = userRating != null ? userRating.intValue() : 0;
        ((RatingBinding) binding).setUserRated(nonNullUserRating != 0);
    }
}
