/*
 * Static helpers for the event-generation pipeline. They read source bill rows, fill head and
 * temporary-line SQL parameter buffers held in a shared BuildEvtContext, save heads in a new
 * transaction and save lines as asynchronous batch tasks. The same helpers check, lock and
 * classify bills, record skipped and failed bills per request, remove or soft-delete events that
 * did not succeed, total up a request's results, and write event or voucher status back to the
 * source bills on a background thread. initEvtHeadFields must run before buildEvtHead, because it
 * sets the key column and date aliases that buildEvtHead reads. buildEvtLine and addFailRow need
 * an EvtHeadInfo already registered in the context's head map.
 */
package kd.fi.v2.fah.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FahDB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.Currency;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.FahDataDeleteStatusEnum;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahBillEvtStatusBaseDataEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadField;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventLineTmpField;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.constant.event.FahEventConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahCheckXLADataDao;
import kd.fi.v2.fah.dao.FahXLADaoImpl;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.dao.event.EventTrackerDao;
import kd.fi.v2.fah.dao.event.FahEventRuleDao;
import kd.fi.v2.fah.dao.event.FahNoEvtBillsDao;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.dao.event.context.BuildEvtContext;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.dao.task.FahRequestTaskDaoImpl;
import kd.fi.v2.fah.datasource.QueryDataSourceFactory;
import kd.fi.v2.fah.datasource.WriteMemorySpaceHelper;
import kd.fi.v2.fah.dto.BillBookedDateUpdateDTO;
import kd.fi.v2.fah.dto.BillBookedDateUpdateInfo;
import kd.fi.v2.fah.dto.FahTaskNoEvtBillInfo;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.getvaluehandle.simplevalue.FormulaGetValueHandle;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.bizdims.EventRuleLineCfgGroup;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.event.dispatch.ConditionField;
import kd.fi.v2.fah.models.event.dispatch.ValueZone;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.AutoSetValueHandle;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.sqlbuilder.IRandomAccessSqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.concrrent.FahFutureUtils;
import kd.fi.v2.fah.utils.mutex.FahMutexRequireUtil;

/**
 * <h1>事件生成公共工具类</h1>
 *
 */
public class BuildEvtDataUtil {
    private static final Log logger = LogFactory.getLog(BuildEvtDataUtil.class);

    /**
     * Builds the selector by joining "queryFieldNumber alias" pairs with commas, then queries the
     * entry rows of the context's bills, limited to its source entry and entry ids. The caller
     * supplies orderBy, and -1 is passed as the limit argument. Example: infos (e.amt, a1) and
     * (e.id, pk) give the selector "e.amt a1,e.id pk". getHeadDataset builds the same query but
     * takes its ordering from the rule configuration instead.
     */
    public static DataSet getLineDataset(BuildEvtContext buildEvtContext,
                                         Iterable<FieldAliasInfo> fieldAliasInfos,
                                         String orderBy) {
        // 查询拼接
        List<String> selectList = new LinkedList<>();
        for (FieldAliasInfo fieldAliasInfo : fieldAliasInfos) {
            selectList.add(fieldAliasInfo.getQueryFieldNumber() + " " + fieldAliasInfo.getAlias());
        }
        String selector = String.join(",", selectList);
        return QueryDataSourceFactory.getQueryDataSource(buildEvtContext.getBillType()).queryEntryDataFromSelector(
            buildEvtContext.getBillIds(), buildEvtContext.getSourceEntry(), buildEvtContext.getSourceEntryIds(),
            selector, orderBy, -1);
    }

    /**
     * Writes one event-head parameter row into the head builder from the current source row, and
     * copies bill id, org, business date and booked date onto evtHeadInfo. The id and number
     * already on evtHeadInfo, normally from genEvtHeadInfo, become FID and FNUMBER. Stage, status
     * and line count are written here as starting values; updateHeadStatusLineCntInMem replaces
     * them before the insert.
     */
    public static void buildEvtHead(BuildEvtContext buildEvtContext, Row currRow, EvtHeadInfo evtHeadInfo) {
        EventRuleModelCfg ruleModelCfg = buildEvtContext.getRuleModelCfg();
        Long orgId = currRow.getLong("srcbill_orgnum");
        // A missing org becomes 0, so the single check below catches both a null and a zero org.
        if (null == orgId) {
            orgId = 0L;
        }
        String billNo = currRow.getString("srcbill_num");
        Long billId = currRow.getLong("srcbill_pk");
        // The column name depends on the source entity level set by initEvtHeadFields: srcbill_pk,
        // srcbill_entrypk or srcbill_subentrypk.
        Long entryId = currRow.getLong(buildEvtContext.getSrcBillEntityPkColumnName());

        evtHeadInfo.setBillId(billId);
        evtHeadInfo.setOrgId(orgId);

        long requestId = buildEvtContext.getRequestId();
        FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        // 校验组织不能为0
        if (orgId == null || orgId == 0) {
            String orgNullMsg = String.format(
                ResManager.loadKDString(
                    "单据“%1$s”[编码：“%2$s”，ID：“%3$d”]单据体“%4$s”[entryid：“%5$d”]的组织为空，创建事件失败。",
                    "BuildEvtDataUtil_6", "fi-ai-business", new Object[0]),
                buildEvtContext.getBillType(), billNo, billId, ruleModelCfg.getSourceEntry(), entryId);
            taskLogger.addDetailEntryErr(orgNullMsg);

        }

        // Per-bill dates held by the context. When one exists for this bill it wins over the row's
        // booked-date column.
        Map<Long, Date> reverseDateMap = buildEvtContext.getLastReverseDateMap();

        // Every value is placed by its FahEventHeadField ordinal in the head builder's current
        // parameter row.
        ISqlParamBuffer headParamBuffer = buildEvtContext.getHeadBuilder().getSqlParamBuffer();
        headParamBuffer.set(FahEventHeadField.FID.ordinal(), evtHeadInfo.getEvtHeadId());
        headParamBuffer.set(FahEventHeadField.FNUMBER.ordinal(), evtHeadInfo.getEvtNo());

        headParamBuffer.set(FahEventHeadField.FORGID.ordinal(), orgId);
        headParamBuffer.set(FahEventHeadField.FSRC_SYSTYPE.ordinal(), buildEvtContext.getSrcSysType());
        headParamBuffer.set(FahEventHeadField.FSRC_SYSID.ordinal(), buildEvtContext.getSrcSysId());
        headParamBuffer.set(FahEventHeadField.FSRC_BILLTYPE.ordinal(), buildEvtContext.getBillType());
        headParamBuffer.set(FahEventHeadField.FSRC_BILLNO.ordinal(), billNo);
        headParamBuffer.set(FahEventHeadField.FSRC_BILLID.ordinal(), billId);
        headParamBuffer.set(FahEventHeadField.FSOURCEENTRY.ordinal(), ruleModelCfg.getSourceEntry());
        headParamBuffer.set(FahEventHeadField.FSOURCEENTRYID.ordinal(), entryId);
        headParamBuffer.set(FahEventHeadField.FEVTTYPEID.ordinal(), ruleModelCfg.getEventTypeId());
        headParamBuffer.set(FahEventHeadField.FEVTCLASSID.ordinal(), ruleModelCfg.getEventClassId());
        headParamBuffer.set(FahEventHeadField.FBIZDATE.ordinal(), currRow.getDate(buildEvtContext.getBizDateAlias()));
        // Booked date precedence: a reverse date for this bill, else the booked-date alias column,
        // else null when initEvtHeadFields set no booked alias. Example: if the map holds bill 42
        // → D1, then D1 is written for bill 42 no matter what the row contains.
        if (null != reverseDateMap && !reverseDateMap.isEmpty() && null != reverseDateMap.get(billId)) {
            headParamBuffer.set(FahEventHeadField.FBOOKEDDATE.ordinal(), reverseDateMap.get(billId));
        } else {
            headParamBuffer.set(FahEventHeadField.FBOOKEDDATE.ordinal(),
                buildEvtContext.getBookedDateAlias() == null ? null
                    : currRow.getDate(buildEvtContext.getBookedDateAlias()));
        }
        // Both dates are read back from the buffer, so evtHeadInfo carries exactly the values that
        // will be inserted.
        evtHeadInfo.setBizDate((Date)headParamBuffer.get(FahEventHeadField.FBIZDATE.ordinal()));
        evtHeadInfo.setBookedDate((Date)headParamBuffer.get(FahEventHeadField.FBOOKEDDATE.ordinal()));
        headParamBuffer.set(FahEventHeadField.FRULEID.ordinal(), ruleModelCfg.getId());
        headParamBuffer.set(FahEventHeadField.FRULEVERSION.ordinal(), ruleModelCfg.getVersion());
        headParamBuffer.set(FahEventHeadField.FDISPATCHID.ordinal(), buildEvtContext.getDispatchId());
        // Dispatch version and line count start at zero. The line count is overwritten with the
        // head's total line count when the heads are saved.
        headParamBuffer.set(FahEventHeadField.FDISPATCHVERSION.ordinal(), FahEventConstant.DEFAULT_LONG_ZERO);
        headParamBuffer.set(FahEventHeadField.FEVTLINECNT.ordinal(), FahEventConstant.DEFAULT_INT_ZERO);
        headParamBuffer.set(FahEventHeadField.FCREATESTAGE.ordinal(),
            FahEventStageEnum.CREATING_EVENT_HEAD.getStage());
        headParamBuffer.set(FahEventHeadField.FCREATESTATUS.ordinal(),
            FahEventHeadStatusEnum.TEMPORARY_STORAGE.getStatus());
        headParamBuffer.set(FahEventHeadField.FNEEDACCT.ordinal(), ruleModelCfg.getNeedAcct());
        headParamBuffer.set(FahEventHeadField.FBIZDATASTATUS.ordinal(), "0");
        headParamBuffer.set(FahEventHeadField.FISPREVIEW.ordinal(), buildEvtContext.isPreview());
        headParamBuffer.set(FahEventHeadField.FRELATEID.ordinal(), FahEventConstant.RELATEID_NONE);
        headParamBuffer.set(FahEventHeadField.FREVERSESTATUS.ordinal(), "0");
        headParamBuffer.set(FahEventHeadField.FCREATETIME.ordinal(), buildEvtContext.getCreateTime());
        headParamBuffer.set(FahEventHeadField.FMODIFYTIME.ordinal(), buildEvtContext.getCreateTime());
        // Creator and modifier are both the user of the current request context. Create and modify
        // time both come from the context's creation time.
        headParamBuffer.set(FahEventHeadField.FCREATORID.ordinal(), RequestContext.get().getCurrUserId());
        headParamBuffer.set(FahEventHeadField.FMODIFIERID.ordinal(), RequestContext.get().getCurrUserId());
        headParamBuffer.set(FahEventHeadField.FREQUESTID.ordinal(), buildEvtContext.getRequestId());
    }

    /**
     * <p>
     * 比较当前行与上一行的单据ID
     * </P>
     *
     * @param buildEvtContext
     * @return true: 当前行与上一行属于同一张单据，否则为false
     */
    public static boolean checkLastBillFinished(BuildEvtContext buildEvtContext) {
        // Objects.equals makes this null-safe. Two null bill ids count as the same bill.
        return Objects.equals(buildEvtContext.getCurrRowBillId(), buildEvtContext.getLastRowBillId());
    }

