/*
 * Static queries over accounting event data: event lines, the accounting entry headers and lines
 * generated from them, dimension group values, and common assist items. Most methods build SQL
 * with SqlBuilder and run it on the FAHCommonConstant.AI route, and an isTemp or isfailure flag
 * picks the _tmp table over the formal one. The error-line pair first calls isExistXlaHeadError.
 * If a failed header exists, both of them switch to the full formal event line set, so page data
 * and page count stay consistent. Counts and existence checks close their DataSet themselves,
 * while the other DataSets go to the caller.
 */
package kd.fi.v2.fah.dao.engine.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

public class FahEventDaoImpl {

    /**
     * 查询事件分录表数据
     * 
     * @param id             事件单表头Id
     * @param isTemp         是否是查询临时表
     * @param isOnlyShowFailData
     * @param querySql       查询Sql
     * @param startIndex     起始位置
     * @param count          最大记录数
     * @return
     */
    public static DataSet getEventLineData(Long id, boolean isTemp, boolean isOnlyShowFailData, SqlBuilder querySql,
                                           int startIndex, int count) {
        SqlBuilder sql = new SqlBuilder();
        // Five columns are shared by both tables; the status part differs, with fLineStatus and
        // fmsg for the temp table and fBizLineStatus for the formal one.
        sql.append(
                "SELECT eventlinedata.fEntryId fEntryId,eventlinedata.fLineTypeId fLineTypeId,eventlinedata.fAmount fAmount,eventlinedata.fCurrencyId fCurrencyId,eventlinedata.fsrcLineRuleId fsrcLineRuleId,");
        if (isTemp) {
            sql.append("fLineStatus,fmsg from t_fah_event_line_tmp eventlinedata");
        } else {
            sql.append(" eventlinedata.fBizLineStatus fBizLineStatus from t_fah_event_line eventlinedata");
        }
        sql.append(" where eventlinedata.fId = ?", id);

        // querySql is appended right after the id predicate, so it must begin with its own
        // connector such as " and ...".
        if (!StringUtils.isEmpty(querySql)) {
            sql.appendSqlBuilder(querySql);
        }
        // The fail-only filter applies only to the temp table, the one whose fLineStatus this
        // query reads.
        if (isOnlyShowFailData && isTemp) {
            sql.append(" and eventlinedata.fLineStatus = '3'");
        }
        sql.append("ORDER BY eventlinedata.fseq");
        // Paging runs on the fseq-ordered result; startIndex 20 with count 10 yields the 21st
        // through 30th rows.
        return DB.queryDataSet("EventDao.getEventLineData", FAHCommonConstant.AI, sql).limit(startIndex,count);
    }

    /**
     * 获取处理失败事件行数据
     * 
     * @param id             事件单表头id
     * @param startIndex     起始位置
     * @param count          最大记录数
     * @param isQueryLineTemp  是否查询临时表
     * @return DataSet       结果集
     */
    public static DataSet getErrorEventLineData(Long id, int startIndex, int count,boolean isQueryLineTemp) {
        SqlBuilder sql = new SqlBuilder();
        // A failed header for this event makes the method return every formal event line,
        // unfiltered, in place of only the lines behind errored entry lines.
        if(FahEventDaoImpl.isExistXlaHeadError(id)){
            return getEventLineData(id,false,false,null,startIndex,count);
        }
        //判断查询临时表还是正式表
        String evtLineTable = "t_fah_event_line";
        if(isQueryLineTemp){
            evtLineTable = "t_fah_event_line_tmp";
        }
        sql.append("SELECT eventlinedata.fEntryId fEntryId,eventlinedata.fLineTypeId fLineTypeId,eventlinedata.fAmount fAmount");
        sql.append(",eventlinedata.fCurrencyId fCurrencyId,eventlinedata.fsrcLineRuleId fsrcLineRuleId");
        // Only the formal table query returns fBizLineStatus; the temp query returns the five
        // shared columns.
        if(!isQueryLineTemp){
            sql.append(",eventlinedata.fBizLineStatus fBizLineStatus ");
        }
        sql.append("from " + evtLineTable + " eventlinedata");
        // The subquery keeps event lines that are the source of at least one errored (fiserror
        // '1') entry line under any temp header of this event.
        sql.append("where fEntryId in ( SELECT aelines.fsrc_eventlineid fEntryId from t_fah_ae_lines_tmp aelines ");
        sql.append("where aelines.fId in (select fid from t_fah_ae_headers_tmp where fsrceventid = ? ) ",id);
        sql.append(" AND  aelines.fiserror ='1')");
        sql.append(" ORDER BY eventlinedata.fseq");
        return DB.queryDataSet("EventDao.getErrorEventLineData", FAHCommonConstant.AI, sql).limit(startIndex,count);
    }

