/*
 * Reads and writes the data of a two-level voucher merge through one shared singleton. It queries
 * the valid accounting headers of a merge rule. It loads the accounting lines behind saved voucher
 * batches and maps each one into a voucher entry row with header fields added. It saves each merge
 * stage's result (temp group rows, group-to-source link rows, or voucher DTOs) in its own new
 * transaction, fills a bill-to-voucher mapping table, and reloads saved merge groups lazily as
 * iterators. Order matters in saveDataMergedContext: in First_Merge each group gets its output row
 * id before saveMergeGrpLinkTmp runs, because every link row stores that id as its fid.
 */
package kd.fi.v2.fah.dao.engine.vch.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.merge.FahMergeGrpLnkTmpDTOs;
import kd.fi.v2.fah.autogen.dtos.merge.FahMergeGrpTmpDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherEntryIfDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeHeadersDTOs;
import kd.fi.v2.fah.autogen.enums.merge.FahMergeGrpTmpEnum;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.convertors.vchmerge.XLAToVoucherRowConvertor;
import kd.fi.v2.fah.dao.DBPKGenHelper;
import kd.fi.v2.fah.dao.engine.vch.ISaveMergedDataDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.ds.query.IQueryResultSet;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultSet;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.models.vchmerge.FahVchMergedDataGrp;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.storage.tables.common.DataMergeGrpKey;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.concrrent.FahFutureUtils;

/**
 * 数据合并:凭证保存时的数据
 */
public class FahMergeGLVoucherDaoImpl extends FahBaseDaoImpl implements ISaveMergedDataDao {

    /**
     * Written to only by doInsertExWithTransaction when a batch insert fails.
     */
    private static final Log logger = LogFactory.getLog(FahMergeGLVoucherDaoImpl.class);

    /**
     * Eagerly created singleton returned by getInstance; it holds no per-call state, so callers
     * share it.
     */
    private static final FahMergeGLVoucherDaoImpl instance = new FahMergeGLVoucherDaoImpl();
    /**
     * Supplies the common valid-header filter that _queryMergeGrpValidXlaHeader builds on before
     * adding the rule id.
     */
    private final FahGrpMergeRuleDaoImpl mergeRuleDao = FahGrpMergeRuleDaoImpl.getInstance();

    ////////////////////////////////////////////////////////////////////////////////////////////////////////v2领域服务查询SQL封装
    public static FahMergeGLVoucherDaoImpl getInstance() {
        return instance;
    }

    /**
     * 查询分组合并规则下有效的XLA头, 以行迭代器返回
     */
    public Iterator<Object[]> queryMergeGrpValidXlaHeader(long requestId, long mergeRuleId,
            @NotNull Object[] srcMergeRowBuf, Collection<Long> srcDataOwnerRequestIds, boolean isFromTempTable,
            String[] orderByFields, EventReverseStatusEnum reverseStatus, Collection<Long> xlaPks) {
        // The xlaPks argument is passed on as the customer-selected id filter; the returned
        // iterator is built without a row buffer or other options.
        IQueryResultSet<DataSet, Row> resultSet = _queryMergeGrpValidXlaHeader(mergeRuleId, srcDataOwnerRequestIds,
                isFromTempTable, orderByFields, reverseStatus, xlaPks);
        // Gives null only when the result set is null, otherwise an iterator over the raw header
        // rows.
        return resultSet == null ? null : buildQueryResultIterator(resultSet, false, null);
    }

    /**
     * 查询数据合并表, 供中间结果凭证选择
     *
     * @param mergeRuleId 分组合并规则ID
     * @param dataScopeRequestIds 中间表分组请求号(子任务保存过程号) or 合并表请求(子任务保存过程号,依赖子任务ID)
     * @param isFromTempTable 查询数据源为中间结果表(分组池) or 结果表(保存的凭证)
     */
    protected IQueryResultSet<DataSet, Row> _queryMergeGrpValidXlaHeader(long mergeRuleId, Collection<Long> dataScopeRequestIds, boolean isFromTempTable,
                          String[] orderByFields, EventReverseStatusEnum reverseStatus, Collection<Long> customerSelectBillIds){
        // The new DTO instance gives the builder its header table and column list.
        FahAeHeadersDTOs dto = DTOQueryFilterBuilder.createDTONewInstance(FahAeHeadersDTOs.class);
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder(dto, true);

        // Applies the request scope, the temp-versus-result source, the reverse status and the
        // optional selected ids before the rule id condition is appended.
        mergeRuleDao.buildValidXLAHeaderFilter(sqlBuilder, dataScopeRequestIds, isFromTempTable, reverseStatus, customerSelectBillIds, null);

        //分组合并规则ID
        sqlBuilder.andIn(FahAeHeadersEnum.MergeRuleId, mergeRuleId);

        // Ordering is added only when StringUtils.isNotBlank accepts the field array, so a null
        // array leaves the query unsorted.
        if (StringUtils.isNotBlank(orderByFields)) {
            sqlBuilder.orderBy(orderByFields);
        }
        // The query runs on the FAH route; the caller consumes and closes the wrapped DataSet
        // through the returned result set.
        return new AlgoSetQueryResultSet(DB.queryDataSet("FAH|XLA|_queryMergeGrpValidXlaHeader", FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder()));
    }
    /**
     * 加载分组后的凭证行Row定义(返回的分录行中字段顺序禁止改动):
     *
     * 第一组FahVoucherEntryIfEnum字段
     * 第二组辅助信息:(凭证头字段)
     * Id: 合并凭证头
     * OrgId: 业务组织
     * PeriodId: 期间
     *
     * 第三组附加字段集: 账簿, 记账日期, 本位币
     */
    public enum QueryNeedMergeXLALinesFieldEnum{

