/*
 * Catalogues the kinds of background task this module runs, from configuration migration through
 * turning source bills into events, subledger entries and interface vouchers, pushing them to the
 * general ledger, reversal and writeback. Each constant carries an integer code, the task group it
 * belongs to via FahTaskGrpTypeEnum, and a MultiLangEnumBridge holding default Chinese display
 * text, a resource key and the resource project. Callers read these through the getters, and the
 * enum holds no mutable state.
 */
package kd.fi.v2.fah.constant.enums.task;

import kd.fi.ai.enums.MultiLangEnumBridge;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

public enum BackgroundTaskTypeEnum {

    /**
     * Migration of external data models, out and in, uses codes 0 and 1.
     */
    Ext_DataModel_Migration_Export(0, FahTaskGrpTypeEnum.Config_Migration_Export,
            new MultiLangEnumBridge("外部数据模型迁出","BackgroundTaskTypeEnum_0","fi-ai-common")),

    Ext_DataModel_Migration_Import(1, FahTaskGrpTypeEnum.Config_Migration_Import,
            new MultiLangEnumBridge("外部数据模型迁入","BackgroundTaskTypeEnum_1","fi-ai-common")),

    /**
     * Both common-mapping temporary-table tasks, batch insert and clean, sit in the data-cleanup
     * task group.
     */
    Common_Mapping_Insert_Temp_Combo_Records(2, FahTaskGrpTypeEnum.Clean_Data_TaskGrp,
            new MultiLangEnumBridge("通用映射：批量插入临时表","BackgroundTaskTypeEnum_2","fi-ai-common")),

    Common_Mapping_Temp_Table_Clean(3, FahTaskGrpTypeEnum.Clean_Data_TaskGrp,
            new MultiLangEnumBridge("通用映射：清理临时表","BackgroundTaskTypeEnum_3","fi-ai-common")),

    Common_Create_Event(4, FahTaskGrpTypeEnum.Bill_To_Event_TaskGrp,
            new MultiLangEnumBridge("创建事件","BackgroundTaskTypeEnum_4","fi-ai-common")),

    Common_Create_EventLine(5, FahTaskGrpTypeEnum.Bill_To_Event_TaskGrp,
            new MultiLangEnumBridge("创建事件行","BackgroundTaskTypeEnum_5","fi-ai-common")),

    Common_Create_XLA(6, FahTaskGrpTypeEnum.Event_To_XLA_TaskGrp,
            new MultiLangEnumBridge("创建子分类账","BackgroundTaskTypeEnum_6","fi-ai-common")),

    Submit_Bill_Request_Task(4, FahTaskGrpTypeEnum.Submit_Bill_Request_TaskGrp,
            new MultiLangEnumBridge("提交单据数据处理请求","BackgroundTaskTypeEnum_7","fi-ai-common")),

    Process_BillTypeData_RootTask(4, FahTaskGrpTypeEnum.Process_BillTypeData_RootTaskGrp,
            new MultiLangEnumBridge("单据数据处理根任务","BackgroundTaskTypeEnum_8","fi-ai-common")),

    Found_Bill_Dispatch_Rule_Task(11, FahTaskGrpTypeEnum.Bill_Dispatch_TaskGrp,
            new MultiLangEnumBridge("源单查找分流规则","BackgroundTaskTypeEnum_9","fi-ai-common")),

    /**
     * From here the constants follow the forward posting chain: dispatch, bill to event, event to
     * subledger, subledger to interface voucher, validation, push to the ledger and ledger
     * submission.
     */
    Bill_Dispatch_Task(5, FahTaskGrpTypeEnum.Bill_Dispatch_TaskGrp,
            new MultiLangEnumBridge("源单分流至事件规则","BackgroundTaskTypeEnum_11","fi-ai-common")),

    Bill_To_Event_Task(6, FahTaskGrpTypeEnum.Bill_To_Event_TaskGrp,
            new MultiLangEnumBridge("源单生成事件","BackgroundTaskTypeEnum_12","fi-ai-common")),

    Event_To_XLA_Task(7, FahTaskGrpTypeEnum.Event_To_XLA_TaskGrp,
            new MultiLangEnumBridge("事件生成子分类账","BackgroundTaskTypeEnum_13","fi-ai-common")),

    XLA_To_InterfaceVoucher_Task(8, FahTaskGrpTypeEnum.XLA_To_InterfaceVoucher_TaskGrp,
            new MultiLangEnumBridge("子分类账生成接口凭证","BackgroundTaskTypeEnum_14","fi-ai-common")),

