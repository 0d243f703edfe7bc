/*
 * Kinds of CDC request tasks, each with a fixed string code from "0" to "3" that is set once in
 * the constructor and read through getCode.
 */
package kd.fi.vla.fah.constant.enums.request;

public enum CDCRequestTaskTypeEnum {
    //拉取CDC待处理工单对应的会计事件
    Capture_Need_Sync_Event_Record_Task("0"),

    //同步会计事件数据到通用会计分录
    CDC_Data_Sync_Main_Task("1"),

    //将CDC已同步的数据推送到VLA
    VLA_Data_Push_Main_Task("2"),
    //导入外部数据到通用会计分录
    UJ_Import_External_Data_Task("3");
    final String code;

    CDCRequestTaskTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
