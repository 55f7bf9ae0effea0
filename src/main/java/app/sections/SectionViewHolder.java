/*
 * Abstract view holder base that the sectioned adapter casts every holder it binds to.
 */
package app.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionViewHolder extends RecyclerView.ViewHolder {

    public SectionViewHolder(final View itemView) {
        super(itemView);
    }
}
