/*
 * Holds the position-to-section maps that the sectioned adapter consults, and turns a missing
 * lookup into -1.
 */
package app.sections;

import androidx.collection.ArrayMap;

public class SectionState {

    public SectionedAdapter adapter;

    /**
     * Maps the adapter position of each header row to its section number, and is refilled on every
     * getItemCount call.
     */
    public final ArrayMap<Integer, Integer> headerSections = new ArrayMap<>(0);

    public final ArrayMap<Integer, Integer> itemSections = new ArrayMap<>(0);

    /**
     * Only the presence of a key matters, so a section mapped to Boolean.FALSE still counts as
     * flagged.
     */
    public final ArrayMap<Integer, Boolean> expandedSections = new ArrayMap<>(0);

    public int getItemSection(int position) {
        Integer section = this.itemSections.get(position);
        return (section == null) ? -1 : section;
    }

    public int getHeaderSection(int headerPosition) {
        Integer section = this.headerSections.get(headerPosition);
        return (section == null) ? -1 : section;
    }

}
