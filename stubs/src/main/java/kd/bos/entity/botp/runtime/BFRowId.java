// Stand-in for the host platform's kd.bos.entity.botp.runtime.BFRowId: a linked row (main table and bill, row table and row).
package kd.bos.entity.botp.runtime;

import java.io.Serializable;

public class BFRowId implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Long mainTableId;
    private final Long billId;
    private final Long tableId;
    private final Long entryId;

    public BFRowId(Long mainTableId, Long billId, Long tableId, Long entryId) {
        this.mainTableId = mainTableId;
        this.billId = billId;
        this.tableId = tableId;
        this.entryId = entryId;
    }

    public Long getMainTableId() { return mainTableId; }
    public Long getBillId() { return billId; }
    public Long getTableId() { return tableId; }
    public Long getEntryId() { return entryId; }
}
