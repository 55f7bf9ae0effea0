package app.velnenex;

public final class FavoritesObserver<T> implements g2.b.m<Boolean> {
    public final ListenLaterViewModel state;
    public final g2.b.r mainThread;

    public FavoritesObserver(ListenLaterViewModel listenLaterViewModel, g2.b.r scheduler) {
        this.state = listenLaterViewModel;
        this.mainThread = scheduler;
    }

    @Override
    public final void a(g2.b.l<Boolean> emitter) {
        i2.n.b.e.e(emitter, "emitter");
        ListenLaterViewModel listenLaterViewModel = this.state;
        g2.b.r scheduler = this.mainThread;
        // Stored before anything else, so the initial check and FavoritesListUpdater both have a
        // relay to signal.
        listenLaterViewModel.statusRelay = emitter;
        // Signals TRUE at once if ids are pending or the stored favourites count differs from the
        // loaded list size.
        if ((!listenLaterViewModel.pendingIds.isEmpty()) || listenLaterViewModel.entityStore.repository.getFavoritesCount() != listenLaterViewModel.entityStore.getFavorites().size()) {
            g2.b.l<Boolean> statusRelay = listenLaterViewModel.statusRelay;
            if (statusRelay != null) {
                ((g2.b.x.e.e.k) statusRelay).e(Boolean.TRUE);
            }
        }
        // The cache subscription is held in the view model's disposables.
        listenLaterViewModel.disposables.c(listenLaterViewModel.entityStore.repository.getFromCache().f(g2.b.z.i.b).a(scheduler)
                .c(new FavoritesListUpdater<>(listenLaterViewModel), g2.b.x.b.j.e, g2.b.x.b.j.c, g2.b.x.e.b.n.INSTANCE));
    }
}
