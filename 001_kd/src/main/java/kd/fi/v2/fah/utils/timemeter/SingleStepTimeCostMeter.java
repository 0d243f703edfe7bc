/*
 * Times a sequence of numbered processing steps, optionally nested in groups, and sends one
 * formatted line per finished step to each registered output consumer. A caller starts a step with
 * startStep and ends it with a stepCompleted or stepFailed form; stopAndStartNewStep does both in
 * order. startNewSubStepGrp pushes the current step state onto stepGrps and lengthens the
 * bracketed prefix, and completedSubStepGrp ends the active sub step and pops that state back. The
 * step index, start time, description, active flag and prefix are plain fields shared by all these
 * calls.
 */
package kd.fi.v2.fah.utils.timemeter;

import java.util.Deque;
import java.util.LinkedList;
import java.util.function.BiConsumer;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.exception.FahExceptionHelper;

/**
 * 批量操作时候，基于时间打印步骤的日志输出工具类，比如分为A,B,C三个步骤，里面还包括几个子步骤 使用例子如下，使用下面的模块，
 * 但是记录了多少步骤数，总计花费的时间是，生成了指定日志输出信息  // 使用BOS主记录的
 *
 * SingleStepTimeCostMeter timeLogger = new SingleStepTimeCostMeter(
 * ">>>[generate yldz batch]new model data"
 * ).addDistributeLog(batchId, ">>>[generate yldz batch]")
 * .addOutputLog((String outputMsg, Boolean withError) ->
 * {logger.info(outputMsg);});
 * // 使用多个日志输出赖
 * SingleStepTimeCostMeter timeLogger = new SingleStepTimeCostMeter(">>>[生成业务数据]").addDistributeLog(batchId,">>>[生成业务数据]");
 *
 * timeLogger.addOutputLog((String outputMsg , Boolean withError) ->{logger.info(outputMsg);});
 * timeLogger.addOutputLog((String outputMsg , Boolean withError) ->{logger.info("-->"+ outputMsg);});
 *
 * timeLogger.addBosLog(logger);
 * // 正常启动新的步骤
 * timeLogger.startStep("xxxx");
 * // ....
 * timeLogger.stopAndStartNewStep("xxxx步骤2");
 * // ...
 * timeLogger.startNewSubStepGrp("开始子步骤"); // 缩进
 * timeLogger.startStep("开始子步骤1");
 * timeLogger.stopAndStartNewStep("开始子步骤2");
 * timeLogger.stepCompleted("更多信息如下");
 * timeLogger.completedSubStepGrp(); // 结束子步骤组，取消缩进
 * // 如果成功
 * timeLogger.stepCompleted("更多信息如下");
 * // 如果失败
 * timeLogger.stepFailed(ex);
 * timeLogger.stepCompleted();
 *
 */
public class SingleStepTimeCostMeter extends AbstractTimeCostMeter{

    /**
     * Used only to record exceptions thrown by output consumers; step lines go through logOutputs
     * instead.
     */
    private static final Log logger = LogbackFactory.getLog(SingleStepTimeCostMeter.class);

    protected long currentStepStartTime;
    /**
     * resetStepInfo does not clear this, so numbering continues into sub groups and is restored
     * from the stack when a group ends.
     */
    protected int currentStepIndex;
    /**
     * True between startStep and the next completion; stepCompleted writes nothing while it is
     * false.
     */
    protected boolean currentStepActive;
    protected String currentStepDescPrefix;

    /**
     * Parent step states, one entry per open sub group, newest at the head.
     */
    protected Deque<StepInfo> stepGrps = new LinkedList<>();
    /**
     * Prefix for the current nesting level, e.g. "[gen]." at top level and "[gen].[load]." inside
     * a group named load.
     */
    protected String _stepGrpPrefix_cache;
    protected String modulePrefixStr;

    public SingleStepTimeCostMeter(String modulePrefixStr){
        this(modulePrefixStr,null);
    }
    public SingleStepTimeCostMeter(String modulePrefixStr , BiConsumer<String, Boolean> logOutput){
        super(-1l, logOutput);
        currentStepActive = Boolean.FALSE ;
        this.modulePrefixStr = modulePrefixStr;
        if(modulePrefixStr != null){
            _stepGrpPrefix_cache = "["+modulePrefixStr+"].";
        }
    }

    @Override
    protected String _assembleOutputMsg(boolean withError , String errorMsg , String stepStatus , long timeCost , Object additionInfo){
        String moreInfotxt = "";

        // With prefix "[gen].", index 3, description "load" and a cost of 1234 ms the line reads
        // "[gen].3).load: <status> timecost=1,234 ms " followed by errorMsg, since %,d adds the
        // default locale's grouping separator.
        return String.format("%s%s).%s: %s timecost=%,d ms %s",
                moreInfotxt + _stepGrpPrefix_cache ,
                currentStepIndex , currentStepDescPrefix ,
                stepStatus , timeCost , errorMsg);
    }


    /**
     * Null consumers are dropped here, and the method returns this so registrations can be
     * chained.
     */
    public SingleStepTimeCostMeter addOutputLog(BiConsumer<String, Boolean> logOutput) {
        if (logOutput != null) {
            logOutputs.add(logOutput);
        }
        return this;
    }
    public SingleStepTimeCostMeter addDistributeLog(long requestId , String distributedMsgPrefix) {
        _addDistributeLog(requestId , distributedMsgPrefix);
        return this;
    }

