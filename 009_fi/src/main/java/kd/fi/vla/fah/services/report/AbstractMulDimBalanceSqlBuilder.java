/*
 * Builds the balance report SQL, leaving the date predicates and the four amount columns to
 * subclass hooks. generateQueryFilterSql walks the report filter items to produce AND-joined
 * predicates on the main table. As a side effect it also parses the dimension model and the two
 * zero-hiding flags, so their getters only reflect the filter after it has run. generateQuerySql
 * wraps a predicate string in a select over the fixed columns, the dimension columns and the
 * amount expressions, with joins to the dimension group tables and a matching group by.
 */
package kd.fi.vla.fah.services.report;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.report.FilterItemInfo;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.common.FahDimBalanceRptUtils;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;
import kd.fi.vla.fah.models.vla.FahDimReportColumnInfo;
import kd.fi.vla.fah.serviceinterface.IFahMulDimBalanceSqlBuilder;

public abstract class AbstractMulDimBalanceSqlBuilder implements IFahMulDimBalanceSqlBuilder {
    /**
     * Public and mutable; the constructor stores these lists as given.
     */
    public List<FilterItemInfo> filterItems;
    public List<FahDimReportColumnInfo> dimNumberInfoCol;
    /**
     * Stays false until a "balancezero" or "accrualzero" filter item sets it during
     * generateQueryFilterSql.
     */
    public Boolean balanceAmount_zero_notShow = false;
    public Boolean accountAmount_zero_notShow = false;
    public FahBalanceDimRptModel dimModel;
    public AbstractMulDimBalanceSqlBuilder(List<FilterItemInfo> filterItems, List<FahDimReportColumnInfo> dimNumberInfoCol) {
        this.filterItems = filterItems;
        this.dimNumberInfoCol = dimNumberInfoCol;
    }

    @Override
    public String generateQueryFilterSql() {
        StringBuilder sqlFilterBuilder = new StringBuilder();
        //组织、账簿类型、日期、科目等过滤条件
        for (FilterItemInfo filterItem : filterItems) {
            String propName = filterItem.getPropName();
            Object value = filterItem.getValue();
            // Items whose value StringUtils.isBlank reports as blank add nothing and do not change
            // the flags or the model.
            if (StringUtils.isBlank(value)) {
                continue;
            }
            switch (propName) {
                case "orgs":
                    DynamicObjectCollection orgs = (DynamicObjectCollection) value;
                    if (!orgs.isEmpty()) {
                        StringBuilder orgFilter = new StringBuilder();
                        for (DynamicObject org : orgs) {
                            orgFilter.append(org.getLong("id")).append(",");
                        }
                        // The trailing comma is cut off: ids 101 and 102 give "101,102," and then
                        // "101,102", which becomes " main.<org column> in (101,102) and ".
                        orgFilter.delete(orgFilter.length() - 1, orgFilter.length());
                        sqlFilterBuilder.append(" ").append("main.").append(FahDimBalanceRptUtils.fixFilterFieldColumn[0]).append(" in (").append(orgFilter).append(") and ");
                    }
                    break;
                case "booktype":
                    DynamicObject bookType = (DynamicObject) value;
                    // Every predicate fragment ends with " and ", which is what the final trim
                    // relies on.
                    sqlFilterBuilder.append(" ").append("main.").append(FahDimBalanceRptUtils.fixFilterFieldColumn[1]).append(" =").append(bookType.getLong("id")).append(" " + "and ");
                    break;
                case "startdate":
                    Date startDate = (Date) value;
                    // The date text comes from the DAO service's formatDateStr. The subclass hooks
                    // decide the comparison and must either end with "and " or return "".
                    String startDate_str = FahDimVlaDataQueryDaoServiceFactory.getDaoService().formatDateStr(startDate);
                    sqlFilterBuilder.append(" ").append(genStartDateFilterStr(startDate_str));
                    break;
                case "enddate":
                    Date endDate = (Date) value;
                    String endDate_str = FahDimVlaDataQueryDaoServiceFactory.getDaoService().formatDateStr(endDate);
                    sqlFilterBuilder.append(" ").append(genEndDateFilterStr(endDate_str));

                    break;
                case "account":
                    DynamicObjectCollection accountCol = (DynamicObjectCollection) value;
                    if (!accountCol.isEmpty()) {
                        StringBuilder accountFilter = new StringBuilder();
                        for (DynamicObject account : accountCol) {
                            accountFilter.append(account.getLong("id")).append(",");
                        }
                        accountFilter.delete(accountFilter.length() - 1, accountFilter.length());
                        sqlFilterBuilder.append(" ").append("main.").append(FahDimBalanceRptUtils.fixFilterFieldColumn[3]).append(" in (").append(accountFilter).append(") and ");
                    }
                    break;
                case "balancedim_str":
                    // This item contributes no SQL; the JSON text is only deserialized into
                    // dimModel for later use through getDimModel.
                    dimModel = SerializationUtils.fromJsonString(value.toString(), FahBalanceDimRptModel.class);

                    break;
                case "balancezero":
                    balanceAmount_zero_notShow = (Boolean) value;
                    break;
                case "accrualzero":
                    accountAmount_zero_notShow = (Boolean) value;
                    break;

            }
        }
        // Removes the last five characters, the trailing " and ". At least one fragment is needed,
        // because with an empty builder the start index is -5 and StringBuilder.delete throws.
        sqlFilterBuilder.delete(sqlFilterBuilder.length() - 5, sqlFilterBuilder.length());
        return sqlFilterBuilder.toString();
    }

