/*
 * Watches follow changes on the user held by ChannelFollowManager and signals them through the
 * followed event. The constructor registers this view model as an observer and onCleared
 * unregisters it; the two calls must stay paired so a cleared instance is not left registered.
 * FollowState models the idle and success outcomes of a follow module load, and followState
 * carries them.
 */
package app.deeplink;

import androidx.lifecycle.ViewModel;

import com.cydario.app.model.ModuleResponse;
import com.cydario.base.interfaces.user.IObserveUser;

import app.velnenex.SuggestedChannelsRepository;
import app.velnenex.UserAccountRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingViewModel2 extends ViewModel implements IObserveUser.FollowMutation {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only true is posted in this class, once for each channel follow change.
     */
    public final SingleEventLiveData<Boolean> followed = new SingleEventLiveData();
    public final SingleEventLiveData<FollowState> followState = new SingleEventLiveData();
    public final SuggestedChannelsRepository onboardingRepository;
    public final ChannelFollowManager userManager;
    public final UserAccountRepository userRepository;

    /**
     * Base of the follow states; each subclass passes null for the constructor marker.
     */
    public static abstract class FollowState {

        public static final class IdleFollowState extends FollowState {
            /**
             * Shared idle instance; IdleFollowState defines no equals, so it compares by identity.
             */
            public static final IdleFollowState INSTANCE = new IdleFollowState();

            public IdleFollowState() {
                super(null);
            }
        }

        public static final class SuccessFollowState extends FollowState {
            public final ModuleResponse moduleResponse;

            public SuccessFollowState(ModuleResponse moduleResponse) {
                super(null);
                Intrinsics.checkNotNullParameter(moduleResponse, "moduleResponse");
                this.moduleResponse = moduleResponse;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    // Two successes are equal when their module responses are equal.
                    return (obj instanceof SuccessFollowState) && Intrinsics.areEqual(this.moduleResponse, ((SuccessFollowState) obj).moduleResponse);
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hash is the response's own hash, which keeps it consistent with equals.
                ModuleResponse moduleResponse = this.moduleResponse;
                if (moduleResponse != null) {
                    return moduleResponse.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return new StringBuilder("Success(moduleResponse=").append(this.moduleResponse).append(")").toString();
            }
        }

        public FollowState(DefaultConstructorMarker marker) {
        }
    }

    public FollowingViewModel2(ChannelFollowManager userManager, UserAccountRepository userRepository, SuggestedChannelsRepository onboardingRepository) {
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(onboardingRepository, "onboardingRepository");
        this.userManager = userManager;
        this.userRepository = userRepository;
        this.onboardingRepository = onboardingRepository;
        // From this point on, every follow mutation on the user reaches
        // onUserFollowChannelMutated.
        this.userManager.user.registerObserver(this);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
        // Unregistering after disposing stops any further callbacks into this cleared instance.
        this.userManager.user.unregisterObserver(this);
    }

    @Override
    public void onUserFollowChannelMutated(String channelId, boolean followed, boolean byUser) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.followed.setValue(Boolean.TRUE);
    }

    @Override
    public void onUserFollowingMutated(boolean following) {
    }
}
