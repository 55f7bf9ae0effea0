/*
 * Holds one audio chapter's start time in seconds, title and description. A Chapter is built
 * either from an ID3 chapter frame found in the track metadata or from a Parcel. writeToParcel and
 * the Parcel constructor use the same field order (start time, then title, then description) and
 * must stay in step.
 */
package app.cast.audio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

public class Chapter implements Parcelable
{

    public String description;
    public double startTime;
    public String title;

    public Chapter(ChapterFrame f1) {
        // Milliseconds become seconds, e.g. a startTimeMs of 90500 gives 90.5.
        startTime = f1.startTimeMs / 1000D;
        int length = f1.getSubFrameCount();
        for (int i = 0; i < length; i++) {

            Id3Frame p1 = f1.getSubFrame(i);
            // Each text sub-frame overwrites both fields, so the last one wins; with no text
            // sub-frame, title and description stay null.
            if (p1 instanceof TextInformationFrame) {
                title = ((TextInformationFrame) p1).value;
                description = ((TextInformationFrame) p1).description;
            }
        }
    }

    public Chapter(Parcel in) {
        startTime = in.readDouble();
        title = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = e2.c.b.a.Outlined.newStringBuilder("Chapter{start=");
        stringbuilder.append(startTime);
        stringbuilder.append(", title='");
        stringbuilder.append(title);
        stringbuilder.append('\'');
        stringbuilder.append(", description='");
        stringbuilder.append(description);
        stringbuilder.append('\'');
        stringbuilder.append('}');
        return stringbuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(startTime);
        parcel.writeString(title);
        parcel.writeString(description);
    }

    /**
     * Android looks up this static CREATOR to rebuild Chapters from a Parcel.
     */
    public static final Parcelable.Creator<Chapter> CREATOR = new ChapterCreator();


}
