// Stand-in for the vendor library's kd.fi.bd.interfaces.service.IAssociatedAccountService: accounts' associated descriptive assist groups.
package kd.fi.bd.interfaces.service;

import java.util.Map;
import java.util.Set;

public interface IAssociatedAccountService {
    /** account id -> id of the descriptive assist group (bd_desc_flexes) the account refers to. */
    Map<Long, Long> queryAssociatedAccounts(long orgId, Set<Long> accountIds);
}
