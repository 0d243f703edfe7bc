/*
 * Converts a voucher-template dimension list (VchTplAsst) to XML and back. marshal looks each
 * item's dimension type up in bd_desc_asstacttype by id and writes one node per item under an
 * illustAssts wrapper on the inherited root. Each node holds the type's number, the entity to
 * query for values in dt, and a type code that says how the value is taken. unmarshal does the
 * reverse: it finds the dimension type by number, then finds constant and child records by number
 * or id, and rebuilds the item maps.
 */
package kd.fi.ai.convert.impl;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.VchTplAgrs;
import kd.fi.ai.VchTplAgrss;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.convert.core.MarshallingContext;
import kd.fi.ai.convert.core.UnmarshallingContext;
import kd.fi.v2.fah.utils.StringUtils;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 *图例面板维度
 */
public class IllustAsstConverter extends AbstractConverter {

    /**
     * Used as the name of the wrapper element and of each per-item element. The reader finds the
     * wrapper by this name but reads all of its children whatever their names.
     */
    private static final String ILLUST_ASSTS = "illustAssts";//维度

    @Override
    public Object marshal(String field, Object source, MarshallingContext context) {
        super.marshal(field, source, context);
        // A null source, like an empty item list below, returns root with no dimension content.
        if (source == null) {
            return root;
        }
        VchTplAsst accts = (VchTplAsst)source;
        List<AbstractVchTplItemMap> items = accts.getItemClassMaps();
        if(items.isEmpty()){
            return root;
        }
        marshalItemClass(items);
        return root;
    }

	@Override
	public Object unmarshal(Object source, UnmarshallingContext context) {
		// A VchTplAsst is always returned. It is empty when the source is null, has no children or
		// lacks the illustAssts wrapper.
		VchTplAsst accts = new VchTplAsst();
        if (source == null) {
            return accts;
        }
        Element data = (Element)source;
        if (data.elements().isEmpty()) {
            return accts;
        }
        Element assts = data.element(ILLUST_ASSTS);
        if(assts != null){
	        unmarshalItemClass(accts,assts.elements());
        }
        return accts;
	}

	/**
	 * 封装维度数据
	 */
	private void marshalItemClass(List<AbstractVchTplItemMap> items) {
		DynamicObject asstType =null;
		String dt = null;
		Element asstNodes = DocumentHelper.createElement(ILLUST_ASSTS);
		addChild(root, asstNodes);
		for (AbstractVchTplItemMap item : items) {
			Element asstNode = DocumentHelper.createElement(ILLUST_ASSTS);
			VchTplAgrss vchTplAgrss = item.getVchTplAgrss();
			// Reset for each item so that an item with an empty item class is skipped and does not
			// reuse the previous item's type.
			asstType = null;
			if(StringUtils.isNotEmpty(item.getItemClass())){
				asstType = BusinessDataServiceHelper.loadSingle(item.getItemClass(),"bd_desc_asstacttype");
			}
			// Items whose type id is empty or not found are dropped and do not appear in the XML.
			if(asstType ==null) {
				continue;
			}
			addChild(asstNode,"asstType",asstType.getString("number"));
            String valueType = asstType.getString("valuetype");
            // dt names the entity that the reader queries for constants and child records. For
            // base-data types it is the id of the valuesource object; for assistant data it is the
            // fixed detail entity.
            if ("1".equals(valueType)) {
                //基础资料
            	DynamicObject baseData = (DynamicObject) asstType.get("valuesource");
                dt = baseData.getString("id");
            }
            if ("2".equals(valueType)) {
                //辅助资料
                dt = "bos_assistantdata_detail";
            }
            addChild(asstNode,"dt",dt);
			String sourceFieldKey = item.getSourceFieldKey();
			String exp = item.getExp();
			// The branches are tried in order: source field (type 1), Long constant (type 5 with
			// valueType), expression (type 4), then the agrs list (type 5 without valueType). An
			// item that matches none gets no type child and is read back with only its dimension
			// set.
			if (StringUtils.isNotEmpty(sourceFieldKey)) {
				//节点取值
				addChild(asstNode, "type", "1");
				addChild(asstNode, "value", item.getSourceFieldKey());
				addChild(asstNode, "desc", item.getConstName());
			}else if(Long.class.getName().equals(item.getConstType())){
				//常量取值
				addChild(asstNode, "type", "5");
				// Constants are written as type 5 with an asstSons list and a valueType, and the
				// reader handles a type 5 node that has a valueType in its case "2" branch.
				addChild(asstNode,"valueType",valueType);
				// The filterSet is an empty VchTplExpression as JSON. The reader's case "2" does
				// not read asstSons.
				Element asstSonNode = DocumentHelper.createElement("asstSon");
				addChild(asstSonNode,"filterSet",SerializationUtils.toJsonString(new VchTplExpression()));
				if("1".equals(valueType)){
					if(StringUtils.isNotEmpty(item.getConstValue())){
						DynamicObject baseData = BusinessDataServiceHelper.loadSingle(item.getConstValue(),dt);
						// If the record is not found, value and asstName are empty strings. asstid
						// is still written, but the reader looks the constant up by number only.
						addChild(asstNode, "value",baseData==null?"":baseData.getString("number"));
						addChild(asstSonNode,"asstid",item.getConstValue());
						addChild(asstSonNode,"asstName",baseData==null?"":baseData.getString("name"));
					}
				}else if("2".equals(valueType)){
					if(StringUtils.isNotEmpty(item.getConstValue())){
						DynamicObject type = (DynamicObject)asstType.get("assistanttype");
						DynamicObject baseData = BusinessDataServiceHelper.loadSingle(item.getConstValue(),dt);
						// This adds a second type child holding the assistant type's number. The
						// reader's elementText("type") takes the first one, "5", so this child is
						// not used for branching.
						addChild(asstNode, "type",type.getString("number"));
						addChild(asstNode, "value",baseData==null?"":baseData.getString("number"));
						addChild(asstSonNode,"asstid",item.getConstValue());
						addChild(asstSonNode,"asstName",baseData==null?"":baseData.getString("name"));
					}
				}else if("3".equals(valueType)){
					// valueType 3 puts the name in value and the constant in desc; the reader's
					// case "3" swaps them back.
					addChild(asstNode,"value",item.getConstName());
					addChild(asstNode,"desc",item.getConstValue());
				}
				Element asstSonNodes = DocumentHelper.createElement("asstSons");
				addChild(asstSonNodes,asstSonNode);
				addChild(asstNode,asstSonNodes);
			} else if (StringUtils.isNotEmpty(exp)) {
				//公式取值
				addChild(asstNode, "type", "4");
				addChild(asstNode, "value", item.getExp());
				addChild(asstNode, "desc", item.getExpDesc());
			} else if (vchTplAgrss != null){
				//类型
				List<VchTplAgrs> assItems = vchTplAgrss.getItems();
				// Each VchTplAgrs becomes an asstSon carrying its id, name, number and filter set
				// as JSON. The reader tries the id first and falls back to the number.
				addChild(asstNode,"type","5");
				Element asstSonNodes = DocumentHelper.createElement("asstSons");
				for (VchTplAgrs vchTplAgrs : assItems) {
					Element asstSonNode = DocumentHelper.createElement("asstSon");
					addChild(asstSonNode,"asstid",vchTplAgrs.getAsstid());
					addChild(asstSonNode,"asstName",vchTplAgrs.getAsstName());
					addChild(asstSonNode,"asstNumber",vchTplAgrs.getAsstNumber());
					addChild(asstSonNode,"filterSet", SerializationUtils.toJsonString(vchTplAgrs.getFilterSet()));
					addChild(asstSonNodes,asstSonNode);
				}
				addChild(asstNode,asstSonNodes);
			}
			addChild(asstNodes,asstNode);
		}
	}

