/*
 * Parcelable request to download one entity, carrying the entity, which networks may be used and
 * whether the download was started by hand or in the background. DownloadRequestCreator rebuilds
 * it from a parcel.
 */
package app.core.player.media.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequest implements Parcelable {
    public final NetworkType network;
    public final DownloadSource source;

    public static final DownloadRequestCreator CREATOR = new DownloadRequestCreator(null);
    /**
     * Mutable because EpisodeDownload replaces it with the episode's own entity object.
     */
    public CydarioEntity entity;

    public DownloadRequest(CydarioEntity entity, NetworkType network, DownloadSource source) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(source, "source");
        this.entity = entity;
        this.network = network;
        this.source = source;
    }

    public CydarioEntity getEntity() {
        return this.entity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Fields are written as the entity, the network ordinal, then the source ordinal, and the
        // creator reads them in this same order. Since the enums travel as ordinals, reordering
        // their constants changes what existing parcels decode to.
        parcel.writeParcelable(this.entity, i);
        parcel.writeInt(this.network.ordinal());
        parcel.writeInt(this.source.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public enum DownloadSource {
        MANUAL,
        BG_DOWNLOAD
    }

    public enum NetworkType {
        ANY,
        WIFI_ONLY
    }
}
