/*
 * Builds SQL fragments and report column definitions for a dimension balance report that joins two
 * result sets aliased res1 and res2, read here for opening amounts (begin_) and current-period
 * amounts (curr_). generateFilterAndDimColumn runs first: it fills the caller's ReportColumn list
 * and FahDimReportColumnInfo list and returns the filter conditions. The filled column-info list
 * then feeds generateResultJoinOnSelectStr for the join condition and generateQueryFieldStr for
 * the select list. generateResultFilterShowStr adds an optional zero-row filter, and
 * generateAmountGroup builds the four amount columns under one header.
 */
package kd.fi.vla.fah.common;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportColumnGroup;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.FahBalanceDimDao;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;
import kd.fi.vla.fah.dto.FahCkRegDimModel;
import kd.fi.vla.fah.models.vla.FahDimReportColumnInfo;

public class FahDimBalanceRptUtils {

    public final static String pre_begin = "begin_";
    public final static String pre_curr = "curr_";
    public final static String pre_end = "end_";
    public final static String table_pre_result1 = "res1.";
    public final static String table_pre_result2 = "res2.";
    public final static String table_pre_main = "main.";
    public final static String table_pre_biz = "biz.";
    public final static String table_pre_flexAcct = "flex_acct.";
    public final static String table_pre_flexCf = "flex_cf.";
    /**
     * Index-paired with fixReportFieldColumn; in this class only its length is read, to bound the
     * loops over the fixed report fields.
     */
    public final static String[] fixTableFieldColumn = {"faccountid","faccountid","fcurrencyid","floc_currencyid","forgid"};
    /**
     * Fixed output fields of the result sets. The same names are emitted as select aliases and
     * used as join keys between res1 and res2, and the amount columns point their currency field
     * at oricurrency and localcurrency.
     */
    public final static String[] fixReportFieldColumn = {"accountname","accountnumber","oricurrency","localcurrency","forg"};
    public final static String[] fixFilterFieldColumn = {"forgid","fbooktypeid","fbookeddate","faccountid"};
    /**
     * Amount suffixes; combined with begin_, curr_ or end_ they name every amount column, e.g.
     * begin_ori_debit.
     */
    public final static String[] amountReportFieldColumn = {"ori_debit","ori_credit","local_debit","local_credit"};
    /**
     * Prefixes added to account-assist and cash-flow-assist field keys so the same fdimN column
     * from flex_acct and flex_cf yields distinct report keys; spitField strips them again to name
     * the table column.
     */
    public final static String report_account_pre = "actpre";
    public final static String report_cashflow_pre = "cfpre";

    /**
     * FROM clause whose aliases main, biz, flex_acct and flex_cf match the table_pre_* constants
     * used in the generated filters; the two flex joins read the same table through different
     * group ids on main.
     */
    public final static String joinCKTableSqlStr = " from t_fah_uj_main main left join t_fah_dimgrp_biz biz on main.fevt_dimgrpvalid = biz.fid " +
            "left join t_fah_dimgrp_flex flex_acct on main.fassgrpid = flex_acct.fid " +
            "left join t_fah_dimgrp_flex flex_cf on main.fmaincf_assgrpid = flex_cf.fid ";

