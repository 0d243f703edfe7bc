/*
 * Collects the filters that select a template's source bills, with a readable alias of them; the
 * filter list is created once and filled through its getter, while the alias is replaced through
 * its setter.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

/**
 * Result of the per-template steps: the filters that select the template's source bills, and a
 * readable description of them for the report.
 */
public class SingleTplResult {
    /**
     * Final and never null: callers add to the list that getQFilters returns rather than replacing
     * it.
     */
    private final List<QFilter> qFilters = new ArrayList<>();
    /**
     * Starts as an empty string, so reading it before any set never gives null.
     */
    private String qFiltersAlias = "";

    public List<QFilter> getQFilters() {
        return qFilters;
    }

    public String getqFiltersAlias() {
        return qFiltersAlias;
    }

    public void setqFiltersAlias(String qFiltersAlias) {
        this.qFiltersAlias = qFiltersAlias;
    }
}