        //第一组FahVoucherEntryIfEnum字段
        Entryid(0), Id(1), Seq(2), Accountid(3), Currencyid(4), Measureunitid(5), Assgrpid(6),
        Ori_debit(7), Ori_credit(8), Local_debit(9), Local_credit(10)
        , Local_exchangerate(11), Quantity(12), Price(13), Description(14), Maincf_itemid(15),
        Maincf_amount(16), Supcf_itemid(17), Supcf_amount(18), Expire_date(19)
        , Businessnum(20), Maincf_assgrpid(21), Linetypeid(22), Entrydc(23),
        /**
         * Extfields at 27 is the last entry column; from position 28 the select lists of both line
         * queries carry header columns, so the enum order must match the SQL column order exactly.
         */
        Needmerge(24) , Comassist1id(25), Comassist2id(26), Extfields(27),

        //第二组辅助信息(凭证头字段)
        Final_vchid(28), Orgid(29), Periodid(30),

        //第三组附加字段集
        Bookid(31), Bookeddate(32), Loccurrency(33);
        /**
         * Zero-based column index into the query row buffer; next() in loadNeedMergeXLALines reads
         * the header fields by it.
         */
        final int pos;
        QueryNeedMergeXLALinesFieldEnum(int pos){
            this.pos = pos;
        }
        public int getPos(){
            return this.pos;
        }
    }
    /**
     * Derived table res3 maps each accounting header id to a final voucher id through two union
     * branches. The first follows link rows whose source record is a voucher in the requested
     * request and save batches, then takes every link row sharing their source group. The second
     * goes from voucher link rows of type '1' to temp groups of key type '0', then to those
     * groups' type-'0' link rows. The %s slot receives the optional needmerge filter, and rows are
     * sorted by final voucher id so each voucher's lines arrive together.
     */
    public static final String Query_Need_Merge_XLA_Lines_From_MergedHeader =
            "SELECT tfal.fentryid, tfal.fid, tfal.fseq, tfal.faccountid, tfal.fcurrencyid, tfal.fmeasureunitid, \n" +
                    "  tfal.fassgrpid, tfal.fori_debit, tfal.fori_credit, tfal.flocal_debit, tfal.flocal_credit, \n" +
                    "  tfal.flocal_exchangerate, tfal.fquantity, tfal.fprice, tfal.fdescription, tfal.fmaincf_itemid, \n" +
                    "  tfal.fmaincf_amount, tfal.fsupcf_itemid, tfal.fsupcf_amount, tfal.fexpire_date, tfal.fbusinessnum, \n" +
                    "  tfal.fmaincf_assgrpid, tfal.flinetypeid, tfal.fentrydc, tfal.fneedmerge, tfal.fcomassist1id, tfal.fcomassist2id, \n" +
                    "  tfal.fextfields, res3.Final_VchId, vchif.fOrgId, vchif.fPeriodId, \n" +
                    "  vchif.fBookId, vchif.fBookedDate, vchif.fLoccurrency\n" +
                    "from ${targetAeLineTable} tfal inner join ( \n" +
                    "  Select lnkTmp2.fsrcgrpid Final_VchId, lnkTmp1.fSrcRecId from t_fah_mergegrp_lnktmp lnkTmp1\n" +
                    "  inner join (\n" +
                    "     select lnkTmp2.fsrcgrpid From t_fah_mergegrp_lnktmp lnkTmp2\n" +
                    "     inner join t_fah_voucher_if vchif on lnkTmp2.fSrcRecId = vchif.fid and vchif.fRequestId IN ${frequestid} and vchif.fSaveBatchNo IN ${grpIds}\n" +
                    "  )lnkTmp2 on lnkTmp2.fsrcgrpid = lnkTmp1.fsrcgrpid \n" +
                    " union all \n" +
                    "  Select res2.Final_VchId, lnkTmp1.fSrcRecId from t_fah_mergegrp_lnktmp lnkTmp1 inner join ( \n" +
                    "    Select res1.Final_VchId, grpTmp1.fid from t_fah_mergegrp_tmp grpTmp1 inner join (\n" +
                    "      Select vchif.fid Final_VchId, lnkTmp2.fSrcRecId from t_fah_mergegrp_lnktmp lnkTmp2 \n" +
                    "      inner join t_fah_voucher_if vchif on lnkTmp2.fid = vchif.fid and vchif.fRequestId IN ${frequestid} and vchif.fSaveBatchNo IN ${grpIds} \n" +
                    "      where lnkTmp2.fSrcIdType IN ('1')  \n" +
                    "    ) res1 on res1.fSrcRecId = grpTmp1.fGrpId and grpTmp1.fGrpKeyType IN('0')  \n" +
                    "  ) res2 on res2.fid = lnkTmp1.fid and lnkTmp1.fSrcIdType IN('0')  \n" +
                    ") res3 on res3.fSrcRecId = tfal.fid \n" +
                    "inner join t_fah_voucher_if vchif on res3.Final_VchId = vchif.fid \n" +
                    "  where 1=1 %s \n" +
                    " order by res3.Final_VchId";