    /**
     * Appends a report column and a column-info entry for each usable dimension and returns the
     * concatenated conditions. Each condition starts with " and ", so the caller can append them
     * after its own where clause. A null or empty model returns an empty string and leaves both
     * lists untouched.
     */
    public static String generateFilterAndDimColumn(FahBalanceDimRptModel dimModel, List<ReportColumn> dimColumn_dyn, List<FahDimReportColumnInfo> dimNumberInfoCol, boolean addOtherDim){
        StringBuilder result = new StringBuilder();

        if(dimModel == null || dimModel.isEmpty()){
            return "";
        }

        // Registered dimensions of the default universal journal scheme, excluding category code
        // 4, keyed by source dimension id; Collectors.toMap throws IllegalStateException if two of
        // them share a source id.
        Map<Long, FahCkRegDimModel> fahCkRegDimModelMap = FahBaseRegDimDaoService.getInstance().getAllRegDimModel(FAHCommonConstant.getDefault_Universal_Journal_SchemeId()).stream()
                .filter(f -> !f.getDimCategory().getCode().equalsIgnoreCase("4"))
                .collect(Collectors.toMap(k -> k.getSrcDimId(), v -> v));

        // Two-slot array handed to queryBaseDataIdAndName together with the model; its slots are
        // later compared with dimension ids to map dims to the common assist columns on main.
        Long[] commonAsstSeq = new Long[2];
        Map<Long, Tuple<LocaleString, String>> baseDataIdAndName = FahBalanceDimDao.queryBaseDataIdAndName(dimModel, commonAsstSeq);
        // The order of these calls fixes the order of columns and column-info entries, and so the
        // order of the join and select terms built from them. Common dims filter on main, account
        // assists and description dims on flex_acct, business dims on biz, and cash-flow assists
        // on flex_cf; only account and cash-flow assists get a report key prefix.
        result.append(generateSingleFilterAndDimColumn(dimModel.getDimValueMap_common(), dimColumn_dyn, fahCkRegDimModelMap, baseDataIdAndName, commonAsstSeq, table_pre_main, "", dimNumberInfoCol));
        result.append(generateSingleFilterAndDimColumn(dimModel.getDimValueMap_acctAsst(), dimColumn_dyn, fahCkRegDimModelMap, baseDataIdAndName, commonAsstSeq, table_pre_flexAcct, report_account_pre, dimNumberInfoCol));
        result.append(generateSingleFilterAndDimColumn(dimModel.getDimValueMap_biz(), dimColumn_dyn, fahCkRegDimModelMap, baseDataIdAndName, commonAsstSeq, table_pre_biz, "", dimNumberInfoCol));
        result.append(generateSingleFilterAndDimColumn(dimModel.getDimValueMap_desc(), dimColumn_dyn, fahCkRegDimModelMap, baseDataIdAndName, commonAsstSeq, table_pre_flexAcct, "", dimNumberInfoCol));
        result.append(generateSingleFilterAndDimColumn(dimModel.getDimValueMap_mcflowAsst(), dimColumn_dyn, fahCkRegDimModelMap, baseDataIdAndName, commonAsstSeq, table_pre_flexCf, report_cashflow_pre, dimNumberInfoCol));

        // 业务大类、业务小类、事件行类型维度过滤
        if(addOtherDim){
            for(Map.Entry<String, List<Long>> entry: dimModel.getBizSimpleValueMap().entrySet()){
                String entryKey = entry.getKey();
                String fieldKey;
                String fieldName;

                // Only these three entity keys map to a column on main; any other key is skipped
                // by the continue.
                if(entryKey.equalsIgnoreCase("fah_evt_class")){
                    fieldKey = "fevtclassid";
                    fieldName = ResManager.loadKDString("业务大类", "FahDimBalanceRptUtils_4", "fi-ai-business",
                            (Object[])new String[0]);
                } else if(entryKey.equalsIgnoreCase("fah_evt_type")){
                    fieldKey = "fevttypeid";
                    fieldName = ResManager.loadKDString("业务小类", "FahDimBalanceRptUtils_5", "fi-ai-business",
                            (Object[])new String[0]);
                } else if(entryKey.equalsIgnoreCase("fah_evt_linetype")){
                    fieldKey = "flinetypeid";
                    fieldName = ResManager.loadKDString("事件行类型", "FahDimBalanceRptUtils_6", "fi-ai-business",
                            (Object[])new String[0]);
                } else {
                    continue;
                }

                ReportColumn dimColumn = new ReportColumn();
                dimColumn.setHyperlink(false);
                dimColumn.setHide(false);
                dimColumn.setFieldKey(fieldKey);
                dimColumn.setCaption(new LocaleString(fieldName));
                dimColumn.setFieldType("basedata");
                dimColumn.setEntityId(entryKey);
                dimColumn.setDisplayProp("name");
                dimColumn_dyn.add(dimColumn);
                // These entries carry " > 0 " as their null-value comparison and 0 as source
                // dimension id, so generateQueryFieldStr takes res1's value when it is above zero.
                dimNumberInfoCol.add(new FahDimReportColumnInfo(fieldKey, DataValueTypeEnum.BaseProp, table_pre_main + fieldKey, " > 0 ", 0L));

                List<Long> value = entry.getValue();
                // An empty id list still adds the column without restricting it. Ids are joined
                // directly, e.g. [11, 12] gives " and main.fevtclassid in ( 11,12) ".
                if(!value.isEmpty()){
                    String dimCol_str = StringUtils.join(value.toArray(), ",");
                    result.append(" and ").append(table_pre_main).append(fieldKey).append(" in ( ").append(dimCol_str).append(") ");
                }
            }
        }

        return result.toString();
    }

