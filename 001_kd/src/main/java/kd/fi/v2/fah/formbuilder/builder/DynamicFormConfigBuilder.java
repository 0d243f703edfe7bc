/*
 * Builds a DynamicFormConfig for the event class whose id is modelId, and either returns it or
 * returns null when that class is missing. It first sets the form number, name and DB route, which
 * differ between a formal form and a preview. It then walks the model's preview data rows and puts
 * each row's field into a container keyed by the row's group id. Header and panel groups become
 * FieldsetPanelApCfg, entry groups become AdvConApCfg, and level-2 entries are linked to their
 * parent entry. Each field's features come from createFormFieldFeature, which parses the row's
 * JSON property list. When sub-entries exist, the containers are reordered so that sub-entries
 * come after their parent.
 */
package kd.fi.v2.fah.formbuilder.builder;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.entity.fielddefvalue.DefValueDesign;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.constant.enums.ExtDataModelSystemFieldEnum;
import kd.fi.v2.fah.constant.enums.FieldPropEnum;
import kd.fi.v2.fah.constant.enums.formbuilder.FeatureFormFieldsEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.formbuilder.DynamicFormConfig;
import kd.fi.v2.fah.formbuilder.containercfg.AdvConApCfg;
import kd.fi.v2.fah.formbuilder.containercfg.ContainerApCfg;
import kd.fi.v2.fah.formbuilder.containercfg.FieldsetPanelApCfg;
import kd.fi.v2.fah.formbuilder.fieldcfg.BaseFieldApCfg;
import kd.fi.v2.fah.formbuilder.fieldcfg.prop.CustomFormFieldPropCfg;
import kd.fi.v2.fah.formbuilder.utils.ExtDataModelMultiLangUtil;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldPropCfg;
import kd.fi.v2.fah.storage.impl.FormFieldFeatureCollection;
import kd.fi.v2.fah.utils.StringUtils;

public class DynamicFormConfigBuilder {

