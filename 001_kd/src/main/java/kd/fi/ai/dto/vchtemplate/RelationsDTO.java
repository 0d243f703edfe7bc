/*
 * Bundles a bill type, an amount entry, a relateEntries string and a list of RelateDTO, and prints
 * itself as JSON in ordinal order. It has no equals or hashCode, so two instances compare by
 * identity.
 */
package kd.fi.ai.dto.vchtemplate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RelationsDTO {

    @JSONField(ordinal = 1)
    private String billType;

    @JSONField(ordinal = 2)
    private String amtEntry;

    @JSONField(ordinal = 3)
    private String relateEntries;

    /**
     * The list is stored as given, not copied, so the caller's later changes to it show through
     * here.
     */
    @JSONField(ordinal = 4)
    private List<RelateDTO> relateDTOList;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getAmtEntry() {
        return amtEntry;
    }

    public void setAmtEntry(String amtEntry) {
        this.amtEntry = amtEntry;
    }

    public String getRelateEntries() {
        return relateEntries;
    }

    public void setRelateEntries(String relateEntries) {
        this.relateEntries = relateEntries;
    }

    public List<RelateDTO> getRelateDTOList() {
        return relateDTOList;
    }

    public void setRelateDTOList(List<RelateDTO> relateDTOList) {
        this.relateDTOList = relateDTOList;
    }

    @Override
    public String toString() {
        // Each RelateDTO in the list is nested in the JSON in list order, with its own ordinal key
        // order.
        return JSON.toJSONString(this);
    }
}
