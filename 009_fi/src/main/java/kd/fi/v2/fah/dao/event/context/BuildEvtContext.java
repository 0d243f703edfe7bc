/*
 * Holds the mutable state of one event-generation run: the task parameters, the rule
 * configuration, tracking of the current and previous bill rows, insert SQL builders for event
 * heads and temporary event lines, and the event ids and numbers handed out to new events. Many
 * getters pass straight through to the task parameter or the job context, so both must be set
 * before those getters are used. Event ids and event numbers come one at a time from internal
 * queues that are refilled in batches sized by the source entry id list. Values are stored as
 * given, with no validation.
 */
package kd.fi.v2.fah.dao.event.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.db.DB;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.utils.EventDataUtil;

/**
 * @Description: 事件生成上下文
 **/
public class BuildEvtContext {

    // reqId
    protected long requestId;
    /**
     * Source of the dispatch id, bill type, source entry and source system values returned by the
     * pass-through getters below; each of those getters throws NullPointerException while this is
     * unset.
     */
    private FahDisResEvtTaskParam disResEvtTaskParam;
    /**
     * Its size sets how many ids or numbers each refill in pollEventId and pollEventNo requests,
     * so it must be non-null before either queue runs dry.
     */
    private List<Long> sourceEntryIds;
    private Collection<Long> billIds;
    /**
     * Passed to event number generation in pollEventNo, so it must be set before the first number
     * is requested.
     */
    private Date createTime;

    //特殊处理的字段alias
    private String srcBillEntityPkColumnName;
    private String srcBillEntityPkColumnNum;
    private String bookedDateAlias;
    private String bizDateAlias;

    //当前行原始单据id
    private Long currRowBillId;
    //上一行原始单据id
    private Long lastRowBillId;

    // 是否结束
    private boolean isFinish;
    // 单行分组
    private boolean singleLineGroup;

    /**
     * Supplies the request id, preview flag, big-entry size setting and partition counter; those
     * getters fail with NullPointerException until this is set.
     */
    private IFahJobContext fahJobContext;

    private GetValueContext getValueContext;

    /**
     * 上一行原始单据分录id映射
     */
    private Map<Long, Long> lastRowSrcBillEntryIdMap = new HashMap<>(8);

    /**
     * 成功处理的大分录事件
     */
    private final Set<Long> successBigEntryEvtSet = new HashSet<>(8);

    /**
     * 申请的事件编号
     */
    private final Queue<String> eventNoQueue = new LinkedList<>();

    /**
     * 申请的事件id
     */
    private final Queue<Long> eventIdQueue = new LinkedList<>();

    private EventRuleModelCfg ruleModelCfg;

    private Map<Long, EvtHeadInfo> evtHeadInfoMap;

    /**
     * key(flexDimension),value 是否开启标准
     */
    private Map<Long, Boolean> lineTypeEnableMap;
    /**
     * key 维度id,value 维度对应的最大关闭日期
     */
    private Map<Long, Date> lastReverseDateMap;

    // 当前单据id
    private Long currBillId;
    /**
     * Defaults to false and is changed only through the setter; this class never resets it when
     * currBillId changes.
     */
    private boolean currBillFinished;
    // 重跑单据
    private Set<Long> repeatBillIds = new HashSet<>(8);
    // 生成事件数据
    List<Object[]> detailInfoList = new LinkedList<>();

    /**
     * 取值处理器，JSON序列化时忽略此属性
     */
    @JsonIgnore
    @JSONField(serialize = false)
    private Map<Long, IGetValueHandle> gvHandleMap = new HashMap<>(8);

    // DB多线程队列 key:字符串 Task->TaskExcute
    private final Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap_DB = new ConcurrentHashMap<>(8);


    /**
     * Returns the live map, so callers update it in place; the setter replaces the reference and
     * may leave it null.
     */
    public Map<Long, Long> getLastRowSrcBillEntryIdMap() {
        return lastRowSrcBillEntryIdMap;
    }

    public void setLastRowSrcBillEntryIdMap(Map<Long, Long> lastRowSrcBillEntryIdMap) {
        this.lastRowSrcBillEntryIdMap = lastRowSrcBillEntryIdMap;
    }

    /**
     * Each context gets its builders from the factory calls when it is constructed;
     * clearSqlParamData clears their collected parameters between batches.
     */
    private BaseInsertSqlBuilder headBuilder = CreateSqlBuilder.createEventHead();

