/*
 * Drives an SDL head unit for media playback. It builds and sends RPCs for files, screen text and
 * the media clock timer, plays entities through the PlaybackManager, and exposes observables for
 * followed channels and a time-range playlist. Every RPC goes out through sendRpc. The media clock
 * lives in three fields that startMediaClock recreates and that pauseMediaClock and the playstate
 * handler later change and resend, so neither has any effect until startMediaClock has run. The
 * user, the JWT and the mainThread scheduler come from UserRepositoryBase.
 */
package app.auto.presenter;

import android.content.Context;

import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.SdlProxyALM;
import com.smartdevicelink.proxy.rpc.Image;
import com.smartdevicelink.proxy.rpc.PutFile;
import com.smartdevicelink.proxy.rpc.SetMediaClockTimer;
import com.smartdevicelink.proxy.rpc.Show;
import com.smartdevicelink.proxy.rpc.StartTime;
import com.smartdevicelink.proxy.rpc.enums.FileType;
import com.smartdevicelink.proxy.rpc.enums.ImageType;
import com.smartdevicelink.proxy.rpc.enums.TextAlignment;
import com.smartdevicelink.proxy.rpc.enums.UpdateMode;
import com.smartdevicelink.util.CorrelationIdGenerator;

import app.auto.browse.CydarioFeedRepository;
import app.auto.browse.FollowingChannelsMapper;
import app.download3.DownloadControl;
import app.velnenex.UserRepositoryBase;
import app.model.Episode;
import app.player.queue.QueueController;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public class SdlMediaController extends UserRepositoryBase {

    public AppApiNetworkService networkService;
    public final AppApiNetworkServiceV3 networkServiceV3;
    /**
     * showEntity and showStatus call through this proxy, so it must be set before they run.
     */
    public SdlProxyALM proxy;
    public PlaybackManager playbackManager;
    public ChannelFollowManager progressRepository;
    public CydarioFeedRepository followingRepository;
    /**
     * Holds the image download subscriptions added by EpisodeImageUploader; subscriptions made in
     * sendRpc are not added here.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public DownloadControl settings;
    public final QueueController imageCache;

    /**
     * The last media clock timer that was sent; it is null until startMediaClock first runs.
     */
    public SetMediaClockTimer mediaClock;
    public StartTime startTime;
    /**
     * The start and end positions of that timer; the playstate handler rewrites startTime in place
     * and resends it together with endTime.
     */
    public StartTime endTime;

    public SdlMediaController(
            ChannelFollowManager progressRepository,
            Scheduler uiScheduler,
            PlaybackManager playbackManager,
            DownloadControl settings,
            AppApiNetworkService networkService,
            AppApiNetworkServiceV3 networkServiceV3,
            CydarioFeedRepository followingRepository
    ) {
        super(progressRepository, uiScheduler);
        this.networkService = networkService;
        this.networkServiceV3 = networkServiceV3;
        this.progressRepository = progressRepository;
        this.playbackManager = playbackManager;
        this.settings = settings;
        this.imageCache = playbackManager.queueController;
        this.followingRepository = followingRepository;
    }

    /**
     * Reads the whole raw resource into memory and sends it as a single PNG PutFile. The id
     * becomes the correlation id, and overwrite becomes the persistent flag.
     */
    public void uploadRawImage(Context context, int rawResource, String imageName, int id, boolean overwrite) {
        PutFile putFile = createPutFile(imageName, FileType.GRAPHIC_PNG, id, overwrite);
        byte[] imageData = readStream(context.getResources().openRawResource(rawResource));
        putFile.setBulkData(imageData);
        sendRpc(putFile);
    }

    /**
     * The id is used as the RPC correlation id and the last argument sets the persistent flag. The
     * file is never marked as a system file.
     */
    public final PutFile createPutFile(String fileName, FileType fileType, int id, boolean overwrite) {
        PutFile putFile = new PutFile();
        putFile.setFileType(fileType);
        putFile.setSdlFileName(fileName);
        putFile.setCorrelationID(id);
        putFile.setPersistentFile(overwrite);
        putFile.setSystemFile(false);
        return putFile;
    }

    /**
     * With an entity, line one is its name, line two is its channel name, and the third line reads
     * Loading... only while loading. A null entity falls back to a status line. SDL errors are
     * printed and otherwise ignored.
     */
    public void showEntity(CydarioEntity entity, boolean loading) {
        String thirdLine = loading ? "Loading..." : "";
        try {
            if (entity != null) {
                proxy.show(entity.getName(),
                        entity.getChannelName(),
                        null,
                        null,
                        thirdLine,
                        TextAlignment.CENTERED,
                        CorrelationIdGenerator.generateId());
            } else {
                showStatus(loading ? "Loading..." : "");
            }
        } catch (SdlException e) {
            e.printStackTrace();
        }
    }

    public void startMediaClock() {
        Episode episode = playbackManager.state.episode;
        int[] time;

        // Each call builds a new timer and start time, replacing the ones that pauseMediaClock and
        // the playstate handler work on.
        mediaClock = new SetMediaClockTimer();
        startTime = new StartTime();
        // Progress comes from the playing episode when there is one. Otherwise the manager's
        // current entity must be non-null, and its stored progress is used, or 0 when none is
        // stored.
        if (episode != null) {
            time = toHourMinSec((int) episode.getProgress());
        } else {
            CydarioEntity entity = playbackManager.getCurrentEntity();
            IConsumable consumedCydario = progressRepository.getConsumableOrConsumed(entity.getIdentifiers(), entity.getPublishingDate());
            time = toHourMinSec(consumedCydario != null ? (int) consumedCydario.getProgress() : 0);
        }
        startTime.setHours(time[0]);
        startTime.setMinutes(time[1]);
        startTime.setSeconds(time[2]);
        mediaClock.setStartTime(startTime);

        endTime = new StartTime();
        if (episode != null) {
            time = toHourMinSec((int) episode.getDuration());
        } else {
            time = toHourMinSec((int) playbackManager.getCurrentEntity().getDuration());
        }
        endTime.setHours(time[0]);
        endTime.setMinutes(time[1]);
        endTime.setSeconds(time[2]);
        mediaClock.setEndTime(endTime);
        mediaClock.setUpdateMode(UpdateMode.COUNTUP);
        mediaClock.setCorrelationID(CorrelationIdGenerator.generateId());
        sendRpc(mediaClock);
    }

    public void pauseMediaClock() {
        // This does nothing before startMediaClock has run or when the timer is already paused.
        // Otherwise the same timer object, with its old start and end times, is resent in PAUSE
        // mode.
        if (mediaClock != null && mediaClock.getUpdateMode() != UpdateMode.PAUSE) {
            mediaClock.setUpdateMode(UpdateMode.PAUSE);
            sendRpc(mediaClock);
        }
    }

    /**
     * A null entity is ignored. After the manager is told to play, the episode in the playback
     * state is started only if its identifiers match the requested entity's identifiers.
     */
    public void playEntity(CydarioEntity entity) {
        if (entity != null) {
            playbackManager.play(entity);
            Episode playing = playbackManager.state.episode;
            if (playing != null && playing.getIdentifiers().equals(entity.getIdentifiers())) {
                playing.play();
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds using integer division. For example, 7384
     * gives 2 hours (7384 / 3600), 3 minutes (184 / 60) and 4 seconds (7384 % 60).
     */
    public final int[] toHourMinSec(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return new int[]{hours, minutes, seconds};
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, using available() only as the
     * starting buffer size. The stream is closed in every case. On an IOException the failure is
     * logged and null is returned.
     */
    public final byte[] readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream(inputStream.available());
            byte[] buffer = new byte[0x1000];
            for (int len; (len = inputStream.read(buffer)) >= 0; ) {
                outStream.write(buffer, 0, len);
            }
            return outStream.toByteArray();
        } catch (IOException e) {
            Timber.w(e, "Can't read icon file", new Object[0]);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Puts one centered line of text on the head unit with an empty second line; SDL errors are
     * only printed.
     */
    public void showStatus(String status) {
        try {
            proxy.show(status, "", TextAlignment.CENTERED, CorrelationIdGenerator.generateId());
        } catch (SdlException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is used as the value of a DYNAMIC image, so it names an image file rather than
     * being shown as text.
     */
    public void showDynamicText(String text) {
        Image image = new Image();
        image.setValue(text);
        image.setImageType(ImageType.DYNAMIC);

        Show show = new Show();
        show.setCorrelationID(CorrelationIdGenerator.generateId());
        show.setGraphic(image);
        sendRpc(show);
    }

    /**
     * The request is passed to SendRpcFunction on the computation scheduler and observed on the
     * main thread. The returned subscription is not kept.
     */
    public void sendRpc(RPCRequest rpc) {
        Observable.just(rpc)
            .map(new SendRpcFunction(this))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe();
    }

    /**
     * Searches the user's shows and maps the result into a channel list with
     * FollowingChannelsMapper.
     */
    public Observable<ArrayList<ChannelEntity>> getFollowingChannels() {
        Observable followingChannels = followingRepository.followingRepository.searchMyShows("").map(FollowingChannelsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(followingChannels, "followingRepository.obse\u2026hildren\n                }");
        return followingChannels;
    }

    /**
     * Gets the user's JWT and passes it to TimeRangePlaylistFunction, which requests the playlist
     * between from and to. TimeRangeMapper then flattens the response into entities. The work runs
     * on the IO scheduler, and results arrive on mainThread.
     */
    public Observable<ArrayList<CydarioEntity>> getTimeRangePlaylist(long from, long to) {
        return getUserJwt()
                .flatMap(new TimeRangePlaylistFunction(this, from, to))
                .flatMap(TimeRangeMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread);
    }

    /**
     * Collects the ids of consumed items first and then those of consumable items, keeping their
     * order and any duplicates. For example, consumed [a, b] and consumable [c] give [a, b, c].
     */
    public final ArrayList<String> getCydarioIds() {
        ArrayList<IConsumable> consumedAcasts = user.getConsumedAcasts();

        ArrayList<String> list = new ArrayList<>();

        int length = consumedAcasts.size();
        int i = 0;

        while (i < length) {
            IConsumable consumable = consumedAcasts.get(i);
            list.add(consumable.getCydarioId());
            i++;
        }

        ArrayList<IConsumable> consumableAcasts = user.getConsumableAcasts();

        int length1 = consumableAcasts.size();

        for (int i1 = 0; i1 < length1; i1++) {
            IConsumable consumable = consumableAcasts.get(i1);
            list.add(consumable.getCydarioId());
        }

        return list;
    }
}
