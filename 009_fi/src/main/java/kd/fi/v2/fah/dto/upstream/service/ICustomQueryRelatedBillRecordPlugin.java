package kd.fi.v2.fah.dto.upstream.service;

/**
 * Custom plugin to query parent bill records.
 */
public interface ICustomQueryRelatedBillRecordPlugin {

    /**
     * Do query parent record by custom plugin
     */
    QueryUpStreamParentBillRecResult doCustomQueryRelatedBillRecord(
        CustomQueryRelatedBillInfo customQueryInfo);
}
