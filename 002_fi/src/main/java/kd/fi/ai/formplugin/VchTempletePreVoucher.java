/*
 * Builds and shows voucher previews for a voucher template detail page by running the source
 * entity's preview operation against chosen source records. preViewVoucher queries every matching
 * record and runs the operation in batches, while selectForPreVoucher opens a filtered list of the
 * source entity and preViewVoucherUseSelect previews one picked record. The preview operation key
 * is looked up from the entity's operation metadata. The operation passes its results back through
 * the "gl" app cache under keys built from the page id, and this class reads those keys and then
 * removes the voucher entries.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowFormHelper;
import kd.bos.form.ShowType;
import kd.bos.form.operate.OpFieldValueReader;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.dap.DapCacheMultiLangProcessUtil;
import kd.fi.ai.dap.DapConfig;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板详情页面批量预览凭证。
 * 
 */
public class VchTempletePreVoucher {
	
	/**
	 * 凭证模板预览凭证的表单参数
	 */
	public static final String FORM_PARAM_IS_VCH_TEMPLATE_PREVIEW = "isVchTemplatePreView";
	
	/**
	 * Previews the template against all records of the template's source bill that pass the
	 * organization filter, stopping at the first batch whose operation succeeds. For an event
	 * class template, "ai_event" records of that event class are used instead of the source bill.
	 */
	public static void preViewVoucher(IFormView view, String tempId) {
		IDataModel model = view.getModel();
		Object entityName = model.getValue("fsourcebill_id");
		List<Object> pks = null;
		if ("ai_eventclass".equals(entityName)) {
			entityName = "ai_event";
			pks = getEventInfo(model, entityName);
		} else {
			pks = getSourceInfo(model, entityName);
		}
		// An empty key list means no record passed the org filter, or the DAP config listed no org
		// fields, so nothing is run.
		if (pks == null || (pks != null && pks.size() == 0)) {
			view.showTipNotification(ResManager.loadKDString("单据没有符合条件数据，不能预览。",
					"VchTempletePreVoucher_0", "fi-ai-formplugin", new Object[0]));
			return;
		}

		OperateOption create = OperateOption.create();
		// The page id lets the operation write its results to cache keys that this view reads back
		// below.
		create.setVariableValue("previewpageid", view.getPageId());

		// An empty key means the entity declares no operation of type "previewvoucher".
		String preKey = getPreVoucherKey((entityName + ""));
		if(StringUtils.isBlank(preKey)) {
			view.showTipNotification(ResManager.loadKDString("单据上不存在预览操作，请配置。", "VchTempletePreVoucher_1", "fi-ai-formplugin"));
			return;
		}
		OperationResult loadKDString = null;
		Set<Object> sourceIds = new HashSet<>(512);
		int index = 0;
		List<Object> ids = new ArrayList<Object>(1);
		ids.add(tempId);
		// 每满500条或到最后一条时执行一次预览操作
		for (Object pk : pks) {
			sourceIds.add(pk);
			index++;
			// Keeps collecting until the batch holds 500 keys or the last key has been added.
			if (sourceIds.size() < 500 && index != pks.size()) {
				continue;
			}
			Map<Object, List<Object>> map = new HashMap<Object, List<Object>>(1);
			// The template map is keyed only by the pk that closed the batch, and its value is the
			// single-item list holding tempId.
			map.put(pk, ids);

			create.setVariableValue("tempId", SerializationUtils.toJsonString(map));
			create.setVariableValue("multidap", "true");
			create.setVariableValue("ignoretemplateunique", "true");
			create.setVariableValue("vchtemplateprevoucher", "true");
			loadKDString = OperationServiceHelper.executeOperate(preKey, entityName + "",
					sourceIds.toArray(), create);
			if (loadKDString.isSuccess()) {
				break;
			}
			// A failed batch is discarded before the next one is collected, so loadKDString ends
			// up holding the last result.
			sourceIds.clear();
		}
		
		IAppCache cache = AppCache.get("gl");
		if(loadKDString != null && loadKDString.isSuccess()) {
			// These cache values are filled by the preview operation for this page id. A blank
			// voucher string means no form is opened.
			String string = cache.get("accSys_" + view.getPageId() + "_perviewvouchernew", String.class);
			String entityname = cache.get("accSys_" + view.getPageId() + "_entityname", String.class);
			String billIdStr = cache.get("accSys_" + view.getPageId() + "_billid", String.class);
			
			if (StringUtils.isNotBlank(string)) {
				FormShowParameter form = new FormShowParameter();
				form.setFormId("ai_previewvoucher");
				form.setCustomParam("voucher", string);
				form.setCustomParam("tempId", tempId);
				form.setCustomParam("billId", billIdStr);
				form.setCustomParam("entityname", entityname);

				form.setCustomParam("vchtemplateprevoucher", "true");
				form.getOpenStyle().setShowType(ShowType.MainNewTabPage);
				form.setStatus(OperationStatus.VIEW);
				view.showForm(form);
			}
			
		} else if (loadKDString != null && loadKDString.getAllErrorOrValidateInfo().size() > 0) {
			// Each error message is prefixed with its bill number and ": ", or left unchanged when
			// no bill number is found for the error's pk.
			OpFieldValueReader fieldValueReader = OpFieldValueReader.get(view);
			List<OperateErrorInfo> errors = loadKDString.getAllErrorInfo();
			for (OperateErrorInfo error : errors) {
				String billNo = fieldValueReader.getBillNo(error.getPkValue());
				if (billNo == null) {
					billNo = "";
				} else {
					billNo = billNo + ": ";
				}
				error.setMessage(billNo + error.getMessage());
			}
			view.showOperationResult(loadKDString,
					ResManager.loadKDString("生成凭证", "VchTempletePreVoucher_2", "fi-ai-formplugin"));
		}
		//清除缓存
		cache.remove("accSys_" + view.getPageId() + "_perviewvoucher");
		// Only the two voucher keys are removed. The entity name and bill id entries stay in the
		// cache.
		cache.remove("accSys_" + view.getPageId() + "_perviewvouchernew");
	}
	
