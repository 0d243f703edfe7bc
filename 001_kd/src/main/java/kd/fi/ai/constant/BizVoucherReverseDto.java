/*
 * Plain data holder that ties a voucher and one of its entries to the source bill entry the entry
 * came from. It also records the entity keys involved and the bill that the entry belongs to. It
 * has only getters and setters, with no checks. Every id is a boxed Long, so a field never set
 * reads as null, not 0.
 */
package kd.fi.ai.constant;

public class BizVoucherReverseDto {

    private Long id;                //主键
    private Long entryId;           //凭证条目id
    private Long sourceBillEntryId; //凭证条目关联的明细分录id
    private String relEntityKey;    //凭证条目上声明的关联单据
    private String sourceEntryKey;  //凭证的来源单据
    private String belongsBill;     //明细分录所属的明细分录
    private Long belongsBillId;     //明细分录所属的明细分录主键

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public Long getSourceBillEntryId() {
        return sourceBillEntryId;
    }

    public void setSourceBillEntryId(Long sourceBillEntryId) {
        this.sourceBillEntryId = sourceBillEntryId;
    }

    public String getRelEntityKey() {
        return relEntityKey;
    }

    public void setRelEntityKey(String relEntityKey) {
        this.relEntityKey = relEntityKey;
    }

    public String getSourceEntryKey() {
        return sourceEntryKey;
    }

    public void setSourceEntryKey(String sourceEntryKey) {
        this.sourceEntryKey = sourceEntryKey;
    }

    public String getBelongsBill() {
        return belongsBill;
    }

    public void setBelongsBill(String belongsBill) {
        this.belongsBill = belongsBill;
    }

    public Long getBelongsBillId() {
        return belongsBillId;
    }

    public void setBelongsBillId(Long belongsBillId) {
        this.belongsBillId = belongsBillId;
    }
}
