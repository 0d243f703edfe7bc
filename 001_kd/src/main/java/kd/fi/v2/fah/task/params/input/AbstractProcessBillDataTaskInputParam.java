/*
 * Holds the common input of a bill-processing sub-task: a request ID and batch sequence number
 * that together locate a source-bill batch, the bound source IDs, preview and temp mode flags, the
 * event source and reversal settings. The value constructors all chain to the four-argument one,
 * which also sets the defaults: ID-cache flag false and reverse status DEFAULT. The copy
 * constructor and copyFromTaskInputParam instead read the locating and mode fields from any other
 * implementation through the interface. The interface's task-class, group-type and owner-type
 * methods are left to concrete subclasses.
 */
package kd.fi.v2.fah.task.params.input;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collection;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;

/**
 * <h1>事件处理 - 子任务输入参数抽象基类</h1>
 */
public abstract class AbstractProcessBillDataTaskInputParam implements IProcessBillDataTaskInputParam
{
	/**
	 *  事件处理的请求ID
	 */
	@JSONField(deserializeUsing = LongJsonDeserializer.class)
	protected long requestId;

	/**
	 * 与 requestId一起，定位源单据数据批次
	 */
	protected int batchSeqNo;
	/**
	 * 本参数绑定的源单据ID集合
	 */
	protected Collection<Long> srcIds;

	/**
	 * 标志 {@link #srcIds} 中的数据是否缺省为缓存中的单据ID列表
	 */
	protected boolean idFromCache;

	/**
	 * 是否批量测试模式?
	 */
	protected boolean isPreviewMode;
	/**
	 * 是否临时批处理模式
	 *
	 */
	protected boolean isTempMode;
	/**
	 * 事件生成业务来源
	 */
	protected FahEventGenOprEnum eventGenOprEnum;

	/**
	 * 冲销状态，构造时缺省为 EventReverseStatusEnum.DEFAULT
	 * @see kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum
	 */
	protected EventReverseStatusEnum reverseStatus;

	/**
	 * 源单据批量处理的目标类_基类型
	 */
	protected Class srcBatchClassType;

	/**
	 * 冲销时间
	 */
	protected Date reverseDate;
	/**
	 * 冲销方式
	 */
	protected String reverseWay;
	/**
	 * 冲销方案
	 */
	protected String reverseMode;

	public AbstractProcessBillDataTaskInputParam()
	{
		// Starts with request ID -1, batch 0, null source IDs and preview off, so real values have
		// to arrive later through the setters or copyFromTaskInputParam.
		this(-1L, 0, null, false);
	}
	public AbstractProcessBillDataTaskInputParam(long requestId, int batchSeqNo, Collection<Long> srcIds)
	{
		this(requestId, batchSeqNo, srcIds, false);
	}
	public AbstractProcessBillDataTaskInputParam(long requestId, int batchSeqNo)
	{
		this(requestId, batchSeqNo, null, false);
	}

	public AbstractProcessBillDataTaskInputParam(long requestId,int batchSeqNo,Collection<Long> srcIds, boolean isPreviewMode)
	{
		super();
		this.requestId = requestId;
		this.batchSeqNo = batchSeqNo;
		this.srcIds = srcIds;
		this.isPreviewMode = isPreviewMode;

		// A new parameter starts out treating srcIds as its own list rather than the cached
		// bill-ID list.
		this.idFromCache = false;

		// Set here so that instances built through these constructors never report a null reverse
		// status from getReverseStatus.
		this.reverseStatus = EventReverseStatusEnum.DEFAULT;
	}

	/**
	 * Unlike the other constructors, this path does not set reverseStatus to DEFAULT, so it stays
	 * null unless set later. idFromCache, srcBatchClassType and the reverse date, way and mode are
	 * not taken from the source either.
	 */
	public AbstractProcessBillDataTaskInputParam(IProcessBillDataTaskInputParam srcParam)
	{
		super();
		copyFromTaskInputParam(srcParam);
	}

