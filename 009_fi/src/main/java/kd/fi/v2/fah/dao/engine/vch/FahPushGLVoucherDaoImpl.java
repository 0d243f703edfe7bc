/*
 * Reads voucher interface rows staged for one merge request and turns them into general ledger
 * voucher header and line DTOs for pushing, then writes push results back to the database. A
 * caller typically loads the push groups or source-to-voucher mapping for a request id, then loads
 * voucher headers and their lines, stamps a push batch number on them, and finally updates the
 * business voucher and event header statuses or records failed bills. Unmerged vouchers (summary
 * stage 0) are streamed lazily by request id, while merged ones (stages 1 and 2) are loaded
 * eagerly by voucher id. The class holds no mutable state; callers share one instance and all
 * coordination goes through tables keyed by the request id.
 */
package kd.fi.v2.fah.dao.engine.vch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.dto.autogen2.FahTaskFailBillsDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherEntryIfDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherEntryDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEntryEnum;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLAVoucherStatusEnum;
import kd.fi.v2.fah.convertors.vchmerge.XLAToVoucherRowConvertor;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.ds.query.impl.algo.AlgoSetQueryResultSet;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.vchmerge.BillToVchMappingInfo;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.services.vch.FahPushVoucherServiceImpl;
import kd.fi.v2.fah.services.vch.VoucherPushGrpCollection;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;

public class FahPushGLVoucherDaoImpl extends FahBaseDaoImpl {
	private static final Log logger = LogbackFactory.getLog(FahPushGLVoucherDaoImpl.class);
	/**
	 * Single shared instance returned by getInstance; it has no per-call fields, so sharing it
	 * across callers keeps no state between them.
	 */
	private static final FahPushGLVoucherDaoImpl instance = new FahPushGLVoucherDaoImpl();
	/**
	 *获取可推送凭证组, 按各组大小倒排
	 */
	private static final String LOAD_PUSH_VOUCHER_GROUPS="select res1.fgrpkeyhash, res1.fmergegrpkey, res1.grpCnt From(\n" +
			"  select fgrpkeyhash, fmergegrpkey, count(1) grpCnt from t_fah_voucher_if where frequestid = ? \n" +
			"  group by fgrpkeyhash, fmergegrpkey\n" +
			")res1\n" +
			"order by res1.grpCnt desc, res1.fgrpkeyhash";
	/**
	 * Row count for the request, used to size the mapping result before the rows are read.
	 */
	private static final String Load_BillToVch_Mapping_Info_Cnt="select count(1) from t_fah_MergeGrp_BtoV_Tmp btov where frequestid = ?";
	/**
	 * Sorting by source record then voucher id means all voucher ids of one source record are
	 * added to the result one after another.
	 */
	private static final String Load_BillToVch_Mapping_Info="select fSrcRecId, fVchID from t_fah_MergeGrp_BtoV_Tmp btov where frequestid = ? order by fRequestId, fSrcRecId, fVchID";
	/**
	 * 会计凭证: 推送批次号
	 */
	static final String Update_Voucher_PushGrpSeq="update t_fah_voucher_if set fpushbatchno = %d where fid in %s";
	/**
	 * 业务凭证: 推送结果状态
	 */
	private static final String Update_Pushed_XLAHeader_Status=
			"update %s xlaHdr set fvoucherstatus = ? where exists (  %s res where res.fid = xlaHdr.fid)";
    /**
     * 事件单: 推送结果状态
     */
	private static final String Update_EventHeader_Status = "update t_fah_event_header evtHdr set fcreatestage =?, fcreatestatus = ? \n" +
            " where exists (\n" +
            "   Select 1 from t_fah_ae_headers tfah where exists(\n" +
            "     %s where res.fid = tfah.fid\n" +
            "   ) and tfah.fsrceventid = evtHdr.fid \n" +
            ")";
	public static FahPushGLVoucherDaoImpl getInstance(){
		return instance;
	}
	/**
	 * 加载可推送的凭证组, 用于按凭证组推送凭证
	 */
	public VoucherPushGrpCollection load_push_voucher_groups(long requestId){
		// Each tuple holds the group key hash, the merge group key and the group's row count, in
		// the query's order of largest group first.
		List<ThreeValueTuple<Long,String,Integer>> result = new LinkedList<>();
		try(DataSet dataSet = DB.queryDataSet("FAH|load_push_voucher_groups",FAHCommonConstant.FAH,LOAD_PUSH_VOUCHER_GROUPS,new Object[]{requestId})){
			while(dataSet.hasNext()){
				Row row = dataSet.next();
				result.add(new ThreeValueTuple<>(row.getLong(0),row.getString(1),row.getInteger(2)));
			}
		}
		return new VoucherPushGrpCollection(result);
	}