    /**
     * Fills one temporary event-line row for lineCfg from srcData. It returns a tuple (skipped,
     * error, message). A skipped line writes nothing to the buffer. A built line is always
     * written, with status "2", or "3" when any check failed. The message starts as a single
     * space, and each problem found is appended to it.
     */
    public static ThreeValueTuple<Boolean, Boolean, String> buildEvtLine(BuildEvtContext buildEvtContext,
        Object[] srcData, EventRuleLineCfg lineCfg, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
        Map<Long, PairTuple<IGetValueHandle, IGetValueHandle>> getValueHandleMap) {
        // 1. 计算事件行相关的信息
        String msg = " ";
        boolean lineErr = false, needSkip = false;
        // 是否为已启用行类型
        Map<Long, Boolean> lineTypeEnableMap = buildEvtContext.getLineTypeEnableMap();
        Long eventLineTypeId = lineCfg.getEventLineTypeId();
        // An unknown line type (null in the map) is treated the same as a disabled one. The line
        // is still built but is marked as an error.
        Boolean eventLineTypeEnable = lineTypeEnableMap.get(eventLineTypeId);

        if (null == eventLineTypeEnable || !eventLineTypeEnable) {
            lineErr = true;
            msg = ResManager.loadKDString("事件行类型可能被禁用或者删除。", "BuildEvtDataUtil_2", "fi-ai-business",
                new Object[0]);
        }

        // 取值
        PairTuple<IGetValueHandle, IGetValueHandle> handlePairTuple = getValueHandleMap.get(lineCfg.getId());
        ISqlParamBuffer sqlParamBuffer = buildEvtContext.getLineTmpBuilder().getSqlParamBuffer();
        Object amount = null == handlePairTuple.getKey() ? null : handlePairTuple.getKey().getValue(srcData, fieldAliasInfos);
        Object currencyId = null == handlePairTuple.getValue() ? FahEventConstant.DEFAULT_LONG_ZERO : handlePairTuple.getValue().getValue(srcData, fieldAliasInfos);
        // 取值失败、非法值校验
        if (amount == null) {
            lineErr = true;
            amount = FahEventConstant.DEFAULT_BIGDECIMAL_ZERO;
            msg += ResManager.loadKDString("金额字段未取到值。", "BuildEvtDataUtil_3", "fi-ai-business", new Object[0]);
        } else if (checkNeedSkipZeroAmt(amount, lineCfg.isNeedSkipZeroAmt())) {
            msg += ResManager.loadKDString("金额为0不生成。", "BuildEvtDataUtil_12", "fi-ai-business", new Object[0]);
            needSkip = true;
        }

        // Returns before any buffer write and before nextSeq, so a skipped line uses no sequence.
        // The error flag can still be true here, because a disabled line type is detected earlier.
        if (needSkip) {
            return new ThreeValueTuple<>(true, lineErr, msg);
        }

        // 2. 计算事件行header 相关的信息
        EvtHeadInfo evtHeadInfo = buildEvtContext.getEvtHeadInfoMap().get(buildEvtContext.getCurrRowBillId());
        sqlParamBuffer.set(FahEventLineTmpField.FID.ordinal(), evtHeadInfo.getEvtHeadId());
        // Advances the head's internal sequence counter. The stored FSEQ, however, comes from the
        // line configuration's own seq.
        evtHeadInfo.nextSeq();
        sqlParamBuffer.set(FahEventLineTmpField.FSEQ.ordinal(), lineCfg.getSeq());
        sqlParamBuffer.set(FahEventLineTmpField.FLINETYPEID.ordinal(), eventLineTypeId);
        sqlParamBuffer.set(FahEventLineTmpField.FSOURCEENTRY.ordinal(), lineCfg.fetchAmountFieldEntry());
        // The entry id is read at the position of the amount entry's primary-key alias, so that
        // alias must be present in fieldAliasInfos.
        Long currRowSrcBillEntryId =
            (Long)srcData[fieldAliasInfos.get(lineCfg.fetchAmountPKNum()).getReadPos()];
        sqlParamBuffer.set(FahEventLineTmpField.FSRCBILLENTRYID.ordinal(), currRowSrcBillEntryId);
        sqlParamBuffer.set(FahEventLineTmpField.FSRCLINERULEID.ordinal(), lineCfg.getId());
        sqlParamBuffer.set(FahEventLineTmpField.FAMOUNT.ordinal(), amount);
        sqlParamBuffer.set(FahEventLineTmpField.FCURRENCYID.ordinal(), currencyId);
        // Status "2" is written first and replaced with "3" below if any check on this line
        // failed.
        sqlParamBuffer.set(FahEventLineTmpField.FLINESTATUS.ordinal(), "2");
        // Only reached with a non-null amount. Zero or unknown currencies pass the check in
        // checkAmountWithCurrency.
        if (!checkAmountWithCurrency(amount, currencyId)) {
            lineErr = true;
            // checkAmountWithCurrency returns true when the currency is not found, so reaching
            // this point means the lookup found one.
            Currency currency = FahCheckXLADataDao.getCurrencyFromThreadCache((Long)currencyId);
            msg += String.format(
                ResManager.loadKDString("币种精度：%1$s，金额（原币）：%2$s，不满足币种精度。", "BuildEvtDataUtil_7",
                    "fi-ai-business", new Object[0]),
                currency.getAmtprecision(), amount);
        }

        if (lineErr) {
            sqlParamBuffer.set(FahEventLineTmpField.FLINESTATUS.ordinal(), "3");
        }
        // The message is stored even for a good line. In that case it is still the single-space
        // default.
        sqlParamBuffer.set(FahEventLineTmpField.FMSG.ordinal(), msg);

        return new ThreeValueTuple<>(false, lineErr, msg);
    }

    /**
     * Same selector building and entry query as getLineDataset. The ordering comes from the rule
     * model configuration.
     */
    public static DataSet getHeadDataset(BuildEvtContext buildEvtContext,
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        // 查询拼接
        List<String> selectList = new LinkedList<>();
        for (FieldAliasInfo fieldAliasInfo : fieldAliasInfos) {
            selectList.add(fieldAliasInfo.getQueryFieldNumber() + " " + fieldAliasInfo.getAlias());
        }
        String selector = String.join(",", selectList);
        return QueryDataSourceFactory.getQueryDataSource(buildEvtContext.getBillType()).queryEntryDataFromSelector(
            buildEvtContext.getBillIds(), buildEvtContext.getSourceEntry(), buildEvtContext.getSourceEntryIds(),
            selector, buildEvtContext.getRuleModelCfg().getOrderBy(), -1);
    }

    /**
     * <p>
     * 初始化构建事件头时使用的参数值
     * </p>
     *
     * @param buildEvtContext
     */
    public static void initEvtHeadFields(BuildEvtContext buildEvtContext) {
        // Chooses which key column identifies the source entity and which qualified key number to
        // query, based on the level of the rule's source entry. Example: subentry "sub" under
        // entry "ent", both keyed "id", gives alias srcbill_subentrypk and number "ent.sub.id". An
        // entry gives "ent.id", and the bill head gives just "id".
        String billType = buildEvtContext.getBillType();
        EventRuleModelCfg ruleModelCfg = buildEvtContext.getRuleModelCfg();
        String sourceEntry = ruleModelCfg.getSourceEntry();
        // 按来源实体类型（单据头、分录、子分录）确定主键列
        EntityType entityType = MetadataServiceHelper.getDataEntityType(billType).getAllEntities().get(sourceEntry);
        String pkName;
        String pkNum;
        // Tested in this order: subentry, then entry, otherwise the bill head.
        if (entityType instanceof SubEntryType) {
            pkName = "srcbill_subentrypk";
            pkNum = entityType.getParent().getName() + '.' + entityType.getName() + '.'
                + entityType.getPrimaryKey().getName();
        } else if (entityType instanceof EntryType) {
            pkName = "srcbill_entrypk";
            pkNum = entityType.getName() + '.' + entityType.getPrimaryKey().getName();
        } else {
            pkName = "srcbill_pk";
            pkNum = entityType.getPrimaryKey().getName();
        }
        buildEvtContext.setSrcBillEntityPkColumnName(pkName);
        buildEvtContext.setSrcBillEntityPkColumnNum(pkNum);

        // 入账日期
        if (StringUtils.isNotEmpty(ruleModelCfg.getAcctDateNum())) {
            buildEvtContext.setBookedDateAlias("srcbill_acctdate");
        }
        // 业务日期
        if (Objects.equals(ruleModelCfg.getBizDateNum(), ruleModelCfg.getAcctDateNum())) {
            buildEvtContext.setBizDateAlias("srcbill_acctdate");
        } else {
            buildEvtContext.setBizDateAlias("srcbill_bizdate");
        }
    }

    /**
     * 金额字段不存在
     *
     * @param buildEvtContext
     */
    public static void addNotFoundAmountFailRow(BuildEvtContext buildEvtContext, Long srcBillEntryId, EventRuleLineCfg lineCfg) {
        // Passes the line's amount field number as the resource argument for the message, then
        // records a failed line.
        String errMsg = ResManager.loadKDString("%s金额字段不存在", "BuildEvtDataUtil_4", "fi-ai-business",
            new Object[] {lineCfg.fetchAmountNumber()});
        addFailRow(buildEvtContext, srcBillEntryId, lineCfg, errMsg);
    }

    /**
     * Records a failed line for a line configuration whose condition mapping value was not found.
     */
    public static void addMissConditionFailRow(BuildEvtContext buildEvtContext, Long srcBillEntryId,
        EventRuleLineCfg lineCfg) {
        String errMsg = ResManager.loadKDString("条件缺失, 映射值未找到。", "BuildEvtDataUtil_11",
            "fi-ai-business", new Object[0]);
        addFailRow(buildEvtContext, srcBillEntryId, lineCfg, errMsg);
    }

    /**
     * Writes one failed temporary line. It counts the line on the head as both total and error,
     * and stores zero amount, zero currency, entry id 0 and status "3". Because of the error
     * count, the head can no longer pass isBuildEvtLineSuccess.
     */
    public static void addFailRow(BuildEvtContext buildEvtContext, Long srcBillEntryId, EventRuleLineCfg lineCfg,
        String errMsg) {
        // Here the head map is read by srcBillEntryId. buildEvtLine reads it by the current row's
        // bill id.
        EvtHeadInfo evtHeadInfo = buildEvtContext.getEvtHeadInfoMap().get(srcBillEntryId);
        evtHeadInfo.addTotalEvtLineCnt();
        evtHeadInfo.addErrEvtLineCnt();
        ISqlParamBuffer lineTmpParamBuffer = buildEvtContext.getLineTmpBuilder().getSqlParamBuffer();
        // 头id
        lineTmpParamBuffer.set(FahEventLineTmpField.FID.ordinal(), evtHeadInfo.getEvtHeadId());
        // 行序号
        evtHeadInfo.nextSeq();
        lineTmpParamBuffer.set(FahEventLineTmpField.FSEQ.ordinal(), lineCfg.getSeq());
        // 行类型
        lineTmpParamBuffer.set(FahEventLineTmpField.FLINETYPEID.ordinal(), lineCfg.getEventLineTypeId());
        // 金额来源单据分录
        lineTmpParamBuffer.set(FahEventLineTmpField.FSOURCEENTRY.ordinal(), lineCfg.fetchAmountFieldEntry());
        // 分录标识
        lineTmpParamBuffer.set(FahEventLineTmpField.FSRCBILLENTRYID.ordinal(), FahEventConstant.DEFAULT_LONG_ZERO);
        // 行生成规则
        lineTmpParamBuffer.set(FahEventLineTmpField.FSRCLINERULEID.ordinal(), lineCfg.getId());
        // 金额
        lineTmpParamBuffer.set(FahEventLineTmpField.FAMOUNT.ordinal(), FahEventConstant.DEFAULT_BIGDECIMAL_ZERO);
        // 币种
        lineTmpParamBuffer.set(FahEventLineTmpField.FCURRENCYID.ordinal(), FahEventConstant.DEFAULT_LONG_ZERO);
        // 异常消息
        lineTmpParamBuffer.set(FahEventLineTmpField.FMSG.ordinal(), errMsg);
        // 异常状态
        lineTmpParamBuffer.set(FahEventLineTmpField.FLINESTATUS.ordinal(), "3");
    }

    /**
     * Drops every alias whose field number is the amount field of a line that has no amount field.
     * The kept infos are copied and renumbered so that read and write positions run 0..n-1 with no
     * gaps. The originals keep their positions. Example: [id, amt, qty] with amt missing becomes
     * [id@0, qty@1]. An empty list returns the input instance unchanged.
     */
    public static BaseMutableArrayMapStorage<String, FieldAliasInfo> filterAmountFields(
        List<EventRuleLineCfg> lineCfgNotFoundAmountFieldList,
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        if (lineCfgNotFoundAmountFieldList.size() == 0) {
            return fieldAliasInfos;
        }
        Set<String> amountNumSet = lineCfgNotFoundAmountFieldList.stream()
            .map(EventRuleLineCfg::fetchAmountNumber).collect(Collectors.toSet());
        BaseMutableArrayMapStorage<String, FieldAliasInfo> filteredFieldAliasInfos = new BaseMutableArrayMapStorage<>();
        for (FieldAliasInfo fieldAliasInfo : fieldAliasInfos) {
            if (!amountNumSet.contains(fieldAliasInfo.getNumber())) {
                filteredFieldAliasInfos.add(fieldAliasInfo.copy());
            }
        }
        int index = 0;
        for (FieldAliasInfo fInfo : filteredFieldAliasInfos) {
            fInfo.setReadPos(index);
            fInfo.setWritePos(index);
            index++;
        }
        return filteredFieldAliasInfos;
    }

    /**
     * Plain ORM dataset query on the bill type with a single "in" filter over the given bill ids.
     * The caller supplies the selector and ordering.
     */
    public static DataSet getDatasetForDispatch(String billType, String selector, String orderBy, String billPkField,
        Collection<Long> billIds) {
        return QueryServiceHelper.queryDataSet("kd.fi.v2.fah.event.mservice.util.BuildEvtDataUtil.getDatasetForDispatch",
            billType, selector, new QFilter(billPkField, "in", billIds).toArray(), orderBy, -1);
    }

