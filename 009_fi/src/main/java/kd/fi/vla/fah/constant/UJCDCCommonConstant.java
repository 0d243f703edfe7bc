/*
 * Collects the table names, distributed lock key prefixes, SQL placeholder tokens and lock wait
 * timeouts used in CDC processing of unified journal data. Static helpers map a dimension category
 * or a task data type to the flex table that holds its values. Other helpers build lock keys by
 * joining a prefix with scheme, request or model ids, using '|' as the separator.
 */
package kd.fi.vla.fah.constant;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;

/**
 *  统一日志CDC数据处理中会共用到的常量数据
 */
public class UJCDCCommonConstant {
    
    public final static String T_GL_ASSIST = "t_gl_assist";                 // 凭证(总账)：辅助项数据

    public final static String T_GL_DESC_ASSIST = "t_gl_desc_assist";       // 凭证(总账)：摘要辅助项数据





    /**
     * 单张方案的CDC主任务【状态】锁：FAH|FahCDCTaskDaoImpl|lock_access_CDC_Main_Task_Status|{schemeId}
     * 多张方案的CDC主任务【状态】锁：FAH|FahCDCTaskDaoImpl|lock_access_CDC_Main_Task_Status|
     * + schemeId + '|' + Enum_CKCDCtaskDataType.Code
     * */
    public static final String DLock_Key_CDC_Main_Task_Status = "FAH|FahCDCTaskDaoImpl|lock_access_CDC_Main_Task_Status|";
    /**
     * VLA初始化的background数据拉取锁：FAH|VLA_Initial_Loading|modelId
     * */
    public static final String DLock_Key_VLA_Initial_Loading = "FAH|VLA_Initial_Loading|";
    
    /**
     * CDC后台线程任务更新进度
     * */
    public static final String DLock_Key_CDC_Request_Task = "FAH|CDC_Request_Task|";

    /**
     * 检查和注册ClickHouse中的表、字段
     * */
    public static final String DLock_Key_CheckAndRegCKDims = "FAH|CheckAndRegCKDims";

    public static final String VLA_Template_Table = "t_fah_vla_template";

    /**
     * 交易方向 - 目前ClickHouse中使用串值算法：$TransDirectionCode 标识
     * */
    public static final String Sql_Seg_TransDirectionCode = "$TransDirectionCode";

    /**
     * 主表Id - 目前ClickHouse中使用串值算法：$CDCTaskId 标识
     * */
    public static final String Sql_Seg_CDCTaskIds = "$CDCTaskId";


    /**
     * Wait timeout in milliseconds for the data sync lock: 1 * 60 * 1000 = 60000 ms, which is one
     * minute. It is not final, so other code can change it at runtime.
     */
    public static long Data_Sync_DLock_Wait_TimeOut = 1 * 60 * 1000;

    /**
     * Wait timeout in milliseconds for a try-lock: 15 * 1000 = 15000 ms. Like the field above, it
     * is not final.
     */
    public static long DLock_Try_Lock_Wait_TimeOut = 15 * 1000;






    /**
     * Returns null for null input and for every category other than the three listed;
     * Acct_Asst_Dim and MainCashFlow_Asst_Dim share t_gl_assist.
     */
    public static String getFlexTableName(@NotNull DimCategoryEnum dimCategory) {
        if (dimCategory == null) {
            return null;
        }
        switch (dimCategory) {
            case Acct_Asst_Dim:
            case MainCashFlow_Asst_Dim:
                return T_GL_ASSIST;
            case Vch_Desc_Dim:
                return T_GL_DESC_ASSIST;
        }
        return null;
    }

    /**
     * Unlike the DimCategoryEnum overload, EvtBiz_Dim_Grp maps to t_fah_dimgrp_values;
     * Common_Vch_Dim, Universal_Journal and Event_Header fall through to null.
     */
    public static String getFlexTableName(@NotNull CKCDCTaskDataTypeEnum ckCdcTaskDataType) {
        if (ckCdcTaskDataType == null) {
            return null;
        }
        switch (ckCdcTaskDataType) {
            case AcctAssit_Dim_Grp:
                return T_GL_ASSIST;
            case EvtBiz_Dim_Grp:
                return "t_fah_dimgrp_values";
            case Vch_Desc_Dim_Grp:
                return T_GL_DESC_ASSIST;
        }
        return null;
    }


    public static String getSingleSchemeCDCMainTaskDLockKey(long schemeId) {
        return DLock_Key_CDC_Main_Task_Status + schemeId;
    }

    public static String getCDCMainTaskDLockKey(long schemeId, @NotNull CKCDCTaskDataTypeEnum ckCdcTaskDataType) {
        // The enum value is appended through its default string form, which is the constant name;
        // scheme 5 with AcctAssit_Dim_Grp gives
        // "FAH|FahCDCTaskDaoImpl|lock_access_CDC_Main_Task_Status|5|AcctAssit_Dim_Grp".
        return DLock_Key_CDC_Main_Task_Status + schemeId + '|' + ckCdcTaskDataType;
    }

    public static String getCDCRequestUpdateDLockKey(long schemeId, long requestId) {
        // Scheme 5 with request 7 gives "FAH|CDC_Request_Task|5|7".
        return DLock_Key_CDC_Request_Task + schemeId + '|' + requestId;
    }

    public static String getVLAInitialLoadingDLockKey(long vlaModelId) {
        return UJCDCCommonConstant.DLock_Key_VLA_Initial_Loading + vlaModelId;
    }

    public static String getUJTemplateCDCTaskDLockKey() {
        // The key takes no id, so one lock is shared by all schemes; it resolves to
        // "FAH|Event_Header", built from the constant name.
        return "FAH|" + CKCDCTaskDataTypeEnum.Event_Header;
    }
}
