package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.ValDependFieldType;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.VchTplFieldSort;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.stream.Collectors;
import kd.bos.context.RequestContext;
import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.dap.DapWriteAndBlackOpSetUtil;
import kd.fi.ai.enums.BuildVchGenType;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.fi.ai.VchTemplEntryFieldInfo;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.VchCrossCheckUtil;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplComAssist;
import kd.fi.ai.VchTplCreator;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplDcs;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.VchTplMeasureUnit;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.VchTemplateEntryRelationUtils;
import kd.fi.ai.util.VchTplCashFlowUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ItemClickEvent;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.dap.MutexVchTempleteUtil;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.VchTempDataRulePermUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import java.util.Objects;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.dataentity.OperateOption;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.form.IFormView;
import kd.bos.orm.ORM;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.VchTplAccount;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.ai.util.DapUtil;
import kd.fi.ai.util.VchTemplateMultiLangUtil;
import kd.fi.ai.util.VchtemplateGetDataUtil;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import com.alibaba.fastjson.JSONObject;
import java.util.UUID;
import kd.bos.dataentity.entity.ILocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.VCHEntryOrder;
import kd.fi.ai.util.BuildTree;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.lang.Lang;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplMainAsst;
import java.util.Optional;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.bos.entity.property.DecimalProp;
import kd.fi.ai.VchTplCashflowConst;
import kd.fi.ai.VchTplSuppcfitem;
import kd.fi.ai.enums.DebitCreditEnum;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.ext.fi.entity.property.BookdateProp;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.formplugin.dao.FormDesignDao;
import kd.fi.ai.util.EntityFieldTreeOption;
import kd.fi.ai.util.EntityFieldTreeResult;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;
import java.util.Arrays;
import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.accsys.AccountBookInfo;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import java.util.Iterator;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Toolbar;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.fi.ai.CommonAssistItem;
import kd.bos.entity.datamodel.events.AfterAddRowEventArgs;
import kd.bos.entity.datamodel.events.AfterDeleteRowEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.AbstractOperate;
import kd.fi.ai.VchTplMainItemMap;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.SubEntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.form.container.Container;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.LoadCustomControlMetasArgs;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.field.TextEdit;
import kd.bos.metadata.entity.commonfield.TextField;
import kd.bos.metadata.form.Margin;
import kd.bos.metadata.form.Style;
import kd.bos.metadata.form.container.FlexPanelAp;
import kd.bos.metadata.form.control.EntryAp;
import kd.bos.metadata.form.control.EntryFieldAp;
import kd.bos.metadata.form.control.FieldAp;
import kd.bos.service.ServiceFactory;
import kd.bos.service.metadata.MetadataService;
import java.util.function.Function;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.entity.property.IFieldHandle;
import kd.bos.form.IPageCache;
import kd.bos.form.control.EntryFieldContainer;
import kd.bos.form.control.EntryViewType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.field.DateRangeEdit;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.TimeRangeEdit;
import kd.fi.ai.function.DapFunctionTypes;
import kd.bos.util.ExceptionUtils;
import kd.bos.entity.datamodel.ListSelectedRowCollection;

/**
 * Voucher template edit form plugin.
 */
/**
 * 凭证模板
 *
 */
/**
 * 凭证模板
 */
/**
 * Edit form for voucher templates. Each dialog closes back here with an action id, and the result
 * is written into the matching value and description fields.
 */
/**
 * 凭证模板编辑界面插件类
 */
/**
 * Form plugin for editing voucher templates.
 */
/**
 * 凭证模板编辑插件
 */
/**
 * 创建凭证规则表单界面插件
 */
/**
 * <p>
 * 凭证模板编辑插件
 * </p>
 *
 */
