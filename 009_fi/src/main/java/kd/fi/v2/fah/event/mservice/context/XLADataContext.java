/*
 * Holds what one generation request needs: the request ID, preview and logger flags, the source
 * bill data, report and mapping writeback contexts, insert builders for XLA heads and lines, and
 * success and failure ID sets. The constructor prepares event line data on the source. It then
 * takes the base data cache from the component pack that FahTaskShareCacheFactory returns for the
 * request ID, rather than creating one. Per-task head, line and error tracking goes through an
 * owned CurrTaskXLAInfoContext. Only the three add methods for success and failure IDs are
 * synchronized; the other mutators are not.
 */
package kd.fi.v2.fah.event.mservice.context;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.flex.FlexProperty;
import kd.fi.v2.fah.cache.task.BaseDataCacheContext;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.services.dto.SingleGenXLADataSource;
import kd.fi.v2.fah.sqlbuilder.CreateSqlBuilder;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;

/**
 * 单请求数据上下文
 **/
public class XLADataContext implements Serializable {
    private static final long serialVersionUID = 4048115038756818905L;
    /**
     * 请求PKID
     */
    private final Long requestId;
    /**
     * 是否是预览请求
     */
    private final Boolean isPreview;

    private final Boolean isOpenLogger;

    private final CurrTaskXLAInfoContext currTaskXLAInfoContext;
    /**
     * 单据原始
     */
    private final SingleGenXLADataSource singleGenXLADataSource;
    /**
     * 基础资料上下文
     */
    private final BaseDataCacheContext baseDataCacheContext;
    /**
     * 报表字段
     */
    private final BuildVoucherReportInfoContext reportContext;
    /**
     * 取码
     */
    private final DataMappingWritebackContext mappingWritebackContext;
    /**
     * 成功回写
     */
    final Set<Long> succEvtHdrIds = new HashSet(1<<6);
    /**
     * 成功回写XLA头
     */
    final Set<Long> SuccXlaHdrIds = new HashSet(1<<6);
    /**
     * 失败回写
     */
    final Set<Long> failEvtHdrIds = new HashSet(1<<6);
    /**
     * 生成XLAHead
     */
    private final BaseInsertSqlBuilder xlaHeadData;
    /**
     * 生成XLALine
     */
    private final BaseInsertSqlBuilder xlaLineData;

    /**
     * The head builder comes from createXLAHead and the line builder from createXLALine_Tmp. input
     * is dereferenced here, so a null source makes construction fail with NullPointerException.
     * initEventLineData is called with the preview flag before the mapping writeback context is
     * built from the bill entity name.
     */
    public XLADataContext(SingleGenXLADataSource input, BuildVoucherReportInfoContext reportContext, Boolean isPreview, Long requestId,Boolean isOpenLogger) {
        this.currTaskXLAInfoContext = new CurrTaskXLAInfoContext();
        this.xlaHeadData = CreateSqlBuilder.createXLAHead();
        this.xlaLineData = CreateSqlBuilder.createXLALine_Tmp();
        this.singleGenXLADataSource = input;
        this.reportContext = reportContext;
        this.isPreview = isPreview;
        this.requestId = requestId;
        this.isOpenLogger = isOpenLogger;
        input.initEventLineData(isPreview);
        this.mappingWritebackContext = new DataMappingWritebackContext(input.getBillEntityName());
        // The cache comes from the pack for this requestId, so putOrgAndAcctBookMap and
        // addIdAndAccountMap write into that pack's maps, not into maps owned by this object.
        FahTaskShareCacheFactory.FahTaskShareComponentPack componentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(requestId);
        this.baseDataCacheContext = componentPack.baseDataCacheContext;
    }
    /**
     * Returns true only if at least one ID was not already in the set, as Set.addAll does. The
     * lock is this instance, shared with the other two add methods.
     */
    public synchronized boolean addSuccess_EventHeaderId(Collection<Long> eventHeaderId) {
        return this.succEvtHdrIds.addAll(eventHeaderId);
    }

    /**
     * Adds into the XLA head success set, not the event set, even though the parameter is named
     * for event headers.
     */
    public synchronized boolean addSuccess_XLAHeaderId(Collection<Long> eventHeaderId) {
        return this.SuccXlaHdrIds.addAll(eventHeaderId);
    }

    public synchronized boolean addFailed_EventHeaderId(Collection<Long> eventHeaderId) {
        return this.failEvtHdrIds.addAll(eventHeaderId);
    }

    public Map<String,Long> getXlaHeadIdMap() {
        return currTaskXLAInfoContext.getXlaHeadIdMap();
    }
    /**
     * Not synchronized; a repeated key replaces the earlier head ID.
     */
    public void putXlaHeadIdMap(String key,Long value) {
        currTaskXLAInfoContext.getXlaHeadIdMap().put(key,value);
    }
    public Map<Long, Set<Long>> getXlaHeadAndLineMap() {
        return currTaskXLAInfoContext.getXlaHeadAndLineMap();
    }
    public void putXlaHeadAndLineMap(Long key,Set<Long> value) {
        currTaskXLAInfoContext.getXlaHeadAndLineMap().put(key,value);
    }

