/*
 * Builds the report in two steps. First, plain SQL on the bill type's own database route reads the
 * ids of bills recorded in its excluded table within the date range. Then the bill entity is
 * queried for those ids in the chosen org, plus the filter grid's condition, ordered by bill
 * number.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 不生成凭证单据报表的数据 (ai_novoucherbill, filters set by NoVoucherBillForm): the bills of the chosen bill type and
 * org that were put on its excluded table (the bill's table + "_DAPN") within the date range, matching the bill-number
 * condition of the filter grid; the columns sourcebillid and sourcebillno.
 */
public class NoVoucherBillRptQuery extends AbstractReportListDataPlugin {

    @Override
    public DataSet query(ReportQueryParam queryParam, Object selectedObj) {
        FilterInfo filter = queryParam.getFilter();
        String billType = ((DynamicObject) filter.getValue("sourcebill")).getString("number");
        // endtime is moved one day on and compared with a strict <. So records created up to one
        // day after endtime are included, and a midnight end date covers its whole day.
        Calendar end = Calendar.getInstance();
        end.setTime(filter.getDate("endtime"));
        end.add(Calendar.DAY_OF_MONTH, 1);
        String tableName = DapBuildVoucherCommonUtil.getBlackTableName(billType);
        DBRoute route = DBRoute.of(DapBuildVoucherCommonUtil.getDBRouteKey(billType));
        String sql = "select fsourcebillid from " + tableName + " where fcreatetime >= ? and fcreatetime < ?";
        // When the excluded table does not exist, the id list is empty and no SQL runs.
        List<Long> ids = !DB.exitsTable(route, tableName) ? new ArrayList<Long>() : DB.query(route, sql,
            new Object[]{filter.getDate("starttime"), new Date(end.getTimeInMillis())}, rs -> {
                List<Long> list = new ArrayList<>();
                while (rs.next()) {
                    list.add(rs.getLong(1));
                }
                return list;
            });
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(billType);
        QFilter qFilter = new QFilter("id", "in", ids).and(new QFilter(entityType.getMainOrg(), "=", filter.getLong("org")));
        // Only a FilterCondition value adds conditions; any other value leaves just the id and org
        // filter.
        if (filter.getValue("filtergridap") instanceof FilterCondition) {
            FilterBuilder builder = new FilterBuilder(entityType, (FilterCondition) filter.getValue("filtergridap"));
            builder.buildFilter();
            if (builder.getQFilter() != null) {
                qFilter.and(builder.getQFilter());
            }
        }
        // Fully qualified because the imported DapBuildVoucherCommonUtil is a different class with
        // the same name; this one supplies the bill-number field.
        String billNo = kd.fi.ai.util.DapBuildVoucherCommonUtil.getBillNoFormBill(billType);
        return QueryServiceHelper.queryDataSet(getClass().getName(), billType, "id sourcebillid," + billNo + " sourcebillno",
            qFilter.toArray(), billNo);
    }
}
