/*
 * Multi-choice click listener that passes each checkbox toggle, as list index and new checked
 * state, to updateFilter on the filter it was built with.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.cydario.app.model.filter.EpisodeFilter;

public final class FilterChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final EpisodeFilter $episodeFilter;

    public FilterChoiceListener(EpisodeFilter episodeFilter) {
        this.$episodeFilter = episodeFilter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        this.$episodeFilter.updateFilter(which, isChecked);
    }
}