	/**
	 * Opens a list of the source entity, filtered to what the template can preview, with a close
	 * callback under actionId so the caller receives the selection. Entities in the optimizer's
	 * disabled-preview set are refused with a tip.
	 */
	public static void selectForPreVoucher(AbstractFormPlugin plugin,String actionId){

		IFormView view = plugin.getView();
		IDataModel model = view.getModel();
		String entityName = (String)model.getValue("fsourcebill_id");

		Set<String> disablePreviewBill = FahOptimizeControlPanel.getDisablePreviewBill();
		if (disablePreviewBill.contains(entityName)){
			view.showTipNotification(ResManager.loadKDString("当前单据不支持在凭证模板详情界面预览凭证。",
					"VchTempletePreVoucher_3", "fi-ai-formplugin", new Object[0]));
			return;
		}

		//过滤单据,列表只显示通过过滤的单据
		List<QFilter> listQf=new LinkedList<>();
		if ("ai_eventclass".equals(entityName)) {
			entityName = "ai_event";
		}else if(entityName.startsWith("fah_e_")){
			String eventclassNumber=entityName.substring(6);
			QFilter numberEventFilter=new QFilter("eventclass.number","=",eventclassNumber);
			listQf.add(numberEventFilter);
			QFilter eventOrgFilter=new QFilter("org","=",model.getValue("createorg_id"));
			listQf.add(eventOrgFilter);
			QFilter eventStatusFilter=new QFilter("status","=","1");
			listQf.add(eventStatusFilter);
			entityName = "ai_event";
		}else {
			// The template pk comes from the page cache and defaults to -1 when it is absent. In
			// that case no template filter is added.
			Long tempId=ObjectConverterFactory.getLong(plugin.getPageCache().get("cache_pkvalue"),-1L);
			if(tempId!=-1L){
				DynamicObject tempObj = BusinessDataServiceHelper.loadSingleFromCache(tempId,"ai_vchtemplate","fxml");
				String fxml=tempObj.getString("fxml");
				if(StringUtils.isNotEmptyEx(fxml)){
					VCHTemplate vchTemplate = VCHTemplate.deserializeFromString(fxml, null);
					VCHTemplate template = DapCacheMultiLangProcessUtil.processTemplateLang(vchTemplate);
					// A copy is needed because the lambda below can only capture an effectively
					// final variable, and entityName is reassigned above.
					String finalEntityName = entityName;
					// If the template has no filter set or condition, the chain is empty and no
					// filter is added. Otherwise the condition is built against the entity's
					// metadata into a QFilter.
					Optional.of(template)
							.map(VCHTemplate::getFilterSet)
							.map(CRCondition::getFilterCondition)
							.map(cond ->new FilterBuilder(EntityMetadataCache.getDataEntityType(finalEntityName),cond))
							.map(fb -> {fb.buildFilter();return fb.getQFilter();})
							.ifPresent(listQf::add);
				}
			}

		}

		// The check runs after the entity is resolved, so for event entities it looks up
		// ai_event's operations.
		String preKey = getPreVoucherKey((entityName));
		if(StringUtils.isBlank(preKey)) {
			view.showTipNotification(ResManager.loadKDString("单据上不存在预览操作，请配置。", "VchTempletePreVoucher_1", "fi-ai-formplugin"));
			return;
		}

		ListShowParameter showParameter = ShowFormHelper.createShowListForm(entityName, false);
		showParameter.setCustomParam("isVchTemplatePreView", "true");
		showParameter.setPageMode(2);
		showParameter.setSqlQuery(true);
		showParameter.getListFilterParameter().setQFilters(listQf);
		CloseCallBack closeCallBack = new CloseCallBack(plugin, actionId);
		showParameter.setCloseCallBack(closeCallBack);
		view.showForm(showParameter);
	}
	
