/*
 * Web API that returns the voucher numbers generated from given source bills of one bill type. It
 * reads voucher ids from ai_daptracker, picks the account book type whose accounttype is 1, asks
 * BuildVoucherService for the voucher entity name, and queries the vouchers in that book type. It
 * then joins the two data sets on voucher id. The result is a list of one-entry maps from source
 * bill id to voucher number. When nothing matches it returns success with a message, and any
 * exception becomes a generic failure.
 */
package kd.fi.ai.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.AbstractBillWebApiPlugin;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.api.ApiResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * web api，根据单据类型和单据ID查询生成的凭证编号
 */
public class QueryGlVoucherApiService extends AbstractBillWebApiPlugin {
    private static final String SOURCEBILLID = "sourcebillid";
    private static final String BILLTYPE = "billtype";

    @Override
    public ApiResult doCustomService(Map<String, Object> params) {
        try {
            String billtype = (String) params.get(BILLTYPE);
            if (StringUtils.isEmptyEx(billtype)) {
                return ApiResult.fail(ResManager.loadKDString("单据类型不能为空。", "QueryGlVoucherApiService_01", "fi-ai-formplugin"));
            }
            // A value that is not a list fails the cast and is caught below, where it is reported
            // as a service error.
            List<Long> sourcebillList = (List<Long>) params.get(SOURCEBILLID);
            if (sourcebillList == null || sourcebillList.isEmpty()) {
                return ApiResult.fail(ResManager.loadKDString("单据ID不能为空。", "QueryGlVoucherApiService_02", "fi-ai-formplugin"));
            }
            QFilter sourcebillFilter = new QFilter(SOURCEBILLID, "in", sourcebillList);
            QFilter billTypeFilter = new QFilter(BILLTYPE, "=", billtype);
            // ai_daptracker 单据的凭证id
            DataSet dapDataSet = QueryServiceHelper.queryDataSet(this.getClass().getName(), "ai_daptracker", "sourcebillid sourcebillid,voucherid voucherid",
                    new QFilter[]{sourcebillFilter, billTypeFilter}, null);
            if (!dapDataSet.isEmpty()) {
                List<Long> list = new ArrayList<>(8);
                // Iterates a copy so that the original data set stays available for the join
                // below.
                for (Row row : dapDataSet.copy()) {
                    list.add(row.getLong("voucherid"));
                }
                if (!list.isEmpty()) {
                    QFilter voucherFilter = new QFilter("id", "in", list);
                    // 账簿类型
                    DynamicObject bookTypeObject = BusinessDataServiceHelper.loadSingle("bd_accountbookstype", "id", new QFilter[]{new QFilter("accounttype", "=", "1")});
                    if (bookTypeObject != null) {
                        Long bookTypeId = bookTypeObject.getLong("id");
                        QFilter bookTypeFilter = new QFilter("booktype", "=", bookTypeId);
                        // The voucher entity name comes from the first voucher id only and is used
                        // for the whole list.
                        String entity = (String) DispatchServiceHelper.invokeBizService("fi", "ai", "BuildVoucherService", "getVoucherEntity", new Object[]{list.get(0)});
                        // 根据凭证id获取生成凭证
                        DataSet voucherDataSet = QueryServiceHelper.queryDataSet(this.getClass().getName(), entity, "id voucherId,billno billno",
                                new QFilter[]{voucherFilter, bookTypeFilter}, null);
                        // Links each tracker row to its voucher on voucher id and keeps only the
                        // source bill id and the voucher number.
                        DataSet dataSet = dapDataSet.join(voucherDataSet).on("voucherid", "voucherId")
                                .select(new String[]{"sourcebillid", "billno"}).finish();
                        if (!dataSet.isEmpty()) {
                            // Adds one map per row, so a bill with two vouchers shows up as two
                            // separate maps rather than one map with two numbers.
                            List<HashMap<Long, String>> data = new ArrayList<>(8);
                            for (Row row : dataSet) {
                                HashMap<Long, String> map = new HashMap<>(1);
                                map.put(row.getLong("sourcebillid"), row.getString("billno"));
                                data.add(map);
                            }
                            return ApiResult.success(data);
                        }
                    }
                }
            }
            return ApiResult.success(ResManager.loadKDString("未查询到相关数据。", "QueryGlVoucherApiService_03", "fi-ai-formplugin"));
        } catch (Exception e) {
            return ApiResult.fail(ResManager.loadKDString("服务异常。", "QueryGlVoucherApiService_04", "fi-ai-formplugin"));
        }
    }
}
