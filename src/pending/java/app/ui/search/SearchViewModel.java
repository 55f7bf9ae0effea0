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

    public final m<String>       searchTerm = new m<>();
    public final m<String>       source    = new m<>();
    public final m<String>       errorMessage = new m<>();

    public final j               actionEvent      = new j();
    public final j               resetEvent  = new j();
    public final j               refreshEvent = new j();
    public final m<String>       sortOrder    = new m<>();
    public final t<Integer>      requestCount = new t<>();
    public final t<Float>        progress     = new t<>();
    public final t<Boolean>      loading;

    public SearchViewModel() {
        new t<>();
        loading = new t<>();
    }
}
