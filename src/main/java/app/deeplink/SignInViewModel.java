/*
 * Holds the state for Google and Facebook sign-in and for the profile-completion checks. Each
 * sign-in method posts a loading state to signInState and then subscribes to the repository call,
 * with listeners that carry the current user id and the request body. The Disposable is kept so
 * that onCleared can cancel a sign-in that has not finished. setBirthYear and isOldEnough post a
 * ValidationStatus to signInLiveState, carrying over the previous gender flag. The two nested
 * Parcelable classes each hold a provider token and an id.
 */
package app.deeplink;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.base.interfaces.user.IUser;

import java.util.Calendar;

import app.velnenex.SignInRepository;
import app.onboarding.contract.SourceProvider;
import app.ui.yearpicker.YearPickerDialogFragment;
import app.user.session.ChannelFollowManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SignInViewModel extends AndroidViewModel {

    public int pendingCount;
    /**
     * Holds only the latest Facebook call. If it has not finished, onCleared disposes it and also
     * logs out of Facebook.
     */
    public Disposable facebookSignInDisposable;
    public SourceProvider googleSignInClientOwner;
    public final SignInRepository signInRepository;
    public Disposable googleSignInDisposable;
    /**
     * Each sign-in starts by posting LoadingState2(true) here.
     */
    public final SingleEventLiveData<SocialSignInState> signInState;
    public String[] selectedIds;
    /**
     * Zero until setBirthYear is called. isOldEnough treats any year outside 1900 to
     * YearPickerDialogFragment.currentYear, including 0, as failing.
     */
    public int birthYear;
    /** The complete-profile screen's gender spinner position (0 is its prompt) and its entries. */
    public int genderPosition;
    public String[] genders;
    public GoogleSignInResultData googleResult;
    public FacebookSignInResultData facebookResult;
    public final IUser user;
    /**
     * Starts with no value. Both writers treat a missing previous status as a valid gender.
     */
    public final MutableLiveData<ValidationStatus> signInLiveState;

    public SignInViewModel(Application application, ChannelFollowManager userManager, SignInRepository signInRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(signInRepository, "signInRepository");
        this.signInRepository = signInRepository;
        // user is read once here, but each sign-in asks it for the user id at call time.
        this.user = userManager.user;
        this.signInState = new SingleEventLiveData<>();
        this.signInLiveState = new MutableLiveData<>();
    }


    @Override
    public void onCleared() {
        // Each disposable is disposed only if it exists and is not yet disposed. Facebook logOut()
        // runs only in that case, so a Facebook sign-in that has already finished is not logged
        // out here.
        Disposable googleDisposable = googleSignInDisposable;
        if (googleDisposable != null && !googleDisposable.isDisposed()) {
            if (googleDisposable != null)
                googleDisposable.dispose();
        }
        Disposable facebookDisposable = this.facebookSignInDisposable;
        if (facebookDisposable != null && !facebookDisposable.isDisposed()) {
            if (facebookDisposable != null)
                facebookDisposable.dispose();
            com.facebook.login.LoginManager.getInstance().logOut();
        }
    }


    public final void signInWithFacebook(FacebookSignInBody facebookBody) {
        // Must be called on the main thread, because setValue is used. Loading is posted before
        // the request starts, so it comes before any result.
        this.signInState.setValue(new LoadingState2(true));
        String userId = this.user.getUserId();
        // The success listener receives the user id captured just above, and the error listener
        // receives the request body.
        Disposable subscription  = this.signInRepository.signInWithFacebook(facebookBody)
                .subscribe(new unnamed.ProviderConnectConsumer<>(1, this, userId),
                        new unnamed.SignInErrorHandler<>(2, this, facebookBody), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Kept so onCleared() can dispose it if it is still running.
        this.facebookSignInDisposable = subscription;
    }


    public final void signInWithGoogle(GoogleSignInBody body) {
        // Same flow as signInWithFacebook, but the Disposable is kept in googleSignInDisposable.
        this.signInState.setValue(new LoadingState2(true));
        String userId = this.user.getUserId();
        Disposable subscription = this.signInRepository.signInWithGoogle(body)
                .subscribe(new unnamed.ProviderConnectConsumer<>(2, this, userId), new unnamed.SignInErrorHandler<>(3, this, body), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.googleSignInDisposable = subscription;
    }


    public final void setBirthYear(int year) {
        this.birthYear = year;
        MutableLiveData<ValidationStatus> mutableLiveData = this.signInLiveState;
        ValidationStatus status = mutableLiveData.getValue();
        // The first flag is set to true without checking the year. The gender flag keeps its
        // previous value, or is true when there is no status yet. Example: a previous (false,
        // false) becomes (true, false).
        mutableLiveData.setValue(new ValidationStatus(true, status != null ? status.validGender : true));
    }


    public final boolean isOldEnough() {
        int browsingYear = this.birthYear;
        boolean olderThanLimit = true;
        boolean isOldEnough = false;
        // With the current year written as Y, any year from 1900 to Y − 17 passes. Y − 16 fails,
        // as do 1899 and any year above YearPickerDialogFragment.currentYear.
        if (browsingYear >= 1900 && browsingYear <= YearPickerDialogFragment.currentYear) {
            // The user has to be at least 17 years old
            if (browsingYear <= Calendar.getInstance().get(Calendar.YEAR) - 17) {
                isOldEnough = true;
            }
        }
        MutableLiveData<ValidationStatus> mutableLiveData = this.signInLiveState;
        ValidationStatus status = mutableLiveData.getValue();
        if (status != null)
            olderThanLimit = status.validGender;
        // A new status is posted on every call, so observers see a false result too, and the
        // gender flag is carried over as in setBirthYear.
        mutableLiveData.setValue(new ValidationStatus(isOldEnough, olderThanLimit));
        return isOldEnough;
    }

    /**
     * Value holder for a Facebook access token and provider id. Either field may be null, and
     * equals, hashCode and toString all handle null.
     */
    public static final class FacebookSignInResultData implements Parcelable {

        public final String accessToken;
        public final String providerId;
        /**
         * The creator must read the fields in the order writeToParcel writes them: the access
         * token, then the provider id.
         */
        public static final Parcelable.Creator<FacebookSignInResultData> CREATOR = new FacebookSignInResultCreator();

        public FacebookSignInResultData(String accessToken, String providerId) {
            this.accessToken = accessToken;
            this.providerId = providerId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FacebookSignInResultData) {
                    FacebookSignInResultData data = (FacebookSignInResultData) other;
                    // Intrinsics.areEqual treats two nulls as equal, so two instances that hold
                    // only nulls are equal.
                    if (Intrinsics.areEqual(this.accessToken, data.accessToken) && Intrinsics.areEqual(this.providerId, data.providerId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String token = this.accessToken;
            // The hash is 31 × the token hash + the provider hash, with 0 for a null field, so
            // both fields null gives 0.
            int hashCode = (token != null ? token.hashCode() : 0) * 31;
            String provider = this.providerId;
            return hashCode + (provider != null ? provider.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("FacebookSignInResultData(accessToken=");
            builder.append(this.accessToken);
            builder.append(", providerId=");
            builder.append(this.providerId);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.accessToken);
            parcel.writeString(this.providerId);
        }
    }

    /**
     * Value holder for a Google id token and id, with the same null handling as
     * FacebookSignInResultData.
     */
    public static final class GoogleSignInResultData implements Parcelable {

        public final String id;
        public final String idToken;
        public static final Parcelable.Creator<GoogleSignInResultData> CREATOR = new GoogleSignInResultCreator();

        /**
         * The constructor takes idToken first and id second, and writeToParcel writes them in that
         * order. GoogleSignInResultCreator must read them the same way.
         */
        public GoogleSignInResultData(String idToken, String id) {
            this.idToken = idToken;
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GoogleSignInResultData) {
                    GoogleSignInResultData data = (GoogleSignInResultData) other;
                    if (Intrinsics.areEqual(this.idToken, data.idToken) && Intrinsics.areEqual(this.id, data.id)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String token = this.idToken;
            // The hash follows the same rule as FacebookSignInResultData: 31 × the idToken hash +
            // the id hash, with 0 for a null field.
            int hashCode = (token != null ? token.hashCode() : 0) * 31;
            String userId = this.id;
            return hashCode + (userId != null ? userId.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("GoogleSignInResultData(idToken=");
            builder.append(this.idToken);
            builder.append(", id=");
            builder.append(this.id);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The write order, idToken then id, is the order the creator has to read.
            parcel.writeString(this.idToken);
            parcel.writeString(this.id);
        }
    }
}
