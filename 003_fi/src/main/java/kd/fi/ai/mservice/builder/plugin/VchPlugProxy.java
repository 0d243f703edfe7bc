/*
 * Runs each GL-voucher step through the extension plug-ins named in a system parameter. Plug-ins
 * are consulted in the listed order. The first one that answers ends the step, and the standard
 * behaviour runs only when none answers. updateVoucherEntryId is the exception: every plug-in is
 * called, and there is no standard step.
 */
package kd.fi.ai.mservice.builder.plugin;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DBRoute;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Runs the GL-voucher steps through the extension plug-ins named by the system parameter
 * vchExtPlugin (comma-separated class names), falling back to the standard behaviour.
 */
public class VchPlugProxy {

    private VchPlugProxy() {
    }

    /**
     * Reads the parameter and creates new plug-in instances on every call. Names are split at
     * commas and trimmed, and blank names are skipped; for example, "a.P, ,b.Q" gives two
     * plug-ins.
     */
    private static List<IVchPlugin> getPlugins() {
        List<IVchPlugin> plugins = new ArrayList<>();
        String classNames = SysParamConfig.get(SysParamConfig.VCH_EXT_PLUGIN);
        if (StringUtils.isNotBlank(classNames)) {
            for (String className : classNames.split(",")) {
                if (StringUtils.isNotBlank(className)) {
                    plugins.add((IVchPlugin) TypesContainer.createInstance(className.trim()));
                }
            }
        }
        return plugins;
    }

    /** count new GL voucher ids, from the GL voucher sequence unless a plug-in supplies them. */
    public static Long[] genarateGlVoucherId(int billCount, int count, ISingleTaskContext taskContext) {
        for (IVchPlugin plugin : getPlugins()) {
            Long[] ids = plugin.genarateGlVoucherId(billCount, count, taskContext);
            // The first non-null array wins; the plug-ins after it are not called.
            if (ids != null) {
                return ids;
            }
        }
        // Standard ids come from the T_GL_Voucher sequence on the "gl" route; billCount reaches
        // only the plug-ins.
        SequenceReader reader = new SequenceReader(new DBRoute("gl"));
        return reader.getSequences(new Long[count], "T_GL_Voucher", count);
    }

    /** The voucher as the gl_voucher object to save. */
    public static DynamicObject getGlvoucherDynamicObject(GLVoucher glVoucher, ISingleTaskContext taskContext) {
        for (IVchPlugin plugin : getPlugins()) {
            DynamicObject obj = plugin.getGlvoucherDynamicObject(glVoucher, taskContext);
            if (obj != null) {
                return obj;
            }
        }
        // Standard case: the voucher converts itself.
        return glVoucher.toDynamicObjectVoucher(taskContext);
    }

    /** Numbers the voucher's entries from seqStart and gives each the voucher id and a new entry id. */
    public static void setVoucherEntryId(String dbRouteKey, GLVoucher glVoucher, Long glVchID, int seqStart,
        ISingleTaskContext taskContext) {
        for (IVchPlugin plugin : getPlugins()) {
            // The first plug-in that returns true ends the step; a false return moves on to the
            // next.
            if (plugin.setVoucherEntryId(dbRouteKey, glVoucher, glVchID, seqStart, taskContext)) {
                return;
            }
        }
        List<GLVoucherEntry> rows = glVoucher.getEntryRows();
        // A voucher without entries reads no sequence.
        if (rows.isEmpty()) {
            return;
        }
        // Reserves one id per row, even for rows that already have an entry id.
        Long[] entryIds = new SequenceReader(new DBRoute(dbRouteKey)).getSequences(new Long[rows.size()],
            "T_GL_VoucherEntry", rows.size());
        int seq = seqStart;
        int i = 0;
        for (GLVoucherEntry row : rows) {
            // Sequences run on from seqStart; for example, seqStart 5 and three rows give 5, 6, 7.
            row.setSeq(seq++);
            row.setId(glVchID);
            // Rows that already have a non-zero entry id keep it.
            if (row.getEntryId() == 0L) {
                row.setEntryId(entryIds[i]);
            }
            // The index advances for every row, so each row gets the reserved id at its own
            // position.
            i++;
        }
    }

    public static void updateVoucherEntryId(Long newId, Long oldId, ISingleTaskContext taskContext) {
        for (IVchPlugin plugin : getPlugins()) {
            // No standard behaviour follows; with no plug-ins configured, this does nothing.
            plugin.updateVoucherEntryId(newId, oldId, taskContext);
        }
    }
}
