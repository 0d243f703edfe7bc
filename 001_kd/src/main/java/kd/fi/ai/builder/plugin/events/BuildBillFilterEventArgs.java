/*
 * Carries the template context to the filter event and collects, in one list, the filters the
 * plug-ins add.
 */
package kd.fi.ai.builder.plugin.events;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.fi.ai.builder.ISingleTplContext;

/**
 * 构建源单过滤条件事件: the plug-ins add their own filters for the bills to load.
 */
public class BuildBillFilterEventArgs {

    private ISingleTplContext tplContext;
    /**
     * Final and created empty with the event, so every plug-in adds to the same list and the
     * caller reads all filters once firing is done.
     */
    private final List<QFilter> plugFilters = new ArrayList<>();

    public ISingleTplContext getTplContext() {
        return tplContext;
    }

    public void setTplContext(ISingleTplContext tplContext) {
        this.tplContext = tplContext;
    }

    /** The filters added so far; plug-ins add to this list. */
    public List<QFilter> getPlugFilters() {
        return plugFilters;
    }
}
