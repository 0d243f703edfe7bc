// Stand-in for the host platform's kd.bos.list.ListShowParameter: opens a list of a bill/base-data entity.
package kd.bos.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.FormShowParameter;

public class ListShowParameter extends FormShowParameter {
    private String billFormId;
    private boolean showQuickFilter = true, showFilter = true, lookUp, multiSelect;
    private ListFilterParameter listFilterParameter = new ListFilterParameter();
    private final List<Object> linkQueryPkIds = new ArrayList<>();
    public String getBillFormId() { return billFormId; }
    public void setBillFormId(String billFormId) { this.billFormId = billFormId; }
    public boolean isShowQuickFilter() { return showQuickFilter; }
    public void setShowQuickFilter(boolean v) { this.showQuickFilter = v; }
    public boolean isShowFilter() { return showFilter; }
    public void setShowFilter(boolean v) { this.showFilter = v; }
    public boolean isLookUp() { return lookUp; }
    public void setLookUp(boolean lookUp) { this.lookUp = lookUp; }
    public boolean isMultiSelect() { return multiSelect; }
    public void setMultiSelect(boolean multiSelect) { this.multiSelect = multiSelect; }
    public ListFilterParameter getListFilterParameter() { return listFilterParameter; }
    public void setListFilterParameter(ListFilterParameter p) { this.listFilterParameter = p; }
    public void addLinkQueryPkId(Object pkId) { linkQueryPkIds.add(pkId); }
    public void setLinkQueryPkIdCollection(LinkQueryPkIdCollection pks) { linkQueryPkIds.clear(); if (pks != null) linkQueryPkIds.addAll(pks); }
    private Object[] selectedRows;
    private boolean isolationOrg, showUsed, sqlQuery;
    private int pageMode;
    private long useOrgId;
    private final ListFilterParameter treeFilterParameter = new ListFilterParameter();
    public void setSelectedRows(Object[] pks) { this.selectedRows = pks; }
    public Object[] getSelectedRows() { return selectedRows; }
    public void setIsolationOrg(boolean v) { isolationOrg = v; }
    public void setShowUsed(boolean v) { showUsed = v; }
    public void setSqlQuery(boolean v) { sqlQuery = v; }
    public void setPageMode(int v) { pageMode = v; }
    public void setUseOrgId(long v) { useOrgId = v; }
    public long getUseOrgId() { return useOrgId; }
    public ListFilterParameter getTreeFilterParameter() { return treeFilterParameter; }
    public List<Object> getLinkQueryPkIds() { return linkQueryPkIds; }
}
