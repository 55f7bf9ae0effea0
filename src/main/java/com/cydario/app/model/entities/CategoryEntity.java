/*
 * Represents a category with an optional color, a drawable resource id and selectable and selected
 * flags, and can be passed between Android components as a Parcelable. It can be built directly,
 * copied from a subcategory or a category and top-channel pair, or rebuilt from a parcel. To
 * rebuild from a parcel, CREATOR calls the private parcel constructor, which reads values back in
 * the order writeToParcel wrote them.
 */
package com.cydario.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.modules.internal.CategoryTopChannelMoreEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;

public class CategoryEntity extends Entity implements Parcelable {

    private String color;
    /**
     * Defaults to a fallback drawable resource id; the two copying constructors never set the
     * image, so they keep this value.
     */
    private int image = R.drawable.fallback_list;
    private boolean selectable;
    private boolean selected = false;

    @Override
    public Type getType(){
        return Type.Category;
    }

    public String getColor() {
        return color;
    }

    public int getImage() {
        return image;
    }

    @Override
    public String getName() {
        return super.getName();
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * The setter is private, so toggling is the only way to change the selection from outside the
     * class.
     */
    public void toggleSelection() {
        this.setSelected(!selected);
    }

    public boolean isSelected() {
        return selected;
    }

    private void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout: id, name, image, selected, color. The parcel
        // constructor reads in that same sequence, so any change must be made in both places.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(image);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(color);

    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>()
    {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    public CategoryEntity(){}

    public CategoryEntity(String id, String name, int image, boolean selectable) {
        super();
        this.id = id;
        this.name = name;
        this.image = image;
        this.selectable = selectable;
    }

    /**
     * Copies only id and name; color stays null, image keeps the fallback drawable, and selectable
     * and selected stay false.
     */
    public CategoryEntity(SubCategoryEntity subCategoryEntity) {
        this.id = subCategoryEntity.getId();
        this.name = subCategoryEntity.getName();
    }

    /**
     * Like the subcategory copy, this takes only id and name and leaves every other field at its
     * default.
     */
    public CategoryEntity(CategoryTopChannelMoreEntity categoryTopChannelPair) {
        this.id = categoryTopChannelPair.getId();
        this.name = categoryTopChannelPair.getName();
    }

    private CategoryEntity(Parcel source) {
        super();
        this.id = source.readString();
        this.name = source.readString();
        this.image = source.readInt();
        this.selected = source.readByte() != 0;
        this.color = source.readString();
    }
}
