/*
 * Holds the views of a channel rating block and its two inputs, a ChannelRatingData model and a
 * nullable userRated flag. RatingBinding fills both inputs through its setters and renders them in
 * executeBindings.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.deeplink.ChannelRatingData;

public abstract class RatingBaseBinding extends ViewDataBinding {

    public RatingBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                Barrier barrier, TextView ratingText, ConstraintLayout ratedStars,
                                ConstraintLayout ratingLayout, TextView ratingPrompt,
                                TextView ratingLabel, ImageView star1, ImageView star2, ImageView star3,
                                ImageView star4, ImageView star5, TextView ratingSummary) {
        super(bindingComponent, root, localFieldCount);
        this.ratingText = ratingText;
        this.ratingLayout = ratingLayout;
        this.ratingPrompt = ratingPrompt;
        this.ratingLabel = ratingLabel;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.ratingSummary = ratingSummary;
    }

    public final TextView ratingText;

    public final ConstraintLayout ratingLayout;

    public final TextView ratingPrompt;

    public final TextView ratingLabel;

    /**
     * RatingBinding passes each of the five stars the whole model rather than a per-star value.
     */
    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    public final TextView ratingSummary;

    /**
     * Null is allowed; RatingBinding then shows the not-enough-ratings text and formats the
     * summary with a null rating.
     */
    public ChannelRatingData viewModel;

    /**
     * Boxed, so null is allowed. RatingBinding unboxes null as false, which shows the prompt and
     * hides the label and summary.
     */
    public Boolean userRated;

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
