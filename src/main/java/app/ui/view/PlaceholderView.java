/*
 * Fallback entity view that inflates a simple layout and shows a text label describing the model.
 */
package app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;

@SuppressLint("ViewConstructor")
public class PlaceholderView extends BaseEntityView {

    public TextView nameView;

    public PlaceholderView(Context context, ContentListener contentListener) {
        super(context, contentListener);
        LayoutInflater.from(context).inflate(R.layout.placeholder_view_layout, this);
        // The layout must contain a TextView with id name, or nameView stays null and setModel
        // throws.
        nameView = findViewById(R.id.name);
    }

    @Override
    public void setModel(Model entity) {
        // %s uses the model's toString, and a null model prints as null.
        nameView.setText(String.format("PlaceholderView: %s", entity));
    }
}
