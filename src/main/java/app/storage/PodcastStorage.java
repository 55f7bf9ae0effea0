package app.storage;

import android.os.Environment;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

/**
 * A folder downloads can be kept in: the app's internal files folder or one of its folders on
 * external storage.
 */
public final class PodcastStorage {
    /** The app's internal files folder, which is never removable. */
    public final String internalPath;
    public final String path;
    public final File file;

    public PodcastStorage(String internalPath, File file) {
        this.internalPath = internalPath;
        this.file = file;
        this.path = file != null ? file.getPath() : null;
    }

    public PodcastStorage(String internalPath, String path) {
        this(internalPath, path != null ? new File(path) : null);
    }

    /**
     * The folder exists and can be written to.
     */
    public boolean isValid() {
        return file != null && file.isDirectory() && file.canWrite();
    }

    public boolean isInternal() {
        return path != null && internalPath != null && path.startsWith(internalPath);
    }

    /**
     * On storage that can be taken out, such as an SD card.
     */
    public boolean isRemovable() {
        if (isInternal() || file == null) {
            return false;
        }
        try {
            return Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException e) {
            // Not on any storage the system knows
            return false;
        }
    }

    /**
     * The free space, as "512 MB" or "3.4 GB".
     */
    public String getAvailableText() {
        long bytes = file != null ? file.getUsableSpace() : 0L;
        if (bytes < 1024L * 1024L * 1024L) {
            return String.format(Locale.getDefault(), "%d MB", bytes / (1024L * 1024L));
        }
        return String.format(Locale.getDefault(), "%.1f GB", bytes / (1024.0 * 1024.0 * 1024.0));
    }

    public void logInfo() {
        timber.log.Timber.i("storage path= %s valid= %s removable= %s available= %s",
                path, isValid(), isRemovable(), getAvailableText());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastStorage)) {
            return false;
        }
        PodcastStorage other = (PodcastStorage) obj;
        return Objects.equals(internalPath, other.internalPath) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(internalPath, path);
    }
}
