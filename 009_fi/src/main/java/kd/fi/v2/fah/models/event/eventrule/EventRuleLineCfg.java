/*
 * Holds one line of an event rule: its id, order, line type, enable flag, value-set configs for
 * amount, currency and condition, reference fields, relation details and dimension-group value
 * configs. The amount config's first text value names a source field. That field is resolved
 * against the parent rule's source page metadata to find the bill, entry or subentry type that
 * holds it. The primary-key alias, the key path and the entry name are derived from that type and
 * cached. The parent link is not serialized, so setParent must run before any fetch method that
 * resolves metadata.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.db.DB;
import kd.bos.entity.EntryType;
import kd.bos.entity.SubEntryType;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.v2.fah.models.modeling.IHasParentHierarchy;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;

public class EventRuleLineCfg implements IDataItemKey<Long>, IHasParentHierarchy<EventRuleModelCfg>, Serializable {

    /**
     * Back-reference to the owning rule. It is transient and skipped by both fastjson and Jackson,
     * so it is null after deserialization or after copy() until setParent is called.
     */
    @JSONField(serialize = false, deserialize = false)
    @JsonIgnore
    protected transient EventRuleModelCfg parent;

    /**
     * Read through LongJsonDeserializer instead of fastjson's default Long handling.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long id;

    protected Integer seq;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    protected Long eventLineTypeId;

    protected Boolean enable;

    private List<EvtReferenceFieldDto> referenceFieldDtoList;

    private List<EvtRuleRelationDetailsDto> relationDetailsDtoList;

    protected DynamicExtractFieldValueSetData amountCfg;
    protected DynamicExtractFieldValueSetData currencyCfg;

    protected DynamicExtractFieldValueSetData conditionCfg;

    /**
     * Cache filled on the first fetchAmountPKAlias call, where null means not yet computed. It is
     * volatile so a value written by one thread is visible to others. It is excluded from JSON, so
     * it is recomputed from metadata after loading.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private volatile String amountPkAlias;

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private volatile String amountPkNum;

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private volatile String amountFieldEntry;

    protected EvtLineDimGrpGetValueCfgCollection bizDimGrpGetValueCfgs;

    /**
     * Primitive, so it is false unless set; copy() carries it over.
     */
    private boolean needSkipZeroAmt;

    public EventRuleLineCfg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Long getEventLineTypeId() {
        return eventLineTypeId;
    }

    public void setEventLineTypeId(Long eventLineTypeId) {
        this.eventLineTypeId = eventLineTypeId;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public List<EvtReferenceFieldDto> getReferenceFieldDtoList() {
        return referenceFieldDtoList;
    }

    public void setReferenceFieldDtoList(List<EvtReferenceFieldDto> referenceFieldDtoList) {
        this.referenceFieldDtoList = referenceFieldDtoList;
    }

    public List<EvtRuleRelationDetailsDto> getRelationDetailsDtoList() {
        return relationDetailsDtoList;
    }

    public void setRelationDetailsDtoList(List<EvtRuleRelationDetailsDto> relationDetailsDtoList) {
        this.relationDetailsDtoList = relationDetailsDtoList;
    }

    public DynamicExtractFieldValueSetData getAmountCfg() {
        return amountCfg;
    }

    public void setAmountCfg(DynamicExtractFieldValueSetData amountCfg) {
        this.amountCfg = amountCfg;
    }

    public DynamicExtractFieldValueSetData getCurrencyCfg() {
        return currencyCfg;
    }

    public void setCurrencyCfg(DynamicExtractFieldValueSetData currencyCfg) {
        this.currencyCfg = currencyCfg;
    }

    public DynamicExtractFieldValueSetData getConditionCfg() {
        return conditionCfg;
    }

    public void setConditionCfg(DynamicExtractFieldValueSetData conditionCfg) {
        this.conditionCfg = conditionCfg;
    }

    @Override
    public EventRuleModelCfg getParent() {
        return parent;
    }

    @Override
    public void setParent(EventRuleModelCfg parent) {
        this.parent = parent;
    }


    public EvtLineDimGrpGetValueCfgCollection getBizDimGrpGetValueCfgs() {
        return bizDimGrpGetValueCfgs;
    }

    public void setBizDimGrpGetValueCfgs(EvtLineDimGrpGetValueCfgCollection bizDimGrpGetValueCfgs) {
        this.bizDimGrpGetValueCfgs = bizDimGrpGetValueCfgs;
    }

    public boolean isNeedSkipZeroAmt() {
        return needSkipZeroAmt;
    }

    public void setNeedSkipZeroAmt(boolean needSkipZeroAmt) {
        this.needSkipZeroAmt = needSkipZeroAmt;
    }

    /**
     * 获取金额字段 单据分录主键别名
     */
    public String fetchAmountPKAlias() {
        // Returns the cached alias when present; otherwise it resolves the amount field's owning
        // type and computes the alias. Concurrent first calls may each compute it independently.
        if (null != amountPkAlias) return amountPkAlias;
        IDataEntityType dataEntityType = fetchAmountFieldEntryType();
        initAmountPKAlias(dataEntityType);
        return amountPkAlias;
    }

    /**
     * 获取金额字段所在单据/分录的主键编码路径
     */
    public String fetchAmountPKNum() {
        if (null != amountPkNum) return amountPkNum;
        IDataEntityType dataEntityType = fetchAmountFieldEntryType();
        initAmountPKNum(dataEntityType);
        return amountPkNum;
    }

    public String fetchAmountFieldEntry() {
        if (null != amountFieldEntry) return amountFieldEntry;
        IDataEntityType dataEntityType = fetchAmountFieldEntryType();
        // The name of the type that owns the amount field: the entry's name when the field sits on
        // an entry, or the bill's own name for a header field.
        amountFieldEntry = dataEntityType.getName();
        return amountFieldEntry;
    }

    /**
     * 初始化金额字段单据的主键别名
     */
    public void initAmountPKAlias(IDataEntityType amountFieldDataEntityType) {
        // Subentry is tested before entry, and any other type is treated as the bill header and
        // gets srcbill_pk.
        if (amountFieldDataEntityType instanceof SubEntryType) {
            amountPkAlias = "srcbill_subentrypk";
        } else if (amountFieldDataEntityType instanceof EntryType) {
            amountPkAlias = "srcbill_entrypk";
        } else {
            amountPkAlias = "srcbill_pk";
        }
    }


    /**
     * 初始化金额字段单据的主键编码路径
     */
    public void initAmountPKNum(IDataEntityType entityType) {
        // Example: subentry "sub" under entry "entry" with key "id" gives "entry.sub.id", an entry
        // "entry" gives "entry.id", and a header gives just "id".
        if (entityType instanceof SubEntryType) {
            //父分录编码.子分录编码.子分录主键
            amountPkNum = entityType.getParent().getName() + '.' + entityType.getName() + '.' + entityType.getPrimaryKey().getName();
        } else if (entityType instanceof EntryType) {
            //分录编码.分录主键
            amountPkNum = entityType.getName() + '.' + entityType.getPrimaryKey().getName();
        } else {
            amountPkNum = entityType.getPrimaryKey().getName();
        }
    }

    /**
     * Returns the text of the first value-set entry, or null when no amount config is set. The
     * value list must hold at least one entry.
     */
    public String fetchAmountNumber() {
        DynamicExtractFieldValueSetData cfgData = amountCfg;
        if (cfgData != null) {
            return cfgData.getFieldValueSetList().get(0).getTextValue();
        }
        return null;
    }

    /**
     * Same lookup as fetchAmountNumber, applied to the currency config.
     */
    public String fetchCurrencyNumber() {
        DynamicExtractFieldValueSetData cfgData = currencyCfg;
        if (cfgData != null) {
            return cfgData.getFieldValueSetList().get(0).getTextValue();
        }
        return null;
    }


    public IDataEntityType fetchAmountFieldEntryType() {
        // Needs a non-null amount config and parent. Only the segment before the first dot is
        // looked up: "material.number" looks up "material", and "amount" is used whole.
        String sourceField = getAmountCfg().getFieldValueSetList().get(0).getTextValue();
        String currBillTypeFieldNum;
        if (sourceField.contains(".")) {
            int firstPointIdx = sourceField.indexOf(".");
            currBillTypeFieldNum = sourceField.substring(0, firstPointIdx);
        } else {
            currBillTypeFieldNum = sourceField;
        }
        // The property is found on the parent rule's source page entity type. Its parent is the
        // bill, entry or subentry type that owns it, which then feeds initAmountPKAlias and
        // initAmountPKNum.
        IDataEntityProperty property = MetadataServiceHelper.getDataEntityType(this.getParent().getSourcePage()).findProperty(currBillTypeFieldNum);
        return property.getParent();
    }

    @Override
    public String toString() {
        // Omits the parent, the condition config, the reference and relation lists, and the other
        // two caches.
        return "EventRuleLineCfg{" +
                ", id=" + id +
                ", seq=" + seq +
                ", eventLineTypeId=" + eventLineTypeId +
                ", enable=" + enable +
                ", amountCfg=" + amountCfg +
                ", currencyCfg=" + currencyCfg +
                ", amountPkAlias='" + amountPkAlias + '\'' +
                ", bizDimGrpGetValueCfgs=" + bizDimGrpGetValueCfgs +
                ", needSkipZeroAmt=" + needSkipZeroAmt +
                '}';
    }

    /**
     * The storage key is the line id.
     */
    @Override
    public Long getItemKey() {
        return id;
    }

    /**
     * Builds a copy bound to rule ruleId that keeps the same line id. The caches and the parent
     * are left unset, so setParent is needed before the copy resolves metadata.
     */
    public EventRuleLineCfg copy(Long ruleId) {
        EventRuleLineCfg newLineCfg = new EventRuleLineCfg();
        newLineCfg.id = id;
        newLineCfg.seq = seq;
        newLineCfg.eventLineTypeId = eventLineTypeId;
        newLineCfg.enable = enable;
        newLineCfg.needSkipZeroAmt = needSkipZeroAmt;
        if (null != amountCfg) {
            // Each copied value set gets a new id generated for t_fah_dynextfld_valset, so it does
            // not share a key with the source row, and it is tied to ruleId.
            Long valSetPk_Amount = DB.genLongId("t_fah_dynextfld_valset");
            newLineCfg.amountCfg = amountCfg.copy(valSetPk_Amount, ruleId);
        }
        if (null != currencyCfg) {
            Long valSetPk_Currency = DB.genLongId("t_fah_dynextfld_valset");
            newLineCfg.currencyCfg = currencyCfg.copy(valSetPk_Currency, ruleId);
        }
        if (null != conditionCfg) {
            Long valSetPk_Condition = DB.genLongId("t_fah_dynextfld_valset");
            newLineCfg.conditionCfg = conditionCfg.copy(valSetPk_Condition, ruleId);
        }
        if (null != referenceFieldDtoList) {
            // Only the list is new; its elements are the same objects as in the source.
            newLineCfg.referenceFieldDtoList = new ArrayList<>(referenceFieldDtoList);
        }
        if (null != relationDetailsDtoList) {
            // Relation details are copied element by element through their own copy().
            List<EvtRuleRelationDetailsDto> copyList = new ArrayList<>(relationDetailsDtoList.size());
            for (EvtRuleRelationDetailsDto relationDetailsDto : relationDetailsDtoList) {
                EvtRuleRelationDetailsDto copyRelationDto = relationDetailsDto.copy();
                copyList.add(copyRelationDto);
            }
            newLineCfg.relationDetailsDtoList = copyList;
        }

        if (null != bizDimGrpGetValueCfgs) {
            EvtLineDimGrpGetValueCfgCollection copy = bizDimGrpGetValueCfgs.copy(ruleId);
            // The copied dimension groups point at the new line's id, which equals the source
            // line's id.
            copy.setEvtLineRuleId(newLineCfg.id);
            newLineCfg.bizDimGrpGetValueCfgs = copy;
        }

        return newLineCfg;
    }

}
