/*
 * Turns the formula editor into a condition editor by adding a filter grid. On new data the grid
 * gets the filterable columns of the entity named by the entitynumber parameter, optionally
 * limited to header fields, with unnamed columns and picture fields removed. After binding, the
 * stored FilterCondition is loaded into the grid. When OK is pressed, the base class calls
 * deserialize, getFormulaObj and tranFormula here. The returned object is therefore a CRCondition
 * that carries the grid's condition, and its description joins the filter text with the expression
 * text.
 */
package kd.fi.ai.formplugin.botp;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.botp.CRFormula;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.property.PictureProp;
import kd.bos.form.control.FilterGrid;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.metadata.treebuilder.FilterFieldBuildOption;
import kd.bos.metadata.treebuilder.FormTreeBuilder;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 条件编辑功能
 */
public class ConditionEdit extends FormulaEdit {

    @Override
    @SdkDeprecated
    public void initialize() {
        super.initialize();
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        
        // 初始化自定义参数
        String entityNumber = (String) this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_EntityNumber);
        // onlyheadfield is a text flag read with Boolean.parseBoolean, so a blank value or "yes"
        // gives false, while "TRUE" gives true.
        String onlyHeadField = (String) this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_OnlyHeadField);
        
        if(StringUtils.isNotBlank(entityNumber))
        {
        	//过滤字段
            MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNumber);
            FilterFieldBuildOption option = new FilterFieldBuildOption();
            boolean isOnlyMainEntityField = !StringUtils.isBlank(onlyHeadField) && Boolean.parseBoolean(onlyHeadField);
            option.setCompatibleProductMode(true);
            // Adding the main entity's own number as the selected entity is how header-only
            // columns are requested.
            if(isOnlyMainEntityField) {
                // 只允许单据头字段
                option.getSelectedEntity().add(entityNumber);
            }
            // The column list is built in full first, and removeInvalidFilterColumns then prunes
            // it in place before the grid receives it.
            List<Map<String, Object>> cols = FormTreeBuilder.buildFilterColumns(entityType, option);
            this.removeInvalidFilterColumns(entityType, cols);
            FilterGrid filterGrid = (FilterGrid)this.getView().getControl(FormulaEdit.Key_FFilterGrid);
            filterGrid.setFilterColumns(cols);
            filterGrid.setEntityNumber(entityNumber);
        }
    }
    
    /**
     * 剔除无字段名的列及图片类型的字段
     * 因为图片字段不支持条件编辑
     */
    private void removeInvalidFilterColumns(MainEntityType entityType, List<Map<String, Object>> cols) {
        Map<String, IDataEntityProperty> fields = entityType.getAllFields();
        
        // Removal goes through the iterator, because removing from the list inside the loop would
        // throw ConcurrentModificationException.
        Iterator<Map<String, Object>> iterator = cols.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> col = iterator.next();
            
            // Null entries and columns without fieldName are dropped first, so only named columns
            // reach the field lookup.
            if (col == null ||  col.get("fieldName") == null) {
                iterator.remove();
                
                continue;
            }

            // A name not found in getAllFields yields null, which is not a PictureProp, so that
            // column stays.
            if (fields.get((String)col.get("fieldName")) instanceof PictureProp) {
                iterator.remove();
            }
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        
        // 条件数据初始化
        String conditonJson = (String) this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_Formula);
        // A blank formula parameter, or a condition without a FilterCondition, leaves the grid
        // empty.
        if(StringUtils.isNotBlank(conditonJson))
        {
        	CRCondition conditionObj = SerializationUtils.fromJsonString(conditonJson, CRCondition.class);
        	FilterCondition filterCondition = conditionObj.getFilterCondition();
            if (filterCondition != null) {
            	FilterGrid filterGrid = (FilterGrid)this.getView().getControl(FormulaEdit.Key_FFilterGrid);
                // This runs after the base afterBindData has already filled the field tree.
                filterGrid.SetValue(filterCondition);
            }
        }
    }

    @Override
    @SdkDeprecated
    public void click(EventObject e) {
       super.click(e);
    }
   
    @Override
    public void treeNodeClick(TreeNodeEvent e) {
        // Clicks reach the base handler, which inserts the node id into the expression.
        super.treeNodeClick(e);
    }

    @Override
    public void treeNodeDoubleClick(TreeNodeEvent e) {
        // The base implementation is empty, so a double click does nothing.
        super.treeNodeDoubleClick(e);
    }

    @Override
    protected CRFormula deserialize(String json) {
    	// Returning a CRCondition makes the base class's afterCreateNewData and OK handling work
    	// on a condition. A blank json gives a new, empty condition, and any other json is parsed
    	// as an existing one.
    	CRCondition conditionObj = null;

        if (StringUtils.isBlank(json)) {
        	conditionObj = new CRCondition();
        } else {
        	conditionObj = SerializationUtils.fromJsonString(json, CRCondition.class);
        }

        return conditionObj;
    }

    @Override
    protected void setFormulaObj(CRFormula formulaObj) {
        super.setFormulaObj(formulaObj);
    }

    @Override
    protected void getFormulaObj(CRFormula formulaObj) {
        // The base copies the expression and description first. The cast below holds because
        // deserialize here always returns a CRCondition.
        super.getFormulaObj(formulaObj);
        
        // 条件特殊处理
        CRCondition conditionObj = ((CRCondition) formulaObj);
        FilterGrid filterGrid = (FilterGrid)this.getView().getControl(FormulaEdit.Key_FFilterGrid);
        FilterGrid.FilterGridState filterGridState = filterGrid.getFilterGridState();
        // The grid's current state replaces whatever condition came from the input JSON.
        conditionObj.setFilterCondition(filterGridState.getFilterCondition());
    }
    
    @Override
    protected String tranFormula(CRFormula formulaObj) {
        
        String tranExpr = super.tranFormula(formulaObj);
        
        String entityNumber = (String)this.getView().getFormShowParameter().getCustomParam(FormulaEdit.CustParamKey_EntityNumber);
        // Without an entity number there is no metadata for FilterBuilder, so only the expression
        // text is returned.
        if(StringUtils.isBlank(entityNumber)) {
            return tranExpr;
        }
        
        MainEntityType mainType = EntityMetadataCache.getDataEntityType(entityNumber);
        
        FilterCondition filterCondition = ((CRCondition) formulaObj).getFilterCondition();
        // With no filter rows the description is just the expression translation.
        if (filterCondition != null && filterCondition.getFilterRow().size() > 0) {
            String[] scripts = new String[] { "", "" };
            FilterBuilder filterBuilder = new FilterBuilder(mainType, filterCondition);
            scripts = filterBuilder.buildFilterScript();
            
            // 将字符串压入集合，然后使用StringUtils函数拼接
            List<String> descs = new ArrayList<>();
            // The second element of the built script is the text that goes into the description.
            if (StringUtils.isNotBlank(scripts[1])) {
                descs.add(scripts[1]);
            }
            if (StringUtils.isNotBlank(tranExpr)) {
                descs.add(tranExpr);
            }
            // For example, filter text "A > 1" and expression text "B" become "A > 1", the
            // localized word for "and", then "B". If one part is blank, only the other remains
            // with no separator, and if both are blank the result is empty.
            tranExpr = StringUtils.join(descs.toArray(), ResManager.loadKDString("且", "ConditionEdit_0", "fi-ai-formplugin", new Object[0]));
        }
        
        return tranExpr;
    }
}
