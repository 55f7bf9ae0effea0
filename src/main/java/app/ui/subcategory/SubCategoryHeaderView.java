/*
 * Shows the header row of a subcategory list. The constructor inflates a fixed layout and attaches
 * it to this view, and setModel picks the header text from the model's content type.
 */
package app.ui.subcategory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;

import com.cydario.app.modules.internal.SubCategoryHeader;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

@SuppressLint("ViewConstructor")
public final class SubCategoryHeaderView extends BaseEntityView {

    public SubCategoryHeaderView(Context context, ContentListener viewController) {
        super(context, viewController);
        LayoutInflater.from(context).inflate(R.layout.entity_sub_category_header, this, true);
    }

    @Override
    public void setModel(Model model) {
        SubCategoryHeader subHeader = (SubCategoryHeader) model;
        // With the literal first, a null content type goes to the else branch instead of throwing.
        if ("similarCategories".equals(subHeader.getContentType())) {
            CydarioTextView headerContent = findViewById(com.cydario.app.R.id.name);
            headerContent.setText(context.getResources().getString(R.string.similar_categories_header_title));
        } else {
            CydarioTextView headerContent = findViewById(com.cydario.app.R.id.name);
            String headerText = context.getResources().getString(R.string.subcategories_header_title);
            // The resource string is used as the format, so the header name is substituted into
            // its placeholder.
            String headerTextFormat = String.format(headerText, subHeader.getName());
            headerContent.setText(headerTextFormat);
        }
    }
}
