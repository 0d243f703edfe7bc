// Stand-in for the host platform's kd.bos.ext.fi.ai.IDapReverseBizVoucherService: a plugin that adjusts vouchers before they are reversed.
package kd.bos.ext.fi.ai;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.fi.ai.v2.fah.dto.ReverseProvideExtDTO;

public interface IDapReverseBizVoucherService {
    void updateReverseBizVouchers(DynamicObject[] bizVouchers, Set<Long> needUpdAssEntryIdSet, Map<String, Object> paramMap);

    List<ReverseProvideExtDTO> updateReverseXlaVouchers(List<ReverseProvideExtDTO> lines, Map<String, Object> paramMap);
}
