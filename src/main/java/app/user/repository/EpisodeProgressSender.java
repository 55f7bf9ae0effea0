/*
 * flatMap step that takes each upstream value as a token and posts the episode's progress under
 * its id; the ProgressBody is built once by the caller and reused for every token, so each
 * emission sends the same body.
 */
package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;
import com.cydario.user.network.models.ProgressBody;
import io.reactivex.functions.Function;

public final class EpisodeProgressSender implements Function {
    public final ConsumableEpisode episode;
    public final ProgressBody progressBody;
    public final ConsumableEpisodeRepository repository;

    public EpisodeProgressSender(ConsumableEpisodeRepository repository, ConsumableEpisode episode, ProgressBody progressBody) {
        this.repository = repository;
        this.episode = episode;
        this.progressBody = progressBody;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object o) {
        String token = (String) o;
        return this.repository.userService.sendProgress(token, this.episode.getCydarioId(), this.progressBody);
    }
}
