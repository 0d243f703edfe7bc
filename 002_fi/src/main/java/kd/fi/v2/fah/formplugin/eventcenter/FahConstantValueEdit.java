/*
 * Backs a dialog that edits one typed constant for an event rule condition. On creation it reads a
 * JSON ConstantValue from the "value" custom parameter, sets the data type, shows only the input
 * field for that type and fills it. Later changes to the type or to the base-data or assist-data
 * type run the same visibility toggling again. For base data, the chosen form id is kept in the
 * page cache under BASEPROP so that getEntityType and changeMainEntityType can retype the
 * item-class field to that entity. On OK the value of the matching field is packed into a new
 * ConstantValue, returned to the parent as JSON, and the dialog closes.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.form.control.Control;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.ItemClassEdit;
import kd.bos.form.field.ItemClassTypeEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.util.AiEventClassEditUtil;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 事件条件常数录入界面
 *
 */
public class FahConstantValueEdit extends AbstractFormPlugin {
    private static final Log logger = LogFactory.getLog(FahConstantValueEdit.class);
    /**
     * Every input field the dialog can toggle. switchVisableFields hides each entry here that it
     * was not asked to show, so a new input field must be listed here to be hidden when another
     * type is chosen.
     */
    private static final String[] fields = new String[]
        {"integerfield","checkboxfield","decimalfield","textfield",
                "datetimefield","basedatafield","assistdatafield","assistdatainput","basedatainput","itemclasstypefield","textareafield"};
    /**
     * Page cache key for the base data form id; afterCreateNewData and propertyChanged write it,
     * and getEntityType reads it.
     */
    private static String BASEPROP="BASEPROP";
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("btnok","btncancel");
        BasedataEdit basedataEdit =   this.getControl("basedatafield");
        // Before the base-data type picker opens, its list is limited to BaseFormModel entries
        // whose number is not in the list returned for this page.
        basedataEdit.addBeforeF7SelectListener(evt -> {
            // 仅显示基础资料模型，并排除工具类返回的基础资料编码
            QFilter filter = new QFilter("modeltype","=","BaseFormModel");
            List<String> numbers = AiEventClassEditUtil.getBasedataInfoWithoutExt(getView().getPageId());
            QFilter typeFilter = new QFilter("number", "not in", numbers);
            filter.and(typeFilter);
            ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
            list.getListFilterParameter().setFilter(filter);
        });

