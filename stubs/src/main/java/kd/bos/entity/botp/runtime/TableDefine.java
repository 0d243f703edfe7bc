// Stand-in for the host platform's kd.bos.entity.botp.runtime.TableDefine: the id of an entity's (or entry's) table.
package kd.bos.entity.botp.runtime;

import java.io.Serializable;

public class TableDefine implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Long tableId;
    private final String entityNumber;
    private final String entityKey;
    private final String tableName;

    public TableDefine(Long tableId, String entityNumber, String entityKey, String tableName) {
        this.tableId = tableId;
        this.entityNumber = entityNumber;
        this.entityKey = entityKey;
        this.tableName = tableName;
    }

    public Long getTableId() { return tableId; }
    public String getEntityNumber() { return entityNumber; }
    public String getEntityKey() { return entityKey; }
    public String getTableName() { return tableName; }
}
