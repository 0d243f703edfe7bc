/*
 * Edit form for a flex structure type whose entry rows define attributes; saved rows are protected
 * once a value set type references the structure. isQuote counts the structure as referenced when,
 * in edit status, any fah_valueset_type record points to its id through "struc". In edit status
 * afterBindData records the loaded row indices in page cache "seqList", and a save of a referenced
 * structure records all rows. beforeDoOperation reads that list to keep those rows from being
 * deleted, and both recording steps also lock the data-type and reference columns of a referenced
 * structure. Clicking the reference column opens a modal picker whose JSON result closedCallBack
 * writes back.
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class FahFlexStrucTypeEdit extends AbstractFormPlugin {


    private boolean isQuote(){
        // Only a structure opened in edit status can be referenced; a new one has no stored id to
        // look up, so the query is skipped.
        if (!this.isEdit()){
            return false;
        }

        return QueryServiceHelper.exists("fah_valueset_type", new QFilter[]{new QFilter("struc", "=", getModel().getValue("id") )});
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);

        String key = ((AbstractOperate)args.getSource()).getOperateKey();
        if("save".equals(key)){
            //校验授权
            LicenseUtil.checkFahLicenseWithTips(this.getView());
            //校验 编码 重复
            String number = (String)this.getModel().getValue("number");
            // Save is cancelled with a tip when another fah_flex_struc_type record already uses
            // this number. The current id is passed so the record being edited is not counted as
            // its own duplicate.
            if(FahMappingUtils.isNumberRepeat("fah_flex_struc_type", number , this.getModel().getValue("id"))){
                this.getView().showTipNotification(ResManager.loadKDString("编码已存在，请重新输入。",
                        "FahFlexStrucTypeEdit_0", "fi-ai-formplugin"));
                args.setCancel(true);
            }

        }else if("deleteentry".equals(key)){
            // Deletion is restricted only for an edited, referenced structure; otherwise the
            // standard delete removes every selected row.
            if (!this.isEdit() || !this.isQuote()) {
                return;
            }

            EntryGrid entryGrid = (EntryGrid) this.getView().getControl("entryentity");
            int[] selectRows = entryGrid.getSelectRows();
            // No cached list means no rows were recorded as saved, so the standard delete goes
            // ahead.
            if (StringUtils.isEmpty(this.getPageCache().get("seqList"))){
                return;
            }
            LinkedList<Integer> seqList = (LinkedList<Integer>)SerializationUtils.deSerializeFromBase64(this.getPageCache().get("seqList"));
            List<String> messageSeq = new LinkedList<>();
            List<Integer> needDeleteRows = new LinkedList<>();

            // Selected indices are 0-based and saved ones are reported 1-based. For example, with
            // rows 0 to 2 in seqList and new row 3 added, selecting rows 1 and 3 makes the tip
            // name row 2, deletes only row 3 here and cancels the standard delete.
            for(Integer seq : selectRows){
                if(seqList.contains(seq)){
                    messageSeq.add(String.valueOf(seq + 1));
                }else{
                    needDeleteRows.add(seq);
                }
            }

            // When no selected row is saved the operation runs normally; otherwise only the
            // unsaved rows are removed here before cancelling.
            if(!messageSeq.isEmpty()){
                this.getView().showTipNotification(String.format(ResManager.loadKDString("第%1$s行已保存，不能删除。",
                        "FahFlexStrucTypeEdit_1", "fi-ai-formplugin"), String.join(",", messageSeq)));
                int[] rows = new int[needDeleteRows.size()];
                for(int i=0; i<needDeleteRows.size(); i++){
                    rows[i] = needDeleteRows.get(i);
                }

                this.getModel().deleteEntryRows("entryentity",rows);
                args.setCancel(true);
            }
        }
    }

    private boolean isEdit(){
        return OperationStatus.EDIT.equals(this.getView().getFormShowParameter().getStatus());
    }


    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        if(this.isEdit()){
            DynamicObjectCollection entrys = this.getModel().getEntryEntity("entryentity");
            int rowIndex = 0;
            List<Integer> seqList = new LinkedList<>();
            // Every loaded row is already stored, so each index goes into seqList whatever its
            // type.
            for(DynamicObject entry : entrys){
                //如果字段类型是值集，需要给refentityname 赋值
                String fieldType = entry.getString("attdatatype");
                if(DataValueTypeEnum.getEnum(fieldType) == DataValueTypeEnum.FahValueSet){
                    // The row stores only the referenced value set type's id in "reftypeid". Its
                    // name is looked up for display in "refentityname" and left blank when that
                    // record is not found.
                    DynamicObject valueSetType = QueryServiceHelper.queryOne("fah_valueset_type","name" ,new QFilter[]{new QFilter("id","=", entry.getLong("reftypeid"))});
                    if(valueSetType != null){
                        this.getModel().setValue("refentityname",valueSetType.getString("name"), rowIndex);
                    }
                }

                // 国际化字段处理
                OrmLocaleValue attName = (OrmLocaleValue) entry.get("attname");
                // A localized value missing for the current locale is filled from its default item
                // so the field does not show empty.
                if (attName != null && null == attName.getLocaleValue()) {
                    attName.setLocaleValue(attName.getDefaultItem());
                }
                this.getModel().setValue("attname", attName, rowIndex);


                // isQuote runs a query for each row. When the structure is referenced, the row's
                // data type and reference cannot be changed.
                if(this.isQuote()){
                    this.getView().setEnable(false, rowIndex, "attdatatype");
                    this.getView().setEnable(false, rowIndex, "refentityname");
                }

                seqList.add(rowIndex);
                rowIndex++;
            }

            // 国际化字段处理
            OrmLocaleValue name = (OrmLocaleValue) this.getModel().getValue("name");
            if (name != null && null == name.getLocaleValue()) {
                name.setLocaleValue(name.getDefaultItem());
            }
            this.getModel().setValue("name", name);

            this.getPageCache().put("seqList", SerializationUtils.serializeToBase64(seqList));

        }

        // The values written above come from stored data, so the model is marked unchanged and
        // they do not count as user edits.
        this.getModel().setDataChanged(false);
    }


    @Override
    public void initialize() {
        super.initialize();
        // "refentityname" gets a click listener so that click can open the picker instead of
        // taking direct input.
        String[] fields = new String[]{"refentityname"};
        this.addClickListeners(fields);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control)evt.getSource();
        String key = ctlSource.getKey();

        if("refentityname".equals(key)){
            FormShowParameter dynamicValueImput = new FormShowParameter();
            dynamicValueImput.setFormId("fah_flex_struc_imput");
            dynamicValueImput.getOpenStyle().setShowType(ShowType.Modal);
            dynamicValueImput.setStatus(OperationStatus.EDIT);
            dynamicValueImput.setCloseCallBack(new CloseCallBack(this,"fah_flex_struc_imput"));
            // The picker receives the model's "attdatatype" value as "fieldtype" and answers
            // through closedCallBack under the same action id.
            dynamicValueImput.setCustomParam("fieldtype",this.getModel().getValue("attdatatype"));
            this.getView().showForm(dynamicValueImput);
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);

        if("fah_flex_struc_imput".equals(evt.getActionId())){
            String returnData = (String)evt.getReturnData();
            if(returnData != null && !returnData.isEmpty()){
               // The picker returns a JSON map. Only the value-set type is applied, setting the
               // referenced entity, its id and its display name; other types leave the row as it
               // was.
               Map<String,Object> valueMap = (Map<String, Object>)SerializationUtils.fromJsonString ((String) evt.getReturnData(), Map.class);
               String attDataType = (String)valueMap.get("attDataType");

                switch (DataValueTypeEnum.getEnum(attDataType)){
                    case FahValueSet:
                        this.getModel().setValue("refentity", "fah_valueset_type");
                        this.getModel().setValue("reftypeid", valueMap.get("fahValueSetId"));
                        this.getModel().setValue("refentityname", valueMap.get("fahValueSetName"));
                        break;
                }
            }
        }
    }


    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String key = ((AbstractOperate)args.getSource()).getOperateKey();
        if(!"save".equals(key)){
            return;
        }

        // After a referenced structure is saved every row counts as saved, so all are locked and
        // recorded in seqList, replacing the list built at bind time.
        if (this.isQuote()){
            int count = this.getModel().getEntryRowCount("entryentity");
            List<Integer> seqList = new LinkedList<>();
            for(int i=0; i<count; i++){
                seqList.add(i);
                this.getView().setEnable(false, i, "attdatatype");
                this.getView().setEnable(false, i, "refentityname");
            }
            this.getPageCache().put("seqList", SerializationUtils.serializeToBase64(seqList));
        }

    }
}
