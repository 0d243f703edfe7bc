package kd.fi.ai.formplugin;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.AfterDeleteRowEventArgs;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplCashflowConst;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplMainAsst;
import kd.fi.ai.VchTplMainItemMap;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin  implements BeforeF7SelectListener, IConfirmCallBack {

	private Boolean IsPropertyChanged = Boolean.TRUE;
	
	/**
	 * Empties every serialized setting and its description on each entry row.
	 */
	private void clearRelationInfo(){
        IDataModel model = this.getModel();
        int count = this.getModel().getEntryRowCount("vchentry");
        for (int i = count - 1; i >= 0; i--) {
            model.setValue("mainfasstdesc","",i);
        	model.setValue("mainfassts","",i);
        	model.setValue("cashflowdesc","",i);
        	model.setValue("cashflowvalue","",i);
        	model.setValue("faccountdesc","",i);
        	model.setValue("faccounts","",i);
        	model.setValue("fasstdesc","",i);
        	model.setValue("fassts","",i);
        	model.setValue("illustfasstdesc","",i);
        	model.setValue("illustfassts","",i);
        	model.setValue("fcomassist","",i);
        	model.setValue("fcomassistdesc","",i);
        }
    }

	@Override
	public void afterAddRow(AfterAddRowEventArgs e) {
		super.afterAddRow(e);
		IDataModel model = this.getModel();
		int rowindex = e.getInsertRow();
		// A negative insert index is treated as an append to the end of the entry.
		if (rowindex < 0) {
			rowindex = model.getEntryRowCount("vchentry") - 1;
		}
		// Holds the key of the last operation seen by beforeDoOperation, which tells a copied row
		// apart from a new one.
		String operate = this.getPageCache().get("operateos");
		
		if (!"copyrow_vchentry".equals(operate))// 复制行不设置默认值
		{
			defaultRowValueSetting(rowindex, readSrcMainET());
		}
		
		DynamicObject bill = (DynamicObject) getModel().getValue("fsourcebill");
		String entityNumber = bill == null ? null : bill.getString("number");
		// A copied row keeps its account and cash flow JSON, so for this source bill the field
		// enable states are worked out again from that JSON.
		if ("copyrow_vchentry".equals(operate)&&"fr_manualtallybill".equalsIgnoreCase(entityNumber)){
			setFrManultallyBillSetting(rowindex);
		}

	}

	@Override
	public void afterDeleteRow(AfterDeleteRowEventArgs e) {
		super.afterDeleteRow(e);
	}

	/**
	 * Locks the assist description when the account expression is account or account.id, ignoring
	 * case and surrounding spaces, and unlocks it otherwise. Locks the main assist description the
	 * same way for maincfitem or maincfitem.id. A blank JSON field leaves that enable state
	 * unchanged.
	 */
	private void setFrManultallyBillSetting(int rowIndex) {
		DynamicObject vchEntryRow = this.getModel().getEntryRowEntity("vchentry", rowIndex);
        String strAccts = vchEntryRow.getString("faccounts");
        if (StringUtils.isNotBlank(strAccts)){
        	//获取科目
			VchTplAccts acctSet = (VchTplAccts) SerializationUtils.fromJsonString(strAccts,VchTplAccts.class);
			if("account.id".equalsIgnoreCase(acctSet.getExp().trim())||"account".equalsIgnoreCase(acctSet.getExp().trim())){
				getView().setEnable(Boolean.valueOf(false), rowIndex, new String[] { "fasstdesc" });
			}else{
				getView().setEnable(Boolean.valueOf(true), rowIndex, new String[] { "fasstdesc" });
			}
		}
        String cashflowValue = vchEntryRow.getString("cashflowvalue");
        if(StringUtils.isNotBlank(cashflowValue)){
        	VchTplCashflow cf = (VchTplCashflow) SerializationUtils.fromJsonString(cashflowValue,VchTplCashflow.class);
			if("maincfitem.id".equalsIgnoreCase(cf.getExp().trim())||"maincfitem".equalsIgnoreCase(cf.getExp().trim())){
				getView().setEnable(Boolean.valueOf(false), rowIndex, new String[] { "mainfasstdesc" });
			}else{
				getView().setEnable(Boolean.valueOf(true), rowIndex, new String[] { "mainfasstdesc" });
			}
        }
		
	}

	@Override
	public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
		AbstractOperate source = (AbstractOperate)args.getSource();
		String operateKey = source.getOperateKey();
		// afterAddRow reads this key back, so it must be stored before the operation adds any row.
		this.getPageCache().put("operateos", operateKey);

		createDynamicFieldEdit();

		// 删除行后，将后续行的缓存前移一位
		if ("delrow_vchentry".equals(operateKey)) {
			int allRow = this.getModel().getEntryRowCount("vchentry");
			int currentRow = this.getModel().getEntryCurrentRowIndex("vchentry");
			for (int i = currentRow; i < allRow; i++) {
				String cacheTmp = this.getPageCache().get("vch" + i);
				if (i != currentRow) {
					this.getPageCache().put("vch" + (i - 1), cacheTmp);
				}
			}
		}
	}

	private void showExpressionForMatch(String expressionFldKey, String entityNumber, String descFldKey) {
		FormShowParameter showParameter = new FormShowParameter();
		showParameter.setFormId("ai_expression");
		showParameter.getOpenStyle().setShowType(ShowType.Modal);

		String expression = (String) getModel().getValue(expressionFldKey);
		String descFldValue = (String) getModel().getValue(descFldKey);
		VchTplExpression exprObj = new VchTplExpression();
		exprObj.setExprType(ExpressionType.DynamicText);
		exprObj.setExpression(expression);
		LocaleString description = new LocaleString();
		// The description is stored under the default language only.
		description.put(Lang.defaultLang().toString(),descFldValue);
		exprObj.setDescription(description);
		String exprJson = SerializationUtils.toJsonString(exprObj);
		showParameter.setCustomParam("expression", exprJson);
		String id = this.readSourceBill();
		String isEvent = this.getPageCache().get("event");
		this.setShowParameter(showParameter, isEvent, id, "expressionForMatch");
		// The expression dialog reads the template cache stored under this fixed suffix, not under
		// a row index.
		String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", -4);
		showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));// 把凭证模板缓存传过去
		showParameter.setCustomParam("ai_button_key", "ai_expression-" + descFldKey);
		DynamicObject bill=(DynamicObject) this.getModel().getValue("fsourcebill");
		if(bill!=null){
			showParameter.getCustomParams().put("entitynumber", bill.getString("number"));
		}
		// A blank event flag selects the bill layout.
		customiseXML(this.getPageCache(), showParameter, StringUtils.isNotBlank(isEvent)?"event":"bill");
		
		// The callback key is the description field key, so the close handler must dispatch on it.
		CloseCallBack closeCallBack = new CloseCallBack(this, descFldKey);
		showParameter.setCloseCallBack(closeCallBack);
		this.getView().showForm(showParameter);
	}

	private void rateChangeEvent(ChangeData data) {
		String newVal = (String)data.getNewValue();
		String oldVal = (String)data.getOldValue();
		int rowindex = data.getRowIndex();
		int count = getModel().getEntryRowCount("vchentry");

		// Changes with a row index outside the entry, such as header changes, are ignored.
		if (rowindex >= 0 && rowindex < count) {

			String currency = (String)this.getModel().getValue("foricurrency", rowindex);

			// Rate type "1" is allowed only when the row currency is the book currency
			// placeholder. Otherwise the old value is written back.
			if (!"@bookCurrencyID".equals(currency)&&"1".equals(newVal)) {
				// The flag is false only while the old rate type is written back, and it is set to
				// true again right after.
				this.IsPropertyChanged = Boolean.FALSE;
				this.getView().showTipNotification(ResManager.loadKDString("凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。","VchTemplateEdit_5","fi-ai-formplugin", new Object[0]));
				this.getModel().setValue("frate", oldVal, rowindex);
				this.IsPropertyChanged = Boolean.TRUE;

			}
		}

	}

	/**
	 * Only rows with auto balance on are checked. Validation stops at the first failing row.
	 */
	private Boolean checkTplValidate() {

		IDataModel model = this.getModel();
		int rowCount = model.getEntryRowCount("vchentry");
		for (int i = 0; i < rowCount; i++) {
			Boolean autoBal = (Boolean) model.getValue("fautobal", i);
			if (autoBal == true) {
				if(!checkAutoBalanceValid(i)) {
					return false;
				}
			}
		}
		return true;
	}


	private void showExpireDateSet(String name,String desc,boolean isEntry)
	{
		FormShowParameter showParameter = this.getFormShowParameter();
		showParameter.setFormId("ai_formulafilterset");
		showParameter.getOpenStyle().setShowType(ShowType.Modal);
		showParameter.setCaption(ResManager.loadKDString("日期设置", "VchTemplateEdit_30", "fi-ai-formplugin", new Object[0]));
		String vchExpireDateJson;
		String cacheKey;
		if(isEntry)
		{

			int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
		    vchExpireDateJson = (String) this.getModel().getValue(name, rowIndex);
			cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
			showParameter.setCustomParam("srcMainEntityType", "expireDateSetBody");
			
			String stringId = this.getCurrentryRowEntityName(rowIndex);
			String id = this.readSourceBill();
			String isEvent = this.getPageCache().get("event");
			// A row whose own entity name is set and differs from the source bill opens the dialog
			// against that entity.
			if(!StringUtils.isBlank(stringId)&&!stringId.equals(id)){
				this.setShowParameter(showParameter, isEvent, stringId, null);
			}else{
				this.setShowParameter(showParameter, isEvent, id, null);
			}
			
			
		}
		else{
			vchExpireDateJson = (String) this.getModel().getValue(name);
			cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", "head");
			showParameter.setCustomParam("srcMainEntityType", "expireDateSetHead");
			String id = this.readSourceBill();
			String isEvent = this.getPageCache().get("event");
			this.setShowParameter(showParameter, isEvent, id, null);
		}
		showParameter.setCustomParam("formulaFilterSetJson", vchExpireDateJson);
		showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
		showParameter.setCustomParam("ai_button_key", "ai_formulafilterset-"+desc);
		// isHead is always the opposite of isEntry.
		showParameter.setCustomParam("isHead", !isEntry);
		CloseCallBack closeCallBack = new CloseCallBack(this, desc);
		showParameter.setCloseCallBack(closeCallBack);
		this.getView().showForm(showParameter);

	}

	private void receiveExpireDate(ClosedCallBackEvent closedCallBackEvent,String name,String desc,boolean isEntry) {
		      //先解析对象
		      String returnStr = (String) closedCallBackEvent.getReturnData();
		      // A null or empty return means the dialog closed with no result, and nothing is
		      // changed.
		      if(StringUtils.isNotEmptyEx(returnStr))
		      {
			      if(StringUtils.isBlank(returnStr))
			      {
			    	  //清除数据
			    	  if(isEntry)
			    	  {
			    		  int row = this.getModel().getEntryCurrentRowIndex("vchentry");
			    		  this.getModel().setValue(name,"",row);
			    		  this.getModel().setValue(desc,"",row);
			    	  }else
			    	  {
			    		  this.getModel().setValue(name,"");
			    		  this.getModel().setValue(desc,"");
			    	  }
			      }else{
			    	  VchReturnData retData = (VchReturnData) SerializationUtils.fromJsonString(returnStr,VchReturnData.class);
				      VchExpireDate expireDate = (VchExpireDate) SerializationUtils.fromJsonString(retData.getDataStr(), VchExpireDate.class);
				      // This suffix must match the one showExpireDateSet used: the row index as
				      // text for an entry, or "head". The row is read again at callback time, so
				      // it must still be the current row.
				      String suffix = isEntry?(this.getModel().getEntryCurrentRowIndex("vchentry")+""):"head";
				      String  cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", suffix);
				      // An empty item list clears the field, its description and the cached
				      // setting, the same as a blank return.
				      if(expireDate.getItems().size()==0)
				      {
				    	  if(isEntry)
				    	  {
				    		  int row = this.getModel().getEntryCurrentRowIndex("vchentry");
				    		  this.getModel().setValue(name,"",row);
				    		  this.getModel().setValue(desc,"",row);
				    	  }else
				    	  {
				    		  this.getModel().setValue(name,"");
				    		  this.getModel().setValue(desc,"");
				    	  }
				    	  EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);

				      }else{

					      String description = expireDate.getDescriptionString();
					      // The raw data string is saved in the field and the parsed description
					      // in its description field.
					      EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
					      if(isEntry)
					      {
					    	  int row = this.getModel().getEntryCurrentRowIndex("vchentry");
					    	  this.getModel().setValue(name,retData.getDataStr(),row);
					    	  this.getModel().setValue(desc, description, row);
					      }else
					      {
					    	  this.getModel().setValue(name,retData.getDataStr());
					    	  this.getModel().setValue(desc, description);
					      }

				      }
			      }

		      }
	}
	private void showMainAsstsSetForm() {
		FormShowParameter showParameter = this.getFormShowParameter();
		showParameter.setFormId("ai_vchmainasst");
		showParameter.getOpenStyle().setShowType(ShowType.Modal);
		int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) this.getModel().getValue("cashflowvalue",rowIndex);
        String acctsDescJson = (String)this.getModel().getValue("cashflowdesc",rowIndex);
        // The check is on the cash flow description, but the JSON parsed below comes from
        // cashflowvalue.
        if(StringUtils.isBlank(acctsDescJson))
        {
            this.getView().showMessage(ResManager.loadKDString("请设置现金流量项目。", "VchTemplateEdit_31", "fi-ai-formplugin", new Object[0]));
            return;
        }

		VchTplCashflow vchTplCash = (VchTplCashflow) SerializationUtils.fromJsonString(acctsJson, VchTplCashflow.class);
		String asstsJson = (String) this.getModel().getValue("mainfassts",rowIndex);
		VchTplMainAsst mainAssts;
		if(StringUtils.isBlank(asstsJson))
		{
			mainAssts = new VchTplMainAsst();
		}else
		{
			mainAssts = (VchTplMainAsst)SerializationUtils.fromJsonString(asstsJson, VchTplMainAsst.class);
		}
		// The saved main assist settings are merged with the assist types of the current cash flow
		// setting before they are sent to the dialog.
		this.updateMainAsstFromCash(vchTplCash, mainAssts);
		showParameter.setCustomParam("vchassts", SerializationUtils.toJsonString(mainAssts));
		showParameter.setCustomParam("accttype", vchTplCash.getSourcetype());
		DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
		if (createorg != null) {
			showParameter.setCustomParam("orgid", createorg.getPkValue());
		}
		// origin holds only the assist types of fixed cash flow items, and is empty when there are
		// none.
		showParameter.setCustomParam("origin", SerializationUtils.toJsonString(updateMainAsstTypeId(vchTplCash)));

		String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
		showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
		showParameter.setCustomParam("ai_button_key", "ai_vchmainasst-mainfasstdesc");
		showParameter.setCustomParam("ai_row_index", rowIndex);
		showParameter.getCustomParams().put("treenodes", this.getPageCache().get("fdcvalue"));
		
		String stringId = this.getCurrentryRowEntityName(rowIndex);
		String id = this.readSourceBill();
		String isEvent = this.getPageCache().get("event");
		if(!StringUtils.isBlank(stringId)&&!stringId.equals(id)){
			this.setShowParameter(showParameter, isEvent, stringId, null);
		}else{
			this.setShowParameter(showParameter, isEvent, id, null);
		}
		
		CloseCallBack closeCallBack = new CloseCallBack(this, "mainfasstdesc");
		showParameter.setCloseCallBack(closeCallBack);
		this.getView().showForm(showParameter);
	}

	/**
	 * Fixed source: the assist types come from the listed fixed items, or from the single item
	 * with constid when that list is empty. Mapping and exp sources: every assist type. Any other
	 * source type yields an empty set.
	 */
	private void updateMainAsstFromCash(VchTplCashflow vchTempCash, VchTplMainAsst assts) {
		String sourceType = vchTempCash.getSourcetype();
		Set<String> allAsstTypeID = new HashSet<String>();
		// 根据取值方式,找到对应的辅助项
		if ("fix".equalsIgnoreCase(sourceType)) {
			if (!vchTempCash.getVchFixData().isEmpty()) {
				allAsstTypeID = updateMainAsstTypeId(vchTempCash);
			} else {
				// 根据现金流量项目找对应的辅助项
				Long cashID = vchTempCash.getConstid();
				DynamicObject cash;
				try {
					cash = BusinessDataServiceHelper.loadSingle(cashID, "gl_cashflowitem", "id,assistentry.id,assistentry.asstypeid");

				} catch (Exception e) {
					// Any load failure is reported to the user as this business error.
					throw new KDBizException(
							ResManager.loadKDString("查询科目出错，请检查科目配置。", "VchTemplateEdit_26", "fi-ai-formplugin", new Object[0]));
				}

				DynamicObjectCollection assistentry = cash.getDynamicObjectCollection("assistentry");
				for (DynamicObject assitem : assistentry) {
					DynamicObject asstactitem = (DynamicObject) assitem.get("asstypeid");
					if (asstactitem != null) {
						allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
					}
				}
			}
		}
		else if ("mapping".equalsIgnoreCase(sourceType) || "exp".equalsIgnoreCase(sourceType)) {
			// 映射和自定义取全部辅助项，1=1代表全部
			DynamicObjectCollection queries = QueryServiceHelper.query("bd_asstacttype", "id",
					new QFilter("1", "=", 1).toArray());
			for (DynamicObject query : queries) {
				allAsstTypeID.add(query.getString("id"));
			}
		}

		// For exp the assist settings are not modified.
		if (!"exp".equalsIgnoreCase(sourceType)) {

			boolean itemMapDeleteFlag = false;

			// 设置辅助项关系
			List<AbstractVchTplItemMap> acctItemMap = assts.getItemClassMaps();
			Iterator<AbstractVchTplItemMap> acctItemMapIt = acctItemMap.iterator();
			while (acctItemMapIt.hasNext()) {
				AbstractVchTplItemMap x = acctItemMapIt.next();
				if (!allAsstTypeID.contains(x.getItemClass())) {
				}
			}

			Set<String> currentItemIDs = assts.getAllItemID();
			// Every assist type not yet mapped gets a new, empty VchTplMainItemMap. Types that are
			// already mapped are not added twice.
			for (String acctItemID : allAsstTypeID) {
				if (!currentItemIDs.contains(acctItemID)) {
					VchTplMainItemMap itemMap = new VchTplMainItemMap();
					itemMap.setItemClass(acctItemID);
					assts.getItemClassMaps().add(itemMap);
				}
			}

			if (itemMapDeleteFlag) {
				Set<String> allFactorEntitys = new HashSet<>();
				for (AbstractVchTplItemMap x : acctItemMap) {
					if (x.getAsstDimMapID() != 0) {
						DynamicObject asstDimMap = BusinessDataServiceHelper.loadSingle(x.getAsstDimMapID(),
								"ai_asstdimmaptype", "id,fieldmapentry.entityid");
						DynamicObjectCollection mapentry = asstDimMap.getDynamicObjectCollection("fieldmapentry");
						for (DynamicObject map : mapentry) {
							allFactorEntitys.add(map.getString("entityid"));
						}
					}
				}
				// 剔除不在映射实体中的辅助项因子
				List<VchTplAsstDimFactorSource> asstFactors = assts.getAsstFactors();
				Iterator<VchTplAsstDimFactorSource> asstFactorsIt = asstFactors.iterator();
				while (asstFactorsIt.hasNext()) {
					VchTplAsstDimFactorSource x = asstFactorsIt.next();
					if (!allFactorEntitys.contains(x.getFactorKey())) {
						asstFactorsIt.remove();
					}
				}
			}
		}
	}

	/**
	 * 取现金流量项目（固定值）辅助项分录中的辅助项类别ID（用于写到返回的参数中去）
	 */
	private Set<String> updateMainAsstTypeId(VchTplCashflow vchTplcashflow) {

		// IDs are decimal strings from Long.toString, so they compare with the item class strings
		// used in updateMainAsstFromCash.
		Set<String> result = new HashSet<String>();
		List<VchTplCashflowConst> items = vchTplcashflow.getVchFixData();
		// 如果为空就返回空
		if (items.size() == 0) {
			return result;
		}
		// 去重
		Set<String> asstTypeIds = new HashSet<>(items.size());
		Set<Long> constIds = new HashSet<>(items.size());
		for (VchTplCashflowConst item : items) {
			constIds.add(item.getCashflowConstId());
		}
		DynamicObject[] cashflows = BusinessDataServiceHelper.load("gl_cashflowitem",
				"id,assistentry.id,assistentry.asstypeid", new QFilter[] { new QFilter("id", "in", constIds) });
		for (DynamicObject cashflow : cashflows) {
			DynamicObjectCollection assistentry = cashflow.getDynamicObjectCollection("assistentry");
			for (DynamicObject assitem : assistentry) {
				DynamicObject asstactitem = (DynamicObject) assitem.get("asstypeid");
				if (asstactitem != null) {
					asstTypeIds.add(Long.toString(asstactitem.getLong("id")));
				}
			}
		}
		result.addAll(asstTypeIds);

		return result;
	}
}
