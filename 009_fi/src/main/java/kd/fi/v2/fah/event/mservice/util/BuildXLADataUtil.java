/*
 * Builds rows for subledger accounting entry headers and lines in SQL parameter buffers held by
 * the task context. Headers are keyed by event, accounting purpose and account book, and lines by
 * event line and book. generateXLAHead must run before generateXLALine for the same row. The line
 * step reads the org-book cache and the header id map that the header step fills, and it skips any
 * header in the error set. collectBeforeGetValue_head and collectBeforeGetValue_line walk the same
 * event and book loops, but only let field handles gather lookups ahead of time;
 * finishCollectBaseDataIds then resolves the gathered base data ids to master ids in bulk. After
 * the rows exist, generateXLANumber numbers the successful headers, generateInterFaceTableNumber
 * and reSortVoucherEntry number and reorder merged vouchers, and doUpdateEventStatus writes the
 * event head states.
 */
package kd.fi.v2.fah.event.mservice.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.ThreeTuple;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.entity.BasedataEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.fi.ai.Currency;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.constant.enums.xla.AutoSetFlagEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahCheckXLADataDao;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.event.mservice.context.GroupMergeDataContext;
import kd.fi.v2.fah.event.mservice.context.SingleXLATaskContext;
import kd.fi.v2.fah.event.mservice.context.XLADataContext;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.models.xla.AutoSetValueHandle;
import kd.fi.v2.fah.models.xla.GenerateXLAErrorCode;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLANumberSrcModel;
import kd.fi.v2.fah.models.xla.XLAPeriod;
import kd.fi.v2.fah.models.xla.XLARuleAcctPurpGroup;
import kd.fi.v2.fah.models.xla.XLARuleLineConfig;
import kd.fi.v2.fah.services.dto.SingleGenXLADataSource;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.util.BuildEvtDataUtil;

/*
 * 构建会计分录数据工具类
 */
public class BuildXLADataUtil {
	
	/**
	 * Shared by all the static methods below for info-level traces of skipped events, books and
	 * lines.
	 */
	private static final Log logger = LogFactory.getLog(BuildXLADataUtil.class);
	
