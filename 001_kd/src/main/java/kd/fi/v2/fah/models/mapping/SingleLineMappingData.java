/*
 * Holds one mapping row and exposes it as named properties. Two lazily built maps pair each
 * property name with a one-element array holding its field name: one map for the row header and
 * one for its sub-entries. get(String) resolves a property name to a value by reading inherited
 * fields, the local audit fields or fixed constants. Callers can therefore walk a map's keys and
 * fetch each value in the map's order.
 */
package kd.fi.v2.fah.models.mapping;

import java.util.Date;
import java.util.LinkedHashMap;

import kd.fi.v2.fah.models.mapping.impl.ArrayDataValueSetImpl;
import kd.fi.v2.fah.utils.StringUtils;

public class SingleLineMappingData extends ArrayDataValueSetImpl {
    /**
     * Read back through get("mapvaluetype"), where it is boxed as an Integer.
     */
    protected int mapValueType;

    /**
     * Set and read only through its own accessors, because get("status") returns a fixed constant
     * instead of this field.
     */
    protected String status;

    protected Date createtime;

    protected Long creator;

    protected Date modifytime;

    protected Long modifor;

    /**
     * Transient, so Java serialization leaves these maps out and the getters rebuild them on first
     * call after deserialization.
     */
    protected transient LinkedHashMap<String, Object[]> baseprops;
    protected transient LinkedHashMap<String, Object[]> subbaseprops;

    public SingleLineMappingData()
    {

    }

    /**
     * Builds the header map on the first call and returns the same instance afterwards.
     * LinkedHashMap insertion order fixes the key order callers see. Every key here has a matching
     * case in get(String).
     */
    public LinkedHashMap<String, Object[]> getBaseprops() {
        if(baseprops == null) {
            LinkedHashMap<String, Object[]> result = new LinkedHashMap<String, Object[]>(11);
            result.put("maptypeid", new Object[] {"fmaptypeid"});
            result.put("id", new Object[] {"fid"});
            result.put("serialNumber", new Object[] {"fserialnumber"});
            result.put("effectdate", new Object[] {"feffectdate"});
            result.put("expiredate", new Object[] {"fexpiredate"});
            result.put("enabled", new Object[] {"fenable"});
            result.put("mapvaluetype", new Object[] {"fmapvaluetype"});
            result.put("hasmulvalue", new Object[] {"fhasmulvalue"});
            result.put("hashcode", new Object[] {"fhashcode"});
            result.put("status", new Object[] {"fstatus"});
            result.put("groupid", new Object[] {"fgroupid"});
            result.put("ownorg", new Object[] {"fownorgid"});
            result.put("orgtype", new Object[] {"forgtype"});
            result.put("pageid", new Object[] {"fpageid"});
            result.put("changetype", new Object[] {"fchangetype"});
            result.put("createtime", new Object[] {"fcreatetime"});
            result.put("creator", new Object[] {"fcreatorid"});
            result.put("modifor", new Object[] {"fmodifierid"});
            result.put("modifytime", new Object[] {"fmodifytime"});
            result.put("OutParamTypeBitMap", new Object[] { "fOutParamTypeBitMap"});
            baseprops = result;
        }
        return baseprops;
    }

    /**
     * Uses the same lazy pattern for sub-entry properties. Only parent_id, maptypeid and strucid
     * have cases in get(String), so sub_id, sub_seq, colindex, idattr and txtattr resolve to null
     * there.
     */
    public LinkedHashMap<String, Object[]> getSubbaseprops() {
        if(subbaseprops == null) {
            LinkedHashMap<String, Object[]> result = new LinkedHashMap<String, Object[]>(8);
            result.put("parent_id", new Object[] {"fid"});
            result.put("sub_id", new Object[] {"fentryid"});
            result.put("maptypeid", new Object[] {"fmaptypeid"});
            result.put("strucid", new Object[] {"fstrucid"});
            result.put("sub_seq", new Object[] {"fseq"});
            result.put("colindex", new Object[] {"fcolindex"});
            result.put("idattr", new Object[] {"fidattr"});
            result.put("txtattr", new Object[] {"ftxtattr"});
            subbaseprops = result;
        }
        return subbaseprops;
    }

    public int getMapValueType() {
        return mapValueType;
    }

    public void setMapValueType(int mapValueType) {
        this.mapValueType = mapValueType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public Object get(String param)
    {
        // Null or blank names return null before the switch, because a switch on a null String
        // would throw NullPointerException.
        if(StringUtils.isBlank(param)) {
            return null;
        }

        Object result = null;
        switch(param) {
            case "maptypeid" :
                // Always reports 0L, whatever the row holds.
                result = 0L;
                break;
            case "id" :
                result = id;
                break;
            case "createtime" :
                result = this.getCreatetime();
                break;
            case "creator" :
                result = this.getCreator();
                break;
            case "modifor" :
                result = this.getModifor();
                break;
            case "modifytime" :
                result = this.getModifytime();
                break;
            case "strucid" :
                // Taken from the inherited meta object's id.
                result = meta.getId();
                break;
            case "effectdate" :
                result = effectDate;
                break;
            case "expiredate" :
                result = expireDate;
                break;
            case "enabled" :
                result = enabled;
                break;
            case "mapvaluetype" :
                result = mapValueType;
                break;
            case "hasmulvalue" :
                result = hasMulValue;
                break;
            case "hashcode" :
                result = this.getHashCode();
                break;
            // Reuses the row id, so a sub-entry refers back to its header row.
            case "parent_id" :
                result = id;
                break;
            case "serialNumber" :
                result = this.getSerialNumber();
                break;
            // Both status and orgtype, below, return fixed strings rather than any stored value.
            case "status" :
                result = "A";
                break;
            case "ownorg" :
                result = this.getOwnOrgId();
                break;
            case "groupid" :
                result = this.getOrgGroupId();
                break;
            case "orgtype" :
                result = "10";
                break;
            case "pageid" :
                result = this.getPageId();
                break;
            case "changetype" :
                result = this.getChangeType();
                break;
            case "OutParamTypeBitMap" :
                result = this.getOutParamTypeBitMap();
                break;
            // Unknown names, including the sub-entry keys with no case, yield null.
            default:
                result = null;
        }
        return result;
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
}
