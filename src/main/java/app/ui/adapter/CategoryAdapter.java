/*
 * Shows a list of category entities in a RecyclerView, choosing for each position between a
 * regular category view and a show-more view. The caller fills the public divisions list directly,
 * and a null list reads as empty. onCreateViewHolder builds the view for the type that
 * getItemViewType reports and attaches the click listener when the view is created.
 * onBindViewHolder then hands the entity at that position to the view through setModel.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.model.entities.CategoryShowMore;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;
import app.ui.callback.ItemActionListener;
import app.ui.categories.CategoryShowMoreView;
import app.ui.categories.CategoryView;
import app.ui.view.BaseEntityView;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<SimpleViewHolder2> {
    /**
     * Read only when a holder is created, so views built before this is set keep whatever listener
     * they got then.
     */
    public ItemActionListener clickListener;
    /**
     * Null counts as zero items; the adapter never calls notify itself, so the caller must do so
     * after changing this list.
     */
    public ArrayList<CategoryEntity> divisions;
    public final Context context;
    public final int spanCount;
    public final ContentListener viewController;

    public CategoryAdapter(Context context2, ContentListener contentListener, int spanCount) {
        this.context = context2;
        this.viewController = contentListener;
        this.spanCount = spanCount;
    }

    @Override
    public int getItemCount() {
        int size;
        ArrayList<CategoryEntity> arrayList = this.divisions;
        if (arrayList != null) {
            size = arrayList.size();
        } else {
            size = 0;
        }
        return size;
    }

    @Override
    public int getItemViewType(int i) {
        CategoryEntity categoryEntity;
        ArrayList<CategoryEntity> arrayList = this.divisions;
        if (arrayList != null) {
            categoryEntity = arrayList.get(i);
        } else {
            categoryEntity = null;
        }
        // CategoryShowMore entries give type 2 and any other entity gives type 1, which
        // onCreateViewHolder turns into a CategoryView.
        if (categoryEntity instanceof CategoryShowMore) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder2 simpleViewHolder2, int i) {
        ArrayList<CategoryEntity> arrayList = this.divisions;
        CategoryEntity categoryEntity = null;
        if (arrayList != null) {
            categoryEntity = arrayList.get(i);
        }
        View view = simpleViewHolder2.itemView;
        // A holder whose itemView is not a BaseEntityView is skipped, so binding leaves it
        // untouched.
        if (!(view instanceof BaseEntityView)) {
            view = null;
        }
        BaseEntityView baseEntityView = (BaseEntityView) view;
        if (baseEntityView != null) {
            baseEntityView.setModel(categoryEntity);
        }
    }

    @Override
    public SimpleViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 gets a CategoryView sized by spanCount; every other type gets the show-more
        // layout.
        BaseEntityView baseEntityView = i == 1 ? new CategoryView(this.context, this.spanCount, this.viewController) : new CategoryShowMoreView(this.context, R.layout.entity_category_show_more, this.viewController);
        baseEntityView.setOnEntityClickListener(this.clickListener);
        return new SimpleViewHolder2(baseEntityView);
    }
}
