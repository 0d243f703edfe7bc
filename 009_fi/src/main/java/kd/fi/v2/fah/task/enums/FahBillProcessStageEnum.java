/*
 * Lists the stages of processing a bill, from submitting the request to cleaning request data, and
 * pairs each stage with a numeric code and the task group type that runs it. The order of
 * declaration does not follow the codes: Dispatch_BillData has 5 but comes after a stage coded 10.
 */
package kd.fi.v2.fah.task.enums;

/**
 * 单据处理的各个阶段枚举
 */
public enum FahBillProcessStageEnum {
    Submit_Process_Request(10, FahTaskGrpTypeEnum.Submit_Bill_Request_TaskGrp),
    Dispatch_BillData(5, FahTaskGrpTypeEnum.Bill_Dispatch_TaskGrp),
    Create_EventData(10, FahTaskGrpTypeEnum.Bill_To_Event_TaskGrp),
    Create_XLAData(20, FahTaskGrpTypeEnum.Event_To_XLA_TaskGrp),
    Create_InterfaceGLData(25, FahTaskGrpTypeEnum.XLA_To_InterfaceVoucher_TaskGrp),
    Push_GLData(30, FahTaskGrpTypeEnum.InterfaceVoucher_PushTo_GL_TaskGrp),
    Submit_GLData(35, FahTaskGrpTypeEnum.GLVoucher_Validate_And_Sumbit_TaskGrp),
    GLData_Writeback(40, FahTaskGrpTypeEnum.GLVoucher_Writeback_TaskGrp),
    Request_Data_Clean(41, FahTaskGrpTypeEnum.Clean_Data_TaskGrp);

    /**
     * Codes are not unique, since Submit_Process_Request and Create_EventData both use 10, so a
     * code alone cannot identify a stage.
     */
    int code;
    FahTaskGrpTypeEnum taskGrpType;

    FahBillProcessStageEnum(int code, FahTaskGrpTypeEnum taskType) {
        this.code = code;
        this.taskGrpType = taskType;
    }

    public int getCode() {
        return code;
    }

    public FahTaskGrpTypeEnum getTaskGrpType() {
        return taskGrpType;
    }
}
