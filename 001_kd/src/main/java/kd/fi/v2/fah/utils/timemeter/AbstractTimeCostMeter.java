/*
 * Base for timing meters. It holds a request id and an ordered list of output sinks, each
 * receiving the message text and a boolean flag. buildOutputMsg prepares the status word and the
 * error or extra text, and the subclass's _assembleOutputMsg builds the final line. Sinks are
 * added through _addBosLog, which routes by the flag to the logger's error or info level, and
 * through _addDistributeLog, which writes into a distributed cache keyed by prefix and request id.
 * setLogOutputs replaces the list by reference, so meters holding the same list share all of its
 * sinks.
 */
package kd.fi.v2.fah.utils.timemeter;

import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.bd.util.optimizor.OptimizeControlPanel;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.utils.StringUtils;

public abstract class AbstractTimeCostMeter{

    private static final Log logger = LogbackFactory.getLog(AbstractTimeCostMeter.class);

    /**
     * Defaults to -1 through the no-argument constructor, and _addDistributeLog refuses negative
     * ids.
     */
    protected long requestId;

    /**
     * Sinks are invoked in insertion order.
     */
    protected List<BiConsumer<String, Boolean>> logOutputs; //元组<msg, hasError>，用于输出Log


    //region 分布式消息相关参数
    protected boolean enableDistributedMsg;
    protected String distributedMsgPrefix;
    protected SimpleDataDistributeCacheService cacheService;
    //endregion

    protected AbstractTimeCostMeter(){
        this(-1);
    }
    protected AbstractTimeCostMeter(long requestId){
        this(requestId, null);
    }

    protected AbstractTimeCostMeter(long requestId, BiConsumer<String, Boolean> logOutput){
        this.requestId = requestId;
        this.logOutputs = new LinkedList<>();
        if (logOutput != null){
            this.logOutputs.add(logOutput);
        }
    }


    //region 静态数据及方法
    public static class StepInfo{
        public long startTime;
        public int stepIndex;
        public String stepDescPrefix;
        public String modulePrefix;

        public StepInfo(String modulePrefix, long startTime, int stepIndex, String stepDescPrefix) {
            this.modulePrefix = modulePrefix;
            this.startTime = startTime;
            this.stepIndex = stepIndex;
            this.stepDescPrefix = stepDescPrefix;
        }
    }

    public static boolean __isDefaultEnabledSystemOutput(){
        // Read from OptimizeControlPanel on each call, not cached.
        return OptimizeControlPanel.debug_isDefaultEnabledSystemOutput();
    }

    //endregion

    // region 输出操作相关
    // TODO: 考虑独立封装日志管理对象
    protected String buildOutputMsg(boolean isError, Throwable ex, long durationInMs, Object additionInfo){
        // When additionInfo is present without an exception, it replaces the error text entirely;
        // with an exception, it is appended after ", ". For example, isError=false, ex=null and
        // additionInfo=42 gives prefix "Success" and text "42". additionInfo is also passed on to
        // _assembleOutputMsg as is.
        String errorMsg = "";
        String errorPrefix;
        if (isError){
            errorPrefix = "Failed";
            errorMsg = FahExceptionHelper.dumpExceptionStack(ex, 500);
            if (errorMsg != null){
                errorMsg = "| Error:" + errorMsg;
            }else{
                errorMsg = "";
            }
        }else{
            errorPrefix = "Success";
        }
        String levelStr = "";
        if (additionInfo != null){
            if (ex == null){
                errorMsg = StringUtils.getString(additionInfo);
            }else{
                errorMsg = errorMsg + ", " + StringUtils.getString(additionInfo);
            }
        }
        return _assembleOutputMsg(isError, errorMsg, errorPrefix, durationInMs, additionInfo);
    }

    protected abstract String _assembleOutputMsg(boolean isError, String errorMsg, String errorPrefix, long durationInMs, Object additionInfo);


    protected void _addOutputLog(BiConsumer<String, Boolean> logOutput){
        if (logOutput != null){
            this.logOutputs.add(logOutput);
        }
    }

    public void _addDistributeLog(long requestId, String distributedMsgPrefix){
        // A call with a negative id or null prefix turns the flag off again, but sinks added by
        // earlier calls stay in the list. Each valid call adds another sink, so two calls write
        // every message twice.
        this.enableDistributedMsg = requestId >= 0 && distributedMsgPrefix != null;
        if (!enableDistributedMsg){
            return;
        }
        // The cache service is fetched lazily, once, and then reused.
        if (this.cacheService == null){
            this.cacheService = SimpleDataDistributeCacheService.getInstance();
        }
        // The lambda captures the arguments, not the fields, so a later setRequestId or
        // setDistributedMsgPrefix does not change the cache key; the sink's boolean is ignored.
        _addOutputLog((msg, isSystemOut) -> cacheService.put(distributedMsgPrefix, requestId, msg));
    }

    public void _addBosLog(Log logger){
        if (logger != null){
            _addOutputLog((msg, isError) -> {
                // A true flag logs at error level, false at info.
                if (isError){
                    logger.error(msg);
                }else{
                    logger.info(msg);
                }
            });
        }
    }

    /**
     * Does nothing in this class.
     */
    public void clear(){

    }


    // endregion 输出操作相关



    //region Getter Setter
    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }



    public List<BiConsumer<String, Boolean>> getLogOutputs() {
        return logOutputs;
    }

    /**
     * Replaces the list reference rather than copying it; MultiChannelTimeCostMeter uses this to
     * hand its own sinks to each channel.
     */
    protected void setLogOutputs(List<BiConsumer<String, Boolean>> logOutputs) {
        this.logOutputs = logOutputs;
    }

    public boolean isEnableDistributedMsg() {
        return enableDistributedMsg;
    }

    public void setEnableDistributedMsg(boolean enableDistributedMsg) {
        this.enableDistributedMsg = enableDistributedMsg;
    }

    public String getDistributedMsgPrefix() {
        return distributedMsgPrefix;
    }

    public void setDistributedMsgPrefix(String distributedMsgPrefix) {
        this.distributedMsgPrefix = distributedMsgPrefix;
    }

    public SimpleDataDistributeCacheService getCacheService() {
        return cacheService;
    }

    public void setCacheService(SimpleDataDistributeCacheService cacheService) {
        this.cacheService = cacheService;
    }
    //endregion
}
