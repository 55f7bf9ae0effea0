/*
 * Bundles the observable state for showing one search entry: the entity as live data; title,
 * caption, subtitle and description text; playing, stalled and starred flags; and live data for
 * download state, download progress and whether to show an image. All members are public and
 * final, so holders share the same observable objects for the view model's lifetime.
 */
package app.ui.search;

import com.cydario.data.database.entities.CydarioEntity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

public final class SearchViewModel {

    /**
     * Until set, every ObservableField and MutableLiveData value is null and every
     * ObservableBoolean is false.
     */
    public final MutableLiveData<CydarioEntity>  entity = new MutableLiveData<>();

    public final ObservableField<String>       title = new ObservableField<>();
    public final ObservableField<String>       caption    = new ObservableField<>();
    public final ObservableField<String>       subtitle = new ObservableField<>();

    public final ObservableBoolean               playing      = new ObservableBoolean();
    public final ObservableBoolean               stalled  = new ObservableBoolean();
    public final ObservableBoolean               starred = new ObservableBoolean();
    public final ObservableField<String>       description    = new ObservableField<>();
    public final MutableLiveData<Integer>      downloadState = new MutableLiveData<>();
    public final MutableLiveData<Float>        downloadProgress     = new MutableLiveData<>();
    public final MutableLiveData<Boolean>      showImage;

    public SearchViewModel() {
        new MutableLiveData<>();
        showImage = new MutableLiveData<>();
    }
}
