/*
 * Builds and runs the SQL for the ledger detail report. query turns the filter items into a WHERE
 * clause, adds optional dimension columns and a dimension filter, and runs the SQL through the DAO
 * service. When a dimension filter (dim_q_str) is present, query also fills a thread-cached list
 * of dynamic report columns. getColumns appends that list, so on the same thread the columns match
 * the query only if query ran first.
 */
package kd.fi.vla.formplugin.vlareport;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLADetailRptField;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.common.FahDimBalanceRptUtils;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;
import kd.fi.vla.fah.models.vla.FahDimReportColumnInfo;

/**
 * 分户账明细查询报表
 * 
 */
public class FahVlaDetailDataQueryReport extends AbstractReportListDataPlugin {
	private static final Log logger = LogFactory.getLog(FahVlaDetailDataQueryReport.class);
	/**
	 * The leading space and trailing dot let each use of this prefix be followed directly by a
	 * column alias.
	 */
	private static final String SQL_ALIAS_MAIN = " main.";

	@Override
	public DataSet query(ReportQueryParam reportQueryParam, Object o) throws Throwable {
		// The SQL is logged before it runs.
		String sql = getQuerySql(reportQueryParam);

		logger.info("FahVlaDetailDataQueryReport querySql:{}", sql);

		return FahDimVlaDataQueryDaoServiceFactory.getDaoService().queryDataSet(FahVlaDetailDataQueryReport.class.getName(), sql);
	}

	/***
	 * 拼接查询的SQL
	 */
	private static String getQuerySql(ReportQueryParam reportQueryParam) {
		List<FilterItemInfo> filterItems = reportQueryParam.getFilter().getFilterItems();
		StringBuilder filterBuilder = new StringBuilder();
		List<FahDimReportColumnInfo> dimNumberInfoCol = null;
		String dimFilter = null;

		// 从过滤器中取值
		for (FilterItemInfo filterItem : filterItems) {
			String propName = filterItem.getPropName();
			Object value = filterItem.getValue();
			// Blank filter values add no condition. Each handler ends its condition with " and ",
			// and createQuerySQl strips the last one.
			if (StringUtils.isBlank(value)) {
				continue;
			}
			switch (propName) {
				case "org_q":
					handelMultiBaseData((DynamicObjectCollection) value, filterBuilder, FahXLADetailRptField.ORG);
					break;
				case "bookeddate_startdate":
					// compareOp is appended straight after the column, giving e.g. "main.<alias>
					// >=<formatted date> and ".
					handleBookedDate((Date) value, filterBuilder, " >=");
					break;
				case "bookeddate_enddate":
					handleBookedDate((Date) value, filterBuilder, " <=");
					break;
				case "booktype_q":
					handleBaseData((DynamicObject) value, filterBuilder, FahXLADetailRptField.BOOKTYPE);
					break;
				case "account_q":
					handelMultiBaseData((DynamicObjectCollection) value, filterBuilder, FahXLADetailRptField.ACCOUNT);
					break;
				case "head_evtclass_q":
					handleBaseData((DynamicObject) value, filterBuilder, FahXLADetailRptField.EVTCLASS);
					break;
				case "head_evttype_q":
					handleBaseData((DynamicObject) value, filterBuilder, FahXLADetailRptField.EVTTYPE);
					break;
				case "head_linetype_q":
					handleBaseData((DynamicObject) value, filterBuilder, FahXLADetailRptField.LINETYPE);
					break;
				case "eventnumber_q":
					String eventNumber = (String) value;
					// 转义单引号，防止SQL注入
					filterBuilder.append(SQL_ALIAS_MAIN).append(FahXLADetailRptField.EVENTNUMBER.getAlias()).append(" ='").append(eventNumber.replace("'", "''"))
							.append("' and ");
					break;
				case "srcbillno_q":
					String srcBillNo = (String) value;
					filterBuilder.append(SQL_ALIAS_MAIN).append(FahXLADetailRptField.SRCBILLNO.getAlias()).append(" ='").append(srcBillNo.replace("'", "''"))
							.append("' and ");
					break;
				case "dim_q_str":
					// dim_q_str holds a JSON FahBalanceDimRptModel. generateFilterAndDimColumn
					// fills the cached report columns and dimNumberInfoCol, and returns the extra
					// filter text.
					FahBalanceDimRptModel dimModel = SerializationUtils.fromJsonString(value.toString(),
							FahBalanceDimRptModel.class);
					List<ReportColumn> dynDimColumns = getDynDimColumnCache();
					// The list is cleared before it is filled, so columns from an earlier query on
					// the same thread are not added twice.
					dynDimColumns.clear();
					dimNumberInfoCol = new LinkedList<FahDimReportColumnInfo>();
					dimFilter = FahDimBalanceRptUtils.generateFilterAndDimColumn(dimModel, dynDimColumns, dimNumberInfoCol, false);
					break;
				default:
					break;
			}
		}

		// When dim_q_str is absent, dimNumberInfoCol and dimFilter stay null and the SQL has only
		// the fixed columns.
		StringBuilder sqlBuilder = createQuerySQl(filterBuilder, dimNumberInfoCol, dimFilter);

		return FahDimVlaDataQueryDaoServiceFactory.getDaoService().reportCorrectSqlGrammatical(sqlBuilder.toString());
	}

