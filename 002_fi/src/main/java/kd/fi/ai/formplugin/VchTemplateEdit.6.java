package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.enums.BuildVchGenType;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
	private Boolean IsPropertyChanged = Boolean.TRUE;

	private Set<String> extTplHeadFieldKey;

	private Set<String> extTplEntryFieldKey;

	private static final Map<String, String> entryDescriptionMapper = new HashMap<String, String>();

	private static final Map<String, String> baseInfoDescriptionMapper = new HashMap<String, String>();

	@Override
	public void propertyChanged(PropertyChangedArgs e) {
		super.propertyChanged(e);
		// Only the first entry of the change set is handled.
		ChangeData data = e.getChangeSet()[0];
		String propName = e.getProperty().getName();
		int currentRow = data.getRowIndex();
		switch (propName) {
			case "fsourcebill":
				fillComboBox();
				break;
			case "booktype":
				// 切换账簿类型后检查该类型下是否有主核算组织的账簿
				if ("true".equals(getPageCache().get("bookTypeCaching"))) {
					return;
				}
				DynamicObjectCollection oldTypes = (DynamicObjectCollection) data.getOldValue();
				DynamicObjectCollection bookTypes = (DynamicObjectCollection) data.getNewValue();
				DynamicObject dynamic = (DynamicObject) getModel().getValue("faccttableid");
				if (oldTypes == null || bookTypes == null || dynamic == null
						|| ((Long) dynamic.getPkValue()).longValue() == 0) {
					return;
				}
				List<Long> bookTypeIds = new ArrayList<>(bookTypes.size());
				for (DynamicObject bookType : bookTypes) {
					bookTypeIds.add(Long.valueOf(bookType.getLong("fbasedataid_id")));
				}
				List<Long> oldTypeIds = new ArrayList<>(oldTypes.size());
				for (DynamicObject bookType : oldTypes) {
					oldTypeIds.add(Long.valueOf(bookType.getLong("fbasedataid_id")));
				}

				// The previous book type ids are cached as a JSON list before the prompt so the
				// "switchbooktype" callback can read the earlier selection.
				getPageCache().put("pagebooktype", SerializationUtils.toJsonString(oldTypeIds));
				DynamicObject org = (DynamicObject) getModel().getValue("createorg");
				boolean flag = hasSameBook((Long) org.getPkValue(), dynamic, bookTypeIds);
				if (!flag) {
					getView().showConfirm(
							ResManager.loadKDString("账簿类型切换将改变科目表，是否只清除分录中与科目表相关字段信息？",
									"VchTemplateEdit_90", "fi-ai-formplugin", new Object[0]),
							"", MessageBoxOptions.YesNoCancel, ConfirmTypes.Default,
							new ConfirmCallBackListener("switchbooktype", (IFormPlugin) this), getParamMap());
				}
				break;
			case "buildvchgen":
				if (BuildVchGenType.AFTER.getValue().equals(data.getNewValue())) {
					getView().setVisible(Boolean.FALSE, new String[] { "oper" });
					break;
				}
				getView().setVisible(Boolean.TRUE, new String[] { "oper" });
				break;
			case "createorg":
				// When "caching" is set, this case is skipped so setting the org from code does
				// not start the switch logic again.
				if ("caching".equals(getPageCache().get("caching"))) {
					return;
				}
				// This flag is set before every exit below, including the same-org break, so it
				// stays "true" even when nothing else changes.
				getPageCache().put("isSwitchingOrg", "true");
				DynamicObject oldOrg1 = (DynamicObject) data.getOldValue();
				DynamicObject newOrg = (DynamicObject) data.getNewValue();
				if (newOrg == null) {
					resetOrg(oldOrg1);
					return;
				}
				if (oldOrg1 != null && newOrg.getPkValue().equals(oldOrg1.getPkValue())) {
					break;
				}
				// "0" stands for no previous org.
				getPageCache().put("oldOrg", (oldOrg1 == null) ? "0" : oldOrg1.getPkValue().toString());
				getPageCache().put("newOrg", newOrg.getPkValue().toString());
				if (!checkAddPermission((Long) newOrg.getPkValue())) {
					resetOrg(oldOrg1);
					getView().showMessage(ResManager.loadKDString("当前用户没有新增权限。", "VchTemplateEdit_91",
							"fi-ai-formplugin", new Object[0]));
					return;
				}
				// If the new org already has a book on the current chart of accounts, number and
				// description are cleared at once without asking; otherwise the user is asked what
				// to clear.
				boolean hasAccount = hasAccountBook((Long) newOrg.getPkValue());
				if (!hasAccount) {
					getView().showConfirm(ResManager.loadKDString("核算组织切换，是否只清除分录中与科目表相关字段信息？",
							"VchTemplateEdit_92", "fi-ai-formplugin", new Object[0]), "",
							MessageBoxOptions.YesNoCancel, ConfirmTypes.Default,
							new ConfirmCallBackListener("switchmainorg", (IFormPlugin) this), getParamMap());
					break;
				}
				getModel().setValue("number", null);
				getModel().setValue("fdescription", null);
				break;
			case "conditiondesc":
				// Emptying the description also clears the condition it stands for.
				if (data.getNewValue() == null || "".equals(data.getNewValue())) {
					getModel().setValue("condition", "");
					getModel().setValue("conditiondesc", "");
				}
				break;
			case "freferencedesc":
				if (data.getNewValue() == null || "".equals(data.getNewValue())) {
					getModel().setValue("freference", "");
					getModel().setValue("freferencedesc", "");
				}
				break;
			case "faccttableid":
				// 科目表切换，是否只清除分录中与科目表相关字段信息？
				DynamicObject oldValue = (DynamicObject) data.getOldValue();
				String oldTable = (String) getPageCache().get("oldacctable");
				DynamicObject newValue = (DynamicObject) data.getNewValue();
				// Any table change prompts except a switch back to the table stored in
				// "oldacctable", so setting the recorded table back does not ask again. Both keys
				// are cached before the prompt so the "acctable" callback can read them.
				if (oldValue != null && newValue != null && !Objects.equals(oldTable, newValue.getPkValue() + "")) {
					getPageCache().put("oldacctable", oldValue.getPkValue() + "");
					getPageCache().put("newacctableId", newValue.getPkValue().toString());
					getView().showConfirm(
							ResManager.loadKDString("科目表切换，是否只清除分录中与科目表相关字段信息？", "VchTemplateEdit_93",
									"fi-ai-formplugin", new Object[0]),
							"", MessageBoxOptions.YesNoCancel, ConfirmTypes.Default,
							new ConfirmCallBackListener("acctable", (IFormPlugin) this), getParamMap());
				} else if ((oldValue != null && newValue == null) || (oldValue == null && newValue != null)) {
					IDataModel model = getModel();
					int count = getModel().getEntryRowCount("vchentry");
					for (int i = count - 1; i >= 0; i--) {
						model.setValue("fcomassist", "", i);
						model.setValue("fcomassistdesc", "", i);
					}
					long acctId = 0L;
					if (newValue != null) {
						// The key is parsed from its text form, so any numeric key type works.
						acctId = Long.parseLong(newValue.getPkValue().toString());
					}
					visableComassistField(acctId);
				}
				break;
			case "frate":
				// IsPropertyChanged lets code set frate without running the rate handler again.
				if (IsPropertyChanged.booleanValue())
					rateChangeEvent(data);
				break;
			case "fautobal":
				autoBalChangeEvent(data);
				break;
			case "cashflowvalue":
				// A changed main cash flow item clears that row's main assist dimensions.
				if (hasChangeMainCfItem(data)) {
					getModel().setValue("mainfasstdesc", "", currentRow);
					getModel().setValue("mainfassts", "", currentRow);
				}
				break;
			case "faccounts":
				if (isNotSame(data)) {
					if (data.getOldValue() == null) {
						getPageCache().put("isAdd", "true");

					} else {
						// The previous assist dimensions are cached here, before the clearing
						// below overwrites them.
						getPageCache().put("fassts", (String) getModel().getValue("fassts"));
					}
					// 科目变化时清空核算维度相关字段
					getModel().setValue("fasstdesc", "", currentRow);
					getModel().setValue("fassts", "", currentRow);
					getModel().setValue("illustfasstdesc", "", currentRow);
					getModel().setValue("illustfassts", "", currentRow);
				}
				break;
			case "foricurrency":
				checkEntryData(data);
				break;
			case "fentryrelationdesc":
				Object newValue_entryRelationsDesc = data.getNewValue();
				if (StringUtils.isEmpty(newValue_entryRelationsDesc)) {
					getModel().setValue("fentryrelation", "");
				}
				break;
			case "relationsource":
				Object relation = data.getNewValue();
				if (relation != null) {
					setRelationVoucher(((DynamicObject) relation).getString("id"));
				} else {
					// The predicate selects entries whose belongsource differs from the current
					// source bill.
					removeRelationEntry(false, k -> {
						// 只设置物理清除本凭证分录
						return !getModel().getValue("fsourcebill_id").equals((k.getString("belongsource")));
					});
					getModel().setValue("commonfield", "");
					getModel().setValue("commonfielddesc", "");
				}
				break;
			case "relationbills":
				Object relations = data.getNewValue();
				if (relations == null || ((DynamicObjectCollection) relations).isEmpty()) {
					// Entries with a blank belongsources are never selected.
					removeRelationsEntry(false, k -> {
						String belongs = k.getString("belongsources");
						// 只设置物理清除本凭证分录
						return StringUtils.isNotBlank(belongs)
								&& !getModel().getValue("fsourcebill_id").equals(belongs);
					});
					getModel().setValue("recommonfield", "");
					getModel().setValue("recommoninfo", "");
				} else {
					setRelationVouchers((DynamicObjectCollection) relations, true);
				}
				// 清空关联单据相关的字段
				removeRelationFields(relations);

				break;
			case "recommonfield":
				Object recommonfield = data.getNewValue();
				if (StringUtils.isBlank(recommonfield)) {
					getModel().setValue("recommonfield", "");
					getModel().setValue("recommoninfo", "");
				}
				break;
			case "belongsources":
				// 编辑归属单据时，清除后续单据信息。
				DynamicObject bill = (DynamicObject) getModel().getValue("fsourcebill");
				String billid = bill.getString("id");
				Object newValueStr = data.getNewValue();
				Object oldValueStr = data.getOldValue();
				// On first assignment the row is cleared unless it belongs to the source bill
				// itself; after that it is cleared on any change.
				if (StringUtils.isBlank(oldValueStr)) {
					if (!newValueStr.equals(billid)) {
						clearData(data.getRowIndex());
					}
				} else {
					// 归属单据有变化，清除当前行
					if (!newValueStr.equals(oldValueStr)) {
						clearData(data.getRowIndex());
					}
				}
				preSetVoucherInfo(data);
				break;
			case "foriamount":
				changeAutoBal(data);
				break;
			case "flocalamount":
				changeAutoBal(data);
				break;
			default:
				break;
		}
		// Clearing any "...desc" field also clears its paired value field: entry pairs on the
		// changed row, base-info pairs on the header, and extension fields under the key returned
		// by trimKey.
		if (propName.endsWith("desc")) {
			String description = (String) data.getNewValue();
			if (StringUtils.isEmptyEx(description) && entryDescriptionMapper.containsKey(propName)) {
				getModel().setValue(entryDescriptionMapper.get(propName), "", data.getRowIndex());
			}

			if (StringUtils.isEmptyEx(description) && baseInfoDescriptionMapper.containsKey(propName)) {
				getModel().setValue(baseInfoDescriptionMapper.get(propName), "");
			}

			String prop = trimKey(propName);
			if (StringUtils.isEmptyEx(description) && extTplHeadFieldKey != null && extTplHeadFieldKey.contains(prop)) {
				getModel().setValue(prop, "");
			}
			if (StringUtils.isEmptyEx(description) && extTplEntryFieldKey != null
					&& extTplEntryFieldKey.contains(prop)) {
				getModel().setValue(prop, "", data.getRowIndex());
			}
		}
	}

	/**
	 * 清空关联单据相关联的字段
	 */
	private void removeRelationFields(Object relations) {
		String relationFieldCfg = (String) getModel().getValue("recommoninfo");
		if (StringUtils.isEmpty(relationFieldCfg)) {
			getModel().setValue("recommonfield", ""); // 重新选择，清空关联字段
		} else if (relations instanceof DynamicObjectCollection && !((DynamicObjectCollection) relations).isEmpty()) {
			DynamicObjectCollection relationList = (DynamicObjectCollection) relations;
			Map<String, String> cfgMap = (Map) SerializationUtils.fromJsonString(relationFieldCfg, Map.class);
			Map<String, String> newCfgMap = new HashMap<>(8);
			Map<String, String> newDisPlayMap = new HashMap<>(8);
			String displaySrc = cfgMap.get("str");
			Map<String, String> disPlayMap = StringUtils.isEmpty(displaySrc) ? new HashMap<>(8)
					: (Map) SerializationUtils.fromJsonString(displaySrc, Map.class);
			for (DynamicObject relationBill : relationList) {
				String srcBillType = getModel().getDataEntity().getDynamicObject("fsourcebill").getString("id");
				String relationBillTypeName = relationBill.getDynamicObject("fbasedataid").getString("name");
				String relationBillType = relationBill.getDynamicObject("fbasedataid").getString("id");
				String cfgKey = srcBillType + "-" + relationBillType;
				// 找出剩余的显示字段
				for (Map.Entry<String, String> en : disPlayMap.entrySet()) {
					String displayKey = en.getKey();
					String displayVal = en.getValue();
					if (displayKey.contains(relationBillTypeName)) {
						newDisPlayMap.put(displayKey, displayVal);
					}
				}
				// 找出配置关联字段，为清空预留
				String cfgVal = cfgMap.get(cfgKey);
				if (StringUtils.isNotEmpty(cfgVal)) {
					newCfgMap.put(cfgKey, cfgVal);
				}
			}
			// 更新关系字段配置和显示
			String newDisplay = SerializationUtils.toJsonString(newDisPlayMap);
			// The display map is stored as JSON under "str" inside the same config.
			newCfgMap.put("str", newDisplay);
			// Two kept entries "x" and "y" give "x ; y". HashMap order is not fixed, so the
			// display order can vary.
			String newRelationFieldDisplay = StringUtils.arrayToString(newDisPlayMap.values().toArray(), " ; ");
			String newRelationFieldCfg = SerializationUtils.toJsonString(newCfgMap);
			getModel().setValue("recommonfield", newRelationFieldDisplay);
			getModel().setValue("recommoninfo", newRelationFieldCfg);
		} else {
			getModel().setValue("recommonfield", ""); // 重新选择，清空关联字段
			getModel().setValue("recommoninfo", ""); // 重新选择，清空关联字段
		}

	}

	private void changeAutoBal(ChangeData data) {
		Object newValue = data.getNewValue();
		Object oldValue = data.getOldValue();
		int row = data.getRowIndex();
		// Auto balance is turned off for the row when an amount goes from blank or the "@autoCal"
		// placeholder to a real value.
		if ((StringUtils.isBlank(oldValue) || "@autoCal".equals(oldValue)) && StringUtils.isNotBlank(newValue)) {
			getModel().setValue("fautobal", Boolean.valueOf(false), row);
		}
	}

	/**
	 * Returns false when no chart of accounts is chosen (null or id 0). Book types come from data
	 * permission, then the form's selection, then the first type with accounttype "1".
	 */
	private boolean hasAccountBook(Long newOrg) {
		DynamicObject dynamic = (DynamicObject) getModel().getValue("faccttableid");
		// 已选择科目表
		if (dynamic != null && ((Long) dynamic.getPkValue()).longValue() != 0) {
			// 获取账簿类型权限
			List<Long> bookTypeIds = AccSysUtil
					.getBookTypeDataPermission(Collections.singletonList(newOrg));
			if (bookTypeIds == null || bookTypeIds.isEmpty()) {
				DynamicObjectCollection bookTypes = (DynamicObjectCollection) getModel().getValue("booktype");
				bookTypeIds = new ArrayList<>(5);
				if (bookTypes == null || bookTypes.isEmpty()) {
					DynamicObjectCollection booktypes = QueryServiceHelper.query("bd_accountbookstype",
							"id", new QFilter[] { new QFilter("accounttype", "=", "1") });
					Long bookTypeId = ((DynamicObject) booktypes.get(0)).getLong("id");
					bookTypeIds.add(bookTypeId);
				} else {
					for (DynamicObject bookType : bookTypes)
						bookTypeIds.add(Long.valueOf(bookType.getLong("fbasedataid_id")));
				}
			}
			return hasSameBook(newOrg, dynamic, bookTypeIds);
		}
		return false;
	}

	/**
	 * True when any book of the org with one of the given types uses this chart. The ids are
	 * compared with equals, so both must be the same boxed type.
	 */
	private boolean hasSameBook(Long newOrg, DynamicObject dynamicObject, List<Long> bookTypeIds) {
		DynamicObjectCollection book = loadBook(bookTypeIds, newOrg);
		if (book != null && !book.isEmpty()) {
			for (DynamicObject dynamic : book) {
				if (null != dynamic.get("accounttable.id")
						&& dynamic.get("accounttable.id").equals(dynamicObject.getPkValue()))
					return true;
			}
		}
		return false;
	}

	/**
	 * Keys 2, 6 and 7 give the captions for cancel, yes and "clear all information" in the
	 * YesNoCancel prompts.
	 */
	private Map<Integer, String> getParamMap() {
		Map<Integer, String> hashMap = new HashMap<Integer, String>(3);
		// 取消
		hashMap.put(2, ResManager.loadKDString("取消", "VchTemplateEdit_39",
				"fi-ai-formplugin", new Object[0]));
		// 是
		hashMap.put(6,
				ResManager.loadKDString("是", "VchTemplateEdit_42", "fi-ai-formplugin", new Object[0]));
		// 清空所有信息
		hashMap.put(7, ResManager.loadKDString("清空所有信息", "VchTemplateEdit_41",
				"fi-ai-formplugin", new Object[0]));
		return hashMap;
	}

	/**
	 * Decides whether the main cash flow item changed. A null or empty value on either side counts
	 * as changed, as does a different number of entries, e.g. 2 old against 3 new.
	 */
	private boolean hasChangeMainCfItem(ChangeData data) {
		Object newValue = data.getNewValue();
		Object oldValue = data.getOldValue();
		if (newValue == null || oldValue == null || ("".equals(oldValue)) || ("".equals(newValue))) {
			return true;
		}
		NewVchAiCashFlow newVchCashFlow = (NewVchAiCashFlow) SerializationUtils.fromJsonString(newValue.toString(),
				NewVchAiCashFlow.class);
		NewVchAiCashFlow oldVchCashFlow = (NewVchAiCashFlow) SerializationUtils.fromJsonString(oldValue.toString(),
				NewVchAiCashFlow.class);
		if (newVchCashFlow.getCacshFlow().size() != oldVchCashFlow.getCacshFlow().size()) {
			return true;
		}
		boolean hasChange = true;
		for (int i = 0; i < newVchCashFlow.getCacshFlow().size(); i++) {
			VchTplCashflow newCashFlow = ((NewAiVchCashFlowCondit) newVchCashFlow.getCacshFlow().get(i))
					.getCashflow();
			VchTplCashflow oldCashFlow = ((NewAiVchCashFlowCondit) oldVchCashFlow.getCacshFlow().get(i))
					.getCashflow();
			// An entry with no cash flow on both sides counts as unchanged.
			if (newCashFlow == null && oldCashFlow == null) {
				hasChange = false;
			} else {
				if (newCashFlow == null || oldCashFlow == null) {
					return true;
				}
				if (newCashFlow.getSourcetype() == null) {
					return true;
				}
				if (newCashFlow.getSourcetype().equals(oldCashFlow.getSourcetype())) {
					Object old = null;
					Object news = null;
					switch (newCashFlow.getSourcetype()) {
						// Equal non-blank constant descriptions count as unchanged without
						// comparing constid.
						case "fix":
							if (StringUtils.isNotBlank(oldCashFlow.getNewconstdesc())
									&& StringUtils.isNotBlank(newCashFlow.getNewconstdesc())
									&& oldCashFlow.getNewconstdesc().equals(newCashFlow.getNewconstdesc())) {
								old = oldCashFlow.getNewconstdesc();
								news = newCashFlow.getNewconstdesc();
								break;
							}
							old = oldCashFlow.getConstid();
							news = newCashFlow.getConstid();
							break;
						case "mapping":
							old = oldCashFlow.getFieldmappingid();
							news = newCashFlow.getFieldmappingid();
							break;
						case "exp":
							old = oldCashFlow.getExp();
							news = newCashFlow.getExp();
							break;
						default:
							break;
					}
					// An unknown source type leaves both null and so counts as unchanged.
					if (old == null || news == null) {
						if (old != null || news != null) {
							return true;
						}
						hasChange = false;
						continue;
					}
					if (!old.equals(news)) {
						return true;
					}
					hasChange = false;
					continue;
				}
			}
		}
		return hasChange;
	}
}
