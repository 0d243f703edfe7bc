/*
 * Builds dropdown items and captions for a voucher template editor from entity metadata, and
 * resolves source bill types plus account and cash-flow display names. The combo builders scan an
 * entity's properties, filter them by property type and a non-empty alias, and label each with
 * buildPropCaption, which falls back to getFieldSelector. Currency values get a "-dap-" suffix and
 * the bill name from additionCurrencyValue, and deletionCurrencyValue strips that suffix again.
 * getAcctName and getCashFlowName choose a lookup from the template's source type and read names
 * from cached base data, falling back to stored descriptions. All methods are static and keep no
 * state.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.form.field.ComboItem;
import kd.bos.lang.Lang;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.VchTplAcccounts;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplCashflowConst;
import kd.fi.ai.VchTplSuppcfitem;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 获取凭证模板相关数据的工具类
 */
public class VchtemplateGetDataUtil {

	/**
	 * 获取单据头上的整数字段（事件时为小数字段）下拉项
	 *
	 * @param srcMainET 单据动态模型
	 * @return 下拉数据列表
	 */
	public static List<ComboItem> getAttachmentItem(MainEntityType srcMainET, boolean isevent) {
		// Returns an empty mutable list rather than null when no metadata is given, so callers can
		// iterate without a check.
		List<ComboItem> result = new ArrayList<>(8);
		if (srcMainET == null) {
			return result;
		}
		String currLCId = Lang.get().toString();
		for (IDataEntityProperty prop : srcMainET.getProperties()) {
			// Event sources offer decimal fields and bills offer integer fields. Only direct
			// header properties are matched, since entry collections are EntryProp and are skipped
			// rather than searched. A property with an empty alias is also left out.
			if (isevent) {
				if (prop instanceof DecimalProp && StringUtils.isNotEmptyEx(prop.getAlias())) {
					DecimalProp decimalProp = (DecimalProp) prop;
					ComboItem item = new ComboItem();
					item.setValue(decimalProp.getName());
					item.setCaption(new LocaleString(currLCId, buildPropCaption(decimalProp)));
					result.add(item);
				}
			} else {
				if (prop instanceof IntegerProp && StringUtils.isNotEmptyEx(prop.getAlias())) {
					IntegerProp intProp = (IntegerProp) prop;
					ComboItem item = new ComboItem();
					item.setValue(intProp.getName());
					item.setCaption(new LocaleString(currLCId, buildPropCaption(intProp)));
					result.add(item);
				}
			}
		}

		return result;
	}

	/**
	 * 获取单据头及分录中的汇率字段，下拉显示的是 实体.汇率
	 */
	@SdkDeprecated
	public static List<ComboItem> getRateItem(MainEntityType srcMainET) {
		List<ComboItem> result = new ArrayList<>(8);
		if (srcMainET == null) {
			return result;
		}
		List<DynamicProperty> rateProps = new ArrayList<>(8);
		// searchCyRateProps walks the header and every nested entry, so rate fields inside entries
		// are included too.
		searchCyRateProps(srcMainET, rateProps);
		String currLCId = Lang.get().toString();
		for (DynamicProperty rateProp : rateProps) {
			ComboItem item = new ComboItem();
			item.setValue(getFieldSelector(rateProp));
			item.setCaption(new LocaleString(currLCId, buildPropCaption(rateProp)));
			result.add(item);
		}

		return result;
	}

	/**
	 * 获取单据头及分录中的币别字段，下拉显示的是 实体.币别
	 */
	@SdkDeprecated
	public static List<ComboItem> getCurrencyItem(MainEntityType srcMainET) {
		List<ComboItem> result = new ArrayList<>(8);
		if (srcMainET == null) {
			return result;
		}
		List<BasedataProp> currencyProps = new ArrayList<>(8);
		searchCurrencyProps(srcMainET, currencyProps);
		String currLCId = Lang.get().toString();
		String name = srcMainET.getName();

		for (BasedataProp bdProp : currencyProps) {
			ComboItem item = new ComboItem();
			// Each value carries the bill name, e.g. selector "currency" on bill "bill1" becomes
			// "currency-dap-bill1".
			item.setValue(additionCurrencyValue(getFieldSelector(bdProp), name));
			item.setCaption(new LocaleString(currLCId, buildPropCaption(bdProp)));
			result.add(item);
		}

		return result;
	}

