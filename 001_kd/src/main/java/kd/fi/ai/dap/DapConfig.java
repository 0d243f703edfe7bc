/*
 * Holds the voucher-build settings loaded for one source bill or event class, plus the list of
 * accounting org fields its templates name. DapCache fills the scalar fields from one ai_dapconfig
 * row and adds org fields through loadingBizField. The class itself only stores values and checks
 * none of them.
 */
package kd.fi.ai.dap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单据的生成凭证配置 (ai_dapconfig) of one source bill or event class, with the bill's
 * accounting org fields collected from its voucher templates.
 */
public class DapConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set from the lookup arguments; for a plain bill, later lookups with another event class id
     * share the entry, so the stored eventClassId is the one from the first lookup.
     */
    private String billEntity;
    private long eventClassId;
    /** 启用生成凭证 */
    private boolean isdap;
    /** 生成凭证的单据操作 */
    private String oper;
    /** 延迟生成会计事件 */
    private boolean delaybuildevent;
    /** 保存业务凭证分录 */
    private boolean savebizvoucherentry;
    /** 分录汇总取数 */
    private boolean entrysum;
    /** 单据上业务账簿字段 */
    private String billBookField;
    /** 单据上业务账簿类型字段 */
    private String billBookTypeField;
    /** 单据上全部核算组织字段 */
    private List<String> bizOrgFields = new ArrayList<>();

    public String getBillEntity() {
        return billEntity;
    }

    public void setBillEntity(String billEntity) {
        this.billEntity = billEntity;
    }

    public long getEventClassId() {
        return eventClassId;
    }

    public void setEventClassId(long eventClassId) {
        this.eventClassId = eventClassId;
    }

    /**
     * Named isIsdap because the field itself is called isdap.
     */
    public boolean isIsdap() {
        return isdap;
    }

    public void setIsdap(boolean isdap) {
        this.isdap = isdap;
    }

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public boolean isDelaybuildevent() {
        return delaybuildevent;
    }

    public void setDelaybuildevent(boolean delaybuildevent) {
        this.delaybuildevent = delaybuildevent;
    }

    public boolean isSavebizvoucherentry() {
        return savebizvoucherentry;
    }

    public void setSavebizvoucherentry(boolean savebizvoucherentry) {
        this.savebizvoucherentry = savebizvoucherentry;
    }

    public boolean isEntrysum() {
        return entrysum;
    }

    public void setEntrysum(boolean entrysum) {
        this.entrysum = entrysum;
    }

    public String getBillBookField() {
        return billBookField;
    }

    public void setBillBookField(String billBookField) {
        this.billBookField = billBookField;
    }

    public String getBillBookTypeField() {
        return billBookTypeField;
    }

    public void setBillBookTypeField(String billBookTypeField) {
        this.billBookTypeField = billBookTypeField;
    }

    public List<String> getBizOrgFields() {
        // Returns the live list, not a copy, so adding through it changes this config and, when it
        // is cached, what every reader of it sees.
        return bizOrgFields;
    }

    /**
     * Replaces the list outright; passing null makes later getBizOrgFields callers receive null.
     */
    public void setBizOrgFields(List<String> bizOrgFields) {
        this.bizOrgFields = bizOrgFields;
    }
}
