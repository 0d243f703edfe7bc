// Stand-in for the host platform's kd.bos.entity.datamodel.AbstractFormDataModel: a form's data held in one DynamicObject of
// its entity (entries as DynamicObjectCollections); raises the data events to the form's plug-ins.
package kd.bos.entity.datamodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.AfterDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeAddRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public abstract class AbstractFormDataModel implements IDataModel {
    /** Receives the data events (the form view passes them to its plug-ins). */
    public interface Listener {
        default void propertyChanged(PropertyChangedArgs e) { }
        default void beforeAddRow(BeforeAddRowEventArgs e) { }
        default void afterAddRow(AfterAddRowEventArgs e) { }
        default void beforeDeleteRow(BeforeDeleteRowEventArgs e) { }
        default void afterDeleteRow(AfterDeleteRowEventArgs e) { }
        default void afterCreateNewData(java.util.EventObject e) { }
    }

    protected final String entityId;
    protected MainEntityType entityType;
    /** true when the form has no entity in the metadata: fields are then added as they are first used. */
    protected boolean freeForm;
    protected DynamicObject dataEntity;
    protected final Map<String, Integer> currentRows = new HashMap<>();
    protected final List<Listener> listeners = new ArrayList<>();
    private int initDepth;
    private boolean dataChanged, dataLoaded;
    private String lastEntry;

    protected AbstractFormDataModel(String entityId, MainEntityType entityType) {
        this.entityId = entityId;
        this.entityType = entityType;
        if (this.entityType == null) {
            this.entityType = new MainEntityType();
            this.entityType.setName(entityId);
            freeForm = true;
        }
    }

    /** Finds the entity of a form id; null when the metadata has none. */
    public static MainEntityType findEntityType(String entityId) {
        try {
            return entityId == null ? null : EntityMetadataCache.getDataEntityType(entityId);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public void addListener(Listener l) { listeners.add(l); }
    public void setEntityType(MainEntityType type) { if (type != null) { this.entityType = type; freeForm = false; } }
    public String getEntityId() { return entityId; }
    /** The fields a plug-in's type adds to the head or an entry (e.g. a structure chosen on a new record) join the data's type. */
    public void addFields(MainEntityType type) {
        for (IDataEntityProperty p : new ArrayList<>(type.getProperties())) {
            DynamicObjectType mine = itemType(entityType, p.getName()), theirs = itemType(type, p.getName());
            if (entityType.getProperty(p.getName()) == null) entityType.addProperty(p);
            else if (mine != null && theirs != null) for (IDataEntityProperty f : new ArrayList<>(theirs.getProperties())) if (mine.getProperty(f.getName()) == null) mine.addProperty(f);
        }
    }

    // ---------- data ----------
    /** New data, which the form's plug-ins then fill (afterCreateNewData), as when a form opens on a new record; an entry whose
     *  kdmeta.json spec gives "rows" starts with that many rows (a form design's default rows). */
    public void createNewData() {
        DynamicObject d = new DynamicObject(entityType);
        com.alibaba.fastjson.JSONObject spec = EntityMetadataCache.getSpec("entities", entityType.getName());
        com.alibaba.fastjson.JSONObject entries = spec == null ? null : spec.getJSONObject("entries");
        if (entries != null) for (String k : entries.keySet()) for (int i = entries.getJSONObject(k).getIntValue("rows"); i > 0; i--) d.getDynamicObjectCollection(k).addNew();
        createNewData(d);
        for (Listener l : new ArrayList<>(listeners)) l.afterCreateNewData(new java.util.EventObject(this));
    }
    public void createNewData(DynamicObject data) {
        this.dataEntity = data;
        currentRows.clear();
        dataChanged = false;
        dataLoaded = true;
    }
    public void load(Object pkId) {
        DynamicObject obj = freeForm ? null : BusinessDataServiceHelper.loadSingle(pkId, entityType);
        createNewData(obj == null ? new DynamicObject(entityType) : obj);
    }
    public boolean isDataLoaded() { return dataLoaded; }
    public DynamicObject getDataEntity() { return data(); }
    /**
     * includeEntry is ignored because this stub keeps every entry row in memory, whereas the
     * platform's data model returns the rows of all entry pages only when it is true.
     */
    public DynamicObject getDataEntity(boolean includeEntry) { return data(); }
    public MainEntityType getDataEntityType() { return entityType; }
    public void beginInit() { initDepth++; }
    public void endInit() { if (initDepth > 0) initDepth--; }
    public boolean isInitialized() { return initDepth > 0; }
    public void setDataChanged(boolean changed) { this.dataChanged = changed; }
    public boolean getDataChanged() { return dataChanged; }
    /**
     * Does nothing in this stub, whereas the platform's data model writes its data to the page
     * cache here.
     */
    public void updateCache() { }
    /**
     * Only null rows are removed here, whereas the platform's data model also drops entry rows in
     * which nothing has been entered.
     */
    public void clearNoDataRow() {
        for (IDataEntityProperty p : entityType.getProperties()) {
            if (!isEntry(p)) continue;
            DynamicObjectCollection rows = data().getDynamicObjectCollection(p.getName());
            rows.removeIf(r -> r == null);
        }
    }
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) { return type.isInstance(this) ? (T) this : null; }

    protected DynamicObject data() {
        if (dataEntity == null) createNewData(new DynamicObject(entityType));
        return dataEntity;
    }

    // ---------- field lookup ----------
    public IDataEntityProperty getProperty(String key) {
        String[] path = ownerPath(key);
        if (path == null) return entityType.getProperty(key);
        IDataEntityProperty p = entityType.getProperty(key);
        if (p != null) return p;
        DynamicObjectType t = itemType(entityType, path[0]);
        if (path.length > 1) t = itemType(t, path[1]);
        return t == null ? null : t.getProperty(key);
    }

    private static boolean isEntry(IDataEntityProperty p) {
        return p instanceof DynamicCollectionProperty && !(p instanceof MulBasedataProp);
    }

    private static DynamicObjectType itemType(DynamicObjectType t, String entry) {
        IDataEntityProperty p = t == null ? null : t.getProperty(entry);
        return isEntry(p) ? ((DynamicCollectionProperty) p).getItemType() : null;
    }

    /** null = head field; {entry} = entry field; {entry, subentry} = sub-entry field; also for entry keys themselves. */
    protected String[] ownerPath(String key) {
        IDataEntityProperty p = entityType.getProperty(key);
        if (p != null) return null;
        for (IDataEntityProperty e : entityType.getProperties()) {
            if (!isEntry(e)) continue;
            DynamicObjectType it = ((DynamicCollectionProperty) e).getItemType();
            if (it == null) continue;
            IDataEntityProperty f = it.getProperty(key);
            if (f != null) return isEntry(f) ? new String[]{e.getName()} : new String[]{e.getName()};
            for (IDataEntityProperty s : it.getProperties()) {
                if (!isEntry(s)) continue;
                DynamicObjectType st = ((DynamicCollectionProperty) s).getItemType();
                if (st != null && st.getProperty(key) != null) return new String[]{e.getName(), s.getName()};
            }
        }
        return null;
    }

    /** Adds a field not in the metadata (free forms, or forms whose metadata lacks it) to the head or to the given entry. */
    private IDataEntityProperty addField(String key, Object value, String entry) {
        DynamicObjectType t = entry == null ? entityType : itemType(entityType, entry);
        if (t == null) t = entityType;
        DynamicSimpleProperty p = new DynamicSimpleProperty(key, Object.class, null);
        p.setDbIgnore(true);
        t.registerSimpleProperty(p);
        return p;
    }

    private EntryProp addEntry(String key) {
        EntryType it = new EntryType();
        it.setName(key);
        EntryProp p = new EntryProp();
        p.setName(key);
        p.setItemType(it);
        p.setDbIgnore(true);
        entityType.registerCollectionProperty(p);
        return p;
    }

    // ---------- values ----------
    public Object getValue(String key) { return getValue(key, -1, -1); }
    public Object getValue(String key, int rowIndex) { return getValue(key, rowIndex, -1); }
    public Object getValue(String key, int rowIndex, int parentRowIndex) {
        DynamicObject row = owner(key, rowIndex, parentRowIndex, false);
        if (row == null || !row.containsProperty(key)) {
            if (row != null && key.indexOf('.') > 0) return row.get(key);
            return null;
        }
        return row.get(key);
    }

    public void setValue(String key, Object value) { setValue(key, value, -1, -1); }
    public void setValue(String key, Object value, int rowIndex) { setValue(key, value, rowIndex, -1); }
    public void setValue(String key, Object value, int rowIndex, int parentRowIndex) {
        int dot = key.indexOf('.');
        if (dot > 0 && rowIndex >= 0 && isEntry(entityType.getProperty(key.substring(0, dot)))) { // "entry.field" of one entry row, e.g. "entryentity.id"
            DynamicObject entryRow = getEntryEntity(key.substring(0, dot)).get(rowIndex);
            entryRow.set(key.substring(dot + 1), convert(entryRow.getDataEntityType().getProperty(key.substring(dot + 1)), value, entryRow));
            return;
        }
        DynamicObject row = owner(key, rowIndex, parentRowIndex, true);
        if (row == null) return;
        if (!row.containsProperty(key)) {
            if (key.indexOf('.') > 0) { row.set(key, value); return; }
            addField(key, value, row == data() ? null : ownerEntryOf(row));
        }
        IDataEntityProperty prop = row.getDataEntityType().getProperty(key);
        Object old = row.get(key);
        if (prop instanceof MulBasedataProp) old = new DynamicObjectCollection(((DynamicObjectCollection) old).getDynamicObjectType(), row, (DynamicObjectCollection) old);
        Object v = convert(prop, value, row);
        if (!(prop instanceof MulBasedataProp)) {
            row.set(key, v);
            if (prop instanceof kd.bos.entity.property.BasedataProp && ((kd.bos.entity.property.BasedataProp) prop).getRefIdProp() != null) {
                IDataEntityProperty rp = ((kd.bos.entity.property.BasedataProp) prop).getRefIdProp();
                Object id = v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : null;
                row.set(rp, id == null && rp.getPropertyType() == Long.class ? (Object) 0L : id);
                if (row == data()) followBasedata(key, v);
            }
        }
        if (sameValue(old, v)) return;
        dataChanged = true;
        if (initDepth > 0) return;
        int idx = row == data() ? 0 : rowIndex < 0 ? getEntryCurrentRowIndex(ownerEntryOf(row)) : rowIndex;
        PropertyChangedArgs e = new PropertyChangedArgs(prop, new ChangeData[]{new ChangeData(row, idx, old, v, parentRowIndex)});
        for (Listener l : new ArrayList<>(listeners)) l.propertyChanged(e);
    }

    /** Head fields that show a property of this base data (kdmeta.json field "from": "field.property") take its value. */
    private void followBasedata(String key, Object v) {
        com.alibaba.fastjson.JSONObject spec = EntityMetadataCache.getSpec("entities", entityType.getName());
        com.alibaba.fastjson.JSONObject fields = spec == null ? null : spec.getJSONObject("fields");
        if (fields != null) for (String f : fields.keySet()) {
            String from = fields.getJSONObject(f).getString("from");
            if (from != null && from.startsWith(key + ".")) setValue(f, v instanceof DynamicObject ? ((DynamicObject) v).get(from.substring(key.length() + 1)) : null);
        }
    }

    /** Equal values; base data (and each multi-base-data row) compare by primary key. */
    private static boolean sameValue(Object a, Object b) {
        if (a instanceof DynamicObject && b instanceof DynamicObject)
            return Objects.equals(((DynamicObject) a).getPkValue(), ((DynamicObject) b).getPkValue());
        if (a instanceof List && b instanceof List && ((List<?>) a).size() == ((List<?>) b).size()) {
            for (int i = 0; i < ((List<?>) a).size(); i++) if (!sameValue(pkOf(((List<?>) a).get(i)), pkOf(((List<?>) b).get(i)))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** A multi-base-data row stands for the object it refers to. */
    private static Object pkOf(Object row) {
        if (!(row instanceof DynamicObject)) return row;
        for (IDataEntityProperty p : ((DynamicObject) row).getDataEntityType().getProperties())
            if (p instanceof DynamicComplexProperty) {
                Object ref = ((DynamicObject) row).get(p);
                return ref instanceof DynamicObject ? ((DynamicObject) ref).getPkValue() : ref;
            }
        return ((DynamicObject) row).getPkValue();
    }

    private String ownerEntryOf(DynamicObject row) {
        IDataEntityType t = row.getDataEntityType();
        return t == null ? lastEntry : t.getName();
    }

    public void setItemValueByID(String key, Object pkId) { setValue(key, pkId); }
    public void setItemValueByID(String key, Object pkId, int rowIndex) { setValue(key, pkId, rowIndex); }
    public void setItemValueByNumber(String key, String number) { setItemValueByNumber(key, number, -1); }
    public void setItemValueByNumber(String key, String number, int rowIndex) {
        IDataEntityProperty p = getProperty(key);
        if (p instanceof DynamicComplexProperty && number != null) {
            String ref = ((DynamicComplexProperty) p).getComplexType().getName();
            DynamicObject obj = BusinessDataServiceHelper.loadSingle(ref, new QFilter[]{new QFilter("number", "=", number)});
            setValue(key, obj, rowIndex);
        } else {
            setValue(key, number, rowIndex);
        }
    }

    /** A value as the field's type holds it (the client sends text; plug-ins pass any number type; a cleared multi-language
     *  text stays a value with no text). */
    private static Object coerce(IDataEntityProperty prop, Object v) {
        if (v == null && prop instanceof kd.bos.entity.property.MuliLangTextProp) return new kd.bos.dataentity.entity.OrmLocaleValue();
        if (v == null || v instanceof DynamicObject || v instanceof java.util.Collection || v instanceof Object[]) return v;
        String t = v.toString().trim();
        try {
            if (prop instanceof kd.bos.entity.property.IntegerProp) return v instanceof Number ? ((Number) v).intValue() : t.isEmpty() ? 0 : new java.math.BigDecimal(t).intValue();
            if (prop instanceof kd.bos.entity.property.DecimalProp) return v instanceof java.math.BigDecimal ? v : t.isEmpty() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(t);
            if (prop instanceof kd.bos.entity.property.LongProp && !(prop instanceof kd.bos.entity.property.VarcharProp))
                return v instanceof Number ? ((Number) v).longValue() : t.isEmpty() ? 0L : Long.parseLong(t);
            if (prop instanceof kd.bos.entity.property.BooleanProp) return v instanceof Boolean ? v : "true".equalsIgnoreCase(t) || "1".equals(t);
            if (prop instanceof kd.bos.entity.property.DateTimeProp && v instanceof String)
                return t.isEmpty() ? null : new java.text.SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t);
            if ((prop instanceof kd.bos.entity.property.TextProp || prop instanceof kd.bos.entity.property.ComboProp) && !(v instanceof String)) return t;
            if (prop instanceof DynamicComplexProperty && v instanceof String && t.matches("-?\\d+")) return Long.parseLong(t);
            if (prop instanceof kd.bos.entity.property.MuliLangTextProp && v instanceof String) return new kd.bos.dataentity.entity.OrmLocaleValue(t);
        } catch (NumberFormatException | java.text.ParseException ex) {
            throw new IllegalArgumentException("Value " + v + " does not fit field " + prop.getName(), ex);
        }
        return v;
    }

    /** Turns a primary key given for a base-data field into the loaded object; fills multi-base-data rows. */
    private Object convert(IDataEntityProperty prop, Object value, DynamicObject row) {
        value = coerce(prop, value);
        if (prop instanceof DynamicComplexProperty && value != null && !(value instanceof DynamicObject)) {
            String itemType = prop instanceof kd.bos.entity.property.ItemClassProp ? row.getString(((kd.bos.entity.property.ItemClassProp) prop).getTypePropName()) : null;
            IDataEntityType ref = itemType != null ? EntityMetadataCache.getDataEntityType(itemType) : ((DynamicComplexProperty) prop).getComplexType();
            if (ref == null || (value instanceof Number && ((Number) value).longValue() == 0L) || "".equals(value)) return null;
            return BusinessDataServiceHelper.loadSingle(value, ref.getName());
        }
        if (prop instanceof MulBasedataProp) {
            DynamicObjectCollection rows = row.getDynamicObjectCollection(prop.getName());
            rows.clear();
            DynamicObjectType it = ((DynamicCollectionProperty) prop).getItemType();
            IDataEntityProperty refProp = null;
            if (it != null) for (IDataEntityProperty p : it.getProperties()) if (p instanceof DynamicComplexProperty) refProp = p;
            if (value instanceof String) value = ((String) value).isEmpty() ? null : ((String) value).split(",");
            Collection<?> items = value instanceof Object[] ? java.util.Arrays.asList((Object[]) value)
                    : value instanceof Collection ? (Collection<?>) value : value == null ? List.of() : List.of(value);
            for (Object item : items) {
                if (item == null) continue;
                if (value instanceof DynamicObjectCollection) item = pkOf(item);
                DynamicObject r = rows.addNew();
                if (refProp == null) continue;
                Object ref = convert(refProp, item, r);
                r.set(refProp, ref);
                IDataEntityProperty refId = refProp instanceof kd.bos.entity.property.BasedataProp ? ((kd.bos.entity.property.BasedataProp) refProp).getRefIdProp() : null;
                if (refId != null && ref instanceof DynamicObject) r.set(refId, ((DynamicObject) ref).getPkValue());
            }
            return rows;
        }
        return value;
    }

    /** The object holding a field: the head, or an entry row (current row when rowIndex < 0). */
    private DynamicObject owner(String key, int rowIndex, int parentRowIndex, boolean create) {
        String base = key.indexOf('.') > 0 && entityType.getProperty(key) == null ? key.substring(0, key.indexOf('.')) : key;
        String[] path = ownerPath(base);
        if (path == null) {
            if (entityType.getProperty(base) != null || rowIndex < 0 || lastEntry == null) return data();
            // unknown field with a row index: the entry most recently used
            if (!create) {
                DynamicObjectCollection rows = getEntryEntity(lastEntry);
                return rowIndex < rows.size() ? rows.get(rowIndex) : null;
            }
            addField(base, null, lastEntry);
            path = new String[]{lastEntry};
        }
        if (path.length == 1) {
            DynamicObjectCollection rows = data().getDynamicObjectCollection(path[0]);
            int r = rowIndex < 0 ? getEntryCurrentRowIndex(path[0]) : rowIndex;
            lastEntry = path[0];
            return r >= 0 && r < rows.size() ? rows.get(r) : null;
        }
        DynamicObjectCollection parents = data().getDynamicObjectCollection(path[0]);
        int pr = parentRowIndex < 0 ? getEntryCurrentRowIndex(path[0]) : parentRowIndex;
        if (pr < 0 || pr >= parents.size()) return null;
        DynamicObjectCollection rows = parents.get(pr).getDynamicObjectCollection(path[1]);
        int r = rowIndex < 0 ? getEntryCurrentRowIndex(path[1]) : rowIndex;
        return r >= 0 && r < rows.size() ? rows.get(r) : null;
    }

    // ---------- entries ----------
    public DynamicObjectCollection getEntryEntity(String entryKey) {
        IDataEntityProperty p = entityType.getProperty(entryKey);
        if (isEntry(p)) { lastEntry = entryKey; return data().getDynamicObjectCollection(entryKey); }
        String[] path = ownerPath(entryKey);
        if (path != null && path.length == 1 && isEntry(itemType(entityType, path[0]).getProperty(entryKey))) {
            DynamicObjectCollection parents = data().getDynamicObjectCollection(path[0]);
            int pr = getEntryCurrentRowIndex(path[0]);
            if (pr < 0 && !parents.isEmpty()) pr = 0;
            return pr >= 0 && pr < parents.size() ? parents.get(pr).getDynamicObjectCollection(entryKey) : new DynamicObjectCollection();
        }
        if (p == null && path == null) {
            addEntry(entryKey);
            lastEntry = entryKey;
            return data().getDynamicObjectCollection(entryKey);
        }
        return new DynamicObjectCollection();
    }

    private EntryProp entryProp(String entryKey) {
        IDataEntityProperty p = entityType.getProperty(entryKey);
        if (p == null) {
            String[] path = ownerPath(entryKey);
            if (path != null) p = itemType(entityType, path[0]).getProperty(entryKey);
        }
        return p instanceof EntryProp ? (EntryProp) p : null;
    }

    public DynamicObject getEntryRowEntity(String entryKey, int rowIndex) {
        DynamicObjectCollection rows = getEntryEntity(entryKey);
        return rowIndex >= 0 && rowIndex < rows.size() ? rows.get(rowIndex) : null;
    }
    public DynamicObject getEntryRowEntity(String entryKey, int rowIndex, int parentRowIndex) {
        String[] path = ownerPath(entryKey);
        if (path == null) return getEntryRowEntity(entryKey, rowIndex);
        DynamicObject parent = getEntryRowEntity(path[0], parentRowIndex);
        if (parent == null) return null;
        DynamicObjectCollection rows = parent.getDynamicObjectCollection(entryKey);
        return rowIndex >= 0 && rowIndex < rows.size() ? rows.get(rowIndex) : null;
    }
    public int getEntryRowCount(String entryKey) { return getEntryEntity(entryKey).size(); }
    /** Paging of an entry: every row on one page of at most ENTRY_PAGE_SIZE rows. */
    public kd.bos.dataentity.entity.EntryInfo getEntryPageInfo(String entryKey) {
        return new kd.bos.dataentity.entity.EntryInfo(ENTRY_PAGE_SIZE, 0, getEntryRowCount(entryKey));
    }
    public static final int ENTRY_PAGE_SIZE = 50;
    public int getEntryCurrentRowIndex(String entryKey) {
        Integer r = currentRows.get(entryKey);
        int n = getEntryEntity(entryKey).size();
        if (r == null || r >= n) return n > 0 ? 0 : -1;
        return r;
    }
    public void setEntryCurrentRowIndex(String entryKey, int rowIndex) { currentRows.put(entryKey, rowIndex); }

    public int createNewEntryRow(String entryKey) { return insertRows(entryKey, -1, 1, null)[0]; }
    public int createNewEntryRow(String entryKey, DynamicObject row) { return insertRows(entryKey, -1, 1, row)[0]; }
    public int createNewEntryRow(String entryKey, int rowIndex, DynamicObject row) { return insertRows(entryKey, rowIndex, 1, row)[0]; }
    public int insertEntryRow(String entryKey, int rowIndex) { return insertRows(entryKey, rowIndex, 1, null)[0]; }
    public int[] batchCreateNewEntryRow(String entryKey, int count) { return count <= 0 ? new int[0] : insertRows(entryKey, -1, count, null); }
    public int[] batchCreateNewEntryRow(String entryKey, TableValueSetter values) {
        int n = values.getCount();
        if (n == 0) return new int[0];
        int[] rows = insertRows(entryKey, -1, n, null);
        beginInit();
        try {
            for (int i = 0; i < n; i++)
                for (String f : values.getFields()) {
                    DynamicObject row = getEntryRowEntity(entryKey, rows[i]);
                    if (!row.containsProperty(f)) addField(f, values.get(f, i), ownerPath(entryKey) == null ? entryKey : null);
                    IDataEntityProperty prop = row.getDataEntityType().getProperty(f);
                    Object v = convert(prop, values.get(f, i), row);
                    if (!(prop instanceof MulBasedataProp)) row.set(f, v);
                }
        } finally {
            endInit();
        }
        return rows;
    }

    private int[] insertRows(String entryKey, int at, int count, DynamicObject given) {
        DynamicObjectCollection rows = getEntryEntity(entryKey);
        EntryProp prop = entryProp(entryKey);
        RowDataEntity[] added = new RowDataEntity[count];
        int[] idx = new int[count];
        DynamicObjectType itemType = rows.getDynamicObjectType();
        for (int i = 0; i < count; i++) {
            DynamicObject row = given != null ? given : itemType != null ? new DynamicObject(itemType) : new DynamicObject();
            int pos = (at < 0 || at > rows.size() ? rows.size() : at) + i;
            idx[i] = pos;
            added[i] = new RowDataEntity(pos, row);
        }
        if (initDepth == 0) {
            BeforeAddRowEventArgs be = new BeforeAddRowEventArgs(prop, added);
            for (Listener l : new ArrayList<>(listeners)) l.beforeAddRow(be);
            if (be.isCancel()) return new int[count];
        }
        for (int i = 0; i < count; i++) {
            DynamicObject row = added[i].getDataEntity();
            rows.add(idx[i], row);
            if (row.containsProperty("seq")) row.set("seq", idx[i] + 1);
        }
        renumber(rows);
        currentRows.put(entryKey, idx[count - 1]);
        dataChanged = true;
        if (initDepth == 0) {
            AfterAddRowEventArgs ae = new AfterAddRowEventArgs(prop, added);
            for (Listener l : new ArrayList<>(listeners)) l.afterAddRow(ae);
        }
        return idx;
    }

    private static void renumber(DynamicObjectCollection rows) {
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).containsProperty("seq")) rows.get(i).set("seq", i + 1);
    }

    public void deleteEntryRow(String entryKey, int rowIndex) { deleteEntryRows(entryKey, new int[]{rowIndex}); }
    public void deleteEntryRows(String entryKey, int[] rowIndexs) {
        DynamicObjectCollection rows = getEntryEntity(entryKey);
        EntryProp prop = entryProp(entryKey);
        if (initDepth == 0) {
            BeforeDeleteRowEventArgs be = new BeforeDeleteRowEventArgs(prop, rowIndexs);
            for (Listener l : new ArrayList<>(listeners)) l.beforeDeleteRow(be);
            if (be.isCancel()) return;
        }
        int[] sorted = rowIndexs.clone();
        java.util.Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) if (sorted[i] >= 0 && sorted[i] < rows.size()) rows.remove(sorted[i]);
        renumber(rows);
        dataChanged = true;
        if (initDepth == 0) {
            AfterDeleteRowEventArgs ae = new AfterDeleteRowEventArgs(prop, rowIndexs);
            for (Listener l : new ArrayList<>(listeners)) l.afterDeleteRow(ae);
        }
    }
    public void deleteEntryData(String entryKey) {
        int n = getEntryRowCount(entryKey);
        if (n == 0) return;
        int[] all = new int[n];
        for (int i = 0; i < n; i++) all[i] = i;
        deleteEntryRows(entryKey, all);
        currentRows.remove(entryKey);
    }
}
