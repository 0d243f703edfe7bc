/*
 * Reads and writes the tables behind business-dimension search of accounting entries. queryBizDim
 * sorts the chosen dimension values by data type into parameter rows. invokeQueryService stores
 * those rows under a batch id, runs DimGroupInfoQueryService, and writes the matched dimension
 * group ids into t_fah_dim_query_data. getAeLineIds can then limit entry lines to those groups
 * through the same batch id. getShowDataSet, getVoucherBillNos and getAssistMapByIds load details
 * for the lines found. The batch id is the only state linking these calls, so queryBizDim must run
 * for a batch before getAeLineIds filters by dimension for it.
 */
package kd.fi.v2.fah.dao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.util.DateUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dim.service.DimGroupInfoQueryService;
import kd.fi.v2.fah.models.bizdata.BizDataQueryParam;
import kd.fi.v2.fah.utils.StringUtils;

public class BizDimDao {

    private static final Log logger = LogFactory.getLog(BizDimDao.class);
    public static final String FIDVALUE = "fidvalue";
    private static final String INSERT_BATCH_SQL = "insert into t_fah_dim_query_batch (fbatchid, fquerydimcnt, fcreatedt) values (?,?,?)";
    /**
     * The %s placeholder takes one of the parameter table names; this three-column form serves the
     * ID, text and amount tables.
     */
    private static final String INSERT_QUERY_PARAM_SQL = "insert into %s (fbatchid, fdimtype, fdimvalue) values (?,?,?)";//普通维度参数表
    /**
     * Date rows carry their own fid ahead of the batch id, matching the four-element arrays
     * queryBizDim builds for the date table.
     */
    private static final String INSERT_QUERY_PARAM_SQL_DT = "insert into %s (fid, fbatchid, fdimtype, fdimvalue) values (?,?,?,?)";//日期维度参数表
    private static final String INSERT_TEMP_DATA_SQL = "insert into t_fah_dim_query_data (fbatchid, fDimGrpId) values (?,?)";
    private static final String QUERY_ID_TABLE = "t_fah_dim_query_id";//ID类维度参数表
    private static final String QUERY_TXT_TABLE = "t_fah_dim_query_txt";//文本维度参数表
    private static final String QUERY_DT_TABLE = "t_fah_dim_query_dt";//日期维度参数表
    private static final String QUERY_AMT_TABLE = "t_fah_dim_query_amt";//数值维度参数表