	/**
	 * 对币别字段值追加单据类型后缀
	 */
	public static String additionCurrencyValue(String cv, String billtype) {
		// Null and "@bookCurrencyID" pass through unchanged, so the book-currency choice never
		// gets a bill suffix.
		if (cv != null && !cv.equals("@bookCurrencyID")) {
			return cv + "-dap-" + billtype;
		} else {
			return cv;
		}
	}

	/**
	 * 删除币别选项的特殊值，返回原控件值
	 */
	public static String deletionCurrencyValue(String cv) {
		if (cv == null) {
			return cv;
		}
		// Keeps the text before the first "-dap-", which undoes additionCurrencyValue;
		// "currency-dap-bill1" gives "currency", and a value without the marker comes back whole.
		String[] c = cv.split("-dap-");
		return c[0];
	}

	/**
	 * The caption has the form "entity.field", e.g. parent "Details" and field "Rate" give
	 * "Details.Rate". The parent falls back to a localized default entry label, and the field
	 * falls back to its selector path. The parent is cast to EntityType.
	 */
	public static String buildPropCaption(DynamicProperty prop) {
		EntityType parentType = (EntityType) prop.getParent();
		String parentName = ResManager.loadKDString("单据体", "VchtemplateGetDataUtil_0", "fi-ai-common", new Object[0]);
		if (parentType.getDisplayName() != null) {
			parentName = parentType.getDisplayName().toString();
		}
		String propName;
		if (prop.getDisplayName() != null) {
			propName = prop.getDisplayName().toString();
		} else {
			propName = getFieldSelector(prop);
		}
		String caption = String.format("%s.%s", parentName, propName);
		return caption;
	}

	/**
	 * 获取字段路径，字段位于第三层实体时加上上两级实体名
	 */
	public static String getFieldSelector(DynamicProperty rateProp) {
		String selector = rateProp.getName();
		if ((rateProp.getParent() != null)
				&& (rateProp.getParent().getParent() != null)
				&& (rateProp.getParent().getParent().getParent() != null)
				&& (rateProp.getParent().getParent().getParent().getParent() == null)) {
			selector = rateProp.getParent().getParent().getName() + "."
					+ rateProp.getParent().getName() + "." + selector;
		}
		return selector;
	}

	/**
	 * Depth-first walk in which entry properties recurse into their item type, so currency fields
	 * are found at any nesting depth. A basedata field qualifies only if it references
	 * "bd_currency", matched case-insensitively, and has a non-empty alias.
	 */
	private static void searchCurrencyProps(IDataEntityType entityType, List<BasedataProp> currencyProps) {
		for (IDataEntityProperty prop : entityType.getProperties()) {
			if (prop instanceof EntryProp) {
				searchCurrencyProps(((EntryProp) prop).getItemType(), currencyProps);
			} else if (prop instanceof BasedataProp) {
				BasedataProp bdProp = (BasedataProp) prop;
				if (bdProp.getBaseEntityId() != null && bdProp.getBaseEntityId().equalsIgnoreCase("bd_currency")
						&& StringUtils.isNotEmptyEx(prop.getAlias())) {
					currencyProps.add(bdProp);
				}
			}
		}
	}

