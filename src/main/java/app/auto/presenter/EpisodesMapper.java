/*
 * Rx function that runs a Retrofit Call synchronously and returns the module children of the first
 * feed list in the response body, wrapped in a one-item Observable.
 */
package app.auto.presenter;

import com.cydario.app.modules.FeedCydarioList;
import com.cydario.app.repositories.models.ApiResponse;

import java.io.IOException;
import retrofit2.Call;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class EpisodesMapper implements Function {
    public static final EpisodesMapper INSTANCE = new EpisodesMapper();

    @Override
    public final Object apply(Object o) throws IOException {
        Call call = (Call) o;
        // execute() blocks the current thread and throws IOException on network failure, so it
        // must run off the main thread.
        return Observable.just(((FeedCydarioList) ((ApiResponse) call.execute().body()).getFirst()).getModuleChildren());
    }
}
