/*
 * Supplies the EntityDatabase from the AppComponent each time get is called and passes it through
 * unchanged. If the component returns null, requireNonNull throws NullPointerException with the
 * component-method message.
 */
package app.di;

import com.cydario.data.database.EntityDatabase;

import app.di.component.AppComponent;

import java.util.Objects;
import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
    public final AppComponent component;

    public DatabaseProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        EntityDatabase entityDatabase = component.getEntityDatabase();
        Objects.requireNonNull(entityDatabase, "Cannot return null from a non-@Nullable component method");
        return entityDatabase;
    }
}