	/***
	 * 多选基础资料字段，按ID拼接in条件
	 * @param value
	 * @param filterBuilder
	 * @param field
	 */
	private static void handelMultiBaseData(DynamicObjectCollection value, StringBuilder filterBuilder, FahXLADetailRptField field) {
		// An empty selection adds no condition. Ids 11 and 12 give " main.<alias> in (11,12) and
		// ".
		if (!value.isEmpty()) {
			StringBuilder accountFilter = new StringBuilder();
			for (DynamicObject account : value) {
				accountFilter.append(account.getLong("id")).append(",");
			}
			// Removes the comma after the last id.
			accountFilter.delete(accountFilter.length() - 1, accountFilter.length());
			filterBuilder.append(SQL_ALIAS_MAIN).append(field.getAlias()).append(" in (").append(accountFilter).append(") and ");
		}
	}

	/**
	 * 基础资料字段
	 * @param value
	 * @param filterBuilder
	 * @param filed
	 */
	private static void handleBaseData(DynamicObject value, StringBuilder filterBuilder, FahXLADetailRptField filed) {
		// Single-select base data compares the record id, e.g. " main.<alias> =11 and ".
		filterBuilder.append(SQL_ALIAS_MAIN).append(filed.getAlias()).append(" =").append(value.getLong("id")).append(" and ");
	}
	

	/**
	 * 入账日期字段
	 * @param date
	 * @param filterBuilder
	 * @param compareOp
	 */
	private static void handleBookedDate(Date date, StringBuilder filterBuilder, String compareOp) {
		// The date text comes from the DAO service, so its format is set there.
		String startDateStr = FahDimVlaDataQueryDaoServiceFactory.getDaoService().formatDateStr(date);
		filterBuilder.append(SQL_ALIAS_MAIN).append(FahXLADetailRptField.BOOKEDDATE.getAlias()).append(compareOp).append(startDateStr).append(" and ");
	}
	
