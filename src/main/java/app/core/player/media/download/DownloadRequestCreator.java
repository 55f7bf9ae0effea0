/*
 * Rebuilds a DownloadRequest from a parcel and allocates arrays of it, as the Parcelable.Creator
 * contract requires.
 */
package app.core.player.media.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadRequestCreator implements Parcelable.Creator {
    public DownloadRequestCreator(DefaultConstructorMarker cVar) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads the fields in the order writeToParcel wrote them: the entity, then the network and
        // source ordinals. A missing entity fails the not-null check, and an ordinal outside an
        // enum's range throws when indexing values().
        Parcelable readParcelable = parcel.readParcelable(CydarioEntity.class.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        CydarioEntity entity = (CydarioEntity) readParcelable;
        DownloadRequest.NetworkType show = DownloadRequest.NetworkType.values()[parcel.readInt()];
        DownloadRequest.DownloadSource autoDownload = DownloadRequest.DownloadSource.values()[parcel.readInt()];

        return new DownloadRequest(entity, show, autoDownload);
    }

    @Override
    public Object[] newArray(int i) {
        return new DownloadRequest[i];
    }
}
