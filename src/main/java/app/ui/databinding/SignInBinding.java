/*
 * Binds a UserProfileViewModel to the profile menu. It shows either the logged-in or the
 * logged-out group and decides whether the logout item and divider appear. It loads the avatar URL
 * into two image views, sets the profile name, and turns five button clicks into true values on
 * the view model's LiveData. Dirty bits drive all of it: onFieldChange and setViewModel set bits,
 * and executeBindings applies only the branches their masks cover. executeBindings also registers
 * three LiveData sources as fields 0 to 2, so their changes come back through onFieldChange.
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

public class SignInBinding extends ProfileMenuBinding implements ItemClickCallback {

    public final NestedScrollView scrollView;
    public final View.OnClickListener menuClickListener;
    public final View.OnClickListener signInClickListener;
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener profileClickListener;
    public final View.OnClickListener logoutClickListener;
    public long dirtyFlags = -1;
    /**
     * Gives slots 12 to 14 of the 15-slot bindings array to three views; slots 0 to 11 are not in
     * this map, and slot 0 is the root NestedScrollView.
     */
    public static final SparseIntArray VIEW_INDEX3 = new SparseIntArray();

    static {
        VIEW_INDEX3.put(R.id.logged_out_background, 12);
        VIEW_INDEX3.put(R.id.signInCopy, 13);
        VIEW_INDEX3.put(R.id.guideline3, 14);
    }

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_INDEX3));
    }

    // Views are mapped from the layout once and shared by all fields
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the base class's scrollView parameter; this class keeps the root
        // NestedScrollView in its own scrollView field instead.
        super(bindingComponent,
                root,
                3,
                (MaterialButton) bindings[7],
                (SimpleMenuItem) bindings[10],
                (Guideline) bindings[14],
                (ImageView) bindings[4],
                (Group) bindings[11],
                (ImageView) bindings[12],
                (Group) bindings[3],
                (CircleImageView) bindings[5],
                null,
                (View) bindings[9],
                (SimpleMenuItem) bindings[8],
                (MaterialButton) bindings[2],
                (TextView) bindings[13],
                (MaterialButton) bindings[1],
                (TextView) bindings[6]);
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
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 to 5 here match the cases of onItemClick. The listeners are final, so
        // executeBindings attaches them only on a full invalidation.
        this.menuClickListener = new ItemClickListener(this, 4);
        this.signInClickListener = new ItemClickListener(this, 1);
        this.settingsClickListener = new ItemClickListener(this, 5);
        this.profileClickListener = new ItemClickListener(this, 3);
        this.logoutClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateLiveDataRegistration: 0 is the profile image, 1
        // the profile name and 2 authenticated. Only a change reported with id 0 marks a bit.
        // Returning true makes the base class schedule a rebind, and false ignores the change.
        switch (i) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                SingleEventLiveData liveData3 = (SingleEventLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(UserProfileViewModel profileVm) {
        this.viewModel = profileVm;
        synchronized (this) {
            // Bit 8 is in all three masks 28, 25 and 26, so a new model refreshes the login state,
            // the avatar and the name together.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Each case sets one Boolean LiveData of the view model to true: 1 dataLoading, 2
        // pictureLoading, 3 errorVisible, 4 progressVisible, 5 syncVisible. With the wiring in
        // executeBindings, id 1 comes from secondaryButton and id 3 from signInButton. A null view
        // model or any other id does nothing.
        switch (i) {
            case 1:
                UserProfileViewModel model = this.viewModel;
                if (model != null) {
                    model.dataLoading.setValue(true);
                    break;
                }
                break;
            case 2:
                UserProfileViewModel model2 = this.viewModel;
                if (model2 != null) {
                    model2.pictureLoading.setValue(true);
                    break;
                }
                break;
            case 3:
                UserProfileViewModel model3 = this.viewModel;
                if (model3 != null) {
                    model3.errorVisible.setValue(true);
                    break;
                }
                break;
            case 4:
                UserProfileViewModel model4 = this.viewModel;
                if (model4 != null) {
                    model4.progressVisible.setValue(true);
                    break;
                }
                break;
            case 5:
                UserProfileViewModel model5 = this.viewModel;
                if (model5 != null) {
                    model5.syncVisible.setValue(true);
                    break;
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long bits;
        int loggedInVisibility;
        int loggedOutVisibility;
        boolean pushEnabled;
        boolean hideLogout;
        boolean fillViewport;
        // Taking and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            bits = dirtyFlags;
            dirtyFlags = 0;
        }
        UserProfileViewModel model = this.viewModel;
        int logoutVisibility = 0;
        String imageUrl = null;
        String title = null;
        // Bits 0-2: profile image, profile name, authentication; bit 3: view model; bit 4: full rebind
        if ((bits & 31) != 0L) {
            // The masks combine the bits above: 28 = 4 + 8 + 16 for the login state, 25 = 1 + 8 +
            // 16 for the image, and 26 = 2 + 8 + 16 for the name.
            long signedStateFlag = bits & 28L;
            if (signedStateFlag != 0L) {
                LiveData boolLiveData;
                if (model != null) {
                    // pushEnabled is a plain field, not LiveData, so a change to it is seen only
                    // when a later rebind covers mask 28.
                    pushEnabled = model.pushEnabled;
                    boolLiveData = model.authenticated;
                } else {
                    pushEnabled = false;
                    boolLiveData = null;
                }
                // Registering null when there is no model drops any earlier observation, so a
                // replaced model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(2, boolLiveData);
                if (signedStateFlag != 0L) {
                    bits |= pushEnabled ? 256L : 128L;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // authenticated value counts as logged out.
                boolean isAuth = safeUnbox(boolLiveData != null ? (Boolean) boolLiveData.getValue() : null);
                if ((bits & 28L) != 0L) {
                    bits |= isAuth ? 64L : 32L;
                    bits |= isAuth ? 4096L : 2048L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. Logged in shows loggedInGroup and hides
                // loggedOutGroup; logged out does the reverse and also fills the viewport.
                loggedOutVisibility = isAuth ? 8 : 0;
                hideLogout = !isAuth;
                loggedInVisibility = isAuth ? 0 : 8;
                fillViewport = safeUnbox(hideLogout);
            } else {
                loggedInVisibility = 0;
                loggedOutVisibility = 0;
                hideLogout = false;
                pushEnabled = false;
                fillViewport = false;
            }
            if ((bits & 25L) != 0) {
                LiveData profileLiveData = null;
                if (model != null) {
                    profileLiveData = model.profileImage;
                }
                updateLiveDataRegistration(0, profileLiveData);
                if (profileLiveData != null) {
                    imageUrl = (String) profileLiveData.getValue();
                }
            } else {
                imageUrl = null;
            }
            // For a name change alone the bits are 2: 2 & 31 enters this block, 2 & 28 and 2 & 25
            // are 0, and only this branch runs, so only titleText is updated.
            if ((bits & 26L) != 0) {
                LiveData nameLiveData = null;
                if (model != null) {
                    nameLiveData = model.profileName;
                }
                updateLiveDataRegistration(1, nameLiveData);
                if (nameLiveData != null) {
                    title = (String) nameLiveData.getValue();
                }
            }
        } else {
            loggedInVisibility = 0;
            loggedOutVisibility = 0;
            hideLogout = false;
            pushEnabled = false;
            fillViewport = false;
        }
        long signedStateFlag = bits & 28L;
        if (signedStateFlag != 0L) {
            // The logout item and divider show only when logged in with pushEnabled false. For
            // example, isAuth true with pushEnabled false leaves hideLogout false and
            // logoutVisibility 0, while pushEnabled true forces hideLogout true and visibility 8.
            if (pushEnabled) {
                hideLogout = true;
            }
            if (signedStateFlag != 0L) {
                bits |= hideLogout ? 1024L : 512L;
            }
            if (hideLogout) {
                logoutVisibility = 8;
            }
        }
        // Only a full invalidation attaches the click listeners, since they are final and never
        // change after construction.
        if ((bits & 16L) != 0) {
            this.signInButton.setOnClickListener(profileClickListener);
            this.logoutItem.setOnClickListener(settingsClickListener);
            this.settingsItem.setOnClickListener(menuClickListener);
            this.primaryButton.setOnClickListener(logoutClickListener);
            this.secondaryButton.setOnClickListener(signInClickListener);
        }
        // When mask 28 is clear, these values are never applied, so the zero defaults set above
        // cannot show through.
        if ((bits & 28) != 0) {
            this.logoutItem.setVisibility(logoutVisibility);
            this.loggedInGroup.setVisibility(loggedInVisibility);
            this.loggedOutGroup.setVisibility(loggedOutVisibility);
            this.scrollView.setFillViewport(fillViewport);
            this.divider.setVisibility(logoutVisibility);
        }
        // imageUrl is null when the model or its profileImage value is null, and that null is
        // passed on to both image loaders.
        if ((bits & 25) != 0) {
            ImageView view = this.avatarImage;
            Intrinsics.checkNotNullParameter(view, "view");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            ImageLoader.loadUrlImage(context, imageUrl, view);
            app.util.AppHelpers.loadImage(this.avatarView, imageUrl);
        }
        if ((bits & 26) != 0) {
            // title stays null when there is no model or no name value.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and is in masks 28, 25 and 26. The first executeBindings
            // therefore sets every view, attaches the listeners and registers all three LiveData
            // sources.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
