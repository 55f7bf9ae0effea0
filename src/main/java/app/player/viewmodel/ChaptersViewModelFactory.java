/*
 * Lets a ViewModelProvider build a ChaptersViewModel from a given application and chapter list.
 * Both are checked for null, stored when the factory is made and passed on unchanged to each model
 * it creates.
 */
package app.player.viewmodel;

import android.app.Application;

import app.cast.audio.Chapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ChaptersViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final ArrayList<Chapter> chapters;

    public ChaptersViewModelFactory(Application application, ArrayList<Chapter> chapters) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        this.application = application;
        this.chapters = chapters;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is never consulted: every call returns a new ChaptersViewModel with
        // the same list, cast unchecked to T, so the factory must only be asked for that class.
        return (T) new ChaptersViewModel(application, chapters);
    }
}
