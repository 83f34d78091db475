/*
 * Describes one section header of the material summary: its section type, title text and whether
 * the import and add buttons are shown. All values are fixed at construction.
 */
package nl.zaldanex.wowapp.workscreen.material.materialsummary;

public class HeaderItem {

    /**
     * The adapter passes the type to MaterialFragment.openAddScreen, so the add button opens the
     * screen for this header's section.
     */
    public enum HeaderType {header_material, header_surcharge, header_extra_cost, header_ref_number}

    private HeaderType type;
    private String text;
    private boolean visibleImport = false;
    private boolean visibleAdd = false;

    public HeaderItem(HeaderType type, String text, boolean visibleImport, boolean visibleAdd) {
        this.type = type;
        this.text = text;
        this.visibleImport = visibleImport;
        this.visibleAdd = visibleAdd;
    }

    public HeaderType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public boolean isVisibleAdd() {
        return visibleAdd;
    }

    public boolean isVisibleImport() {
        return visibleImport;
    }

    @Override
    public String toString() {
        return "MaterialHeader{" +
                "headerText='" + text +
                "', isVisibleImport=" + visibleImport +
                ", isVisibleAdd=" + visibleAdd +
                '}';
    }
}
