/*
 * Helpers behind the event dispatch scheme screens. They read a source bill's entity metadata to
 * get display names and combo items, build an organization tree and cache its node map in the page
 * cache, and join rule numbers or names into one string. They also persist data.
 * gengerateDeleteData reads the current dispatch rule rows through FahDispatchRuleDaoImpl and
 * queues them as DELETE changes in temp data. generateSchemeSetData saves a fah_evt_disp_en record
 * that lists event rule ids, and getFullName later reloads such a record to build the joined,
 * length-capped rule-name text.
 */
package kd.fi.v2.fah.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.IPageCache;
import kd.bos.form.field.ComboItem;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.v2.fah.constant.enums.event.DataChangeTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.config.event.FahDispatchRuleDaoImpl;
import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.event.DispatchZoneInfo;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchRuleData;
import kd.fi.v2.fah.utils.StringUtils;

public class EventDispatchSchemeUtils {

	/**
	 * Character limit passed to StringUtils.getLimitString when getFullName truncates the joined
	 * rule names.
	 */
	public static final int EVENT_RULE_NAME_LENGTH = 2000;

	/**
	 * Each rule row matched by dispatch id, batch, org and value zone becomes a deletion record.
	 * It keeps the row's id, serial number, org and zone, and gets fixed flags: disabled, no event
	 * generation, status A, group 0. All records go to the temp-data insert under the DELETE key,
	 * and the dataset is closed by try-with-resources before that insert runs.
	 */
	public static void gengerateDeleteData(Long pkId, String batchId, Long orgId, String valueZone) {
		List<EventDispatchRuleData> deleteData = new LinkedList<>();
		try (DataSet dataSet = FahDispatchRuleDaoImpl.queryDataSet(pkId, batchId, orgId, valueZone, null, null)) {
			while (dataSet.hasNext()) {
				Row row = dataSet.next();
				EventDispatchRuleData data = new EventDispatchRuleData();
				data.setId(row.getLong("id"));
				// Deletion records get an empty parameter-key list rather than null.
				data.setInParamKey(new LinkedList<>());
				data.setDispatchId(pkId);
				data.setSerialNumber(row.getInteger("serialnumber"));
				data.setOrgId(row.getLong("orgid"));
				data.setValueZone(row.getString("valuezone"));
				data.setBatchId(batchId);
				data.setEnable("0");
				data.setNeedGenEvt("0");
				data.setStatus("A");
				data.setChangeType(DataChangeTypeEnum.DELETE.getCode());
				data.setDispGrp(0L);
				deleteData.add(data);

			}
		}
		// When no rows matched, no temp insert is issued.
		if (!deleteData.isEmpty()) {
			Map<DataChangeTypeEnum, List<EventDispatchRuleData>> tempData = new HashMap<>();
			tempData.put(DataChangeTypeEnum.DELETE, deleteData);
			FahDispatchRuleDaoImpl.insertTempData(null, tempData);
		}
	}

	/**
	 * The key is tried first as a field and then as an entity, and the localized display name is
	 * returned. The result is null when the bill has neither.
	 */
	public static String findFieldNameByNumber(String sourceBill, String zone) {
		MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
		if (mainEntityType.getAllFields().containsKey(zone)) {
			return mainEntityType.getAllFields().get(zone).getDisplayName().getLocaleValue();
		} else if (mainEntityType.getAllEntities().containsKey(zone))
			return mainEntityType.getAllEntities().get(zone).getDisplayName().getLocaleValue();
		return null;
	}

	/**
	 * Walks every entity of the bill, skips link entries and keeps those whose name is in numbers.
	 * The caption is the display name and the value is the entity name. Items follow the
	 * metadata's entity order, not the order of numbers.
	 */
	public static List<ComboItem> getComboItemList(String sourceBill, Collection<String> numbers) {
		List<ComboItem> items = new ArrayList<>();
		MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
		for (Iterator<EntityType> iterator = mainEntityType.getAllEntities().values().iterator(); iterator.hasNext();) {
			EntityType entityType = iterator.next();
			if (!(entityType instanceof LinkEntryType) && numbers.contains(entityType.getName())) {
				ComboItem comboItem = new ComboItem();
				comboItem.setCaption(new LocaleString(entityType.getDisplayName().toString()));
				comboItem.setValue(entityType.getName());
				items.add(comboItem);
			}
		}
		return items;
	}

