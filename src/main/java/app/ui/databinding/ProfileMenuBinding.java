/*
 * Declares the abstract binding for a layout with sign-in buttons, an avatar, logged-in and
 * logged-out groups and two menu items, plus a UserProfileViewModel slot. Subclasses supply
 * setViewModel and the binding logic, as SignInBinding does, and pass the mapped views through
 * this constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.views.common.SimpleMenuItem;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.deeplink.UserProfileViewModel;

public abstract class ProfileMenuBinding extends ViewDataBinding {

    public static final int VIEW_INDEX = 0;

    public ProfileMenuBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              MaterialButton signInButton,
                              SimpleMenuItem logoutItem,
                              Guideline guideline3,
                              ImageView avatarImage,
                              Group loggedInGroup,
                              ImageView loggedOutBackground,
                              Group loggedOutGroup,
                              CircleImageView avatarView,
                              NestedScrollView scrollView,
                              View divider,
                              SimpleMenuItem settingsItem,
                              MaterialButton primaryButton,
                              TextView signInCopy,
                              MaterialButton secondaryButton,
                              TextView titleText) {
        // The base class receives the root and the number of observed fields; SignInBinding passes
        // 3 here for its three LiveData sources.
        super(bindingComponent, root, localFieldCount);
        this.signInButton = signInButton;
        this.logoutItem = logoutItem;
        this.avatarImage = avatarImage;
        this.loggedInGroup = loggedInGroup;
        this.loggedOutGroup = loggedOutGroup;
        this.avatarView = avatarView;
        this.divider = divider;
        this.settingsItem = settingsItem;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    public final MaterialButton signInButton;
    public final SimpleMenuItem logoutItem;
    public final ImageView avatarImage;
    public final Group loggedInGroup;
    public final Group loggedOutGroup;
    public final CircleImageView avatarView;
    public final View divider;
    public final SimpleMenuItem settingsItem;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleText;
    /**
     * Stays null until setViewModel is called. Subclass rebinds and clicks read it, so they must
     * handle null.
     */
    public UserProfileViewModel viewModel;

    /**
     * In SignInBinding this stores the model, marks dirty bit 8 and requests a rebind so the views
     * pick up the new model's data.
     */
    public abstract void setViewModel(UserProfileViewModel profileVm);

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Because this returns false, a model passed by variable id is ignored and never reaches
        // viewModel.
        return false;
    }
}
