/*
 * Lists the bills that block voucher deletion and lets the user delete vouchers for the rest.
 * afterCreateNewData drops the IDs that already succeeded, then asks FahVoucherCompleteDto to
 * split the remaining source IDs into complete ones and missing ones grouped by entity. The
 * complete IDs and the bill type go into the page cache. The missing bills fill the entry grid by
 * type name and bill number. Pressing btnok reads the cache back, runs deletevoucher on the
 * complete IDs, and returns the serialized result with the caller's pageid to the parent.
 */
package kd.fi.v2.fah.formplugin;

import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.DataEntitySerializerOption;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.ext.fi.ai.v2.fah.dto.FahVoucherCompleteDto;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchtemplateDetailListPlugin extends AbstractFormPlugin {

    /**
     * Page cache key for the JSON list of complete IDs that btnok later deletes vouchers for.
     */
    private final static String cacheCompleteKey = "completebillkey";

    /**
     * Page cache key for the bill entity name, needed again when btnok runs the operation.
     */
    private final static String BillTypeKey = "billtypekey";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        Button check = this.getControl("btnok");
        check.addClickListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        Object opresult = getView().getFormShowParameter().getCustomParam("opresult");
        Object sourceId = getView().getFormShowParameter().getCustomParam("sourceId");
        Object entityname = getView().getFormShowParameter().getCustomParam("entityname");
        if (opresult != null && sourceId != null && entityname != null) {
            OperationResult opResult = (OperationResult) DataEntitySerializer.deSerializerFromString((String) opresult,
                    OrmUtils.getDataEntityType(OperationResult.class));
            Set<Long> srcIds = SerializationUtils.fromJsonString((String) sourceId, Set.class);
            String billType = (String) entityname;
            // The bill type is cached before the result is built, because click has no other way
            // to get it.
            this.getPageCache().put(BillTypeKey, billType);
            buildOperateResult(opResult, billType, srcIds);
        }
    }

    private void buildOperateResult(OperationResult opResult, String billType, Set<Long> srcIds) {
        // Only IDs that failed the earlier deletion are checked again; IDs that already succeeded
        // are removed from the set.
        srcIds.removeAll(opResult.getSuccessPkIds());
        FahVoucherCompleteDto vchComplete = new FahVoucherCompleteDto(srcIds, billType);
        // check must run before the missing-bill map and the complete IDs are read, since it is
        // the only shown call that could fill them.
        vchComplete.check();
        Map<String, List<Long>> missBillMap = vchComplete.getMissBillMap();
        // Duplicates are dropped, so each complete ID is passed to deletevoucher once.
        this.getPageCache().put(cacheCompleteKey,
                SerializationUtils.toJsonString(vchComplete.getCompleteIds().stream().distinct().collect(Collectors.toList())));
        // All missing rows are created in one batch: for example, 2 IDs for one entity and 3 for
        // another give 5 rows.
        int maxSize = 0;
        for (List<Long> billIds : missBillMap.values()) {
            maxSize += billIds.size();
        }
        int[] entryseq = getModel().batchCreateNewEntryRow("entryentity", maxSize);
        int i = 0;
        // One running index walks the batch across every entity, so rows fill in map order,
        // grouped by entity.
        for (Map.Entry<String, List<Long>> entries : missBillMap.entrySet()) {
            String entityKey = entries.getKey();
            String metaName = getMetaName(entityKey);
            List<Long> ids = entries.getValue();
            String billNoFormBill = DapBuildVoucherCommonUtil.getBillNoFormBill(entityKey);
            if (!ids.isEmpty()) {
                // Bill numbers are fetched with one query per entity, using that entity's own bill
                // number field; an ID with no row leaves its bill number empty.
                Map<Long, String> longStringMap = queryBillNumber(entityKey, ids, billNoFormBill);
                for (Long id : ids) {
                    this.getModel().setValue("billtype", metaName, entryseq[i]);
                    this.getModel().setValue("billno", longStringMap.get(id), entryseq[i]);
                    i++;
                }
            }
        }
    }

    private String getMetaName(String entityKey) {
        return EntityMetadataCache.getDataEntityType(entityKey).getDisplayName().getLocaleValue();
    }

    private Map<Long, String> queryBillNumber(String entityKey, List<Long> ids, String billNoFormBill) {
        Map<Long, String> result = new HashMap<>();
        DynamicObjectCollection dataCol =
                QueryServiceHelper.query(entityKey, billNoFormBill + ",id", new QFilter("id", "in", ids).toArray());
        if (dataCol != null && !dataCol.isEmpty()) {
            for (DynamicObject data : dataCol) {
                result.put(data.getLong("id"), data.getString(billNoFormBill));
            }
        }
        return result;
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        // When nothing is cached as complete, btnok does nothing and the form stays open.
        if (key.equals("btnok")) {
            String cpk = this.getPageCache().get(cacheCompleteKey);
            String billType = this.getPageCache().get(BillTypeKey);
            if (StringUtils.isNotBlank(cpk)) {
                List<Long> cids = SerializationUtils.fromJsonString(cpk, List.class);
                OperationResult deletevoucher =
                        OperationServiceHelper.executeOperate("deletevoucher", billType, cids.toArray(), OperateOption.create());
                DataEntitySerializerOption option = new DataEntitySerializerOption();
                option.setIncludeComplexProperty(true);
                String op_result = DataEntitySerializer.serializerToString(deletevoucher, option);
                Map<String, String> returnData = new HashMap<>(2);
                returnData.put("operationresultdata", op_result);
                // pageid is passed back unchanged, so the parent can match the result to the page
                // that opened this form.
                returnData.put("pageid", this.getView().getFormShowParameter().getCustomParam("pageid"));
                this.getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
                getView().close();
            }
        }
    }


}