    /**
     * Handles one dimension group, where each map entry is a source dimension id with its selected
     * value ids. Entries lacking either a name tuple from baseDataIdAndName or a registered model
     * are skipped entirely, adding neither column nor filter.
     */
    private static String generateSingleFilterAndDimColumn(Map<Long, List<Long>> dimValueMap, List<ReportColumn> dimColumn_dyn, Map<Long, FahCkRegDimModel> fahCkRegDimModelMap, Map<Long, Tuple<LocaleString, String>> baseDataIdAndName, Long[] commonAsstSeq, String table_preField, String report_pre, List<FahDimReportColumnInfo> dimNumberInfoCol){
        StringBuilder result = new StringBuilder();
        for(Map.Entry<Long, List<Long>> entry: dimValueMap.entrySet()){
            Long key_dim = entry.getKey();
            List<Long> value_dim = entry.getValue();
            Tuple<LocaleString, String> value_name_id = baseDataIdAndName.get(key_dim);
            FahCkRegDimModel ckRegDimModel = fahCkRegDimModelMap.get(key_dim);
            if(value_name_id != null && ckRegDimModel != null){
                // Example: registered sequence 3 with report_pre actpre gives field key
                // actprefdim3, and spitField later turns it into the table column flex_acct.fdim3.
                String fieldKey = report_pre + "fdim" + ckRegDimModel.getRegSeq();

                // Only the main group can hit the common assist columns; a dimension matching slot
                // 0 or 1 of commonAsstSeq reads fcomassist1id or fcomassist2id instead of an fdimN
                // column.
                if(table_preField.startsWith("main")){
                    if(commonAsstSeq[0].equals(key_dim)){
                        fieldKey = "fcomassist1id";
                    } else if(commonAsstSeq[1].equals(key_dim)){
                        fieldKey = "fcomassist2id";
                    }
                }

                // The null-value comparison comes from the data-query DAO for the dimension's data
                // type and is reused by generateQueryFieldStr to decide which result side holds a
                // value.
                FahDimReportColumnInfo reportColumnInfo = new FahDimReportColumnInfo(fieldKey, ckRegDimModel.getDimDataType()
                        , table_preField + spitField(fieldKey), FahDimVlaDataQueryDaoServiceFactory.getDaoService().genNullValueCompare(ckRegDimModel.getDimDataType()), ckRegDimModel.getSrcDimId());

                ReportColumn dimColumn = new ReportColumn();
                dimColumn.setHyperlink(false);
                dimColumn.setHide(false);
                dimColumn.setFieldKey(fieldKey);
                dimColumn.setCaption(value_name_id.item1);
                switch (ckRegDimModel.getDimDataType()){
                    case AssistProp:
                    case BaseProp:
                        // item2 of the tuple is used as the base data entity id; without it the
                        // value is shown as plain text rather than a lookup.
                        if(value_name_id.item2 != null){
                            dimColumn.setFieldType("basedata");
                            dimColumn.setEntityId(value_name_id.item2);
                            dimColumn.setDisplayProp("name");
                        } else {
                            dimColumn.setFieldType("text");
                        }
                        break;
                    case Decimal:
                    case Amount:
                        dimColumn.setFieldType("decimal");
                        // Decimal and amount dims take their scale from the column info's
                        // precision.
                        dimColumn.setScale(reportColumnInfo.getPercision());
                        break;
                    case Int:
                        dimColumn.setFieldType("integer");
                        break;
                    default:
                        dimColumn.setFieldType("text");
                        break;
                };
                dimColumn_dyn.add(dimColumn);

                dimNumberInfoCol.add(reportColumnInfo);

                // Value ids are matched against the computed table column, e.g. " and
                // flex_cf.fdim5 in ( 7,8) "; an empty list adds no condition.
                if(!value_dim.isEmpty()){
                    String dimCol_str = StringUtils.join(value_dim.toArray(), ",");
                    result.append(" and ").append(reportColumnInfo.getDimNumber_tableNumber()).append(" in ( ").append(dimCol_str).append(") ");
                }
            }
        }

        return result.toString();
    }

