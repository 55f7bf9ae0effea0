/*
 * Binds the login screen layout without any data. The constructor maps the root and thirteen views
 * found by id into a 14-slot array, passes the thirteen views to the base form binding and keeps
 * the root layout itself. Since nothing is observed, the dirty mask only records that an
 * invalidation is pending, and executeBindings clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginScreenBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every child view is found by its id, and slot 0 is left for the root, so the array has
        // 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.skipButton, 2);
        sViewsWithIds.put(R.id.loginGoogleButton, 3);
        sViewsWithIds.put(R.id.loginFacebookButton, 4);
        sViewsWithIds.put(R.id.dividerContainer, 5);
        sViewsWithIds.put(R.id.dividerTitle, 6);
        sViewsWithIds.put(R.id.inputLayoutEmail, 7);
        sViewsWithIds.put(R.id.inputEmail, 8);
        sViewsWithIds.put(R.id.inputLayoutPassword, 9);
        sViewsWithIds.put(R.id.inputPassword, 10);
        sViewsWithIds.put(R.id.signInButton, 11);
        sViewsWithIds.put(R.id.forgotPassword, 12);
        sViewsWithIds.put(R.id.loginProgress, 13);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public LoginScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the layout observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (CydarioTextView) bindings[6]
                , (CydarioTextView) bindings[12]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[9]
                , (TextInputEditText) bindings[10]
                , (LoginButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (RelativeLayout) bindings[13]
                , (AppCompatButton) bindings[11]
                , (CydarioTextView) bindings[2]
                , (Toolbar) bindings[1]
        );
        // invalidateAll below overwrites this, leaving only bit 0x1 pending until the first
        // binding pass.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; it keeps hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so the pass only clears the mask under the same lock the other
        // methods use.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
