/*
 * Collects what a task needs to query and hold one source entity: its type, the select text and
 * field aliases, the fields to read (split into selected, group and sum sets), the bill ids to
 * read, the rows read per bill, and custom entities read beside it. For a second, related source
 * bill it also carries the relation list and an entry relate filter. The collections are created
 * empty and filled through getters; only the type, select string, key property, flag, relation
 * list and filter are replaced through setters.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.dto.vchtemplate.RelateDTO;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;

/**
 * One source entity (the bill header or one of its entries) that a task reads: the fields to
 * select and their aliases, the bills to read, and the rows read, by bill id.
 */
public class SelectedSourceEntity {

    private EntityType entityType;
    private String selectString;
    private final Map<String, String> fldAlias = new LinkedHashMap<>();
    private final Map<String, DynamicProperty> fldProperties = new HashMap<>();
    private final Map<String, SourceBillFieldMode> selectedFields = new LinkedHashMap<>();
    private final Map<String, SourceBillFieldMode> groupFields = new LinkedHashMap<>();
    private final Map<String, SourceBillFieldMode> sumFields = new LinkedHashMap<>();
    /**
     * A set, so a bill id added twice is kept once.
     */
    private final HashSet<Object> srcBillIds = new HashSet<>();
    private final Map<Object, List<DynamicObject>> sourceRows = new HashMap<>();
    /**
     * Insertion-ordered, so custom entities are visited in the order they were added.
     */
    private final Map<String, SelectedCustEntity> selectedCustEntities = new LinkedHashMap<>();
    private DynamicProperty entryPKProperty;
    private boolean second;
    /**
     * Unlike the other collections this one is not final, and setRelationList replaces it; a
     * caller still holding the old list will not see the new one.
     */
    private List<RelateDTO> relationList = new ArrayList<>();
    /**
     * Null until setEntryRelateFilter is called.
     */
    private QFilter entryRelateFilter;

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    /**
     * The entry's primary key as selected from the bill: "entry.id" for an entry, "entry.subentry.id"
     * is built by the caller for a subentry; the header's own key for the header.
     */
    public String getEntryPKPropName() {
        // setEntityType must be called first. Only the type decides: any type that is not a
        // MainEntityType gets its own name as a prefix.
        String pkName = entityType.getPrimaryKey().getName();
        return entityType instanceof MainEntityType ? pkName : entityType.getName() + "." + pkName;
    }

    public String getSelectString() {
        return selectString;
    }

    public void setSelectString(String selectString) {
        this.selectString = selectString;
    }

    public Map<String, String> getFldAlias() {
        return fldAlias;
    }

    public Map<String, DynamicProperty> getFldProperties() {
        return fldProperties;
    }

    public Map<String, SourceBillFieldMode> getSelectedFields() {
        return selectedFields;
    }

    public Map<String, SourceBillFieldMode> getGroupFields() {
        return groupFields;
    }

    public Map<String, SourceBillFieldMode> getSumFields() {
        return sumFields;
    }

    public HashSet<Object> getSrcBillIds() {
        return srcBillIds;
    }

    public Map<Object, List<DynamicObject>> getSourceRows() {
        return sourceRows;
    }

    public Map<String, SelectedCustEntity> getSelectedCustEntities() {
        return selectedCustEntities;
    }

    public DynamicProperty getEntryPKProperty() {
        return entryPKProperty;
    }

    public void setEntryPKProperty(DynamicProperty entryPKProperty) {
        this.entryPKProperty = entryPKProperty;
    }

    /** True for the entity of a second (related) source bill. */
    public boolean isSecond() {
        return second;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

    public List<RelateDTO> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<RelateDTO> relationList) {
        this.relationList = relationList;
    }

    public QFilter getEntryRelateFilter() {
        return entryRelateFilter;
    }

    public void setEntryRelateFilter(QFilter entryRelateFilter) {
        this.entryRelateFilter = entryRelateFilter;
    }
}
