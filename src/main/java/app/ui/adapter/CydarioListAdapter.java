/*
 * Shows a list of CydarioEntity items in a RecyclerView and binds each item to its view with the
 * adapter's click listener and EntityQueue. All fields are public and are set from outside. acasts
 * holds the rows, while module only decides which view new holders get: an EpisodeView in the
 * horizontal list layout when it is set, and a PlaceholderView otherwise. Rows are bound through
 * BaseEntityView, so either view type works.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import app.home.content.ContentListener;
import app.player.queue.EntityQueue;
import app.ui.callback.ItemActionListener;
import app.ui.categories.EpisodeView;
import app.ui.view.BaseEntityView;
import app.ui.view.PlaceholderView;

import java.util.ArrayList;

public class CydarioListAdapter extends RecyclerView.Adapter {
    public Module<CydarioEntity> module;
    public ArrayList<CydarioEntity> acasts;
    public Context context;
    public EntityQueue playlist;
    public ContentListener dataSource;
    public ItemActionListener listener;

    public CydarioListAdapter(final Context context, ContentListener contentListener) {
        this.context = context;
        this.dataSource = contentListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before acasts is assigned.
        return acasts != null ? acasts.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CydarioViewHolder cydarioViewHolder = (CydarioViewHolder) holder;
        if (acasts != null) {
            CydarioEntity cydario = acasts.get(position);
            BaseEntityView episodeView = (BaseEntityView) cydarioViewHolder.itemView;
            // The listener and playlist are set on every bind, so a view reused for a new row
            // picks up the adapter's current values.
            episodeView.setOnEntityClickListener(listener);
            episodeView.setPlaylist(playlist);
            episodeView.setModel(cydario);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CydarioViewHolder cydarioViewHolder;
        // Only whether module is null is checked; its contents do not affect which view is
        // created.
        if (module != null) {
            EpisodeView episodeLayout;
            episodeLayout = new EpisodeView(context, R.layout.entity_cydario_horizontal_list, dataSource, false);
            cydarioViewHolder = new CydarioViewHolder(episodeLayout);
        } else {
            PlaceholderView placeholderView = new PlaceholderView(context, dataSource);
            cydarioViewHolder = new CydarioViewHolder(placeholderView);
        }
        return cydarioViewHolder;
    }

    public class CydarioViewHolder extends RecyclerView.ViewHolder {
        public CydarioViewHolder(View itemView) {
            super(itemView);
        }
    }
}
