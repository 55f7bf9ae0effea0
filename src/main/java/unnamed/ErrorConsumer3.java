/*
 * Handles an error delivered to an RxJava Consumer with one of eleven reactions selected by id,
 * casting target to the view model or value that reaction needs. Cases 0 to 3 hand the throwable
 * to the user profile view model's update-error handler; the others reset loading flags, post UI
 * events or log through Timber. The whole switch sits in a try block whose catch passes any
 * throwable to rethrow. Checked exceptions raised inside a case, such as the IOException that
 * reading an HTTP error body can throw, therefore leave accept unwrapped, even though this
 * override declares none.
 */
package unnamed;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.onboarding.signin.BaseSignUpState;
import app.onboarding.signin.UserProfileViewModel;
import app.deeplink.ChannelSearchViewModel;
import app.deeplink.ChannelViewModel2;
import app.deeplink.IntercomViewModel;
import app.deeplink.ShareError;
import app.deeplink.ShareViewModel;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public final class ErrorConsumer3<T> implements Consumer {
    /**
     * Ids 0 through 10 are handled; any other reaches the default branch and throws a
     * NullPointerException.
     */
    public final int id;
    public final Object target;

    public ErrorConsumer3(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        try {
            switch (this.id) {
                case 0:
                    Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                    UserProfileViewModel.onUpdateError((UserProfileViewModel) this.target, (Throwable) obj);
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                    UserProfileViewModel.onUpdateError((UserProfileViewModel) this.target, (Throwable) obj);
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                    UserProfileViewModel.onUpdateError((UserProfileViewModel) this.target, (Throwable) obj);
                    return;
                case 3:
                    Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                    UserProfileViewModel.onUpdateError((UserProfileViewModel) this.target, (Throwable) obj);
                    return;
                case 4: {
                    // Case 4: loading is set to false and events to true before the failure is
                    // logged; the throwable is only logged, not rethrown.
                    Throwable throwable = (Throwable) obj;
                    ((UserProfileViewModel) this.target).loading.setValue(Boolean.FALSE);
                    ((UserProfileViewModel) this.target).events.setValue(Boolean.TRUE);
                    Timber.e(throwable, "Could not start Intercom client because the user hash could not be retrieved", new Object[0]);
                    return;
                }
                case 5: {
                    Throwable throwable = (Throwable) obj;
                    // Case 5: loading is cleared first, so it ends false on every path below,
                    // including the non-HTTP one and a failing body read.
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    ((UserProfileViewModel) this.target).loading.setValue(Boolean.FALSE);
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        String responseText = null;
                        // Either response() or errorBody() may be null; responseText then stays
                        // null and the JSON step is skipped.
                        Response<?> response = httpException.response();
                        ResponseBody errorBody;
                        if (!(response == null || (errorBody = response.errorBody()) == null)) {
                            responseText = errorBody.string();
                        }
                        if (responseText != null) {
                            try {
                                JSONObject optJSONObject = new JSONObject(responseText).optJSONObject("cydarioError");
                                if (optJSONObject != null) {
                                    BaseSignUpState baseSignUpState = new Gson().fromJson(optJSONObject.toString(), BaseSignUpState.class);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // The posted event depends only on the status code: a 404 posts Loaded,
                        // while any other HTTP code or any non-HTTP throwable posts
                        // NoSubscriptions. For example, a 500 response posts NoSubscriptions.
                        if (httpException.code() == 404) {
                            ((UserProfileViewModel) this.target).subscriptions.setValue(UserProfileViewModel.UiEvent.Loaded.INSTANCE);
                            return;
                        }
                        ((UserProfileViewModel) this.target).subscriptions.setValue(UserProfileViewModel.UiEvent.NoSubscriptions.INSTANCE);
                        return;
                    }
                    ((UserProfileViewModel) this.target).subscriptions.setValue(UserProfileViewModel.UiEvent.NoSubscriptions.INSTANCE);
                    return;
                }
                case 6: {
                    Throwable throwable = (Throwable) obj;
                    ShareViewModel shareViewModel = (ShareViewModel) this.target;
                    Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                    Objects.requireNonNull(shareViewModel);
                    return;
                }
                case 7: {
                    Throwable throwable = (Throwable) obj;
                    ChannelSearchViewModel channelSearchViewModel = (ChannelSearchViewModel) this.target;
                    Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                    Objects.requireNonNull(channelSearchViewModel);
                    return;
                }
                case 8: {
                    Throwable throwable = (Throwable) obj;
                    // Case 8: here the target is the channel ID string itself, not a view model,
                    // and it is joined into the log message.
                    String message = "Could not refresh channel with ID " + (String) this.target;
                    Timber.e(throwable, message, new Object[0]);
                    return;
                }
                case 9: {
                    // Case 9: wraps the throwable in a ShareError with its flag set to true and
                    // posts it as the channel's event.
                    Throwable throwable = (Throwable) obj;
                    ((ChannelViewModel2) this.target).channelEvent.setValue(new ShareError(true, throwable));
                    return;
                }
                case 10: {
                    // Case 10: the same sequence as case 4, applied to its target's loading state
                    // and error events.
                    Throwable throwable = (Throwable) obj;
                    ((IntercomViewModel) this.target).loadingState.setValue(Boolean.FALSE);
                    ((IntercomViewModel) this.target).errorEvents.setValue(Boolean.TRUE);
                    Timber.e(throwable, "Could not start Intercom client because the user hash could not be retrieved", new Object[0]);
                    return;
                }
                default:
                    throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast to E is erased at run time, so the original throwable is thrown as
        // is. The declared RuntimeException return type lets callers write throw rethrow(...), and
        // that outer throw is never reached.
        throw (E) thrown;
    }
}
