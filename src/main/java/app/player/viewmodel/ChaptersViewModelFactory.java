package app.player.viewmodel;

import android.app.Application;

import app.cast.audio.Chapter;

import androidx.lifecycle.ViewModel;
import d2.p.j0;

import java.util.ArrayList;

/**
 * Produces the chapters screen's view model from the application and chapter list it was built
 * with.
 */
public final class ChaptersViewModelFactory extends j0 {
    public final Application application;
    public final ArrayList<Chapter> chapters;

    public ChaptersViewModelFactory(Application application, ArrayList<Chapter> chapters) {
        i2.n.b.e.e(application, "application");
        i2.n.b.e.e(chapters, "chapters");
        this.application = application;
        this.chapters = chapters;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        i2.n.b.e.e(modelClass, "modelClass");
        // Every requested class gets a ChaptersViewModel; the cast is unchecked, so asking for
        // another type fails only where the result is used.
        return (T) new ChaptersViewModel(application, chapters);
    }
}