	/**构造维度数据
	 * @param accts 图例面板资源实体
	 * @param nodes 维度节点数据
	 */
	private void unmarshalItemClass(VchTplAsst accts, List<Element> nodes) {
		if(nodes ==null || nodes.isEmpty()){
			return;
		}
		for (Element node : nodes) {
			AbstractVchTplItemMap item = new VchTplAcctItemMap();
			String asstTypeNum = node.elementText("asstType");
			if(StringUtils.isEmpty(asstTypeNum)){
				continue;
			}
			// The dimension type is found by number through the cache, with only the listed
			// fields. A number that is not found skips the node.
			DynamicObject asstType = BusinessDataServiceHelper.loadSingleFromCache("bd_desc_asstacttype","id, name, valuesource, assistanttype", new QFilter[]{new QFilter("number", "=", asstTypeNum)});
			if (asstType == null) {
				continue;
			}
			item.setItemClass(asstType.getString("id")); // 维度id
			item.setItemName(asstType.getString("name"));
			String valuesource = null;
			Long assitanttype = null;
			// valuesource and assistanttype are set only when both references exist. Otherwise
			// both stay null, so the test in case "5" fails and child records are looked up
			// without the group filter.
			if(null!=asstType.getDynamicObject("valuesource") && null!=asstType.getDynamicObject("assistanttype")){
				valuesource = asstType.getDynamicObject("valuesource").getString("id");
				assitanttype = asstType.getDynamicObject("assistanttype").getLong("id");
			}
			String dt = node.elementText("dt");
			String type = node.elementText("type");
			String value = node.elementText("value");
			String desc = node.elementText("desc");
			// String is the default constant type. Only case "2" switches it to Long, matching the
			// marshal branch that checks for Long.
			item.setConstType(String.class.getName());
			// A node without a type child comes from an item that matched no branch; only its
			// dimension is kept.
			if(type ==null){
				accts.getItemClassMaps().add(item);
				continue;
			}
			// Constants are written as type 5 with a valueType, so they are redirected to case
			// "2". A type 5 node without valueType stays the agrs list.
			if("5".equals(type) && node.element("valueType") != null){
				type = "2";
			}
			switch(type){
				//节点取值
				case "1":
					item.setSourceFieldKey(value);
					item.setConstName(desc);
					break;
				//常量取值
				case "2":
					String valueType = node.elementText("valueType");
					item.setConstType(Long.class.getName());
					DynamicObject baseData = null;
					switch(valueType){
						case "1":
							// valueType 1 is looked up through the cache and valueType 2 is loaded
							// directly, both by number in dt. A miss leaves the constant value and
							// name unset.
							baseData = BusinessDataServiceHelper.loadSingleFromCache(dt, "id,name", new QFilter[]{new QFilter("number", "=", value)});
	            			if(baseData !=null){
	            				item.setConstName(baseData.getString("name"));
	            				item.setConstValue(baseData.getString("id"));
	            			}
							break;
						case "2":
							baseData = BusinessDataServiceHelper.loadSingle(dt, "id,name",new QFilter[]{new QFilter("number", "=", value)});
	            			if(baseData !=null){
	            				item.setConstValue(baseData.getString("id"));
	            				item.setConstName(baseData.getString("name"));
	            			}
							break;
						case "3":
							item.setConstValue(desc);
            				item.setConstName(value);
							break;
					}
					 break;
				//公式取值
				case "4":
					item.setExp(value);
					item.setExpDesc(desc);
					break;
				//维度常量
				case "5":
					VchTplAgrss vchTplAgrss = new VchTplAgrss();
					Element asstSons = node.element("asstSons");
					List<Element> sons = asstSons.elements();
					StringBuilder sb = new StringBuilder();
					for(Element son:sons){
						DynamicObject dyn = null;
						// valuesource holds the id of the type's value source and is compared with
						// the assistant-data entity name. When they match, lookups by number are
						// limited to the dimension's assistant type group.
						if("bos_assistantdata_detail".equals(valuesource)){
							dyn = getAsstDynamicObject(son,dt,assitanttype);
						}else{
							dyn = getAsstDynamicObject(son,dt);
						}
						
						if(dyn !=null){
							VchTplAgrs vchTplAgrs = new VchTplAgrs();
							vchTplAgrs.setAsstid(dyn.getString("id"));
							vchTplAgrs.setAsstName(dyn.getString("name"));
							vchTplAgrs.setAsstNumber(dyn.getString("number"));
							vchTplAgrs.setFilterSet(SerializationUtils.fromJsonString(son.elementText("filterSet"),VchTplExpression.class));
							vchTplAgrss.getItems().add(vchTplAgrs);
							// The display name is built from each son's asstName as written in the
							// XML, not from the loaded record. For example, sons "North" and
							// "East" give "North/East" once the trailing slash is cut off. Sons
							// that are not found are left out of both the list and the name.
							sb.append(son.elementText("asstName")).append('/');
						}
					}
					item.setVchTplAgrss(vchTplAgrss);
					if(sb.length()>0){
						item.setVchTplAgrssName(sb.substring(0, sb.length()-1));
					}
					break;
			}
			accts.getItemClassMaps().add(item);
		}
	}