    public SingleGenXLADataSource getSingleGenXLADataSource() {
        return singleGenXLADataSource;
    }

    public Map<String, Collection<XLAAccountBook>> getOrgAndAcctBookMap() {
        return baseDataCacheContext.getOrgAndAcctBookMap();
    }
    public void  putOrgAndAcctBookMap(String key,Collection<XLAAccountBook> input) {
        baseDataCacheContext.getOrgAndAcctBookMap().put(key,input);
    }
    /**
     * For example, eventId 10, accountPurposeId 20 and acctBookId 30 give "10-20-30"; a null
     * argument appears as "null" in the key.
     */
    public String createKey(Long eventId,Long accountPurposeId,Long acctBookId) {
        return eventId +"-" + accountPurposeId +"-" + acctBookId;
    }

    /**
     * Flattens every book collection in the org map into book ID to account table ID. The map is
     * rebuilt on each call, and an empty cache gives an empty map. A book listed under two org
     * keys appears once, and the last value visited wins.
     */
    public Map<Long, Long> getBookIdAndAcctTableIdMap() {
        Map<Long, Long> result = new HashMap<>();
        Collection<Collection<XLAAccountBook>> values = baseDataCacheContext.getOrgAndAcctBookMap().values();
        for(Collection<XLAAccountBook> acctBooks : values) {
            acctBooks.stream().forEach(f->result.put(f.getId(),f.getAccountTableId()));
        }
        return result;
    }
    /**
     * Uses the same flattening as above but maps each book ID to its period type ID.
     */
    public Map<Long, Long> getBookIdAndPeriodTypeIdMap() {
        Map<Long, Long> result = new HashMap<>();
        Collection<Collection<XLAAccountBook>> values = baseDataCacheContext.getOrgAndAcctBookMap().values();
        for(Collection<XLAAccountBook> acctBooks : values) {
            acctBooks.stream().forEach(f->result.put(f.getId(),f.getPeriodTypeId()));
        }
        return result;
    }

    /**
     * Uses the same flattening but maps each book ID to its book type ID.
     */
    public Map<Long, Long> getBookIdAndBookTypeIdMap() {
        Map<Long, Long> result = new HashMap<>();
        Collection<Collection<XLAAccountBook>> values = baseDataCacheContext.getOrgAndAcctBookMap().values();
        for(Collection<XLAAccountBook> acctBooks : values) {
            acctBooks.stream().forEach(f->result.put(f.getId(),f.getBookTypeId()));
        }
        return result;
    }

    public Map<Long, XLAAccount> getIdAndAccountMap() {
        return baseDataCacheContext.getIdAndAccountMap();
    }
    public void addIdAndAccountMap(Long accountId,XLAAccount accountInfo) {
        baseDataCacheContext.getIdAndAccountMap().put(accountId,accountInfo);
    }

    public Map<String, FlexProperty> getAsstAndFlexProperty() {
        return baseDataCacheContext.getAsstAndFlexProperty();
    }

    public Map<Long, XLACashFlowItem> getIdAndCashFlowItemMap() {
        return baseDataCacheContext.getIdAndCashFlowItemMap();
    }

    public Set<Long> getXlaErrorHeadIds() {
        return currTaskXLAInfoContext.getXlaErrorHeadIds();
    }

    /**
     * Adds to the task's set of error head IDs; an ID already present is ignored.
     */
    public void addXlaErrorHeadIds(Long xlaErrorHeadId) {
        currTaskXLAInfoContext.getXlaErrorHeadIds().add(xlaErrorHeadId);
    }

    /**
     * There is no add method here for event errors; callers add through this live set.
     */
    public Set<Long> getEventErrorHeadIds() {
        return currTaskXLAInfoContext.getEventErrorHeadIds();
    }

    public BuildVoucherReportInfoContext getReportContext() {
        return reportContext;
    }

    public DataMappingWritebackContext getMappingWritebackContext() {
        return mappingWritebackContext;
    }

    public Long getRequestId() {
        return requestId;
    }

    public Boolean getPreview() {
        return isPreview;
    }

    public CurrTaskXLAInfoContext getCurrTaskXLAInfoContext() {
        return currTaskXLAInfoContext;
    }

    public BaseDataCacheContext getBaseDataCacheContext() {
        return baseDataCacheContext;
    }

    public BaseInsertSqlBuilder getXlaHeadData() {
        return xlaHeadData;
    }

    public BaseInsertSqlBuilder getXlaLineData() {
        return xlaLineData;
    }

    /**
     * Returns the logger flag exactly as passed to the constructor, which may be null.
     */
    public Boolean getOpenLogger() {
        return isOpenLogger;
    }
}
