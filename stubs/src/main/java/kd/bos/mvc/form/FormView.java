// Stand-in for the host platform's form view: one open form (kdmeta.json "forms"), its plug-ins, data model, page cache and
// controls; records what the form shows so a run can print it, and offers a launcher the user's actions (click, set a value...).
package kd.bos.mvc.form;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.AbstractFormDataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.AfterDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeAddRowEventArgs;
import kd.bos.entity.datamodel.events.BeforeDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.Delete;
import kd.bos.entity.operate.Save;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.*;
import kd.bos.filter.FilterContainer;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.MessageTypes;
import kd.bos.form.PageCache;
import kd.bos.form.container.Container;
import kd.bos.form.container.FormRoot;
import kd.bos.form.container.Tab;
import kd.bos.form.control.*;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.*;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.list.BillList;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public class FormView implements IFormView, AbstractFormDataModel.Listener {
    private static final Map<String, FormView> PAGES = new ConcurrentHashMap<>();

    protected final FormShowParameter parameter;
    protected final FormView parent;
    protected final String entityId;
    protected final IPageCache pageCache = new PageCache();
    protected final AbstractFormDataModel model;
    protected final List<Object> plugins = new ArrayList<>();
    protected final Map<String, Control> controls = new LinkedHashMap<>();
    protected final List<String> log = new ArrayList<>();
    protected final Map<String, Boolean> visible = new TreeMap<>(), enabled = new TreeMap<>();
    protected final List<FormView> children = new ArrayList<>();
    protected final Deque<ConfirmCallBackListener> confirms = new ArrayDeque<>();
    protected final Map<ConfirmCallBackListener, String> confirmValues = new java.util.IdentityHashMap<>();
    protected final List<String> clientCallBacks = new ArrayList<>();
    protected Object returnData;
    protected boolean closed;
    private boolean opened;
    protected OperationStatus status;

    protected FormView(FormShowParameter parameter, FormView parent) {
        this.parameter = parameter;
        this.parent = parent;
        this.entityId = resolveEntity(parameter);
        this.model = createModel();
        this.model.addListener(this);
        this.status = parameter.getStatus();
    }

    /** The entity a form edits: its "entity" in kdmeta.json "forms", else an entity of the same id. */
    protected String resolveEntity(FormShowParameter p) {
        String entity = EntityMetadataCache.getFormEntity(p.getFormId());
        if (entity == null && AbstractFormDataModel.findEntityType(p.getFormId()) != null) entity = p.getFormId();
        return entity;
    }

    protected AbstractFormDataModel createModel() { return new FormDataModel(getFormId(), AbstractFormDataModel.findEntityType(entityId)); }

    /** Opens a form by id: a launcher's entry point. */
    public static FormView open(String formId) { return open(formId, (Map<String, Object>) null); }

    /** Opens a form by id with custom parameters (what getFormShowParameter().getCustomParam reads). */
    public static FormView open(String formId, Map<String, Object> customParams) { return open(parameterOf(formId, customParams), null); }

    /** Opens a form by id for a launcher: when a plug-in cancels the open or throws, the view comes back with its log telling why. */
    public static FormView launch(String formId, Map<String, Object> customParams) {
        FormView view = create(parameterOf(formId, customParams), null);
        view.perform("open " + formId, () -> { if (!view.start()) view.closed = true; });
        return view;
    }

    private static FormShowParameter parameterOf(String formId, Map<String, Object> customParams) {
        String kind = kindOf(formId);
        FormShowParameter p = "list".equals(kind) ? new kd.bos.list.ListShowParameter()
                : "report".equals(kind) ? new kd.bos.report.ReportShowParameter() : new FormShowParameter();
        if (p instanceof kd.bos.list.ListShowParameter) {
            String bill = EntityMetadataCache.getFormEntity(formId);
            ((kd.bos.list.ListShowParameter) p).setBillFormId(bill != null ? bill : formId);
        }
        p.setFormId(formId);
        p.setCustomParams(customParams);
        return p;
    }

    /** Opens a form by id on a stored object (bill/base data with this primary key). */
    public static FormView open(String formId, Object pkId) {
        BillShowParameter p = new BillShowParameter();
        p.setFormId(formId);
        p.setPkId(pkId);
        p.setStatus(OperationStatus.EDIT);
        return open(p, null);
    }

    /** Opens a form as the host does: plug-ins from the metadata, then the open events in order. Null if a plug-in cancels. */
    public static FormView open(FormShowParameter p, FormView parent) {
        FormView view = create(p, parent);
        return view.start() ? view : null;
    }

    private static FormView create(FormShowParameter p, FormView parent) {
        String kind = p instanceof kd.bos.list.ListShowParameter ? "list" : p instanceof kd.bos.report.ReportShowParameter ? "report" : kindOf(p.getFormId());
        return "list".equals(kind) ? new kd.bos.mvc.list.ListView(p, parent)
                : "report".equals(kind) ? new kd.bos.mvc.report.ReportView(p, parent) : new FormView(p, parent);
    }

    /** A form is a list or a report when its plug-ins are list or report plug-ins; a form naming a list data provider is a list. */
    private static String kindOf(String formId) {
        Map<String, Object> meta = EntityMetadataCache.getFormMeta(formId);
        if (meta != null && meta.get("dataProvider") != null) return "list";
        for (String name : EntityMetadataCache.getFormPlugins(formId)) {
            try {
                Class<?> c = Class.forName(name);
                if (kd.bos.list.plugin.AbstractListPlugin.class.isAssignableFrom(c)) return "list";
                if (kd.bos.report.plugin.AbstractReportFormPlugin.class.isAssignableFrom(c)
                        || kd.bos.entity.report.AbstractReportListDataPlugin.class.isAssignableFrom(c)) return "report";
            } catch (ClassNotFoundException ex) {
                // reported when the form creates its plug-ins
            }
        }
        return "form";
    }

    protected boolean start() {
        for (String cls : EntityMetadataCache.getFormPlugins(getFormId())) addPlugin(cls);
        PreOpenFormEventArgs pre = new PreOpenFormEventArgs(parameter);
        for (IFormPlugin p : formPlugins()) p.preOpenForm(pre);
        if (pre.isCancel()) {
            record("open cancelled: " + pre.getCancelMessage());
            if (parent != null) parent.record("open " + getFormId() + " cancelled: " + pre.getCancelMessage());
            return false;
        }
        PAGES.put(getPageId(), this);
        LoadCustomControlMetasArgs lc = new LoadCustomControlMetasArgs(parameter);
        for (AbstractFormPlugin p : basePlugins()) p.loadCustomControlMetas(lc);
        for (IFormPlugin p : formPlugins()) p.initialize();
        EventObject e = new EventObject(this);
        for (IFormPlugin p : formPlugins()) p.registerListener(e);
        GetEntityTypeEventArgs ge = new GetEntityTypeEventArgs(model.getDataEntityType());
        for (AbstractFormPlugin p : basePlugins()) p.getEntityType(ge);
        if (ge.getNewEntityType() != null) model.setEntityType(ge.getNewEntityType());
        loadData();
        for (IFormPlugin p : formPlugins()) p.beforeBindData(e);
        bindFilters();
        for (IFormPlugin p : formPlugins()) p.afterBindData(e);
        for (Control c : new ArrayList<>(controls.values())) if (c instanceof EntryGrid) bindEntryGrid((EntryGrid) c);
        opened = true;
        return true;
    }

    /** Binds the filter controls (a list's filter container), before the plug-ins' afterBindData. */
    protected void bindFilters() { }

    /** The grid binds its rows: its data-bind listeners may change them (what the client shows). */
    protected void bindEntryGrid(EntryGrid grid) {
        List<kd.bos.form.control.events.EntryGridBindDataListener> ls = new ArrayList<>();
        for (Object l : grid.getListeners()) if (l instanceof kd.bos.form.control.events.EntryGridBindDataListener) ls.add((kd.bos.form.control.events.EntryGridBindDataListener) l);
        if (ls.isEmpty()) return;
        List<kd.bos.entity.datamodel.RowDataEntity> rows = new ArrayList<>();
        List<List<Object>> values = new ArrayList<>();
        kd.bos.dataentity.entity.DynamicObjectCollection col = model.getEntryEntity(grid.getKey());
        for (int i = 0; i < col.size(); i++) {
            rows.add(new kd.bos.entity.datamodel.RowDataEntity(i, col.get(i)));
            values.add(grid.getRowBindValue(new kd.bos.form.BindingContext(col.get(i).getDataEntityType(), col.get(i), i)));
        }
        kd.bos.form.control.events.EntryGridBindDataEvent e = new kd.bos.form.control.events.EntryGridBindDataEvent(grid, rows, values);
        for (kd.bos.form.control.events.EntryGridBindDataListener l : ls) l.entryGridBindData(e);
    }

    protected void loadData() {
        Object pk = parameter instanceof BillShowParameter ? ((BillShowParameter) parameter).getPkId() : null;
        EventObject e = new EventObject(this);
        if (pk != null && !"".equals(pk) && !Long.valueOf(0L).equals(pk)) {
            model.load(pk);
            for (IFormPlugin p : formPlugins()) p.afterLoadData(e);
        } else {
            model.createNewData();
        }
        model.setDataChanged(false);
    }

    /** Adds a plug-in by class name (as the form metadata lists them). */
    public Object addPlugin(String className) {
        try {
            Object p = Class.forName(className).getDeclaredConstructor().newInstance();
            addPlugin(p);
            return p;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create plug-in " + className + " of form " + getFormId(), ex);
        }
    }

    public void addPlugin(Object plugin) {
        if (plugin instanceof IFormPlugin) ((IFormPlugin) plugin).setView(this);
        plugins.add(plugin);
    }

    public List<Object> getPlugIns() { return plugins; }

    /** The open view with this page id, or null. */
    public static FormView find(String pageId) { return pageId == null ? null : PAGES.get(pageId); }

    protected List<IFormPlugin> formPlugins() {
        List<IFormPlugin> l = new ArrayList<>();
        for (Object p : plugins) if (p instanceof IFormPlugin) l.add((IFormPlugin) p);
        return l;
    }

    protected List<AbstractFormPlugin> basePlugins() {
        List<AbstractFormPlugin> l = new ArrayList<>();
        for (Object p : plugins) if (p instanceof AbstractFormPlugin) l.add((AbstractFormPlugin) p);
        return l;
    }

    // ---------- IFormView ----------
    @SuppressWarnings("unchecked")
    public <T extends FormShowParameter> T getFormShowParameter() { return (T) parameter; }
    public IDataModel getModel() { return model; }
    public IPageCache getPageCache() { return pageCache; }
    public String getPageId() { return parameter.getPageId(); }
    public String getEntityId() { return entityId != null ? entityId : getFormId(); }
    public String getFormId() { return parameter.getFormId(); }
    public IFormView getParentView() { return parent; }
    public IFormView getView(String pageId) { return pageId == null ? null : PAGES.get(pageId); }
    /**
     * This gives the same registered view, plug-ins included, as getView; the host gives the view
     * without loading its plug-ins.
     */
    public IFormView getViewNoPlugin(String pageId) { return getView(pageId); }
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        if (type.isInstance(this)) return (T) this;
        if (type.isInstance(model)) return (T) model;
        if (type.isInstance(pageCache)) return (T) pageCache;
        if (type == kd.bos.form.plugin.FormViewPluginProxy.class) return (T) new kd.bos.form.plugin.FormViewPluginProxy(plugins);
        if (type == kd.bos.form.IClientViewProxy.class) return (T) new ClientViewProxy(this);
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        Control c = controls.get(key.toLowerCase());
        if (c == null) {
            OnGetControlArgs e = new OnGetControlArgs(this, key, null);
            for (AbstractFormPlugin p : basePlugins()) p.onGetControl(e);
            c = e.getControl() != null ? e.getControl() : newControl(key);
            c.setKey(key);
            c.setView(this);
            controls.put(key.toLowerCase(), c);
        }
        return (T) c;
    }

    /** The form's root; its items are the controls the form has made so far. */
    public Control getRootControl() {
        Control root = getControl(getFormId());
        if (root instanceof Container) {
            ((Container) root).getItems().clear();
            for (Control c : controls.values()) if (c != root) ((Container) root).getItems().add(c);
        }
        return root;
    }

    private static final Map<String, String> CONTROL_TYPES = new ConcurrentHashMap<>();

    /** Declares the control class of a key on a form (simple name such as "ComboEdit", or a class name), for controls the
     *  entity metadata does not describe; a launcher calls this before opening the form. */
    public static void declareControl(String formId, String key, String type) { CONTROL_TYPES.put(formId + "#" + key, type); }

    private static Control declared(String type) {
        for (String pkg : new String[]{"", "kd.bos.form.control.", "kd.bos.form.field.", "kd.bos.form.container.", "kd.bos.list.", "kd.bos.report.", "kd.bos.filter."}) {
            try {
                return (Control) Class.forName(pkg + type).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // try the next package
            }
        }
        throw new IllegalArgumentException("Unknown control type " + type);
    }

    /** Chooses a control's class: a declared one (declareControl, or the form's "controls" map in kdmeta.json "forms"),
     *  the field's type in the entity, else the usual key names of the host's forms. */
    protected Control newControl(String key) {
        String type = CONTROL_TYPES.get(getFormId() + "#" + key);
        Map<String, Object> meta = EntityMetadataCache.getFormMeta(getFormId());
        Object declaredTypes = meta == null ? null : meta.get("controls");
        if (type == null && declaredTypes instanceof Map) {
            Object t = ((Map<?, ?>) declaredTypes).get(key);
            if (t != null) type = t.toString();
        }
        if (type != null) return declared(type);
        if (key.equals(getFormId())) return new FormRoot();
        IDataEntityProperty p = model.getProperty(key);
        if (p != null) {
            if (p instanceof MulBasedataProp) return new MulBasedataEdit();
            if (p instanceof ItemClassProp) return new ItemClassEdit();
            if (p instanceof BasedataProp) return new BasedataEdit();
            if (p instanceof DynamicCollectionProperty) return new EntryGrid();
            if (p instanceof ItemClassTypeProp) return new ItemClassTypeEdit();
            if (p instanceof ComboProp) return new ComboEdit();
            if (p instanceof DateProp) return new DateEdit();
            if (p instanceof DateTimeProp) return new DateTimeEdit();
            if (p instanceof BooleanProp) return new CheckBoxEdit();
            if (p instanceof FlexProp) return new FlexEdit();
            if (p instanceof IntegerProp) return new IntegerEdit();
            if (p instanceof DecimalProp) return new DecimalEdit();
            if (p instanceof TextProp || p instanceof MuliLangTextProp) return new TextEdit();
            return new FieldEdit();
        }
        String k = key.toLowerCase();
        if (k.equals("billlistap") || k.endsWith("billlistap")) return new BillList();
        if (k.startsWith("reportlist")) return new ReportList();
        if (k.startsWith("filtercontainer")) return new FilterContainer();
        if (k.contains("filtergrid") || k.contains("conditiongrid")) return new FilterGrid();
        if (k.startsWith("f7selectedlist")) return new kd.bos.list.F7SelectedList();
        if (k.contains("toolbar") || k.startsWith("tbmain") || k.startsWith("bar") && !k.startsWith("bar_")) return new Toolbar();
        if (k.contains("treemenu")) return new TreeMenu();
        if (k.contains("tree") || k.startsWith("tv_") || k.startsWith("tv")) return new TreeView();
        if (k.contains("entry") || k.contains("grid")) return new EntryGrid();
        if (k.contains("progressbar") || k.equals("progress")) return new ProgressBar();
        if (k.contains("timeline")) return new Timeline();
        if (k.contains("search")) return new Search();
        if (k.contains("split")) return new SplitContainer();
        if (k.startsWith("tab")) return new Tab();
        if (k.contains("combo")) return new ComboEdit();
        if (k.contains("panel") || k.contains("flex") || k.contains("container") || k.startsWith("fs_")) return new Container();
        return new Label();
    }

    /**
     * The child form opens at once, inside this call, so its open events run before showForm
     * returns. In the host, the client opens it in a later request.
     */
    public void showForm(FormShowParameter p) {
        p.setParentPageId(getPageId());
        p.setParentFormId(getFormId());
        record("showForm " + p.getFormId() + " (" + p.getOpenStyle().getShowType() + ") " + p.getCustomParams());
        perform("open " + p.getFormId(), () -> {
            FormView child = open(p, this);
            if (child != null) children.add(child);
        });
    }

    /** Runs a user action as the host does: an exception a plug-in throws is shown to the user (recorded here), not raised. */
    public FormView perform(String what, Runnable action) {
        try {
            GetEntityTypeEventArgs ge = new GetEntityTypeEventArgs(model.getDataEntityType()); // each request asks the type anew
            for (AbstractFormPlugin p : basePlugins()) p.getEntityType(ge);
            if (ge.getNewEntityType() != null) model.addFields(ge.getNewEntityType());
            action.run();
        } catch (RuntimeException ex) {
            record("exception in " + what + ": " + ex);
            ex.printStackTrace();
        }
        return this;
    }

    public void close() {
        if (closed) return;
        BeforeClosedEvent be = new BeforeClosedEvent(this);
        for (IFormPlugin p : formPlugins()) p.beforeClosed(be);
        if (be.isCancel()) { record("close cancelled"); return; }
        closed = true;
        record("closed");
        PAGES.remove(getPageId());
        for (AbstractFormPlugin p : basePlugins()) p.pageRelease(new EventObject(this));
        if (parent != null) parent.childClosed(this);
    }

    /** A child form closed: its close callback goes to the parent's plug-in named in it. */
    protected void childClosed(FormView child) {
        CloseCallBack cb = child.parameter.getCloseCallBack();
        if (cb == null) return;
        ClosedCallBackEvent e = new ClosedCallBackEvent(this, cb.getActionId(), child.returnData);
        for (Object p : plugins)
            if (p instanceof IFormPlugin && (cb.getPlugin() == p || cb.getPlugin() == null && p.getClass().getName().equals(cb.getClassName())))
                ((IFormPlugin) p).closedCallBack(e);
    }

    public void returnDataToParent(Object data) { this.returnData = data; record("returnDataToParent " + data); }
    public void setReturnData(Object data) { this.returnData = data; }
    public Object getReturnData() { return returnData; }
    /**
     * This does nothing here, because the parameter object stays inside this view and edits to it
     * last anyway. The host stores the parameter back in the page cache so that later requests see
     * the edits.
     */
    public void cacheFormShowParameter() { }

    public void showMessage(String msg) { record("message: " + msg); }
    public void showMessage(String msg, String detail, MessageTypes type) { record("message: " + msg + (detail == null || detail.isEmpty() ? "" : " / " + detail)); }
    public void showTipNotification(String msg) { record("tip: " + msg); }
    /**
     * The delay is ignored and only the message is recorded; the host shows the tip for that many
     * milliseconds.
     */
    public void showTipNotification(String msg, int delay) { showTipNotification(msg); }
    public void showErrorNotification(String msg) { record("error: " + msg); }
    public void showSuccessNotification(String msg) { record("success: " + msg); }
    /**
     * The delay is ignored and only the message is recorded; the host shows the notice for that
     * many milliseconds.
     */
    public void showSuccessNotification(String msg, int delay) { showSuccessNotification(msg); }
    public void showOperationResult(OperationResult result) { showOperationResult(result, null); }
    public void showOperationResult(OperationResult result, String title) {
        if (result == null) return;
        record("operationResult" + (title == null ? "" : "[" + title + "]") + ": " + (result.isSuccess() ? "success" : "failed") + " " + result.getMessage()
                + (result.getAllErrorOrValidateInfo().isEmpty() ? "" : " " + result.getAllErrorOrValidateInfo()));
    }

    public void showConfirm(String msg) { showConfirm(msg, null, MessageBoxOptions.OK, ConfirmTypes.Default, null, null); }
    public void showConfirm(String msg, MessageBoxOptions options) { showConfirm(msg, null, options, ConfirmTypes.Default, null, null); }
    public void showConfirm(String msg, MessageBoxOptions options, ConfirmCallBackListener l) { showConfirm(msg, null, options, ConfirmTypes.Default, l, null); }
    public void showConfirm(String msg, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener l) { showConfirm(msg, null, options, type, l, null); }
    public void showConfirm(String msg, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener l, Map<Integer, String> btn) { showConfirm(msg, null, options, type, l, btn); }
    public void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener l) { showConfirm(msg, detail, options, type, l, null); }
    public void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener l, Map<Integer, String> btn) {
        showConfirm(msg, detail, options, type, l, btn, null);
    }
    public void showConfirm(String msg, String detail, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener l, Map<Integer, String> btn, String customValue) {
        record("confirm[" + (l == null ? "" : l.getCallBackId()) + "] (" + options + "): " + msg + (detail == null || detail.isEmpty() ? "" : " / " + detail));
        if (l != null) { confirms.push(l); confirmValues.put(l, customValue); }
    }

    public void setVisible(Boolean v, String... keys) { for (String k : keys) visible.put(k, Boolean.TRUE.equals(v)); }
    public void setEnable(Boolean v, String... keys) { for (String k : keys) enabled.put(k, Boolean.TRUE.equals(v)); }
    public void setEnable(Boolean v, int row, String... keys) { for (String k : keys) enabled.put(k + "#" + row, Boolean.TRUE.equals(v)); }
    public void setStatus(OperationStatus status) { this.status = status; record("status " + status); }
    public OperationStatus getStatus() { return status; }
    public void setFormTitle(LocaleString title) { record("title: " + title); }
    public void updateView() { for (Control c : new ArrayList<>(controls.values())) if (c instanceof EntryGrid) bindEntryGrid((EntryGrid) c); }
    public void updateView(String key) { Control c = key == null ? null : controls.get(key.toLowerCase()); if (c instanceof EntryGrid) bindEntryGrid((EntryGrid) c); }
    /**
     * This does nothing here. In the host it sends that row of the control to the client again.
     */
    public void updateView(String key, int rowIndex) { }
    public void addCustomControls(String... keys) { }
    public void openUrl(String url) { record("openUrl " + url); save(url); }
    public void download(String url) { record("download " + url); save(url); }
    /** The client gets a file: a temporary file, else one of the file service, is saved to the folder kd.download.dir (default <tmp>/kd-downloads). */
    private void save(String url) {
        if (url == null) return;
        try (java.io.InputStream in = stored(url)) {
            if (in == null) return;
            java.nio.file.Path dir = java.nio.file.Paths.get(System.getProperty("kd.download.dir", System.getProperty("java.io.tmpdir") + "/kd-downloads"));
            java.nio.file.Path file = java.nio.file.Files.createDirectories(dir).resolve(url.substring(url.lastIndexOf('/') + 1));
            java.nio.file.Files.copy(in, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            record("saved " + file);
        } catch (java.io.IOException ex) {
            record("not saved: " + ex);
        }
    }
    private static java.io.InputStream stored(String url) {
        java.io.InputStream in = kd.bos.cache.CacheFactory.getCommonCacheFactory().getTempFileCache().getInputStream(url);
        try {
            return in != null ? in : kd.bos.fileservice.FileServiceFactory.getAttachmentFileService().getInputStream(url);
        } catch (java.io.UncheckedIOException | IllegalArgumentException ex) {
            return null;
        }
    }
    /**
     * The delay is ignored: the name waits until fireClientCallBacks runs it. The host's client
     * calls back after the given milliseconds.
     */
    public void addClientCallBack(String name, int ms) { clientCallBacks.add(name); }

    public OperationResult invokeOperation(String operateKey) { return invokeOperation(operateKey, OperateOption.create()); }

    /** Runs a form operation: beforeDoOperation, the entity's operation on the form's data (kdmeta.json "operations"), afterDoOperation. */
    public OperationResult invokeOperation(String operateKey, OperateOption option) {
        Map<String, Object> op = entityId == null ? null : EntityMetadataCache.getDataEntityOperate(entityId, operateKey);
        String type = op == null ? operateKey : String.valueOf(op.get("type"));
        FormOperate source = "save".equals(type) ? new Save() : "delete".equals(type) ? new Delete() : new FormOperate();
        source.setOperateKey(operateKey);
        source.setView(this);
        source.setOption(option);
        BeforeDoOperationEventArgs be = new BeforeDoOperationEventArgs(source, selectedRows());
        for (IFormPlugin p : formPlugins()) p.beforeDoOperation(be);
        if (be.isCancel()) {
            record("operation " + operateKey + " cancelled" + (be.getCancelMessage() == null ? "" : ": " + be.getCancelMessage()));
            return null;
        }
        OperationResult result = runOperation(operateKey, op, option);
        if ("close".equals(type)) close();
        if (result != null && !result.isSuccess()) showOperationResult(result);
        AfterDoOperationEventArgs ae = new AfterDoOperationEventArgs(source, operateKey, result);
        for (IFormPlugin p : formPlugins()) p.afterDoOperation(ae);
        return result;
    }

    /** The list rows an operation works on; a form works on its own data. */
    protected ListSelectedRowCollection selectedRows() { return new ListSelectedRowCollection(); }

    protected OperationResult runOperation(String operateKey, Map<String, Object> op, OperateOption option) {
        OperationResult r;
        if (op == null) {
            if ("refresh".equals(operateKey) && opened && getClass() == FormView.class) { // an open form's refresh reads its data anew, its plug-ins fill it without change events
                model.beginInit();
                try { loadData(); } finally { model.endInit(); }
                for (IFormPlugin p : formPlugins()) p.afterBindData(new EventObject(this));
            }
            r = new OperationResult();
            r.setSuccess(true);
            return r;
        }
        if (op.get("entry") != null) return entryOperation(String.valueOf(op.get("type")), String.valueOf(op.get("entry")));
        r = OperationServiceHelper.executeOperate(operateKey, entityId, new DynamicObject[]{model.getDataEntity()}, option);
        if (r != null && r.isSuccess()) model.setDataChanged(false);
        record("operation " + operateKey + ": " + (r == null ? "no result" : r.isSuccess() ? "success" : "failed"));
        return r;
    }

    /** A grid's row operation (kdmeta.json "entry"), which the host runs on the form's data: delete or copy the current row. */
    private OperationResult entryOperation(String type, String entry) {
        int row = model.getEntryCurrentRowIndex(entry);
        if ("deleteentry".equals(type)) model.deleteEntryRow(entry, row);
        else {
            DynamicObject from = model.getEntryRowEntity(entry, row), copy = new DynamicObject(from.getDynamicObjectType());
            for (IDataEntityProperty p : from.getDataEntityType().getProperties())
                if (!"id".equals(p.getName()) && !(p instanceof DynamicCollectionProperty)) copy.set(p.getName(), from.get(p.getName()));
            model.createNewEntryRow(entry, row + 1, copy);
        }
        OperationResult r = new OperationResult();
        r.setSuccess(true);
        return r;
    }

    /**
     * This does nothing here, because every view writes to its own log at once. In the host it
     * sends the given view's pending client actions.
     */
    public void sendFormAction(IFormView view) { }
    public void record(String line) { log.add(line); }

    // ---------- model events go to the plug-ins ----------
    public void propertyChanged(PropertyChangedArgs e) { for (IFormPlugin p : formPlugins()) p.propertyChanged(e); }
    public void afterCreateNewData(EventObject e) { for (IFormPlugin p : formPlugins()) p.afterCreateNewData(new EventObject(this)); }
    public void beforeAddRow(BeforeAddRowEventArgs e) { for (AbstractFormPlugin p : basePlugins()) p.beforeAddRow(e); }
    public void afterAddRow(AfterAddRowEventArgs e) { for (AbstractFormPlugin p : basePlugins()) p.afterAddRow(e); }
    public void beforeDeleteRow(BeforeDeleteRowEventArgs e) { for (AbstractFormPlugin p : basePlugins()) p.beforeDeleteRow(e); }
    public void afterDeleteRow(AfterDeleteRowEventArgs e) { for (AbstractFormPlugin p : basePlugins()) p.afterDeleteRow(e); }

    // ---------- user actions (for a launcher) ----------
    /** The user types a value into a field (head field; rowIndex >= 0 for an entry row). */
    public FormView setFieldValue(String key, Object value, int rowIndex) {
        if (rowIndex < 0) model.setValue(key, value); else model.setValue(key, value, rowIndex);
        return this;
    }

    /** The user clicks a button (or any control with click listeners). */
    public FormView click(String key) {
        Control c = getControl(key);
        BeforeClickEvent be = new BeforeClickEvent(c);
        for (Object l : new ArrayList<>(c.getListeners())) if (l instanceof ClickListener) ((ClickListener) l).beforeClick(be);
        if (be.isCancel()) return this;
        EventObject e = new EventObject(c);
        for (Object l : new ArrayList<>(c.getListeners())) if (l instanceof ClickListener) ((ClickListener) l).click(e);
        return this;
    }

    /** The user clicks a toolbar/menu item; operateKey (may be null) is the operation the item runs afterwards. */
    public FormView clickItem(String itemKey, String operateKey) {
        Map<ItemClickListener, Control> targets = itemClickTargets();
        boolean cancelled = false;
        for (Map.Entry<ItemClickListener, Control> t : targets.entrySet()) {
            BeforeItemClickEvent be = new BeforeItemClickEvent(t.getValue(), itemKey, operateKey);
            t.getKey().beforeItemClick(be);
            cancelled |= be.isCancel();
        }
        if (cancelled) return this;
        for (Map.Entry<ItemClickListener, Control> t : targets.entrySet())
            t.getKey().itemClick(new ItemClickEvent(t.getValue(), itemKey, operateKey));
        if (operateKey != null) invokeOperation(operateKey);
        return this;
    }

    /** Who hears item clicks: each listener once, with the control it listens to. */
    protected Map<ItemClickListener, Control> itemClickTargets() {
        Map<ItemClickListener, Control> m = new LinkedHashMap<>();
        for (Control c : new ArrayList<>(controls.values()))
            for (Object l : c.getListeners()) if (l instanceof ItemClickListener) m.putIfAbsent((ItemClickListener) l, c);
        return m;
    }

    /** The user clicks a row of an entry grid. */
    public FormView rowClick(String gridKey, int row) {
        Control c = getControl(gridKey);
        model.setEntryCurrentRowIndex(gridKey, row);
        if (c instanceof AbstractGrid) ((AbstractGrid) c).getEntryState().setSelectedRows(new int[]{row});
        RowClickEvent e = new RowClickEvent(c, row);
        for (Object l : new ArrayList<>(c.getListeners())) if (l instanceof RowClickEventListener) ((RowClickEventListener) l).entryRowClick(e);
        return this;
    }

    /** The user clicks a link cell of a grid. */
    public FormView hyperLinkClick(String gridKey, String fieldName, int row) {
        Control c = getControl(gridKey);
        HyperLinkClickEvent e = new HyperLinkClickEvent(c, fieldName, row);
        for (Object l : new ArrayList<>(c.getListeners())) if (l instanceof HyperLinkClickListener) ((HyperLinkClickListener) l).hyperLinkClick(e);
        return this;
    }

    /** The user clicks a node of a tree control. */
    public FormView treeNodeClick(String treeKey, String parentId, String nodeId) {
        TreeView t = getControl(treeKey);
        t.treeNodeClick(parentId, nodeId);
        return this;
    }

    /** The user opens the picker of a base-data field: its before-F7 listeners see (and may filter or cancel) the list to open. */
    public FormView f7Select(String fieldKey, int row) {
        Control c = getControl(fieldKey);
        IDataEntityProperty p = model.getProperty(fieldKey);
        kd.bos.list.ListShowParameter lp = new kd.bos.list.ListShowParameter();
        lp.setFormId("bos_listf7");
        lp.setLookUp(true);
        if (p instanceof kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty && ((kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty) p).getComplexType() != null)
            lp.setBillFormId(((kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty) p).getComplexType().getName());
        if (c instanceof BasedataEdit) lp.getListFilterParameter().getQFilters().addAll(((BasedataEdit) c).getQFilters());
        kd.bos.form.field.events.BeforeF7SelectEvent e = new kd.bos.form.field.events.BeforeF7SelectEvent(c, p, row, lp);
        for (Object l : new ArrayList<>(c.getListeners()))
            if (l instanceof kd.bos.form.field.events.BeforeF7SelectListener) ((kd.bos.form.field.events.BeforeF7SelectListener) l).beforeF7Select(e);
        lp.getListFilterParameter().getQFilters().addAll(e.getCustomQFilters());
        record("f7 " + fieldKey + (e.isCancel() ? " cancelled" : " " + lp.getBillFormId() + " " + lp.getListFilterParameter().getQFilters()));
        return this;
    }

    /** The user enters text in a search box. */
    public FormView search(String searchKey, String text) {
        Control c = getControl(searchKey);
        kd.bos.form.control.events.SearchEnterEvent e = new kd.bos.form.control.events.SearchEnterEvent(c, text);
        for (Object l : new ArrayList<>(c.getListeners()))
            if (l instanceof kd.bos.form.control.events.SearchEnterListener) ((kd.bos.form.control.events.SearchEnterListener) l).search(e);
        return this;
    }

    /** The user uploads files through a control (e.g. a toolbar item "callbackKey"). */
    public FormView upload(String controlKey, String callbackKey, Object... urls) {
        Control c = getControl(controlKey);
        kd.bos.form.control.events.UploadEvent e = new kd.bos.form.control.events.UploadEvent(c, urls, callbackKey);
        for (Object l : new ArrayList<>(c.getListeners()))
            if (l instanceof kd.bos.form.control.events.UploadListener) ((kd.bos.form.control.events.UploadListener) l).upload(e);
        return this;
    }

    /** The user selects a tab page. */
    public FormView selectTab(String tabKey, String pageKey) {
        Control c = getControl(tabKey);
        kd.bos.form.control.events.TabSelectEvent e = new kd.bos.form.control.events.TabSelectEvent(c, pageKey);
        for (Object l : new ArrayList<>(c.getListeners()))
            if (l instanceof kd.bos.form.control.events.TabSelectListener) ((kd.bos.form.control.events.TabSelectListener) l).tabSelected(e);
        return this;
    }

    /** The user answers the latest confirmation (Yes/OK/No/Cancel); the answer goes to the plug-in that asked. */
    public FormView answer(MessageBoxResult result) {
        ConfirmCallBackListener l = confirms.poll();
        if (l == null) throw new IllegalStateException("No confirmation is open on " + getFormId());
        record("answer[" + l.getCallBackId() + "] " + result);
        MessageBoxClosedEvent e = new MessageBoxClosedEvent(this, l.getCallBackId(), result, confirmValues.remove(l));
        if (l.getPlugin() instanceof IConfirmCallBack) ((IConfirmCallBack) l.getPlugin()).confirmCallBack(e);
        else if (l.getPlugin() instanceof IFormPlugin) ((IFormPlugin) l.getPlugin()).confirmCallBack(e);
        else for (IFormPlugin p : formPlugins()) p.confirmCallBack(e);
        return this;
    }

    /** The client's timer polls a progress bar up to this many times, 0.2 s apart, until it reports 100, stops or the form closes. */
    public FormView tick(String barKey, int times) throws InterruptedException {
        ProgressBar bar = getControl(barKey);
        int polls = 0, percent = 0;
        while (polls < times && !closed && (polls == 0 || percent < 100 && bar.isRunning())) {
            if (polls++ > 0) Thread.sleep(1000);
            percent = bar.poll();
        }
        record("progress " + barKey + " " + percent + "% after " + polls + " polls");
        return this;
    }

    /** Runs the client call backs the plug-ins asked for (addClientCallBack), as the client's timer would. */
    public FormView fireClientCallBacks() {
        List<String> names = new ArrayList<>(clientCallBacks);
        clientCallBacks.clear();
        for (String n : names) for (AbstractFormPlugin p : basePlugins()) p.clientCallBack(new ClientCallBackEvent(this, n));
        return this;
    }

    /** The forms opened from this one, in order. */
    public List<FormView> getChildren() { return children; }
    /** The latest opened child form that is still open, or null. */
    public FormView lastChild() { return lastChild(null); }
    /** The latest opened child form of this form id (any when null) that is still open, or null. */
    public FormView lastChild(String formId) {
        for (int i = children.size() - 1; i >= 0; i--)
            if (!children.get(i).closed && (formId == null || formId.equals(children.get(i).getFormId()))) return children.get(i);
        return null;
    }
    public boolean isClosed() { return closed; }
    public List<String> getLog() { return log; }
    public Map<String, Boolean> getVisibleState() { return visible; }
    public Map<String, Boolean> getEnableState() { return enabled; }

    /** What the form shows: messages etc. in order, visible/enabled state, head values, entry row counts, children. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        sb.append("form ").append(getFormId()).append(" [").append(getPageId()).append("]")
                .append(closed ? " closed" : "").append(" status=").append(status).append('\n');
        for (String l : log) sb.append("  ").append(l).append('\n');
        if (!visible.isEmpty()) sb.append("  visible: ").append(visible).append('\n');
        if (!enabled.isEmpty()) sb.append("  enabled: ").append(enabled).append('\n');
        DynamicObject data = model.getDataEntity();
        StringBuilder vals = new StringBuilder();
        for (IDataEntityProperty p : data.getDataEntityType().getProperties()) {
            Object v = data.get(p);
            if (v instanceof java.util.Collection) vals.append(p.getName()).append("=[").append(((java.util.Collection<?>) v).size()).append(" rows] ");
            else if (v instanceof DynamicObject) vals.append(p.getName()).append('=').append(((DynamicObject) v).getPkValue()).append(' ');
            else if (v != null && !"".equals(v)) vals.append(p.getName()).append('=').append(v).append(' ');
        }
        if (vals.length() > 0) sb.append("  data: ").append(vals.toString().trim()).append('\n');
        if (returnData != null) sb.append("  returnData: ").append(returnData).append('\n');
        for (FormView c : children) for (String l : c.dump().split("\n")) sb.append("  ").append(l).append('\n');
        return sb.toString();
    }

    public String toString() { return "FormView[" + getFormId() + "]"; }
}
