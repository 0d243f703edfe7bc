/*
 * Carries a service result whose payload is a long[] of statistics, plus a model id. Only the
 * (long, long[]) constructor sets that id; it also passes -1 for the current statistic point and
 * step count. Every other constructor forwards straight to the base class and leaves the id at 0
 * until setVlaModelId is called. toString prints the id followed by the inherited result, message,
 * error and status fields.
 */
package kd.fi.vla.fah.services.common;

import java.util.Arrays;

import kd.fi.v2.fah.services.FahBaseServiceResultImpl;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.ArrayUtils;

public class FahVLAServiceResultImpl extends FahBaseServiceResultImpl<long[]> {

    private long vlaModelId;

    public FahVLAServiceResultImpl() {
        super();
    }

    public FahVLAServiceResultImpl(long vlaModelId, long[] statics) {
        // Both counters are passed as -1 here, unlike the constructors that take them explicitly.
        super(statics, -1, -1);
        this.vlaModelId = vlaModelId;
    }

    public FahVLAServiceResultImpl(long[] statics, int curStatisticPoints, int curStepCnt) {
        super(statics, curStatisticPoints, curStepCnt);
    }

    public FahVLAServiceResultImpl(int curStatisticPoints, int curStepCnt) {
        super(curStatisticPoints, curStepCnt);
    }

    public FahVLAServiceResultImpl(long[] statics, int curStatisticPoints) {
        super(statics, curStatisticPoints);
    }

    public FahVLAServiceResultImpl(long[] statics, boolean hasError) {
        super(statics, hasError);
    }

    public FahVLAServiceResultImpl(long[] statics, int curStatisticPoints, int curStepCnt, TaskStatusEnum taskStatus) {
        super(statics, curStatisticPoints, curStepCnt, taskStatus);
    }

    @Override
    public String toString() {
        // The result array goes through ArrayUtils.deepToString, while additionResultValues uses
        // the plain Arrays.toString.
        return "FahVLAServiceResultImpl{" +
                "vlaModelId=" + vlaModelId +
                ", result=" + ArrayUtils.deepToString(result) +
                ", additionResultValues=" + Arrays.toString(additionResultValues) +
                ", message='" + message + '\'' +
                ", hasError=" + hasError +
                ", executeStatus=" + executeStatus +
                ", detailErrors=" + detailErrors +
                ", statistics=" + statistics +
                '}';
    }

    /**
     * Getter method for property <tt>vlaModelId</tt>.
     *
     * @return property value of vlaModelId
     */
    public long getVlaModelId() {
        return vlaModelId;
    }

    /**
     * Setter method for property <tt>vlaModelId</tt>.
     *
     * @param vlaModelId value to be assigned to property vlaModelId
     */
    public void setVlaModelId(long vlaModelId) {
        this.vlaModelId = vlaModelId;
    }

}
