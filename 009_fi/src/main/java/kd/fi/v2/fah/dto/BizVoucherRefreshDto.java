/*
 * Plain mutable bean with no logic: each field has a getter and a setter, and any field stays null
 * until it is set. It pairs a voucher entry with the source bill entry that its flex-field data is
 * refreshed from.
 */
package kd.fi.v2.fah.dto;

/**
 * One entry of a business voucher (t_ai_bizvoucherentry) with its source bill entry, used to
 * refresh the redundant flex-field data of the voucher.
 */
public class BizVoucherRefreshDto {
    private Long id;
    private Long entryId;
    /**
     * The source side is identified by its entry id together with sourceEntryKey.
     */
    private Long sourceBillEntryId;
    private String relEntityKey;
    private String sourceEntryKey;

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
}
