/*
 * Keeps one SingleStepTimeCostMeter per named channel, named by a string or a class's fully
 * qualified name, and forwards step calls to that meter. Each channel meter receives this meter's
 * sink list by reference and its request id as of creation. Sinks added to the parent later
 * therefore reach existing channels, but later request id changes do not. Calls with a blank or
 * unknown channel name are silently ignored. This class emits no message of its own.
 */
package kd.fi.v2.fah.utils.timemeter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.utils.StringUtils;

public class MultiChannelTimeCostMeter extends AbstractTimeCostMeter {
    private static final Log logger = LogbackFactory.getLog(MultiChannelTimeCostMeter.class);

    protected Map<String, SingleStepTimeCostMeter> channelMeters;

    public MultiChannelTimeCostMeter(long requestId, int channelCnt) {
        super(requestId);
        // channelCnt only sets the map's initial capacity, not a limit on channels.
        this.channelMeters = new HashMap<>(channelCnt);
    }

    public void addChannels(Class[] channels){
        if (channels == null || channels.length == 0){
            return;
        }
        for (Class channel: channels){
            addChanelByClass(channel);
        }
    }

    public void addChannel(@NotNull String channelName){
        // A blank name is rejected; re-adding an existing name replaces that channel's meter and
        // discards its step state.
        if (StringUtils.isBlank(channelName)){
            throw new IllegalArgumentException("Channel Name Cannot be null!");
        }
        SingleStepTimeCostMeter meter = new SingleStepTimeCostMeter(channelName);
        // Shared by reference, so every channel writes to the same sinks as the parent.
        meter.setLogOutputs(this.logOutputs);
        meter.setRequestId(this.requestId);
        channelMeters.put(channelName, meter);
    }

    public void addChanelByClass(@NotNull Class channel){
        // A null class fails with a NullPointerException at getName.
        addChannel(channel.getName());
    }

    public SingleStepTimeCostMeter getChannelMeter(String channelName){
        return channelMeters.get(channelName);
    }

    public SingleStepTimeCostMeter getChannelMeter(Class channelClass){
        // A null class throws here, unlike the String overload, which returns null for an unknown
        // name.
        return channelMeters.get(channelClass.getName());
    }

    @Override
    protected String _assembleOutputMsg(boolean isError, String errorMsg, String errorPrefix, long durationInMs, Object additionInfo){
        return "";
    }


    //region 使用通道进行的操作
    protected void _accessChannel(String channelName, Consumer<SingleStepTimeCostMeter> consumer){
        // A blank or unregistered name is skipped without error, so a misspelt channel name
        // silently loses its timing.
        if (StringUtils.isBlank(channelName)){
            return;
        }
        SingleStepTimeCostMeter meter = channelMeters.get(channelName);
        if (meter != null){
            consumer.accept(meter);
        }
    }

    public void startStep(String channelName, String stepDescPrefix){
        _accessChannel(channelName, meter -> meter.startStep(stepDescPrefix));
    }


    public void stopAndStartNewStep(String channelName, String newStepDescPrefix){
        _accessChannel(channelName, meter -> meter.stopAndStartNewStep(newStepDescPrefix));
    }


    public void stepCompleted(String channelName, boolean isError, Throwable ex, Object additionInfo){
        _accessChannel(channelName, meter -> meter.stepCompleted(isError, ex, additionInfo));
    }

    public void stepFailed(String channelName, Throwable ex){
        // Marks the step failed with no extra info.
        stepCompleted(channelName, true, ex, null);
    }

    public void stepCompleted(String channelName, Object additionInfo){
        stepCompleted(channelName, false, null, additionInfo);
    }

    public void stepCompleted(String channelName){
        stepCompleted(channelName, false, null, null);
    }

    public void startNewSubStepGrp(String channelName,  String GrpSubStepDescPrefix){
        _accessChannel(channelName, meter -> meter.startNewSubStepGrp(GrpSubStepDescPrefix));
    }

    public void completedSubStepGrp(String channelName, boolean isError, Exception ex, Object additionInfo){
        // Takes Exception rather than Throwable, unlike stepCompleted.
        _accessChannel(channelName, meter -> meter.completedSubStepGrp(isError, ex, additionInfo));
    }

    public void completedSubStepGrp(String channelName, Object additionInfo){
        completedSubStepGrp(channelName, false, null, additionInfo);
    }

    public void completedSubStepGrp(String channelName){
        completedSubStepGrp(channelName, false, null, null);
    }

    protected void resetStepInfo(String channelName){
        _accessChannel(channelName, meter -> meter.resetStepInfo());
    }

    public void clear(String channelName){
        // Clears a single channel; the inherited no-argument clear() does nothing and leaves all
        // channels untouched.
        _accessChannel(channelName, meter -> meter.clear());
    }
    //endregion
}
