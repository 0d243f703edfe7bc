/*
 * Helpers for the event rule form. They find which entity holds the amount field and pack
 * dimension settings, plus saved group data, into parameters for the modal dimension customisation
 * form. They also collect rows whose dimension is enabled but has no value, and map relation
 * sub-entry rows to DTOs. genCustomFormParam relies on the private getCustomerData, which reads
 * groups, their org records and their dimension rows through DAOs and returns them as Base64
 * strings.
 */
package kd.fi.v2.fah.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dao.DaoFactory;
import kd.fi.v2.fah.dao.event.FahBizDimComDao;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.dao.flex.MappingValueDaoImpl;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationDetailsDto;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件规则表单插件中的工具类
 */
public class FahEventRuleUtils {

    /**
     * 获取金额（原币）字段所在的实体编码
     */
    public static String getAmountEntryNum(String amountEntEntityId, DynamicExtractFieldValueSetData amountEntExtractResult) {
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(amountEntEntityId);
        // A missing extract result means no amount source was chosen, and it is reported to the
        // user as a business error.
        if (amountEntExtractResult == null) {
            throw new KDBizException(ResManager.loadKDString("请选择“金额（原币）”取值。",
                    "FahEventRulePlugin_6", "fi-ai-formplugin", new Object[0]));
        }
        // Only the first field value entry is read; its text holds the path of the amount field.
        String amountFieldName =  amountEntExtractResult.getFieldValueSetList().get(0).getTextValue();

        // An empty path returns null rather than any entity name.
        if (StringUtils.isEmpty(amountFieldName)) {
            return null;
        }
        // Only the segment before the first dot is looked up. For example, for "entry.amount" the
        // property "entry" is found, and its parent entity's name is returned. A parent that is
        // absent or is the main entity yields the bill's own name, as does an unmatched property.
        IDataEntityProperty prop = dataEntityType.findProperty(amountFieldName.split("\\.")[0]);
        if (prop != null) {
            IDataEntityType parent = prop.getParent();
            if (parent == null || parent instanceof MainEntityType) {
                return dataEntityType.getName();
            }
            return parent.getName();
        }
        return dataEntityType.getName();
    }

    /**
     * 组装维度定制的参数
     * 
     * @return FormShowParameter
     */
    public static FormShowParameter genCustomFormParam(Object[] selectOrg, final DynamicObjectCollection entryCollection,
                                                       Long dimGrpId, int formViewCode) {
        // Each row becomes a five-element array in a fixed order: dimension, enabled, required,
        // preset value, custom value. Whoever decodes params must use the same positions.
        List<Object[]> params = new ArrayList<>(entryCollection.size());
        for (DynamicObject dynamic : entryCollection) {
            Object[] objects = new Object[5];
            objects[0] = dynamic.get("sub_bizdim");
            objects[1] = dynamic.get("sub_enable");
            objects[2] = dynamic.get("sub_required");
            objects[3] = dynamic.get("sub_presetvalue");
            objects[4] = dynamic.get("sub_customvalue");
            params.add(objects);
        }
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("fah_dim_customset");
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        // The org array and the row list travel as Base64 strings, so the opened form must
        // deserialise them.
        parameter.setCustomParam("selectOrg", SerializationUtils.serializeToBase64(selectOrg));
        parameter.setCustomParam("dimgrpid", dimGrpId);
        parameter.setCustomParam("params", SerializationUtils.serializeToBase64(params));
        parameter.setCustomParam("dimCustomStatus", formViewCode);
        parameter.setCustomParam("isFromEventRule", true);
        // 设置明细规则页面初始数据
        String[] groupData = getCustomerData(dimGrpId);
        // The three strings are only set when the dimension group has saved groups. Their order is
        // groups, org records by group, then dimension rows by group.
        if (null != groupData) {
            parameter.setCustomParam("dimCustomSetGroupData", groupData[0]);
            parameter.setCustomParam("dimCustomSetOrgData", groupData[1]);
            parameter.setCustomParam("dimCustomSetEntryData", groupData[2]);
        }
        return parameter;

    }

