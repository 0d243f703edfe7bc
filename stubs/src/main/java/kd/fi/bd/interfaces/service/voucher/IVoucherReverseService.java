// Stand-in for the vendor library's kd.fi.bd.interfaces.service.voucher.IVoucherReverseService: reversal checks and records of GL vouchers.
package kd.fi.bd.interfaces.service.voucher;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.bd.business.vo.ReverseRelationVO;

public interface IVoucherReverseService {
    /** voucher id -> reason, for the vouchers that cannot be reversed. */
    Map<Long, String> getUnableReversedVchIds(Set<Long> voucherIds, boolean checkPermission);

    void saveReverseRelation(List<ReverseRelationVO> relations);
}
