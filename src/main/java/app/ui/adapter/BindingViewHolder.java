/*
 * RecyclerView row holder that keeps a SearchBarBinding and uses that binding's root view as the
 * row's item view.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.databinding.SearchBarBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarBinding binding;

    public BindingViewHolder(SearchBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
