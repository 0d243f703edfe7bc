/*
 * Builds field-selection data from entity metadata: flat combo items naming an entity's fields,
 * and a tree whose header, entry and sub-entry nodes hold field nodes, recursing into base-data
 * fields down to a maximum depth. getEntityFieldNodes(DVFPropWinInputParam) drives the tree: it
 * resolves the filter mode, adds extension-property nodes, then calls getBaseFieldNodes per
 * entity, which asks getBaseNodeStatus or getNodeStatus whether each field is kept, disabled or
 * dropped and prunes nodes left empty. Other helpers join names with a dot, list the entity
 * numbers an entry belongs to, link a flat node list into a tree, and pass option-based requests
 * to EntityFieldNodeHandle. The only shared state is the logger and the node-type constant.
 */
package kd.fi.ai.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.JsonSubEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.field.ComboItem;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.enums.FieldNodeStatusEnum;
import kd.fi.v2.fah.dvf.enums.DVFFilterModeEnum;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFFieldFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.TreeBuildUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class EntityTreeUtil {

    private static final Log logger = LogFactory.getLog(EntityTreeUtil.class);
    /**
     * Type value put on nodes that matched the filter; getBaseFieldNodes keeps a childless node
     * carrying this type as a leaf instead of deleting it.
     */
    private static final String noDeleteNodeType = "1";

    /**
     * 获取实体字段下拉框项
     *
     * @param param entityType:实体类型,dataType:字段类型,entryNumber:分录标识,basePropType:基础资料类型,getBasePropNumName:是否附加基础资料编码和名称
     */
    public static List<ComboItem> getEntityFieldComboItems(Map<String, Object> param) {

        // Items follow the iteration order of getAllEntities and of each entity's getFields, so
        // the combo order mirrors the metadata maps.
        List<ComboItem> comboItems = new LinkedList<ComboItem>();
        MainEntityType srcMainET = (MainEntityType) param.get("entityType");
        Map<String, EntityType> allEntities = srcMainET.getAllEntities();
        Class<?> fieldClassType = (Class<?>) param.get("dataType");
        String entryNumber = param.get("entryNumber") != null ? (String) param.get("entryNumber") : null;
        String basePropType = param.get("basePropType") != null ? (String) param.get("basePropType") : null;

        // Compared against the literal "true", so only that exact string adds the extra number and
        // name items for base-data fields.
        String getBasePropNumName = (String) param.get("getBasePropNumName");
        boolean isBaseProp = fieldClassType == BasedataProp.class;
        boolean isAssistantProp = fieldClassType == AssistantProp.class;
        // preFixName is not reset per entity, so an entity that is neither an entry nor a
        // sub-entry keeps the prefix left by the entity handled before it, or the empty string if
        // it comes first.
        String preFixName = "";
        // Only entries and sub-entries are checked against this list; entities of any other kind
        // pass through unfiltered.
        List<String> needentryNumber = TreeBuildUtils.getAllEntities(entryNumber, srcMainET.getName());
        for (EntityType entityType : allEntities.values()) {
            // Tested before EntryType so that a sub-entry gets the two-part prefix; for example a
            // parent entry shown as Entries and a sub-entry shown as Details give the prefix
            // Entries.Details.
            if (entityType instanceof SubEntryType) {
                if (!needentryNumber.contains(entityType.getName())) {
                    continue;
                }
                preFixName = entityType.getParent().getDisplayName().toString() + "." + entityType.getDisplayName().toString();
            } else if (entityType instanceof EntryType) {
                //如果控件设置了指定实体编码需获取该实体信息，只需要该实体即可
                if (!needentryNumber.contains(entityType.getName())) {
                    continue;
                }
                preFixName = entityType.getDisplayName().toString();
            }
            for (IDataEntityProperty property : entityType.getFields().values()) {
                if (property == null) {
                    continue;
                }
                ComboItem comboItem;
                //若未指定数据,则全部绑定
                if (fieldClassType == null) {
                    comboItem = new ComboItem(new LocaleString(getFullString(preFixName, property.getDisplayName().getLocaleValue())), property.getName());
                    comboItems.add(comboItem);
                    if ("true".equals(getBasePropNumName) && !(property instanceof FlexProp) && property instanceof BasedataProp) {
                        BasedataProp bdProp = (BasedataProp) property;
                        if (null != bdProp.getNumbProp()) {
                            comboItem = new ComboItem(new LocaleString(getFullString(preFixName, getFullString(property.getDisplayName().getLocaleValue(), bdProp.getNumbProp().getDisplayName().getLocaleValue()))), getFullString(property.getName(), bdProp.getNumberProp()));
                            comboItems.add(comboItem);
                        }
                        if (null != bdProp.getDispProp()) {
                            comboItem = new ComboItem(new LocaleString(getFullString(preFixName, getFullString(property.getDisplayName().getLocaleValue(), bdProp.getDispProp().getDisplayName().getLocaleValue()))), getFullString(property.getName(), bdProp.getDisplayProp()));
                            comboItems.add(comboItem);
                        }
                    }
                } else if (isBaseProp && property instanceof BasedataProp && isBaseTypeEquals(basePropType, property)) {
                    comboItem = new ComboItem(new LocaleString(getFullString(preFixName, property.getDisplayName()
                            .getLocaleValue())), property.getName());
                    comboItems.add(comboItem);
                } else if (isAssistantProp && property instanceof AssistantProp && isAssistTypeEquals(basePropType, property)) {
                    comboItem = new ComboItem(new LocaleString(getFullString(preFixName, property.getDisplayName().getLocaleValue())), property.getName());
                    comboItems.add(comboItem);
                } else if (fieldClassType == BigDecimal.class
                        && (property.getPropertyType() == fieldClassType || property.getPropertyType() == Integer.class)) {
                    comboItem = new ComboItem(new LocaleString(getFullString(preFixName, property.getDisplayName().getLocaleValue())), property.getName());
                    comboItems.add(comboItem);
                } else {
                    // Any other dataType must equal the property type exactly; subclasses or boxed
                    // and primitive variants do not match here.
                    if (property.getPropertyType() == fieldClassType) {
                        comboItem = new ComboItem(new LocaleString(getFullString(preFixName, property.getDisplayName().getLocaleValue())), property.getName());
                        comboItems.add(comboItem);
                    }
                }
            }
        }
        return comboItems;
    }

    /**
     * 判断基础属性的主实体id是否一致
     *
     * @param basePropType 基础资料类型
     * @param property     目前的属性
     * @return 返回判断结果
     */
    private static boolean isBaseTypeEquals(String basePropType, IDataEntityProperty property) {
        if (basePropType == null || property == null) {
            return false;
        }
        // The cast depends on the caller having already checked that property is a BasedataProp.
        return basePropType.equals(((BasedataProp) property).getBaseEntityId());
    }

    /**
     * 判断辅助资料属性的主实体id是否一致
     */
    private static boolean isAssistTypeEquals(String basePropType, IDataEntityProperty property) {
        if (basePropType == null || property == null) {
            return false;
        }
        // The cast depends on the caller having already checked that property is an AssistantProp.
        return basePropType.equals(((AssistantProp) property).getAsstTypeId());
    }

    private static List<TreeNode> getExtPropertyNode(String searchText, EntityType entityType, List<String> extProperties,
                                                     String parentNId, boolean isHead) {
        List<TreeNode> extPropertyNode = TreeBuildUtils.getExtPropertyNode(entityType, extProperties, parentNId, isHead);
        //处理过滤
        for (int i = extPropertyNode.size() - 1; i >= 0; i--) {
            TreeNode treeNode = extPropertyNode.get(i);
            if (!treeNode.getText().contains(searchText)) {
                extPropertyNode.remove(i);
            }
        }
        return extPropertyNode;
    }

    /**
     * 获取树节点
     */
    public static TreeNode getEntityFieldNodes(DVFPropWinInputParam dvfPropWinInputParam) {
        DVFEntityFilterInfo mainEntityInfo = dvfPropWinInputParam.getMainEntityInfo();
        String entityNumber = mainEntityInfo.getEntityType();

        // The tree root carries an empty parent id, the entity name as id and its display name,
        // and is disabled so it cannot be chosen as a field.
        MainEntityType srcMainET = EntityMetadataCache.getDataEntityType(entityNumber);
        TreeNode rootNode = new TreeNode("", srcMainET.getName(), srcMainET.getDisplayName().toString());
        rootNode.setDisabled(true);
        rootNode.setColor("#000000");
        DVFFieldFilterInfo dvfFieldFilterInfo = dvfPropWinInputParam.getDefaultFieldFilter();
        Class<?> requiredDataType = null;
        Set<Class<?>> requiredComponentTypes = null;
        DVFFilterModeEnum dvfFilterModeEnum = dvfFieldFilterInfo.getFilterMode();
        // No_Filter leaves both requirements null; the other modes fill the data type, the
        // component types, or both, and these values then feed every status check below.
        switch (dvfFilterModeEnum) {
            case No_Filter:
                break;
            case Filter_By_DataType:
                requiredDataType = dvfFieldFilterInfo.getRequiredDataType();
                break;
            case Filter_By_ComponentType:
                requiredComponentTypes = dvfFieldFilterInfo.getRequiredComponentTypes();
                break;
            case Filter_By_DataAndComponentType:
                requiredDataType = dvfFieldFilterInfo.getRequiredDataType();
                requiredComponentTypes = dvfFieldFilterInfo.getRequiredComponentTypes();
                break;
        }
        List<String> basePropTypes = dvfFieldFilterInfo.getRequiredPropTypes();

        // The header branch leaves preFixName unchanged, so header fields get an empty prefix only
        // when the header comes before any entry in getEntryNumbers.
        String preFixNumber = "";
        String preFixName = "";
        TreeNode parentNode = null;
        int maxLevel = mainEntityInfo.getMaxLevel();

        for (String entryNumber : mainEntityInfo.getEntryNumbers()) {
            EntityType entityType = srcMainET.getAllEntities().get(entryNumber);
            TreeNode node = new TreeNode();
            node.setDisabled(true);
            node.setColor("#000000");
            node.setParentid(rootNode.getId());
            node.setId(entityType.getName());
            boolean isHead = false;
            // The header gets the fixed id headField and a localized label instead of the entity
            // name.
            if (entityType instanceof MainEntityType) {
                isHead = true;
                node.setId("headField");
                node.setText(ResManager.loadKDString("单据头", "EntityTreeUtil_3", "fi-ai-common", new Object[]{}));
                parentNode = node;
                rootNode.addChild(node);
            } else if (entityType instanceof SubEntryType) {
                preFixName = getFullString(entityType.getParent().getDisplayName().getLocaleValue(), entityType.getDisplayName().getLocaleValue());
                node.setText(preFixName);
                parentNode = node;
                rootNode.addChild(node);
            } else if (entityType instanceof EntryType) {
                preFixName = entityType.getDisplayName().getLocaleValue();
                node.setText(preFixName);
                parentNode = node;
                rootNode.addChild(node);
            }
            // Extension-property nodes are added before the field nodes, so they appear first
            // under each entity node.
            List<TreeNode> extPropertyNode = getExtPropertyNode(dvfFieldFilterInfo.getSearchText(), entityType, mainEntityInfo.getExtProperties(), node.getId(), isHead);

            node.addChildren(extPropertyNode);
            // Passing the entity node as both parent and current node keeps top-level field
            // numbers as bare property names, because getBaseFieldNodes prefixes only when the two
            // differ.
            getBaseFieldNodes(parentNode, parentNode, entityType, preFixName, 0, maxLevel, dvfFilterModeEnum, requiredComponentTypes,
                    requiredDataType, basePropTypes, dvfFieldFilterInfo.getSearchText(), dvfFieldFilterInfo.isExcludedBasePropWithOrg(), dvfFieldFilterInfo.isBanBaseProp());
            // 去除没有子节点的分录
            if (!(node.getChildren() == null || node.getChildren().isEmpty())) {
                continue;
            }
            rootNode.deleteChildNode(node.getId());
        }
        return rootNode;
    }

    /**
     * Decides the status of a base-data field; a status that fails at the last level drops the
     * node, while above the last level it only disables it, so the node stays as a path to deeper
     * matching fields.
     */
    public static FieldNodeStatusEnum getBaseNodeStatus(boolean banBaseProp, boolean isLastLevel, IDataEntityProperty property, String searchText, DVFFilterModeEnum dvfFilterModeEnum, Set<Class<?>> requiredComponentTypes, List<String> basePropTypes, boolean excludedBasePropWithOrg, Class<?> requiredDataType) {
        String name = property.getDisplayName().getLocaleValue();
        String baseEntityId = ((BasedataProp) property).getBaseEntityId();
        // Search text is applied only at the last level; above it, base-data nodes are kept
        // whatever their text so that matching descendants stay reachable.
        if (isLastLevel && !StringUtils.isEmptyEx(searchText) && !name.contains(searchText)) {
            return FieldNodeStatusEnum.NO_NEED_NODE;
        }
        // With the org flag on, every assistant-data field and every base data that
        // FahEntityMetaHelper reports as org-template is rejected before the filter mode is looked
        // at.
        if (excludedBasePropWithOrg &&
                (property instanceof AssistantProp || FahEntityMetaHelper.isOrgTplBaseData(baseEntityId))) {
            return isLastLevel ? FieldNodeStatusEnum.NO_NEED_NODE : FieldNodeStatusEnum.DISABLED_NODE;
        }

        //是否禁止基础属性字段
        if (banBaseProp) {
            return isLastLevel ? FieldNodeStatusEnum.NO_NEED_NODE : FieldNodeStatusEnum.DISABLED_NODE;
        }

        switch (dvfFilterModeEnum) {
            case No_Filter:
                return FieldNodeStatusEnum.NEED_NODE;
            case Filter_By_DataType:
                // Asking for BasedataProp with no listed types accepts any base-data field.
                if (requiredDataType == BasedataProp.class && CollectionUtils.isEmpty(basePropTypes)) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                // Assistant data match on their assist type id, other base data on their base
                // entity id.
                if ((property instanceof AssistantProp && basePropTypes.contains(((AssistantProp) property).getAsstTypeId())) || basePropTypes.contains(baseEntityId)) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                //若过滤为物料关联基础资料，物料的扩展属性为基础类型时，也可以选择
                if (matchItemClassBaseDataType(property, basePropTypes)) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                break;
            case Filter_By_ComponentType:
                // An empty or null component set accepts every property class; otherwise the exact
                // runtime class must be listed.
                if (!CollectionUtils.isEmpty(requiredComponentTypes) && !requiredComponentTypes.contains(property.getClass())) {
                    break;
                }
                return FieldNodeStatusEnum.NEED_NODE;
            case Filter_By_DataAndComponentType:
                // Needs requiredDataType to be exactly BasedataProp.class, a type match by assist
                // type, item class or base entity id, and a component match when a component set
                // is given.
                if (requiredDataType == BasedataProp.class && ((property instanceof AssistantProp && basePropTypes.contains(((AssistantProp) property).getAsstTypeId())) ||
                        matchItemClassBaseDataType(property, basePropTypes)
                        || basePropTypes.contains(baseEntityId)) && (CollectionUtils.isEmpty(requiredComponentTypes) || requiredComponentTypes.contains(property.getClass()))) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                break;
            default:
                break;
        }
        return isLastLevel ? FieldNodeStatusEnum.NO_NEED_NODE : FieldNodeStatusEnum.DISABLED_NODE;
    }

    /**
     * 过滤条件指定基础资料类型A，指定的字段是物料，物料上有扩展属性，扩展属性的类型必须为实体数据包且是基础资料A，才可以选中
     */
    private static boolean matchItemClassBaseDataType(IDataEntityProperty property, List<String> basePropTypes) {
        // Applies only to ItemClassProp; an empty type list matches any item-class field.
        if (property instanceof ItemClassProp) {
            if (CollectionUtils.isEmpty(basePropTypes)) {
                return true;
            }

            String typePropName = ((ItemClassProp) property).getTypePropName();
            EntityType parent;
            // 兼容单据头无parent情况
            if (property.getParent().getParent() == null) {
                parent = (EntityType) property.getParent();
            } else if (property.getParent().getParent().getParent() == null) {
                parent = (EntityType) property.getParent().getParent();
            } else {
                parent = (EntityType) property.getParent().getParent().getParent();
            }
            IDataEntityProperty itemTypeProp = parent.findProperty(typePropName);
            if (itemTypeProp instanceof ItemClassTypeProp) {
                // The field matches when its allowed item types share at least one key with
                // basePropTypes; e.g. item types {A, B} and basePropTypes [B] leave {B}, size 1,
                // so true.
                Set<String> itemTypes = ((ItemClassTypeProp) itemTypeProp).getItemTypes().keySet();
                HashSet<String> itemTypeSet = new HashSet<>(itemTypes);
                itemTypeSet.retainAll(basePropTypes);
                return itemTypeSet.size() > 0;
            }
            return false;
        }
        return false;
    }

    /**
     * Decides the status of a non-base-data field; it returns only NEED_NODE or NO_NEED_NODE, and
     * unlike getBaseNodeStatus it applies the search text at every level.
     */
    public static FieldNodeStatusEnum getNodeStatus(IDataEntityProperty property, String searchText, DVFFilterModeEnum dvfFilterModeEnum, Set<Class<?>> requiredComponentTypes, Class<?> requiredDataType, boolean excludedBasePropWithOrg, int currentLevel) {
        String name = property.getDisplayName().getLocaleValue();
        if (!StringUtils.isEmptyEx(searchText) && !name.contains(searchText)) {
            return FieldNodeStatusEnum.NO_NEED_NODE;
        }
        if (excludedBasePropWithOrg) {
            IDataEntityType parent = property.getParent();
            // 单据头（level为0）不属于基础资料，故不过滤
            if (currentLevel != 0 && parent instanceof BasedataEntityType) {
                if (FahEntityMetaHelper.isOrgTplBaseData(parent.getName())) {
                    return FieldNodeStatusEnum.NO_NEED_NODE;
                }
            }
        }

        switch (dvfFilterModeEnum) {
            case No_Filter:
                return FieldNodeStatusEnum.NEED_NODE;
            case Filter_By_DataType:
                if (requiredDataType == null) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                // A Boolean request also accepts primitive boolean fields.
                if (requiredDataType == Boolean.class) {
                    if (property.getPropertyType() == boolean.class || property.getPropertyType() == Boolean.class) {
                        return FieldNodeStatusEnum.NEED_NODE;
                    }
                } else if (property.getPropertyType() == requiredDataType
                        || (requiredDataType == BigDecimal.class && property.getPropertyType() == Integer.class)
                        || (requiredDataType == String.class && property.getPropertyType() == ILocaleString.class)) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                break;
            case Filter_By_ComponentType:
                if (requiredComponentTypes == null || requiredComponentTypes.isEmpty() || requiredComponentTypes.contains(property.getClass())) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                break;
            case Filter_By_DataAndComponentType:
                // In the combined mode the component check runs first; a non-empty set that lacks
                // the property's class rejects it before the data type is checked.
                if (requiredComponentTypes != null && !requiredComponentTypes.isEmpty() && !requiredComponentTypes.contains(property.getClass())) {
                    break;
                }
                if (requiredDataType == null) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                if (requiredDataType == Boolean.class) {
                    if (property.getPropertyType() == boolean.class || property.getPropertyType() == Boolean.class) {
                        return FieldNodeStatusEnum.NEED_NODE;
                    }
                } else if (property.getPropertyType() == requiredDataType
                        || (requiredDataType == BigDecimal.class && property.getPropertyType() == Integer.class)
                        || (requiredDataType == String.class && property.getPropertyType() == ILocaleString.class)) {
                    return FieldNodeStatusEnum.NEED_NODE;
                }
                break;
            default:
                // 默认情况要使其不显示该节点
                break;
        }
        return FieldNodeStatusEnum.NO_NEED_NODE;
    }

    /**
     * Adds to node one child per visible field of entityType and recurses into base-data fields
     * until currentLevel reaches maxLevel; node ids are dotted field paths, so maxLevel 0 lists
     * the fields without recursion.
     */
    private static void getBaseFieldNodes(TreeNode parentNode, TreeNode node, EntityType entityType, String preFixName,
                                          int currentLevel, int maxLevel, DVFFilterModeEnum dvfFilterModeEnum, Set<Class<?>> requiredComponentTypes,
                                          Class<?> requiredDataType, List<String> basePropTypes,
                                          String searchText, boolean excludedBasePropWithOrg, boolean banBaseProp) {
        for (IDataEntityProperty property : entityType.getFields().values()) {
            // Fields with an empty alias are skipped, as are fields whose parent is a JSON
            // sub-entry.
            if (StringUtils.isEmptyEx(property.getAlias())) {
                continue;
            }
            if (property.getParent() instanceof JsonSubEntryType) {
                continue;
            }
            String number = property.getName();
            // Below the top level the number is the current node's id plus the field name; node
            // ids are themselves numbers, so paths build up, e.g. customer then customer.group
            // then customer.group.number.
            if (parentNode != node) {
                number = getFullString(node.getId(), property.getName());
            }
            String name = property.getDisplayName().getLocaleValue();
            String longName = getFullString(preFixName, name);
            TreeNode treeNode = new TreeNode(node.getId(), number, name);
            treeNode.setLongText(longName);
            //需要递归基础资料
            if (property instanceof BasedataProp && !(property instanceof FlexProp)) {
                // The last level is currentLevel >= maxLevel; only there does getBaseNodeStatus
                // drop a failing base-data field instead of disabling it.
                FieldNodeStatusEnum nodeStatus = getBaseNodeStatus(banBaseProp, currentLevel >= maxLevel, property, searchText,
                        dvfFilterModeEnum, requiredComponentTypes, basePropTypes, excludedBasePropWithOrg, requiredDataType);
                switch (nodeStatus) {
                    case NEED_NODE:
                        treeNode.setType(noDeleteNodeType);
                        break;
                    case NO_NEED_NODE:
                        // continue skips to the next field, so a dropped field never gets a node.
                        continue;
                    case DISABLED_NODE:
                        treeNode.setDisabled(true);
                        treeNode.setColor("#000000");
                        break;
                    default:
                        break;
                }
                // Clears the selectable type on nodes whose text misses the search, which happens
                // for non-last-level nodes that getBaseNodeStatus kept without a search check;
                // such nodes survive pruning only if they gain children.
                if (!StringUtils.isEmptyEx(searchText) && !name.contains(searchText)) {
                    treeNode.setType(null);
                }
                // The node is attached before recursing so that the recursive call can delete it
                // from node if nothing under it survives.
                node.addChild(treeNode);
                if (currentLevel < maxLevel) {
                    //递归基础资料属性
                    getBaseFieldNodes(node, treeNode, EntityMetadataCache.getDataEntityType(((BasedataProp) property).getBaseEntityId()),
                            number, currentLevel + 1, maxLevel, dvfFilterModeEnum, requiredComponentTypes,
                            requiredDataType, basePropTypes, searchText, excludedBasePropWithOrg, banBaseProp);
                }
            } else {

                FieldNodeStatusEnum nodeStatus = getNodeStatus(property, searchText, dvfFilterModeEnum, requiredComponentTypes, requiredDataType, excludedBasePropWithOrg, currentLevel);
                switch (nodeStatus) {
                    case NEED_NODE:
                        treeNode.setType(noDeleteNodeType);
                        break;
                    case NO_NEED_NODE:
                        continue;
                    case DISABLED_NODE:
                        treeNode.setDisabled(true);
                        treeNode.setColor("#000000");
                        break;
                    default:
                        break;
                }
                node.addChild(treeNode);
            }
        }

        //如果当前节点没有子节点且不可选，则删除该节点，否则清空其子节点
        if (node.getChildren() == null || node.getChildren().isEmpty()) {
            if (!noDeleteNodeType.equals(node.getType())) {
                parentNode.deleteChildNode(node.getId());
            } else {
                node.setChildren(null);
            }
        }
    }

    /**
     * 获取实体标识集
     *
     * @param entryNumber  分录标识
     * @param entityNumber 实体标识
     */
    public static List<String> getEntryNumberSet(String entryNumber, String entityNumber) {
        // The result always starts with entityNumber; e.g. a sub-entry gives [entity, sub-entry,
        // its parent entry], an entry gives [entity, entry], and an empty, unknown or unresolved
        // entry gives [entity] alone.
        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(entityNumber);
        List<String> needentryNumber = new LinkedList<>();
        needentryNumber.add(entityNumber);
        if (StringUtils.isEmptyEx(entryNumber)) {
            return needentryNumber;
        }
        if (mainEntityType != null) {
            EntityType filterEntityType = mainEntityType.getAllEntities().get(entryNumber);
            if (filterEntityType instanceof SubEntryType) {
                needentryNumber.add(filterEntityType.getName());
                needentryNumber.add(filterEntityType.getParent().getName());
            } else if (filterEntityType instanceof EntryType) {
                needentryNumber.add(filterEntityType.getName());
            }
        }
        return needentryNumber;
    }

    /**
     * 判断实体是否跨越分录
     *
     * @param mainEntityType 当前实体
     * @param entityType     目标实体
     * @param entryNumber    设定的分录
     */
    private static boolean notCrossEntry(MainEntityType mainEntityType, EntityType entityType, String entryNumber) {
        // True when entityType sits on the path of the configured entry: with a sub-entry filter,
        // that sub-entry or its parent entry; with an entry filter, that entry or a sub-entry
        // under it; an unknown entryNumber gives false.
        EntityType filterEntityType = mainEntityType.getAllEntities().get(entryNumber);
        if (filterEntityType instanceof SubEntryType) {
            if (entityType instanceof SubEntryType) {
                return entityType.getName().equals(entryNumber);
            } else if (entityType instanceof EntryType) {
                return entityType.getName().equals(filterEntityType.getParent().getName());
            } else {
                return false;
            }
        } else if (filterEntityType instanceof EntryType) {
            if (entityType instanceof SubEntryType) {
                return entityType.getParent().getName().equals(entryNumber);
            } else {
                return entityType.getName().equals(entryNumber);
            }
        } else {
            return false;
        }
    }


    private static List<String> generateEntryNums(Map<String, EntityType> allEntities, String entryNumber) {
        List<String> result = new ArrayList<>();
        for (EntityType entityType : allEntities.values()) {
            if (entityType.getName().equals(entryNumber)) {
            }


        }
        return result;
    }


    /**
     * 获取组合的字段
     * 例：bos_org1 bos_org2 变成 bos_org1.bos_org2
     */
    public static String getFullString(String prefix, String str) {
        // An empty prefix returns str unchanged; a null str is appended as the text null by string
        // concatenation.
        if (StringUtils.isEmptyEx(prefix)) {
            return str;
        }
        return prefix + '.' + str;
    }

    /**
     * 根据实体获取树节点
     */
    @SdkDeprecated
    public static EntityFieldTreeResult getEntityFieldNodes(EntityFieldTreeOption option) {
        // A new handle is built per call and its getNodes result is returned as is.
        EntityFieldNodeHandle handle = new EntityFieldNodeHandle(option);
        return handle.getNodes();
    }

    /**
     * 根据实体获取简化树节点
     */
    public static EntityFieldTreeResult getEntitySimNodes(EntityFieldTreeOption option) {
        // Same as getEntityFieldNodes(option) but returns the handle's simplified node set.
        EntityFieldNodeHandle handle = new EntityFieldNodeHandle(option);
        return handle.getSimNodes();
    }

    /**
     * 根据实体获取简化的按层级组织的树节点
     */
    public static EntityFieldTreeResult getEntitySimLevelNodes(EntityFieldTreeOption option) {
        // Same construction, returning the simplified nodes grouped by level.
        EntityFieldNodeHandle handle = new EntityFieldNodeHandle(option);
        return handle.getSimLevelNodes();
    }

    /**
     * 获取根节点下的分录节点标识
     */
    public static List<String> buildEntryTree(List<TreeNode> fieldNodes) {
        // Picks as root the last node with a blank parent id; this method does not link nodes, so
        // it relies on the root's children being attached already.
        TreeNode root = null;
        for (TreeNode node : fieldNodes) {
            if (StringUtils.isBlank(node.getParentid())) {
                root = node;
            }
        }
        List<String> idLists = new ArrayList<>();
        if (root != null) {
            List<TreeNode> list = root.getChildren();
            // Scans backwards, so ids come out in reverse child order; children whose ids contain
            // the listed markers are left out.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getId().contains("Dapfield_firstdate")
                        || list.get(i).getId().contains("Dapfield_lastdate")
                        || list.get(i).getId().contains("Dapfield_newdate")
                        || list.get(i).getId().contains("name$version")) {
                    continue;
                }
                idLists.add(list.get(i).getId());
            }
        }
        return idLists;
    }

    /**
     * 构建单据树节点
     */
    @SdkDeprecated
    public static TreeNode buildBillTree(List<TreeNode> fieldNodes) {
        // First pass picks the last blank-parent node as root and indexes nodes by non-blank id; a
        // later node with a duplicate id replaces the earlier one in the map.
        TreeNode root = null;
        Map<String, TreeNode> nodeMap = new HashMap<>();
        for (TreeNode node : fieldNodes) {
            if (StringUtils.isBlank(node.getParentid())) {
                root = node;
            }
            if (StringUtils.isNotBlank(node.getId())) {
                nodeMap.put(node.getId(), node);
            }
        }
        // Second pass attaches each node to its indexed parent, or to the root when the parent id
        // is blank or unknown.
        for (TreeNode node : fieldNodes) {
            TreeNode parentNode = root;
            if (StringUtils.isNotBlank(node.getParentid()) && nodeMap.containsKey(node.getParentid())) {
                parentNode = nodeMap.get(node.getParentid());
            }
            // Compares ids by reference; for the root itself parentNode is the root, so the same
            // id object is compared and the root is not added under itself.
            if (parentNode == null || node.getId() == parentNode.getId()) {
                continue;
            }
            parentNode.addChild(node);
        }
        // With no blank-parent node, nodes with unknown parents stay unattached and a new root
        // with id 0 and a localized label is returned.
        if (root == null) {
            root = new TreeNode("", "0", ResManager.loadKDString("单据字段列表", "EntityTreeUtil_0", "fi-ai-common", new Object[]{}));
        }
        root.setIsOpened(true);
        return root;
    }
}
