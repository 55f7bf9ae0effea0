/*
 * Binds a button that starts an instant playlist, with a progress bar shown while loading. The
 * model's loading LiveData is observed in slot 0 and drives the bar's visibility. A click sets
 * loading to true and starts an RxJava chain: it fetches the user's token, passes it through
 * InstantPlaylistMapper and FirstModuleMapper, and hands each result to a RandomChildSelector on
 * the repository's main-thread scheduler. The request's disposable joins the model's
 * CompositeDisposable, and a final action runs when the chain ends or is disposed.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydario.nativeapp.R;
import com.google.android.material.button.MaterialButton;

import app.velnenex.FirstModuleMapper;
import app.velnenex.InstantPlayRepository;
import app.velnenex.InstantPlaylistMapper;
import app.ui.instantplay.InstantPlaylistViewModel;
import app.ui.instantplay.RandomChildSelector;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import lambdas.IndexedAction;
import lambdas.IndexedConsumer;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.schedulers.Schedulers;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class ToggleButtonBinding extends ButtonProgressBaseBinding implements ItemClickCallback {

    /**
     * Only the title is found by id; the root, bar and button carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener callback13;

    /**
     * 0x1 marks the loading LiveData and 0x4 a full invalidation; the 0x7 mask also accepts 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    public ToggleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToggleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the loading LiveData. The bindings slots are: 0 root, 1 loading
        // bar, 2 action button, 3 title.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[2],
                (ProgressBar) bindings[1],
                (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.loadingBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback13 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks used by executeBindings, 0x7 and 0x4, so the first
                // rebind both attaches the listener and sets the bar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value changed, so the bit requests a fresh visibility for the
     * bar.
     */
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a loading change during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
        LiveData viewModelLoading = null;
        InstantPlaylistViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGetBoolean0 = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Observes the current loading LiveData, so a later setValue on it sets bit
                    // 0x1 and reruns this block.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read viewModel.loading's current value, null counting as false
                    viewModelLoadingGetBoolean0 = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingGetBoolean0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // While loading is true the bar shows. When loading is false or unset,
                    // INVISIBLE hides the bar but keeps its space in the layout.
                    viewModelLoadingViewINVISIBLEViewVISIBLE = ((viewModelLoadingGetBoolean0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation. A loading change (0x1) alone skips this step
            // because 0x1 & 0x4 is zero.
            this.actionButton.setOnClickListener(callback13);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingBar.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        InstantPlaylistViewModel viewModel = this.viewModel;



        // Without a model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Set before the request starts, so the observer in slot 0 shows the bar on the next
            // rebind.
            viewModel.loading.setValue(Boolean.TRUE);
            CompositeDisposable disposables = viewModel.disposables;
            // subscribeOn moves the subscription and upstream work to Schedulers.io. Results and
            // errors are delivered on repository.mainThread, where the selector and consumers run.
            InstantPlayRepository repository = viewModel.repository;
            // request chain started from the user's token
            Observable playlist = repository.getUserJwt()
                    .flatMap(new InstantPlaylistMapper<>(repository))
                    .flatMap(FirstModuleMapper.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(repository.mainThread);
            // Wrapped in ObservableDoFinally, this action runs once after the chain completes,
            // fails or is disposed.
            IndexedAction action = new IndexedAction(1, viewModel);
            // RandomChildSelector receives each item and IndexedConsumer receives errors, while
            // completion and subscription get no-op callbacks. Because the disposable is added to
            // the model's composite, clearing that composite cancels the request. Each click
            // subscribes again and adds another disposable.
            disposables.add(new ObservableDoFinally<>(playlist, action)
                    .subscribe(new RandomChildSelector<>(viewModel), new IndexedConsumer<>(18, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }
}
