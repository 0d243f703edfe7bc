package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.VchtemplateGetDataUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
	private final static Log logger = LogFactory.getLog(VchTemplateEdit.class);
	private Boolean IsPropertyChanged = Boolean.TRUE;

	/**
	 * Fills one entry row with default account, summary, expiry date, cash flow, currency, rate
	 * and amount settings. Each is built from a fixed JSON payload whose dataStr is parsed into
	 * its own type.
	 */
	private void preSetVoucherInfo(ChangeData data) {
		Object newValue = data.getNewValue();
		Object oldValue = data.getOldValue();
		int row = data.getRowIndex();
		// Nothing happens unless the new value exists and contains a '-'.
		if (newValue == null || !newValue.toString().contains("-")) {
			return;
		}
		// Defaults are applied only when the value first gains a '-'. If the old value already had
		// one, the row keeps whatever has been set since.
		if (oldValue != null && oldValue.toString().contains("-")) {
			return;
		}
		try {
			IDataModel model = this.getModel();
			// This payload has sourcetype "exp" and acctName "id", so the "conditionexp" branches
			// are skipped and the account fields are filled.
			String json_ac = "{\"status\":true,\"dataStr\":\"{\\\"handinput\\\":\\\"0\\\",\\\"sourcetype\\\":\\\"exp\\\",\\\"constid\\\":0,\\\"mappingid\\\":0,\\\"acctName\\\":\\\"id\\\",\\\"acctNumber\\\":\\\"\\\",\\\"exp\\\":\\\"account.id\\\",\\\"accts\\\":[],\\\"factorMaps\\\":[],\\\"vchTplAcccounts\\\":{\\\"items\\\":[]}}\",\"formId\":\"ai_vchacct-faccountdesc\"}";
			VchReturnData retData = SerializationUtils.fromJsonString(json_ac, VchReturnData.class);
			VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAccts.class);
			// There is one key per row, and every payload below is put into or cleared from this
			// same entry.
			String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
			HashMap<String, String> map = new HashMap<>(2);
			Set<String> allAsstTypeID = new HashSet<>();
			String sourceType = vchTempAccts.getSourcetype();
			// 核算内容为条件取值时，需要记变动核算项的缓存
			if ("conditionexp".equalsIgnoreCase(sourceType)) {
				allAsstTypeID = this.updateAsstTypeId(vchTempAccts, "0");
				// Each row's type set is cached under "vch" + row. The add branch below reads the
				// sets of earlier rows back by the same key.
				this.getPageCache().put("vch" + row, SerializationUtils.toJsonString(allAsstTypeID));
			}
			// An empty account name clears the account fields and the cache entry.
			if (("").equals(vchTempAccts.getAcctName())) {
				model.setValue("faccounts", "", row);
				model.setValue("faccountdesc", "", row);
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				model.setValue("faccounts", retData.getDataStr(), row);
				String acctName = vchTempAccts.getAcctName();
				model.setValue("faccountdesc", acctName, row);
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
				if (!StringUtils.isEmptyEx(acctName)) {
					acctName = acctName.trim();
					// 核算内容取自源单属性时，禁用并清空核算描述和核算项
					boolean asstDescDisabled = (acctName.indexOf("GetSourceBillVCPropertyValue(") == 0
							|| acctName.indexOf("GetSourceBillPropertyValue(") == 0);
					this.getView().setEnable(!asstDescDisabled, row, "fasstdesc", "fassts");
					if (asstDescDisabled) {
						model.setValue("fasstdesc", "", row);
						model.setValue("fassts", "", row);
					}
				}
				// 是否新增
				String isAdd = this.getPageCache().get("isAdd");
				this.getPageCache().remove("isAdd");
				// 初始化变量
				String newFasstdesc = "";
				String newFassts = "";
				VchTplAsst newVchTplAsst = new VchTplAsst();
				List<AbstractVchTplItemMap> newVchLists = new ArrayList<>(16);
				List<VchTplAsstDimFactorSource> newVchSourceLists = new ArrayList<>(16);
				// 核算内容为条件取值时，需要看一下是否需要同步核算值和变动核算项
				if ("conditionexp".equalsIgnoreCase(sourceType) && !"true".equals(isAdd)) {// 非新增时按缓存的核算项赋核算描述和核算内容
					// The cached items are consumed here whichever way the checks below go.
					String fassts = this.getPageCache().get("fassts");
					this.getPageCache().remove("fassts");
					if (allAsstTypeID != null && allAsstTypeID.size() > 0 && StringUtils.isNotBlank(fassts)) {
						VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
						map = this.fillFieldAsst(allAsstTypeID, vchTplAsst, newFasstdesc, newFassts, newVchLists,
								newVchSourceLists, newVchTplAsst);
					}
					// map starts empty, so nothing is written when fillFieldAsst was not called.
					if (map.size() > 0) {
						newFasstdesc = map.get("fasstdesc");
						newFassts = map.get("fassts");
						this.getModel().setValue("fassts", newFassts, row);
						if (StringUtils.isNotBlank(newFasstdesc)) {
							this.getModel().setValue("fasstdesc",
									newFasstdesc.substring(0, newFasstdesc.lastIndexOf("/")), row);
						}
					}
				} else if (row > 0 && "conditionexp".equalsIgnoreCase(sourceType)
						&& "true".equals(isAdd)) {// 新增时从上一行起逐行向前查找
					for (int i = row - 1; i >= 0; i--) {// 根据行的大小遍历行
						// Stops once every type has been matched by some earlier row.
						if (allAsstTypeID.size() == 0) {
							break;
						}
						if (i == row) {
							this.getModel().setValue("fasstdesc", "", row);
						}
						String allAsstTypeIDCache = this.getPageCache().get("vch" + i);
						if (StringUtils.isNotBlank(allAsstTypeIDCache)) {
							Set<String> allAsstTypeIDSet = SerializationUtils.fromJsonString(allAsstTypeIDCache,
									Set.class);
							if (allAsstTypeIDSet != null && allAsstTypeIDSet.size() > 0) {
								String fassts = (String) model.getValue("fassts", i);
								if (StringUtils.isNotBlank(fassts)) {
									VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts,
											VchTplAsst.class);
									// Only the types this row shares with row i are filled from
									// row i, and they are then removed, so the nearest earlier row
									// wins for each type. For example, if this row needs {a,b,c}
									// and row i cached {b,d}, then {b} is filled here and {a,c}
									// are left for rows further up.
									Set<String> result = new HashSet<>(allAsstTypeID);
									result.retainAll(allAsstTypeIDSet);
									map = this.fillFieldAsst(result, vchTplAsst, newFasstdesc, newFassts, newVchLists,
											newVchSourceLists, newVchTplAsst);
									allAsstTypeID.removeAll(result);
									if (map.size() > 0) {
										newFasstdesc = map.get("fasstdesc");
										newFassts = map.get("fassts");
										this.getModel().setValue("fassts", newFassts, row);
										if (StringUtils.isNotBlank(newFasstdesc)) {
											this.getModel().setValue("fasstdesc",
													newFasstdesc.substring(0, newFasstdesc.lastIndexOf("/")), row);
										}
									}
								}
							}
						}
					}
				} else {// 清空核算项
					this.getModel().setValue("fassts", "", row);
					this.getModel().setValue("fasstdesc", "", row);
				}
			}
			String json_ex = "{\"status\":true,\"entryName\":\"entries\",\"dataStr\":\"{\\\"expression\\\":\\\"{edescription}\\\",\\\"exprTran\\\":\\\"{摘要}\\\",\\\"description\\\":{\\\"zh_CN\\\":\\\"{摘要}\\\"},\\\"filterString\\\":\\\"{\\\\\\\"filterRow\\\\\\\":[],\\\\\\\"forList\\\\\\\":false}\\\",\\\"exprType\\\":\\\"Formula\\\",\\\"blank\\\":false,\\\"initialized\\\":false,\\\"localeExprTran\\\":{\\\"zh_CN\\\":\\\"{摘要}\\\"},\\\"exprDesc\\\":\\\"{摘要}\\\"}\",\"formId\":\"ai_expression-fexplanationdesc\"}";
			retData = SerializationUtils.fromJsonString(json_ex, VchReturnData.class);
			VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
			model.setValue("fexplanation", filterObj.getExpression(), row);
			String desp = filterObj.getDescription().toString();
			if (StringUtils.isNotEmptyEx(filterObj.getExprTran().trim())) {
				desp = filterObj.getExprTran();
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				desp = "";
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			}
			model.setValue("fexplanationdesc", desp, row);
			String json_ed = "{\"status\":true,\"entryName\":\"entries\",\"dataStr\":\"{\\\"items\\\":[{\\\"pkValue\\\":0,\\\"fieldExp\\\":{\\\"expression\\\":\\\"expiredate\\\",\\\"exprTran\\\":\\\"到期日\\\",\\\"description\\\":{\\\"zh_CN\\\":\\\"\\\"},\\\"filterString\\\":\\\"{\\\\\\\"filterRow\\\\\\\":[],\\\\\\\"forList\\\\\\\":false}\\\",\\\"exprType\\\":\\\"Formula\\\",\\\"blank\\\":false,\\\"initialized\\\":false,\\\"localeExprTran\\\":{\\\"zh_CN\\\":\\\"到期日\\\"},\\\"exprDesc\\\":\\\"到期日\\\"},\\\"filterSet\\\":{\\\"exprTran\\\":\\\"\\\",\\\"description\\\":{\\\"zh_CN\\\":\\\"\\\"},\\\"filterString\\\":\\\"{\\\\\\\"filterRow\\\\\\\":[],\\\\\\\"forList\\\\\\\":false}\\\",\\\"exprType\\\":\\\"Formula\\\",\\\"blank\\\":true,\\\"initialized\\\":false,\\\"localeExprTran\\\":{\\\"zh_CN\\\":\\\"\\\"}}}],\\\"exp\\\":\\\"\\\",\\\"dateName\\\":\\\"\\\",\\\"singleField\\\":\\\"expiredate\\\",\\\"descriptionString\\\":\\\"到期日\\\"}\",\"formId\":\"ai_formulafilterset-expiredatedesc\"}";
			retData = SerializationUtils.fromJsonString(json_ed, VchReturnData.class);
			VchExpireDate expireDate = SerializationUtils.fromJsonString(retData.getDataStr(), VchExpireDate.class);
			// An empty item list clears both expiry fields and the cache entry instead of storing
			// the payload.
			if (expireDate.getItems().size() == 0) {
				model.setValue("expiredate", "", row);
				model.setValue("expiredatedesc", "", row);
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				desp = expireDate.getDescriptionString();
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
				model.setValue("expiredate", retData.getDataStr(), row);
				model.setValue("expiredatedesc", desp, row);
			}
			String json_ms = "{\"status\":true,\"dataStr\":\"{\\\"sourcetype\\\":\\\"exp\\\",\\\"constid\\\":0,\\\"fieldmappingid\\\":0,\\\"description\\\":\\\"id\\\",\\\"exp\\\":\\\"maincfitem.id\\\",\\\"cashFName\\\":\\\"id\\\",\\\"suppcfitemid\\\":0,\\\"suppcfid\\\":0,\\\"supmappingid\\\":0,\\\"supexp\\\":\\\"suppcfitem.id\\\",\\\"supCashName\\\":\\\"id\\\",\\\"supdescription\\\":\\\"id\\\",\\\"vchMainDataMapping\\\":[],\\\"vchSupDataMapping\\\":[]}\",\"formId\":\"ai_cashflowitem-cashflowdesc\"}";
			retData = SerializationUtils.fromJsonString(json_ms, VchReturnData.class);
			VchTplCashflow cashflow = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplCashflow.class);
			model.setValue("cashflowvalue", retData.getDataStr(), row);
			// Joins the main and supplementary descriptions with a comma, or uses whichever one is
			// non-empty. With this payload both are "id", giving "id,id".
			String str = StringUtils.isEmptyEx(cashflow.getDescription()) ? cashflow.getSupdescription()
					: (StringUtils.isEmptyEx(cashflow.getSupdescription()) ? cashflow.getDescription()
							: cashflow.getDescription() + "," + cashflow.getSupdescription());
			model.setValue("cashflowdesc", str, row);
			if (StringUtils.isEmptyEx(str)) {
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			}
			// This must run before the rate check, which reads this row's currency back from the
			// model.
			model.setValue("foricurrency",
					VchtemplateGetDataUtil.additionCurrencyValue("currency", "gl_voucher"), row);
			// The localized label is spliced into the JSON text as is. A translation holding a
			// quote or backslash would fail the parse and end the method in the catch.
			String kdString = ResManager.loadKDString("汇率", "VchTemplateEdit_95", "fi-ai-formplugin", new Object[0]);
			String json_hl =
					"{\"status\":true,\"dataStr\":\"{\\\"sourcetype\\\":\\\"field\\\",\\\"fix\\\":\\\"\\\",\\\"exp\\\":\\\"localrate\\\",\\\"name\\\":\\\""
							+ kdString + "\\\"}\",\"formId\":\"ai_vchtemplate_rate-fratedesc\"}";
			retData = SerializationUtils.fromJsonString(json_hl, VchReturnData.class);
			VchTplRate vchTplRate = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplRate.class);
			model.setValue("fratedesc", vchTplRate.getName());
			model.setValue("fratenew", retData.getDataStr());
			if (StringUtils.isNotEmptyEx(vchTplRate.getFix())) {
				String currency = (String) model.getValue("foricurrency", row);
				// With a currency other than "@bookCurrencyID" and a fix of "1", the rate settings
				// are rejected and cleared.
				if (!"@bookCurrencyID".equals(currency) && "1".equals(vchTplRate.getFix())) {
					// 凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。
					IsPropertyChanged = Boolean.FALSE;
					this.getView()
							.showTipNotification(ResManager.loadKDString(
									"凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。",
									"VchTemplateEdit_5", "fi-ai-formplugin", new Object[0]));
					model.setValue("frate", null, row);
					model.setValue("fratenew", null, row);
					model.setValue("fratedesc", null, row);
					IsPropertyChanged = Boolean.TRUE;
				}
			}
			if (StringUtils.isNotEmptyEx(vchTplRate.getExp())) {
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			}
			kdString = ResManager.loadKDString("原币借方", "VchTemplateEdit_96", "fi-ai-formplugin", new Object[0]);
			String json_or =
					"{\"status\":true,\"entryName\":\"entries\",\"dataStr\":\"{\\\"expression\\\":\\\"debitori\\\",\\\"exprTran\\\":\\\""
							+ kdString + "\\\",\\\"description\\\":{\\\"zh_CN\\\":\\\"\\\"},\\\"localeExprTran\\\":{\\\"zh_CN\\\":\\\""
							+ kdString + "\\\"},\\\"exprDesc\\\":\\\"" + kdString
							+ "\\\"}\",\"formId\":\"ai_expression-foriamountdesc\"}";
			retData = SerializationUtils.fromJsonString(json_or, VchReturnData.class);
			filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
			model.setValue("foriamount", filterObj.getExpression(), row);
			desp = filterObj.getDescription().toString();
			if (StringUtils.isNotEmptyEx(filterObj.getExprTran().trim())) {
				desp = filterObj.getExprTran();
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				desp = "";
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			}
			model.setValue("foriamountdesc", desp, row);
			kdString = ResManager.loadKDString("借方", "VchTemplateEdit_97", "fi-ai-formplugin", new Object[0]);
			String json_lo =
					"{\"status\":true,\"entryName\":\"entries\",\"dataStr\":\"{\\\"expression\\\":\\\"debitlocal\\\",\\\"exprTran\\\":\\\""
							+ kdString + "\\\",\\\"description\\\":{\\\"zh_CN\\\":\\\"" + kdString
							+ "\\\"},\\\"localeExprTran\\\":{\\\"zh_CN\\\":\\\"" + kdString + "\\\"},\\\"exprDesc\\\":\\\""
							+ kdString + "\\\"}\",\"formId\":\"ai_expression-flocalamountdesc\"}";
			retData = SerializationUtils.fromJsonString(json_lo, VchReturnData.class);
			filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
			model.setValue("flocalamount", filterObj.getExpression(), row);
			desp = filterObj.getDescription().toString();
			if (StringUtils.isNotEmptyEx(filterObj.getExprTran().trim())) {
				desp = filterObj.getExprTran();
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				desp = "";
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			}
			model.setValue("flocalamountdesc", desp, row);
		} catch (Exception e) {
			logger.info("--DAP--VchtemplateEdit.PreSetVoucher:" + ExceptionUtils.getExceptionStackTraceMessage(e));
		}
	}
	
}
