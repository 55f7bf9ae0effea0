/*
 * Shows the modules of one category, read from the hosting activity's "entity" intent extra, with
 * pull-to-refresh and drag reordering switched off. onCreate stores the entity and titles the
 * activity, and createViewModel and createNetworkErrorView later read that same field, so they
 * depend on onCreate having run first. The view model comes from a CategoryViewModelFactory built
 * with the category, and network errors show a category-specific message in the base fragment's
 * container.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.nativeapp.R;

import java.util.Arrays;

import app.deeplink.BaseModuleViewModel;
import app.deeplink.CategoryViewModel;
import app.deeplink.CategoryViewModelFactory;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntityFragment extends BaseModuleFragment {
    /**
     * Set in onCreate from the intent; until then the null checks below throw
     * UninitializedPropertyAccessException.
     */
    public CategoryEntity categoryEntity;

    @Override
    public ModuleAdapter createAdapter(ItemActionListener entityClickedListener, LoadingListener entityStateListener, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(entityClickedListener, "entityClickedListener");
        Intrinsics.checkNotNullParameter(entityStateListener, "entityStateListener");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ModuleAdapter adapter = new ModuleAdapter(this.activity, entityClickedListener, this, entityStateListener, recyclerView);
        // With the drag callback disabled, items in this list cannot be reordered by dragging.
        adapter.dragCallback.dragEnabled = false;
        return adapter;
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "activity.application");
        CategoryEntity categoryEntity = this.categoryEntity;
        // A null entity here means onCreate has not stored it yet, so no view model is built
        // without a category.
        if (categoryEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryEntity");
            throw null;
        }
        ViewModelProvider.Factory factory = new CategoryViewModelFactory(application, categoryEntity);
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = CategoryViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, and ViewModelProvider needs one to
        // key the instance.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = e2.c.b.a.Outlined.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Keying by the class name means repeated calls against this fragment's ViewModelStore
        // return the stored CategoryViewModel instead of asking the factory again.
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, CategoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026verViewModel::class.java)");
        return (BaseModuleViewModel) viewModel;
    }

    @Override
    public View createNetworkErrorView() {
        // Passing the container as parent attaches the inflated layout to it and returns the
        // container itself, so findViewById below searches within the container.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.category_network_error, this.container);
        TextView textView = (TextView) inflate.findViewById(R.id.category_error_description);
        Intrinsics.checkNotNullExpressionValue(textView, "description");
        String string = getString(R.string.clean_slate_description_category_error_format);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clean\u2026on_category_error_format)");
        Object[] objArr = new Object[1];
        CategoryEntity categoryEntity = this.categoryEntity;
        if (categoryEntity != null) {
            objArr[0] = categoryEntity.getName();
            // The resource's placeholder is filled with the category name; Arrays.copyOf only
            // copies the one-element argument array.
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            Intrinsics.checkNotNullExpressionValue(inflate, "categoryErrorView");
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryEntity");
        throw null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showTutorial() {
        // No tutorial is shown here; an empty layout is inflated into the container instead.
        LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, this.container);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        // The category must arrive as the "entity" parcelable extra; if it is absent, the not-null
        // check throws before the title is set.
        Parcelable parcelableExtra = activity.getIntent().getParcelableExtra("entity");
        Intrinsics.checkNotNullExpressionValue(parcelableExtra, "activity.intent.getParce\u2026(CategoryActivity.ENTITY)");
        CategoryEntity categoryEntity = (CategoryEntity) parcelableExtra;
        this.categoryEntity = categoryEntity;
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity2, "activity");
        if (categoryEntity != null) {
            activity2.setTitle(categoryEntity.getName());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryEntity");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Refresh is turned off for this screen, which is why onRefresh is empty.
        setRefreshEnabled(false);
        return onCreateView;
    }
}
