/*
 * Writes the tapped row index of a single-choice dialog into slot 0 of a one-element array, so
 * another listener holding the same array can read the choice later.
 */
package app.settings;

import android.content.DialogInterface;

public final class ChoiceSelectListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public ChoiceSelectListener(int[] selection) {
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selection[0] = which;
    }
}
