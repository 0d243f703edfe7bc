/*
 * Helpers used while building vouchers. They turn base-data rows into combo items, and list bill
 * form numbers that have no matching entity metadata row. They filter candidate bill ids against
 * the voucher tracker table and against draft or submitted status, check which ids exist in
 * related bill entities, and convert between bill keys and "-voucher" keys. They also load
 * accounting assist items per account table. getComAssist and batchGetComAssist share one
 * ThreadCache entry per account table, keyed "DAPGetComAssist" plus the id, so whichever runs
 * first in a thread fills the cache for the other.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.form.field.ComboItem;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

public class AiCommonFieldUtils {

	/**
	 * Passed as the query name on every DB and QueryServiceHelper dataset call here, except
	 * parseHasBillId, which passes its own literal.
	 */
	private static final String algoKey = AiCommonFieldUtils.class.getName();
	private static final Log logger = LogFactory.getLog(AiCommonFieldUtils.class);
	//builder相关参数key
	public static String wait_merge_voucher = "waitMergeVoucher";
	public static String has_save_voucher = "hasSaveVoucher";
	public static String has_save_bizvoucher = "hasSaveBizVoucher";

	/**
	 * 下拉展开，内部使用
	 * 
	 * @param datas     构建源
	 * @param propValue 自定义属性名称
	 * @return
	 */
	public static List<ComboItem> returnComboItem(DynamicObjectCollection datas, String propValue) {
		// Each row's "fbasedataid" reference supplies the value, the propValue property as a
		// string, and the caption, its name. Rows without a reference are skipped, so the result
		// can be shorter than datas.
		List<ComboItem> result = new ArrayList<>();
		for (DynamicObject tar : datas) {
			ComboItem item = new ComboItem();
			DynamicObject data = tar.getDynamicObject("fbasedataid");
			if (data == null) {
				continue;
			}
			item.setValue(data.get(propValue).toString());
			item.setCaption(new LocaleString(data.getString("name")));
			result.add(item);
		}
		return result;
	}

	/**
	 * 下拉展开，内部使用，每个单据后再增加一个对应的凭证项
	 * 
	 * @param datas     构建源
	 * @param propValue 自定义属性名称
	 * @return
	 */
	public static List<ComboItem> returnComboItemWithVoucher(DynamicObjectCollection datas, String propValue) {
		// Same as returnComboItem, but each kept row yields two items: the bill, then a voucher
		// item. For value "abc" the second item gets value "abc-voucher" and caption name + "." +
		// the localized voucher label.
		List<ComboItem> result = new ArrayList<>();
		for (DynamicObject tar : datas) {
			ComboItem item = new ComboItem();
			DynamicObject data = tar.getDynamicObject("fbasedataid");
			if (data == null) {
				continue;
			}
			item.setValue(data.get(propValue).toString());
			item.setCaption(new LocaleString(data.getString("name")));
			result.add(item);

			ComboItem itema = new ComboItem();
			itema.setValue(getRebillEntityKey(data.get(propValue).toString()));
			String name = ResManager.loadKDString("凭证", "AiCommonFieldUtils_0", "fi-ai-common");
			itema.setCaption(new LocaleString(data.getString("name") + "." + name));
			result.add(itema);
		}
		return result;
	}

	/**
	 * 获取源单据单据类型标识，isext=true查找中间表（存在中间表&元数据不存在才会有此情况），否则查找核心表
	 * 
	 * @param isext
	 * @return 返回存在下拉显示标签
	 */
	public static List<String> getNotEntityBillId(Boolean isext) {
		// Lists every BillFormModel form number. When isext is true, it keeps only rows whose
		// fmasterid is a single space. A null isext throws on unboxing.
		String qs = "select fnumber from t_meta_formdesign where fmodeltype = 'BillFormModel'";
		if (isext) {
			qs += " and fmasterid = ' '";
		}

		List<String> allEntityNumber = new ArrayList<>(16);
		try (DataSet dataSet = DB.queryDataSet(algoKey, DBRoute.of("sys.meta"), qs)) {
			Iterator<Row> iterator = dataSet.iterator();
			while (iterator.hasNext()) {
				Row next = iterator.next();
				allEntityNumber.add(next.getString("fnumber"));
			}
		}

		// Numbers are checked against t_meta_entity in batches of 1000, so each IN clause stays
		// bounded.
		List<List<String>> partition = DapBuildVoucherCommonUtil.splitbatch(allEntityNumber, 1000);
		Set<String>  needDelEntityName = new HashSet<>(16);

		for(List<String> ename : partition){
			//判断配置的单据是否存在元数据
			SqlBuilder sbd = new SqlBuilder();
			sbd.append("select fnumber from t_meta_entity where");
			sbd.appendIn("fnumber", ename.toArray());
			ai_query(sbd,needDelEntityName);
		}
		// Drops every form number found in t_meta_entity, all occurrences of it. The result holds
		// only forms with no entity metadata row.
		allEntityNumber.removeAll(needDelEntityName);

		return allEntityNumber;
	}

	/**
	 * Runs the built IN query and adds each returned fnumber to the caller's set.
	 */
	private static void ai_query(SqlBuilder sbd, Set<String> needDelEntityName){
		try (DataSet queryDataSet = DB.queryDataSet(algoKey, DBRoute.of("sys.meta"), sbd)) {
			Iterator<Row> iterator = queryDataSet.iterator();
			while (iterator.hasNext()) {
				needDelEntityName.add(iterator.next().getString("fnumber"));
			}
		}
	}

	/**
	 * Defaults booktype to 0 and turns tracker filtering on.
	 */
	public static Map<Long, List<Long>> checkNeedBuildVoucherBillStatus(Map<Long, Set<Long>> batchSecondCol,
			List<String> billtypes) {
		return checkNeedBuildVoucherBillStatus(batchSecondCol, billtypes, 0L);
	}

	/**
	 * Keeps tracker filtering on.
	 */
	public static Map<Long, List<Long>> checkNeedBuildVoucherBillStatus(Map<Long, Set<Long>> batchSecondCol,
			List<String> billtypes, Long booktype) {
		return checkNeedBuildVoucherBillStatus(batchSecondCol, billtypes, booktype, true);
	}

	/**
	 * Each key of batchSecondCol maps to a set of candidate bill ids. The sets are edited in
	 * place, so callers see the removals. The returned map holds copies as lists, and a null set
	 * becomes an empty list.
	 */
	public static Map<Long, List<Long>> checkNeedBuildVoucherBillStatus(Map<Long, Set<Long>> batchSecondCol,
			List<String> billtypes, Long booktype,boolean filterVouchered) {
		// 如果任一输入集合为空，则返回空的结果集
		if (batchSecondCol == null || billtypes == null || batchSecondCol.isEmpty() || billtypes.isEmpty()) {

			return new HashMap<>();
		}
		QFilter typeQF = new QFilter("billtype", "in", billtypes);
		// 过滤掉已在ai_daptracker中存在记录的单据
		Set<Long> qfcol = new HashSet<>();
		// When filterVouchered is on, it queries ai_daptracker for all candidate ids with the
		// given bill types and book type. Every sourcebillid found is removed from every group.
		if(filterVouchered) {
			batchSecondCol.values().forEach(v -> {
				if (v != null)
					qfcol.addAll(v);
			});

			QFilter sourcebillidsQF = new QFilter("sourcebillid", "in", qfcol);
			QFilter bookTypeQF = new QFilter("booktype", "=", booktype);
			DataSet queryDataSet = QueryServiceHelper.queryDataSet(algoKey, "ai_daptracker", "sourcebillid", new QFilter[]
					{ sourcebillidsQF, typeQF, bookTypeQF },
					null);
			try {
				Iterator<Row> iterator = queryDataSet.iterator();
				while (iterator.hasNext()) {
					Row next = iterator.next();
					Object object = next.get("sourcebillid");
					batchSecondCol.entrySet().stream().forEach(v -> {
						if (v.getValue() != null)
							v.getValue().remove(object);
					});
				}
			} finally {
				queryDataSet.close();
			}
		}
		/*
		 * 去掉状态为A、B的单据（租赁合同按status判断，其余按billstatus判断）
		 */
		// 收集剩余单据的id
		qfcol.clear();

		// Ids are gathered again after the tracker removal, so the status queries only cover bills
		// still pending.
		batchSecondCol.values().forEach(v -> {
			if (v != null)
				qfcol.addAll(v);
		});
		QFilter idsQF = new QFilter("id", "in", qfcol);
		// Bills in status A or B are removed from the groups.
		List<String> billstatuscol = new ArrayList<>(2);
		billstatuscol.add("A");
		billstatuscol.add("B");

		QFilter statusQF = new QFilter("billstatus", "in", billstatuscol);
		// One query per bill type. A type containing "fa_lease_contract" is matched on its
		// "status" field; any other type is matched on "billstatus". The ids matched in that
		// entity are then removed from every group.
		for (String billtype : billtypes) {
			if (billtype.contains("fa_lease_contract")) {
				statusQF = new QFilter("status", "in", billstatuscol);
			} else {
				statusQF = new QFilter("billstatus", "in", billstatuscol);
			}
			Set<Long> checkbills = checkbills(new QFilter[] { idsQF, statusQF }, billtype);
			batchSecondCol.entrySet().stream().forEach(v -> {
				if (v.getValue() != null)
					v.getValue().removeAll(checkbills);
			});
		}
		// 重新按照主表id分组
		Map<Long, List<Long>> result = new HashMap<>(batchSecondCol.size());
		// The key set is kept whole, so a group emptied by filtering still appears, mapped to an
		// empty list.
		result = batchSecondCol.entrySet().stream().collect(Collectors.toMap(v -> v.getKey(),
				v -> v.getValue() != null ? new ArrayList<>(v.getValue()) : new ArrayList<>()));
		return result;
	}

	/**
	 * 获取符合过滤条件的单据id
	 * 
	 * @param QFCol
	 * @param billtype
	 * @return
	 */
	private static Set<Long> checkbills(QFilter[] QFCol, String billtype) {
		// A blank bill type returns an empty set without querying. Otherwise it returns the ids of
		// that entity that match all the given filters.
		Set<Long> result = new HashSet<>();
		if (StringUtils.isBlank(billtype)) {
			return result;
		}
		DataSet queryDataSet = QueryServiceHelper.queryDataSet(algoKey, billtype, "id", QFCol, null);
		try (DataSet newQueryDataSet = queryDataSet) {
			Iterator<Row> iterator = newQueryDataSet.iterator();
			while (iterator.hasNext()) {
				Row next = iterator.next();
				result.add(next.getLong("id"));
			}
		}
		return result;
	}

	/**
	 * 按关联单据分组，入参为null或空将会直接返回空的map(备注:如果不为空，内部会封装key为单据名称的HashMap,
	 * value为该单据中存在的id集合)
	 * 
	 * @param secondBillId
	 * @param relationshipSourcebillcol
	 * @return
	 */
	public static Map<String, Set<Long>> multiRelationGroupMap(Map<Object, List<Long>> secondBillId,
			List<String> relationshipSourcebillcol) {
		// Flattens every id list into one list, then asks each named bill entity which of those
		// ids it holds. For example, ids {1,2,3} where entity A holds 1 and 3 gives A → {1,3}. A
		// repeated name is queried again and its entry overwritten.
		if (secondBillId == null || relationshipSourcebillcol == null || secondBillId.isEmpty()
				|| relationshipSourcebillcol.isEmpty()) {
			return new HashMap<>();
		}
		List<Long> ids = new ArrayList<>(16);
		secondBillId.entrySet().stream().forEach(v -> {
			if (v.getValue() != null)
				ids.addAll(v.getValue());
		});
		Map<String, Set<Long>> result = new HashMap<>(16);

		relationshipSourcebillcol.stream().forEach(v -> {
			Set<Long> set = result.put(v, parseHasBillId(v, ids));
		});

		return result;
	}

	/**
	 * 查询符合条件单据id并且返回id集合
	 * 
	 * @param billname 单据标识
	 * @param ids ids
	 * @return
	 */
	private static Set<Long> parseHasBillId(String billname, List<Long> ids) {
		Set<Long> result = new HashSet<>();
		// Returns the subset of ids that exist as primary keys in the given entity. An id missing
		// from the entity is simply absent from the result.
		DataSet queryDataSet = QueryServiceHelper.queryDataSet(
				"kd.fi.ai.mservice.builder.singletaskaction.SaveBookTasksResult", billname,
				"id", new QFilter("id", "in", ids).toArray(), null);
		try {
			Iterator<Row> iterator = queryDataSet.iterator();
			while (iterator.hasNext()) {
				Row row = iterator.next();
				result.add(row.getLong("id"));
			}
		} finally {
			queryDataSet.close();
		}
		return result;
	}

	/**
	 * 返回根组织id
	 * 
	 * @return
	 */
	public static Long getRootOrgId() {
		return OrgUnitServiceHelper.getRootOrgId();
	}

	/**
	 * 切割凭证标识 例如：gl_voucher-voucher 返回 gl_voucher
	 */
	public static String getRebillEntityName(String rebillEntityName) {
		// Takes the text before the first hyphen: "a-b-c" gives "a". A name without a hyphen is
		// returned unchanged.
		String billtype = rebillEntityName;
		if (rebillEntityName.contains("-")) {
			String[] split = rebillEntityName.split("-");
			billtype = split[0];
		}

		return billtype;
	}

	@SdkDeprecated
	public static String getRebillVoucherName(String rebillEntityName) {
		// Any name containing a hyphen maps to "gl_voucher", whatever its prefix; other names are
		// returned unchanged.
		String billtype = rebillEntityName;
		if (rebillEntityName.contains("-")) {
			billtype = "gl_voucher";
		}

		return billtype;
	}

	/**
	 * 转换凭证标识 例如：gl_voucher -》gl_voucher-voucher
	 */
	public static String getRebillEntityKey(String entityName) {
		// Appends "-voucher". For a name with no hyphen, getRebillEntityName turns the result back
		// into that name.
		String billtype = entityName + "-voucher";
		return billtype;
	}

	/**
	 * 查询某类型的单据标识下，对应主键关联的凭证id
	 * 
	 * @param billtype 单据标识
	 * @param sids     单据主键集合
	 * @return key：单据主键；value：凭证id 集合
	 */
	public static Map<Long, List<Long>> getBuildVchIds(String billtype, List<Long> sids) {
		// Groups tracker rows by source bill. Each row adds its voucherid to the list for its
		// sourcebillid, so duplicates are kept. Bills with no tracker row are absent from the map.
		Map<Long, List<Long>> result = new HashMap<>();
		DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.ai.util.AiCommonFieldUtils", "ai_daptracker",
				"sourcebillid,voucherid", new QFilter[] { new QFilter("billtype", "=", billtype),
						new QFilter("sourcebillid", "in", sids) },
				null);
		try (DataSet newQueryDataSet = queryDataSet) {
			Iterator<Row> iterator = newQueryDataSet.iterator();
			while (iterator.hasNext()) {
				Row row = iterator.next();
				Long sid = row.getLong("sourcebillid");
				Long vid = row.getLong("voucherid");
				result.computeIfAbsent(sid, m -> new ArrayList<>()).add(vid);
			}
		}
		return result;
	}

	/**
	 * 获得核算项数据 范围 核算项名称 编码 资源 关联字段
	 * 
	 * @param accttableId
	 * @return
	 */
	public static List<CommonAssistItem> getComAssist(Long accttableId) {
		// Returns the cached list object itself, so every caller in the thread shares one
		// instance. A missing account table returns an empty list without caching it, so the next
		// call queries again.
		String key = "DAPGetComAssist" + accttableId;
		List<CommonAssistItem> result = new LinkedList<>();
		if (ThreadCache.exists(key)) {
			result = (List<CommonAssistItem>) ThreadCache.get(key);
		} else {
			DynamicObject acctTable = BusinessDataServiceHelper.loadSingleFromCache(accttableId, "bd_accounttable");
			if (acctTable == null) {
				return result;
			}
			DynamicObjectCollection comassistentry = acctTable.getDynamicObjectCollection("comassistentry");
			for (DynamicObject cas : comassistentry) {
				String number = cas.getString("comassistnumber");
				String name = cas.getString("comassistname");
				String valuesourcetype = cas.getString("valuesourcetype");
				Boolean isbalance = cas.getBoolean("isbalance");
				Boolean isrequire = cas.getBoolean("isrequire");
				Boolean accheck = cas.getBoolean("accheck");
				int seq = cas.getInt("seq");
				long id = cas.getLong("id");
				String entrityName = "";
				// Value source type "1" takes the entity key from "valuesource"; any other type
				// takes it from "assistantvaluesource".
				if (valuesourcetype.equals("1")) {
					DynamicObject valuesource = cas.getDynamicObject("valuesource");
					entrityName = valuesource.getPkValue().toString();
				} else {
					DynamicObject assistantvaluesource = cas.getDynamicObject("assistantvaluesource");
					entrityName = assistantvaluesource.getPkValue().toString();
				}
				CommonAssistItem data = new CommonAssistItem(valuesourcetype, number, name, entrityName,
						isbalance.booleanValue(), isrequire.booleanValue(), seq, accheck.booleanValue());
				data.setId(id);
				result.add(data);
			}
			// The built list is cached even when empty, so later calls in the thread skip the
			// load.
			ThreadCache.put(key, result);
		}

		return result;
	}

	/**
	 * 批量获得核算项数据 范围 核算项名称 编码 资源 关联字段
	 * 
	 * @param acctTableIds
	 * @return
	 */
	public static Map<Long, List<CommonAssistItem>> batchGetComAssist(Collection<Long> acctTableIds) {

		// Null or empty input returns an immutable empty map.
		if (acctTableIds == null || acctTableIds.isEmpty()) {
			return Collections.emptyMap();
		}

		Map<Long, List<CommonAssistItem>> result = new HashMap<>(acctTableIds.size());
		List<Long> fetchIds = new ArrayList<>(acctTableIds.size());

		for (Long acctTableId : acctTableIds) {

			// 优先从缓存获取信息
			Object buf;
			// A cache hit is used as is, even if the cached list is empty, and that id is not
			// queried.
			if ((buf = ThreadCache.get("DAPGetComAssist" + acctTableId)) != null) {
				result.put(acctTableId, (List<CommonAssistItem>) buf);
				continue;
			}
			fetchIds.add(acctTableId);
		}
		// 补充查询-未产生缓存的辅助项
		if (!fetchIds.isEmpty()) {

			// Only ids not found in the thread cache are loaded, in a single batch call.
			Map<Object, DynamicObject> query_acctTables = BusinessDataServiceHelper.loadFromCache(fetchIds.toArray(),
					"bd_accounttable");
			if (query_acctTables == null) {
				return result;
			}
			for (Map.Entry<Object, DynamicObject> en : query_acctTables.entrySet()) {
				DynamicObjectCollection comassistentry = en.getValue().getDynamicObjectCollection("comassistentry");
				// 维度分组
				List<CommonAssistItem> dimGrpList = new LinkedList<>();
				for (DynamicObject cas : comassistentry) {
					String valuesourcetype = cas.getString("valuesourcetype");
					String entrityName;

					if ("1".equals(valuesourcetype)) {
						DynamicObject valuesource = cas.getDynamicObject("valuesource");
						entrityName = valuesource.getPkValue().toString();
					} else {
						DynamicObject assistantvaluesource = cas.getDynamicObject("assistantvaluesource");
						entrityName = assistantvaluesource.getPkValue().toString();
					}

					CommonAssistItem data = new CommonAssistItem(valuesourcetype, cas.getString("comassistnumber"),
							cas.getString("comassistname"), entrityName, cas.getBoolean("isbalance"),
							cas.getBoolean("isrequire"), cas.getInt("seq"), cas.getBoolean("accheck"));
					data.setId(cas.getLong("id"));
					dimGrpList.add(data);
				}

				// 无论是否查询到维度信息都缓存一份，避免重复查询数据库
				ThreadCache.put("DAPGetComAssist" + en.getKey(), dimGrpList);
				// 结果集只放入有维度信息的核算项表
				if (!dimGrpList.isEmpty()) {
					// Each loaded table's list is cached under the same key that getComAssist
					// uses, but only non-empty lists enter the result.
					result.put((Long) en.getKey(), dimGrpList);
				}

			}
		}
		return result;
	}

	/**
	 * 获取核算项信息,返回bookid:核算项信息
	 * 
	 * @param accttableIdMap 使用bookid:accountableid,查询对应的辅助核算信息
	 * @return 返回结果，map中key为账簿id，value为核算项信息
	 */
	public static Map<Long, List<CommonAssistItem>> getComAssistMap(Map<Long, Long> accttableIdMap) {
		// Calls getComAssist once per book. Books sharing an account table get the same cached
		// list instance, loaded at most once per thread. A null map throws.
		Map<Long, List<CommonAssistItem>> map = new HashMap<Long, List<CommonAssistItem>>(accttableIdMap.size());
		for (Map.Entry<Long, Long> entry : accttableIdMap.entrySet()) {
			Long accttableId = entry.getValue();
			Long bookId = entry.getKey();
			List<CommonAssistItem> result = getComAssist(accttableId);
			map.put(bookId, result);
		}
		return map;
	}

}
