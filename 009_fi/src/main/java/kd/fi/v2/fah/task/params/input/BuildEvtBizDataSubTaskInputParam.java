/*
 * Input parameter for the task group that creates business dimension data, built only by copying
 * another parameter. It names no bound task class and no owner task type, so both of those getters
 * return null.
 */
package kd.fi.v2.fah.task.params.input;

import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

public class BuildEvtBizDataSubTaskInputParam extends AbstractProcessBillDataTaskInputParam {

    public BuildEvtBizDataSubTaskInputParam(IProcessBillDataTaskInputParam srcParam) {
        super(srcParam);
    }


    public Class getBindTaskClassType() {
        return null;
    }


    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Create_BizDimGrp_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        return null;
    }
}