	/**
	 * Rate fields are recognized by caption. The display name must contain the localized rate text
	 * but not the localized rate-type text, and the field must be a decimal property with an
	 * alias.
	 */
	private static void searchCyRateProps(IDataEntityType entityType, List<DynamicProperty> cyRateProps) {
		for (IDataEntityProperty prop : entityType.getProperties()) {
			if (prop instanceof EntryProp) {
				searchCyRateProps(((EntryProp) prop).getItemType(), cyRateProps);
			} else if (prop instanceof DynamicProperty) {
				LocaleString displayName = ((DynamicProperty) prop).getDisplayName();
				if (displayName != null && StringUtils.isNotEmptyEx(displayName.toString())) {
					String caption = displayName.toString();
					if (caption.indexOf(ResManager.loadKDString("汇率", "VchtemplateGetDataUtil_1", "fi-ai-common", new Object[0])) >= 0 && caption
							.indexOf(ResManager.loadKDString("汇率类型", "VchtemplateGetDataUtil_2", "fi-ai-common", new Object[0])) < 0
							&& prop instanceof DecimalProp && StringUtils.isNotEmptyEx(prop.getAlias())) {
						cyRateProps.add((DynamicProperty) prop);
					}
				}
			}
		}
	}

	/**
	 * 读取分录模板的上游单据动态模型对象
	 */
	public static MainEntityType readEntrySrcMainEntityType(Object mainSrcBill, String belongSrc, String belongSrcs,
																boolean isEvent) {
		// A null or empty main source returns null before any metadata lookup.
		if (mainSrcBill == null || StringUtils.isEmptyEx(mainSrcBill.toString())) {
			return null;
		}
		Object srcBillType = readEntrySrcBillType(mainSrcBill, belongSrc, belongSrcs, isEvent);
		MainEntityType srcMainET;
		// Event sources are resolved through AiEventMetaUtil, and bills through the metadata cache
		// by their number string.
		if (isEvent) {
			srcMainET = AiEventMetaUtil.getEntityType(srcBillType);
		} else {
			srcMainET = EntityMetadataCache.getDataEntityType(String.valueOf(srcBillType));
		}
		return srcMainET;
	}

	/**
	 * 读取分录模版的上游单据类型
	 */
	public static Object readEntrySrcBillType(Object mainSrcBill, String belongSrc, String belongSrcs, boolean isEvent) {
		if (mainSrcBill == null || StringUtils.isEmptyEx(mainSrcBill.toString())) {
			return null;
		}
		// For events the main source is returned as is, and belongSrc and belongSrcs are ignored.
		if (isEvent) {
			return mainSrcBill;
		}
		String srcBillNumber = String.valueOf(mainSrcBill);
		// belongSrc wins over belongSrcs, and the literal string "null" counts as absent. For
		// example, main "bill1" with belongSrc "null" and belongSrcs "bill2" gives "bill2".
		if (StringUtils.isNotEmptyEx(belongSrc) && !"null".equals(belongSrc)) {
			srcBillNumber = belongSrc;
		} else if (StringUtils.isNotEmptyEx(belongSrcs) && !"null".equals(belongSrcs)) {
			srcBillNumber = belongSrcs;
		}
		// Any number ending in "-voucher" maps to "gl_voucher"; for example, "x-voucher" becomes
		// "gl_voucher".
		if (srcBillNumber.endsWith("-voucher")) {
			srcBillNumber = "gl_voucher";
		}
		return srcBillNumber;
	}

