/*
 * Header view for a navigation drawer that switches between a signed-in layout and a not-signed-in
 * layout. Each constructor inflates the drawer_header layout through data binding into this view
 * and keeps the generated binding in a public field, so callers can reach its child views.
 * setLoggedIn picks a branch from the user's provider type. It fills in the name, avatar,
 * background and sign-in label, collapses the expand button, and publishes through imageVisibility
 * whether an avatar is shown.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cydario.app.databinding.DrawerHeaderBinding;
import com.cydario.base.interfaces.user.IProfile;
import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.data.util.DimenUtils;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.images.ImageLoader;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Validate;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.Locale;

public final class DrawerHeader extends RelativeLayout {
    /**
     * The signed-in branches set this flag; the not-authenticated branch leaves the last value.
     * setValue must be called on the main thread.
     */
    private final MutableLiveData<Boolean> imageVisibility = new MutableLiveData<>();

    public MutableLiveData<Boolean> getImageVisibility() {
        return imageVisibility;
    }

    public DrawerHeader(Context context) {
        super(context);
        initBinding(context);
    }

    public DrawerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public DrawerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private final void initBinding(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this header.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.drawer_header, this, true);
        this.binding = (DrawerHeaderBinding) binding;
    }

    /**
     * A listener set here is called with false whenever setLoggedIn collapses the button in a
     * signed-in branch.
     */
    public final void setExpandCollapseButtonListener(ExpandCollapseButton.StateChangedListener listener) {
        binding.expandCollapseButton.setOnStateChangedListener(listener);
    }

    public final void setLoggedIn(IUser user) {
        IProviders providers = user.getProviders();
        ProviderType providerType = providers.getProviderType();
        // Without a provider type the header is left exactly as it was.
        if (providerType == null) {
            return;
        }

        switch (providerType) {
            case FACEBOOK: {
                IProfile profile = user.getProfile();
                String name = profile.getName();

                // 8 and 0 are the GONE and VISIBLE view constants.
                binding.notSignedInContainer.setVisibility(8);
                binding.signedInContainer.setVisibility(0);
                imageVisibility.setValue(Boolean.TRUE);
                binding.expandCollapseButton.collapse();
                // Requested picture size: 64dp converted to pixels, used for both width and
                // height.
                int size = DimenUtils.dpToPx(64, this.getContext());
                Profile facebookProfile = Profile.getCurrentProfile();
                // With no current Facebook profile no picture is loaded, but the name and label
                // below are still set.
                if (facebookProfile != null) {
                    // Builds the profile picture URL of the current Facebook profile
                    String userId = facebookProfile.getId();
                    // A null or empty id throws here. Negative sizes are clamped to 0, and only
                    // the case where both are 0 is rejected.
                    Validate.notNullOrEmpty(userId, "userId");
                    int width = Math.max(size, 0);
                    int height = Math.max(size, 0);
                    if (width == 0 && height == 0) {
                        throw new IllegalArgumentException("Either width or height must be greater than 0");
                    }
                    // The path is the Graph API version, then the user id, then picture, under the
                    // SDK's Graph base URL. Height is appended before width, each only when
                    // non-zero; a size of 128 gives picture?height=128&width=128 followed by the
                    // fixed migration parameter.
                    Uri.Builder builder = Uri.parse(ServerProtocol.getGraphUrlBase()).buildUpon().path(String.format(Locale.US, "%s/%s/picture", FacebookSdk.getGraphApiVersion(), userId));
                    if (height != 0) {
                        builder.appendQueryParameter("height", String.valueOf(height));
                    }

                    if (width != 0) {
                        builder.appendQueryParameter("width", String.valueOf(width));
                    }

                    builder.appendQueryParameter("migration_overrides", "{october_2012:true}");
                    String pictureUrl = builder.build().toString();
                    ImageLoader.loadFacebookProfileImage(this.getContext(), pictureUrl, binding.image);
                    // The same picture URL feeds both the avatar and the header background.
                    ImageLoader.loadHeaderBackground(this.getContext(), pictureUrl, binding.background);
                }
                binding.name.setText(name);
                binding.signedInWith.setText(R.string.signed_in_with_facebook);
                break;
            }
            case GOOGLE: {
                IProfile profile = user.getProfile();
                String image = profile.getImage();
                String name = user.getProfile().getName();

                binding.notSignedInContainer.setVisibility(8);
                binding.signedInContainer.setVisibility(0);
                imageVisibility.setValue(Boolean.TRUE);
                binding.expandCollapseButton.collapse();
                // The Google profile's image URL is passed as is for both avatar and background.
                ImageLoader.loadProfileImage(this.getContext(), image, binding.image);
                ImageLoader.loadHeaderBackground(this.getContext(), image, binding.background);
                binding.name.setText(name);
                binding.signedInWith.setText(R.string.signed_in_with_google);
                break;
            }
            case EMAIL: {
                IProfile profile = user.getProfile();

                binding.notSignedInContainer.setVisibility(8);
                binding.signedInContainer.setVisibility(0);
                // Email accounts have no picture: the previous avatar is cleared and hidden, and
                // the email address stands in for the name.
                binding.image.setImageDrawable(null);
                binding.image.invalidate();
                binding.image.setVisibility(8);
                imageVisibility.setValue(Boolean.FALSE);
                binding.expandCollapseButton.collapse();
                binding.name.setText(profile.getEmail());
                binding.signedInWith.setText(R.string.signed_in_with_email);
                break;
            }
            case NOT_AUTHENTICATED: {
                // Only the containers, avatar visibility and background change here; the name
                // text, imageVisibility and the expand button keep their previous state.
                binding.notSignedInContainer.setVisibility(VISIBLE);
                binding.signedInContainer.setVisibility(GONE);
                binding.image.setVisibility(GONE);
                binding.background.setImageResource(R.drawable.billboard);
                break;
            }
            default:
                break;
        }

    }

    public DrawerHeaderBinding binding;
}
