/*
 * Extends the standard list data provider by adding a computed vounchernumber text column to each
 * page of event rows. Row ids are grouped by bill type, tracker records give each event's voucher
 * ids, and those ids are resolved against gl_voucher into voucher type name followed by bill
 * number. A long voucher list is cut to a configured count and ends with a ... marker.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.mvc.list.ListDataProvider;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.dao.FahAiTrackerDao;
import kd.fi.v2.fah.dao.biz.ExtDataQueryHelper;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class AiEventListProvider extends ListDataProvider {
    /**
     * Column name that AiEventList also checks when a hyperlink in this column is clicked.
     */
    private static final String VOUNCHERNUMBER = "vounchernumber";

    @Override
    public DynamicObjectCollection getData(int start, int limit) {
        DynamicObjectCollection rows = super.getData(start, limit);
        // The property is added to the row type of the fetched page before any value is set, with
        // an empty string as its default.
        rows.getDynamicObjectType().addProperty(new DynamicSimpleProperty(VOUNCHERNUMBER, String.class, ""));
        List<Long> ids = new ArrayList<>();
        for (DynamicObject row : rows) {
            ids.add((Long) row.getPkValue());
        }

        Map<String, String> idAndVoucherNumber = getVoucherNumber(ids);

        // When no event has vouchers the rows keep that default; otherwise a row missing from the
        // map is set to null.
        if (idAndVoucherNumber.size() > 0) {
            for (DynamicObject row : rows) {
                // Keys are pk strings, matching how getVoucherNumberByType keys its result.
                row.set(VOUNCHERNUMBER, idAndVoucherNumber.get(row.getPkValue().toString()));
            }
        }

        return rows;
    }

    private Map<String, String> getVoucherNumber(List<Long> ids) {
        // 根据单据类型分组查询
        Map<String, String> voucherMap = new HashMap<>(8);
        // Each bill type is queried separately and the per-type maps are merged; all keys are
        // event id strings.
        Map<String, List<Long>> billTypeGroups = ExtDataQueryHelper.groupByBillType(ids);
        for (Map.Entry<String, List<Long>> billTypeGroup : billTypeGroups.entrySet()) {
            List<Long> subIdList = billTypeGroup.getValue();
            Map<String, String> subVoucherMap = getVoucherNumberByType(billTypeGroup.getKey(), subIdList);
            voucherMap.putAll(subVoucherMap);
        }
        return voucherMap;
    }

    private Map<String, String> getVoucherNumberByType(String billType, List<Long> ids) {
        Map<String, String> map = new HashMap<>();
        Map<Long, Set<Long>> billIdVoucherIdsMap = FahAiTrackerDao.getBillIdAndVoucherIdsByTracker(billType, ids);
        Set<Long> voucherIds = new HashSet<>(8);
        Map<String, List<String>> idMap = new HashMap<>(ids.size());
        // 单事件展示的凭证号码数量阈值
        int singleBillMaxVchCnt =  FahOptimizeControlPanel.getSingleBillMaxVchCnt();
        for (Map.Entry<Long, Set<Long>> entry : billIdVoucherIdsMap.entrySet()) {
            Long srcBillId = entry.getKey();
            Set<Long> vchIds = entry.getValue();
            for (Long vchId : vchIds) {
                // An event whose voucher set is empty gets no entry, so its cell stays unset.
                List<String> vchList = idMap.computeIfAbsent(srcBillId.toString(), key -> new LinkedList<>());
                // 超过阈值的凭证号码不再收集，展示时末位以 ... 代替
                if (vchList.size() > singleBillMaxVchCnt) {
                    continue;
                }
                vchList.add(vchId.toString());
                voucherIds.add(vchId);
            }
        }
        DynamicObjectCollection vouchers = QueryServiceHelper.query("gl_voucher", "id,billno,vouchertype.name vouchertypename", new QFilter("id", "in", voucherIds).toArray());
        for (DynamicObject voucher : vouchers) {
            map.put(voucher.getString("id"), voucher.getString("vouchertypename") + voucher.getString("billno"));
        }
        // The ... entry lets the marker pass through the id-to-number lookup below unchanged.
        map.put("...", "...");

        Map<String, String> vnMap = new HashMap<>(ids.size());
        for (Map.Entry<String, List<String>> entry : idMap.entrySet()) {
            List<String> vchIds = entry.getValue();
            if (vchIds.size() > singleBillMaxVchCnt) {
                // A list holding threshold plus one ids has its last id replaced by the marker, so
                // with a threshold of 2 the cell shows two voucher numbers followed by ....
                vchIds.set(vchIds.size() - 1, "...");
            }
            String vchNoString = String.join(",", vchIds.stream().map(map::get).toArray(String[]::new));
            vnMap.put(entry.getKey(), vchNoString);
        }
        return vnMap;
    }


}
