/*
 * Lists the pages of one category, using the category taken from the activity intent's "entity"
 * extra. onCreateView stores that entity and titles the activity before the base view is built,
 * and createViewModel reads the stored id to build a CategoryPagesViewModel through its Factory.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.nativeapp.R;

import app.deeplink.BaseModuleViewModel;
import app.deeplink.CategoryPagesViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class CategoryViewModelFragment extends ModuleListFragment {
    public CategoryEntity categoryEntity;

    @Override
    public View createNetworkErrorView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.category_network_error, this.container);
        ((TextView) inflate.findViewById(R.id.category_error_description)).setText(String.format(getString(R.string.clean_slate_description_category_error_format), this.categoryEntity != null ? this.categoryEntity.getName() : ""));
        return inflate;
    }

    @Override
    public void showTutorial() {
        LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, this.container);
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        // Dereferences categoryEntity directly, so this throws NullPointerException if called
        // before onCreateView has stored it.
        ViewModelProvider.Factory factory = new CategoryPagesViewModel.Factory(this.activity.getApplication(), this.categoryEntity.getId());
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = CategoryPagesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = e2.c.b.a.Outlined.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Keying by the class name lets repeated calls on this fragment's store return the
        // existing instance.
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, CategoryPagesViewModel.class);
        return (BaseModuleViewModel) viewModel;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh here only switches the screen to its loading state.
        showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A missing "entity" extra yields null, and getName then throws.
        CategoryEntity entity = (CategoryEntity) this.activity.getIntent().getParcelableExtra("entity");
        this.categoryEntity = entity;
        this.activity.setTitle(entity.getName());
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
