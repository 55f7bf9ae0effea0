/*
 * Base class for fragments that have a toolbar and a progress overlay. onCreate builds a
 * dependency component from the activity's service component and fills the shared fields.
 * onCreateView then has the subclass inflate its layout, looks up the toolbar and progress views,
 * and calls setupViews. It also binds a UserProfileViewModel kept in the activity's store and
 * observes its uiState through ToolbarEventObserver, which hides the overlay. The soft keyboard is
 * hidden when the view is destroyed.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.onboarding.signin.UserProfileViewModel;
import app.common.text.util.StringFormatter;

import com.cydario.nativeapp.R;

import java.util.Objects;

import app.user.session.ChannelFollowManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class BaseToolbarFragment extends ContentFragment {

  /**
   * Set in onCreate and read in onCreateView, so onCreate must run before any view is created.
   */
  public MapViewModelFactory viewModelFactory;

  public RelativeLayout progressLayout;
  public Toolbar toolbar;
  public UserProfileViewModel viewModel;
  public ChannelFollowManager userManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A new component is built on each onCreate. requireNonNull fails at once if the activity has
    // no service component.
    MainComponentImpl.Builder builder = MainComponentImpl.builder();
    ServiceComponent baseComponent = activity.getComponent();
    Objects.requireNonNull(baseComponent);
    builder.serviceComponent = baseComponent;
    MainComponentImpl injector = (MainComponentImpl) builder.build();
    userManager = injector.serviceComponent.getChannelFollowManager();
    playerManager = injector.serviceComponent.getEventTracker();
    injector.serviceComponent.getScheduler();
    // The component's repository getter returns a BaseActivity that replaces the activity field.
    // The null check keeps a null from overwriting it.
    BaseActivity baseActivity = injector.serviceComponent.getRepository();
    Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
    activity = baseActivity;
    downloadManager = injector.serviceComponent.getFileStore();
    viewModelFactory = injector.getViewModelFactory();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle savedInstanceState) {
    // The subclass layout is created first so the lookups below can find its views. setupViews
    // runs after toolbar and progressLayout are assigned, so subclasses can use both.
    // progressLayout is null if the layout has no R.id.updateProgress, and the hide methods would
    // then throw.
    View view = createContentView(layoutInflater, viewGroup, savedInstanceState);
    toolbar = view.findViewById(R.id.toolbar);
    progressLayout = view.findViewById(R.id.updateProgress);
    setupViews();
    // The store belongs to the activity, not the fragment. Fragments of the same activity that use
    // this key therefore share one UserProfileViewModel instance, which outlives this fragment's
    // view.
    ViewModelStoreOwner owner = this.activity;
    ViewModelProvider.Factory factory = this.viewModelFactory;
    ViewModelStore viewModelStore = owner.getViewModelStore();
    // getCanonicalName returns null only for local and anonymous classes. The key built below has
    // the same form as ViewModelProvider's default key.
    String canonicalName = UserProfileViewModel.class.getCanonicalName();
    if (canonicalName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    Class<UserProfileViewModel> modelClass = UserProfileViewModel.class;
    // Reuse the stored view model for this key, or create one and replace the old entry
    String key = StringFormatter.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
    ViewModel model = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
    viewModel = (UserProfileViewModel) model;
    // Observing with the view lifecycle owner stops updates after onDestroyView. It also keeps a
    // recreated view from stacking duplicate observers.
    viewModel.uiState.observe(getViewLifecycleOwner(), new ToolbarEventObserver(this));
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView, while the activity field can still reach the focused view's
    // window.
    hideKeyboard();
  }

  public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle savedInstanceState);

  public abstract void setupViews();

  /**
   * Does nothing if there is no activity, no focused view, or no input method service. The focused
   * view's window token tells the input method which window's keyboard to close, and flag 0 asks
   * for no special hide behaviour.
   */
  public void hideKeyboard() {
    if (activity != null) {
      View view = activity.getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
    }
  }

  /**
   * Requires progressLayout, which is only assigned in onCreateView.
   */
  public void hideLoader() {
    progressLayout.setVisibility(View.GONE);
  }

  public void hideLoading(int errorRes) {
    progressLayout.setVisibility(View.GONE);
  }
}
