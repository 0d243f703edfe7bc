/*
 * Builds the field-picker trees used when choosing entity fields. The root level lists the bill
 * head and its entries as disabled, expandable group nodes. Lower levels list the fields of one
 * entity, and EntityTreeUtil status checks decide whether each field is shown, shown disabled or
 * dropped. addExtEntityNode reads each extra entity pair and adds an event, subledger or
 * reference-field subtree to a TreeView. Node ids are dotted field paths, and each child's parent
 * id points at a fixed root id such as "root_event", "root_subLedger" or "fah_dvf_ref_expr", which
 * ties the tree together.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.JsonSubEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.control.TreeView;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.enums.FieldNodeStatusEnum;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.dvf.enums.DVFFilterModeEnum;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFFieldFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.utils.serialize.FastJsonUtils;

public class TreeBuildUtils {
    /**
     * Builds an enabled field node whose text fills the localised pattern with entity name,
     * property name and entryProp. entryProp is both the bracketed suffix and the node id, so
     * ("单据头", "内码", "id") gives a head node with id "id".
     */
    private static TreeNode createNode(String entityName, String propertyName, String entryProp, String parentNodeId) {
        String text = String.format(ResManager.loadKDString("%1$s.%2$s（%3$s）", "TreeBuildUtils_0",
                "fi-ai-common"), entityName, propertyName, entryProp);
        return createNode(parentNodeId, entryProp, text, false, "#000000");
    }

    /**
     * Common factory that always sets the disabled flag and colour explicitly; the group roots
     * below rely on it to be created disabled.
     */
    private static TreeNode createNode(String parentNodeId, String nodeId, String text, boolean disable, String color) {
        TreeNode idNode = new TreeNode(parentNodeId, nodeId, text);
        idNode.setDisabled(disable);
        idNode.setColor(color);
        return idNode;
    }
    
    /**
     * 根据条件获取可选分录
     */
    public static List<String> getAllEntities(String entryNumber, String entityNumber) {
        // A LinkedList keeps the iteration order of getAllEntities in the result.
        List<String> allNeedEntities = new LinkedList<String>();
        MainEntityType srcMainET = MetadataServiceHelper.getDataEntityType(entityNumber);
        Map<String, EntityType> allEntities = srcMainET.getAllEntities();

        // The allowed entry names are computed here, but they are only consulted when entryNumber
        // is non-empty.
        List<String> needentryNumber = EntityTreeUtil.getEntryNumberSet(entryNumber, entityNumber);
        for (EntityType entityType : allEntities.values()) {
            // An entity type is kept only if it has an alias and is not a JSON sub entry. With an
            // empty entryNumber every such type passes; otherwise the main entity always passes
            // and an entry must be in needentryNumber.
            if (!StringUtils.isEmpty(entityType.getAlias()) && !(entityType instanceof JsonSubEntryType) &&
                    (StringUtils.isEmpty(entryNumber) || entityType instanceof MainEntityType
                            || needentryNumber.contains(entityType.getName()))) {
                allNeedEntities.add(entityType.getName());
            }
        }
        return allNeedEntities;
    }
    
	/**
	 * Returns the child nodes for one tree level. With isRoot it lists head and entry groups, and
	 * srcMainET must then be a MainEntityType because of the cast. Otherwise it lists srcMainET's
	 * fields, prefixing ids with preFixNumber. Basedata fields can be made expandable up to
	 * maxLevel.
	 */
	public static List<TreeNode> getThreeNodesWithoutOrgBD(String parentNodeId,
			EntityType srcMainET, String preFixNumber, int currentLevel, int maxLevel,
			Set<Class<?>> requiredComponentTypes, Class<?> fieldClassType, List<String> basePropTypes,
			boolean isRoot, List<String> entryNumbers, DVFFilterModeEnum dvfFilterModeEnum,
			boolean excludedBasePropWithOrg, boolean banBaseProp) {
		List<TreeNode> nodes = new ArrayList<>();
		if (isRoot) {
			Map<String, EntityType> allEntities = ((MainEntityType) srcMainET).getAllEntities();
			for (EntityType entityType : allEntities.values()) {
				// A null entryNumbers means no entry filter, while an empty list hides every
				// entity including the head.
				if (!StringUtils.isEmpty(entityType.getAlias()) && (
						entryNumbers == null || entryNumbers.contains(entityType.getName()))) {
					TreeNode node = new TreeNode();
					node.setDisabled(true);
					node.setColor("#000000");
					node.setParentid(parentNodeId);
					node.setId(entityType.getName());
					// An empty children list marks the group as expandable so its fields can be
					// loaded beneath it.
					node.setChildren(new ArrayList<>());
					if (entityType instanceof MainEntityType) {
						// The main entity's id is replaced by the fixed id "headField" instead of
						// the entity name.
						node.setId("headField");
						node.setText(ResManager.loadKDString("单据头", "TreeBuildUtils_1", "fi-ai-common"));
						nodes.add(node);
					} else if (entityType instanceof SubEntryType) {
						if (entityType instanceof JsonSubEntryType) {
							// JSON sub entries get no group, matching the field branch, which also
							// skips fields whose parent is a JSON sub entry.
							continue;
						}
						// Sub entry text joins the parent entry's display name with its own
						// through getFullString, so same-named sub entries under different entries
						// stay distinguishable.
						node.setText(EntityTreeUtil.getFullString(entityType.getParent().getDisplayName()
								.getLocaleValue(), entityType.getDisplayName().getLocaleValue()));
						nodes.add(node);
					} else if (entityType instanceof EntryType) {
						node.setText(entityType.getDisplayName().getLocaleValue());
						nodes.add(node);
					}
				}
			}
		} else {
			// Fields without an alias or belonging to a JSON sub entry are never listed at any
			// level.
			for (IDataEntityProperty property : srcMainET.getFields().values()) {
				if (StringUtils.isEmptyEx(property.getAlias())
						|| property.getParent() instanceof JsonSubEntryType) {
					continue;
				}
				// The node id is the field path built from preFixNumber and the field name, so it
				// can serve as the prefix for the next level down.
				String number = EntityTreeUtil.getFullString(preFixNumber, property.getName());
				String name = property.getDisplayName().getLocaleValue();
				TreeNode treeNode = new TreeNode(parentNodeId, number, name);
				treeNode.setParentid(parentNodeId);
				// Basedata fields, except flex fields, may be expanded. The status call is told
				// whether the depth limit is reached through currentLevel >= maxLevel.
				if (property instanceof BasedataProp && !(property instanceof FlexProp)) {
					FieldNodeStatusEnum nodeStatus = EntityTreeUtil.getBaseNodeStatus(banBaseProp, currentLevel >= maxLevel,
							property, "", dvfFilterModeEnum, requiredComponentTypes, basePropTypes, excludedBasePropWithOrg,
							fieldClassType);
					// Children are attached while currentLevel <= maxLevel, so at currentLevel
					// equal to maxLevel the node still gets a children list even though the status
					// call was told the limit is reached.
					if (currentLevel <= maxLevel) {
						treeNode.setChildren(new ArrayList<>());
					}
					// NEED_NODE adds a selectable node, and DISABLED_NODE adds it disabled. Any
					// other status drops the field.
					switch (nodeStatus) {
						case NEED_NODE:
							nodes.add(treeNode);
							break;
						case DISABLED_NODE:
							treeNode.setDisabled(true);
							treeNode.setColor("#000000");
							nodes.add(treeNode);
							break;
						default:
					}
				} else {
					// Non-basedata fields use getNodeStatus with empty search text. Only NEED_NODE
					// is kept, because there is no disabled variant for plain fields.
					FieldNodeStatusEnum nodeStatus = EntityTreeUtil.getNodeStatus(property, "",
							dvfFilterModeEnum, requiredComponentTypes, fieldClassType,
							excludedBasePropWithOrg, currentLevel);
					switch (nodeStatus) {
						case NEED_NODE:
							nodes.add(treeNode);
							break;
						default:
					}
				}
			}
		}
		return nodes;
	}
	
	/**
	 * Argument-reordering wrapper; needFilterOrg is passed through as excludedBasePropWithOrg.
	 */
	public static List<TreeNode> getTreeNodesByParent(String parentNodeId,
			EntityType srcMainET, String preFixNumber, int currentLevel, int maxLevel,
			Set<Class<?>> requiredComponentType, Class<?> requiredDataType,
			List<String> basePropTypes, boolean isRoot, List<String> entryNumbers,
			boolean needFilterOrg, DVFFilterModeEnum dvfFilterModeEnum, boolean banBaseProp) {
		return getThreeNodesWithoutOrgBD(
				parentNodeId, srcMainET, preFixNumber, currentLevel, maxLevel, requiredComponentType,
				requiredDataType, basePropTypes, isRoot, entryNumbers, dvfFilterModeEnum, 
				needFilterOrg, banBaseProp);
	}
    
    /**
     * Builds nodes for names in extProperties that exist on entityType. Only "id" produces a node;
     * other existing names are ignored. A head id gets node id "id", and an entry id gets "<entity
     * name>.id", so entry "entryentity" yields "entryentity.id". Null or empty input returns an
     * empty list.
     */
    public static List<TreeNode> getExtPropertyNode(EntityType entityType, List<String> extProperties, String parentNId, boolean isHead){
        List<TreeNode> extNodes = new ArrayList<>(8);
        if(entityType == null || extProperties == null || extProperties.isEmpty()){
            return extNodes;
        }
        for (String extProperty : extProperties) {
            boolean hasProperty = entityType.getProperty(extProperty) != null;
            if (!hasProperty){
                continue;
            }
            TreeNode extNode = null;
            switch (extProperty){
                case "id":
                    if(isHead){
                        extNode = createNode(ResManager.loadKDString("单据头", "TreeBuildUtils_1", "fi-ai-common"),
                                ResManager.loadKDString("内码", "TreeBuildUtils_2", "fi-ai-common"), "id", parentNId);
                    }else{
                        String entryId = new StringBuilder().append(entityType.getName()).append(".").append("id").toString();
                        extNode = createNode(entityType.getDisplayName().getLocaleValue(), ResManager.loadKDString("内码", "TreeBuildUtils_2", "fi-ai-common"), entryId, parentNId);
                    }
                    break;
                default:
                    break;
            }
            if(extNode!=null) {
                extNodes.add(extNode);
            }
        }
        return extNodes;
    }

    /**
     * 添加辅助分录类型
     * @param dvfPropWinInputParam
     */
    public static void addExtEntityNode(DVFPropWinInputParam dvfPropWinInputParam, TreeView tv, String refFldParam){
        if(tv == null){
            return;
        }
        // Each pair holds an entity filter as key, naming the auxiliary entity, and a field filter
        // as value, which is passed to the matching builder.
        List<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> extEntities = dvfPropWinInputParam.getExtEntities();
        if (extEntities == null || extEntities.isEmpty()) {
            return;
        }
        for (PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo> extEntity : extEntities) {
            DVFEntityFilterInfo extEntityFilter = extEntity.getKey();
            String entityType = extEntityFilter.getEntityType();
            if (StringUtils.isEmpty(entityType)) {
                continue;
            }
            DVFFieldFilterInfo extFieldFilter = extEntity.getValue();
            // Dispatches on entity type; unknown types are ignored, and refFldParam is used only
            // for the reference-field branch.
            if ("fah_event".equals(entityType)) {
                addEventNode(extFieldFilter, tv);
            } else if ("fah_subledger".equals(entityType)) {
                addXLANode(extFieldFilter, tv);
            } else if("fah_dvf_ref_expr".equals(entityType)){
                addRefFldNode(extFieldFilter,tv,refFldParam);
            }
        }
    }

    /**
     * 添加事件结果子节点
     * @param dvfFieldFilterInfo
     * @param tv
     */
    public static void addEventNode(DVFFieldFilterInfo dvfFieldFilterInfo, TreeView tv){
        // The root is disabled and its id "root_event" is the parent id passed to both child
        // groups.
        TreeNode evtRootNode = createNode("", "root_event", ResManager.loadKDString("事件", "TreeBuildUtils_3", "fi-ai-common"), true, "#000000");

        MainEntityType eventMain = EntityMetadataCache.getDataEntityType("fah_event");

        // 事件头为需存在的节点
        TreeNode eventHeadNode = createEventResultNode(dvfFieldFilterInfo, eventMain, "fah_event", "root_event", "eventHead", ResManager.loadKDString("事件头", "TreeBuildUtils_4", "fi-ai-common"));
        evtRootNode.addChild(eventHeadNode);

        // 事件行为需存在的节点
        TreeNode eventLineNode = createEventResultNode(dvfFieldFilterInfo, eventMain.getAllEntities().get("eventlineentry"), "fah_event", "root_event", "eventLine",
                ResManager.loadKDString("事件行", "TreeBuildUtils_5", "fi-ai-common"));
        evtRootNode.addChild(eventLineNode);


        // The whole event subtree is built before it is added, so the view receives it in one
        // call.
        tv.addNode(evtRootNode);
    }

    public static void addXLANode(DVFFieldFilterInfo dvfFieldFilterInfo, TreeView tv){
        // The subledger tree appears only when the required prop types include one of these four
        // basedata types; otherwise nothing is added. getRequiredPropTypes must not return null,
        // since it is copied into a HashSet.
        Set<String> requiredPropTypes = new HashSet<>(dvfFieldFilterInfo.getRequiredPropTypes());
        if (!(requiredPropTypes.contains("gl_accountbook") || requiredPropTypes.contains("bd_accountbookstype")
                || requiredPropTypes.contains("bos_org") || requiredPropTypes.contains("bd_accounttable"))) {
            return;
        }

        TreeNode xlaRootNode = createNode("", "root_subLedger", ResManager.loadKDString("子分类账", "TreeBuildUtils_6", "fi-ai-common"),
                true, "#000000");

        MainEntityType xlaMain = EntityMetadataCache.getDataEntityType("fah_subledger");

        // 子分类账头为需存在的节点
        TreeNode xlaHeadNode = createEventResultNode(dvfFieldFilterInfo, xlaMain, "fah_subledger", "root_subLedger",
                "subLedgerHead",
                ResManager.loadKDString("子分类账头", "TreeBuildUtils_7", "fi-ai-common"));
        String searchText = dvfFieldFilterInfo.getSearchText();
        // When an account table is requested, a fixed path is added under the head: a disabled
        // account-book node and a selectable account-table node with id
        // "fah_subledger.accountbook.accounttable". The path is added only if the search text is
        // empty or occurs in the table's localised name.
        if (requiredPropTypes.contains("bd_accounttable")) {
            MainEntityType bookType = EntityMetadataCache.getDataEntityType("gl_accountbook");
            String tableName = MultiLangUtil.getStringFromLocaleString(bookType.findProperty("accounttable").getDisplayName());
            if (StringUtils.isEmpty(searchText) || tableName.contains(searchText)) {
                TreeNode bookNode = createNode("subLedgerHead", "fah_subledger.accountbook",
                        MultiLangUtil.getStringFromLocaleString(xlaMain.findProperty("accountbook").getDisplayName()), true
                        , "#000000");
                TreeNode accTableNode = createNode("fah_subledger.accountbook", "fah_subledger.accountbook.accounttable", tableName, false, "#000000");
                bookNode.addChild(accTableNode);
                xlaHeadNode.addChild(bookNode);
            }
        }
        // The head group is attached even when no field matched, so the root always has its head
        // child.
        xlaRootNode.addChild(xlaHeadNode);
        tv.addNode(xlaRootNode);
    }

    /**
     * 创建事件输出字段树节点
     * @param dvfFieldFilterInfo
     * @param entityType
     * @param nodeId
     * @return
     */
    public static TreeNode createEventResultNode(DVFFieldFilterInfo dvfFieldFilterInfo, EntityType entityType, String entityNumber, String rootNodeId, String nodeId, String nodeName){
       // The group node is disabled, and each field becomes a child with id entityNumber plus "."
       // plus field name. Only NEED_NODE fields are kept, so DISABLED_NODE fields are dropped
       // here, unlike in the level builder. Basedata fields are evaluated with the depth-limit
       // flag set to true, and other fields with level 0.
       TreeNode eventNode = createNode(rootNodeId, nodeId, nodeName, true, "#000000");
        entityType.getFields().values().forEach(v ->{
            TreeNode node = new TreeNode(nodeId, entityNumber + "." + v.getName(), v.getDisplayName().getLocaleValue());

            FieldNodeStatusEnum nodeStatusEnum;
            if(v instanceof BasedataProp){
                nodeStatusEnum = EntityTreeUtil.getBaseNodeStatus(dvfFieldFilterInfo.isBanBaseProp(), true, v, dvfFieldFilterInfo.getSearchText(),
                        dvfFieldFilterInfo.getFilterMode(), dvfFieldFilterInfo.getRequiredComponentTypes(), dvfFieldFilterInfo.getRequiredPropTypes(),
                        dvfFieldFilterInfo.isExcludedBasePropWithOrg(), dvfFieldFilterInfo.getRequiredDataType());
            } else {
                nodeStatusEnum = EntityTreeUtil.getNodeStatus(v, dvfFieldFilterInfo.getSearchText(), dvfFieldFilterInfo.getFilterMode(),
                        dvfFieldFilterInfo.getRequiredComponentTypes(), dvfFieldFilterInfo.getRequiredDataType(),
                        dvfFieldFilterInfo.isExcludedBasePropWithOrg(), 0);
            }

            if (nodeStatusEnum == FieldNodeStatusEnum.NEED_NODE) {
                eventNode.addChild(node);
            }
        });
        return eventNode;
    }

    public static void addRefFldNode(DVFFieldFilterInfo dvfFieldFilterInfo, TreeView tv, String refFldParam){
        if(StringUtils.isNotBlank(refFldParam)){
            // refFldParam is a Base64-serialized map, and the source bill type and entry are read
            // from fixed keys. A blank parameter adds nothing.
            Map<String, Object> param = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(refFldParam);
            String srcBillType = (String) param.get("RefField_srcBillType");
            String srcBillEntry = (String) param.get("RefField_srcBillEntry");
            TreeNode refFldNode = createRefFldNode(srcBillType, srcBillEntry, dvfFieldFilterInfo.getSearchText());
            tv.addNode(refFldNode);
        }
    }

    public static TreeNode createRefFldNode(String srcBillType, String srcEntryNumber, String searchText){
        // The disabled root "fah_dvf_ref_expr" parents one node per reference field of the bill
        // type and entry. The node id is the value-set id, and the text is the localised name
        // parsed from its multi-language JSON. With a blank search every field is kept; otherwise
        // the name must contain the search text, so a null name is dropped.
        TreeNode refFldNode = createNode("", "fah_dvf_ref_expr", ResManager.loadKDString("参考字段", "TreeBuildUtils_9", "fi-ai-common"), true, "#000000");
        List<EvtReferenceFieldDto> dtos = FahReferenceFieldDao.queryReferenceFieldByBillType(srcBillType, srcEntryNumber);
        for(EvtReferenceFieldDto dto : dtos){
            OrmLocaleValue ormName = FastJsonUtils.parseOrmLocaleValue(dto.getMulFieldName());
            String name = MultiLangUtil.getStringFromLocaleString(ormName);
            TreeNode node = new TreeNode("fah_dvf_ref_expr", String.valueOf(dto.getDynExtFldValSetId()), name);
            if(StringUtils.isBlank(searchText) || name != null && name.contains(searchText)){
                refFldNode.addChild(node);
            }
        }
        return refFldNode;
    }

    /**
     * Same tree as createRefFldNode, but each node id is the expression parsed from customValue as
     * a VchTplExpression. It is an empty string when customValue is null, so such fields share the
     * id "".
     */
    public static TreeNode createRefFldNodeByExpr(String srcBillType, String srcEntryNumber, String searchText){
        TreeNode refFldNode = createNode("", "fah_dvf_ref_expr", ResManager.loadKDString("参考字段", "TreeBuildUtils_9", "fi-ai-common"), true, "#000000");
        List<EvtReferenceFieldDto> dtos = FahReferenceFieldDao.queryReferenceFieldByBillType(srcBillType, srcEntryNumber);
        for(EvtReferenceFieldDto dto : dtos){
            OrmLocaleValue ormName = FastJsonUtils.parseOrmLocaleValue(dto.getMulFieldName());
            String name = MultiLangUtil.getStringFromLocaleString(ormName);
            String customValue = dto.getCustomValue();
            String exp = "";
            if(customValue != null) {
                VchTplExpression expr = SerializationUtils.fromJsonString(customValue, VchTplExpression.class);
                exp = expr.getExpression();
            }
            TreeNode node = new TreeNode("fah_dvf_ref_expr", exp, name);
            if(StringUtils.isBlank(searchText) || name != null && name.contains(searchText)){
                refFldNode.addChild(node);
            }
        }
        return refFldNode;
    }
}
