/*
 * Converts in-memory build report headers and rows into objects of the log store's report
 * entities, one object per item and in the same order. It also queries stored report headers by GL
 * voucher id. Each conversion looks up the entity type once and copies the fields one to one.
 */
package kd.fi.ai.mservice.builder.reporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logorm.LogORM;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.constant.AIBuildReportConstant;

/**
 * Copies build report headers and rows into the log store's report entities (ai_newbuildreporthead/entry).
 */
public class BuildVchReportUtils {

    /**
     * The header fields returned by the query; they match the fields set in
     * genNewVchBuildReportByHeads.
     */
    private static final String HEAD_FIELDS = "id,username,opdate,transid,glvoucher,glvoucherno,bizvoucher,bizvoucherno,period,"
        + "sourcesys,sourcebill,sourcebillid,sourcebillno,buildstate,accountbook,vchtemplate,buildtype,buildvouchertype,org,traceid";

    public static List<DynamicObject> genNewVchBuildReportByHeads(List<ReportHeader> reports) {
        // The entity type is looked up once per call, and every new object uses it.
        MainEntityType type = EntityMetadataCache.getDataEntityType(AIBuildReportConstant.AI_NEWBUILDREPORTHEAD);
        List<DynamicObject> result = new ArrayList<>(reports.size());
        for (ReportHeader head : reports) {
            DynamicObject obj = new DynamicObject(type);
            // The object takes the header's own id, so it maps to a specific report row.
            obj.set("id", head.getId());
            obj.set("username", head.getCreatorId());
            obj.set("opdate", head.getCreateTime());
            obj.set("transid", head.getTransId());
            obj.set("glvoucher", head.getGlVoucherId());
            obj.set("glvoucherno", head.getGlVoucherNo());
            obj.set("bizvoucher", head.getBizVoucherId());
            obj.set("bizvoucherno", head.getBizVoucherNo());
            obj.set("period", head.getPeriodId());
            obj.set("sourcesys", head.getSourceSys());
            obj.set("sourcebill", head.getSourceBill());
            // The string source bill id is used when present; otherwise the numeric id is stored
            // as text, for example 1001 becomes "1001".
            obj.set("sourcebillid", head.getStrSourceBillId() != null ? head.getStrSourceBillId() : String.valueOf(head.getSourceBillId()));
            obj.set("sourcebillno", head.getSourceBillNo());
            obj.set("buildstate", head.getBuildState());
            obj.set("accountbook", head.getBookId());
            obj.set("vchtemplate", head.getVchTemplateID());
            obj.set("buildtype", head.getBuildType());
            obj.set("buildvouchertype", head.getBuildVouchertype());
            obj.set("org", head.getOrgId());
            obj.set(AIBuildReportConstant.TRACEID, head.getTraceId());
            result.add(obj);
        }
        return result;
    }

    public static List<DynamicObject> genNewVchBuildReportByEntrys(List<ReportEntry> entries) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(AIBuildReportConstant.AI_NEWBUILDREPORTENTRY);
        List<DynamicObject> result = new ArrayList<>(entries.size());
        for (ReportEntry entry : entries) {
            DynamicObject obj = new DynamicObject(type);
            // The row's entry id becomes the object id, and the head id set next links the row to
            // its header.
            obj.set("id", entry.getEntryId());
            obj.set("seq", entry.getSeq());
            obj.set(AIBuildReportConstant.BUILDREPORTHRADID, entry.getBuildreportheadid());
            obj.set(AIBuildReportConstant.CHECKITEM, entry.getCheckItem());
            obj.set(AIBuildReportConstant.ERRLEVEL, entry.getErrLevel());
            obj.set(AIBuildReportConstant.MESSAGE, entry.getMessage());
            obj.set(AIBuildReportConstant.ONLINEDOC, entry.getOnlineDoc());
            result.add(obj);
        }
        return result;
    }

    public static List<DynamicObject> queryNewVchbuildReportByGlvoucherIds(Collection<?> glvoucherIds) {
        // A null or empty collection returns a new empty list without querying.
        if (glvoucherIds == null || glvoucherIds.isEmpty()) {
            return new ArrayList<>();
        }
        QFilter filter = new QFilter("glvoucher", "in", glvoucherIds);
        // The result is copied into a new ArrayList, so callers can change it freely.
        return new ArrayList<>(LogORM.create().query(AIBuildReportConstant.AI_NEWBUILDREPORTHEAD, HEAD_FIELDS,
            filter.toArray(), Integer.MAX_VALUE, 0));
    }
}
