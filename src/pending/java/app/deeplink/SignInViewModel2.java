package app.deeplink;

import android.app.Application;

import com.cydario.base.interfaces.user.IUser;

import app.velnenex.SignInRepository;
import app.onboarding.contract.SourceProvider;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import io.reactivex.disposables.Disposable;

/**
 * Drives sign-in and Google sign-out, and reports progress through signInState events.
 */
public final class SignInViewModel2 extends d2.p.a {
    public final SignInRepository signInRepository;
    public final IUser currentUser;
    public SourceProvider googleSignInClientOwner;
    public final SingleEventLiveData<ImportState> signInState;
    public SignInViewModel.GoogleSignInResultData loginCallbacks;
    public SignInViewModel.FacebookSignInResultData loginOptions;
    public Disposable signInDisposable;
    public Disposable googleDisposable;

    public SignInViewModel2(Application application,
                            ChannelFollowManager userManager,
                            final SignInRepository signInRepository) {
        super(application);
        i2.n.b.e.e(application, "application");
        i2.n.b.e.e(userManager, "userManager");
        i2.n.b.e.e(signInRepository, "signInRepository");
        this.signInRepository = signInRepository;
        this.currentUser = userManager.user;
        this.signInState = new SingleEventLiveData<>();
    }

    @Override
    public void b() {
        Disposable cVar = this.signInDisposable;
        if (cVar != null && !cVar.isDisposed()) {
            Disposable cVar2 = this.signInDisposable;
            if (cVar2 != null) {
                cVar2.dispose();
            }
        }
        Disposable cVar3 = this.googleDisposable;
        if (cVar3 != null && !cVar3.isDisposed()) {
            Disposable cVar4 = this.googleDisposable;
            if (cVar4 != null) {
                cVar4.dispose();
            }
            // This extra call runs only when the Google subscription was still live.
            com.facebook.login.LoginManager.getInstance().logOut();
        }
    }

    /**
     * googleSignInClientOwner must be set first; without it this throws before signing out.
     */
    public final void signOutGoogle() {
        SourceProvider sourceProvider = this.googleSignInClientOwner;
        if (sourceProvider != null) {
            com.google.android.gms.auth.api.signin.GoogleSignInClient source = sourceProvider.getSource();
            SignInRepository signInRepository = this.signInRepository;
            i2.n.b.e.d(source, "googleSignInClient");
            Objects.requireNonNull(signInRepository);
            i2.n.b.e.e(source, "googleSignInClient");
            // Signs out through the client first, then resets the state to idle.
            source.signOut();
            this.signInState.m(IdleState.INSTANCE);
            return;
        }
        i2.n.b.e.j("googleSignInClientOwner");
        throw null;
    }

    /**
     * displayName is the label shown for the platform, separate from the constant name.
     */
    public enum LoginPlatform {
        FACEBOOK("Facebook"),
        GOOGLE("Google");

        private final String displayName;

        private LoginPlatform(String str) {
            this.displayName = str;
        }

        public final String getDisplayName() {
            return this.displayName;
        }
    }
}