	/**
	 * 加载需要推送的总账凭证信息
	 * @param requestId xlaDataMerge业务数据合并任务的请求ID
	 * @return  源记录ID与凭证ID的映射信息
	 */
	public BillToVchMappingInfo load_vch_mapping_info(long requestId){
		// The count is read first so the mapping result can be sized up front and the second query
		// skipped when nothing is staged.
		int recCnt = getTableRowCnt(FAHCommonConstant.FAH,
		        Load_BillToVch_Mapping_Info_Cnt,
                new Object[]{requestId});

		logger.info("t_fah_MergeGrp_BtoV_Tmp: [Request:%d] record cnt=%d", requestId, recCnt);
        BillToVchMappingInfo result = new BillToVchMappingInfo(requestId,recCnt);
		// With zero rows the empty, already sized result is returned without running the row
		// query.
		if(recCnt==0){
			return result;
		}

		try(DataSet dataSet = DB.queryDataSet("FAH|load_vch_mapping_info", FAHCommonConstant.FAH, Load_BillToVch_Mapping_Info,new Object[]{requestId})){
			while (dataSet.hasNext()) {
				Row row = dataSet.next();
				result.add(row.getLong(0), row.getLong(1));
			}
		}

		return result;
	}
	
	/**
	 * Streams unmerged vouchers (summary stage 0) that are flagged for GL push, converting each
	 * interface row into a GL voucher row in chunks of fetchBatchSize.
	 */
	public Iterator<GlVoucherDTOs> loadOneToOnePushVoucher(long requestId, int fetchBatchSize){
		// Request id 0 yields an empty iterator without touching the database.
		if(requestId==0){
			return Collections.emptyIterator();
		}
		
		FahVoucherIfDTOs dtOs = new FahVoucherIfDTOs();
		DTOQueryFilterBuilder sqlBuilder = dtOs.buildSelectFromSql(Boolean.TRUE);
		sqlBuilder.where("frequestid", "in", requestId)
				.and("fNeedToPushGL", "=","1")
				.and("fSummaryStage","=","0");

		// The iterator is lazy: each DTO chunk is created by the supplier with capacity
		// fetchBatchSize, and every row is converted to a row of GlVoucherEnum.values().length
		// columns.
		return FahBaseDaoImpl.getQueryResultIntoDTOIterator(new AlgoSetQueryResultSet(DB.queryDataSet("FAH|loadOneToOnePushVoucher",FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder())),
                () -> new GlVoucherDTOs(fetchBatchSize),
                fetchBatchSize,
                row -> XLAToVoucherRowConvertor.convertVchIfToGLVoucher(row,GlVoucherEnum.values().length));
	}
	
	/**
	 * Loads merged vouchers (summary stage 1 or 2) by id and returns them fully in memory; returns
	 * null both for null or empty ids and when no matching row exists, so callers must check for
	 * null.
	 */
	public GlVoucherDTOs loadNeedToPushVoucher(Collection<Long> ids){
		if(ids==null||ids.isEmpty()){
			return null;
		}
		
		FahVoucherIfDTOs vchIfDTOs = new FahVoucherIfDTOs();
		// Primary key generation is turned off because loaded rows keep the fid values already
		// stored in the interface table.
		vchIfDTOs.setAutoPKFunction(Boolean.FALSE);
		DTOQueryFilterBuilder sqlBuilder = vchIfDTOs.buildSelectFromSql(Boolean.TRUE);
		sqlBuilder.where("fid", "in", ids)
				.and("fNeedToPushGL", "=","1")
				.and("fSummaryStage","in",Arrays.asList('1','2'));
		int loadCnt = loadDTODataBySqlBuilder(vchIfDTOs, sqlBuilder);
		if(loadCnt==0){
			return null;
		}
		// The result is sized to exactly the number of loaded rows, one GL row per interface row.
		GlVoucherDTOs result = new GlVoucherDTOs(loadCnt);
		result.setAutoPKFunction(Boolean.FALSE);
		ISqlParamBuffer sqlParamBuffer = result.getInnerSqlBuilder().getSqlParamBuffer();
		// A view over the loaded rows is walked so each source row can be read while the target
		// buffer advances in step.
		FahVoucherIfDTOs viewDto = vchIfDTOs.createViewDTO();
		while(viewDto.moveToNextParamRow()>=0){
			Object[] row = XLAToVoucherRowConvertor.convertVchIfToGLVoucher(viewDto._getCurrentSqlBufferRow(),
					GlVoucherEnum.values().length);
			// The target buffer must advance to a fresh row before the converted values are
			// written, otherwise the previous row would be overwritten.
			sqlParamBuffer.moveToNextParamRow();
			sqlParamBuffer.directBatchSetValue(row);
		}
		
		return result;
	}

