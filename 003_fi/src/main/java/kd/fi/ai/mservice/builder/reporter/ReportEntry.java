/*
 * Holds one row of a build report and maps it to table T_AI_BuildReportEntry on the gl route. The
 * annotated getters bind each field to its column, with entryId as the primary key.
 * buildreportheadid carries the id of the owning header; the reporter fills it in, together with
 * entryId and seq, just before saving.
 */
package kd.fi.ai.mservice.builder.reporter;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * 报告分录
 */
@DataEntityTypeAttribute(tableName = "T_AI_BuildReportEntry", dbRouteKey = "gl")
public class ReportEntry implements Cloneable{
    private long entryId;
    private int seq;
    private String checkItem;
    /**
     * Decimal string of the error level's enum value; warnings are pruned by comparing this
     * string.
     */
    private String errLevel;
    private String message;
    private String onlineDoc;
    // 用于直接跟构建报告头关联保存
    private Long buildreportheadid;

    public Long getBuildreportheadid() {
        return buildreportheadid;
    }

    public void setBuildreportheadid(Long buildreportheadid) {
        this.buildreportheadid = buildreportheadid;
    }

    @SimplePropertyAttribute(alias = "FEntryId", dbType  = java.sql.Types.BIGINT, isPrimaryKey = true)
    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    @SimplePropertyAttribute(alias = "FSeq", dbType  = java.sql.Types.INTEGER)
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @SimplePropertyAttribute(alias = "FCheckItem", dbType  = java.sql.Types.CHAR)
    public String getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    @SimplePropertyAttribute(alias = "FErrLevel", dbType  = java.sql.Types.CHAR)
    public String getErrLevel() {
        return errLevel;
    }

    public void setErrLevel(String errLevel) {
        this.errLevel = errLevel;
    }

    @SimplePropertyAttribute(alias = "FMessage", dbType  = java.sql.Types.NVARCHAR)
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // Messages longer than 1000 characters keep their first 1000; the message must be
        // non-null.
        if(message.length()>1000){
            this.message = message.substring(0, 1000);
        }else{
            this.message = message;
        }
    }

    @SimplePropertyAttribute(alias = "FOnlineDoc", dbType  = java.sql.Types.CHAR)
    public String getOnlineDoc() {
        return onlineDoc;
    }

    public void setOnlineDoc(String onlineDoc) {
        this.onlineDoc = onlineDoc;
    }

    /**
     * 目前用于合并相同单据错误报告后将单据报告条目复制到成功行报告中时，避免是同一个对象的复制。
     * 浅复制就可以
     * @return 复制的报告分录
     * @throws CloneNotSupportedException
     */
    @Override
    public ReportEntry clone() throws CloneNotSupportedException{
        // A shallow copy is enough because every field is a primitive, a String or a Long, none of
        // which can change in place. The copy keeps the original's ids until saving reassigns
        // them.
        return (ReportEntry)super.clone();
    }
}
