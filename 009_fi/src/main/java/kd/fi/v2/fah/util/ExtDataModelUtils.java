/*
 * Checks an extended data model configuration before it is saved and builds localized error
 * messages from what it finds. validateCanSave walks each group and field, collecting row errors
 * per group, duplicate codes, empty groups, clashing entry table names and base data references
 * that cannot be found, with database queries along the way. If none of these structural problems
 * is found, it runs the model-level uniqueness and publish checks and then
 * fieldChangeCheckForUsedModelPerSave. That method compares the model with its cached saved copy
 * and blocks destructive changes once external data exists. Otherwise appendErrorMsg turns the
 * collected problems into messages. getMsgOfResult and getFieldNameByNumber build a message
 * listing the fields that voucher templates reference.
 */
package kd.fi.v2.fah.util;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.constant.enums.FieldPropEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldPropCfg;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.ParamUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class ExtDataModelUtils {

    /**
     * Returns the messages that block saving, so an empty list means the model may be saved. The
     * code format, name and code length checks always add their messages. The later checks either
     * add structural messages through appendErrorMsg or, only when there are none, run the
     * database-backed model checks.
     */
    public static List<String> validateCanSave(DataModelCfg extDataModel) {
        List<String> errorMsgList = new LinkedList<>();
        // 字段信息相关错误信息
        Map<String, List<PairTuple<Integer, String>>> errorMsg = new HashMap<>();
        if (!DataModelUtils.isNumberMatch(extDataModel.getNumber())) {
            errorMsgList.add(ResManager.loadKDString("模型编码仅支持字母开头，且由字母、数字和下划线组成。", "DataModelDaoImpl_39", "fi-ai-common") + "\r\n");
        }
        if (StringUtils.isEmpty(extDataModel.getName())) {
            errorMsgList.add(ResManager.loadKDString("请按要求填写“名称”。", "DataModelDaoImpl_40", "fi-ai-common") + "\r\n");
        }
        if (extDataModel.getNumber().length() > 20) {
            errorMsgList.add(ResManager.loadKDString("模型编码长度超过20个字段，请修改。", "DataModelDaoImpl_41", "fi-ai-common") + "\r\n");
        }
        // Gathers the lowercased model code, every group code and every lowercased field code in
        // one list, so a duplicate across the three levels is found later.
        List<String> numbers = new LinkedList<>();
        List<String> interfaceNumbers = new LinkedList<>();
        numbers.add(extDataModel.getNumber().toLowerCase());
        List<String> groupNames = new LinkedList<>();
        // Holds the codes of non-root groups only, used to find interface field codes that equal a
        // group code.
        Set<String> allGroupNames = new HashSet<>(1);
        List<String> tableNames = new LinkedList<>();
        // Maps each referenced base data entity number to the (group, field) pairs that use it.
        // After the existence query removes the numbers that were found, whatever is left marks
        // references to missing entities. Insertion order is kept.
        Map<String,List<PairTuple<DataModelFieldCollection,DataModelFieldCfg>>> baseNumberMap = new LinkedHashMap<>(4);
        for (DataModelFieldCollection group : extDataModel.getCollections()) {
            // 分组编码
            numbers.add(DataModelUtils.getNumber(group.getNumber()));
            List<PairTuple<Integer, String>> errorList = new LinkedList<>();
            if (group.getCollections() != null && !group.getCollections().isEmpty()) {
                for (DataModelFieldCfg field : group.getCollections()) {
                    // Any missing code, name or data type is reported once for the row. Row
                    // numbers are seq + 1, so a field with seq 0 is shown as row 1.
                    if (StringUtils.isEmpty(field.getNumber()) || StringUtils.isEmpty(field.getName()) || field.getDataType() == null) {
                        errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("存在必填字段未填", "DataModelDaoImpl_20", "fi-ai-common")));
                    } else {
                        if (DataValueTypeEnum.BaseProp == field.getDataType()) {
                            if (StringUtils.isEmpty(field.getRefBaseProp())) {
                                errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("数据类型为基础资料时，基础资料字段必填", "DataModelDaoImpl_21", "fi-ai-common")));
                            } else {
                                baseNumberMap.computeIfAbsent(field.getRefBaseProp(),v -> new LinkedList<>()).add(new PairTuple<>(group,field));
                            }
                        } else if (DataValueTypeEnum.AssistProp == field.getDataType()) {
                            // Null or 0 means no assist data was chosen. -1 is reported as a
                            // binding whose assist data does not exist.
                            if (field.getRefAssistProp() == null || field.getRefAssistProp()==0) {
                                errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("数据类型为辅助资料时，“辅助资料”字段必填。", "DataModelDaoImpl_22", "fi-ai-common")));
                            } else if (field.getRefAssistProp() == -1L){
                                String  name = MultiLangUtil.getStringFromLocaleString(field.getMultiLangName(),field.getName());
                                errorList.add(new PairTuple(field.getSeq() + 1, String.format(ResManager.loadKDString("“%1$s”绑定的辅助资料不存在。", "DataModelDaoImpl_38", "fi-ai-common"),name)));
                            }
                        }
                    }
                    // A field without a code skips the remaining checks and is not added to the
                    // duplicate-code list. The missing code was already reported above.
                    if (field.getNumber() == null) {
                        continue;
                    }
                    // The comparison ignores case, so "BillStatus" and "BILLSTATUS" are rejected
                    // as well.
                    if (field.getNumber().equalsIgnoreCase("billstatus")) {
                        errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("billStatus编码为系统预置字段，无法添加", "DataModelDaoImpl_23", "fi-ai-common")));
                    }
                    if (!DataModelUtils.isNumberMatch(field.getNumber())) {
                        errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("字段编码仅支持小写字母开头，且由字母、下划线和数字组成。", "DataModelDaoImpl_24", "fi-ai-common")));
                    }
                    if (StringUtils.isNotEmpty(field.getApifield()) && DataModelUtils.isContainChinese(field.getApifield())) {
                        errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("接口字段编码不可包含中文字符或者汉字。", "DataModelDaoImpl_53", "fi-ai-common")));
                    }
                    //如果为布尔类型，不校验,这里添加为整形类型，和布尔一样，不校验
                    if (DataValueTypeEnum.Bool != field.getDataType() && DataValueTypeEnum.Int != field.getDataType()) {
                        if (field.getProps() == null || field.getProps().isEmpty()) {
                            errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("“字段属性”不能为空，请填写字段属性。", "DataModelDaoImpl_25", "fi-ai-common")));
                        }
                    }
                    // Applies only to decimal fields when ParamUtils.isMustInput() is true. Such a
                    // field must be required and must have an empty required condition, and
                    // breaking either rule adds the error.
                    if (DataValueTypeEnum.Decimal == field.getDataType() && ParamUtils.isMustInput() && (!StringUtils.isEmpty(field.getRequiredCondition()) || !field.isRequired())) {
                        errorList.add(new PairTuple(field.getSeq() + 1, ResManager.loadKDString("数据类型为数值时，必须选择必录且必录条件需要设置为空。", "DataModelDaoImpl_26", "fi-ai-common")));
                    }
                    // A required field must have an interface field code.
                    if (field.isRequired()) {
                        if (StringUtils.isEmpty(field.getApifield())) {
                            errorList.add(new PairTuple(field.getSeq() + 1, String.format(ResManager.loadKDString("字段必录时，接口字段编码不可为空。", "DataModelDaoImpl_52", "fi-ai-common"))));
                        }
                    }
                    // Field codes are lowercased so that "Amount" and "amount" count as
                    // duplicates. Interface codes are stored as entered, so their duplicate check
                    // below is case-sensitive.
                    numbers.add(field.getNumber().toLowerCase());
                    String apifield = field.getApifield();
                    if (!StringUtils.isEmpty(apifield)) {
                        interfaceNumbers.add(apifield);
                    }
                }
            } else if (group.getParentId() != 0 && group.getGroupLevel() != 0) { // 分组下无字段
                String name = MultiLangUtil.getStringFromLocaleString(group.getMultiLangName(), group.getName());
                groupNames.add(name);
            }
            // Root groups, those with parent id 0 or level 0, are left out of the group-code set.
            if (group.getParentId() != 0 && group.getGroupLevel() != 0) {
                allGroupNames.add(DataModelUtils.getNumber(group.getNumber()));
            }
            // Builds the code used for an entry group's table. At level 1 it is model code + "_" +
            // group seq, so model "abc" with group seq 2 gives "abc_2". At deeper levels the
            // parent group is found by cutting the long number at its last '|', giving something
            // like "abc_1_3".
            if (DefaultDataFieldGroupEnum.ENTRY == group.getGroupType() && group.getGroupLevel() >= 1) {
                String checkNumber;
                if (group.getGroupLevel() == 1) {
                    checkNumber = extDataModel.getNumber() + "_" + group.getGroupSeq();
                } else {
                    String longNumber = group.getNumber();
                    checkNumber = extDataModel.getNumber() + "_"
                            + extDataModel.get(longNumber.substring(0, longNumber.lastIndexOf('|'))).getGroupSeq() + "_" + group.getGroupSeq();
                }
                // Matches any other ext data model whose code equals the derived table code.
                // Excluding the current model's own code means the model never clashes with
                // itself.
                QFilter filter = new QFilter("number", "=", checkNumber);
                filter.and(new QFilter("number", "!=", extDataModel.getNumber()));
                // When the code is taken, the group's name goes to tableNames. The continue then
                // drops the row errors collected for this group, so only the table clash is
                // reported for it.
                if (QueryServiceHelper.exists("fah_ext_datamodel", new QFilter[]{filter})) {
                    String name = MultiLangUtil.getStringFromLocaleString(group.getMultiLangName(), group.getName());
                    tableNames.add(name);
                    continue;
                }
            }
            if (!errorList.isEmpty()) {
                String name = MultiLangUtil.getStringFromLocaleString(group.getMultiLangName(), group.getName());
                errorMsg.put(name, errorList);
            }
        }
        // 校验后基础资料分组不为空才表示有相关错误信息
        DynamicObjectCollection baseDatas  = QueryServiceHelper.query("bos_entityobject",
                "number",
                new QFilter[]{new QFilter("modeltype", "=", "BaseFormModel").and(new QFilter("number", "in", baseNumberMap.keySet()))});
        // Removes each base data number that exists as a BaseFormModel entity. Numbers of other
        // model types, and unknown numbers, stay in the map and are reported as missing.
        baseDatas.stream().forEach(o1 -> {
            List list = baseNumberMap.remove(o1.getString("number"));
        });
        String errorMsgDetial = ResManager.loadKDString("“%1$s”绑定的基础资料不存在。", "DataModelDaoImpl_37", "fi-ai-common");
        // Each unresolved reference adds a row error under its group's display name.
        // computeIfAbsent adds to any row errors already recorded for that group.
        if(!baseNumberMap.values().isEmpty()){
            baseNumberMap.values().forEach(entry->{
                entry.forEach(pairTuple->{
                    errorMsg.computeIfAbsent(MultiLangUtil.getStringFromLocaleString(pairTuple.getKey().getMultiLangName(),pairTuple.getKey().getName()),v -> new LinkedList<>())
                            .add(new PairTuple<>(pairTuple.getValue().getSeq()+1,String.format(errorMsgDetial,MultiLangUtil.getStringFromLocaleString(pairTuple.getValue().getMultiLangName(),pairTuple.getValue().getName()))));
                });
            });
        }
        // 主表表名错误信息
        String modelTableName = DataModelDaoImpl.getTableName(extDataModel.getNumber());
        String tableNameMessge = null;
        // The main table name comes from the model code. It clashes when a field group of a
        // different model already uses the same table name.
        QFilter filter = new QFilter("tablename", "=", modelTableName);
        filter.and(new QFilter("model.number", "!=", extDataModel.getNumber()));
        if (QueryServiceHelper.exists("fah_ext_model_fldgrp", new QFilter[]{filter})) {
            tableNameMessge = ResManager.loadKDString("当前模型主表重复，请修改模型编码。", "DataModelDaoImpl_27", "fi-ai-common");
        }
        // 编码相关错误信息
        Set<String> showedNumbers = new HashSet<>(16);
        Set<String> multiNumbers = new HashSet<>(1);
        Set<String> showedInterfaceNumbers = new HashSet<>(16);
        Set<String> multiInterfaceNumbers = new HashSet<>(1);
        Set<String> multiApiNumbers = new HashSet<>(1);
        // The first time a code appears it goes into showedNumbers, and any later appearance goes
        // into multiNumbers. For example, ["abc","head","amt","amt"] gives multiNumbers {"amt"}.
        for (String number : numbers) {
            if (showedNumbers.contains(number)) {
                multiNumbers.add(number);
            } else {
                showedNumbers.add(number);
            }
        }
        for (String interfaceNumber : interfaceNumbers) {
            if (showedInterfaceNumbers.contains(interfaceNumber)) {
                multiInterfaceNumbers.add(interfaceNumber);
            } else {
                showedInterfaceNumbers.add(interfaceNumber);
            }
            // Flags every interface code equal to a non-root group code, whether or not it is also
            // duplicated among interface codes.
            if(allGroupNames.contains(interfaceNumber)){
                multiApiNumbers.add(interfaceNumber);
            }

        }
        // The database checks on the model as a whole run only when every structural check passed.
        // Otherwise only the structural messages are reported.
        if (errorMsg.isEmpty() && multiNumbers.isEmpty() && multiInterfaceNumbers.isEmpty() && groupNames.isEmpty() && tableNames.isEmpty()
                && StringUtils.isEmpty(tableNameMessge) && multiApiNumbers.isEmpty()) {
            if (!DataModelDaoImpl.numberCheck(extDataModel)) {
                errorMsgList.add(ResManager.loadKDString("无法修改已发布模型的编码。", "DataModelDaoImpl_42", "fi-ai-common") + "\r\n");
            }
            if (!DataModelDaoImpl.uniqueNumberCheck(extDataModel.getMasterId(), extDataModel.getNumber())) {
                errorMsgList.add(ResManager.loadKDString("存在相同编码的数据模型。", "DataModelDaoImpl_43", "fi-ai-common") + "\r\n");
            }
            // Unlike the two checks above, a true result from uniqueNameCheck is what adds the
            // error.
            if (DataModelDaoImpl.uniqueNameCheck(extDataModel.getMasterId(), extDataModel.getName())) {
                errorMsgList.add(ResManager.loadKDString("存在相同名称的数据模型。", "DataModelDaoImpl_44", "fi-ai-common") + "\r\n");
            }
            if (DataModelDaoImpl.isPublished(extDataModel.getId())) {
                errorMsgList.add(ResManager.loadKDString("无法保存发布状态的模型。", "DataModelDaoImpl_45", "fi-ai-common") + "\r\n");
            }
            // Appends its messages to the same list, after the model-level messages.
            fieldChangeCheckForUsedModelPerSave(extDataModel, errorMsgList);
        } else {
            appendErrorMsg(errorMsgList,errorMsg, multiNumbers, multiInterfaceNumbers, groupNames, tableNames, tableNameMessge, multiApiNumbers);
        }
        return errorMsgList;
    }

    /**
     * Turns the collected problems into messages. There is one message per group with one line per
     * row error, then one message per non-empty list in a fixed order: duplicate codes, duplicate
     * interface codes, group/interface clashes, empty groups, clashing entry tables and finally
     * the main table clash. errorText is reset after each block so that blocks do not run
     * together.
     */
    public static void appendErrorMsg(List<String> errorMsgList, Map<String, List<PairTuple<Integer, String>>> errorMsg, Set<String> multiNumbers, Set<String> multiInterfaceNumbers, List<String> groupNames, List<String> tableNames, String tableNameMessge, Set<String> multiApiNumbers) {
        StringBuilder errorText = new StringBuilder();
        // errorMsg is a HashMap, so the order of the group messages follows its iteration and not
        // the order of the groups.
        for (Map.Entry<String, List<PairTuple<Integer, String>>> entry : errorMsg.entrySet()) {
            for (PairTuple<Integer, String> pair : entry.getValue()) {
                errorText.append(String.format(ResManager.loadKDString("第%1$d行，%2$s","DataModelDaoImpl_29", "fi-ai-common"),pair.getKey(),pair.getValue())).append("\r\n");
            }
            String formatErrorText = String.format(ResManager.loadKDString("分组“%1$s”下：%2$s%3$s","DataModelDaoImpl_28", "fi-ai-common"), entry.getKey(), "\r\n", errorText);
            errorMsgList.add(formatErrorText);
            errorText = new StringBuilder();
        }
        if (!multiNumbers.isEmpty()) {
            for (String multiNumber : multiNumbers) {
                errorText.append(multiNumber).append("、");
            }
            if (errorText.length() > 0) {
                // Drops the trailing separator, so "a、b、" becomes "a、b".
                errorText.deleteCharAt(errorText.lastIndexOf("、"));
            }
            String formatErrorText = String.format(ResManager.loadKDString("当前模型编码、分组编码及字段编码中存在重复编码：%1$s。","DataModelDaoImpl_30", "fi-ai-common"), errorText);
            errorMsgList.add(formatErrorText);
            errorText = new StringBuilder();
        }

        if (!multiInterfaceNumbers.isEmpty()) {
            for (String interfaceNumber : multiInterfaceNumbers) {
                errorText.append(interfaceNumber).append("、");
            }
            // The set is non-empty here, so at least one separator exists to remove.
            errorText.deleteCharAt(errorText.lastIndexOf("、"));
            String messgeText = String.format(ResManager.loadKDString("存在重复的接口字段编码：%1$s。","DataModelDaoImpl_51", "fi-ai-common"), errorText) + "\n";
            errorMsgList.add(messgeText);
            errorText = new StringBuilder();
        }
        if(!multiApiNumbers.isEmpty()){
            for (String interfaceNumber : multiApiNumbers) {
                errorText.append(interfaceNumber).append("、");
            }
            errorText.deleteCharAt(errorText.lastIndexOf("、"));
            String messgeText = String.format(ResManager.loadKDString("存在分组编码和接口字段编码重复：%1$s。","DataModelDaoImpl_54", "fi-ai-common"), errorText) + "\n";
            errorMsgList.add(messgeText);
            errorText = new StringBuilder();
        }
        if (groupNames.size() > 0) {
            for (String groupName : groupNames) {
                errorText.append(groupName).append("、");
            }
            if (errorText.length() > 0) {
                errorText.deleteCharAt(errorText.lastIndexOf("、"));
            }
            String formatErrorText = String.format(ResManager.loadKDString("以下分组分录为空：%1$s。","DataModelDaoImpl_31", "fi-ai-common"), errorText);
            errorMsgList.add(formatErrorText);
            errorText = new StringBuilder();
        }
        if (tableNames.size() > 0) {
            for (String tableName : tableNames) {
                errorText.append(tableName).append("、");
            }
            if (errorText.length() > 0) {
                errorText.deleteCharAt(errorText.lastIndexOf("、"));
            }
            String formatErrorText = String.format(ResManager.loadKDString("以下分组分录表名重复，需要修改模型编码：%1$s。","DataModelDaoImpl_32", "fi-ai-common"), errorText);
            errorMsgList.add(formatErrorText);
            errorText = new StringBuilder();
        }
        // The main table message is added as it is, without list formatting.
        if (!StringUtils.isEmpty(tableNameMessge)) {
            errorText.append(tableNameMessge);
            errorMsgList.add(errorText.toString());
        }
    }

    /**
     * Compares the model being saved with the copy loaded from the cache by the same code. If no
     * cached copy exists, nothing is checked. When external data exists for the saved model's id,
     * every group and field is protected. Otherwise, if external data exists for the model code,
     * only the group and field codes returned for the previous version are protected.
     */
    public static void fieldChangeCheckForUsedModelPerSave(DataModelCfg saveCfg, List<String> errorMsgList) {
        DataModelCfg backUpCfg = DataModelDaoImpl.loadModelFromCache(saveCfg.getNumber());
        if (backUpCfg == null) {
            return;
        }
        boolean havingExtData = DataModelDaoImpl.isHavingExtData(backUpCfg.getId());

        Set<String> groupNums = new HashSet<>(8);
        Set<String> fieldNums = new HashSet<>(8);
        // The previous version is the cached version minus 1. If the lookup returns null, both
        // sets stay empty and nothing is protected in this case.
        if (!havingExtData && DataModelDaoImpl.isHavingExtData(backUpCfg.getNumber())) {
            PairTuple<Set<String>, Set<String>> result = DataModelDaoImpl.getGroupAndFieldNumberSet(backUpCfg.getNumber(),
                    ObjectConverterFactory.getInteger(backUpCfg.getVersion()) - 1);
            if (result != null) {
                groupNums = result.getKey();
                fieldNums = result.getValue();
            }
        }
        for (DataModelFieldCollection backUpGroup : backUpCfg.getCollections()) {
            // The default system, head and entry groups are skipped, matched by their enum keys.
            if (DefaultDataFieldGroupEnum.SYSTEM.getKey().equals(backUpGroup.getNumber()) ||
                    DefaultDataFieldGroupEnum.HEAD.getKey().equals(backUpGroup.getNumber()) ||
                    DefaultDataFieldGroupEnum.ENTRY.getKey().equals(backUpGroup.getNumber())) {

            } else {
                // Groups are matched by their long number. A group that is absent from the model
                // being saved counts as deleted.
                DataModelFieldCollection saveGroup = saveCfg.get(backUpGroup.getNumber());
                if (saveGroup == null) { // 删除分组
                    if (havingExtData || groupNums.contains(DataModelUtils.getNumber(backUpGroup.getNumber()))) {
                        errorMsgList.add(String.format(ResManager.loadKDString("模型已接入外部数据，无法删除历史分组：“%s”。","DataModelDaoImpl_9", "fi-ai-common"),
                                DataModelUtils.getNumber(backUpGroup.getNumber())) + "\r\n");
                    }
                } else {
                    for (DataModelFieldCfg backUpField : backUpGroup.getCollections()) {
                        // Fields are matched by code within the matching group. A field that is
                        // absent counts as deleted, and its other checks are skipped.
                        DataModelFieldCfg saveField = saveGroup.get(backUpField.getNumber());
                        if (saveField == null) { // 删除字段
                            if (havingExtData || fieldNums.contains(backUpField.getNumber())) {
                                errorMsgList.add(String.format(ResManager.loadKDString("模型已接入外部数据，无法删除历史字段：“%s”。","DataModelDaoImpl_10", "fi-ai-common"),
                                        backUpField.getNumber()) + "\r\n");
                            }
                            continue;
                        }
                        // Without external data on the saved model's id, fields outside the
                        // protected field set may be changed freely.
                        if (!havingExtData && !fieldNums.contains(saveField.getNumber())) {
                            continue;
                        }
                        // A changed data type is reported on its own, and the continue skips the
                        // reference and property checks for that field.
                        if (backUpField.getDataType() != saveField.getDataType()) {
                            errorMsgList.add(String.format(ResManager.loadKDString("模型已接入外部数据，无法更改字段“%s”的类型。","DataModelDaoImpl_11", "fi-ai-common"),
                                    backUpField.getNumber()) + "\r\n");
                            continue;
                        }
                        // A change of base data reference takes precedence, so a field whose base
                        // and assist references both changed reports only the base data change.
                        if (!Objects.equals(backUpField.getRefBaseProp(), saveField.getRefBaseProp())) {
                            errorMsgList.add(String.format(ResManager.loadKDString("模型已接入外部数据，无法更改字段“%1$s”的基础资料类型。","ExtDataModelUtils_0", "fi-ai-common"), backUpField.getNumber())
                                    + "\r\n");
                        } else if (!Objects.equals(backUpField.getRefAssistProp(), saveField.getRefAssistProp())) {
                            errorMsgList.add(String.format(ResManager.loadKDString("模型已接入外部数据，无法更改字段“%1$s”的辅助资料类型。","ExtDataModelUtils_1", "fi-ai-common"), backUpField.getNumber())
                                    + "\r\n");
                        }
                        // Serializing the property values to JSON gives a quick whole-set
                        // comparison before checking each property. Null props become "", so null
                        // and non-null props always differ.
                        String backUpFieldPropJson = backUpField.getProps() == null ? "" : JSON.toJSONString(backUpField.getProps().getValues());
                        String saveFieldPropJson = saveField.getProps() == null ? "" : JSON.toJSONString(saveField.getProps().getValues());
                        if (!backUpFieldPropJson.equals(saveFieldPropJson)) {
                            // Walks the old properties and looks up each one in the new field by
                            // item key. Default value, default value design, display, scale and
                            // max length may change. Any other property whose string value differs
                            // is reported.
                            for (DataModelFieldPropCfg fieldCfg : backUpField.getProps()) {
                                String number = fieldCfg.getName();
                                if (!(number.equals(FieldPropEnum.DEFVALUE.getNumber())) && !(number.equals(FieldPropEnum.DEFVALUEDESIGN.getNumber()))
                                        && !(number.equals(FieldPropEnum.DISPLAY.getNumber())) && (!(number.equals(FieldPropEnum.SCALE.getNumber())))
                                        && !StringUtils.isEquals(String.valueOf(fieldCfg.getPropValue()), String.valueOf(saveField.getProps().get(fieldCfg.getItemKey()).getPropValue()))
                                        && !(number.equals(FieldPropEnum.MAXLENGTH.getNumber()))) {
                                    errorMsgList.add(String.format(ResManager.loadKDString("模型已接入外部数据，无法更改字段：“%1$s”的字段属性：“%2$s”。","DataModelDaoImpl_12", "fi-ai-common"),
                                            backUpField.getNumber(), FieldPropEnum.getEnumByNumber(fieldCfg.getItemKey()).getName()) + "\r\n");
                                } else if (number.equals(FieldPropEnum.MAXLENGTH.getNumber())) {
                                    // Max length may grow but not shrink. For example, 100 to 200
                                    // passes, while 100 to 50 adds the error. Both values are
                                    // parsed as int.
                                    int length = Integer.parseInt(String.valueOf(saveField.getProps().get(fieldCfg.getItemKey()).getPropValue()));
                                    if (length < Integer.parseInt(String.valueOf(fieldCfg.getPropValue()))) {
                                        errorMsgList.add(String.format(ResManager.loadKDString("模型已有外部数据，“%1$s”字段长度不能减小。","DataModelDaoImpl_50", "fi-ai-common"), backUpField.getNumber()) + "\r\n");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 拼接字段被凭证模板引用的提示信息
     * @param result 凭证模板id与被引用字段编码
     * @param modelNum 模型编码
     */
    public static String getMsgOfResult(Map<Long,Set<String>> result, String modelNum) {
        // The cached model supplies the display names of the referenced field codes.
        DataModelCfg extDataModel = DataModelDaoImpl.loadModelFromCache(modelNum);
        StringBuilder resultInfo = new StringBuilder();
        String resultStr = "";
        //根据凭证模板id查出 凭证编码和名称
        DynamicObjectCollection vchTemplates = QueryServiceHelper.query("ai_vchtemplate", "name,number,id",
                new QFilter("id", "in", result.keySet()).toArray());
        // If no templates are found, an empty string is returned.
        if(null != vchTemplates && !vchTemplates.isEmpty()) {
            String numAndNameFormat = ResManager.loadKDString("%1$s（编码），%2$s（名称）", "ExtDataModelUtils_2", "fi-ai-common");
            for (DynamicObject template : vchTemplates) {
                String vchTempInfo = String.format(numAndNameFormat,template.getString("number"),template.getString("name"));
                // Looks up the referenced field codes by template id. A template with no entry
                // adds nothing.
                Set<String> fields = result.get(template.getLong("id"));
                if(null != fields) {
                    StringBuilder fieldStringBuilder = new StringBuilder();
                    for (String field : fields) {
                        String fieldInfo =String.format(numAndNameFormat, field, getFieldNameByNumber(field,extDataModel));
                        fieldStringBuilder.append(fieldInfo).append("、");
                    }
                    // Removes the trailing "、", so the field list ends with its last field.
                    fieldStringBuilder.deleteCharAt(fieldStringBuilder.lastIndexOf("、"));
                    resultInfo.append(String.format(ResManager.loadKDString("字段“%1$s”被凭证模板“%2$s”引用", "ExtDataModelUtils_3", "fi-ai-common"), fieldStringBuilder, vchTempInfo)).append("；");
                }
            }
            // Removes the final "；" between template entries before wrapping the text in the
            // closing instruction.
            resultInfo.deleteCharAt(resultInfo.lastIndexOf("；"));
            resultStr = String.format(ResManager.loadKDString("%1$s，请删除凭证模板中的引用后再修改字段。", "ExtDataModelUtils_4", "fi-ai-common"), resultInfo);
        }
        return resultStr;
    }

    /**
     * Searches every group and field in order and returns the localized name of the first exact
     * code match. If no field matches, it returns a single space.
     */
    public static String getFieldNameByNumber(String number,DataModelCfg extDataModel) {
        for(DataModelFieldCollection collection:extDataModel.getCollections()) {
            for(DataModelFieldCfg fieldCfg:collection.getCollections()) {
                if(number.equals(fieldCfg.getNumber())) {
                    return MultiLangUtil.getStringFromLocaleString(fieldCfg.getMultiLangName(),fieldCfg.getName());
                }
            }
        }
        return " ";
    }

}