    /**
     * Removes the report prefix so the key names a real table column, e.g. cfprefdim2 becomes
     * fdim2. Keys without either prefix, such as fcomassist1id, pass through unchanged.
     */
    private static String spitField(String field){
        if(field.startsWith(report_account_pre)){
            return field.replace(report_account_pre, "");
        }

        if(field.startsWith(report_cashflow_pre)){
            return field.replace(report_cashflow_pre, "");
        }

        return field;
    }

    /**
     * Builds a group keyed preField plus "group" that holds four amount columns, each keyed
     * preField plus the matching suffix; preField begin_ gives begin_ori_debit. Original-currency
     * columns take their currency from oricurrency and local ones from localcurrency, the aliases
     * generateQueryFieldStr selects.
     */
    public static ReportColumnGroup generateAmountGroup(String preField, String captionName) {

        ReportColumnGroup group = new ReportColumnGroup();
        group.setCaption(new LocaleString(captionName));
        group.setFieldKey(preField + "group");

        ReportColumn ori_debit = new ReportColumn();
        ori_debit.setHyperlink(false);
        ori_debit.setHide(false);
        ori_debit.setFieldKey(preField + amountReportFieldColumn[0]);
        ori_debit.setCaption(new LocaleString(ResManager.loadKDString("借方原币","FahDimBalanceRptUtils_0", "fi-ai-business", (Object []) new String []{} )));
        ori_debit.setFieldType("amount");
        ori_debit.setCurrencyField("oricurrency");
        group.getChildren().add(ori_debit);

        ReportColumn ori_credit = new ReportColumn();
        ori_credit.setHyperlink(false);
        ori_credit.setHide(false);
        ori_credit.setFieldKey(preField + amountReportFieldColumn[1]);
        ori_credit.setCaption(new LocaleString(ResManager.loadKDString("贷方原币","FahDimBalanceRptUtils_1", "fi-ai-business", (Object []) new String []{} )));
        ori_credit.setFieldType("amount");
        ori_credit.setCurrencyField("oricurrency");
        group.getChildren().add(ori_credit);

        ReportColumn local_debit = new ReportColumn();
        local_debit.setHyperlink(false);
        local_debit.setHide(false);
        local_debit.setFieldKey(preField + amountReportFieldColumn[2]);
        local_debit.setCaption(new LocaleString(ResManager.loadKDString("借方本位币","FahDimBalanceRptUtils_2", "fi-ai-business", (Object []) new String []{} )));
        local_debit.setFieldType("amount");
        local_debit.setCurrencyField("localcurrency");
        group.getChildren().add(local_debit);

        ReportColumn local_credit = new ReportColumn();
        local_credit.setHyperlink(false);
        local_credit.setHide(false);
        local_credit.setFieldKey(preField + amountReportFieldColumn[3]);
        local_credit.setCaption(new LocaleString(ResManager.loadKDString("贷方本位币","FahDimBalanceRptUtils_3", "fi-ai-business", (Object []) new String []{} )));
        local_credit.setFieldType("amount");
        local_credit.setCurrencyField("localcurrency");
        group.getChildren().add(local_credit);
        return group;
    }

    /**
     * Both flags false means no filter; both Boolean parameters are unboxed, so each must be
     * non-null.
     */
    public static String generateResultFilterShowStr(Boolean accountAmount_zero_notShow, Boolean balanceAmount_zero_notShow){

        if(!accountAmount_zero_notShow && !balanceAmount_zero_notShow){
            return "";
        }

        StringBuilder result = new StringBuilder(" where ");
        // Keeps a row only when current-period debit plus credit is non-zero in both original and
        // local currency.
        if(accountAmount_zero_notShow){
            result.append(table_pre_result2).append(pre_curr).append(amountReportFieldColumn[0]).append("+").append(table_pre_result2).append(pre_curr).append(amountReportFieldColumn[1]).append(" != 0 and ")
                    .append(table_pre_result2).append(pre_curr).append(amountReportFieldColumn[2]).append("+").append(table_pre_result2).append(pre_curr).append(amountReportFieldColumn[3]).append(" != 0 and ");
        }

        if(balanceAmount_zero_notShow){
            // Keeps a row only when the closing net is non-zero in both currencies; the closing
            // net is opening debit minus credit plus current debit minus credit. E.g. opening
            // 100/30 and current 20/90 nets 70 + (-70) = 0, so the row is dropped.
            String sp = "(" + table_pre_result1 + pre_begin + amountReportFieldColumn[0] + " - " + table_pre_result1 + pre_begin + amountReportFieldColumn[1] + ") + (" + table_pre_result2 + pre_curr + amountReportFieldColumn[0] + " - "
                    + table_pre_result2 + pre_curr + amountReportFieldColumn[1] + ") != 0 and ("
                    + table_pre_result1 + pre_begin + amountReportFieldColumn[2] + " - " + table_pre_result1 + pre_begin + amountReportFieldColumn[3] + ") + (" + table_pre_result2 + pre_curr + amountReportFieldColumn[2] + " - "
                    + table_pre_result2 + pre_curr + amountReportFieldColumn[3] + ") != 0 and ";
            result.append(sp);
        }
        // Each condition ends with " and ", and at least one flag is true here, so cutting the
        // last five characters always leaves a well-formed where clause.
        result.delete(result.length() - 5, result.length());

        return result.toString();
    }