	/**
	 * Returns an empty iterator for null or empty header ids instead of querying.
	 */
	public Iterator<GlVoucherEntryDTOs> load_need_push_voucher_line(Collection<Long> headerIds, int fetchBatchSize){
		if(headerIds==null||headerIds.isEmpty()){
			return Collections.emptyIterator();
		}
		FahVoucherEntryIfDTOs dtOs = new FahVoucherEntryIfDTOs();
		dtOs.setAutoPKFunction(Boolean.FALSE);
		DTOQueryFilterBuilder sqlBuilder = dtOs.buildSelectFromSql(Boolean.TRUE);
		// Ordering by header id and then both sort keys keeps each voucher's lines together and in
		// their defined sequence within every fetched chunk.
		sqlBuilder.where("fid", "in", headerIds);
		sqlBuilder.orderBy("fid", "fsortkey1",
				"fsortkey2");

        // The column count is computed once and reused by every row conversion in the lambda.
        final int glColumnCnt = GlVoucherEntryEnum.values().length;
        // Each chunk DTO has primary key generation off, so lines keep the ids of the interface
        // lines they come from.
        return FahBaseDaoImpl.getQueryResultIntoDTOIterator(new AlgoSetQueryResultSet(DB.queryDataSet("FAH|load_need_push_voucher_line", FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder())),
                () -> {GlVoucherEntryDTOs result= new GlVoucherEntryDTOs(fetchBatchSize);
                        result.setAutoPKFunction(Boolean.FALSE);
                        return result;
                },
                fetchBatchSize,
                row -> XLAToVoucherRowConvertor.convertVchEntryIfToGLVoucherLine(row,glColumnCnt));
	}
	
	/**
	 * Stamps every given voucher id with the push batch number; returns false only for null or
	 * empty input and true after all updates run.
	 */
	public boolean update_voucher_pushGrpSeq(Collection<Long> headerIds, int pushGrpSeq){
		if(headerIds==null||headerIds.isEmpty()){
			return Boolean.FALSE;
		}

        // Ids are updated in chunks so each IN list has at most 5000 parameters; for example 12000
        // ids give three updates covering 0-5000, 5000-10000 and 10000-12000.
        final int CHUNK_SIZE = 5000;
        // Copied into a list so that positional subList slices can be taken from any collection
        // type.
        ArrayList<Long> _headerIds = new ArrayList<>(headerIds);
        // All chunks run in one new transaction, independent of any transaction the caller has
        // open, and commit together.
        try(TXHandle tx = TX.requiresNew()){
            for(int maxSize=headerIds.size(), pos = 0;pos < maxSize;){
                int endPos = Math.min(pos + CHUNK_SIZE, maxSize);
                List<Long> grpIds = _headerIds.subList(pos,endPos);
                pos = endPos;
                //更新凭证推送批次号
                DB.execute(FAHCommonConstant.FAH, String.format(Update_Voucher_PushGrpSeq, pushGrpSeq, QFilterBuilder.buildSQLParamHolder(grpIds.size())),
                        grpIds.toArray());
            }
        }
		
		return Boolean.TRUE;
	}