/**
 * Form plugin for the voucher template page; each template field gets a value column and a "desc"
 * column, both in the vchentry entry and in the fs_baseinfo header panel.
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
	static final String AI_VCHTEMPLATE = "ai_vchtemplate";
	private static final String FS_BASEINFO = "fs_baseinfo";
	private static final String Key_EntryMergeOptionDesc = "entrymergeoptiondesc";
	private static final String Key_EntryMergeOption = "entrymergeoption";
	private static final String AUDIT = "audit";
	public static final String BUILD = "build";
	public static final String MAINTYPE = "srcMainEntityType";
	
	private static final Log logger = LogFactory.getLog(VchTemplateEdit.class);
	private static final String SAVE_CHECK = "saveCheck";

	public static final String FormId_VchTemplateEdit = "ai_vchtemplateedit";
	@SuppressWarnings("unused")
	private static final String RATE_FORM = "ai_vchtemplate_rate";

	public static final String CustParamKey_PKValue = "pkvalue";
	public static final String TEMPLETEID = "templeteId";
	public static final String New_Date = "newdate";
	public static final String Last_Date = "lastdate";
	public static final String Key_FBillNo = "number";
	public static final String Key_Org = "createorg";
	public static final String Key_BookType = "booktype";

	static final String CacheKey_PKValue = "cache_pkvalue";
	private static final String isSwitchOrg = "isSwitchingOrg";

	private static final String Key_BizEntry = "bizgroupentry";
	private static final String Key_VchEntry = "vchentry";
	private static final String Key_FDescription = "fdescription";
	private static final String Key_FSourceBill = "fsourcebill";
	private static final String Key_FAcctTableId = "faccttableid";
	private static final String Key_FIsSysPreset = "fissyspreset";
	private static final String Key_FVchGrpDesc = "fvchtypedesc";
	private static final String Key_FVchGrp = "fvchtype";
	private static final String Key_FAcctOrgId = "facctorgid";
	private static final String Key_FVchDate = "fvoucherdate";
	private static final String Key_VoucherPeriod = "voucherperiod";
	private static final String Key_FBizDate = "fbizDate";
	private static final String Key_FVchDate2 = "fvoucherdate2";
	private static final String Key_FVchDateDesc = "fvoucherdatedesc";
	private static final String Key_FBizDate2 = "fbizDate2";
	private static final String Key_FBizDateDesc = "fbizDatedesc";
	private static final String Key_FBizGroupId = "fbizgroupid";
	private static final String Key_FBillFilterDesc = "fbillfilterdesc";
	private static final String Key_FBillFilterContext = "fbillfiltercontext";
	private static final String Key_FEntryId = "fentryid";
	private static final String Key_FVchEntryTypeId = "fvchentrytypeid";
	private static final String Key_FAccountDesc = "faccountdesc";
	private static final String Key_FAccounts = "faccounts";
	private static final String Key_FAsstDesc = "fasstdesc";
	private static final String Key_FAssts = "fassts";

	private static final String Key_IllustFAsstDesc = "illustfasstdesc";
	private static final String Key_IllustFAssts = "illustfassts";

	private static final String Key_FDCValue = "fdcvalue";
	private static final String Key_FDCDesc = "fdcdesc";
	private static final String Key_FOriCurrency = "foricurrency";
	private static final String Key_FRate = "frate";
	private static final String Key_FRateDesc = "fratedesc";
	private static final String Key_FRateNew = "fratenew";
	private static final String Key_FOriAmountDesc = "foriamountdesc";
	private static final String Key_FOriAmount = "foriamount";
	private static final String Key_FLocalAmountDesc = "flocalamountdesc";
	private static final String Key_FLocalAmount = "flocalamount";
	private static final String Key_FExplanationDesc = "fexplanationdesc";
	private static final String Key_FExplanation = "fexplanation";
	private static final String Key_FFreference = "freference";
	private static final String Key_FFreferencedesc = "freferencedesc";
	private static final String Key_FCreator = "fcreator";
	private static final String Key_FCreatordesc = "fcreatordesc";
	private static final String Key_FBusinessNumDesc = "fbusinessnumdesc";
	private static final String Key_FBusinessNum = "fbusinessnum";
	private static final String Key_QuantityDesc = "quantitydesc";
	private static final String Key_Quantity = "quantity";
	private static final String Key_PriceDesc = "pricedesc";
	private static final String Key_Price = "price";

	private static final String Key_Funiontype = "funiontype";
	private static final String Key_Fmatchfieldname = "fmatchfieldname";
	private static final String Key_Fmatchfieldkey = "fmatchfieldkey";
	private static final String Key_Fentryorder = "fentryorder";
	private static final String Key_NewSortorder = "newsortorder";
	private static final String Key_NewSortorderDesc = "newsortorderdesc";

	private static final String Key_FDataScopeDesc = "fdatascopedesc";
	private static final String Key_FDataScope = "fdatascope";

	private static final String Key_FEntryRelationDesc = "fentryrelationdesc";
	private static final String Key_FEntryRelation = "fentryrelation";
	private static final String Key_multiEntriesConfirm = "multientriesconfirm";

	private static final String Key_FNeedMerge = "fneedmerge";
	private static final String Key_FAutoBal = "fautobal";
	private static final String Key_FCanChargeAgainst = "fcanchargeagainst";
	private static final String Key_FAttachment = "attachment";

	public static final String Key_CashflowDesc = "cashflowdesc";
	private static final String Key_CashflowValue = "cashflowvalue";

	private static final String Key_MeasureUnitDesc = "measureunitdesc";
	private static final String Key_MeasureUnitValue = "measureunitvalue";

	private static final String KEY_BUILDVCHGEN = "buildvchgen";
	private static final String KEY_OPER = "oper";
	private static final String KEY_UNOPER = "unoper";
	private static final String Btn_Save = "btnsave";
	private static final String Btn_Modify = "btnmodify";
	private static final String BTN_PREVIEWVOUCHER = "previewvoucher";
	private static final String SELECT_PREVIEWBILL = "select_previewbill";
	private static final String BATCH_FILLENTRY = "batchfillentry";
	private static final String DELROW_VCHENTRY = "delrow_vchentry";
	static final String Key_FXml = "fxml";
	private static final String Key_FXmlLang = "fxmllang";
	private static final String Key_ConditionDesc = "conditiondesc";
	private static final String Key_Condition = "condition";

    /**
     * Starts true and is switched off only while clearData nulls the rate fields, then switched
     * back on.
     */
	/**
	 * This starts TRUE on each new plugin instance.
	 */
	private Boolean IsPropertyChanged = Boolean.TRUE;

	private static final String Key_ExpireDateDesc = "expiredatedesc";
	private static final String Key_ExpireDate = "expiredate";
	private static final String Key_EntryBizDateDesc = "entrybizdatedesc";
	private static final String Key_EntryBizDate = "entrybizdate";

	private static final String Key_FMainAsstDesc = "mainfasstdesc";
	private static final String Key_FMainAssts = "mainfassts";

	/*自定义字段map*/
	/**
	 * This stays null until loadExtFieldInfo first runs. It holds exactly two lists, under the
	 * keys "head" and "entry".
	 */
	private Map<String, List<VchTplField>> extFieldMap;
    /**
     * Read in click only after loadExtFieldInfo() has run, because the two extension branches call
     * contains() on this set.
     */
	/**
	 * 表头扩展公式字段标识
	 */
	private Set<String> extTplHeadFieldKey;
    /**
     * Read in click only after loadExtFieldInfo() has run, as with the head set, before the entry
     * branch checks it.
     */
	/**
	 * 分录扩展公式字段标识
	 */
	/**
	 * 分录字段扩展Key
	 */
	private Set<String> extTplEntryFieldKey;

	private static final String IS_VCH_ENTRY = "isvoucherentry";

	private static final String Key_CommonField = "commonfield";
	private static final String Key_CommonField_Desc = "commonfielddesc";
	public static final String BELONGSOURCEBILL = "belongsource";
	private static final String RELATIONBILLS = "relationbills";
	private static final String RELATIONFIELDS = "recommonfield";
	private static final String RELATIONINFO = "recommoninfo";

	private static final String BELONGSOURCEBILLS = "belongsources";
	private static final String TYPE = "ai_vchtemplete";
	private static final String BUILDBIZVOUCHER = "buildbizvoucher";
	private static final String KEY_ORG_FILTER = "orgfilter";

	private static final String Key_eventclass = "eventclass";
	private static final String DESC_SUFFIX = "desc";

  /** 分录摘要映射表 */
	/**
	 * These maps pair a clickable description field with the field that holds its actual value.
	 * For example, "faccountdesc" maps to "faccounts". "fcomassistdesc" appears in both maps, so
	 * it resolves whether it sits on the header or on an entry.
	 */
	private static final Map<String, String> entryDescriptionMapper;
	private static final Map<String, String> baseInfoDescriptionMapper;
	static {
		entryDescriptionMapper = new HashMap<>();
		entryDescriptionMapper.put(Key_FAccountDesc, Key_FAccounts);
		entryDescriptionMapper.put(Key_FAsstDesc, Key_FAssts);
		entryDescriptionMapper.put(Key_IllustFAsstDesc, Key_IllustFAssts);
		entryDescriptionMapper.put(Key_ExpireDateDesc, Key_ExpireDate);
		entryDescriptionMapper.put(Key_EntryBizDateDesc, Key_EntryBizDate);
		entryDescriptionMapper.put(Key_FMainAsstDesc, Key_FMainAssts);
		entryDescriptionMapper.put(Key_CashflowDesc, Key_CashflowValue);
		entryDescriptionMapper.put(Key_FOriAmountDesc, Key_FOriAmount);
		entryDescriptionMapper.put(Key_FLocalAmountDesc, Key_FLocalAmount);
		entryDescriptionMapper.put(Key_FRateDesc, Key_FRateNew);
		entryDescriptionMapper.put(Key_MeasureUnitDesc, Key_MeasureUnitValue);
		entryDescriptionMapper.put(Key_FExplanationDesc, Key_FExplanation);

		entryDescriptionMapper.put(Key_FDataScopeDesc, Key_FDataScope);
		entryDescriptionMapper.put(Key_PriceDesc, Key_Price);
		entryDescriptionMapper.put(Key_QuantityDesc, Key_Quantity);
		entryDescriptionMapper.put(Key_FDCDesc, Key_FDCValue);
		entryDescriptionMapper.put(Key_FBusinessNumDesc, Key_FBusinessNum);
		entryDescriptionMapper.put("fcomassistdesc", "fcomassist");

		baseInfoDescriptionMapper = new HashMap<>();
		baseInfoDescriptionMapper.put(Key_Fmatchfieldname, Key_Fmatchfieldkey);
		baseInfoDescriptionMapper.put("fbizdatedesc", Key_FBizDate2);
		baseInfoDescriptionMapper.put(Key_FVchDateDesc, Key_FVchDate2);
		baseInfoDescriptionMapper.put(Key_FVchGrpDesc, Key_FVchGrp);
		baseInfoDescriptionMapper.put(Key_EntryMergeOptionDesc, Key_EntryMergeOption);
		baseInfoDescriptionMapper.put(Key_ConditionDesc, Key_Condition);
		baseInfoDescriptionMapper.put(Key_FCreatordesc, Key_FCreator);

		baseInfoDescriptionMapper.put("fcomassistdesc", "fcomassist");
	}

	@Override
	public void initialize() {
		super.initialize();
		// Each key registered here fires click events on this plugin. Any description field added
		// to the maps above must also be listed here, or clicking it does nothing.
		this.addClickListeners(Key_FVchGrpDesc, Key_FBillFilterDesc, Key_FAccountDesc, Key_FAsstDesc,
				Key_IllustFAsstDesc, Key_FDCDesc, Key_FOriAmountDesc,
				Key_FLocalAmountDesc, Key_FExplanationDesc, Key_FFreferencedesc, Key_FDataScopeDesc,
				Key_CashflowDesc, Key_MeasureUnitDesc, Key_ConditionDesc,
				Key_QuantityDesc, Key_PriceDesc, Key_Fmatchfieldname, Key_EntryMergeOptionDesc, Key_ExpireDateDesc,
				Key_EntryBizDateDesc, Key_FBusinessNumDesc, Key_FVchDateDesc, Key_FBizDateDesc, Key_FMainAsstDesc,
				Key_FRateDesc, Key_CommonField, Key_FCreatordesc, RELATIONFIELDS, Key_NewSortorderDesc, "fcomassistdesc",Key_FEntryRelationDesc); 


		this.addItemClickListeners("toolbarap");

		// The casts assume these controls are declared as a basedata and a multi-basedata field.
		// Any other control type throws ClassCastException here.
		BasedataEdit vchEnryType = (BasedataEdit) this.getControl(Key_FVchEntryTypeId);
		// Registering this plugin lets it receive beforeF7Select for the entry type and
		// related-bill pickers before the selection list opens.
		vchEnryType.addBeforeF7SelectListener(this);

		MulBasedataEdit relats = (MulBasedataEdit) this.getControl(RELATIONBILLS);
		relats.addBeforeF7SelectListener(this);

		long pkValue = 0;
		// A key already stored in the page cache wins over the show parameter, because initialize
		// runs again on later requests for the same page. The cached text must be a valid long or
		// parseLong throws.
		if (this.getPageCache().get(CacheKey_PKValue) != null) {
			pkValue = Long.parseLong(this.getPageCache().get(CacheKey_PKValue));
			this.getPageCache().put(TEMPLETEID, String.valueOf(pkValue));
		}
		// A cached "0" also lands here, so the custom parameter is read again. A missing parameter
		// is stored as "0", meaning no existing template.
		if (pkValue == 0) {
			String curPKStr = (String) this.getView().getFormShowParameter().getCustomParam(CustParamKey_PKValue);
			if (curPKStr == null) {
				curPKStr = "0";
			}
			// The parameter text is cached without parsing. A non-numeric value only fails later,
			// at line 233, on the next initialize.
			this.getPageCache().put(CacheKey_PKValue, curPKStr);
			this.getPageCache().put(TEMPLETEID, String.valueOf(curPKStr));

		}

	}

	/**
	 * 通过凭证字段定义信息的配置拓展业务录入页面字段
	 */
	private Map<String, List<VchTplField>> loadExtFieldInfo() {
		// The loaded map is kept for the life of this plugin instance, so changes to
		// ai_vchtpl_extfield made later are not picked up by this form.
		if (extFieldMap == null) {
			extFieldMap = new HashMap<>();
			Map<Object, DynamicObject> extFields = BusinessDataServiceHelper.loadFromCache("ai_vchtpl_extfield", null);
			List<VchTplField> headList = new ArrayList<>();
			List<VchTplField> entryList = new ArrayList<>();
			extFields.forEach((k, field) -> {
				VchTplField tplField = new VchTplField();
				// Every extension field is given the Formula dependency type, whatever its sort.
				tplField.setValDependFieldType(ValDependFieldType.Formula);
				tplField.setFieldName(field.getString("vchfieldname"));
				String fieldKey = field.getString("tplfieldkey");
				tplField.setTplFieldKey(fieldKey);
				tplField.setTplFieldName(field.getString("tplfieldname"));
				// valueOf needs the stored text to equal an enum constant name exactly. Any other
				// text throws IllegalArgumentException, and a null throws NullPointerException,
				// which aborts the whole load.
				VchTplFieldSort sort = VchTplFieldSort.valueOf(field.getString("tplfieldsort"));
				tplField.setVchTplFieldSort(sort);
				// Only Head goes to the head list; every other sort value is treated as an entry
				// field.
				if (VchTplFieldSort.Head.equals(sort)) {
					headList.add(tplField);
				} else {
					entryList.add(tplField);
				}
			});

			extFieldMap.put("head", headList);
			extFieldMap.put("entry", entryList);
		}

		// Both keys are always put together above, so these lookups never return null once the map
		// exists.
		List<VchTplField> headField = extFieldMap.get("head");
		// The key sets are rebuilt on every call, even when extFieldMap came from the earlier
		// load, so they always mirror the cached lists.
		extTplHeadFieldKey = new HashSet<>(headField.size());
		for (VchTplField vchTplField : headField) {
			extTplHeadFieldKey.add(vchTplField.getTplFieldKey());
		}

		List<VchTplField> entryField = extFieldMap.get("entry");
		extTplEntryFieldKey = new HashSet<>(entryField.size());
		for (VchTplField vchTplField : entryField) {
			// This mutates the static map shared by every instance of the plugin, so extension
			// entry fields stay registered after this form closes. A key such as "amt2" is stored
			// as "amt2desc" -> "amt2". Calling this method again only overwrites each entry with
			// the same value.
			entryDescriptionMapper.put(vchTplField.getTplFieldKey() + EXT_FIELD_DESC_KEY_SUFFIX,
					vchTplField.getTplFieldKey());
			extTplEntryFieldKey.add(vchTplField.getTplFieldKey());
		}

		return extFieldMap;
	}

	/**
	 * The value must match DESC_SUFFIX so that extension description keys follow the same
	 * "<valueKey>desc" pattern as the built-in fields. Java inlines this constant even though it
	 * is declared after its use.
	 */
	private static final String EXT_FIELD_DESC_KEY_SUFFIX = "desc";

    /**
     * Runs once per form open and picks one of three setups: a copy (status COPY with a copyid),
     * an existing template (cached pk is not 0), or a new template built for the source bill or
     * event class passed as "number". Every failure inside the try is logged and shown in a
     * confirm box; initAutoBalControl still runs afterwards.
     */
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        try {

            Date d = new Date();
            this.getPageCache().put("openDate", SerializationUtils.toJsonString(d));
            IDataModel model = this.getModel();
            this.getView().setVisible(Boolean.FALSE, new String[]{"oper"});

            // A missing or non-numeric "cache_pkvalue" makes parseLong throw, which goes to the
            // catch block below. A value of 0 means no saved template is being opened.
            long pkValue = Long.parseLong(this.getPageCache().get("cache_pkvalue"));
            String pkListValue = (String) this.getView().getFormShowParameter().getCustomParam("orgfilter");
            this.getPageCache().put("orgfilter", pkListValue);
            if (pkValue == 0L) {
                long currentSignOrgId;
                // An explicit "createorg" parameter wins. Otherwise the login org is used, but
                // only if it is one of the permitted orgs; if not, the first permitted org is
                // taken.
                String orgFilterObjId = (String) getView().getFormShowParameter().getCustomParam("createorg");
                if (orgFilterObjId != null && orgFilterObjId.trim().length() != 0) {
                    currentSignOrgId = Long.parseLong(orgFilterObjId);
                } else {
                    RequestContext requestContext = RequestContext.get();
                    currentSignOrgId = requestContext.getOrgId();
                    List<String> orgIds = getAccountingPerminssionOrg();
                    if (orgIds == null || orgIds.isEmpty()){
                        throw new KDBizException(ResManager.loadKDString("当前用户没有取得有权限的组织。", "VchTemplateEdit_0",
                                "fi-ai-formplugin", new Object[0]));
                    }
                    Set<String> orgIdSet = new HashSet<>(orgIds);
                    // Permitted org ids are strings, so the long id is turned into a string before
                    // the lookup.
                    if (!orgIdSet.contains(Long.toString(currentSignOrgId))) {
                        currentSignOrgId = Long.parseLong(orgIds.get(0));
                    }
                }
                // With an org id of 0, createorg and the book type are left unset.
                if (currentSignOrgId != 0) {
                    // The "caching" marker stays in the page cache only while createorg is being
                    // set here and is removed straight after.
                    this.getPageCache().put("caching", "caching");
                    this.getModel().setValue("createorg", currentSignOrgId);
                    this.getPageCache().remove("caching");
                    this.loadBookType();
                }

                this.getView().setVisible(Boolean.FALSE, new String[]{"previewvoucher"});
                this.getView().setVisible(Boolean.TRUE, new String[]{"btnsave"});
                this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
            }
            setBuildVchGenCombo();
            String status = (String) this.getView().getFormShowParameter().getCustomParam("status");
            String copyid = (String) this.getView().getFormShowParameter().getCustomParam("copyid");
            MainEntityType vchTemplateType = EntityMetadataCache.getDataEntityType("ai_vchtemplate");
            if ("COPY".equals(status) && StringUtils.isNotBlank(copyid)) {
                DynamicObject vchTempObj = BusinessDataReader.loadSingle(copyid, vchTemplateType);
                setTemplateObj(vchTempObj);
                // The copy gets the source number plus "#", so "V001" becomes "V001#". The control
                // strategy is cleared and is not carried over.
                this.getModel().setValue("number",vchTempObj.getString("number")+"#");
                this.getModel().setValue("fdescription", vchTempObj.getString("name"));
        		this.getModel().setValue("ctrlstrategy", null);
                String optionStr = (String) vchTempObj.get("newsortorder");
                if (StringUtils.isNotBlank(optionStr)) {
                    this.getModel().setValue("newsortorder", optionStr);
                    VchTplEntryNewSortOption op = SerializationUtils.fromJsonString(
                        optionStr, VchTplEntryNewSortOption.class);
                    if (op != null) {
                        this.getModel().setValue("newsortorderdesc", op.toString());
                    }
                }
				this.getView().setVisible(Boolean.TRUE, new String[]{"btnsave"});
				this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
            } else if (pkValue != 0L) {
                if ("VIEW".equals(status)) {
                    String isReport = (String) this.getView().getFormShowParameter().getCustomParam("isReport");
                    if (StringUtils.isNotBlank(isReport)) {
                        this.getView().setVisible(Boolean.FALSE, new String[]{"btnsave"});
                        this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
                    } else {
                        this.getView().setVisible(Boolean.FALSE, new String[]{"btnsave"});
                        this.getView().setVisible(Boolean.TRUE, new String[]{"btnmodify"});
                    }

                }

                if ("EDIT".equals(status)) {
                    this.getView().setVisible(Boolean.TRUE, new String[]{"btnsave"});
                    this.getView().setVisible(Boolean.FALSE, new String[]{"btnmodify"});
                }
                DynamicObject vchTempObj= BusinessDataReader.loadSingle(pkValue, vchTemplateType);
                setTemplateObj(vchTempObj);
                int entryRowCount = this.getModel().getEntryRowCount("vchentry");
                String maxRowstr = SysParamConfig.get("VchtemplateEntryMaxRows", "200");
                int maxRow = Integer.parseInt(maxRowstr);
                // For example, 250 rows with the default limit of "200" sets "ignoreMaxRow". A
                // non-numeric setting makes parseInt throw into the catch block.
                if (entryRowCount > maxRow) {
                    this.getPageCache().put("ignoreMaxRow", "ignoreMaxRow");
                }
                String optionStr = (String) vchTempObj.get("newsortorder");
                if (StringUtils.isNotBlank(optionStr)) {
                    this.getModel().setValue("newsortorder", optionStr);
                    VchTplEntryNewSortOption op =
                        SerializationUtils.fromJsonString(optionStr, VchTplEntryNewSortOption.class);
                    if (op != null) {
                        this.getModel().setValue("newsortorderdesc", op.toString());
                    }
                } else {
                    VchTplEntryNewSortOption op = new VchTplEntryNewSortOption();
                    this.getModel().setValue("newsortorder", SerializationUtils.toJsonString(op));
                    this.getModel().setValue("newsortorderdesc", op.toString());
                    String sortType = (String) this.getModel().getValue("fentryorder");
                    if ("1".equals(sortType)) {
                        op.setFirstOrder4(true);
                        op.setSecondOrder2(true);
                    } else if ("2".equals(sortType)) {
                        op.setFirstOrder1(true);
                        op.setSecondOrder3(true);
                    } else if ("3".equals(sortType)) {
                        op.setFirstOrder1(true);
                        op.setSecondOrder2(true);
                    }
                    this.getModel().setValue("newsortorder", SerializationUtils.toJsonString(op));
                    this.getModel().setValue("newsortorderdesc", op.toString());
                }
            } else {
                // "number" holds either a bill entity number or "@ai_eventclass" followed by an
                // event class id. For example, "@ai_eventclass123" sets eventclass 123. A null
                // "number" throws into the catch block.
                String billNo = (String) this.getView().getFormShowParameter().getCustomParam("number");
                // The prefix only counts at the very start of the string.
                boolean isEvent = billNo.indexOf("@ai_eventclass") == 0;
                model.setValue("isevent", isEvent);
                if (isEvent) {
                    model.setValue("eventclass", Long.valueOf(billNo.substring("@ai_eventclass".length())));
                    model.setValue("fsourcebill", "ai_eventclass");
                    this.getView().setVisible(false, new String[]{"relationbills"});
                    this.getView().setVisible(false, new String[]{"recommonfield"});
                } else {
                    model.setValue("fsourcebill", billNo);
                }
                this.defaultValueSetting(model);
                this.getView().setVisible(false, new String[]{"belongsource"});
                this.getView().setVisible(false, new String[]{"belongsources"});
                // New templates default to first order 1 and second order 2, the same as older
                // code "3".
                VchTplEntryNewSortOption op = new VchTplEntryNewSortOption();
                op.setFirstOrder1(true);
                op.setSecondOrder2(true);
                this.getModel().setValue("newsortorder", SerializationUtils.toJsonString(op));
                this.getModel().setValue("newsortorderdesc", op.toString());
            }
            // For each entry row, caches the distinct item classes of its auxiliary mappings under
            // "vch" plus the row index, e.g. "vch0". Rows with no or unreadable auxiliary data get
            // no key.
            DynamicObjectCollection obc = model.getEntryEntity("vchentry");
            if (obc != null && obc.size() > 0) {
                for (int i = 0; i < obc.size(); i++) {
                    String fassts = obc.get(i).getString("fassts");
                    if (StringUtils.isNotBlank(fassts)) {
                        VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
                        if (vchTplAsst == null || vchTplAsst.getItemClassMaps() == null) {
                            continue;
                        }
                        List<AbstractVchTplItemMap> itemClassMaps = vchTplAsst.getItemClassMaps();
                        if (itemClassMaps != null && itemClassMaps.size() > 0) {
                            Set<String> set = new HashSet<>(16);
                            for (AbstractVchTplItemMap map : itemClassMaps) {
                                set.add(map.getItemClass());
                            }
                            getPageCache().put("vch" + i, SerializationUtils.toJsonString(set));
                        }
                    }
                }
            }
            fillComboBox();
            // For a new template, a "bookdate" expression in the page cache becomes the voucher
            // date. It is wrapped as a single formula row with pk 0 and an empty filter.
            if ("NEW".equals(status)) {
                String exp = this.getPageCache().get("bookdate");
                if (StringUtils.isNotBlank(exp)) {
                    List<VchFormulaFilterSetRow> list = new ArrayList<>(1);
                    VchExpireDate box = this.convertToNewDateBox(exp);
                    VchFormulaFilterSetRow row = new VchFormulaFilterSetRow();
                    VchTplExpression vchTplExpression = new VchTplExpression();
                    vchTplExpression.setFilterCondition(null);
                    vchTplExpression.setExpression(box.getExp());
                    vchTplExpression.setExprTran(box.getDateName());
                    vchTplExpression.setExprType(ExpressionType.Formula);
                    vchTplExpression.setFilterString("{\"filterRow\":[],\"forList\":false}");
                    row.setFieldExp(vchTplExpression);
                    row.setPkValue(0L);
                    list.add(row);
                    box.setItems(list);
                    this.getModel().setValue("fvoucherdate2", SerializationUtils.toJsonString(box));
                    this.getModel().setValue("fvoucherdatedesc", box.getDateName());
                }
            }
            setReOperCombo();
        } catch (Exception exception) {
            logger.error("######## 业务单据生成凭证控制," + exception.getMessage(), exception);
            ConfirmCallBackListener confirmCallBacks =
                new ConfirmCallBackListener("closeCurrentPage", (IFormPlugin) this);
            this.getView().showConfirm(exception.getMessage(), MessageBoxOptions.OK, confirmCallBacks);
        }
        initAutoBalControl();
    }

    /**
     * Offers only those operations of the source bill that appear in its voucher-building
     * operation set. If that set is empty, the reoper field is hidden. A value that is already
     * present is kept, and only an empty value gets the first option.
     */
    private void setReOperCombo() {
        DynamicObject sourcebill = (DynamicObject)getModel().getValue("fsourcebill");
        if (sourcebill == null){
            return;
        }
        // The source bill's primary key is its entity number string, which the two utility calls
        // take as the bill type.
        String billtype = (String)sourcebill.getPkValue();
        Map<String, String> buildVoucherOptFromBill = DapWriteAndBlackOpSetUtil.getBuildVoucherOptFromBill(billtype);
        if(buildVoucherOptFromBill.isEmpty()){
            this.getView().setVisible(false, new String[]{"reoper"});
            return;
        }
        List<ComboItem> allOperationFromBill = DapBuildVoucherCommonUtil.getAllOperationFromBill(billtype, true);
        Set<String> keySet = buildVoucherOptFromBill.keySet();
        List<ComboItem> newOperationFromBill = allOperationFromBill.stream().filter(v -> keySet.contains(v.getValue())).collect(Collectors.toList());
        if (!newOperationFromBill.isEmpty()){
            ComboEdit combo = (ComboEdit)this.getControl("reoper");
            combo.setComboItems(newOperationFromBill);
            combo.selectedStore(newOperationFromBill.get(0));

            Object value = getModel().getValue("reoper");
            if(value == null || value.equals("")){
                this.getModel().setValue("reoper", newOperationFromBill.get(0).getValue());
            }

        }
    }


    /**
     * Fills the description from the source bill name, cut to the first 49 characters (a
     * 60-character name keeps 49), then sets the defaults for row 0.
     */
    public void defaultValueSetting(IDataModel model) {
        int defIndex = 0;
        PairTuple<Boolean, DynamicObject> sourceTuple = this.getSourceTuple();
        DynamicObject sourceBill = sourceTuple.getValue();
        if (sourceBill != null) {
            String name = sourceBill.get("name").toString();
            this.getModel().setValue("fdescription", name.length() > 49 ? name.substring(0, 49) : name);
        }
        this.defaultRowValueSetting(defIndex, this.readSrcMainET());
    }

    /**
     * Row defaults: the explanation uses "remark" over "description" when the source entity has
     * both, since it is written last. If defIndex is above 0 and the row above has both an
     * explanation and its description, those are copied instead. Direction defaults to debit
     * ("1"), and the rate is fixed at 1.
     */
    public void defaultRowValueSetting(int defIndex, MainEntityType vchTemplateType) {
        DynamicProperty descProp = vchTemplateType.getProperty("description");
        DynamicProperty remarkProp = vchTemplateType.getProperty("remark");
        if (descProp != null) {
            this.getModel().setValue("fexplanationdesc", descProp.getDisplayName(), defIndex);
            this.getModel().setValue("fexplanation", "{description}", defIndex);
        }
        if (remarkProp != null) {
            this.getModel().setValue("fexplanationdesc", remarkProp.getDisplayName(), defIndex);
            this.getModel().setValue("fexplanation", "{remark}", defIndex);
        }
        Object explanationDesc = defIndex > 0 ? this.getModel().getValue("fexplanationdesc", defIndex - 1) : null;
        Object explanation = defIndex > 0 ? this.getModel().getValue("fexplanation", defIndex - 1) : null;
        if (explanationDesc != null && explanation != null) {
            this.getModel().setValue("fexplanationdesc", explanationDesc, defIndex);
            this.getModel().setValue("fexplanation", explanation, defIndex);
        }
        String loadKDString = ResManager.loadKDString("借", "VchTemplateEdit_1",
                "fi-ai-formplugin", new Object[0]);
        String defDcValue =
                "{\"items\":[{\"filterSet\":{\"exprTran\":\"\",\"description\":{\"zh_CN\":\"\"},\"exprType\":\"Formula\",\"blank\":true,\"localeExprTran\":{\"zh_CN\":\"\"}},\"dc\":\"1\",\"dcName\":\""
                        + loadKDString + "\"}]}";
        this.getModel().setValue("fdcvalue", defDcValue, defIndex);
        this.getModel().setValue("fdcdesc", loadKDString, defIndex);
        // "@bookCurrencyID" is stored as a literal placeholder, not as a currency id.
        this.getModel().setValue("foricurrency", "@bookCurrencyID", defIndex);
        this.getModel().setValue("frate", 1, defIndex);
        this.getModel().setValue("fratedesc", 1, defIndex);
        VchTplRate rate = new VchTplRate();
        rate.setSourcetype("fix");
        rate.setFix("1");
        rate.setName("1");
        this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), defIndex);
    }

    /**
     * Rows marked as auto-balancing have their amount description fields locked. All other rows
     * are enabled.
     */
    private void initAutoBalControl() {
        IDataModel model = getModel();
        int count = model.getEntryRowCount("vchentry");
        for (int rowindex = 0; rowindex < count; rowindex++) {
            boolean isAutoBal = (boolean) model.getValue("fautobal", rowindex);
            getView().setEnable(!isAutoBal, rowindex, new String[] {"foriamountdesc", "flocalamountdesc"});
        }
    }

    /**
     * A null permission result falls back to the first book type with accounttype "1". An empty
     * list leaves booktype unset. Only one book type is ever selected.
     */
    private void loadBookType() {
        Long orgId = (Long) this.getModel().getValue("createorg_id");
        List<Long> bookTypeIds = AccSysUtil.getBookTypeDataPermission(Collections.singletonList(orgId));
        if (bookTypeIds != null) {
            if(bookTypeIds.size() > 0) {
                Long bookTypeID = bookTypeIds.get(0);
                getModel().setValue("booktype", new Long[]{bookTypeID});
                List<Long> bookTypes = new ArrayList<>(1);
                bookTypes.add(bookTypeID);
                this.bookTypeChange(bookTypes);
            }
        } else {
            DynamicObjectCollection booktypes = QueryServiceHelper.query("bd_accountbookstype", "id",
                    new QFilter[]{new QFilter("accounttype", "=", "1")});
            Long bookTypeID = booktypes.get(0).getLong("id");
            getModel().setValue("booktype", new Long[] {bookTypeID});
            List<Long> bookTypes = new ArrayList<>(1);
            bookTypes.add(bookTypeID);
            this.bookTypeChange(bookTypes);
        }
    }
    
    /**
     * The only option is "after the event". afterBindData also locks this field, so users cannot
     * change it.
     */
    private void setBuildVchGenCombo() {
        List<ComboItem> list = new ArrayList<>();
        ComboItem afterItem = new ComboItem();
        afterItem.setCaption(new LocaleString(ResManager.loadKDString("事后", "VchTemplateEdit_3",
                "fi-ai-formplugin", new Object[0])));
        afterItem.setValue(BuildVchGenType.AFTER.getValue());
        list.add(afterItem);

        ComboEdit combo = (ComboEdit) this.getControl("buildvchgen");
        combo.setComboItems(list);
        combo.selectedStore(list.get(0));
        this.getView().getModel().setValue("buildvchgen", list.get(0).getValue());
    }

    /**
     * "permOrgs" is a JSON list of org id strings. If it is blank or "[]", the list comes from the
     * orgs for which the user has NEW permission on ai_vchtemplate.
     */
    private List<String> getAccountingPerminssionOrg(){
        String permOrgs = (String) getView().getFormShowParameter().getCustomParam("permOrgs");
        if (!StringUtils.isNotEmptyEx(permOrgs) || permOrgs.equals("[]")){
            List<ComboItem> comboItems = AccSysUtil.getAcctOrgComboItem("ai_vchtemplate",false,PermissonType.NEW);
            List<String> accOrgIdList = new ArrayList<>(comboItems.size());
            for(ComboItem cb : comboItems){
                accOrgIdList.add(cb.getValue());
            }
            return accOrgIdList;
        }
        return SerializationUtils.fromJsonString(permOrgs, List.class);


    }
    /**
     * Limits the createorg picker to permitted orgs. Locks the auxiliary fields on rows whose
     * account comes from a source-bill property formula, except for fr_manualtallybill. Shows
     * either the source bill or the event class, never both.
     */
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        List<String> accountingPerminssionOrg = getAccountingPerminssionOrg();
        changeOrgFilterTypeFiler(accountingPerminssionOrg);

        IDataModel model = this.getModel();
        int entryRowCount = model.getEntryRowCount("vchentry");

        for (int row = 0; row < entryRowCount; ++row) {
            String acctName = (String) model.getValue("faccountdesc", row);
            DynamicObject bill = (DynamicObject) this.getModel().getValue("fsourcebill");
            String entityNumber = bill == null ? null : bill.getString("number");
            // Rows with an empty account description keep their current enabled state.
            if (!StringUtils.isEmptyEx(acctName) && !"fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
            	acctName = acctName.trim();
                // The check is a "starts with" match on the trimmed text.
                boolean asstDescDisabled = acctName.indexOf("GetSourceBillVCPropertyValue(") == 0 || acctName.indexOf("GetSourceBillPropertyValue(") == 0;
                getView().setEnable(!asstDescDisabled, row, new String[] {"fasstdesc", "fassts"});
            }
        }
        boolean isEvent = (boolean) model.getValue("isevent");
        if (isEvent) {
            this.getView().setVisible(Boolean.FALSE, new String[] {"fsourcebill"});
            this.getView().setEnable(false, new String[] {"eventclass"});
        } else {
            this.getView().setVisible(Boolean.FALSE, new String[] {"eventclass"});
        }
        this.getView().setEnable(false, new String[] {"buildvchgen"});
        this.checkCrossSetting();
    }
    
    private void changeOrgFilterTypeFiler(List<String> ids) {
        // A null id becomes 0, and the set removes duplicate ids.
        Set<Long> longIds = ids.stream().map( id -> Long.valueOf(id == null ? "0" : id)).collect(Collectors.toSet());
        QFilter qFilter = new QFilter("id", "in", longIds);
        BasedataEdit acctorg = (BasedataEdit) this.getControl("createorg");
        List<QFilter> oldFilters = acctorg.getQFilters();
        // The existing filter list is cleared, so this id filter replaces any filter already on
        // createorg instead of being added to it.
        if(oldFilters != null){
            oldFilters.clear();
            oldFilters.add(qFilter);
            acctorg.setQFilters(oldFilters);
        }else{
            acctorg.setQFilter(qFilter);
        }
    }

    @Override
    public void click(EventObject evt) {
        Control ctlSource = (Control) evt.getSource();
        loadExtFieldInfo();
        String key = ctlSource.getKey();
        DynamicProperty property = getModel().getDataEntityType().getProperty(key);
        // Empty string when the clicked key is a property of the header data entity type, "true"
        // otherwise, so later steps can tell header clicks from entry clicks.
        getPageCache().put("isvoucherentry", property != null ? "" : "true");
        // The untrimmed key drives the fixed branches; this trimmed key is used only by the
        // extension-field and common-field branches.
        String nodescKey = trimKey(key);
        // 如果点击的是金额字段，则为表达式
        if (ctlSource.getKey().equalsIgnoreCase("foriamountdesc")) {
            // 原币
            showFormulaForm("vchentry", "foriamount", "foriamountdesc", "isAmount");
        } else if(ctlSource.getKey().equalsIgnoreCase("flocalamountdesc")) {
            // 本位币
            showFormulaForm("vchentry", "flocalamount", "flocalamountdesc", "isAmount");
        } else if(ctlSource.getKey().equalsIgnoreCase("quantitydesc")) {
            // 数量
            showFormulaForm("vchentry", "quantity", "quantitydesc", "isAmount");
        } else if(ctlSource.getKey().equalsIgnoreCase("pricedesc")) {
            // 单价
            showFormulaForm("vchentry", "price", "pricedesc", "isAmount");
        } else if (extTplHeadFieldKey.contains(nodescKey)) { //扩展模板表头字段
            // Extension head fields are checked before any of the fixed branches below, and take
            // their source from the page cache entry "fdcvalue".
            this.showFormulaForm("vchentry", nodescKey, key, this.getPageCache().get("fdcvalue"));
        } else if (extTplEntryFieldKey.contains(nodescKey)) { //扩展模板表体字段
            // Entry extension fields differ from head ones: their source comes from
            // getFieldBySrcType rather than straight from the page cache.
            this.showFormulaForm("vchentry", nodescKey, key, this.getFieldBySrcType("fdcvalue"));
        } else if (ctlSource.getKey().equalsIgnoreCase("fbillfilterdesc")) { // 过滤条件
            showConditionForm("bizgroupentry", "fbillfiltercontext", null);
        } else if (ctlSource.getKey().equalsIgnoreCase("fdatascopedesc")) { //单据范围
            showConditionForm("vchentry", "fdatascope", null);
        } else if (ctlSource.getKey().equalsIgnoreCase("conditiondesc")) { //条件编辑
            showConditionForm(null, "condition", null);
        } else if(ctlSource.getKey().equalsIgnoreCase("fexplanationdesc")) {
            showExpressionSetForm("vchentry","fexplanation","fexplanationdesc",null);
        } else if(ctlSource.getKey().equalsIgnoreCase("fbusinessnumdesc")) {
            showExpressionSetForm("vchentry","fbusinessnum","fbusinessnumdesc",null);
        } else if(ctlSource.getKey().equalsIgnoreCase("freferencedesc")) {
            showExpressionSetForm("freference","freferencedesc",null);
        } else if (ctlSource.getKey().equalsIgnoreCase("fmatchfieldname")) {
            //匹配字段
            showExpressionForMatch("fmatchfieldkey", getPageCache().get("flocalamount"), "fmatchfieldname");
        } else if (ctlSource.getKey().equalsIgnoreCase("expiredatedesc")) {
            //失效日期
            showExpireDateSet("expiredate", "expiredatedesc", true);
        } else if (ctlSource.getKey().equalsIgnoreCase("entrybizdatedesc")) {
            //分录业务日期
            showExpireDateSet("entrybizdate", "entrybizdatedesc", true);
        } else if (ctlSource.getKey().equalsIgnoreCase("fvoucherdatedesc")) {
            //凭证日期
            showExpireDateSet("fvoucherdate2", "fvoucherdatedesc", false);
        } else if (ctlSource.getKey().equalsIgnoreCase("fbizDatedesc")) {
            //业务日期
            showExpireDateSet("fbizDate2", "fbizDatedesc", false);
        } else if (ctlSource.getKey().equalsIgnoreCase("fratedesc")) {
            //汇率
            showForm("ai_vchtemplate_rate", "fratenew", "fratedesc");
        } else if (ctlSource.getKey().equalsIgnoreCase("fdcdesc")) {
            // 借贷方向
            showVchDc();
        } else if(ctlSource.getKey().equalsIgnoreCase("faccountdesc")){
            //会计科目
            showAcctsSetForm();
        } else if ("recommonfield".equals(nodescKey)) {
            showReCommonField();
        } else if (key.equalsIgnoreCase("fvchtypedesc")) {
            //凭证字，凭证组帐簿
            showVchGroupSet();
        } else if (ctlSource.getKey().equalsIgnoreCase("cashflowdesc")) {
            //现金流量项目
            showCashflowForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("fasstdesc")){
            //核算维度
            showAsstsSetForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("illustfasstdesc")){
            //说明核算维度
            showIllustAsstsSetForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("fcreatordesc")){
            //创建人
            showCreatorForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("mainfasstdesc")){
            //主账簿核算维度
            showMainAsstsSetForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("measureunitdesc")){
            //计量单位
            showMeasureUnitForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("entrymergeoptiondesc")){
            //分录合并选项
            showEnryMergeOption();
        }  else if ("commonfield".contains(nodescKey)) {
            this.showCommonField();
        } else if(ctlSource.getKey().equalsIgnoreCase("newsortorderdesc")){
            //新排序规则
            showNewSortOption();
        } else if(ctlSource.getKey().equalsIgnoreCase("fcomassistdesc")){
            //辅助资料
            showComAssistForm();
        } else if(ctlSource.getKey().equalsIgnoreCase("fentryrelationdesc")){
            //分录关联
            showEntryRelation();
        }
    }

    /**
     * 打开分录关联设置窗口
     */
    private void showEntryRelation() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_vchtemp_entryrelation");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        // The source bill is required here: without it the dialog is never opened and a business
        // exception is thrown.
        DynamicObject billTypeDO = (DynamicObject) this.getModel().getValue("fsourcebill");
        if(null == billTypeDO) {
            throw new KDBizException(ResManager.loadKDString("来源单据为空。","VchTemplateEdit_112","fi-ai-formplugin"));
        }
        String billType = billTypeDO.getString("id");
        //当前分录关联配置
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        // May be null when the row has no relation configured yet; it is passed to the dialog
        // unchanged.
        String entryRelation = (String) this.getModel().getValue("fentryrelation", rowIndex);
        //当前分录配置
        VchTplEntry vchTplEntry = this.getVchTempEntry(rowIndex);
        // A null entry means currency and amount are not set yet, so the relation dialog has
        // nothing to build its field info from.
        if(null == vchTplEntry) {
            throw new KDBizException(ResManager.loadKDString("请先配置币别与金额字段。","VchTemplateEdit_113","fi-ai-formplugin"));
        }
        // Seq is 1-based while the row index is 0-based, e.g. row index 0 gives seq 1.
        vchTplEntry.setSeq(rowIndex + 1);
        VchTemplEntryFieldInfo fieldInfo = VchCrossCheckUtil.buildVchTemplateEntryFieldInfo(billType, vchTplEntry);
        String rowBillType = fieldInfo.getRowBillType();
        String amtEntry   = fieldInfo.getAmtEntry();
        Set<String> otherEntries  = fieldInfo.getOtherEntries();

        showParameter.setCustomParam("billtype", rowBillType);
        showParameter.setCustomParam("amtentrynum", amtEntry);
        // Entries are joined with ";", e.g. {"a","b"} becomes "a;b" and an empty set becomes "".
        // Their order follows the set's iteration order.
        showParameter.setCustomParam("relateentries", String.join(";", otherEntries));
        showParameter.setCustomParam("entryrelations", entryRelation);

        // The callback key matches the clicked control key, so the close handler can tell which
        // dialog returned.
        CloseCallBack closeCallBack = new CloseCallBack(this, "fentryrelationdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }


    /**
     * 打开辅助资料设置窗口
     */
    private void showComAssistForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_comassist");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        Object comassist = this.getModel().getValue("fcomassist",rowIndex);
        Object comassistdesc = this.getModel().getValue("fcomassistdesc",rowIndex);
        showParameter.setCustomParam("fcomassist",comassist);
        showParameter.setCustomParam("fcomassistdesc",comassistdesc);
        Object accountTableId = this.getModel().getValue("faccttableid_id");
        showParameter.setCustomParam("accounttableid",accountTableId);
        Object orgId = this.getModel().getValue("createorg_id");
        showParameter.setCustomParam("orgId",orgId);
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        // The event flag is passed only when it is non-blank.
        String event = this.getPageCache().get("event");
        if(StringUtils.isNotBlank(event)){
            showParameter.setCustomParam("event",event);
            // This dialog consumes the flag: it is removed after use. The other dialogs only read
            // it and leave it in place.
            this.getPageCache().remove("event");
        }
        // The row's own entity name wins when it is non-blank and differs from the source bill id;
        // otherwise the source bill id is used.
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }
        // The close callback is keyed by the form id, not by the clicked control key
        // "fcomassistdesc".
        CloseCallBack closeCallBack = new CloseCallBack(this, "ai_comassist");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 通用设置
     */
    private void showForm(String formId, String field, String callbackKey) {
        DynamicObject sourcebill = (DynamicObject) getModel().getValue("fsourcebill"); // 来源单据
        // Unlike the entry-relation dialog, a missing source bill here shows a message and returns
        // instead of throwing.
        if (sourcebill == null) {
            this.getView().showMessage(ResManager.loadKDString("请先选择来源单据。", "VchTemplateEdit_4", "fi-ai-formplugin"));
            return;
        }
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId(formId);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // The field is read at header level, with no row index, although the currency below comes
        // from the current row.
        showParameter.setCustomParam("data", this.getModel().getValue(field));
        // 获取当前行
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        //判断是否是本位币
        String currency = (String) this.getModel().getValue("foricurrency", rowIndex);
        // The comparison ignores case and is null-safe: a null currency gives false,
        // "@BOOKCURRENCYID" gives true.
        boolean isBookCurrency = "@bookCurrencyID".equalsIgnoreCase(currency);
        showParameter.setCustomParam("isBookCurrency", isBookCurrency);
        // The cache key is built per row, so each voucher entry row passes its own cached template
        // data.
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        // Built as formId + "-" + callbackKey, e.g. "ai_vchtemplate_rate-fratedesc" for the rate
        // dialog.
        showParameter.setCustomParam("ai_button_key", formId + "-" + callbackKey);
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        // Same rule as the other dialogs: the row's entity name wins over the source bill id when
        // it is non-blank and different.
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, callbackKey);
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 分录合并选项
     */
    private void showEnryMergeOption() {
        // A fresh parameter is built here, and only the header option value is passed: no source
        // bill, row or cache values.
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_entrymergeoption");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        String vchDcJson = (String) this.getModel().getValue("entrymergeoption");
        showParameter.setCustomParam("entrymergeoption", vchDcJson);
        CloseCallBack closeCallBack = new CloseCallBack(this, "entrymergeoptiondesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }
    /**
     *  新排序规则
     */
    private void showNewSortOption() {
        // Like the merge option, this starts from a fresh parameter and passes only the header
        // value, without requiring a source bill.
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_newsortorder");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        String vchDcJson = (String) this.getModel().getValue("newsortorder");
        showParameter.setCustomParam("entrynewsortorderoption", vchDcJson);
        CloseCallBack closeCallBack = new CloseCallBack(this, "newsortorderdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 现金流量项目
     */
    private void showCashflowForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_cashflowcondit");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        String vchCashflowJson = (String) this.getModel().getValue("cashflowvalue", rowIndex);
        showParameter.setCustomParam("vchcashflowset", vchCashflowJson);
        showParameter.setCustomParam("orgid", this.getModel().getValue("createorg_id"));
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        // This button key is a literal whose prefix differs from the form id "ai_cashflowcondit".
        showParameter.setCustomParam("ai_button_key", "ai_cashflowitem-cashflowdesc");
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, "cashflowdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 凭证创建人
     */
    private void showCreatorForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_vchcreatorset");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // The creator is a header-level setting: the value is read without a row index and isHead
        // is set to true.
        String vchMeasureUnitJson = (String) this.getModel().getValue("fcreator");
        showParameter.setCustomParam("vchcreatorset", vchMeasureUnitJson);
        showParameter.setCustomParam("orgid", this.getModel().getValue("createorg_id"));
        showParameter.setCustomParam("isHead", true);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        // Always uses the source bill id, never a row's entity name, since no entry row is
        // involved.
        setShowParameter(showParameter, isEvent, id, null);
        CloseCallBack closeCallBack = new CloseCallBack(this, "fcreatordesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 计量单位
     */
    private void showMeasureUnitForm() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_vchmeasureunit");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        String vchMeasureUnitJson = (String) this.getModel().getValue("measureunitvalue", rowIndex);
        showParameter.setCustomParam("vchmeasureunitset", vchMeasureUnitJson);
        showParameter.setCustomParam("orgid", this.getModel().getValue("createorg_id"));
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_vchmeasureunit-measureunitdesc");
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        CloseCallBack closeCallBack = new CloseCallBack(this, "measureunitdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * 借贷方向
     */
    private void showVchDc() {
        FormShowParameter showParameter = this.getFormShowParameter();
        showParameter.setFormId("ai_dcset");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        // The direction setting is stored per row, so the current row's JSON is what the dialog
        // edits.
        String vchDcJson = (String) this.getModel().getValue("fdcvalue", rowIndex);
        showParameter.setCustomParam("vchdcset", vchDcJson);
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String id = this.readSourceBill();
        String isEvent = this.getPageCache().get("event");
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            setShowParameter(showParameter, isEvent, stringId, null);
        }else {
            setShowParameter(showParameter, isEvent, id, null);
        }
        // The cache key and button key are set after setShowParameter here, while the other
        // dialogs set them before it.
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", this.getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_dcset-fdcdesc");
        CloseCallBack closeCallBack = new CloseCallBack(this, "fdcdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }


	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		// 初始化扩展字段信息
		this.loadExtFieldInfo();
		// The extension key sets loaded just above are read by later branches, so they must be
		// filled before the dispatch.
		String actionId = closedCallBackEvent.getActionId();
		String nodescActionId = trimKey(actionId);
		// Fixed action ids are tested before the extension key sets, so a fixed id always wins.
		// Most ids match case-insensitively, but a few ("entrymergeoptiondesc", "fratedesc",
		// "newsortorderdesc" and the ones after them) must match exactly.
		if ("fvchtypedesc".equalsIgnoreCase(actionId)) {
			receiveVchGroupSet(closedCallBackEvent);
		} else if ("fbillfiltercontext".equalsIgnoreCase(actionId)) {
			receiveDataScopeSet(closedCallBackEvent, "bizgroupentry", "fbillfiltercontext",
					"fbillfilterdesc");
		} else if ("faccountdesc".equalsIgnoreCase(actionId)) {
			receiveAcctsSet(closedCallBackEvent);
		} else if ("fasstdesc".equalsIgnoreCase(actionId)) {
			receiveAsstsSet(closedCallBackEvent);
		} else if ("illustfasstdesc".equalsIgnoreCase(actionId)) {
			receiveIllustAsstsSet(closedCallBackEvent);
		} else if ("foriamountdesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "foriamount",// 外币金额
					"foriamountdesc");
		} else if ("quantitydesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "quantity", // 数量
					"quantitydesc");
		} else if ("pricedesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "price", // 单价
					"pricedesc");
		} else if ("flocalamountdesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "flocalamount",// 本位币金额
					"flocalamountdesc");
		} else if ("fexplanationdesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "fexplanation",// 分录摘要
					"fexplanationdesc");
		} else if ("fbusinessnumdesc".equalsIgnoreCase(actionId)){
			//业务数量
			receiveExpressionSet(closedCallBackEvent, "vchentry", "fbusinessnum",// 分录业务数量
					"fbusinessnumdesc");
		}else if ("freferencedesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "freference",// 凭证摘要
					"freferencedesc");
		} else if ("fdatascope".equalsIgnoreCase(actionId)) {
			receiveDataScopeSet(closedCallBackEvent, "vchentry", "fdatascope",
					"fdatascopedesc");
		} else if ("fdcdesc".equalsIgnoreCase(actionId)) {
			receiveDcSet(closedCallBackEvent);
		} else if ("cashflowdesc".equalsIgnoreCase(actionId)) {
			receiveCashflow(closedCallBackEvent);
		} else if ("measureunitdesc".equalsIgnoreCase(actionId)) {
			receiveMeasureUnit(closedCallBackEvent);
		}else if ("fcreatordesc".equalsIgnoreCase(actionId)){
			receiveCreator(closedCallBackEvent);
		} else if ("condition".equalsIgnoreCase(actionId)) {
			// A null return leaves the condition untouched; a blank return clears both fields.
			if (closedCallBackEvent.getReturnData() != null) {
				String returnStr = (String) closedCallBackEvent.getReturnData();
				if (StringUtils.isBlank(returnStr)) {
					getModel().setValue("condition", "");
					getModel().setValue("conditiondesc", "");
				} else {
					VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
					VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
					getModel().setValue("condition", retData.getDataStr());
					// When the description is blank, the expression text is shown instead.
					String dsp = filterObj.getDescription().toString();
					if(StringUtils.isBlank(dsp)) {
						dsp = filterObj.getExprTran();
					}
					getModel().setValue("conditiondesc", dsp);
				}
			}
		} else if ("fmatchfieldname".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent,
					"fmatchfieldkey", // 关联分录字段
					"fmatchfieldname");
		} else if("entrymergeoptiondesc".equals(actionId)){
			receiveEntryMergeOption(closedCallBackEvent);
		} else if ("expiredatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"expiredate", // 到期日
					"expiredatedesc", true);
		} else if ("entrybizdatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"entrybizdate", // 分录业务日期
					"entrybizdatedesc", true);
		} else if ("fvoucherdatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"fvoucherdate2", // 表头记账日期
					"fvoucherdatedesc", false);
		} else if ("fbizDatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"fbizDate2", // 表头业务日期
					"fbizDatedesc", false);
		} else if ("mainfasstdesc".equalsIgnoreCase(actionId)) {
			receiveMainAsstsSet(closedCallBackEvent);
		} else if("fratedesc".equals(actionId)) {
			rateChangeEvent(closedCallBackEvent);
		} else if(extTplHeadFieldKey.contains(nodescActionId)) {
			//扩展公式关联表头
			receiveExpressionSet(closedCallBackEvent, nodescActionId, actionId);
		}  else if(extTplEntryFieldKey.contains(nodescActionId)) {
			//扩展公式关联分录
			receiveExpressionSet(closedCallBackEvent, "vchentry", nodescActionId, actionId);
		} else if("commonfield".contains(nodescActionId)) {
			receiveCommonSet(closedCallBackEvent);
		}else if("recommonfield".contains(nodescActionId)){ //如果公共展示字段被重置
			receiveCommonSetcol(closedCallBackEvent);
		}else if("newsortorderdesc".equals(actionId)) {
			receiveNewSortOption(closedCallBackEvent);
		} else if ("ai_comassist".equals(actionId)) {
			receiveComAssits(closedCallBackEvent);
		} else if("select_previewbill".equals(actionId)) {
			this.processPreViewVoucher(closedCallBackEvent.getReturnData());
		} else if ("fentryrelationdesc".equals(actionId)) {
			receiveEntryRelations(closedCallBackEvent);
		}

	}

	private void receiveEntryRelations(ClosedCallBackEvent closedCallBackEvent) {
		String returnData = (String) closedCallBackEvent.getReturnData();
		// A null or empty return leaves the relation fields unchanged.
		if(StringUtils.isNotEmpty(returnData)) {
			String entryRelationsDesc = VchTemplateEntryRelationUtils.buildRelationsDesc(returnData);
			this.getModel().setValue("fentryrelationdesc", entryRelationsDesc);
			this.getModel().setValue("fentryrelation", returnData);
		}
	}

	private void receiveComAssits(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if(StringUtils.isNotEmptyEx(returnStr)) {
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("fcomassistdesc", "");
				getModel().setValue("fcomassist", "");
			} else {
				VchTplComAssist vchTplComAssist = SerializationUtils.fromJsonString(returnStr, VchTplComAssist.class);
				String desc = vchTplComAssist.getDesc();
				getModel().setValue("fcomassistdesc", desc);
				getModel().setValue("fcomassist", returnStr);
			}
		}
	}

	private void receiveCreator(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if (StringUtils.isNotEmptyEx(returnStr)) {
			if(StringUtils.isBlank(returnStr)){
				getModel().setValue("fcreator","");
				getModel().setValue("fcreatordesc","");
			}else {
				VchTplCreator vchTplCreator = SerializationUtils.fromJsonString(returnStr, VchTplCreator.class);
				String desp = vchTplCreator.getDescription();
				getModel().setValue("fcreator",returnStr);
				getModel().setValue("fcreatordesc",desp);
			}
		}
	}

	private void rateChangeEvent(ClosedCallBackEvent closedCallBackEvent) {
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
			VchTplRate vchTplRate = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplRate.class);
			getModel().setValue("fratedesc", vchTplRate.getName());
			getModel().setValue("fratenew", retData.getDataStr());
			int rowindex = getModel().getEntryCurrentRowIndex("vchentry");
			String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowindex);
			int count = getModel().getEntryRowCount("vchentry");
			// Stops when there is no current entry row (index -1) or it is out of range. The two
			// header-level setValue calls above have already run by then.
			if(rowindex < 0 || rowindex >= count) {
				return;
			}
			if(StringUtils.isNotEmptyEx(vchTplRate.getFix())) {
				//币种不是账簿本位币且汇率类型为固定时，清空汇率设置并提示
				String currency = (String)getModel().getValue("foricurrency", rowindex);
				// A fixed rate type ("1") is refused unless the currency is the book currency
				// placeholder. All three rate fields of the row are then cleared.
				if(!"@bookCurrencyID".equals(currency)
						&& "1".equals(vchTplRate.getFix())) {
					// The flag is lowered only while the three fields are cleared and raised
					// straight after.
					this.IsPropertyChanged = Boolean.FALSE;
					getView().showTipNotification(ResManager.loadKDString("凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。",
							"VchTemplateEdit_5", "fi-ai-formplugin", new Object[0]));

					getModel().setValue("frate", null, rowindex);
					getModel().setValue("fratenew", null, rowindex);
					getModel().setValue("fratedesc", null, rowindex);
					this.IsPropertyChanged = Boolean.TRUE;
				}
			}

			// The per-row cache keeps the rate only when it has an expression; otherwise its entry
			// is removed.
			if(StringUtils.isNotEmptyEx(vchTplRate.getExp())) {
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			}

		}
	}

	private void receiveEntryMergeOption(ClosedCallBackEvent closedCallBackEvent) {
		String str = (String)closedCallBackEvent.getReturnData();
		// Null leaves the option unchanged and blank clears it. Otherwise the raw JSON is stored
		// and its toString becomes the description.
		if(str!=null) {
			if(StringUtils.isBlank(str)) {
				getModel().setValue("entrymergeoption", "");
				getModel().setValue("entrymergeoptiondesc", "");
			}else {
				VchTplEntryMergeOption op = SerializationUtils.fromJsonString(str,VchTplEntryMergeOption.class);
				getModel().setValue("entrymergeoption", str);
				getModel().setValue("entrymergeoptiondesc", op.toString());
			}
		}
	}
	private void receiveNewSortOption(ClosedCallBackEvent closedCallBackEvent) {
		String str = (String)closedCallBackEvent.getReturnData();
		if(str!=null) {
			if(StringUtils.isBlank(str)) {
				getModel().setValue("newsortorder", "");
				getModel().setValue("newsortorderdesc", "");
			}else {
				VchTplEntryNewSortOption op = SerializationUtils.fromJsonString(str,VchTplEntryNewSortOption.class);
				getModel().setValue("newsortorder", str);
				getModel().setValue("newsortorderdesc", op.toString());
			}
		}
	}

	private void receiveCashflow(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if (returnStr != null) {
			// The current entry row is used without a range check.
			int row = getModel().getEntryCurrentRowIndex("vchentry");
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("cashflowvalue", "", row);
				getModel().setValue("cashflowdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				NewVchAiCashFlow newVchAiCashFlow = VchTplCashFlowUtils.transNewCashFlow(retData.getDataStr());


				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				getModel().setValue("cashflowvalue", retData.getDataStr(), row);

				String str = newVchAiCashFlow.getNewCFDesc();
				getModel().setValue("cashflowdesc", str, row);
				//现金流量为手工记账单时特殊处理
				DynamicObject bill = (DynamicObject) getModel().getValue("fsourcebill");
				String entityNumber = bill == null?null:bill.getString("number");

				// The field is re-enabled on every change before the check below. A row locked by
				// an earlier cash flow unlocks once the new one no longer refers to the main cash
				// flow item.
				getView().setEnable(true, row, "mainfasstdesc");

				// Locking applies only when the source bill is "fr_manualtallybill". With no
				// source bill the number is null and this is skipped.
				if("fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
					List<NewAiVchCashFlowCondit> cacshFlow = newVchAiCashFlow.getCacshFlow();
					boolean isLock = false;
					// Null conditions are skipped; a non-null condition must carry a cash flow.
					for (NewAiVchCashFlowCondit condit : cacshFlow) {
						if (condit == null) {
							continue;
						}
						VchTplCashflow cashflow = condit.getCashflow();
						if(StringUtils.isNotEmptyEx(cashflow.getExp())){
							// The trimmed expression "maincfitem" or "maincfitem.id" matches in
							// any case. One matching condition is enough to fill the fixed text
							// and lock the field for this row.
							if("maincfitem.id".equalsIgnoreCase(cashflow.getExp().trim())
									|| "maincfitem".equalsIgnoreCase(cashflow.getExp().trim())){
								isLock = true;
							}
						}
					}
					if(isLock) {
						getModel().setValue("mainfasstdesc", ResManager.loadKDString("自动获取主表核算维度", "VchTemplateEdit_100", "fi-ai-formplugin", new Object[0]), row);
						getView().setEnable(false, row, "mainfasstdesc");
					}
				}

				// The per-row cache entry follows the description: an empty description removes
				// it, any other keeps it.
				if(StringUtils.isEmptyEx(str)) {
					EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
				} else {
					EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
				}
			}
		}
	}

	private void receiveMeasureUnit(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if (StringUtils.isNotEmptyEx(returnStr)) {
			int row = getModel().getEntryCurrentRowIndex("vchentry");
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("measureunitvalue", "", row);
				getModel().setValue("measureunitdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);

				VchTplMeasureUnit vchMeasure = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplMeasureUnit.class);
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				// The per-row cache holds the measure unit only when it names a source field.
				if (StringUtils.isNotEmptyEx(vchMeasure.getSourcefield())) {
					EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
				} else {
					EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
				}
				getModel().setValue("measureunitvalue", retData.getDataStr(), row);
				getModel().setValue("measureunitdesc", vchMeasure.getDescription(), row);
			}
		}
	}

	private void receiveDcSet(ClosedCallBackEvent closedCallBackEvent) {
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			int row = getModel().getEntryCurrentRowIndex("vchentry");
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("fdcvalue", "", row);
				getModel().setValue("fdcdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr,
						VchReturnData.class);
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				VchTplDcs vchTempDcs = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplDcs.class);
				// An empty item list is handled like a blank return: both fields and the cache
				// entry are cleared.
				if (vchTempDcs.getItems().size() == 0) {
					getModel().setValue("fdcvalue", "", row);
					getModel().setValue("fdcdesc", "", row);
					EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);

				} else {
					StringBuilder sBuilder = new StringBuilder();
					int i = 0;
					// Names are joined with '/' and empty names are skipped. i counts only
					// appended names, so there is no leading separator: "A", "", "B" gives "A/B".
					for (VchTplDc vchTempDc : vchTempDcs.getItems()) {
						if(StringUtils.isEmptyEx(vchTempDc.getDcName()))
							continue;
						if (i > 0)
							sBuilder.append('/');
						sBuilder.append(vchTempDc.getDcName());
						++i;
					}
					// Even if every name was empty, the value is still stored and cached with an
					// empty description.
					EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
					getModel().setValue("fdcvalue", retData.getDataStr(), row);
					getModel().setValue("fdcdesc", sBuilder.toString(), row);
				}
			}
		}
	}

	@Override
	public void beforeItemClick(BeforeItemClickEvent evt) {
		super.beforeItemClick(evt);
		String key = evt.getItemKey();
		// 打开界面之后若模板已被他人修改，保存前提示用户确认是否覆盖，未确认则取消本次操作。
		if ("btnmodify".equals(key)) {
			// The page must already hold "cache_pkvalue" and "openDate". Long.parseLong throws on
			// a missing or non-numeric value.
			Long pkValue = Long.parseLong(getPageCache().get("cache_pkvalue"));
			DynamicObject vchtem = QueryServiceHelper.queryOne("ai_vchtemplate", "modifytime,modifier.name modifier",
					new QFilter[] { new QFilter("id", "=", pkValue) });
			Date lastModifyTime = vchtem.getDate("modifytime");

			Date opendate = SerializationUtils.fromJsonString(getPageCache().get("openDate"), Date.class);
			String isOk = getPageCache().get("isOk");
			// A warning appears only when someone saved the template after this page opened and
			// the user has not already confirmed. Once "isOk" holds any value, later saves go
			// through without asking.
			if (opendate.before(lastModifyTime) && StringUtils.isEmptyEx(isOk)) {
				// %1$s is the last modifier's name; %2$s is the modify time as Date.toString
				// renders it.
				String message = String.format(ResManager.loadKDString("用户“%1$s”已在“%2$s”时间修改了当前模板，确定覆盖更新吗？", "VchTemplateEdit_110", "fi-ai-formplugin", new Object[0]), vchtem.getString("modifier"), lastModifyTime);
				ConfirmCallBackListener confirmCallBacks = new ConfirmCallBackListener("EditIsOk", (IFormPlugin) this);
				this.getView().showConfirm(message, MessageBoxOptions.OKCancel, ConfirmTypes.Default,
						confirmCallBacks);
				// This click is always cancelled when the warning is shown. The user's answer
				// comes back through the confirm callback under the id "EditIsOk".
				evt.setCancel(true);
			}
		}
	}

    @Override
    public void itemClick(ItemClickEvent evt) {

        String key = evt.getItemKey();
        if ("btnnew".equalsIgnoreCase(key)) {
            newTemplate();
        } else if ("btnsave".equalsIgnoreCase(key)) {
            // Any non-null value under "ignoreMaxRow" skips the row-limit check, whatever the
            // value is.
            String ignore = this.getPageCache().get("ignoreMaxRow");
            if (ignore == null) {
                int entryRowCount = this.getModel().getEntryRowCount("vchentry");
                // The limit comes from a system parameter and defaults to "200". With the default,
                // a template with 201 entry rows is refused and 200 rows pass.
                String maxRowstr = SysParamConfig.get("VchtemplateEntryMaxRows", "200");
                int maxRow = Integer.parseInt(maxRowstr);
                if (entryRowCount > maxRow) {
                    this.getView().showTipNotification(ResManager.loadKDString("配置分录行数超过%1$s行，请拆分成多个配置。", "VchTemplateEdit_120", "fi-ai-formplugin", new Object[]{maxRow}));
                    return;
                }
            }
            // This check fails only when related bills are set and at least one entry row has a
            // blank entry source.
            boolean checkMultiRelationBillBelongsources = checkMultiRelationBillBelongsources();
            if (!checkMultiRelationBillBelongsources) {
                checkErrorVchtemplateToSave(ResManager.loadKDString("分录行的分录所属不可为空。", "VchTemplateEdit_40", "fi-ai-formplugin", new Object[0]));
                return;
            }
            String msg = checkUnConfigMultiEntries();
            if (null != msg) {
                // Saving stops here. The user's answer comes back through this plugin's confirm
                // callback under the key "multientriesconfirm".
                this.getView().showConfirm(msg, MessageBoxOptions.OKCancel, new ConfirmCallBackListener("multientriesconfirm", this));
                return;
            }
            this.save();
            // 检查交叉设置并显示提示
            checkCrossSetting();
            getView().returnDataToParent("123");
        } else if ("previewvoucher".equals(key)) {
            VchTempletePreVoucher.selectForPreVoucher(this, "select_previewbill");
        } else if ("btnclose".equals(key)) {
            int j = this.getModel().getEntryRowCount("vchentry");
            // This clears the per-row cache keys "vch0" to "vch(n-1)". For example, with 3 rows it
            // removes vch2, vch1 and vch0.
            for (int i = j; i > 0; --i) {
                this.getPageCache().remove("vch" + (i - 1));
            }
            String templeteIdx = this.getPageCache().get("templeteId");
            if (StringUtils.isNotBlank(templeteIdx)) {
                Long pkValue = Long.parseLong(templeteIdx);
                HashMap<String, String> map = MutexVchTempleteUtil.getPseron("ai_vchtemplete", pkValue);
                // 如果当前不是本人，则收到锁的人不一致，不能去释放
                if (!map.isEmpty()) {
                    if (StringUtils.isNotBlank(map.get("id"))) {
                        // The lock is released only when its recorded holder is the current user.
                        // A lock taken by someone else stays in place.
                        if (Long.parseLong(map.get("id")) == ContextUtil.getUserId()) {
                            releaseLock(templeteIdx);
                        }
                    }
                }
            }
        } else if ("btnmodify".equals(key)) {
            boolean permission = this.checkPermission("4715a0df000000ac");
            if (!permission) {
                this.getView().showMessage(ResManager.loadKDString("当前用户没有修改权限。", "VchTemplateEdit_86", "fi-ai-formplugin", new Object[0]));
                return;
            }
            permission = VchTempDataRulePermUtil.checkOptDataRule("4715a0df000000ac",
                    new QFilter[]{new QFilter("id", "=", Long.parseLong(this.getPageCache().get("templeteId")))});
            if (!permission) {
                this.getView().showErrorNotification(ResManager.loadKDString("没有当前“凭证模板”的“修改”操作的数据规则权限，请联系管理员。", "VchTemplateEdit_43", "fi-ai-formplugin", new Object[0]));
                return;
            }
            // 判断当前组织，如果凭证模板列表页面的核算组织为空，则不允许填写
            String useOrgIDStr = this.getPageCache().get("orgfilter");
            // A blank organization from the list page blocks editing.
            if (!StringUtils.isNotBlank(useOrgIDStr)) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("请在凭证模板列表页面选择核算组织。", "VchTemplateEdit_88", "fi-ai-formplugin", new Object[0])));
                return;
            }
            long useOrgID = Long.parseLong(useOrgIDStr);
            DynamicObject orgObject = (DynamicObject) this.getModel().getValue("createorg");
            // A template with no creating organization skips the ownership check.
            if (orgObject != null) {
                long createOrg = orgObject.getLong("id");
                if (useOrgID != createOrg) {
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("不能修改非本组织创建的数据。", "VchTemplateEdit_87", "fi-ai-formplugin", new Object[0])));
                    return;
                }
            }
            // 进入编辑状态前申请互斥锁
            String templeteId = this.getPageCache().get("templeteId");
            if (StringUtils.isNotBlank(templeteId)) {
                Long pkValue = Long.parseLong(templeteId);
                Set<Long> lockIDs = new HashSet<>();
                try {
                    Set<Long> set = new HashSet<>(1);
                    set.add(pkValue);
                    // An empty result means the lock was not obtained.
                    lockIDs = MutexVchTempleteUtil.requireMutex("ai_vchtemplete", set, 60);
                    if (lockIDs.isEmpty()) {
                        HashMap<String, String> map = MutexVchTempleteUtil.getPseron("ai_vchtemplete", pkValue);
                        // If no holder information is found, the message shows an empty name.
                        String name = map.isEmpty() ? "" : map.get("name");
                        this.getView().showConfirm(String.format(ResManager.loadKDString("“%1$s”正在编辑，请稍后重试。", "VchTemplateEdit_89", "fi-ai-formplugin", new Object[0]), name), MessageBoxOptions.OK);
                    } else {
                        // The save button is shown only once the lock is held, so editing never
                        // starts without it.
                        this.getView().setVisible(false, new String[]{"btnmodify"});
                        this.getView().setVisible(true, new String[]{"btnsave"});
                    }
                } catch (Exception e) {
                    // On failure, any ids already locked are released in a separate new
                    // transaction. If the release itself throws, only that transaction is rolled
                    // back. When requireMutex threw, lockIDs is still the empty set.
                    try (TXHandle tx = TX.requiresNew()) {
                        try {
                            MutexVchTempleteUtil.batchRelease("ai_vchtemplete", lockIDs);
                        } catch (Throwable t) {
                            tx.markRollback();
                        }
                    }
                }
            }
        }
    }

    /**
     * 凭证模板的多分录维护问题校验
     */
    private String checkUnConfigMultiEntries() {
        VCHTemplate vchTemplate = getVchTemplate();
        return VchCrossCheckUtil.buildUnConfigMultiEntriesInfo(vchTemplate);
    }

    private void checkCrossSetting() {
        String pkStr = this.getPageCache().get("cache_pkvalue");
        Label lblTip = (Label) this.getControl("crossmsg");
        String tipsText = "";
        // A blank or "0" key means the template has no stored id yet. In that case the tip is
        // cleared to an empty string.
        if (!StringUtils.isBlank(pkStr) && !"0".equals(pkStr)) {
            Long pkValue = ObjectConverterFactory.getLong(pkStr);
            String check = VchCrossCheckUtil.checkVchTmpCross(pkValue);
            if (StringUtils.isNotEmpty(check)) {
                tipsText = check;
            }
        }
        lblTip.setText(tipsText);
    }

    private boolean checkMultiRelationBillBelongsources() {
        Object relationbills = this.getModel().getValue("relationbills");
        boolean check = true;
        if (relationbills != null) {
            DynamicObjectCollection rb = (DynamicObjectCollection) relationbills;
            if (!rb.isEmpty()) {
                DynamicObjectCollection colls = this.getModel().getEntryEntity("vchentry");
                for (DynamicObject col : colls
                ) {
                    // A single blank row makes the result false. The loop keeps going, but the
                    // result cannot change back.
                    if (StringUtils.isBlank(col.get("belongsources"))) {
                        check = false;
                    }
                }
            }

        }
        return check;

    }

    private void checkEntryData(ChangeData data) {
        DynamicObject bill = (DynamicObject) this.getModel().getValue("fsourcebill");
        String entitynumber = bill == null ? null : bill.getString("number");
        int rowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
        // The form id and the cache key both carry the current row index, so each row is validated
        // against its own cached state.
        String currentFormId = "vchentry-foricurrency" + rowIndex;
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        String cacheValue = this.getPageCache().get(cacheKey);
        Object input = this.getModel().getValue("foricurrency");
        VchReturnData returnData = EntityFieldUtil.validateDiffEntry(input, currentFormId, entitynumber, cacheValue);
        if (!returnData.isStatus() && StringUtils.isNotEmptyEx(returnData.getMessage())) {
            // The old value is restored inside an init block, so writing it back does not go
            // through change handling again.
            this.getModel().beginInit();
            this.getModel().setValue("foricurrency", data.getOldValue());
            this.getModel().endInit();
            this.getView().showTipNotification(returnData.getMessage());
        }
        //如果是账簿本位币
        if("@bookCurrencyID".equals(data.getNewValue())){
            VchTplRate rate = new VchTplRate();
            rate.setSourcetype("fix");
            rate.setFix("1");
            rate.setName("1");
            this.getModel().setValue("fratedesc", Integer.valueOf(1), data.getRowIndex());
            this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), data.getRowIndex());
        }else{
            String desc = ResManager.loadKDString("账簿默认汇率", "VchTemplateEdit_8", "fi-ai-formplugin", new Object[0]);
            VchTplRate rate = new VchTplRate();
            rate.setSourcetype("fix");
            rate.setFix("@autoCal");
            rate.setName(desc);
            this.getModel().setValue("fratedesc", desc, data.getRowIndex());
            this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), data.getRowIndex());
        }
    }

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
				DynamicObject oldOrg = (DynamicObject) data.getOldValue();
				DynamicObject newOrg = (DynamicObject) data.getNewValue();
				if (newOrg == null) {
					resetOrg(oldOrg);
					return;
				}
				if (oldOrg != null && newOrg.getPkValue().equals(oldOrg.getPkValue())) {
					break;
				}
				// "0" stands for no previous org.
				getPageCache().put("oldOrg", (oldOrg == null) ? "0" : oldOrg.getPkValue().toString());
				getPageCache().put("newOrg", newOrg.getPkValue().toString());
				if (!checkAddPermission((Long) newOrg.getPkValue())) {
					resetOrg(oldOrg);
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
				String oldTable = getPageCache().get("oldacctable");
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
			Map<String, String> cfgMap = SerializationUtils.fromJsonString(relationFieldCfg, Map.class);
			Map<String, String> newCfgMap = new HashMap<>(8);
			Map<String, String> newDisPlayMap = new HashMap<>(8);
			String displaySrc = cfgMap.get("str");
			Map<String, String> disPlayMap = StringUtils.isEmpty(displaySrc) ? new HashMap<>(8)
					: SerializationUtils.fromJsonString(displaySrc, Map.class);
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
					Long bookTypeId = booktypes.get(0).getLong("id");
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
		NewVchAiCashFlow newVchCashFlow = SerializationUtils.fromJsonString(newValue.toString(),
				NewVchAiCashFlow.class);
		NewVchAiCashFlow oldVchCashFlow = SerializationUtils.fromJsonString(oldValue.toString(),
				NewVchAiCashFlow.class);
		if (newVchCashFlow.getCacshFlow().size() != oldVchCashFlow.getCacshFlow().size()) {
			return true;
		}
		boolean hasChange = true;
		for (int i = 0; i < newVchCashFlow.getCacshFlow().size(); i++) {
			VchTplCashflow newCashFlow = newVchCashFlow.getCacshFlow().get(i)
					.getCashflow();
			VchTplCashflow oldCashFlow = oldVchCashFlow.getCacshFlow().get(i)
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
    /**
     * Reports whether an account setting changed. Old and new values are VchTplAccts JSON strings.
     * A missing or blank value on either side always counts as changed.
     */
    private boolean isNotSame(ChangeData changeData) {
        if (!StringUtils.isBlank(changeData.getNewValue()) && changeData.getOldValue() != null
                && !StringUtils.isEmptyEx(changeData.getNewValue().toString())
                && !StringUtils.isEmptyEx(changeData.getOldValue().toString())) {

            VchTplAccts newVchTempAccts = SerializationUtils.fromJsonString(changeData.getNewValue().toString(),
                    VchTplAccts.class);
            VchTplAccts oldVchTempAccts = SerializationUtils.fromJsonString(changeData.getOldValue().toString(),
                    VchTplAccts.class);

            // A set comparison happens only when the new source type is "conditionexp". An old
            // "conditionexp" contributes its account ids and an old "fix" contributes its single
            // constid. Any other old type contributes no ids.
            if ("conditionexp".equals(newVchTempAccts.getSourcetype())) {
                List<VchTplAccount> newItems = newVchTempAccts.getVchTplAcccounts().getItems();
                // Sets drop duplicate account ids, so [1, 1, 2] and [1, 2] compare as equal.
                Set<Long> newIds = new HashSet<>(newItems.size());
                Set<Long> oldIds = new HashSet<>(newItems.size());
                for (VchTplAccount item : newItems) {
                    newIds.add(item.getAccountid());
                }

                if ("conditionexp".equals(oldVchTempAccts.getSourcetype())) {
                    List<VchTplAccount> oldItems = oldVchTempAccts.getVchTplAcccounts().getItems();
                    for (VchTplAccount item : oldItems) {
                        oldIds.add(item.getAccountid());
                    }
                } else if ("fix".equals(oldVchTempAccts.getSourcetype())) {
                    oldIds.add(oldVchTempAccts.getConstid());
                }
                // Checking sizes first lets the removal below act as an equality test. With new
                // {1, 2} and old {1, 3}, both sizes are 2, and {2} is left after removal, so the
                // setting counts as changed.
                if (newIds.size() != oldIds.size()) {
                    return Boolean.TRUE;
                }
                for (Long id : oldIds) {
                    newIds.remove(id);
                }
                return !newIds.isEmpty();
            }
            // Two mappings with the same mapping id count as unchanged. Every other pairing, such
            // as "fix" to "fix", is reported as changed.
            if ("mapping".equals(newVchTempAccts.getSourcetype()) && "mapping"
                    .equals(oldVchTempAccts.getSourcetype())) {
                if (newVchTempAccts.getMappingid() == oldVchTempAccts.getMappingid()) {
                    return false;
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }

    /**
     * 处理：自动平衡改变事件
     *
     * @param data 值改变事件
     */
    private void autoBalChangeEvent(ChangeData data) {
        // The new value must be a non-null Boolean, because the test below unboxes it.
        Boolean isAutoBal = (Boolean) data.getNewValue();
        IFormView view = this.getView();
        int index = data.getRowIndex();
        // Only one entry row may auto-balance. The row is validated before the others are cleared,
        // so an invalid row is switched back off and other rows keep their flags.
        if (isAutoBal) {
            if (!checkAutoBalanceValid(index)) {
                return;
            }
            IDataModel model = this.getModel();
            int rowCount = model.getEntryRowCount("vchentry");
            for (int i = 0; i < rowCount; i++) {
                Boolean autoBal = (Boolean) model.getValue("fautobal", i);
                if (i != index && autoBal) {
                    model.setValue("fautobal", Boolean.FALSE, i);
                }
            }
            // An auto-balanced row keeps no amounts of its own. Its amounts are emptied here and
            // its description fields are locked below. Switching the flag off unlocks the fields
            // but does not restore the amounts.
            model.setValue("foriamount", null, index);
            model.setValue("foriamountdesc", null, index);
            model.setValue("flocalamount", null, index);
            model.setValue("flocalamountdesc", null, index);
        }
        view.setEnable(!isAutoBal, index, new String[] {"foriamountdesc", "flocalamountdesc"});
    }

    /**
     *
     * 检查分录自动平衡配置是否合适
     *
     * @param row
     * 行号
     * @return 是否合适
     */
    private boolean checkAutoBalanceValid(int row) {
        IDataModel model = this.getModel();
        // The source-bill check applies only when the optimizer disallows auto-balance on related
        // bills. Otherwise every row passes.
        if (!FahOptimizeControlPanel.getAllowReBillAutoBalance()) {

            // 取来源单据ID
            boolean isEvent = (boolean) model.getValue("isevent");
            Object srcBillNumber;
            // Event templates key on the event class, and others key on the source bill. Whichever
            // field applies must be filled, or getPkValue fails on null.
            if (isEvent) {
                srcBillNumber = ((DynamicObject) model.getValue("eventclass")).getPkValue();
            } else {
                srcBillNumber = ((DynamicObject) model.getValue("fsourcebill")).getPkValue();
            }

            // 根据行数取实际来源单据ID
            String belongSrc = model.getValue("belongsource", row) + "";
            String belongSrcs = model.getValue("belongsources", row) + "";
            Object srcBillType = VchtemplateGetDataUtil.readEntrySrcBillType(srcBillNumber,
                    belongSrc, belongSrcs, isEvent);

            // 比较直接来源单据ID和实际来源单据ID
            if (!StringUtils.isEquals(String.valueOf(srcBillType), String.valueOf(srcBillNumber))) {
                this.getView().showTipNotification(
                        String.format(ResManager.loadKDString(
                                "第%1$s行不能使用关联单配置自动平衡，请使用来源单据分录行自动平衡。", "VchTemplateEdit_111",
                                "fi-ai-formplugin", new Object[0]), row + 1));
                // The flag is reset here, so callers only need to stop when false is returned.
                model.setValue("fautobal", Boolean.FALSE, row);
                return false;
            }
        }
        return true;
    }

    /**
     * 处理：账簿类型改变事件
     *
     * @param bookTypeIds 新账簿类型
     */
    private void bookTypeChange(List<Long> bookTypeIds) {
        // createorg must be set. Only the first book found is used. A zero id means the book has
        // no value, and the matching template field is left untouched.
        DynamicObject org = (DynamicObject) this.getModel().getValue("createorg");
        DynamicObjectCollection book = loadBook(bookTypeIds, org.getPkValue());
        if (book != null && book.size() > 0) {
            long accountTableid = book.get(0).getLong("accounttable.id");
            if (accountTableid != 0) {
                this.getModel().setValue("faccttableid", accountTableid);
                visableComassistField(accountTableid);
            }
            long defaultvouchertypeid = book.get(0).getLong("defaultvouchertype.id");
            if (defaultvouchertypeid != 0) {
                VchTplVoucherType vtp = new VchTplVoucherType();
                vtp.setVchGrpId(defaultvouchertypeid);
                vtp.setVchGrpName(new LocaleString(book.get(0).getString("defaultvouchertype.name")));
                VchTplVoucherTypes vchTempGrps = new VchTplVoucherTypes();
                vchTempGrps.getItems().add(vtp);
                // The voucher type field holds a VchTplVoucherTypes JSON string with one item, and
                // the description field holds its display name.
                this.getModel().setValue("fvchtype", SerializationUtils.toJsonString(vchTempGrps));
                this.getModel().setValue("fvchtypedesc", (book.get(0).getString("defaultvouchertype.name")));
            }
        }
    }

    /**
     * 获取指定账簿类型、指定公司的账簿
     *
     * @param bookTypeIds 账簿类型ID
     * @param orgID 公司ID
     * @return 账簿列表
     */
    private DynamicObjectCollection loadBook(List<Long> bookTypeIds, Object orgID) {
        QFilter filter1 = new QFilter("bookstype.id", "in", bookTypeIds);
        QFilter filter2 = new QFilter("org.id", "=", orgID);
        DynamicObjectCollection books = QueryServiceHelper.query("gl_accountbook",
                "id,accounttable.id,defaultvouchertype.id,defaultvouchertype.name",
                new QFilter[] {filter1, filter2});
        return books;
    }

    /**
     * 修改创建组织为原来的值
     *
     * @param oldOrg
     *            原创建组织
     */
    private void resetOrg(Object oldOrg) {
        // The "caching" marker is present in the page cache only while the old org is written
        // back.
        this.getPageCache().put("caching", "caching");
        this.getModel().setValue("createorg", oldOrg);
        this.getModel().updateCache();
        this.getPageCache().remove("caching");
    }

    /**
     * 新增一个凭证模板数据包
     */
    private void newTemplate() {
        // A cached pk of "0" marks a new template, which save creates rather than loads.
        this.getPageCache().put("cache_pkvalue", "0");
        // The new data is created inside beginInit/endInit, and the view is refreshed afterwards.
        this.getModel().beginInit();// 开始初始化，开始后可初始化数据
        this.getModel().createNewData();
        this.getModel().endInit();
        this.getView().updateView();
    }

    /**
     * 保存凭证模板
     */
    private void save() {
        if (!this.checkTplValidate()) {
            return;
        }

        Long pkValue = 0L;

        // The isSwitchingOrg flag is consumed on every save attempt. While it is set, the cached
        // pk is ignored and the template is saved as a new record. A non-numeric cached pk makes
        // parseLong throw.
        String pkStr = getPageCache().get("cache_pkvalue");
        String isSwitchingOrg = getPageCache().get("isSwitchingOrg");
        this.getPageCache().remove("isSwitchingOrg");
        if (!StringUtils.isBlank(pkStr) && StringUtils.isBlank(isSwitchingOrg)) {
            pkValue = Long.parseLong(getPageCache().get("cache_pkvalue"));
        }
        boolean hasRight = false;
        // Permission checks run only for existing templates. For new ones hasRight stays false, so
        // the skip flags below are never sent. Both checks use the same permission item id as
        // checkModifyPermission.
        if (pkValue != 0L) {
            // createorg must be set, because its id is later sent with toString.
            Long orgId = (Long) this.getModel().getValue("createorg_id");
            hasRight = this.checkModifyPermission(orgId);
            if (!hasRight) {
                this.getView().showMessage(ResManager.loadKDString("当前用户没有修改权限。", "VchTemplateEdit_86",
                        "fi-ai-formplugin", new Object[0]));
                return;
            }
            hasRight = VchTempDataRulePermUtil
                    .checkOptDataRule("4715a0df000000ac",
                            new QFilter[] {new QFilter("id", "=", pkValue)});
            if (!hasRight) {
                this.getView().showMessage(
                        ResManager.loadKDString("没有当前“凭证模板”的“修改”操作的数据规则权限，请联系管理员。",
                                "VchTemplateEdit_43", "fi-ai-formplugin", new Object[0]));
                return;
            }
        }

        MainEntityType vchTemplateType = EntityMetadataCache.getDataEntityType("ai_vchtemplate");
        // 根据模板数据包ID 从数据库中读取DynamicObject对象
        DynamicObject vchTempObj;
        if (pkValue == 0L) {
            vchTempObj = createTmplateObj(vchTemplateType);
        } else {
            vchTempObj = BusinessDataReader.loadSingle(pkValue, vchTemplateType);
        }
        getTemplateObj(vchTemplateType, vchTempObj);

        // A "false" saveCheck aborts the save after the object has been built. The flag is
        // one-shot and is removed here.
        if ("false".equals(getPageCache().get("saveCheck"))) {
            getPageCache().remove("saveCheck");
            return;
        }
        OperateOption operateOption = OperateOption.create();
        String oldOrgStr = getPageCache().get("oldOrg");
        // oldOrg is always passed, as an empty string when nothing is cached.
        if (StringUtils.isNotEmpty(oldOrgStr)) {
            operateOption.setVariableValue("oldOrg", oldOrgStr);
        } else {
            operateOption.setVariableValue("oldOrg", "");
        }
        Long createOrgId = (Long) this.getModel().getValue("createorg_id");
        operateOption.setVariableValue("createOrgId", createOrgId.toString());
        operateOption.setVariableValue("vchPkId", pkValue.toString());
        // hasRight is true only when both checks passed for an existing template. The operation is
        // then told to skip its own data-permission check.
        if (hasRight) {
            operateOption.setVariableValue("ishasright", "true");
            operateOption.setVariableValue("skipCheckDataPermission", "true");
        }
        OperationResult operationResult = invokeOperationService(new DynamicObject[] {vchTempObj}, operateOption);
        if (!operationResult.isSuccess()) {
            this.getView().showOperationResult(operationResult);
        } else {
            this.getView().showSuccessNotification(
                    ResManager.loadKDString("保存成功。", "VchTemplateEdit_9", "fi-ai-formplugin", new Object[0]));
            this.getView().setReturnData("saveSuccess");
            this.getView().setVisible(Boolean.TRUE, new String[] {"previewvoucher"});
            // After a new template is first saved, the cached pk becomes the real id, so the next
            // save updates that record instead of creating another.
            if (operationResult.getSuccessPkIds().size() > 0) {
                pkValue = (Long) operationResult.getSuccessPkIds().get(0);
                getPageCache().put("cache_pkvalue", pkValue.toString());
            }
        }
    }

    /**
     * 检查当前用户是否有相应组织的单据修改权限
     *
     * @return 是否有权限修改对应组织的单据
     */
    private boolean checkModifyPermission(Long orgId) {
        // checkPermission returns an int, and only 1 counts as granted.
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        return PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), orgId, appId,
                "ai_vchtemplate", "4715a0df000000ac") == 1;
    }
    /**
     * 检查当前用户是否有相应组织的单据新增权限
     *
     * @return 是否有权限新增对应组织的单据
     */
    private boolean checkAddPermission(Long orgId) {
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        return PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), orgId, appId,
                "ai_vchtemplate", "47156aff000000ac") == 1;
    }
    /**
     * 执行保存操作，调用保存的操作服务
     *
     * @param args 参数
     * @param option 选择项
     * @return 执行后的结果
     */
    private OperationResult invokeOperationService(DynamicObject[] args, OperateOption option) {
        String entityNumber = "ai_vchtemplate";
        String operKey = "save";
        Map<String, Object> op =
                EntityMetadataCache.getProvider().getDataEntityOperate(entityNumber, operKey);
        // The operation type for "save" is read from entity metadata rather than fixed here.
        String type = (String) op.get("type");
        OperationResult rtn = OperationServiceHelper.executeOperate(type, entityNumber, args, option);
        return rtn;
    }

    /**
     * 从页面获取凭证模板数据包DynamicObject对象
     *
     * @param vchTemplateType 凭证模板数据包对象类型
     * @param vchTemplateObj 凭证模板数据包对象
     */
    private void getTemplateObj(MainEntityType vchTemplateType, DynamicObject vchTemplateObj) {
        IDataModel model = this.getModel();
        vchTemplateObj.set("number", model.getValue("number"));
        DynamicObject createorg = (DynamicObject) model.getValue("createorg");
        // createorg is copied only when non-null, but org and useorg always receive the same
        // value, even a null one.
        if (createorg != null) {
            vchTemplateObj.set("createorg", createorg);
        }
        vchTemplateObj.set("org", model.getValue("createorg"));
        vchTemplateObj.set("useorg", model.getValue("createorg"));
        vchTemplateObj.set("faccttableid", model.getValue("faccttableid"));
        vchTemplateObj.set("booktype", model.getValue("booktype"));
        vchTemplateObj.set("reoper", model.getValue("reoper"));
        vchTemplateObj.set("buildbizvoucher", model.getValue("buildbizvoucher"));
        // The control strategy comes from the form first, then from the org's base-data strategy,
        // then defaults to "7". Without an org, the lookup uses an empty org id.
        String ctg = (String) model.getValue("ctrlstrategy");
        if (StringUtils.isEmptyEx(ctg)) {
            String orgId = "";
            if (null != createorg) {
                orgId = String.valueOf(createorg.getPkValue());
            }
            ctg = BaseDataServiceHelper.getBdCtrlStrgy("ai_vchtemplate", orgId);
            if (StringUtils.isEmptyEx(ctg)) {
                ctg = "7";
            }
        }
        vchTemplateObj.set("ctrlstrategy", ctg);
        vchTemplateObj.set("oper", model.getValue("oper"));
        vchTemplateObj.set("unoper", model.getValue("unoper"));
        vchTemplateObj.set("buildvchgen", model.getValue("buildvchgen"));
        Set<String> entityIds = new HashSet<>(3);
        entityIds.add("bos_org");
        entityIds.add("bos_adminorg");
        entityIds.add("bos_costcenter");
        MainEntityType mainET = readSrcMainET();
        List<ComboItem> items = DapUtil.buildPropComboItems(entityIds, mainET, false, true, false);
        DapUtil.removeItemClassPropComboItem(items, vchTemplateType);

        String bizOrgField = (String) model.getValue("facctorgid");
        vchTemplateObj.set("facctorgid", bizOrgField);
        vchTemplateObj.set("name", this.getModel().getValue("fdescription"));
        PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
        DynamicObject sourceBillObj = sourceTuple.getValue();
        // For event templates, eventclass receives the source pk and fsourcebill refers to
        // "ai_eventclass". Otherwise fsourcebill receives the bill pk. Either way the source
        // object must not be null.
        if (sourceTuple.getKey()) {
            BasedataProp sourceBillProp = (BasedataProp) vchTemplateType.getProperty("eventclass");
            sourceBillProp.getRefIdProp().setValue(vchTemplateObj, sourceBillObj.getPkValue());
            sourceBillProp = (BasedataProp) vchTemplateType.getProperty("fsourcebill");
            sourceBillProp.getRefIdProp().setValue(vchTemplateObj, "ai_eventclass");
        } else {
            BasedataProp sourceBillProp = (BasedataProp) vchTemplateType.getProperty("fsourcebill");
            sourceBillProp.getRefIdProp().setValue(vchTemplateObj, sourceBillObj.getPkValue());

        }

        // 设置科目表到凭证模板数据包中
        BasedataProp acctTableProp = (BasedataProp) vchTemplateType.getProperty("faccttableid");
        DynamicObject acctTableObj = (DynamicObject) this.getModel().getValue("faccttableid");
        if (acctTableObj != null) {
            acctTableProp.getRefIdProp().setValue(vchTemplateObj, acctTableObj.getPkValue());
        }
        String newSortOrder = (String) getModel().getValue("newsortorder");
        vchTemplateObj.set("newsortorder", newSortOrder);
        VCHTemplate vchTemplate = getVchTemplate();
        // 设置多语言字段ID到凭证模板数据包中
        // 凭证日期多语言ID
        vchTemplateObj.set("fvoucherdatedesc", VchTemplateMultiLangUtil
                .getDateNumber(vchTemplate.getVchDateSet2(), (String) model.getValue("fvoucherdatedesc")));
        // 凭证类型多语言ID
        vchTemplateObj.set("fvchtypedesc", VchTemplateMultiLangUtil
                .getVoucherTypeIds(vchTemplate.getVchTypesSet(), (String) model.getValue("fvchtypedesc")));
        // 业务日期多语言ID
        vchTemplateObj.set("fbizDatedesc", VchTemplateMultiLangUtil
                .getDateNumber(vchTemplate.getBizDateSet2(), (String) model.getValue("fbizDatedesc")));

        // 将JavaBean对象转换成JSON串 fxml
        Map<String, String> jsonDatas = vchTemplate.serializeToString();
        // Only the "json" entry of the serialized map is stored in fxml.
        vchTemplateObj.set("fxml", jsonDatas.get("json"));
    }

    /**
     * 获取新增的DynamicObject对象凭证模板数据包对象
     *
     * @param vchTemplateType 凭证模板数据包对象类型
     * @return 凭证模板数据包对象
     */
    private DynamicObject createTmplateObj(MainEntityType vchTemplateType) {
        // 新建一个DynamicObject对象
        DynamicObject vchTempObj = new DynamicObject(vchTemplateType);
        // New templates start with status "C", enabled "1", no system-preset flag, and the current
        // user as creator. The creator object carries only its id.
        vchTempObj.set("status", "C");
        String currUserId = RequestContext.get().getUserId();
        BasedataProp creatorProp = (BasedataProp) vchTemplateType.getProperty("creator");
        DynamicObject creatorDo = ORM.create().newDynamicObject(creatorProp.getBaseEntityId());
        creatorDo.set("id", currUserId);
        vchTempObj.set("creator", creatorDo);
        vchTempObj.set("createtime", new Date());
        vchTempObj.set("enable", "1");
        vchTempObj.set("fissyspreset", Boolean.FALSE);
        return vchTempObj;
    }

	/**
	 * Builds a VCHTemplate from the current form model, including all business groups and their
	 * voucher entries.
	 */
	private VCHTemplate getVchTemplate() {
		VCHTemplate vchTemplate = new VCHTemplate();

		vchTemplate.setBillNo((String) this.getModel().getValue("number"));

		MainEntityType mainEntityType = readSrcMainET();

		ILocaleValue<String> desc = (ILocaleValue<String>) this.getModel().getValue("fdescription");
		copyLocaleValue(desc, vchTemplate.getDescription());

		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		DynamicObject srcBill = sourceTuple.getValue();
		// A true key marks an event-based source: the id and entity name of the event object are
		// stored. Otherwise only the source bill's primary key is kept, and nothing is set when
		// there is none.
		if (sourceTuple.getKey()) {
			vchTemplate.setEvent(true);
			vchTemplate.setEventClassId(srcBill.getLong("id"));
			vchTemplate.setSourceBill(srcBill.getDataEntityType().getName());
		} else {
			if (srcBill != null) {
				vchTemplate.setSourceBill((String) srcBill.getPkValue());
			}
		}
		DynamicObject acctTable = (DynamicObject) this.getModel().getValue("faccttableid");
		if (acctTable != null) {
			vchTemplate.setAcctTableId((Long) acctTable.getPkValue());
		}
		DynamicObjectCollection bookTypes = (DynamicObjectCollection) this.getModel().getValue("booktype");
		if (bookTypes != null) {
			List<Long> bookTypeIds = new ArrayList<>(bookTypes.size());
			for (DynamicObject bookType : bookTypes) {
				bookTypeIds.add(bookType.getLong("fbasedataid_id"));
			}
			vchTemplate.setBookTypeIds(bookTypeIds);
		}
		vchTemplate.setBuildbizvoucher((Boolean) this.getModel().getValue("buildbizvoucher"));
		String vchGroup = (String) this.getModel().getValue("fvchtype");
		// The JSON-backed settings are parsed only when the field is not blank. A blank field
		// leaves the template's own default in place.
		if (!StringUtils.isBlank(vchGroup)) {
			VchTplVoucherTypes vchGroupSet = SerializationUtils.fromJsonString(vchGroup, VchTplVoucherTypes.class);
			vchTemplate.setVchTypesSet(vchGroupSet);
		}
		String acctOrg = (String) this.getModel().getValue("facctorgid");
		vchTemplate.setAcctOrgSet(acctOrg);
		String vchDate2 = (String) this.getModel().getValue("fvoucherdate2");
		if (StringUtils.isNotBlank(vchDate2)) {
			VchExpireDate ed = SerializationUtils.fromJsonString(vchDate2, VchExpireDate.class);
			vchTemplate.setVchDateSet2(ed);
		}

		String creator = (String) this.getModel().getValue("fcreator");
		if (StringUtils.isNotBlank(creator)) {
			VchTplCreator vchTplCreator = SerializationUtils.fromJsonString(creator, VchTplCreator.class);
			vchTemplate.setCreatorSet(vchTplCreator);
		}

		String bizDate2 = (String) this.getModel().getValue("fbizDate2");
		if (StringUtils.isNotBlank(bizDate2)) {
			VchExpireDate ed = SerializationUtils.fromJsonString(bizDate2, VchExpireDate.class);
			vchTemplate.setBizDateSet2(ed);
		}

		String vchDate = (String) this.getModel().getValue("fvoucherdate");
		vchTemplate.setVchDateSet(vchDate);

		String bizDate = (String) this.getModel().getValue("fbizDate");
		vchTemplate.setBizDateSet(bizDate);

		Object value = this.getModel().getValue("voucherperiod");
		// A missing or non-string period is stored as an empty string.
		vchTemplate.setVchPeriod(value instanceof String ? (String) value : "");

		String reference = (String) this.getModel().getValue("freference");
		vchTemplate.setReferenceSet(reference);

		String referenceDesc = (String) this.getModel().getValue("freferencedesc");
		vchTemplate.setReferencedescSet(referenceDesc);

		String paymentstatus = (String) this.getModel().getValue("paymentstatus");
		vchTemplate.setPaymentstatus(paymentstatus);

		String payer = (String) this.getModel().getValue("payer");
		vchTemplate.setPayer(payer);

		vchTemplate.setAttachment((String) this.getModel().getValue("attachment"));

		String conditionStr = (String) this.getModel().getValue("condition");
		if (StringUtils.isNotBlank(conditionStr)) {
			VchTplExpression filterSet = SerializationUtils.fromJsonString(conditionStr, VchTplExpression.class);
			vchTemplate.setFilterSet(filterSet);
		}

		// Concatenating with "" turns null into "null", so any value other than "1" or "2" falls
		// back to Single.
		String type = this.getModel().getValue("funiontype") + "";
		if ("1".equals(type)) {
			vchTemplate.setUnionType(GLVoucherUnionType.UnionAll);
		} else if ("2".equals(type)) {
			vchTemplate.setUnionType(GLVoucherUnionType.UnionByFields);
		} else {
			vchTemplate.setUnionType(GLVoucherUnionType.Single);
		}

		String field = this.getModel().getValue("fmatchfieldkey") + "";
		vchTemplate.setUnionFieldKeys(field);
		String fieldValu = this.getModel().getValue("fmatchfieldname") + "";
		fieldValu = BuildTree.multiLangDesc(fieldValu, field, mainEntityType);
		vchTemplate.setUnionFieldValue(fieldValu);

		// 设置分录顺序
		String entryOrder = this.getModel().getValue("fentryorder") + "";
		// Compared case-insensitively with the numeric value of each order. Any other value,
		// including null, gives OriginalOrder.
		if (entryOrder.equalsIgnoreCase(VCHEntryOrder.FirstDebit.getValue() + "")) {
			vchTemplate.setEntryOrder(VCHEntryOrder.FirstDebit);
		} else if (entryOrder.equalsIgnoreCase(VCHEntryOrder.TemplateOrder.getValue() + "")) {
			vchTemplate.setEntryOrder(VCHEntryOrder.TemplateOrder);
		} else {
			vchTemplate.setEntryOrder(VCHEntryOrder.OriginalOrder);
		}
		// 设置分录合并选项
		String entryMerge = (String) this.getModel().getValue("entrymergeoption");
		if (StringUtils.isNotBlank(entryMerge)) {
			VchTplEntryMergeOption entryMergeOption = SerializationUtils.fromJsonString(entryMerge, VchTplEntryMergeOption.class);
			vchTemplate.setEntryMergeOption(entryMergeOption);
		}
		// 设置模板fielld相关信息
		loadExtFieldInfo();
		Set<String> fieldSet = extTplHeadFieldKey;
		MainEntityType entityType = (MainEntityType) this.getModel().getDataEntity().getDataEntityType();
		JSONObject extObj = new JSONObject();
		DataEntityPropertyCollection propColl = entityType.getProperties();
		for (IDataEntityProperty prop : propColl) {
			String propName = prop.getName();
			String nodescPropName = trimKey(propName); // 截掉最后一部分
			// A property is copied if its own name, or its name trimmed by trimKey, is among the
			// configured head fields.
			if (fieldSet.contains(propName) || fieldSet.contains(nodescPropName)) {
				String extValue = String.valueOf(this.getModel().getValue(propName));
				// For a "...desc" property whose base key is configured, the stored text is
				// replaced by its multi-language description, using the expression held in the
				// trimmed property.
				if (propName.endsWith("desc")) {
					int descIdx = propName.length() - "desc".length();
					String valueKey = propName.substring(0, descIdx);
					if (fieldSet.contains(valueKey)) {
						String propExpression = String.valueOf(this.getModel().getValue(nodescPropName));
						extValue = BuildTree.multiLangDesc(extValue, propExpression, mainEntityType);
					}
				}
				extObj.put(propName, extValue);
			}
		}
		vchTemplate.setExtVchTplFieldJson(extObj.toJSONString());

		int rowCount = this.getModel().getEntryRowCount("bizgroupentry");
		// Remember both current rows, because building each group moves them; they are put back
		// after the loop so the user's selection is unchanged.
		int currBizEntryRowIndex = this.getModel().getEntryCurrentRowIndex("bizgroupentry");
		int currVchEntryRowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			VchTplBizGroup bizGroup = getVchTempBizGroup(rowIndex);
			if (bizGroup != null) {
				// Seq is 1-based and counts only groups that were kept. Example: with three rows
				// where row 1 is empty, the groups get seq 1 and 2 with no gap.
				bizGroup.setSeq(vchTemplate.getBizGroups().size() + 1);
				vchTemplate.getBizGroups().add(bizGroup);
			}
		}
		this.getModel().setEntryCurrentRowIndex("bizgroupentry", currBizEntryRowIndex);
		this.getModel().setEntryCurrentRowIndex("vchentry", currVchEntryRowIndex);

		// Only status "2" marks the template as submitted.
		boolean siSub = "2".equals(this.getModel().getValue("voucherstatus"));
		vchTemplate.setSubmit(siSub);

		vchTemplate.setRelationshipSourcebill((this.getModel().getValue("relationsource_id") + ""));
		Object commonInfo = this.getModel().getValue("commonfielddesc");
		if (StringUtils.isNotBlank(commonInfo)) {
			Map<String, String> commonFieldMap = SerializationUtils.fromJsonString(commonInfo.toString(), Map.class);
			vchTemplate.setTargetField(commonFieldMap.get("targetfield"));
			vchTemplate.setSourceField(commonFieldMap.get("sourcefield"));
		}
		Object relationbills = this.getModel().getValue("relationbills");
		if (relationbills != null) {
			DynamicObjectCollection relationbillscol =(DynamicObjectCollection) relationbills;
			vchTemplate.setRelationshipSourcebillcol(relationbillscol.stream().map(v -> v.get("fbasedataid_id").toString()).collect(Collectors.toList()));

			// Field mappings are read only when related bills are set.
			Object info = this.getModel().getValue("recommoninfo");
			if (info != null && !"".equals(info)) {
				Map<String,String> infoMap = SerializationUtils.fromJsonString(info.toString(),Map.class);
				vchTemplate.setSourceAndTargetFieldcol(infoMap);
			}
		}
		return vchTemplate;
	}

	/**
	 * "newdate" and "lastdate" (any case) are fixed dates with fixed aliases, as the build reads them. Any other name is an
	 * expression shown by its display name in the source entity, or with no name when that entity cannot be read.
	 */
	private VchExpireDate convertToNewDateBox(String dateFieldName) {
		String fieldAlias = null;
		if (dateFieldName.equalsIgnoreCase("newdate")) {
			fieldAlias = VchExpireDate.newDateAlias();
		} else if (dateFieldName.equalsIgnoreCase("lastdate")) {
			fieldAlias = VchExpireDate.lastDateAlias();
		} else {
			MainEntityType srcMainET = readSrcMainET();
			if (srcMainET != null) {
				fieldAlias = srcMainET.getProperty(dateFieldName).getDisplayName().getLocaleValue();
			}
		}
		VchExpireDate box = new VchExpireDate();
		box.setSourcetype(VchExpireDate.NEW_DATE.equalsIgnoreCase(dateFieldName) || VchExpireDate.LAST_DATE.equalsIgnoreCase(dateFieldName)
				? VchExpireDate.FIX : VchExpireDate.EXP);
		box.setDateName(fieldAlias);
		box.setExp(dateFieldName);
		return box;
	}

	private VchTplBizGroup getVchTempBizGroup(int rowIndex) {
		// Makes this row current before the vchentry rows are counted and read below, so those
		// rows are read with this group row selected. The caller restores both current rows
		// afterwards.
		this.getModel().setEntryCurrentRowIndex("bizgroupentry", rowIndex);
		DynamicObject row = this.getModel().getEntryRowEntity("bizgroupentry", rowIndex);
		VchTplBizGroup bizGroup = new VchTplBizGroup();
		String id = row.getString("fbizgroupid");
		// A row without a stored group id gets a fresh random UUID, so the id changes on every
		// build until one is saved.
		if (StringUtils.isBlank(id)) {
			id = UUID.randomUUID().toString();
		}
		bizGroup.setId(id);

		String str = row.getString("fbillfiltercontext");
		if (!StringUtils.isBlank(str)) {
			VchTplExpression filterSet = SerializationUtils.fromJsonString(str, VchTplExpression.class);
			bizGroup.setFilterSet(filterSet);
		}

		int entryRowCount = this.getModel().getEntryRowCount("vchentry");
		for (int entryRowIndex = 0; entryRowIndex < entryRowCount; entryRowIndex++) {
			VchTplEntry vchTempEntry = getVchTempEntry(entryRowIndex);
			if (vchTempEntry != null) {
				// Entry seq restarts at 1 in each group and skips rows for which no entry was
				// built.
				vchTempEntry.setSeq(bizGroup.getVchEntrys().size() + 1);
				bizGroup.getVchEntrys().add(vchTempEntry);
			}
			rowIndex++;
		}
		// A group with a blank filter and no entries is dropped; the caller then leaves it out of
		// the template.
		if (bizGroup.getFilterSet().isBlank() && bizGroup.getVchEntrys().size() == 0)
			return null;
		return bizGroup;
	}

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
		String belongSources = getModel().getValue("belongsources", i) + "";

		MainEntityType srcMainET = VchtemplateGetDataUtil.readEntrySrcMainEntityType(srcBillNumber, belongSource, belongSources, isEvent);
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
		String localAmountDesc = BuildTree.multiLangDesc(vchEntryRow.getString("flocalamountdesc"), localAmount,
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
		String quantityDesc = BuildTree.multiLangDesc(vchEntryRow.getString("quantitydesc"), quantity, srcMainET);
		// Quantity and price are stored as they are, even when blank.
		vchTempEntry.setQuantitySet(quantity);
		vchTempEntry.getQuantityDesc().setItem(localeId, quantityDesc);
		String price = vchEntryRow.getString("price");
		String priceDesc = BuildTree.multiLangDesc(vchEntryRow.getString("pricedesc"), price, srcMainET);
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
		vchTempEntry.setBelongSources(belongSources);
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
	
	/**
	 * Copies a stored template object into the form model. Header fields are always set.
	 * Everything from the template body onward is skipped when fxml is blank or no source entity
	 * key was found.
	 */
	private void setTemplateObj(DynamicObject vchTemplateObj) {
		getModel().setValue("buildbizvoucher", vchTemplateObj.get("buildbizvoucher"));
		getModel().setValue("fissyspreset", vchTemplateObj.get("fissyspreset"));
		getModel().setValue("number", vchTemplateObj.get("number"));
		getModel().setValue("fdescription", vchTemplateObj.get("name"));
		getModel().setValue("reoper", vchTemplateObj.get("reoper"));
		DynamicObject dataEventObj = (DynamicObject)vchTemplateObj.get("eventclass");
		boolean isEvent;
		String srcEntityNumber;
		
		// A template built on an event class keys its source by the event class pk as a string.
		// Later, AiEventMetaUtil gets that key back through Long.valueOf, so the pk must be
		// numeric.
		if (dataEventObj != null) {
			getModel().setValue("isevent", true);              // 此模板在事件类上自建
			isEvent = true;
			srcEntityNumber = String.valueOf(dataEventObj.getPkValue());
			getModel().setValue("eventclass",String.valueOf(dataEventObj.getPkValue()));
			getModel().setValue("fsourcebill",  "ai_eventclass");
		} else {
			dataEventObj = (DynamicObject)vchTemplateObj.get("fsourcebill");
			if (dataEventObj != null) {
				srcEntityNumber = (String)dataEventObj.getPkValue();
				getModel().setValue("fsourcebill",  srcEntityNumber);
			} else {
				srcEntityNumber = "";
			}
			isEvent = false;
		}

		// The local org takes the template's createorg and falls back to its org. The form's org
		// is filled only when it is still empty, so an org already on the form is kept.
		Object org = vchTemplateObj.get("createorg");
		Object createorg = vchTemplateObj.get("org");
		if (org == null) {
			org = createorg;
		}
		getPageCache().put("caching", "caching");
		getModel().setValue("createorg", org);
		getPageCache().remove("caching");
		if (getModel().getValue("org") == null) {
			getModel().setValue("org", createorg);
		}
		// The control strategy comes from the template, then from the lookup for the creating org,
		// then from the fixed "7" when both are blank.
		String cstg = vchTemplateObj.getString("ctrlstrategy");
		if(cstg == null || cstg.trim().equals("")) {
			cstg = BaseDataServiceHelper.getBdCtrlStrgy("ai_vchtemplate", ((DynamicObject)org).getPkValue().toString());
			if(cstg == null || cstg.trim().equals("")) {
				cstg = "7";
			}
		}
		getModel().setValue("ctrlstrategy", cstg);
		DynamicObjectCollection dos = vchTemplateObj.getDynamicObjectCollection("booktype");
		// Booktype is copied only when its first row holds a base data value. Otherwise the field
		// is cleared.
		Object borkkTyp = dos != null && dos.isEmpty() == false ? dos.get(0).getDynamicObject("fbasedataid") : null;
		if(borkkTyp != null) {
			getModel().setValue("booktype", vchTemplateObj.get("booktype"));
		}else {
			getModel().setValue("booktype", null);
		}
		dataEventObj = (DynamicObject)vchTemplateObj.get("faccttableid");
		if (dataEventObj != null) {
			getModel().setValue("faccttableid", dataEventObj.getPkValue());
			visableComassistField(Long.parseLong(dataEventObj.getPkValue().toString()));
		}
		getModel().setValue("oper", vchTemplateObj.get("oper"));
		getModel().setValue("unoper", vchTemplateObj.get("unoper"));
		getModel().setValue("buildvchgen", "2");

		String toJson = vchTemplateObj.getString("fxml");
		ILocaleValue<String> langJsons = (ILocaleValue<String>)vchTemplateObj.get("fxmllang");

		if(StringUtils.isBlank(toJson) || !StringUtils.isNotEmptyEx(srcEntityNumber)){
			return;
		}
		VCHTemplate vchTemplate;
		MainEntityType mainType;
		// Any failure in metadata lookup or deserialization becomes one KDBizException. The cause
		// is only logged.
		try {
			if (isEvent) {
				mainType = AiEventMetaUtil.getEntityType(Long.valueOf(srcEntityNumber));
			} else {
				mainType = EntityMetadataCache.getDataEntityType(srcEntityNumber);
			}
			vchTemplate = VCHTemplate.deserializeFromString(toJson, langJsons);
		} catch (Exception ee) {
			logger.error("######## 业务单据生成凭证控制, 凭证模板有误,不能读取,序列化出错， ", ee);
			throw new KDBizException(ResManager.loadKDString("凭证模板有误，不能读取。", "VchTemplateEdit_18", "fi-ai-formplugin", new Object[0]));
		}

		if (vchTemplate.getUnionType() != null) {
			getModel().setValue("funiontype", vchTemplate.getUnionType().getValue());
		}
		String unionFieldKeys = vchTemplate.getUnionFieldKeys();
		String unionFieldValue = BuildTree.multiLangDesc(vchTemplate.getUnionFieldValue(), () -> BuildTree.tranExpression(unionFieldKeys, mainType));
		getModel().setValue("fmatchfieldname", unionFieldValue);
		getModel().setValue("fmatchfieldkey", unionFieldKeys);
		    
		if (vchTemplate.getEntryOrder() != null) {
			getModel().setValue("fentryorder", vchTemplate.getEntryOrder().getValue());
		}
		getModel().setValue("voucherstatus", vchTemplate.isSubmit() == true ? 2 : 1);
		setRelationVoucher(vchTemplate.getRelationshipSourcebill());
		// Duplicate voucher type ids collapse into one name. Ids not returned by the cache load
		// add nothing to the "/"-joined description, whose order follows the returned map.
		List<Long> vchGrpIds = new ArrayList<Long>(vchTemplate.getVchTypesSet().getItems().size());
		for(VchTplVoucherType vchTempGrp : vchTemplate.getVchTypesSet().getItems()){
			vchGrpIds.add(Long.valueOf(vchTempGrp.getVchGrpId()));
		}
		Map<Object, DynamicObject> vchTypes = BusinessDataServiceHelper.loadFromCache("gl_vouchertype", "name",  new QFilter[] { new QFilter("id", "in", vchGrpIds) });
		String grpDesc = vchTypes.values().stream().map(vt->vt.getString("name")).collect(Collectors.joining("/"));
		getModel().setValue("fvchtypedesc", grpDesc);
		String vchGrpToJson = SerializationUtils.toJsonString(vchTemplate.getVchTypesSet());
		getModel().setValue("fvchtype", vchGrpToJson);
		getModel().setValue("facctorgid", vchTemplate.getAcctOrgSet());
		// The newer date set is preferred. A template without it has its plain field name turned
		// into a date box by convertToNewDateBox, and that box is described by its date name.
		VchExpireDate vchDate = vchTemplate.getVchDateSet2();
		if (vchDate != null) {
			getModel().setValue("fvoucherdate2", SerializationUtils.toJsonString(vchDate));
			getModel().setValue("fvoucherdatedesc", vchDate.getDescriptionString(srcEntityNumber, isEvent));
		} else {
			String dateFieldName = vchTemplate.getVchDateSet();
			vchDate = convertToNewDateBox(dateFieldName);
			getModel().setValue("fvoucherdate2", SerializationUtils.toJsonString(vchDate));
			getModel().setValue("fvoucherdatedesc", vchDate.getDateName());
		}
		VchExpireDate bizDate = vchTemplate.getBizDateSet2();
		if (bizDate != null) {
			getModel().setValue("fbizDate2", SerializationUtils.toJsonString(bizDate));
			getModel().setValue("fbizDatedesc", bizDate.getDescriptionString(srcEntityNumber, isEvent));
		} else {
			String dateFieldName = vchTemplate.getBizDateSet();
			vchDate = convertToNewDateBox(dateFieldName);
			getModel().setValue("fbizDate2", SerializationUtils.toJsonString(vchDate));
			getModel().setValue("fbizDatedesc", vchDate.getDateName());
		}
		getModel().setValue("voucherperiod", vchTemplate.getVchPeriod());
		// The plain date field names are written as well, alongside the date boxes.
		getModel().setValue("fvoucherdate", vchTemplate.getVchDateSet());
		getModel().setValue("fbizDate", vchTemplate.getBizDateSet());
		String referSet = BuildTree.tranExpression(vchTemplate.getReferenceSet(), mainType);
		getModel().setValue("freferencedesc", referSet);
		// The translated reference text is also stored back on the template object.
		vchTemplate.setReferencedescSet(referSet);
		getModel().setValue("freference", vchTemplate.getReferenceSet());
		getModel().setValue("attachment", vchTemplate.getAttachment());
		if (vchTemplate.getEntryMergeOption() == null) {
			getModel().setValue("entrymergeoption", "");
			getModel().setValue("entrymergeoptiondesc", "");
		} else {
			String entryMergeJson = SerializationUtils.toJsonString(vchTemplate.getEntryMergeOption());
			getModel().setValue("entrymergeoption", entryMergeJson);
			getModel().setValue("entrymergeoptiondesc", vchTemplate.getEntryMergeOption().toString());
		}
		VchTplCreator creator = vchTemplate.getCreatorSet();
		String creatorDesc;
		if(creator == null){
			getModel().setValue("fcreator", "");
			getModel().setValue("fcreatordesc", "");
		} else {
			String creatorJson = SerializationUtils.toJsonString(creator);
			getModel().setValue("fcreator", creatorJson);
			// For "fix", constid 0 means no user, and a user missing from the cache also gives an
			// empty description. Any other source type describes the creator from its field
			// expression.
			if("fix".equals(creator.getSourcetype())){
				if(creator.getConstid() != 0){
					DynamicObject creatorDO = BusinessDataServiceHelper.loadSingleFromCache(creator.getConstid(), "bos_user", "number,name");
					creatorDesc = Optional.ofNullable(creatorDO)
							.map(obj -> obj.getString("number") + " " + obj.getString("name"))
							.orElse("");
				} else {
					creatorDesc = "";
				}
			} else {
				VchTplExpression fieldExp = creator.getFieldExp();
				creatorDesc = BuildTree.multiLangDesc(fieldExp.getDescription().toString(), fieldExp.getExprTran(), () -> BuildTree.tranVchTplFormula(fieldExp, srcEntityNumber, isEvent));
			}
			// fcreator was serialized before this call, so its JSON holds the description as
			// loaded, not this one.
			creator.setDescription(creatorDesc);
			getModel().setValue("fcreatordesc", creatorDesc);
		}
		if (vchTemplate.getFilterSet() != null) {
			VchTplExpression filterSet = vchTemplate.getFilterSet();
			String exprDesc = BuildTree.multiLangDesc(filterSet.getDescription().toString(), filterSet.getExprTran(), () -> BuildTree.tranVchTplFormula(filterSet, srcEntityNumber, isEvent));
			getModel().setValue("conditiondesc", exprDesc);
			String filterToJson = SerializationUtils.toJsonString(vchTemplate.getFilterSet());
			getModel().setValue("condition", filterToJson);
		}
		String extFieldJson = vchTemplate.getExtVchTplFieldJson();
		IDataEntityType type = getModel().getDataEntity().getDataEntityType();
		DataEntityPropertyCollection properties = type.getProperties();
		if(StringUtils.isNotEmptyEx(extFieldJson)){
			// This local map shadows the extFieldMap field, which is left unset. Keys the form
			// lacks are ignored.
			Map<String,String> extFieldMap = SerializationUtils.fromJsonString(extFieldJson, Map.class);
			for(Map.Entry<String,String> fieldValue:extFieldMap.entrySet()){
				String key = fieldValue.getKey();
				if(properties.containsKey(key)) {
					String extValue = fieldValue.getValue();
					// A key ending in "desc" whose base key exists gets its text rebuilt from the
					// base key's value. For example, "fxdesc" is rebuilt from the value stored
					// under "fx".
					if(key.endsWith("desc")){
						String valueKey = key.substring(0,key.length() - "desc".length());
						if(properties.containsKey(valueKey)) {
							extValue = BuildTree.multiLangDesc(extValue, () ->BuildTree.tranExpression(extFieldMap.get(valueKey), mainType));
						}
					}
					getModel().setValue(key, extValue);
				}
			}
		}
		if(vchTemplate.getBizGroups().size() > 0) {
			int rowCount = getModel().getEntryRowCount("bizgroupentry");
			// Rows are added until there is one per business group. Surplus existing rows are not
			// removed.
			if (rowCount < vchTemplate.getBizGroups().size()) {
				getModel().batchCreateNewEntryRow("bizgroupentry", vchTemplate.getBizGroups().size() - rowCount);
			}
			int row = 0;
			for (VchTplBizGroup bizGroup : vchTemplate.getBizGroups()) {
				this.setVchTempBizGroup(bizGroup, row);
				row++;
			}
		}

		// 关联单据
		getModel().setValue("relationsource", vchTemplate.getRelationshipSourcebill());
		getModel().setValue("relationbills", vchTemplate.getRelationshipSourcebillcol().toArray());

		afterCreateCommon(vchTemplate);
		afterCreateCommonCol(vchTemplate);
	}
	
	/**
	 * The current bizgroupentry row is set first because vchentry counts and new rows follow that
	 * row. Each group therefore fills its own entries starting at index 0.
	 */
	private void setVchTempBizGroup(VchTplBizGroup bizGroup,int row){
		this.getModel().setEntryCurrentRowIndex("bizgroupentry", row);
		getModel().setValue("fbizgroupid", bizGroup.getId(), row);
		
		getModel().setValue("fbillfilterdesc", bizGroup.getFilterSet().getExprDesc(), row);
		
		
		String filterToJson = SerializationUtils.toJsonString( bizGroup.getFilterSet());
		getModel().setValue("fbillfiltercontext", filterToJson, row);
	
		if(bizGroup.getVchEntrys().size() > 0) {
			int rowCount = getModel().getEntryRowCount("vchentry");
			if (rowCount < bizGroup.getVchEntrys().size()) {
				getModel().batchCreateNewEntryRow("vchentry", bizGroup.getVchEntrys().size() - rowCount);
			}
			int entryRowIndex = 0;
			for (VchTplEntry vchTempEntry : bizGroup.getVchEntrys()) {
				this.setVchTempEntry(vchTempEntry, entryRowIndex);
				entryRowIndex++;
			}
		}
	}

    /**
     * Loads one template entry into row `row` of the vchentry grid. Most settings are written
     * twice: a readable description translated against the source entity, plus the raw expression
     * or JSON. The entry's sub-objects (assist, illustrative assist, main assist, cash flow,
     * combined assist, debit/credit, measure unit, amount and scope descriptions) are dereferenced
     * without null checks and must be present. Only the expiry and business dates may be null, and
     * then their fields are left untouched.
     */
    private void setVchTempEntry(final VchTplEntry vchEntry, final int row) {

        IDataModel model = this.getModel();
        // Makes this row the current vchentry row before any of its values are written.
        this.getModel().setEntryCurrentRowIndex("vchentry", row);

        String belongSource = vchEntry.getBelongSource();
        this.getModel().setValue("belongsource", belongSource, row);
        String belongSources = vchEntry.getBelongSources();
        this.getModel().setValue("belongsources", belongSources, row);
        MainEntityType srcMainET;
        // Unboxing: a null isevent throws here. The chosen basedata (event class or source bill)
        // must also be set, because its primary key is read without a check.
        boolean isEvent = (boolean)model.getValue("isevent");
        Object srcBillNumber;
        if (isEvent) {
            srcBillNumber = ((DynamicObject)model.getValue("eventclass")).getPkValue();
        } else {
            srcBillNumber = ((DynamicObject)model.getValue("fsourcebill")).getPkValue();
        }
        srcMainET = VchtemplateGetDataUtil.readEntrySrcMainEntityType(srcBillNumber, belongSource, belongSources, isEvent);
        // 分录ID
        this.getModel().setValue("fentryid", vchEntry.getId(), row);
        // 摘要
        String explanationSet = vchEntry.getExplanationSet();
        this.getModel().setValue("fexplanationdesc", BuildTree.tranExpression(explanationSet, srcMainET), row);
        this.getModel().setValue("fexplanation", explanationSet, row);

        // 分录类型ID
        this.getModel().setValue("fvchentrytypeid", vchEntry.getVchEntryTypeId(), row);
        // 科目
        String acctName = VchtemplateGetDataUtil.getAcctName(vchEntry.getAcctsSet(), srcMainET);
        this.getModel().setValue("faccountdesc", acctName, row);
        String acctsToJson = SerializationUtils.toJsonString(vchEntry.getAcctsSet());
        this.getModel().setValue("faccounts", acctsToJson, row);
        // The null guard only matters for event templates. A non-event template has already
        // dereferenced fsourcebill above. A null number never matches the bill number checks
        // below.
        DynamicObject bill = (DynamicObject)this.getModel().getValue("fsourcebill");
        String entityNumber = bill == null ? null:bill.getString("number");
        // On a manual tally bill whose account expression is just account or account.id (trimmed,
        // any case), the dimensions come from the account itself. The field shows a fixed message
        // and is locked. The assist JSON is still saved below.
        if ("fr_manualtallybill".equalsIgnoreCase(entityNumber) && StringUtils.isNotEmptyEx(vchEntry.getAcctsSet().getExp())
            && ("account.id".equalsIgnoreCase(vchEntry.getAcctsSet().getExp().trim())
                || "account".equalsIgnoreCase(vchEntry.getAcctsSet().getExp().trim()))) {
            String msg = ResManager.loadKDString("自动获取科目核算维度", "VchTemplateEdit_99", "fi-ai-formplugin");
            this.getModel().setValue("fasstdesc", msg, row);
            this.getView().setEnable(Boolean.FALSE, row, new String[] {"fasstdesc"});
        } else {
            // Re-enabled explicitly so a row previously locked by the branch above does not stay
            // locked.
            this.getView().setEnable(Boolean.TRUE, row, new String[] {"fasstdesc"});
            // 核算维度
            this.getModel().setValue("fasstdesc", vchEntry.getAsst().getDesc(), row);
        }
        String asstsToJson = SerializationUtils.toJsonString(vchEntry.getAsst());
        this.getModel().setValue("fassts", asstsToJson, row);

        // 说明性核算维度
        VchTplAsst illustAsst = vchEntry.getIllustAsst();
        String illustAsstToJson = SerializationUtils.toJsonString(vchEntry.getIllustAsst());
        this.getModel().setValue("illustfasstdesc", illustAsst.getDesc(), row);
        this.getModel().setValue("illustfassts", illustAsstToJson, row);

        // 现金流量项目
        NewVchAiCashFlow newCashFlow = vchEntry.getNewCashflow();
        // 主表核算维度
        this.getView().setEnable(Boolean.TRUE, row, new String[] {"mainfasstdesc"});
        this.getModel().setValue("mainfasstdesc", vchEntry.getMainAsst().getDesc(), row);
        // 如果手工凭证模版,则判断是否现金流量项目是否动态里面有maincfitem.id,有就设置核算维度动态
        if ("fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
            // Null conditions and conditions with an empty expression are skipped. The first match
            // is enough, hence the break.
            for (NewAiVchCashFlowCondit newAiVchCashFlowCondit : newCashFlow.getCacshFlow()) {
                if (newAiVchCashFlowCondit == null) {
                    continue;
                }
                VchTplCashflow cashflow = newAiVchCashFlowCondit.getCashflow();
                if (!StringUtils.isNotEmptyEx(cashflow.getExp())) {
                    continue;
                }
                if ("maincfitem.id".equalsIgnoreCase(cashflow.getExp().trim())
                    || "maincfitem".equalsIgnoreCase(cashflow.getExp().trim())) {
                    // 主表核算维度,自动获取核算维度
                    this.getModel().setValue("mainfasstdesc", ResManager
                        .loadKDString("自动获取主表核算维度", "VchTemplateEdit_100", "fi-ai-formplugin"), row);
                    // 不可编辑
                    this.getView().setEnable(Boolean.FALSE, row, new String[] {"mainfasstdesc"});
                    break;
                }
            }
        }
        String asstMainToJson = SerializationUtils.toJsonString(vchEntry.getMainAsst());
        this.getModel().setValue("mainfassts", asstMainToJson, row);
        // 辅助项
        VchTplComAssist comassist = vchEntry.getComassist();
        this.getModel().setValue("fcomassist", SerializationUtils.toJsonString(comassist), row);
        this.getModel().setValue("fcomassistdesc", comassist.getDesc(), row);
        // 业务编码
        String businessNumSet = vchEntry.getBusinessNumSet();
        this.getModel().setValue("fbusinessnumdesc", BuildTree.tranExpression(businessNumSet, srcMainET), row);
        this.getModel().setValue("fbusinessnum", businessNumSet, row);

        VchExpireDate expireDate = vchEntry.getExpireDate();
        if (expireDate != null) {
            this.getModel().setValue("expiredate", SerializationUtils.toJsonString(expireDate), row);
            this.getModel().setValue("expiredatedesc", expireDate.getDescriptionString(srcMainET), row);
        }

        VchExpireDate entryBizDate = vchEntry.getEntryBizDate();
        if (entryBizDate != null) {
            this.getModel().setValue("entrybizdate", SerializationUtils.toJsonString(entryBizDate), row);
            this.getModel().setValue("entrybizdatedesc", entryBizDate.getDescriptionString(srcMainET), row);
        }

        // 借贷方向（借、贷）
        StringBuilder grpDesc = new StringBuilder();
        // Joins the direction descriptions with '/', e.g. two items give "desc1/desc2". No items
        // give an empty string.
        int i = 0;
        for (VchTplDc dc : vchEntry.getDcs().getItems()) {
            if (i > 0) {
                grpDesc.append('/');
            }
            grpDesc.append(DebitCreditEnum.parseByValue(dc.getDc()).getDescription());
            i++;
        }
        this.getModel().setValue("fdcdesc", grpDesc.toString(), row);
        String vchDcToJson = SerializationUtils.toJsonString(vchEntry.getDcs());
        this.getModel().setValue("fdcvalue", vchDcToJson, row);

        // 新的现金流量项目
        NewVchAiCashFlow newcashflow = vchEntry.getNewCashflow();
        StringBuilder desc_cashflow = new StringBuilder();
        for (NewAiVchCashFlowCondit newAiVchCashFlowCondit : newcashflow.getCacshFlow()) {
            if (newAiVchCashFlowCondit == null) {
                continue;
            }
            VchTplCashflow cashflow = newAiVchCashFlowCondit.getCashflow();
            boolean flag = false;
            // New fields first: constant and supplementary descriptions joined by a comma when
            // both are set, otherwise whichever is set. Example: "A" and "B" give "A,B"; "A" and
            // empty give "A".
            String description = StringUtils.isEmptyEx(cashflow.getNewconstdesc()) ? cashflow.getNewsuppcfitemdesc()
                : StringUtils.isEmptyEx(cashflow.getNewsuppcfitemdesc()) ? cashflow.getNewconstdesc()
                    : cashflow.getNewconstdesc() + "," + cashflow.getNewsuppcfitemdesc();
            // Both new descriptions are empty, so the legacy pair is used the same way. The flag
            // marks the condition for conversion below.
            if (StringUtils.isEmptyEx(description)) {
                description =
                    StringUtils.isEmptyEx(cashflow.getDescription()) ? cashflow.getSupdescription()
                        : StringUtils.isEmptyEx(cashflow.getSupdescription()) ? cashflow.getDescription()
                            : cashflow.getDescription() + "," + cashflow.getSupdescription();
                flag = true;
            }
            // 现金流量项目的描述需要特殊处理,因为用到主表,先判断有没有引用主表
            description = VchtemplateGetDataUtil.getCashFlowName(cashflow, srcMainET, description);
            // 新字段描述为空时,用旧字段同步新字段,并把旧的固定ID转换为固定数据
            if (flag && StringUtils.isNotEmptyEx(description)) {
                cashflow.setNewconstdesc(cashflow.getDescription());
                cashflow.setNewsuppcfitemdesc(cashflow.getSupdescription());
                // 重新设置vchfixdata
                if (cashflow.getConstid() > 0) {
                    DynamicObject account = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number,name,masterid",
                        new QFilter[] {new QFilter("id", "=", cashflow.getConstid())});
                    if (account != null) {
                        List<VchTplCashflowConst> list = new ArrayList<VchTplCashflowConst>(1);
                        VchTplCashflowConst item = new VchTplCashflowConst();
                        item.setCashflowConstId(cashflow.getConstid());
                        item.setCashflowConstName(account.getString("name"));
                        item.setCashflowConstNumber(account.getString("number"));
                        list.add(item);
                        cashflow.setVchFixData(list);
                    }
                    // The legacy id is cleared even when no cash flow item was found. In that case
                    // no fixed data is written.
                    cashflow.setConstid(0);
                }
                if (cashflow.getSuppcfid() > 0) {
                    DynamicObject suppcf = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number,name,masterid",
                        new QFilter[] {new QFilter("id", "=", cashflow.getSuppcfid())});
                    if (suppcf != null) {
                        List<VchTplSuppcfitem> list = new ArrayList<VchTplSuppcfitem>(1);
                        VchTplSuppcfitem item = new VchTplSuppcfitem();
                        item.setSuppcfitemId(cashflow.getSuppcfid());
                        item.setSuppcfitemName(suppcf.getString("name"));
                        item.setSuppcfitemNumber(suppcf.getString("number"));
                        list.add(item);
                        cashflow.setVchFixSuppcfData(list);
                    }
                    cashflow.setSuppcfid(0);
                }
            }
            // Condition descriptions are concatenated with no separator. Null descriptions add
            // nothing.
            if (description != null) {
                desc_cashflow.append(description);
            }
        }
        this.getModel().setValue("cashflowdesc", desc_cashflow.toString(), row);
        // Written after the loop above, which may have rewritten the cash flow settings from the
        // legacy fields.
        this.getModel().setValue("cashflowvalue", SerializationUtils.toJsonString(newCashFlow), row);
        // 数量
        String quantitySet = vchEntry.getQuantitySet();
        // The translation is passed as a supplier, so the expression is translated only if
        // BuildTree calls it.
        String quantityDesc = BuildTree.multiLangDesc(vchEntry.getQuantityDesc().toString(),
            () -> BuildTree.tranExpression(quantitySet, srcMainET));
        this.getModel().setValue("quantitydesc", quantityDesc, row);
        this.getModel().setValue("quantity", quantitySet, row);
        // 单价
        String priceSet = vchEntry.getPriceSet();
        String priceDesc = BuildTree.multiLangDesc(vchEntry.getPriceDesc().toString(),
            () -> BuildTree.tranExpression(priceSet, srcMainET));
        this.getModel().setValue("pricedesc", priceDesc, row);
        this.getModel().setValue("price", priceSet, row);
        // 计量单位
        VchTplMeasureUnit unit = vchEntry.getMeasureunit();
        String measureUnitDesc = unit.getDescription();

        // Fixed unit with id 0 shows an empty text. A cached unit shows "number name". A missing
        // unit keeps the stored description. A bill unit shows its translated source field. Any
        // other source type keeps the stored description.
        if ("fix".equalsIgnoreCase(unit.getSourcetype())) {
            long constid = unit.getConstid();
            if (constid != 0) {
                DynamicObject unitConsData = BusinessDataServiceHelper.loadSingleFromCache(constid,
                    "bd_measureunits", "number,name");
                measureUnitDesc = Optional.ofNullable(unitConsData)
                    .map(obj -> obj.getString("number") + " " + obj.getString("name")).orElse(measureUnitDesc);
            } else {
                measureUnitDesc = "";
            }
        } else if ("bill".equalsIgnoreCase(unit.getSourcetype())) {
            measureUnitDesc = BuildTree.tranExpression(unit.getSourcefield(), srcMainET);
        }
        this.getModel().setValue("measureunitdesc", measureUnitDesc, row);
        this.getModel().setValue("measureunitvalue", SerializationUtils.toJsonString(unit), row);

        // 原币币别
        if (StringUtils.isNotBlank(belongSources)) {
            this.getModel().setValue("foricurrency", VchtemplateGetDataUtil.additionCurrencyValue(vchEntry.getOriCurrencySet(),
                AiCommonFieldUtils.getRebillVoucherName(belongSources)), row);
        } else {
            MainEntityType mainEntityType = readSrcMainET();
            String billType = mainEntityType != null ? mainEntityType.getName()
                : (String)this.getModel().getValue("fsourcebill_id");
            this.getModel().setValue("foricurrency",
                VchtemplateGetDataUtil.additionCurrencyValue(vchEntry.getOriCurrencySet(), billType), row);
        }
        // 汇率
        VchTplRate rate = new VchTplRate();
        // Legacy rate setting. "@autoCal" becomes a fixed book default rate. "1" becomes a fixed
        // rate of 1. Anything else is treated as a field expression whose name comes from the
        // matching rate combo item. With no match the name stays unset.
        if (StringUtils.isNotEmptyEx(vchEntry.getRateSet())) {
            if ("@autoCal".equals(vchEntry.getRateSet())) {
                rate.setSourcetype("fix");
                rate.setFix(vchEntry.getRateSet());
                rate.setName(ResManager.loadKDString("账簿默认汇率", "VchTemplateEdit_8", "fi-ai-formplugin"));
            } else if (!"1".equals(vchEntry.getRateSet())) {
                rate.setSourcetype("field");
                rate.setExp(vchEntry.getRateSet());
                List<ComboItem> rateItem = VchtemplateGetDataUtil.getRateItem(srcMainET);
                for (ComboItem ci : rateItem) {
                    if (vchEntry.getRateSet().equals(ci.getValue())) {
                        rate.setName(ci.getCaption().getLocaleValue());
                        break;
                    }
                }
            } else {
                rate.setSourcetype("fix");
                rate.setFix("1");
                rate.setName("1");
            }
            this.getModel().setValue("fratedesc", rate.getName(), row);
            this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), row);
            // The legacy value is cleared. The rate now lives only in fratenew.
            this.getModel().setValue("frate", "", row);
        } else {
            String rateNew = vchEntry.getRateNew();
            String rateDesc = vchEntry.getRateDesc();
            if (StringUtils.isNotEmptyEx(rateNew)) {
                this.getModel().setValue("fratenew", rateNew, row);
                VchTplRate newRate = SerializationUtils.fromJsonString(rateNew, VchTplRate.class);
                String sourceType = newRate.getSourcetype();
                if (sourceType != null) {
                    // A fixed rate of "1" shows "1". Any other fixed value shows the book default
                    // rate. A null or unknown source type keeps the stored description.
                    switch (sourceType) {
                        case "fix":
                            if ("1".equals(newRate.getFix())) {
                                rateDesc = "1";
                            } else {
                                rateDesc = ResManager.loadKDString("账簿默认汇率", "VchTemplateEdit_8", "fi-ai-formplugin");
                            }
                            break;
                        case "field":
                            rateDesc = BuildTree.multiLangDesc(rateDesc, newRate.getName(),
                                () -> BuildTree.tranExpression(newRate.getExp(), srcMainET));
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // No rate at all: an empty rate object is stored and the description is the
                // entry's own.
                this.getModel().setValue("fratenew", SerializationUtils.toJsonString(rate), row);
            }
            this.getModel().setValue("fratedesc", rateDesc, row);
        }

        // 原币金额
        String oriAmountSet = vchEntry.getOriAmountSet();
        String oriAmountDesc = BuildTree.multiLangDesc(vchEntry.getOriAmountDesc().toString(),
            () -> BuildTree.tranExpression(oriAmountSet, srcMainET));
        this.getModel().setValue("foriamountdesc", oriAmountDesc, row);
        this.getModel().setValue("foriamount", oriAmountSet, row);
        // 本位币金额
        String localAmountSet = vchEntry.getLocalAmountSet();
        String localAmountDesc = BuildTree.multiLangDesc(vchEntry.getLocalAmountDesc().toString(),
            () -> BuildTree.tranExpression(localAmountSet, srcMainET));
        this.getModel().setValue("flocalamountdesc", localAmountDesc, row);
        this.getModel().setValue("flocalamount", localAmountSet, row);

        // 数据范围
        VchTplExpression dataScope = vchEntry.getDataScope();
        String dsp = BuildTree.multiLangDesc(dataScope.getDescription().toString(), dataScope.getExprTran(),
            () -> BuildTree.tranVchTplFormula(dataScope, srcMainET));
        // Falls back to the stored translated expression when no description results.
        if (StringUtils.isBlank(dsp)) {
            dsp = dataScope.getExprTran();
        }
        this.getModel().setValue("fdatascopedesc", dsp, row);
        String dataScopeToJson = SerializationUtils.toJsonString(dataScope);
        this.getModel().setValue("fdatascope", dataScopeToJson, row);

        // 影响分录
        String entryRelation = vchEntry.getEntryRelation();
        String entryRelationDesc = VchTemplateEntryRelationUtils.buildRelationsDesc(entryRelation);
        this.getModel().setValue("fentryrelationdesc", entryRelationDesc, row);
        this.getModel().setValue("fentryrelation", entryRelation, row);

        // 是否合并
        this.getModel().setValue("fneedmerge", vchEntry.isNeedMerge(), row);
        // 是否自动平衡
        this.getModel().setValue("fautobal", vchEntry.isAutoBal(), row);
        // 可冲销
        this.getModel().setValue("fcanchargeagainst", vchEntry.isCanChargeAgainst(), row);
        // 是否启用
        this.getModel().setValue("isuse", vchEntry.getIsuse(), row);
        // Extension fields are written only when their key is a property of the vchentry type;
        // other keys are ignored.
        DynamicObjectCollection vchEntryDyo = this.getModel().getEntryEntity("vchentry");
        IDataEntityType type = vchEntryDyo.getDynamicObjectType();
        DataEntityPropertyCollection properties = type.getProperties();
        String extFieldJson = vchEntry.getExtVchTplEntryFieldJson();
        if (StringUtils.isNotEmptyEx(extFieldJson)) {
            @SuppressWarnings("unchecked")
            Map<String, String> extFieldMap = SerializationUtils.fromJsonString(extFieldJson, Map.class);
            for (Map.Entry<String, String> fieldValue : extFieldMap.entrySet()) {
                String key = fieldValue.getKey();
                if (!properties.containsKey(key)) {
                    continue;
                }
                String extValue = fieldValue.getValue();
                // A key ending in "desc" whose base key is also a property gets its description
                // from the base key's expression. Example: "xxdesc" uses the value stored under
                // "xx".
                if (key.endsWith("desc")) {
                    int descIdx = key.length() - "desc".length();
                    String valueKey = key.substring(0, descIdx);
                    if (properties.containsKey(valueKey)) {
                        extValue = BuildTree.multiLangDesc(extValue,
                            () -> BuildTree.tranExpression(extFieldMap.get(valueKey), srcMainET));
                    }
                }
                this.getModel().setValue(key, extValue, row);
            }
        }
        // 重新写入所属来源
        this.getModel().setValue("belongsource", belongSource, row);
        this.getModel().setValue("belongsources", belongSources, row);
    }

    /**
     * Fills the header and entry combo boxes from the source entity. Without a source entity type
     * it only logs and fills nothing.
     */
    private void fillComboBox() {
        MainEntityType srcMainET = readSrcMainET();
        if (srcMainET == null) {
            logger.info("srcMainET can not be null");
            return;
        }
        fillAcctOrgItems(srcMainET);
        fillVchDateItems(srcMainET);
        fillVchPeriodItems(srcMainET);
        fillAttachmentItems(srcMainET);
        fillFields(srcMainET, "fbillfiltercontext", ExpressionType.Condition, true, null);
        fillOperCombo();
        fillEntryComboBox(srcMainET);
    }

    /**
     * Entry-level combos. Local amount formulas only offer decimal fields; the other lists are not
     * filtered by property type.
     */
    private void fillEntryComboBox(MainEntityType srcMainET) {
        fillCurrencyItems();
        fillCyRateItems();
        fillFields(srcMainET, "flocalamount", ExpressionType.Formula, true, DecimalProp.class);
        fillFields(srcMainET, "fexplanation", ExpressionType.DynamicText, true, null);
        fillFields(srcMainET, "fdcvalue", ExpressionType.Formula, true, null);
        fillFields(srcMainET, "fdatascope", ExpressionType.Condition, true, null);
    }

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
			Set<String> operations = filterOperations();
			Map<String,String> operMap = FormDesignDao.getFormOperMap(number);
			for (Map.Entry<String, String> entry : operMap.entrySet()) {
				if(this.match(operations, entry.getKey()))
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
		Set<String> operations = new HashSet<String>(23);
		operations.add("new");
		operations.add("modify");
		operations.add("delete");
		operations.add("save");
		operations.add("close");
		operations.add("option");
		operations.add("print");
		operations.add("submitandnew");
		operations.add("view");
		operations.add("printsetting");
		operations.add("refresh");
		operations.add("copy");
		operations.add("assign");
		operations.add("import");
		operations.add("export");
		operations.add("track");
		operations.add("voucher");
        operations.add("push");
        operations.add("unsubmit");
        operations.add("unaudit");
        operations.add("invalid");
        operations.add("unverify");
        operations.add("unsettle");
        
        return operations;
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
			
			ComboItem lastDateItem = new ComboItem();
			lastDateItem.setValue("lastdate");
			lastDateItem.setCaption(new LocaleString(currLCId, VchExpireDate.lastDateAlias()));
			items.add(lastDateItem);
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
		ComboItem billItem = new ComboItem();
		billItem.setValue("bill");
		billItem.setCaption(new LocaleString(ResManager.loadKDString("单据数", "VchTemplateEdit_33", "fi-ai-formplugin", new Object[0])));
		items.add(billItem);

		ComboItem autoItem = new ComboItem();
		autoItem.setValue("auto");
		autoItem.setCaption(new LocaleString(ResManager.loadKDString("单据附件数", "VchTemplateEdit_34", "fi-ai-formplugin", new Object[0])));
		items.add(autoItem);
		
		ComboItem billAutoItem = new ComboItem();
		billAutoItem.setValue("billauto");
		billAutoItem.setCaption(new LocaleString(ResManager.loadKDString("单据数+单据附件数", "VchTemplateEdit_35", "fi-ai-formplugin", new Object[0])));
		items.add(billAutoItem);

		Boolean value = (Boolean) this.getModel().getValue("isevent");

		items.addAll(VchtemplateGetDataUtil.getAttachmentItem(srcMainET, value));

		ComboItem oneItem = new ComboItem();
		oneItem.setValue("1");
		oneItem.setCaption(new LocaleString("1"));
		items.add(oneItem);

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

		ComboItem oneItem = new ComboItem();
		oneItem.setValue("1");
		oneItem.setCaption(new LocaleString(Lang.get().toString(), "1"));
		items.add(oneItem);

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

    /**
     * Handles a data-scope dialog closing. A null return value leaves the row untouched. A blank
     * string clears both the filter and its description on the current row of entityKey.
     */
    private void receiveDataScopeSet(ClosedCallBackEvent closedCallBackEvent, String entityKey, String filterFldKey,
                                     String descFldKey) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = getModel().getEntryCurrentRowIndex(entityKey);
            if (StringUtils.isBlank(returnStr)) {
                getModel().setValue(filterFldKey, "", row);
                getModel().setValue(descFldKey, "", row);
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplExpression filterObj = SerializationUtils
                        .fromJsonString(retData.getDataStr(), VchTplExpression.class);
                // The page cache key is per row index, so each entry row keeps its own returned
                // rule data.
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
                // 规则的字符串
                getModel().setValue(filterFldKey, retData.getDataStr(), row);
                // 展示的文本
                String dsp = filterObj.getDescription().toString();
                // Falls back to the translated expression when the rule has no description text,
                // so the description field is not left blank for a non-empty rule.
                if (StringUtils.isBlank(dsp)) {
                    dsp = filterObj.getExprTran();
                }
                List<SimpleFilterRow> rows = filterObj.getFilterCondition().getFilterRow();
                // A rule with no filter rows removes the row's cached data. Otherwise it stores
                // the data, which later dialogs read back through the same row key.
                if (rows == null || rows.isEmpty()) {
                    EntityFieldUtil.clearPageCache(getPageCache(), cacheKey, retData);
                } else {
                    EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
                }
                getModel().setValue(descFldKey, dsp, row);
            }
        }
    }

    /**
     * Opens the account dialog for the current voucher entry row. It stops with a tip, without
     * opening the dialog, when no account table can be found.
     */
    private void showAcctsSetForm() {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_vchacct");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置科目
        int rowIndex = getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) getModel().getValue("faccounts", rowIndex);
        showParameter.setCustomParam("vchaccounts", acctsJson);
        // 核算范围
        Long orgId = getCreateOrgId();
        getPageCache().put("orgid", orgId.toString());
        showParameter.setCustomParam("orgid", orgId);
        // The book type is always 0 here, both in the dialog parameter and in the account-system
        // book lookup below.
        long bookTypeID = 0;

        showParameter.setCustomParam("booktypeid", bookTypeID);
        // 业务单据ID或事件类名
        boolean isEvent = (boolean) getModel().getValue("isevent");
        if (isEvent) {
            showParameter.setCustomParam("obj",
                    ((DynamicObject) getModel().getValue("eventclass")).getPkValue().toString());
        } else {
            showParameter.setCustomParam("obj",
                    ((DynamicObject) getModel().getValue("fsourcebill")).getPkValue().toString());
        }
        showParameter.setCustomParam("isevent", isEvent);
        // 科目表
        long acctTabId = getAcctTableId();
        // Account table resolution order: the form's own table, then the table of the book found
        // for the org and book type 0.
        if (acctTabId == 0) {
            AccountBookInfo book = AccSysUtil.getBookFromAccSys(orgId, bookTypeID);
            if (book != null) {
                acctTabId = book.getAccountTableId();
            }
            if (acctTabId == 0) {
                // 查询该组织所有账簿对应的科目表
                DynamicObjectCollection dyns = QueryServiceHelper.query("gl_accountbook", "accounttable.id id",
                        new QFilter("org", "=", orgId).toArray());
                List<Long> list = new ArrayList<>();
                for (DynamicObject dyn : dyns) {
                    list.add(dyn.getLong("id"));
                }
                showParameter.setCustomParam("accttablelist", SerializationUtils.toJsonString(list));
            }
        }
        // Still zero after both lookups means the dialog is not shown at all.
        if (acctTabId == 0) {
            this.getView()
                    .showTipNotification(ResManager.loadKDString("请选择科目表。", "VchTemplateEdit_27", "fi-ai-formplugin"));
            return;
        }

        showParameter.setCustomParam("accttableid", acctTabId);
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_vchacct-faccountdesc");
        showParameter.setCustomParam("ai_row_index", rowIndex);
        // 设置可取值节点
        showParameter.setCustomParam("treenodes", this.getFieldBySrcType("fdcvalue"));
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        // The cached event is passed to one dialog only, then removed, so a later dialog does not
        // receive a stale event.
        String event = this.getPageCache().get("event");
        if (StringUtils.isNotBlank(event)) {
            showParameter.setCustomParam("event", event);
            this.getPageCache().remove("event");
        }
        // The current row's entity name overrides the source bill when it is set and differs from
        // it.
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }

        // The close callback key matches the field the result is written back to.
        CloseCallBack closeCallBack = new CloseCallBack(this, "faccountdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    private void showAsstsSetForm() {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_vchasst");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置科目
        int rowIndex = getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) getModel().getValue("faccounts", rowIndex);
        String acctsDescJson = (String) getModel().getValue("faccountdesc", rowIndex);
        // Assistant items depend on the chosen accounts, so the dialog refuses to open until the
        // account description is filled.
        if (StringUtils.isBlank(acctsDescJson)) {
            getView()
                    .showMessage(ResManager.loadKDString("请设置科目。", "VchTemplateEdit_94", "fi-ai-formplugin"));
            return;
        }
        VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(acctsJson, VchTplAccts.class);
        // 已经设置的辅助核算
        String asstsJson = (String) getModel().getValue("fassts", rowIndex);
        VchTplAsst assts;
        if (StringUtils.isBlank(asstsJson)) {
            assts = new VchTplAsst();
        } else {
            assts = SerializationUtils.fromJsonString(asstsJson, VchTplAsst.class);
        }
        // Merges assistant items derived from the accounts into the row's existing settings before
        // they are sent to the dialog.
        updateAsstFromAcct(vchTempAccts, assts);
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("sourcetype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("vchassts", SerializationUtils.toJsonString(assts));
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("accttype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("origin", SerializationUtils.toJsonString(this.updateAsstTypeId(vchTempAccts, "0")));
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String event = this.getPageCache().get("event");
        if (StringUtils.isNotBlank(event)) {
            showParameter.setCustomParam("event", event);
            this.getPageCache().remove("event");
        }
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }
        DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
        // The org is passed only when a create org is set.
        if (createorg != null)
            showParameter.setCustomParam("orgid", createorg.getPkValue());
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_vchasst-fasstdesc");
        // 设置可取值节点
        showParameter.getCustomParams().put("treenodes", this.getFieldBySrcType("fdcvalue"));
        CloseCallBack closeCallBack = new CloseCallBack(this, "fasstdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    private void showIllustAsstsSetForm() {
        FormShowParameter showParameter = getFormShowParameter();
        showParameter.setFormId("ai_illustvchasst");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // 设置科目
        int rowIndex = getModel().getEntryCurrentRowIndex("vchentry");
        String acctsJson = (String) getModel().getValue("faccounts", rowIndex);
        String acctsDescJson = (String) getModel().getValue("faccountdesc", rowIndex);
        if (StringUtils.isBlank(acctsDescJson)) {
            getView()
                    .showMessage(ResManager.loadKDString("请设置科目。", "VchTemplateEdit_94", "fi-ai-formplugin"));
            return;
        }
        VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(acctsJson, VchTplAccts.class);
        // 已经设置的辅助核算
        String asstsJson = (String) getModel().getValue("illustfassts", rowIndex);
        VchTplAsst assts;
        if (StringUtils.isBlank(asstsJson)) {
            assts = new VchTplAsst();
        } else {
            assts = SerializationUtils.fromJsonString(asstsJson, VchTplAsst.class);
        }
        DynamicObject createOrg = (DynamicObject) getModel().getValue("createorg");
        showParameter.setCustomParam("orgid",createOrg.getPkValue());
        // The create org scopes both the account lookup and the illustration lookup.
        updateIllusAsstFromAcct(vchTempAccts, assts,(Long) createOrg.getPkValue());
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("sourcetype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("vchassts", SerializationUtils.toJsonString(assts));
        // 核算项目来源类型（比如：manual）
        showParameter.setCustomParam("accttype", vchTempAccts.getSourcetype());
        showParameter.setCustomParam("origin", SerializationUtils.toJsonString(this.updateAsstTypeId(vchTempAccts, "0")));
        String id = this.readSourceBill();
        String stringId = this.getCurrentryRowEntityName(rowIndex);
        String event = this.getPageCache().get("event");
        if (StringUtils.isNotBlank(event)) {
            showParameter.setCustomParam("event", event);
            this.getPageCache().remove("event");
        }
        if (!StringUtils.isBlank(stringId) && !stringId.equals(id)) {
            showParameter.setCustomParam("build", stringId);
        } else {
            showParameter.setCustomParam("build", id);
        }
        String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowIndex);
        showParameter.setCustomParam("ai_vchtemplatecachekey", getPageCache().get(cacheKey));
        showParameter.setCustomParam("ai_button_key", "ai_illustvchasst-illustfasstdesc");
        // 设置可取值节点
        showParameter.getCustomParams().put("treenodes", this.getFieldBySrcType("fdcvalue"));
        CloseCallBack closeCallBack = new CloseCallBack(this, "illustfasstdesc");
        showParameter.setCloseCallBack(closeCallBack);
        this.getView().showForm(showParameter);
    }

    /**
     * Adds illustration items referenced by the accounts that the source type resolves to.
     * Existing items are never removed or replaced. Source type "exp" leaves assts unchanged, and
     * any other unmatched type adds nothing.
     */
    private void updateIllusAsstFromAcct(VchTplAccts vchTempAccts, VchTplAsst assts,Long createOrgId) {
        String sourceType = vchTempAccts.getSourcetype();
        Set<String> allAsstTypeID = new HashSet<>();
        String handInput = vchTempAccts.getHandinput();
        //通用映射
        if ("commonmapping".equalsIgnoreCase(sourceType)) {
            long flexMappingId = vchTempAccts.getFlexMappingId();
            //根据映射类型获得结构中的映射字段编码
            Set<String> kms = new HashSet<>(8);
            // Only fields with usage type '0' are read. Their field numbers are then used as
            // column names in the mapping-value query.
            String querySql = "select fflexfieldnum from t_fah_flex_struc where fid in (select fstrucid from t_fah_valmap_type where fid = ?) and ffieldusagetype = '0'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"), querySql, new Object[]{flexMappingId})) {
                for (Row row : queryDataSet) {
                    String number = row.getString("fflexfieldnum");
                    kms.add(number);
                }
            }
            //根据映射字段获取对应目标账户编码
            Set<String> acctNums = new HashSet<>(8);
            // Builds the select list from the field numbers. For example, fields {f1, f2} give
            // "select f1,f2 from ...".
            String join = StringUtils.join(kms.toArray(), ",");
            // Only mapping values with value type '0', status 'C' and enable flag '1' count.
            String sql = "select " + join + " from t_fah_flex_mapval where fmaptypeid = " + flexMappingId + " and fmapvaluetype = '0' and fstatus = 'C' and fenable = '1'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"), sql)) {
                for (Row row : queryDataSet) {
                    // Every mapping column of every row contributes an account number. The set
                    // removes duplicates across rows and columns.
                    for (String s : kms) {
                        String accountNum = row.getString(s);
                        acctNums.add(accountNum);
                    }
                }
            }
            //根据目标账户编码，查询账户
            QFilter filters = new QFilter("number", "in", acctNums);
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", createOrgId, "id", filters.toArray());
            // When no accounts match in the org, nothing is added for this branch.
            if (accts != null && accts.length > 0) {
                Set<Long> acctIdSet = Arrays.stream(accts).map(m -> m.getLong("id")).collect(Collectors.toSet());
                Set<Long> illusIds = InvokeBdCodeServiceImpl.queryAllRefIllusByAccountIds(createOrgId, acctIdSet);
                for (Long illusId : illusIds) {
                    allAsstTypeID.add(Long.toString(illusId));
                }
            }
        }
        //科目映射
        else if ("mapping".equalsIgnoreCase(sourceType)) {
            Long mappingID = vchTempAccts.getMappingid();
            DynamicObject mapping = BusinessDataServiceHelper.loadSingle(mappingID, "ai_accountmaptype",
                    "id,entryentity.id,entryentity.accfield");
            DynamicObjectCollection entryentity = mapping.getDynamicObjectCollection("entryentity");
            Set<Object> accIds = new HashSet<>();
            // Entries without an account are skipped. Accounts are matched by masterid, so the
            // org-specific account version is resolved below.
            for (DynamicObject mapEntry : entryentity) {
                DynamicObject acct = mapEntry.getDynamicObject("accfield");
                if (acct == null) {
                    continue;
                }
                accIds.add(acct.get("masterid"));
            }
            QFilter qf = new QFilter("masterid", "in", accIds);
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects(
                    "bd_accountview", createOrgId, "id", qf.toArray());
            if (accts != null && accts.length > 0) {
                Set<Long> acctIdSet = Arrays.stream(accts).map(m -> m.getLong("id")).collect(Collectors.toSet());
                Set<Long> illusIds = InvokeBdCodeServiceImpl.queryAllRefIllusByAccountIds(createOrgId, acctIdSet);
                for (Long illusId : illusIds) {
                    allAsstTypeID.add(Long.toString(illusId));
                }
            }
            //条件表达式
        } else if ("conditionexp".equalsIgnoreCase(sourceType)) {
            // Condition expressions resolve accounts from the template's own account list instead
            // of a mapping.
            allAsstTypeID = updateIllusAsstTypeId(vchTempAccts, handInput,createOrgId);
        }
        // 添加新增的核算项目映射
        if (!"exp".equalsIgnoreCase(sourceType)) {
            Set<String> currentItemIDs = assts.getAllItemID();
            for (String acctItemID : allAsstTypeID) {
                // Only item classes not already present are appended, so repeated calls do not
                // duplicate entries.
                if (!currentItemIDs.contains(acctItemID)) {
                    VchTplAcctItemMap itemMap = new VchTplAcctItemMap();
                    itemMap.setItemClass(acctItemID);
                    assts.getItemClassMaps().add(itemMap);
                }
            }
        }
    }

    /**
     * Returns the illustration ids referenced by the template's leaf accounts, minus the ids of
     * items flagged as newly added in the saved illustration settings.
     */
    private Set<String> updateIllusAsstTypeId(VchTplAccts vchTempAccts, String handInput,Long createOrgId) {
        Set<String> asstTypeIdsAll = new HashSet<>();
        Set<String> asstTypeIds;
        Set<String> accoutNumbers = new HashSet<>();
        List<QFilter> filters = new ArrayList<>();
        Set<Long> accountIds = new HashSet<>();
        List<VchTplAccount> vchTplAccounts = vchTempAccts.getVchTplAcccounts().getItems();
        // When handInput is "1", accounts are matched by number. Otherwise they are matched by id.
        if ("1".equals(handInput)) {
            for (VchTplAccount vchTplAccount : vchTplAccounts) {
                accoutNumbers.add(vchTplAccount.getAccountNumber());
            }
            filters.add(new QFilter("number", "in", accoutNumbers));
        } else {
            for (VchTplAccount vchTplAccount : vchTplAccounts) {
                accountIds.add(vchTplAccount.getAccountid());
            }
            filters.add(new QFilter("id", "in", accountIds));
        }
        // Restricts the lookup to leaf accounts.
        filters.add(new QFilter("isleaf", "=", Boolean.TRUE));
        String asst = (String) getModel().getValue("illustfassts");
        //包含当前核算项目
        if (StringUtils.isNotBlank(asst)) {
            VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(asst, VchTplAsst.class);
            List<AbstractVchTplItemMap> list = vchTplAsst.getItemClassMaps();
            if (!list.isEmpty()) {
                for(AbstractVchTplItemMap abstractVchTplItemMap : list){
                    // Only newly added items are excluded from the result. Other existing items
                    // stay in it, and the caller skips them because they are already present.
                    if(abstractVchTplItemMap.isNewAdd()){
                        asstTypeIdsAll.add(abstractVchTplItemMap.getItemClass());
                    }
                }
            }
        }
        // The account load is not org-scoped. The create org applies only to the illustration
        // lookup.
        DynamicObject[] accts = BusinessDataServiceHelper.load("bd_accountview", "id", filters.toArray(new QFilter[0]));
        Set<Long> acctIdSet = Arrays.stream(accts).map(m -> m.getLong("id")).collect(Collectors.toSet());
        Set<Long> illusIds = InvokeBdCodeServiceImpl.queryAllRefIllusByAccountIds(createOrgId, acctIdSet);
        asstTypeIds = new HashSet<>(illusIds.size());
        for (Long illusId : illusIds) {
            asstTypeIds.add(Long.toString(illusId));
        }
        // Example: the accounts reference illustrations 101 and 102, and item "102" is flagged as
        // newly added, so the result is {"101"}.
        Set<String> result =  new HashSet<>(asstTypeIds);
        result.removeAll(asstTypeIdsAll);
        return result;
    }


    /**
     * Gathers the auxiliary item ids implied by the account source and appends any missing ones to
     * the item maps in assts. Items that already exist are kept as they are. An "exp" source
     * changes nothing, and an unrecognised source type adds nothing.
     */
    private void updateAsstFromAcct(VchTplAccts vchTempAccts, VchTplAsst assts) { // 根据科目设置的结果，更新辅助核算类型，
                                                                                  // sourcetype

        // 制单辅助核算中，对于固定科目的辅助核算选择，需要自动根据具体科目的核算项目来计算。
        // 查找每个固定科目的核算项目，将他们加入到制单辅助核算已有的项目中去。最后的制单辅助核算和固定科目一样的核算项目
        String sourceType = vchTempAccts.getSourcetype();
        Set<String> allAsstTypeID = new HashSet<>();
        String handInput = vchTempAccts.getHandinput();
        if ("fix".equalsIgnoreCase(sourceType)) {
            // handInput "1" means the account was entered by number. Otherwise the fixed account
            // id in constid is used.
            if (!"1".equals(handInput)) {
                Long acctID = vchTempAccts.getConstid();
                DynamicObject acct = null;
                try {
                    acct = BusinessDataServiceHelper.loadSingle(acctID, "bd_accountview",
                            "id,checkitementry.id,checkitementry.asstactitem");
                } catch (Exception e) {
                    // Any load failure is reported to the user as a business error instead of the
                    // raw exception.
                    throw new KDBizException(ResManager.loadKDString("查询科目出错，请检查科目配置。",
                            "VchTemplateEdit_26", "fi-ai-formplugin", new Object[0]));
                }
                DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                for (DynamicObject assitem : checkitementry) {
                    DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                    if (asstactitem != null) {
                        allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
                    }
                }
            } else {
                String accoutNumber = vchTempAccts.getAcctNumber();
                List<QFilter> filters = new ArrayList<>();
                filters.add(new QFilter("number", "=", accoutNumber));
                // A number can match several leaf accounts, and the check items of all of them are
                // merged.
                filters.add(new QFilter("isleaf", "=", Boolean.TRUE)); // 科目必须是明细科目
                DynamicObject[] accts = BusinessDataServiceHelper.load("bd_accountview",
                        "id,checkitementry.id,checkitementry.asstactitem", filters.toArray(new QFilter[0]));
                for (DynamicObject acct : accts) {
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");

                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        if (asstactitem != null) {
                            allAsstTypeID.add(asstactitem.getString("id"));
                        }
                    }
                }
            }
        } else if ("commonmapping".equalsIgnoreCase(sourceType)) {
            long flexMappingId = vchTempAccts.getFlexMappingId();
            Set<String> kms = new HashSet<>(8);
            // Only structure fields with usage type '0' are read. Their field numbers are then
            // used as column names in the next query.
            String querySql =
                    "select fflexfieldnum from t_fah_flex_struc where fid in (select fstrucid from t_fah_valmap_type where fid = ?) and ffieldusagetype = '0'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"),
                    querySql, new Object[] {flexMappingId});) {
                for (Row row : queryDataSet) {
                    String number = row.getString("fflexfieldnum");
                    kms.add(number);
                }
            }
            Set<String> acctNums = new HashSet<>(8);
            String join = StringUtils.join(kms.toArray(), ",");
            String sql = "select " + join + " from t_fah_flex_mapval where fmaptypeid = " + flexMappingId
                    + " and fmapvaluetype = '0' and fstatus = 'C' and fenable = '1'";
            try (DataSet queryDataSet = DB.queryDataSet("kd.fi.ai.formplugin.VchTemplateEdit", DBRoute.of("fi"), sql);) {
                for (Row row : queryDataSet) {
                    // Every selected column of every enabled, status 'C' mapping row counts as an
                    // account number, and the union is collected.
                    for (String s : kms) {
                        String accountNum = row.getString(s);
                        acctNums.add(accountNum);
                    }
                }
            }
            DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
            // Accounts are resolved as base data visible to the form's create org.
            QFilter filters = new QFilter("number", "in", acctNums);
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", createorg.getLong("id"),
                    "id,checkitementry.id,checkitementry.asstactitem", filters.toArray());
            if (accts != null) {
                for (DynamicObject acct : accts) {
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        if (asstactitem != null) {
                            allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
                        }
                    }
                }
            }
        } else if ("mapping".equalsIgnoreCase(sourceType)) { // 从物料核算项目
            Long mappingID = vchTempAccts.getMappingid();

            DynamicObject mapping = BusinessDataServiceHelper.loadSingle(mappingID, "ai_accountmaptype",
                    "id,entryentity.id,entryentity.accfield");
            DynamicObjectCollection entryentity = mapping.getDynamicObjectCollection("entryentity");
            // 通过固定科目的方式来判定。
            Set<Object> accIds = new HashSet<>();
            for (DynamicObject mapEntry : entryentity) {
                DynamicObject acct = mapEntry.getDynamicObject("accfield");
                if (acct == null) {
                    continue;
                }
                // The masterid is collected instead of the id, so the query below finds the
                // account as it exists under the create org.
                accIds.add(acct.get("masterid"));
            }
            QFilter qf = new QFilter("masterid", "in", accIds);
            DynamicObject createorg = (DynamicObject) this.getModel().getValue("createorg");
            DynamicObject[] accts = SysBasePropDataDaoImpl.queryBaseDataObjects("bd_accountview", createorg.getLong("id"),
                    "id,checkitementry.id,checkitementry.asstactitem", qf.toArray());
            if (accts != null) {
                for (DynamicObject acct : accts) {
                    DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        if (asstactitem != null) {
                            allAsstTypeID.add(Long.toString(asstactitem.getLong("id")));
                        }
                    }
                }
            }
        } else if ("conditionexp".equalsIgnoreCase(sourceType)) {
            // For conditionexp the computed set replaces anything gathered so far and already
            // excludes hand-added items.
            allAsstTypeID = updateAsstTypeId(vchTempAccts, handInput);
        }
        // 来源不是公式时才需要再次更新辅助核算项
        if (!"exp".equalsIgnoreCase(sourceType)) {
            // 模板的核算项如果被删除，需要删除模板中的核算项
            boolean itemMapDeleteFlag = false;
            List<AbstractVchTplItemMap> acctItemMap = assts.getItemClassMaps();
            for (AbstractVchTplItemMap x : acctItemMap) {
                if (!allAsstTypeID.contains(x.getItemClass())) {
                }
            }
            Set<String> currentItemIDs = assts.getAllItemID();
            // Only ids not yet present get a new map entry, which is appended at the end of the
            // list.
            for (String acctItemID : allAsstTypeID) {
                if (!currentItemIDs.contains(acctItemID)) {
                    VchTplAcctItemMap itemMap = new VchTplAcctItemMap();
                    itemMap.setItemClass(acctItemID);
                    assts.getItemClassMaps().add(itemMap);
                }
            }
            // 如果核算项被删除，依赖核算项的取值器也被需要删除
            if (itemMapDeleteFlag) {
                Set<String> allFactorEntitys = new HashSet<>();
                for (AbstractVchTplItemMap itemMap : acctItemMap) {
                    if (itemMap.getAsstDimMapID() != 0L) {
                        DynamicObject asstDimMap = BusinessDataServiceHelper
                                .loadSingle(itemMap.getAsstDimMapID(), "ai_asstdimmaptype", "id,fieldmapentry.entityid");

                        DynamicObjectCollection mapentry = asstDimMap.getDynamicObjectCollection("fieldmapentry");
                        for (DynamicObject map : mapentry) {
                            allFactorEntitys.add(map.getString("entityid"));
                        }
                    }
                }
                List<VchTplAsstDimFactorSource> asstFactors = assts.getAsstFactors();
                // The iterator's remove is used so that factors can be dropped in place while the
                // list is being walked.
                for (Iterator<VchTplAsstDimFactorSource> asstFactorsIt = asstFactors.iterator(); asstFactorsIt
                        .hasNext();) {
                    VchTplAsstDimFactorSource x = asstFactorsIt.next();
                    // A factor is kept only if its key is an entity id referenced by some item's
                    // dimension map.
                    if (!allFactorEntitys.contains(x.getFactorKey())) {
                        asstFactorsIt.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns the auxiliary item ids of the leaf accounts listed in the template, minus any item
     * the user added by hand in the current "fassts" value. For example, the accounts give {A,B,C}
     * and B was hand-added, so the result is {A,C}. With handInput "1" the accounts are matched by
     * number; otherwise they are matched by id.
     */
    private Set<String> updateAsstTypeId(VchTplAccts vchTempAccts, String handInput) {
        Set<String> asstTypeIdsAll = new HashSet<>();
        Set<String> asstTypeIds = new HashSet<>();
        Set<String> accoutNumbers = new HashSet<>();
        List<QFilter> filters = new ArrayList<>();
        Set<Long> accountIds = new HashSet<>();
        List<VchTplAccount> vchTplAccounts = vchTempAccts.getVchTplAcccounts().getItems();
        if ("1".equals(handInput)) {
            for (VchTplAccount vchTplAccount : vchTplAccounts) {
                accoutNumbers.add(vchTplAccount.getAccountNumber());
            }
            filters.add(new QFilter("number", "in", accoutNumbers));
        } else {
            for (VchTplAccount vchTplAccount : vchTplAccounts) {
                accountIds.add(vchTplAccount.getAccountid());
            }
            filters.add(new QFilter("id", "in", accountIds));
        }
        filters.add(new QFilter("isleaf", "=", Boolean.TRUE));
        DynamicObject[] accts = BusinessDataServiceHelper.load("bd_accountview",
                "id,checkitementry.id,checkitementry.asstactitem,masterid", filters.toArray(new QFilter[0]));
        String asst = (String) this.getModel().getValue("fassts"); // 当前
        if (StringUtils.isNotBlank(asst)) {
            VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(asst, VchTplAsst.class);
            List<AbstractVchTplItemMap> list = vchTplAsst.getItemClassMaps();
            if (list.size() > 0) {
                for (AbstractVchTplItemMap abstractVchTplItemMap : list) {
                    // 手工新增的核算项不参与自动计算
                    if (abstractVchTplItemMap.isNewAdd()) {
                        asstTypeIdsAll.add(abstractVchTplItemMap.getItemClass());
                    }
                }
            }
        }

        for (DynamicObject acct : accts) {
            DynamicObjectCollection checkitementry = acct.getDynamicObjectCollection("checkitementry");
            for (DynamicObject assitem : checkitementry) {
                DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                if (asstactitem != null) {
                    asstTypeIds.add(Long.toString(asstactitem.getLong("id")));
                }
            }
        }
        Set<String> result = new HashSet<>();
        result.addAll(asstTypeIds);
        result.removeAll(asstTypeIdsAll);
        return result;
    }

    /**
     * Handles the account dialog result for the current vchentry row. It stores the account JSON
     * and its description, and then resets or derives the row's auxiliary accounting fields from
     * the account source.
     */
    private void receiveAcctsSet(ClosedCallBackEvent closedCallBackEvent) {

        if (closedCallBackEvent.getReturnData() != null) {
            String str = (String) closedCallBackEvent.getReturnData();
            IDataModel model = this.getModel();
            int row = model.getEntryCurrentRowIndex("vchentry");

            if (StringUtils.isBlank(str)) {
                model.setValue("faccounts", "", row); // 科目为空
                model.setValue("faccountdesc", "", row); // 科目描述为空
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(str, VchReturnData.class);
                // The return payload carries a second JSON string, which holds the account
                // settings.
                VchTplAccts vchTempAccts = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAccts.class);

                // 将科目数据缓存于页面中
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);

                HashMap<String, String> map = new HashMap<>(2);

                Set<String> allAsstTypeID = new HashSet<>();
                String sourceType = vchTempAccts.getSourcetype();
                if ("conditionexp".equalsIgnoreCase(sourceType)) {
                    // "0" is passed so that accounts are always looked up by id here, not by
                    // number.
                    allAsstTypeID = updateAsstTypeId(vchTempAccts, "0");
                    // Every row with a conditionexp source caches its account item ids under "vch"
                    // + row, and later new rows intersect against these entries.
                    this.getPageCache().put("vch" + row, SerializationUtils.toJsonString(allAsstTypeID));
                }
                // Only an empty name clears the row. A null name goes to the else branch.
                if ("".equals(vchTempAccts.getAcctName())) {
                    model.setValue("faccounts", "", row); // 设置科目配置数据
                    model.setValue("faccountdesc", "", row); // 设置科目描述
                    EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
                } else {
                    model.setValue("faccounts", retData.getDataStr(), row); // 设置科目配置数据
                    String acctName = vchTempAccts.getAcctName();
                    model.setValue("faccountdesc", acctName, row); // 设置科目描述
                    EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
                    // 科目设置的公式结果来自单据属性值取值时，辅助核算项不需要手工设置
                    if (!StringUtils.isEmptyEx(acctName)) {
                        acctName = acctName.trim();
                        // After trimming, indexOf == 0 acts as a prefix test. For example,
                        // "GetSourceBillPropertyValue(x)" disables and clears the auxiliary
                        // fields, because the source bill supplies them.
                        boolean asstDescDisabled = acctName.indexOf("GetSourceBillVCPropertyValue(") == 0
                                || acctName.indexOf("GetSourceBillPropertyValue(") == 0;
                         this.getView().setEnable(!asstDescDisabled, row, "fasstdesc", "fassts"); // 辅助核算项和辅助核算描述是否可以录入
                         if (asstDescDisabled) {
                            model.setValue("fasstdesc", "", row);
                            model.setValue("fassts", "", row);
                        }
                    }
                    DynamicObject bill = (DynamicObject) this.getModel().getValue("fsourcebill");
                    String entityNumber = bill == null ? null : bill.getString("number");
                    // On a manual tally bill whose account expression is "account" or
                    // "account.id", the description becomes fixed text and cannot be edited.
                    if ("fr_manualtallybill".equalsIgnoreCase(entityNumber)
                            && StringUtils.isNotEmptyEx(vchTempAccts.getExp())
                            && ("account.id".equalsIgnoreCase(vchTempAccts.getExp().trim())
                                    || "account".equalsIgnoreCase(vchTempAccts.getExp().trim()))) {
                        String msg = ResManager.loadKDString("自动获取科目核算维度", "VchTemplateEdit_99", "fi-ai-formplugin",
                                new Object[0]);
                        model.setValue("fasstdesc", msg, row);
                        this.getView().setEnable(false, row, "fasstdesc");
                    } else {
                        this.getView().setEnable(true, row, "fasstdesc");
                    }

                    // The isAdd flag is read once and then removed, so it affects only this one
                    // callback and not later ones.
                    String isAdd = this.getPageCache().get("isAdd");
                    this.getPageCache().remove("isAdd");
                    String newFasstdesc = "";
                    String newFassts = "";
                    VchTplAsst newVchTplAsst = new VchTplAsst();
                    List<AbstractVchTplItemMap> newVchLists = new ArrayList<>(16);
                    List<VchTplAsstDimFactorSource> newVchSourceLists = new ArrayList<>(16);
                    // Existing rows rebuild their auxiliary items from the "fassts" snapshot held
                    // in the page cache. The snapshot is removed on read, so it is applied at most
                    // once.
                    if ("conditionexp".equalsIgnoreCase(sourceType) && !"true".equals(isAdd)) {
                        String fassts = this.getPageCache().get("fassts");
                        this.getPageCache().remove("fassts");
                        if (allAsstTypeID != null && allAsstTypeID.size() > 0 && StringUtils.isNotBlank(fassts)) {
                            VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
                            map = fillFieldAsst(allAsstTypeID, vchTplAsst, newFasstdesc, newFassts, newVchLists,
                                    newVchSourceLists, newVchTplAsst);
                        }
                        if (map.size() > 0) {
                            newFasstdesc = map.get("fasstdesc");
                            newFassts = map.get("fassts");
                            this.getModel().setValue("fassts", newFassts, row);
                            if (StringUtils.isNotBlank(newFasstdesc)) {
                                // The description ends with a "/" separator, which is trimmed
                                // here, so "Customer/Dept/" becomes "Customer/Dept".
                                this.getModel().setValue("fasstdesc",
                                        newFasstdesc.substring(0, newFasstdesc.lastIndexOf("/")), row);
                            }
                        }
                    } else if (row > 0 && "conditionexp".equalsIgnoreCase(sourceType) && "true".equals(isAdd)) {
                        // A new row borrows auxiliary items from the rows above it, nearest first.
                        // Each earlier row contributes the part of the current id set that it also
                        // cached under "vch" + i, and those ids are then dropped so a higher row
                        // cannot supply them again. The loop stops once every id is matched. For
                        // example, current {A,B,C}, row 2 cached {A} and row 1 cached {B,C}: row 2
                        // supplies A, then row 1 supplies B and C.
                        for (int i = row - 1; i >= 0 && allAsstTypeID.size() != 0; i--) {
                            if (i == row) {// 清空辅助核算
                                this.getModel().setValue("fasstdesc", "", row);
                            }
                            String allAsstTypeIDCache = this.getPageCache().get("vch" + i);
                            if (StringUtils.isNotBlank(allAsstTypeIDCache)) {
                                Set<String> allAsstTypeIDSet = (Set<String>) SerializationUtils.fromJsonString(allAsstTypeIDCache,
                                        Set.class);
                                if (allAsstTypeIDSet != null && allAsstTypeIDSet.size() > 0) {
                                    String fassts = (String) model.getValue("fassts", i);
                                    if (StringUtils.isNotBlank(fassts)) {
                                        VchTplAsst vchTplAsst = SerializationUtils.fromJsonString(fassts, VchTplAsst.class);
                                        Set<String> result = new HashSet<>(allAsstTypeID);
                                        result.retainAll(allAsstTypeIDSet);// INTERSECTION of two sets // 交集
                                        map = fillFieldAsst(result, vchTplAsst, newFasstdesc, newFassts, newVchLists,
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

                    } else {
                        // 来源是物料核算项时，科目改变之后辅助核算不变
                        if ("mapping".equalsIgnoreCase(sourceType)) {
                            return;
                        }
                        // Manual tally bills keep their auxiliary fields, which includes the fixed
                        // description set above. Other source types clear them.
                        if (!"fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
                            this.getModel().setValue("fassts", "", row);
                            this.getModel().setValue("fasstdesc", "", row);
                        }
                    }

                }
            }
        }
    }

    /**
     * Stores the auxiliary dialog result on the current row. An empty item list is treated the
     * same as a blank return, so the fields and the page cache are cleared.
     */
    private void receiveAsstsSet(ClosedCallBackEvent closedCallBackEvent) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = this.getModel().getEntryCurrentRowIndex("vchentry");
            if (StringUtils.isBlank(returnStr)) {
                this.getModel().setValue("fassts", "", row); // 辅助核算为空
                this.getModel().setValue("fasstdesc", "", row); // 辅助核算描述为空
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplAsst vchTempAsst = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAsst.class);

                // 将asst数据缓存于页面中
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
                if (vchTempAsst.getItemClassMaps().isEmpty()) {
                    this.getModel().setValue("fassts", "", row); // 辅助核算为空
                    this.getModel().setValue("fasstdesc", "", row); // 辅助核算描述为空
                    EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
                } else {
                    this.getModel().setValue("fassts", retData.getDataStr(), row);
                    this.getModel().setValue("fasstdesc", vchTempAsst.getDesc(), row);
                    EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
                }
            }
        }
    }

    /**
     * Works the same way as receiveAsstsSet but writes the illustfassts and illustfasstdesc
     * fields. The cache key is built only from the row, the same as in the other callbacks.
     */
    private void receiveIllustAsstsSet(ClosedCallBackEvent closedCallBackEvent) {
        if (closedCallBackEvent.getReturnData() != null) {
            String returnStr = (String) closedCallBackEvent.getReturnData();
            int row = this.getModel().getEntryCurrentRowIndex("vchentry");
            if (StringUtils.isBlank(returnStr)) {
                this.getModel().setValue("illustfassts", "", row);
                this.getModel().setValue("illustfasstdesc", "", row);
            } else {
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
                VchTplAsst vchTempAsst = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplAsst.class);

                // 将asst数据缓存于页面中
                String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
                if (vchTempAsst.getItemClassMaps().isEmpty()) {
                    this.getModel().setValue("illustfassts", "", row);
                    this.getModel().setValue("illustfasstdesc", "", row);
                    EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
                } else {
                    this.getModel().setValue("illustfassts", retData.getDataStr(), row);
                    this.getModel().setValue("illustfasstdesc", vchTempAsst.getDesc(), row);
                    EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
                }
            }
        }
    }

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
            VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
            // The row is read again when the dialog closes. This is the row that is current then,
            // not necessarily the row that opened the dialog.
            int row = getModel().getEntryCurrentRowIndex(entityKey);
            // An empty data string clears both the expression and its description on that row.
            if (StringUtils.isBlank(retData.getDataStr())) {
                getModel().setValue(expressionFldKey, "", row);
                getModel().setValue(descFldKey, "", row);
            } else {
                VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(),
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
                VchReturnData retData = SerializationUtils.fromJsonString(returnStr,
                        VchReturnData.class);
                VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(),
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

                DynamicObject newData = ORM.create().newDynamicObject(model.getDataEntityType());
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
			VchTplAccts acctSet = SerializationUtils.fromJsonString(strAccts,VchTplAccts.class);
			if("account.id".equalsIgnoreCase(acctSet.getExp().trim())||"account".equalsIgnoreCase(acctSet.getExp().trim())){
				getView().setEnable(Boolean.valueOf(false), rowIndex, new String[] { "fasstdesc" });
			}else{
				getView().setEnable(Boolean.valueOf(true), rowIndex, new String[] { "fasstdesc" });
			}
		}
        String cashflowValue = vchEntryRow.getString("cashflowvalue");
        if(StringUtils.isNotBlank(cashflowValue)){
        	VchTplCashflow cf = SerializationUtils.fromJsonString(cashflowValue,VchTplCashflow.class);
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
			    	  VchReturnData retData = SerializationUtils.fromJsonString(returnStr,VchReturnData.class);
				      VchExpireDate expireDate = SerializationUtils.fromJsonString(retData.getDataStr(), VchExpireDate.class);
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

		VchTplCashflow vchTplCash = SerializationUtils.fromJsonString(acctsJson, VchTplCashflow.class);
		String asstsJson = (String) this.getModel().getValue("mainfassts",rowIndex);
		VchTplMainAsst mainAssts;
		if(StringUtils.isBlank(asstsJson))
		{
			mainAssts = new VchTplMainAsst();
		}else
		{
			mainAssts = SerializationUtils.fromJsonString(asstsJson, VchTplMainAsst.class);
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

	/**
	 * 接收主辅项设置界面的返回值，写入当前分录行并同步页面缓存
	 */
	private void receiveMainAsstsSet(ClosedCallBackEvent closedCallBackEvent) {
		// A null return leaves the row and the page cache as they are.
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			int row = this.getModel().getEntryCurrentRowIndex("vchentry");
			// A blank return clears both fields of the current row but does not touch the page
			// cache.
			if (StringUtils.isBlank(returnStr)) {
				this.getModel().setValue("mainfassts", "", row);
				this.getModel().setValue("mainfasstdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				VchTplMainAsst vchTempAsst = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplMainAsst.class);
				// The cache key is per entry row index, so each voucher entry row keeps its own
				// main and auxiliary setting.
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				// An empty item class map is treated like no setting at all: the fields are
				// cleared and the cached entry is removed.
				if (vchTempAsst.getItemClassMaps().isEmpty()) {
					this.getModel().setValue("mainfassts", "", row);
					this.getModel().setValue("mainfasstdesc", "", row);
					EntityFieldUtil.clearPageCache(getPageCache(), cacheKey, retData);
				} else {
					this.getModel().setValue("mainfassts", retData.getDataStr(), row);
					this.getModel().setValue("mainfasstdesc", vchTempAsst.getDesc(), row);
					EntityFieldUtil.putPageCache(getPageCache(), cacheKey, retData);
				}
			}
		}
	}

	@Override
	public void loadCustomControlMetas(LoadCustomControlMetasArgs e) {
		// 返回动态生成的列元数据
		Map<String, Object> mapEntry = new HashMap<String, Object>();
		mapEntry.put("id", "vchentry");

		FormShowParameter source = (FormShowParameter) e.getSource();
		// 动态构建的列
		PairTuple<List, List> result = buildDyncColumns(source);
		if (result == null) {
			logger.info("result can not be null");
			return;
		}

		/**
		 * 动态构建表格的元数据 id：标识为 vchentry，columns 元数据对象列表
		 */
		mapEntry.put("columns", result.getKey());
		e.getItems().add(mapEntry);

		/**
		 * 动态构建表格的元数据 id：标识为 fs_baseinfo，items 元数据对象列表
		 */
		Map<String, Object> mapHead = new HashMap<String, Object>();
		mapHead.put("id", "fs_baseinfo");
		mapHead.put("items", result.getValue());
		e.getItems().add(mapHead);
	}

	@Override
	public void beforeBindData(EventObject e) {
		// 动态生成表头和分录的字段编辑控件
		createDynamicFieldEdit();
	}

	/**
	 * 动态生成表头和分录的编辑控件
	 */
	private void createDynamicFieldEdit() {
		// 表体
		EntryAp entryAp = createDynamicEntryAp();
		EntryGrid entryGrid = (EntryGrid) this.getView().getControl("vchentry");
		Container ct = entryAp.buildRuntimeControl();
		List<Control> entryFieldEdits = ct.getItems();
		for (Control fieldEdit : entryFieldEdits) {
			// Each runtime control is bound to this view before it joins the existing grid or
			// panel.
			fieldEdit.setView(this.getView());
			entryGrid.getItems().add(fieldEdit);
		}

		// 表头
		FlexPanelAp flexPanelAp = createDynamicBaseInfoFlexAp();
		Container flexContainer = (Container) this.getView().getControl("fs_baseinfo");
		Container runtimeContainer = flexPanelAp.buildRuntimeControl();
		List<Control> fieldEdits = runtimeContainer.getItems();
		for (Control fieldEdit : fieldEdits) {
			fieldEdit.setView(this.getView());
			flexContainer.getItems().add(fieldEdit);
		}
	}

	@Override
	public void getEntityType(GetEntityTypeEventArgs e) {
		MainEntityType oldMainType = e.getOriginalEntityType(); // 原始的实体类型
		MainEntityType newMainType; // 新的实体类型
		try {
			// 拷贝原实体生成新的实体,保证每个界面的实体不同
			newMainType = (MainEntityType) oldMainType.clone();
		} catch (CloneNotSupportedException ex) {
			// A failed clone stops the page from opening with a business exception instead of
			// running on the shared type.
			throw new KDBizException(ex.getMessage());
		}
		// 动态添加字段属性
		// key的值与界面的列key一样
		/**
		 * 获取分录字段
		 */
		List<VchTplField> entryFields = loadExtFieldInfo().get("entry");
		// 获取分录
		EntryProp bizEntry = (EntryProp)newMainType.getProperty("bizgroupentry");
		// vchentry is a sub-entry nested under bizgroupentry, so the dynamic entry properties go
		// on its row type and not on the main type.
		SubEntryProp entry = (SubEntryProp) bizEntry.getDynamicCollectionItemPropertyType().getProperty("vchentry");
		DynamicObjectType entryType = entry.getDynamicCollectionItemPropertyType();
		// 动态创建 TextProp
		TextProp extProp = null;
		TextProp extDescProp = null;

		TextProp prop = (TextProp) entryType.getProperty("flocalamountdesc");
		for (int i = 0; i < entryFields.size(); i++) {

			VchTplField field = entryFields.get(i);
			String columnKey = field.getTplFieldKey();
			String name = field.getTplFieldName();
			try {
				// Both entry props are cloned from flocalamountdesc each time round, so every
				// template field gets two separate TextProp instances.
				extProp = (TextProp) prop.clone();
				extDescProp = (TextProp) extProp.clone();
			} catch (CloneNotSupportedException ex) {

			}

			// 需要添加多少个字段属性就创建多少个 TextProp
			if (!(extProp == null)) {
				// Alias and name must equal the template field key, because createDynamicEntryAp
				// builds the column with that same key and binds by it.
				extProp.setAlias(columnKey);
				extProp.setName(columnKey);
				extProp.setDisplayName(new LocaleString(name));
				// 添加属性到分录类型
				entryType.addProperty(extProp);
			}

			if (!(extDescProp == null)) {
				// 主值字段后再增加描述字段
				extDescProp.setAlias(columnKey + "desc");
				extDescProp.setName(columnKey + "desc");
				extDescProp.setDisplayName(new LocaleString(name));
				entryType.addProperty(extDescProp);
			}

		}

		/**
		 * 获取表头字段
		 */
		List<VchTplField> headFields = loadExtFieldInfo().get("head");

		TextProp extHeadProp = null;
		TextProp extHeadDescProp = null;

		// Header props are cloned from conditiondesc and added to the main type itself, unlike the
		// entry props.
		TextProp headProp = (TextProp) newMainType.getProperty("conditiondesc");

		for (int i = 0; i < headFields.size(); i++) {

			VchTplField field = headFields.get(i);
			String columnKey = field.getTplFieldKey();
			String name = field.getTplFieldName();
			try {
				extHeadProp = (TextProp) headProp.clone();
				extHeadDescProp = (TextProp) headProp.clone();
			} catch (CloneNotSupportedException ex) {

			}
			if (!(extHeadProp == null)) {
				extHeadProp.setAlias(columnKey);
				extHeadProp.setName(columnKey);
				extHeadProp.setDisplayName(new LocaleString(name));
				newMainType.addProperty(extHeadProp);
			}

			if (!(extHeadDescProp == null)) {
				// 主值字段后再增加描述字段
				extHeadDescProp.setAlias(columnKey + "desc");
				extHeadDescProp.setName(columnKey + "desc");
				extHeadDescProp.setDisplayName(new LocaleString(name));
				newMainType.addProperty(extHeadDescProp);

			}
		}

		// 创建parent与浅复制出来字段的关联，保证能够找的到索引给字段赋值
		newMainType.createPropIndexsNoCache();

		e.setNewEntityType(newMainType);
	}

	/**
	 * 根据所有的字段列表信息动态形成界面字段
	 * 
	 * @return
	 */
	private FlexPanelAp createDynamicBaseInfoFlexAp() {

		FlexPanelAp ap = new FlexPanelAp();
		ap.setKey("fs_baseinfo");

		// 要显示的字段
		List<VchTplField> headFields = loadExtFieldInfo().get("head");

		for (int i = 0; i < headFields.size(); i++) {
			FieldAp fieldAp = new FieldAp();

			VchTplField headField = headFields.get(i);
			String columnKey = headField.getTplFieldKey();
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldAp.setId(columnKey); // onGetControl(OnGetControlArgs e) 方法中
										// key的值
			fieldAp.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setName(new LocaleString(headField.getTplFieldName()));
			fieldAp.setFireUpdEvt(false);
			TextField field = new TextField();
			field.setId(columnKey);
			field.setEditStyle(1);
			field.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setField(field);
			fieldAp.setVisible("");
			ap.getItems().add(fieldAp);

			FieldAp fieldApDesc = new FieldAp();
			String columnKeyDesc = headField.getTplFieldKey() + "desc";
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldApDesc.setId(columnKeyDesc); // onGetControl(OnGetControlArgs e) 方法中
												// key的值
			fieldApDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setName(new LocaleString(headField.getTplFieldName()));
			fieldApDesc.setFireUpdEvt(false);
			Margin margin = new Margin();
			margin.setRight("");
			Style marginStyle = new Style();
			marginStyle.setMargin(margin);
			fieldApDesc.setStyle(marginStyle);
			TextField fieldDesc = new TextField();
			fieldDesc.setId(columnKeyDesc);
			fieldDesc.setEditStyle(1);
			fieldDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setField(fieldDesc);
			ap.getItems().add(fieldApDesc);

		}
		return ap;
	}

	/**
	 * 根据所有的字段列表信息动态形成界面字段
	 * 
	 * @return
	 */
	private EntryAp createDynamicEntryAp() {

		EntryAp entryAp = new EntryAp();
		entryAp.setKey("vchentry");

		// 要显示的字段
		List<VchTplField> entryFields = loadExtFieldInfo().get("entry");

		for (int i = 0; i < entryFields.size(); i++) {
			EntryFieldAp fieldAp = new EntryFieldAp();

			VchTplField entryField = entryFields.get(i);
			String columnKey = entryField.getTplFieldKey();
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldAp.setId(columnKey); // onGetControl(OnGetControlArgs e) 方法中
										// key的值
			fieldAp.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setName(new LocaleString(entryField.getTplFieldName()));
			// Each template field takes two 140px columns, one for the value and one for its
			// description.
			fieldAp.setWidth(new LocaleString("140px"));
			fieldAp.setFireUpdEvt(false);
			fieldAp.setFreeze(false);
			
			TextField field = new TextField();
			field.setId(columnKey);
			field.setEditStyle(1);
			field.setKey(columnKey); // 真实的key，是EntryProp中aias的值
			fieldAp.setField(field);
			fieldAp.setVisible("");
			entryAp.getItems().add(fieldAp);

			EntryFieldAp fieldApDesc = new EntryFieldAp();
			String columnKeyDesc = entryField.getTplFieldKey() + "desc";
			// ColumnDesc 每个列的标识符，对应数据里的键，必填。
			fieldApDesc.setId(columnKeyDesc); // onGetControl(OnGetControlArgs e) 方法中
												// key的值
			fieldApDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setName(new LocaleString(entryField.getTplFieldName()));
			fieldApDesc.setWidth(new LocaleString("140px"));
			fieldApDesc.setFireUpdEvt(false);
			fieldApDesc.setFreeze(false);
			TextField fieldDesc = new TextField();
			fieldDesc.setId(columnKeyDesc);
			fieldDesc.setEditStyle(1);
			fieldDesc.setKey(columnKeyDesc); // 真实的key，是EntryProp中aias的值
			fieldApDesc.setField(fieldDesc);
			entryAp.getItems().add(fieldApDesc);

		}
		return entryAp;
	}

	/**
	 * 初始化时构建表格的列，一个列有一个Field字段属性描述。
	 * 
	 * @return 列索引0是表体，列索引1是表头
	 */
	private PairTuple<List, List> buildDyncColumns(FormShowParameter source) {
		EntryAp entryAp = createDynamicEntryAp();

		// createControl gives a "columns" list built from createDynamicEntryAp; the loop below
		// appends all but its first two entries to the loaded vchentry columns.
		Map<String, Object> maps = entryAp.createControl();

		List<Map> newColumns = (List) maps.get("columns");

		// 获取form meta
		MetadataService metaService = ServiceFactory.getService(MetadataService.class);
		String metadata = metaService.loadClientFormMeta(source.getFormId());

		Map parseObj = JSON.parseObject(metadata);
		JSONArray items = (JSONArray) parseObj.get("items");
		// The path context -> advconap_vchentry -> advconchildap_vchentry -> vchentry must all
		// exist in the client form meta; any missing node returns null, and loadCustomControlMetas
		// then adds nothing.
		JSONObject context = getJSONObject(items, "id", "context");
		if (context == null) {
			return null;
		}
		JSONArray contextItems = (JSONArray) context.get("items");
		JSONObject advconap_vchentry = getJSONObject(contextItems, "id", "advconap_vchentry");
		if (advconap_vchentry == null) {
			return null;
		}
		JSONArray advconap_vchentryItems = (JSONArray) advconap_vchentry.get("items");
		JSONObject advconchildap_vchentry = getJSONObject(advconap_vchentryItems, "id", "advconchildap_vchentry");
		if (advconchildap_vchentry == null) {
			return null;
		}
		JSONArray advconchildap_vchentryItems = advconchildap_vchentry.getJSONArray("items");
		JSONObject component = getJSONObject(advconchildap_vchentryItems, "id", "vchentry");
		if (component == null) {
			return null;
		}
		JSONArray columns = component.getJSONArray("columns");
		// 跳过前两列，其余动态列追加到分录列中
		for (int i = 0; i < newColumns.size(); i++) {
			Map map = newColumns.get(i);
			if (i >= 2) {
				JSONObject json = (JSONObject) JSON.toJSON(map);
				columns.add(json);
			}
		}

		/***** 拼接表头 ***************************/
		// 表头
		FlexPanelAp flexPanelAp = createDynamicBaseInfoFlexAp();
		List<Map> map = (List) flexPanelAp.createControl().get("items");

		JSONObject fs_baseinfo = getJSONObject(contextItems, "id", "fs_baseinfo");
		if (fs_baseinfo == null) {
			return null;
		}
		JSONArray fs_baseinfo_items = fs_baseinfo.getJSONArray("items");
		// Header items are appended after the fs_baseinfo items already in the form meta, so the
		// static fields keep their order ahead of the dynamic ones.
		fs_baseinfo_items.addAll(map);
		// Key holds the merged entry columns and value holds the merged header items;
		// loadCustomControlMetas relies on that order.
		PairTuple<List, List> result = new PairTuple(columns, fs_baseinfo_items);
		return result;
	}

	/**
	 * 在items 中检索 key 字段等于 value 的item，进行返回，若没有则返回null
	 * 
	 * @param items
	 * @param key
	 * @param value
	 * @return
	 */
	private JSONObject getJSONObject(JSONArray items, String key, String value) {
		for (int i = 0; i < items.size(); i++) {
			JSONObject obj = items.getJSONObject(i);
			// Calling equals on value keeps a missing key from failing; the first match wins and
			// later duplicates are ignored.
			if (value.equals(obj.get(key))) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * 根据页面中来源数据判断来源单据类型，获取来源数据
	 * 
	 * @return
	 */
	private PairTuple<Boolean, DynamicObject> getSourceTuple() {

		IDataModel model = this.getModel();
		// 自定义的事件类型
		boolean isEvent = (boolean) model.getValue("isevent");
		DynamicObject obj = null;

		if (isEvent) {
			obj = (DynamicObject) model.getValue("eventclass");
		} else {
			// 根据页面缓存标识判断是否来自分录
			String isEntry = getPageCache().get("isvoucherentry");
			if (StringUtils.isNotEmptyEx(isEntry)) {
				int curIndex = model.getEntryCurrentRowIndex("vchentry");
				Object value = model.getValue("belongsource", curIndex);
				Object values = getCurrentryRowEntityName(curIndex);
				if (value != null && StringUtils.isNotEmptyEx(value + "")) {
					obj = BusinessDataServiceHelper
							.loadSingle(model.getValue("belongsource", curIndex),
									"bos_entityobject");

				} else if (values != null && StringUtils.isNotEmptyEx(values + "")) {
					obj = BusinessDataServiceHelper.loadSingle(values, "bos_entityobject");
				} else {
					obj = (DynamicObject) model.getValue("fsourcebill");
				}
				// 清除页面缓存标识，防止重复使用
				getPageCache().put("isvoucherentry", "");
			} else {
				obj = (DynamicObject) model.getValue("fsourcebill");
			}
		}

		return new PairTuple<Boolean, DynamicObject>(isEvent, obj);
	}

	/**
	 * 根据来源数据构建界面参数，未选择来源单据时抛出异常
	 */
	private FormShowParameter getFormShowParameter() {
		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		DynamicObject sourceBill = sourceTuple.getValue();
		// Without a source bill or event class there is no key to pass to the child page, so the
		// user is stopped here.
		if (sourceBill == null) {
			throw new KDBizException(ResManager.loadKDString("\u8bf7\u5148\u9009\u62e9\u6765\u6e90\u5355\u636e\u3002",
					"VchTemplateEdit_4", "fi-ai-formplugin", new Object[0]));
		}
		FormShowParameter showParameter = new FormShowParameter();
		showParameter.setCustomParam("isevent", sourceTuple.getKey());
		// The same primary key string is passed under three parameter names for the child page to
		// read.
		showParameter.setCustomParam("billEntityNumber", sourceTuple.getValue().getPkValue().toString());
		showParameter.setCustomParam("entitynumber", sourceTuple.getValue().getPkValue().toString());
		showParameter.setCustomParam("sourcebill", sourceTuple.getValue().getPkValue().toString());
		return showParameter;
	}

	/**
	 * 单击字段时页面onget事件返回的动态列key是否被包含，包括分录字段和表头字段
	 */
	@Override
	public void onGetControl(OnGetControlArgs e) {
		super.onGetControl(e);
		// Called before the two key sets below are read; its return value is not used here.
		loadExtFieldInfo();
		String key = e.getKey();

		// Only the trimmed key is used for the lookup, while the new control keeps the untrimmed
		// e.getKey() so it stays bound to the exact control asked for.
		key = trimKey(key);
		if (extTplHeadFieldKey.contains(key) || extTplEntryFieldKey.contains(key)) {

			// 如果这个字段需要自定义编辑控件
			// 创建一个新的 TextEdit 控件，并设置相关属性
			TextEdit fieldEdit = new TextEdit();
			fieldEdit.setKey(e.getKey());
			fieldEdit.addClickListener(this);
			fieldEdit.setView(this.getView());
			// 将新控件设置为 OnGetControlArgs 的控件
			e.setControl(fieldEdit);

		}
	}

	/***
	 * 关联单据
	 */
	private void setRelationVoucher(String relationshipSourcebill) {

		IDataModel model = this.getModel();

		if (StringUtils.isNotEmptyEx(relationshipSourcebill)) {
			this.fillCurrencyItems();
			model.setValue("relationsource", relationshipSourcebill);
			this.getView().setVisible(true, "belongsource");
			// 设置表体来源单据值
			final List<ComboItem> items = new ArrayList<ComboItem>();
			// 来源单据
			ComboItem sourecBillItem = new ComboItem();
			// The header source bill comes first in the belongsource drop-down and the related
			// bill second.
			sourecBillItem.setValue(model.getValue("fsourcebill_id") +"");
			// 单据标识
			String sourecBillItemName = ((DynamicObject) model.getValue("fsourcebill")).getString("name");
			sourecBillItem.setCaption(new LocaleString(sourecBillItemName));
			items.add(sourecBillItem);
			// 关联单据
			final ComboItem item = new ComboItem();
			item.setValue(relationshipSourcebill);
			// 单据标识
			String sourceName = ((DynamicObject) model.getValue("relationsource")).getString("name");
			item.setCaption(new LocaleString(sourceName));
			items.add(item);
			// 获取表体字段,填充
			ComboEdit fieldEditor = (ComboEdit) this.getView().getControl("belongsource");
			fieldEditor.setComboItems(items);

			// 清空已选类型
			this.removeRelationEntry(Boolean.TRUE, k -> {
				boolean equalSource = !Objects.equals(getModel().getValue("fsourcebill_id"), k.getString("belongsource"));
				boolean equalBelong = !StringUtils.isNotBlank(k.getString("belongsource")) && Objects
						.equals(k.getString("belongsource"), relationshipSourcebill);
				return equalSource && equalBelong;
			});

		} else {

			// With no related bill, the predicate matches rows whose belongsource differs from the
			// header source bill id.
			this.removeRelationEntry(Boolean.FALSE, k -> !getModel().getValue("fsourcebill_id").equals(k.getString("belongsource")));
		}

		// 自定义事件隐藏关联单据
		if (model.getValue("isevent") == Boolean.TRUE) {
			this.getView().setVisible(Boolean.FALSE, "relationsource");

		}
	}

	/**
	 * 表体来源单据字段，支持根据参数变化填充下拉值、目标参数取值
	 *
	 * @param property
	 * @return
	 */
	private String getFieldBySrcType(String property) {

		IDataModel model = this.getModel();
		Object value = model.getValue("isevent");

		if (Objects.equals(Boolean.FALSE, value)) {

			int curIndex = model.getEntryCurrentRowIndex("vchentry");
			// 从来源中获取当前行的单据标识
			Object sourceNumber = model.getValue("belongsource", curIndex);
			// 从关联中获取当前行的单据标识
			Object sourceNumbers = getCurrentryRowEntityName(curIndex);

			// A non-null entity name from the current row takes precedence over the row's
			// belongsource value.
			sourceNumber = sourceNumbers != null ? sourceNumbers : sourceNumber;

			// The check for the text "null" also covers a value that was turned into a string
			// elsewhere.
			if ("null".equals(sourceNumber) || sourceNumber == null || !StringUtils.isNotEmptyEx(sourceNumber + "")) {
				// 单据类型为空时，不设置
			} else {
				// 根据数据实体标识查找数据实体类型
				fillEntryComboBox(MetadataServiceHelper.getDataEntityType(sourceNumber.toString()));
			}
		}
		// The cached value is returned whatever isevent holds; filling the combo box is only a
		// side effect for non-event templates.
		return getPageCache().get(property);
	}

  private void setRelationVouchers(
      final DynamicObjectCollection relationshipSourcebills, Boolean isdelete) {
    final IDataModel model = this.getModel();
    if (relationshipSourcebills != null && relationshipSourcebills.size() > 0) {
      fillCurrencyItems();
      getView().setVisible(true, new String[] {"belongsources"});
      //关联单据不能选择本单
      Set<Object> relationCol =
          relationshipSourcebills.stream()
              .map(v -> v.get("fbasedataid_id"))
              .collect(Collectors.toSet());
      Object sourcebill = model.getValue("fsourcebill_id");
      // The source bill must not appear among its own relation bills. If it was selected, it is
      // removed and relationbills is written back without it. The same set is then used below to
      // decide which rows to drop.
      if (relationCol.remove(sourcebill)) {
        getView()
            .showMessage(
                ResManager.loadKDString(
                    "关联单据不能选择本单，已自动删除。",
                    "VchTemplateEdit_37",
                    "fi-ai-formplugin",
                    new Object[0]));
        model.setValue("relationbills", relationCol.toArray());
      }
      // The combo lists the source bill first, then the relation bills, and uses the same id
      // strings that rows store in belongsources.
      final List<ComboItem> items = new ArrayList<>();

      final ComboItem sourecBillItem = new ComboItem();
      sourecBillItem.setValue(model.getValue("fsourcebill_id") + "");
      final String sourecBillItemName =
          ((DynamicObject) (model.getValue("fsourcebill"))).getString("name");
      sourecBillItem.setCaption(new LocaleString(sourecBillItemName));
      // 添加源单名称
      items.add(sourecBillItem);
      // 添加关联信息
      final List<ComboItem> returnComboItem =
          AiCommonFieldUtils.returnComboItemWithVoucher(relationshipSourcebills, "id");
      items.addAll(returnComboItem);

      // 将数据放在下拉框
      final ComboEdit fieldEditor = this.getView().getControl("belongsources");
      fieldEditor.setComboItems(items);
      // 分录中对应的单据不在关联关系或者分录中单号与下拉框不匹配，移除分录中该行
      // 剔除一下本单
      removeRelationsEntry(
          true,
          k ->
              StringUtils.isNotBlank(k.getString("belongsources"))
                  && !relationCol.contains(k.getString("belongsources"))
                  && !relationCol.contains(
                      AiCommonFieldUtils.getRebillEntityName(k.getString("belongsources")))
                  && !Objects.equals(sourcebill, k.getString("belongsources")));

    } else if (isdelete) {

      // 如果是通过checkbox的即时变化触发，则删除分录中全部为关联单据的信息
      // 不为本单的,才清除
      removeRelationsEntry(
          false,
          k -> !this.getModel().getValue("fsourcebill_id").equals(k.getString("belongsources")));
    }
    // Event templates hide the relation bill controls on every path through this method, including
    // the branch where nothing was removed.
    if (model.getValue("isevent") == Boolean.TRUE) {
      getView().setVisible(false, new String[] {"relationbills"});
      getView().setVisible(false, new String[] {"recommonfield"});
    }
  }

  /** 关联单据如果没有相关信息 则删除 如果是通过checkbox的即时变化触发，则删除分录中全部为关联单据的信息 */
  private void removeRelationEntry(
      final boolean isVisible, Function<? super DynamicObject, ? extends Boolean> f) {
    // This variant toggles the single belongsource field and does not clear the remaining rows.
    getView().setVisible(isVisible, new String[] {"belongsource"});
    /*关联数据放在一起，做公共字段，相关分录均要做出相应的变化*/
    final DynamicObjectCollection colls = this.getModel().getEntryEntity("vchentry");
    List<Integer> intList = new ArrayList<>();
    int index = 0;
    for (final DynamicObject coll : colls) {
      if (f.apply(coll)) {
        intList.add(Integer.valueOf(index));
      }
      index++;
    }
    // Indexes are collected first and deleted from the highest down. Each deleteEntryRow shifts
    // later rows up, so deleting in ascending order would remove the wrong rows. For example, with
    // matches at 1 and 3, deleting 1 first would leave the old row 3 at index 2.
    for (int i = intList.size() - 1; i >= 0; i--) {
      this.getModel().deleteEntryRow("vchentry", intList.get(i));
    }
  }

  private void removeRelationsEntry(
      final boolean isVisible, Function<? super DynamicObject, ? extends Boolean> f) {
    getView().setVisible(isVisible, new String[] {"belongsources"});

    /*关联数据放在一起，做公共字段，相关分录均要做出相应的变化*/
    final DynamicObjectCollection colls = this.getModel().getEntryEntity("vchentry");
    List<Integer> intList = new ArrayList<>();
    int index = 0;
    for (final DynamicObject coll : colls) {
      if (f.apply(coll)) {
        intList.add(Integer.valueOf(index));
      }
      index++;
    }
    // Deletes from the highest index down so that the stored indexes stay valid as rows shift up.
    for (int i = intList.size() - 1; i >= 0; i--) {
      this.getModel().deleteEntryRow("vchentry", intList.get(i));
    }

    // When the combo is hidden, the rows that were kept are reset to an empty belongsources, so no
    // row still points at a removed relation bill.
    if (!isVisible) {
      DynamicObjectCollection entryEntity = this.getModel().getEntryEntity("vchentry");
      for (DynamicObject coll : entryEntity) {
        coll.set("belongsources", "");
      }
    }
  }

  /** 显示源单与关联单据之间的公共字段配置界面 */
  private void showCommonField() {
    final Object relationsource = this.getModel().getValue("relationsource");
    if (relationsource != null) {
      // 存在关联单据时
      final FormShowParameter showParameter = new FormShowParameter();
      showParameter.setFormId("ai_commonfield");
      showParameter.getOpenStyle().setShowType(ShowType.Modal);
      final Object value = this.getModel().getValue("commonfielddesc");
      if (StringUtils.isNotBlank(value)) {
        showParameter.getCustomParams().put("commonfield", value);
      }
      showParameter.setCloseCallBack(new CloseCallBack(this, "commonfield"));
      this.getView().showForm(showParameter);
    } else {
      this.getView()
          .showTipNotification(
              ResManager.loadKDString(
                  "请选择关联单据。", "VchTemplateEdit_32", "fi-ai-formplugin", new Object[0]));
    }
  }

  /** 显示源单与关联单据之间的公共字段配置界面 */
  private void showReCommonField() {
    final DynamicObjectCollection relationsource =
        (DynamicObjectCollection) this.getModel().getValue("relationbills");
    // The multi relation bill dialog needs at least one bill in relationbills. showCommonField
    // checks only the single relationsource.
    if (relationsource != null && !relationsource.isEmpty()) {
      // 存在关联单据时
      final FormShowParameter showParameter = new FormShowParameter();
      showParameter.setFormId("ai_recommonfield");
      showParameter.getOpenStyle().setShowType(ShowType.Modal);
      final Object value = this.getModel().getValue("recommoninfo");
      if (StringUtils.isNotBlank(value)) {
        showParameter.getCustomParams().put("recommonfield", value);
      }
      showParameter.setCloseCallBack(new CloseCallBack(this, "recommonfield"));
      this.getView().showForm(showParameter);
    } else {
      this.getView()
          .showTipNotification(
              ResManager.loadKDString(
                  "请选择关联单据。", "VchTemplateEdit_32", "fi-ai-formplugin", new Object[0]));
    }
  }

  /** 接收公共字段设置 */
  private void receiveCommonSet(final ClosedCallBackEvent closedCallBackEvent) {
    final Object data = closedCallBackEvent.getReturnData();
    if (StringUtils.isNotBlank(data)) {
      @SuppressWarnings("unchecked")
      final Map<String, String> map = (Map<String, String>) SerializationUtils.fromJsonString(data.toString(), Map.class);
      final String str =
          map.get("sourcename") + ":" + map.get("targetname");
      this.getModel().setValue("commonfield", str);
      this.getModel().setValue("commonfielddesc", data);
    }
  }

  /** 接收公共字段设置 */
  private void receiveCommonSetcol(final ClosedCallBackEvent closedCallBackEvent) {
    final Object data = closedCallBackEvent.getReturnData();
    if (StringUtils.isNotBlank(data)) {
      @SuppressWarnings("unchecked")
      final Map<String, String> map = (Map<String, String>) SerializationUtils.fromJsonString(data.toString(), Map.class);
      // The str entry is itself a JSON map. Its values are joined with " ; ", so
      // {"a":"X:Y","b":"P:Q"} is shown as "X:Y ; P:Q", in the map's iteration order. If str is
      // absent, recommonfield is set to null.
      String str = map.get("str");
      if (str != null) {
        @SuppressWarnings("unchecked")
        final Map<String, String> strMap = (Map<String, String>) SerializationUtils.fromJsonString(str, Map.class);

        str = StringUtils.join(strMap.entrySet().stream().map(Map.Entry::getValue).toArray(), " ; ");
      }
      this.getModel().setValue("recommonfield", str);
      this.getModel().setValue("recommoninfo", data);
    }
  }

  /** 按凭证模板中的源单字段和关联单据字段回填公共字段 */
  private void afterCreateCommon(final VCHTemplate vchTemplate) {
    if (StringUtils.isNotBlank(vchTemplate.getSourceField())) {
      // 存在源单字段时
      final String sourceField = vchTemplate.getSourceField();
      final String targetField = vchTemplate.getTargetField();
      final DynamicObject source = (DynamicObject) this.getModel().getValue("fsourcebill");
      final DynamicObject target = (DynamicObject) this.getModel().getValue("relationsource");
      // Entity types are looked up by each bill's number. Both fsourcebill and relationsource must
      // be set whenever the template has a source field.
      final MainEntityType sourceType = MetadataServiceHelper.getDataEntityType(source.getString("number"));
      final MainEntityType targetType =
          MetadataServiceHelper.getDataEntityType(target.getString("number"));
      // Builds the same four-key shape that receiveCommonSet reads, so a template loads and a
      // dialog return store identical commonfielddesc JSON.
      final Map<String, String> map = new HashMap<>(4);
      map.put("sourcename", sourceType.getProperty(sourceField).getDisplayName().getLocaleValue());
      map.put("targetname", targetType.getProperty(targetField).getDisplayName().getLocaleValue());
      map.put("sourcefield", sourceField);
      map.put("targetfield", targetField);
      final String str =
          map.get("sourcename") + ":" + map.get("targetname");
      this.getModel().setValue("commonfield", str);
      this.getModel().setValue("commonfielddesc", SerializationUtils.toJsonString(map));
    }
  }

  /** 按凭证模板回填多关联单据的公共字段，并刷新关联单据信息 */
  private void afterCreateCommonCol(final VCHTemplate vchTemplate) {
    if (vchTemplate.getRelationshipSourcebillcol().isEmpty()) {
      getView().setVisible(false, new String[] {"belongsources"});
    }
    if (vchTemplate.getSourceAndTargetFieldcol() != null
        && !vchTemplate.getSourceAndTargetFieldcol().isEmpty()) {
      Map<String, String> sourceAndTargetFieldcol = vchTemplate.getSourceAndTargetFieldcol();
      this.getModel().setValue("recommonfield", sourceAndTargetFieldcol.get("str"));
      this.getModel()
          .setValue("recommoninfo", SerializationUtils.toJsonString(sourceAndTargetFieldcol));
    }
    // isdelete is false, so rows are only pruned against the current relation bills. They are
    // never cleared wholesale.
    setRelationVouchers((DynamicObjectCollection) this.getModel().getValue("relationbills"), false);
  }

  @Override
  public void afterDoOperation(final AfterDoOperationEventArgs args) {
    super.afterDoOperation(args);
    // 处理批量填充的问题
    if ("batchfillentry".equals(args.getOperateKey())) {
      this.banchFillEntryVou(args);
    }
  }

  /**
   * 批量填充：将当前行焦点字段对应的值填充到其后的所有分录行
   *
   * @param args  事件参数
   */
  private void banchFillEntryVou(final AfterDoOperationEventArgs args) {
    final IDataModel model = this.getModel();
    // Nothing is filled when there is no current row, in tiled view, when the focus field has no
    // mapping, for container fields, or when no property is multi-fillable.
    final int currentRow = model.getEntryCurrentRowIndex("vchentry");
    if (currentRow < 0) {
      return;
    }
    final EntryGrid entryGrid = (EntryGrid) this.getView().getControl("vchentry");
    final EntryViewType entryViewType = entryGrid.getEntryState().getEntryViewType();
    if (EntryViewType.TiledView.equals(entryViewType)) {
      return;
    }
    final String descFieldKey = entryGrid.getEntryState().getFocusField();
    final String currFieldKey = entryDescriptionMapper.get(descFieldKey);
    if (StringUtils.isEmptyEx(currFieldKey)) {
      return;
    }
    final Control control = this.getView().getControl(currFieldKey);
    if (null == control || control instanceof EntryFieldContainer) {
      return;
    }
    final FieldEdit fieldEdit = (FieldEdit) control;
    final List<IDataEntityProperty> selProps = getSelPropertys(fieldEdit);
    if (null == selProps || selProps.isEmpty()) {
      return;
    }
    // Values are read from the current row before any write, so every later row receives the same
    // snapshot.
    final Object[] values = new Object[selProps.size()];
    for (int i = 0; i < selProps.size(); i++) {
      values[i] = model.getValue(selProps.get(i).getName(), currentRow);
    }
    fillFieldValue(fieldEdit, selProps, values, currentRow);
  }

  /**
   * 获取可选择字段，必须是可多填的，日期区间和时间区间需要拆分
   *
   * @param fieldEdit  字段
   * @return 返回可选择字段
   */
  private List<IDataEntityProperty> getSelPropertys(final FieldEdit fieldEdit) {
    final List<IDataEntityProperty> list = new ArrayList<>();
    // A date or time range edit is backed by separate start and end properties, so it is split
    // into both. The result may be empty when neither property is multi-fillable.
    if (fieldEdit instanceof DateRangeEdit || fieldEdit instanceof TimeRangeEdit) {
      final String startDate = fieldEdit instanceof DateRangeEdit ? ((DateRangeEdit) fieldEdit).getStartDateFieldKey() : ((TimeRangeEdit) fieldEdit).getStartDateFieldKey();
      final String endDate = fieldEdit instanceof DateRangeEdit ? ((DateRangeEdit) fieldEdit).getEndDateFieldKey() : ((TimeRangeEdit) fieldEdit).getEndDateFieldKey();
      final IDataModel model = this.getView().getService(IDataModel.class);
      list.add(model.getProperty(startDate));
      list.add(model.getProperty(endDate));
    } else {
      list.add(this.getView().getModel().getProperty(fieldEdit.getFieldKey()));
    }
    final List<IDataEntityProperty> selProps = new ArrayList<>();
    for (final IDataEntityProperty property : list) {
      if (property instanceof IFieldHandle && ((IFieldHandle) property).isMultiFillable()) {
        selProps.add(property);
      }
    }
    return selProps;
  }

  /**
   * 填充字段数据
   *
   * @param fieldEdit  字段编辑控件
   * @param selProps   填充字段
   * @param values     填充值
   * @param currentRow 当前分录行
   */
  private void fillFieldValue(
      final FieldEdit fieldEdit,
      final List<IDataEntityProperty> selProps,
      final Object[] values,
      final int currentRow) {
    IDataEntityProperty property;
    final IDataModel model = this.getModel();
    final int rowCount = model.getEntryRowCount("vchentry");
    // Only rows after the current one are filled. With the current row at 2 of 5, rows 3 and 4
    // change and rows 0 to 2 keep their values.
    for (int row = currentRow + 1; row < rowCount; row++) {
      for (int j = 0; j < selProps.size(); j++) {
        property = selProps.get(j);
        final Object value = values[j];
        model.setValue(property.getName(), value, row);
      }
    }
  }

  /** 设置显示参数 */
  private void setShowParameter(
      final FormShowParameter showParameter,
      final String isEvent,
      final String id,
      final String func) {
    if (StringUtils.isNotBlank(isEvent)) {
      showParameter.setCustomParam("event", isEvent);
      // The cached event flag is dropped once it has been passed on, so it is not reused by a
      // later dialog.
      getPageCache().remove("event");
    }
    showParameter.setCustomParam("build", id);
    showParameter.setCustomParam("srcMainEntityType", func);

  }

  private HashMap<String, String> fillFieldAsst(
      final Set<String> result,
      VchTplAsst vchTplAsst,
      String newFasstdesc,
      String newFassts,
      List<AbstractVchTplItemMap> newVchLists,
      List<VchTplAsstDimFactorSource> newVchSourceLists,
      VchTplAsst newVchTplAsst) {
    // Returns the serialized assist config under "fassts" and the description under "fasstdesc".
    // The caller's newVchLists and newVchSourceLists are appended to. An empty result yields empty
    // lists serialized.
    final HashMap<String, String> map = new HashMap<>(2);
    if (result.size() > 0) {
      for (final String s : result) {
        if (vchTplAsst != null && vchTplAsst.getItemClassMaps() != null) {
          final List<AbstractVchTplItemMap> vchLists = vchTplAsst.getItemClassMaps();
          final List<VchTplAsstDimFactorSource> vchListsSource = vchTplAsst.getAsstFactors();
          final AbstractVchTplItemMap vchMap = new AbstractVchTplItemMap();
          final VchTplAsstDimFactorSource vchMapSource = new VchTplAsstDimFactorSource();
          if (vchLists != null && vchLists.size() > 0) {
            for (int i = 0; i < vchLists.size(); i++) {
              if (s.equals(vchLists.get(i).getItemClass())) {
                // Each matching item name is appended with a trailing slash, so matches "Customer"
                // and "Supplier" give "Customer/Supplier/".
                newFasstdesc += vchLists.get(i).getItemName() + "/";
                vchMap.setAsstDimMapID(vchLists.get(i).getAsstDimMapID());
                vchMap.setConstName(vchLists.get(i).getConstName());
                vchMap.setConstType(vchLists.get(i).getConstType());
                vchMap.setConstValue(vchLists.get(i).getConstValue());
                vchMap.setExp(vchLists.get(i).getExp());
                vchMap.setExpDesc(vchLists.get(i).getExpDesc());
                vchMap.setItemClass(vchLists.get(i).getItemClass());
                vchMap.setIscustom(false);
                vchMap.setItemName(vchLists.get(i).getItemName());
                vchMap.setItemNumber(vchLists.get(i).getItemNumber());
                vchMap.setItemType(vchLists.get(i).getItemType());
                vchMap.setSourceFieldKey(vchLists.get(i).getSourceFieldKey());
                vchMap.setVchTplAgrss(vchLists.get(i).getVchTplAgrss());
                vchMap.setVchTplAgrssName(vchLists.get(i).getVchTplAgrssName());
                newVchLists.add(vchMap);
                // Factor sources are copied only when the item has an asst dim map id. They are
                // kept only if their factor name matches one stored for that map in
                // ai_asstdimmaptype.
                if (vchLists.get(i).getAsstDimMapID() > 0
                    && vchListsSource != null && vchListsSource.size() > 0) {
                  final QFilter filter =
                      new QFilter("id", "=", vchLists.get(i).getAsstDimMapID());
                  final ArrayList<QFilter> array = new ArrayList<QFilter>();
                  array.add(filter);
                  final DynamicObjectCollection dObejct =
                      QueryServiceHelper.query(
                          "ai_asstdimmaptype",
                          "factorname",
                          array.toArray(new QFilter[array.size()]));
                  if (dObejct != null && dObejct.size() > 0) {
                    for (int dobIndex = 0; dobIndex < dObejct.size(); dobIndex++) {
                      final DynamicObject dob = dObejct.get(dobIndex);
                      for (int sourceIndex = 0; sourceIndex < vchListsSource.size(); sourceIndex++) {
                        if (dob.get("factorname")
                            .equals(vchListsSource.get(sourceIndex).getFactorName())) {
                          vchMapSource.setDataType(vchListsSource.get(sourceIndex).getDataType());
                          vchMapSource.setEntityExp(vchListsSource.get(sourceIndex).getEntityExp());
                          vchMapSource.setEntityExpDesc(vchListsSource.get(sourceIndex).getEntityExpDesc());
                          vchMapSource.setFactorKey(vchListsSource.get(sourceIndex).getFactorKey());
                          vchMapSource.setFactorName(vchListsSource.get(sourceIndex).getFactorName());
                          vchMapSource.setSourceFieldKey(vchListsSource.get(sourceIndex).getSourceFieldKey());
                          newVchSourceLists.add(vchMapSource);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    newVchTplAsst.setItemClassMaps(newVchLists);
    newVchTplAsst.setAsstFactors(newVchSourceLists);
    newFassts = SerializationUtils.toJsonString(newVchTplAsst);
    map.put("fassts", newFassts);
    map.put("fasstdesc", newFasstdesc);
    return map;
  }

  /**
   * 自定XML
   *
   * @param pageCache  页面缓存
   * @param showParameter 展示参数
   * @param type  类型
   */
  private static void customiseXML(
      final IPageCache pageCache, final FormShowParameter showParameter, final String type) {
    // The function types XML is built once per page and cached under "functiontypes". Once it is
    // cached, the type argument of later calls has no effect.
    String funcsXML = pageCache.get("functiontypes");
    if (StringUtils.isBlank(funcsXML)) {
      final FunctionTypes functionTypes = DapFunctionTypes.get(type);
      funcsXML = FunctionTypes.serializeToXML(functionTypes);
      pageCache.put("functiontypes", funcsXML);
    }
    showParameter.getCustomParams().put("functiontypes", funcsXML);
  }

  private String getCurrentryRowEntityName(int rowIndex) {
    String result = "";
    Object billtype = this.getModel().getValue("belongsources", rowIndex);
    // Returns an empty string when the row has no belongsources. A non-null value must be a
    // String.
    if (billtype != null) {
      result = AiCommonFieldUtils.getRebillVoucherName((String) billtype);
    }
    return result;
  }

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

    /**
     * Resets one entry row: every description/value pair to empty, the original currency to the
     * book currency, and the rate to a fixed 1.
     */
    private void clearData(int rowIndex) {
        try {
            getModel().setValue("faccountdesc", "", rowIndex);
            getModel().setValue("faccounts", "", rowIndex);
            getModel().setValue("fexplanationdesc", "", rowIndex);
            getModel().setValue("fexplanation", "", rowIndex);
            getModel().setValue("fasstdesc", "", rowIndex);
            getModel().setValue("fassts", "", rowIndex);
            getModel().setValue("illustfasstdesc", "", rowIndex);
            getModel().setValue("illustfassts", "", rowIndex);
            getModel().setValue("expiredatedesc", "", rowIndex);
            getModel().setValue("expiredate", "", rowIndex);
            getModel().setValue("fdatascopedesc", "", rowIndex);
            getModel().setValue("fdatascope", "", rowIndex);
            getModel().setValue("cashflowdesc", "", rowIndex);
            getModel().setValue("cashflowvalue", "", rowIndex);
            getModel().setValue("mainfasstdesc", "", rowIndex);
            getModel().setValue("mainfassts", "", rowIndex);
            getModel().setValue("fcomassistdesc", "", rowIndex);
            getModel().setValue("fcomassist", "", rowIndex);
            getModel().setValue("fbusinessnumdesc", "", rowIndex);
            getModel().setValue("fbusinessnum", "", rowIndex);
            getModel().setValue("foriamountdesc", "", rowIndex);
            getModel().setValue("foriamount", "", rowIndex);
            getModel().setValue("flocalamountdesc", "", rowIndex);
            getModel().setValue("flocalamount", "", rowIndex);
            getModel().setValue("quantitydesc", "", rowIndex);
            getModel().setValue("quantity", "", rowIndex);
            getModel().setValue("pricedesc", "", rowIndex);
            getModel().setValue("price", "", rowIndex);
            getModel().setValue("foricurrency", "@bookCurrencyID", rowIndex);
            // 汇率重置为固定值 1
            String json =
                "{\"status\":true,\"dataStr\":\"{\\\"sourcetype\\\":\\\"fix\\\",\\\"fix\\\":\\\"1\\\",\\\"exp\\\":\\\"\\\",\\\"name\\\":\\\"1\\\"}\",\"formId\":\"ai_vchtemplate_rate-fratedesc\"}";
            // The rate payload is nested: dataStr is itself a JSON string, so it is parsed a
            // second time below.
            VchReturnData retData = SerializationUtils.fromJsonString(json, VchReturnData.class);
            VchTplRate vchTplRate = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplRate.class);
            getModel().setValue("fratedesc", vchTplRate.getName());
            getModel().setValue("fratenew", retData.getDataStr());
            if (StringUtils.isNotEmptyEx(vchTplRate.getFix())) {
                // Reads back the currency that this method has just set on the row.
                String currency = (String) getModel().getValue("foricurrency", rowIndex);
                // A fixed rate of 1 is refused when the currency is not the book currency, and the
                // row's rate fields are then nulled.
                if (!"@bookCurrencyID".equals(currency) && "1".equals(vchTplRate.getFix())) {
                    IsPropertyChanged = Boolean.valueOf(false);
                    getView().showTipNotification(
                        ResManager.loadKDString("凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。",
                            "VchTemplateEdit_5", "fi-ai-formplugin", new Object[0]));
                    getModel().setValue("frate", null, rowIndex);
                    getModel().setValue("fratenew", null, rowIndex);
                    getModel().setValue("fratedesc", null, rowIndex);
                    IsPropertyChanged = Boolean.valueOf(true);
                }
            }
            // The cache entry is per row. It is kept only when the rate has an expression and is
            // cleared otherwise.
            String key = CacheKey.getKey("ai_vchtemplatecachekey", Integer.valueOf(rowIndex));
            if (StringUtils.isNotEmptyEx(vchTplRate.getExp())) {
                EntityFieldUtil.putPageCache(getPageCache(), key, retData);
            } else {
                EntityFieldUtil.clearPageCache(getPageCache(), key, retData);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so fields set before the failure keep their
            // reset values.
            logger.info("--DAP--VchtemplateEdit.PreSetVoucher:" + ExceptionUtils.getExceptionStackTraceMessage(e));
        }
    }

    private void releaseLock(String templeteIdStr) {
        // Throws NumberFormatException if the id is not numeric.
        Long templeteId = Long.parseLong(templeteIdStr);
        HashSet<Long> ids = new HashSet<>(1);
        ids.add(templeteId);
        MutexVchTempleteUtil.batchRelease("ai_vchtemplete", ids);
    }

    private boolean checkPermission(String fper) {
        // The permission is checked against the "iep" app, not the app of this form.
        String appId = AppMetadataCache.getAppInfo("iep").getId();
        // A blank "orgfilter" checks against org 0, while an unparseable one denies outright.
        long orgId = 0L;
        try {
            String orgIdStr = getPageCache().get("orgfilter");
            if (StringUtils.isNotBlank(orgIdStr)) {
                orgId = Long.parseLong(orgIdStr);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // Only a result of exactly 1 counts as granted.
        boolean hasPermission =
            PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), Long.valueOf(orgId), appId,
                "ai_vchtemplate", fper) == 1;
        return hasPermission;
    }

    public void pageRelease(EventObject e) {
        String templeteIdStr = getPageCache().get("templeteId");
        if (StringUtils.isNotBlank(templeteIdStr)) {
            Long pkValue = Long.parseLong(templeteIdStr);
            HashMap<String, String> map = MutexVchTempleteUtil.getPseron("ai_vchtemplete", pkValue);
            // Releases the template lock only when the current user holds it, so another user's
            // lock survives this page closing.
            if (!map.isEmpty() && StringUtils.isNotBlank(map.get("id"))
                && Long.parseLong(map.get("id")) == ContextUtil.getUserId()) {
                releaseLock(templeteIdStr);
            }
        }
    }

    private void processPreViewVoucher(Object obj) {
        // A null selection does nothing and shows no message.
        if (obj == null) {
            return;
        }
        if (!(obj instanceof ListSelectedRowCollection)) {
            getView().showTipNotification(
                ResManager.loadKDString("当前单据不支持在凭证模板详情界面预览凭证。", "VchTemplateEdit_114", "fi-ai-formplugin",
                    new Object[0]));
            return;
        }
        ListSelectedRowCollection data = (ListSelectedRowCollection)obj;
        // Only the first selected row is previewed, and at least one row must be selected.
        VchTempletePreVoucher.preViewVoucherUseSelect(getView(), getPageCache().get("cache_pkvalue"),
            data.getPrimaryKeyValues()[0]);
    }

    private void checkErrorVchtemplateToSave(String errorMsg) {
        getView().showMessage(errorMsg);
        // Marks the save check as failed for the save flow that reads "saveCheck".
        getPageCache().put("saveCheck", "false");
        logger.info("--DAP--" + errorMsg);
    }

    /**
     * Strips a trailing "desc", for example "faccountdesc" becomes "faccount". Other keys are
     * returned unchanged.
     */
    private String trimKey(String key) {
        String nodescKey = key;
        if (key.endsWith("desc")) {
            nodescKey = key.substring(0, key.length() - 4);
        }
        return nodescKey;
    }

}
