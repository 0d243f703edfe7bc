/*
 * Dialog for editing a filter over one data structure, whose id arrives as the "strucid" custom
 * parameter. A main entity type is generated for that structure, keyed by a random UUID that is
 * kept for the life of the plugin instance. The grid's columns are cut down to plain fields and
 * ".number" sub-fields. A previously saved condition, passed as JSON in "filterdata", is restored
 * into the grid. On OK, a CRCondition holding the condition and its readable text is returned to
 * the parent form, and the dialog closes.
 */
package kd.fi.vla.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.form.control.Control;
import kd.bos.form.control.FilterGrid;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.util.DapEntityTypeUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.FahVlaStrucUtils;

public class FahVlaFilterEditPlugin extends AbstractFormPlugin {

    /**
     * 用于生成结构从而对应的Key
     */
    private  final  String mateKey = UUID.randomUUID().toString();

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Without this listener, click would never see the OK button.
        this.addClickListeners("btnok");
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        // The parameter must be a JSON-serialized FilterCondition; it is applied after binding so
        // the grid's columns already exist.
        Object filterdata = getView().getFormShowParameter().getCustomParam("filterdata");
        if (StringUtils.isNotBlank(filterdata)) {
            FilterCondition filterCondition = SerializationUtils.fromJsonString(filterdata.toString(), FilterCondition.class);
            FilterGrid filterGrid = this.getView().getControl("ffiltergrid");
            filterGrid.SetValue(filterCondition);
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        Object customParam = getView().getFormShowParameter().getCustomParam("strucid");
        // With no structure id the grid keeps its default columns.
        if(customParam == null || StringUtils.isBlank(customParam)){
            return;
        }

        MainEntityType mainEntityType = FahVlaStrucUtils.generateMainEntityTypeForStruc(ObjectConverterFactory.getLong(customParam),mateKey);
        List<Map<String, Object>> filterColumns = DapEntityTypeUtil.getFilterColumnsAll(mainEntityType);
        // Columns are trimmed before being given to the grid, so removed fields cannot be chosen.
        removeOtherField(filterColumns);

        FilterGrid filterGrid = this.getView().getControl("ffiltergrid");
        filterGrid.setFilterColumns(filterColumns);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control)evt.getSource();
        if (ctlSource.getKey().equalsIgnoreCase("btnok")) {
            Object customParam = getView().getFormShowParameter().getCustomParam("strucid");

            // The same mateKey is used as in afterCreateNewData, so the entity type matches the
            // one the columns were built from.
            MainEntityType mainEntityType = FahVlaStrucUtils.generateMainEntityTypeForStruc(ObjectConverterFactory.getLong(customParam),mateKey);

            FilterGrid filterGrid = this.getView().getControl("ffiltergrid");
            FilterGrid.FilterGridState filterGridState = filterGrid.getFilterGridState();
            CRCondition result = new CRCondition();
            result.setFilterCondition(filterGridState.getFilterCondition());
            String tranExpr = "";
            FilterCondition filterCondition = result.getFilterCondition();
            // A null condition or one with no rows leaves the description as an empty string.
            if (filterCondition != null && filterCondition.getFilterRow().size() > 0) {
                FilterBuilder filterBuilder = new FilterBuilder(mainEntityType, filterCondition);
                // The second element of the built script is used as the human-readable
                // description.
                String[] scripts = filterBuilder.buildFilterScript();

                List<String> descs = new ArrayList<>();
                if(StringUtils.isNotBlank(scripts[1])){
                    descs.add(scripts[1]);
                }
                if(StringUtils.isNotBlank(tranExpr)){
                    descs.add(tranExpr);
                }
                // The localized conjunction is only inserted between entries; a single entry is
                // returned unchanged.
                tranExpr = StringUtils.join(descs.toArray(), ResManager.loadKDString("且", "AiConditionEdit_3", "fi-ai-formplugin"));

            }

            result.setExprTran(tranExpr);

            this.getView().returnDataToParent(result);
            this.getView().close();
        }
    }

    /**
     * 去除非number的字段
     * @param filterColumns
     */
    private void removeOtherField(List<Map<String, Object>> filterColumns){

        // An explicit iterator allows removing entries while looping.
        Iterator<Map<String, Object>> iterator = filterColumns.iterator();

        while(iterator.hasNext()){
            Map<String, Object> dataCol = iterator.next();
            if(dataCol == null || StringUtils.isBlank(dataCol.get("fieldName"))){
                iterator.remove();
                continue;
            }

            String fieldName = (String)dataCol.get("fieldName");

            // Only the part after the first dot is checked. For example, "org.number" and "amount"
            // are kept, "org.name" is removed, and "a.number.x" is kept.
            if(fieldName.contains(".") && !fieldName.split("\\.")[1].equalsIgnoreCase("number")){
                iterator.remove();
            }
        }
    }


    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {

        Object customParam = getView().getFormShowParameter().getCustomParam("strucid");

        // Frames 1 to 9 are searched for a caller whose text starts with
        // FilterGrid.getMainEntityType. Only then is the generated structure type substituted; all
        // other callers get the form's normal entity type.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for(int i = 1; i < Math.min(10, stackTrace.length); ++i){
            if(stackTrace[i].toString().indexOf("kd.bos.form.control.FilterGrid.getMainEntityType") == 0){
                MainEntityType newEntityType = FahVlaStrucUtils.generateMainEntityTypeForStruc(ObjectConverterFactory.getLong(customParam),mateKey);
                e.setNewEntityType(newEntityType);
                return;
            }
        }
    }
}