    /**
     * Maps each bill id to its bill number using the type's primary key and bill-number property.
     * The cast requires the type to be a BillEntityType. Ids that are not found are simply absent,
     * and callers fall back to "-".
     */
    public static Map<Long, String> getBillNoById(String billType, Collection<Long> billIds) {
        Map<Long, String> billNoMap = new LinkedHashMap<>();
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
        IDataEntityProperty pkProperty = dataEntityType.getPrimaryKey();
        String pkPropName = pkProperty.getName();

        BillEntityType bnt = (BillEntityType)dataEntityType;
        String billNo = bnt.getBillNo();
        try (DataSet dataSet = QueryServiceHelper
            .queryDataSet("kd.fi.v2.fah.event.mservice.util.BuildEvtDataUtil.getbillNoById", billType,
                pkPropName + "," + billNo,
                new QFilter(pkPropName, "in", billIds).toArray(), null, -1)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billNoMap.put(row.getLong(pkPropName), row.getString(billNo));
            }
        }
        return billNoMap;
    }

    /**
     * Saves the buffered heads. First it decides which heads succeeded and updates stage, status,
     * line count and partition codes in memory. Then, in a new transaction, it copies those heads'
     * lines to the formal table (not in preview), inserts the heads and clears the builder data.
     * It returns the ids of the successful heads. Any exception in the transaction is rolled back
     * and rethrown.
     */
    public static Collection<Long> saveEventDataHeader(BuildEvtContext buildEvtContext) {
        Collection<EvtHeadInfo> evtInfoList = buildEvtContext.getEvtHeadInfoMap().values();
        if (CollectionUtils.isEmpty(evtInfoList)) {
            return Collections.emptyList();
        }
        // 生成事件成功的事件头ID
        List<Long> successEvtIds = evtInfoList.stream().filter(BuildEvtDataUtil::isBuildEvtLineSuccess)
            .map(EvtHeadInfo::getEvtHeadId).collect(Collectors.toList());
        // 更新事件头状态和行数
        Collection<Long> successBigEntryEvtList = updateHeadStatusLineCntInMem(buildEvtContext);
        buildEvtContext.getSuccessBigEntryEvtSet().addAll(successBigEntryEvtList);

        try (TXHandle h = TX.requiresNew("saveEventDataHeader")) {
            try {
                // Preview runs skip copying lines into the formal line table.
                if (!buildEvtContext.isPreview()) {
                    // 复制事件到正式事件行数据
                    FahEventRuleDao.copyDataToFormalLine(successEvtIds);
                }
                // 插入事件头
                BaseInsertSqlBuilder headBuilder = buildEvtContext.getHeadBuilder();
                List<Long> evtHeadIds = getEvtHeadIds(headBuilder);
                // With no filled head ids, nothing is inserted and the parameter data is left
                // uncleared.
                if (CollectionUtils.isEmpty(evtHeadIds)) {
                    return Collections.emptyList();
                }

                FahBaseDaoImpl.doInsertEx(headBuilder);
                // Called with true here. saveEventDataLineAsync calls it with false after taking
                // the line rows.
                buildEvtContext.clearSqlParamData(true);
                return successEvtIds;
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    // 内存中更新头的行数和状态
    private static Collection<Long> updateHeadStatusLineCntInMem(BuildEvtContext buildEvtContext) {
        // 超过大单据分录大小且生成成功的事件头ID
        List<Long> successBigEntryEvtList = new LinkedList<>();

        Map<Long, EvtHeadInfo> evtHeadInfoMap = buildEvtContext.getEvtHeadInfoMap();

        BaseInsertSqlBuilder headBuilder = buildEvtContext.getHeadBuilder();
        // incrementAndGet on the context's shared counter, so every code handed out within the
        // context is unique.
        int partitionGrpCode = buildEvtContext.getPartitionGrpCode().incrementAndGet();
        // 设置初始分区组code
        headBuilder.setColumnValue(FahEventHeadField.FPARTITIONGRPCODE.ordinal(), partitionGrpCode);
        IRandomAccessSqlParamBuffer randomAccessSqlParamBuffer = headBuilder.getRandomAccessSqlParamBuffer();
        randomAccessSqlParamBuffer.setCurrentRow(0);
        Date modifyTime = new Date();
        // 大单据分录的大小配置
        int bigEntrySizeConfig = buildEvtContext.getBigEntrySizeConfig();
        // The do-while handles row 0 before any test. A continue in a do-while jumps to the
        // condition, so rows without an EvtHeadInfo are skipped and the walk still advances until
        // moveToNextParamRow returns -1.
        do {
            Long sourceEntryId = (Long)randomAccessSqlParamBuffer.get(FahEventHeadField.FSOURCEENTRYID.ordinal());
            // Heads are keyed here by the source entry id written in the row.
            EvtHeadInfo evtHeadInfo = evtHeadInfoMap.get(sourceEntryId);
            if (null == evtHeadInfo) {
                continue;
            }
            boolean buildEvtLineSuccess = isBuildEvtLineSuccess(evtHeadInfo);

            FahEventStageEnum fahEventStageEnum = FahEventStageEnum.CREATING_EVENT_LINE;
            FahEventHeadStatusEnum fahEventHeadStatusEnum =
                buildEvtLineSuccess ? FahEventHeadStatusEnum.TEMPORARY_STORAGE : FahEventHeadStatusEnum.FAIL;
            // 更新事件行数、分区组code、状态（临时存储、失败）
            randomAccessSqlParamBuffer.set(FahEventHeadField.FCREATESTAGE.ordinal(), fahEventStageEnum.getStage());
            randomAccessSqlParamBuffer.set(FahEventHeadField.FCREATESTATUS.ordinal(),
                fahEventHeadStatusEnum.getStatus());
            randomAccessSqlParamBuffer.set(FahEventHeadField.FEVTLINECNT.ordinal(), evtHeadInfo.getTotalEvtLineCnt());
            randomAccessSqlParamBuffer.set(FahEventHeadField.FMODIFYTIME.ordinal(), modifyTime);
            // 超过大单据分录的大小，则重新赋号
            if (evtHeadInfo.getTotalEvtLineCnt() > bigEntrySizeConfig) {
                int partitionGrpCodeInt = buildEvtContext.getPartitionGrpCode().incrementAndGet();
                randomAccessSqlParamBuffer.set(FahEventHeadField.FPARTITIONGRPCODE.ordinal(), partitionGrpCodeInt);
                if (buildEvtLineSuccess) {
                    successBigEntryEvtList.add(evtHeadInfo.getEvtHeadId());
                }
            }
        } while (randomAccessSqlParamBuffer.moveToNextParamRow() > -1);
        return successBigEntryEvtList;
    }

    /**
     * <p>
     * 异步保存事件数据行
     * </p>
     *
     * @param buildEvtContext
     */
    public static void saveEventDataLineAsync(BuildEvtContext buildEvtContext, boolean lastBatch,
        int subTaskSaveEvtLineSeq) {
        BaseInsertSqlBuilder lineTmpBuilder = buildEvtContext.getLineTmpBuilder();
        // 打包
        lineTmpBuilder.completeAndPack();
        List<Object[]> params = lineTmpBuilder.getSqlParams();
        if (params == null || params.isEmpty()) {
            return;
        }
        // The rows go into a new list before the builder's line data is cleared, so the task keeps
        // its own list while the context refills the builder.
        List<Object[]> paramsList = new ArrayList<>(params);
        // 清空列行参数数据
        buildEvtContext.clearSqlParamData(false);
        // SQL text, route and trace id are captured as finals before the task runs on another
        // thread.
        final String sql = lineTmpBuilder.buildSqlStatement(false).toString();
        final DBRoute dbRoute = lineTmpBuilder.getDbRoute();
        final String traceId = RequestContext.get().getTraceId();
        // 单独事务保存事件行
        logger.error("#[saveEventDataLineAsync_cnt]#, line: {}", paramsList.size());
        FahBaseTaskExecutionBlockImpl<?, ?, String> future_evtLineDB =
            new FahBaseTaskExecutionBlockImpl<>(subTaskSaveEvtLineSeq, paramsList, srcData -> {
                // 传递前端trace_id
                RequestContext.get().setTraceId(traceId);
                // 异步
                try (TXHandle h = TX.requiresNew("saveEventDataLine")) {
                    try {
                        FahDB.executeBatch(dbRoute, sql, srcData);
                    } catch (Exception e) {
                        h.markRollback();
                        String errMsg = ExceptionUtils.getExceptionStackTraceMessage(e);
                        logger.error("buildEventData_saveEventDataLineAsync, err: {}", errMsg);
                        buildEvtContext.getFahJobContext().getFahBgTaskLogger()
                            .addDetailEntryErr(("buildEventData_saveEventDataLineAsync, err:" + errMsg));
                        throw e;
                    }
                }
                return Thread.currentThread().getName();
            });
        final String mainThread = Thread.currentThread().getName();

        // Futures are grouped per calling thread name, and each call adds one more task to that
        // thread's list.
        buildEvtContext.getFutureListThreadMap_DB().computeIfAbsent(mainThread, k -> new LinkedList<>())
            .add(future_evtLineDB);
        // The last batch goes to the SyncThread executor type. Earlier batches go to the
        // BuildEventAndXlaDB executor.
        FahExecutorTaskTypeEnum taskTypeEnum =
            lastBatch ? FahExecutorTaskTypeEnum.SyncThread : FahExecutorTaskTypeEnum.BuildEventAndXlaDB;
        FahExecutorFactory.getExecutor(taskTypeEnum).execute(future_evtLineDB);
    }

    /**
     * Example: total 3 and errors 0 gives true. Total 0 gives false. Errors 1 gives false.
     */
    public static boolean isBuildEvtLineSuccess(EvtHeadInfo headInfo) {
        return headInfo.getErrEvtLineCnt() == 0 && headInfo.getTotalEvtLineCnt() > 0;
    }

    /**
     * <p>
     * 获取事件头ID
     * </p>
     *
     * @param headBuilder
     * @return
     */
    private static List<Long> getEvtHeadIds(BaseInsertSqlBuilder headBuilder) {
        // Reads only the FID column of each buffered head row. Rows with a null FID are skipped,
        // so an empty result means no head row was filled.
        int[] columnPos = new int[] {FahEventHeadField.FID.ordinal()};
        Iterator<Object[]> iterator = headBuilder.selectSqlParamDataRows(columnPos, false);
        List<Long> evtHeadIds = new LinkedList<>();
        while (iterator.hasNext()) {
            Object[] next = iterator.next();
            if (null == next[0]) {
                continue;
            }
            evtHeadIds.add((Long)next[0]);
        }
        return evtHeadIds;
    }

    public static void updateFahRequestTaskStatusToRunning(Long requestId) {
        FahRequestTaskDaoImpl.updateFahRequestTaskStatusToRunning(requestId);
    }

    /**
     * Both bizdata helpers delegate to the same DAO call, passing PROCESSING or COMPLETED.
     */
    public static void updateFahRequestTaskStatusToBizDataRunning(Long requestId) {
        FahRequestTaskDaoImpl.updateFahRequestTaskStatusToBizData(requestId, TaskStatusEnum.PROCESSING);
    }

    public static void updateFahRequestTaskStatusToBizDataEnd(Long requestId) {
        FahRequestTaskDaoImpl.updateFahRequestTaskStatusToBizData(requestId, TaskStatusEnum.COMPLETED);
    }

    /**
     * Sets stage and status on all listed event heads with one update over an IN list. It joins
     * the caller's transaction (required), marks rollback on any failure and rethrows. A null or
     * empty list does nothing.
     */
    public static void batchUpdateHeadStatus(Collection<Long> evtIds, FahEventStageEnum stageEnum,
        FahEventHeadStatusEnum statusEnum) {
        if (evtIds == null || evtIds.isEmpty()) {
            return;
        }
        try (TXHandle h = TX.required()) {
            try {
                SqlBuilder updateSqlBuilder = new SqlBuilder();
                updateSqlBuilder.append("update t_fah_event_header set fcreatestage = ?,",
                    new Object[] {stageEnum.getStage()});
                updateSqlBuilder.append(" fcreatestatus = ?", new Object[] {statusEnum.getStatus()});
                updateSqlBuilder.appendIn(" where fid ", evtIds.toArray());
                DB.execute(FAHCommonConstant.AI, updateSqlBuilder);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * 保存批次信息
     *
     * @param taskBatchId
     * @param requestId
     * @param taskBatchSeq
     * @param billType
     * @param billIds
     */
    public static void saveFahTaskBatch(long taskBatchId, long requestId, int taskBatchSeq, String billType,
        Collection<Long> billIds) {
        if (CollectionUtils.isEmpty(billIds)) {
            return;
        }
        Object[] taskBatchParams = new Object[] {taskBatchId, requestId, taskBatchSeq, billType, null, null,
            billIds.size(), "", "0"};
        DB.execute(DBRoute.of("ai"),
            "insert into t_fah_task_batch(fid,frequestid,fseqno,fbilltype,fexcutestarttime,fexcuteendtime,freccnt,flockinstanceid,fstatus) values(?,?,?,?,?,?,?,?,?)",
            taskBatchParams);

        long[] taskBatchEnIds = DB.genLongIds("t_fah_task_batch_en", billIds.size());
        int index = 0;
        List<Object[]> taskBatchEnParamsList = new ArrayList<>(billIds.size());
        for (Long billId : billIds) {
            // index++ serves as both the generated-id slot and the sequence number. Example: the
            // third bill iterated gets taskBatchEnIds[2] and fseqno 2.
            Object[] taskBatchEnParams = new Object[] {taskBatchId, taskBatchEnIds[index], index++, billId};
            taskBatchEnParamsList.add(taskBatchEnParams);
        }
        DB.executeBatch(DBRoute.of("ai"),
            "insert into t_fah_task_batch_en(fid,fentryid,fseqno,fsrcbillid) values(?,?,?,?)", taskBatchEnParamsList);
    }

    /**
     * The returned iterator loads the request's batch queue once, when it is created.
     */
    public static Iterator<PairTuple<String, Long>> getBillIdsIterator2(Map<String, Object> params) {
        return new BillIdsIterator2(params);
    }

    /**
     * <p>
     * 剔除异常单据状态：返回值Key，可以继续执行；value，异常单据不可执行
     * </p>
     * 
     * @param billType
     * @param billIds
     * @return
     */
    public static PairTuple<Collection<Long>, Collection<Long>> checkBillStatus(String billType,
        Collection<Long> billIds) {
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(billIds)) {
            return new PairTuple<>(Collections.emptySet(), Collections.emptySet());
        }

        PairTuple<String, List<String>> regStatus = FahRegBillDao.queryAllowBillStatus(billType);
        QFilter statusFilter = new QFilter(regStatus.getKey(), "in", regStatus.getValue());
        QFilter idFilter = new QFilter("id", "in", billIds);
        List<Object> primaryKeys = QueryServiceHelper.queryPrimaryKeys(billType, new QFilter[] {idFilter, statusFilter},
            null, -1);
        // 可以继续执行的
        Set<Object> passIds = new HashSet<>(primaryKeys);
        // 不可执行的
        List<Long> notPassIds = billIds.stream().filter(id -> !passIds.contains(id)).collect(Collectors.toList());
        return new PairTuple(passIds, notPassIds);
    }

    /**
     * <p>
     * 【单据是否生成事件】计算时，区分已构建事件和已构建凭证的单据
     * </p>
     *
     * @param billType
     * @param billIds
     *            单据ID
     * @return key, 未构建事件或凭证的单据ID；value, 已构建事件或凭证的单据ID
     */
    public static PairTuple<Collection<Long>, Collection<Long>> checkBillEvtAndVchStatus(String billType,
        Collection<Long> billIds) {
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(billIds)) {
            return new PairTuple<>(Collections.emptySet(), Collections.emptySet());
        }
        // 1. 标记失败的单据ID
        Set<Long> buildXlaAndGlVchFailedBillIds = new HashSet<>(billIds);
        Collection<Long> buildXlaAndGlVchSuccessBillIds = new HashSet<>(4);

        accessBuildXlaGLVchSuccessAndBillIds(billType, billIds, id -> {
            buildXlaAndGlVchFailedBillIds.remove(id);
            buildXlaAndGlVchSuccessBillIds.add(id);
            return true;
        });
        return new PairTuple<>(buildXlaAndGlVchFailedBillIds, buildXlaAndGlVchSuccessBillIds);
    }

    /**
     * <p>
     * 获取已构建会计引擎 & 总账凭证的单据
     * </p>
     *
     * @param billType
     * @param billIds
     * @return
     */
    private static int accessBuildXlaGLVchSuccessAndBillIds(String billType, Collection<Long> billIds,
        Function<Long, Boolean> consumerFunc) {
        // 查询已构建凭证或正式事件的单据ID
        final SqlBuilder sqlBuilder = new SqlBuilder();
        // 查询已构建事件的单据
        sqlBuilder.append("select distinct fsourcebillid fsrc_billid from t_ai_daptracker where ");
        sqlBuilder.appendIn(" fsourcebillid ", billIds.toArray());
        sqlBuilder.append(" and fbilltype = ? ", new Object[] {billType});
        sqlBuilder.append(" and freverseflag = ? ", new Object[] {EventReverseStatusEnum.DEFAULT.getCode()});
        sqlBuilder.append(" union ");

        sqlBuilder.append("select distinct fsrc_billid from t_fah_evt_tracker ");
        sqlBuilder.append("where fsrc_billtype = ? ", new Object[] {billType});
        // 新引擎正式事件
        sqlBuilder.append("and fstatus = ? ", new Object[] {"4"});
        sqlBuilder.appendIn("and fsrc_billid ", billIds.toArray());
        sqlBuilder.append(" and freverseflag = ? ", new Object[] {EventReverseStatusEnum.DEFAULT.getCode()});

        int accessCnt = 0;
        try (DataSet dataSet = DB.queryDataSet("getBuildXlaGLSuccessAndBillIds", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                ++accessCnt;
                Row row = dataSet.next();
                if (!consumerFunc.apply(row.getLong(0))) {
                    break;
                }
            }
        }
        return accessCnt;
    }

    /**
     * <p>
     * 校验单据锁 return PairTuple : key, 已加锁成功的；value，未加锁成功的
     * </p>
     *
     * @param billType
     * @param billIds
     * @return
     */
    public static PairTuple<Set<Long>, Set<Long>> lockBillIds(String billType, Collection<Long> billIds) {
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(billIds)) {
            return new PairTuple<>(Collections.emptySet(), Collections.emptySet());
        }
        // With the "fah.evt.lock.sync" setting on (default true), lock requests are serialised
        // across all threads of this JVM by synchronizing on the class.
        boolean needSync = ObjectConverterFactory.getBoolean(SysParamConfig.getCache("fah.evt.lock.sync"), true);
        PairTuple<Set<Long>, Set<Long>> lockedAndUnlocked;
        if (needSync) {
            synchronized (BuildEvtDataUtil.class) {
                lockedAndUnlocked =
                    FahMutexRequireUtil.requireMutex_For_V2(billType, new HashSet<>(billIds));
            }
        } else {
            lockedAndUnlocked = FahMutexRequireUtil.requireMutex_For_V2(billType, new HashSet<>(billIds));
        }
        // 加锁成功的
        Set<Long> locked = lockedAndUnlocked.getKey();
        // 加锁失败的
        Set<Long> unLocked = new HashSet<>(billIds);
        unLocked.removeAll(locked);
        return new PairTuple<>(locked, unLocked);
    }

    /**
     * Releases locks per bill type. TX.notSupported keeps the release outside any surrounding
     * transaction.
     */
    public static void releaseLock(Map<String, Set<Long>> lockedBillsMap) {
        if (null == lockedBillsMap || lockedBillsMap.isEmpty()) {
            return;
        }
        try (TXHandle h = TX.notSupported()) {
            for (Map.Entry<String, Set<Long>> lockedBillsEntry : lockedBillsMap.entrySet()) {
                FahMutexRequireUtil.batchRelease(lockedBillsEntry.getKey(), lockedBillsEntry.getValue());
            }
        }
    }

    /**
     * <p>
     * 保存异常单据信息
     * </p>
     * 
     * @param requestId
     * @param billType
     * @param skipBillIdsMap
     */
    public static void saveSkipBills(long requestId, String billType,
        Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap) {
        insertSkipBills(requestId, billType, skipBillIdsMap);
    }

    /**
     * Writes one skip row per distinct bill per category, all in one new transaction. Bill numbers
     * are looked up once for the union of all ids. A bill listed under two categories gets two
     * rows. An empty map, or categories that are all empty, inserts nothing.
     */
    private static void insertSkipBills(long requestId, String billType,
        Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap) {
        if (skipBillIdsMap.isEmpty()) {
            return;
        }
        // 汇总单据ID
        Set<Long> billIds =
            skipBillIdsMap.values().stream().flatMap(Collection::stream).collect(Collectors.toSet());
        if (billIds.isEmpty()) {
            return;
        }
        // 获取单号
        Map<Long, String> billNoIdMap = getBillNoById(billType, billIds);
        // 插入异常数据
        List<Object[]> paramsList = new ArrayList<>(billIds.size());
        try (TXHandle h = TX.requiresNew("updateSkipBills")) {
            try {
                for (Map.Entry<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsEntry : skipBillIdsMap
                    .entrySet()) {
                    BillDataProcessErrorCategoryEnum skipType = skipBillIdsEntry.getKey();
                    Collection<Long> skipBillIds = skipBillIdsEntry.getValue();
                    // Duplicates within a category are removed, and ids are generated for the
                    // deduplicated count.
                    Set<Long> skipBillIdSet = new HashSet<>(skipBillIds);
                    if (CollectionUtils.isEmpty(skipBillIds)) {
                        continue;
                    }
                    long[] fahTaskSkipBills = DB.genLongIds("t_fah_task_skip_bills", skipBillIdSet.size());
                    int index = 0;
                    for (Long billId : skipBillIdSet) {
                        Object[] params = new Object[7];
                        params[0] = fahTaskSkipBills[index++];
                        params[1] = requestId;
                        params[2] = billType;
                        params[3] = billId;
                        // "-" is stored when no bill number was found for the id.
                        params[4] = billNoIdMap.getOrDefault(billId, "-");
                        params[5] = getMsgBySkipType(skipType);
                        params[6] = skipType.getCode();
                        paramsList.add(params);
                    }
                }
                String insertSql =
                    "insert into t_fah_task_skip_bills (fid, frequestid, fbilltype, fsrcbillid, fsrcbillno, fmsg, fmsg_code) values (?,?,?,?,?,?,?)";
                if (paramsList.isEmpty()) {
                    return;
                }
                DB.executeBatch(FAHCommonConstant.AI, insertSql, paramsList);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * UNMATCHED_DISPATCH_RULE has its own message. Every other category uses the enum's
     * description.
     */
    private static String getMsgBySkipType(BillDataProcessErrorCategoryEnum skipType) {
        String msg;
        switch (skipType) {
            case UNMATCHED_DISPATCH_RULE:
                msg = ResManager.loadKDString(
                    "未匹配到“事件分流规则”，请检查“事件分流规则和适用组织”的配置。", "BuildEvtDataUtil_5",
                    "fi-ai-business", new Object[0]);
                break;
            default:
                msg = skipType.getDesc().loadKDString();
                break;
        }
        return msg;
    }

    /**
     * <p>
     * 保存错误信息
     * </p>
     * 
     * @param requestId
     * @param dispatchId
     *            分流公式ID
     * @param dispatchVersion
     *            分流公式版本
     * @param failBillIds
     *            生成事件失败的单据
     */
    public static void saveFailBills(long requestId, String billType, long dispatchId, int dispatchVersion,
        Collection<Long> failBillIds, String msg, BillDataProcessErrorCategoryEnum msgCode) {
        if (CollectionUtils.isEmpty(failBillIds)) {
            return;
        }
        long[] fahTaskFailBills = DB.genLongIds("t_fah_task_fail_bills", failBillIds.size());
        List<Object[]> paramsList = new ArrayList<>(failBillIds.size());
        int index = 0;
        Map<Long, String> billNoIdMap = getBillNoById(billType, failBillIds);
        for (Long billId : failBillIds) {
            Object[] params = new Object[9];
            params[0] = fahTaskFailBills[index++];
            params[1] = requestId;
            params[2] = billType;
            params[3] = billId;
            params[4] = billNoIdMap.getOrDefault(billId, "-");
            params[5] = dispatchId;
            params[6] = dispatchVersion;
            params[7] = msg;
            params[8] = msgCode.getCode();
            paramsList.add(params);
        }
        insertFailBills(paramsList);
    }

    /**
     * 添加不满足任何分流的单据错误数据
     *
     * @param requestId
     * @param billType
     * @param dispatchId
     * @param dispatchVersion
     * @param unMatchAnyEvtRuleBillIds
     *            <Long(单据ID),Set<String>(未匹配的提示)>
     */
    public static void saveFailBillsUnMatchEvtRule(Long requestId, String billType, long dispatchId,
        int dispatchVersion, Map<Long, Set<String>> unMatchAnyEvtRuleBillIds,
        BillDataProcessErrorCategoryEnum msgCode) {
        if (null == unMatchAnyEvtRuleBillIds || unMatchAnyEvtRuleBillIds.isEmpty()) {
            return;
        }

        long[] fahTaskFailBills = DB.genLongIds("t_fah_task_fail_bills", unMatchAnyEvtRuleBillIds.size());
        List<Object[]> paramsList = new ArrayList<>(unMatchAnyEvtRuleBillIds.size());
        int index = 0;
        Map<Long, String> billNoIdMap = getBillNoById(billType, unMatchAnyEvtRuleBillIds.keySet());
        for (Map.Entry<Long, Set<String>> unMatchAnyEvtRuleBillIdAndMsg : unMatchAnyEvtRuleBillIds.entrySet()) {
            Long billId = unMatchAnyEvtRuleBillIdAndMsg.getKey();
            String msg = unMatchAnyEvtRuleBillIdAndMsg.getValue().toString();
            Object[] params = new Object[9];
            params[0] = fahTaskFailBills[index++];
            params[1] = requestId;
            params[2] = billType;
            params[3] = billId;
            params[4] = billNoIdMap.getOrDefault(billId, "-");
            params[5] = dispatchId;
            params[6] = dispatchVersion;
            params[7] = msg;
            params[8] = msgCode.getCode();
            paramsList.add(params);
        }
        insertFailBills(paramsList);
    }

    /**
     * Batch-inserts the prepared fail rows in a new transaction, so they commit independently of
     * the caller. Any failure is rolled back and rethrown.
     */
    private static void insertFailBills(List<Object[]> paramsList) {
        if (CollectionUtils.isEmpty(paramsList)) {
            return;
        }
        String insertSql =
            "insert into t_fah_task_fail_bills (fid, frequestid, fbilltype, fsrcbillid, fsrcbillno, fdispatchid, fdispatchversion, fmsg, fmsg_code) values(?,?,?,?,?,?,?,?,?)";
        try (TXHandle h = TX.requiresNew("insertFailBills")) {
            try {
                DB.executeBatch(FAHCommonConstant.AI, insertSql, paramsList);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * 根据正式事件ID查询来源单据，保存为失败单据
     *
     * @param requestId
     * @param disResEvtTaskParam
     * @param evtIds
     */
    public static void saveFailBillsByEvtIds(Long requestId, FahDisResEvtTaskParam disResEvtTaskParam,
        Collection<Long> evtIds, BillDataProcessErrorCategoryEnum msgCode) {
        if (CollectionUtils.isEmpty(evtIds)) {
            return;
        }
        List<PairTuple<Long, String>> billIdNoList = new ArrayList<>(8);

        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select distinct a.fsrc_billid,a.fsrc_billno from t_fah_event_header a where ");
        sqlBuilder.appendIn(" a.fid", evtIds.toArray());
        sqlBuilder.append(" and a.fsrc_billtype = ?", new Object[] {disResEvtTaskParam.getBillType()});
        sqlBuilder.append(" and a.fstatus = ?", new Object[] {"4"});
        try (DataSet dataSet = DB.queryDataSet("queryEvtHeadBillTypeMap", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                billIdNoList.add(new PairTuple<>(row.getLong("fsrc_billid"), row.getString("fsrc_billno")));
            }
        }

        List<Object[]> paramsList = new ArrayList<>(evtIds.size());
        long[] fahTaskFailBills = DB.genLongIds("t_fah_task_fail_bills", billIdNoList.size());
        int index = 0;
        for (PairTuple<Long, String> billIdNo : billIdNoList) {
            Object[] params = new Object[9];
            params[0] = fahTaskFailBills[index++];
            params[1] = requestId;
            params[2] = disResEvtTaskParam.getBillType();
            params[3] = billIdNo.getKey();
            params[4] = Optional.ofNullable(billIdNo.getValue()).orElse("-");
            params[5] = disResEvtTaskParam.getDispatchId();
            params[6] = disResEvtTaskParam.getDispatchVersion();
            params[7] = " ";
            params[8] = msgCode.getCode();
            paramsList.add(params);
        }
        insertFailBills(paramsList);
    }

    /**
     * Collects heads for these bills whose create status is not SUCCESS and deletes them in chunks
     * while reading. A chunk is flushed when it reaches sqlExecuteBatchSize or at the last row.
     * Example: batch 2 and 5 heads flush after rows 2, 4 and 5. A batch size of 1 or less flushes
     * after every row.
     */
    public static void deleteTmpEvtOrFailedEvt(String billType, Collection<Long> billIds, int sqlExecuteBatchSize) {
        List<Long> evtHeadIds = new LinkedList<>();
        // 事件头
        SqlBuilder selectEvtHeadSqlBuilder = new SqlBuilder();
        selectEvtHeadSqlBuilder.append("select fid from t_fah_event_header where fcreatestatus != ? ",
            new Object[] {FahEventHeadStatusEnum.SUCCESS.getStatus()});
        selectEvtHeadSqlBuilder.append("and fstatus = ?", new Object[] {"4"});
        selectEvtHeadSqlBuilder.append("and fsrc_billtype = ? ", new Object[] {billType});
        // 过滤点：指定有效的单据ID
        selectEvtHeadSqlBuilder.appendIn("and fsrc_billid", billIds.toArray());

        try (DataSet evtHeadDs =
            DB.queryDataSet("selectEvtHeadSqlBuilder", FAHCommonConstant.AI, selectEvtHeadSqlBuilder)) {
            while (evtHeadDs.hasNext()) {
                Row evtHeadRow = evtHeadDs.next();
                evtHeadIds.add(evtHeadRow.getLong("fid"));
                if (evtHeadIds.size() < sqlExecuteBatchSize && evtHeadDs.hasNext()) {
                    continue;
                }
                deleteByEvtHeadIds(evtHeadIds, sqlExecuteBatchSize);
                evtHeadIds.clear();
            }

        }
    }

    /**
     * 删除指定分录之外的临时或失败事件
     *
     * @param billType
     * @param billIds
     * @param entryNum
     * @param notInEntryIds
     * @param sqlExecuteBatchSize
     */
    public static void deleteTmpEvtOrFailedEvt_SameNameTransfer(String billType, Collection<Long> billIds,
        String entryNum, Collection<Long> notInEntryIds, int sqlExecuteBatchSize) {
        List<Long> evtHeadIds = new LinkedList<>();
        // 事件头
        SqlBuilder selectEvtHeadSqlBuilder = new SqlBuilder();
        selectEvtHeadSqlBuilder.append("select fid from t_fah_event_header where fcreatestatus != ? ",
            new Object[] {FahEventHeadStatusEnum.SUCCESS.getStatus()});
        selectEvtHeadSqlBuilder.append("and fstatus = ?", new Object[] {"4"});
        selectEvtHeadSqlBuilder.append("and fsrc_billtype = ? ", new Object[] {billType});
        // 过滤点：指定有效的单据ID
        selectEvtHeadSqlBuilder.appendIn("and fsrc_billid", billIds.toArray());
        // 只删除指定分录中不在保留分录ID内的事件
        selectEvtHeadSqlBuilder.append("and fsourceentry = ? ", new Object[] {entryNum});
        selectEvtHeadSqlBuilder.appendIn("and fsourceentryid not ", notInEntryIds.toArray());

        try (DataSet evtHeadDs =
            DB.queryDataSet("selectEvtHeadSqlBuilder", FAHCommonConstant.AI, selectEvtHeadSqlBuilder)) {
            while (evtHeadDs.hasNext()) {
                Row evtHeadRow = evtHeadDs.next();
                evtHeadIds.add(evtHeadRow.getLong("fid"));
                if (evtHeadIds.size() < sqlExecuteBatchSize && evtHeadDs.hasNext()) {
                    continue;
                }
                deleteByEvtHeadIds(evtHeadIds, sqlExecuteBatchSize);
                evtHeadIds.clear();
            }

        }
    }

    /**
     * The "fah.evt.delete.by.update" setting (default true) selects status-update removal (V2).
     * Otherwise physical deletes are used (V1).
     */
    private static void deleteByEvtHeadIds(List<Long> evtHeadIds, int sqlExecuteBatchSize) {
        boolean byUpdate = ObjectConverterFactory
            .getBoolean(SysParamConfig.get("fah.evt.delete.by.update"), true);
        if (byUpdate) {
            deleteByEvtHeadIdsV2(evtHeadIds, sqlExecuteBatchSize);
        } else {
            deleteByEvtHeadIdsV1(evtHeadIds, sqlExecuteBatchSize);
        }
    }

    /**
     * Temporary tables are processed first, then formal ones, and the event heads last.
     */
    private static void deleteByEvtHeadIdsV1(List<Long> evtHeadIds, int sqlExecuteBatchSize) {
        // 会计引擎-头&行
        deleteByEvtHeadIds(evtHeadIds, sqlExecuteBatchSize, true);
        deleteByEvtHeadIds(evtHeadIds, sqlExecuteBatchSize, false);

        // 事件头
        if (CollectionUtils.isNotEmpty(evtHeadIds)) {
            SqlBuilder deleteEvtHeadSqlBuilder = new SqlBuilder();
            deleteEvtHeadSqlBuilder.appendIn("delete from t_fah_event_header where fid ", evtHeadIds.toArray());
            DB.execute(FAHCommonConstant.AI, deleteEvtHeadSqlBuilder);
        }
    }

    /**
     * Marks accounting-engine heads (temporary, then formal) and the event heads as Deleted
     * instead of removing rows.
     */
    private static void deleteByEvtHeadIdsV2(List<Long> evtHeadIds, int sqlExecuteBatchSize) {
        // 会计引擎-头
        deleteByEvtHeadIdsV2(evtHeadIds, sqlExecuteBatchSize, true);
        deleteByEvtHeadIdsV2(evtHeadIds, sqlExecuteBatchSize, false);

        // 事件头
        if (CollectionUtils.isNotEmpty(evtHeadIds)) {
            SqlBuilder deleteEvtHeadSqlBuilder = new SqlBuilder();
            deleteEvtHeadSqlBuilder.append("update t_fah_event_header set fstatus = ? ",
                    new Object[]{FahDataDeleteStatusEnum.Deleted.get()});
            deleteEvtHeadSqlBuilder.appendIn(" where fid ", evtHeadIds.toArray());
            DB.execute(FAHCommonConstant.AI, deleteEvtHeadSqlBuilder);
        }
    }

    /**
     * Physical delete for one table set. It finds accounting-engine heads at fstatus '4' that come
     * from these events and deletes their lines in chunks. It then deletes those heads once, and
     * finally deletes the event lines.
     */
    private static void deleteByEvtHeadIds(List<Long> evtHeadIds, int sqlExecuteBatchSize, boolean isTempTable) {
        if (CollectionUtils.isEmpty(evtHeadIds)) {
            return;
        }
        String xlaHeadTable = isTempTable ? "t_fah_ae_headers_tmp" : "t_fah_ae_headers";
        String xlaLineTable = isTempTable ? "t_fah_ae_lines_tmp" : "t_fah_ae_lines";
        String evtLineTable = isTempTable ? "t_fah_event_line_tmp" : "t_fah_event_line";
        List<Long> xlaHeadIds = new LinkedList<>();
        boolean hasTmpOrFailedXla = false;
        SqlBuilder selectXlaHeadSqlBuilder = new SqlBuilder();
        selectXlaHeadSqlBuilder.appendIn("select fid from " + xlaHeadTable + " where fstatus = '4' and fsrceventid ",
            evtHeadIds.toArray());
        try (DataSet xlaHeadDs =
            DB.queryDataSet("selectXlaHeadSqlBuilder", FAHCommonConstant.AI, selectXlaHeadSqlBuilder)) {
            while (xlaHeadDs.hasNext()) {
                hasTmpOrFailedXla = true;
                Row xlaHeadRow = xlaHeadDs.next();
                xlaHeadIds.add(xlaHeadRow.getLong("fid"));
                if (xlaHeadIds.size() < sqlExecuteBatchSize && xlaHeadDs.hasNext()) {
                    continue;
                }
                // 会计引擎行
                SqlBuilder deleteXlaLineSqlBuilder = new SqlBuilder();
                deleteXlaLineSqlBuilder.appendIn("delete from " + xlaLineTable + " where fid", xlaHeadIds.toArray());
                DB.execute(FAHCommonConstant.AI, deleteXlaLineSqlBuilder);
                xlaHeadIds.clear();
            }
        }

        // The head delete runs only when the query above returned at least one head.
        if (hasTmpOrFailedXla) {
            // 会计引擎头
            SqlBuilder deleteXlaHeadSqlBuilder = new SqlBuilder();
            deleteXlaHeadSqlBuilder.appendIn(
                "delete from " + xlaHeadTable + " where fstatus = '4' and fsrceventid", evtHeadIds.toArray());
            DB.execute(FAHCommonConstant.AI, deleteXlaHeadSqlBuilder);
        }

        // 事件行
        SqlBuilder deleteEvtLineSqlBuilder = new SqlBuilder();
        deleteEvtLineSqlBuilder.appendIn("delete from " + evtLineTable + " where fid", evtHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteEvtLineSqlBuilder);
    }

    /**
     * Only rows still at the Normal status switch to Deleted, so rows already deleted are left
     * untouched.
     */
    private static void deleteByEvtHeadIdsV2(List<Long> evtHeadIds, int sqlExecuteBatchSize, boolean isTempTable) {
        if (CollectionUtils.isEmpty(evtHeadIds)) {
            return;
        }
        // 会计引擎-头
        String xlaHeadTable = isTempTable ? "t_fah_ae_headers_tmp" : "t_fah_ae_headers";
        SqlBuilder deleteXlaHeadSqlBuilder = new SqlBuilder();
        deleteXlaHeadSqlBuilder.append("update " + xlaHeadTable + " set fstatus = ? ",
                new Object[]{FahDataDeleteStatusEnum.Deleted.get()});
        deleteXlaHeadSqlBuilder.append(" where fstatus = ? ",new Object[]{FahDataDeleteStatusEnum.Normal.get()});
        deleteXlaHeadSqlBuilder.appendIn(" and fsrceventid", evtHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, deleteXlaHeadSqlBuilder);
    }

    /**
     * <p>
     * 更新请求任务失败和成功的单据个数
     * </p>
     * 
     * @param requestId
     * @param totalBillCnt
     *            总单据数量
     */
    public static void updateFahRequestFinal(long requestId, int totalBillCnt, String code) {
        // 失败
        int totalFailedBillCnt = 0;
        SqlBuilder selectFailedBillCnt = new SqlBuilder();
        selectFailedBillCnt.append("select count(1) cnt from (", new Object[0]);
        selectFailedBillCnt.append(
            "select a.fbilltype,a.fsrcbillid from t_fah_task_fail_bills a where a.frequestid = ? ",
            new Object[] {requestId});
        selectFailedBillCnt.append(" union ");
        selectFailedBillCnt.append(
            "select a.fbilltype,a.fsrcbillid from t_fah_task_skip_bills a where a.frequestid = ? ",
            new Object[] {requestId});
        selectFailedBillCnt.append(" ) t ");

        try (DataSet dataSet = DB.queryDataSet("selectFailedBillCnt", FAHCommonConstant.AI, selectFailedBillCnt)) {
            if (dataSet.hasNext()) {
                Row row = dataSet.next();
                totalFailedBillCnt = row.getInteger("cnt");
            }
        }

        // 成功（即生成正式事件的个数）
        SqlBuilder selectTotalEvtCnt = new SqlBuilder();
        selectTotalEvtCnt.append("select count(1) cnt from t_fah_event_header ", new Object[0]);
        selectTotalEvtCnt.append(" where frequestid = ? ", new Object[] {requestId});
        selectTotalEvtCnt.append(" and fstatus = ? ", new Object[] {"4"});
        int totalEvtBillCnt = 0;
        try (DataSet totalEvtDataSet = DB.queryDataSet("selectTotalEvtCnt", FAHCommonConstant.AI, selectTotalEvtCnt)) {
            if (totalEvtDataSet.hasNext()) {
                Row row = totalEvtDataSet.next();
                totalEvtBillCnt = row.getInteger("cnt");
            }
        }
        // 不允许生成事件
        int noGenEvtCnt = FahNoEvtBillsDao.queryNoGenEvtCnt(requestId);
        String taskStatus = ("b".equals(code)) ? TaskStatusEnum.SUSPENSED.getCodeStringValue()
            : TaskStatusEnum.COMPLETED.getCodeStringValue();
        FahRequestTaskDaoImpl.updateFahRequestFinal(requestId, taskStatus, totalBillCnt, totalFailedBillCnt,
            totalEvtBillCnt, noGenEvtCnt);
    }

    /**
     * Passes a null code, so the request ends as COMPLETED.
     */
    public static void updateFahRequestFinal(long requestId, int totalBillCnt) {
        updateFahRequestFinal(requestId, totalBillCnt, null);
    }

    /**
     * Maps event head id to its need-accounting flag for heads at fstatus "4". Ids not found are
     * absent from the map.
     */
    public static Map<Long, Boolean> queryEvtHeadAccountMap(Collection<Long> evtHeadIds) {
        if (CollectionUtils.isEmpty(evtHeadIds)) {
            return Collections.emptyMap();
        }
        Map<Long, Boolean> evtHeadAccountMap = new HashMap<>(evtHeadIds.size());
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select a.fid,a.fneedacct from t_fah_event_header a ");
        sqlBuilder.appendIn("where a.fid", evtHeadIds.toArray());
        // 过滤点：指定有效的正式事件
        sqlBuilder.append("and fstatus = ?", new Object[] {"4"});
        try (DataSet dataSet = DB.queryDataSet("queryEvtHeadAccountMap", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                evtHeadAccountMap.put(row.getLong("fid"), row.getBoolean("fneedacct"));
            }
        }
        return evtHeadAccountMap;
    }

    /**
     * 未匹配到事件规则 异常数据信息
     *
     * @param billType
     * @param valueZone
     * @param conditionFields
     * @param conditionValueList
     * @return
     */
    public static String buildUnMatchConditionFieldValue(String billType, ValueZone valueZone,
        List<ConditionField> conditionFields, List<Object> conditionValueList) {
        String valueZoneEntity = valueZone.getEntityName();
        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
        EntityType entityType = mainEntityType.getAllEntities().get(valueZoneEntity);
        String valueZoneName = entityType.getDisplayName().getLocaleValue();

        String unMatchMsg = ResManager.loadKDString("未匹配到事件规则", "BuildEvtDataUtil_8", "fi-ai-business",
            new Object[0]);
        String conditionMsg = buildConditionFieldValue(conditionFields, conditionValueList);
        return ResManager.loadKDString(
            "单据在所属取值区域“%1$s”[%2$s]%3$s，%4$s", "BuildEvtDataUtil_1", "fi-ai-business",
            new Object[] {valueZoneName, valueZoneEntity, unMatchMsg, conditionMsg});
    }

    /**
     * 无需产生事件 异常信息
     *
     * @param billType
     * @param valueZone
     * @param conditionFields
     * @param conditionValueList
     * @return
     */
    public static String buildNoNeedGenEvtConditionFieldValue(String billType, ValueZone valueZone,
        List<ConditionField> conditionFields, List<Object> conditionValueList) {
        String valueZoneEntity = valueZone.getEntityName();
        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
        EntityType entityType = mainEntityType.getAllEntities().get(valueZoneEntity);
        String valueZoneName = entityType.getDisplayName().getLocaleValue();

        String noNeedGenEvtMsg = ResManager.loadKDString(
            "匹配到无需产生事件", "BuildEvtDataUtil_9", "fi-ai-business", new Object[0]);
        String conditionMsg = buildConditionFieldValue(conditionFields, conditionValueList);
        return ResManager.loadKDString(
            "单据在所属取值区域“%1$s”[%2$s]%3$s，%4$s", "BuildEvtDataUtil_1", "fi-ai-business",
            new Object[] {valueZoneName, valueZoneEntity, noNeedGenEvtMsg, conditionMsg});
    }

    /**
     * 事件规则-条件字段值
     *
     * @param conditionFields
     * @param conditionValueList
     */
    public static String buildConditionFieldValue(List<ConditionField> conditionFields,
        List<Object> conditionValueList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtils.isEmpty(conditionFields)) {
            stringBuilder.append(
                ResManager.loadKDString("未启用条件字段", "BuildEvtDataUtil_0", "fi-ai-business", new Object[0]));
        } else {
            for (int i = 0; i < conditionFields.size(); i++) {
                ConditionField conditionField = conditionFields.get(i);
                String fieldName = conditionField.getFieldName();
                Object conditionFieldValue = conditionValueList.get(i);
                stringBuilder.append(fieldName).append(": ").append(conditionFieldValue);
                if (i < conditionFields.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        return ResManager.loadKDString("条件字段值为：（%1$s）。", "BuildEvtDataUtil_10", "fi-ai-business",
            new Object[] {stringBuilder.toString()});
    }

    /**
     * <p>
     * 构建事件头信息
     * </p>
     *
     * @param srcBillEntryId
     * @param buildEvtContext
     * @return
     */
    public static EvtHeadInfo genEvtHeadInfo(Long srcBillEntryId, BuildEvtContext buildEvtContext) {
        // Each call takes the next pre-allocated event id and event number from the context.
        Long eventId = buildEvtContext.pollEventId();
        String eventNo = buildEvtContext.pollEventNo();

        EvtHeadInfo evtHeadInfo = new EvtHeadInfo();
        evtHeadInfo.setSourceEntryId(srcBillEntryId);
        evtHeadInfo.setEvtNo(eventNo);
        evtHeadInfo.setEvtHeadId(eventId);
        return evtHeadInfo;
    }

    /**
     * <p>
     * 回写单据事件状态
     * </p>
     * 
     * @param requestId
     *            请求任务ID
     * @param isException
     *            是否为异常
     * @param processingBillsMap
     *            未处理的单据
     * @param eventGenOprEnum
     *            执行操作
     * @param fahJobContext
     */
    public static void writeBackBillVchStatus(long requestId, boolean isException,
        Map<String, Set<Long>> processingBillsMap, FahEventGenOprEnum eventGenOprEnum,
        IFahJobContext fahJobContext) {
        // Delegates, taking srcReOpr from the job context.
        writeBackBillVchStatus2(requestId, isException, processingBillsMap, eventGenOprEnum,
            fahJobContext.getSrcReOpr());
    }

    /**
     * Does nothing when bill status write-back is switched off. Otherwise it runs once on a pool
     * thread with the caller's trace id. It takes the reverse path for REVERSE_GL_XLA_EVENT and
     * the normal path for all other operations. Exceptions are logged and not rethrown, and only
     * non-reverse failures also go to the task logger. The request's shared cache is removed in
     * finally, on either path.
     */
    public static void writeBackBillVchStatus2(long requestId, boolean isException,
        Map<String, Set<Long>> processingBillsMap, FahEventGenOprEnum eventGenOprEnum, String srcReOpr) {
        boolean writeBack = FahOptimizeControlPanel.getBillVchStatusWriteBack();
        logger.info(String.format(
            "buildEventData_updateBillEventStatus start, requestId: %1$d, writeBack: %2$b", requestId, writeBack));
        if (!writeBack) {
            return;
        }
        String traceId = RequestContext.get().getTraceId();
        // The task logger is taken on the caller's thread, before the cache removal in the task's
        // finally.
        FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        ThreadPools.executeOnce("writeBackBillEventStatus", () -> {
            try {
                long start = System.currentTimeMillis();
                RequestContext.get().setTraceId(traceId);
                if (FahEventGenOprEnum.REVERSE_GL_XLA_EVENT == eventGenOprEnum) {
                    writeBackBillVchStatusAsyncWhenReverse(requestId, isException, srcReOpr);
                    long end = System.currentTimeMillis();
                    taskLogger.addDetailEntry(
                        ("buildEventData_writeBackBillVchStatusAsyncWhenReverse cost:" + (end - start) + " ms."));
                } else {
                    writeBackBillVchStatusAsync(requestId, isException, processingBillsMap, eventGenOprEnum, srcReOpr);
                    long end = System.currentTimeMillis();
                    taskLogger.addDetailEntry(
                        ("buildEventData_writeBackBillVchStatusAsync cost:" + (end - start) + " ms."));
                }
            } catch (Exception e) {
                logger.error("buildEventData_writeBackBillVchStatus err, requestId: {}, ", requestId, e);
                if (FahEventGenOprEnum.REVERSE_GL_XLA_EVENT != eventGenOprEnum) {
                    String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
                    taskLogger.addDetailEntryErr("buildEventData_writeBackBillVchStatus,err:" + traceMessage);
                }
            } finally {
                FahTaskShareCacheFactory.getInstance().removeCacheService(requestId);
            }
        });
    }

    /**
     * Builds bill statuses for a reverse run. On exception, failed bills become EQUAL_CR_OR_DR
     * (value side) or VOUCHER (key side). Otherwise reversed bills become REVERSED and bills with
     * GL vouchers become CROSS, also in the DAP map, and then the failures are applied. Because
     * later puts overwrite, the failure statuses win over earlier ones for the same bill. The DAP
     * plugin runs before the SQL write-back.
     */
    private static void writeBackBillVchStatusAsyncWhenReverse(long requestId, boolean isException, String srcReOpr) {
        String paramsInfo = String.format(
            "buildEventData_writeBackBillVchStatusAsyncWhenReverse params, requestId: %d, isException: %b",
            requestId, isException);
        FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        taskLogger.addDetailEntry(paramsInfo);
        Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMap = new HashMap<>(16);
        // Field 写回当前需要额外处理的信息
        Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMapForDap = new HashMap<>(16);
        // 处理凭证
        Map<String, Map<Long, Set<Long>>> postGlMap = Collections.emptyMap();
        if (isException) {
            PairTuple<Map<String, Set<Long>>, Map<String, Set<Long>>> failMapTuple =
                ReverseBillDataTaskDaoImpl.queryFailBillTypeAndBillIdsMap(requestId, true);
            addAllToResultMap(writeBackBillStatusMap, failMapTuple.getValue(), FahBillEvtStatusBaseDataEnum.EQUAL_CR_OR_DR);
            addAllToResultMap(writeBackBillStatusMap, failMapTuple.getKey(), FahBillEvtStatusBaseDataEnum.VOUCHER);
        } else {
            PairTuple<Map<String, Map<Long, Set<Long>>>, Map<String, Set<Long>>> successMapTuple =
                EventTrackerDao.querySuccessBillTypeAndBillIdsMap(requestId);
            postGlMap = successMapTuple.getKey();
            // postGlBillIdsMap已生成总账凭证
            Map<String, Set<Long>> postGlBillIdsMap = postGlMap.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().keySet()));
            addAllToResultMap(writeBackBillStatusMap, successMapTuple.getValue(), FahBillEvtStatusBaseDataEnum.REVERSED);
            addAllToResultMap(writeBackBillStatusMap, postGlBillIdsMap, FahBillEvtStatusBaseDataEnum.CROSS);
            addAllToResultMap(writeBackBillStatusMapForDap, postGlBillIdsMap, FahBillEvtStatusBaseDataEnum.CROSS);

            PairTuple<Map<String, Set<Long>>, Map<String, Set<Long>>> failMapTuple =
                ReverseBillDataTaskDaoImpl.queryFailBillTypeAndBillIdsMap(requestId, false);
            addAllToResultMap(writeBackBillStatusMap, failMapTuple.getValue(), FahBillEvtStatusBaseDataEnum.EQUAL_CR_OR_DR);
            addAllToResultMap(writeBackBillStatusMap, failMapTuple.getKey(), FahBillEvtStatusBaseDataEnum.VOUCHER);
        }

        taskLogger
            .addDetailEntry("buildEventData_writeBackBillVchStatusAsyncWhenReverse postGlMap: "
                + FahBgTaskLogger.logSizeOrDetail2(postGlMap));
        Map<Long, String> vchIdNoMap = queryGLVchNo(postGlMap);
        taskLogger
            .addDetailEntry("buildEventData_writeBackBillVchStatusAsyncWhenReverse vchIdNoMap: "
                + FahBgTaskLogger.logSizeOrDetail2(vchIdNoMap));
        // 兼容DAP
        executeDapWriteBackPlugin(writeBackBillStatusMapForDap, postGlMap, vchIdNoMap, srcReOpr, taskLogger);
        taskLogger
            .addDetailEntry("buildEventData_writeBackBillVchStatusAsyncWhenReverse writeBackBillStatusMap: "
                + FahBgTaskLogger.logSizeOrDetail2(writeBackBillStatusMap));
        // 回写单据
        executeFahWriteBack(writeBackBillStatusMap, taskLogger);
    }

    /**
     * Builds bill statuses for a normal run. On exception every processing bill becomes FAIL.
     * Temporary and preview operations mark successful temporary events TEMPORARY and no-event
     * bills NEW. Other operations mark no-event bills SHELF, events without a voucher
     * EQUAL_CR_OR_DR, and voucher bills VOUCHER (also in the DAP map). The FAIL pass runs last, so
     * it overrides any earlier status for the same bill.
     */
    private static void writeBackBillVchStatusAsync(long requestId, boolean isException,
        Map<String, Set<Long>> processingBillsMap, FahEventGenOprEnum eventGenOprEnum, String srcReOpr) {
        FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
        String paramsInfo = String.format(
            "buildEventData_writeBackBillVchStatusAsync params, requestId: %d, isException: %b, eventGenOprEnum: %s, processingBillsMap: %s",
            requestId, isException, eventGenOprEnum.name(),
            FahBgTaskLogger.logSizeOrDetail2(processingBillsMap));
        taskLogger.addDetailEntry(paramsInfo);
        // key, billType
        // Field 写回当前需要处理的信息
        Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMap = new HashMap<>(16);
        // Field 写回当前需要额外处理的信息
        Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMapForDap = new HashMap<>(16);

        // 处理凭证
        Map<String, Map<Long, Set<Long>>> postGlMap = Collections.emptyMap();

        if (isException) {
            addAllToResultMap(writeBackBillStatusMap, processingBillsMap, FahBillEvtStatusBaseDataEnum.FAIL);
        } else {
            Map<String, Set<Long>> noEvtMap = FahRequestTaskDaoImpl.queryNeedWriteBackNoEvtBillTypeAndBillIdsMap(requestId);
            if (eventGenOprEnum == FahEventGenOprEnum.CREATE_TMP_EVENT
                || eventGenOprEnum == FahEventGenOprEnum.PREVIEW_INTERFACE_VOUCHER) {
                Map<String, Set<Long>> successTempMap = FahXLADaoImpl.getInstance().querySuccessTmpEvtBillTypeAndBillIdsMap(requestId);
                addAllToResultMap(writeBackBillStatusMap, successTempMap, FahBillEvtStatusBaseDataEnum.TEMPORARY);
                addAllToResultMap(writeBackBillStatusMap, noEvtMap, FahBillEvtStatusBaseDataEnum.NEW);
            }else {
                // 无需生成事件的单据
                addAllToResultMap(writeBackBillStatusMap, noEvtMap, FahBillEvtStatusBaseDataEnum.SHELF);
                PairTuple<Map<String, Map<Long, Set<Long>>>, Map<String, Set<Long>>> successMapTuple =
                    EventTrackerDao.querySuccessBillTypeAndBillIdsMap(requestId);
                postGlMap = successMapTuple.getKey();
                // postGlBillIdsMap已生成总账凭证
                Map<String, Set<Long>> postGlBillIdsMap = postGlMap.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().keySet()));
                // 已生成事件未生成凭证的单据
                addAllToResultMap(writeBackBillStatusMap, successMapTuple.getValue(), FahBillEvtStatusBaseDataEnum.EQUAL_CR_OR_DR);
                addAllToResultMap(writeBackBillStatusMap, postGlBillIdsMap, FahBillEvtStatusBaseDataEnum.VOUCHER);
                addAllToResultMap(writeBackBillStatusMapForDap, postGlBillIdsMap, FahBillEvtStatusBaseDataEnum.VOUCHER);
            }
            // 设置失败
            Map<String, Set<Long>> failMap = FahRequestTaskDaoImpl.queryFailBillTypeAndBillIdsMap(requestId);
            addAllToResultMap(writeBackBillStatusMap, failMap, FahBillEvtStatusBaseDataEnum.FAIL);
        }
        taskLogger
            .addDetailEntry("buildEventData_writeBackBillVchStatusAsync postGlMap: "
                + FahBgTaskLogger.logSizeOrDetail2(postGlMap));
        Map<Long, String> vchIdNoMap = queryGLVchNo(postGlMap);
        taskLogger
            .addDetailEntry("buildEventData_writeBackBillVchStatusAsync vchIdNoMap: "
                + FahBgTaskLogger.logSizeOrDetail2(vchIdNoMap));
        executeDapWriteBackPlugin(writeBackBillStatusMapForDap, postGlMap, vchIdNoMap, srcReOpr, taskLogger);
        taskLogger
            .addDetailEntry("buildEventData_writeBackBillVchStatusAsync writeBackBillStatusMap: "
                + FahBgTaskLogger.logSizeOrDetail2(writeBackBillStatusMap));
        executeFahWriteBack(writeBackBillStatusMap, taskLogger);
    }

    /**
     * Collects every voucher id across bill types and bills and reads their numbers from
     * t_gl_voucher on the FI route. It returns empty without a query when there are no ids.
     */
    private static Map<Long, String> queryGLVchNo(Map<String, Map<Long, Set<Long>>> postGlMap) {
        if (postGlMap.isEmpty()) {
            return Collections.emptyMap();
        }
        Set<Long> vchIds = new HashSet<>(8);
        for (Map<Long,Set<Long>> billIdVchIdsMap : postGlMap.values()) {

            for (Set<Long> billIdVchIds : billIdVchIdsMap.values()) {
                vchIds.addAll(billIdVchIds);
            }
        }
        if (vchIds.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, String> vchIdNoMap = new HashMap<>(vchIds.size());
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fid, fnumber from t_gl_voucher where ");
        sqlBuilder.appendIn("fid", vchIds.toArray());
        try (DataSet dataSet = DB.queryDataSet("", FAHCommonConstant.FI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                vchIdNoMap.put(row.getLong("fid"), row.getString("fnumber"));
            }
        }
        return vchIdNoMap;
    }

    /**
     * Public entry point into the same SQL write-back. The logger may be null here.
     */
    public static void updateDeleteReversingBillStatus(Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMap, FahBgTaskLogger taskLogger){
        executeFahWriteBack(writeBackBillStatusMap, taskLogger);
    }

    /**
     * For each bill type, regroups bill→status into status→bills and runs one write-back call per
     * status. A null taskLogger only skips the detail logging.
     */
    private static void executeFahWriteBack(Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMap, FahBgTaskLogger taskLogger) {
        if (writeBackBillStatusMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Map<Long, FahBillEvtStatusBaseDataEnum>> entry : writeBackBillStatusMap.entrySet()) {
            String billType = entry.getKey();
            Map<Long, FahBillEvtStatusBaseDataEnum> billEvtStatusMap = entry.getValue();
            Map<FahBillEvtStatusBaseDataEnum, Set<Long>> billEvtStatusGroupMap = groupByStatus(billEvtStatusMap);
            FahWriteBackSqlExecutor writeBackSqlExecutor = new FahWriteBackSqlExecutor(billType);
            String msg = String.format(
                    "buildEventData_executeFahWriteBack billType: %s,  writeBackSqlExecutor: %s,  billEvtStatusGroupMap: %s",
                    billType, writeBackSqlExecutor, FahBgTaskLogger.logSizeOrDetail2(billEvtStatusGroupMap));
            if (null != taskLogger) {
                taskLogger.addDetailEntry(msg);
            }
            for (Map.Entry<FahBillEvtStatusBaseDataEnum, Set<Long>> groupEntry : billEvtStatusGroupMap.entrySet()) {
                FahBillEvtStatusBaseDataEnum billEvtStatusEnum = groupEntry.getKey();
                Set<Long> billIds = groupEntry.getValue();
                writeBackSqlExecutor.execute("executeFahWriteBack", billEvtStatusEnum, billIds);
            }
        }
    }

    /**
     * Inverts a bill-to-status map. Example: {1:A, 2:B, 3:A} gives {A:[1,3], B:[2]}.
     */
    private static Map<FahBillEvtStatusBaseDataEnum, Set<Long>> groupByStatus(
        Map<Long, FahBillEvtStatusBaseDataEnum> billEvtStatusMap) {
        return billEvtStatusMap.entrySet().stream()
            .collect(Collectors.groupingBy(Map.Entry::getValue, Collectors.mapping(Map.Entry::getKey, Collectors.toSet())));
    }

    /**
     * For each bill type, builds a plugin executor with the voucher maps and the source operation,
     * then calls it once per status group. Unlike executeFahWriteBack, taskLogger is used here
     * without a null check.
     */
    private static void executeDapWriteBackPlugin(
        Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> writeBackBillStatusMapForDap,
        Map<String, Map<Long, Set<Long>>> postGlMap, Map<Long, String> vchIdNoMap, String srcReOpr,
        FahBgTaskLogger taskLogger) {
        if (writeBackBillStatusMapForDap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Map<Long, FahBillEvtStatusBaseDataEnum>> entry : writeBackBillStatusMapForDap
            .entrySet()) {
            String billType = entry.getKey();
            FahWriteBackPluginExecutor pluginExecutor =
                new FahWriteBackPluginExecutor(billType, srcReOpr, postGlMap, vchIdNoMap);
            Map<Long, FahBillEvtStatusBaseDataEnum> billEvtStatusMap = entry.getValue();
            Map<FahBillEvtStatusBaseDataEnum, Set<Long>> billEvtStatusGroupMap = groupByStatus(billEvtStatusMap);

            String msg =
                String.format("buildEventData_executeDapWriteBackPlugin billType: %s, pluginExecutor: %s, billEvtStatusGroupMap: %s",
                    billType, pluginExecutor, FahBgTaskLogger.logSizeOrDetail2(billEvtStatusGroupMap));
            taskLogger.addDetailEntry(msg);
            for (Map.Entry<FahBillEvtStatusBaseDataEnum, Set<Long>> groupEntry : billEvtStatusGroupMap.entrySet()) {
                FahBillEvtStatusBaseDataEnum billEvtStatusEnum = groupEntry.getKey();
                Set<Long> billIds = groupEntry.getValue();
                pluginExecutor.execute(billEvtStatusEnum, billIds);
            }
        }
    }

    /**
     * <p>
     * 添加到结果集
     * </p>
     * 
     * @param relsultMap
     * @param billTypeAndBillIdsMap
     *            : key,单据类型;value,单据ID
     */
    private static void addAllToResultMap(Map<String, Map<Long, FahBillEvtStatusBaseDataEnum>> relsultMap,
        Map<String, Set<Long>> billTypeAndBillIdsMap, FahBillEvtStatusBaseDataEnum billEvtStatusEnum) {
        for (Map.Entry<String, Set<Long>> billTypeAndBillIdsMapEntry : billTypeAndBillIdsMap.entrySet()) {
            String billType = billTypeAndBillIdsMapEntry.getKey();
            Set<Long> billIds = billTypeAndBillIdsMapEntry.getValue();
            Map<Long, FahBillEvtStatusBaseDataEnum> billEvtStatusMap =
                relsultMap.computeIfAbsent(billType, k -> new HashMap<>(billIds.size()));
            for (Long billId : billIds) {
                billEvtStatusMap.put(billId, billEvtStatusEnum);
            }
        }
    }

    /**
     * <p>
     * 回写单据事件状态
     * </p>
     * 
     * @param billIds
     *            单据生成中的单据ID
     * @return 更新成功的单据
     */
    public static Collection<Long> updateBillVchStatusProcessing(String billType, Collection<Long> billIds) {
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(billIds)) {
            return Collections.emptySet();
        }

        boolean writeBack = FahOptimizeControlPanel.getBillVchStatusWriteBack();
        if (!writeBack) {
            return Collections.emptySet();
        }
        FahWriteBackSqlExecutor updateSqlExecutor = new FahWriteBackSqlExecutor(billType);
        updateSqlExecutor.execute("updateBillEventStatusProcessing",
            FahBillEvtStatusBaseDataEnum.PROCESS, billIds);
        return billIds;
    }

    /**
     * <p>
     * 检查需要生成事件的单据
     * </p>
     *
     * @param billType
     * @param billIds
     * @return key, 需要生成事件的单据；value, 不需要生成事件的单据
     */
    public static PairTuple<Collection<Long>, Collection<Long>> checkNeedGenEvtBillIds(String billType,
        Collection<Long> billIds) {
        String evtStatusFieldNum = EventGenTaskUtils.getBillEvtStatusFieldNum(billType);
        if (StringUtils.isEmpty(evtStatusFieldNum)) {
            return new PairTuple<>(billIds, Collections.emptyList());
        }
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
        String pkField = dataEntityType.getPrimaryKey().getName();
        String selectFields = String.join(",", pkField, evtStatusFieldNum);
        Set<Long> needGenEvtBillIds = new HashSet<>(billIds);
        Set<Long> noNeedGenEvtBillIds = new HashSet<>(8);
        try (DataSet dataSet = QueryServiceHelper.queryDataSet("checkNeedGenEvtBillIds", billType, selectFields,
            new QFilter(pkField, "in", billIds).and(evtStatusFieldNum, "=", Long.valueOf(FahBillEvtStatusBaseDataEnum.SHELF.getId())).toArray(), null)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                noNeedGenEvtBillIds.add(row.getLong(pkField));
            }
        }
        needGenEvtBillIds.removeAll(noNeedGenEvtBillIds);
        return new PairTuple<>(needGenEvtBillIds, noNeedGenEvtBillIds);
    }

    /**
     * <p>
     * 重置单据状态为新建
     * </p>
     *
     * @param billType
     * @param billIds
     */
    public static Collection<Long> updateBillVchStatusNew(String billType, Set<Long> billIds) {
        if (StringUtils.isEmpty(billType) || CollectionUtils.isEmpty(billIds)) {
            return Collections.emptyList();
        }

        boolean writeBack = FahOptimizeControlPanel.getBillVchStatusWriteBack();
        if (!writeBack) {
            return Collections.emptyList();
        }
        FahWriteBackSqlExecutor updateSqlExecutor = new FahWriteBackSqlExecutor(billType);
        Map<FahBillEvtStatusBaseDataEnum, Set<Long>> billEvtStatusMap = updateSqlExecutor.query(billIds);
        Set<Long> noNeedGenBillIds = billEvtStatusMap.get(FahBillEvtStatusBaseDataEnum.SHELF);
        updateSqlExecutor.execute("updateBillVchStatusNew",
            FahBillEvtStatusBaseDataEnum.NEW, noNeedGenBillIds);
        return CollectionUtils.isEmpty(noNeedGenBillIds) ? Collections.emptyList() : noNeedGenBillIds;
    }

    /**
     * Resolves and caches a get-value handle per condition branch id. It returns true at the first
     * handle that needs batch master-id translation, so handles for later configurations are not
     * created by that call. Configurations without a condition, or without a resolvable handle,
     * are passed over.
     */
    public static boolean checkGetValueHandle(BuildEvtContext buildEvtContext, List<EventRuleLineCfg> lineCfgList) {
        for (EventRuleLineCfg lineCfg : lineCfgList) {
            DynamicExtractFieldValueSetData conditionCfg = lineCfg.getConditionCfg();
            if (null == conditionCfg) {
                continue;
            }
            IGetValueHandle getValueHandle = buildEvtContext.getGvHandleMap().get(conditionCfg.getBranchId());
            if (null == getValueHandle) {
                getValueHandle = GetValueHandleFactory.getGetValueHandle(conditionCfg);
            }
            if (null == getValueHandle) {
                continue;
            }
            buildEvtContext.getGvHandleMap().put(conditionCfg.getBranchId(), getValueHandle);
            boolean flag = getValueHandle.getGetValueHandleParam().isNeedBatchTransMasterId();
            if (flag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans every non-null handle in the group's field handle maps and returns true at the first
     * one needing batch master-id translation. A null group or null field handles give false.
     */
    public static boolean checkGetValueHandle_bizDimData(EventRuleLineCfgGroup eventRuleLineCfgGroup) {
        if (null == eventRuleLineCfgGroup) {
            return false;
        }

        if (null == eventRuleLineCfgGroup.getFieldHandle()) {
            return false;
        }

        for (Map<Long, AutoSetValueHandle> setValueHandleMap : eventRuleLineCfgGroup.getFieldHandle().values()) {
            if (null == setValueHandleMap) {
                continue;
            }
            for (AutoSetValueHandle setValueHandle : setValueHandleMap.values()) {
                if (null == setValueHandle) {
                    continue;
                }
                IGetValueHandle getValueHandle = setValueHandle.getGetValueHandle();
                if (null == getValueHandle) {
                    continue;
                }
                boolean flag = getValueHandle.getGetValueHandleParam().isNeedBatchTransMasterId();
                if (flag) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Calls beforeGetValue on each enabled line's condition handle once for each run of
     * consecutive rows that share an amount entry id. Example: entry ids 7, 7, 8 trigger it for 7
     * and 8. Rows with a null or zero key, or a null or zero amount entry id, are skipped. The
     * handle must already be cached in the context, for example by checkGetValueHandle.
     */
    public static void collectBeforeGetValue(Collection<Object[]> srcDataList, BuildEvtContext buildEvtContext,
        List<EventRuleLineCfg> lineCfgList, String pkNum,
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        if (CollectionUtils.isEmpty(srcDataList)) {
            return;
        }
        Map<Long, Long> currRowEntryIdMap = new HashMap<>(lineCfgList.size());
        for (Object[] srcData : srcDataList) {
            Long srcBillEntryId = (Long)srcData[fieldAliasInfos.get(pkNum).getReadPos()];
            if (null == srcBillEntryId || 0 == srcBillEntryId) {
                continue;
            }
            for (EventRuleLineCfg lineCfg : lineCfgList) {
                if (lineCfg.getEnable() == null || !lineCfg.getEnable()) {
                    continue;
                }
                Long currRowSrcBillEntryId = (Long)srcData[fieldAliasInfos.get(lineCfg.fetchAmountPKNum()).getReadPos()];
                // 金额字段所在分录ID为空
                if (null == currRowSrcBillEntryId || 0L == currRowSrcBillEntryId) {
                    continue;
                }
                Long lastEntryId = currRowEntryIdMap.get(lineCfg.getId());
                // Only consecutive repeats are deduplicated, so the result depends on row order.
                if (Objects.equals(lastEntryId, currRowSrcBillEntryId)) {
                    // 重复使用上一次初始化的值
                    continue;
                } else {
                    // 重新初始化
                    currRowEntryIdMap.put(lineCfg.getId(), currRowSrcBillEntryId);
                }
                // 条件取值预处理
                DynamicExtractFieldValueSetData conditionCfg = lineCfg.getConditionCfg();
                if (null == conditionCfg) {
                    continue;
                }
                IGetValueHandle gvHandle = buildEvtContext.getGvHandleMap().get(conditionCfg.getBranchId());
                SupplementaryField supplementaryField = new SupplementaryField();
                // The org passed to the handle comes from the head registered under this row's key
                // value.
                EvtHeadInfo evtHeadInfo = buildEvtContext.getEvtHeadInfoMap().get(srcBillEntryId);
                supplementaryField.setOrgId(evtHeadInfo.getOrgId());
                gvHandle.beforeGetValue(srcData, fieldAliasInfos, supplementaryField,
                    buildEvtContext.getGetValueContext());
            }
        }
    }

    /**
     * Writes a booked date for each valid bill. With the formula "Dapfield_newdate", every bill
     * gets the current time without a query. Otherwise each bill row is read, its values are laid
     * out by the cached alias map, and the formula is evaluated. One (value, bill id) pair per
     * bill goes to the cached SQL executor.
     */
    public static void updateBillBookedDate(BillBookedDateUpdateInfo billBookedDateUpdateInfo,
        Collection<Long> validateBillIds) {
        if (CollectionUtils.isEmpty(validateBillIds)) {
            return;
        }
        BillBookedDateUpdateDTO updateDTO = buildBillBookedDateUpdateDTOFromCache(billBookedDateUpdateInfo);
        String billType = billBookedDateUpdateInfo.getBillType();
        String pkFieldNum = updateDTO.getPkFieldNum();
        QFilter qFilter = new QFilter(pkFieldNum, "in", validateBillIds);
        String selector = updateDTO.getSelector();
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfoMap = updateDTO.getFieldAliasInfoMap();
        FormulaGetValueHandle formulaGetValueHandle = updateDTO.getFormulaGetValueHandle();
        List<Object[]> paramList = new ArrayList<>(validateBillIds.size());

        if ("Dapfield_newdate".equals(formulaGetValueHandle.getFormula())) {
            Date now = new Date();
            for (Long srcBillId : validateBillIds) {
                paramList.add(new Object[] {now, srcBillId});
            }
        } else {
            try (
                DataSet dataSet = QueryDataSourceFactory.getQueryDataSource(billType).queryDataFromSelector(qFilter,
                    selector, null, -1)) {
                while (dataSet.hasNext()) {
                    Row row = dataSet.next();
                    Object[] srcData = WriteMemorySpaceHelper.writeDataToSpace(row, fieldAliasInfoMap);
                    Object value = formulaGetValueHandle.getValue(srcData, fieldAliasInfoMap, null, -1, null, null);
                    Long srcBillId = row.getLong(pkFieldNum);
                    paramList.add(new Object[] {value, srcBillId});
                }
            }
        }
        FahBillBookedDateSqlExecutor billBookedDateSqlExecutor = updateDTO.getBillBookedDateSqlExecutor();
        billBookedDateSqlExecutor.execute("updateBillBookedDate", paramList);
    }

    /**
     * Cached per thread, keyed by bill type, booked-date field and formula. String.valueOf turns a
     * null field or formula into "null" in the key. Throws KDBizException when the field is not on
     * the type. Aliases use each field as its own number and alias, with positions 0..n-1 in
     * HashSet iteration order, and the key field is always selected.
     */
    private static BillBookedDateUpdateDTO buildBillBookedDateUpdateDTOFromCache(
        BillBookedDateUpdateInfo billBookedDateUpdateInfo) {
        String billType = billBookedDateUpdateInfo.getBillType();
        String bookedDateFieldNum = billBookedDateUpdateInfo.getBookedDateFieldNum();
        String formula = billBookedDateUpdateInfo.getFormula();

        String cacheKey = String.join("|", "buildBillBookedDateUpdateDTOFromCache", billType,
            String.valueOf(bookedDateFieldNum), String.valueOf(formula));
        return (BillBookedDateUpdateDTO)ThreadCache.get(cacheKey, () -> {
            MainEntityType entityType = MetadataServiceHelper.getDataEntityType(billType);
            DynamicProperty bookedDateFieldProperty = entityType.getProperty(bookedDateFieldNum);
            if (null == bookedDateFieldProperty) {
                String msg = String.format("[%1$s-%2$s] not found bookedDate field: %3$s",
                    entityType.getDisplayName().getLocaleValue(), entityType.getName(), bookedDateFieldNum);
                throw new KDBizException(msg);
            }
            FormulaGetValueHandle formulaGetValueHandle =
                GetValueHandleFactory.getFormulaGetValueHandle(billType, formula);
            Set<String> fields = formulaGetValueHandle.dataCompiler();
            Set<String> selectFields = new HashSet<>(fields);
            String pkFieldNum = entityType.getPrimaryKey().getName();
            selectFields.add(pkFieldNum);
            String selector = String.join(",", selectFields);

            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfoMap = new BaseMutableArrayMapStorage<>();
            int index = 0;
            for (String f : selectFields) {
                FieldAliasInfo info = new FieldAliasInfo(f, f, f);
                info.setReadPos(index);
                info.setWritePos(index++);
                fieldAliasInfoMap.add(info);
            }
            FahBillBookedDateSqlExecutor billBookedDateSqlExecutor =
                new FahBillBookedDateSqlExecutor(entityType, bookedDateFieldProperty);
            BillBookedDateUpdateDTO updateDTO = new BillBookedDateUpdateDTO();
            updateDTO.setPkFieldNum(pkFieldNum);
            updateDTO.setSelector(selector);
            updateDTO.setFormulaGetValueHandle(formulaGetValueHandle);
            updateDTO.setBillBookedDateSqlExecutor(billBookedDateSqlExecutor);
            updateDTO.setFieldAliasInfoMap(fieldAliasInfoMap);
            return updateDTO;
        });
    }

    /**
     * <p>
     * 金额是否满足币种的精度
     * </p>
     *
     * @param amount
     * @param currencyId
     * @return
     */
    public static boolean checkAmountWithCurrency(Object amount, Object currencyId) {
        if (amount == null) {
            return true;
        }

        BigDecimal amountBigDecimal;
        if (amount instanceof BigDecimal) {
            amountBigDecimal = (BigDecimal)amount;
        } else {
            try {
                amountBigDecimal = new BigDecimal(amount.toString());
            } catch (NumberFormatException e) {
                return true;
            }
        }

        if (null == currencyId || (Long)currencyId == 0L) {
            return true;
        }
        Currency currency = FahCheckXLADataDao.getCurrencyFromThreadCache((Long)currencyId);
        if (null == currency) {
            return true;
        }

        return ICommonDataValueUtil.checkNumberScale(amountBigDecimal, currency.getAmtprecision());
    }

    /**
     * 检测是否需要跳过0金额
     */
    private static boolean checkNeedSkipZeroAmt(Object amount, boolean needSkip) {
        // compareTo ignores scale, so "0.00" counts as zero. A value that cannot be converted is
        // never skipped.
        BigDecimal convert = ObjectConverterFactory.convert(amount, BigDecimal.class);
        if (convert == null) {
            return false;
        }
        return needSkip && BigDecimal.ZERO.compareTo(convert) == 0;
    }

    public static Collection<Long> queryByBatchId(Long batchId) {
        return FahRequestTaskDaoImpl.queryByBatchId(batchId);
    }

    /**
     * Waits on or checks the line-insert futures that saveEventDataLineAsync registered, under the
     * label "eventLineDB".
     */
    public static void checkEventLineDBFutureFinish(BuildEvtContext buildEvtContext) {
        Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap =
            buildEvtContext.getFutureListThreadMap_DB();
        Long requestId = buildEvtContext.getRequestId();
        FahBgTaskLogger fahBgTaskLogger = buildEvtContext.getFahJobContext().getFahBgTaskLogger();
        FahFutureUtils.checkFutureFinish("eventLineDB", futureListThreadMap, requestId, fahBgTaskLogger);
    }

    /**
     * Records each bill whose source entry has no data as failed with code EVT_HAS_FAILED. The
     * message names the entry by its display name.
     */
    public static void saveFailBills_entryEmpty(long requestId, FahDisResEvtTaskParam disResEvtTaskParam,
        Set<Long> entryEmptyBillIds) {
        if (CollectionUtils.isEmpty(entryEmptyBillIds)) {
            return;
        }
        String msgPattern = ResManager.loadKDString("“%s”不存在数据，请检查单据。", "BuildEvtDataUtil_13",
            "fi-ai-business", new Object[0]);
        String billType = disResEvtTaskParam.getBillType();
        String sourceEntry = disResEvtTaskParam.getSourceEntry();
        Long dispatchId = disResEvtTaskParam.getDispatchId();
        Integer dispatchVersion = disResEvtTaskParam.getDispatchVersion();
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
        EntityType entityType = dataEntityType.getAllEntities().get(sourceEntry);
        String entryName = entityType.getDisplayName().toString();
        String errMsg = String.format(msgPattern, entryName);
        saveFailBills(requestId, billType, dispatchId, dispatchVersion, entryEmptyBillIds, errMsg,
            BillDataProcessErrorCategoryEnum.EVT_HAS_FAILED);
    }

    /**
     * Reads accounting-engine heads at fstatus "4" with reverse status "1" or "2", newest fid
     * first, so the first row seen per bill is the latest. For each bill, the latest "2" row gives
     * a booked date and period, and the latest "1" row gives a period. When the two periods are
     * equal the bill is dropped. Example: bill 5 with "2" in period P2 on date D and "1" in P1
     * keeps D. If the "1" row were also in P2, bill 5 is removed.
     */
    public static Map<Long, Date> getLastReverseDateMap(String billType, Collection<Long> billIds) {
        if (CollectionUtils.isEmpty(billIds)) {
            return Collections.emptyMap();
        }
        Map<Long, Date> lastReverseDateMap = new HashMap<>(billIds.size());
        Map<Long, Long> lastPeriodMap = new HashMap<>(billIds.size());
        Map<Long, Long> lastReversePeriodMap = new HashMap<>(billIds.size());
        // 查最后一次的期间，或期间不同的反冲信息。
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(
            "select fperiodid,fsrc_billid,fbookeddate,freversestatus from t_fah_ae_headers where fsrc_billtype = ?",
            new Object[] {billType});
        sqlBuilder.appendIn("and fsrc_billid", billIds.toArray());
        sqlBuilder.append("and fstatus = ?", new Object[] {"4"});
        sqlBuilder.appendIn("and freversestatus", new Object[] {"1", "2"});
        sqlBuilder.append("order by fid desc", new Object[] {});
        try (DataSet dataSet = DB.queryDataSet("getLastReverseDateMap", FAHCommonConstant.AI, sqlBuilder)) {
            for (Row row : dataSet) {
                if (!lastReverseDateMap.containsKey(row.getLong("fsrc_billid"))
                    && "2".equals(row.getString("freversestatus"))) {
                    lastReverseDateMap.put(row.getLong("fsrc_billid"), row.getDate("fbookeddate"));
                    lastPeriodMap.put(row.getLong("fsrc_billid"), row.getLong("fperiodid"));
                }
                if (!lastReversePeriodMap.containsKey(row.getLong("fsrc_billid"))
                    && "1".equals(row.getString("freversestatus"))) {
                    lastReversePeriodMap.put(row.getLong("fsrc_billid"), row.getLong("fperiodid"));
                }
            }
        }
        // 移除期间相同的反冲
        if (!lastReverseDateMap.isEmpty()) {
            for (Map.Entry<Long, Long> entry : lastPeriodMap.entrySet()) {
                if (entry.getValue().equals(lastReversePeriodMap.get(entry.getKey()))) {
                    lastReverseDateMap.remove(entry.getKey());
                }
            }
        }

        return lastReverseDateMap;
    }

    /**
     * <p>
     * 检查、保存无需生成事件的单据ID
     * </p>
     *
     * @param noEvtBillInfoList
     * @param sqlExecuteBatchSize
     */
    public static void checkBatchAndSaveNoEvtBillInfo(List<FahTaskNoEvtBillInfo> noEvtBillInfoList,
        int sqlExecuteBatchSize) {
        if (CollectionUtils.isEmpty(noEvtBillInfoList)) {
            return;
        }
        if (noEvtBillInfoList.size() >= sqlExecuteBatchSize) {
            FahNoEvtBillsDao.saveNoEvtBillInfoList(noEvtBillInfoList);
            noEvtBillInfoList.clear();
        }
    }

    /**
     * Iterator over the request's task batches. The queue is fetched once, and next removes its
     * head. remove is not overridden, so Iterator's default applies.
     */
    private static class BillIdsIterator2 implements Iterator<PairTuple<String, Long>> {
        private final Queue<PairTuple<String, Long>> batchIds;

        public BillIdsIterator2(Map<String, Object> params) {
            Map<String, String> option = (Map<String, String>)params.get("option");
            // The request id is the "taskid" option parsed as a long. Long.parseLong throws
            // NumberFormatException on a non-numeric value.
            long requestId = Long.parseLong(option.get("taskid"));
            batchIds = FahRequestTaskDaoImpl.getBatchIds(requestId);
        }

        @Override
        public boolean hasNext() {
            return !batchIds.isEmpty();
        }

        @Override
        public PairTuple<String, Long> next() {
            if (!hasNext()) {
                throw new NoSuchElementException("BillIdsIterator contains no elements");
            }
            return batchIds.remove();
        }
    }
}
