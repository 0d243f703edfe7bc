/*
 * Runs a bill type's write-back plugin after vouchers are created for or removed from its bills.
 * The constructor resolves the plugin name and the service app of the bill's application. execute
 * maps the event status to a voucher operation and builds bill-to-voucher parameter maps from
 * postGlMap and vchIdNoMap. It then invokes the remote write-back service once per map, inside a
 * new transaction.
 */
package kd.fi.v2.fah.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.ext.fi.ai.VoucherOperation;
import kd.bos.service.DispatchService;
import kd.bos.service.lookup.ServiceLookup;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.v2.fah.constant.enums.event.FahBillEvtStatusBaseDataEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>
 * <b>业务单据回写插件执行器</b>
 * </p>
 */
public class FahWriteBackPluginExecutor {

    private final String billType;

    private final String plugin;

    private final String serviceAppId;

    private final String srcReOpr;

    /**
     * Bill type to bill id to voucher ids; only the entry for this billType is read.
     */
    private final Map<String, Map<Long, Set<Long>>> postGlMap;

    /**
     * Voucher id to voucher number, used to fill the number in each voucher JSON.
     */
    private final Map<Long, String> vchIdNoMap;

    public FahWriteBackPluginExecutor(String billType,
                                      String srcReOpr,
                                      Map<String, Map<Long, Set<Long>>> postGlMap,
                                      Map<Long, String> vchIdNoMap) {
        this.billType = billType;
        this.srcReOpr = srcReOpr;
        this.postGlMap = postGlMap;
        this.vchIdNoMap = vchIdNoMap;

        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
        this.serviceAppId = ServiceLookup.getServiceAppId(mainEntityType.getAppId());
        this.plugin = EventGenTaskUtils.getWriteBackPlugin(billType);
    }

    /**
     * 执行过账回写插件
     * @param billEvtStatusEnum 单据事件状态
     * @param billIds 业务单据ID集合
     */
    public void execute(FahBillEvtStatusBaseDataEnum billEvtStatusEnum, Collection<Long> billIds) {
        // With no plugin configured for the bill type there is nothing to call.
        if (StringUtils.isEmpty(this.plugin)) {
            return;
        }

        VoucherOperation voucherOperation;
        // VOUCHER maps to Create and CROSS maps to Delete; any other status returns without
        // building parameters or calling the service.
        switch (billEvtStatusEnum) {
            case VOUCHER:
                voucherOperation = VoucherOperation.Create;
                break;
            case CROSS:
                voucherOperation = VoucherOperation.Delete;
                break;
            default:
                voucherOperation = null;
                break;
        }
        if (null == voucherOperation) {
            return;
        }

        Collection<Map<Long, String>> billToVchParamList =
            buildBillToVchParam(this.billType, this.srcReOpr, billIds, this.postGlMap, this.vchIdNoMap);

        // All invocations share one new transaction. A failure in any of them marks it for
        // rollback and the exception is rethrown.
        try (TXHandle txHandle = TX.requiresNew("BuildEvtDataUtil.executeDapWriteBackPlugin")) {
            try {
                DispatchService dispatchService = (DispatchService) ServiceLookup.lookup(DispatchService.class, this.serviceAppId);
                // One service call is made per map, and each map pairs a bill with at most one of
                // its vouchers.
                for (Map<Long, String> billToVchParam : billToVchParamList) {
                    dispatchService.invoke(
                        "kd.bos.ext.fi.servicehelper.ServiceFactory",
                        "DapWriteBackService",
                        "writeBack",
                        new Object[] {this.plugin.trim(), voucherOperation.getValue(), this.billType, billToVchParam});
                }
            } catch (Exception ex) {
                txHandle.markRollback();
                throw ex;
            }
        }
    }

    /**
     * 构建单据到凭证ID和编码的Json map
     * @param billType 单据类型
     * @param srcReOpr 写入凭证的reoper值
     * @param billIds 业务单据ID集合
     * @param postGlMap 单据类型->单据ID->凭证ID集合的Map
     * @param vchIdNoMap 凭证ID-凭证编号的Map
     * @return map集合
     */
    private static Collection<Map<Long, String>> buildBillToVchParam(String billType,
                                                                     String srcReOpr,
                                                                     Collection<Long> billIds,
                                                                     Map<String, Map<Long, Set<Long>>> postGlMap,
                                                                     Map<Long, String> vchIdNoMap) {
        // Maps are keyed by a voucher's position within each bill's set: map k holds the k-th
        // voucher of every bill that has more than k vouchers. Example: bill 1 with vouchers {a,
        // b} and bill 2 with {c} give map 0 {1→a, 2→c} and map 1 {1→b}, so execute calls the
        // service twice.
        Map<Integer, Map<Long, String>> billToVchParamListIndexMap = new HashMap<>(8);

        Map<Long, Set<Long>> billIdVchIdsMap = postGlMap.get(billType);
        for (Long billId : billIds) {
            Set<Long> vchIds = billIdVchIdsMap.get(billId);

            int index = 0;
            for (Long vchId : vchIds) {
                Map<Long, String> billToVchParamMap = billToVchParamListIndexMap.computeIfAbsent(index, k -> new HashMap<>(billIds.size()));
                Voucher vch = new Voucher();
                vch.setId(vchId);
                vch.setReoper(srcReOpr);

                String vchNo = vchIdNoMap.get(vchId);
                vch.setVoucherNo(vchNo);
                // Each value is a Voucher carrying id, reoper and number, serialised to JSON.
                String vchIdAndNoJson = SerializationUtils.toJsonString(vch);

                billToVchParamMap.put(billId, vchIdAndNoJson);
                index++;
            }
        }

        return billToVchParamListIndexMap.values();
    }

    @Override
    public String toString() {
        return "FahWriteBackPluginExecutor{" +
            "billType='" + this.billType + '\'' +
            ", plugin='" + this.plugin + '\'' +
            ", serviceAppId='" + this.serviceAppId + '\'' +
            '}';
    }

}
