/*
 * Holds a fixed set of sixteen category entries built from string and drawable resources, and
 * exposes each entry as its own module item. The Context constructor fills the list through
 * createPickUpCategoryList and tags the type as CategoryList. The parcel constructor restores the
 * list and the type in the order writeToParcel writes them. getModel and getNumberOfItems index
 * straight into children, so positions run from 0 to size minus one.
 */
package com.cydario.app.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import java.util.ArrayList;

public class CategoryList extends com.cydario.playerapi.modules.Module implements Parcelable {

    public static final Parcelable.Creator<CategoryList> CREATOR = new Parcelable.Creator<CategoryList>() {
        public CategoryList createFromParcel(Parcel parcel) {
            return new CategoryList(parcel);
        }

        public CategoryList[] newArray(int i) {
            return new CategoryList[i];
        }
    };
    private ArrayList<CategoryEntity> children;

    /**
     * Builds a fresh list on each call, in a fixed order from arts to tvandfilm. Each entry pairs
     * an id key with its localized name from the context's resources and an image resource, and
     * every entry receives the same boolean z. The list always holds sixteen entries, so a
     * CategoryList built from it reports getNumberOfItems of 16.
     */
    public static ArrayList<CategoryEntity> createPickUpCategoryList(Context context, boolean z) {
        Resources resources = context.getResources();
        ArrayList<CategoryEntity> arrayList = new ArrayList<>();
        arrayList.add(new CategoryEntity("arts", resources.getString(R.string.category_arts), R.drawable.img_category_arts, z));
        arrayList.add(new CategoryEntity("business", resources.getString(R.string.category_business), R.drawable.img_category_business, z));
        arrayList.add(new CategoryEntity("comedy", resources.getString(R.string.category_comedy), R.drawable.img_category_comedy, z));
        arrayList.add(new CategoryEntity("education", resources.getString(R.string.category_education), R.drawable.img_category_education, z));
        arrayList.add(new CategoryEntity("gamesandhobbies", resources.getString(R.string.category_games_and_hobbies), R.drawable.img_category_gamesandhobbies, z));
        arrayList.add(new CategoryEntity("govorg", resources.getString(R.string.category_govorg), R.drawable.img_category_govorg, z));
        arrayList.add(new CategoryEntity("health", resources.getString(R.string.category_health), R.drawable.img_category_health, z));
        arrayList.add(new CategoryEntity("kidsandfamilies", resources.getString(R.string.category_kids_and_family), R.drawable.img_category_kidsandfamilies, z));
        arrayList.add(new CategoryEntity("music", resources.getString(R.string.category_music), R.drawable.img_category_music, z));
        arrayList.add(new CategoryEntity("newsandpolitics", resources.getString(R.string.category_news_and_politics), R.drawable.img_category_newsandpolitics, z));
        arrayList.add(new CategoryEntity("religion", resources.getString(R.string.category_religion), R.drawable.img_category_religion, z));
        arrayList.add(new CategoryEntity("scienceandmedicine", resources.getString(R.string.category_science_and_medicine), R.drawable.img_category_scienceandmedicine, z));
        arrayList.add(new CategoryEntity("societyandculture", resources.getString(R.string.category_society_and_culture), R.drawable.img_category_societyandculture, z));
        arrayList.add(new CategoryEntity("sportsandrecreation", resources.getString(R.string.category_sports_and_recreation), R.drawable.img_category_sportsandrecreation, z));
        arrayList.add(new CategoryEntity("technology", resources.getString(R.string.category_technology), R.drawable.img_category_technology, z));
        arrayList.add(new CategoryEntity("tvandfilm", resources.getString(R.string.category_tv_and_film), R.drawable.img_category_tvandfilm, z));
        return arrayList;
    }

    /**
     * Positions map directly to children, and an index outside 0 to size minus one throws from
     * ArrayList.get.
     */
    public Model getModel(int i) {
        return this.children.get(i);
    }

    public ArrayList<CategoryEntity> getModuleChildren() {
        return this.children;
    }

    public int getNumberOfItems() {
        return this.children.size();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes children before type, and the parcel constructor reads them back in that order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.children);
        parcel.writeString(this.type);
    }

    public CategoryList(Context context, boolean z) {
        this.type = "CategoryList";
        this.children = createPickUpCategoryList(context, z);
    }

    /**
     * The type is read from the parcel rather than set to CategoryList. children is whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    private CategoryList(Parcel parcel) {
        this.children = parcel.createTypedArrayList(CategoryEntity.CREATOR);
        this.type = parcel.readString();
    }
}
