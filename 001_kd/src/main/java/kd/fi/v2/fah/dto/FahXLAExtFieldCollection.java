/*
 * Holds a document's extension fields keyed by field number in insertion order, together with the
 * language they were loaded in and an initialized flag. Callers can read every field as a
 * read-only view or ask for one group, header fields or line fields. The group lists are built
 * lazily on the first group request and kept in a transient cache that JSON and Java serialization
 * skip.
 */
package kd.fi.v2.fah.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.lang.Lang;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.modeling.base.BaseModelFieldCfg;

/**
 * 单据扩展字段集合类(ExtendsField扩展字段)
 */
public class FahXLAExtFieldCollection implements Serializable {

    /**
     * Each constant's code is its slot index in the group cache array, so codes must stay 0 and 1.
     */
    enum ExtFieldGrpTypeEnum {
        Header_Ext_Field(0),  //表头扩展字段
        Line_Ext_Field(1);    //行扩展字段

        int code;

        ExtFieldGrpTypeEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 扩展字段集合
     */
    protected Map<String, ExtendsFieldData> extFields;

    /**
     * Compared with the request context's language by isSameLang.
     */
    protected Lang currentLang;

    protected boolean initialized;

    @JSONField(serialize = false)
    @JsonIgnore
    protected transient List<ExtendsFieldData>[] _fieldGrp_cache;

    public FahXLAExtFieldCollection() {
        super();
    }

    /**
     * Keys each field by getNumber(); a duplicate number overwrites the earlier value but keeps
     * the first entry's position. A null or empty collection yields an empty map, while the
     * no-argument constructor leaves the map null.
     */
    public FahXLAExtFieldCollection(Collection<ExtendsFieldData> fields) {
        this();
        if (fields != null && !fields.isEmpty()) {
            this.extFields = new LinkedHashMap<>(fields.size());
            for (ExtendsFieldData field : fields) {
                this.extFields.put(field.getNumber(), field);
            }
        } else {
            this.extFields = new LinkedHashMap<>(0);
        }
    }

    @Override
    public String toString() {
        return "FahVchExtFieldCollection{" +
                "extFields=" + extFields +
                ", currentLang=" + currentLang +
                ", initialized=" + initialized +
                '}';
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isSameLang() {
        RequestContext requestContext = RequestContext.getOrCreate();
        // False when currentLang is null, because equals on a non-null language returns false for
        // null.
        return requestContext.getLang().equals(this.currentLang);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Collection<BaseModelFieldCfg> getAllExtFields() {
        // Returns a read-only view over the live map values, so later map changes show through;
        // null when no map is set.
        return this.extFields != null ? Collections.unmodifiableCollection(this.extFields.values()) : null;
    }

    /**
     * Splits the current map values by isHeaderField into two new lists, keeping map order within
     * each group; the map must be non-null.
     */
    protected void _refreshFieldGroupCache() {
        _fieldGrp_cache = new List[]{new LinkedList<>(), new LinkedList<>()};
        for (ExtendsFieldData fieldData : this.extFields.values()) {
            if (fieldData.isHeaderField()) {
                _fieldGrp_cache[ExtFieldGrpTypeEnum.Header_Ext_Field.getCode()].add(fieldData);
            } else {
                _fieldGrp_cache[ExtFieldGrpTypeEnum.Line_Ext_Field.getCode()].add(fieldData);
            }
        }
    }

    public List<ExtendsFieldData> getExtendsFieldByGroup(@NotNull ExtFieldGrpTypeEnum grpType) {
        if (_fieldGrp_cache == null) {
            _refreshFieldGroupCache();
        }
        // Hands out the cached list itself, not a copy.
        return _fieldGrp_cache[grpType.getCode()];
    }

    public Map<String, ExtendsFieldData> getExtFields() {
        return extFields;
    }

    public void setExtFields(Map<String, ExtendsFieldData> extFields) {
        this.extFields = extFields;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public Lang getCurrentLang() {
        return currentLang;
    }

    public void setCurrentLang(Lang currentLang) {
        this.currentLang = currentLang;
    }
}
