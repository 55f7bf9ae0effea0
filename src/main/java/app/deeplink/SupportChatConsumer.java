/*
 * Handles a user hash from a stream: it registers the application's user with Intercom using that
 * hash, opens the Intercom messenger, records a support event and clears the view model's loading
 * flag.
 */
package app.deeplink;

import analytics.events.EventTracker;
import app.intercom.IntercomRegistrar;
import com.cydario.app.base.CydarioApplication;
import com.cydario.base.interfaces.user.IUser;
import io.intercom.android.sdk.Intercom;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SupportChatConsumer<T> implements Consumer {

    public final CydarioApplication application;
    public final IntercomViewModel viewModel;

    public SupportChatConsumer(IntercomViewModel viewModel, CydarioApplication application) {
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        String hash = (String) obj;
        IUser user = this.application.user;
        Intrinsics.checkNotNullExpressionValue(hash, "hash");
        IntercomRegistrar.registerUser(user, hash, this.application);
        // The messenger opens before the tracker is checked, so an uninitialised
        // EventTracker.instance throws after it is shown, and loadingState is then left unchanged.
        Intercom.client().displayMessenger();
        EventTracker tracker = EventTracker.instance;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        tracker.trackSupport();
        String message = "not loading";
        Object[] args = new Object[0];
        Timber.i(message, args);
        // The loading flag is cleared last, and setValue must be called on the main thread.
        this.viewModel.loadingState.setValue(Boolean.FALSE);
    }
}
