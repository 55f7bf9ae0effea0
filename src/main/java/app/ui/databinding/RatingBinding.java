/*
 * Renders a channel's rating. From the ChannelRatingData model it builds the average-and-count
 * text, the user's own rating summary and the five star images. From userRated it chooses between
 * showing the prompt and showing the label with the summary. setViewModel and setUserRated record
 * bits 1 and 2 in dirtyFlags and request a rebind, and invalidateAll records bit 4.
 * executeBindings copies and clears the bits, then redraws only the parts whose mask matches: 5
 * for the model and 6 for userRated. Nothing is observed, so changes inside the model show only
 * after it is set again.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydario.data.database.entities.AggregatedRating;
import com.cydario.nativeapp.R;

import java.text.NumberFormat;

import app.deeplink.ChannelRatingData;
import app.common.text.util.StringFormatter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class RatingBinding extends RatingBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public RatingBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root layout, 1 to 5 the stars, 6 to 9 the rating, prompt, label
        // and summary texts, and 10 and 11 the id-mapped rated-stars layout and barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[11],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[9]);

        this.dirtyFlags = -1;

        this.ratingText.setTag(null);
        this.ratingLayout.setTag(null);
        this.ratingPrompt.setTag(null);

        this.ratingLabel.setTag(null);
        this.star1.setTag(null);

        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        this.ratingSummary.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll sets bit 4, so the first pass draws both the model parts and the
        // visibilities.
        this.invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.rated_stars, 10);
        VIEW_IDS.put(R.id.barrier, 11);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The show's rating to show: the stars, the count and the user's own rating.
     */
    public void setViewModel(ChannelRatingData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 falls only in mask 5, so the next pass redraws the rating text, stars and
            // summary but not the visibilities.
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    /**
     * Whether the user has rated the show, which picks the label shown.
     */
    public void setUserRated(Boolean userRated) {
        this.userRated = userRated;
        synchronized (this) {
            // Bit 2 falls only in mask 6, so only the three visibilities are redone.
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a setter's bit that arrives during the
            // pass for the next one.
            this.dirtyFlags = 0;
        }

        final ChannelRatingData viewModel = this.viewModel;
        final Boolean userRated = this.userRated;

        java.lang.Object viewModelUserRating = null;
        java.lang.String ratingSummaryResourcesGetString = null;
        AggregatedRating viewModelAggregatedRating = null;
        int ratingLabelGONE = 0;
        boolean userRatedBoolean0 = false;
        int ratingPromptGONE = 0;

        if ((dirtyFlags & 5L) != 0L) {

            {
                if (viewModel != null) {
                    viewModelAggregatedRating = viewModel.aggregatedRating;
                    viewModelUserRating = viewModel.userRating;
                }
                // The summary string is built even without a model, with a null rating as its
                // argument.
                final android.content.res.Resources r = this.ratingSummary.getResources();
                ratingSummaryResourcesGetString = String.format(
                        r.getString(R.string.channel_rating_your_rating),
                        viewModelUserRating);
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            userRatedBoolean0 = ViewDataBinding.safeUnbox(userRated);

            if ((dirtyFlags & 6L) != 0) {
                if (userRatedBoolean0) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }

            // If userRated is true, the label and summary get 0 (VISIBLE) and the prompt 8 (GONE);
            // if it is false or null, they are reversed.
            ratingLabelGONE = ((userRatedBoolean0) ? (0) : (8));
            ratingPromptGONE = ((userRatedBoolean0) ? (8) : (0));
        }
        if ((dirtyFlags & 5L) != 0) {
            {
                final TextView view = this.ratingText;
                Intrinsics.checkNotNullParameter(view, "view");
                if (viewModelAggregatedRating != null) {

                    java.lang.String stringPlaceholderMillion = null;
                    NumberFormat formatter = NumberFormat
                            .getInstance();
                    // At most two decimals, in the default locale, for both the count and the
                    // average.
                    formatter.setMaximumFractionDigits(2);

                    // Counts of a million or more are divided by a million and passed with the
                    // "%sM" pattern. For example, 2,345,678 becomes 2.345678, formatted as 2.35.
                    if (viewModelAggregatedRating.getCount() >= 1000000) {
                        final StringBuilder b = new StringBuilder();
                        b.append("%sM");
                        final java.lang.String format = b.toString();
                        final java.lang.Object[] args = new java.lang.Object[1];
                        args[0] = formatter.format(
                                (double) viewModelAggregatedRating.getCount() / 1000000L);
                        java.lang.String stringFormatter0 = StringFormatter.format(
                                args, args.length, format,
                                "java.lang.String.format(format, *args)");
                        stringPlaceholderMillion = stringFormatter0;
                    } else {

                        // From 100,000 up the count is shown in thousands with the "%sk" pattern.
                        // For example, 250,500 becomes 250.5.
                        if (viewModelAggregatedRating.getCount() >= 100000) {
                            final StringBuilder b = new StringBuilder();
                            b.append("%sk");
                            final java.lang.String format = b.toString();
                            final java.lang.Object[] args = new java.lang.Object[1];
                            args[0] = formatter
                                    .format((double) viewModelAggregatedRating.getCount() / 1000L);
                            java.lang.String stringFormatter0 = StringFormatter.format(
                                    args, args.length, format,
                                    "java.lang.String.format(format, *args)");
                            stringPlaceholderMillion = stringFormatter0;
                        } else {
                            // Below 100,000 the count is formatted whole with grouping, so 99,999
                            // stays 99,999 in an English locale.
                            final java.lang.String format = formatter
                                    .format(viewModelAggregatedRating.getCount());
                            java.lang.String stringFormatter0 = format;
                            stringPlaceholderMillion = stringFormatter0;
                        }
                    }
                    final android.content.Context c = view.getContext();
                    // The average, for example 4.567 formatted as 4.57, and the count string fill
                    // the aggregated-rating resource.
                    java.lang.String stringC = c.getString(R.string.channel_rating_aggregated_rating,
                            formatter.format(Float.valueOf(viewModelAggregatedRating.getRating())),
                            stringPlaceholderMillion);
                    view.setText(stringC);
                } else {
                    // With no aggregated rating at all, the fixed not-enough-ratings text is shown
                    // instead of a count.
                    view.setText(R.string.channel_rating_not_enough_ratings);
                }
            }
            {
                final ImageView view = this.star1;
                // Each star view is passed the same model, possibly null, with no star index.
                app.util.AppHelpers.setRatingStars(view, viewModel);
            }
            {
                final ImageView view = this.star2;
                app.util.AppHelpers.setRatingStars(view, viewModel);
            }
            {
                final ImageView view = this.star3;
                app.util.AppHelpers.setRatingStars(view, viewModel);
            }
            {
                final ImageView view = this.star4;
                app.util.AppHelpers.setRatingStars(view, viewModel);
            }
            {
                final ImageView view = this.star5;
                app.util.AppHelpers.setRatingStars(view, viewModel);
            }
            TextViewBindingAdapter.setText(this.ratingSummary, ratingSummaryResourcesGetString);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.ratingPrompt.setVisibility(ratingPromptGONE);
            this.ratingLabel.setVisibility(ratingLabelGONE);
            // The summary follows the label's visibility, so the user's own rating shows only when
            // userRated is true.
            this.ratingSummary.setVisibility(ratingLabelGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks 5 and 6, so a full invalidation redraws everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
