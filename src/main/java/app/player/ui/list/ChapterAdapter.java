/*
 * Shows a list of chapters in a RecyclerView, one row per entry in the items list. Each row is
 * inflated from a data-binding layout, bound to the chapter at its position, and given a click
 * listener built from this adapter and the row's holder. Callers assign the chapter list directly,
 * and while it is null the list shows no rows. The holder keeps both its binding and the chapter
 * last bound to it.
 */
package app.player.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.playerphone2.R;

import app.cast.audio.Chapter;
import app.player.databinding.TextItemBinding;
import app.player.viewmodel.SingleEventLiveData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DelegatingClickListener;

/**
 * The adapter which is responsible for handling chapters in the player.
 */
public final class ChapterAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Each adapter owns one instance, created in the constructor; the field is final, so it is
     * never replaced.
     */
    public final SingleEventLiveData<Chapter> observers;

    /**
     * Assigned from outside, and null or empty both give zero rows; nothing in this class signals
     * a change, so the caller must notify the adapter after replacing or editing it.
     */
    public ArrayList<Chapter> items;

    public ChapterAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.observers = new SingleEventLiveData<>();
    }

    @Override
    public int getItemCount() {
        ArrayList<Chapter> chapters = items;
        return chapters != null ? chapters.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row view itself; the cast below
        // holds only if this layout's generated binding is a TextItemBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.chapter_item_2, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026er_item_2, parent, false)");
        TextItemBinding bindings = (TextItemBinding) binding;
        View view = bindings.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "bindings.root");

        return new ChapterAdapter.ChapterViewHolder(view, bindings);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ChapterViewHolder holder = (ChapterViewHolder) rawHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        ArrayList<Chapter> chapters = this.items;
        // Since getItemCount reports zero for a null list, a null here only arises if items was
        // cleared without a notify, and the row then binds a null chapter.
        Chapter chapter = chapters != null ? chapters.get(position) : null;

        holder.binding.setChapter(chapter);
        // Rebinding a recycled holder overwrites this, so it always matches what the row currently
        // shows.
        holder.chapter = chapter;
        // A new listener is set on every bind, replacing the one from any earlier bind of this
        // recycled row.
        holder.itemView.setOnClickListener(new DelegatingClickListener(9, this, holder));
    }

    // region - ViewHolder
    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final TextItemBinding binding;
        public Chapter chapter;

        public ChapterViewHolder(View view, TextItemBinding viewBinding) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

            binding = viewBinding;

        }

    }
    // endregion
}
