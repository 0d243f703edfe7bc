/*
 * Form plugin for a dialog that adds or edits a field group of an extension data model and hands
 * the result back to the opening form. Its state (ADDNEW or EDIT status, the group's long number
 * and, in edit mode, its own number) is kept as a Base64-serialized HashMap in the page cache.
 * That map is written in afterCreateNewData and read by the later events. beforeClick on btnok
 * validates the name and number and cancels the click on the first failure. click then builds a
 * JSON map of the group, takes a new id from a sequence for new groups, returns the map to the
 * parent and closes the dialog.
 */
package kd.fi.v2.fah.formplugin.extdata;

import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.formbuilder.utils.ExtDataModelMultiLangUtil;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class FahExtModelFldgrp extends AbstractFormPlugin {

    /** 分组编码 */
    private static final String GROUP_NUMBER = "GROUPP_NUMBER";
    /** 分组长编码 */
    private static final String GROUPP_LONGNUMBER = "GROUPP_LONGNUMBER";
    /** 操作的状态 */
    private static final String STATUS = "STATUS";
    /** 分组信息的页面缓存键(状态、分组编码、分组长编码) */
    private static final String GROUP_DATA_MAP = "GROUP_DATA_MAP";

    /**
     * Reads the state map from the page cache; if it is absent, an empty map is created and stored
     * at once so later reads find an entry. The returned map is a deserialized copy, so callers
     * that change it must write it back with cacheGroupDataMap.
     */
    private HashMap<String, String> getGroupNameMap() {
        HashMap<String, String> groupDataMap;
        if (!StringUtils.isEmpty(getPageCache().get(GROUP_DATA_MAP))) {
            groupDataMap =
                (HashMap<String, String>) SerializationUtils.deSerializeFromBase64(getPageCache().get(GROUP_DATA_MAP));
        } else {
            groupDataMap = new HashMap<>(8);
            cacheGroupDataMap(groupDataMap);
        }
        return groupDataMap;
    }

    private void cacheGroupDataMap(HashMap<String, String> groupDataMap) {
        getPageCache().put(GROUP_DATA_MAP, SerializationUtils.serializeToBase64(groupDataMap));
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        HashMap<String, String> groupDataMap = getGroupNameMap();
        // Status, long number and group type all come from show parameters supplied by the opener.
        groupDataMap.put(STATUS, (String)this.getView().getFormShowParameter().getCustomParam("status"));
        String longNumber = (String)this.getView().getFormShowParameter().getCustomParam("longNumber");
        groupDataMap.put(GROUPP_LONGNUMBER, longNumber);
        String groupTypeName = (String)this.getView().getFormShowParameter().getCustomParam("grouptypeName");
        this.getModel().setValue("grouptype", groupTypeName);
        if ("EDIT".equals(groupDataMap.get(STATUS))) {
            // In edit mode the group's own number is derived from its long number and cached, so
            // beforeClick can allow the number to stay unchanged.
            String groupNumber = DataModelUtils.getNumber(longNumber);
            groupDataMap.put(GROUP_NUMBER, groupNumber);
            // 获取系统扩展信息配置的是否可编辑
            boolean isEditNumber = (boolean)this.getView().getFormShowParameter().getCustomParam("isEditNumber");
            boolean isEditable = (boolean)this.getView().getFormShowParameter().getCustomParam("isEditable");
            // groupnumber is enabled twice, first by isEditable and then by isEditNumber, so the
            // later call decides; e.g. isEditable false with isEditNumber true leaves the number
            // editable while the name field and OK button stay disabled.
            this.getView().setEnable(isEditable, "groupnumber");
            this.getView().setEnable(isEditable, "groupname");
            this.getView().setEnable(isEditable, "btnok");
            //控制分组编码是否可编辑
            this.getView().setEnable(isEditNumber, "groupnumber");
            // 设置分组名称和编号
            this.getModel().setValue("groupname", this.getView().getFormShowParameter().getCustomParam("currentNodeName"));
            this.getModel().setValue("groupnumber", groupNumber);
        }
        // Writes the updated map back, since the map from getGroupNameMap is a copy.
        cacheGroupDataMap(groupDataMap);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registering btnok here is what makes beforeClick and click fire for it.
        this.addClickListeners("btnok");
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        if (((Control)evt.getSource()).getKey().equals("btnok")) {
            // groupNumberSet holds the numbers already in use, passed by the opener as a JSON
            // array.
            HashSet<String> groupNumber =
                (HashSet<String>)SerializationUtils.fromJsonString((String)this.getView().getFormShowParameter()
                    .getCustomParam("groupNumberSet"), HashSet.class);
            Object groupName = this.getModel().getValue("groupname");
            // A multilingual name is reduced to one string before the empty check; a plain string
            // is used as is.
            String name = groupName instanceof OrmLocaleValue
                ? MultiLangUtil.getStringFromLocaleString((OrmLocaleValue)groupName) : (String)groupName;
            if (StringUtils.isEmpty(name)) {
                this.getView()
                    .showTipNotification(ResManager.loadKDString("请先填写名称。", "FahExtModelFldgrp_0", "fi-ai-formplugin"));
                evt.setCancel(true);
                return;
            }
            String number = (String)this.getModel().getValue("groupnumber");
            // The number is lower-cased before all checks, so "Abc" is validated and compared as
            // "abc".
            number = number.toLowerCase();
            if (!DataModelUtils.isNumberMatch(number)) {
                this.getView()
                    .showTipNotification(
                        ResManager.loadKDString("编码只能由小写字母开头，且由字母、下划线和数字组成。", "FahExtModelFldgrp_1", "fi-ai-formplugin"));
                evt.setCancel(true);
                return;
            }
            String status = getGroupNameMap().get(STATUS);
            // Duplicate rule: a new group may not reuse any listed number, while an edited group
            // may keep its own cached number but may not take another listed one; e.g. editing
            // group "a" with the set {a,b} accepts "a" and rejects "b".
            if (("ADDNEW".equalsIgnoreCase(status) && groupNumber.contains(number))
                || (!number.equalsIgnoreCase(getGroupNameMap().get(GROUP_NUMBER)) && groupNumber.contains(number)
                    && "EDIT".equalsIgnoreCase(status))) {
                this.getView().showTipNotification(
                    String.format(ResManager.loadKDString("编码“%s”重复。", "FahExtModelFldgrp_2", "fi-ai-formplugin"), number));
                evt.setCancel(true);
                return;
            }
            // 分组编码与模型编码比较是否重复
            String jsonString = (String)this.getView().getFormShowParameter().getCustomParam("extDataModel");
            String extDataModelNumber = (String)this.getView().getFormShowParameter().getCustomParam("extDataModelNumber");
            // The model parameter is Base64-serialized and is deserialized here, even though only
            // the field loop below uses it.
            DataModelCfg extDataModel = (DataModelCfg)SerializationUtils.deSerializeFromBase64(jsonString);
            if (!StringUtils.isEmpty(extDataModelNumber) && number.equalsIgnoreCase(extDataModelNumber)) {
                this.getView()
                    .showTipNotification(
                        ResManager.loadKDString("分组编码与模型编码重复，请重新输入。", "FahExtModelFldgrp_3", "fi-ai-formplugin"));
                evt.setCancel(true);
                return;
            }
            // 校验分组字段编码的唯一性
            for (DataModelFieldCollection group : extDataModel) {
                // 判断分组内无字段时跳过
                if (group.getCollections() == null || ((BaseMutableArrayMapStorage)group.getCollections()).isEmpty()) {
                    // Groups with no field storage, or with an empty one, are skipped before
                    // iterating.
                    continue;
                }
                for (DataModelFieldCfg fieldCfg : group) {
                    if (fieldCfg != null && fieldCfg.getNumber() != null
                        && number.equalsIgnoreCase(fieldCfg.getNumber())) {
                        // The message names the clashing field's group and its 1-based row, e.g.
                        // seq 0 is reported as row 1.
                        String groupLName = ExtDataModelMultiLangUtil.getFieldGroupName(group);
                        this.getView().showTipNotification(
                            String.format(ResManager.loadKDString("分组编码与分组“%1$s”下的第“%2$s”行字段编码重复，请重新输入。",
                                "FahExtModelFldgrp_4", "fi-ai-formplugin"), groupLName, fieldCfg.getSeq() + 1));
                        evt.setCancel(true);
                        return;
                    }
                }
            }
        }
    }


    @Override
    public void click(EventObject evt) {
        super.click(evt);
        if (((Control)evt.getSource()).getKey().equals("btnok")) {
            HashMap<String, String> groupDataMap = getGroupNameMap();
            IDataModel dataModel = this.getModel();
            HashMap<String, Object> groupMap = new HashMap<>(10);
            String groupType = (String)this.getView().getFormShowParameter().getCustomParam("groupType");
            groupMap.put("grouptype", groupType);
            // The name value, which may be multilingual, is serialized to Base64 so that every
            // language text reaches the parent as one string.
            String ormGroupName = FahSerializeHelper.getInstance().serializeToBase64(dataModel.getValue("groupname"));
            groupMap.put("groupname", ormGroupName);
            String groupNumber = dataModel.getValue("groupnumber").toString().toLowerCase();
            groupMap.put("groupnumber", groupNumber);
            String groupLongNumber = groupDataMap.get(GROUPP_LONGNUMBER);
            Long id = (Long)this.getView().getFormShowParameter().getCustomParam("id");
            String longNumber;
            if (groupDataMap.get(STATUS).equals("ADDNEW")) {
                // A new group gets a fresh id from the fah_ext_model_fldgrp sequence on the ai
                // route, and the id parameter becomes its parent id. Its long number appends the
                // new number to the cached long number, e.g. "root" plus "g1" gives "root|g1".
                SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
                Long[] sequences = sReader.getSequences(new Long[1], "fah_ext_model_fldgrp", 1);
                groupMap.put("id", sequences[0]);
                groupMap.put("parentid", id);
                longNumber = groupLongNumber + '|' + groupNumber;
                //新增分组时,将顺序加一
                groupMap.put("seq", (int)this.getView().getFormShowParameter().getCustomParam("seq") + 1);
            } else {
                // In edit mode the long number is built from getParentLongNumber applied to the
                // cached long number, then joined with '|' and the new number.
                longNumber = DataModelUtils.getParentLongNumber(groupLongNumber) + '|' + groupNumber;
            }
            groupMap.put("longnumber", longNumber);
            // Both the new and the previous long number are returned, along with the status.
            groupMap.put("groupLongNumber", groupLongNumber);
            groupMap.put("status", groupDataMap.get(STATUS));
            // The map is returned as a JSON string, and then the dialog closes.
            this.getView().returnDataToParent(SerializationUtils.toJsonString(groupMap));
            this.getView().close();
        }
    }
}