	/**
	 * 获取科目名称
	 */
	public static String getAcctName(VchTplAccts acct, MainEntityType mainType) {
		// A null template gives an empty string. Without metadata or a source type, the stored
		// name is returned unchanged.
		if (acct == null) {
			return "";
		}
		if (mainType == null) {
			return acct.getAcctName();
		}
		String acctName = acct.getAcctName();
		if (acct.getSourcetype() == null) {
			return acctName;
		}
		switch (acct.getSourcetype()) {
		// When handinput is "0" the account is loaded by its constid, otherwise by its number. The
		// shown name is number and name joined with no separator, or the stored name if no record
		// is found.
		case "fix":
			DynamicObject accDO;
			if ("0".equals(acct.getHandinput())) {
				accDO = BusinessDataServiceHelper.loadSingleFromCache(acct.getConstid(), "bd_accountview",
						"number,name");
			} else {
				accDO = BusinessDataServiceHelper.loadSingleFromCache("bd_accountview", "number,name",
						new QFilter[] { new QFilter("number", "=", acct.getAcctNumber()) });
			}

			acctName = Optional.ofNullable(accDO).map(
					obj -> obj.getString("number") + obj.getString("name"))
					.orElse(acctName);
			break;
		case "mapping":
			DynamicObject mapDO = BusinessDataServiceHelper.loadSingleFromCache(acct.getMappingid(), "ai_accountmaptype",
					"name");
			acctName = Optional.ofNullable(mapDO).map(obj -> obj.getString("name")).orElse(acctName);
			break;
		case "exp":
			// The expression is translated only when no name is stored, and a null translation
			// keeps the stored name.
			if (StringUtils.isEmptyEx(acctName)) {
				acctName = Optional.ofNullable(BuildTree.tranExpression(acct.getExp(), mainType)).orElse(acctName);
			}
			break;
		case "conditionexp":
			// All listed account ids are loaded in one call, and each "numbername" is joined with
			// "/" in the map's iteration order. A null record contributes an empty string, and an
			// empty map yields an empty name.
			VchTplAcccounts vchTplAcccounts = acct.getVchTplAcccounts();
			List<Long> accIds = Optional.ofNullable(vchTplAcccounts.getItems())
					.map(items -> items.stream().map(VchTplAccount::getAccountid).collect(Collectors.toList()))
					.orElseGet(() -> new ArrayList<>(2));
			Map<Object, DynamicObject> tplAccs = BusinessDataServiceHelper.loadFromCache(
					"bd_accountview", "number,name",
					new QFilter[] { new QFilter("id", "in", accIds) });
			if (tplAccs != null) {
				acctName = tplAccs.values().stream()
						.map(obj -> Optional.ofNullable(obj)
								.map(o -> o.getString("number") + o.getString("name"))
								.orElse(""))
						.collect(Collectors.joining("/"));
			}
			break;
		case "commonmapping":
			// Common mappings show the name of the flex mapping record from fah_valmap_typenew.
			long flexMappingId = acct.getFlexMappingId();
			DynamicObject flexMapDO = BusinessDataServiceHelper.loadSingleFromCache(flexMappingId,
					"fah_valmap_typenew", "name");
			acctName = Optional.ofNullable(flexMapDO).map(obj -> obj.getString("name")).orElse(acctName);
			break;
		}
		// Source types not listed above reach here still holding the stored name.
		return acctName;
	}

