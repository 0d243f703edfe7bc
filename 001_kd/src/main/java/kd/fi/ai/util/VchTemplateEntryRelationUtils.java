/*
 * Turns a bill type's entry and field metadata into display text and dropdown options for
 * configuring cross-entry relations on voucher template rows. Every public method that takes a
 * bill type loads its MainEntityType through MetadataServiceHelper and works from the
 * getAllEntities map, keyed by entry number. Relations are strings of the form
 * "entry.field[.basefield...]=entry.field[...]", and relate-entry lists are ';'-separated entry
 * numbers. buildRelationsDesc parses a RelationsDTO JSON and sends each RelateDTO either to the
 * relation-path description or to the "first row" text. buildEntryComboItemList produces the
 * option list that buildRelateEntryComboItemList reorders, using getSubOrParentEntryNumSet to drop
 * the amount entry's parent or child entries.
 */
package kd.fi.ai.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.JsonSubEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.PKFieldProp;
import kd.bos.form.field.ComboItem;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.dto.vchtemplate.RelateDTO;
import kd.fi.ai.dto.vchtemplate.RelationsDTO;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Only static methods; the single field is the logger, which buildEntryFieldDesc uses when a path
 * cannot be resolved.
 */
public class VchTemplateEntryRelationUtils {

    private static final Log logger = LogFactory.getLog(VchTemplateEntryRelationUtils.class);

    /**
     * build tips listing the entries involved in this row
     */
    public static String buildEntriesTips(String billType,String amtEntryNum, String relateEntries) {
        // An empty bill type short-circuits before any metadata lookup, so the localized "no
        // cross-entry configuration" message is returned only when a bill type is present.
        if (StringUtils.isEmpty(billType)) {
            return "";
        }
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
        Map<String, EntityType> allEntities = dataEntityType.getAllEntities();

        if(StringUtils.isEmpty(relateEntries)){
            return ResManager.loadKDString("当前凭证模板分录行不存在跨分录配置，无需配置跨分录关联关系。","VchTemplateEntryRelationUtils_1",
                    "fi-ai-common", new Object[0]);
        }

        List<String> entryNameList = new ArrayList<>(4);

        // The amount entry is listed first, with a localized suffix marking it as the amount
        // entry; an amount entry number that is not found is left out without error.
        if (StringUtils.isNotEmpty(amtEntryNum)) {
            EntityType entityType = allEntities.get(amtEntryNum);
            if(null != entityType){
                String amtEntryName = String.format(ResManager.loadKDString("%s（金额所在分录体）", "VchTemplateEntryRelationUtils_2", "fi-ai-common", new Object[0]), entityType.getDisplayName().toString());
                entryNameList.add(amtEntryName);
            }
        }

        // Empty pieces from ";;" or a trailing ';' are skipped, and every other piece must be a
        // key of allEntities. Example: amtEntryNum "e1" and relateEntries "e2;" give the names of
        // e1 (with the suffix) and e2, joined by the localized separator.
        String[] entries = relateEntries.split(";");

        for (String entry : entries) {
            if (StringUtils.isEmpty(entry)) continue;
            EntityType entityType = allEntities.get(entry);
            entryNameList.add(entityType.getDisplayName().toString());
        }

        String msg = ResManager.loadKDString("本行配置涉及分录体：%s。", "VchTemplateEntryRelationUtils_3", "fi-ai-common", new Object[0]);
        String comma = ResManager.loadKDString("、", "VchTemplateEntryRelationUtils_4", "fi-ai-common", new Object[0]);
        return String.format(msg, String.join(comma, entryNameList));
    }

    public static String buildConfirmMsg(String billType, String amtEntry, Set<String> relateEntrySet) {
        if (StringUtils.isEmpty(billType)) {
            return "";
        }
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
        Map<String, EntityType> allEntities = dataEntityType.getAllEntities();

        // When amtEntry is not found, amtEntryName is "", and the loop below promotes the first
        // non-empty relate entry into the first placeholder.
        EntityType amtEntryType = allEntities.get(amtEntry);
        String amtEntryName = (null == amtEntryType) ? "" : amtEntryType.getDisplayName().toString();

        List<String> relateEntryNameList = new ArrayList<>(relateEntrySet.size());
        // relateEntrySet must be non-null. Example: amtEntry unknown and the set iterates "a" then
        // "b": "a" fills %1$s and "b" fills %2$s. Which entry comes first follows the set's
        // iteration order.
        for (String entry : relateEntrySet) {
            if (StringUtils.isEmpty(entry)) continue;
            EntityType entityType = allEntities.get(entry);
            String relateEntryName = entityType.getDisplayName().toString();

            if (StringUtils.isEmpty(amtEntryName)) {
                amtEntryName = relateEntryName;
            } else {
                relateEntryNameList.add(relateEntryName);
            }
        }

        String comma = ResManager.loadKDString("、", "VchTemplateEntryRelationUtils_4", "fi-ai-common", new Object[0]);
        String relateEntryNames = String.join(comma, relateEntryNameList);
        String msg = ResManager.loadKDString("%1$s分录与%2$s分录的关联关系未设置，是否确认暂不配置。", "VchTemplateEntryRelationUtils_5", "fi-ai-common", new Object[0]);
        return String.format(msg, amtEntryName, relateEntryNames);
    }

