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

/**
 * Voucher template edit form plugin.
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
	 * This starts TRUE on each new plugin instance.
	 */
	private Boolean IsPropertyChanged = Boolean.TRUE;

	private static final String Key_ExpireDateDesc = "expiredatedesc";
	private static final String Key_ExpireDate = "expiredate";
	private static final String Key_EntryBizDateDesc = "entrybizdatedesc";
	private static final String Key_EntryBizDate = "entrybizdate";

	private static final String Key_FMainAsstDesc = "mainfasstdesc";
	private static final String Key_FMainAssts = "mainfassts";

	/**
	 * This stays null until loadExtFieldInfo first runs. It holds exactly two lists, under the
	 * keys "head" and "entry".
	 */
	private Map<String, List<VchTplField>> extFieldMap;
	private Set<String> extTplHeadFieldKey;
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
			extFields.forEach((k, v) -> {
				DynamicObject field = v;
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

}
