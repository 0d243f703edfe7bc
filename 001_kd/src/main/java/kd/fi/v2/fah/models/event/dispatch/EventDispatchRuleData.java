/*
 * Carries one dispatch rule between JSON and storage, keyed by inParamKey. getItemKey returns that
 * list as the storage key, and getHashcode derives a hash from it on first use when none was
 * loaded, then caches it. getBaseTemProps and getValue share one set of lower-case property names,
 * so a caller can walk the table's keys in insertion order and fetch each value through getValue.
 * The effective and expiry date getters fall back to defaults from FahMappingConstant when the
 * dates are unset.
 */
package kd.fi.v2.fah.models.event.dispatch;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kd.fi.v2.fah.constant.FahMappingConstant;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.StringUtils;

public class EventDispatchRuleData implements IDataItemKey<List<Object>>, Serializable, ISupportDeepEqual {
    /**
     * Numeric ids are read through LongJsonDeserializer instead of fastjson's default Long
     * handling; the same applies to dispatchId, orgId, hashcode and dispGrp.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long id;
    /**
     * Key values that identify the rule; they are also the storage key and the input to the lazily
     * computed hashcode.
     */
    List<Object> inParamKey;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long dispatchId;
    String valueZone;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long orgId;
    String status;
    private String changeType;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    Date effectDate;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    Date expireDate;
    int serialNumber;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long hashcode;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long dispGrp;
    int targetEventRuleGrpIdx;
    String batchId;
    String enable;
    String needGenEvt;
    /**
     * Not listed in getBaseTemProps and not reachable through getValue.
     */
    private EventGenRuleGrp eventGenRuleGrp;
    /**
     * Built lazily by getBaseTemProps; a map passed to setBaseTemProps replaces the default table
     * entirely.
     */
    protected LinkedHashMap<String, Object[]> baseTemProps;


    public List<Object> getInParamKey() {
        return inParamKey;
    }

    /**
     * Set the key before the first getHashcode call: this setter does not clear the cached hash,
     * so a hash computed earlier stays in place until setHashcode resets it.
     */
    public void setInParamKey(List<Object> inParamKey) {
        this.inParamKey = inParamKey;
    }


    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the shared default from FahMappingConstant when no effect date was set.
     * getValue("effectdate") returns the raw field instead, which may be null.
     */
    public Date getEffectDate() {
        return this.effectDate == null ? FahMappingConstant.effectDate : this.effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * Same fallback as getEffectDate, using FahMappingConstant.expireDate.
     */
    public Date getExpireDate() {
        return this.expireDate == null ? FahMappingConstant.expireDate : this.expireDate;
    }

    /**
     * On the first call with no loaded value, hashes inParamKey through FastHashHelper and caches
     * the result. A value from JSON or setHashcode is returned unchanged.
     */
    public Long getHashcode() {
        if (hashcode == null) {
            hashcode = FastHashHelper.getHashCode(getInParamKey());
        }
        return hashcode;
    }

    /**
     * Passing null makes the next getHashcode recompute the hash from inParamKey.
     */
    public void setHashcode(Long hashcode) {
        this.hashcode = hashcode;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Long getDispGrp() {
        return dispGrp;
    }

    public void setDispGrp(Long dispGrp) {
        this.dispGrp = dispGrp;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public int getTargetEventRuleGrpIdx() {
        return targetEventRuleGrpIdx;
    }

    public void setTargetEventRuleGrpIdx(int targetEventRuleGrpIdx) {
        this.targetEventRuleGrpIdx = targetEventRuleGrpIdx;
    }

    public EventGenRuleGrp getEventGenRuleGrp() {
        return eventGenRuleGrp;
    }

    public void setEventGenRuleGrp(EventGenRuleGrp eventGenRuleGrp) {
        this.eventGenRuleGrp = eventGenRuleGrp;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * Returns the key list itself, not a copy, so mutating the list after the rule is stored also
     * changes its key.
     */
    @Override
    public List<Object> getItemKey() {
        return this.inParamKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValueZone() {
        return valueZone;
    }

    public void setValueZone(String valueZone) {
        this.valueZone = valueZone;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getNeedGenEvt() {
        return needGenEvt;
    }

    public void setNeedGenEvt(String needGenEvt) {
        this.needGenEvt = needGenEvt;
    }

    public void setBaseTemProps(LinkedHashMap<String, Object[]> baseTemProps) {
        this.baseTemProps = baseTemProps;
    }

    /**
     * Builds the default table once and caches it in baseTemProps, so later calls return the same
     * map and any changes a caller makes to it persist. Each key matches a case in getValue, and
     * each value is a one-element array holding an f-prefixed name, for example org maps to forgid
     * and need_gen_evt to fneedgenevt.
     */
    public LinkedHashMap<String, Object[]> getBaseTemProps() {
        if (this.baseTemProps != null) {
            return this.baseTemProps;
        }
        LinkedHashMap<String, Object[]> result = new LinkedHashMap<>(13);
        result.put("id", new Object[]{"fid"});
        result.put("dispatchid", new Object[]{"fdispatchid"});
        result.put("org", new Object[]{"forgid"});
        result.put("valuezone", new Object[]{"fvaluezone"});
        result.put("dispgrp", new Object[]{"fdispgrp"});
        result.put("hashcode", new Object[]{"fhashcode"});
        result.put("enable", new Object[]{"fenable"});
        result.put("need_gen_evt", new Object[]{"fneedgenevt"});
        result.put("effectdate", new Object[]{"feffectdate"});
        result.put("expiredate", new Object[]{"fexpiredate"});
        result.put("serialnumber", new Object[]{"fserialnumber"});
        result.put("status", new Object[]{"fstatus"});
        result.put("batchid", new Object[]{"fbatchid"});
        result.put("changetype", new Object[]{"fchangetype"});

        baseTemProps = result;
        return result;
    }

    /**
     * Resolves a lower-case property key from getBaseTemProps to its field; blank or unknown keys
     * yield null.
     */
    public Object getValue(String param) {
        if (StringUtils.isBlank(param)) {
            return null;
        } else {
            Object result;
            switch (param) {
                case "id":
                    result = this.id;
                    break;
                case "dispatchid":
                    result = this.dispatchId;
                    break;
                case "org":
                    result = this.orgId;
                    break;
                case "valuezone":
                    result = this.valueZone;
                    break;
                case "dispgrp":
                    result = this.dispGrp;
                    break;
                // Goes through getHashcode, so reading this key may compute and cache the hash.
                case "hashcode":
                    result = getHashcode();
                    break;
                case "enable":
                    result = this.enable;
                    break;
                case "need_gen_evt":
                    result = this.needGenEvt;
                    break;
                // Reads the raw field, not getEffectDate, so an unset date comes back as null
                // rather than the FahMappingConstant default; expiredate behaves the same way.
                case "effectdate":
                    result = this.effectDate;
                    break;
                case "expiredate":
                    result = this.expireDate;
                    break;
                case "status":
                    result = this.status;
                    break;
                // The int is autoboxed to Integer, so an unset serial number reads as 0, never
                // null.
                case "serialnumber":
                    result = this.serialNumber;
                    break;
                case "batchid":
                    result = this.batchId;
                    break;
                case "changetype":
                    result = this.changeType;
                    break;
                default:
                    result = null;
            }

            return result;
        }
    }
}
