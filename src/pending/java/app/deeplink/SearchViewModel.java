package app.deeplink;

import android.app.Application;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends d2.p.a {
  public d2.p.t<String> searchResult;
  public final g2.b.v.b disposables = new g2.b.v.b();

  @Override public void b() {
    disposables.d();
  }

  /**
   * Each call adds a new subscription. Earlier searches are not cancelled here.
   */
  public void search(String searchTerm) {
    StylesheetLoader searchTask = new StylesheetLoader(searchTerm);
    g2.b.k observable = new g2.b.x.e.e.l0<>(searchTask);
    observable.t(g2.b.z.i.b).n(g2.b.u.a.b.a());
    g2.b.v.c subscription = observable.r(new SubscriptionErrorHandler(this),
      new SubscriptionErrorLogger(this), g2.b.x.b.j.c, g2.b.x.b.j.d);
    disposables.c(subscription);
  }

  public SearchViewModel(Application application) {
    super(application);
  }

  public static class Factory extends d2.p.j0 {
    public final Application application;

    public Factory(Application application) {
      this.application = application;
    }

    /**
     * modelClass is ignored. A SearchViewModel is always returned.
     */
    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
      return (T) (new SearchViewModel(application));
    }
  }

}