	/**
	 * Runs the preview operation on one selected record pk with the given template. The operation
	 * options match those of the batch preview.
	 */
	public static void preViewVoucherUseSelect(IFormView view, String tempId, Object pk) {
		IDataModel model = view.getModel();
		String entityName = (String)model.getValue("fsourcebill_id");
		if ("ai_eventclass".equals(entityName)) {
			entityName = "ai_event";
		}

		// Unlike the batch path, a blank key is not checked here before the operation is run.
		String preKey = getPreVoucherKey(entityName);

		OperateOption create = OperateOption.create();
		create.setVariableValue("previewpageid", view.getPageId());

		Set<Object> sourceIds = new HashSet<>(1);
		sourceIds.add(pk);

		List<Object> ids = new ArrayList<>(1);
		ids.add(tempId);
		
		Map<Object, List<Object>> map = new HashMap<Object, List<Object>>(1);
		map.put(pk, ids);
		
		create.setVariableValue("tempId", SerializationUtils.toJsonString(map));
		create.setVariableValue("multidap", "true");
		create.setVariableValue("ignoretemplateunique", "true");
		create.setVariableValue("vchtemplateprevoucher", "true");
		OperationResult loadKDString = OperationServiceHelper.executeOperate(preKey,
				entityName, sourceIds.toArray(), create);
		sourceIds.clear();
		
		IAppCache cache = AppCache.get("gl");
		if(loadKDString != null && loadKDString.isSuccess()) {
			String previewvoucher = cache.get("accSys_" + view.getPageId() + "_perviewvouchernew", String.class);
			String entityname = cache.get("accSys_" + view.getPageId() + "_entityname", String.class);
			String billIdStr = cache.get("accSys_" + view.getPageId() + "_billid", String.class);
			

			if (StringUtils.isNotBlank(previewvoucher)) {
				@SuppressWarnings("unchecked")
				Map<String, String> voucherMmap = (Map<String, String>)SerializationUtils.fromJsonString(previewvoucher, Map.class);
				//存在多张凭证则显示凭证列表界面
				if(voucherMmap.size() > 1) {
					FormShowParameter showParameter = new FormShowParameter();
					showParameter.setFormId("ai_previewvoucherlist");
					showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
					showParameter.setCustomParam("voucher", previewvoucher);
					showParameter.setCustomParam("tempId", tempId);
					showParameter.setCustomParam("billId", billIdStr);
					showParameter.setCustomParam("entityname", entityName);

					showParameter.setCustomParam("vchtemplateprevoucher", "true");
					showParameter.setStatus(OperationStatus.VIEW);
					view.showForm(showParameter);
				} else {
					FormShowParameter form = new FormShowParameter();
					form.setFormId("ai_previewvoucher");
					form.setCustomParam("voucher", voucherMmap.get("preview1"));
					form.setCustomParam("tempId", tempId);
					form.setCustomParam("billId", billIdStr);
					form.setCustomParam("entityname", entityname);

					form.setCustomParam("vchtemplateprevoucher", "true");
					form.getOpenStyle().setShowType(ShowType.MainNewTabPage);
					form.setStatus(OperationStatus.VIEW);
					view.showForm(form);
				}
			}
			
		} else if (loadKDString != null && loadKDString.getAllErrorOrValidateInfo().size() > 0) {
			OpFieldValueReader fieldValueReader = OpFieldValueReader.get(view);
			List<OperateErrorInfo> errors = loadKDString.getAllErrorInfo();
			for (OperateErrorInfo error : errors) {
				String billNo = fieldValueReader.getBillNo(error.getPkValue());
				if (billNo == null) {
					billNo = "";
				} else {
					billNo = billNo + ": ";
				}
				error.setMessage(billNo + error.getMessage());
			}
			view.showOperationResult(loadKDString,
					ResManager.loadKDString("生成凭证",
							"VchTempletePreVoucher_2", "fi-ai-formplugin"));
		}
		//清除缓存
		cache.remove("accSys_" + view.getPageId() + "_perviewvoucher");
		// Only the two voucher keys are removed, as in the batch preview.
		cache.remove("accSys_" + view.getPageId() + "_perviewvouchernew");
	}
	
