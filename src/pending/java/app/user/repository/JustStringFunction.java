package app.user.repository;

import g2.b.x.e.e.t0;

import java.util.Objects;

public final class JustStringFunction implements g2.b.w.d<Object, g2.b.k<String>> {
    public final String item;

    public JustStringFunction(String item) {
        this.item = item;
    }

    @Override // g2.b.w.d
    public final g2.b.k<String> apply(Object ignored) {
        String item = this.item;
        Objects.requireNonNull(item, "item is null");
        return new t0<>(item);
    }
}
