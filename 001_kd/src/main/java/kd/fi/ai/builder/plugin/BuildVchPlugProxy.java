/*
 * Wraps a list of plug-ins and fires each build event on them in list order; the list is kept as
 * passed in, not copied.
 */
package kd.fi.ai.builder.plugin;

import java.util.ArrayList;
import java.util.List;

import kd.fi.ai.builder.plugin.events.BuildBillFilterEventArgs;
import kd.fi.ai.builder.plugin.events.InitBillInfoEventArgs;
import kd.fi.ai.builder.plugin.events.ValidateVoucherEventArgs;

/**
 * Fires the build events on each plug-in of a template, in order. A rejected voucher is not
 * handed to the later plug-ins.
 */
public class BuildVchPlugProxy {

    private final List<IBuildVchPlugin> plugins;

    public BuildVchPlugProxy(List<IBuildVchPlugin> plugins) {
        // A null list becomes an empty one, so the fire methods never need a null check and then
        // do nothing.
        this.plugins = plugins == null ? new ArrayList<>() : plugins;
    }

    public void FireInitBillInfo(InitBillInfoEventArgs e) {
        for (IBuildVchPlugin plugin : plugins) {
            plugin.initBillInfo(e);
        }
    }

    public void FireBuildBillFilter(BuildBillFilterEventArgs e) {
        for (IBuildVchPlugin plugin : plugins) {
            plugin.buildBillFilter(e);
        }
    }

    public void fireValidataVoucher(ValidateVoucherEventArgs e) {
        for (IBuildVchPlugin plugin : plugins) {
            // Checked before each plug-in, so the first plug-in to call setValid(false) ends the
            // loop; an event that arrives already invalid reaches no plug-in at all.
            if (!e.isValid()) {
                return;
            }
            plugin.validateVoucher(e);
        }
    }
}
