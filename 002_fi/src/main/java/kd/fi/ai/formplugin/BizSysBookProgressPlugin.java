/*
 * Builds a per-org progress grid of business applications, each row showing how many of the
 * current period's bills are posted to vouchers and how many are not. afterCreateNewData takes the
 * org from the parent view and caches org, leaf flag, sub-orgs, book type, account table and
 * period in the page cache. It then fills the rows from the org's saved ai_recorded_sys record, or
 * from the default app. The button opens a multi-select app list, and its close callback rebuilds
 * the rows and saves the choice. Clicking a count cell opens the bill list in a tab. Every method
 * reading ORG, PERIOD or BOOKTYPE depends on that earlier caching.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.CellClickEvent;
import kd.bos.form.control.events.CellClickListener;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.accsys.AccountBookInfo;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.ai.util.GLUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class BizSysBookProgressPlugin extends AbstractFormPlugin implements ClickListener,  CellClickListener {
	private static final Log log = LogFactory.getLog(BizSysBookProgressPlugin.class);
	/**
	 * Page cache keys. Values are stored as strings and parsed back with Long.parseLong, where a
	 * blank value is read as 0.
	 */
	private static final String PERIOD = "curPeriodId";
	private static final String ORG =  "curOrgId";
	private static final String ACCOUNTTABLE = "curAccountTableId";
	private static final String BOOKTYPE = "curBookTypeId";
	private static final String ISLEAF = "isLeaf";
	private static final String SUBORG = "subOrg";
	private static final String KEY_ENTRYENTITY = "entryentity";

	/**
	 * Bill list opened from a count cell. The CACHEKEY_* and Key_Period constants below are the
	 * custom parameter names passed to it.
	 */
	public static final String FormId_UnRecordedBill = "ai_unrecordedbills";

	//唯一标识：单据编码。对应列表过滤字段
	public static final String CACHEKEY_APPNUMBER  = "appNumber";

	/**
	 * 唯一标识：核算主体。对应列表过滤字段
	 */
	public static final String CACHEKEY_ACCTORGID  = "acctorgId";

	/**
	 * 唯一标识：账簿类型。对应列表过滤字段
	 */
	public static final String CACHEKEY_ACCOUNTBOOKID  = "accountBookId";

	/**
	 * 唯一标识：是否已生单：是、否。对应列表过滤字段
	 */
	public static final String CACHEKEY_isBuildVch  = "isBuildVch";


	/**
	 * 期间标识字段
	 */
	public static final String Key_Period = "period";


	@Override
	public void initialize() {
		super.initialize();
		
	}

	@Override
	public void registerListener(EventObject e) {
        super.registerListener(e);
		// The button key registered here must match the key tested in click. The cell listener is
		// added to the entry grid so that cellClick receives row clicks.
		this.addClickListeners(new String[]{"bizsysrecordednew"});
		AbstractGrid entryentity = this.getControl(KEY_ENTRYENTITY);
		entryentity.addCellClickListener(this);
	}
	
	
	@Override
	public void click(EventObject evt) {
		super.click(evt);
		Control control =(Control) evt.getSource();
	    String key = control.getKey();
	    if("bizsysrecordednew".equalsIgnoreCase(key)) {
	    	openBizSysRecordedNew();
	    }
	}
	
	/**
	 * 打开业务应用多选列表，带入已选业务系统
	 */
	private void openBizSysRecordedNew() {
		// ORG is written by processOrg. If it is blank it becomes 0, and the dialog is stopped
		// with a business exception instead of opening without an org.
		String org =  getPageCache().get(ORG);
		Long orgId = StringUtils.isBlank(org) ? 0L: Long.parseLong(org);
		if(orgId == 0L) {
			throw new KDBizException(ResManager.loadKDString("缺失核算主体数据，请设置核算主体。", "RecordedCenterPlugin_2", "fi-ai-formplugin", new Object[0]));
		}
		
		ListShowParameter para = new ListShowParameter();
		// Lookup mode makes the list return its selected rows, which closedCallBack reads as a
		// ListSelectedRowCollection.
		para.setLookUp(true);

		para.setBillFormId("bos_devportal_bizapp");
		para.setFormId("bos_listf7");
		StyleCss css = new StyleCss();
		css.setWidth("960");
		css.setHeight("580");
		para.getOpenStyle().setInlineStyleCss(css);
		para.getOpenStyle().setShowType(ShowType.Modal);

		para.setMultiSelect(true);
		
		//带入已选数据
		IDataModel model = getModel();
		DynamicObjectCollection entryEntity = model.getEntryEntity(KEY_ENTRYENTITY);
		// Pre-ticks the apps already in the grid by their bizapp primary keys. Each row is
		// expected to have a bizapp whose key is a String.
		if(entryEntity !=null && entryEntity.size() > 0) {
			List<String> selected = new ArrayList<>();
			Iterator<DynamicObject> iterator = entryEntity.iterator();
			while(iterator.hasNext()) {
				
				DynamicObject entityObj = iterator.next();
				DynamicObject bizapp = (DynamicObject) entityObj.get("bizapp");
				String bizappid = (String) bizapp.getPkValue();
				selected.add(bizappid);
			}
		
			para.setSelectedRows(selected.toArray(new String[0]));
		}
		

		Set<String> dapConfigsBizAppIds = getDAPConfigsBizAppIds();
		ListFilterParameter listFilterParameter = para.getListFilterParameter();
		// Limits the choice to apps that own at least one voucher-enabled bill entity, as
		// collected by getDAPConfigsBizAppIds.
		listFilterParameter.getQFilters().add(new QFilter("id","in",dapConfigsBizAppIds));
		para.setListFilterParameter(listFilterParameter);
		

		// This action id is the one closedCallBack checks before rebuilding and saving the rows.
		para.setCloseCallBack(new CloseCallBack(this,"advconap_add"));
		
		String pageId = para.getPageId();
		this.getView().showForm(para);
	}
	
	
	@Override
	public void cellClick(CellClickEvent evt) {
		EntryGrid entryGrid = (EntryGrid) evt.getSource();
		// Only clicks on this entry grid are handled. A missing org produces a message rather than
		// an exception, unlike the button path.
		if (KEY_ENTRYENTITY.equals(entryGrid.getEntryKey())) {
			String org =  getPageCache().get(ORG);
			Long orgId = StringUtils.isBlank(org) ? 0L: Long.parseLong(org);
			if(orgId == 0L ) {
				this.getView().showMessage(ResManager.loadKDString("请选择核算组织。","RecordedCenterPlugin_11",
						"fi-ai-formplugin"));
				return;
			}
			int rowIndex = evt.getRow();
			DynamicObject rowData = getModel().getEntryEntity(KEY_ENTRYENTITY).get(rowIndex);
			DynamicObject bizAppObj = rowData.getDynamicObject("bizapp");
			String key = evt.getFieldKey();
			// Columns are matched with contains, so any key holding templabelap opens the unposted
			// bills and any key holding submitlabelap opens the posted ones. A null or "0" count
			// does nothing. For example, temptextfield "3" opens the list with isBuildVch "no".
			if(key.contains("templabelap")) {
				String unBuildVchSum = rowData.getString("temptextfield");
				if (null == unBuildVchSum || "0".equals(unBuildVchSum)) {
					return;
				}
				showBuildVchByHand(bizAppObj.getString("number"),"no");
				
				
			}else if(key.contains("submitlabelap")) {
				String  buildVchSum= rowData.getString("submittedtextfield");
				if (null == buildVchSum || "0".equals(buildVchSum)) {
					return;
				}
				showBuildVchByHand(bizAppObj.getString("number"),"yes");
			}
		}
		
	}


	@Override
	public void cellDoubleClick(CellClickEvent evt) {
		
	}
	
	
	
	
	/**
	 * @Description: 手工生单
	 * @param appNumber
	 * @param isBuildVch
	 */
	private void showBuildVchByHand(String appNumber, String isBuildVch) {
		//核算组织
		String org =  getPageCache().get(ORG);
		// The org is not checked again here, because cellClick already rejected a 0 org.
		Long orgId = StringUtils.isBlank(org) ? 0L: Long.parseLong(org);
		//账簿类型
		String bookTypeId = getPageCache().get(BOOKTYPE);
		//当前期间id
		String periodID = getPageCache().get(PERIOD);
		// The list opens only when both the cached book type and period parse to 1 or more.
		// Otherwise a tip sends the user to accounting system settings. Non-numeric cached text
		// would make parseLong throw.
		if(!StringUtils.isBlank(bookTypeId) && Long.parseLong(bookTypeId)>= 1 && !StringUtils.isBlank(periodID) && Long.parseLong(periodID)>=1){
			ListShowParameter parame = new ListShowParameter();
			parame.setBillFormId(FormId_UnRecordedBill);
			parame.setFormId("bos_list");
			parame.getOpenStyle().setShowType(ShowType.MainNewTabPage);
			// Opens in the tabap tab of the main page rather than as a modal.
			parame.getOpenStyle().setTargetKey("tabap");//指定打开页签tabap
			// All filter values are passed as strings, with the org converted from Long, for the
			// bill list to read back.
			parame.setCustomParam(CACHEKEY_APPNUMBER,appNumber);
			parame.setCustomParam(CACHEKEY_ACCTORGID,orgId.toString());
			parame.setCustomParam(CACHEKEY_ACCOUNTBOOKID,bookTypeId);
			parame.setCustomParam(CACHEKEY_isBuildVch,isBuildVch);

			//已入账单据设置页面标题
			if("yes".equals(isBuildVch)){
				parame.setCaption(ResManager.loadKDString("已入账单据", "RecordedCenterPlugin_4",
						"fi-ai-formplugin"));
			}
			//期间
			parame.setCustomParam(Key_Period,periodID);
			getView().showForm(parame);
		}else {
			this.getView().showTipNotification(ResManager.loadKDString("获取当前用户有权限核算主体的默认账簿及其当前期间为空，请前往核算体系设置。",
					"RecordedCenterPlugin_3", "fi-ai-formplugin"));
		}
	}
	
	
	@Override
	public void closedCallBack(ClosedCallBackEvent e) {
		// Null return data means the dialog closed without a selection, so the grid and the saved
		// record stay unchanged.
		if (e.getReturnData() == null) {
			return;
		} else if("advconap_add".equals(e.getActionId())){
			//业务系统数据源
			List<String> pkList = getSelectedEntryPK(e);
			// The "modify" flag is set before the refresh so that refreshEntryentity saves the
			// selection. The initial load path never sets it and therefore never saves.
			getPageCache().put("advconap_add", "modify");
			refreshEntryentity(pkList);
			
		}
		
	}
	
	
	
	
	/**
	 * @Description:获取关联业务系统id
	 * @param e 关闭回调事件
	 * @return:List<String> 已关联的业务系统pk集合
	 */
	private List<String> getSelectedEntryPK(ClosedCallBackEvent e) {
		// Selected rows with a blank primary key are skipped. The rest are cast to String in
		// selection order.
		ListSelectedRowCollection rowDataCol = (ListSelectedRowCollection) e.getReturnData();
	
		List<String> pk = new ArrayList<String>();
		for(int i=0;i< rowDataCol.size();i++) {
			ListSelectedRow selectrow = rowDataCol.get(i);
			if (!StringUtils.isBlank(selectrow.getPrimaryKeyValue())) {
				pk.add((String) selectrow.getPrimaryKeyValue());
			}
		}
	
		return pk;
		
	}
	
	
	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		//业务系统对账进度页面隐藏预警事项勾稽额字段
		this.getView().setVisible(Boolean.FALSE, new String[]{"precontrastamt"});
		
		long orgid = 0;

		// The org comes from the parent view's orgid field. If there is no parent view or no org,
		// orgid stays 0 and the page is cleared instead.
		IFormView parentView = getView().getParentView();
		if (parentView != null) {
			DynamicObject org = (DynamicObject)parentView.getModel().getValue("orgid");
			if (org != null) {
				orgid = org.getLong("id");
			}
		}

		if (orgid == 0) {
			// Only the book type, period and account table keys are removed. The grid rows and the
			// ORG key are not touched.
			clearData();
		} else {
			// initPageDataByOrg must come first, because both following steps read ORG and PERIOD
			// from the cache. setInitViewDefault fills rows with the app only, and setInitView
			// then deletes and rebuilds them with counts.
			initPageDataByOrg(Long.valueOf(orgid));
			setInitViewDefault();
			setInitView();
		}
	}
	
	
	/**
	 * @Description: 根据核算主体缓存组织信息及其账簿、账簿类型、科目表和当前期间
	 * @param orgId
	 */
	private void initPageDataByOrg(Long orgId) {
		//缓存核算组织和核算组织下级组织
		processOrg(orgId);
		//缓存账簿，账簿类型，账簿期间
		initAccountSysData(orgId);
	}
	
	private void setInitView() {
		entryentityProcess();
	}
	
	private void setInitViewDefault() {
		initEntryentityProcess();
	}
	
	
	
	/**
	 * @Description: 分录数据处理
	 * @Parameters {}
	 * @return:: void
	 */
	private void initEntryentityProcess() {
		String org =  getPageCache().get(ORG);
		Long orgId = StringUtils.isBlank(org) ? 0L: Long.parseLong(org);
		// 业务系统对账进度表是否存在
		boolean isExit = checkRecordedSysOrgIsExit( orgId);
		// An org with a saved record uses that record's app list. Otherwise the default app list
		// is used, which may be empty.
		List<String> loadSysFromRecordedSys = null;
		if (isExit) {
			// 读取业务系统对账进度数据中配置的业务系统
			 loadSysFromRecordedSys = loadSysFromRecordedSys(orgId);
		} else {
			 loadSysFromRecordedSys = loadDefaultSys();
		}
		
		IDataModel model = getModel();
		//首先删除分录数据
		model.deleteEntryData(KEY_ENTRYENTITY);	
		//逐条处理，并设置值
		for(String bizappId : loadSysFromRecordedSys) {
			//创建新的分录
			int rowIndex = model.createNewEntryRow(KEY_ENTRYENTITY);
			
			model.setValue("bizapp", bizappId, rowIndex);
			
		}
		
	}
	
	/**
	 * @Description: 分录数据处理
	 * @Parameters {}
	 * @return:: void
	 */
	private void entryentityProcess() {
		String org =  getPageCache().get(ORG);
		Long orgId = StringUtils.isBlank(org) ? 0L: Long.parseLong(org);
		// 业务系统对账进度表是否存在
		boolean isExit = checkRecordedSysOrgIsExit( orgId);
		List<String> loadSysFromRecordedSys = null;
		if (isExit) {
			// 读取业务系统对账进度数据中配置的业务系统
			 loadSysFromRecordedSys = loadSysFromRecordedSys(orgId);
		} else {
			 loadSysFromRecordedSys = loadDefaultSys();
		}
		
		refreshEntryentity(loadSysFromRecordedSys);
		
	}
	
	
	/**
	 * @Description:刷新分录数据
	 * @param: 已关联的数据pk集合
	 * @return: void
	 */
	private void refreshEntryentity( List<String> appPkList) {
		
		IDataModel model = getModel();
		//首先删除分录数据
		model.deleteEntryData(KEY_ENTRYENTITY);	
		//逐条处理，并设置值
		for(String bizappId : appPkList) {

			//创建新的分录
			int rowIndex = model.createNewEntryRow(KEY_ENTRYENTITY);
	
			model.setValue("bizapp", bizappId, rowIndex);
			
			// Counts are computed per row, so each app runs its own set of bill queries.
			Map<String, Object> result = accountBuildVchByAuto(bizappId);

			model.setValue("temptextfield", result.get("unBuildVchSum"), rowIndex);
			model.setValue("submittedtextfield",result.get("buildVchSum"),rowIndex);
			
		}
		// The flag is removed before saving so that a later refresh does not save again unless the
		// dialog sets it anew.
		String advconapAdd = getPageCache().get("advconap_add");
        if (StringUtils.isNotEmptyEx(advconapAdd) && advconapAdd.equals("modify")) {
        	getPageCache().remove("advconap_add");
        	//保存业务系统对账进度表关联的业务系统
        	saveRecordedSys(appPkList);
        }
		
		
	}




	/**
	 * Returns zero for both counts when no period is cached. Otherwise it collects distinct bill
	 * ids for the org and period across every voucher-generating bill entity of the app. Posted is
	 * getVchedBillCount, and unposted is the total minus posted minus failed checks. For example,
	 * 10 ids with 6 posted and 1 failed gives 3 unposted.
	 */
	private Map<String, Object> accountBuildVchByAuto(String bizappId) {
		String org = getPageCache().get(ORG);
		Long acctorgId = StringUtils.isBlank(org) ? 0L : Long.parseLong(org);

		int buildVchSum = 0;
		int unBuildVchSum = 0;
		Map<String,Object> result = new HashMap<>();
	    result.put("buildVchSum",buildVchSum);
	    result.put("unBuildVchSum",unBuildVchSum);
	    //当前期间
		String periodStr = getPageCache().get(PERIOD);
		long period = StringUtils.isBlank(periodStr)?0L:Long.parseLong(periodStr);
		if(period==0L){
			return result;
		}
		// An instance is needed only for getBillIds. The other helper calls are static.
		ReconciliationResultRptHelper reconciliationResultRptHelper = new ReconciliationResultRptHelper();
		Set<Long> billIds = new HashSet<>();
        List<String> entityIds = ReconciliationResultRptHelper.getBuildVchBillsByBizapp(bizappId);//生单单据
		for(String entityId:entityIds) {
			List<Map<String, Object>> billObjs = reconciliationResultRptHelper.getBillIds(entityId, acctorgId, period);
			Iterator<Map<String, Object>> iterator = billObjs.iterator();
			while (iterator.hasNext()) {
				Map<String, Object> billObj = iterator.next();
				// The HashSet counts a bill id only once, even if it appears under more than one
				// entity.
				billIds.add((Long) billObj.get("id"));
			}
		}

		//已入账量
        buildVchSum = ReconciliationResultRptHelper.getVchedBillCount(billIds, acctorgId);
		//校验未通过量
		int nogenVchSum = ReconciliationResultRptHelper.getNoGenCount(billIds,entityIds, acctorgId);
		//未入账量=总量-已入账量-校验未通过量
		unBuildVchSum = billIds.size()-buildVchSum-nogenVchSum;
		result.put("buildVchSum",buildVchSum);
		result.put("unBuildVchSum",unBuildVchSum);
		return result;
	}

	
	/**
	 * Loads the org's saved record, or creates one tied to the org. It then replaces the record's
	 * entry rows with the given app ids in list order and saves through the entity's save
	 * operation. A failed save is shown to the user without throwing.
	 */
	private void saveRecordedSys(List<String> collection) {
		String org =  getPageCache().get(ORG);
		Long orgId = StringUtils.isBlank(org) ? 0L : Long.parseLong(org);
		//业务系统对账进度表是否存在
		boolean isExit = checkRecordedSysOrgIsExit(orgId);
		DynamicObject recordedSys = null;
		if(isExit) {
			QFilter orgidFilter = new QFilter("org","=", orgId);
			DynamicObject recordedSysOjb = BusinessDataServiceHelper.loadSingle("ai_recorded_sys","id",
					new QFilter[]{orgidFilter});
			// The first load selected only id, so the full record is loaded by id before its
			// entries are edited.
			recordedSys = BusinessDataServiceHelper.loadSingle(Long.valueOf(recordedSysOjb.getLong("id")), "ai_recorded_sys");
			
		}else {
			//创建业务系统对账进度表
			recordedSys = createRecordedSysObj();
			recordedSys.set("org",orgId);
		}
		DynamicObjectCollection dynamicObjectCollection = recordedSys.getDynamicObjectCollection(KEY_ENTRYENTITY);
		// The old entries are cleared so that the saved list matches the collection exactly,
		// duplicates included.
		dynamicObjectCollection.clear();
		for(String bizappId: collection) {
			DynamicObject entryObj = new DynamicObject(dynamicObjectCollection.getDynamicObjectType());
			entryObj.set("bizapp",bizappId);
			dynamicObjectCollection.add(entryObj);	
		}
		
		 //保存
		 OperationResult operationResult = invokeOperationService("ai_recorded_sys", "save", new DynamicObject[]{recordedSys});
		 if (!operationResult.isSuccess()) {
            this.getView().showOperationResult(operationResult);
         }
	}
	
	
	
	private OperationResult invokeOperationService(String entityNumber, String operKey, DynamicObject[] dataEntities) {
        // Reads the operation's type for the entity and key from metadata and executes that type
        // with default options.
        Map<String, Object> op = EntityMetadataCache.getProvider().getDataEntityOperate(entityNumber, operKey);
        String type = (String) op.get("type");
        return OperationServiceHelper.executeOperate(type, entityNumber, dataEntities, OperateOption.create());
     }


	/**
	 * @Description:create新的业务系统对账进度表 
	 * @return: 新的对象
	 */
	private DynamicObject createRecordedSysObj() {
		// Builds an empty ai_recorded_sys object from cached metadata. Its org and entries are set
		// by saveRecordedSys.
		MainEntityType type = EntityMetadataCache.getDataEntityType("ai_recorded_sys");
		return new DynamicObject(type);
	}
	
	/**
	 * @Description:初始化为默认的业务系统
	 * @return: 默认集合，未找到时为空集合
	 */
	private List<String> loadDefaultSys() {
		 List<String> appidSet = new ArrayList<>();
		 // The default list is the app numbered "fa". If none is found, an empty list is returned.
		 QFilter orgidFilter = new QFilter("number", "in", new String[]{"fa"});
		 // Only the id field is loaded. It is returned as a String, the same form as the keys
		 // taken from grid rows.
		 DynamicObject[] sysArr =BusinessDataServiceHelper.load( "bos_devportal_bizapp", "id",
				 new QFilter[] {orgidFilter});
		 if(null != sysArr && sysArr.length> 0) {
			 appidSet = new  ArrayList<>(sysArr.length);
			 for(DynamicObject sys : sysArr) {
				 appidSet.add(sys.getString("id"));
				 }
		 }
		 
		return appidSet;
	}

	
	/**
	 * @Description:初始化业务系统对账进度表中设置的业务系统
	 * @param:核算主体
	 * @return: List<String> 业务系统 pk
	 */
	private List<String> loadSysFromRecordedSys(Long orgId) {
		//根据核算主体读取业务系统对账进度表
		List<String> appidSet = new ArrayList<String>();
		QFilter orgidFilter = new QFilter("org","=", orgId);
		// Callers reach this only after checkRecordedSysOrgIsExit returned true, so a record for
		// the org is expected. Only the entries' bizapp field is selected.
		DynamicObject recordedSys = BusinessDataServiceHelper.loadSingle("ai_recorded_sys","entryentity.bizapp",
				new QFilter[]{orgidFilter});
		DynamicObjectCollection entity = recordedSys.getDynamicObjectCollection(KEY_ENTRYENTITY);
		if(null == entity || entity.size()==0) {
			return appidSet;
		}
		for(DynamicObject rowDataObj: entity) {
			DynamicObject bizapp = rowDataObj.getDynamicObject("bizapp");
			appidSet.add((String)bizapp.getPkValue());
			}
		return appidSet;
	}

	

	
	/**
	 * @Description:判断业务系统对账进度表是否存在
	 * @param: 核算组织
	 * @return: boolean
	 */
	private boolean checkRecordedSysOrgIsExit(Long orgId) {
		QFilter orgidFilter = new QFilter("org","=", orgId);
		// Runs an existence query on the org filter without loading the record.
		return QueryServiceHelper.exists("ai_recorded_sys", new QFilter[] {orgidFilter});

	}
	

	/**
	 * @Description: 通过核算组织获取其账簿类型，账簿，期间等参数
	 */
	private boolean initAccountSysData(final long orgid) {
		// Any exception, including one from loading the org, becomes a generic tip and returns
		// false. In that case PERIOD is not written, so the counts stay zero.
		try {
			// 获取核算主体名称
			DynamicObject org = BusinessDataServiceHelper.loadSingle(Long.valueOf(orgid), "bos_org");
			String orgName = org.getString("name");
			// Each check below stops with a tip that names the org whenever the default book, the
			// book type, the account table or the period is missing or not positive.
			AccountBookInfo accountBook = AccSysUtil.getDefaultBookFromAccSys(orgid);
			if (accountBook == null) {
				this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的账簿不可为空，请前往核算体系设置。", "RecordedCenterPlugin_6", "fi-ai-formplugin", new Object[0]),orgName));
				return false;
			} else {
				//账簿类型
				long bookTypeId = accountBook.getBookTypeId();
				if (bookTypeId <= 0) {
					this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的账簿类型不可为空，请前往核算体系设置。", "RecordedCenterPlugin_7", "fi-ai-formplugin", new Object[0]),orgName));
					return false;
				}

				// 科目表
				long accounttable = accountBook.getAccountTableId();
				if (accounttable <= 0) {
					this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的科目表不可为空，请前往核算体系设置。", "RecordedCenterPlugin_8", "fi-ai-formplugin", new Object[0]),orgName));
					return false;
				}

				//当前期间
				long curperiod = getCurPeriod(accountBook);
				if (curperiod <= 0L) {
					this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的当前期间不可为空，请前往核算体系设置。", "RecordedCenterPlugin_9", "fi-ai-formplugin", new Object[0]),orgName));
					return false;
				}
				// The cache is written only after all checks pass, so it never holds a partial set
				// of book values.
				getPageCache().put(BOOKTYPE, String.valueOf(bookTypeId));
				getPageCache().put(PERIOD, String.valueOf(curperiod));
				getPageCache().put(ACCOUNTTABLE, String.valueOf(accounttable));
				return true;
			}
		} catch (Exception e) {
			this.getView().showTipNotification(ResManager.loadKDString("获取核算主体的账簿出错，请前往设置。", "RecordedCenterPlugin_10", "fi-ai-formplugin", new Object[0]));
			return false;
		}
	}
	
	
	
	
	/**
	 * @Description: 得到是否末级与当前真实期间
	 * @param accountBookInfo
	 * @return
	 */
	private long getCurPeriod(AccountBookInfo accountBookInfo){
		// processOrg always stores ISLEAF as "true", so the book's current period is used. The
		// other branch maps today's date to a period of the book's period type, and returns 0 if
		// none is found.
		boolean isLeaf = "true".equals(getPageCache().get(ISLEAF)) ? true: false;
		if (isLeaf) {
			return  accountBookInfo.getCurPeriodId();
		} else {
			DynamicObject periodObj = GLUtil.getPeriodByDate(new Date(), accountBookInfo.getPeriodTypeId());
			return periodObj == null ? 0L : periodObj.getLong("id");
		}
	}
	
	/**
	 * Stores the ids joined by commas, for example {101, 102} becomes "101,102" in the set's
	 * iteration order. The substring drops the trailing comma. A null or empty set removes the key
	 * instead.
	 */
	private void cacheSubOrg(Set<Long> subOrgSet) {
		if (subOrgSet == null || subOrgSet.isEmpty()) {
			getPageCache().remove(SUBORG);
		} else {
			StringBuilder sb = new StringBuilder();
			for (Long subOrgId : subOrgSet) {
				long orgid = subOrgId;
				sb.append(orgid).append(',');
			}

			getPageCache().put(SUBORG, sb.substring(0, sb.length() - 1));
		}
	}
	
	private void processOrg(Long orgId) {
		// The org key is written first, since every later step reads it. The sub-org set holds
		// only the org itself.
		getPageCache().put(ORG, orgId.toString());
		this.getPageCache().put(ISLEAF, "true");
		//仅包含自身
		Set<Long> subOrg = new HashSet<>();
		subOrg.add(orgId);
		cacheSubOrg(subOrg);
	}
	

	private void clearData() {
		getPageCache().remove(BOOKTYPE);
		getPageCache().remove(PERIOD);
		getPageCache().remove(ACCOUNTTABLE);
	}

	/**
	 * Collects the distinct bizappid values of bill form entities whose voucher flag is checked.
	 * The finally block closes the DataSet even if the iteration throws.
	 */
	private Set<String> getDAPConfigsBizAppIds(){
		Set<String> appIds = new HashSet<>();

		List<QFilter> qFilters = new ArrayList<>();
		qFilters.add(new QFilter("modeltype", "=", "BillFormModel"));
		qFilters.add(new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue()));
		DataSet childDataSet = QueryServiceHelper.queryDataSet(this.getClass().getName(), "bos_entityobject", "id,bizappid",
				qFilters.toArray(new QFilter[0]), null );
		try {
			childDataSet.forEach(row->{
				appIds.add(row.getString("bizappid"));
			});
		}finally {
			childDataSet.close();
		}
		return appIds;
	}
}
