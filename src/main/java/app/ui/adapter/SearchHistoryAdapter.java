/*
 * Lists recent search strings, each in a data-bound search history row. The caller edits or
 * replaces searchHistory directly, and the adapter sends no change notifications for it. Binding
 * sets the row's query text and attaches two click handlers. Tapping the row and tapping its clear
 * button each pass that row's string, not its position, to the ContentMarker listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.nativeapp.R;

import app.ui.databinding.SearchViewBinding;
import app.onboarding.contract.ContentMarker;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ContentMarker listener;
    public List<String> searchHistory = new ArrayList<>();

    public SearchHistoryAdapter(Context context2, ContentMarker contentMarker) {
        this.context = context2;
        this.listener = contentMarker;
    }

    @Override
    public int getItemCount() {
        return this.searchHistory.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        String str = this.searchHistory.get(i);
        bindingViewHolder.binding.setQuery(str);
        // Captures the string at bind time, so a click reports the text the row shows even if the
        // list has shifted since.
        bindingViewHolder.itemView.setOnClickListener(v -> listener.onSearchHistoryClicked(str));
        bindingViewHolder.binding.clearButton.setOnClickListener(v -> listener.onSearchHistoryRemoved(str));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        SearchViewBinding inflate = (SearchViewBinding) DataBindingUtil.inflate(from, R.layout.search_history_item, viewGroup, false);
        return new BindingViewHolder(inflate);
    }
}
