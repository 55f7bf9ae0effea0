/*
 * Holds the views of the episode action dialog inflated from R.layout.dialog_channel_rating, plus
 * a channel playback view model field. The kept views are two buttons, two constraint groups, a
 * progress bar and a rating bar. The constructor receives every view the layout maps but stores
 * only these six. The static inflate method is the entry point that builds the concrete binding
 * through DataBindingUtil.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.CydarioButton;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.deeplink.ChannelPlaybackViewModel;

public abstract class AbstractEpisodeActionsBinding extends ViewDataBinding {

    public final CydarioButton primaryButton;

    public final Group firstGroup;

    public final ProgressBar progressBar;

    public final RatingBar ratingBar;

    public final Group secondGroup;

    public final CydarioButton secondaryButton;

    /**
     * A plain field with no observer wiring in this class; callers assign it directly.
     */
    public ChannelPlaybackViewModel viewModel;

    public final static int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The parameters marked not used are received in their place in the argument list and then
     * dropped, so callers must still pass them in this order.
     */
    public AbstractEpisodeActionsBinding(Object o, View root, int localFieldCount,
                                            CydarioButton primaryButton,
                                            /*not used*/ CydarioTextView titleTextView,
                                            Group firstGroup,
                                            /*not used*/ Guideline acRightGuideline,
                                            ProgressBar progressBar,
                                            RatingBar ratingBar,
                                            Group secondGroup,
                                            /*not used*/ CydarioTextView subTitleTextView,
                                            CydarioButton secondaryButton,
                                            /*not used*/ CydarioTextView acEpisodeTotalRatings,
                                            /*not used*/ CydarioTextView acEpisodeError,
                                            /*not used*/ CydarioTextView acProgressAmount,
                                            /*not used*/ CydarioTextView acEpisodeHint
    ) {
        super(o, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.firstGroup = firstGroup;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.secondGroup = secondGroup;
        this.secondaryButton = secondaryButton;

    }

    /**
     * DataBindingUtil picks the binding class registered for R.layout.dialog_channel_rating and
     * the result is returned as this type, so that layout's binding must extend this class.
     * attachToRoot behaves as in LayoutInflater.inflate.
     */
    public static AbstractEpisodeActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_channel_rating, root, attachToRoot);
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
