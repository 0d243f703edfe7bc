/*
 * Builds a runtime entry grid from its column elements: registerEntryProp puts the columns'
 * properties on the entry type, getControl creates the grid control, and build sends the column
 * layout to the client and applies visibility and lock. The name, isVisible and isEnable fields
 * come from Element, and serialVersionUID keeps the serialized form stable.
 */
package kd.fi.v2.fah.element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntryType;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.metadata.form.ControlAp;
import kd.bos.metadata.form.control.EntryAp;

/**
 * An entry (grid) built at runtime: its field columns (items), the layout it starts from (ap,
 * may be null) and whether it pages its rows. Kept in the page cache in serialized form.
 */
public class EntryElement extends Element {

    private static final long serialVersionUID = 1L;

    /**
     * Never null, because setItems replaces null with an empty list.
     */
    private List<Element> items = new ArrayList<>();
    /**
     * Optional layout whose columns are placed before the items' columns in build.
     */
    private EntryAp ap;
    /**
     * Passed both to the grid control and to the client metadata, so paging is on or off in both
     * places.
     */
    private boolean splitPage = false;

    public EntryElement(String name) {
        super(name);
    }

    /**
     * Overrides the inherited visibility and enable flags that build applies.
     */
    public EntryElement(String name, boolean isVisible, boolean isEnable) {
        super(name);
        this.isVisible = isVisible;
        this.isEnable = isEnable;
    }

    public List<Element> getItems() {
        return items;
    }

    public void setItems(List<Element> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setAp(EntryAp ap) {
        this.ap = ap;
    }

    public void setSplitPage(boolean splitPage) {
        this.splitPage = splitPage;
    }

    @Override
    public Control getControl(IFormView view) {
        // Key and entry key are both the element name, so the grid binds to the entry registered
        // under that name.
        EntryGrid grid = new EntryGrid();
        grid.setKey(name);
        grid.setEntryKey(name);
        grid.setView(view);
        grid.setModel(view.getModel());
        grid.setSplitPage(splitPage);
        return grid;
    }

    /** Registers the properties of every column on the entry type. */
    @Override
    public void registerEntryProp(EntryType entryType) {
        // Every item registers its own properties, including items that are not FieldElement and
        // that build does not add as columns.
        for (Element item : items) {
            item.registerEntryProp(entryType);
        }
    }

    /**
     * Sends the grid's columns to the client: the columns of the layout followed by those of the
     * field items, then applies the visibility and the lock of the entry.
     */
    public void build(IFormView view) {
        // A fresh layout is built on each call, and the stored ap is only copied from, so repeated
        // builds do not add columns to it.
        EntryAp entryAp = new EntryAp();
        entryAp.setId(name);
        entryAp.setKey(name);
        if (ap != null) {
            entryAp.setName(ap.getName());
            entryAp.getItems().addAll(ap.getItems());
        }
        for (Element item : items) {
            // Only field elements supply a column layout.
            if (item instanceof FieldElement) {
                entryAp.getItems().add(((FieldElement) item).getFieldAp());
            }
        }
        Map<String, Object> meta = entryAp.createControl();
        meta.put("splitPage", splitPage);
        // Collects the key of each column so that the lock can be applied per column as well as to
        // the entry.
        List<String> columns = new ArrayList<>(entryAp.getItems().size());
        for (ControlAp<?> column : entryAp.getItems()) {
            columns.add(column.getKey());
        }
        IClientViewProxy proxy = view.getService(IClientViewProxy.class);
        // Without a client proxy service no columns are sent, but visibility and the lock are
        // still applied.
        if (proxy != null) {
            proxy.invokeControlMethod(name, "createGridColumns", meta);
        }
        view.setVisible(isVisible, name);
        view.setEnable(isEnable, name);
        // Skipped when there are no columns, so setEnable is never called with an empty key list.
        if (!columns.isEmpty()) {
            view.setEnable(isEnable, columns.toArray(new String[0]));
        }
    }
}
