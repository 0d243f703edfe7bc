// Stand-in for the host platform's kd.bos.mvc.list.ListView: a list form over the rows of an entity (filters from the
// parameter and plug-ins, a data provider, selection); its operations run on the selected rows.
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.BillList;
import kd.bos.list.IListView;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public class ListView extends FormView implements IListView {
    public static final String BILL_LIST = "billlistap";
    private final TreeListModel treeModel = new TreeListModel();
    private final List<QFilter> treeFilters = new ArrayList<>();
    private final List<QFilter> customFilters = new ArrayList<>();
    private final List<kd.bos.filter.FilterColumn> filterColumns = new ArrayList<>();
    private final Map<String, List<Object>> panelValues = new java.util.LinkedHashMap<>();

    public ListView(FormShowParameter parameter, FormView parent) { super(withListForm(parameter), parent); }

    /** A list shown for a bill alone (no form id) is the bill's list form, with its plug-ins. */
    private static FormShowParameter withListForm(FormShowParameter p) {
        if (p.getFormId() == null && p instanceof ListShowParameter && ((ListShowParameter) p).getBillFormId() != null)
            p.setFormId(EntityMetadataCache.getListForm(((ListShowParameter) p).getBillFormId()));
        return p;
    }

    @Override
    protected String resolveEntity(FormShowParameter p) {
        String bill = p instanceof ListShowParameter ? ((ListShowParameter) p).getBillFormId() : null;
        if (bill == null) bill = EntityMetadataCache.getFormEntity(p.getFormId());
        return bill != null ? bill : p.getFormId();
    }

    /** The page's own fields (tree panel, grids) come from an entity named after the list form, when described; else the bill's. */
    @Override
    protected kd.bos.entity.datamodel.AbstractFormDataModel createModel() {
        kd.bos.entity.MainEntityType own = EntityMetadataCache.exists(getFormId()) ? kd.bos.entity.datamodel.AbstractFormDataModel.findEntityType(getFormId()) : null;
        return own != null ? new kd.bos.mvc.form.FormDataModel(getFormId(), own) : super.createModel();
    }

    @Override
    protected boolean start() {
        if (!super.start()) return false;
        refresh();
        return true;
    }

    @Override
    protected void bindFilters() {
        Map<String, Object> meta = EntityMetadataCache.getFormMeta(getFormId());
        List<String> columns = new ArrayList<>();
        if (meta != null && meta.get("filterColumns") != null) for (Object f : (List<?>) meta.get("filterColumns")) columns.add(f.toString());
        FilterContainerInitArgs fa = new FilterContainerInitArgs(filterContainer().init(columns));
        for (AbstractListPlugin p : listPlugins()) p.filterContainerInit(fa);
        customFilters.addAll(fa.getCustomQFilters());
        filterColumns.addAll(fa.getCommonFilterColumns());
    }

    protected List<AbstractListPlugin> listPlugins() {
        List<AbstractListPlugin> l = new ArrayList<>();
        for (Object p : plugins) if (p instanceof AbstractListPlugin) l.add((AbstractListPlugin) p);
        return l;
    }

    public BillList getBillList() {
        BillList b = getControl(BILL_LIST);
        b.setBillFormId(getBillFormId());
        return b;
    }
    public String getBillFormId() { return getEntityId(); }
    public TreeListModel getTreeModel() { return treeModel; }

    /** Queries the rows again: filters of the parameter, the list control and the plug-ins (setFilter), then the data provider. */
    public void refresh() {
        BillList list = getBillList();
        SetFilterEvent sf = new SetFilterEvent(this);
        ListFilterParameter lp = parameter instanceof ListShowParameter ? ((ListShowParameter) parameter).getListFilterParameter() : null;
        if (lp != null) {
            sf.getQFilters().addAll(lp.getQFilters());
            if (lp.getFilter() != null) sf.getQFilters().add(lp.getFilter());
            sf.setOrderBy(lp.getOrderBy());
        }
        sf.getQFilters().addAll(list.getFilterParameter().getQFilters());
        if (list.getFilterParameter().getFilter() != null) sf.getQFilters().add(list.getFilterParameter().getFilter());
        sf.getQFilters().addAll(list.getClientQueryFilterParameter().getQFilters());
        sf.getQFilters().addAll(treeFilters);
        sf.getQFilters().addAll(customFilters);
        panelValues.forEach((field, values) -> { if (isEntityFilter(field)) sf.getQFilters().add(new QFilter(field, "in", values)); });
        if (parameter instanceof ListShowParameter && !((ListShowParameter) parameter).getLinkQueryPkIds().isEmpty())
            sf.getQFilters().add(new QFilter("id", "in", ((ListShowParameter) parameter).getLinkQueryPkIds()));
        for (AbstractListPlugin p : listPlugins()) p.setFilter(sf);
        List<QFilter> filters = new ArrayList<>(sf.getQFilters());
        filters.addAll(sf.getCustomQFilters());
        BeforeCreateListDataProviderArgs ba = new BeforeCreateListDataProviderArgs(this);
        for (AbstractListPlugin p : listPlugins()) p.beforeCreateListDataProvider(ba);
        ListDataProvider provider = ba.getListDataProvider() != null ? ba.getListDataProvider() : formDataProvider();
        provider.setEntityId(getBillFormId());
        Map<String, Object> meta = EntityMetadataCache.getFormMeta(getFormId());
        if (meta != null && meta.get("listEntry") != null) provider.setListEntry(meta.get("listEntry").toString());
        provider.setQFilters(filters);
        provider.setOrderByExpr(sf.getOrderBy());
        list.setRows(provider.getData(0, 0));
        record("list " + getBillFormId() + ": " + list.getRows().size() + " rows");
        for (kd.bos.dataentity.entity.DynamicObject r : list.getRows()) {
            StringBuilder sb = new StringBuilder(" ");
            for (kd.bos.dataentity.metadata.IDataEntityProperty p : r.getDataEntityType().getProperties()) if (r.get(p) != null) sb.append(' ').append(p.getName()).append('=').append(r.get(p));
            record(sb.toString());
        }
    }

    /** The data provider that the list form's metadata names ("dataProvider", made with the view), else the plain one. */
    private ListDataProvider formDataProvider() {
        Object cls = EntityMetadataCache.getFormMeta(getFormId()) == null ? null : EntityMetadataCache.getFormMeta(getFormId()).get("dataProvider");
        try {
            return cls == null ? new ListDataProvider() : (ListDataProvider) Class.forName(cls.toString()).getConstructor(kd.bos.form.IFormView.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls + ": " + e, e);
        }
    }

    public ListSelectedRowCollection getSelectedRows() { return getBillList().getSelectedRows(); }
    public ListSelectedRowCollection getCurrentListAllRowCollection() { return getBillList().getCurrentListAllRowCollection(); }
    public Object getFocusRowPkId() { return getBillList().getFocusRowPkId(); }
    public void clearSelection() { getBillList().clearSelection(); }
    @Override
    protected ListSelectedRowCollection selectedRows() { return getSelectedRows(); }

    /** A list operation runs on the selected rows' primary keys, then the list is read again. */
    @Override
    protected OperationResult runOperation(String operateKey, Map<String, Object> op, OperateOption option) {
        String type = op == null ? operateKey : String.valueOf(op.get("type"));
        if ("new".equals(type) || "modify".equals(type)) showBill("new".equals(type) ? null : getFocusRowPkId());
        if (op == null || "new".equals(type) || "modify".equals(type)) {
            if ("refresh".equals(operateKey)) refresh();
            if ("returndata".equals(operateKey)) { setReturnData(getSelectedRows()); close(); } // a lookup list's OK: the selection goes to the opener
            return super.runOperation(operateKey, null, option);
        }
        OperationResult r = OperationServiceHelper.executeOperate(operateKey, getBillFormId(), getSelectedRows().getPrimaryKeyValues(), option);
        record("operation " + operateKey + ": " + (r == null ? "no result" : r.isSuccess() ? "success" : "failed"));
        refresh();
        return r;
    }

    /** A list's main toolbar reports item clicks to every list plug-in. */
    @Override
    protected Map<kd.bos.form.control.events.ItemClickListener, kd.bos.form.control.Control> itemClickTargets() {
        Map<kd.bos.form.control.events.ItemClickListener, kd.bos.form.control.Control> m = super.itemClickTargets();
        for (AbstractListPlugin p : listPlugins()) if (!m.containsKey(p)) m.put(p, getControl("toolbarap"));
        return m;
    }

    // ---------- user actions (for a launcher) ----------
    /** The user selects the rows with these primary keys. */
    public ListView selectRows(Object... pks) { getBillList().selectRows(pks); return this; }

    private kd.bos.filter.FilterContainer filterContainer() { return getControl("filtercontainerap"); }

    /** The user searches with the filter panel (values as the panel sends them, e.g. {"customfilter": [...]}). */
    public ListView filterSearch(Map<String, List<Map<String, List<Object>>>> filterValues) {
        filterContainer().search(filterValues);
        kd.bos.form.events.FilterContainerSearchClickArgs a = new kd.bos.form.events.FilterContainerSearchClickArgs(
                new kd.bos.form.control.events.SearchClickEvent(filterContainer(), filterValues));
        for (AbstractListPlugin p : listPlugins()) p.filterContainerSearchClick(a);
        refresh();
        return this;
    }

    /** The bill form opens from the list: on a new bill (pk null) or on the stored bill with this primary key. */
    protected void showBill(Object pk) {
        kd.bos.bill.BillShowParameter p = new kd.bos.bill.BillShowParameter();
        p.setFormId(getBillFormId());
        p.setPkId(pk);
        p.setStatus(pk == null ? kd.bos.bill.OperationStatus.ADDNEW : kd.bos.bill.OperationStatus.EDIT);
        showForm(p);
    }

    /** The user sets a field of the filter panel to these values (none: any) and searches with all the panel's values. */
    public ListView filter(String fieldName, Object... values) {
        panelValues.remove(fieldName);
        if (values.length > 0) panelValues.put(fieldName, java.util.Arrays.asList(values));
        List<Map<String, List<Object>>> rows = new ArrayList<>();
        panelValues.forEach((f, v) -> rows.add(new java.util.HashMap<>(Map.of("FieldName", List.of(f), "Value", v))));
        return filterSearch(new java.util.HashMap<>(Map.of("customfilter", rows)));
    }

    /** The panel's value filters the rows itself when the field is the bill's and no plug-in declared its column otherwise. */
    private boolean isEntityFilter(String field) {
        for (kd.bos.filter.FilterColumn c : filterColumns)
            if (field.equals(c.getFieldName()) && c instanceof kd.bos.filter.CommonFilterColumn) return ((kd.bos.filter.CommonFilterColumn) c).isEntityField();
        return EntityMetadataCache.getDataEntityType(getBillFormId()).getProperty(field.split("\\.")[0]) != null;
    }

    /** The user opens the choices of a filter-panel column: the list plug-ins filter them (filterColumnSetFilter), and the
     *  choices, the rows of the base data the field refers to, are shown. */
    public ListView filterColumn(String fieldName) {
        SetFilterEvent e = new SetFilterEvent(this, fieldName);
        for (AbstractListPlugin p : listPlugins()) p.filterColumnSetFilter(e);
        List<QFilter> all = new ArrayList<>(e.getQFilters());
        all.addAll(e.getCustomQFilters());
        String[] path = fieldName.split("\\.", 2);
        Object prop = EntityMetadataCache.getDataEntityType(getBillFormId()).getProperty(path[0]);
        if (!(prop instanceof kd.bos.entity.property.BasedataProp)) { record("filter column " + fieldName + " " + all); return this; }
        String select = path.length > 1 && !"id".equals(path[1]) ? "id," + path[1] : "id";
        List<Object> choices = new ArrayList<>();
        for (kd.bos.dataentity.entity.DynamicObject o : kd.bos.servicehelper.QueryServiceHelper.query(
                ((kd.bos.entity.property.BasedataProp) prop).getBaseEntityId(), select, all.toArray(new QFilter[0]), null))
            choices.add(o.get(path.length > 1 ? path[1] : "id"));
        record("filter column " + fieldName + ": " + choices);
        return this;
    }

    /** The user opens the picker of a filter-panel field: its listeners see (and may filter or cancel) the picker. */
    public ListView filterF7Select(String fieldName) {
        kd.bos.form.field.events.BeforeFilterF7SelectEvent e = new kd.bos.form.field.events.BeforeFilterF7SelectEvent(filterContainer(), fieldName);
        for (Object l : new ArrayList<>(filterContainer().getListeners()))
            if (l instanceof kd.bos.form.field.events.BeforeFilterF7SelectListener) ((kd.bos.form.field.events.BeforeFilterF7SelectListener) l).beforeF7Select(e);
        List<QFilter> all = new ArrayList<>(e.getQfilters());
        all.addAll(e.getCustomQFilters());
        record("filter f7 " + fieldName + (e.isCancel() ? " cancelled" : " " + all));
        return this;
    }

    /** The user clicks a node of a tree list's group tree: the tree plug-ins see the click and the node's filters, then the list is read again. */
    public ListView groupNodeClick(String parentId, String nodeId) {
        kd.bos.form.control.events.TreeNodeEvent te = new kd.bos.form.control.events.TreeNodeEvent(this, parentId, nodeId);
        kd.bos.form.control.events.RefreshNodeEvent re = new kd.bos.form.control.events.RefreshNodeEvent(this, nodeId);
        for (Object p : plugins)
            if (p instanceof kd.bos.list.plugin.AbstractTreeListPlugin) {
                ((kd.bos.list.plugin.AbstractTreeListPlugin) p).treeNodeClick(te);
                ((kd.bos.list.plugin.AbstractTreeListPlugin) p).refreshNode(re);
            }
        treeFilters.clear();
        treeFilters.addAll(re.getQFilters());
        if (re.getMainOrgQFilter() != null) treeFilters.add(re.getMainOrgQFilter());
        refresh();
        return this;
    }

    /** In a lookup list (F7), OK returns the selected rows to the form that opened it and closes the list. */
    @Override
    public FormView click(String key) {
        if (!"btnok".equals(key) || !(parameter instanceof ListShowParameter) || !((ListShowParameter) parameter).isLookUp()) return super.click(key);
        returnDataToParent(getSelectedRows());
        close();
        return this;
    }

    /** The user clicks a link cell of the list: unless a plug-in cancels the click, the row's bill opens. */
    public ListView listHyperLinkClick(String fieldName, int row) {
        getBillList().selectRows(row);
        HyperLinkClickArgs a = new HyperLinkClickArgs(new HyperLinkClickEvent(getBillList(), fieldName, row));
        for (AbstractListPlugin p : listPlugins()) p.billListHyperLinkClick(a);
        if (!a.isCancel()) showBill(getFocusRowPkId());
        return this;
    }
}