	/**
	 * 获取现金流量名称
	 */
	public static String getCashFlowName(VchTplCashflow cashFlow, MainEntityType mainEntityType, String defaultDesc) {
		// Returns defaultDesc when the source type or metadata is missing.
		if (cashFlow == null || StringUtils.isEmptyEx(cashFlow.getSourcetype()) || mainEntityType == null) {
			return defaultDesc;
		}
		String cfDesc = "";
		// The main item and the supplementary item each add at most one entry, so descCol ends
		// with zero, one or two texts.
		List<String> descCol = new ArrayList<>(2);
		switch (cashFlow.getSourcetype()) {
		case "fix":
			List<VchTplCashflowConst> vchFixData = cashFlow.getVchFixData();
			// 无多选固定数据时按单个常量取值
			if (vchFixData.isEmpty()) {
				getConstCF(cashFlow.getConstid(), cashFlow.getDescription(), descCol);
			} else {
				// Multiple fixed items are loaded in one call, and the supplier builds the id
				// array only when the load runs.
				getNewFixCF(descCol, () -> vchFixData.stream().map(VchTplCashflowConst::getCashflowConstId).toArray());
			}

			List<VchTplSuppcfitem> vchFixSuppcfData = cashFlow.getVchFixSuppcfData();
			// 无多选固定数据时按单个常量取值
			if (vchFixSuppcfData.isEmpty()) {
				getConstCF(cashFlow.getSuppcfid(), cashFlow.getSupdescription(), descCol);
			} else {
				getNewFixCF(descCol, () -> vchFixSuppcfData.stream().map(VchTplSuppcfitem::getSuppcfitemId).toArray());
			}
			break;
		case "mapping":
			getMappingCF(cashFlow.getFieldmappingid(), cashFlow.getDescription(), "ai_basedatamapping", descCol);
			getMappingCF(cashFlow.getSupmappingid(), cashFlow.getSupdescription(), "ai_basedatamapping",
					descCol);
			break;
		case "exp":
			getExpCF(cashFlow.getExp(), cashFlow.getDescription(), cashFlow.getCashFName(), mainEntityType, descCol);
			getExpCF(cashFlow.getSupexp(), cashFlow.getSupdescription(), cashFlow.getSupCashName(), mainEntityType,
					descCol);
			break;
		case "commonmapping":
			getMappingCF(cashFlow.getFlexMainMappingid(), cashFlow.getDescription(), "fah_valmap_typenew", descCol);
			getMappingCF(cashFlow.getFlexSupMappingid(), cashFlow.getSupdescription(), "fah_valmap_typenew", descCol);
			break;
		}

		// One entry is used as is, and two are joined with a comma, e.g. "1001 Sales" and "2001
		// Other" give "1001 Sales,2001 Other". A blank result falls back to defaultDesc.
		if (descCol.size() == 1) {
			cfDesc = descCol.get(0);
		} else if (descCol.size() == 2) {
			cfDesc = descCol.get(0) + "," + descCol.get(1);
		}
		return StringUtils.isBlank(cfDesc) ? defaultDesc : cfDesc;
	}

	private static void getConstCF(long cfId, String orDesc, List<String> descCol) {
		// A non-positive id means no item is set, so nothing is added. A missing record adds the
		// stored description instead of "number name".
		if (cfId <= 0) {
			return;
		}
		DynamicObject cfi = BusinessDataServiceHelper.loadSingleFromCache(cfId, "gl_cashflowitem");
		descCol.add(Optional.ofNullable(cfi)
				.map(o -> o.getString("number") + " " + o.getString("name")).orElse(orDesc));
	}

	private static void getNewFixCF(List<String> descCol, Supplier<Object[]> itemIds) {
		// Unlike getConstCF, this joins number and full name without a space and separates items
		// with "/". A null map adds nothing, and an empty map adds an empty string.
		Map<Object, DynamicObject> cfi = BusinessDataServiceHelper.loadFromCache(itemIds.get(), "gl_cashflowitem");
		if (cfi != null) {
			String cfiDesc = cfi.values().stream()
					.map(o -> Optional.ofNullable(o)
							.map(v -> v.getString("number") + v.getString("fullname"))
							.orElse(""))
					.collect(Collectors.joining("/"));
			descCol.add(cfiDesc);
		}
	}

	private static void getMappingCF(long mapId, String oriDesc, String mapEntityNumber, List<String> descCol) {
		// Same non-positive skip rule as getConstCF. mapEntityNumber chooses which mapping entity
		// is read.
		if (mapId <= 0) {
			return;
		}
		DynamicObject mapObj = BusinessDataServiceHelper.loadSingleFromCache(mapId, mapEntityNumber, "name");
		descCol.add(Optional.ofNullable(mapObj).map(o -> o.getString("name")).orElse(oriDesc));
	}

	private static void getExpCF(String exp, String oriDesc, String cashName, MainEntityType mainEntityType,
			List<String> descCol) {
		// The expression translation is passed lazily to BuildTree.multiLangDesc, and only a
		// non-empty result is added.
		String expDesc = BuildTree.multiLangDesc(oriDesc, cashName,
				(Supplier<String>) () -> BuildTree.tranExpression(exp, mainEntityType));
		if (StringUtils.isNotEmptyEx(expDesc)) {
			descCol.add(expDesc);
		}
	}

}
