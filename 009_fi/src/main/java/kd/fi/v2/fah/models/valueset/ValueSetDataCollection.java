/*
 * Holds a value set head and its value lines. getProps turns the head into an ordered map from
 * property to column, starting from the base class's queryProps and appending this class's own
 * columns. The lines live in dataCol, which callers fill through the list returned by getDataCol.
 */
package kd.fi.v2.fah.models.valueset;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;

/**
 * 取值方案 (t_fah_valueset_type) with its lines: the head (number, name, structure = the flex field
 * configuration of its values, enable, creator, modifier) and its value lines.
 */
public class ValueSetDataCollection extends BasePropModelCfg {

    /**
     * Marked transient, so Java serialization skips it. After deserialization it is null, and
     * getProps then writes a null fstrucid.
     */
    protected transient FlexFieldGrpCfg meta;
    protected Boolean enable;
    protected Date createtime;
    protected Long creator;
    protected Date modifytime;
    protected Long modifier;
    /**
     * getDataCol returns this list itself, so callers add lines to it directly. It starts empty
     * rather than null.
     */
    protected ArrayList<SingleValueSetData> dataCol = new ArrayList<>();

    public ValueSetDataCollection() {
    }

    /**
     * createtime and creator are not taken here; they stay null until their setters are called.
     */
    public ValueSetDataCollection(Long id, String number, String name, FlexFieldGrpCfg meta, Date modifytime, Long modifier, Boolean enable) {
        super(id, number, name);
        this.meta = meta;
        this.modifytime = modifytime;
        this.modifier = modifier;
        this.enable = enable;
    }

    /** Head columns: property -> {column, value}, in column order. */
    public LinkedHashMap<String, Object[]> getProps() {
        // Base properties from queryProps come first, and the puts below append after them in this
        // order. If a key is already in the base map, LinkedHashMap keeps its earlier position and
        // only replaces the value.
        LinkedHashMap<String, Object[]> result = queryProps();
        // Only the structure's id is written, so a missing meta yields a null column value instead
        // of an exception. Each entry is a two-element array {column, value}; for example, enable
        // true gives "enable" -> {"fenable", true}.
        result.put("meta", new Object[]{"fstrucid", meta == null ? null : meta.getId()});
        result.put("enable", new Object[]{"fenable", enable});
        result.put("createtime", new Object[]{"fcreatetime", createtime});
        result.put("creator", new Object[]{"fcreatorid", creator});
        result.put("modifytime", new Object[]{"fmodifytime", modifytime});
        result.put("modifier", new Object[]{"fmodifierid", modifier});
        return result;
    }

    public FlexFieldGrpCfg getMeta() {
        return meta;
    }

    public void setMeta(FlexFieldGrpCfg meta) {
        this.meta = meta;
    }

    public ArrayList<SingleValueSetData> getDataCol() {
        return dataCol;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }
}