    /**
     * 判断事件单下是否有传XLA生成的账簿头处理失败的数据
     * 
     * @param eventHeadId  事件单id
     * @return boolean     XLA是否失败
     */

    public static boolean isExistXlaHeadError(Long eventHeadId) {
        SqlBuilder  sql = new SqlBuilder();
        // Only existence matters: the DataSet is closed right after hasNext by try-with-resources.
        sql.append("select fid from t_fah_ae_headers_tmp where fiserror = '1' and fstatus = '4' and fsrceventid =?", eventHeadId);

        try (DataSet dataSet = DB.queryDataSet("EventDao.isExistXlaHeadError", FAHCommonConstant.AI, sql)) {
            return dataSet.hasNext();
        }
    }

    /**
     * 获取处理失败事件行数据数据总数
     * 
     * @param id             事件单表头id
     * @return int           总数量
     */
    public static int getErrorEventLineDataRowCount(Long id) {
        SqlBuilder sql = new SqlBuilder();
        // Takes the same branch as getErrorEventLineData, so the count matches the rows that
        // method pages through.
        if(FahEventDaoImpl.isExistXlaHeadError(id)){
            return getDataRowCount(id,false, false,null);
        }
        sql.append("SELECT  count(DISTINCT aelines.fsrc_eventlineid) datacount from t_fah_ae_lines_tmp aelines ");
        sql.append("where aelines.fId in (select fid  from t_fah_ae_headers_tmp where fsrceventid = ? ) ",id);
        sql.append(" AND  aelines.fiserror ='1'");
        try (DataSet dataSet = DB.queryDataSet("EventDao.getErrorEventLineData", FAHCommonConstant.AI, sql)) {
            return dataSet.hasNext() ? dataSet.next().getInteger("datacount") : 0;
        }
    }