    /**
     * Builds the ON condition matching res1 to res2 on every dimension field and on the fixed
     * fields from index 1: accountnumber, oricurrency, localcurrency and forg, but not
     * accountname. The terms are joined with and; the final delete drops the trailing " and ".
     */
    public static String generateResultJoinOnSelectStr(List<FahDimReportColumnInfo> dimNumberInfoCol){
        StringBuilder sql_report = new StringBuilder();
        for (int i = 1; i < fixTableFieldColumn.length; i++) {
            sql_report.append(table_pre_result1).append(fixReportFieldColumn[i]).append(" = ").append(table_pre_result2).append(fixReportFieldColumn[i]).append(" and ");
        }

        for(FahDimReportColumnInfo reportColumnInfo: dimNumberInfoCol){
            sql_report.append(table_pre_result1).append(reportColumnInfo.getDimNumber()).append(" = ").append(table_pre_result2).append(reportColumnInfo.getDimNumber()).append(" and ");;
        }
        sql_report.delete(sql_report.length() - 5, sql_report.length());

        return sql_report.toString();
    }

    /**
     * Builds the select list for the joined result. Each fixed field and dimension takes res1's
     * value when it passes its check, otherwise res2's, so a row present on only one side still
     * shows its keys. Opening amounts come from res1, current amounts from res2, then the four
     * derived closing amounts follow; the trailing comma is removed.
     */
    public static String generateQueryFieldStr(List<FahDimReportColumnInfo> dimNumberInfoCol){
        StringBuilder sql_report = new StringBuilder();
        for (int i = 0; i < fixTableFieldColumn.length; i++) {
            // A fixed field counts as present on res1 when greater than zero, so a res1.forg that
            // is null or 0 falls back to res2.forg.
            String filedStr = " case when " + table_pre_result1 + fixReportFieldColumn[i] + ">0 then " + table_pre_result1 + fixReportFieldColumn[i] + " else " + table_pre_result2 + fixReportFieldColumn[i] + " end " + fixReportFieldColumn[i] + ",";
            sql_report.append(filedStr);
        }

        String yes_report = ResManager.loadKDString("是","FahDimBalanceRptUtils_7", "fi-ai-business", (Object []) new String []{} );
        String no_report = ResManager.loadKDString("否","FahDimBalanceRptUtils_8", "fi-ai-business", (Object []) new String []{} );
        for(FahDimReportColumnInfo reportColumnInfo: dimNumberInfoCol){
            String dimNumber = reportColumnInfo.getDimNumber();
            String filedStr;
            // Boolean dims render "0" as the localized no text and any other value as yes; when
            // neither side passes its null-value check the result is an empty string.
            if(reportColumnInfo.getDataValueTypeEnum() == DataValueTypeEnum.Bool){
                filedStr = " case when " + table_pre_result1 + dimNumber + reportColumnInfo.getDimNumberType_str() + " then case when " + table_pre_result1 + dimNumber + " = '0' then '" + no_report + "' else '" + yes_report + "' end else" +
                        " case when " + table_pre_result2 + dimNumber + reportColumnInfo.getDimNumberType_str() + " then case when " + table_pre_result2 + dimNumber + " = '0' then '" + no_report + "' else '" + yes_report + "' end else '' end " +
                        " end "  + dimNumber + ",";

            } else if(reportColumnInfo.getDataValueTypeEnum() == DataValueTypeEnum.Date){
                // Date dims are formatted by the DAO according to the column's date type, with an
                // empty string when neither side has a value.
                filedStr = " case when " + table_pre_result1 + dimNumber + reportColumnInfo.getDimNumberType_str() + " then " + FahDimVlaDataQueryDaoServiceFactory.getDaoService().formatDateValueStr(table_pre_result1 + dimNumber, ObjectConverterFactory.getInteger(reportColumnInfo.getDateType())) + "else case when " +
                        table_pre_result2 + dimNumber + reportColumnInfo.getDimNumberType_str() + " then " + FahDimVlaDataQueryDaoServiceFactory.getDaoService().formatDateValueStr(table_pre_result2 + dimNumber, ObjectConverterFactory.getInteger(reportColumnInfo.getDateType())) + "else '' end "  +
                        " end "  + dimNumber + ",";
            } else if (reportColumnInfo.getDataValueTypeEnum() == DataValueTypeEnum.Decimal) {
                filedStr = " case when " + table_pre_result1 + dimNumber + reportColumnInfo.getDimNumberType_str() + " then " + table_pre_result1 + dimNumber + " else " + table_pre_result2 + dimNumber +
                        " end " + dimNumber + ",";
            } else {
                filedStr = " case when " + table_pre_result1 + dimNumber + reportColumnInfo.getDimNumberType_str() + " then " + table_pre_result1 + dimNumber + " else " + table_pre_result2 + dimNumber +
                        " end " + dimNumber + ",";
            }
            sql_report.append(filedStr);
        }

        for (int i = 0; i < amountReportFieldColumn.length; i++) {
            sql_report.append(table_pre_result1).append(pre_begin).append(amountReportFieldColumn[i]).append(" ").append(pre_begin).append(amountReportFieldColumn[i]).append(",");
        }

        for (int i = 0; i < amountReportFieldColumn.length; i++) {
            sql_report.append(table_pre_result2).append(pre_curr).append(amountReportFieldColumn[i]).append(" ").append(pre_curr).append(amountReportFieldColumn[i]).append(",");
        }

        // Index pairs (0,1) and (2,3) compute debit-side closing balances for original and local
        // currency; the swapped pairs (1,0) and (3,2) compute the credit side.
        sql_report.append(generateEndPeriodAmountStr(0, 1))
                .append(generateEndPeriodAmountStr(1, 0))
                .append(generateEndPeriodAmountStr(2, 3))
                .append(generateEndPeriodAmountStr(3, 2));

        sql_report.delete(sql_report.length() - 1, sql_report.length());

        return sql_report.toString();
    }