	/**
	 * 维度值查询
	 */
	private DynamicObject getAsstDynamicObject(Element son,String entity) {
		// The record is looked up by numeric asstid first; Long.valueOf throws
		// NumberFormatException on non-numeric text. If that finds nothing, asstNumber is tried.
		// The result is null when both are empty or neither matches.
		if(StringUtils.isEmpty(entity)){
			return null;
		}
		DynamicObject dynamicObject = null;
		if(StringUtils.isNotEmpty(son.elementText("asstid"))){
			QFilter idFilter = new QFilter("id", "=", Long.valueOf(son.elementText("asstid")));
			dynamicObject = BusinessDataServiceHelper.loadSingle(entity, "id,name,number",idFilter.toArray());
		}
		if(dynamicObject !=null){
			return dynamicObject;
		}
		String number = son.elementText("asstNumber");
		if(StringUtils.isNotEmpty(number)){
			QFilter numberFilter = new QFilter("number", "=", number);
			dynamicObject = BusinessDataServiceHelper.loadSingle(entity, "id,name,number",numberFilter.toArray());
		}
		return dynamicObject;
	}
	
	/**
	 * 辅助资料查询
	 */
	private DynamicObject getAsstDynamicObject(Element son,String entity,Long assitanttype) {
		if(StringUtils.isEmpty(entity)){
			return null;
		}
		DynamicObject dynamicObject = null;
		if(StringUtils.isNotEmpty(son.elementText("asstid"))){
			QFilter idFilter = new QFilter("id", "=", Long.valueOf(son.elementText("asstid")));
			dynamicObject = BusinessDataServiceHelper.loadSingle(entity, "id,name,number",idFilter.toArray());
		}
		if(dynamicObject !=null){
			return dynamicObject;
		}
		String number = son.elementText("asstNumber");
		if(StringUtils.isNotEmpty(number)){
			// Unlike the other overload, the number lookup also filters group by the assistant
			// type id, so a number matches only within that assistant type. The id lookup has no
			// such filter.
			dynamicObject = BusinessDataServiceHelper.loadSingle(entity, "id,name,number",new QFilter[]{new QFilter("number", "=", number),new QFilter("group","=",assitanttype)});
		}
		return dynamicObject;
	}

    /**
     * This key identifies this converter as its type.
     */
    @Override
    public String getType() {
        return "illust_assist";
    }

}