    /**
     * LEFT JOIN keeps each status-'4' header of the event even with no line for this event line,
     * giving null line columns. The event line id binds in the join before eventId binds in WHERE,
     * which matches the placeholder order.
     */
    public static DataSet getXlaData(boolean isTemp,Long eventId,Long id){
        SqlBuilder sql = new SqlBuilder();
        sql.append(   "SELECT head.facctpurposeid acctpurpose,head.forgid org,head.fbooktypeid booktype,aelines.fdescription edescription\n" +
                        ",aelines.faccountid account,aelines.fassgrpid assgrp,aelines.fori_debit oridebit,aelines.fori_credit oricredit\n" +
                        ",aelines.flocal_debit debitlocal,aelines.flocal_credit creditlocal,aelines.fmaincf_itemid maincf_item,aelines.fmaincf_assgrpid maincf_assgrp\n" +
                        ",aelines.fsupcf_itemid supcf_itemid,aelines.fMeasureUnitId measureunit,aelines.fquantity quantity,aelines.fprice price,aelines.fExpire_Date expiredate\n" +
                        ",aelines.fbusinessnum businessnum,aelines.fCurrencyId currency,aelines.fLocal_ExchangeRate localrate,head.fLoc_CurrencyId localcurrency\n" +
                        ",head.fbookid bookid,aelines.fcomassist1id comassist1,aelines.fcomassist2id comassist2\n" +
                        ",head.fdescription description,head.fcreatorid creator,head.fattachments attachment,head.fTypeId vouchertype\n");
        if(isTemp){
            // Temp tables add the error flag and message of both header and line.
            sql.append(",head.fIsError headiserror,head.fErrorMessage headerrormessage,aelines.fIsError lineiserror,aelines.fErrorMessage lineerrormessage");
            sql.append(" FROM t_fah_ae_headers_tmp head");
            sql.append("left JOIN  t_fah_ae_lines_tmp aelines ON head.fid =aelines.fid and aelines.fSrc_EventLineId=?",id);
        }else{
            sql.append(" FROM t_fah_ae_headers head");
            sql.append("left JOIN  t_fah_ae_lines aelines ON head.fid =aelines.fid and aelines.fSrc_EventLineId=?",id);
        }
        // The account group join supplies only the sort key fseq, matched on purpose and rule.
        sql.append("left JOIN t_fah_evt_acctgroup acctgroup ON acctgroup.fAcctpurposeId=head.facctpurposeid AND head.fAcctRuleId=acctgroup.fAcctRuleId ");
        sql.append(" where head.fsrceventid = ?",eventId);
        sql.append(" and head.fstatus = ?","4");
        sql.append(" order by acctgroup.fseq asc");
        return DB.queryDataSet("EventDao.getXlaData", FAHCommonConstant.AI, sql);
    }

    /**
     * 查询事件行数据数量
     * 
     * @param id             事件单表头Id
     * @param isTemp         是否是查询临时表
     * @param isOnlyShowFailData
     * @param querySql       查询Sql
     * @return
     */

    public static int getDataRowCount(Long id, boolean isTemp, boolean isOnlyShowFailData, SqlBuilder querySql) {
        // Unlike getEventLineData, the fail filter comes before querySql here, but querySql still
        // needs its leading connector; COUNT(*) always yields one row, so next() needs no guard.
        SqlBuilder sql = new SqlBuilder();
        sql.append("Select COUNT(*) count from ");
        if (isTemp) {
            sql.append("t_fah_event_line_tmp eventlinedata");
        } else {
            sql.append("t_fah_event_line eventlinedata");
        }
        sql.append(" where eventlinedata.fId = ?", id);
        if (isOnlyShowFailData && isTemp) {
            sql.append(" and eventlinedata.fLineStatus = '3'");
        }
        if (!StringUtils.isEmpty(querySql)) {
            sql.appendSqlBuilder(querySql);
        }
        try (DataSet dataSet =
                        DB.queryDataSet("EventDao.getDataRowCount", FAHCommonConstant.AI, sql)) {
            return dataSet.next().getInteger("count");
        }
    }


    /**
     * 获取会计事件行对应的业务维度
     * 
     * @param id             事件单分录Id
     * @param isfailure      是否处理失败
     * @return
     */
    public static DataSet getBizDimension(Object id, boolean isfailure) {
        // Lists the enabled dimension types of the event line's dimension group with each assist
        // type's data type and value source, sorted by fseq. The event line always comes from the
        // formal table; isfailure switches only the dimension values table.
        SqlBuilder sql = new SqlBuilder();

        sql.append(
                "SELECT DISTINCT dimgrp_en.fseq,dimgrp_en.fBizDimTypeId fBizDimTypeId,dimgrp_en.fDimInnerId fDimInnerId,asstacttype.fdatatype fdatatype,asstacttype.fvaluesource fvaluesource,asstacttype.fassistanttype fassistanttype FROM t_fah_event_line eventline");
        if (isfailure) {
            sql.append("INNER JOIN t_fah_dimgrp_values_tmp dimgrpvalues ON dimgrpvalues.fid = eventline.fDimGrpvalId");
        } else {
            sql.append("INNER JOIN t_fah_dimgrp_values dimgrpvalues ON dimgrpvalues.fid = eventline.fDimGrpvalId");
        }
        sql.append("INNER JOIN t_fah_dimgrp_type dimgrp ON dimgrp.fId = dimgrpvalues.fDimGrpTypeid");
        sql.append("INNER JOIN t_fah_dimgrp_type_en dimgrp_en ON dimgrp_en.fid = dimgrp.fId");
        sql.append("INNER JOIN t_ai_asstacttype asstacttype ON asstacttype.fid = dimgrp_en.fBizDimTypeId");
        sql.append("WHERE eventline.fentryid=? and dimgrp_en.fisenabled = '1'", id).append("ORDER BY dimgrp_en.fseq");
        return DB.queryDataSet("EventDao.getBizDimension", FAHCommonConstant.AI, sql);
    }


