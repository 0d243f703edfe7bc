/*
 * Base of the data processing units. process stores the configuration in cfg, runs the
 * initialization hook, and only then calls doProcess, so subclasses can rely on cfg being set in
 * both. When initialization reports failure, doProcess is skipped and null is returned.
 */
package kd.fi.v2.fah.engine.processor.common;

import kd.fi.v2.fah.engine.enums.DataProcessorClassTypeEnum;
import kd.fi.v2.fah.task.context.IBackgroundTaskContext;

/**
 * 数据处理单元基类：按配置对输入进行处理并输出结果
 *
 * @param <IN_PARAM> 输入类型
 * @param <OUT>      输出类型
 * @param <CFG>      处理单元配置类型
 */
public abstract class AbstractBaseProcessorUnit<IN_PARAM, OUT, CFG> {

    /**
     * 处理单元配置
     */
    protected CFG cfg;

    public abstract DataProcessorClassTypeEnum getProcessorClassType();

    /**
     * 初始化处理单元（配置设置之后调用）
     *
     * @return 是否初始化成功
     */
    public boolean initProcessorUnit() {
        return true;
    }

    /**
     * 处理实现
     */
    protected abstract OUT doProcess(IN_PARAM inputParam, IBackgroundTaskContext<?> task, Object otherParam);

    /**
     * 设置配置并初始化，然后执行处理；初始化失败时返回null
     */
    public OUT process(CFG unitCfg, IN_PARAM inputParam, IBackgroundTaskContext<?> task, Object otherParam) {
        this.cfg = unitCfg;
        return this.initProcessorUnit() ? this.doProcess(inputParam, task, otherParam) : null;
    }
}
