/*
 * Per-request switches and batch-size thresholds. Parallelism is off by default and every size
 * defaults to 2000. The setters store their ints as given, with no range checks.
 */
package kd.fi.v2.fah.task.context.request;

import java.io.Serializable;

/**
 * @implNote 请求级性能任务阈值参数设置
 */
public class RequestTaskThresholdConfig implements Serializable {

    /** 是否启用并行 */
    protected boolean enableParallel;

    /** 批量头表最小保存大小 */
    protected int headSaveBatchSize;

    /** 批量分录最小保存大小 */
    protected int lineSaveBatchSize;

    /** 批量错误信息大小 */
    protected int errorCachePageSize;

    /** XLA批量持久化大小 */
    protected int xlaSaveBatchSize;

    public RequestTaskThresholdConfig() {
        // Parallel execution starts disabled and is turned on only through setEnableParallel.
        this.enableParallel = false;
        this.headSaveBatchSize = 2000;
        this.lineSaveBatchSize = 2000;
        this.errorCachePageSize = 2000;
        this.xlaSaveBatchSize = 2000;
    }

    @Override
    public String toString() {
        // xlaSaveBatchSize is left out of this text.
        return "RequestTaskThresholdConfig{" +
                "enableParallel=" + enableParallel +
                ", headSaveBatchSize=" + headSaveBatchSize +
                ", lineSaveBatchSize=" + lineSaveBatchSize +
                ", errorCachePageSize=" + errorCachePageSize +
                '}';
    }

    public boolean isEnableParallel() { return enableParallel; }

    public void setEnableParallel(boolean enableParallel) { this.enableParallel = enableParallel; }


    public int getHeadSaveBatchSize() {
        return headSaveBatchSize;
    }

    public void setHeadSaveBatchSize(int headSaveBatchSize) {
        this.headSaveBatchSize = headSaveBatchSize;
    }

    public int getLineSaveBatchSize() {
        return lineSaveBatchSize;
    }

    public void setLineSaveBatchSize(int lineSaveBatchSize) {
        this.lineSaveBatchSize = lineSaveBatchSize;
    }

    public int getErrorCachePageSize() { return errorCachePageSize; }

    public void setErrorCachePageSize(int errorCachePageSize) { this.errorCachePageSize = errorCachePageSize; }


    public int getXlaSaveBatchSize() { return xlaSaveBatchSize; }

    public void setXlaSaveBatchSize(int xlaSaveBatchSize) { this.xlaSaveBatchSize = xlaSaveBatchSize; }
}
