// Stand-in for the vendor library's kd.fi.bd.indexing.constant.CDCStageEnum: stages of a data sync or migration job.
package kd.fi.bd.indexing.constant;

public enum CDCStageEnum {
    Waiting_Start, Started, Processing, Canceled, Completed
}
