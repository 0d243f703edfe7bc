/*
 * Edits a grid of voucher-type rows, where each row pairs a voucher-type basedata reference with a
 * filter expression. The filter is stored as JSON in a hidden cell and shown as readable text in a
 * description cell. On creation the rows are filled from a JSON voucher-type set passed by the
 * caller, and the voucher-type picker is narrowed to the given org. Clicking the description cell
 * opens a modal condition form, and its close callback writes the chosen filter back into the
 * current row. OK rebuilds the set from every row, validates it, and returns it to the parent as
 * JSON only when validation passes.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleValue;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.ai.cache.CacheBuildTree;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchGroupSetEdit extends AbstractFormPlugin {
	
    public static final String FormId_VchGroupSet = "ai_vchgroupset";
    /**
     * Custom-parameter key under which the caller passes the voucher-type set as JSON;
     * afterCreateNewData reads it.
     */
    public static final String CacheKey_VchGroupJson = "vchgroupset";
    /**
     * Custom-parameter key for the org id whose basedata filter limits the voucher-type picker.
     */
    public static final String CacheKey_OrgID = "orgid";
  
    private static String Key_VchGrpEntry = "vchgrpentry";   
    private static String Key_FVchGroupID = "fvchgroupid";
    private static String Key_FFilterDescription = "ffilterdescription";
    /**
     * Hidden cell holding the row's VchTplExpression serialized as JSON; the description cell
     * holds its readable text.
     */
    private static String Key_FFilter = "ffilter";

    private static String Key_btnOK = "btnok";
	private static String Key_btnCancel = "btncancel";
	private static final String NON_FIELDS = "nonFields";
    
    @Override
    public void initialize() {            
        super.initialize();
        
        // The description cell is registered as well, so clicking it reaches click() and opens the
        // condition form.
        this.addClickListeners ( new String[] { Key_btnOK, Key_btnCancel, Key_FFilterDescription }); 
    }
    
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        
        // A missing or blank JSON string leaves the grid as the model created it.
        String str = (String)getView().getFormShowParameter().getCustomParam(CacheKey_VchGroupJson);
        if( !StringUtils.isBlank(str) ){
            VchTplVoucherTypes vchTempGrps = SerializationUtils.fromJsonString(str, VchTplVoucherTypes.class);        
            setVchGroupSet(vchTempGrps);
        }
        
        Object orgIdObj = getView().getFormShowParameter().getCustomParam(CacheKey_OrgID);
        if(null != orgIdObj){
            Long orgid = null;
            // The org id arrives as any object and is parsed from its text, so a non-numeric value
            // throws NumberFormatException.
            orgid = Long.parseLong(orgIdObj.toString());
            QFilter qFilter = BaseDataServiceHelper.getBaseDataFilter("gl_vouchertype", orgid);
            // A null filter means no restriction is applied to the voucher-type picker.
            if(qFilter != null){
                BasedataEdit acct = getControl(Key_FVchGroupID);
                acct.setQFilter(qFilter);    
            }               
        }
        
        // Copies tree-building data from the show parameter into the page cache, so
        // showConditionForm can later hand it to the condition form.
        CacheBuildTree.setPageCache(this.getView().getFormShowParameter(), this.getPageCache());
             
    }
    
    @Override
    public void click(EventObject evt) {        
        Control ctlSource = (Control) evt.getSource();
        
       if (  Key_btnOK.equalsIgnoreCase( ctlSource.getKey() )  ){
            VchTplVoucherTypes vchTempGrps = getVchGroupSet();
            String currentFormId = (String)getView().getFormShowParameter().getCustomParam("ai_button_key");
            String entitynumber = (String)getView().getFormShowParameter().getCustomParam("billEntityNumber");
            String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(getView());
            // The validation result decides the outcome. A true status returns the whole
            // VchReturnData as JSON and closes the form. A false status with a message shows a tip
            // and keeps the form open. A false status with an empty message does nothing.
            VchReturnData returnData = EntityFieldUtil.validateDiffEntry(vchTempGrps,currentFormId,entitynumber,cacheValue);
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
        }   
    }
    
    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        // The action id matches the CloseCallBack registered in showConditionForm.
        if ( Key_FFilterDescription.equalsIgnoreCase(actionId)) {
            // Null return data, such as when the condition form is closed without confirming,
            // leaves the row unchanged.
            if( closedCallBackEvent.getReturnData() != null ){
                String returnStr = (String)closedCallBackEvent.getReturnData();
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                // Only dataStr is used; it carries the VchTplExpression JSON, or blank to clear
                // the filter.
                receiveFilter(retData.getDataStr());
            }                      
        }     
    }

    private void setVchGroupSet(VchTplVoucherTypes vchTempGrps) {

        int rowCount = getModel().getEntryRowCount(Key_VchGrpEntry);
        // The grid only grows and is never trimmed. With 1 existing row and 3 items, 2 rows are
        // created. With 5 existing rows and 3 items, rows 3 and 4 keep whatever they held.
        if ( rowCount < vchTempGrps.getItems().size() ) {
            getModel().batchCreateNewEntryRow(Key_VchGrpEntry, vchTempGrps.getItems().size() - rowCount );
        }
        
        // Resolved once and captured by the per-row supplier below, which builds formula text only
        // when multiLangDesc asks for it.
        MainEntityType mainType = getMainEntityType();
        for (int i = 0; i < vchTempGrps.getItems().size(); i++) {
            VchTplVoucherType vchTempGrp = vchTempGrps.getItems().get(i);
            
            VchTplExpression filterObj = vchTempGrp.getFilterSet();
            
            getModel().setValue(Key_FVchGroupID, vchTempGrp.getVchGrpId(), i);
            getModel().setValue(Key_FFilter, SerializationUtils.toJsonString(filterObj), i);
            String dsp = BuildTree.multiLangDesc(filterObj.getDescription().toString(), 
                    filterObj.getExprTran(), ()->BuildTree.tranVchTplFormula(filterObj, mainType));
            // When no description comes back, the translated expression text is shown instead.
            if( StringUtils.isBlank(dsp) ) {
                dsp = filterObj.getExprTran();
            }
            getModel().setValue(Key_FFilterDescription, dsp, i);
        } 
    }
    
    /**
     * Builds one item per grid row, in row order, even when a row has neither a filter nor a
     * voucher type.
     */
    private VchTplVoucherTypes getVchGroupSet() {
        VchTplVoucherTypes vchTempGrps = new VchTplVoucherTypes();
        
        int rowCount = getModel().getEntryRowCount(Key_VchGrpEntry);
        for (int row = 0; row < rowCount; row++) {            
            VchTplVoucherType vchTempGrp = new VchTplVoucherType();
            String filter = (String)getModel().getValue(Key_FFilter, row);
            // A blank filter cell leaves the item's filter set unassigned.
            if(!StringUtils.isBlank(filter)){
                VchTplExpression filterObj = SerializationUtils.fromJsonString(filter, VchTplExpression.class);
                vchTempGrp.setFilterSet(filterObj);
            }
            
            DynamicObject vchGrpObj = (DynamicObject)getModel().getValue(Key_FVchGroupID, row);
            if( vchGrpObj != null ){
                // The primary key is cast to Long, and the number and the name in every locale are
                // copied so the caller gets a self-contained item.
                vchTempGrp.setVchGrpId( (Long)vchGrpObj.getPkValue() );
                vchTempGrp.setVchGrpNumber( vchGrpObj.getString("number")  );
                ILocaleValue<String> name = vchGrpObj.getLocaleString("name");
                if( name != null ){
                    for (Map.Entry<String, String> entry : name.entrySet()) {
                        vchTempGrp.getVchGrpName().setItem(entry.getKey(), entry.getValue());
                    }    
                }
            }   
            
            vchTempGrps.getItems().add(vchTempGrp);
        }
        
        return vchTempGrps; 
    }

    private void showConditionForm() {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_condition");
        
        // The filter sent is the current row's, and receiveFilter writes the result into whichever
        // row is current when the form closes.
        int row = getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);        
        String conditionJson = (String)getModel().getValue(Key_FFilter,row);
        showParameter.getCustomParams().put("formula", conditionJson);

        showParameter.getCustomParams().put("entitynumber", getView().getFormShowParameter().getCustomParam("billEntityNumber"));
        showParameter.getCustomParams().put("treenodes", getView().getFormShowParameter().getCustomParam("treenodes"));
        //是否可添加事件类单据条件，true为添加，false为不添加
        boolean isEvent = Boolean.TRUE.equals(getView().getFormShowParameter().getCustomParam("isevent"));
        showParameter.getCustomParams().put("isevent", isEvent);
        showParameter.setCustomParam("ai_vchtemplatecachekey",EntityFieldUtil.getCacheValueFromFormParameter(getView()));
        showParameter.setCustomParam("ai_button_key","ai_expression-fvchtypedesc");
        
        // The function-type XML is built once per page and cached under "functiontypes". The
        // choice between "event" and "type" made on the first open is reused by every later open.
        String funcsXML = getPageCache().get("functiontypes");
        if( StringUtils.isBlank(funcsXML) ) {
            FunctionTypes functionTypes = DapFunctionTypes.get(isEvent ? "event" : "type");            
            funcsXML = FunctionTypes.serializeToXML(functionTypes);
            getPageCache().put("functiontypes", funcsXML);
        }
        showParameter.getCustomParams().put("functiontypes", funcsXML);     
        
        CacheBuildTree.setBuild(showParameter, this.getPageCache());
        // The callback id equals the description key, so closedCallBack routes the result to
        // receiveFilter.
        showParameter.setCloseCallBack(new CloseCallBack(this,Key_FFilterDescription));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        getView().showForm(showParameter);
    }
    
    private void receiveFilter(String filterJson) {
        int row = getModel().getEntryCurrentRowIndex(Key_VchGrpEntry);
        // A blank result clears both the stored JSON and its description.
        if( StringUtils.isBlank(filterJson) ) {
            getModel().setValue(Key_FFilter, "", row);
            getModel().setValue(Key_FFilterDescription, "", row);
        } else {
            VchTplExpression filterObj = SerializationUtils.fromJsonString(filterJson, VchTplExpression.class);
            getModel().setValue(Key_FFilter, filterJson, row);
            // The stored description is used as is, unlike setVchGroupSet, which goes through
            // multiLangDesc; a blank description falls back to the translated expression.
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
        
        // A missing isevent parameter counts as false.
        return BuildTree.getMainEntityType(sourceBill,isEvent != null ? isEvent : false);
    }
}
