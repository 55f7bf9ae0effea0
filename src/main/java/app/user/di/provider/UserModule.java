/*
 * Holds the three inputs the user-level providers draw on: the user, the entity database and an
 * OkHttp builder. The constructor rejects null for each one through Kotlin's parameter checks, so
 * the providers can read these fields without checking them.
 */
package app.user.di.provider;

import com.cydario.data.database.EntityDatabase;
import com.cydario.user.User;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class UserModule {
    public final User user;

    public final EntityDatabase entityDatabase;

    /**
     * The builder is shared and mutable: UserServiceProvider adds interceptors to this same object
     * before it builds a client.
     */
    public final OkHttpClient.Builder okHttpBuilder;

    public UserModule(User user, EntityDatabase entityDatabase, OkHttpClient.Builder builder) {

        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(entityDatabase, "entityDatabase");
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.user = user;
        this.entityDatabase = entityDatabase;
        this.okHttpBuilder = builder;
    }
}