        // Optional organization id from the caller. When present it adds an organization filter to
        // both value pickers. The value's string form must parse as a long.
        Object org = this.getView().getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_ORG");
        Long filterOrg = null==org?null:Long.parseLong(org.toString());
        // The assist-data filter is registered only if the model already holds a non-zero assist
        // type id when listeners are registered. That id is captured at that moment and used for
        // every later opening of the picker.
        Long assistdatafield_id = (Long)this.getModel().getValue("assistdatafield_id");
        if(null!=assistdatafield_id && 0!=assistdatafield_id){
            BasedataEdit assistEdit = (BasedataEdit)this.getView().getControl("assistdatainput");
            assistEdit.addBeforeF7SelectListener(evt -> {
                ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
                List<QFilter> qFilters = list.getListFilterParameter().getQFilters();
                // Limits the list to assistant data entries of the chosen group.
                QFilter qFilter = new QFilter("group.id","=",assistdatafield_id);
                qFilters.add(qFilter);
                if(null!=filterOrg){
                    QFilter baseDataFilter = SysBasePropDataDaoImpl.getAssistantDataFilter(assistdatafield_id,filterOrg);
                    if(null!=baseDataFilter){
                        qFilters.add(baseDataFilter);
                    }
                }
            });
        }
        ItemClassEdit basedatainput = (ItemClassEdit)this.getView().getControl("basedatainput");
        // The item-class type is read each time the picker opens, so the filter follows later type
        // changes. Accounts are filtered by the caller's account table and flex value sets by
        // value set type. The organization filter then applies to any non-empty type.
        basedatainput.addBeforeF7SelectListener(evt -> {
            ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
            List<QFilter> qFilters = list.getListFilterParameter().getQFilters();
            String baseDataTypeId = (String)this.getModel().getValue("itemclasstypefield");
            // 科目应该通过科目表过滤
            if("bd_accountview".equalsIgnoreCase(baseDataTypeId)){
                Object accountTableId =this.getView().getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID");
                if(accountTableId!=null) {
                    QFilter filter = new QFilter("accounttable.id", "=", accountTableId);
                    qFilters.add(filter);
                }
            }else if("fah_flex_valueset".equalsIgnoreCase(baseDataTypeId)){
                Object valSetTypeId = this.getView().getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID");
                if(valSetTypeId!=null) {
                    QFilter filter = new QFilter("valuesettypeid.id", "=", valSetTypeId);
                    qFilters.add(filter);
                }
            }
            if(null!=filterOrg && StringUtils.isNotEmpty(baseDataTypeId)){
                QFilter baseDataFilter = SysBasePropDataDaoImpl.getBaseDataFilter(baseDataTypeId,filterOrg);
                if(null!=baseDataFilter){
                    qFilters.add(baseDataFilter);
                }
            }
        });
    }
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The "value" parameter holds a JSON ConstantValue when an existing constant is edited; an
        // empty value means a new constant.
        String value = (String)this.getView().getFormShowParameter().getCustomParam("value");
        if(StringUtils.isNotEmpty(value)){
            ConstantValue constantValue = SerializationUtils.fromJsonString(value, ConstantValue.class);
            DataValueTypeEnum type = constantValue.getDataType();
            this.getModel().setValue("datatype",ObjectConverterFactory.getString(type.getCode()));
            // Visibility is set for the type first. The BaseProp and AssistProp branches below
            // then widen it to show the value input as well.
            this.switchVisiableFieldsByDataType(type);
            Object param_value = constantValue.getValue();
            if(type == DataValueTypeEnum.BaseProp){
                String formId = constantValue.getBaseProp();
                // The form id is cached and the type combo and entity type are set before the
                // value, so basedatainput is filled against the chosen entity.
                this.getPageCache().put(BASEPROP,formId);
                dynamicReviseBaseData(formId);
                this.switchVisableFields("basedatafield","basedatainput");
                this.changeMainEntityType(formId);
                this.getModel().setValue("basedatafield",formId);
                this.getModel().setValue("basedatainput",param_value);
            }else if(type==DataValueTypeEnum.AssistProp){
                this.switchVisableFields("assistdatafield","assistdatainput");
                Object assistType = constantValue.getAssistProp();
                this.getModel().setValue("assistdatafield",assistType);
                this.getModel().setValue("assistdatainput",param_value);
            } else if(type==DataValueTypeEnum.Date){
                this.getModel().setValue("datetimefield",param_value);
            } else if(type==DataValueTypeEnum.Decimal){
                this.getModel().setValue("decimalfield",param_value);
            }else if(type==DataValueTypeEnum.Int){
                this.getModel().setValue("integerfield",param_value);
            }else if(type==DataValueTypeEnum.Bool){
                this.getModel().setValue("checkboxfield",param_value);
            }else if(type==DataValueTypeEnum.String){
                this.getModel().setValue("textfield",param_value);
            }else if(type==DataValueTypeEnum.Mul_String){
                // Multi-line strings are stored as a JSON list, which concatValue joins one
                // element per line for the text area.
                this.getModel().setValue("textareafield",concatValue((String) param_value));
            }

            // 明细选择时隐藏数据类型及基础资料、辅助资料类型字段
            String detailSelect = (String)this.getView().getFormShowParameter().getCustomParam("detailselect");
            // The selectors are hidden only when the parameter is the exact string "true".
            if(Boolean.TRUE.toString().equals(detailSelect)){
                this.getView().setVisible(Boolean.FALSE,"datatype","basedatafield","assistdatafield");
            }

        }else{
            // The empty name matches nothing in fields, so every input field is hidden until a
            // data type is chosen.
            this.switchVisableFields("");
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        // Only the first entry of the change set is read.
        Object newValue = e.getChangeSet()[0].getNewValue();
        switch (propertyName) {
            case "datatype" :
                // The combo value is the type code string, the same form afterCreateNewData
                // writes.
                DataValueTypeEnum type = DataValueTypeEnum.getEnum((String)newValue);
                this.switchVisiableFieldsByDataType(type);
                break;
            case "basedatafield" :
                if(newValue!=null){
                    // The number is read from the model rather than from newValue; it is the form
                    // id used for caching and retyping.
                    String formId = ((DynamicObject)this.getModel().getValue("basedatafield")).getString("number");
                    this.getPageCache().put(BASEPROP,formId);
                    dynamicReviseBaseData(formId);
                    this.switchVisableFields("basedatafield","basedatainput");
                    changeMainEntityType(formId);
                }else{
                    // Clearing the base data type hides the value input and leaves only the type
                    // selector visible.
                    this.switchVisableFields("basedatafield");
                }
                break;
            case "assistdatafield" :
                if(newValue!=null){
                    this.switchVisableFields("assistdatafield","assistdatainput");
                }else{
                    this.switchVisableFields("assistdatafield");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Each scalar type shows its single field. BaseProp and AssistProp show only their type
     * selector until a type is picked. A type not listed here leaves visibility unchanged.
     */
    private void switchVisiableFieldsByDataType(DataValueTypeEnum type){
        switch (type) {
            case Int :
                switchVisableFields("integerfield");
                break;
            case Bool :
                switchVisableFields("checkboxfield");
                break;
            case Decimal :
                switchVisableFields("decimalfield");
                break;
            case String :
                switchVisableFields("textfield");
                break;
            case Date :
                switchVisableFields("datetimefield");
                break;
            case BaseProp :
                switchVisableFields("basedatafield");
                break;
            case AssistProp :
                switchVisableFields("assistdatafield");
                break;
            case Mul_String :
                switchVisableFields("textareafield");
                break;
        }
    }
    /**
     * Retypes the item-class field on the live entity type so that it points at formId, with that
     * form as its only base entity. A blank formId does nothing.
     */
    private void changeMainEntityType(String formId){
        if (StringUtils.isBlank(formId)) return;
        MainEntityType dataEntityType = this.getModel().getDataEntityType();
        ItemClassTypeProp prop = (ItemClassTypeProp)dataEntityType.getProperty("itemclasstypefield");
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(formId);
        prop.setItemType(mainEntityType);
        List<String> baseEntityIds = new ArrayList(1);
        baseEntityIds.add(formId);
        prop.setBaseEntityIds(baseEntityIds);
    }

    /**
     * Replaces the item-class type combo with a single option for formId and selects it. This ties
     * the value picker to one base data type, which the picker filter in registerListener then
     * reads.
     */
    private  void dynamicReviseBaseData(String formId){
        IDataModel model = this.getModel();
        ItemClassTypeEdit selectDimTypeFields = (ItemClassTypeEdit)this.getView().getControl("itemclasstypefield");
        List<ComboItem> propertyItems = new ArrayList(1);
        ComboItem comboItem = new ComboItem();
        comboItem.setId(formId);
        comboItem.setValue(formId);
        comboItem.setCaption(new LocaleString(formId));
        propertyItems.add(comboItem);
        selectDimTypeFields.setComboItems(propertyItems);
        model.setValue("itemclasstypefield",formId);
    }

    /**
     * Runs when the framework asks for the form's entity type. A clone is changed, so the original
     * entity type object is left as it was. With no cached form id the method returns before
     * setting a new type, and the original stays in use.
     */
    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {
        // 基础资料字段类型：根据选择打开的基础资料的实体ID动态更新
        MainEntityType entitytype = e.getOriginalEntityType();
        MainEntityType newMainType;
        try {
            newMainType = (MainEntityType) entitytype.clone();
        } catch (CloneNotSupportedException cloneException) {
            this.logger.error(cloneException.getMessage(), cloneException);
            throw new KDBizException(cloneException, BosErrorCode.systemError, new Object[0]);
        }
        ItemClassTypeProp prop = (ItemClassTypeProp)newMainType.getProperty("itemclasstypefield");
        String formId = this.getPageCache().get(BASEPROP);
        if(StringUtils.isEmpty(formId)){
            return;
        }
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(formId);
        prop.setItemType(mainEntityType);
        List<String> baseEntityIds = new ArrayList(1);
        baseEntityIds.add(formId);
        prop.setBaseEntityIds(baseEntityIds);
        //reset 入参的entity
        e.setNewEntityType(newMainType);
    }

    /**
     * Shows the named fields and hides every other entry of fields; a name not in fields is still
     * made visible. Example: ("basedatafield","basedatainput") shows those two and hides the other
     * nine.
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

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        String key = ctlSource.getKey();
        switch (key) {
            case "btnok":
                // The result's type comes from the datatype combo, and its value from the field
                // that matches that type.
                ConstantValue result = new ConstantValue();
                String datatype = (String)this.getModel().getValue("datatype");
                DataValueTypeEnum typeEnum = DataValueTypeEnum.getEnum(datatype);
                result.setDataType(typeEnum);
                if(DataValueTypeEnum.BaseProp == typeEnum){
                    DynamicObject basedatainput = (DynamicObject)this.getModel().getValue("basedatainput");
                    // With no value selected, the dialog closes without returning data to the
                    // parent.
                    if(basedatainput==null){
                        this.getView().close();
                        return;
                    }
                    result.setBaseProp(((DynamicObject)this.getModel().getValue("basedatafield")).getString("number"));
                    result.setValue(basedatainput.getLong("id"));
                    String baseDataName = ((DynamicObject)this.getModel().getValue("basedatafield")).getString("name");
                    // The display name is the type name and the value name joined by a full-width
                    // colon, for example "Material：M001".
                    result.setName(baseDataName+"："+basedatainput.getString("name"));
                }else if(DataValueTypeEnum.AssistProp == typeEnum){
                    DynamicObject assistdatainput = (DynamicObject)this.getModel().getValue("assistdatainput");
                    if(assistdatainput==null){
                        this.getView().close();
                        return;
                    }
                    result.setAssistProp(((DynamicObject)this.getModel().getValue("assistdatafield")).getLong("id"));
                    result.setValue(assistdatainput.getLong("id"));
                    String assistDataName = ((DynamicObject)this.getModel().getValue("assistdatafield")).getString("name");
                    result.setName(assistDataName+"："+assistdatainput.getString("name"));
                }else if(DataValueTypeEnum.Date == typeEnum){
                    result.setValue(this.getModel().getValue("datetimefield"));
                }else if(DataValueTypeEnum.Int == typeEnum){
                    result.setValue(this.getModel().getValue("integerfield"));
                }else if(DataValueTypeEnum.Decimal == typeEnum) {
                    result.setValue(this.getModel().getValue("decimalfield"));
                }else if(DataValueTypeEnum.String == typeEnum) {
                    result.setValue(this.getModel().getValue("textfield"));
                }else if(DataValueTypeEnum.Bool == typeEnum) {
                    result.setValue(this.getModel().getValue("checkboxfield"));
                }else if(DataValueTypeEnum.Mul_String == typeEnum) {
                    String 	textareafield = (String)this.getModel().getValue("textareafield");
                    // Each line of the text area becomes one list element, stored as a JSON list.
                    // For example, "a\nb" becomes ["a","b"], the inverse of concatValue.
                    String[] split = textareafield.split("\\n");
                    result.setValue(FahSerializeHelper.toJsonString(Arrays.asList(split)));
                }
                // A type matched by no branch above is returned with its data type set and no
                // value.
                this.getView().returnDataToParent(SerializationUtils.toJsonString(result));
                this.getView().close();
                break;
            case "btncancel" :
                this.getView().close();
                break;
        }

    }
    /**
     * Turns a JSON list into newline-separated text, with a newline only between elements. For
     * example, ["a","b","c"] gives "a\nb\nc". Null or empty input returns null.
     */
    private String concatValue(String paramValue){
        if(StringUtils.isNotEmpty(paramValue)){
            List list = FahSerializeHelper.fromJsonString(paramValue, List.class);
            StringBuilder sb = new StringBuilder();
            int index=1;
            for(Object str :list){
                sb.append(str);
                if(index<list.size()){
                    sb.append("\n");
                }
                index++;
            }
            return sb.toString();
        }
        return null;
    }


}
