/*
 * Tracks listening progress and consumed state per episode, combining an episode repository with a
 * show repository whose show-level rows can override episode rows. Server data enters through the
 * two init overloads. Each merges the consuming and consumed lists into one sync call and keeps
 * the subscription in a shared CompositeDisposable. Playback updates go through setPlaying and
 * setProgress, which share the cached activeEpisode so repeated updates for one episode skip the
 * database lookup. The query methods read both repositories, turning the given date string into
 * milliseconds for the show lookup.
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.PlayType;
import com.cydario.data.database.entities.ConsumableEpisode;
import com.cydario.data.database.entities.ConsumableShow;

import app.identifiers.Identifiers;
import app.player.api.Callback;
import app.service.ServiceLocator;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;
import app.json.DateParser;
import app.user.callbacks.ConsumingMutationNotifier;
import app.user.callbacks.ConsumingMutationRelay;
import app.user.callbacks.IgnoreErrorConsumer;
import app.user.callbacks.IgnoreErrorHandler;
import app.user.observers.UserObservers;
import app.user.repository.ConsumableEpisodeRepository;
import app.user.repository.ConsumableShowRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Consumes {

    private ConsumableEpisodeRepository progressRepository;
    /**
     * Only read through getShowIfOlderThanDate; a non-null row from it is what lets show-level
     * state override episode rows in the queries below.
     */
    private ConsumableShowRepository consumedShowRepository;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last episode passed through setPlaying or setProgress, reused by getOrCreateEpisode while
     * the episode id matches.
     */
    private ConsumableEpisode activeEpisode = null;

    /**
     * Row caps for the two list queries; getConsumableEpisodes can return fewer after its filter.
     */
    private final static int CONSUMING_EPISODES_LIMIT = 50;
    private final static int CONSUMED_EPISODES_LIMIT = 50;

    public Consumes(
            ConsumableEpisodeRepository progressRepository,
            ConsumableShowRepository consumedShowRepository) {
        this.progressRepository = progressRepository;
        this.consumedShowRepository = consumedShowRepository;
    }

    /**
     * Re-serializes each element of the JSON array and parses it as a ConsumableEpisode, appending
     * in array order; a null callback appends nothing, so init can pass either list unchecked.
     */
    private void createConsumableEpisodes(Callback episodes, ArrayList<ConsumableEpisode> acasts) {

        if (episodes != null) {
            JsonArrayWrapper episodesArray = (JsonArrayWrapper) episodes;
            for (int i = 0; i < episodesArray.length(); i++) {
                JsonObjectWrapper json = (JsonObjectWrapper) episodesArray.getObject(i);
                String jsonString = json.toString();
                ConsumableEpisode item = ServiceLocator.parseJson(ConsumableEpisode.class, jsonString);
                acasts.add(item);
            }
        }
    }

    private ConsumableEpisode getOrCreateEpisode(Identifiers identifiers) {

        // Only episode ids are compared, so the cached entry is reused even if the show id
        // differs.
        if (activeEpisode != null && identifiers.episodeId.equals(activeEpisode.getCydarioId())) {
            return activeEpisode;
        }

        ConsumableEpisode episode = progressRepository.consumableEpisodeDao.findConsumingOrConsumedEpisodeWithId(identifiers.episodeId, identifiers.showId);
        // A missing episode is created with 0, 0 and inserted at once, so it exists in the
        // repository before the caller updates it.
        if (episode == null) {
            episode = new ConsumableEpisode(identifiers, 0, 0);
            progressRepository.insertEpisode(episode);
        }
        return episode;
    }

    public void clear() {
        progressRepository.consumableEpisodeDao.deleteAll();
    }

    public ArrayList<IConsumable> getConsumableEpisodes() {
        List<ConsumableEpisode> consumableEpisodes = progressRepository.consumableEpisodeDao.getConsumingEpisodesSync(CONSUMING_EPISODES_LIMIT);

        // Removing consumingEpisodes that is older than the last consumed date
        Iterator<ConsumableEpisode> iterator = consumableEpisodes.iterator();
        while (iterator.hasNext()) {
            ConsumableEpisode e = iterator.next();
            // An episode is dropped whenever the show DAO returns a row for its show id and its
            // own last consumed date.
            boolean hasConsumedShowWithOlderConsumedDate = consumedShowRepository.consumableShowDao.getShowIfOlderThanDate(e.getShowId(), e.getLastConsumedDate()) != null;
            if (hasConsumedShowWithOlderConsumedDate) {
                iterator.remove();
            }
        }

        return new ArrayList<>(consumableEpisodes);
    }

    public IConsumable getConsumedCydario(Identifiers identifier, String consumedDate) {
        // Stays 0 when the date string can't be parsed, and that zero is what the show lookup
        // receives.
        long consumedDateTimeMillis = 0;
        Date date = DateParser.parseDate(consumedDate);

        if (date != null) {
            consumedDateTimeMillis = date.getTime();
        }

        boolean hasShowConsumeWithOlderConsumedDate = consumedShowRepository.consumableShowDao.getShowIfOlderThanDate(identifier.showId, consumedDateTimeMillis) != null;
        ConsumableEpisode consumedEpisode = progressRepository.consumableEpisodeDao.findConsumedEpisodeWithId(identifier.episodeId, identifier.showId);

        if (consumedEpisode != null) {
            return consumedEpisode;
        } else if (hasShowConsumeWithOlderConsumedDate) {
            // A newer in-progress episode overrides the show's consumed state
            IConsumable consumingItem = getConsumingCydario(identifier, consumedDate);
            // A consuming result under 100 percent, such as a stored episode newer than the show
            // row and still in progress, makes this report not consumed.
            if (consumingItem.getProgressInPercent() < 100) {
                return null;
            }
            // This episode is new and is not written to either repository.
            return new ConsumableEpisode(identifier, 0, 100);
        } else {
            return null;
        }
    }

    public ArrayList<IConsumable> getConsumedEpisodes() {
        List<ConsumableEpisode> consumedEpisodes = progressRepository.consumableEpisodeDao.getConsumedEpisodesSync(CONSUMED_EPISODES_LIMIT);
        return new ArrayList<>(consumedEpisodes);
    }

    public IConsumable getConsumingCydario(Identifiers identifier, String consumedDate) {
        long consumedDateTimeMillis = 0;

        Date date = DateParser.parseDate(consumedDate);

        if (date != null) {
            consumedDateTimeMillis = date.getTime();
        }

        ConsumableShow consumedShow = consumedShowRepository.consumableShowDao.getShowIfOlderThanDate(identifier.showId, consumedDateTimeMillis);
        ConsumableEpisode consumingEpisode = progressRepository.consumableEpisodeDao.findConsumingEpisodeWithId(identifier.episodeId, identifier.showId);

        if (consumedShow == null) {
            return consumingEpisode;
        } else if (consumingEpisode != null && consumingEpisode.getLastConsumedDate() > consumedShow.getLastConsumedDate()) {
            return consumingEpisode;
        } else {
            return new ConsumableEpisode(identifier, 0, 100);
        }
    }

    /**
     * Consuming entries come first, then consumed, in one syncConsumedEpisodes call; emissions
     * reach observers through ConsumingMutationNotifier and errors go to IgnoreErrorHandler.
     */
    public void init(Callback consuming, Callback consumed, UserObservers observers) {
        ArrayList<ConsumableEpisode> episodes = new ArrayList<>();
        createConsumableEpisodes(consuming, episodes);
        createConsumableEpisodes(consumed, episodes);
        disposables.add(progressRepository.syncConsumedEpisodes(episodes)
                .subscribe(new ConsumingMutationNotifier(observers), IgnoreErrorHandler.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void removeConsumableCydario(Identifiers identifiers) {
        // Only a consuming row is looked up, so a consumed-only episode takes the insert branch
        // and gets a fresh row built with 0, 0.
        ConsumableEpisode existingEpisode = progressRepository.consumableEpisodeDao.findConsumingEpisodeWithId(identifiers.episodeId, identifiers.showId);
        if (existingEpisode != null) {
            progressRepository.consumableEpisodeDao.setAsUnplayed(identifiers.episodeId, identifiers.showId, System.currentTimeMillis());
        } else {
            progressRepository.consumableEpisodeDao.insert(new ConsumableEpisode(identifiers, 0, 0));
        }
    }

    public void setPlayed(Identifiers identifiers) {
        // Consumed rows match too, so an episode already played is marked again and rewritten
        // through insert.
        ConsumableEpisode episode = progressRepository.consumableEpisodeDao.findConsumingOrConsumedEpisodeWithId(identifiers.episodeId, identifiers.showId);
        if (episode == null) {
            episode = new ConsumableEpisode(identifiers, 0, 100);
        } else {
            episode.markAsPlayed();
        }
        progressRepository.consumableEpisodeDao.insert(episode);
    }

    public void setPlaying(Identifiers identifier, PlayType type) {
        // Caching here lets setProgress calls that follow for the same episode skip the DAO
        // lookup.
        activeEpisode = getOrCreateEpisode(identifier);
        activeEpisode.setPlayType(type, progressRepository);
    }

    public void setProgress(Identifiers identifier, double position, double duration) {
        activeEpisode = getOrCreateEpisode(identifier);
        activeEpisode.setProgress(position, duration, progressRepository);
    }

    /**
     * Same merge as the callback overload but from ready entities, skipping null lists; results go
     * through ConsumingMutationRelay.
     */
    public void init(ArrayList<ConsumableEpisode> consuming, ArrayList<ConsumableEpisode> consumed, UserObservers userObservers) {
        ArrayList<ConsumableEpisode> episodes = new ArrayList<>();
        if (consuming != null) {
            episodes.addAll(consuming);
        }

        if (consumed != null) {
            episodes.addAll(consumed);
        }
        disposables.add(progressRepository.syncConsumedEpisodes(episodes).subscribe(new ConsumingMutationRelay(userObservers), IgnoreErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
