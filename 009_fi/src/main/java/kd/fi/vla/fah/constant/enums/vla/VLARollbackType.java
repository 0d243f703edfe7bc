/*
 * Two named rollback modes for report model setup, with no codes or behaviour.
 */
package kd.fi.vla.fah.constant.enums.vla;

/**
 * 报表模型设置回滚类型枚举
 */
public enum VLARollbackType {
    Flush_All_Data,
    ReCreate_Table
    ;
}