    public static String buildRelationDesc(String billType, String relation) {
        // An empty relation gives null rather than "". Each side of '=' is described on its own
        // and the two results are rejoined with '='.
        if (StringUtils.isEmpty(relation)) return null;
        // Only the first two parts are read; anything after a second '=' is ignored.
        String[] fields = relation.split("=");
        String amtEntryFieldDesc = buildEntryFieldDesc(billType, fields[0]);
        String relateEntryFieldDesc = buildEntryFieldDesc(billType, fields[1]);
        return amtEntryFieldDesc + "=" + relateEntryFieldDesc;
    }

    public static String buildEntryFieldDesc(String billType, String entryAndField) {
        String entryFieldDesc;
        // Any exception while resolving the path is logged, and the raw entryAndField is returned,
        // so the caller always gets a string. This covers an unknown entry, an unknown field, a
        // path with no '.', and failures inside the basedata recursion.
        try {
            MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
            String[] split = entryAndField.split("\\.");
            String entryNum = split[0];
            String fieldNum = split[1];

            Map<String, EntityType> allEntities = dataEntityType.getAllEntities();
            EntityType entityType = allEntities.get(entryNum);
            DynamicProperty property = entityType.getProperty(fieldNum);

            StringBuilder stringBuilder = new StringBuilder();
            String entryName;
            // A field on a sub-entry is prefixed with both the parent entry and the sub-entry
            // names, giving "Parent.Sub.Field" instead of "Entry.Field".
            if (property.getParent() instanceof SubEntryType) {
                entryName = property.getParent().getParent().getDisplayName().toString() + "." + property.getParent().getDisplayName().toString();
            } else {
                entryName = property.getParent().getDisplayName().toString();
            }
            stringBuilder.append(entryName).append(".");
            stringBuilder.append(property.getDisplayName().toString());

            // Parts after entry and field are followed only when the field is basedata; otherwise
            // they are dropped. Example: "e1.material.group" becomes "E1.Material.Group" when
            // material is basedata pointing to an entity that has a group property.
            if (split.length > 2 && property instanceof BasedataProp) {
                String baseEntityId = ((BasedataProp) property).getBaseEntityId();
                String[] fieldArr = Arrays.copyOfRange(split, 2, split.length);
                String baseDataFieldDesc = buildBaseDataFieldDesc(baseEntityId, fieldArr);
                stringBuilder.append(".").append(baseDataFieldDesc);
            }
            entryFieldDesc = stringBuilder.toString();
        } catch (Exception e) {
            logger.error("buildEntryFieldDesc error, billType: {}, entryAndField: {},", billType, entryAndField, e);
            entryFieldDesc = entryAndField;
        }
        return entryFieldDesc;
    }

