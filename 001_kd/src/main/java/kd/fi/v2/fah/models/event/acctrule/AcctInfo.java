/*
 * Carries the settings for one entry of an accounting rule, mostly as Long values plus a direction
 * string and three flags, serialized with fastjson in the order given by each field's ordinal.
 * Instances sit inside AcctPurposeCollection, which stores them keyed by seq through getItemKey.
 * copy builds a duplicate under a new rule id with a newly generated id, and leaves acctGroupId
 * for the caller to fill. AcctRuleCfg.replaceEvtLineRuleIds later rewrites eventLineRuleId in
 * place through the protected field.
 */
package kd.fi.v2.fah.models.event.acctrule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import kd.bos.db.DB;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 核算信息
 */
public class AcctInfo implements IDataItemKey<Integer>, Serializable {
    /**
     * Id of the owning AcctPurposeCollection. copy leaves it null, and AcctPurposeCollection.copy
     * then sets it to the new collection's id, so a line copied directly through AcctInfo.copy has
     * no group id. The ordinal values on these annotations set the fastjson field order, and each
     * annotated field is read back through LongJsonDeserializer.
     */
    @JSONField(ordinal = 110, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctGroupId;
    /**
     * Not carried over by copy: the copy takes the rule id passed in, so duplicated lines point at
     * the new AcctRuleCfg.
     */
    @JSONField(ordinal = 130, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctRuleId;
    /**
     * Regenerated on every copy and never taken from the source.
     */
    @JSONField(ordinal = 131, deserializeUsing = LongJsonDeserializer.class)
    protected Long id;

    /**
     * AcctRuleCfg.replaceEvtLineRuleIds overwrites this field directly with the mapped id, and an
     * id missing from its map leaves it null.
     */
    @JSONField(ordinal = 132, deserializeUsing = LongJsonDeserializer.class)
    protected Long eventLineRuleId;
    @JSONField(ordinal = 170, deserializeUsing = LongJsonDeserializer.class)
    protected Long eventLineTypeId;
    /**
     * Serves as the storage key returned by getItemKey. It also decides in copy which table name
     * the new id is generated for. It has no JSONField annotation, so it gets no explicit ordinal
     * or custom deserializer.
     */
    protected Integer seq;                 //核算行序号
    @JSONField(ordinal = 111, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctOrg;                //财务组织
    @JSONField(ordinal = 112, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctBook;               //核算账簿
    @JSONField(ordinal = 113, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctDate;               //核算日期
    @JSONField(ordinal = 114, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctPeriod;             //会计期间
    @JSONField(ordinal = 115, deserializeUsing = LongJsonDeserializer.class)
    protected Long voucherType;
    @JSONField(ordinal = 116, deserializeUsing = LongJsonDeserializer.class)
    protected Long creator;
    @JSONField(ordinal = 117, deserializeUsing = LongJsonDeserializer.class)
    protected Long bizDate;
    @JSONField(ordinal = 118, deserializeUsing = LongJsonDeserializer.class)
    protected Long attachment;             //附件数
    @JSONField(ordinal = 119, deserializeUsing = LongJsonDeserializer.class)
    protected Long groupmergerule;
    @JSONField(ordinal = 201, deserializeUsing = LongJsonDeserializer.class)
    protected Long referenceInformation;
    @JSONField(ordinal = 202, deserializeUsing = LongJsonDeserializer.class)
    protected Long extendField;
    /**
     * Like seq and the three booleans below, it has no JSONField annotation, so it has no explicit
     * ordinal and no LongJsonDeserializer.
     */
    protected String acctDirection;        //借/贷
    @JSONField(ordinal = 120, deserializeUsing = LongJsonDeserializer.class)
    protected Long amount;                 //核算金额
    @JSONField(ordinal = 140, deserializeUsing = LongJsonDeserializer.class)
    protected Long currency;               //币种
    @JSONField(ordinal = 141, deserializeUsing = LongJsonDeserializer.class)
    protected Long exchangeRate;           //汇率表
    @JSONField(ordinal = 121, deserializeUsing = LongJsonDeserializer.class)
    protected Long account;                //科目编码
    @JSONField(ordinal = 122, deserializeUsing = LongJsonDeserializer.class)
    protected Long assGrp;                 //辅助核算项组
    @JSONField(ordinal = 133, deserializeUsing = LongJsonDeserializer.class)
    protected Long comAssist;              //种类辅助项集
    @JSONField(ordinal = 123, deserializeUsing = LongJsonDeserializer.class)
    protected Long summary;
    @JSONField(ordinal = 124, deserializeUsing = LongJsonDeserializer.class)
    protected Long cashFlowItem;           //现金流量
    @JSONField(ordinal = 154, deserializeUsing = LongJsonDeserializer.class)
    protected Long cashFlowsupItem;        //补充信息
    @JSONField(ordinal = 155, deserializeUsing = LongJsonDeserializer.class)
    protected Long cashFlowItemAssgrp;     //申报项目辅助属性组
    @JSONField(ordinal = 125, deserializeUsing = LongJsonDeserializer.class)
    protected Long quantity;               //数量
    @JSONField(ordinal = 126, deserializeUsing = LongJsonDeserializer.class)
    protected Long measurement;
    @JSONField(ordinal = 127, deserializeUsing = LongJsonDeserializer.class)
    protected Long unitprice;
    @JSONField(ordinal = 128, deserializeUsing = LongJsonDeserializer.class)
    protected Long biznumber;
    @JSONField(ordinal = 129, deserializeUsing = LongJsonDeserializer.class)
    protected Long expiredate;
    @JSONField(ordinal = 160, deserializeUsing = LongJsonDeserializer.class)
    protected Long lineExtendField;
    /**
     * These primitive flags default to false when never set, while the Long fields default to
     * null. copy carries all three over.
     */
    protected boolean isneedmerge;
    protected boolean amountreverse;
    protected boolean entrydcreverse;

    public Long getAcctGroupId() {
        return acctGroupId;
    }

    public void setAcctGroupId(Long acctGroupId) {
        this.acctGroupId = acctGroupId;
    }

    public Long getEventLineRuleId() {
        return eventLineRuleId;
    }

    public void setEventLineRuleId(Long eventLineRuleId) {
        this.eventLineRuleId = eventLineRuleId;
    }

    public Long getEventLineTypeId() {
        return eventLineTypeId;
    }

    public void setEventLineTypeId(Long eventLineTypeId) {
        this.eventLineTypeId = eventLineTypeId;
    }

    public Long getAcctRuleId() {
        return acctRuleId;
    }

    public void setAcctRuleId(Long acctRuleId) {
        this.acctRuleId = acctRuleId;
    }

    public Long getAcctOrg() {
        return acctOrg;
    }

    public void setAcctOrg(Long acctOrg) {
        this.acctOrg = acctOrg;
    }

    public Long getAcctBook() {
        return acctBook;
    }

    public void setAcctBook(Long acctBook) {
        this.acctBook = acctBook;
    }

    public Long getAcctDate() {
        return acctDate;
    }

    public void setAcctDate(Long acctDate) {
        this.acctDate = acctDate;
    }

    public Long getAcctPeriod() {
        return acctPeriod;
    }

    public void setAcctPeriod(Long acctPeriod) {
        this.acctPeriod = acctPeriod;
    }

    public Long getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(Long voucherType) {
        this.voucherType = voucherType;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getBizDate() {
        return bizDate;
    }

    public void setBizDate(Long bizDate) {
        this.bizDate = bizDate;
    }

    public Long getAttachment() {
        return attachment;
    }

    public void setAttachment(Long attachment) {
        this.attachment = attachment;
    }

    public String getAcctDirection() {
        return acctDirection;
    }

    public void setAcctDirection(String acctDirection) {
        this.acctDirection = acctDirection;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getCurrency() {
        return currency;
    }

    public void setCurrency(Long currency) {
        this.currency = currency;
    }

    public Long getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(Long exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Long getAccount() {
        return account;
    }

    public void setAccount(Long account) {
        this.account = account;
    }

    public Long getAssGrp() {
        return assGrp;
    }

    public void setAssGrp(Long assGrp) {
        this.assGrp = assGrp;
    }

    public Long getComAssist() {
        return comAssist;
    }

    public void setComAssist(Long comAssist) {
        this.comAssist = comAssist;
    }

    public Long getSummary() {
        return summary;
    }

    public void setSummary(Long summary) {
        this.summary = summary;
    }

    public Long getCashFlowItem() {
        return cashFlowItem;
    }

    public void setCashFlowItem(Long cashFlowItem) {
        this.cashFlowItem = cashFlowItem;
    }

    /**
     * 现金流量 补充信息
     */
    public Long getCashFlowsupItem() {
        return cashFlowsupItem;
    }

    public void setCashFlowsupItem(Long cashFlowsupItem) {
        this.cashFlowsupItem = cashFlowsupItem;
    }

    /**
     * 现金流量 申报项目辅助属性组
     */
    public Long getCashFlowItemAssgrp() {
        return cashFlowItemAssgrp;
    }

    public void setCashFlowItemAssgrp(Long cashFlowItemAssgrp) {
        this.cashFlowItemAssgrp = cashFlowItemAssgrp;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public Long getMeasurement() {
        return measurement;
    }

    public void setMeasurement(Long measurement) {
        this.measurement = measurement;
    }

    public Long getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(Long unitprice) {
        this.unitprice = unitprice;
    }

    public Long getBiznumber() {
        return biznumber;
    }

    public void setBiznumber(Long biznumber) {
        this.biznumber = biznumber;
    }

    public Long getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(Long expiredate) {
        this.expiredate = expiredate;
    }

    /**
     * This is the key under which AcctPurposeCollection stores the line, since that class extends
     * BaseMutableArrayMapStorage<Integer, AcctInfo>. Lines in one collection are therefore told
     * apart by seq, and a line with a null seq yields a null key.
     */
    @Override
    public Integer getItemKey() {
        return seq;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupmergerule() {
        return groupmergerule;
    }

    public void setGroupmergerule(Long groupmergerule) {
        this.groupmergerule = groupmergerule;
    }

    public boolean getIsneedmerge() {
        return isneedmerge;
    }

    public void setIsneedmerge(boolean isneedmerge) {
        this.isneedmerge = isneedmerge;
    }

    public Long getReferenceInformation() {
        return referenceInformation;
    }

    public void setReferenceInformation(Long referenceInformation) {
        this.referenceInformation = referenceInformation;
    }

    public boolean getAmountreverse() {
        return amountreverse;
    }

    public void setAmountreverse(boolean amountreverse) {
        this.amountreverse = amountreverse;
    }

    public Long getExtendField() {
        return extendField;
    }

    public void setExtendField(Long extendField) {
        this.extendField = extendField;
    }

    public Long getLineExtendField() {
        return lineExtendField;
    }

    public void setLineExtendField(Long lineExtendField) {
        this.lineExtendField = lineExtendField;
    }

    public boolean getEntrydcreverse() {
        return entrydcreverse;
    }

    public void setEntrydcreverse(boolean entrydcreverse) {
        this.entrydcreverse = entrydcreverse;
    }

    /**
     * Builds a field-by-field duplicate for the rule whose id is passed in. seq, eventLineRuleId
     * and the setting fields are shared as-is, which is fine because Long and String values are
     * immutable. id is newly generated, and acctGroupId stays null for the caller to set.
     */
    public AcctInfo copy(Long acctRuleId) {
        AcctInfo acctInfo_copy = new AcctInfo();
        acctInfo_copy.seq = this.seq;
        // seq must be non-null here, because the comparison unboxes it and a null throws
        // NullPointerException. For example, seq 0 picks t_fah_evt_acctpublicinfo and seq 3 picks
        // t_fah_evt_acctline as the table name passed to DB.genLongId.
        String tableName = 0 == this.seq ? "t_fah_evt_acctpublicinfo" : "t_fah_evt_acctline";
        // The id comes from DB.genLongId, not from the source, so the copy does not reuse the
        // original's id.
        acctInfo_copy.id = DB.genLongId(tableName);
        acctInfo_copy.acctRuleId = acctRuleId;
        // This is still the old event line rule id; when event line rules are also duplicated,
        // AcctRuleCfg.replaceEvtLineRuleIds remaps it afterwards.
        acctInfo_copy.eventLineRuleId = this.eventLineRuleId;
        acctInfo_copy.eventLineTypeId = this.eventLineTypeId;
        acctInfo_copy.acctOrg = this.acctOrg;
        acctInfo_copy.acctBook = this.acctBook;
        acctInfo_copy.acctDate = this.acctDate;
        acctInfo_copy.acctPeriod = this.acctPeriod;
        acctInfo_copy.voucherType = this.voucherType;
        acctInfo_copy.creator = this.creator;
        acctInfo_copy.bizDate = this.bizDate;
        acctInfo_copy.attachment = this.attachment;
        acctInfo_copy.groupmergerule = this.groupmergerule;
        acctInfo_copy.referenceInformation = this.referenceInformation;
        acctInfo_copy.extendField = this.extendField;
        acctInfo_copy.acctDirection = this.acctDirection;
        acctInfo_copy.amount = this.amount;
        acctInfo_copy.currency = this.currency;
        acctInfo_copy.exchangeRate = this.exchangeRate;
        acctInfo_copy.account = this.account;
        acctInfo_copy.assGrp = this.assGrp;
        acctInfo_copy.comAssist = this.comAssist;
        acctInfo_copy.summary = this.summary;
        acctInfo_copy.cashFlowItem = this.cashFlowItem;
        acctInfo_copy.cashFlowsupItem = this.cashFlowsupItem;
        acctInfo_copy.cashFlowItemAssgrp = this.cashFlowItemAssgrp;
        acctInfo_copy.quantity = this.quantity;
        acctInfo_copy.measurement = this.measurement;
        acctInfo_copy.unitprice = this.unitprice;
        acctInfo_copy.biznumber = this.biznumber;
        acctInfo_copy.expiredate = this.expiredate;
        acctInfo_copy.lineExtendField = this.lineExtendField;
        // The flags are copied too, so the copy keeps the source's merge and reverse settings.
        acctInfo_copy.isneedmerge = this.isneedmerge;
        acctInfo_copy.amountreverse = this.amountreverse;
        acctInfo_copy.entrydcreverse = this.entrydcreverse;
        return acctInfo_copy;
    }
}
