// Stand-in for the host platform's kd.bos.ext.fi.ai.presetcf.PresetCashFlowItemParam: the account, assist group and direction a preset cash flow item is looked up by.
package kd.bos.ext.fi.ai.presetcf;

import java.io.Serializable;
import java.util.Objects;

public class PresetCashFlowItemParam implements Serializable {
    private Long acctId;
    private String acctLongnumber;
    private Long assgrp;
    private String dc;
    private String itemType;

    public Long getAcctId() { return acctId; }
    public void setAcctId(Long acctId) { this.acctId = acctId; }
    public String getAcctLongnumber() { return acctLongnumber; }
    public void setAcctLongnumber(String acctLongnumber) { this.acctLongnumber = acctLongnumber; }
    public Long getAssgrp() { return assgrp; }
    public void setAssgrp(Long assgrp) { this.assgrp = assgrp; }
    public String getDc() { return dc; }
    public void setDc(String dc) { this.dc = dc; }
    public String getItemType() { return itemType; }
    public void setItemType(String itemType) { this.itemType = itemType; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PresetCashFlowItemParam)) {
            return false;
        }
        PresetCashFlowItemParam p = (PresetCashFlowItemParam) o;
        return Objects.equals(acctId, p.acctId) && Objects.equals(acctLongnumber, p.acctLongnumber)
                && Objects.equals(assgrp, p.assgrp) && Objects.equals(dc, p.dc) && Objects.equals(itemType, p.itemType);
    }

    @Override
    public int hashCode() { return Objects.hash(acctId, acctLongnumber, assgrp, dc, itemType); }
}
