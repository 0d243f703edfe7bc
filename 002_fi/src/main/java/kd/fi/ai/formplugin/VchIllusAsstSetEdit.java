/*
 * Edits a grid of auxiliary-item rows, where each row holds a chosen item's id, number and name
 * together with a filter expression stored as JSON and a readable description. On creation it
 * copies tree data into the page cache, stores the book type and org id there, and loads rows from
 * a JSON set under a key suffixed by the caller's index. Clicking the item cell looks up the
 * auxiliary type, then opens either an accounting-item list or an assistant-data list filtered by
 * group. The close callback writes the first selected row into the current grid row. The
 * description cell opens a modal condition form whose result updates the current row's filter. OK
 * collects the rows that have an item id, validates them, and returns them to the parent as JSON.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAgrs;
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheBuildTree;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.CreateFormList;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchIllusAsstSetEdit extends AbstractFormPlugin {
	
    /**
     * Key prefix for the JSON row set; the caller's "index" parameter is appended, so index 2
     * reads "asstJson2".
     */
    public static final String CacheKey_VchAsstJson = "asstJson";
  
    private static final String Key_VchAsstEntry = "vchasstentry";  
    private static final String Key_Asst = "asst";
    private static final String Key_AsstId = "asstid";
    private static final String Key_AsstNumber = "asstnumber";
    private static final String Key_FFilterDescription = "ffilterdescription";
    private static final String Key_FFilter = "ffilter";

    private static final String Key_btnOK = "btnok";
	private static final String Key_btnCancel = "btncancel";
    
    @Override
    public void initialize() {            
        super.initialize();
        
        this.addClickListeners ( new String[] { Key_btnOK, Key_btnCancel, Key_FFilterDescription }); 
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        
        // The item cell gets its click listener here, apart from the buttons registered in
        // initialize.
        this.addClickListeners( new String[] { Key_Asst } );
    }
    
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        CacheBuildTree.setPageCacheByType(getView().getFormShowParameter(), this.getPageCache());
        // Both values are stored as text, so an absent parameter is stored as "null". The page
        // cache is later handed to CreateFormList.createShowListForm.
        this.getPageCache().put("booktype", getView().getFormShowParameter().getCustomParam("booktype") + "");
        this.getPageCache().put("orgid", getView().getFormShowParameter().getCustomParam("orgid") + "");
        
        // Concatenation turns a missing index into "null", giving the key "asstJsonnull".
        String index = getView().getFormShowParameter().getCustomParam("index") + "";
        String str = (String) getView().getFormShowParameter().getCustomParam(CacheKey_VchAsstJson + index);
        if (!StringUtils.isEmptyEx(str)) {

            VchTplAgrss vchTplAgrss =  SerializationUtils.fromJsonString(str, VchTplAgrss.class);
            setVchGroupSet(vchTplAgrss);
        }

    }
    
    @Override
    public void click(EventObject evt) {      
        super.click(evt);
        
        Control ctlSource = (Control) evt.getSource();

        if ( Key_btnOK.equalsIgnoreCase( ctlSource.getKey() ) ){
            VchTplAgrss vchTplAgrss =  getVchGroupSet();
            String currentFormId = (String)getView().getFormShowParameter().getCustomParam("ai_button_key");
            String entityNumber = (String)getView().getFormShowParameter().getCustomParam("billEntityNumber");
            String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(this.getView());
            VchReturnData returnData = EntityFieldUtil.validateDiffEntry(vchTplAgrss,currentFormId,entityNumber,cacheValue);
            if( returnData.isStatus() ){
                this.getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
                this.getView().close();
            }else if( !returnData.isStatus() && StringUtils.isNotEmptyEx(returnData.getMessage()) ){
                getView().showTipNotification( returnData.getMessage() );
            } 
        } else if (  Key_btnCancel.equalsIgnoreCase( ctlSource.getKey() )  ){    // 取消
            this.getView().close();
        } else if(Key_FFilterDescription.equalsIgnoreCase( ctlSource.getKey())) {  // 条件
            showConditionForm();          
        } else if(Key_Asst.equalsIgnoreCase( ctlSource.getKey())) {  // 辅助项   
            showBaseDataList(); 
        }   
    }
    
    private void showBaseDataList() {
        // The auxiliary-type id comes from the "assttype" custom parameter and is loaded from
        // "bd_desc_asstacttype".
        String assttypeid  = this.getView().getFormShowParameter().getCustomParams().get("assttype") + "";
        DynamicObject assttype = BusinessDataServiceHelper.loadSingle(assttypeid, "bd_desc_asstacttype");
        String valueType = assttype.getString("valuetype");
 
        FormShowParameter showParameter;

        // A valuetype of "1" lists the entity named by valuesource.number. A value of "2" lists
        // assistant data for the type's group. Any other value returns without opening anything.
        if ("1".equals(valueType)) {
          // 核算项目
          String srcEntityNumber = assttype.getString("valuesource.number");

          // Stored before the blank check so that closedCallBack can reload number and name from
          // this entity. A blank entity number stops here without opening a list.
          this.getPageCache().put("srcEntityNumber", srcEntityNumber);
          if (StringUtils.isBlank(srcEntityNumber)) {
            return;
          }
          
          showParameter = CreateFormList.createShowListForm(srcEntityNumber,this.getPageCache());
     
        } else if ("2".equals(valueType)){
          // 辅助资料

            showParameter = CreateFormList.createShowListForm("bos_assistantdata_detail",this.getPageCache());
            // The cast relies on createShowListForm returning a list show parameter for this form
            // id.
            ListShowParameter listShowParameter  = (ListShowParameter)showParameter;

            ListFilterParameter filterParam = new ListFilterParameter();

            // Restricts assistant data to the group given by the type's assistanttype id, and the
            // list caption is set to that type's name.
            filterParam.setFilter(new QFilter("group", "=", assttype.getLong("assistanttype.id")));

            listShowParameter.setListFilterParameter(filterParam);
            
            listShowParameter.setCaption(assttype.getString("assistanttype.name"));

        } else {
            return ;
        }

        // The callback id equals the item cell key, so closedCallBack routes the picked rows to
        // the item branch.
        CloseCallBack closeCallBack = new CloseCallBack(this,Key_Asst );

        showParameter.setCloseCallBack(closeCallBack);
  
        this.getView().showForm(showParameter); 
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        if ( Key_FFilterDescription.equalsIgnoreCase(actionId) ) {
            if( closedCallBackEvent.getReturnData() != null ){
                String returnStr = (String)closedCallBackEvent.getReturnData();
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                receiveFilter(retData.getDataStr());
            }                      
        } else if(Key_Asst.equalsIgnoreCase( actionId )) {
            
            // No return data, or an empty selection, leaves the row unchanged.
            if (closedCallBackEvent.getReturnData() == null) {
                return;
            }
            
            ListSelectedRowCollection rows = (ListSelectedRowCollection)closedCallBackEvent.getReturnData();
            
            if ( rows == null || rows.isEmpty() ) {
                return;
            }
            
            int subindex = getModel().getEntryCurrentRowIndex(Key_VchAsstEntry);
            
            // Only the first selected row is used, and its values are written into the grid's
            // current row.
            this.getModel().setValue(Key_AsstId, rows.get(0).getPrimaryKeyValue().toString(), subindex);
            this.getModel().setValue(Key_AsstNumber, rows.get(0).getNumber() , subindex);
            this.getModel().setValue(Key_Asst, rows.get(0).getName(), subindex);
            
            // When the list row carries no number, the record is loaded by primary key from the
            // cached source entity to fill number and name. If nothing is cached or nothing is
            // found, the list row's values stay.
            if(StringUtils.isEmptyEx( rows.get(0).getNumber())) {
                String srcEntityNumber = this.getPageCache().get("srcEntityNumber");
                
                if( StringUtils.isNotEmptyEx(srcEntityNumber)) {
                    DynamicObject one =  BusinessDataServiceHelper.loadSingle(rows.get(0).getPrimaryKeyValue().toString(), 
                        srcEntityNumber);
                    if(one != null) {
                        this.getModel().setValue(Key_AsstNumber, one.getString("number") , subindex);
                        this.getModel().setValue(Key_Asst, one.getString("name"), subindex);
                    }
                }
            }
        }
    }
    private void setVchGroupSet(VchTplAgrss vchTplAgrss) {

        int rowCount = getModel().getEntryRowCount(Key_VchAsstEntry);
        // The grid only grows. With 2 existing rows and 4 items, 2 rows are added, and surplus
        // existing rows are left untouched.
        if ( rowCount < vchTplAgrss.getItems().size() ) {
            getModel().batchCreateNewEntryRow(Key_VchAsstEntry, vchTplAgrss.getItems().size() - rowCount );
        }
        
        MainEntityType mainEntityType = getMainEntityType();
        for (int i = 0; i < vchTplAgrss.getItems().size(); i++) {
            VchTplAgrs vchTplAgrs = vchTplAgrss.getItems().get(i);
            
            VchTplExpression filterObj = vchTplAgrs.getFilterSet();
            // Name, id and number are copied from the saved item as is, with no basedata lookup.
            getModel().setValue( Key_Asst, vchTplAgrs.getAsstName(), i );
            getModel().setValue(Key_AsstId, vchTplAgrs.getAsstid(), i );
            getModel().setValue(Key_AsstNumber, vchTplAgrs.getAsstNumber(), i );
                 
            getModel().setValue(Key_FFilter, SerializationUtils.toJsonString(filterObj), i);
            // The stored description, the translated expression and a supplier that builds formula
            // text from the main entity are combined. A blank result falls back to the translated
            // expression.
            String dsp = BuildTree.multiLangDesc(filterObj.getDescription().toString(),
                    filterObj.getExprTran(),()->BuildTree.tranVchTplFormula(filterObj, mainEntityType));
            if( StringUtils.isBlank(dsp) ) {
                dsp = filterObj.getExprTran();
            }
            getModel().setValue(Key_FFilterDescription, dsp, i);
        } 
    }
    
    /**
     * Unlike the grid, the result can be shorter, because a row is added only when isEmptyEx does
     * not report its id text empty.
     */
    private VchTplAgrss getVchGroupSet() {
        VchTplAgrss vchTplAgrss = new VchTplAgrss();
        
        int rowCount = getModel().getEntryRowCount(Key_VchAsstEntry);
        for (int row = 0; row < rowCount; row++) {            
            VchTplAgrs vchTplAgrs = new VchTplAgrs();
            String filter = (String)getModel().getValue(Key_FFilter, row);
            if(!StringUtils.isBlank(filter)){
                VchTplExpression filterObj = SerializationUtils.fromJsonString(filter, VchTplExpression.class);
                vchTplAgrs.setFilterSet(filterObj);
            }

            // Concatenation turns a null cell into the text "null" rather than null.
            String asstidStr = getModel().getValue(Key_AsstId, row) + "";
            if(!StringUtils.isEmptyEx(asstidStr)) {
                
                vchTplAgrs.setAsstid(asstidStr); 
                
                // Name and number are read the same way, so an empty cell becomes "null".
                String asstName = getModel().getValue(Key_Asst, row) + "";
                String asstNumber = getModel().getValue(Key_AsstNumber, row) + "";
                vchTplAgrs.setAsstName(asstName);
                vchTplAgrs.setAsstNumber(asstNumber);
                vchTplAgrss.getItems().add(vchTplAgrs);
            }
        }
        
        return vchTplAgrss; 
    }

    private void showConditionForm() {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_condition");
        
        int row = getModel().getEntryCurrentRowIndex(Key_VchAsstEntry);        
        String conditionJson = (String)getModel().getValue(Key_FFilter,row);
        showParameter.getCustomParams().put("formula", conditionJson);

        showParameter.getCustomParams().put("entitynumber", getView().getFormShowParameter().getCustomParam("billEntityNumber"));
        showParameter.getCustomParams().put("treenodes", getView().getFormShowParameter().getCustomParam("treenodes"));
        
        // The button key and the template cache key are passed through unchanged from this form's
        // own parameters.
        showParameter.setCustomParam("ai_button_key", getView().getFormShowParameter().getCustomParam("ai_button_key"));
        showParameter.setCustomParam("ai_vchtemplatecachekey", getView().getFormShowParameter().getCustomParam("ai_vchtemplatecachekey"));
        
        //是否可添加事件类单据条件，true为添加，false为不添加
        boolean isEvent = (boolean) getView().getFormShowParameter().getCustomParam("isevent");
        showParameter.getCustomParams().put("isevent", isEvent);
        
        String funcsXML = getPageCache().get("functiontypes");
        // The function-type XML is built once per page under "functiontypes" and reused on later
        // opens, keeping the event-or-type choice of the first open.
        if( StringUtils.isBlank(funcsXML) ) {
            FunctionTypes functionTypes = DapFunctionTypes.get(isEvent ? "event" : "type");            
            funcsXML = FunctionTypes.serializeToXML(functionTypes);
            getPageCache().put("functiontypes", funcsXML);
        }
        showParameter.getCustomParams().put("functiontypes", funcsXML);   
        
        // Passes the tree data that afterCreateNewData stored by type.
        CacheBuildTree.setBuildByType(showParameter, this.getPageCache());
        showParameter.setCloseCallBack(new CloseCallBack(this,Key_FFilterDescription));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        getView().showForm(showParameter);
    }
    
    private void receiveFilter(String filterJson) {
        // The filter goes into the current row, so that row should match the one showConditionForm
        // read from.
        int row = getModel().getEntryCurrentRowIndex(Key_VchAsstEntry);
        if( StringUtils.isBlank(filterJson) ) {
            getModel().setValue(Key_FFilter, "", row);
            getModel().setValue(Key_FFilterDescription, "", row);
        } else {
            VchTplExpression filterObj = SerializationUtils.fromJsonString(filterJson, VchTplExpression.class);
            getModel().setValue(Key_FFilter, filterJson, row);
            // The description is shown as stored, and the translated expression is used when it is
            // blank.
            String dsp = filterObj.getDescription().toString();
            if( StringUtils.isBlank(dsp) ) {
                dsp = filterObj.getExprTran();
            }
            getModel().setValue(Key_FFilterDescription, dsp, row);
        }

    }
    
    private MainEntityType getMainEntityType() {
        String sourceBill = (String)getView().getFormShowParameter().getCustomParam("billEntityNumber");
        Boolean isEvent = (Boolean) getView().getFormShowParameter().getCustomParam("isevent");
        
        // A missing isevent parameter counts as false here, whereas showConditionForm requires it.
        return BuildTree.getMainEntityType(sourceBill,isEvent != null ? isEvent : false);
    }
}