    private BaseInsertSqlBuilder lineTmpBuilder = CreateSqlBuilder.createEventLineTmp();

    public FahDisResEvtTaskParam getDisResEvtTaskParam() {
        return disResEvtTaskParam;
    }

    public void setDisResEvtTaskParam(FahDisResEvtTaskParam disResEvtTaskParam) {
        this.disResEvtTaskParam = disResEvtTaskParam;
    }

    /**
     * Pass-through to the task parameter, and likewise for the source system, bill type and source
     * entry getters.
     */
    public Long getDispatchId() {
        return disResEvtTaskParam.getDispatchId();
    }

    public Map<Long, EvtHeadInfo> getEvtHeadInfoMap() {
        return evtHeadInfoMap;
    }

    public void setEvtHeadInfoMap(Map<Long, EvtHeadInfo> evtHeadInfoMap) {
        this.evtHeadInfoMap = evtHeadInfoMap;
    }

    /**
     * Reads the id from the job context; the requestId field written by setRequestId is not used
     * by this getter.
     */
    public Long getRequestId() {
        return fahJobContext.getRequestId();
    }

    public  Long getSrcSysType() {
        return disResEvtTaskParam.getSrcSysType();
    }

    public Long getSrcSysId() {
        return disResEvtTaskParam.getSrcSysId();
    }

    public BaseInsertSqlBuilder getHeadBuilder() {
        return headBuilder;
    }

    public void setHeadBuilder(BaseInsertSqlBuilder headBuilder) {
        this.headBuilder = headBuilder;
    }

    public BaseInsertSqlBuilder getLineTmpBuilder() {
        return lineTmpBuilder;
    }

    public void setLineTmpBuilder(BaseInsertSqlBuilder lineTmpBuilder) {
        this.lineTmpBuilder = lineTmpBuilder;
    }

    public boolean isCurrBillFinished() {
        return currBillFinished;
    }

    public void setCurrBillFinished(boolean currBillFinished) {
        this.currBillFinished = currBillFinished;
    }

    public Long getCurrBillId() {
        return currBillId;
    }

    public void setCurrBillId(Long currBillId) {
        this.currBillId = currBillId;
    }

    public String getBillType() {
        return disResEvtTaskParam.getBillType();
    }
    public String getSourceEntry() {
        return disResEvtTaskParam.getSourceEntry();
    }
    public List<Long> getSourceEntryIds() {
        return sourceEntryIds;
    }

    public void setSourceEntryIds(List<Long> sourceEntryIds) {
        this.sourceEntryIds = sourceEntryIds;
    }

    public Collection<Long> getBillIds() {
        return billIds;
    }

    public void setBillIds(Collection<Long> billIds) {
        this.billIds = billIds;
    }

    public Long getCurrRowBillId() {
        return currRowBillId;
    }

    public void setCurrRowBillId(Long currRowBillId) {
        this.currRowBillId = currRowBillId;
    }

    public Long getLastRowBillId() {
        return lastRowBillId;
    }

    public void setLastRowBillId(Long lastRowBillId) {
        this.lastRowBillId = lastRowBillId;
    }

    public EventRuleModelCfg getRuleModelCfg() {
        return ruleModelCfg;
    }

    public void setRuleModelCfg(EventRuleModelCfg ruleModelCfg) {
        this.ruleModelCfg = ruleModelCfg;
    }


    public Set<Long> getRepeatBillIds() {
        return repeatBillIds;
    }

    public void setRepeatBillIds(Set<Long> repeatBillIds) {
        this.repeatBillIds = repeatBillIds;
    }

    /**
     * There is no setter, so every caller adds to the one list created with the context.
     */
    public List<Object[]> getDetailInfoList() {
        return detailInfoList;
    }

    public Map<Long, Boolean> getLineTypeEnableMap() {
        return lineTypeEnableMap;
    }