	/**
	 * Copies only the two locating keys, the preview and temp flags, the event source and the
	 * source IDs. A null source leaves this object unchanged.
	 */
	public void copyFromTaskInputParam(IProcessBillDataTaskInputParam srcParam)
	{
		if( srcParam == null ) return;

		this.requestId 		= srcParam.getRequestId();
		this.batchSeqNo 	= srcParam.getBatchSeqNo();
		this.isPreviewMode  = srcParam.isPreviewMode();
		this.eventGenOprEnum = srcParam.getEventGenOprEnum();
		this.isTempMode  = srcParam.isTempMode();
		// Stores whatever collection the source's getSrcIds returns, with no copy made here. A
		// source that keeps the interface default therefore hands over the shared immutable empty
		// list.
		this.srcIds = srcParam.getSrcIds();
	}

	@Override
	public String toString() {
		return "AbstractProcessBillDataTaskInputParam{" +
				"requestId=" + requestId +
				", batchSeqNo=" + batchSeqNo +
				", srcIds=" + srcIds +
				", idFromCache=" + idFromCache +
				", isPreviewMode=" + isPreviewMode +
				", eventGenOprEnum=" + eventGenOprEnum +
				", reverseStatus=" + reverseStatus +
				", isTempMode=" + isTempMode +
				", srcBatchClassType=" + srcBatchClassType +
				", reverseDate=" + reverseDate +
				", reverseWay='" + reverseWay + '\'' +
				", reverseMode='" + reverseMode + '\'' +
				'}';
	}

	@Override
	public long getRequestId() { return requestId; }
	public void setRequestId(long requestId) { this.requestId = requestId; }

	@Override
	public int getBatchSeqNo() { return batchSeqNo; }
	@Override
	public void setBatchSeqNo(int batchSeqNo) {
		this.batchSeqNo = batchSeqNo;
	}

	@Override
	public Collection<Long> getSrcIds() { return srcIds; }
	@Override
	public void setSrcIds(Collection<Long> srcIds) {
		this.srcIds = srcIds;
	}

	@Override
	public boolean isPreviewMode() {
		return isPreviewMode;
	}

	@Override
	public void setPreviewMode(boolean previewMode) {
		isPreviewMode = previewMode;
	}

	@Override
	public boolean isTempMode() {
		return this.isTempMode;
	}

	public void setTempMode(boolean isTempMode) {
		this.isTempMode = isTempMode;
	}

	/**
	 * When true, srcIds is meant to stand for the bill-ID list held in cache rather than an
	 * explicitly supplied list.
	 */
	public boolean isIdFromCache() { return idFromCache; }
	public void setIdFromCache(boolean idFromCache) { this.idFromCache = idFromCache; }

	public Class getSrcBatchClassType() {
		return srcBatchClassType;
	}
	public void setSrcBatchClassType(Class srcBatchClassType) {
		this.srcBatchClassType = srcBatchClassType;
	}

	@Override
	public FahEventGenOprEnum getEventGenOprEnum() {
		return eventGenOprEnum;
	}
	public void setEventGenOprEnum(FahEventGenOprEnum eventGenOprEnum) {
		this.eventGenOprEnum = eventGenOprEnum;
	}

	@Override
	public EventReverseStatusEnum getReverseStatus() {
		return reverseStatus;
	}

	@Override
	public void setReverseStatus(EventReverseStatusEnum reverseStatus) {
		this.reverseStatus = reverseStatus;
	}


	public Date getReverseDate() {
		return reverseDate;
	}

	public void setReverseDate(Date reverseDate) {
		this.reverseDate = reverseDate;
	}

	public String getReverseWay() {
		return reverseWay;
	}

	public void setReverseWay(String reverseWay) {
		this.reverseWay = reverseWay;
	}

	public String getReverseMode() {
		return reverseMode;
	}

	public void setReverseMode(String reverseMode) {
		this.reverseMode = reverseMode;
	}


}
