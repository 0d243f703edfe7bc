/*
 * Builds the nodes of a field-selection tree for one main entity, driven by an
 * EntityFieldTreeOption, and appends them to the single EntityFieldTreeResult held by the
 * instance. That result is never cleared, so further calls on the same instance add to the same
 * list. getSimNodes returns only the root and the bill-head and entry nodes. getSimLevelNodes
 * expands one node identified by a '#'-separated id, and getNodes builds the whole tree, including
 * the properties of referenced basedata. Every field node goes through the same checks on field
 * type, display name or id, and non-empty alias. Ids are dotted paths, wrapped in braces for
 * dynamic-text expressions, and date and message nodes are added last.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.v2.fah.utils.StringUtils;

class EntityFieldNodeHandle {
	private static final Log log	= LogFactory.getLog(EntityFieldNodeHandle.class);
	private EntityFieldTreeOption option;
    /**
     * Shared output of all public methods; the private builders add their nodes here directly
     * rather than returning lists.
     */
    private EntityFieldTreeResult result = new EntityFieldTreeResult();
    
    public EntityFieldNodeHandle(EntityFieldTreeOption option) {
        this.option = option;
    }
    
    /**
     * 简化级的节点
     */
    public EntityFieldTreeResult getSimNodes() {
    	MainEntityType srcMainET = (MainEntityType)option.getEntityType();
    	Map<String, EntityType> allEntities = srcMainET.getAllEntities();   
    	
    	// The root node has an empty parent id and uses the entity's own name as its id; every
    	// entity node below points to that name.
    	TreeNode parentNode = new TreeNode("", srcMainET.getName(), srcMainET.getDisplayName().toString());
    	result.getNodes().add(parentNode);     	
    	
        boolean readEntity = option.isReadEntryEntity();
        Set<String> entrySet = option.getEntrySet();
        // A null or empty entry set means no filtering; otherwise only entities whose names are in
        // the set are listed.
        boolean needEntryFilter = null != entrySet && !entrySet.isEmpty();
        
        for (EntityType entityType :allEntities.values()) {
        	// When entry entities are not read, only the main entity survives this check.
        	if(!readEntity && !(entityType instanceof MainEntityType))
        		continue;
        	if(entityType instanceof LinkEntryType)
        		continue;
        	if (needEntryFilter && !entrySet.contains(entityType.getName()))
                continue;
        	//跳过版本实体
            String entityNodeId = entityType.getName();
            // Entities whose name contains "name$version" are left out of the tree.
            if (entityNodeId.contains("name$version")) {
                continue;
            }
            
        	String entityNodeName = "";
        	if(entityType instanceof MainEntityType)
        	{
        		entityNodeName = ResManager.loadKDString("单据头", "EntityTreeUtil_3", "fi-ai-common", new Object[0]);
        		// The main entity is always given the id "billhead", which is the id
        		// getSimLevelNodes recognises for the head.
        		entityNodeId = "billhead";
        	}
        	else if(entityType.getDisplayName() != null)
        	{	
        		entityNodeName = entityType.getDisplayName().toString();
        	}
        	TreeNode entityNode = new TreeNode(srcMainET.getName(), entityNodeId, entityNodeName);  

        	// An empty child list marks the node as expandable without loading its fields yet.
        	// Entities with no fields get no child list.
        	if(!entityType.getFields().values().isEmpty())
        	{
        		entityNode.addChildren(new ArrayList<>());
        	}
        	result.getNodes().add(entityNode);
        }
        addSpecialNodes();
        return result;
    	
    }

    public EntityFieldTreeResult getSimLevelNodes() {   
    	String nodeId = option.getNodeId();  //nodeId:billhead#biz_operator#name
    	// Braces are stripped before splitting, so "{billhead#biz_operator}" becomes ["billhead",
    	// "biz_operator"] and the last segment is the field to expand.
    	String[] nodeIdSplits = nodeId.replace("{", "").replace("}", "").split("#");
    	MainEntityType srcMainET = (MainEntityType)option.getEntityType();
    	// A single segment is an entity-level id, either "billhead" or an entry name, and all
    	// fields of that entity are listed.
    	if (nodeIdSplits.length <= 1) {
    		Map<String, EntityType> allEntities = srcMainET.getAllEntities();   
    		for (EntityType entityType :allEntities.values()) {
    			if(entityType instanceof LinkEntryType)
            		continue;
            	String field = nodeIdSplits[0];
            	// A "billhead" id is accepted by whichever non-link entity the loop reaches first;
            	// an entry id must equal the entity name.
            	if ("billhead".equals(field) || field.equals(entityType.getName())) {
            		for (IDataEntityProperty property :entityType.getFields().values()) {   
            			// The segment itself becomes the parent id with no prefix, so a field
            			// "name" under "billhead" gets the id "billhead#name", or
            			// "{billhead#name}" for dynamic text.
            			TreeNode fldNode = buildFldTreeNodeByParent(property, field, null);
          	        	if (null != fldNode) {
          	        		result.getNodes().add(fldNode);
          	        		if (property instanceof BasedataProp) {   			
          	        			// Basedata fields get an empty child list so they can be expanded
          	        			// by a later call with their longer id.
          	        			fldNode.addChildren(new ArrayList<>());
          	        		}
          	        	}
      	        	}      			
            		break;
            	}
    		} 
    	} else {
    		String field = nodeIdSplits[nodeIdSplits.length - 1];  //字段名，如 #biz_operator
    		// The field is looked up on the main entity. Anything that is not a basedata property
    		// adds no nodes and leaves the result unchanged.
    		IDataEntityProperty property = srcMainET.findProperty(field);
    		if(property instanceof  BasedataProp) {
    			BasedataProp bdProp = (BasedataProp)property;
  	        	IDataEntityType bdType = bdProp.getComplexType();
  	        	// Flex properties keep their own complex type. Other basedata is reloaded by name,
  	        	// and if that throws KDException the error is logged and the property's type is
  	        	// used instead.
  	        	if((bdProp instanceof FlexProp)) {
  	        		buildBDFldRefPropNodesByNodeId(bdType, nodeId, bdProp.getName(), true,true);
  	        	} else {
  	        		try {
                      bdType = MetadataServiceHelper.getDataEntityType(bdType.getName());
                  }
                  catch (KDException ex) {
                      log.error(ex.getMessage(),ex);
                  }
  	        		buildBDFldRefPropNodesByNodeId(bdType, nodeId, bdProp.getName(), true,true);
  	        	}
    		}
    	}
    	return result;
    }
    /**
     * 获取所有的字段
     */
    public EntityFieldTreeResult getNodes() {
    	try {
	    	//是否包含子实体，及id	
	    	boolean includeHead =option.isIncludeHead();
	    	// With includeParentID, entity and field ids become full dotted paths starting at the
	    	// main entity name.
	    	boolean includeParentID = option.isIncludeParentID();	
	    	boolean readEntity = option.isReadEntryEntity();
	    	Set<String> entrySet = option.getEntrySet();
	        boolean needEntryFilter = null != entrySet && !entrySet.isEmpty();
	        // Filled when the main entity is visited and then put in front of the ids of entries
	        // visited after it.
	        String parentId = "";
	        MainEntityType srcMainET = (MainEntityType)option.getEntityType();
	        Map<String, EntityType> allEntities = srcMainET.getAllEntities();   
	        
	        TreeNode parentNode = new TreeNode("", srcMainET.getName(), srcMainET.getDisplayName().toString());
	        result.getNodes().add(parentNode);   
	       
	        for (EntityType entityType :allEntities.values()) {
	        	if(!readEntity && !(entityType instanceof MainEntityType))
	        		continue;
	        	if(entityType instanceof LinkEntryType)
	        		continue;
	        	if (needEntryFilter && !entrySet.contains(entityType.getName()))
	                continue;   
	        	//跳过版本实体
	            String entityNodeId = entityType.getName();
	            if (entityNodeId.contains("name$version")) {
	                continue;
	            }
	            
	        	String entityNodeName = "";
	        	if(entityType instanceof MainEntityType)
	        	{
	        		entityNodeName = ResManager.loadKDString("单据头", "EntityTreeUtil_3", "fi-ai-common", new Object[0]);
	        		if(!includeParentID)
	        			entityNodeId = "billhead";
	        		else
	        		{
	        			// For example, a main entity "ai_bill" gets the id "ai_bill.billhead".
	        			entityNodeId = entityNodeId+".billhead";
	        			parentId = entityNodeId;
	        		}
	        	}
	        	else if(entityType.getDisplayName() != null)
	        	{	
	        		entityNodeName = entityType.getDisplayName().toString();
	        		if(includeParentID)//主+子id
	        			entityNodeId = parentId+"."+entityNodeId;
	        	}
	        	
	        	TreeNode entityNode = new TreeNode(srcMainET.getName(), entityNodeId, entityNodeName);
	        	
				boolean addEntiNode = false;
				for (IDataEntityProperty property : entityType.getFields().values()) {
					// When the tree asks for decimal fields, a basedata field on an aliased entity
					// is not listed itself. A sub node named after it collects its decimal
					// properties instead and is kept only if at least one of them matched.
					if ((property instanceof BasedataProp) && DecimalProp.class.equals(option.getFieldType())  && StringUtils.isNotEmptyEx(entityType.getAlias())) {//没有别名的实体无法取数，根据别名来判断。
						BasedataProp bdProp = (BasedataProp) property;
    		        	IDataEntityType bdType = bdProp.getComplexType();
    		        	TreeNode entitySubNode = new TreeNode(entityNode.getId(), property.getName(), ((BasedataProp) property).getDisplayName().toString());
    		        	String pfx = property.getName();
    		        	boolean flag = buildDecimalTreeNodes(bdType, entityNode, entitySubNode, pfx);
    		        	if(flag){
    		        		addEntiNode = true;
    		        		result.getNodes().add(entitySubNode);
    		        	}
    		        	// Skips the ordinary field handling below, so this basedata field gets no
    		        	// node of its own.
    		        	continue;
					}
					// The prefix is null, so the id is the bare property name, or the entity path
					// plus the name when includeParentID is set.
					TreeNode fldNode = buildFldTreeNode(property, entityNode, null);
					if(null != fldNode) {
						addEntiNode = true;
						result.getNodes().add(fldNode);
						if (property instanceof BasedataProp) {
							BasedataProp bdProp = (BasedataProp) property;
							IDataEntityType bdType = bdProp.getComplexType();
							// Flex properties keep their complex type, while other basedata types
							// are reloaded by name to get their full property list.
							if (!(property instanceof FlexProp)) {
								try {
									bdType = MetadataServiceHelper.getDataEntityType(bdType.getName());
								} catch (KDException ex) {
									log.error(ex.getMessage(), ex);
								}
							}
							// Adds one level of the basedata's properties under the field node;
							// that helper does not recurse further.
							buildBDFldRefPropNodes(bdType, fldNode, bdProp.getName(), true);
						}
					}
				}

				// The entity node is added after its fields, and only when head nodes are wanted
				// and at least one field node was produced.
				if(includeHead && addEntiNode)
	        		result.getNodes().add(entityNode);
	        }
    	} catch (Exception e) {
    		// Any exception is logged and swallowed, so the nodes built so far are still returned
    		// together with the special nodes.
    		log.error(e);
			
		}

        addSpecialNodes(); //添加日期区间
        return result;
    }

    private void addSpecialNodes() {
        // Nothing is added unless the option asks for date nodes.
        if (!option.isAddDate())
            return;

        // Dynamic-text expressions always get the two shared-service message nodes and the three
        // date nodes, with braced ids and no check against extendedFields.
        if (option.getExprType() == ExpressionType.DynamicText) {
            TreeNode sscApproveMsg = new TreeNode(option.getEntityType().getName(), "{sscApproveMsg}", ResManager.loadKDString("共享审批信息", "EntityTreeUtil_1", "fi-ai-common", new Object[0]));
            TreeNode sscInnerMsg = new TreeNode(option.getEntityType().getName(), "{sscInnerMsg}", ResManager.loadKDString("共享内部说明", "EntityTreeUtil_2", "fi-ai-common", new Object[0]));
            result.getNodes().add(sscApproveMsg);
            result.getNodes().add(sscInnerMsg);

            TreeNode newdate = new TreeNode(option.getEntityType().getName(), "{Dapfield_newdate}", VchExpireDate.newDateAlias());
            TreeNode lastdate = new TreeNode(option.getEntityType().getName(), "{Dapfield_lastdate}", VchExpireDate.lastDateAlias());
            TreeNode firstdate = new TreeNode(option.getEntityType().getName(), "{Dapfield_firstdate}", VchExpireDate.firstDateAlias());
            result.getNodes().add(newdate);
            result.getNodes().add(lastdate);
            result.getNodes().add(firstdate);

        } else if (option.getFieldType() == DateTimeProp.class || option.getFieldType() == null) {
            // For date-typed or untyped trees the three date nodes go through addExtendNode, which
            // checks them against extendedFields.
            addExtendNode("Dapfield_newdate", VchExpireDate.newDateAlias());
            addExtendNode("Dapfield_lastdate", VchExpireDate.lastDateAlias());
            addExtendNode("Dapfield_firstdate", VchExpireDate.firstDateAlias());
        }
    }

    private void addExtendNode(String nodeNum, String nodeName) {
        Set<String> extendedFields = option.getExtendedFields();
        // A null set admits every extended node, but an empty set admits none.
        if(null == extendedFields || extendedFields.contains(nodeNum))
        {
            TreeNode node = new TreeNode(option.getEntityType().getName(), nodeNum, nodeName);
            result.getNodes().add(node);
        }
    }

	/**
	 * 构造小数的子节点
	 */
	private boolean buildDecimalTreeNodes(IDataEntityType entityType, TreeNode parentNode, TreeNode currentEntityNode, String prefix) throws CloneNotSupportedException {
		// parentNode is the entity node and currentEntityNode is the basedata sub node; each
		// matching property is listed under the sub node and prefixed with the basedata name, e.g.
		// "account" and "number" give "account.number". Returns true when at least one node was
		// added.
		boolean flag = false;
		for (IDataEntityProperty property : entityType.getProperties()) {
			TreeNode fldNode = new TreeNode();
			// Head mode uses plain display names. Otherwise the entity node's text is passed as
			// parentName, so each name shows the entity, the basedata and the property together.
			if(option.isIncludeHead()){
				fldNode = buildFldTreeNode(property, currentEntityNode, prefix);
			}else{
				fldNode = buildFldTreeNode(property, currentEntityNode, prefix, parentNode.getText());  //计算属性
			}
			
			if (fldNode != null) {
				result.getNodes().add(fldNode);				
				flag = true;
				if (property instanceof BasedataProp) {
					BasedataProp bdProp = (BasedataProp) property;
					IDataEntityType bdType = bdProp.getComplexType();
					// Nested basedata inside the decimal sub tree is expanded one further level,
					// after the same metadata reload used elsewhere.
					if (!(property instanceof FlexProp)) { // 非核算项目，需要再次获取属性类型
						try {
							bdType = MetadataServiceHelper.getDataEntityType(bdType.getName());
						} catch (KDException ex) {
							log.error(ex.getMessage(), ex);
						}
					}
					buildBDFldRefPropNodes(bdType, fldNode, bdProp.getName(), true);
				}
			}
		}
		return flag;
	}
	
	/**
     * 根據已有的元素构建子级字段节点
     */
    private void buildBDFldRefPropNodesByNodeId(IDataEntityType bdType, String nodeId, String prefix, boolean loadSubBaseMeta, boolean loadSubData) {
    	// Entry properties of the basedata are never listed. Each accepted property may be
    	// expanded two more levels through buildBDFldRefPropNodesByNode.
    	for (IDataEntityProperty property : bdType.getProperties()) {
    		if(property instanceof EntryProp)
    		{
    			continue;
    		}
    		// Without includeParentID, nodeId "billhead#biz_operator", prefix "biz_operator" and
    		// property "name" give the id "billhead#biz_operator#biz_operator.name".
    		TreeNode fldNode = buildFldTreeNodeByParent(property, nodeId, prefix);
    		if (fldNode != null) {
    			result.getNodes().add(fldNode);
    			if (loadSubData && property instanceof BasedataProp) {
    				BasedataProp bdProp = (BasedataProp) property;
    				IDataEntityType subBdType = bdProp.getComplexType();
    				if (loadSubBaseMeta && !(property instanceof FlexProp)) { // 非核算项，需要再次获取属性类型
    					try {
    						subBdType = MetadataServiceHelper.getDataEntityType(subBdType.getName());
    					} catch (KDException ex) {
    						log.error(ex.getMessage(), ex);
    					}
    				}
    				// The prefix grows by one dotted segment per level, e.g. "biz_operator.dept".
    				String subPrefix = prefix + "." + bdProp.getName();
    				buildBDFldRefPropNodesByNode(subBdType, fldNode, subPrefix, true, true);
    			}
    		}
    	}
    }
	
	/**
     * 根據已有的元素构建子级字段节点
     */
    private void buildBDFldRefPropNodesByNode(IDataEntityType bdType, TreeNode bdFldNode, String prefix, boolean loadSubBaseMeta, boolean loadSubData) {
    	// Called first with both flags true and then by itself with both false, so the self-call
    	// adds the property nodes of one more level but loads nothing deeper, which ends the
    	// recursion.
    	for (IDataEntityProperty property : bdType.getProperties()) {
    		if(property instanceof EntryProp)
    		{
    			continue;
    		}
    		TreeNode fldNode = buildFldTreeNode(property, bdFldNode, prefix);
    		if (fldNode != null) {
    			result.getNodes().add(fldNode);
    			if (loadSubData && property instanceof BasedataProp) {
    				BasedataProp bdProp = (BasedataProp) property;
    				IDataEntityType dataType = bdProp.getComplexType();
    				if (loadSubBaseMeta && !(property instanceof FlexProp)) { // 非核算项，需要再次获取属性类型
    					try {
    						dataType = MetadataServiceHelper.getDataEntityType(dataType.getName());
    					} catch (KDException ex) {
    						log.error(ex.getMessage(), ex);
    					}
    				}
    				String prefixName = prefix + "." + bdProp.getName();
    				// Passing false for both flags stops any deeper loading below this level.
    				buildBDFldRefPropNodesByNode(dataType, fldNode, prefixName, false, false);
    			}
    		}
    	}
    }
    /**
     * 构建基础资料属性字段下的子字段节点
     */
    private void buildBDFldRefPropNodes(IDataEntityType bdType, TreeNode bdFldNode, String prefix, boolean loadSubBaseMeta) {
    	// Lists a single level of basedata properties, skipping entries, and never recurses.
    	for (IDataEntityProperty property : bdType.getProperties()) {
    			if(property instanceof EntryProp)
    			{
    				continue;
    			}
    			TreeNode fldNode = new TreeNode();
    			// Composed names are used only when heads are excluded and the parent is not the
    			// bill-head node, whose text is the localised head label.
    			if(!option.isIncludeHead() && !ResManager.loadKDString("单据头", "EntityTreeUtil_3", "fi-ai-common", new Object[0]).equals(bdFldNode.getText())){
    				fldNode = buildFldTreeNode(property, bdFldNode, prefix, bdFldNode.getText());  //计算属性
    			}else{
    				fldNode = buildFldTreeNode(property, bdFldNode, prefix);
    			}
				if (fldNode != null) {
					result.getNodes().add(fldNode);
				}

    		}
    }
    
    /**
     * 构建属性字段对应的树节点
     * @param fldProperty 属性项
     * @param parentId 父节点id
     */
    private TreeNode buildFldTreeNodeByParent(IDataEntityProperty fldProperty, String parentId, String prefix) {
    	// Builds a node whose parent is given only by an id string, as used by getSimLevelNodes.
    	// It returns null when the property does not match the option.
    	TreeNode fldNode = null;    	
        boolean isMatch = true;
        // A null field type admits every property. A decimal filter also rejects BigIntProp,
        // because that property type can pass the instance check for DecimalProp.
        if (option.getFieldType() != null) {
        	if (!option.getFieldType().isInstance(fldProperty)) {
        		isMatch = false;
        	} 
        	
        	//小数类型不包含长整型字段
        	if((DecimalProp.class.equals(option.getFieldType())) && (BigIntProp.class.isInstance(fldProperty)))
        		isMatch = false;
        }
    	DynamicProperty prop = (DynamicProperty)fldProperty;
    	// A property is accepted when it has a display name, or when it is "id" and ids are
    	// wanted, and its alias is not empty. Without an alias the field cannot be fetched.
    	if ((isMatch && prop!= null) && ((option.isIncludeID() && "id".equalsIgnoreCase(prop.getName())) ||(prop.getDisplayName() != null)) && (StringUtils.isNotEmptyEx(fldProperty.getAlias()))) {
    		String fullPropName = "";
    		// With includeParentID and a blank parent id the path stays "", so the node gets an
    		// empty id or "{}".
    		if( option.isIncludeParentID()) {
    			if(StringUtils.isNotBlank(parentId))
    			{
    				fullPropName = parentId + "."  + prop.getName();
    			}
    		} else {
	    		fullPropName  = ((StringUtils.isBlank(prefix)) ? parentId + "#" + prop.getName() : parentId + "#" + prefix + "." + prop.getName());//适用于不包含主+子的情况下
    		}
            String fldNodeId = fullPropName;
            if (option.getExprType() == ExpressionType.DynamicText) {
            	fldNodeId = "{" + fullPropName + "}";
            	}
            // Falls back to the property name when there is no display name, as happens for an
            // accepted "id" property.
            String fldNodeName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().toString();		
            fldNode = new TreeNode(parentId, fldNodeId, fldNodeName); 
    	}	
    	return fldNode;
    }

    /**
     * 构建属性字段对应的树节点
     *
     * @param fldProperty 属性项
     * @param parentNode  父节点
     */
    private TreeNode buildFldTreeNode(IDataEntityProperty fldProperty, TreeNode parentNode, String prefix) {
        // Same matching rules as buildFldTreeNodeByParent. The id is the prefixed property name,
        // or the parent node's id plus the name when includeParentID is set.
        TreeNode fldNode = null;
        boolean isMatch = true;
        if (option.getFieldType() != null) {
            if (!option.getFieldType().isInstance(fldProperty)) {
                isMatch = false;
            }

            //小数类型不包含长整型字段
            if ((DecimalProp.class.equals(option.getFieldType())) && (BigIntProp.class.isInstance(fldProperty)))
                isMatch = false;
        }
        DynamicProperty prop = (DynamicProperty) fldProperty;
        if ((isMatch && prop != null) && ((option.isIncludeID() && "id".equalsIgnoreCase(prop.getName())) || (prop.getDisplayName() != null)) && (StringUtils.isNotEmptyEx(fldProperty.getAlias()))) {//没有别名的字段无法取数，根据别名来判断。
            String fullPropName = "";
            if (option.isIncludeParentID()) {
                // The parent node's id is already a full path, so paths grow one dotted segment
                // per level.
                String parentId = parentNode.getId();
                if (StringUtils.isNotBlank(parentId)) {
                    fullPropName = parentId + "." + prop.getName();
                }
            } else {
                fullPropName = ((StringUtils.isBlank(prefix)) ? prop.getName() : prefix + "." + prop.getName());//适用于不包含主+子的情况下
            }
            String fldNodeId = fullPropName;
            if (option.getExprType() == ExpressionType.DynamicText) {
                fldNodeId = "{" + fullPropName + "}";
            }
            String fldNodeName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().toString();
            fldNode = new TreeNode(parentNode.getId(), fldNodeId, fldNodeName);
        }
        return fldNode;
    }

	/**
	 * Same id rules as the three-argument overload, but outside head mode the display name is
	 * composed from the chain of parents.
	 */
	private TreeNode buildFldTreeNode(IDataEntityProperty fldProperty, TreeNode parentNode, String prefix, String parentName) {
		TreeNode fldNode = null;
		boolean isMatch = true;
		if (option.getFieldType() != null) {
			if (!option.getFieldType().isInstance(fldProperty)) {
				isMatch = false;
			}

			// 小数类型不包含长整型字段
			if ((DecimalProp.class.equals(option.getFieldType())) && (BigIntProp.class.isInstance(fldProperty)))
				isMatch = false;
		}
		DynamicProperty prop = (DynamicProperty) fldProperty;
		if ((isMatch && prop != null) && ((option.isIncludeID() && "id".equalsIgnoreCase(prop.getName())) || (prop.getDisplayName() != null)) && (StringUtils.isNotEmptyEx(fldProperty.getAlias()))) {// 没有别名的字段无法取数，根据别名来判断。
			String fullPropName = "";
			if (option.isIncludeParentID()) {
				String parentId = parentNode.getId();
				if (StringUtils.isNotBlank(parentId)) {
					fullPropName = parentId + "." + prop.getName();
				}
			} else {
				fullPropName = ((StringUtils.isBlank(prefix)) ? prop.getName() : prefix + "." + prop.getName());// 适用于不包含主+子的情况下
			}
			String fldNodeId = fullPropName;
			if (option.getExprType() == ExpressionType.DynamicText) {
				fldNodeId = "{" + fullPropName + "}";
			}
			// parentName 上一级的名字（如：期末余额），parentNode.getText() 主要是核算维度, prop.getName() 属性值(如：编码、名称、id)
			String fldNodeName = "";
			// In head mode, or directly under the bill-head node, the plain display name is used.
			if (option.isIncludeHead() || ResManager.loadKDString("单据头", "EntityTreeUtil_3", "fi-ai-common", new Object[0]).equals(parentNode.getText())) { // 处理非计算属性（非计算维度嵌套）
				fldNodeName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().toString();
			} else {// 处理计算属性（计算维度的嵌套字段）
				if (StringUtils.isNotBlank(parentName)) {
					// For example, parentName "Balance", parent text "Account" and display name
					// "Number" give "Balance.Account.Number". A blank parentName gives
					// "Account.Number".
					String fallbackName = parentName + "." + parentNode.getText() + "." + prop.getName();
					fldNodeName = prop.getDisplayName() == null ? fallbackName : parentName + "." + parentNode.getText() + "." + prop.getDisplayName().toString();
				} else {
					String fallbackName = parentNode.getText() + "." + prop.getName();
					fldNodeName = prop.getDisplayName() == null ? fallbackName : parentNode.getText() + "." + prop.getDisplayName().toString();
				}
			}
			fldNode = new TreeNode(parentNode.getId(), fldNodeId, fldNodeName);
		}
		return fldNode;
	}
	
}
