/*
 * Entity view that only inflates a given layout into itself; setModel ignores the model, so the
 * shown content never changes after construction.
 */
package app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import com.cydario.data.database.entities.base.Model;

import app.home.content.ContentListener;

@SuppressLint("ViewConstructor")
public class InflatedView extends BaseEntityView {

    public InflatedView(Context context, int layout, ContentListener dataSource) {
        super(context, dataSource);
        LayoutInflater.from(context).inflate(layout, this);
    }

    @Override
    public void setModel(Model entity) {

    }
}