    /**
     * Each call resolves fieldArr[0] on the given basedata entity. While that property is itself
     * basedata and parts remain, it recurses into the referenced entity with the remaining parts.
     * No try block is used here, so lookup failures reach the catch in buildEntryFieldDesc.
     */
    private static String buildBaseDataFieldDesc(String baseDataType, String[] fieldArr) {
        if (null == fieldArr || fieldArr.length == 0) {
            return "";
        }
        MainEntityType baseDataEntityType = MetadataServiceHelper.getDataEntityType(baseDataType);

        StringBuilder stringBuilder = new StringBuilder();
        DynamicProperty property = baseDataEntityType.getProperty(fieldArr[0]);
        stringBuilder.append(property.getDisplayName().toString());

        if (fieldArr.length > 1 && property instanceof BasedataProp) {
            String baseEntityId = ((BasedataProp) property).getBaseEntityId();
            String[] fieldArrNext = Arrays.copyOfRange(fieldArr, 1, fieldArr.length);
            String baseDataFieldDesc_next = buildBaseDataFieldDesc(baseEntityId, fieldArrNext);
            stringBuilder.append(".").append(baseDataFieldDesc_next);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取可以配置为关联字段的列表
     * 对于基础资料类型，递归分解
     *
     * @param level      分解层级
     * @param namePrefix 使用递归时，需传递父级的属性显示名称
     * @param numPrefix  使用递归时，需传递父级的字段标识
     */
    public static List<ComboItem> buildFieldDownList(String billType, String entry, int level, String namePrefix, String numPrefix) {
        // On the first call namePrefix is null, so both prefixes come from the entry itself.
        // Recursive calls pass the basedata entity id as both bill type and entry key, so a nested
        // level adds items only if that id is also a key in its own getAllEntities map.
        List<ComboItem> fieldComboItemList = new ArrayList<>(8);
        if (StringUtils.isEmpty(billType)) {
            return fieldComboItemList;
        }
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(billType);
        Map<String, EntityType> allEntities = entityType.getAllEntities();
        EntityType entryEntityType = allEntities.get(entry);
        if (null != entryEntityType) {
            // An entity that is neither an EntryType nor a SubEntryType leaves namePrefix unset,
            // while numPrefix is still taken from its name.
            if (null == namePrefix) {
                if (entryEntityType instanceof SubEntryType) {
                    namePrefix = entryEntityType.getParent().getDisplayName().toString() + "." + entryEntityType.getDisplayName().toString();
                } else if (entryEntityType instanceof EntryType) {
                    namePrefix = entryEntityType.getDisplayName().toString();
                }
                numPrefix = entryEntityType.getName();
            }
            DataEntityPropertyCollection properties = entryEntityType.getProperties();
            for (IDataEntityProperty property : properties) {
                // A property is skipped if it has no alias, if it is a nested entry property, or
                // if it is a reference-id primary key; all other properties become options.
                if (StringUtils.isEmpty(property.getAlias()))
                    continue;
                if (property instanceof EntryProp) continue;
                if (property instanceof PKFieldProp && ((PKFieldProp) property).isRefId())
                    continue;
                ComboItem comboItem = new ComboItem();
                // When there is no display name, the field number is used as the caption part.
                String propName = (property.getDisplayName() == null) ? property.getName() : property.getDisplayName().toString();
                String fullPropName = namePrefix + "." + propName;
                String fullPropNum = numPrefix + "." + property.getName();
                LocaleString caption = new LocaleString(fullPropName);
                comboItem.setCaption(caption);
                comboItem.setValue(fullPropNum);
                fieldComboItemList.add(comboItem);
                // level limits how deep basedata is expanded. With level 1 and a basedata field
                // "material", the list gets "E1.Material" (value "e1.material") followed by that
                // basedata's own fields, such as "E1.Material.Name" (value "e1.material.name").
                // The nested call runs with level 0, so nothing below that is expanded.
                if ((property instanceof BasedataProp) && level >= 1) {
                    String baseEntityId = ((BasedataProp) property).getBaseEntityId();
                    List<ComboItem> comboItemList = buildFieldDownList(baseEntityId, baseEntityId, level - 1, fullPropName, fullPropNum);
                    fieldComboItemList.addAll(comboItemList);
                }
            }
        }
        return fieldComboItemList;
    }

    /**
     * 获取单据的普通分录体列表
     */
    public static List<ComboItem> buildEntryComboItemList(String billType) {
        List<ComboItem> entryComboItemList = new ArrayList<>(8);
        if (StringUtils.isEmpty(billType)) {
            return entryComboItemList;
        }
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(billType);
        Map<String, EntityType> allEntities = entityType.getAllEntities();
        // Only EntryType entities, including sub-entries, that have an alias become options;
        // JsonSubEntryType entries and non-entry entities are skipped. The option value is the
        // entry number, and sub-entry captions take the form "Parent.Sub".
        for (EntityType entry : allEntities.values()) {
            if (StringUtils.isEmpty(entry.getAlias())) {
                continue;
            }
            if (entry instanceof JsonSubEntryType) {
                continue;
            }
            if (entry instanceof EntryType) {
                ComboItem comboItem = new ComboItem();
                String entryName;
                if (entry instanceof SubEntryType) {
                    entryName = entry.getParent().getDisplayName().toString() + "." + entry.getDisplayName().toString();
                } else {
                    entryName = entry.getDisplayName().toString();
                }
                LocaleString caption = new LocaleString(entryName);
                comboItem.setCaption(caption);
                comboItem.setValue(entry.getName());
                entryComboItemList.add(comboItem);
            }
        }
        return entryComboItemList;
    }

    /**
     * 取所选分录名对应的父分录或子分录的名称
     * 例如，入参为子分录，则返回父分录；入参为父分录，则返回子分录的列表
     */
    public static Set<String> getSubOrParentEntryNumSet(String billType, String entryNum) {
        // For a sub-entry the set holds its one parent number. For an ordinary entry it holds
        // every sub-entry whose parent is that entry, found by scanning all entities. For an
        // unknown number or an empty argument it is empty.
        Set<String> subEntrySet = new HashSet<>(4);
        if(StringUtils.isNotEmpty(billType) && StringUtils.isNotEmpty(entryNum)){
            MainEntityType entityType = MetadataServiceHelper.getDataEntityType(billType);
            Map<String, EntityType> allEntities = entityType.getAllEntities();

            EntityType entryType = allEntities.get(entryNum);
            if (entryType instanceof SubEntryType) {
                subEntrySet.add(entryType.getParent().getName());
            } else if (entryType instanceof EntryType) {
                for (EntityType entry : allEntities.values()) {
                    if ((entry instanceof SubEntryType) && Objects.equals(entryNum, entry.getParent().getName())) {
                        subEntrySet.add(entry.getName());
                    }
                }
            }

        }
        return subEntrySet;
    }

    /**
     * 构建分录及关联关系的显示文字
     *
     * @param RelationsDTOJsonStr 格式：Json对象（kd.fi.ai.dto.vchtemplate.RelationsDTO）
     */
    public static String buildRelationsDesc(String RelationsDTOJsonStr) {
        if (StringUtils.isEmpty(RelationsDTOJsonStr)) {
            return "";
        }
        List<String> descList = new ArrayList<>(4);
        // Descriptions follow the order of relateDTOList, one per RelateDTO, and are joined with
        // ';'.
        RelationsDTO relationsDTO = JSON.parseObject(RelationsDTOJsonStr, RelationsDTO.class);
        String billType = relationsDTO.getBillType();

        List<RelateDTO> relateDTOList = relationsDTO.getRelateDTOList();
        for (RelateDTO relateDTO : relateDTOList) {
            String relationDesc;
            // Only queryType "selectone" produces the localized "first row" text for the relate
            // entry; every other query type describes the relation string instead.
            if("selectone".equals(relateDTO.getQueryType())) {
                relationDesc = buildRelationDesc1(billType,relateDTO.getRelateEntry());
            } else {
                relationDesc = buildRelationDesc(billType, relateDTO.getRelation());
            }
            descList.add(relationDesc);
        }
        return String.join(";", descList);
    }

    private static String buildRelationDesc1(String billType, String relateEntry) {
        // relateEntry must be a key of the bill's entities once both arguments are non-empty.
        if (StringUtils.isEmpty(billType) || StringUtils.isEmpty(relateEntry)) {
            return "";
        }

        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);
        EntityType entityType = dataEntityType.getAllEntities().get(relateEntry);

        String msg = ResManager.loadKDString("%s取第一行", "VchTemplateEntryRelationUtils_6", "fi-ai-common", new Object[0]);
        String relationDesc = String.format(msg, entityType.getDisplayName().toString());
        return relationDesc;
    }

    public static List<ComboItem> buildRelateEntryComboItemList(String billType, String amtEntryNum, Set<String> relateEntrySet, List<ComboItem> entryComboItemList) {
        // The result has entries in relateEntrySet first, then the remaining entries, each group
        // kept in the order of entryComboItemList.
        Set<String> amtEntrySubOrParentEntrySet = VchTemplateEntryRelationUtils.getSubOrParentEntryNumSet(billType, amtEntryNum);
        List<ComboItem> relateEntryComboItemList = new ArrayList<>(8);
        List<ComboItem> otherEntryComboItemList = new ArrayList<>(8);
        for (ComboItem comboItem : entryComboItemList) {
            String entryNum = comboItem.getValue();
            // The amount entry itself is always dropped. Membership in relateEntrySet is checked
            // before the parent/sub-entry exclusion, so an already-related parent or sub-entry is
            // kept. Example: amount "a" with sub-entry "a1", relate set {"b"}, and list [a, a1, b,
            // c] give [b, c].
            if (Objects.equals(amtEntryNum, entryNum)) {
                continue;
            } else if (relateEntrySet.contains(entryNum)) {
                relateEntryComboItemList.add(comboItem);
                continue;
            } else if (amtEntrySubOrParentEntrySet.contains(entryNum)) {
                continue;
            }
            otherEntryComboItemList.add(comboItem);
        }
        relateEntryComboItemList.addAll(otherEntryComboItemList);
        return relateEntryComboItemList;
    }

    /**
     * 构建显示文字，将此分录列表中的分录名，加起来，用‘、’分割
     */
    public static String buildEntryDesc(String rowBillType, Collection<String> entries) {
        // Every entry number in the collection must exist in the bill's entities. Names follow the
        // collection's iteration order and are joined with the localized separator.
        if(StringUtils.isEmpty(rowBillType) || CollectionUtils.isEmpty(entries)){
            return "";
        }
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(rowBillType);
        Map<String, EntityType> allEntities = entityType.getAllEntities();
        List<String> entryNameList = new ArrayList<>(entries.size());
        for(String entry:entries){
            EntityType entryType = allEntities.get(entry);
            entryNameList.add(entryType.getDisplayName().toString());
        }
        String comma = ResManager.loadKDString("、", "VchTemplateEntryRelationUtils_4", "fi-ai-common", new Object[0]);
        return String.join(comma, entryNameList);
    }
}