    public SingleStepTimeCostMeter addBosLog(Log logger){
        _addBosLog(logger);
        return this;
    }


    /**
     *  启动一个新的步骤
     * @param stepMsgPrefix
     */
    public void startStep(String stepMsgPrefix){

        this.currentStepDescPrefix = stepMsgPrefix ;
        // Incremented before timing starts, so the first step is numbered 1.
        this.currentStepIndex ++ ;
        this.currentStepStartTime = System.currentTimeMillis();
        this.currentStepActive = Boolean.TRUE ;

    }

    /**
     * 完成了当前的步骤，并且开启新的步骤
     * @param newStepMsgPrefix
     */
    public void stopAndStartNewStep(String newStepMsgPrefix){
        // Completion must come first: it reports the old step with its own description and start
        // time before startStep overwrites them.
        stepCompleted();
        startStep(newStepMsgPrefix);
    }

    /**
     * 完成当前步骤过程
     * @param withError 是否异常
     * @param ex 异常信息
     * @param additionInfo 其他信息
     */
    public void stepCompleted(boolean withError , Throwable ex ,  Object additionInfo){

        // A second completion, or one with no started step, is ignored, so stepCompleted after
        // stepFailed writes no duplicate line.
        if(!currentStepActive){
            return ;
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - currentStepStartTime ;

        // buildOutputMsg comes from the parent class and receives the elapsed milliseconds
        // measured here.
        String outputMsg = buildOutputMsg(withError , ex , timeCost , additionInfo);

        if(!logOutputs.isEmpty()){
            for(BiConsumer<String, Boolean> logOutput : logOutputs){
                if(logOutput == null){
                    continue;
                }
                // An exception from one consumer is logged, the remaining consumers still get the
                // message, and the reset below still runs.
                try {
                    logOutput.accept(outputMsg  , withError );
                }catch (Throwable outputError){
                    logger.error(FahExceptionHelper.dumpExceptionStack(outputError,-1) , outputError);
                }
            }
        }

        resetStepInfo();
    }


    /**
     * The message is passed as additionInfo, not as error text.
     */
    public void stepCompleted(boolean withError , String message ){
        stepCompleted(withError , null , message);
    }
    public void stepFailed(Throwable ex){
        stepCompleted(Boolean.TRUE , ex ,null);
    }
    public void stepCompleted(Object additionInfo){
        stepCompleted(Boolean.FALSE , null , additionInfo);
    }
    public void stepCompleted( ){
        stepCompleted(Boolean.FALSE , null , null);
    }


    /**
     * 打开新的子步骤,保存当前步骤信息
     * @param subGrpPrefix
     */
    public void startNewSubStepGrp(String subGrpPrefix){
        // Snapshots the parent level's prefix, start time, index and description for
        // completedSubStepGrp to restore.
        stepGrps.push(new StepInfo(
                _stepGrpPrefix_cache , currentStepStartTime , currentStepIndex , currentStepDescPrefix
        ));
        resetStepInfo();
        // A null group name gives empty brackets, so "[gen]." becomes "[gen].[].".
        _stepGrpPrefix_cache += "["+( subGrpPrefix==null ? "" : subGrpPrefix  )+"].";
    }

    /**
     * 完成当前子步骤
     */
    public void completedSubStepGrp(boolean withError , Exception ex , Object additionInfo){
        // 完成当前步骤
        this.stepCompleted(withError, ex, additionInfo);

        // With no open group this only completes the current step and leaves the prefix as it is.
        if(stepGrps.isEmpty()){
            return ;
        }
        // 返回到父级步骤
        StepInfo stepInfo = stepGrps.pop();
        // Restores the parent level and its index; the active flag stays false, so nothing more is
        // reported until a new step starts.
        this.currentStepDescPrefix = stepInfo.stepDescPrefix;
        this.currentStepIndex = stepInfo.stepIndex ;
        this.currentStepStartTime = stepInfo.startTime ;
        this._stepGrpPrefix_cache = stepInfo.modulePrefix ;

    }



    public void completedSubStepGrp(Object additionInfo){
        completedSubStepGrp(Boolean.FALSE , null , additionInfo);
    }

    public void completedSubStepGrp( ){
        completedSubStepGrp(Boolean.FALSE , null , null);
    }


    /**
     * 重置
     */
    protected void resetStepInfo(){
        currentStepStartTime = System.currentTimeMillis();
        currentStepDescPrefix = "" ;
        currentStepActive = Boolean.FALSE;
    }


    /**
     * 清理执行的过程步骤信息
     */
    @Override
    public void clear(){
        // Drops every open group and returns the prefix to the top level; currentStepIndex is
        // kept, so numbering continues after clear.
        stepGrps.clear();
        resetStepInfo();
        _stepGrpPrefix_cache = modulePrefixStr == null ? null : "["+modulePrefixStr+"].";
    }


    public long getCurrentStepStartTime() {
        return currentStepStartTime;
    }

    public void setCurrentStepStartTime(long currentStepStartTime) {
        this.currentStepStartTime = currentStepStartTime;
    }

    public int getCurrentStepIndex() {
        return currentStepIndex;
    }

    /**
     * Changes the number that the next startStep increments.
     */
    public void setCurrentStepIndex(int currentStepIndex) {
        this.currentStepIndex = currentStepIndex;
    }

    public String getCurrentStepDescPrefix() {
        return currentStepDescPrefix;
    }

    public void setCurrentStepDescPrefix(String currentStepDescPrefix) {
        this.currentStepDescPrefix = currentStepDescPrefix;
    }
}
