/*
 * Web API that marks external event data as expired. It checks the event class and number list,
 * loads matching ai_event records in status 1, and takes a mutex for each class-and-number key. It
 * rejects the request if any lock cannot be taken or if any record already has vouchers in the
 * tracker. Otherwise, in a new transaction, it expires the main records, and for the newer data
 * model also the entry sub-table rows, then deletes block data and unfinished entry data. The
 * locks it took are released in the finally block on every return path.
 */
package kd.fi.ai.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.bill.AbstractBillWebApiPlugin;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.api.ApiResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.dap.MutexRequireUtil;
import kd.fi.v2.fah.dao.FahAiTrackerDao;
import kd.fi.v2.fah.dao.biz.ExtDataQueryHelper;
import kd.fi.v2.fah.dao.biz.ExtDataSaveHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * web api，外部数据失效接口
 */
public class DisableAiEventApiSerice extends AbstractBillWebApiPlugin {
    /**
     * Request parameter keys: eventclass holds the event class number and eventids holds a list of
     * event numbers.
     */
    private static final String EVENTCLASS = "eventclass";
    private static final String EVENTIDS = "eventids";

    @Override
    public ApiResult doCustomService(Map<String, Object> params) {
        String eventclass = (String) params.get(EVENTCLASS);
        if (StringUtils.isEmpty(eventclass)) {
            return ApiResult.fail(ResManager.loadKDString("外部数据模型不能为空。", "DisableAiEventApiSerice_0", "fi-ai-formplugin"));
        }
        // The cast is unchecked, so a value that is not a list fails here with ClassCastException
        // before the empty check runs.
        List<String> eventIdList = (List<String>) params.get(EVENTIDS);
        if (eventIdList == null || eventIdList.isEmpty()) {
            return ApiResult.fail(ResManager.loadKDString("外部数据编码不能为空。", "DisableAiEventApiSerice_1", "fi-ai-formplugin"));
        }

        // 查询可失效的外部数据
        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("eventclass.number", "=", eventclass));
        qFilters.add(new QFilter("number", "in", eventIdList));
        // Only status 1 records qualify, and numbers that match nothing are dropped, so the
        // request goes on as long as at least one number qualifies.
        qFilters.add(new QFilter("status", "=", "1"));
        DynamicObject[] eventDyns = BusinessDataServiceHelper.load("ai_event", "id,number,status,eventclass", qFilters.toArray(new QFilter[0]));
        if (eventDyns == null || eventDyns.length == 0) {
            return ApiResult.fail(ResManager.loadKDString("不存在可失效的外部数据。", "DisableAiEventApiSerice_2", "fi-ai-formplugin"));
        }
        // map goes from record id to number for updates and messages, and keys goes from lock key
        // to number so a failed lock can be traced back to a number.
        Map<Long, String> map = new HashMap<>(eventDyns.length);
        Map<String, String> keys = new HashMap<>(eventDyns.length);
        for (DynamicObject eventDyn : eventDyns) {
            map.put(eventDyn.getLong("id"), eventDyn.getString("number"));
            keys.put(eventDyn.getString("eventclass.masterid") + eventDyn.getString("number"), eventDyn.getString("number"));
        }
        // The returned set holds only the keys actually locked, and only that set is released in
        // finally.
        Set<Object> lockedIds = MutexRequireUtil.eventRequireMutex("ai_event", keys.keySet());
        try {
            // 获取锁失败的数据，即正在生成凭证或者重新导入中的数据
            if (lockedIds.size() < keys.size()) {
                String unlockDataNumber = "";
                for (Map.Entry<String, String> entry : keys.entrySet()) {
                    if (!lockedIds.contains(entry.getKey())) {
                        unlockDataNumber = entry.getValue();
                        break;
                    }
                }
                return ApiResult.fail(String.format(ResManager.loadKDString("外部数据“%1$s”正在进行生成凭证或重新导入等操作。", "DisableAiEventApiSerice_5", "fi-ai-formplugin"), unlockDataNumber));
            }
            // Groups the record ids by bill type so that each tracker lookup covers a single bill
            // type.
            Map<String, List<Long>> billTypeGroup = ExtDataQueryHelper.groupByBillType(map.keySet());

            // 报错，有已生成的凭证
            for (Map.Entry<String, List<Long>> entry1 : billTypeGroup.entrySet()) {
                String billType = entry1.getKey();
                List<Long> idList = entry1.getValue();
                Map<Long, Set<Long>> billIdVoucherIdsMap = FahAiTrackerDao.getBillIdAndVoucherIdsByTracker(billType, idList);
                // One voucher anywhere blocks the whole batch, and nothing is expired.
                if (!billIdVoucherIdsMap.isEmpty()) {
                    Long aiEventId = billIdVoucherIdsMap.keySet().iterator().next();
                    return ApiResult.fail(String.format(ResManager.loadKDString("编码为“%s”的外部数据已生成凭证，不能失效。", "DisableAiEventApiSerice_3", "fi-ai-formplugin"), map.get(aiEventId)));
                }
            }
            // Decided from the first group only: any bill type other than ai_event selects the
            // newer model that has an entry sub-table.
            boolean isNewExtDataModel = !"ai_event".equals(billTypeGroup.keySet().iterator().next());

            // 批量失效外部数据
            // 失效主表外部数据（外部数据 或 外部数据分录子表）
            try (TXHandle txHandle = TX.requiresNew()) {
                try {
                    ExtDataSaveHelper.updateToExpired(map.keySet());
                    if(isNewExtDataModel){
                        // 失效分录子表数据
                        ExtDataSaveHelper.updateToExpired(DataModelDaoImpl.getTableName(eventclass), new ArrayList<>(map.values()));
                    }

                    // 删除阻止数据
                    ExtDataSaveHelper.deleteBlock(map.keySet());
                    // 删除未完成的分录数据
                    ExtDataSaveHelper.deleteUnfinishedEntryData(map.keySet(), eventclass, isNewExtDataModel);
                    return ApiResult.success(ResManager.loadKDString("失效成功", "DisableAiEventApiSerice_4", "fi-ai-formplugin"));
                } catch (Exception ex) {
                    // Marks the transaction for rollback so that no partial expiry is committed,
                    // then rethrows; finally still releases the locks.
                    txHandle.markRollback();
                    throw ex;
                }
            }
        } finally {
            // 释放锁
            MutexRequireUtil.batchReleaseForScheme(lockedIds, "ai_event");
        }
    }
}
