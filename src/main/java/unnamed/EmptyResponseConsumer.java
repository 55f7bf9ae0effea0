/*
 * RxJava consumer for calls whose emitted value is ignored; each type applies the outcome it
 * stands for, using the stored argument. Type 0 writes the argument as the profile email and sets
 * a new UI state. Types 1 and 2 apply or revert a notification change with true, while
 * ErrorConsumer2 makes the same two calls with false. Type 3 stores the ids of the given
 * categories as the user's interests.
 */
package unnamed;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.base.interfaces.user.IProfile;
import app.deeplink.FollowingViewModel2;
import app.deeplink.NotificationSettingsViewModel;
import app.onboarding.signin.UserProfileViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyResponseConsumer<T> implements Consumer {
    public final int type;
    public final Object target;
    public final Object argument;

    public EmptyResponseConsumer(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object o) {
        // The loop counter is used only by type 3.
        int i = 0;
        switch (this.type) {
            case 0:
                IProfile profile = ((UserProfileViewModel) this.target).userManager.user.getProfile();
                Intrinsics.checkNotNullExpressionValue(profile, "profile");
                // The argument must be a String and becomes the profile email before the new UI
                // state is published.
                profile.setEmail((String) this.argument);
                ((UserProfileViewModel) this.target).uiState.setValue(new UserProfileViewModel.UiState(true, 0, 2));
                return;
            case 1:
                ((NotificationSettingsViewModel) this.target).applyNotificationChange(true, (ArrayList) this.argument);
                return;
            case 2:
                ((NotificationSettingsViewModel) this.target).revertNotificationChange(true, (ArrayList) this.argument);
                return;
            case 3:
                FollowingViewModel2 followingViewModel2 = (FollowingViewModel2) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                // A null view model throws here, before the list is read.
                Objects.requireNonNull(followingViewModel2);
                // Each element's id is copied into the array at the same index, so order is kept;
                // an empty list stores an empty interests array, and a null element makes the
                // check below throw.
                int size = arrayList.size();
                String[] strArr = new String[size];
                while (i < size) {
                    Object obj = arrayList.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "entities[i]");
                    strArr[i] = ((CategoryEntity) obj).getId();
                    i++;
                }
                ((FollowingViewModel2) this.target).userManager.user.getProfile().setInterests(strArr);
                return;
            default:
                throw null;
        }
    }
}
