/*
 * Registry that fans user events out to listeners kept in one list per event kind. Callers
 * register with addObserver or removeObserver, passing the list for the kind they want, and each
 * notify method walks its list in insertion order, casting every entry to the sub-interface for
 * that event. Follow notifications also trigger a general mutation notification afterwards. The
 * lists are plain ArrayLists shared with no synchronization.
 */
package app.user.observers;

import com.cydario.base.errors.UserConsentError;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.ProviderType;

import java.util.ArrayList;

public class UserObservers {
    /**
     * Each list must hold only observers implementing the matching IObserveUser sub-interface,
     * such as Mutation for mutationObservers or ConsentMutation for consentObservers; a mismatched
     * entry throws ClassCastException as soon as the notify method for that list casts it.
     */
    public final ArrayList<IObserveUser> mutationObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> followObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> likeObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> profileObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> jwtObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> consumingObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> providerObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> automaticProviderObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> notificationChannelObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> consentObservers = new ArrayList<>();
    public final ArrayList<IObserveUser> userErrorObservers = new ArrayList<>();

    /**
     * Both provider methods read providerObservers, so each entry receives connect and disconnect
     * calls and must implement ProviderMutation.
     */
    public void notifyProviderDisconnected(ProviderType providerType) {
        int i = 0;
        while (i < this.providerObservers.size()) {
            ((IObserveUser.ProviderMutation) this.providerObservers.get(i)).onProviderDisconnected(providerType);
            i++;
        }
    }

    public void notifyProviderConnected(ProviderType providerType) {
        int i = 0;
        while (i < this.providerObservers.size()) {
            ((IObserveUser.ProviderMutation) this.providerObservers.get(i)).onProviderConnected(providerType);
            i++;
        }
    }

    /**
     * Duplicates are detected by equals through indexOf, so adding the same observer twice leaves
     * one entry and it is notified only once per event.
     */
    public final void addObserver(IObserveUser observer, ArrayList<IObserveUser> observers) {
        if (observers.indexOf(observer) == -1) {
            observers.add(observer);
        }
    }

    /**
     * Removes the first equal entry; removing an observer that is not in the list does nothing.
     */
    public final void removeObserver(IObserveUser observer, ArrayList<IObserveUser> observers) {
        int indexOf = observers.indexOf(observer);
        if (indexOf > -1) {
            observers.remove(indexOf);
        }
    }

    public void notifyUserMutated() {
        for (int i = 0; i < this.mutationObservers.size(); i++) {
            ((IObserveUser.Mutation) this.mutationObservers.get(i)).onUserMutated();
        }
    }

    public void notifyUserConsumingMutated() {
        for (int i = 0; i < this.consumingObservers.size(); i++) {
            ((IObserveUser.ConsumingMutation) this.consumingObservers.get(i)).onUserConsumingMutated();
        }
    }

    /**
     * Follow observers are notified before mutation observers, so a listener registered on both
     * lists sees the specific channel change first, then the general one.
     */
    public void notifyUserFollowChannelMutated(String channelId, boolean following, boolean updated) {
        for (int i = 0; i < this.followObservers.size(); i++) {
            ((IObserveUser.FollowMutation) this.followObservers.get(i)).onUserFollowChannelMutated(channelId, following, updated);
        }
        notifyUserMutated();
    }

    public void notifyUserFollowingMutated(boolean changed) {
        for (int i = 0; i < this.followObservers.size(); i++) {
            ((IObserveUser.FollowMutation) this.followObservers.get(i)).onUserFollowingMutated(changed);
        }
        notifyUserMutated();
    }

    public void notifyUserJWTMutated(String token, String refreshToken) {
        for (int i = 0; i < this.jwtObservers.size(); i++) {
            ((IObserveUser.JWTMutation) this.jwtObservers.get(i)).onUserJWTMutation(token, refreshToken);
        }
    }

    public void notifyUserConsentRequested(UserConsentError userConsentError, boolean flag) {
        for (int i = 0; i < this.consentObservers.size(); i++) {
            ((IObserveUser.ConsentMutation) this.consentObservers.get(i)).onUserConsentRequested(userConsentError, flag);
        }
    }

    public void notifyUserError(Throwable throwable) {
        for (int i = 0; i < this.userErrorObservers.size(); i++) {
            ((IObserveUser.UserError) this.userErrorObservers.get(i)).onUserError(throwable);
        }
    }
}
