package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Toolbar;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.lang.Lang;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>
 * 凭证模板编辑插件
 * </p>
 *
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

	/* 表达式设置 */
    private void showExpressionSetForm(String entityKey, String expressionFldKey, String descFldKey, String fieldNodes) {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_expression");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        // The current row index is used three ways: to read the cell values, in the cache key, and
        // to look up the entity name of that row.
        int rowIndex = getModel().getEntryCurrentRowIndex(entityKey);
        String expression = (String) getModel().getValue(expressionFldKey, rowIndex);
        String descFldValue = (String) getModel().getValue(descFldKey, rowIndex);

        VchTplExpression exprObj = new VchTplExpression();
        exprObj.setExprType(ExpressionType.Formula);
        exprObj.setExpression(expression);

        LocaleString description = new LocaleString(" ");
        description.put(Lang.defaultLang().toString(), descFldValue);
        exprObj.setDescription(description);

        String filterJson = SerializationUtils.toJsonString(exprObj);
        
        
        final String VCH_CACHE_KEY="ai_vchtemplatecachekey";
		// Entry rows use their own index (0 and up) as the cache suffix, so each row keeps its own
		// cached result. Header fields use negative suffixes instead.
		String cacheKey = CacheKey.getKey(VCH_CACHE_KEY, rowIndex);
		
		showParameter.setCustomParam(VCH_CACHE_KEY, getPageCache().get(cacheKey));
		showParameter.setCustomParam("ai_button_key","ai_expression-"+descFldKey);  // 区分分录和头表单元格点击
		showParameter.setCustomParam("expression", filterJson);

		// If the current row has a non-blank entity name that differs from the source bill, that
		// row's entity is passed to the dialog in place of the source bill.
		String stringId = getCurrentryRowEntityName(rowIndex);
		// readSourceBill must run before "event" is read from the page cache, because it writes
		// "event"="true" when the source is an event.
		String id = readSourceBill();
		String isEvent=getPageCache().get("event");
		if(!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
			setShowParameter(showParameter,isEvent,stringId,null);
		}else
			setShowParameter(showParameter,isEvent,id,null);
		// Any non-blank "event" value selects event mode; otherwise the dialog is set up for a
		// bill.
		customiseXML(getPageCache(), showParameter,StringUtils.isNotBlank(isEvent)?"event":"bill");
        // The description field key is the callback id, so the close handler can tell which field
        // opened the dialog.
        CloseCallBack closeCallBack = new CloseCallBack(this, descFldKey);
        showParameter.setCloseCallBack(closeCallBack);

        getView().showForm(showParameter);
    }

    /**
     * Header variant. It has no entry row, so it reads unindexed values and always uses cache
     * suffix -1.
     */
    private void showExpressionSetForm(String expressionFldKey, String descFldKey, String fieldNodes) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_expression");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        String expression = (String) getModel().getValue(expressionFldKey);
        String descFldValue = (String) getModel().getValue(descFldKey);

        VchTplExpression exprObj = new VchTplExpression();
        exprObj.setExprType(ExpressionType.Formula);
        exprObj.setExpression(expression);

        // The LocaleString starts with a single space, and then the default-language text is put
        // into it.
        LocaleString description = new LocaleString(" ");
        description.put(Lang.defaultLang().toString(), descFldValue);
        exprObj.setDescription(description);

        String filterJson = SerializationUtils.toJsonString(exprObj);
        showParameter.setCustomParam("expression", filterJson);

		String id = readSourceBill();
		String isEvent=getPageCache().get("event");
		setShowParameter(showParameter,isEvent,id,null);
		
        // The form number is sent only when a source bill is selected. Without one, the
        // "entitynumber" parameter is left out.
        DynamicObject bill = (DynamicObject) getModel().getValue("fsourcebill");
        if (bill != null) {
            showParameter.getCustomParams().put("entitynumber", bill.getString("number"));
        }
		final String VCH_CACHE_KEY="ai_vchtemplatecachekey";
		String cacheKey = CacheKey.getKey(VCH_CACHE_KEY, -1);

		showParameter.setCustomParam(VCH_CACHE_KEY, getPageCache().get(cacheKey));
		showParameter.setCustomParam("ai_button_key","ai_expression-"+descFldKey);  // 区分分录和头表单元格点击
		customiseXML(getPageCache(), showParameter,StringUtils.isNotBlank(isEvent)?"event":"bill");
        CloseCallBack closeCallBack = new CloseCallBack(this, descFldKey);
        showParameter.setCloseCallBack(closeCallBack);

        getView().showForm(showParameter);
    }

    /* 公式设置 */
    private void showFormulaForm(String entityKey, String expressionFldKey, String sourceCtrlKey, String fieldNodes) {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_formula");

        String expression;
        String descFldValue;
        // -3 stays when entityKey is null. The header cache key then ends in -3, and the
        // row-entity lookup below is skipped.
        int rowIndex =-3;
        String flag = null;
        if (entityKey != null) {
	        rowIndex = getModel().getEntryCurrentRowIndex(entityKey);
	        expression = (String) getModel().getValue(expressionFldKey, rowIndex);
	        descFldValue = (String) getModel().getValue(sourceCtrlKey, rowIndex);
        }else {
        	expression = (String) getModel().getValue(expressionFldKey);
	        descFldValue = (String) getModel().getValue(sourceCtrlKey);
        }
        // Only amount fields ("isAmount") pass the "formulaForm" flag. Every other field passes
        // null.
        if (  "isAmount".equals(fieldNodes)){
        	flag="formulaForm";
        }

        VchTplExpression exprObj = new VchTplExpression();
        exprObj.setExprType(ExpressionType.Formula);
        exprObj.setExpression(expression);

        LocaleString description = new LocaleString();
        description.put(Lang.defaultLang().toString(), descFldValue);
        exprObj.setDescription(description);

        String formulaJson = SerializationUtils.toJsonString(exprObj);
        
        
        final String VCH_CACHE_KEY="ai_vchtemplatecachekey";
		String cacheKey = CacheKey.getKey(VCH_CACHE_KEY, rowIndex);
		showParameter.setCustomParam(VCH_CACHE_KEY, getPageCache().get(cacheKey));
		showParameter.setCustomParam("ai_button_key","ai_expression-"+sourceCtrlKey);  // 区分分录和头表单元格点击
        showParameter.getCustomParams().put("formula", formulaJson);
        
		String stringId = "";
		// A negative index means a header field, which has no row entity, so stringId stays empty
		// and the source bill is used.
		if(rowIndex>=0)
			stringId = getCurrentryRowEntityName(rowIndex);
		String id = readSourceBill();
		String isEvent=getPageCache().get("event");
		if(!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
			setShowParameter(showParameter,isEvent,stringId,flag);
		}else
			setShowParameter(showParameter,isEvent,id,flag);
        customiseXML(getPageCache(), showParameter,StringUtils.isNotBlank(isEvent)?"event":"bill");
		
        showParameter.setCloseCallBack(new CloseCallBack(this, sourceCtrlKey));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
         getView().showForm(showParameter);
    }

    private void receiveExpressionSet(ClosedCallBackEvent closedCallBackEvent, String entityKey, String expressionFldKey,
            String descFldKey) {
        // Null return data means the dialog closed without a result, and the row is left
        // unchanged.
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            VchReturnData retData = (VchReturnData) SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
            // The row is read again when the dialog closes. This is the row that is current then,
            // not necessarily the row that opened the dialog.
            int row = getModel().getEntryCurrentRowIndex(entityKey);
            // An empty data string clears both the expression and its description on that row.
            if (StringUtils.isBlank(retData.getDataStr())) {
                getModel().setValue(expressionFldKey, "", row);
                getModel().setValue(descFldKey, "", row);
            } else {
                VchTplExpression filterObj = (VchTplExpression) SerializationUtils.fromJsonString(retData.getDataStr(),
                        VchTplExpression.class);
                getModel().setValue(expressionFldKey, filterObj.getExpression(), row);
                String desp = filterObj.getDescription().toString();
                final String CACHE_KEY = "ai_vchtemplatecachekey";
                String cacheKey = CacheKey.getKey(CACHE_KEY, row);
                // A non-empty description caches the returned data under this row's key. An empty
                // one falls back to the expression translation as the displayed text and clears
                // the cache entry.
                if (StringUtils.isNotEmptyEx(desp)) {
                    EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
                } else {
                    desp = filterObj.getExprTran();
                    EntityFieldUtil.clearPageCache(getPageCache(), cacheKey,retData);
                }
                getModel().setValue(descFldKey, desp, row);
            }
        }
    }

    private void receiveExpressionSet(ClosedCallBackEvent closedCallBackEvent, String expressionFldKey,
            String descFldKey) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            // A blank return string clears both header fields. Unlike the entry variant, this
            // check is on the whole returned string.
            if (StringUtils.isBlank(returnStr)) {
                getModel().setValue(expressionFldKey, "");
                getModel().setValue(descFldKey, "");
            } else {
                VchReturnData retData = (VchReturnData) SerializationUtils.fromJsonString(returnStr,
                        VchReturnData.class);
                VchTplExpression filterObj = (VchTplExpression) SerializationUtils.fromJsonString(retData.getDataStr(),
                        VchTplExpression.class);
                getModel().setValue(expressionFldKey, filterObj.getExpression());
                String desp = filterObj.getDescription().toString();
                // "freferencedesc" shares suffix -1 with the header dialog opener. Every other
                // header description field is cached under -4.
                int row = "freferencedesc".equals(descFldKey) ? -1 : -4;
                String cacheKey = "";
                final String CACHE_KEY = "ai_vchtemplatecachekey";
                cacheKey = CacheKey.getKey(CACHE_KEY, row);

                if (StringUtils.isNotEmptyEx(desp)) {
                    EntityFieldUtil.putPageCache(getPageCache(), cacheKey,retData);
                } else {
                    desp = filterObj.getExprTran();
                    EntityFieldUtil.clearPageCache(getPageCache(), cacheKey,retData);
                }
                getModel().setValue(descFldKey, desp);
            }
        }
    }
    
    
    
	private MainEntityType readSrcMainET() {
		MainEntityType srcMainET = null;
		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		DynamicObject sourceBill = sourceTuple.getValue();
		// The tuple key marks an event source. Events are resolved by their numeric id, and bills
		// by their primary key, which is the form number.
		if(sourceTuple.getKey()) {
			if(sourceBill != null) {
				 srcMainET = AiEventMetaUtil.getEntityType(sourceBill.getLong("id"));
			}
		}else {
			if (sourceBill != null) {
				String srcFormNumber = (String) sourceBill.getPkValue();
				srcMainET = EntityMetadataCache.getDataEntityType(srcFormNumber);
				
			}
		}	
		return srcMainET;
	}
	
	private String readSourceBill() {
		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		DynamicObject sourceBill = sourceTuple.getValue();
		if(sourceTuple.getKey()) {
			if(sourceBill != null) {
				// Side effect: the "event" flag is set here, and callers read it right after this
				// call. It is never cleared in this method.
				getPageCache().put("event", "true");
				 // An event id is returned as its decimal string, and a bill as its form number.
				 // Null means no source is selected.
				 return sourceBill.getLong("id")+"";
			}
		}else {
			if (sourceBill != null) {
				String srcFormNumber = (String) sourceBill.getPkValue();
				return srcFormNumber;
			}
		}
		return null;
	}

    @Override
    public void beforeF7Select(BeforeF7SelectEvent event) {
        Object source = event.getSource();
        Control sourceCtl = (Control) source;
        String key = sourceCtl.getKey();
        if ("fvchentrytypeid".equals(key)) {
            DynamicObject acctTable = (DynamicObject) getModel().getValue("faccttableid");
            // A missing chart of accounts cancels the selection and shows a message, but execution
            // continues to the organisation check.
            if (acctTable == null) {
                event.setCancel(true);
                getView().showMessage(
                        ResManager.loadKDString("请选择科目表。", "VchTemplateEdit_27", "fi-ai-formplugin", new Object[0]));
            }
            // 根据核算组织过滤
            DynamicObject createorg = (DynamicObject) getModel().getValue("createorg");
            if (null == createorg) {
                event.setCancel(true);
                getView().showMessage(ResManager.loadKDString("请选择核算组织。", "VchTemplateEdit_28",
                        "fi-ai-formplugin", new Object[0]));
                return;
            }
            List<QFilter> qFilters = new ArrayList<QFilter>();
            Long orgId;
            // An organisation with no primary key is treated as id 0.
            if(createorg.getPkValue() == null){
                orgId = 0L;
            }
            else {
                orgId = (Long) createorg.getPkValue();
            }

            QFilter baseDataFilter = BaseDataServiceHelper.getBaseDataFilter("ai_vchentrytype", orgId);
            if (null != baseDataFilter) {
                qFilters.add(baseDataFilter);
            }
            // The set holds the organisation itself plus every ancestor, so vouchers of parent
            // organisations can also be selected.
            Set<Long> orgIds = new HashSet<Long>();
            orgIds.add(orgId);
            // 获取上级组织
            getParentData(orgId, orgIds);
            if (orgIds.size() > 0)
                qFilters.add(new QFilter("acctorg", "in", orgIds));

            ListShowParameter showParameter = (ListShowParameter) event.getFormShowParameter();
            ListFilterParameter filterParam = showParameter.getListFilterParameter();
            filterParam.getQFilters().addAll(qFilters);
        }
        else if ("createorg".equals(key)) {
        }

        // 关联单据排除不可选的单据
        if ("relationbills".equals(key)) {
			// Bills whose numbers are listed by getNotEntityBillId(true) are excluded from the
			// relation picker.
			List<String> notEntityBillId = AiCommonFieldUtils.getNotEntityBillId(true);
            ListShowParameter showParameter = (ListShowParameter) event.getFormShowParameter();
            ListFilterParameter filterParam = showParameter.getListFilterParameter();
            List<QFilter> qFilters = new ArrayList<QFilter>();
            qFilters.add(new QFilter("number", "not in", notEntityBillId));
            filterParam.getQFilters().addAll(qFilters);
        }

    }

    /**
     * Adds the ancestors of id to idArr, walking up only through structure records whose view tree
     * type is "10".
     */
    private void getParentData(Long id, Set<Long> idArr) {
        // 根据传入组织ID，查询组织架构
        QFilter idFilter = new QFilter("org", "=", id);
        QFilter[] filters = { idFilter };
        Map<Object, DynamicObject> bosOrgStructureMap = BusinessDataServiceHelper.loadFromCache("bos_org_structure",
                "parent, view.treetype",filters );

        Iterator<Map.Entry<Object, DynamicObject>> entries = bosOrgStructureMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Object, DynamicObject> entry = entries.next();
            DynamicObject orgInfo = entry.getValue();
            if(orgInfo != null){
                String viewType = orgInfo.getString("view.treetype");
                if (StringUtils.isNotEmptyEx(viewType) && viewType.equals("10")) {
                    // A type-"10" node with no parent ends the walk, so this return also skips the
                    // loadSingle lookup below.
                    if(null == orgInfo.get("parent"))
                        return;
                    DynamicObject parent = (DynamicObject) orgInfo.get("parent");
                    Long parentPkValue = (Long) parent.getPkValue();
                    idArr.add(parentPkValue);
                    getParentData(parentPkValue, idArr); // 递归获取上级组织数据
                }
            }
        }
        // The same chain is walked a second time through loadSingle. Because idArr is a Set, ids
        // added by both walks are kept only once.
        DynamicObject bosOrgStructure = BusinessDataServiceHelper.loadSingle("bos_org_structure",
                "parent, view.treetype", filters);
        if(bosOrgStructure != null){
            String viewType = bosOrgStructure.getString("view.treetype");
            if (StringUtils.isNotEmptyEx(viewType) && viewType.equals("10")) {
                idArr.add(bosOrgStructure.getLong("parent"));
                getParentData(bosOrgStructure.getLong("parent"), idArr);
            }
        }

    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent event) {
        super.confirmCallBack(event);
        String callBackId = event.getCallBackId();
        switch (callBackId) {
        case "switchmainorg":
            // "No" keeps the new organisation and resets the form to defaults. The defaults are
            // built on a fresh object and then copied onto the model.
            if (event.getResult() == MessageBoxResult.No) {
                IDataModel model = this.getModel();

                DynamicObject newData = (DynamicObject) ORM.create().newDynamicObject(model.getDataEntityType());
                PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
                if(sourceTuple.getKey()) {
                	newData.set("eventclass", model.getValue("eventclass"));
                	newData.set("isevent", true);
                }
                newData.set("fsourcebill", model.getValue("fsourcebill"));
                newData.set("createorg", getPageCache().get("newOrg"));
                newData.set("attachment", "auto");
                newData.set("buildvchgen", "2");
                newData.set("voucherstatus", "1");
                newData.set("funiontype", "0");
                newData.set("fentryorder", "1");
                DataEntityPropertyCollection properties = newData.getDynamicObjectType().getProperties();

                String status = (String) this.getView().getFormShowParameter().getCustomParam("status");
                // When copying, only number, descriptions and voucher type are reset, and the
                // entries are kept.
                if ("COPY".equals(status)) {
                    Set<String> set = new HashSet<>();
                    set.add("number");
                    set.add("fdescription");
                    set.add("fvchtypedesc");
                    set.add("fvchtype");
                    // Properties whose names contain "createorg" or "bizgroupentry" are skipped,
                    // so the newly chosen organisation and business groups survive the reset.
                    for (IDataEntityProperty prop : properties) {
                        if (prop.getName().indexOf("createorg") != -1
                                || prop.getName().indexOf("bizgroupentry") != -1) {
                            continue;
                        }
                        if (set.contains(prop.getName())) {
                            model.setValue(prop.getName(), newData.get(prop));
                        }
                    }
                } else {
                    for (IDataEntityProperty prop : properties) {
                        if (prop.getName().indexOf("createorg") != -1
                                || prop.getName().indexOf("bizgroupentry") != -1) {
                            continue;
                        }
                        model.setValue(prop.getName(), newData.get(prop));
                    }

                    int count = this.getModel().getEntryRowCount("vchentry");
                    // Rows are deleted from the last index down so the remaining indices stay
                    // valid.
                    for (int i = count - 1; i >= 0; i--) {
                        this.getModel().deleteEntryRow("vchentry", i);
                    }
                }
                loadBookType();
                // The empty begin/end init pair, followed by updateCache, brings the view and
                // cache in line with the values just reset.
                model.beginInit();
                model.endInit();
                model.updateCache();
            } else if (event.getResult() == MessageBoxResult.Yes) {
                IDataModel model = this.getModel();
                model.setValue("number", null);
                model.setValue("fdescription", null);
                this.clearRelationInfo();
            } /* 取消--还原原值 */
            else {
                // Cancel puts back the organisation cached before the switch.
                resetOrg(getPageCache().get("oldOrg"));
            }
            break;
        case "switchbooktype":
            if (event.getResult() == MessageBoxResult.No) {// 否 清空分录和科目表
                int count = this.getModel().getEntryRowCount("vchentry");
                for (int i = count - 1; i >= 0; i--) {
                    this.getModel().deleteEntryRow("vchentry", i);
                }
                getModel().setValue("faccttableid", null);
            } else if (event.getResult() == MessageBoxResult.Yes) {// 是 清除关联信息
                clearRelationInfo();
                getModel().setValue("faccttableid", null);
            } else {
                List<Long> oldTypes = (List<Long>) SerializationUtils.fromJsonString(
                        getPageCache().get("pagebooktype"), List.class);
                // "bookTypeCaching" is set only while the old book types are written back, so the
                // change handler can tell a restore apart from a user edit.
                getPageCache().put("bookTypeCaching", "true");
                getModel().setValue("booktype", oldTypes.toArray());
                getPageCache().remove("bookTypeCaching");
            }
            break;
        case "acctable":
            String newTableId = getPageCache().get("newacctableId");
            if (event.getResult() == MessageBoxResult.No) {// 否 清空分录
                int count = this.getModel().getEntryRowCount("vchentry");
                for (int i = count - 1; i >= 0; i--) {
                    this.getModel().deleteEntryRow("vchentry", i);
                }
                // Long.parseLong throws NumberFormatException if "newacctableId" is missing or not
                // numeric.
                visableComassistField(Long.parseLong(newTableId));
            } else if (event.getResult() == MessageBoxResult.Yes) {// 是 清除关联信息
                this.getModel().setValue("number", null);
                this.getModel().setValue("fdescription", null);
                clearRelationInfo();
                visableComassistField(Long.parseLong(newTableId));
            } else {
                String oldTable = getPageCache().get("oldacctable");
                // If no previous chart of accounts was cached, Cancel leaves the field as it is.
                if (oldTable != null) {
                    getModel().setValue("faccttableid", oldTable);
                }
            }
            break;
        case "closeCurrentPage":
            if (MessageBoxResult.Cancel.equals(event.getResult())) {
                getView().close();
            }
            break;
        case "viewTemplete":
            MessageBoxResult result = event.getResult();
            if (MessageBoxResult.Yes.equals(result)) {
            }
            break;
        case "EditIsOk":
            result = event.getResult();
            if (MessageBoxResult.Yes.equals(result)) {
                // 做标识
                getPageCache().put("isOk", "ok");
                Toolbar bar = getView().getControl("toolbarap");
                bar.itemClick("btnmodify", "");

            }
            getPageCache().put("isOk", null);
            break;
        case "multientriesconfirm":
            result = event.getResult();
            if (MessageBoxResult.Yes.equals(result)) {
                // 继续执行保存业务逻辑
                this.save();
                checkCrossSetting();
            }
            break;
        default:
            break;
        }
    }

    /**
     * The common assist description field is enabled and shown only when the chart of accounts has
     * common assist items.
     */
    private void visableComassistField(Long accttableId) {
        List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(accttableId);
        if (comAssist.isEmpty()) {
            getView().setEnable(false, "fcomassistdesc");
            getView().setVisible(false, "fcomassistdesc");
        } else {
            getView().setEnable(true, "fcomassistdesc");
            getView().setVisible(true, "fcomassistdesc");
        }
    }

}