    /**
     * isFirstCreate is only passed on to createFormFieldFeature, where it forces decimal scale to
     * 10, and formal selects the real table name over a preview name.
     */
    public static DynamicFormConfig createDynamicFormConfig(Long modelId,String bizAppId,boolean formal,boolean isFirstCreate) {
        DynamicObject eventClass =  BusinessDataServiceHelper.loadSingleFromCache("ai_eventclass",
                "number,name", new QFilter[]{new QFilter("id", "=", modelId)});
        if (null == eventClass) {
            return null;
        }

        DynamicFormConfig formConfig = new DynamicFormConfig(bizAppId);
        String number = eventClass.getString("number");
        LocaleString evtName = MultiLangUtil.getLocaleString(eventClass.get("name"));
        // A formal form uses the model's table name as both form number and table name, while a
        // preview gets a "fah_et_" prefixed number and no table name.
        if (Boolean.TRUE.equals(formal)) {
            // 正式表单
            String tableName = DataModelDaoImpl.getTableName(number);
            formConfig.setFormNumber(tableName);
            formConfig.setTableName(tableName);
            formConfig.setFormName(evtName);

        } else {
            // 预览表单
            formConfig.setFormNumber("fah_et_" + number);
            formConfig.setFormName(new LocaleString(String.format(
                    ResManager.loadKDString("%s（预览）","DynamicFormConfigBuilder_0", "fi-ai-common"),evtName)));
        }

        // Lowercasing covers both branches, so an event number "ABC" gives the preview form number
        // "fah_et_abc".
        formConfig.setFormNumber(formConfig.getFormNumber().toLowerCase());
        formConfig.setDBRoute(FAHCommonConstant.FI.getRouteKey());

        // 聚合所有分录、单据头
        Map<String, ContainerApCfg> containerCfgMap = new LinkedHashMap<>();
        //记录子分录和父分录的关系
        Map<String, Set<String>> entryAndSubEntryMap = new HashMap<>();
        // Each row is one field and carries its group, so containers are discovered while the
        // fields are walked and appear in first-seen order of the LinkedHashMap.
        Map<Object, DynamicObject> preViewDataEntries = DataModelDaoImpl.queryPreViewDataEntriesByModelId(modelId);
        //预览表单上所有需要用到的分组 Map<EntryID,ContainerApCfg>
        for (DynamicObject fld : preViewDataEntries.values()) {
            DynamicObject group = fld.getDynamicObject("group");
            // A row without a group adds neither a container nor a field.
            if (null == group) {
                continue;
            }

            String gfid = group.getString("id");
            String gfGroupType = group.getString("grouptype");
            String gfGroupNumber = group.getString("groupnumber");
            DefaultDataFieldGroupEnum fieldGroupEnum = DefaultDataFieldGroupEnum.getEnumByNumber(gfGroupNumber);
            String grpName = ExtDataModelMultiLangUtil.getGroupLocleString(group, "groupname", fieldGroupEnum);

            LocaleString gfGroupName = new LocaleString(grpName);
            FeatureFormFieldsEnum fieldTypeEnum = FeatureFormFieldsEnum.getFeatureFormFieldsEnum(fld.getString("datatype"));

            // Looking up by group id lets later rows of the same group reuse the container built
            // for the first row.
            ContainerApCfg containerApCfg = containerCfgMap.get(gfid);
            // Group types other than "0", "1" and "2" create no container, so their fields are
            // built but dropped at the second lookup below.
            if ("0".equals(gfGroupType) || "1".equals(gfGroupType)) {
                // 单据头、多级面板-singlePage
                if (null == containerApCfg) {
                    containerApCfg = new FieldsetPanelApCfg();
                    setContainerApCfgBaseInfo(containerApCfg, gfGroupNumber, gfGroupName);
                    containerCfgMap.put(gfid, containerApCfg);
                }
            } else if ("2".equals(gfGroupType)) {
                // 多级结构-entry
                AdvConApCfg advConApCfg;
                if (null == containerApCfg) {
                    advConApCfg = new AdvConApCfg();
                    if (Boolean.TRUE.equals(formal)) {
                        // 只有正式表单才有真实的分录表，预览表单没有
                        advConApCfg.setEntryTableName(group.getString("tablename"));
                    }
                    setContainerApCfgBaseInfo(advConApCfg, gfGroupNumber, gfGroupName);
                    containerCfgMap.put(gfid, advConApCfg);
                } else {
                    // The cast relies on a group id keeping grouptype "2" on every row. If a row
                    // had registered that id as a panel first, the cast would throw.
                    advConApCfg = (AdvConApCfg) containerApCfg;
                }

                //设置父分录
                int gfLevel = group.getInt("level");
                // Only level 2 gets parent keys and a place in the sub-entry map, so deeper levels
                // are treated as ordinary entries.
                if (gfLevel == 2) {
                    String gfParentId = group.getString("parent.id");

                    //记录子分录和父分录的关系
                    entryAndSubEntryMap.computeIfAbsent(gfParentId, t -> new LinkedHashSet<>()).add(gfid);

                    // The relation is recorded before this lookup, so the reordering below still
                    // runs when the parent has not been met yet. In that case this row still adds
                    // its field, and a later row of the same group sets the parent keys.
                    AdvConApCfg parentApCfg = (AdvConApCfg) containerCfgMap.get(gfParentId);
                    if (null != parentApCfg) {
                        advConApCfg.setParentEntryKey(parentApCfg.getEntryKey());
                        advConApCfg.setParentEntryId(parentApCfg.getEntryId());
                        advConApCfg.setParentPanelId(parentApCfg.getChildPanelId());
                    }
                }
            }

            // The container is created before this check, so a group whose fields all have unknown
            // data types still shows up as an empty container.
            if (null == fieldTypeEnum) {
                continue;
            }

            // 创建字段配置
            BaseFieldApCfg field = new BaseFieldApCfg(fieldTypeEnum);
            String fldNumber = fld.getString("number");
            String fldName = ExtDataModelMultiLangUtil.getFieldLocleString(fld, "name", fldNumber, fieldGroupEnum);
            field.setName(new LocaleString(fldName));
            // The key is lowercased like container keys, hidden is the inverse of the row's
            // visible flag, and the display order comes from dseq.
            field.setKey(fldNumber.toLowerCase());
            field.setHidden(!fld.getBoolean("visible"));
            field.setIndex(fld.getInt("dseq"));

            // 创建特性
            field.setFeatures(createFormFieldFeature(fld, fieldTypeEnum, isFirstCreate));

            // Looked up again because containerApCfg is still null for group types with no
            // container branch, and such fields are then skipped.
            containerApCfg = containerCfgMap.get(gfid);
            if (null != containerApCfg) {
                containerApCfg.getFieldCfgLi().add(field);
            }

        }

        //如果没有子分录，那多级分录排序没有问题
        if (entryAndSubEntryMap.isEmpty()) {
            formConfig.setContainerCfgs(containerCfgMap);
        } else {
            //如果有子分录，将主分录和子分录拼接一同解析，并调整解析顺序
            Map<String, ContainerApCfg> newContainerCfgMap = new LinkedHashMap<>();
            // Each parent is placed and its sub-entries are put right after it. For A, B, C with C
            // a child of A, the result is A, C, B. A child that comes before its parent keeps its
            // earlier slot, since re-putting a LinkedHashMap key does not move it.
            for (Map.Entry<String, ContainerApCfg> entry : containerCfgMap.entrySet()) {
                String key = entry.getKey();
                // Skips containers that were already placed as sub-entries of an earlier parent,
                // so they are not visited twice.
                if (newContainerCfgMap.containsKey(key)) {
                    continue;
                }

                newContainerCfgMap.put(key, entry.getValue());

                Set<String> subEntrySet = entryAndSubEntryMap.get(key);
                if (null == subEntrySet || subEntrySet.isEmpty()) {
                    continue;
                }

                for (String subEntry : subEntrySet) {
                    ContainerApCfg apCfg = containerCfgMap.get(subEntry);
                    if (null == apCfg) {
                        continue;
                    }
                    newContainerCfgMap.put(subEntry, apCfg);
                }
            }

            formConfig.setContainerCfgs(newContainerCfgMap);
        }

        return formConfig;
    }

