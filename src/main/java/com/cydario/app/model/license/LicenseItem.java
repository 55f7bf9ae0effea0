package com.cydario.app.model.license;

/**
 * One entry in the license list: the license file name without its extension, a display name and a
 * link.
 */
public class LicenseItem {

    private final String file;
    private final String name;
    private final String url;

    /**
     * Construct an item for displaying in licensing
     *
     * @param file file with license 
     * @param name display name
     * @param url  library url
     */
    public LicenseItem(String file, String name, String url) {
        // Drop extension
        this.file = file.substring(0, file.lastIndexOf('.'));
        this.name = name;
        this.url = url;
    }

    public String getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return new StringBuilder("name: ").append(name)
                .append(" file: ").append(file)
                .append(" url= ").append(url)
                .toString();
    }
}
