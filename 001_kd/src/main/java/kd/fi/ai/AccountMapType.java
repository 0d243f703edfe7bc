/*
 * Holds a mapping type's id and the ordered list of its factor rows. There is no setter or add
 * method, so callers fill the list through the reference the getter returns.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 科目映射方案 (ai_accountmaptype) as the voucher build reads it: its factors.
 */
public class AccountMapType implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * Final and handed out directly, so edits made through getFieldMapEntrys change this object
     * itself.
     */
    private final List<AccountMapTypeFieldMapEntry> fieldMapEntrys = new ArrayList<>();

    public AccountMapType(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public List<AccountMapTypeFieldMapEntry> getFieldMapEntrys() {
        return fieldMapEntrys;
    }
}
