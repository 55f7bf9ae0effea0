package app.core.player.media.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;

import i2.n.b.Intrinsics;
import i2.n.b.c;

/**
 * Reads fields in the exact order DownloadRequest.writeToParcel writes them: entity, network
 * ordinal, source ordinal.
 */
public final class DownloadRequestCreator implements Parcelable.Creator {
    public DownloadRequestCreator(c cVar) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.e(parcel, "parcel");
        Intrinsics.e(parcel, "parcel");
        Parcelable readParcelable = parcel.readParcelable(CydarioEntity.class.getClassLoader());
        Intrinsics.c(readParcelable);
        CydarioEntity entity = (CydarioEntity) readParcelable;
        // Enums travel as ordinals, so reordering NetworkType or DownloadSource changes how stored
        // parcels are read. An unknown ordinal throws ArrayIndexOutOfBoundsException.
        DownloadRequest.NetworkType show = DownloadRequest.NetworkType.values()[parcel.readInt()];
        DownloadRequest.DownloadSource autoDownload = DownloadRequest.DownloadSource.values()[parcel.readInt()];

        return new DownloadRequest(entity, show, autoDownload);
    }

    @Override
    public Object[] newArray(int i) {
        return new DownloadRequest[i];
    }
}