    /**
     * Called only when a container is first created, and it gives the container a fresh empty
     * field list that later rows append to.
     */
    private static void setContainerApCfgBaseInfo(ContainerApCfg containerApCfg, String gfGroupNumber, LocaleString gfGroupName) {
        containerApCfg.setName(gfGroupName);
        containerApCfg.setKey(gfGroupNumber.toLowerCase());
        containerApCfg.setFieldCfgLi(new ArrayList<>());
    }

    /**
     * Parses the row's "property" JSON array and turns each entry into a CustomFormFieldPropCfg
     * typed by the field's class, with special handling for some properties. An empty or missing
     * property yields only the base-data or assistant extras added at the end.
     */
    public static FormFieldFeatureCollection createFormFieldFeature(DynamicObject row, FeatureFormFieldsEnum formFieldsEnum,boolean isFirstCreate) {
        List<CustomFormFieldPropCfg> cfgList = new ArrayList<>();
        String number =row.getString("number");
        String properties = row.getString("property");
        if (StringUtils.isNotEmptyEx(properties)) {
            DataModelFieldPropCfg[] fields =
                    JSON.parseObject(properties, DataModelFieldPropCfg[].class);
            for (DataModelFieldPropCfg field : fields) {
                //默认值特殊处理下
                if (FieldPropEnum.DEFVALUEDESIGN.getNumber().equals(field.getName()) && (formFieldsEnum == FeatureFormFieldsEnum.BasedataFieldApCfg || formFieldsEnum == FeatureFormFieldsEnum.AssistantFieldApCfg)) {
                    DefValueDesign design = JSON.parseObject((String) field.getPropValue(), DefValueDesign.class);
                    cfgList.add(createFieldPropCfg(FieldPropEnum.DEFVALUEDESIGN.getNumber(), design, formFieldsEnum));
                } else if (FieldPropEnum.SCALE.getNumber().equals(field.getName()) && formFieldsEnum == FeatureFormFieldsEnum.DecimalFieldApCfg) {
                    // On first creation, scale is always 10 whatever is stored. Otherwise the
                    // stored text is parsed with Integer.parseInt, which throws on non-integer
                    // text.
                    cfgList.add(createFieldPropCfg(FieldPropEnum.SCALE.getNumber(), isFirstCreate ? 10 : Integer.parseInt((String) field.getPropValue()), formFieldsEnum));
                } else if (formFieldsEnum != FeatureFormFieldsEnum.DateTimeFieldApCfg || !FieldPropEnum.DEFVALUE.getNumber().equals(field.getName())) {
                    // 日期默认值不需要设置
                    if (ExtDataModelSystemFieldEnum.DESCRIPTION.getNumber().equals(number) && FieldPropEnum.MAXLENGTH.getNumber().equals(field.getName())) {
                        // Replaces the parsed max length of the description system field with a
                        // fixed constant, and this changes only the parsed object.
                        field.setPropValue(FAHCommonConstant.DESCRIPTION_LENGTH_DATA.toString());
                    }
                    cfgList.add(createFieldPropCfg(field.getName(), field.getPropValue(), formFieldsEnum));
                }
            }
        }
        // These entries are appended after the parsed ones. Base-data fields get an entity id
        // resolved from the number in baseprop.id, while assistant fields take assistprop.id as it
        // is.
        if (formFieldsEnum == FeatureFormFieldsEnum.BasedataFieldApCfg) {
            String baseProp = MetadataDao.getIdByNumber(row.getString("baseprop.id"), MetaCategory.Entity);
            cfgList.add(createFieldPropCfg("baseEntityId", baseProp, formFieldsEnum));
        } else if (formFieldsEnum == FeatureFormFieldsEnum.AssistantFieldApCfg) {
            cfgList.add(createFieldPropCfg("asstTypeId", row.getString("assistprop.id"), formFieldsEnum));
        }


        return new FormFieldFeatureCollection(cfgList.toArray(new CustomFormFieldPropCfg[0]));
    }

    private static CustomFormFieldPropCfg createFieldPropCfg(String featureName, Object featureValue, FeatureFormFieldsEnum formFieldsEnum) {
        // The value type comes from the field enum's field class, which makes every feature on a
        // field share the same class.
        return new CustomFormFieldPropCfg<>(featureName, featureValue, formFieldsEnum.getFieldClass());
    }

}
