/*
 * Pairs an account table (id and name) of an account-mapping type with the key of the field that
 * shows its accounts; the name can be set but has no getter.
 */
package kd.fi.ai.formplugin;

/**
 * 科目表字段: an account table of an account-mapping type and the key of the field that shows its
 * accounts.
 */
public class AcctTableField {
    private String fieldKey;
    private long acctTableId;
    private String acctTableName;

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public long getAcctTableId() {
        return acctTableId;
    }

    public void setAcctTableId(long acctTableId) {
        this.acctTableId = acctTableId;
    }

    public void setAcctTableName(String acctTableName) {
        this.acctTableName = acctTableName;
    }
}