    abstract String genStartDateFilterStr(String startDateStr);

    abstract String genEndDateFilterStr(String endDateStr);

    abstract String genOriDebitSqlStr();

    abstract String genOriCreditSqlStr();

    abstract String genLocalDebitSqlStr();

    abstract String genLocalCreditSqlStr();

    @Override
    public String generateQuerySql(String queryFilterStr) {
        // Fixed columns are read by index from two parallel arrays, with the table column aliased
        // to the report name, so fixReportFieldColumn must have at least as many entries as
        // fixTableFieldColumn.
        StringBuilder sql_report = new StringBuilder("select ");

        //fix field column
        for (int i = 0; i < FahDimBalanceRptUtils.fixTableFieldColumn.length; i++) {
            //加上表的别名
            sql_report.append("main.").append(FahDimBalanceRptUtils.fixTableFieldColumn[i]).append(" ").append(FahDimBalanceRptUtils.fixReportFieldColumn[i]).append(",");
        }

        //number dim column
        for (FahDimReportColumnInfo reportColumnInfo : dimNumberInfoCol) {
            //加上 表的别名
            sql_report.append(reportColumnInfo.getDimNumber_tableNumber()).append(" ").append(reportColumnInfo.getDimNumber()).append(",");
        }

        // No trailing comma is removed after this point, so the first three hooks must end with a
        // comma and the last must not.
        sql_report.append(genOriDebitSqlStr()).append(genOriCreditSqlStr()).append(genLocalDebitSqlStr()).append(genLocalCreditSqlStr());
        //关联表
        sql_report.append(" from t_fah_uj_main main " + "left join t_fah_dimgrp_biz biz on main.fevt_dimgrpvalid = biz.fid " + "left join t_fah_dimgrp_flex flex_acct on main.fassgrpid = flex_acct.fid " + "left join t_fah_dimgrp_flex flex_cf on main.fmaincf_assgrpid = flex_cf.fid ");
        // queryFilterStr is inserted as is and must be a complete predicate, because " and "
        // follows it directly; rows flagged as deleted are always excluded.
        sql_report.append(" where ").append(queryFilterStr).append(" and main.fdeleted_flag_ck = '0'");

        //group by 生成
        sql_report.append(" group by ");
        // The group by starts at index 1, so the first fixed column appears in the select list but
        // not in the grouping.
        for (int i = 1; i < FahDimBalanceRptUtils.fixTableFieldColumn.length; i++) {
            sql_report.append("main.").append(FahDimBalanceRptUtils.fixTableFieldColumn[i]).append(",");
        }

        for (FahDimReportColumnInfo reportColumnInfo : dimNumberInfoCol) {
            sql_report.append(reportColumnInfo.getDimNumber_tableNumber()).append(",");
        }
        // Drops the comma after the last grouped column.
        sql_report.delete(sql_report.length() - 1, sql_report.length());
        return sql_report.toString();
    }

    public Boolean getBalanceAmount_zero_notShow() {
        return balanceAmount_zero_notShow;
    }

    public Boolean getAccountAmount_zero_notShow() {
        return accountAmount_zero_notShow;
    }

    public FahBalanceDimRptModel getDimModel() {
        return dimModel;
    }
}