    /**
     * 按合并规则和凭证保存批次, 从未经二级合并的凭证头查询XLA分录行
     */
    public static final String Query_Need_Merge_XLA_Lines_From_NoMergeHeader =
            "SELECT tfal.fentryid, tfal.fid, tfal.fseq, tfal.faccountid, tfal.fcurrencyid, tfal.fmeasureunitid, \n" +
            "  tfal.fassgrpid, tfal.fori_debit, tfal.fori_credit, tfal.flocal_debit, tfal.flocal_credit, \n" +
            "  tfal.flocal_exchangerate, tfal.fquantity, tfal.fprice, tfal.fdescription, tfal.fmaincf_itemid, \n" +
            "  tfal.fmaincf_amount, tfal.fsupcf_itemid, tfal.fsupcf_amount, tfal.fexpire_date, tfal.fbusinessnum, \n" +
            "  tfal.fmaincf_assgrpid, tfal.flinetypeid, tfal.fentrydc, tfal.fneedmerge, tfal.fcomassist1id, tfal.fcomassist2id, \n" +
            "  tfal.fextfields, tfal.fid, vchif.fOrgId, vchif.fPeriodId, \n" +
            "  vchif.fBookId, vchif.fBookedDate, vchif.floc_currencyid\n" +
            " from ${targetAeLineTable} tfal \n" +
            " inner join ${targetAeHeaderTable} vchif on vchif.fid = tfal.fid\n" +
            " where vchif.fmergeruleid = $mergeruleid} and exists(\n" +
            "   select 1 from t_fah_voucher_if vch where vch.fid = vchif.fid and vch.frequestid in ${frequestid} and vch.fsavebatchno in ${grpIds} \n" +
            " ) %s  \n" +
            " order by tfal.fid";
    /**
     * Inserts distinct (request, source bill, final voucher) triples. One branch reaches headers
     * straight from stage-'1' vouchers through type-'0' links. The other goes from stage-'2'
     * vouchers through type-'1' links to groups and then through type-'0' links to headers. The
     * NOT EXISTS clause skips triples already stored for the request, so running it again for the
     * same batch adds no duplicates. ${fsavebatchno} appears twice, once per branch.
     */
    private static final String Add_Bill_To_Voucher_Mapping_Table = "insert into t_fah_MergeGrp_BtoV_Tmp(fRequestId, fSrcRecId, fVchID)(\n" +
            "   select distinct ${frequestid}, res.fsrc_billid, res.Final_VchId\n" +
            "   From(\n" +
            "     select tfah.fsrc_billid, first_merge.Final_VchId\n" +
            "     from t_fah_ae_headers tfah\n" +
            "     inner join (\n" +
            "       select fsrcrecid, lnk1.fsrcgrpid as Final_VchId, fneedtopushgl from t_fah_mergegrp_lnktmp lnk1\n" +
            "       inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n" +
            "       where tfvi.fsummarystage ='1' and tfvi.fNeedToPushGL='1' and tfvi.fSummaryGrpType in ('2', '3', '4', '5') \n" +
            "           and lnk1.fsrcidtype ='0' and tfvi.frequestId = ${frequestid} and tfvi.fSaveBatchNo in ${fsavebatchno} \n" +
            "     )first_merge on first_merge.fsrcrecid = tfah.fid  \n" +
            "     union all\n" +
            "     select tfah.fsrc_billid, first_merge.Final_VchId\n" +
            "     from t_fah_ae_headers tfah\n" +
            "     inner join (\n" +
            "       select lnk2.fsrcrecid, second_merge.Final_VchId, second_merge.fneedtopushgl from t_fah_mergegrp_lnktmp lnk2\n" +
            "       inner join (\n" +
            "         select fsrcrecid, lnk1.fsrcgrpid as Final_VchId, fneedtopushgl from t_fah_mergegrp_lnktmp lnk1\n" +
            "         inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n" +
            "         where tfvi.fsummarystage ='2' and tfvi.fNeedToPushGL='1' and tfvi.fSummaryGrpType in ('2', '3', '4', '5') \n" +
            "             and lnk1.fsrcidtype ='1' and tfvi.frequestId = ${frequestid} and tfvi.fSaveBatchNo in ${fsavebatchno} \n" +
            "       )second_merge on second_merge.fsrcrecid = lnk2.fsrcgrpid and lnk2.fsrcidtype ='0'\n" +
            "     )first_merge on first_merge.fsrcrecid = tfah.fid\n" +
            "   )res where not exists(\n" +
            "       select 1 from t_fah_MergeGrp_BtoV_Tmp btv where btv.frequestId = ${frequestid} \n" +
            "           and btv.fSrcRecId = res.fsrc_billid and btv.fVchID = res.Final_VchId\n" +
            "   ))";