	/**
	 * 获取会计体系中以该组织为核算组织的业务组织
	 * 
	 * @param bizOrgID
	 * @return
	 */
	private static Set<Object> getAcctOrgsFromAccountingSys(Object bizOrgID) {
		// Each result row is one business org entry of an accounting system whose accounting org
		// is the given org.
		String selectFields = "id,bizorgentry.bizorg bizorg,bizorgentry.bizacctorg bizacctorg";
		QFilter orgqf = new QFilter("bizorgentry.bizacctorg", "=", bizOrgID);
		DynamicObjectCollection bizColl = QueryServiceHelper.query("bd_accountingsys", selectFields,
				new QFilter[] { orgqf });
		// Collecting into a set removes business orgs that appear in several accounting systems.
		return bizColl.stream().map( e -> e.get("bizorg")).collect(Collectors.toSet());
	}
	
	/**
	 * Returns the primary keys of the source entity that pass the org filter, at most 100000. When
	 * there is no filter, it returns an empty list.
	 */
	private static List<Object> getSourceInfo(IDataModel model, Object entityName) {
		DapConfig cg = DapCache.getDapConfigCache(entityName.toString());
		QFilter qFilter = getQFilterInfo(model, cg, entityName);
		if(qFilter != null) {
			return QueryServiceHelper.queryPrimaryKeys(entityName + "", qFilter.toArray(), null, 100000);
		}
		return new ArrayList<Object>(1);
	}
	
	/**
	 * Scans all operations of the entity. If several have type "previewvoucher", the last one's
	 * key wins. If none match, it returns "".
	 */
	private static String getPreVoucherKey(String entityname) {
		List<Map<String, Object>> opts = EntityMetadataCache.getDataEntityOperate(entityname);
		String optKey = "";
		String genVoucherOptName = "";
		for (Map<String, Object> opt : opts) {
			// The type value is cast and compared directly, so each operation map is expected to
			// carry a non-null "type".
			optKey = (String) opt.get("type");
			if(optKey.equalsIgnoreCase("previewvoucher")) {
				genVoucherOptName = (String) opt.get("key");
			}
		}
		return genVoucherOptName;
	}
	
	
	private static final String Key_Condition = "condition";

	/**
	 * Keys come from the event class's DAP config. The org filter is narrowed with AND to the
	 * template's event class, or that event class filter is used alone when there is no org
	 * filter.
	 */
	private static List<Object> getEventInfo(IDataModel model, Object entityName) {
		DapConfig cg = DapCache.getDapConfigCache("ai_eventclass", (long) model.getValue("eventclass_id"));
		
		QFilter orgQF = getQFilterInfo(model, cg, entityName);
		
		if(orgQF != null) {
			orgQF.and(new QFilter("eventclass", "=", model.getValue("eventclass_id")));
		} else {
			orgQF = new QFilter("eventclass", "=", model.getValue("eventclass_id"));
		}
		return QueryServiceHelper.queryPrimaryKeys("ai_event", orgQF.toArray(), null, 100000);
	}

	/**
	 * The org set is the template's creating org plus every business org accounted by it. For
	 * ai_event, the single "org" field must be in that set.
	 */
	private static QFilter getQFilterInfo(IDataModel model, DapConfig cg, Object entityName) {
		Object org = model.getValue("createorg_id");

		Set<Object> orgIds = getAcctOrgsFromAccountingSys(org);
		orgIds.add(org);
		// The config is read before the branch, so cg must be non-null even for ai_event.
		List<String> orgFields = cg.getBizOrgFields();
		QFilter orgQF = null;
		if("ai_event".equalsIgnoreCase(entityName.toString())) {
			orgQF = new QFilter("org", "in", orgIds);
		} else {
			// For other entities, each business org field from the DAP config is ORed, so a record
			// matches when any of those fields holds an org from the set. An empty field list
			// gives null.
			for (int i = 0; i < orgFields.size(); i++) {
				if (orgQF == null) {
					orgQF = new QFilter(orgFields.get(i), "in", orgIds);
				} else {
					orgQF.or(new QFilter(orgFields.get(i), "in", orgIds));
				}
			}
		}
		return orgQF;
	}
}