    /**
     * Computes opening (start minus end) plus current (start minus end), nulls as 0; a positive
     * result is kept, else 0, aliased end_ plus the start suffix. E.g. opening 100/30, current
     * 20/150: debit side 70 - 130 = -60 gives end_ori_debit 0, credit side -70 + 130 = 60 gives
     * end_ori_credit 60, so a net balance lands on one side.
     */
    private static String generateEndPeriodAmountStr(int startIndex, int endIndex){
        String result = " case when (" + checkIsNull(table_pre_result1 + pre_begin + amountReportFieldColumn[startIndex]) + " - "
                        + checkIsNull(table_pre_result1 + pre_begin + amountReportFieldColumn[endIndex]) + ") + ("
                        + checkIsNull(table_pre_result2 + pre_curr + amountReportFieldColumn[startIndex]) + " - "
                        + checkIsNull(table_pre_result2 + pre_curr + amountReportFieldColumn[endIndex]) + ") > 0 then ("
                        + checkIsNull(table_pre_result1 + pre_begin + amountReportFieldColumn[startIndex]) + " - "
                        + checkIsNull(table_pre_result1 + pre_begin + amountReportFieldColumn[endIndex]) + ") + ("
                        + checkIsNull(table_pre_result2 + pre_curr + amountReportFieldColumn[startIndex]) + " - "
                        + checkIsNull(table_pre_result2 + pre_curr + amountReportFieldColumn[endIndex]) + ") else 0 end "
                        + "end_" + amountReportFieldColumn[startIndex] + ",";

        return result;
    }

    /**
     * Wraps a column so a missing side of the outer join counts as zero in the arithmetic.
     */
    private static String checkIsNull(String field){
        return " case when " + field + " is null then 0 else " + field + " end ";
    }
}