    /**
     * 查询满足条件的分组合并数据行
     * @param queryParam 查询过滤条件
     */
    public Iterator<Object[]> loadNeedMergeXLALines(QueryNeedMergeXLALinesParam queryParam){

        // A request id of zero or less, no save batches or an empty sort key returns an empty
        // iterator without querying.
        if(!queryParam.isValid()){
            return Collections.emptyIterator();
        }

        Collection<Integer> saveBatchNumbers = queryParam.saveBatchNumbers;
        String targetAeHeaderTable, targetAeLineTable;
        // Preview mode reads the temporary header and line tables instead of the permanent ones.
        if(queryParam.isPreviewMode){
            targetAeHeaderTable = "t_fah_ae_headers_tmp";
            targetAeLineTable = "t_fah_ae_lines_tmp";
        }else {
            targetAeHeaderTable = "t_fah_ae_headers";
            targetAeLineTable = "t_fah_ae_lines";
        }

        // A null lineNeedMerge adds no filter; Boolean.FALSE yields " and tfal.fneedmerge = '0'",
        // and TRUE yields the same with '1'.
        String filterMergeCondition = queryParam.lineNeedMerge != null ? " and tfal.fneedmerge = '"+(queryParam.lineNeedMerge.booleanValue() ? '1':'0')+"'" : "";
        // Example: requestId 42 with batches [1, 2] gives "(42)" and "(1,2)", which are inlined
        // into both IN clauses.
        String requestIdStr = "("+queryParam.requestId+")";
        String batchIdStr = "(" + StringUtils.collectionToString(saveBatchNumbers, ",") + ")";
        // String.format fills %s first, and only then are the ${...} placeholders replaced as
        // plain text; the "$mergeruleid}" token occurs only in the no-merge query, so its
        // replacement changes nothing in the merged query.
        String querySql = String.format(queryParam.fromMergeHeader ? Query_Need_Merge_XLA_Lines_From_MergedHeader : Query_Need_Merge_XLA_Lines_From_NoMergeHeader, filterMergeCondition);
        querySql = querySql.replace("${frequestid}", requestIdStr)
                .replace("${grpIds}", batchIdStr)
                .replace("$mergeruleid}", String.valueOf(queryParam.mergeRuleId))
                .replace("${targetAeHeaderTable}", targetAeHeaderTable)
                .replace("${targetAeLineTable}", targetAeLineTable);

        // The query runs here, but rows are pulled only as the returned iterator advances.
        IQueryResultSet _dataSet = new AlgoSetQueryResultSet(DB.queryDataSet("FAH|XLA|loadNeedMergeXLALines", FAHCommonConstant.FAH, querySql, null));

        return new Iterator<Object[]>() {

            // Read once, this count sizes the reused input buffer for every row.
            final int columnCnt = _dataSet._getRowMeta().getFieldCount(); //查询列数
            boolean eof = _dataSet == null;
            // An empty entry row extended by three slots for book, booked date and local currency;
            // Arrays.copyOf pads those slots with null.
            final Object[] outputTemplate = Arrays.copyOf(new FahVoucherEntryIfDTOs().createEmptyRow(),
                    FahVoucherEntryIfEnum.values().length + 3);
            // One buffer is reused for all rows; every output row is a fresh copy of the template,
            // so returned rows don't share arrays.
            final Object[] in_SrcRow = new Object[columnCnt];
            @SuppressWarnings("unused")
            int currentRowIndex = 0;

            @Override
            public boolean hasNext() {
                // On the first exhausted check the DataSet is closed and eof is set, so later
                // calls return false without closing again.
                if (!eof && _dataSet.hasNext()) {
                    return true;
                }
                if (!eof) {
                    close();
                }
                return false;
            }

            @Override
            public Object[] next() {
                // Past the end this returns null rather than throwing NoSuchElementException.
                if (hasNext()) {
                    // The current row, the shared buffer and the column count go to
                    // fetchQueryResult, whose filled buffer the converter reads next.
                    fetchQueryResult(_dataSet.next(), in_SrcRow, columnCnt);
                    currentRowIndex++;

                    //映射:本次查询输出行
                    Object[] out_VoucherLineRow = XLAToVoucherRowConvertor.convertXLALineToVchLineRow(in_SrcRow, Arrays.copyOf(outputTemplate, outputTemplate.length),
                            queryParam.sortKeyIndex, queryParam.needReCalcDCAmt);
                    // Header id, org and period are overwritten from columns 28 to 30. In the
                    // merged query Id becomes the final voucher id; in the no-merge query it is
                    // the line's own fid.
                    out_VoucherLineRow[FahVoucherEntryIfEnum.Id.getDBFieldIndex()] = in_SrcRow[QueryNeedMergeXLALinesFieldEnum.Final_vchid.getPos()];
                    out_VoucherLineRow[FahVoucherEntryIfEnum.OrgId.getDBFieldIndex()] = in_SrcRow[QueryNeedMergeXLALinesFieldEnum.Orgid.getPos()];
                    out_VoucherLineRow[FahVoucherEntryIfEnum.PeriodId.getDBFieldIndex()] = in_SrcRow[QueryNeedMergeXLALinesFieldEnum.Periodid.getPos()];
                    // The three trailing slots hold book, booked date and local currency in that
                    // order; readers find them at length-3, length-2 and length-1.
                    out_VoucherLineRow[out_VoucherLineRow.length-3] = in_SrcRow[QueryNeedMergeXLALinesFieldEnum.Bookid.getPos()];
                    out_VoucherLineRow[out_VoucherLineRow.length-2] = in_SrcRow[QueryNeedMergeXLALinesFieldEnum.Bookeddate.getPos()];
                    out_VoucherLineRow[out_VoucherLineRow.length-1] = in_SrcRow[QueryNeedMergeXLALinesFieldEnum.Loccurrency.getPos()];
                    return out_VoucherLineRow;
                }
                return null;
            }
            // eof is set before closing, so a failing close still leaves the iterator finished;
            // close errors are ignored.
            protected void close() {
                try {
                    eof = true;
                    _dataSet.close();
                }catch (Exception ignore){}
            }
        };
    }