    public void setLineTypeEnableMap(Map<Long, Boolean> lineTypeEnableMap) {
        this.lineTypeEnableMap = lineTypeEnableMap;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isSingleLineGroup() {
        return singleLineGroup;
    }

    public void setSingleLineGroup(boolean singleLineGroup) {
        this.singleLineGroup = singleLineGroup;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getSrcBillEntityPkColumnName() {
        return srcBillEntityPkColumnName;
    }

    public void setSrcBillEntityPkColumnName(String srcBillEntityPkColumnName) {
        this.srcBillEntityPkColumnName = srcBillEntityPkColumnName;
    }

    public String getSrcBillEntityPkColumnNum() {
        return srcBillEntityPkColumnNum;
    }

    public void setSrcBillEntityPkColumnNum(String srcBillEntityPkColumnNum) {
        this.srcBillEntityPkColumnNum = srcBillEntityPkColumnNum;
    }

    public String getBookedDateAlias() {
        return bookedDateAlias;
    }

    public void setBookedDateAlias(String bookedDateAlias) {
        this.bookedDateAlias = bookedDateAlias;
    }

    public String getBizDateAlias() {
        return bizDateAlias;
    }

    public void setBizDateAlias(String bizDateAlias) {
        this.bizDateAlias = bizDateAlias;
    }

    public IFahJobContext getFahJobContext() {
        return fahJobContext;
    }

    public void setFahJobContext(IFahJobContext fahJobContext) {
        this.fahJobContext = fahJobContext;
    }

    public GetValueContext getGetValueContext() {
        return getValueContext;
    }

    public void setGetValueContext(GetValueContext getValueContext) {
        this.getValueContext = getValueContext;
    }

    /**
     * true clears the event head builder and false clears the temporary line builder; a builder
     * set to null through its setter is skipped instead of throwing.
     */
    public void clearSqlParamData(boolean evtHead) {
        if (evtHead) {
            if (null != headBuilder) {
                headBuilder.clearSqlParamData();
            }
        } else {
            if (null != lineTmpBuilder) {
                lineTmpBuilder.clearSqlParamData();
            }
        }
    }

    /**
     * The set is final and never replaced, so callers record processed big-entry events by adding
     * to the returned reference.
     */
    public Set<Long> getSuccessBigEntryEvtSet() {
        return successBigEntryEvtSet;
    }

    public boolean isPreview() {
        return fahJobContext.isPreview();
    }

    public int getBigEntrySizeConfig() {
        return fahJobContext.getBigEntrySizeConfig();
    }

    /**
     * The counter belongs to the job context, so every context sharing that job context increments
     * the same value.
     */
    public AtomicInteger getPartitionGrpCode() {
        return fahJobContext.getPartitionGrpCode();
    }

    public Map<Long, IGetValueHandle> getGvHandleMap() {
        return gvHandleMap;
    }

    public void setGvHandleMap(Map<Long, IGetValueHandle> gvHandleMap) {
        this.gvHandleMap = gvHandleMap;
    }

    /**
     * Only the map is concurrent; the lists stored in it get no locking from this class.
     */
    public Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> getFutureListThreadMap_DB() {
        return futureListThreadMap_DB;
    }

    public Map<Long, Date> getLastReverseDateMap() {
        return lastReverseDateMap;
    }

    public void setLastReverseDateMap(Map<Long, Date> lastReverseDateMap) {
        this.lastReverseDateMap = lastReverseDateMap;
    }

    /**
     * 获取事件ID，队列为空时按来源分录数批量申请
     */
    public Long pollEventId() {
        // LinkedList.poll returns null when the queue is empty, and that null triggers a refill.
        Long eventId = eventIdQueue.poll();
        if (null == eventId) {
            // For example, with three source entry ids and an empty queue, three ids are allocated
            // in one call, the first is returned, the next two calls are served from the queue,
            // and the fourth call allocates again.
            long[] longIds = DB.genLongIds("t_fah_event_header", sourceEntryIds.size());
            eventIdQueue.addAll(Arrays.stream(longIds).boxed().collect(Collectors.toList()));
            // If the allocated batch is empty, this poll also returns null, and so does the
            // method.
            eventId = eventIdQueue.poll();
        }
        return eventId;
    }

    /**
     * 获取事件编号，队列为空时按来源分录数批量生成
     */
    public String pollEventNo() {
        // Same refill scheme as pollEventId: numbers are generated only when the queue is empty.
        String eventNo = eventNoQueue.poll();
        if (null == eventNo) {
            // The batch size is read at refill time, so a changed sourceEntryIds list affects only
            // later batches.
            List<String> eventNoList = EventDataUtil.genEventNoString(createTime, sourceEntryIds.size());
            eventNoQueue.addAll(eventNoList);
            eventNo = eventNoQueue.poll();
        }
        return eventNo;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