	/**
	 * When the bill has no such field, a text naming the bill and the field is returned instead of
	 * a display name.
	 */
	public static String getSourceBillEntryName(String sourcebill, String sourcefield) {
		MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourcebill);
		if (null == mainEntityType.getAllFields().get(sourcefield))
			return sourcebill + "bill metadata not contains field:" + sourcefield;
		return mainEntityType.getAllFields().get(sourcefield).getDisplayName().getLocaleValue();
	}

	/**
	 * Ids are compared as primitive longs, so equal Long values held in different objects still
	 * match. The result is null when no org has the id.
	 */
	public static MappingValueTypeOrg findOrgById(List<MappingValueTypeOrg> orgList, Long id) {
		for (MappingValueTypeOrg org : orgList) {
			if (org.getId().longValue() == id.longValue()) {
				return org;
			}
		}
		return null;
	}

	/**
	 * The root node is "all organizations", and its first child is the default org (orgId) with
	 * the default-org suffix on its name. Each custom org other than orgId follows in list order.
	 * The id-to-node map is Base64-serialized into the page cache under "treeNodeMap" so nodes can
	 * be found again by id.
	 */
	public static TreeNode getRoot(List<MappingValueTypeOrg> orgList, Long orgId, String orgName,
			IPageCache pageCache) {
		TreeNode root = new TreeNode();
		root.setId("root");
		root.setIsOpened(true);
		root.setText(ResManager.loadKDString("全部组织", "FahValMapEdit_3", "fi-ai-formplugin", new Object[0]));
		// LinkedHashMap keeps the default org first, then the custom orgs in insertion order.
		Map<String, TreeNode> treeNodeMap = new LinkedHashMap<>();
		TreeNode createOrg = new TreeNode();
		createOrg.setId(ObjectConverterFactory.getString(orgId));
		createOrg.setLongNumber(ObjectConverterFactory.getString(orgId));
		orgName = orgName + ResManager.loadKDString("(默认组织)", "EventDispatchSchemeUtils_0", "fi-ai-business",
				new Object[0]);
		createOrg.setText(orgName);
		treeNodeMap.put(createOrg.getId(), createOrg);
		root.addChild(createOrg);

		if (orgList != null && !orgList.isEmpty()) {
			for (MappingValueTypeOrg org : orgList) {
				// Skipping orgId keeps the default org from appearing twice.
				if (org.isCustom() && org.getId().longValue() != orgId.longValue()) {
					TreeNode orgNode = new TreeNode();
					String orgGroupId = ObjectConverterFactory.getString(org.getId());
					orgNode.setId(orgGroupId);
					orgNode.setText(org.getName());
					orgNode.setLongNumber(org.getNumber());
					treeNodeMap.put(orgGroupId, orgNode);
					root.addChild(orgNode);
				}
			}
		}
		pageCache.put("treeNodeMap", SerializationUtils.serializeToBase64(treeNodeMap));
		return root;
	}

	/**
	 * Maps each comma-separated number to its name and rejoins the names with commas. For example,
	 * "a,b" with a→A and b→B gives "A,B" once the trailing comma is removed.
	 */
	public static String getFullNameByFullNumber(String fullnumber, Map<String, String> ruleNumberNameMap) {
		StringBuilder sb = new StringBuilder();
		String[] split = fullnumber.split(",");
		for (String number : split) {
			sb.append(ruleNumberNameMap.get(number)).append(",");
		}
		sb.deleteCharAt(sb.lastIndexOf(","));
		return sb.toString();
	}

	public static Map<String, String> getValueZoneInfoMap(String sourceBillNo) {
		MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBillNo);
		// Maps each entity key to its localized display name. The map is presized to the entity
		// count.
		Map<String, String> result = new HashMap<>(mainEntityType.getAllEntities().size());
		for (Iterator<Entry<String, EntityType>> iterator = mainEntityType.getAllEntities().entrySet()
				.iterator(); iterator.hasNext();) {
			Entry<String, EntityType> entry = iterator.next();
			result.put(entry.getKey(), entry.getValue().getDisplayName().getLocaleValue());
		}
		return result;
	}

	/**
	 * Joins the model numbers found for the pks with commas. The length check leaves an empty
	 * result as "" instead of failing on the comma removal.
	 */
	public static String getNumberStrByPk(List<Object> pKs) {
		List<String> numbers = FahDispatchRuleDaoImpl.getModelNumberById(pKs);
		StringBuilder sb = new StringBuilder();
		for (String number : numbers) {
			sb.append(number).append(",");
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.lastIndexOf(","));
		}
		return sb.toString();
	}

	/**
	 * Returns the first zone whose zone key equals zone. The result is null for an empty zone, a
	 * null setting or no match.
	 */
	public static DispatchZoneInfo findZoneInfoByZone(String zone, DispatchZoneFieldSettingInfo newInfo) {
		if (StringUtils.isNotEmpty(zone) && newInfo != null) {
			for (DispatchZoneInfo zoneInfo : newInfo) {
				if (zone.equals(zoneInfo.getZone())) {
					return zoneInfo;
				}
			}
		}
		return null;
	}

	/**
	 * The new record's number is the current time in milliseconds, and it gets one entry row per
	 * rule pk in the set's iteration order. The method returns the object as given back by the
	 * save.
	 */
	public static DynamicObject generateSchemeSetData(Long pkId, Set<Long> evtRulePks) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("fah_evt_disp_en");
		obj.set("number", ObjectConverterFactory.getString(new Date().getTime()));
		obj.set("dispatchid", pkId);
		DynamicObjectCollection evtgenrule = obj.getDynamicObjectCollection("entryentity");
		for (Long evtRulePk : evtRulePks) {
			DynamicObject entryObj = evtgenrule.addNew();
			entryObj.set("evtgenrule", evtRulePk);
		}
		return SaveServiceHelper.save(new DynamicObject[]{obj})[0];
	}

	/**
	 * Collects the rule ids from the entry rows and fetches their names in one query. It then
	 * appends the names in entry-row order, each followed by ";", and truncates the result to
	 * EVENT_RULE_NAME_LENGTH. The result is null when there are no entry rows.
	 */
	public static String getFullName(Long schemeSetPk) {
		DynamicObject schemeSet = BusinessDataServiceHelper.loadSingle(schemeSetPk, "fah_evt_disp_en");
		DynamicObjectCollection entryentity = schemeSet.getDynamicObjectCollection("entryentity");
		if (entryentity == null || entryentity.size() == 0) {
			return null;
		}
		Set<Long> evtgenrules = entryentity.stream().map(o -> o.getLong("evtgenrule.id"))
				.collect(Collectors.toSet());
		DynamicObjectCollection evtRuleObjs = QueryServiceHelper.query("fah_evt_gen_rule", "id,name",
				new QFilter[]{new QFilter("id", "in", evtgenrules)});
		// Keys are string ids converted the same way as the entry-row ids below, so the lookups
		// match.
		Map<String, String> map = new HashMap<>(entryentity.size());
		evtRuleObjs.stream().forEach(o -> {
			String s = map.put(ObjectConverterFactory.getString(o.getLong("id")), o.getString("name"));
		});
		StringBuilder sb = new StringBuilder();
		for (DynamicObject obj : entryentity) {
			String pk = ObjectConverterFactory.getString(obj.getLong("evtgenrule.id"));
			sb.append(map.get(pk)).append(";");
		}
		return StringUtils.getLimitString(sb, EVENT_RULE_NAME_LENGTH);
	}
}
