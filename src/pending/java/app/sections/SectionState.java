package app.sections;

import d2.f.b;

public class SectionState {

    public SectionedAdapter adapter;

    /**
     * Keys are adapter positions of header rows, values their section number; cleared and refilled
     * by getItemCount.
     */
    public final b<Integer, Integer> headerSections = new b<>(0);

    public final b<Integer, Integer> itemSections = new b<>(0);

    public final b<Integer, Boolean> expandedSections = new b<>(0);

    /**
     * Gives -1 for a position with no entry.
     */
    public int getItemSection(int position) {
        Integer section = this.itemSections.get(position);
        return (section == null) ? -1 : section;
    }

    public int getHeaderSection(int headerPosition) {
        Integer section = this.headerSections.get(headerPosition);
        return (section == null) ? -1 : section;
    }

}