    /**
     * Returns distinct entry line ids. Only headers with status '4' and reverse status '0', whose
     * event has create status '2', qualify. Lines matched more than once collapse in the HashSet,
     * so the returned list has no defined order.
     */
    public static List<Long> getAeLineIds(BizDataQueryParam param){
        long start = System.currentTimeMillis();
        logger.info("BizDimDao getAeLineIds start, batchId:{}", param.getBatchId());

        //查询分录信息
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("SELECT aelines.fentryid aelineid FROM t_fah_ae_lines aelines where");
        // With dimension filtering on, a line qualifies only if its source event line's dimension
        // group id was stored for this batch; if the batch stored no groups, no line matches.
        if(param.isQueryDim()){
            sqlBuilder.append(" EXISTS (SELECT 1 FROM t_fah_dim_query_data ta ");
            sqlBuilder.append(" inner join t_fah_event_line eventline on eventline.fdimgrpvalid = ta.fdimgrpid");
            sqlBuilder.append(" where ta.fbatchid = ?", param.getBatchId());
            sqlBuilder.append(" and eventline.fentryid = aelines.fsrc_eventlineid");
            sqlBuilder.append(" ) and");
        }
        //按分录头状态（fstatus=4）和冲销状态（freversestatus=0）过滤
        sqlBuilder.append(" EXISTS (SELECT 1 FROM t_fah_ae_headers aeheaders inner join t_fah_event_header eventheader on eventheader.fid = aeheaders.fsrceventid where aeheaders.fstatus = '4' and aeheaders.freversestatus = '0'");
        //查询条件拼接过滤
        Object[] orgIds = param.getOrgIds();
        if(orgIds!=null&&orgIds.length>0){
            sqlBuilder.appendIn(" and aeheaders.forgid", orgIds);
        }
        if(null!=param.getStartDate()) {
            sqlBuilder.append(" and aeheaders.fbookeddate >= ?",param.getStartDate());
        }
        if(null!=param.getEndDate()){
            sqlBuilder.append(" and aeheaders.fbookeddate <= ?",param.getEndDate());
        }
        // Null and 0 both mean no filter here, and the same holds below for event class, event
        // type and line type.
        if(null!=param.getBookTypeId()&& 0!=param.getBookTypeId()){
            sqlBuilder.append(" and aeheaders.fbooktypeid=?", param.getBookTypeId());
        }
        //查询条件-来源单据编号
        if(!StringUtils.isEmptyEx(param.getSrcBillNo())){
            sqlBuilder.append(" and aeheaders.fSrc_BillNo=?",param.getSrcBillNo());
        }
        //按事件创建状态（fcreatestatus=2）过滤
        sqlBuilder.append(" and eventheader.fcreatestatus = '2'");
        //事件类和事件类型为可选条件
        if(null!=param.getEvtClassId() && 0!=param.getEvtClassId()){
            sqlBuilder.append(" and eventheader.fevtclassid=?",param.getEvtClassId());
        }
        if(null!=param.getEvtTypeId() && 0!=param.getEvtTypeId()){
            sqlBuilder.append(" and eventheader.fevttypeid=?",param.getEvtTypeId());
        }
        // This correlation closes the header subquery; the account and line type conditions after
        // it filter the outer line rows.
        sqlBuilder.append(" and aeheaders.fid = aelines.fid)");
        Object[] accountIds = param.getAccountIds();
        if(accountIds!=null&&accountIds.length>0){
            sqlBuilder.appendIn(" and aelines.fAccountId", accountIds);
        }
        if(null!=param.getLineTypeId()&& 0!=param.getLineTypeId()){
            sqlBuilder.append(" and aelines.flinetypeid=?", param.getLineTypeId());
        }

        Set<Long> ids = new HashSet<>();
        logger.info("BizDimDao getAeLineIds sql：{}", sqlBuilder.toString());//增加sql监控
        try (DataSet dataSet =  DB.queryDataSet(BizDimDao.class.getName(), FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                ids.add(row.getLong("aelineid"));
            }
        }catch (Exception e){
            throw e;
        }

        logger.info("BizDimDao getAeLineIds end, batchId:{}, result count:{}, cost time:{}", param.getBatchId(), ids.size(), System.currentTimeMillis() -start);
        return new ArrayList<>(ids);
    }

    /**
     * Maps T_GL_ASSIST fid to fvalue, read through the gl route rather than the AI route used
     * elsewhere here; ids not found in the table are simply absent from the map.
     */
    public static Map<Long, String> getAssistMapByIds(Object[] ids){
        Map<Long, String> assistMap = new HashMap<>();
        SqlBuilder sql = new SqlBuilder();
        sql.appendIn(" SELECT fid,fvalue FROM T_GL_ASSIST where fid ", ids);
        try (DataSet dataSet = DB.queryDataSet("BizDimDao.getAssistMapByIds", DBRoute.of("gl"), sql)) {
            dataSet.forEach(v ->{assistMap.put(v.getLong("fid"), v.getString("fvalue"));});
        }

        return assistMap;
    }