	/**
	 * 更新业务凭证: 推送状态
	 * @param mergeTask_RequestId xla数据合并： 调度请求Id
	 * @param grpIds 本次需要更新的凭证组的ID
	 * @param pushedVchType xlaData合并后的凭证组类型
	 * @param voucherStatus 推送结果状态
	 * @param fromTempTable 是否从临时表取数
	 */
	public boolean update_XLAHeader_Status(long mergeTask_RequestId, Collection grpIds,
                                           FahPushVoucherServiceImpl.FilterIDFieldTypeEnum pushedVchType,
                                           FahXLAVoucherStatusEnum voucherStatus, boolean fromTempTable) {
		// Returns false without updating when no group ids are given.
		if(grpIds==null||grpIds.isEmpty()){
			return Boolean.FALSE;
		}

        // Chooses between the temporary and the permanent accounting header table so the same
        // update serves both stages.
        String tableName = fromTempTable ? "t_fah_ae_headers_tmp":"t_fah_ae_headers";
        // The helper returns a subquery text plus its bound parameters that select the header ids
        // belonging to the given groups of the merge request.
        PairTuple<String, List<Object>> selectVch_XLA_Header_sql = FahEvtTrackerDaoImpl.build_select_Vch_XLA_Header_sql(
                mergeTask_RequestId,
                grpIds,
                Boolean.TRUE,
                Boolean.TRUE,
                pushedVchType
        );

        // A null subquery means nothing can be selected, so no update is issued and false is
        // returned.
        if(selectVch_XLA_Header_sql==null){
            return Boolean.FALSE;
        }

        // The subquery is placed inside the EXISTS clause, aliased res and matched to the header
        // on fid.
        String updateSql = String.format(Update_Pushed_XLAHeader_Status, tableName, selectVch_XLA_Header_sql.getKey());
        List<Object> sqlParams = new ArrayList<>(selectVch_XLA_Header_sql.getValue().size() + 1);
        // The status value goes first because the SET placeholder appears before all placeholders
        // of the subquery.
        sqlParams.add(voucherStatus.getStrValue());
        sqlParams.addAll(selectVch_XLA_Header_sql.getValue());

        // Joins the caller's transaction if one exists, so the status change commits or rolls back
        // with the surrounding work.
        try(TXHandle h = TX.required()){
            DB.execute(FAHCommonConstant.FAH, updateSql, sqlParams.toArray());
        }

		return Boolean.TRUE;
	}

    /**
     * 更新事件单: 推送状态
     * @param mergeTask_RequestId XLA数据合并_dispatcher请求Id
     * @param grpIds 需要更新的会计凭证组ID(可能为会计凭证ID, 可能为会计凭证组ID)
     * @param pushedVchType XLA数据合并类型
     * @param eventStage 事件单: 推送结果阶段
     * @param eventStatus 事件单: 推送结果状态
     */
	public boolean update_EventHeader_Status(long mergeTask_RequestId, Collection grpIds,
                                             FahPushVoucherServiceImpl.FilterIDFieldTypeEnum pushedVchType,
                                             FahEventStageEnum eventStage,
                                             FahEventHeadStatusEnum eventStatus){
		if(grpIds==null||grpIds.isEmpty()){
			return Boolean.FALSE;
		}

        PairTuple<String, List<Object>> selectVch_XLA_Header_sql = FahEvtTrackerDaoImpl.build_select_Vch_XLA_Header_sql(
                mergeTask_RequestId,
                grpIds,
                Boolean.TRUE,
                pushedVchType
        );

        // The subquery is embedded so an event header is updated when any accounting header
        // sourced from it matches a selected id.
        String update_mergedVch_event_sql = String.format(Update_EventHeader_Status,selectVch_XLA_Header_sql.getKey());
        List<Object> sqlParams = new ArrayList<>(selectVch_XLA_Header_sql.getValue().size() + 3);
        // Stage and status are bound first, matching the order of the two SET placeholders ahead
        // of the subquery parameters.
        sqlParams.add(eventStage.getStage());
        sqlParams.add(eventStatus.getStatus());
        sqlParams.addAll(selectVch_XLA_Header_sql.getValue());

        try (TXHandle h = TX.required()){
            DB.execute(FAHCommonConstant.FAH, update_mergedVch_event_sql,sqlParams.toArray());
        }

        return Boolean.TRUE;
	}

    /**
     * Finds each distinct source bill behind the given vouchers through three branches: stage 0
     * vouchers match headers directly, stage 1 vouchers map through link rows of type 0, and stage
     * 2 vouchers go through a type 1 link to the first merge group and then a type 0 link to its
     * records; bills already recorded as failed for the request are skipped, which prevents
     * duplicate failure rows.
     */
    private static final String load_failed_bill_info_byVchId = "select distinct tfeh.fsrc_billtype, tfeh.fsrc_billid, tfeh.fsrc_billno, tfeh.fdispatchid, tfeh.fdispatchversion\n" +
            "from t_fah_event_header tfeh\n" +
            "inner join %s tfah on tfah.fsrceventid = tfeh.fid\n" +
            "inner join (\n" +
            "  select fid from t_fah_voucher_if tfvi where tfvi.fsummarystage ='0' and tfvi.fneedtopushgl ='1' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n" +
            "  union all\n" +
            "  select fsrcrecid as fid from t_fah_mergegrp_lnktmp lnk1\n" +
            "    inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n" +
            "  where tfvi.fsummarystage ='1' and tfvi.fNeedToPushGL='1'\n" +
            "   and lnk1.fsrcidtype ='0' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}  \n" +
            "  union all\n" +
            "  select lnk2.fsrcrecid as fid from t_fah_mergegrp_lnktmp lnk2\n" +
            "  inner join (\n" +
            "    select fsrcrecid, lnk1.fsrcgrpid as Final_VchId, tfvi.fpushbatchno from t_fah_mergegrp_lnktmp lnk1\n" +
            "    inner join t_fah_voucher_if tfvi on tfvi.fid = lnk1.fsrcgrpid \n" +
            "    where tfvi.fsummarystage ='2' and tfvi.fNeedToPushGL='1' \n" +
            "     and lnk1.fsrcidtype ='1' and tfvi.frequestId = ${frequestid} and tfvi.${grpIdsField} in ${grpIds}\n" +
            "  )second_merge on second_merge.fsrcrecid = lnk2.fsrcgrpid and lnk2.fsrcidtype ='0'  \n" +
            ")tfvi on tfvi.fid = tfah.fid\n" +
            "where not exists(\n" +
            "    select 1 from t_fah_task_fail_bills tftfb where tftfb.frequestid = ${frequestid}\n" +
            "      and tftfb.fsrcbillid = tfah.fsrc_billid\n" +  //同一请求下已记录失败的单据不再重复写入
            "  )";

