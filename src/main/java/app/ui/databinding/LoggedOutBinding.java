/*
 * Binds the profile menu screen to a UserProfileViewModel. It observes three LiveData fields of
 * the model and records what changed as bits in dirtyFlags. executeBindings then switches between
 * the signed-in and signed-out groups, loads the avatar into two image views and sets the title to
 * the profile name. It also hides the logout item and divider when push is enabled. The binding is
 * also the ItemClickCallback for five click listeners, each of which sets one Boolean LiveData on
 * the model to true. Data flows from a LiveData change to onFieldChange, which sets a bit and
 * schedules executeBindings, which reads and clears the bits.
 */
package app.ui.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cydario.app.views.common.SimpleMenuItem;
import com.cydario.nativeapp.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.deeplink.SingleEventLiveData;
import app.deeplink.UserProfileViewModel;
import app.ui.ImageLoader;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public class LoggedOutBinding extends ProfileMenuBinding implements ItemClickCallback {

    /**
     * Maps four view ids to binding-array slots 12 to 15; mapBindings fills the other slots from
     * the layout itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Bit set of bindings that still have to be executed
    public long dirtyFlags;

    public final NestedScrollView scrollView;

    public LoggedOutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 16 views into an array indexed by slot, which the private
        // constructor casts into typed fields; slot 0 is the scroll view root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private LoggedOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three LiveData cases in
        // onFieldChange.
        super(bindingComponent, root, 3, (MaterialButton) bindings[7],
                (SimpleMenuItem) bindings[10],
                (Guideline) bindings[14],
                (ImageView) bindings[4],
                (Group) bindings[11],
                (ImageView) bindings[12],
                (Group) bindings[3],
                (CircleImageView) bindings[5],
                (NestedScrollView) bindings[15],
                (View) bindings[9],
                (SimpleMenuItem) bindings[8],
                (MaterialButton) bindings[2],
                (TextView) bindings[13],
                (MaterialButton) bindings[1],
                (TextView) bindings[6]);

        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to bit
        // 16.
        this.dirtyFlags = -1;

        // Clearing the tags removes the markers mapBindings used to find these views.
        this.signInButton.setTag(null);
        this.logoutItem.setTag(null);
        this.avatarImage.setTag(null);
        this.loggedInGroup.setTag(null);
        this.loggedOutGroup.setTag(null);

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.avatarView.setTag(null);
        this.divider.setTag(null);

        this.settingsItem.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);

        // Storing this binding under the library's dataBinding tag lets the library find it again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The numbers are the callback ids handed back to onItemClick
        this.moreClickListener = new ItemClickListener(this, 4);
        this.backClickListener = new ItemClickListener(this, 2);
        this.signInClickListener = new ItemClickListener(this, 3);
        this.cancelClickListener = new ItemClickListener(this, 1);
        this.retryClickListener = new ItemClickListener(this, 5);

        // Sets dirtyFlags to 16 and requests a rebind, so the first executeBindings attaches the
        // listeners and reads every value.
        this.invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.logged_out_background, 12);
        VIEW_IDS.put(R.id.signInCopy, 13);
        VIEW_IDS.put(R.id.guideline3, 14);
        VIEW_IDS.put(R.id.scroll_view, 15);
    }

    /**
     * Called when a LiveData registered in executeBindings changes, and localFieldId says which
     * one. A fieldId of 0 sets that field's bit: 1 for the image, 2 for the name, 4 for
     * authenticated. Returning true makes the library schedule executeBindings. Any other fieldId
     * or localFieldId returns false and nothing is redrawn.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                MutableLiveData profileImage = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    changed = true;
                }

                return changed;
            case 1 : {
                MutableLiveData profileName = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    changed = true;
                }

                return changed;
            }
            case 2 : {
                SingleEventLiveData authenticated = (SingleEventLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    changed = true;
                }

                return changed;
            }
        }
        return false;
    }

    /**
     * Bit 8 makes the next executeBindings re-read pushEnabled and re-register all three LiveData
     * fields from the new model. A null model unregisters them and renders the signed-out
     * defaults.
     */
    @Override
    public void setViewModel(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    public final View.OnClickListener moreClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener signInClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener retryClickListener;

    /**
     * Each callback id from the constructor's listeners sets one Boolean LiveData on the current
     * model to true: 4 sets progressVisible, 2 pictureLoading, 3 errorVisible, 1 dataLoading and 5
     * syncVisible. With no model set a click does nothing, and an unknown id is ignored.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        switch (callbackId) {
            case 4 : {
                // Copying the field into a local reads it once, so the null check and the setValue
                // call see the same model.
                final UserProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.progressVisible.setValue(true);
                }
                return;
            }
            case 2 : {
                final UserProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.pictureLoading.setValue(true);
                }
                return;
            }
            case 3 : {
                final UserProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.errorVisible.setValue(true);
                }
                return;
            }
            case 1 : {
                final UserProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dataLoading.setValue(true);
                }
                return;
            }
            case 5 : {
                final UserProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.syncVisible.setValue(true);
                }
                return;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by onFieldChange while
            // bindings run is kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final UserProfileViewModel viewModel = this.viewModel;

        int loggedInGroupGONE = 0;
        int loggedOutGroupGONE = 0;
        java.lang.String profileImageViewModelGet = null;
        int logoutItemGONE = 0;
        java.lang.String profileNameViewModelGet = null;
        java.lang.Boolean authenticatedViewModelGetBoolean0 = null;

        // 31 is the union of all five bits. Each branch below tests its own source bit plus 8 (new
        // model) and 16 (full invalidation): mask 24 for push, 25 for the image, 26 for the name
        // and 28 for authenticated.
        if ((dirtyFlags & 31L) != 0L) {

            if ((dirtyFlags & 24L) != 0L) {
                final boolean pushEnabled;
                if (viewModel != null) {
                    pushEnabled = viewModel.pushEnabled;
                } else {
                    pushEnabled = false;
                }
                if ((dirtyFlags & 24L) != 0L) {
                    if (pushEnabled) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // pushEnabled true gives 8 (View.GONE) to both logoutItem and divider; false, or
                // no model, gives 0 (View.VISIBLE).
                logoutItemGONE = ((pushEnabled) ? (8) : (0));
            }
            if ((dirtyFlags & 25L) != 0L) {
                final LiveData<String> profileImage;
                if (viewModel != null) {
                    profileImage = viewModel.profileImage;
                } else {
                    profileImage = null;
                }
                // Re-registering slot 0 on each pass keeps observation pointed at the current
                // model's LiveData, and a null argument drops the old registration.
                updateLiveDataRegistration(0, profileImage);
                if (profileImage != null) {
                    // The value may be null, and that null then reaches both image loaders below.
                    profileImageViewModelGet = profileImage.getValue();
                }
            }
            if ((dirtyFlags & 26L) != 0L) {
                final LiveData<String> profileName;
                if (viewModel != null) {
                    profileName = viewModel.profileName;
                } else {
                    profileName = null;
                }
                updateLiveDataRegistration(1, profileName);
                if (profileName != null) {
                    profileNameViewModelGet = profileName.getValue();
                }
            }
            if ((dirtyFlags & 28L) != 0L) {
                final LiveData<Boolean> authenticated;
                if (viewModel != null) {
                    authenticated = viewModel.authenticated;
                } else {
                    authenticated = null;
                }
                updateLiveDataRegistration(2, authenticated);
                if (authenticated != null) {
                    authenticatedViewModelGetBoolean0 = authenticated.getValue();
                }
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // so the screen falls back to the signed-out layout.
                boolean authenticatedViewModelGetBooleanAuthenticated = ViewDataBinding.safeUnbox(
                        authenticatedViewModelGetBoolean0);

                if ((dirtyFlags & 28L) != 0L) {
                    if (authenticatedViewModelGetBooleanAuthenticated) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                    }
                }

                // If authenticated is true, loggedOutGroup gets 8 (GONE) and loggedInGroup gets 0
                // (VISIBLE); if it is false or null, the two are reversed.
                loggedOutGroupGONE = ((authenticatedViewModelGetBooleanAuthenticated) ? (8) : (0));
                loggedInGroupGONE = ((authenticatedViewModelGetBooleanAuthenticated)
                        ? (0) : (8));
            }
        }
        // Only bit 16 attaches the listeners; because they are final, attaching them after each
        // invalidateAll is enough. signInButton gets id 3, logoutItem 5, settingsItem 4,
        // primaryButton 2 and secondaryButton 1.
        if ((dirtyFlags & 16L) != 0L) {
            this.signInButton.setOnClickListener(signInClickListener);
            this.logoutItem.setOnClickListener(retryClickListener);
            this.settingsItem.setOnClickListener(moreClickListener);
            this.primaryButton.setOnClickListener(backClickListener);
            this.secondaryButton.setOnClickListener(cancelClickListener);
        }

        if ((dirtyFlags & 24L) != 0L) {

            this.logoutItem.setVisibility(logoutItemGONE);
            this.divider.setVisibility(logoutItemGONE);
        }
        if ((dirtyFlags & 25L) != 0) {

            {
                // The avatar image is loaded with the view's own context, and the same URL,
                // possibly null, also goes to avatarView through a second loader below.
                final ImageView view = this.avatarImage;
                Intrinsics.checkNotNullParameter(view, "view");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context,
                        "view.context");

                ImageLoader.loadUrlImage(context,
                        profileImageViewModelGet, view);
            }
            app.util.AppHelpers.loadImage(this.avatarView, profileImageViewModelGet);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.loggedInGroup.setVisibility(loggedInGroupGONE);
            this.loggedOutGroup.setVisibility(loggedOutGroupGONE);
        }
        if ((dirtyFlags & 26L) != 0) {
            // The title gets null when there is no model, no LiveData or no value.
            TextViewBindingAdapter.setText(this.titleText, profileNameViewModelGet);
        }
    }

    /**
     * True while any dirty bit from a model change, field change or invalidateAll has not yet been
     * executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Every mask in executeBindings includes 16, so this single bit rebinds everything,
        // including the listeners.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