    /**
     * 查询需要合并的凭证分录行参数
     */
    public static class QueryNeedMergeXLALinesParam implements Serializable {

        /**
         * Inlined as text into both IN request clauses.
         */
        public long requestId;
        /**
         * Used only by the no-merge query, where it replaces the rule id placeholder.
         */
        public long mergeRuleId;
        public Collection<Integer> saveBatchNumbers; //数据条件:需要合并保存的分组列表
        /**
         * Selects the temporary line and header tables when true.
         */
        public boolean isPreviewMode;

        /**
         * 位置和XLA数据查询顺序一致的Row排序的位置索引
         */
        public int[] sortKeyIndex;
        /**
         * 查询结果转换: 是否需要重新计算借贷金额
         */
        public boolean needReCalcDCAmt;
        /**
         * 查询数据条件:分录行是否需要合并
         */
        public Boolean lineNeedMerge;
        /**
         * 查询过滤条件:是否需要从二级合并凭证头取数据
         */
        public boolean fromMergeHeader;

        public QueryNeedMergeXLALinesParam(long requestId, long mergeRuleId, Collection<Integer> saveBatchNumbers,
               boolean isPreviewMode, int[] sortKeyIndex,
               boolean needReCalcDCAmt,
                Boolean lineNeedMerge, boolean fromMergeHeader) {
            this.requestId = requestId;
            this.mergeRuleId = mergeRuleId;
            this.saveBatchNumbers = saveBatchNumbers;
            this.isPreviewMode = isPreviewMode;
            this.sortKeyIndex = sortKeyIndex;
            this.needReCalcDCAmt = needReCalcDCAmt;
            this.lineNeedMerge = lineNeedMerge;
            this.fromMergeHeader = fromMergeHeader;
        }
        /**
         * Valid only with a positive request id, at least one save batch and a non-empty sort key
         * index; the merge rule id is not checked here.
         */
        public boolean isValid(){
            return requestId > 0 && saveBatchNumbers != null && !saveBatchNumbers.isEmpty() && sortKeyIndex != null && sortKeyIndex.length > 0;
        }
    }