	/***
	 * 拼接查询SQL：固定列、维度列、关联表及过滤条件
	 */
	private static StringBuilder createQuerySQl(StringBuilder filterBuilder, List<FahDimReportColumnInfo> dimNumberInfoCol, String dimFilter) {
		StringBuilder sqlBuilder = new StringBuilder("select ");
		// Each enum constant gives one fixed column, "main.<alias> <field>", in declaration order.
		for (FahXLADetailRptField field : FahXLADetailRptField.values()) {
			sqlBuilder.append(SQL_ALIAS_MAIN).append(field.getAlias()).append(" ").append(field.getField()).append(",");
		}
		// Removes the comma after the last fixed column; each dimension column adds its own
		// leading comma.
		sqlBuilder.delete(sqlBuilder.length() - 1, sqlBuilder.length());
		
		// 拼接维度信息
		if (null != dimNumberInfoCol && !dimNumberInfoCol.isEmpty() ) {
			// Localized yes/no texts used to display boolean dimension values.
			String yes = ResManager.loadKDString("是", "FahDimBalanceRptUtils_7", "fi-ai-business", new Object[] {});
            String no = ResManager.loadKDString("否", "FahDimBalanceRptUtils_8", "fi-ai-business", new Object[] {});
			for (FahDimReportColumnInfo reportColumnInfo : dimNumberInfoCol) {
				sqlBuilder.append(",");
				String dimNumber = reportColumnInfo.getDimNumber();
				if (reportColumnInfo.getDataValueTypeEnum() == DataValueTypeEnum.Bool) {
					// Boolean dimensions are shown as the yes text when the stored value is '1'
					// and the no text otherwise. Rows that fail the column's type condition get an
					// empty string.
					sqlBuilder.append(" case when ").append(reportColumnInfo.getDimNumber_tableNumber())
							.append(reportColumnInfo.getDimNumberType_str()).append(" then").append(" case when ")
							.append(reportColumnInfo.getDimNumber_tableNumber()).append(" = '1'")
							.append(" then '").append(yes).append("' else '").append(no).append("' end")
							.append(" else '' end ").append(dimNumber);
				} else if (reportColumnInfo.getDataValueTypeEnum() == DataValueTypeEnum.Date) {
					// Date dimensions are formatted by the DAO service according to the column's
					// date type, with an empty string when the type condition fails.
					String formatDate = FahDimVlaDataQueryDaoServiceFactory.getDaoService().formatDateValueStr(reportColumnInfo.getDimNumber_tableNumber(), ObjectConverterFactory.getInteger(reportColumnInfo.getDateType()));
					
					sqlBuilder.append(" case when ").append(reportColumnInfo.getDimNumber_tableNumber())
						.append(reportColumnInfo.getDimNumberType_str()).append(" then ")
						.append(formatDate)						
						.append(" else '' end ")
						.append(dimNumber);
				} else {
					// Other dimensions show the raw value. With no else branch, rows that fail the
					// type condition get NULL instead of an empty string.
					sqlBuilder.append(" case when ").append(reportColumnInfo.getDimNumber_tableNumber())
					.append(reportColumnInfo.getDimNumberType_str()).append(" then ")
					.append(reportColumnInfo.getDimNumber_tableNumber()).append(" end ").append(dimNumber);
				}
			}
		}
		
		// The main table is joined to the business dimension group and to the two flex groups: one
		// on fassgrpid and one on the main cash-flow group id.
		sqlBuilder.append(" from t_fah_uj_main main ")
				.append("left join t_fah_dimgrp_biz biz on main.fevt_dimgrpvalid = biz.fid ")
				.append("left join t_fah_dimgrp_flex flex_acct on main.fassgrpid = flex_acct.fid ")
				.append("left join t_fah_dimgrp_flex flex_cf on main.fmaincf_assgrpid = flex_cf.fid ");

		// 有过滤条件，拼接在SQL中
		if (filterBuilder.length() > 0) {
			// 移除多余字符
			filterBuilder.delete(filterBuilder.length() - 5, filterBuilder.length());
			sqlBuilder.append(" where ").append(filterBuilder);
		}

		// 有维度过滤条件，拼接在SQL中
		if (StringUtils.isNotBlank(dimFilter)) {
			// The dimension filter is appended as returned by FahDimBalanceRptUtils, after any
			// WHERE clause.
			sqlBuilder.append(dimFilter);
		}
		return sqlBuilder;
	}

	/***
	 * 动态获取维度的列信息
	 */
	@Override
	public List<AbstractReportColumn> getColumns(List<AbstractReportColumn> columns) {
		// The dynamic columns come from the thread cache filled in getQuerySql. If no dimension
		// filter was processed on this thread, only the fixed columns are returned.
		List<ReportColumn> dynDimColumnCache = getDynDimColumnCache();
		if (!dynDimColumnCache.isEmpty()) {
			columns.addAll(dynDimColumnCache);
		}
		return columns;
	}

	public static List<ReportColumn> getDynDimColumnCache() {
		// A new empty list is stored under DynDimColumns the first time it is read, so callers
		// always get the same list object for that cache entry.
		return (List<ReportColumn>) ThreadCache.get("DynDimColumns", ()->new ArrayList<ReportColumn>());
	}
}
