// Stand-in for the host platform's kd.bos.ext.fi.accountref.AccountVersionReplaceParam: which account version to find (org, master id, period, book type, the old version).
package kd.bos.ext.fi.accountref;

import kd.bos.dataentity.entity.DynamicObject;

public class AccountVersionReplaceParam {
    private final Long orgId;
    private final Long accountMasterId;
    private final Long accountTableId;
    private final Long useOrgId;
    private final String accountNumber;
    private final DynamicObject period;
    private final Long bookTypeId;
    private final DynamicObject account;
    private Long assgrpId;

    public AccountVersionReplaceParam(Long orgId, Long accountMasterId, Long accountTableId, Long useOrgId, String accountNumber,
                                      DynamicObject period, Long bookTypeId, DynamicObject account, Long assgrpId) {
        this.orgId = orgId;
        this.accountMasterId = accountMasterId;
        this.accountTableId = accountTableId;
        this.useOrgId = useOrgId;
        this.accountNumber = accountNumber;
        this.period = period;
        this.bookTypeId = bookTypeId;
        this.account = account;
        this.assgrpId = assgrpId;
    }

    public Long getOrgId() { return orgId; }
    public Long getAccountMasterId() { return accountMasterId; }
    public Long getAccountTableId() { return accountTableId; }
    public Long getUseOrgId() { return useOrgId; }
    public String getAccountNumber() { return accountNumber; }
    public DynamicObject getPeriod() { return period; }
    public Long getBookTypeId() { return bookTypeId; }
    public DynamicObject getAccount() { return account; }
    /** The assist group of the line; after a lookup, the one to use with the found account version. */
    public Long getAssgrpId() { return assgrpId; }
    public void setAssgrpId(Long assgrpId) { this.assgrpId = assgrpId; }
}
