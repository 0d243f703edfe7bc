// Stand-in for the host platform's kd.bos.ext.fi.ai.v2.fah.dto.ReverseProvideExtDTO: a line to be reversed, whose account and cash flow data a plugin may replace.
package kd.bos.ext.fi.ai.v2.fah.dto;

import java.io.Serializable;

public class ReverseProvideExtDTO implements Serializable {
    private Long id;
    private Long entryId;
    private String billType;
    private Long billId;
    private String entityNumber;
    private Long entityId;
    private Long accountId;
    private Long asstGrpId;
    private Long mainCfItemId;
    private Long mainCfItemAsstGrpId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getEntryId() { return entryId; }
    public void setEntryId(Long entryId) { this.entryId = entryId; }
    public String getBillType() { return billType; }
    public void setBillType(String billType) { this.billType = billType; }
    public Long getBillId() { return billId; }
    public void setBillId(Long billId) { this.billId = billId; }
    public String getEntityNumber() { return entityNumber; }
    public void setEntityNumber(String entityNumber) { this.entityNumber = entityNumber; }
    public Long getEntityId() { return entityId; }
    public void setEntityId(Long entityId) { this.entityId = entityId; }
    public Long getAccountId() { return accountId; }
    public void setAccountId(Long accountId) { this.accountId = accountId; }
    public Long getAsstGrpId() { return asstGrpId; }
    public void setAsstGrpId(Long asstGrpId) { this.asstGrpId = asstGrpId; }
    public Long getMainCfItemId() { return mainCfItemId; }
    public void setMainCfItemId(Long mainCfItemId) { this.mainCfItemId = mainCfItemId; }
    public Long getMainCfItemAsstGrpId() { return mainCfItemAsstGrpId; }
    public void setMainCfItemAsstGrpId(Long mainCfItemAsstGrpId) { this.mainCfItemAsstGrpId = mainCfItemAsstGrpId; }
}
