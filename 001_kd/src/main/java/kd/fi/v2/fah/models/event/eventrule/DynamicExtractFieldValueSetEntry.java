/*
 * Describes one value-mapping entry under a value-set row. On top of the shared value slots, it
 * holds its own entry id, a mapping id, an execution order, a parameter, a bill type, and the
 * target field id and sequence in the branch's line config. The inherited id holds the owning
 * row's id, which copy sets from its argument while drawing a new entryId.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import kd.bos.db.DB;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;

/**
 * FAH_事件总线-动态提取取值配置_值映射
 */

public class DynamicExtractFieldValueSetEntry extends DynamicExtractFieldValueSetCommon implements Serializable {
    /**
     * The entry's own key; the id inherited from the superclass links the entry to its row.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long entryId;

    /**
     * fastjson reads this through LongJsonDeserializer, as it does entryId and targetFieldId.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long mappingId;

    // 执行顺序
    Integer seq;
    // 参数
    String param;
    // 业务单据
    String billType;
    // 对应分支行业配置字段id
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long targetFieldId;
    // 对应分支行业配置字段序号
    int targetFieldSeq = -1;

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    public Long getTargetFieldId() {
        return targetFieldId;
    }

    public void setTargetFieldId(Long targetFieldId) {
        this.targetFieldId = targetFieldId;
    }

    public int getTargetFieldSeq() {
        return targetFieldSeq;
    }

    public void setTargetFieldSeq(int targetFieldSeq) {
        this.targetFieldSeq = targetFieldSeq;
    }

    /**
     * Exposes the inherited getValueType, which replaceReferenceFieldCfgId checks when rewriting
     * reference field ids.
     */
    public ExtractTypeEnum getGetValueType() {
        return getValueType;
    }

    public void setGetValueType(ExtractTypeEnum getValueType) {
        this.getValueType = getValueType;
    }

    /**
     * Returns a detached entry attached to the given owner id; every other field, including
     * targetFieldSeq with its default of -1 when unset, carries over unchanged.
     */
    public DynamicExtractFieldValueSetEntry copy(Long id) {
        DynamicExtractFieldValueSetEntry newEntry = new DynamicExtractFieldValueSetEntry();
        newEntry.id = id;
        // A fresh entryId from the generator for the named table, so a copy never shares the
        // source's key.
        newEntry.entryId = DB.genLongId("t_fah_dynextfld_mapen");
        newEntry.mappingId = this.mappingId;
        newEntry.seq = this.seq;
        newEntry.param = this.param;
        newEntry.outputDataType = this.outputDataType;
        newEntry.getValueType = this.getValueType;
        newEntry.textValue = this.textValue;
        newEntry.refPropValue = this.refPropValue;
        newEntry.dateValue = this.dateValue;
        newEntry.expressionValue = this.expressionValue;
        newEntry.billType = this.billType;
        newEntry.targetFieldId = this.targetFieldId;
        newEntry.targetFieldSeq = this.targetFieldSeq;
        return newEntry;
    }
}
