/*
 * Shows one category as a name over an image and sends every click to the entity navigator, first
 * toggling selection when the category allows it. setModel must run before the first click, since
 * onClick reads the stored entity.
 */
package com.cydario.app.views.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.b.a.v;

public class CategoryView extends BaseCydarioView implements View.OnClickListener {
  protected CategoryEntity categoryEntity;

  @BindView(R.id.category_name) TextView categoryName;
  @BindView(R.id.category_image) ImageView categoryImage;
  @BindView(R.id.categoryEntity) FrameLayout frameLayout;

  public CategoryView(Context context, FollowManager followManager) {
    super(context, followManager);
    // Inflation has to come before binding: the binding looks the three children up by id and
    // requires each of them.
    LayoutInflater.from(context).inflate(R.layout.entity_discover_category_grid, this);
    ButterKnife.bind(this);

    setOnClickListener(this);
    setBackgroundResource(R.drawable.transparent_grey_selector);
  }

  @Override public void onClick(View view) {
    // Only selectable categories toggle and dim the image, to 0.2 alpha when selected and 0.5 when
    // not; navigation happens either way.
    if (categoryEntity.isSelectable()) {
      categoryEntity.toggleSelection();
      categoryImage.setAlpha(categoryEntity.isSelected() ? 0.2F : 0.5F);
    }
    entityNavigator.navigate(categoryEntity, view);
  }

  @Override public void setModel(Model model) {
    categoryEntity = (CategoryEntity) model;
    categoryName.setText(categoryEntity.getName());
    v.a(getContext()).a(categoryEntity.getImage()).a(categoryImage, null);
    // Non-selectable categories leave the image alpha as it was.
    if (categoryEntity.isSelectable()) {
      categoryImage.setAlpha(categoryEntity.isSelected() ? 0.2F : 0.5F);
    }
  }
}
