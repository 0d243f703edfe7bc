/*
 * Holds one mapping data collection as a model object. It carries header properties (enable flag,
 * creator and modifier with timestamps, check status, org and group), the value-set meta, the list
 * of SingleLineMappingData rows, and sets of added, updated and deleted serial numbers. queryProps
 * exposes the header as an ordered map from property name to a pair of column name and current
 * value, with status always fixed to "C".
 */
package kd.fi.v2.fah.models.mapping;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

public class MappingDataCollection extends BasePropModelCfg {

    protected boolean enable;
    protected Date createtime;
    protected Long creator;
    protected Date modifytime;
    protected Long modifor;
    protected Long group;
    /**
     * transient keeps meta out of Java serialization, so a deserialized instance has a null meta
     * until setMeta is called. queryProps and getMeta both depend on it.
     */
    protected transient IValueSetMeta meta;
    protected Long orgid;
    protected String checkStatus;
    protected String pageId;
    /**
     * These three sets start empty and are mutable. Their setters replace the whole set, so a
     * reference obtained earlier from a getter no longer reflects the instance after a setter
     * call.
     */
    protected Set<Integer> addedSerialNums = new HashSet<>(8);
    protected Set<Integer> updatedSerialNums = new HashSet<>(8);
    protected Set<Integer> deletedSerialNums = new HashSet<>(8);
    protected OrmLocaleValue localeValue;
    protected Map<String, Set<Integer>> deleteMap = new HashMap<>(8);
    protected boolean isEdit;

    /**
     * The default is an empty ArrayList rather than null; setDataCol can replace it with any list,
     * including null.
     */
    protected List<SingleLineMappingData> dataCol = new ArrayList<>();


    public MappingDataCollection() {

    }

    public MappingDataCollection(Long id, String number, String name) {
        super(id, number, name);
    }

    /**
     * The Boolean parameter is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public MappingDataCollection(Long id, String number, String name, IValueSetMeta meta, Boolean enable) {
        super(id, number, name);
        this.meta = meta;
        this.enable = enable;
    }

    public MappingDataCollection(Long id,
                                 String number,
                                 String name,
                                 Boolean enable,
                                 Date createtime,
                                 Date modifytime,
                                 Long creator,
                                 Long modifor,
                                 String checkStatus,
                                 String description) {
        // Only the three common properties go through super; description is assigned directly to
        // the inherited field. The orgid, group and meta fields stay null.
        super(id, number, name);
        // As in the other constructor, a null enable argument fails here during unboxing.
        this.enable = enable;
        this.createtime = createtime;
        this.creator = creator;
        this.modifor = modifor;
        this.modifytime = modifytime;
        this.checkStatus = checkStatus;
        this.description = description;
    }


    public Long getGroup() {
        return group;
    }

    public void setGroup(Long group) {
        this.group = group;
    }

    public Long getOrgid() {
        return orgid;
    }

    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }

    public String getcheckStatus() {
        return checkStatus;
    }

    public void setcheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    public Date getModifytime() {
        return modifytime;
    }

    public void setModifytime(Date modifytime) {
        this.modifytime = modifytime;
    }

    public Long getModifor() {
        return modifor;
    }

    public void setModifor(Long modifor) {
        this.modifor = modifor;
    }

    /**
     * The cast assumes the stored meta is a FlexFieldGrpCfg; other IValueSetMeta implementations
     * throw ClassCastException. A null meta returns null.
     */
    public FlexFieldGrpCfg getMeta() {
        return (FlexFieldGrpCfg) meta;
    }

    public void setMeta(IValueSetMeta meta) {
        this.meta = meta;
    }

    public List<SingleLineMappingData> getDataCol() {
        return dataCol;
    }

    public void setDataCol(List<SingleLineMappingData> dataCol) {
        this.dataCol = dataCol;
    }

    public Set<Integer> getAddedSerialNums() {
        return addedSerialNums;
    }

    public void setAddedSerialNums(Set<Integer> addedSerialNums) {
        this.addedSerialNums = addedSerialNums;
    }

    public Set<Integer> getUpdatedSerialNums() {
        return updatedSerialNums;
    }

    public void setUpdatedSerialNums(Set<Integer> updatedSerialNums) {
        this.updatedSerialNums = updatedSerialNums;
    }

    public Set<Integer> getDeletedSerialNums() {
        return deletedSerialNums;
    }

    public void setDeletedSerialNums(Set<Integer> deletedSerialNums) {
        this.deletedSerialNums = deletedSerialNums;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public OrmLocaleValue getLocaleValue() {
        return localeValue;
    }

    public void setLocaleValue(OrmLocaleValue localeValue) {
        this.localeValue = localeValue;
    }

    /**
     * Each entry pairs a property name with {column name, current value}. LinkedHashMap keeps this
     * insertion order for callers that iterate it.
     */
    @Override
    public LinkedHashMap<String, Object[]> queryProps() {
        LinkedHashMap<String, Object[]> result = new LinkedHashMap<>(14);
        result.put("id", new Object[]{"fid", getId()});
        result.put("number", new Object[]{"fnumber", number});
        result.put("description", new Object[]{"fdescription", description});
        result.put("name", new Object[]{"fname", name});
        result.put("enable", new Object[]{"fenable", enable});
        result.put("createtime", new Object[]{"fcreatetime", createtime});
        result.put("creator", new Object[]{"fcreatorid", creator});
        result.put("modifor", new Object[]{"fmodifierid", modifor});
        result.put("modifytime", new Object[]{"fmodifytime", modifytime});
        // meta must be set before this call, since meta.getId() throws NullPointerException when
        // meta is null, for example after deserialization.
        result.put("meta", new Object[]{"fstrucid", meta.getId()});
        result.put("checkStatus", new Object[]{"fcheckstatus", checkStatus});
        // The status value is the constant "C" regardless of enable or checkStatus.
        result.put("status", new Object[]{"fstatus", "C"});
        result.put("org", new Object[]{"forgid", orgid});
        result.put("group", new Object[]{"fgroupid", group});
        return result;
    }
}
