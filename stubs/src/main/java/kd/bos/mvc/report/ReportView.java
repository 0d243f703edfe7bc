// Stand-in for the host platform's report form view: a search checks and runs the report's data plug-in (the plug-in of the
// form that extends AbstractReportListDataPlugin) with the filter fields and filter-grid conditions of the form, and fills the report grid.
package kd.bos.mvc.report;

import java.util.ArrayList;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.report.ReportList;
import kd.bos.report.plugin.AbstractReportFormPlugin;

public class ReportView extends FormView {
    public static final String REPORT_LIST = "reportlistap";

    private ReportQueryParam queryParam = new ReportQueryParam();

    public ReportView(FormShowParameter parameter, FormView parent) { super(parameter, parent); }

    public ReportQueryParam getQueryParam() { return queryParam; }

    /** The user clicks search: verifyQuery, beforeQuery, the data plug-in's query and columns, processRowData. */
    public ReportView search() {
        ReportQueryParam qp = new ReportQueryParam();
        DynamicObject data = model.getDataEntity();
        for (IDataEntityProperty p : data.getDataEntityType().getProperties())
            if (!(p instanceof DynamicCollectionProperty)) qp.getFilter().addFilterItem(p.getName(), data.get(p));
            else if (p instanceof kd.bos.entity.property.MulBasedataProp) qp.getFilter().addFilterItem(p.getName(), chosen((DynamicObjectCollection) data.get(p)));
        for (kd.bos.form.control.Control c : controls.values())
            if (c instanceof kd.bos.form.control.FilterGrid) qp.getFilter().addFilterItem(c.getKey(), ((kd.bos.form.control.FilterGrid) c).getFilterGridState().getFilterCondition());
        qp.getCustomParam().putAll(parameter.getCustomParams());
        queryParam = qp;
        for (Object p : plugins) if (p instanceof AbstractReportFormPlugin && !((AbstractReportFormPlugin) p).verifyQuery(qp)) { record("query refused"); return this; }
        for (Object p : plugins) if (p instanceof AbstractReportFormPlugin) ((AbstractReportFormPlugin) p).beforeQuery(qp);
        AbstractReportListDataPlugin dp = null;
        for (Object p : plugins) if (p instanceof AbstractReportListDataPlugin) dp = (AbstractReportListDataPlugin) p;
        if (dp == null) throw new IllegalStateException("Report form " + getFormId() + " has no data plug-in in kdmeta.json");
        ReportList list = getControl(REPORT_LIST);
        DynamicObjectCollection rows;
        try {
            rows = toRows(dp.query(qp, null));
            list.getReportModel().setColumns(dp.getColumns(new ArrayList<>()));
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
        }
        for (Object p : plugins) if (p instanceof AbstractReportFormPlugin) ((AbstractReportFormPlugin) p).processRowData(REPORT_LIST, rows, qp);
        list.getReportModel().setRows(rows);
        for (Object p : plugins) if (p instanceof AbstractReportFormPlugin) ((AbstractReportFormPlugin) p).afterQuery(qp);
        record("report " + getFormId() + ": " + rows.size() + " rows");
        for (DynamicObject r : rows) {
            StringBuilder sb = new StringBuilder(" ");
            for (IDataEntityProperty p : r.getDataEntityType().getProperties()) if (r.get(p) != null) sb.append(' ').append(p.getName()).append('=').append(r.get(p));
            record(sb.toString());
        }
        return this;
    }

    /** A multi-select base-data filter hands on the chosen base-data objects themselves (not the field's rows). */
    private static DynamicObjectCollection chosen(DynamicObjectCollection rows) {
        DynamicObjectCollection out = new DynamicObjectCollection();
        for (DynamicObject r : rows) if (r.getDynamicObject("fbasedataid") != null) out.add(r.getDynamicObject("fbasedataid"));
        return out;
    }

    private static DynamicObjectCollection toRows(DataSet ds) {
        DynamicObjectType type = new DynamicObjectType("reportrow");
        if (ds == null) return new DynamicObjectCollection(type, null);
        Field[] fields = ds.getRowMeta().getFields();
        for (Field f : fields) type.registerSimpleProperty(new DynamicSimpleProperty(f.getAlias() != null ? f.getAlias() : f.getName(), Object.class, null));
        DynamicObjectCollection rows = new DynamicObjectCollection(type, null);
        try {
            for (Row r : ds) {
                DynamicObject o = new DynamicObject(type);
                for (int i = 0; i < fields.length; i++) o.set(i, r.get(i));
                rows.add(o);
            }
        } finally {
            ds.close();
        }
        return rows;
    }
}