    /**
     * 获取会计事件行对应的业务维度值
     *
     * @param id             事件单分录Id
     * @param isfailure      是否处理失败
     * @param idValueSql     维度值查询字段
     * @return
     */
    public static DataSet getBizData(Object id, boolean isfailure, String idValueSql) {
        // idValueSql is spliced in as the column list, so it must name columns of eventline or
        // dimgrpvalues; the failure branch also returns fMsg from the temp values.
        SqlBuilder sql = new SqlBuilder();

        if (isfailure) {
            sql.append("SELECT dimgrpvalues.fMsg fmsg,").append(idValueSql).append("FROM t_fah_event_line eventline");
        } else {
            sql.append("SELECT ").append(idValueSql).append("FROM t_fah_event_line eventline");
        }
        if (isfailure) {
            sql.append("INNER JOIN t_fah_dimgrp_values_tmp dimgrpvalues ON dimgrpvalues.fid = eventline.fDimGrpvalId");
        } else {
            sql.append("INNER JOIN t_fah_dimgrp_values dimgrpvalues ON dimgrpvalues.fid = eventline.fDimGrpvalId");
        }

        sql.append("WHERE eventline.fentryid=?", id);
        return DB.queryDataSet("EventDao.getBizData", FAHCommonConstant.AI, sql);
    }

    /**
     * 获取文本维度真实值
     * 
     * @param idSet
     * @return
     */
    public static DataSet getTxtValue(Set<Long> idSet) {
        SqlBuilder sql = new SqlBuilder();
        // appendIn expands idSet into an IN list on fid; the date and amount lookups below use the
        // same shape on their own tables.
        sql.appendIn("select fid,fDimValue from t_fah_Reg_DimVal_TXT where fid", idSet.toArray());
        return DB.queryDataSet("EventDao.getTxtValue", FAHCommonConstant.AI, sql);
    }

    /**
     * 获取日期维度真实值
     * 
     * @param idSet
     * @return
     */
    public static DataSet getDtValue(Set<Long> idSet) {
        SqlBuilder sql = new SqlBuilder();
        // Same lookup as getTxtValue, read from the date value table.
        sql.appendIn("select fid,fDimValue from t_fah_Reg_DimVal_DT where fid", idSet.toArray());
        return DB.queryDataSet("EventDao.getDtValue", FAHCommonConstant.AI, sql);
    }

    /**
     * 获取数值维度真实值
     * 
     * @param idSet
     * @return
     */
    public static DataSet getAmtValue(Set<Long> idSet) {
        SqlBuilder sql = new SqlBuilder();
        // Same lookup as getTxtValue, read from the amount value table.
        sql.appendIn("select fid,fDimValue from t_fah_Reg_DimVal_AMT where fid", idSet.toArray());
        return DB.queryDataSet("EventDao.getAmtValue", FAHCommonConstant.AI, sql);
    }