    /**
     * 设置明细配置页面初始数据
     */
    private static String[] getCustomerData(Long dimGrpId) {
        // 获取明细规则分组信息
        DynamicObjectCollection groupData =
                DaoFactory.getInstance(FahBizDimComDao.class).queryGroupData(dimGrpId);
        // With no saved groups there is no initial data for the detail page, and the caller skips
        // those params.
        if (groupData.isEmpty()) {
            return null;
        }
        Map<String, List<MappingValueTypeOrg>> orgGroupMap = new LinkedHashMap<>();
        MappingValueDao dao = new MappingValueDaoImpl();
        // Linked collections keep the DAO's query order, so the serialised data lists groups in
        // that order.
        List<PairTuple<Long, PairTuple<String, String>>> groupList = new LinkedList<>();
        List<Long> groupIds = new LinkedList<>();
        for (DynamicObject dynamic : groupData) {
            long groupId = dynamic.getLong("id");
            groupIds.add(groupId);
            // 获取明细规则分组的组织记录
            List<MappingValueTypeOrg> orglist = dao.queryOrgRecordsByTypeId(groupId);
            orgGroupMap.put(String.valueOf(groupId), orglist);
            // Each group is stored as (id, (number, name)).
            groupList.add(
                    new PairTuple<Long, PairTuple<String, String>>(groupId, new PairTuple<>(dynamic.getString("number"), dynamic.getString("name"))));
        }
        // 获取分组下的维度信息
        DynamicObjectCollection collection =
                DaoFactory.getInstance(FahBizDimComDao.class).queryEntryGroupData(dimGrpId, groupIds);
        Map<String, List<Object[]>> groupDataMap = new LinkedHashMap<>();
        for (DynamicObject dynamic : collection) {
            // Dimension rows are bucketed by fCustGrpID turned into a string, matching the string
            // keys of orgGroupMap. Each entry is {dimension type id, type number, enabled,
            // required}.
            groupDataMap.computeIfAbsent(String.valueOf(dynamic.get("fCustGrpID")), k -> new LinkedList<>())
                    .add(new Object[] {dynamic.get("fBizDimTypeId"), dynamic.get("fbizdimtypenum"),
                            dynamic.get("fIsEnabled"), dynamic.get("fIsRequired")});
        }
        return new String[] {SerializationUtils.serializeToBase64(groupList),
                SerializationUtils.serializeToBase64(orgGroupMap),
                SerializationUtils.serializeToBase64(groupDataMap)};
    }

    /**
     * 获取提示信息
     * 
     * @return 分录行号 -> 未指定取值的维度行号集合
     */
    public static Map<Integer, LinkedHashSet<String>> getErrorMsg(final DynamicObjectCollection entryEntity) {
        // Entry rows and dimension rows are both numbered from 1. A dimension row is flagged when
        // it is enabled but both its preset and custom value ids are 0. Example: an entry at index
        // 2 whose rows 1 and 3 are enabled with no value maps 2 to {"1","3"}. Entries with no
        // flagged rows are removed, so the map holds only entries with errors.
        int entrySize = entryEntity.size();
        final Map<Integer, LinkedHashSet<String>> messageMap = new LinkedHashMap<>(entrySize);
        Integer index = 1;
        for (DynamicObject obj : entryEntity) {
            DynamicObjectCollection bizDatas = obj.getDynamicObjectCollection("dimextract");
            int row = 1;
            for (DynamicObject bizdata : bizDatas) {
                long sub_presetvalue = (bizdata.getLong("sub_presetvalueid"));
                long sub_customvalue = bizdata.getLong("sub_customvalueid");
                // 勾选启用，但未指定取值
                if (bizdata.getBoolean("sub_enable") && (sub_presetvalue == 0 && sub_customvalue == 0)) {
                    messageMap.computeIfAbsent(index, v -> new LinkedHashSet<String>()).add(String.valueOf(row));
                } else {
                    Set<String> rowSet = messageMap.get(index);
                    if (rowSet != null) {
                        rowSet.remove(String.valueOf(row));
                    }
                }
                row++;
            }
            if (messageMap.get(index) == null || messageMap.get(index).isEmpty()) {
                messageMap.remove(index);
            }
            index++;
        }
        return messageMap;
    }

    /**
     * 这里根据DynamicObject对象集合 处理规则详情分录下的关系详情的数据
     * 
     * @return List<EvtRuleRelationDetailsDto>
     */
    public static List<EvtRuleRelationDetailsDto> getEvtRuleRelaDataList(DynamicObjectCollection relationSubEntry, Long lineTypeId) {
        // One DTO is built per sub-entry row, in collection order. Every DTO gets the same
        // lineTypeId, and the event rule and bill type are read from the ids of the referenced
        // objects.
        List<EvtRuleRelationDetailsDto> dataList = new ArrayList<>(relationSubEntry.size());
        EvtRuleRelationDetailsDto dto;
        for (DynamicObject row : relationSubEntry) {
            dto = new EvtRuleRelationDetailsDto();

            dto.setSubEntryId(row.getLong("id"));
            dto.setLineType(lineTypeId);
            dto.setEventRule(row.getLong("evtrule_rel.id"));
            dto.setBillType(row.getString("billtype_rel.id"));
            dto.setRelationType(row.getString("relationtype"));
            dto.setRelationVal(row.getString("relationdetails"));
            dataList.add(dto);
        }
        return dataList;
    }
}
