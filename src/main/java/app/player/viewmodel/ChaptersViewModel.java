/*
 * Holds a chapter list for a screen to observe: the constructor takes the list, checks it is not
 * null and publishes it once through the chapters LiveData.
 */
package app.player.viewmodel;

import android.app.Application;

import app.cast.audio.Chapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ChaptersViewModel extends AndroidViewModel {
    public final MutableLiveData<ArrayList<Chapter>> chapters = new MutableLiveData<>();

    public ChaptersViewModel(Application application, ArrayList<Chapter> chapters) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        // setValue is called from the constructor, so this view model has to be built on the main
        // thread.
        this.chapters.setValue(chapters);
    }
}
