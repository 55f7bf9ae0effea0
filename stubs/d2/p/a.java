// Thin class: the obfuscated name of androidx.lifecycle.AndroidViewModel. Project view models extend
// it and override the short b (ViewModel.onCleared), which the real onCleared hands on to.
package d2.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {

    public a(Application application) {
        super(application);
    }

    /** onCleared */
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}
