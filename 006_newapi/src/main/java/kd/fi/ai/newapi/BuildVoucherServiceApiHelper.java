/*
 * Exposes a POST endpoint that runs the "generatevoucher" operation on a list of bills of one type
 * and answers with a JSON map from bill id to text. That text is either the created gl_voucher as
 * "id:billno" or the error message for that bill. buildVoucher checks its input and may require a
 * super or admin user, depending on a parameter row in fa_billparam. It then runs the operation
 * with the caller's variables and uses getGlVoucher to look up vouchers by source bill. Partial or
 * total failure returns a fail result with the same map shape.
 */
package kd.fi.ai.newapi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.IBillWebApiPlugin;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.JSONUtils;
import kd.fi.v2.fah.utils.StringUtils;

@ApiController(value = "ai", desc = "生成凭证接口")
public class BuildVoucherServiceApiHelper implements IBillWebApiPlugin {

    @ApiPostMapping(value = "/buildVoucher")
    public CustomApiResult<String> buildVoucher(@ApiParam(value = "单据类型", required = true, example = "\"ai_dapbill\"") String billType,
                                                @ApiParam(value = "单据id", required = true, example = "[1212153586599869440,1196324667896387584]") List<Long> billIds,
                                                @ApiParam(value = "操作参数", example = "{\"ignorebillstatus\":\"true\"}")HashMap<String,String> params) throws IOException {

        String strData = "";
        Map<Long, String> map = new HashMap<>();
        // Input checks run before any query or operation, so a blank type or an empty id list
        // costs nothing beyond the exception.
        if (StringUtils.isBlank(billType)){
            throw new KDBizException(new ErrorCode("0001",ResManager.loadKDString("单据类型不能为空。", "BuildVoucherServiceApiHelper_1", "fi-ai-webapi", new Object[0])) , new Object[0]);
        }
        if(billIds.isEmpty()){
            throw new KDBizException(new ErrorCode("0002",ResManager.loadKDString("单据ID不可为空。", "BuildVoucherServiceApiHelper_2", "fi-ai-webapi", new Object[0])) , new Object[0]);
        }
        // 校验参数
        QFilter qFilter = new QFilter("param", QCP.equals, "fi.ai.voucher.create.enable");
        // The fixed bizcloud and bizapp ids narrow the lookup to one parameter row; loadSingle is
        // expected to find at most that one.
        qFilter.and("enable",QCP.equals,true);
        qFilter.and("bizcloud",QCP.equals,"83bfebc8000002ac");
        qFilter.and("bizapp",QCP.equals,"3815fd110001feac");
        DynamicObject obj = BusinessDataServiceHelper.loadSingle("fa_billparam", new QFilter[]{qFilter});
        // The user check runs only when the row exists and its value is exactly "true"; a missing
        // row or any other value lets every caller through.
        if (obj != null) {
            String value = obj.getString("value");
            if(kd.bos.dataentity.utils.StringUtils.equals(value, "true")){
                //检验权限
                long currUserId = RequestContext.get().getCurrUserId();
                final boolean issuperuser = PermissionServiceHelper.isSuperUser(currUserId);
                final boolean isadminuser = PermissionServiceHelper.isAdminUser(currUserId);
                if ((!issuperuser) && (!isadminuser)) {
                    throw new KDBizException(new ErrorCode("0003",ResManager.loadKDString("生成凭证API接口仅支持全功能用户或管理员调用。", "BuildVoucherServiceApiHelper_3", "fi-ai-webapi", new Object[0])) , new Object[0]);
                }
            }
        }

        // The operation service takes primary keys as an Object array, so the Long list is copied
        // into one.
        Object[] objects = billIds.toArray();
        OperateOption option = OperateOption.create();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each request parameter becomes an operation variable; for example
                // {"ignorebillstatus":"true"} sets variable ignorebillstatus to "true".
                option.setVariableValue(entry.getKey(), entry.getValue());
            }
        }
        OperationResult opResult = OperationServiceHelper.executeOperate("generatevoucher", billType, objects, option);
        if (opResult.getSuccessPkIds().isEmpty()) {
            List<IOperateInfo> allInfo = opResult.getAllErrorOrValidateInfo();
            // With exactly one error entry, every requested id gets that message, whatever pk the
            // entry carries. The operation's overall message, when non-null, takes precedence over
            // the entry's own.
            if (allInfo.size() == 1){
                for (Long id : billIds) {
                    map.put(id, opResult.getMessage() == null ? allInfo.get(0).getMessage() : opResult.getMessage()) ;
                }
            }else {
                for (IOperateInfo info : allInfo) {
                    // With several entries, each message is keyed by the entry's pk value, read as
                    // the bill id.
                    Long sourceId = (Long) info.getPkValue();
                    map.put(sourceId, opResult.getMessage() == null ? info.getMessage() : opResult.getMessage());
                }
            }
        }else {
            // Partial success path. For example, with ids [A,B,C] and successes [A,B], the voucher
            // lookup runs on all three ids. A and B are then removed, leaving [C], whose entry is
            // overwritten or added with its error text.
            if (opResult.getSuccessPkIds().size() < billIds.size()){
                Set<Object> succIdSet = new HashSet<>(opResult.getSuccessPkIds());
                // The voucher lookup must run before the loop below, because that loop removes
                // successful ids from billIds itself.
                map = getGlVoucher(billType, billIds);
                Iterator<Long> iterator = billIds.iterator();
                while (iterator.hasNext()) {
                    Long id = iterator.next();
                    if (succIdSet.contains(id)){
                        iterator.remove();
                    }
                }
                List<IOperateInfo> allInfo = opResult.getAllErrorOrValidateInfo();
                if (allInfo.size() == 1){
                    for (Long id : billIds) {
                        map.put(id, opResult.getMessage() == null ? allInfo.get(0).getMessage() : opResult.getMessage()) ;
                    }
                }else {
                    for (IOperateInfo info : allInfo) {
                        Long sourceId = (Long) info.getPkValue();
                        map.put(sourceId, opResult.getMessage() == null ? info.getMessage() : opResult.getMessage());
                    }
                }
                // Even with some vouchers created, the response is a fail result, so callers must
                // read the map to see which bills succeeded.
                strData = JSONUtils.toString(map);
                return CustomApiResult.fail("",strData);
            }
            // Full success: every id produced a voucher, so the map holds only voucher references.
            map = getGlVoucher(billType, billIds);
            strData = JSONUtils.toString(map);
            return CustomApiResult.success(strData);
        }
        // Reached only when no bill succeeded; the map holds error messages only.
        strData = JSONUtils.toString(map);
        return CustomApiResult.fail("",strData);
    }

    /**
     * Builds a map from source bill id to "voucherId:billno" by querying gl_voucher rows whose
     * sourcebill is in billIds and whose sourcebilltype equals billType. A bill with no voucher is
     * absent from the map. If one bill has several vouchers, the last row read wins.
     */
    private static HashMap<Long, String> getGlVoucher(String billType, List<Long> billIds) {
        HashMap<Long, String> map = new HashMap<>();
        List<QFilter> qFilters = new ArrayList<>(2);
        qFilters.add(new QFilter("sourcebill", QCP.in, billIds));
        qFilters.add(new QFilter("sourcebilltype", QCP.equals, billType));
        // Try-with-resources closes the DataSet even if reading a row throws.
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet(BuildVoucherServiceApiHelper.class.getName(), "gl_voucher", "id,billno,sourcebill", qFilters.toArray(new QFilter[0]), null)) {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Long sourcebillId = row.getLong("sourcebill");
                Long glVoucherId = row.getLong("id");
                String glVoucherNo = row.getString("billno");
                // Example: a voucher with id 100 and billno V001 for source bill 5 gives entry 5
                // -> "100:V001".
                map.put(sourcebillId, glVoucherId + ":" + glVoucherNo);
            }
        }
        return map;
    }

}