    /**
     * Returns an open DataSet, which the caller must close. There is one row per line id that has
     * a header, an event header and a source event line, since inner joins drop any line lacking
     * one. Rows come latest booked date first, with ties ordered by event number descending.
     */
    public static DataSet getShowDataSet(Object[] ids){
        String fieldNumber = "aeheaders.fid aeheaderid,eventheader.fnumber eventnumber,eventheader.fsrc_billno srcbillno,aeheaders.fAcctPurposeId acctPurpose,aeheaders.fsrceventid eventid,"
                + "aeheaders.fsrc_billtype srcbilltype,aeheaders.fsrc_billid srcbillid,aeheaders.forgid org,aeheaders.fbookeddate bookeddate,aeheaders.fperiodid fperiodid,"
                + "aelines.faccountid account,aeheaders.fbooktypeid booktype,aelines.fdescription description,aelines.fassgrpid assgrp,aelines.fcurrencyid currency,"
                + "aeheaders.floc_currencyid loc_currency, aelines.fentrydc entrydc,aelines.fOri_Debit Ori_Debit,aelines.fOri_Credit Ori_Credit,"
                + "aelines.fLocal_Debit Local_Debit,aelines.fLocal_Credit Local_Credit,aelines.fcomassist1id comassist1,aelines.fcomassist2id comassist2,"
                + "eventline.fdimgrpvalid dimgrpvalid,eventheader.fevtclassid evtclass,eventheader.fevttypeid evttype,eventline.flinetypeid linetype";
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("SELECT", new Object[0]).append(fieldNumber, new Object[0]).append("from t_fah_ae_lines aelines", new Object[0]);
        sqlBuilder.append("inner join t_fah_ae_headers aeheaders on aeheaders.fid = aelines.fid", new Object[0]);
        sqlBuilder.append("inner join t_fah_event_header eventheader on eventheader.fid = aeheaders.fsrceventid", new Object[0]);
        sqlBuilder.append("inner join t_fah_event_line eventline on eventline.fentryid = aelines.fsrc_eventlineid", new Object[0]);
        sqlBuilder.appendIn("Where aelines.fentryid", ids);
        sqlBuilder.append(" order by aeheaders.fbookeddate DESC, eventheader.fnumber DESC", new Object[0]);

        return DB.queryDataSet(BizDimDao.class.getName(), FAHCommonConstant.AI, sqlBuilder);
    }

    /**
     * 根据分录头id查询关联凭证的id和凭证号
     * @param aeHeaderIds 分录头id集合
     * @return 凭证id、凭证号及分录头id的数据集
     */
    public static DataSet getVoucherBillNos(Object[] aeHeaderIds){

        SqlBuilder sqlBuilder =new SqlBuilder();

        // A header linked to several vouchers through the tracker yields several rows, and one
        // with no tracker row yields none. The DataSet is returned open for the caller to close.
        sqlBuilder.append("SELECT voucher.fid voucherid,voucher.fnumber vouchernumber,tracker.fXLA_Header_Id aeheaderid from t_gl_voucher voucher ");

        sqlBuilder.append("Inner join t_fah_evt_tracker tracker  on tracker.fGL_Header_Id=voucher.fid");

        sqlBuilder.appendIn("Where tracker.fXLA_Header_Id",aeHeaderIds);
        return  DB.queryDataSet(BizDimDao.class.getName(), FAHCommonConstant.AI, sqlBuilder);
    }

    /**
     * 调用维度查询服务，将匹配的维度组id存入查询结果表
     * @param batchId 批次id
     * @param dimCount 查询维度数
     * @param asstsMap 参数表名与维度参数的映射
     * @return 是否有匹配的维度组数据
     */
    private static boolean invokeQueryService(long batchId, int dimCount,  Map<String, List<Object[]>> asstsMap){
        long start = System.currentTimeMillis();
        logger.info("BizDimDao invokeQueryService start, batchId:{}", batchId);
        boolean existsData = false;

        // The batch row, holding dimCount and the current time, is written before any parameter
        // rows for that batch.
        DB.execute(FAHCommonConstant.AI, INSERT_BATCH_SQL, new Object[]{batchId, dimCount, new Date()});

        // asstsMap is a HashMap, so the order in which tables are filled is not fixed; each
        // parameter row is inserted with its own statement.
        for(Map.Entry<String, List<Object[]>> entry : asstsMap.entrySet()){
            for(Object[] param : entry.getValue()){
                // The table name is matched ignoring case, so only date rows, whose arrays lead
                // with a generated id, use the four-column insert.
                if(BizDimDao.QUERY_DT_TABLE.equalsIgnoreCase(entry.getKey())){
                    //日期维度参数表，参数多了一个id
                    DB.execute(FAHCommonConstant.AI, String.format(INSERT_QUERY_PARAM_SQL_DT, entry.getKey()), param);
                    continue;
                }
                DB.execute(FAHCommonConstant.AI, String.format(INSERT_QUERY_PARAM_SQL, entry.getKey()), param);
            }
        }

        // Only failures from the query service or the result insert are wrapped in KDBizException;
        // errors while inserting the batch or parameter rows above propagate unchanged.
        try {
            DimGroupInfoQueryService queryService = new DimGroupInfoQueryService();
            // 执行查询
            Set<Long> dimGrpIds = queryService.queryDimGroupIdSet(batchId);

            // An empty result writes nothing and leaves existsData false.
            if (!dimGrpIds.isEmpty()) {
                List<Object[]> dataParams = new ArrayList<>(dimGrpIds.size());
                for(Long dimGrpId : dimGrpIds){
                    dataParams.add(new Object[]{batchId, dimGrpId});
                }
                DB.executeBatch(FAHCommonConstant.AI, INSERT_TEMP_DATA_SQL, dataParams);
                existsData = true;
            }
        } catch (Exception e) {
            throw new KDBizException(String.format(ResManager.loadKDString("业务维度查询失败：“%1$s”。","BizDimDao_0", "fi-ai-business", new Object[0]), e.getMessage()));
        }
        logger.info("BizDimDao invokeQueryService end, batchId:{}, cost time:{}", batchId, System.currentTimeMillis() - start);
        return existsData;
    }

