/*
 * Describes one table index: the names inherited from BasePropModelCfg, an ordered list of column
 * entries, and an index type. Constructors either take the type directly or, in the boolean form,
 * set it to UNiQUE or leave it null. refreshIndexType can instead infer the type from the index
 * name. getIndexDDLString joins the column list into comma-separated text and expands entries that
 * contain dynamic-field patterns through StringUtils. isValidConfig reports an index that has no
 * columns.
 */
package kd.fi.v2.fah.tools.models.table;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.drivers.connection.DBIndexTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description : 索引构建信息
 */
public class DDLTableIndexInfo extends BasePropModelCfg {
    /**
     * 构建索引的字段
     */
    protected List<String> indexFields;
    protected DBIndexTypeEnum indexType;

    public DDLTableIndexInfo() {

    }

    /**
     * Starts with an empty LinkedList so that addIndexField can append to it; a false isUnique
     * leaves the type null.
     */
    public DDLTableIndexInfo(String idxName, boolean isUnique) {
        this(idxName, new LinkedList<>(), isUnique);

    }

    /**
     * The index name is reused as number, name and description.
     */
    public DDLTableIndexInfo(String idxName, List<String> indexFields, boolean isUnique) {
        this(idxName, idxName, idxName, isUnique ? DBIndexTypeEnum.UNiQUE : null, indexFields);
    }

    /**
     * Leaves indexType null.
     */
    public DDLTableIndexInfo(String number, String name, String description, List<String> indexFields ) {
        super(number, name, description);
        this.indexFields = indexFields;
    }

    public DDLTableIndexInfo(String number, String name, String description, DBIndexTypeEnum indexType, List<String> indexFields) {
        super(number, name, description);
        this.indexFields = indexFields;
        this.indexType = indexType;
    }
    public DDLTableIndexInfo(String number, String name,  DBIndexTypeEnum indexType, List<String> indexFields) {
        this(number, name,null, indexType, indexFields);
    }
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        List<PairTuple<String, Object>> error = super.isValidConfig();
        // A null list and an empty list are reported the same way.
        if (indexFields == null || indexFields.isEmpty()) {
            error.add(new PairTuple("Index Fields is empty", this));
        }

        return error;
    }

    /**
     * Lowercases the name and applies the first rule that matches, so "PK_T1" gives PK, "idx_t1"
     * gives BITMAP and "un_code" gives UNiQUE. A name that matches no rule keeps the current type,
     * and a null name does nothing.
     */
    public void refreshIndexType() {
        if (name == null) {
            return;
        }
        String val = name.toLowerCase(Locale.ROOT);
        if ("pk".equals(val) || val.startsWith("pk_") || val.contains("primary key")) {
            indexType = DBIndexTypeEnum.PK;
        } else if (val.contains("order by")) {
            indexType = DBIndexTypeEnum.CK_OrderBy;
        } else if (val.contains("partition by")) {
            indexType = DBIndexTypeEnum.PartionBy;
        } else if (val.startsWith("idx_")) {
            indexType = DBIndexTypeEnum.BITMAP;
        } else if (val.startsWith("un_")) {
            indexType = DBIndexTypeEnum.UNiQUE;
        }
    }

    @Override
    public String toString() {
        return "TableIndexConfig{" +
                "number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", indexFields=" + indexFields +
                '}';
    }

    public String getIndexDDLString() {
        // A null or empty list gives null rather than an empty string.
        if (indexFields == null || indexFields.isEmpty()) {
            return null;
        }
        boolean first = true;

        StringBuilder builder = new StringBuilder();
        for (String f : indexFields) {
            // The separator goes before every entry except the first, so ["a", "b"] gives "a, b".
            if (first) {
                first = false;
            } else {
                builder.append(", ");
            }
            String fieldNameBuf = f.trim();
            // The test uses the trimmed text; such entries are expanded by buildBatchFields and
            // joined by collectionToString, so their output format comes from StringUtils.
            if (StringUtils.containDynamicFields(fieldNameBuf)) {
                //expand dynamic fields into columns
                List<String> fieldsNames = StringUtils.buildBatchFields(fieldNameBuf);
                if (!fieldsNames.isEmpty()) {
                    builder.append(StringUtils.collectionToString(fieldsNames));
                }
                //继续循环
                continue;

            } else {
                // Appends the entry as given, not the trimmed copy.
                builder.append(f);
            }

        }
        return builder.toString();
    }

    public List<String> getIndexFields() {
        return indexFields;
    }

    public void setIndexFields(List<String> indexFields) {
        this.indexFields = indexFields;
    }

    /**
     * Creates the list on first use; the order of appends is the column order in
     * getIndexDDLString.
     */
    public void addIndexField(String indexField) {
        if (this.indexFields == null) {
            this.indexFields = new LinkedList<>();
        }
        this.indexFields.add(indexField);
    }

    public DBIndexTypeEnum getIndexType() {
        return indexType;
    }

    public void setIndexType(DBIndexTypeEnum indexType) {
        this.indexType = indexType;
    }
}
