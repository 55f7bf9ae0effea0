/*
 * Value object for one file to fetch: where it comes from, the name and directory it is stored
 * under, and whether it is the episode's main audio rather than an image. Equality and hashing use
 * all four fields.
 */
package app.core.player.media.download;

public final class BatchFile {
    public final String source;
    public final String fileName;
    public final String destination;
    /**
     * This field is not final, yet it is part of equals and hashCode, so changing it alters how
     * duplicates are detected by lookups such as ArrayList.contains.
     */
    public boolean mainAudioFile;

    public BatchFile(String source, String fileName, String destination, boolean mainAudioFile) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        this.source = source;
        this.fileName = fileName;
        this.destination = destination;
        this.mainAudioFile = mainAudioFile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BatchFile) {
            BatchFile bf = (BatchFile)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.source, bf.source) && kotlin.jvm.internal.Intrinsics.areEqual(this.fileName, bf.fileName) && kotlin.jvm.internal.Intrinsics.areEqual(this.destination, bf.destination) && this.mainAudioFile == bf.mainAudioFile) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds the three string hashes with multiplier 31, treating null as 0, then adds 1 when
     * mainAudioFile is true and 0 otherwise. Two files that differ only in that flag therefore
     * hash exactly one apart.
     */
    @Override
    public int hashCode() {
        String field = this.source;
        int sourceHash = (field != null ? field.hashCode() : 0) * 31;
        field = this.fileName;
        int fileNameHash = (sourceHash + (field != null ? field.hashCode() : 0)) * 31;
        field = this.destination;
        int destinationHash = (fileNameHash + (field != null ? field.hashCode() : 0)) * 31;
        int mainAudio = this.mainAudioFile ? 1 : 0;
        return destinationHash + (mainAudio != 0 ? 1 : mainAudio);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BatchFile(source=");
        builder.append(this.source).append(", fileName=").append(this.fileName).append(", destination=").append(this.destination).append(", mainAudioFile=");
        return builder.append(this.mainAudioFile).append(")").toString();
    }
}