    /**
     * Same step as the previous constant but with a second grouping and merge pass, and it shares
     * that constant's task group.
     */
    XLA_To_InterfaceVoucher_WithReGrpMerge_Task(9, FahTaskGrpTypeEnum.XLA_To_InterfaceVoucher_TaskGrp,
            new MultiLangEnumBridge("子分类账二次分组合并生成接口凭证","BackgroundTaskTypeEnum_15","fi-ai-common")),

    InterfaceVoucher_Validate_Task(10, FahTaskGrpTypeEnum.InterfaceVoucher_Validate_TaskGrp,
            new MultiLangEnumBridge("接口凭证记录校验","BackgroundTaskTypeEnum_16","fi-ai-common")),

    InterfaceVoucher_PushTo_GL_Task(31, FahTaskGrpTypeEnum.InterfaceVoucher_PushTo_GL_TaskGrp,
            new MultiLangEnumBridge("接口凭证推送目标总账","BackgroundTaskTypeEnum_17","fi-ai-common")),

    GLVoucher_Validate_And_Sumbit_Task(35, FahTaskGrpTypeEnum.GLVoucher_Validate_And_Sumbit_TaskGrp,
            new MultiLangEnumBridge("目标总账提交","BackgroundTaskTypeEnum_18","fi-ai-common")),

    /**
     * Root task of the reversal chain; the constants below it reverse the ledger voucher, the
     * subledger entries and the events, each in its own task group.
     */
    Reverse_GL_And_AcctJE_RootTask(36, FahTaskGrpTypeEnum.Reverse_Bill_Data_RootTaskGrp,
            new MultiLangEnumBridge("反向冲销单据生成的凭证、子分类账、事件数据","BackgroundTaskTypeEnum_19","fi-ai-common")),

    Reverse_Kingdee_GL_Voucher_Task(37, FahTaskGrpTypeEnum.Reverse_GL_Voucher_TaskGrp,
            new MultiLangEnumBridge("反向冲销星瀚总账凭证","BackgroundTaskTypeEnum_20","fi-ai-common")),

    Reverse_XLA_AcctJE_Task(38, FahTaskGrpTypeEnum.Reverse_XLA_TaskGrp,
            new MultiLangEnumBridge("反向冲销子分类账","BackgroundTaskTypeEnum_21","fi-ai-common")),

    Reverse_Event_Task(39, FahTaskGrpTypeEnum.Reverse_Event_TaskGrp,
            new MultiLangEnumBridge("反向冲销事件","BackgroundTaskTypeEnum_22","fi-ai-common")),

    GLVoucher_Writeback_Task(40, FahTaskGrpTypeEnum.GLVoucher_Writeback_TaskGrp,
            new MultiLangEnumBridge("成功凭证信息反写","BackgroundTaskTypeEnum_23","fi-ai-common")),

    /**
     * Accounting-rule and event-rule migration tasks use codes in the 50s.
     */
    ACCT_RULE_Migration_Export(50, FahTaskGrpTypeEnum.Config_Migration_Export,
            new MultiLangEnumBridge("核算规则迁出","BackgroundTaskTypeEnum_24","fi-ai-common")),

    ACCT_RULE_Migration_Import(51, FahTaskGrpTypeEnum.Config_Migration_Export,
            new MultiLangEnumBridge("核算规则迁入","BackgroundTaskTypeEnum_25","fi-ai-common")),

    EVENT_RULE_Migration_Export(52, FahTaskGrpTypeEnum.Config_Migration_Export,
            new MultiLangEnumBridge("事件规则迁出","BackgroundTaskTypeEnum_26","fi-ai-common")),

    EVENT_RULE_Migration_Import(53, FahTaskGrpTypeEnum.Config_Migration_Export,
            new MultiLangEnumBridge("事件规则迁入","BackgroundTaskTypeEnum_27","fi-ai-common"));

    /**
     * Numeric task type, passed in as taskType; getCode returns it and getStringValue renders it
     * as decimal text, so Bill_Dispatch_Task gives "5".
     */
    final int code;
    /**
     * Task group the type belongs to, returned unchanged by getTaskGrpType.
     */
    final FahTaskGrpTypeEnum taskGrpType;

    /**
     * Display-name holder; only getName reads it.
     */
    private final MultiLangEnumBridge name;

    BackgroundTaskTypeEnum(int taskType, FahTaskGrpTypeEnum taskGrpType, MultiLangEnumBridge taskName) {
        this.code = taskType;
        this.name = taskName;
        this.taskGrpType = taskGrpType;
    }

    public int getCode() {
        return code;
    }

    public FahTaskGrpTypeEnum getTaskGrpType() {
        return this.taskGrpType;
    }

    public String getStringValue() {
        return String.valueOf(this.code);
    }

    /**
     * Delegates to the bridge's getDescription, so the text returned is whatever that bridge
     * resolves, not a value stored in this enum.
     */
    public String getName() {
        return this.name.getDescription();
    }

}
