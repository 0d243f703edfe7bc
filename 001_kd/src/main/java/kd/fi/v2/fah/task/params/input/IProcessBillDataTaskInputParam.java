/*
 * Defines what every bill-processing sub-task input must expose: the locating keys (request ID
 * plus batch number), mode flags, event source, task group and owner task type, and the class of
 * the task that executes it. getBindTaskClassType and getParamMode are excluded from both fastjson
 * and Jackson output. Default methods let implementations without source IDs or reversal data skip
 * them: the getters return an empty list or null, and the setters do nothing.
 */
package kd.fi.v2.fah.task.params.input;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.serializer.ICustomJsonSerializeOutputClassName;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * <h1>源单据处理 - 子任务输入参数__根接口</h1>
 */
public interface IProcessBillDataTaskInputParam extends Serializable, ICustomJsonSerializeOutputClassName, ISupportDeepEqual {
	/**
	 * 与本输入参数相关的任务【执行类】
	 * @return kd.fi.v2.fah.task.common.IFahDataWorkTask类型， 可以为空
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	Class getBindTaskClassType();

	/**
	 * Returns the shared immutable Collections.EMPTY_LIST, so calling add on the result throws
	 * UnsupportedOperationException.
	 */
	default Collection<Long> getSrcIds() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * A no-op by default, so a value set here is not read back through the default getSrcIds.
	 */
	default void setSrcIds(Collection<Long> srcIds) {
	}

	// 数据定位参数 （用于联合主键，定位数据行信息）
	/**
	 * 本次业务数据处理的唯一ID
	 */
	long getRequestId();

	/**
	 * 与 requestId 一起，标识特定的源单据应用批次
	 */
	int getBatchSeqNo();
	/**
	 * 设置批次号
	 */
	void setBatchSeqNo(int batchSeqNo);

	/**
	 * 是否批量测试模式?
	 */
	boolean isPreviewMode();
	/**
	 * 是否临时批处理模式
	 */
	boolean isTempMode();
    /**
	 * 设置是否批量测试模式
	 */
	void setPreviewMode( boolean previewMode);

	/**
	 * 事件来源
	 */
	FahEventGenOprEnum getEventGenOprEnum();

	/**
	 * 获取冲销信息
	 */
	default  EventReverseStatusEnum getReverseStatus() { return null; }

	/**
	 * 设置冲销信息
	 */
	default void setReverseStatus(EventReverseStatusEnum reverseStatus){ ; }

	/**
	 * 任务分组类型
	 */
	FahTaskGrpTypeEnum getTaskGrpType();

	/**
	 * 本参数所配属的父任务类型
	 */
	BackgroundTaskTypeEnum getOwnerTaskType();

	/**
	 *  获取参数模式，缺省为 0
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	default int getParamMode(){ return 0;}

}
