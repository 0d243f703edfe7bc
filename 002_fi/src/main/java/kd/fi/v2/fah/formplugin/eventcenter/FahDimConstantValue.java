/*
 * Backs a dialog that enters a query constant for a dimension. The caller passes a datatype code,
 * and the dialog shows one field for it: "6" date, "5" decimal, "4" checkbox, "3" text, while "1"
 * base data and "2" assist data use basepropfield, which opens a multi-select list when clicked.
 * Selected primary keys are kept as JSON in the page cache under SELECT_DATA. The cache is seeded
 * from the "valuejson" parameter and replaced by closedCallBack. OK returns a JSON map with a
 * display "name" and a JSON "value".
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.Arrays;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件条件常数录入界面
 *
 */
public class FahDimConstantValue extends AbstractFormPlugin {
    private static final Log logger = LogFactory.getLog(FahDimConstantValue.class);
    /**
     * The input fields switchVisableFields toggles.
     */
    private static final String[] fields = new String[]
        {"checkboxfield","decimalfield","textfield","datetimefield","basepropfield"};
    /**
     * Page cache key for the JSON list of selected primary keys.
     */
    private static final String SELECT_DATA="SELECT_DATA";
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // basepropfield is registered for clicks so that clicking it opens the picker.
        this.addClickListeners("btnok","btncancel","basepropfield");
    }
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String  datatype = (String)this.getView().getFormShowParameter().getCustomParam("datatype");
        // 回显值
        String queryvalue = (String)this.getView().getFormShowParameter().getCustomParam("queryvalue");
        // The "datatype" parameter must be present. A code not listed below changes no visibility
        // and fills no field.
        if(datatype.equals("6")){
            this.switchVisableFields("datetimefield");
            if(StringUtils.isNotEmpty(queryvalue)){
                this.getModel().setValue("datetimefield",ObjectConverterFactory.getDate(queryvalue));
            }
        }else if(datatype.equals("5")){
            this.switchVisableFields("decimalfield");
            if(StringUtils.isNotEmpty(queryvalue)){
                this.getModel().setValue("decimalfield",ObjectConverterFactory.getBigDecimal(queryvalue));
            }
        }else if(datatype.equals("4")){
            this.switchVisableFields("checkboxfield");
            if(StringUtils.isNotEmpty(queryvalue)){
                this.getModel().setValue("checkboxfield",ObjectConverterFactory.getBoolean(queryvalue));
            }
        }else if(datatype.equals("3")){
            this.switchVisableFields("textfield");
            if(StringUtils.isNotEmpty(queryvalue)){
                this.getModel().setValue("textfield",queryvalue);
            }
        }else if(datatype.equals("1")||datatype.equals("2")){
            this.switchVisableFields("basepropfield");
            if(StringUtils.isNotEmpty(queryvalue)){
                this.getModel().setValue("basepropfield",queryvalue);
            }
        }
        // The earlier selection is cached so the picker can preselect it, and so OK returns it
        // unchanged if the picker is not reopened.
        String valuejson = (String)this.getView().getFormShowParameter().getCustomParam("valuejson");
        if (StringUtils.isNotEmpty(valuejson)) {
            this.getPageCache().put(SELECT_DATA, valuejson);
        }
    }

    @Override
    public void click(EventObject evt)
    {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        String key = ctlSource.getKey();
        String datatype = (String)this.getView().getFormShowParameter().getCustomParam("datatype");
        switch (key) {
            case "btnok":
                Map<String,Object> map = new HashMap<>(2);
                // For base or assist data, "name" is the semicolon-joined names, and "value" is
                // added only when that text is not empty.
                if(datatype.equals("1")||datatype.equals("2")){
                    String fileName = (String)this.getModel().getValue("basepropfield");
                    map.put("name",fileName);
                    if (StringUtils.isNotEmpty(fileName)) {
                        String valuejson = this.getPageCache().get(SELECT_DATA);
                        map.put("value",valuejson);
                    }
                }else if(datatype.equals("6")){
                    // For the scalar types, "value" is a one-element JSON list; a decimal of 12.5,
                    // for example, gives "[12.5]".
                    map.put("name",this.getModel().getValue("datetimefield"));
                    map.put("value",SerializationUtils.toJsonString(Collections.singletonList(this.getModel().getValue("datetimefield"))));
                }else if(datatype.equals("5")){
                    map.put("name",this.getModel().getValue("decimalfield"));
                    map.put("value",SerializationUtils.toJsonString(Collections.singletonList(this.getModel().getValue("decimalfield"))));
                }else if(datatype.equals("4")){
                    map.put("name",this.getModel().getValue("checkboxfield"));
                    map.put("value",SerializationUtils.toJsonString(Collections.singletonList(this.getModel().getValue("checkboxfield"))));
                }else if(datatype.equals("3")) {
                    map.put("name", this.getModel().getValue("textfield"));
                    map.put("value",SerializationUtils.toJsonString(Collections.singletonList(this.getModel().getValue("textfield"))));
                }
                this.getView().returnDataToParent(SerializationUtils.toJsonString(map));
                this.getView().close();
                break;
            case "btncancel" :
                this.getView().close();
                break;
            case "basepropfield":
                // Code "1" lists the form named by "valuesource". Any other code reaching here
                // lists assistant data details filtered by the "assistanttype" group. Both action
                // ids are handled the same way in closedCallBack.
                ListShowParameter parameter = new ListShowParameter();
                if(datatype.equals("1")){
                    String valuesource = (String)this.getView().getFormShowParameter().getCustomParam("valuesource");
                    parameter.setBillFormId(valuesource);
                    parameter.setCloseCallBack(new CloseCallBack(this, "basedata_select"));
                }else{
                    parameter.setBillFormId("bos_assistantdata_detail");
                    Long assistanttype = (Long)this.getView().getFormShowParameter().getCustomParam("assistanttype");
                    parameter.getListFilterParameter().setFilter(new QFilter("group","=",assistanttype));
                    parameter.setCloseCallBack(new CloseCallBack(this, "assistdata_select"));
                }
                parameter.setMultiSelect(true);
                parameter.setHasRight(true);
                parameter.setLookUp(true);
                // Earlier selected ids are passed in so the list reopens with them checked.
                String valuejson = this.getPageCache().get(SELECT_DATA);
                if(StringUtils.isNotEmpty(valuejson)){
                    List<Long> pks = SerializationUtils.fromJsonString(valuejson, List.class);
                    parameter.setSelectedRows(pks.toArray());
                }
                parameter.setShowTitle(false);
                parameter.setFormId("bos_listf7");
                StyleCss css = new StyleCss();
                css.setWidth("960");
                css.setHeight("580");
                parameter.getOpenStyle().setInlineStyleCss(css);
                parameter.getOpenStyle().setShowType(ShowType.Modal);
                this.getView().showForm(parameter);
                break;
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent event)
    {
        super.closedCallBack(event);
        String actionId = event.getActionId();
        switch (actionId) {
            case "basedata_select":
            case "assistdata_select":
                // A null return leaves the cached selection and text unchanged. Otherwise both are
                // replaced; for example, rows A and B give "A;B;", with a trailing semicolon, and
                // ids [idA,idB].
                ListSelectedRowCollection returnData = (ListSelectedRowCollection)event.getReturnData();
                if (returnData!=null) {
                    StringBuilder sb = new StringBuilder();
                    List<Long> ids = new LinkedList<>();
                    for (ListSelectedRow row : returnData) {
                        sb.append(row.getName()).append(";");
                        ids.add((Long)row.getPrimaryKeyValue());
                    }

                    this.getPageCache().put(SELECT_DATA, SerializationUtils.toJsonString(ids));
                    this.getModel().setValue("basepropfield", sb.toString());
                }
                break;
        }
    }

    /**
     * Shows the named fields and hides every other entry of fields. For example, "decimalfield"
     * hides the other four.
     */
    private void switchVisableFields(String ...field){
        List<String> fieldList = new LinkedList<>();
        Arrays.stream(fields).forEach(o->{fieldList.add(o);});
        if(field!=null && field.length>0){
            fieldList.removeAll(Arrays.asList(field));
            this.getView().setVisible(Boolean.TRUE,field);
        }
        this.getView().setVisible(Boolean.FALSE,fieldList.toArray(new String[0]));
    }

}