    /**
     * For each error message, loads the failed bills behind its voucher ids and inserts one
     * failure row per bill, returning the total number of rows inserted.
     */
    public int save_task_failed_bills_byVchId(long requestId, Map<String,Set<Long>> vchErrorGrps, boolean isTempTable, BillDataProcessErrorCategoryEnum msgCode) {
        if(vchErrorGrps==null||vchErrorGrps.isEmpty()){
            return 0;
        }
        String tableName = isTempTable ? "t_fah_ae_headers_tmp" : "t_fah_ae_headers";
        FahTaskFailBillsDTOs dto = new FahTaskFailBillsDTOs();
        // The insert batch size comes from the tuning setting registered under this operation
        // name.
        int batchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("SaveFailedBill");
        int batchCnt = 0;
        int totalCnt = 0;
        for(Map.Entry<String,Set<Long>> en : vchErrorGrps.entrySet()){
            String errorMsg = en.getKey();
            Collection<Long> vchIds = en.getValue();
            // The request id is written into the SQL as a literal, while each of the three id
            // lists becomes a placeholder group sized to the id count.
            String sql = String.format(load_failed_bill_info_byVchId,tableName).replace("${frequestid}",
                    String.valueOf(requestId))
                    .replace("${grpIdsField}","fid")
                    .replace("${grpIds}", QFilterBuilder.buildSQLParamHolder(vchIds.size()));
            List<Object> sqlParams = new ArrayList<>(vchIds.size() * 2);
            // Ids are added three times because the query contains three IN lists, one per union
            // branch, bound in that order.
            sqlParams.addAll(vchIds);
            sqlParams.addAll(vchIds);
            sqlParams.addAll(vchIds);
            try(DataSet dataSet = DB.queryDataSet("FAH|save_task_failed_bills_byVchId", FAHCommonConstant.FAH, sql,sqlParams.toArray())){
                // The parameter list is no longer needed once the query has run, so it is cleared
                // before rows are read.
                sqlParams.clear();
                while (dataSet.hasNext()){
                    Row row = dataSet.next();
                    dto.moveToNextParamRow();
                    dto.setRequestId(requestId);
                    dto.setBillType(row.getString(0));
                    dto.setSrcBillId(row.getLong(1));
                    dto.setSrcBillNo(row.getString(2));
                    dto.setDispatchId(row.getLong(3));
                    dto.setDispatchVersion(row.getInteger(4));
                    // The message combines the category description with the group's error text,
                    // separated by an arrow and a line break.
                    dto.setMsg(msgCode.getDesc(). getDescription() + " => \n" + errorMsg);
                    dto.setMsg_Code(msgCode.getCode());
                    // A batch is written when it reaches the batch size or when the current result
                    // set runs out; with batch size 1000 and 2500 rows the inserts hold 1000, 1000
                    // and 500 rows, and batches never span two error messages.
                    if(++batchCnt >= batchSize || !dataSet.hasNext()){
                        // Each batch commits in its own new transaction, so rows already inserted
                        // stay even if a later batch fails.
                        try(TXHandle tx = TX.requiresNew()){
                            doInsert(dto);
                        }
                        // A fresh DTO starts the next batch so already inserted rows are not
                        // written again.
                        dto = new FahTaskFailBillsDTOs();
                        totalCnt += batchCnt;
                        batchCnt = 0;
                    }
                }

            }
        }

        // Error groups whose query returns no rows add nothing, so the total can be 0 even for
        // non-empty input.
        return totalCnt;
    }

}