	/**
	 * 构建XLA分录头数据
	 * @param schema
	 * @param apGroup
	 */
	public static void generateXLAHead(Long srcId, Long srcEntryId, XLARuleAcctPurpGroup apGroup, Object[] data, SingleXLATaskContext schema, int[] entityDataIndex) {
		// Supplies event ids, supplementary event rows and done/built flags. Each lookup below
		// branches on isUseNewEvtDataCatchStructure: the V2 calls key on the event head source
		// entry id, the old calls on srcEntryId.
		SingleGenXLADataSource singleGenXLADataSource = schema.getXlaContext().getSingleGenXLADataSource();
		//业务场景
		Long accountPurposeId = apGroup.getAcctPurposeId();
		//检查事件是否全部完成,如果完成则直接忽略
		Long evtHeadSrcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getEvtSourceEntryKey()).getReadPos()];
		// When the events of this source row are already finished for this purpose, the method
		// returns before writing any header row.
		boolean isDone = singleGenXLADataSource.isUseNewEvtDataCatchStructure() ? singleGenXLADataSource.checkEvtIsDoneV2(srcId, evtHeadSrcEntryId, accountPurposeId) : singleGenXLADataSource.checkEvtIsDone(srcId, srcEntryId, accountPurposeId);
		if (isDone) {
			return;
		}
		//判断事件是否存在， 如果不存在不需要生成
		Set<Long> eventIds = singleGenXLADataSource.isUseNewEvtDataCatchStructure() ? singleGenXLADataSource.getEventIdsV2(srcId, evtHeadSrcEntryId) : singleGenXLADataSource.getEventIds(srcId, srcEntryId);
		if (eventIds.isEmpty()) {
			logger.info("--FAH--eventId.isEmpty--accountPurposeId:{},srcId:{},srcEntryId:{}", accountPurposeId, srcId, srcEntryId);
			return;
		}
		//检查会计主体有效性
		if (!XLABusinessDataCheckUtil.checkAcctPurpData(accountPurposeId, schema.getXlaContext().getReportContext(), eventIds)) {
			//判断当前事件是否已经生成生成对应的分录失败头
			eventIds.stream().filter(f -> !schema.getXlaContext().getEventErrorHeadIds().contains(f)).forEach(eId -> {
				// The stream filter limits this to events without an error header yet, so an event
				// reached again through another row gets no second purpose error header.
				generateErrorXLAHeadData(singleGenXLADataSource, srcId, data, eId, GenerateXLAErrorCode.XLA_ACCTPURP_ERROR_STATUS, apGroup, schema);
			});
			// Added only after the loop, so the filter above saw earlier failures alone; later
			// calls for these events then skip them.
			schema.getXlaContext().getEventErrorHeadIds().addAll(eventIds);
			logger.info("--FAH--checkAcctPurpData.isError--accountPurposeId:{}", accountPurposeId);
			return;
		}

		for (Long eventId : eventIds) {
			// Supplementary event row; as used here, index 1 is the business org, 2 the business
			// date and 3 the booked date.
			Object[] eventData = singleGenXLADataSource.getSupData().get(eventId);
			//业务组织
			Long bizOrgId = (Long) eventData[1];
			//根据业务组织和会计主体查询对应的会计核算体系
			if (!XLABusinessDataCheckUtil.checkOrgData(bizOrgId, schema.getXlaContext().getReportContext(), eventId)) {
				// The org failed its check, so this event gets an error header and none of its
				// books are tried.
				generateErrorXLAHeadData(singleGenXLADataSource, srcId, data, eventId, GenerateXLAErrorCode.XLA_ACCTORG_ERROR_NOTACCOUNTORG, apGroup, schema);
				continue;
			}

			// Cache key is org and purpose joined by a dash, e.g. org 100 and purpose 7 give
			// "100-7". generateXLALine and the collect methods read books with the same format, so
			// it must not change here alone.
			String key = bizOrgId + "-" + accountPurposeId;
			// The group's book handle is called only on a cache miss; a cached empty collection
			// counts as a hit.
			Collection<XLAAccountBook> xlaBook = schema.getXlaContext().getOrgAndAcctBookMap().containsKey(key) ? schema.getXlaContext().getOrgAndAcctBookMap().get(key)
					: apGroup.getAcctBookHandle().getValue(bizOrgId, accountPurposeId);

			// Stored even when empty, so later rows with the same org and purpose reuse the result
			// and generateXLALine finds the key.
			schema.getXlaContext().putOrgAndAcctBookMap(key, xlaBook);

			// No book for this org and purpose: the report gets the error, the event gets an error
			// header, and the next event is tried.
			if (xlaBook.isEmpty()) {
				schema.getXlaContext().getReportContext().genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_RULE);
				generateErrorXLAHeadData(singleGenXLADataSource, srcId, data, eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_RULE, apGroup, schema);
				continue;
			}

			//判断一个会计主体下的分录头是否已经生成
			for (XLAAccountBook acctBook : xlaBook) {
				// One header per event, purpose and book. The key is put into the map on success
				// and on each checked failure below, so a later row reaching the same key skips
				// the book.
				String XLAHeadKey = schema.getXlaContext().createKey(eventId, accountPurposeId, acctBook.getId());
				if (schema.getXlaContext().getXlaHeadIdMap().containsKey(XLAHeadKey)) {
					continue;
				}

				//生成业务主键
				Long XLAHeadId = getXLAHeaderId();

				// Values land in the buffer's current row until moveToNextParamRow advances it.
				// Each path below that leaves this book calls it, so the row for this book is
				// closed before the next book is filled.
				ISqlParamBuffer sqlParamBuffer_XLAHead = schema.getXLAHeadData().getSqlParamBuffer();
				//记账结果
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FID.getIndex(), XLAHeadId);
				//是否错误
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FISERROR.getIndex(), "0");
				//错误信息
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), "");
				//源单Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_BILLID.getIndex(), srcId);
				//源单单号
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_BILLNO.getIndex(), data[0]);
				//源单标识
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_BILLTYPE.getIndex(), singleGenXLADataSource.getBillEntityName());
				//源系统
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_SYSID.getIndex(), singleGenXLADataSource.getSysId());
				//源系统类型
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_SYSTYPE.getIndex(), singleGenXLADataSource.getSysType());
				//源单事件Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRCEVENTID.getIndex(), eventId);
				//分录规则Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTRULEID.getIndex(), singleGenXLADataSource.getAcctRuleId());
				//分录规则版本
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTRULEVERSIONID.getIndex(), singleGenXLADataSource.getRuleVersion());
				//记账时间

				Date now = TimeServiceHelper.now();
				// Creation time comes from the platform time service, not the local clock.
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FCREATETIME.getIndex(), now);
				//是否已反冲
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FREVERSESTATUS.getIndex(), "0");
				//关联的分录Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FRELATEID.getIndex(), 0L);
				//本位币借方
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FLOC_DEBITAMT.getIndex(), new BigDecimal(0));
				//本位币贷方
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FLOC_CREDITAMT.getIndex(), new BigDecimal(0));
				// Context for the field handles: the book's org, the event's booked date, the
				// book's account table, id and type, the event row, null line params and the
				// writeback context.
				SupplementaryField supplementaryField = new SupplementaryField(acctBook.getOrgId(), (Date) eventData[3], acctBook.getAccountTableId(), acctBook.getId(), eventData, eventId,
						null, schema.getXlaContext().getMappingWritebackContext(), entityDataIndex, acctBook.getBookTypeId());
				//执行字段映射逻辑
				apGroup.getFieldHandle().stream().forEach(f -> {
					// Field handles fill the mapped header columns from the source row. The fixed
					// columns set afterwards, such as purpose, request id and merge key, override
					// whatever a handle wrote there.
					f.execute(data, schema.getFieldAliasInfos(), sqlParamBuffer_XLAHead, supplementaryField, schema.getGetValueContext());
				});
				//会计主体
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTPURPOSEID.getIndex(), accountPurposeId);
				//期间Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FPERIODID.getIndex(), 0L);
				//请求Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FREQUESTID.getIndex(), schema.getRequestId());
				//会计主体版本
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTPURPOSEVERSION.getIndex(), 0);
				//是否试算
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FISPREVIEW.getIndex(), schema.getIsPreview());
				//合并规则
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FMERGERULEID.getIndex(), apGroup.getGroupmergeruleId());
				//凭证编号
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FNUMBER.getIndex(), "");
				//合并组键
				String mergeKey = genMergeKey(apGroup.getBillMergeField(), data, schema.getFieldAliasInfos());
				// The merge key lists the group's merge field values, e.g. fields [a, b] with
				// values 5 and null give "5,,".
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FMERGEGRPKEY.getIndex(), mergeKey);

				//校验创建人
				if (!XLABusinessDataCheckUtil.checkCreator(sqlParamBuffer_XLAHead, schema.getXlaContext().getReportContext(), eventId)) {
					// A failed creator check zeroes the creator and registers the header as an
					// error, but does not leave the book. Book, org, currency, period and date
					// columns are still written, and the error id later keeps lines away from this
					// header.
					sqlParamBuffer_XLAHead.set(FahXLAHeadField.FCREATORID.getIndex(), 0L);
					//添加到头数据中
					schema.getXlaContext().putXlaHeadIdMap(XLAHeadKey, XLAHeadId);
					//添加到错误的头数据中
					schema.getXlaContext().addXlaErrorHeadIds(XLAHeadId);
				}

				//账簿类型
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FBOOKTYPEID.getIndex(), acctBook.getBookTypeId());
				//账簿
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FBOOKID.getIndex(), acctBook.getId());
				//组织
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FORGID.getIndex(), acctBook.getOrgId());
				//币种
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FLOC_CURRENCYID.getIndex(), acctBook.getCurrencyId());

				//校验会计账簿是否有效
				if (!XLABusinessDataCheckUtil.checkAcctBook(acctBook, sqlParamBuffer_XLAHead, schema.getXlaContext().getReportContext(), eventId)) {
					//添加到头数据中
					schema.getXlaContext().putXlaHeadIdMap(XLAHeadKey, XLAHeadId);
					//添加到错误的头数据中
					schema.getXlaContext().addXlaErrorHeadIds(XLAHeadId);
					//上面的业务数据无需检查了，继续下一个会计簿的数据
					sqlParamBuffer_XLAHead.moveToNextParamRow();
					// Invalid book: the row stays an error header without period, business date or
					// booked date.
					continue;
				}

				//业务日期
				Date bizDate = (Date) eventData[2];
				//记账日期
				Date bookedDate = (Date) eventData[3];
				//期间
				XLAPeriod period = FahGenerateXLADataDao.getPeriod(bookedDate, acctBook.getPeriodTypeId(), acctBook.getCurrPeriodId());

				//检查日期和期间
				if (!XLABusinessDataCheckUtil.checkPeriodAndDate(bizDate, bookedDate, period, sqlParamBuffer_XLAHead, schema.getXlaContext().getReportContext(), eventId)) {
					//添加到头数据中
					schema.getXlaContext().putXlaHeadIdMap(XLAHeadKey, XLAHeadId);
					//添加到错误的头数据中
					schema.getXlaContext().addXlaErrorHeadIds(XLAHeadId);
					//上面的业务数据无需检查了，继续下一个会计簿的数据
					sqlParamBuffer_XLAHead.moveToNextParamRow();
					// Period or date check failed: the row is closed as an error header, with the
					// period still 0 and no dates written.
					continue;
				}

				//期间Id
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FPERIODID.getIndex(), period.getId());
				//业务日期
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FBIZDATE.getIndex(), bizDate);
				//记账日期
				sqlParamBuffer_XLAHead.set(FahXLAHeadField.FBOOKEDDATE.getIndex(), bookedDate);

				// The voucher type is read back from the buffer, so only a field handle above can
				// have set it. A failure here leaves period and dates already filled in the error
				// row.
				if (!XLABusinessDataCheckUtil.checkVoucherType(sqlParamBuffer_XLAHead.get(FahXLAHeadField.FTYPEID.getIndex()), sqlParamBuffer_XLAHead, acctBook.getOrgId(),
						schema.getXlaContext().getReportContext(), eventId)) {
					//添加到头数据中
					schema.getXlaContext().putXlaHeadIdMap(XLAHeadKey, XLAHeadId);
					//添加到错误的头数据中
					schema.getXlaContext().addXlaErrorHeadIds(XLAHeadId);
					//上面的业务数据无需检查了，继续下一个会计簿的数据
					sqlParamBuffer_XLAHead.moveToNextParamRow();
					// Voucher type is invalid, so the header is closed as an error and the next
					// book is tried.
					continue;
				}
				//添加到头数据中
				schema.getXlaContext().putXlaHeadIdMap(XLAHeadKey, XLAHeadId);

				// Every check passed, so the header keeps isError "0", stays out of the error set,
				// and generateXLALine can attach lines to it.
				sqlParamBuffer_XLAHead.moveToNextParamRow();
			}
		}
		// Only the old cache structure flags the source row as built for this purpose; the V2 path
		// records nothing here.
		if (!singleGenXLADataSource.isUseNewEvtDataCatchStructure()) {
			//更新上下文中的头状态标识
			singleGenXLADataSource.hasBuildXLAHeadData(srcId, srcEntryId, accountPurposeId);
		}
		
	}

	/**
	 * 生成XLA的分录头Id
	 * @return
	 */
	private static Long getXLAHeaderId() {
		// Header ids come from the platform's long id generator for the temporary headers table.
		// Error headers draw from the same source, so their ids never collide with valid ones.
		return DB.genLongId("t_fah_ae_headers_tmp");
	}

	/**
	 * 生成XLA分录行
	 * @param srcId 单据内码
	 * @param srcEntryId 事件分录头实体ID
	 * @param srcEnteryId_real 源事件分录头实体ID
	 * @param ruleLine xla行规则配置
	 * @param apGroup xla规则会计主体组
	 * @param data 当前分录头行数据
	 * @param schema 当前任务的上下文
	 */
	public static void generateXLALine(Long srcId, Long srcEntryId, Long srcEnteryId_real, XLARuleLineConfig ruleLine, XLARuleAcctPurpGroup apGroup, Object[] data,
			SingleXLATaskContext schema, int[] entityDataIndex) {
		SingleGenXLADataSource singleGenXLADataSource = schema.getXlaContext().getSingleGenXLADataSource();
		Long evtHeadSrcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getEvtSourceEntryKey()).getReadPos()];
		// The amount field's entry id picks the event line row in the V2 lookups, as the head
		// source entry id picks the event.
		Long evtLineSrcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getAmountFieldEntryKey()).getReadPos()];

		//事件行数据为空，无需创建分录行数据
		Set<Long> eventIds = singleGenXLADataSource.isUseNewEvtDataCatchStructure() ? singleGenXLADataSource.getEventIdsV2(srcId, evtHeadSrcEntryId) : singleGenXLADataSource.getEventIds(srcId, srcEntryId);
		// No events for this row means no lines.
		if (eventIds.isEmpty()) {
			return;
		}

		for (Long eventId : eventIds) {

			//请求事件分录头获取组织币种汇率信息
			Object[] eventData = singleGenXLADataSource.getSupData().get(eventId);

			Long bizOrgId = (Long) eventData[1];

			// Books come only from the cache that generateXLAHead filled. A missing key means no
			// header was attempted for this org and purpose, so the event is skipped.
			Collection<XLAAccountBook> accountBooks = schema.getXlaContext().getOrgAndAcctBookMap().get(bizOrgId + "-" + apGroup.getAcctPurposeId());

			if (accountBooks == null || accountBooks.isEmpty()) {
				logger.info("--FAH--accountBooks.isnull--bizOrgId:{},apGroup.getAcctPurposeId():{}", bizOrgId, apGroup.getAcctPurposeId());
				continue;
			}

			List<Object[]> eventLineData_currRule;
			if (singleGenXLADataSource.isUseNewEvtDataCatchStructure()) {
				// V2 does no filtering here; the empty list is only read by the old path.
				eventLineData_currRule = Collections.emptyList();
				//判断是否需要处理
				boolean noNeedBuild = singleGenXLADataSource.checkHasBuildLineV2(eventId, evtLineSrcEntryId, ruleLine.getEventLineId(), apGroup.getAcctPurposeId());
				// Already built for this event, line entry, rule line and purpose, so no book of
				// this event gets a line.
				if (noNeedBuild) {
					continue;
				}
			} else {
				// The old path keeps only event lines whose column 1 equals the rule line's event
				// line id.
				List<Object[]> eventLineData = singleGenXLADataSource.getEventLineData(eventId);
				//事件行数据根据分录行规则中的事件行Id过滤
				eventLineData_currRule = eventLineData.stream().filter(f -> ruleLine.getEventLineId().equals(f[1])).collect(Collectors.toList());
			}

			for (XLAAccountBook acctBook : accountBooks) {
				Long acctBookId = acctBook.getId();

				Object[] sup_param;
				if (singleGenXLADataSource.isUseNewEvtDataCatchStructure()) {
					// The V2 lookup depends on event, line entry and rule line but not on the
					// book, so each book of the event gets the same params.
					sup_param = singleGenXLADataSource.getCurrNeedBuildLineV2(eventId, evtLineSrcEntryId, ruleLine.getEventLineId());
					//没有分录行数据
					if (sup_param == null) {
						if (schema.getXlaContext().getOpenLogger()) {
							logger.info("--FAH--getCurrNeedBuildLineV2 not found sup_param, eventId:{},evtLineSrcEntryId:{},eventLineRuleId:{}", eventId, evtLineSrcEntryId, ruleLine.getEventLineId());
						}
						continue;
					}
				} else {
					//获取符合此分录规则的事件数据
					sup_param = singleGenXLADataSource.getCurrNeedBuildLine(eventLineData_currRule, srcId, srcEntryId, srcEnteryId_real, apGroup.getAcctPurposeId(), eventId, acctBookId);
					if (sup_param == null || sup_param.length < 1) {
						if (schema.getXlaContext().getOpenLogger()) {
							logger.info("--FAH--sup_param.isnull--srcId:{},srcEntryId:{},srcEnteryId_real:{},eventId:{},eventLineData_currRule.size:{}", srcId, srcEntryId, srcEnteryId_real, eventId,
									eventLineData_currRule.size());
						}
						continue;
					}
				}

				// As used below, sup_param holds the event head entry id at 0, the original amount
				// at 2, the original currency at 3, the event line id at 4, the line type at 5 and
				// the source entry at 6.
				Long mainEntryId = ObjectConverterFactory.getLong(sup_param[0]);
				Long lineTypeId = ObjectConverterFactory.getLong(sup_param[5]);
				Long oriCurrencyId = ObjectConverterFactory.getLong(sup_param[3]);
				ISqlParamBuffer sqlParamBuffer_XLALine = schema.getXLALineData().getSqlParamBuffer();
				//构造扩展字段
				SupplementaryField supplementaryField = new SupplementaryField(acctBook.getOrgId(), (Date) eventData[3], acctBook.getAccountTableId(), acctBookId, eventData, eventId,
						sup_param, schema.getXlaContext().getMappingWritebackContext(), entityDataIndex, acctBook.getBookTypeId());
				//当前xla头id
				Long headId = schema.getXlaContext().getXlaHeadIdMap().get(schema.getXlaContext().createKey(eventId, apGroup.getAcctPurposeId(), acctBookId));
				//分录头Id为空直接忽略， 说明抛错了
				if (null == headId || 0 == headId
						|| schema.getXlaContext().getXlaErrorHeadIds().contains(headId)) {
					// Header missing, zero or in the error set: no line is written, so lines exist
					// only under headers that passed every check.
					logger.info("--FAH--headId:{}", headId);
					continue;
				}

				//赋值分录头Id
				sqlParamBuffer_XLALine.set(FahXLALineField.FID.getWriteIndex(), headId);
				//分录行顺序
				sqlParamBuffer_XLALine.set(FahXLALineField.FSEQ.getWriteIndex(), ruleLine.getSeq());

				//执行字段赋值逻辑
				ruleLine.getFieldHandle().forEach(f -> {
					// Line field handles fill the mapped columns, including the local debit or
					// credit and the currency read back below.
					f.execute(data, schema.getFieldAliasInfos(), sqlParamBuffer_XLALine, supplementaryField, schema.getGetValueContext());
				});

				//是否乘以-1
				sqlParamBuffer_XLALine.set(FahXLALineField.FAMOUNTREVERSE.getWriteIndex(), ruleLine.getAmountReverse());

				// The original amount comes from the event line params, while the local amount is
				// whatever the handles wrote on the rule's side.
				BigDecimal ori_amount = ObjectConverterFactory.getBigDecimal(sup_param[2]);
				BigDecimal local_amount;
				//借贷方向
				if("DR".equalsIgnoreCase(ruleLine.getDc())) {
					local_amount = ObjectConverterFactory.getBigDecimal(sqlParamBuffer_XLALine.get(FahXLALineField.FLOCAL_DEBIT.getWriteIndex()));
				} else {
					local_amount = ObjectConverterFactory.getBigDecimal(sqlParamBuffer_XLALine.get(FahXLALineField.FLOCAL_CREDIT.getWriteIndex()));
				}

				// With entry direction reversal on and a negative local amount, the line switches
				// sides and both amounts are negated. E.g. a DR rule with local -50 and original
				// -40 becomes entry dc "-1" with local credit 50 and original credit 40. Amount
				// reversal is not applied in this branch.
				if (ruleLine.getEntrydcReverse() && (local_amount.compareTo(BigDecimal.ZERO) < 0)) {
					//借贷方相反-产生负数时
					//1  借方相反-产生负数<0
					if ("DR".equalsIgnoreCase(ruleLine.getDc())) {
						//借贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FENTRYDC.getWriteIndex(), "-1");
						//原币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_DEBIT.getWriteIndex(), new BigDecimal(0));
						//原币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_CREDIT.getWriteIndex(), ori_amount.negate());
						//本位币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_DEBIT.getWriteIndex(), new BigDecimal(0));
						//本位币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_CREDIT.getWriteIndex(), local_amount.negate());

					} else {
						//2 贷方相反-产生负数<0
						//借贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FENTRYDC.getWriteIndex(), "1");
						//原币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_DEBIT.getWriteIndex(), ori_amount.negate());
						//原币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_CREDIT.getWriteIndex(), new BigDecimal(0));
						//本位币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_DEBIT.getWriteIndex(), local_amount.negate());
						//本位币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_CREDIT.getWriteIndex(), new BigDecimal(0));
					}

				} else {
					// 原币、本位币对应的取值
					BigDecimal ori_amount_real = ruleLine.getAmountReverse() ? ori_amount.negate() : ori_amount;
					// Otherwise amounts stay on the rule's side and are negated only when amount
					// reversal is set. E.g. a CR rule with local 30 and reversal on gives entry dc
					// "-1" and local credit -30.
					BigDecimal local_amount_real = ruleLine.getAmountReverse() ? local_amount.negate() : local_amount;

					// 借方
					if (ruleLine.getDc().equals("DR")) {
						//借贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FENTRYDC.getWriteIndex(), "1");
						//原币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_DEBIT.getWriteIndex(), ori_amount_real);
						//原币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_CREDIT.getWriteIndex(), new BigDecimal(0));
						//本位币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_DEBIT.getWriteIndex(), local_amount_real);
						//本位币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_CREDIT.getWriteIndex(), new BigDecimal(0));

					} else {// 贷方
						//借贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FENTRYDC.getWriteIndex(), "-1");
						//原币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_DEBIT.getWriteIndex(), new BigDecimal(0));
						//原币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FORI_CREDIT.getWriteIndex(), ori_amount_real);
						//本位币借方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_DEBIT.getWriteIndex(), new BigDecimal(0));
						//本位币贷方
						sqlParamBuffer_XLALine.set(FahXLALineField.FLOCAL_CREDIT.getWriteIndex(), local_amount_real);
					}
				}
				//业务配置是否需要合并分录
				sqlParamBuffer_XLALine.set(FahXLALineField.FNEEDMERGE.getWriteIndex(), ruleLine.getIsNeedMerge());
				//源分录行Id
				sqlParamBuffer_XLALine.set(FahXLALineField.FSOURCEENTRY.getWriteIndex(), sup_param[6]);
				//源事件行Id
				sqlParamBuffer_XLALine.set(FahXLALineField.FSRC_EVENTLINEID.getWriteIndex(), sup_param[4]);
				//源事件分录头Id
				sqlParamBuffer_XLALine.set(FahXLALineField.FSRC_BILLENTRYID.getWriteIndex(), mainEntryId);
				//行类型
				sqlParamBuffer_XLALine.set(FahXLALineField.FLINETYPEID.getWriteIndex(), sup_param[5]);
				//主流量金额
				sqlParamBuffer_XLALine.set(FahXLALineField.FMAINCF_AMOUNT.getWriteIndex(), new BigDecimal(0));
				// Main and supplementary cash-flow amounts start at zero, and the auto-set flag
				// marks the line as original.
				sqlParamBuffer_XLALine.set(FahXLALineField.FSUPCF_AMOUNT.getWriteIndex(), new BigDecimal(0));
				//是否错误
				sqlParamBuffer_XLALine.set(FahXLALineField.FISERROR.getWriteIndex(), "0");
				//错误信息
				sqlParamBuffer_XLALine.set(FahXLALineField.FERRORMESSAGE.getWriteIndex(), "");
				//自动生成现金流标识
				sqlParamBuffer_XLALine.set(FahXLALineField.FAUTOSETCASHFLOW.getWriteIndex(), AutoSetFlagEnum.ORIGINAL.getCode());

				//部门
				if (sqlParamBuffer_XLALine.get(FahXLALineField.FCOMASSIST1ID.getWriteIndex()) == null) {
					// Department defaults to 0 when no handle filled it.
					sqlParamBuffer_XLALine.set(FahXLALineField.FCOMASSIST1ID.getWriteIndex(), 0L);
				}

				//人员
				if (sqlParamBuffer_XLALine.get(FahXLALineField.FCOMASSIST2ID.getWriteIndex()) == null) {
					// Person defaults to 0 when no handle filled it.
					sqlParamBuffer_XLALine.set(FahXLALineField.FCOMASSIST2ID.getWriteIndex(), 0L);
				}

				// The old path marks the line as built per source, entry, purpose, event, book and
				// line type, which its later getCurrNeedBuildLine calls depend on.
				if (!singleGenXLADataSource.isUseNewEvtDataCatchStructure()) {
					//更新事件任务处理标识
					singleGenXLADataSource.hasBuildXLALineData(srcId, mainEntryId, apGroup.getAcctPurposeId(), eventId, acctBookId, lineTypeId);
				}
				//分录行数据信息
				Object[] currentRow = sqlParamBuffer_XLALine.getCurrentRow();
				// The current row is changed directly through read indexes. The checks below set
				// only isError and the message, so a failing line still stays in the buffer.
				Object currencyId = currentRow[FahXLALineField.FCURRENCYID.getReadIndex()];

				//如果当前币种与账簿不匹配，生成错误
				if (!acctBook.getCurrencyId().equals(currencyId)) {
					// The line currency written by the handles must equal the book's local
					// currency.
					currentRow[FahXLALineField.FISERROR.getReadIndex()] = "1";
					currentRow[FahXLALineField.FERRORMESSAGE.getReadIndex()] = GenerateXLAErrorCode.XLA_LINE_LOCALCURRENCY_ERROR.getErrorMessage();
				}

				//检查本位币借方
				Object debitAmt = currentRow[FahXLALineField.FLOCAL_DEBIT.getReadIndex()];
				// The local debit must fit the currency's amount precision. When several checks
				// fail, the message written last is kept.
				if (!BuildEvtDataUtil.checkAmountWithCurrency(debitAmt, currencyId)) {
					Currency currencyInfo = FahCheckXLADataDao.getCurrencyFromThreadCache((Long) currencyId);
					currentRow[FahXLALineField.FISERROR.getReadIndex()] = "1";
					currentRow[FahXLALineField.FERRORMESSAGE.getReadIndex()] = String.format(ResManager.loadKDString("币种精度：%1$d，借方（本位币）金额：“%2$s”，不满足币种精度。",
									"BuildXLADataUtil_01", "fi-ai-mservice", new Object[0]),
							currencyInfo.getAmtprecision(), debitAmt);
				}

				//检查本位币贷方
				Object creditAmt = currentRow[FahXLALineField.FLOCAL_CREDIT.getReadIndex()];
				if (!BuildEvtDataUtil.checkAmountWithCurrency(creditAmt, currencyId)) {
					// The same precision check for the local credit; its message replaces any
					// earlier one.
					Currency currencyInfo = FahCheckXLADataDao.getCurrencyFromThreadCache((Long) currencyId);
					currentRow[FahXLALineField.FISERROR.getReadIndex()] = "1";
					currentRow[FahXLALineField.FERRORMESSAGE.getReadIndex()] = String.format(ResManager.loadKDString("币种精度：%1$d，贷方（本位币）金额：“%2$s”，不满足币种精度。",
									"BuildXLADataUtil_02", "fi-ai-mservice", new Object[0]),
							currencyInfo.getAmtprecision(), creditAmt);
				}
				//原币采用事件的币种
				currentRow[FahXLALineField.FCURRENCYID.getReadIndex()] = oriCurrencyId;
				// Before advancing, the currency column, which held the local currency for the
				// checks, has been replaced by the event's original currency.
				sqlParamBuffer_XLALine.moveToNextParamRow();
			}
		}
	}

	/**
	 * 生成合并分组key
	 *
	 * @param fields
	 * @return
	 */
	private static String genMergeKey(List<String> fields, Object[] data, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
		// No merge fields give an empty key, which is also the value error headers store.
		if (fields.isEmpty()) {
			return "";
		}
		//字段名称进行排序
		fields.stream().collect(Collectors.toList()).sort(new Comparator<String>() {
			@Override
			public int compare(String s1, String s2) {
				return s1.compareToIgnoreCase(s2);
			}
		});

		// Each field adds "value," or just ",", so n fields always give n commas. E.g. "A1" and a
		// missing alias give "A1,,".
		StringBuilder sbd = new StringBuilder();
		//逐个获取数据，拼接合成一个字段值
		for (String field : fields) {

			Object value = null;
			// A field without an alias counts as a null value, and only its comma is added.
			if (fieldAliasInfos.containsKey(field)) {
				value = data[fieldAliasInfos.get(field).getReadPos()];
			}

			if (value != null) {
				if (value instanceof Date) {
					// Dates enter the key as epoch milliseconds, so equal instants give equal keys
					// whatever their formatting.
					value = ((Date) value).getTime();
				}
				sbd.append(value).append(',');
			} else {
				sbd.append(",");
			}

		}
		// Values are joined in the order of the given list.
		return sbd.toString();
	}

	/**
	 * 更新请求中的事件状态
	 *
	 * @param succIds
	 * @param failIds
	 * @param reportContext
	 */
	public static void doUpdateEventStatus(Set<Long> succIds, Set<Long> failIds, BuildVoucherReportInfoContext reportContext) {
		//往事件头状态表里面写入数据
		if (succIds != null && !succIds.isEmpty()) {
			// Successful events move to the subledger-creating stage with the temporary storage
			// status.
			BuildEvtDataUtil.batchUpdateHeadStatus(succIds, FahEventStageEnum.CREATING_SL, FahEventHeadStatusEnum.TEMPORARY_STORAGE);
		}
		if (failIds != null && !failIds.isEmpty()) {
			// Failed events get the same stage with the fail status.
			BuildEvtDataUtil.batchUpdateHeadStatus(failIds, FahEventStageEnum.CREATING_SL, FahEventHeadStatusEnum.FAIL);
			// Each failed id also gets the common error in the report.
			reportContext.genBatchErrorMessage(failIds, GenerateXLAErrorCode.COMMON_ERROR);
		}
	}

	/**
	 * 生成错误的xla分录头数据
	 * @param singleGenXLADataSource
	 * @param srcId
	 * @param data
	 * @param eventId
	 * @param xlaError
	 * @param apGroup
	 * @param schema
	 */
	private static void generateErrorXLAHeadData(SingleGenXLADataSource singleGenXLADataSource, Long srcId, Object[] data,
			Long eventId, GenerateXLAErrorCode xlaError, XLARuleAcctPurpGroup apGroup, SingleXLATaskContext schema) {
		//生成业务主键
		Long XLAHeadId = getXLAHeaderId();

		// Writes one full header row with isError "1" and the code's message. Purpose, period,
		// type, book, org and currency are zero because no valid book exists.
		ISqlParamBuffer sqlParamBuffer_XLAHead = schema.getXLAHeadData().getSqlParamBuffer();
		//记账结果
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FID.getIndex(), XLAHeadId);
		//设置错误标识
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FISERROR.getIndex(), "1");
		//记录错误信息
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), xlaError.getErrorMessage());
		//源单Id
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_BILLID.getIndex(), srcId);
		//源单单号
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_BILLNO.getIndex(), data[0]);
		//源单标识
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_BILLTYPE.getIndex(), singleGenXLADataSource.getBillEntityName());
		//源系统
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_SYSID.getIndex(), singleGenXLADataSource.getSysId());
		//源系统类型
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRC_SYSTYPE.getIndex(), singleGenXLADataSource.getSysType());
		//源单事件Id
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FSRCEVENTID.getIndex(), eventId);
		//分录规则Id
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTRULEID.getIndex(), singleGenXLADataSource.getAcctRuleId());
		//分录规则版本
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTRULEVERSIONID.getIndex(), singleGenXLADataSource.getRuleVersion());
		//记账时间

		Date now = TimeServiceHelper.now();
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FCREATETIME.getIndex(), now);
		//是否已反冲
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FREVERSESTATUS.getIndex(), "0");
		//关联的分录Id
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FRELATEID.getIndex(), 0L);
		//本位币借方
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FLOC_DEBITAMT.getIndex(), new BigDecimal(0));
		//本位币贷方
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FLOC_CREDITAMT.getIndex(), new BigDecimal(0));

		//执行字段映射逻辑
		apGroup.getFieldHandle().stream().forEach(f -> {
			// Handles run with an empty supplementary field; the zero columns set afterwards
			// override what they wrote there.
			f.execute(data, schema.getFieldAliasInfos(), sqlParamBuffer_XLAHead, new SupplementaryField(), schema.getGetValueContext());
		});
		//会计主体
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTPURPOSEID.getIndex(), 0L);
		//期间Id
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FPERIODID.getIndex(), 0L);
		//请求Id
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FREQUESTID.getIndex(), schema.getRequestId());
		//会计主体版本
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FACCTPURPOSEVERSION.getIndex(), 0);
		//是否试算
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FISPREVIEW.getIndex(), schema.getIsPreview());
		//合并规则
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FMERGERULEID.getIndex(), apGroup.getGroupmergeruleId());
		//凭证编号
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FNUMBER.getIndex(), "");
		//合并组键
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FMERGEGRPKEY.getIndex(), "");

		//分类
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FTYPEID.getIndex(), 0L);
		//账簿类型
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FBOOKTYPEID.getIndex(), 0L);
		//账簿
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FBOOKID.getIndex(), 0L);
		//组织
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FORGID.getIndex(), 0L);
		//币种
		sqlParamBuffer_XLAHead.set(FahXLAHeadField.FLOC_CURRENCYID.getIndex(), 0L);

		//添加到错误的头数据中
		schema.getXlaContext().addXlaErrorHeadIds(XLAHeadId);

		// The id is added to the error set but not to the header id map, so no line lookup can
		// find this header.
		sqlParamBuffer_XLAHead.moveToNextParamRow();
	}

	/**
	 * 生成会计凭证的编号
	 *
	 * @param currContext
	 * @param succIds
	 */
	public static void generateXLANumber(XLADataContext currContext, Set<Long> succIds) {

		//获取会计分录头数据
		List<Object[]> sqlParams_head = currContext.getXlaHeadData().getSqlParams();

		//用于存放组织、业务主体、期间与其编码的对应关系
		Map<Long, String> orgIdAndNumberCache = new HashMap<>(16);
		Map<Long, String> acctPurpIdAndNumberCache = new HashMap<>(16);
		Map<Long, String> periodIdAndNumberCache = new HashMap<>(16);

		//根据单据中的组织、业务主体、期间，判断一次请求中生成多少个会计分录，每个key生成对应的编号
		Map<Long, ThreeTuple<Long, Long, Long>> groupNumber = new HashMap<>(succIds.size());
		for (Object[] param_head : sqlParams_head) {
			// Ids are parsed from their string form, so the column may hold any type whose text is
			// a number.
			Long headId = Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString());
			if (!succIds.contains(headId)) {
				continue;
			}
			Long orgId = Long.parseLong(param_head[FahXLAHeadField.FORGID.getIndex()].toString());
			Long acctprupId = Long.parseLong(param_head[FahXLAHeadField.FACCTPURPOSEID.getIndex()].toString());
			Long periodId = Long.parseLong(param_head[FahXLAHeadField.FPERIODID.getIndex()].toString());
			groupNumber.put(headId, new ThreeTuple<>(orgId, acctprupId, periodId));

			//初始化组织、业务主体、期间与其编码的对应关系
			orgIdAndNumberCache.put(orgId, null);
			acctPurpIdAndNumberCache.put(acctprupId, null);
			periodIdAndNumberCache.put(periodId, null);

		}

		//加载组织、业务主体、期间与其编码的对应关系
		FahGenerateXLADataDao.loadBaseDataNumebr(orgIdAndNumberCache, "bos_org");
		FahGenerateXLADataDao.loadBaseDataNumebr(acctPurpIdAndNumberCache, "fah_evt_accountpurpose");
		FahGenerateXLADataDao.loadBaseDataNumebr(periodIdAndNumberCache, "bd_period");

		//以组织+业务主体+期间为key,存放对应需要生成多少个会计分录的编号
		Map<XLANumberSrcModel, Set<Long>> mapCache = new HashMap<>(16);
		// Heads are grouped by their code triple. E.g. three heads with the same org, purpose and
		// period codes form one group needing three numbers.
		for (Map.Entry<Long, ThreeTuple<Long, Long, Long>> entries : groupNumber.entrySet()) {

			Long key = entries.getKey();
			ThreeTuple<Long, Long, Long> value = entries.getValue();

			String orgnum = orgIdAndNumberCache.get(value.item1);
			String acctpurpnum = acctPurpIdAndNumberCache.get(value.item2);
			String periodnum = periodIdAndNumberCache.get(value.item3);

			XLANumberSrcModel model = new XLANumberSrcModel(orgnum, acctpurpnum, periodnum);
			mapCache.computeIfAbsent(model, v -> new HashSet<>()).add(key);
		}

		Map<Long, String> numberCache = new HashMap<>(16);
		//批量生产会计主体-组织-期间对应数量的编号
		for (Map.Entry<XLANumberSrcModel, Set<Long>> entries : mapCache.entrySet()) {
			XLANumberSrcModel key = entries.getKey();
			int size = entries.getValue().size();
			// One call per group asks for exactly size numbers. The list must hold at least size
			// entries, or get throws.
			List<String> numbers = FahGenerateXLADataDao.generateXLANumber(key, size);

			Set<Long> value = entries.getValue();
			int numSeq = 0;
			for (Long v : value) {
				// Numbers go out in HashSet iteration order, which has no fixed link to header
				// order.
				numberCache.put(v, numbers.get(numSeq++));
			}
		}

		//往头数据表里面写入数据
		for (Object[] param_head : sqlParams_head) {
			Long headId = Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString());

			if (!succIds.contains(headId)) {
				continue;
			}
			//凭证编号
			param_head[FahXLAHeadField.FNUMBER.getIndex()] = (null == numberCache.get(headId) ? "" : numberCache.get(headId));
		}

	}

	/**
	 * 生成确认接口数据编号
	 *
	 * @param voucherResult
	 */
	public static void generateInterFaceTableNumber(List<FahGLVoucher> voucherResult) {

		// Empty input skips the org lookup and number generation.
		if (voucherResult.isEmpty()) {
			return;
		}

		//用于存放组织与其编码的对应关系
		Map<Long, String> orgIdAndNumberCache = new HashMap<>(16);
		voucherResult.forEach(data -> {
			orgIdAndNumberCache.put(data.getOrgId(), null);
		});

		//加载组织与其编码的对应关系
		FahGenerateXLADataDao.loadBaseDataNumebr(orgIdAndNumberCache, "bos_org");

		//以组织+记账日期为key,存放对应需要生成的编号
		Map<XLANumberSrcModel, Set<Long>> mapCache = new HashMap<>(16);
		// The period part is the booked date as yyyyMMdd and the purpose part is empty, so
		// vouchers share a number sequence per org and day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		for (FahGLVoucher vch : voucherResult) {
			String orgNum = orgIdAndNumberCache.get(vch.getOrgId());
			String periodNum = sdf.format(vch.getBookedDate());
			XLANumberSrcModel model = new XLANumberSrcModel(orgNum, "", periodNum);
			mapCache.computeIfAbsent(model, v -> new HashSet<>()).add(vch.getId());
		}

		Map<Long, String> numberCache = new HashMap<>(16);
		//批量生产对应数量的编号
		for (Map.Entry<XLANumberSrcModel, Set<Long>> entries : mapCache.entrySet()) {
			XLANumberSrcModel key = entries.getKey();
			int size = entries.getValue().size();
			List<String> numbers = FahGenerateXLADataDao.generateXLANumber(key, size);

			Set<Long> value = entries.getValue();
			int numSeq = 0;
			for (Long v : value) {
				numberCache.put(v, numbers.get(numSeq++));
			}
		}

		for (FahGLVoucher vch : voucherResult) {
			//凭证编号
			vch.setNumber(null == numberCache.get(vch.getId()) ? "" : numberCache.get(vch.getId()));
		}

	}

	/**
	 * 重新排序凭证分录行的顺序号
	 *
	 * @param voucherResult 凭证数据
	 * @param context       合并任务上下文
	 */
	public static void reSortVoucherEntry(List<FahGLVoucher> voucherResult, GroupMergeDataContext context) {
		// Nothing to reorder when the list is empty.
		if (voucherResult.isEmpty()) {
			return;
		}
		for (FahGLVoucher vch : voucherResult) {
			List<FahGLVoucherEntry> entryRows = vch.getEntryRows();

			if (entryRows.isEmpty()) {
				continue;
			}
			// The start value is taken from the first row before sorting, so the new numbering
			// begins where the old first row began.
			int startSeq = entryRows.get(0).getSeq();
			// List.sort is stable, so rows with equal event rule seq keep their order. E.g. seqs
			// 3, 4, 5 with rule seqs 2, 1, 2 become rows 4, 3, 5, renumbered 3, 4, 5.
			entryRows.sort(new Comparator<FahGLVoucherEntry>() {
				@Override
				public int compare(FahGLVoucherEntry x, FahGLVoucherEntry y) {
					int xSeq = x.getEventRuleSeq();
					int ySeq = y.getEventRuleSeq();
					if (xSeq > ySeq) {
						return 1;
					} else if (xSeq < ySeq) {
						return -1;
					} else {
						return 0;
					}
				}
			});

			//重新赋值新的顺序号
			for (FahGLVoucherEntry entry : entryRows) {
				entry.setSeq(startSeq++);
			}
		}
	}

	/**
	 * 在调用取值逻辑前，收集需要执行的SQL
	 * @param data
	 * @param schema
	 * @param apGroup
	 */
	public static void collectBeforeGetValue_head(Object[] data, SingleXLATaskContext schema, XLARuleAcctPurpGroup apGroup) {
		// The entity data index is rebuilt from the alias map on each call.
		int[] entityDataIndex = schema.getMainEntityKey().genEntityDataIndex(schema.getFieldAliasInfos());
		Long evtHeadSrcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getEvtSourceEntryKey()).getReadPos()];
		// The source id and entry id are read from the row, unlike generateXLAHead, which receives
		// them as arguments.
		Long srcId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getMainKey()).getReadPos()];
		Long srcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getMainEntryKey()).getReadPos()];

		SingleGenXLADataSource singleGenXLADataSource = schema.getXlaContext().getSingleGenXLADataSource();
		//业务场景
		Long accountPurposeId = apGroup.getAcctPurposeId();
		//判断事件是否存在， 如果不存在不需要生成
		Set<Long> eventIds = singleGenXLADataSource.isUseNewEvtDataCatchStructure() ? singleGenXLADataSource.getEventIdsV2(srcId, evtHeadSrcEntryId) : singleGenXLADataSource.getEventIds(srcId, srcEntryId);

		for (Long eventId : eventIds) {
			Object[] eventData = singleGenXLADataSource.getSupData().get(eventId);
			//业务组织
			Long bizOrgId = (Long) eventData[1];

			String key = bizOrgId + "-" + accountPurposeId;
			// Fills the same org-book cache as generateXLAHead, so the later build reuses these
			// books.
			Collection<XLAAccountBook> xlaBook = schema.getXlaContext().getOrgAndAcctBookMap().containsKey(key) ? schema.getXlaContext().getOrgAndAcctBookMap().get(key)
					: apGroup.getAcctBookHandle().getValue(bizOrgId, accountPurposeId);

			schema.getXlaContext().putOrgAndAcctBookMap(key, xlaBook);

			for (XLAAccountBook acctBook : xlaBook) {

				SupplementaryField supplementaryField = new SupplementaryField(acctBook.getOrgId(), (Date) eventData[3], acctBook.getAccountTableId(), acctBook.getId(), eventData,
						eventId, null, schema.getXlaContext().getMappingWritebackContext(), entityDataIndex, acctBook.getBookTypeId());
				//执行字段映射逻辑
				apGroup.getFieldHandle().stream().forEach(f -> {
					// beforeGetValue only registers lookups in the get-value context and writes no
					// buffer rows.
					f.beforeGetValue(data, schema.getFieldAliasInfos(), supplementaryField, schema.getGetValueContext());
				});

			}
		}
	}

	/**
	 * 在调用取值逻辑前，收集需要执行的SQL
	 * @param data
	 * @param schema
	 * @param apGroup
	 */
	public static void collectBeforeGetValue_line(Object[] data, SingleXLATaskContext schema, XLARuleAcctPurpGroup apGroup, XLARuleLineConfig ruleLine) {
		int[] entityDataIndex = schema.getMainEntityKey().genEntityDataIndex(schema.getFieldAliasInfos());
		Long evtHeadSrcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getEvtSourceEntryKey()).getReadPos()];
		Long evtLineSrcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getAmountFieldEntryKey()).getReadPos()];
		Long srcId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getMainKey()).getReadPos()];
		Long srcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getMainEntryKey()).getReadPos()];
		// The real entry id is read only when a sub entry key exists; otherwise it is 0.
		Long srcEnteryId_real = schema.getMainEntityKey().getSubEntryKey() != null ? (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getEntryKey()).getReadPos()] : 0L;

		SingleGenXLADataSource singleGenXLADataSource = schema.getXlaContext().getSingleGenXLADataSource();

		//判断事件是否存在， 如果不存在不需要生成
		Set<Long> eventIds = singleGenXLADataSource.isUseNewEvtDataCatchStructure() ? singleGenXLADataSource.getEventIdsV2(srcId, evtHeadSrcEntryId) : singleGenXLADataSource.getEventIds(srcId, srcEntryId);

		for (Long eventId : eventIds) {

			//请求事件分录头获取组织币种汇率信息
			Object[] eventData = singleGenXLADataSource.getSupData().get(eventId);

			Long bizOrgId = (Long) eventData[1];

			Collection<XLAAccountBook> accountBooks = schema.getXlaContext().getOrgAndAcctBookMap().get(bizOrgId + "-" + apGroup.getAcctPurposeId());

			if (accountBooks == null || accountBooks.isEmpty()) {
				logger.info("--FAH--accountBooks.isnull--bizOrgId:{},apGroup.getAcctPurposeId():{}", bizOrgId, apGroup.getAcctPurposeId());
				return;
			}

			List<Object[]> eventLineData_currRule;
			if (singleGenXLADataSource.isUseNewEvtDataCatchStructure()) {
				eventLineData_currRule = Collections.emptyList();
				//判断是否需要处理
				boolean noNeedBuild = singleGenXLADataSource.checkHasBuildLineV2_(eventId, evtLineSrcEntryId, ruleLine.getEventLineId(), apGroup.getAcctPurposeId());
				if (noNeedBuild) {
					continue;
				}
			} else {
				List<Object[]> eventLineData = singleGenXLADataSource.getEventLineData(eventId);
				//事件行数据根据分录行规则中的事件行Id过滤
				eventLineData_currRule = eventLineData.stream().filter(f -> ruleLine.getEventLineId().equals(f[1])).collect(Collectors.toList());
			}

			for (XLAAccountBook acctBook : accountBooks) {
				Long acctBookId = acctBook.getId();

				Object[] sup_param;
				if (singleGenXLADataSource.isUseNewEvtDataCatchStructure()) {
					sup_param = singleGenXLADataSource.getCurrNeedBuildLineV2(eventId, evtLineSrcEntryId, ruleLine.getEventLineId());
					//没有分录行数据
					if (sup_param == null) {
						if (schema.getXlaContext().getOpenLogger()) {
							logger.info("--FAH--getCurrNeedBuildLineV2 not found sup_param, eventId:{},evtLineSrcEntryId:{},eventLineRuleId:{}", eventId, evtLineSrcEntryId, ruleLine.getEventLineId());
						}
						continue;
					}
				} else {
					//获取符合此分录规则的事件数据
					sup_param = singleGenXLADataSource.getCurrNeedBuildLine(eventLineData_currRule, srcId, srcEntryId, srcEnteryId_real, apGroup.getAcctPurposeId(), eventId, acctBookId);
					if (sup_param == null || sup_param.length < 1) {
						if (schema.getXlaContext().getOpenLogger()) {
							logger.info("--FAH--sup_param.isnull--srcId:{},srcEntryId:{},srcEnteryId_real:{},eventId:{},eventLineData_currRule.size:{}", srcId, srcEntryId, srcEnteryId_real, eventId,
									eventLineData_currRule.size());
						}
						continue;
					}
				}

				//构造扩展字段
				SupplementaryField supplementaryField = new SupplementaryField(acctBook.getOrgId(), (Date) eventData[3], acctBook.getAccountTableId(), acctBookId, eventData, eventId, sup_param, schema.getXlaContext().getMappingWritebackContext(), entityDataIndex, acctBook.getBookTypeId());

				//执行字段映射逻辑
				ruleLine.getFieldHandle().forEach(f -> {
					// Line handles get the same params that generateXLALine will later hand them.
					f.beforeGetValue(data, schema.getFieldAliasInfos(), supplementaryField, schema.getGetValueContext());
				});

			}
		}
	}

	/**
	 * 判断当前分组规则中是否有映射字段
	 * @param apGroup
	 * @return
	 */
	public static boolean checkGetValueHandle(XLARuleAcctPurpGroup apGroup) {
		// Header handles are checked first, then each rule line's handles. The first one needing
		// batch master id translation returns true.
		Collection<AutoSetValueHandle> fieldHandleList = apGroup.getFieldHandle();
		for (AutoSetValueHandle setValueHandle : fieldHandleList) {
			IGetValueHandle getValueHandle = setValueHandle.getGetValueHandle();
			boolean needBatchTransMasterId = checkMappingGetValueHandle(getValueHandle);
			if (needBatchTransMasterId) {
				return true;
			}
		}
		List<XLARuleLineConfig> xlaRuleLineCol = apGroup.getXlaRuleLineCol();
		for (XLARuleLineConfig ruleLine : xlaRuleLineCol) {
			Collection<AutoSetValueHandle> lineFieldHandleList = ruleLine.getFieldHandle();
			for (AutoSetValueHandle setValueHandle : lineFieldHandleList) {
				IGetValueHandle getValueHandle = setValueHandle.getGetValueHandle();
				boolean needBatchTransMasterId = checkMappingGetValueHandle(getValueHandle);
				if (needBatchTransMasterId) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean checkMappingGetValueHandle(IGetValueHandle getValueHandle) {
		// A handle without a get-value handle never counts.
		if (null != getValueHandle && getValueHandle.getGetValueHandleParam().isNeedBatchTransMasterId()) {
			return true;
		}
		return false;
	}

	/**
	 * 查询基础资料数据标识对应的主键id
	 * @param getValueContext
	 */
	public static void finishCollectBaseDataIds(GetValueContext getValueContext) {
		// Keyed by base data type id, each value maps a data id to its master id.
		for (Map.Entry<String, Map<Long, Long>> entry : getValueContext.getBaseDataTypeIdMasterIdMap().entrySet()) {
			String baseDataTypeId = entry.getKey();
			Map<Long, Long> idMasterIdMap = entry.getValue();
			if (null == idMasterIdMap || idMasterIdMap.isEmpty()) {
				continue;
			}
			Set<Long> baseDataIds = new HashSet<>(8);
			for (Map.Entry<Long, Long> e : idMasterIdMap.entrySet()) {
				// A null master id marks an id still to be resolved.
				if (null == e.getValue()) {
					// 未映射数据主键id
					baseDataIds.add(e.getKey());
				}
			}
			if (baseDataIds.isEmpty()) {
				continue;
			}
			// The type id is resolved to platform metadata and cast to a base data entity type for
			// the batch query.
			BasedataEntityType baseDataType = (BasedataEntityType) MetadataServiceHelper.getDataEntityType(baseDataTypeId);
			Map<Long, Long> baseDataIdMasterIdMap = SysBasePropDataDaoImpl.batchQueryMasterIdById(baseDataIds, baseDataType);
			// putAll replaces the null entries with the ids found; entries the query does not
			// return keep their null.
			idMasterIdMap.putAll(baseDataIdMasterIdMap);
		}
	}

}