    /**
     * 加载凭证主表附加信息(账簿, 组织, 记账日期, 本位币)
     */
    public static Map<Long, FahHeadKeyValueInfo> getFahHeadKeyValueInfo(Collection<Long> vchHeaderIds){

        // Null or empty input returns an immutable empty map without querying.
        if(vchHeaderIds == null || vchHeaderIds.isEmpty()){
            return Collections.emptyMap();
        }
        Map<Long, FahHeadKeyValueInfo> result = new HashMap<>(vchHeaderIds.size());

        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder();
        // The columns are given as one comma-joined string and are read back by index 0 to 4 in
        // this order; only headers with status '4' are loaded, so other ids are missing from the
        // map.
        sqlBuilder.select(new String[] {"fid, fbookid, forgid, fbookeddate, floccurrency"})
                .fromTable("t_fah_voucher_if")
                .where("fstatus", "=", Character.valueOf('4'))
                .andIn("fid", vchHeaderIds);

        // try-with-resources closes the DataSet even when reading a row fails.
        try(DataSet dataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.vch.impl.FahGLVoucherImpl.loadNeedMergeXLALines",
                FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder())){

            while(dataSet.hasNext()){
                Row row = dataSet.next();
                // Column 2 (forgid) fills orgId; a repeated fid would overwrite the earlier entry.
                result.put(row.getLong(0), new FahHeadKeyValueInfo(row.getLong(1), row.getLong(2), row.getDate(3), row.getLong(4)));
            }
        }
        return result;
    }
    /**
     * Holds the book, org, booked date and local currency of one voucher header, keyed by header
     * id in getFahHeadKeyValueInfo.
     */
    public static class FahHeadKeyValueInfo implements Serializable {
        public Long acctBookId;
        public Long orgId;
        public Date bookedDate;
        public Long locCurrency;

        public FahHeadKeyValueInfo(Long acctBookId, Long orgId, Date bookedDate, Long locCurrency) {
            this.acctBookId = acctBookId;
            this.orgId = orgId;
            this.bookedDate = bookedDate;
            this.locCurrency = locCurrency;
        }
    }

    /************************************************************************************************************************************
     *
     *                                                   事件或凭证分组池保存合并凭证或分组分录
     *
     ************************************************************************************************************************************/

    /**
     * 保存合并结果数据集(一级/事件合并保存临时数据行/二级合并保存FagVoucherIff)
     * @param mergeStage 合并阶段
     * @param dataMergedContext 合并结果数据集
     * @param saveBatchSeqNo 本次保存的批次
     */
    @Override
    public int saveDataMergedContext(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, FahVchDataMergeContext dataMergedContext) {

        // A missing stage, a missing context or an empty context saves nothing and returns 0.
        if(mergeStage == null || dataMergedContext == null || dataMergedContext.isEmpty()){
            return 0;
        }
        //按合并结果集保存分组+行数据
        Map<DataMergeGrpKey, FahVchMergedDataGrp> dataMergedGrps = dataMergedContext.getMergedDataGrps();

        //保存前分配合并输出行ID
        if(mergeStage == FahVchMergeStageEnum.First_Merge){
            // Only First_Merge pre-allocates ids, one per group, from a helper sized to the group
            // count. Each group stores its id, which later becomes both its temp row key and the
            // fid of its link rows.
            DBPKGenHelper pkHelper = new DBPKGenHelper("t_fah_mergegrp_tmp", dataMergedGrps.size());
            for(FahVchMergedDataGrp grp : dataMergedGrps.values()){
                //设置保存时的ID
                grp.setOutputTempRowFId(pkHelper.getNextId());
            }
            // The helper is cleared once every group has its id.
            pkHelper.clear();
        }
        //保存分组与源数据的关联
        if(mergeStage != FahVchMergeStageEnum.Direct_Convert){
            // First and Final merges save link rows in batches of 5000; Direct_Convert has none,
            // and saveMergeGrpLinkTmp checks the context's own stage as well.
            saveMergeGrpLinkTmp(dataMergedContext, 5000);
        }
        AbstractBaseDTOCollection dto;
        switch (mergeStage){
            case First_Merge:{
                //第一级合并保存：(事件汇总 or 分组合并池)
                FahMergeGrpTmpDTOs mergeGrpTmpDTO = new FahMergeGrpTmpDTOs();
                // A parent id of 0 marks first-level groups, which have no parent.
                mergeGrpTmpDTO.setParentGrpId(0L); //第一级合并结果无上级
                dataMergedGrps.values().forEach(grp -> {
                    // Every group is written with the same batch number, so the whole call's rows
                    // share one save batch.
                    mergeGrpTmpDTO.setSaveBatchNo(saveBatchSeqNo);
                    grp.writeToMergeGrpTmpDTO(mergeGrpTmpDTO, true);
                });
                dto = mergeGrpTmpDTO;
                break;
            }
            case Final_Merge:
            case Direct_Convert:{
                //第二级or直连合并保存: 从本地存储获得合并台账
                dto = dataMergedContext.getMergeRowStorage();
                break;
            }
            default:
                // Any other stage is rejected before anything is inserted.
                throw new IllegalArgumentException("Not Support! VchMergeStageEnum="+mergeStage);
        }
        // Primary keys are already set on the rows, so automatic generation is turned off.
        dto.setAutoPKFunction(false); //不自动生成主键
        //调用保存前处理接口
        dto = dataMergedContext.getSaveMergedDataProcessor().processBeforeDTOSave(mergeStage, saveBatchSeqNo, dto, dataMergedContext);
        // The before-save processor may return null, which skips the insert and returns 0.
        if(dto != null){
            // Only a voucher header DTO triggers the bill-to-voucher mapping insert, which runs
            // inside the same new transaction as the voucher insert.
            boolean isVoucherHeader = (dto instanceof FahVoucherIfDTOs);
            int[] result;
            // A failure in either insert marks the new transaction for rollback and rethrows; the
            // outer catch wraps it in a RuntimeException that keeps the cause.
            try(TXHandle h = TX.requiresNew()) {
                try {
                    result = doInsertEx(dto);
                    if(isVoucherHeader){
                        //凭证保存过程插入单据和凭证的关系
                        save_bill_to_vch_mapping_table(dataMergedContext.getRequestId(), Collections.singleton(saveBatchSeqNo));
                    }
                }catch (Exception ex){
                    h.markRollback();
                    throw ex;
                }
            }catch (Exception ex){
                throw new RuntimeException(ex.getLocalizedMessage(), ex);
            }

            // Returns the length of the array doInsertEx produced for this DTO.
            return result.length;
        }
        return 0;
    }
    /**
     * 二级分组完成后增加单据与凭证的关联关系
     */
    public boolean save_bill_to_vch_mapping_table(long requestId, Collection<Integer> saveBatchSeqNos){

        // Null or empty batch numbers run nothing and return false.
        if(saveBatchSeqNos == null || saveBatchSeqNos.isEmpty()){
            return Boolean.FALSE;
        }
        // The batch numbers are bound as parameters through this placeholder text, while the
        // request id is inlined as a literal.
        String batchSeqStr = QFilterBuilder.buildSQLParamHolder(saveBatchSeqNos.size());
        String sql = Add_Bill_To_Voucher_Mapping_Table;

        sql = sql.replace("${frequestid}", String.valueOf(requestId))
                .replace("${fsavebatchno}", batchSeqStr);

        FahTaskShareCacheFactory.FahTaskShareComponentPack pack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(requestId);
        // In interface-voucher preview the header table name is switched to the temporary table,
        // matching the preview tables used by loadNeedMergeXLALines.
        if (FahEventGenOprEnum.PREVIEW_INTERFACE_VOUCHER == pack.eventGenOprEnum) {
            sql = sql.replace("t_fah_ae_headers", "t_fah_ae_headers_tmp");
        }
        // The batch numbers are added twice because the placeholder list occurs once in each union
        // branch and parameters bind in order.
        List<Object> params = new ArrayList<>(saveBatchSeqNos.size() * 3);
        params.addAll(saveBatchSeqNos);
        params.addAll(saveBatchSeqNos);
        // Runs under TX.required, so called from saveDataMergedContext it joins the new
        // transaction opened there.
        try (TXHandle h = TX.required()) {
            DB.execute(FAHCommonConstant.FAH, sql, params.toArray());
        }
        return Boolean.TRUE;
    }

    /**
     * 合并数据行分组和数据归属的保存:
     * insert into t_fah_mergegrp_lnktmp(fentryid, fid, fsrcrecid, fsrcidtype, fsrcgrpid) values(?, ?, ?, ?, ?)
     *
     * @param dataMergedContext 合并数据
     * @param saveBatchSize     批量保存行数
     */
    public void saveMergeGrpLinkTmp(@NotNull FahVchDataMergeContext dataMergedContext, int saveBatchSize) {

        // Direct conversion keeps no group-to-source links, so nothing is written.
        if(dataMergedContext.getMergeStage() == FahVchMergeStageEnum.Direct_Convert){
            return;
        }
        //保存临时表关联:insert into t_fah_mergegrp_lnktmp(fentryid, fid, fsrcrecid, fsrcidtype, fsrcgrpid) values(?, ?, ?, ?, ?)
        FahMergeGrpLnkTmpDTOs outputDto = new FahMergeGrpLnkTmpDTOs();
        // One source id type and one request id apply to every link row this call writes.
        String mergeGrpSrcIdType = dataMergedContext.getMergeGrpSrcIdType().getTypeCode();
        long requestId = dataMergedContext.getRequestId();

        int currentBatchSize = 0;
        // A single helper issues every link entry id for this call.
        DBPKGenHelper pks = new DBPKGenHelper(outputDto.getTableName(), saveBatchSize);
        int subTaskSaveMergeLnkTmpSeq = 0;
        // Async insert tasks are collected by the submitting thread's name so they can all be
        // checked once the loop ends.
        Map<String, List<FahBaseTaskExecutionBlockImpl<?,?,String>>> futureListThreadMap_DB = new ConcurrentHashMap<>(8);
        for (FahVchMergedDataGrp dataGrp : dataMergedContext.getMergedDataGrps().values()) {

            long tmpHeaderFId = dataGrp.getOutputTempRowFId();
            long srcGrpId = dataGrp.getGrpId();
            // Source record ids come in lists, built with the context's distributed cache key
            // prefix; null or empty lists are skipped.
            Iterator<List<Long>> idIteator = dataGrp.getAllSrcRecIdIterator(dataMergedContext::buildDistCacheKeyPrefix);
            while(idIteator.hasNext()){
                List<Long> srcRecIds;
                if((srcRecIds = idIteator.next()) == null || srcRecIds.isEmpty())
                    continue;
                for(Long srcId : srcRecIds){

                    // Each source id becomes one link row: a new entry id, the group's output temp
                    // row id as fid, the source id type, the group id and the source record id.
                    outputDto.setEntryId(pks.getNextId());
                    outputDto.setid(tmpHeaderFId);
                    outputDto.setSrcIdType(mergeGrpSrcIdType);
                    outputDto.setSrcGrpId(srcGrpId);
                    outputDto.setSrcRecId(srcId);
                    outputDto.moveToNextParamRow();
                    // When a batch fills, its DTO goes to an async task and a new DTO replaces it,
                    // so the task owns the old one alone. Example: 12000 ids with size 5000 give
                    // two async inserts of 5000 and a final synchronous insert of 2000.
                    if(++currentBatchSize >= saveBatchSize){
                        //保存并重新 初始化
                        saveMergeGrpLnkTmpAsync(outputDto, subTaskSaveMergeLnkTmpSeq++, futureListThreadMap_DB, requestId);
                        outputDto = new FahMergeGrpLnkTmpDTOs();
                        currentBatchSize = 0;
                    }
                }
            }
        }
        if(currentBatchSize > 0){
            // The last partial batch is inserted on the calling thread in its own transaction.
            doInsertExWithTransaction(outputDto, requestId);
        }
        FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        // The collected async tasks are passed to checkFutureFinish with the task logger after the
        // remainder is saved.
        FahFutureUtils.checkFutureFinish("mergeGrpLnkTmpDB", futureListThreadMap_DB, requestId, taskLogger);
    }
    /**
     * Returns null for a null DataSet, otherwise wraps it.
     */
    private IQueryResultSet<DataSet, Row> wrapperResultSet(DataSet algoDataSet) {

        return algoDataSet != null ? new AlgoSetQueryResultSet(algoDataSet) : null;
    }


    /**
     * 保存合并分录行关联关系
     */
    protected static void saveMergeGrpLnkTmpAsync(AbstractBaseDTOCollection dto, int subTaskSaveMergeGrpLnkTmpSeq,
    Map<String, List<FahBaseTaskExecutionBlockImpl<?,?,String>>> futureListThreadMap_DB, long requestId){

        //新建任务并执行任务
        String traceId = RequestContext.get().getTraceId();

        // The task carries its sequence number and the DTO it will insert.
        FahBaseTaskExecutionBlockImpl<?, ?, String> future_vchLineDB;
        future_vchLineDB = new FahBaseTaskExecutionBlockImpl<>(subTaskSaveMergeGrpLnkTmpSeq, dto,
                srcData -> {
                    // The trace id captured on the caller's thread is set on the worker thread, so
                    // the worker's insert logs carry the same trace.
                    RequestContext.get().setTraceId(traceId);
                    doInsertExWithTransaction(srcData, requestId);
                    // The task's result is the name of the worker thread that ran the insert.
                    return Thread.currentThread().getName();
        });

        String mainThread = Thread.currentThread().getName();
        // computeIfAbsent creates the caller's task list once in the concurrent map, then appends
        // this task.
        futureListThreadMap_DB.computeIfAbsent(mainThread, k -> new LinkedList<>()).add(future_vchLineDB);

        FahExecutorTaskTypeEnum taskTypeEnum = FahExecutorTaskTypeEnum.SaveMergeGrpLnkTmpDB;
        // Runs on the executor reserved for this task type.
        FahExecutorFactory.getExecutor(taskTypeEnum).execute(future_vchLineDB);
    }


    /**
     * Each call inserts in its own new transaction, so one failed batch does not undo earlier
     * batches. On error it marks a rollback, writes the stack trace to the log and to the task's
     * detail log, then rethrows.
     */
    protected static int[] doInsertExWithTransaction(AbstractBaseDTOCollection dto, long requestId) {

        try(TXHandle h = TX.requiresNew("saveMergeGrpLnkTmp")){
            try {
                return doInsertEx(dto);
            }catch (Exception ex){
                h.markRollback();
                String errMsg = ExceptionUtils.getExceptionStackTraceMessage(ex);
                logger.error("buildEventData_saveMergeGrpLnkTmpAsync, err: {}", errMsg);
                FahTaskShareCacheFactory.getTaskLogger(requestId).addDetailEntryErr("buildEventData_saveMergeGrpLnkTmpAsync, err:"+errMsg);

                throw ex;
            }
        }
    }

    /**
     * 从合并任务中间表重新加载数据归集池(分组):用于多次合并的中间缓存数据
     *
     * @param requestId 请求ID
     * @param mergeRuleId 合并规则ID
     * @param headerOrLine 加载分组类型:ture-取头分组; false-取行分组
     * @param tempBatchIds 筛选:归集池保存批次ID, 为null或空时不筛选
     * @return 分组池
     */
    public Iterator<FahVchMergedDataGrp> loadMergeDataGrp_from_mergeTempTable(long requestId, long mergeRuleId,
                                              boolean headerOrLine, List<Integer> tempBatchIds){

        // This one DTO defines the query columns and is also handed to the fetch iterator as the
        // row target.
        FahMergeGrpTmpDTOs mergeTmpTabDtoBuf = new FahMergeGrpTmpDTOs();
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder(mergeTmpTabDtoBuf, true);

        // headerOrLine true selects group key type "0", false selects "1", within the given
        // request and merge rule.
        sqlBuilder.fromTable(mergeTmpTabDtoBuf.getTableName())
                .where(FahMergeGrpTmpEnum.RequestId, "in", requestId)
                .andIn(FahMergeGrpTmpEnum.MergeRuleId, mergeRuleId)
                .andIn(FahMergeGrpTmpEnum.GrpKeyType, headerOrLine ? "0":"1");
        // Batch filtering applies only when batch ids are given; null or empty loads every batch
        // of the request.
        if(tempBatchIds != null && !tempBatchIds.isEmpty()){
            sqlBuilder.andIn(FahMergeGrpTmpEnum.SaveBatchNo, tempBatchIds);
        }
        //排序:按上级分组和分组KEY哈希
        sqlBuilder.orderBy(new IFahDBFieldEnum[]{FahMergeGrpTmpEnum.ParentGrpId, FahMergeGrpTmpEnum.GrpKeyHash});

        return new Iterator<FahVchMergedDataGrp>() {

            // This field initializer runs the query when the anonymous iterator is created, that
            // is, when the method returns, not on first hasNext.
            final Iterator<FahMergeGrpTmpDTOs> rowIterator = FahBaseDaoImpl.getDTOFetchQueryResultIterator(
                    new AlgoSetQueryResultSet(DB.queryDataSet("loadMergeDataGrp_from_mergeTempTable",
                            FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder())), mergeTmpTabDtoBuf);
            @Override
            public boolean hasNext() {
                return rowIterator.hasNext();
            }

            @Override
            public FahVchMergedDataGrp next() {

                // Past the end this returns null instead of throwing.
                if(hasNext()){
                    // Each temp table row is turned into one merge group.
                    return FahVchMergedDataGrp.buildFromMergeGrpTmpDTO(rowIterator.next());
                }
                return null;
            }
        };
    }
}
