package kd.fi.ai.formplugin;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.ILocaleValue;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplComAssist;
import kd.fi.ai.VchTplDcs;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplMainAsst;
import kd.fi.ai.VchTplMeasureUnit;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.VchTplCashFlowUtils;
import kd.fi.ai.util.VchtemplateGetDataUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

	/**
	 * 分录字段扩展Key
	 */
	private Set<String> extTplEntryFieldKey;

	/**
	 * Builds a VchTplEntry from row i of the "vchentry" grid and reports each rule it breaks
	 * through checkErrorVchtemplateToSave. It returns null when the built entry is blank, so
	 * callers must handle null.
	 */
	private VchTplEntry getVchTempEntry(int i) {

		VchTplEntry vchTempEntry = new VchTplEntry();
		String localeId = Lang.defaultLang().toString();
		Object srcBillNumber;
		IDataModel model = this.getModel();
		// Unboxing fails if "isevent" has no value.
		boolean isEvent = (boolean)model.getValue("isevent");
		// The source entity is the event class in event mode and the source bill otherwise. Either
		// one must be set, or getPkValue fails on null.
		if (isEvent) {
			DynamicObject event =  (DynamicObject)model.getValue("eventclass");
			srcBillNumber = event.getPkValue();
		} else {
			DynamicObject sourceBill = (DynamicObject)model.getValue("fsourcebill");
			srcBillNumber = sourceBill.getPkValue();
		}
		// A null value becomes the text "null", not an empty string.
		String belongSource = getModel().getValue("belongsource", i) + "";
		String belongSources1 = getModel().getValue("belongsources", i) + "";

		MainEntityType srcMainET = VchtemplateGetDataUtil.readEntrySrcMainEntityType(srcBillNumber, belongSource, belongSources1, isEvent);
		// This must run before line 310: that read passes no row index and takes the current row,
		// so it only refers to row i because of this call.
		getModel().setEntryCurrentRowIndex("vchentry", i);
		DynamicObject vchEntryRow = getModel().getEntryRowEntity("vchentry", i);
		String id = vchEntryRow.getString("fentryid");
		// Rows with a stored id keep it. A row without one gets a new random UUID on every call,
		// because it is not written back to the row here.
		if (StringUtils.isBlank(id)) {
			id = UUID.randomUUID().toString();
		}
		vchTempEntry.setId(id);
		DynamicObject vchEntryTypeObj = vchEntryRow.getDynamicObject("fvchentrytypeid");
		if (vchEntryTypeObj != null) {
			// The cast assumes the entry type's primary key is a Long.
			long vchEntryTypeId = (long) vchEntryTypeObj.getPkValue();
			vchTempEntry.setVchEntryTypeId(vchEntryTypeId);
			ILocaleString entryTypeName = vchEntryTypeObj.getLocaleString("name");
			vchTempEntry.setVchEntryTypeName(new LocaleString());
			copyLocaleValue(entryTypeName, vchTempEntry.getVchEntryTypeName());
		}
		boolean autoBal = vchEntryRow.getBoolean("fautobal");
		vchTempEntry.setAutoBal(autoBal);

		String strAccts = vchEntryRow.getString("faccounts");
		if (StringUtils.isNotBlank(strAccts)) {
			VchTplAccts acctSet = SerializationUtils.fromJsonString(strAccts, VchTplAccts.class);
			if (autoBal) {
				String sourceType = acctSet.getSourcetype();
				// Auto-balance rows accept only the "conditionexp" or "fix" account source types.
				if (!("conditionexp".equals(sourceType) || "fix".equals(sourceType))) {
					String message = ResManager.loadKDString("自动平衡行仅支持设置固定值类型的科目。",
							"VchTemplateEdit_10", "fi-ai-formplugin");
					checkErrorVchtemplateToSave(message);
				}
			}
			List<VchTplAcctFactorMap> factorMaps = acctSet.getFactorMaps();
			for (VchTplAcctFactorMap map : factorMaps) {
				// The error needs both the source field and the expression to be blank. trim()
				// fails if either getter returns null.
				if (StringUtils.isEmptyEx(map.getSourceFieldKey().trim())
						&& StringUtils.isEmptyEx(map.getExpdescentity().trim())) {
					String message = ResManager.loadKDString("科目影响因素来源字段未设置。",
							"VchTemplateEdit_11", "fi-ai-formplugin");
					checkErrorVchtemplateToSave(message);
					break;
				}
			}
			vchTempEntry.setAcctsSet(acctSet);
		}
		String strAssts = vchEntryRow.getString("fassts");
		if (StringUtils.isNotBlank(strAssts)) {
			VchTplAsst asst = SerializationUtils.fromJsonString(strAssts, VchTplAsst.class);
			List<VchTplAsstDimFactorSource> factorMaps = asst.getAsstFactors();
			for (VchTplAsstDimFactorSource map : factorMaps) {
				// Exactly one of source field or entity expression must be set. Both set or
				// neither set gives i1 of 2 or 0. The counter restarts for each factor.
				int i1 = 0;
				if (!StringUtils.isEmptyEx(map.getSourceFieldKey().trim())) {
					i1++;
				}
				if (!StringUtils.isEmptyEx(map.getEntityExp().trim())) {
					i1++;
				}
				if (i1 != 1) {
					String message = ResManager.loadKDString("核算维度映射来源字段或表达式应仅选择一项。",
							"VchTemplateEdit_12",
							"fi-ai-formplugin");
					checkErrorVchtemplateToSave(message);
					// Stops after the first bad factor, so a row reports this message once.
					break;
				}
			}
			vchTempEntry.setAsst(asst);
		}

		String strIllustAssts = vchEntryRow.getString("illustfassts");
		if (StringUtils.isNotBlank(strIllustAssts)) {
			VchTplAsst asst = SerializationUtils.fromJsonString(strIllustAssts, VchTplAsst.class);
			vchTempEntry.setIllustAsst(asst);
		}
		String strMainAssts = vchEntryRow.getString("mainfassts");
		if (StringUtils.isNotBlank(strMainAssts)) {
			VchTplMainAsst mainasst = SerializationUtils.fromJsonString(strMainAssts, VchTplMainAsst.class);
			List<VchTplAsstDimFactorSource> factorMaps = mainasst.getAsstFactors();
			for (VchTplAsstDimFactorSource map : factorMaps) {
				int i1 = 0;
				if (!StringUtils.isEmptyEx(map.getSourceFieldKey().trim())) {
					i1++;
				}
				if (!StringUtils.isEmptyEx(map.getEntityExp().trim())) {
					i1++;
				}
				if (i1 != 1) {
					String message = ResManager.loadKDString("核算维度映射来源字段或表达式应仅选择一项。",
							"VchTemplateEdit_12",
							"fi-ai-formplugin");
					checkErrorVchtemplateToSave(message);
					break;
				}
			}
			vchTempEntry.setMainAsst(mainasst);
		}
		String dcValue = vchEntryRow.getString("fdcvalue");
		if (StringUtils.isNotBlank(dcValue)) {
			VchTplDcs dcs = SerializationUtils.fromJsonString(dcValue, VchTplDcs.class);
			vchTempEntry.setDcs(dcs);
		}
		String cashflowValue = vchEntryRow.getString("cashflowvalue");
		if (StringUtils.isNotBlank(cashflowValue)) {
			NewVchAiCashFlow newVchAiCashFlow = VchTplCashFlowUtils.transNewCashFlow(cashflowValue);
			vchTempEntry.setNewCashflow(newVchAiCashFlow);
			for (NewAiVchCashFlowCondit newAiVchCashFlowCondit : newVchAiCashFlow.getCacshFlow()) {
				if (newAiVchCashFlowCondit == null) {
					continue;
				}
				VchTplCashflow cf = newAiVchCashFlowCondit.getCashflow();
				// && binds tighter than ||. The test reads: accounts set, and either a mapping
				// with a nonzero mapping id or a fix value with a nonzero const id. The null check
				// on getSourcetype comes first so equalsIgnoreCase is never called on null.
				if (StringUtils.isNotBlank(strAccts) &&
						cf.getSourcetype() != null && (cf.getSourcetype().equalsIgnoreCase("mapping")
								&& cf.getFieldmappingid() != 0 || cf.getSourcetype().equalsIgnoreCase("fix")
								&& cf.getConstid() != 0)) {
					VchTplAccts acctSet = SerializationUtils.fromJsonString(strAccts, VchTplAccts.class);
					List<Long> accids = new ArrayList<>();
					String type = acctSet.getSourcetype();
					if ("fix".equals(type)) {
						accids.add(acctSet.getConstid());
						continue;
					}
					if ("mapping".equals(type)) {
						DynamicObject accMap = BusinessDataServiceHelper.loadSingle(acctSet.getMappingid(),
								"ai_accountmaptype", "id,entryentity,entryentity.accfield,entryentity.accfield.id");
						DynamicObjectCollection entrys = accMap.getDynamicObjectCollection("entryentity");
						for (DynamicObject entry : entrys) {
							accids.add(entry.getLong("accfield.id"));
						}
					}
				}
			}
		}
		String measureUnitValue = vchEntryRow.getString("measureunitvalue");
		if (StringUtils.isNotBlank(measureUnitValue)) {
			VchTplMeasureUnit cf = SerializationUtils.fromJsonString(measureUnitValue, VchTplMeasureUnit.class);
			vchTempEntry.setMeasureunit(cf);
		}
		String currency = vchEntryRow.getString("foricurrency");
		// A blank currency falls back to the "@bookCurrencyID" placeholder.
		if (StringUtils.isBlank(currency)) {
			vchTempEntry.setOriCurrencySet("@bookCurrencyID");
		} else {
			vchTempEntry.setOriCurrencySet(VchtemplateGetDataUtil.deletionCurrencyValue(currency));
		}
		vchTempEntry.setRateDesc(vchEntryRow.getString("fratedesc"));
		vchTempEntry.setRateNew(vchEntryRow.getString("fratenew"));
		String oriAmount = vchEntryRow.getString("foriamount");
		String oriAmountDesc = BuildTree.multiLangDesc(vchEntryRow.getString("foriamountdesc"), oriAmount,
				srcMainET);
		// A blank amount becomes "@autoCal", described as calculated by the system. Descriptions
		// are set only for the default language in localeId.
		if (StringUtils.isBlank(oriAmount)) {
			vchTempEntry.setOriAmountSet("@autoCal");
			vchTempEntry.getOriAmountDesc().setItem(localeId, ResManager.loadKDString("系统自动计算",
					"VchTemplateEdit_13", "fi-ai-formplugin"));
		} else {
			vchTempEntry.setOriAmountSet(oriAmount);
			vchTempEntry.getOriAmountDesc().setItem(localeId, oriAmountDesc);
		}
		String localAmount = vchEntryRow.getString("flocalamount");
		String localAmountDesc = BuildTree.multiLangDesc((String) vchEntryRow.getString("flocalamountdesc"), localAmount,
				srcMainET);
		if (StringUtils.isBlank(localAmount)) {
			vchTempEntry.setLocalAmountSet("@autoCal");
			vchTempEntry.getLocalAmountDesc().setItem(localeId,
					ResManager.loadKDString("系统自动计算", "VchTemplateEdit_13", "fi-ai-formplugin"));
		} else {
			vchTempEntry.setLocalAmountSet(localAmount);
			vchTempEntry.getLocalAmountDesc().setItem(localeId, localAmountDesc);
		}
		// Both amounts may be "@autoCal" only on an auto-balance row.
		if (!autoBal && "@autoCal".equals(vchTempEntry.getOriAmountSet())
				&& "@autoCal".equals(vchTempEntry.getLocalAmountSet())) {
			String message = ResManager.loadKDString("同一行分录不能原币金额和本位币金额均为自动计算。",
					"VchTemplateEdit_38", "fi-ai-formplugin");
			checkErrorVchtemplateToSave(message);
		}
		String quantity = vchEntryRow.getString("quantity");
		String quantityDesc = BuildTree.multiLangDesc((String) vchEntryRow.getString("quantitydesc"), quantity, srcMainET);
		// Quantity and price are stored as they are, even when blank.
		vchTempEntry.setQuantitySet(quantity);
		vchTempEntry.getQuantityDesc().setItem(localeId, quantityDesc);
		String price = vchEntryRow.getString("price");
		String priceDesc = BuildTree.multiLangDesc((String) vchEntryRow.getString("pricedesc"), price, srcMainET);
		vchTempEntry.setPriceSet(price);
		vchTempEntry.getPriceDesc().setItem(localeId, priceDesc);
		String explanation = vchEntryRow.getString("fexplanation");
		// The explanation is set only when not blank, but its description is always written and
		// may be null.
		if (!StringUtils.isBlank(explanation)) {
			vchTempEntry.setExplanationSet(explanation);
		}
		String explanationDesc = vchEntryRow.getString("fexplanationdesc");
		vchTempEntry.getExplanationDesc().setItem(localeId, explanationDesc);
		String businessNum = vchEntryRow.getString("fbusinessnum");
		if (!StringUtils.isBlank(businessNum)) {
			vchTempEntry.setBusinessNumSet(businessNum);
		}
		String businessNumDesc = vchEntryRow.getString("fbusinessnumdesc");
		vchTempEntry.getBusinessNumDesc().setItem(localeId, businessNumDesc);
		/* 分录辅助账设置 */
		String comassist = vchEntryRow.getString("fcomassist");
		if (StringUtils.isNotBlank(comassist)) {
			VchTplComAssist comasst = SerializationUtils.fromJsonString(comassist, VchTplComAssist.class);
			vchTempEntry.setComassist(comasst);
		}
		String dataScope = vchEntryRow.getString("fdatascope");
		if (!StringUtils.isBlank(dataScope)) {
			VchTplExpression filter = SerializationUtils.fromJsonString(dataScope, VchTplExpression.class);
			vchTempEntry.setDataScope(filter);
		}
		String entryRelation = vchEntryRow.getString("fentryrelation");
		vchTempEntry.setEntryRelation(entryRelation);

		String expireDate = vchEntryRow.getString("expiredate");
		if (StringUtils.isNotBlank(expireDate)) {
			VchExpireDate ed = SerializationUtils.fromJsonString(expireDate, VchExpireDate.class);
			vchTempEntry.setExpireDate(ed);
		}

		String entryBizDate = vchEntryRow.getString("entrybizdate");
		if (StringUtils.isNotBlank(entryBizDate)) {
			VchExpireDate ed = SerializationUtils.fromJsonString(entryBizDate, VchExpireDate.class);
			vchTempEntry.setEntryBizDate(ed);
		}

		boolean needMerge = vchEntryRow.getBoolean("fneedmerge");
		vchTempEntry.setNeedMerge(needMerge);

		boolean canChargeAgainst = vchEntryRow.getBoolean("fcanchargeagainst");
		vchTempEntry.setCanChargeAgainst(canChargeAgainst);

		boolean isuse = vchEntryRow.getBoolean("isuse");
		vchTempEntry.setIsuse(isuse);

		/* 扩展的凭证模板字段 */
		Set<String> fieldSet = this.extTplEntryFieldKey;
		IDataEntityType entityType = this.getModel().getEntryEntity("vchentry").getDynamicObjectType();
		JSONObject extObj = new JSONObject();
		DataEntityPropertyCollection propColl = entityType.getProperties();
		for (IDataEntityProperty prop : propColl) {
			String propName = prop.getName();
			String nodescPropName = trimKey(propName);
			// A vchentry property is copied only when its name, or its trimKey form, is in
			// extTplEntryFieldKey. That set must be filled before this runs, or contains() fails
			// on null.
			if (!fieldSet.contains(propName) && !fieldSet.contains(nodescPropName)) {
				continue;
			}
			// A missing value becomes the text "null" here, and that text is stored in the JSON.
			String extValue = this.getModel().getValue(propName, i) + "";
			// For a "...desc" property whose value key is registered, the description is rebuilt
			// from the expression. Example: "amountdesc" has length 10, so descIdx = 10 - 4 = 6
			// and valueKey = "amount".
			if (propName.endsWith("desc")) {
				int descIdx = propName.length() - "desc".length();
				String valueKey = propName.substring(0, descIdx);
				if (fieldSet.contains(valueKey)) {
					// Reads from the current row, which line 71 set to i.
					String propExpression = this.getModel().getValue(nodescPropName) + "";
					extValue = BuildTree.multiLangDesc(extValue, propExpression, srcMainET);
				}
			}
			extObj.put(propName, extValue);
		}
		vchTempEntry.setExtVchTplEntryFieldJson(extObj.toJSONString());

		// Direction, currency and amount checks run after every field is filled, so all the
		// messages for one row can be reported.
		if ((vchTempEntry.getDcs()).getItems().isEmpty()) {
			String message = ResManager.loadKDString("请设置借贷方向。", "VchTemplateEdit_14",
					"fi-ai-formplugin");
			checkErrorVchtemplateToSave(message);
		}

		if (StringUtils.isBlank(vchTempEntry.getOriCurrencySet())) {
			String message = ResManager.loadKDString("请设置原币。", "VchTemplateEdit_15",
					"fi-ai-formplugin");
			checkErrorVchtemplateToSave(message);
		}
		if (StringUtils.isBlank(vchTempEntry.getOriAmountSet())) {
			String message = ResManager.loadKDString("请设置原币金额。", "VchTemplateEdit_16",
					"fi-ai-formplugin");
			checkErrorVchtemplateToSave(message);
		}
		if (StringUtils.isBlank(vchTempEntry.getLocalAmountSet())) {
			String message = ResManager.loadKDString("请设置本位币金额。", "VchTemplateEdit_17",
					"fi-ai-formplugin");
			checkErrorVchtemplateToSave(message);
		}
		// The belong sources are set before the blank test, so they alone do not make the entry
		// non-blank unless isBlank counts them.
		vchTempEntry.setBelongSource(belongSource);
		vchTempEntry.setBelongSources(belongSources1);
		if (vchTempEntry.isBlank()) {
			return null;
		}
		return vchTempEntry;
	}

	/**
	 * Returns 0 when no creating org is set. The primary key must be a Long.
	 */
	private long getCreateOrgId() {
		DynamicObject createOrg = (DynamicObject) this.getModel().getValue("createorg");
		long orgId = 0L;
		if (createOrg != null) {
			orgId = (long) createOrg.getPkValue();
		}
		return orgId;
	}

	/**
	 * Returns 0 when no account table is set. The primary key must be a Long.
	 */
	private long getAcctTableId() {
		DynamicObject acctTabObj = (DynamicObject) this.getModel().getValue("faccttableid");
		long acctTabId = 0L;
		if (acctTabObj != null) {
			acctTabId = (long) acctTabObj.getPkValue();
		}
		return acctTabId;
	}

	/**
	 * Copies every locale entry into the target. Target entries for locales missing from the
	 * source are left as they were.
	 */
	private void copyLocaleValue(ILocaleValue<String> srcValue, LocaleString tgtValue) {
		for (Map.Entry<String, String> entry : srcValue.entrySet()) {
			tgtValue.setItem(entry.getKey(), entry.getValue());
		}
	}
}