    /**
     * 获取辅核算项数据
     * @param isTemp 是否时临时表
     * @param eventId 事件id
     * @param evtLineId 事件单行id
     */
    public static DataSet queryComAssistData(boolean isTemp,Long eventId,Long evtLineId){

        SqlBuilder sql = new SqlBuilder();
        // Same join shape as getXlaData, narrowed to book and the two common assist ids, and it
        // reuses that query name.
        sql.append("SELECT head.fbookid bookid,aelines.fcomassist1id comassist1id,aelines.fcomassist2id comassist2id\n");
        if(isTemp){
            sql.append(" FROM t_fah_ae_headers_tmp head");
            sql.append("left JOIN t_fah_ae_lines_tmp aelines ON head.fid =aelines.fid and aelines.fSrc_EventLineId=?",evtLineId);
        }else{
            sql.append(" FROM t_fah_ae_headers head");
            sql.append("left JOIN t_fah_ae_lines aelines ON head.fid =aelines.fid and aelines.fSrc_EventLineId=?",evtLineId);
        }

        sql.append(" where head.fsrceventid = ?",eventId);
        sql.append(" and head.fstatus = ?","4");
        return DB.queryDataSet("EventDao.getXlaData", FAHCommonConstant.AI, sql);
    }


    /**
     * 获取账簿对应的核算体系
     * @param keySet 账簿Id
     */
    public static Map<Long,Long> queryAcctTableMap(Set<Long> keySet){
        // Maps book id to accounting table id; books that loadFromCache does not return are left
        // out, and keys are cast to Long.
        Map<Long, Long> result = new HashMap<>(8);
        Map<Object, DynamicObject> accountBookMap = BusinessDataServiceHelper
                .loadFromCache("gl_accountbook", "accounttable_id", new QFilter("id", "in", keySet).toArray());
        for (Map.Entry<Object, DynamicObject> entry : accountBookMap.entrySet()) {
            result.put((Long)entry.getKey(),entry.getValue().getLong("accounttable_id"));
        }
        return result;
    }

    /**
     * For each book and assist item, fetches names for the item's ids and keys them as
     * "valuesource|id". Example: group 900 with id 42 gives key "900|42". Every bookId in
     * comAssistMap must have an entry in dataMap.
     */
    public static Map<String, String> queryComAssNameMap(Map<Long, List<CommonAssistItem>> comAssistMap, Map<Long, PairTuple<Set<Long>, Set<Long>>> dataMap) {
        Map<String, String> result = new HashMap<>(8);
        for (Map.Entry<Long, List<CommonAssistItem>> entry : comAssistMap.entrySet()) {
            Long bookId = entry.getKey();
            for (CommonAssistItem cai : entry.getValue()) {
                // Seq 1 takes the pair's key set and any other seq takes its value set.
                Set<Long> comassistids = cai.getSeq() == 1
                        ? dataMap.get(bookId).getKey() : dataMap.get(bookId).getValue();
                DynamicObjectCollection data;
                // Value source type "1" queries the entity named by valuesource; any other type
                // queries assistant data details in that group, enabled only.
                if (cai.getValuesourcetype().equalsIgnoreCase("1")) // 基础资料
                    data = QueryServiceHelper.query((String) cai.getValuesource(), "id,name",
                            new QFilter[] {new QFilter("id", "in", comassistids)});
                else  // 辅助资料
                {
                    QFilter groupFilter = new QFilter("group.id", "=", ObjectConverterFactory.getLong(cai.getValuesource()));
                    QFilter statusFilter = new QFilter("enable", "=", "1");
                    QFilter idFilter = new QFilter("id", "in", comassistids);
                    data = QueryServiceHelper.query("bos_assistantdata_detail", "id,name",
                            new QFilter[] {groupFilter,statusFilter,idFilter});
                }
                // Items that share a valuesource write into the same keys, so a later name
                // replaces an earlier one for the same id.
                data.forEach(o->{String s= result.put(cai.getValuesource() + "|" + o.getLong("id"),o.getString("name"));});
            }
        }
        return result;
    }
}
