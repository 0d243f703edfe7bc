/*
 * Classifies a voucher operation outcome, from no result at all to full success.
 */
package kd.fi.v2.fah.services.extmservice.common;

/**
 * 执行总帐凭证操作结果类型
 */
public enum OperationResultType {
    Null_Result, All_Failed, Partial_Failed, Success
}
