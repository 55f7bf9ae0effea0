package app.ui.search;

import com.cydario.data.database.entities.CydarioEntity;

import d2.l.j;
import d2.l.m;
import d2.p.t;

/**
 * Holds search screen state as public final fields, so observers can bind once and no field is
 * ever swapped for another object.
 */
public final class SearchViewModel {

    public final t<CydarioEntity>  entity = new t<>();

    public final m<String>       title = new m<>();
    public final m<String>       caption    = new m<>();
    public final m<String>       subtitle = new m<>();

    public final j               playing      = new j();
    public final j               stalled  = new j();
    public final j               starred = new j();
    public final m<String>       description    = new m<>();
    public final t<Integer>      downloadState = new t<>();
    public final t<Float>        downloadProgress     = new t<>();
    public final t<Boolean>      showImage;

    public SearchViewModel() {
        new t<>();
        showImage = new t<>();
    }
}
