package app.ui.view;

import android.content.Context;

import com.cydario.data.database.entities.base.Model;

import app.home.content.ContentListener;

/**
 * The row of a module view type that has no view of its own: it shows nothing.
 */
public class EmptyView extends BaseEntityView {

    public EmptyView(Context context, ContentListener dataSource) {
        super(context, dataSource);
    }

    @Override
    public void setModel(Model model) {
    }
}