    /**
     * 业务维度查询
     * @param batchId 批次id
     * @param asstactTypeEntry 核算项单据体
     * @return 是否有匹配的维度组数据
     */
    public static boolean queryBizDim(Long batchId, DynamicObjectCollection asstactTypeEntry){
        // dimCount counts entries that have a data type and a non-empty valuejson, minus those of
        // type "4". For example, entries of types "2", "4" and "6", each with values, give 3 and
        // then 2. An entry whose valuejson parses to an empty list still counts but adds no
        // parameter rows.
        int dimCount = 0;
        Map<String, List<Object[]>> asstsMap = new HashMap<>(asstactTypeEntry.size());
        //区分核算维度类型，按不同维度值类型参数，存入维度匹配的参数临时表中
        for(DynamicObject asstact : asstactTypeEntry){
            String dataType = asstact.getString("asstacttype.datatype");
            long asstactType = asstact.getLong("asstacttype.id");

            String valuejson = asstact.getString("valuejson");
            if(null != dataType && StringUtils.isNotEmptyEx(valuejson)){
                dimCount++;
                List<Object> valueList = SerializationUtils.fromJsonString(valuejson, List.class);
                if(!valueList.isEmpty()) {
                    switch (dataType) {
                        // Type "1" has no break and falls through into "2", so both types go to
                        // the ID table.
                        case ("1"): {
                        }
                        case ("2"): {
                            for(Object val : valueList){
                                asstsMap.computeIfAbsent(BizDimDao.QUERY_ID_TABLE, k -> new LinkedList<>()).add(new Object[]{batchId, asstactType, val});
                            }
                            break;
                        }
                        case ("3"): {
                            for(Object val : valueList){
                                asstsMap.computeIfAbsent(BizDimDao.QUERY_TXT_TABLE, k -> new LinkedList<>()).add(new Object[]{batchId, asstactType, val});
                            }
                            break;
                        }
                        case ("4"): {//不作为业务维度，跳过该维度
                            dimCount--;
                            break;
                        }
                        case ("5"): {
                            for(Object val : valueList){
                                asstsMap.computeIfAbsent(BizDimDao.QUERY_AMT_TABLE, k -> new LinkedList<>()).add(new Object[]{batchId, asstactType, val});
                            }
                            break;
                        }
                        case ("6"): {//日期
                            // Ids for the whole list are reserved in one call and handed out in
                            // list order through idx; two values take the ids at positions 0 and
                            // 1.
                            long[] dt_Fids = DB.genLongIds(QUERY_DT_TABLE, valueList.size());
                            int idx = 0;
                            for(Object val : valueList){
                                try {
                                    // A blank value is stored as a null date. A value that does
                                    // not parse with the long format throws KDBizException before
                                    // invokeQueryService runs, so nothing is written for the
                                    // batch.
                                    Date dateVAl = StringUtils.isEmpty(val) ? null : DateUtil.getLongFormat().parse(val.toString());
                                    asstsMap.computeIfAbsent(BizDimDao.QUERY_DT_TABLE, k -> new LinkedList<>()).add(new Object[]{dt_Fids[idx++], batchId, asstactType, dateVAl});
                                } catch (ParseException e) {
                                    throw new KDBizException(e.getMessage());
                                }
                            }
                            break;
                        }
                    }
                }

            }
        }

        //执行查询服务，获取维度匹配的维度组id
        return invokeQueryService(batchId, dimCount, asstsMap);
    }


}
