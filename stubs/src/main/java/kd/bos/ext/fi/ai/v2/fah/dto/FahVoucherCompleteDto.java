// Stand-in for the host platform's kd.bos.ext.fi.ai.v2.fah.dto.FahVoucherCompleteDto: which bills have a voucher (ai_daptracker: billtype, sourcebillid, voucherid) and which lack one.
package kd.bos.ext.fi.ai.v2.fah.dto;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class FahVoucherCompleteDto {
    private final Set<Long> billIds;
    private final String billType;
    private final List<Long> completeIds = new ArrayList<>();
    private final Map<String, List<Long>> missBillMap = new LinkedHashMap<>();

    public FahVoucherCompleteDto(Set<Long> billIds, String billType) {
        this.billIds = billIds;
        this.billType = billType;
    }

    public void check() {
        completeIds.clear();
        missBillMap.clear();
        if (billIds == null || billIds.isEmpty()) {
            return;
        }
        Set<Long> withVoucher = new HashSet<>();
        for (DynamicObject t : QueryServiceHelper.query("ai_daptracker", "sourcebillid,voucherid",
                new QFilter[]{new QFilter("billtype", "=", billType), new QFilter("sourcebillid", "in", billIds)})) {
            if (t.getLong("voucherid") != 0L) {
                withVoucher.add(t.getLong("sourcebillid"));
            }
        }
        for (Long id : billIds) {
            if (withVoucher.contains(id)) {
                completeIds.add(id);
            } else {
                missBillMap.computeIfAbsent(billType, k -> new ArrayList<>()).add(id);
            }
        }
    }

    public List<Long> getCompleteIds() { return completeIds; }

    /** bill type -> ids of its bills without a voucher. */
    public Map<String, List<Long>> getMissBillMap() { return missBillMap; }
}
