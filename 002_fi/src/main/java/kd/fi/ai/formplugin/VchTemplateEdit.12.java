package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.ext.fi.entity.property.BookdateProp;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.enums.BuildVchGenType;
import kd.fi.ai.formplugin.dao.FormDesignDao;
import kd.fi.ai.util.DapUtil;
import kd.fi.ai.util.EntityFieldTreeOption;
import kd.fi.ai.util.EntityFieldTreeResult;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.ai.util.VchtemplateGetDataUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

	private void fillOperCombo() {
		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		// When the source tuple's key is true, only "save" is offered. Otherwise the list comes
		// from the selected source bill, and with no bill both oper and unoper are emptied.
		if (!sourceTuple.getKey()) {
			DynamicObject sourceBill = (DynamicObject) this.getModel().getValue("fsourcebill");
			if (sourceBill != null) {
				setOperComboNew((String) sourceBill.getPkValue());
			} else {
				clearOperCombo();
			}
		} else {
			ComboItem citem = new ComboItem();
			LocaleString name = new LocaleString(ResManager.loadKDString("保存", "VchTemplateEdit_19", "fi-ai-formplugin", new Object[0]));
			citem.setCaption(name);
			citem.setValue("save");

			ComboEdit comboOper = this.getControl("oper");
			comboOper.setComboItems(Collections.singletonList(citem));
		}

	}

	private void clearOperCombo() {
		ComboEdit comboOper = this.getControl("oper");
		comboOper.setComboItems(new ArrayList());
		ComboEdit comboUnOper = this.getControl("unoper");
		comboUnOper.setComboItems(new ArrayList());
	}
	
	private void setOperComboNew(String number){
		// Read before the combo items are replaced, so the previous selection can still decide
		// whether audit is applied as a default.
		String oper = (String) getModel().getValue("oper");
		List<ComboItem> list = new ArrayList<ComboItem>();
		Set<String> opers = new HashSet<String>();
		 //from bos_entityobject
		if(QueryServiceHelper.exists("bos_entityobject", number)) {
			Set<String> filterOperMap = filterOperations();
			Map<String,String> operMap = FormDesignDao.getFormOperMap(number);
			for (Map.Entry<String, String> entry : operMap.entrySet()) {
				if(this.match(filterOperMap, entry.getKey()))
					continue;
				ComboItem citem= new ComboItem();
				// The JSON round trip turns the raw map value into a LocaleString for the caption.
				LocaleString name = SerializationUtils.fromJsonString(SerializationUtils.toJsonString(entry.getValue()),LocaleString.class);
				citem.setCaption(name);
				citem.setValue(entry.getKey());
				
				list.add(citem);
				opers.add(citem.getValue());
			}		
			
			// Audit is offered even when the form's operation map filtered it out or lacked it, as
			// long as the entity metadata defines an audit operation. If that lookup throws, audit
			// is simply not offered.
			if (!opers.contains("audit")) {

                Map<String, Object> autditOp = null;
                try {
                    autditOp = EntityMetadataCache.getDataEntityOperate(number, "audit");
                } catch (Exception e) {

                }
                if (autditOp != null) {
                    ComboItem citem = new ComboItem();
                    citem.setCaption(SerializationUtils.fromJsonString(SerializationUtils.toJsonString(autditOp.get("name")), LocaleString.class));
                    citem.setValue("audit");
                    list.add(citem);
                    opers.add("audit");
                }
            }
		}
		
		ComboEdit comboOper = this.getControl("oper");
		comboOper.setComboItems(list);
		
		// buildvchgen must hold a value, since it is read with toString(). For the NOW type, audit
		// is only a default for an empty oper. For any other type, oper is forced to audit
		// whenever audit is offered, replacing the user's choice.
		if(BuildVchGenType.NOW.getValue().equals(getModel().getValue("buildvchgen").toString())) {
			if(StringUtils.isBlank(oper) && opers.contains("audit")) {
				getModel().setValue("oper", "audit");
			}
		}
		else {
			if(opers.contains("audit")) 
				getModel().setValue("oper", "audit");
		}
	}
	
	/**
	 * Matching is by substring, not equality: a key is dropped if it contains any filter word. So
	 * "preview" is dropped by "view" and "saveandnew" by "save", while "submit" and "audit" stay
	 * because neither contains a filter word. For the same reason "submitandnew" and
	 * "printsetting" would already be caught by "new" and "print".
	 */
	private boolean match(Set<String> set, String key) {
		for (String str : set) {
			if (key.contains(str))
				return true;
		}
		return false;
	}
	
	private Set<String> filterOperations(){
		Set<String> filterMap = new HashSet<String>(23);
		filterMap.add("new");
		filterMap.add("modify");
		filterMap.add("delete");
		filterMap.add("save");
		filterMap.add("close");
		filterMap.add("option");
		filterMap.add("print");
		filterMap.add("submitandnew");
		filterMap.add("view");
		filterMap.add("printsetting");
		filterMap.add("refresh");
		filterMap.add("copy");
		filterMap.add("assign");
		filterMap.add("import");
		filterMap.add("export");
		filterMap.add("track");
		filterMap.add("voucher");
        filterMap.add("push");
        filterMap.add("unsubmit");
        filterMap.add("unaudit");
        filterMap.add("invalid");
        filterMap.add("unverify");
        filterMap.add("unsettle");
        
        return filterMap;
	}

	private void fillAcctOrgItems(MainEntityType srcMainET) {

		Set<String> entityIds = new HashSet<>();
		entityIds.add("bos_org");
		entityIds.add("bos_adminorg");
		entityIds.add("bos_costcenter");
		List<ComboItem> items = DapUtil.buildPropComboItems(entityIds, srcMainET, false, true, false);
		DapUtil.removeItemClassPropComboItem(items, srcMainET);
		// Falls back to the second item when the main org matches no item. If several items match,
		// the last one wins.
		int defComboIndex = 1;

		String mainOrg = srcMainET.getMainOrg();

		if (mainOrg != null) {
			for (int i = 0; i < items.size(); i += 1) {
				ComboItem item = items.get(i);
				if (mainOrg.equals(item.getValue())) {
					defComboIndex = i;
				}
			}
		}

		ComboEdit fieldEditor = this.getView().getControl("facctorgid");
		fieldEditor.setComboItems(items);
		// An existing facctorgid is kept. A default is selected only when the index exists, so
		// with a single item and no main-org match nothing is chosen.
		if (this.getModel().getValue("facctorgid") == null) {
			if (items.size() > defComboIndex) {
				fieldEditor.selectedStore(items.get(defComboIndex));
				this.getModel().setValue("facctorgid", items.get(defComboIndex).getValue());
			}
		}

	}

	private void fillVchDateItems(MainEntityType srcMainET) {

		List<ComboItem> items = new ArrayList<>();

		String currLCId = Lang.get().toString();

		ComboItem blankItem = new ComboItem();
		blankItem.setValue("");
		blankItem.setCaption(new LocaleString());
		items.add(blankItem);

		// The blank first item lets the date stay unset. The newdate and lastdate choices are
		// added only when there is a source entity.
		if (srcMainET != null) {
			for (IDataEntityProperty prop : srcMainET.getProperties()) {
				if (prop instanceof BookdateProp) {
					BookdateProp bookdateProp = (BookdateProp) prop;
					// If several book-date properties exist, the last one's name is the one cached
					// under "bookdate".
					getPageCache().put("bookdate", bookdateProp.getName());
				}
				if (prop instanceof DateTimeProp && StringUtils.isNotEmptyEx(prop.getAlias())) {
					DateTimeProp dateProp = (DateTimeProp) prop;

					// 过滤时区时间日期类型
					if (dateProp.getTimeZoneTransType() != 2) {
						ComboItem item = new ComboItem();
						item.setValue(dateProp.getName());
						dateProp.getClientType();
						item.setCaption(new LocaleString(currLCId, VchtemplateGetDataUtil.buildPropCaption(dateProp)));
						items.add(item);
					}
				}
			}
			
			ComboItem item = new ComboItem();
			item.setValue("newdate");
			item.setCaption(new LocaleString(currLCId, VchExpireDate.newDateAlias()));
			items.add(item);
			
			ComboItem item1 = new ComboItem();
			item1.setValue("lastdate");
			item1.setCaption(new LocaleString(currLCId, VchExpireDate.lastDateAlias()));
			items.add(item1);
		}

		ComboEdit fieldEditor = this.getView().getControl("fvoucherdate");
		// The voucher-date and business-date combos share the same item list.
		fieldEditor.setComboItems(items);
		
		ComboEdit bizDateEditor = this.getView().getControl("fbizDate");
		bizDateEditor.setComboItems(items);
	}

	private void fillVchPeriodItems(MainEntityType srcMainET) {

		List<ComboItem> items = new ArrayList<>();

		ComboItem blankItem = new ComboItem();
		blankItem.setValue("");
		blankItem.setCaption(new LocaleString());
		items.add(blankItem);

		// srcMainET must not be null here. Only base-data fields that reference bd_period are
		// listed, with captions such as "<entity name>.<field name>".
		String mainETName = srcMainET.getDisplayName().toString();
		FahEntityMetaHelper.EntityFieldFilter fieldFilter = FahEntityMetaHelper
				.createEntityFieldTypeFilter(0, BasedataProp.class);

		FahEntityMetaHelper.__findMatchFieldsByType(srcMainET, fieldFilter, 0, true, (level, property) -> {
			BasedataProp prop = (BasedataProp) property;
			if ("bd_period".equals(prop.getBaseEntityId())) {
				ComboItem periodItem = new ComboItem();
				periodItem.setValue(prop.getName());
				periodItem.setCaption(new LocaleString(mainETName + "." + prop.getDisplayName()));
				items.add(periodItem);
			}
		});

		((ComboEdit) this.getControl("voucherperiod")).setComboItems(items);

	}

	private void fillAttachmentItems(MainEntityType srcMainET) {

		List<ComboItem> items = new ArrayList<>();

		// The three fixed counting modes come first, then the source-specific fields, and the
		// constant "1" is always last.
		ComboItem blankItem = new ComboItem();
		blankItem.setValue("bill");
		blankItem.setCaption(new LocaleString(ResManager.loadKDString("单据数", "VchTemplateEdit_33", "fi-ai-formplugin", new Object[0])));
		items.add(blankItem);

		ComboItem blankItem1 = new ComboItem();
		blankItem1.setValue("auto");
		blankItem1.setCaption(new LocaleString(ResManager.loadKDString("单据附件数", "VchTemplateEdit_34", "fi-ai-formplugin", new Object[0])));
		items.add(blankItem1);
		
		ComboItem blankItem2 = new ComboItem();
		blankItem2.setValue("billauto");
		blankItem2.setCaption(new LocaleString(ResManager.loadKDString("单据数+单据附件数", "VchTemplateEdit_35", "fi-ai-formplugin", new Object[0])));
		items.add(blankItem2);

		Boolean value = (Boolean) this.getModel().getValue("isevent");

		items.addAll(VchtemplateGetDataUtil.getAttachmentItem(srcMainET, value));

		ComboItem blankItem3 = new ComboItem();
		blankItem3.setValue("1");
		blankItem3.setCaption(new LocaleString("1"));
		items.add(blankItem3);

		ComboEdit fieldEditor = this.getView().getControl("attachment");
		fieldEditor.setComboItems(items);
	}

	private void fillCurrencyItems() {

		List<ComboItem> items = new ArrayList<>();

		ComboItem blankItem = new ComboItem();
		blankItem.setValue("");
		blankItem.setCaption(new LocaleString());
		items.add(blankItem);

		ComboItem acctBookItem = new ComboItem();
		acctBookItem.setValue("@bookCurrencyID");
		acctBookItem.setCaption(
				new LocaleString(Lang.get().toString(), ResManager.loadKDString("记账本位币", "VchTemplateEdit_21", "fi-ai-formplugin", new Object[0])));
		items.add(acctBookItem);

		MainEntityType srcMainET = this.readSrcMainET();

		items.addAll(VchtemplateGetDataUtil.getCurrencyItem(srcMainET));

		Object value = this.getModel().getValue("relationsource_id");
		if (value != null && !"".equals(value)) {
			items.addAll(VchtemplateGetDataUtil.getCurrencyItem(MetadataServiceHelper.getDataEntityType(value + "")));
		}

		DynamicObjectCollection relats = (DynamicObjectCollection) this.getModel().getValue("relationbills");

		// relationbills must be a collection, because it is checked with isEmpty(). Rows without a
		// linked bill are skipped.
		if (!relats.isEmpty()) {
			for (DynamicObject rl : relats) {
				DynamicObject relbill = rl.getDynamicObject("fbasedataid");
				if (relbill != null)
					items.addAll(VchtemplateGetDataUtil.getCurrencyItem(MetadataServiceHelper.getDataEntityType(relbill.getString("id"))));
			}
			// The gl_voucher currency fields are appended only when at least one relation row
			// exists. Duplicate items across sources are not removed.
			items.addAll(VchtemplateGetDataUtil.getCurrencyItem(MetadataServiceHelper.getDataEntityType("gl_voucher")));
		}

		ComboEdit fieldEditor = this.getView().getControl("foricurrency");
		fieldEditor.setComboItems(items);
	}

	private void fillCyRateItems() {
		List<ComboItem> items = new ArrayList<>();

		ComboItem item1 = new ComboItem();
		item1.setValue("1");
		item1.setCaption(new LocaleString(Lang.get().toString(), "1"));
		items.add(item1);

		ComboItem autoCalItem = new ComboItem();
		autoCalItem.setValue("@autoCal");
		autoCalItem.setCaption(new LocaleString(Lang.get().toString(),
				ResManager.loadKDString("账簿默认汇率", "VchTemplateEdit_8", "fi-ai-formplugin", new Object[0])));
		items.add(autoCalItem);

		MainEntityType srcMainET = this.readSrcMainET();

		items.addAll(VchtemplateGetDataUtil.getRateItem(srcMainET));
		Object value = this.getModel().getValue("relationsource_id");
		if (value != null && !"".equals(value)) {
			items.addAll(VchtemplateGetDataUtil.getRateItem(MetadataServiceHelper.getDataEntityType(value + "")));
		}

		// Unlike the currency list, relation rows add no gl_voucher rate fields, and there is no
		// blank item, so "1" comes first.
		DynamicObjectCollection relats = (DynamicObjectCollection) this.getModel().getValue("relationbills");

		if (!relats.isEmpty()) {
			for (DynamicObject rl : relats) {
				DynamicObject relbill = rl.getDynamicObject("fbasedataid");
				if (relbill != null)
					items.addAll(VchtemplateGetDataUtil.getRateItem(MetadataServiceHelper.getDataEntityType(relbill.getString("id"))));
			}
		}

		ComboEdit fieldEditor = this.getView().getControl("frate");
		fieldEditor.setComboItems(items);
	}

	/**
	 * key is written only when srcMainET is null, clearing that page-cache entry. The built tree
	 * is returned, not cached.
	 */
	private TreeNode fillFields(MainEntityType srcMainET, String key, ExpressionType type, boolean readChildEntity,
			Class<?> cls) {

		if (srcMainET == null) {
			this.getPageCache().put(key, "");
			return null;
		}
		EntityFieldTreeOption option = EntityFieldTreeOption.create();
		option.setEntityType(srcMainET);
		option.setReadEntryEntity(readChildEntity);
		option.setExprType(type);
		option.setFieldType(cls);
		EntityFieldTreeResult result = EntityTreeUtil.getEntityFieldNodes(option);
		TreeNode tree = EntityTreeUtil.buildBillTree(result.getNodes());
		return tree;
	}

	private void showVchGroupSet() {
		FormShowParameter showParameter = this.getFormShowParameter();
		showParameter.setFormId("ai_vchgroupset");
		showParameter.getOpenStyle().setShowType(ShowType.Modal);
		String vchGroupJson = (String) this.getModel().getValue("fvchtype");
		showParameter.setCustomParam("vchgroupset", vchGroupJson);
		showParameter.setCustomParam("treenodes", this.getPageCache().get("fbillfiltercontext"));
		String id = this.readSourceBill();
		String isEvent = this.getPageCache().get("event");
		this.setShowParameter(showParameter, isEvent, id, null);
		DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
		if (createorg != null)
			showParameter.setCustomParam("orgid", createorg.getPkValue());

		// Slot -2 holds the voucher-group settings. The condition form uses the entry row index or
		// -3, so the cached states stay apart.
		String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", -2);

		showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
		showParameter.setCustomParam("ai_button_key", "ai_expression-fvchtypedesc");

		// The callback id "fvchtypedesc" is the key that returns the result to receiveVchGroupSet.
		CloseCallBack closeCallBack = new CloseCallBack(this, "fvchtypedesc");
		showParameter.setCloseCallBack(closeCallBack);
		this.getView().showForm(showParameter);
	}

	private void receiveVchGroupSet(ClosedCallBackEvent closedCallBackEvent) {
		// Null return data means the dialog was closed without a result, so the template is left
		// unchanged.
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			if (StringUtils.isBlank(returnStr)) {
				this.getModel().setValue("fvchtype", "");
				this.getModel().setValue("fvchtypedesc", "");
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				VchTplVoucherTypes vchTempGrps = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplVoucherTypes.class);
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", -2);
				// An empty group list clears both fields and the page-cached data, the same result
				// as a blank return string.
				if (vchTempGrps.getItems().size() == 0) {
					this.getModel().setValue("fvchtype", "");
					this.getModel().setValue("fvchtypedesc", "");
					EntityFieldUtil.clearPageCache(getPageCache(), cacheKey, retData);
				} else {
					StringBuilder sBuilder = new StringBuilder();
					int i = 0;
					for (VchTplVoucherType vchTempGrp : vchTempGrps.getItems()) {
						// Groups without a name are skipped and add no separator. For example,
						// groups "A", unnamed, "B" give "A/B".
						if (null == vchTempGrp.getVchGrpName() || vchTempGrp.getVchGrpName().size() == 0)
							continue;
						if (i > 0)
							sBuilder.append('/');
						sBuilder.append(vchTempGrp.getVchGrpName().getLocaleValue());
						i++;
					}
					EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
					this.getModel().setValue("fvchtype", retData.getDataStr());
					this.getModel().setValue("fvchtypedesc", sBuilder.toString());
				}
			}
		}
	}
	
    private void showConditionForm(String entityKey,String sourceCtrlKey,String fieldNodes) {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_condition");
        String conditionJson;
        String cacheKey;
        String isEvent;
        if (entityKey != null) {
            int rowIndex = this.getModel().getEntryCurrentRowIndex(entityKey);
            conditionJson = (String) this.getModel().getValue(sourceCtrlKey, rowIndex);
            cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
            String stringId = this.getCurrentryRowEntityName(rowIndex);
            String id = this.readSourceBill();
            isEvent = this.getPageCache().get("event");
            // An entry row bound to an entity other than the source bill opens the condition form
            // against that row's entity.
            if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
                this.setShowParameter(showParameter, isEvent, stringId,null);
            } else {
                this.setShowParameter(showParameter, isEvent, id,null);
            }
        } else {
            conditionJson = (String) this.getModel().getValue(sourceCtrlKey);
            // Header-level conditions share one cache slot, -3, separate from entry rows and
            // voucher groups.
            cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", -3);
            String id = this.readSourceBill();
            isEvent = this.getPageCache().get("event");
            this.setShowParameter(showParameter, isEvent, id,null);
        }
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_condition-"+sourceCtrlKey);
        showParameter.getCustomParams().put("formula", conditionJson);
        customiseXML(this.getPageCache(), showParameter, StringUtils.isNotBlank(isEvent) ? "event" : "bill");
        showParameter.setCloseCallBack(new CloseCallBack(this, sourceCtrlKey));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

}
