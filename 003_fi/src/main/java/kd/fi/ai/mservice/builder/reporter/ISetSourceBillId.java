/*
 * One-method contract for writing a bill id into a ReportHeader.
 */
package kd.fi.ai.mservice.builder.reporter;

/**
 * Writes a source bill id into a report header in the form the bill's primary key has.
 */
public interface ISetSourceBillId {
    void SetValue(ReportHeader report, Object billId);
}
