/*
 * Compiles one voucher template entry into a set of value-getter handles, each built from one of
 * the entry's settings and used later to read values from the source bill. DoCompolier builds
 * every handle, swapping the task context's source entity type to the entry's own bill while it
 * does so and restoring it at the end. DoParseFields merges each handle's variables into
 * selectedFields and then calls DoParseEntity, which sorts them into summed fields (amounts,
 * quantity) and grouping fields and picks the entity level that holds the amount fields.
 * DoParseFields and DoParseEntity dereference the handles without null checks, so DoCompolier must
 * have run first. getSourceEntityKey builds a string key from the entry's source, the template's
 * relationship settings and the entry relations, and caches it.
 */
package kd.fi.ai.mservice.builder.compiler;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.VchTplFieldSort;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.DataType;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplAcctItemMap;
import kd.fi.ai.VchTplBizAssists;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.plugin.events.PlugCustEntity;
import kd.fi.ai.builder.plugin.events.PlugCustField;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.dto.vchtemplate.RelateDTO;
import kd.fi.ai.dto.vchtemplate.RelationsDTO;
import kd.fi.ai.mservice.builder.getvaluehandle.AbstractGetValueHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AccountDirectoryGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AcctGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AmountGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.BizAssistGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.BusinessNumGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.CheckEntryFilterHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.ComAssistHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.DCDirectoryGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.ExchangeRateGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.ExchangeRateTypeGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.ExplanationGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.GetValueHandleFactory;
import kd.fi.ai.mservice.builder.getvaluehandle.IllusAsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.MainAsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.MeasureUnitGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.NewAiCashFlowGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.NewAiSuppcfitemGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.OriAmountGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.OriCurrencyGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.PriceGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.ProfitRowFlagGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.QtyGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchExpireDateGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.CustFieldMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.FieldReplaceUtil;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 
 * Description 凭证模板分录编译
 * 
 */
public class TplEntryCompiler extends AbstractCompiler {
    /**
     * Written to only by getSourceEntityKey, and only when DebugTrace is enabled.
     */
    private static final Log logger = LogFactory.getLog(TplEntryCompiler.class);
    /**
     * 凭证模板分录
     */
    private final VchTplEntry vchTempEntry;
    // 公式得出的类型
    private EntityType selectedSourceEntity = null;

    /**
     * Set at the end of DoParseEntity to the custom entity of the last CustFieldMode amount
     * variable visited in its loop. It stays null when no amount variable is a custom field.
     */
    private PlugCustEntity selectedCustEntity = null;

    /**
     * Filled in DoParseEntity with the main entity name, the parent of a sub-entry level and the
     * selected level's name. Being a HashSet, it drops duplicates and keeps no fixed order.
     */
    private HashSet<String> selectedEntityKeys = new HashSet<String>();
    // 来源单据名称
    private  String billName = "";

    /**
     * 参与聚合的字段列表（金额、数量）
     */
    private  Map<String, IVariableMode> sumFields = new HashMap<String, IVariableMode>();

    public Map<String, IVariableMode> getSumFields() {
		return sumFields;
	}

	public void setSumFields(Map<String, IVariableMode> sumFields) {
		this.sumFields = sumFields;
	}

	public Map<String, IVariableMode> getGroupFields() {
		return groupFields;
	}

	public void setGroupFields(Map<String, IVariableMode> groupFields) {
		this.groupFields = groupFields;
	}

	/**
     * 参与分组的字段列表
     */
    private  Map<String, IVariableMode> groupFields = new HashMap<String, IVariableMode>();

    // 凭证明细是否编译出错
    private boolean compileError = false;
    // 分录行汇兑损益判断条件
    private ProfitRowFlagGetHandle profitRowFlagGetHandle;
    // 单据和凭证模板-核算项目映射关系
    private AcctGetHandle acctGetHandle;
    // 单据和凭证模板-借贷方向映射关系
    private DCDirectoryGetHandle dcGetHandle;
    /**
     * Local-currency amount handle. Its variables feed both sumFields and the entity-level search
     * in DoParseEntity.
     */
    private AmountGetHandle amountGetHandle;
    /**
     * Built from the accounts held inside the entry's accounting item settings, the same settings
     * object that acctGetHandle reads.
     */
    private AccountDirectoryGetHandle accountGetHandle;
    // 分录行过滤条件
    private CheckEntryFilterHandle checkFilterHandle;
    // 汇率类型
    private ExchangeRateTypeGetHandle rateTypeGetHandle;
    // 汇率取值的SpEL
    private ExchangeRateGetHandle rateGetHandle;
    // 摘要取值的SpEL
    private ExplanationGetHandle explanationGetHandle;
    // 业务编号取值
    private BusinessNumGetHandle businessNumGetHandle;
    // 原始币金额取值字段
    private OriAmountGetHandle oriAmountGetHandle;

    // 原始币种取值的SpEL
    private OriCurrencyGetHandle oriCurrencyGetHandle;
    // 单价取值
    private PriceGetHandle priceGetHandle;
    // 数量取值
    private QtyGetHandle qtyGetHandle;

    /**
     * Built from the entry's new cash flow setting and logged with its description. Its variables
     * are added to both selectedFields and groupFields.
     */
    private NewAiCashFlowGetHandle cashflowGetHandle;
    /**
     * Unit-of-measure handle. Its variables are added to both selectedFields and groupFields.
     */
    private MeasureUnitGetHandle measureUnitGetHandle;
    /**
     * Can be replaced through setAsstGetHandle. Its variables are read in DoParseFields and
     * DoParseEntity.
     */
    private AsstGetHandle asstGetHandle;
    /**
     * Built from the entry's offset assist setting. Its variables are added to both selectedFields
     * and groupFields.
     */
    private IllusAsstGetHandle illusAsstGetHandle;
    /**
     * Created only when needBuildEvent is true; otherwise it stays null, and getBizAssistGetHandle
     * returns null. Every use of it is guarded by the same flag.
     */
    private BizAssistGetHandle bizAssistGetHandle;
   
    /**
     * Built from the entry's expire date, which DoCompolier first replaces with an empty
     * VchExpireDate when it is null.
     */
    private VchExpireDateGetHandle expireGetHandle;
    /**
     * 业务日期取值
     */
    private VchExpireDateGetHandle entryBizDateGetHandle;
    
    /**
     * Its variables go into selectedFields but not into groupFields.
     */
    private MainAsstGetHandle mainAsstGetHandle;
    /**
     * Built from the same new cash flow setting as cashflowGetHandle, so both handles read one
     * configuration.
     */
    private NewAiSuppcfitemGetHandle suppcfitemGetHandle;
    private  ComAssistHandle comAssistHandle;
    
    /**
     * 扩展项
     */
    private Map<String, AbstractGetValueHandle<?>> expandMap = new HashMap<>();

    // 缓存的来源实体标识
    private String sourceEntityKey;

	/**
	 * The constructor only stores the entry and derives the two biz-voucher flags; it builds no
	 * handles.
	 */
	public TplEntryCompiler(ISingleTaskContext taskContext, VchTplEntry vchTempEntry) {
        super(taskContext);
        this.vchTempEntry = vchTempEntry;

        // needBuildEvent is true only when biz vouchers are enabled for the org and either event
        // building is not delayed or the build comes from the middle stage. For example, biz
        // vouchers on, delay on and not from middle gives false; biz vouchers on and delay off
        // gives true.
        isBizVoucher = taskContext.isEnableBizVoucherByOrg();
        DapConfig dapConfig = taskContext.getDapConfig();
        // A missing DapConfig counts as no delay.
        boolean delaybuildevent = dapConfig != null ? dapConfig.isDelaybuildevent() : false;
        needBuildEvent = isBizVoucher && (!delaybuildevent || taskContext.isBuildBizvoucherFromMidle());
    }

    public VchTplEntry getVchTempEntry() {
		return vchTempEntry;
	}

	public EntityType getSelectedSourceEntity() {
		return selectedSourceEntity;
	}

	public PlugCustEntity getSelectedCustEntity() {
		return selectedCustEntity;
	}

	/**
	 * Joins the collected names with commas. Because the set is a HashSet, the order of the names
	 * in the result is not fixed.
	 */
	public String getSelectedEntityKeys() {
		String entityKeys = StringUtils.join(selectedEntityKeys.toArray(), ",");
		return entityKeys;
	}

	public boolean isCompileError() {
		return compileError;
	}

	public CheckEntryFilterHandle getCheckFilterHandle() {
		return checkFilterHandle;
	}

	public ProfitRowFlagGetHandle getProfitRowFlagGetHandle() {
		return profitRowFlagGetHandle;
	}

	public AcctGetHandle getAcctGetHandle() {
		return acctGetHandle;
	}

	public DCDirectoryGetHandle getDcGetHandle() {
		return dcGetHandle;
	}

	public AccountDirectoryGetHandle getAccountGetHandle() {
		return accountGetHandle;
	}

	public OriCurrencyGetHandle getOriCurrencyGetHandle() {
		return oriCurrencyGetHandle;
	}

	public OriAmountGetHandle getOriAmountGetHandle() {
		return oriAmountGetHandle;
	}

	public ExchangeRateTypeGetHandle getRateTypeGetHandle() {
		return rateTypeGetHandle;
	}

	public ExchangeRateGetHandle getRateGetHandle() {
		return rateGetHandle;
	}

	public AmountGetHandle getAmountGetHandle() {
		return amountGetHandle;
	}

	public ExplanationGetHandle getExpanationGetHandle() {
		return explanationGetHandle;
	}

	public BusinessNumGetHandle getBusinessNumGetHandle() {
		return businessNumGetHandle;
	}

	public PriceGetHandle getPriceGetHandle() {
		return priceGetHandle;
	}

	public QtyGetHandle getQtyGetHandle() {
		return qtyGetHandle;
	}

	// 是否生成业务凭证
	private boolean isBizVoucher = false;

	// 是否构建业务事件
    private boolean needBuildEvent = false;
    
    /**
	 * 解析所有字段
	 */
	@Override
	protected void DoParseFields() {
		// The base class's parsing runs first; after it, each handle's variables are added to
		// selectedFields.
		super.DoParseFields();

		// Every handle read here is created in DoCompolier, so calling this before DoCompolier
		// fails with a NullPointerException.
		BuildHelper.AddVarsToFldList(selectedFields, acctGetHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, dcGetHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, accountGetHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, amountGetHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, checkFilterHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, rateTypeGetHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, rateGetHandle.getVars());
		BuildHelper.AddVarsToFldList(selectedFields, explanationGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, businessNumGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, oriAmountGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, oriCurrencyGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, priceGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, qtyGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, measureUnitGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, cashflowGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, asstGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, illusAsstGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, comAssistHandle.getVars());
        // bizAssistGetHandle exists only under this same flag, so the guard has to match the one
        // in DoCompolier.
        if(needBuildEvent)
        {
        	BuildHelper.AddVarsToFldList(selectedFields, bizAssistGetHandle.getVars());
        }
        
        BuildHelper.AddVarsToFldList(selectedFields, expireGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, entryBizDateGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, mainAsstGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, suppcfitemGetHandle.getVars());
        // Extension handles are the entry's extension fields of Entry sort, keyed by field name.
        for(Map.Entry<String, AbstractGetValueHandle<?>>  expandGetHandle : expandMap.entrySet()) {
        	BuildHelper.AddVarsToFldList(selectedFields, expandGetHandle.getValue().getVars());
        }
		// Runs last because, when there are no amount variables, DoParseEntity falls back to the
		// completed selectedFields.
		DoParseEntity();
	}

	/**
	 * 获取字段取值规则
	 */
	@Override
	protected void DoCompolier() {
		// Stays null unless the context's source type is swapped below; the end of the method
		// restores the type only when this is non-null.
		MainEntityType oldType = null;
		// 赋初值优先使用字段
		billName = StringUtils.isNotBlank(vchTempEntry.getBelongSources())?vchTempEntry.getBelongSources():vchTempEntry.getBelongSource();
		// 补充生成处理
		billName = AiCommonFieldUtils.getRebillVoucherName(billName);
		// billName is taken from belongSources when that is non-blank, otherwise from
		// belongSource, and is then mapped through getRebillVoucherName. The literal "null" is
		// treated like blank. Only when the name differs from the context's current type is the
		// type swapped, so every handle built below resolves fields against that bill's metadata.
		if(!"null".equals(billName) && StringUtils.isNotBlank(billName)) {
			if(!Objects.equals(billName, taskContext.getSrcEntityType().getName())) {
				oldType = taskContext.getSrcEntityType();
				taskContext.setSrcEntityType(MetadataServiceHelper.getDataEntityType(billName));
			}
		}
		// 汇兑损益行判断
		profitRowFlagGetHandle = new ProfitRowFlagGetHandle(taskContext, vchTempEntry);
		// The handle descriptions are only logged; they do not change what is compiled.
		String logMessage = String.format(ResManager.loadKDString("汇兑损益行判断规则：%s", "TplEntryCompiler_0", "fi-ai-mservice", new Object[0]), 
				profitRowFlagGetHandle.getDescription());
        WriteInfoLog(logMessage);
		// 核算项目
		acctGetHandle = new AcctGetHandle(taskContext, vchTempEntry.getAcctsSet());
		// 辅助项目
		asstGetHandle = new AsstGetHandle(taskContext, vchTempEntry.getAsst());
		// 抵消辅助项目
		illusAsstGetHandle = new IllusAsstGetHandle(taskContext, vchTempEntry.getIllustAsst());
		// billType falls back to the context's current source type name, which at this point may
		// already be the swapped bill.
		if(needBuildEvent) {
			String billType = billName;
			if(StringUtils.isEmptyEx(billType)) {
				billType = taskContext.getSrcEntityType().getName();
			}
			VchTplBizAssists vchTplBizAssists = getVchTplBizAssists(billType);
			bizAssistGetHandle = new BizAssistGetHandle(taskContext, vchTplBizAssists);
		}
		// The cash flow handle and the supplementary cash flow handle both receive
		// getNewCashflow().
		cashflowGetHandle = new NewAiCashFlowGetHandle(taskContext, vchTempEntry.getNewCashflow());
		suppcfitemGetHandle = new NewAiSuppcfitemGetHandle(taskContext, vchTempEntry.getNewCashflow());
        logMessage = String.format(ResManager.loadKDString("现金流量取值规则：%s", "TplEntryCompiler_1", "fi-ai-mservice", new Object[0]), 
        		cashflowGetHandle.getDescription());
        WriteInfoLog(logMessage);
        comAssistHandle = new ComAssistHandle(taskContext, vchTempEntry.getComassist());
		// 主辅核算项
		mainAsstGetHandle = new MainAsstGetHandle(taskContext, vchTempEntry.getMainAsst());
		// 借贷方向
        dcGetHandle = new DCDirectoryGetHandle(taskContext, vchTempEntry.getDcs());
        logMessage = String.format(ResManager.loadKDString("借贷方向取值规则：%s", "TplEntryCompiler_2", "fi-ai-mservice", new Object[0]), 
        		dcGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 科目
        accountGetHandle = new AccountDirectoryGetHandle(taskContext, vchTempEntry.getAcctsSet().getVchTplAcccounts());
        logMessage = String.format(ResManager.loadKDString("科目取值规则：%s", "TplEntryCompiler_3", "fi-ai-mservice", new Object[0]), 
        		accountGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 记账本位币金额
        amountGetHandle = new AmountGetHandle(taskContext, vchTempEntry.getLocalAmountSet());
        logMessage = String.format(ResManager.loadKDString("记账本位币金额取值规则：%s", 
        		"TplEntryCompiler_4", "fi-ai-mservice", new Object[0]), amountGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 分录行过滤
        String expression = vchTempEntry.getDataScope().getExpression();
        String oriExp = expression;
        Map<String, String> commonAndSourceFieldcol = taskContext.getCommonAndSourceFieldcol();
        // When there is a common-to-source field map, the data scope is rewritten and stored back
        // on vchTempEntry, so the replacement persists on the entry object.
        if(!commonAndSourceFieldcol.isEmpty()){
            VchTplExpression filterSet = FieldReplaceUtil.replaceFilterSet(vchTempEntry.getDataScope(), commonAndSourceFieldcol);
            vchTempEntry.setDataScope(filterSet);
        }

        // With a structured filter condition, the expression is rebuilt from the current data
        // scope against the current source type. Without one, expression stays as the string read
        // before the field replacement.
        if(vchTempEntry.getDataScope().getFilterCondition() != null)
        {
        	expression = vchTempEntry.getDataScope().buildFullFormula(taskContext.getSrcEntityType());
        }
        // 业务核算组织单据过滤
        String acctOrgFldKey = taskContext.getTemplate().getAcctOrgSet();
        // When the template names an accounting-org field, an org filter is ANDed into the entry
        // filter.
        if (StringUtils.isNotBlank(acctOrgFldKey)) {
        	BasedataProp orgPro = (BasedataProp)taskContext.getSrcEntityType().getProperties().get(acctOrgFldKey);
        	// For a cost-center basedata field, the comparison goes through its accountorg
        	// sub-field, so the key "f" becomes "f.accountorg".
        	if(orgPro != null && "bos_costcenter".equals(orgPro.getBaseEntityId()))
        	{
        		acctOrgFldKey = acctOrgFldKey+".accountorg";
        	}
        	// The org filter is applied only when the entry has no bill name or its bill is the
        	// template's source bill. Example: key "org", biz org id 100 and expression "a>1" give
        	// "a>1 and (org=100)"; an empty expression gives "(org=100)".
        	if (StringUtils.isEmptyEx(billName) || Objects.equals(taskContext.getTemplate().getSourceBill(), billName)) {
        		if (StringUtils.isNotBlank(expression)) {
        			expression = expression+" and ("+acctOrgFldKey+"="+taskContext.getBookInfo().getBizOrgId()+")";
        		} else {
        			expression = "("+acctOrgFldKey+"="+taskContext.getBookInfo().getBizOrgId()+")";
        		}
        	}
		}
        checkFilterHandle = new CheckEntryFilterHandle(taskContext, expression, oriExp);
        logMessage = String.format(ResManager.loadKDString("分录行数据筛选规则：%s", 
        		"TplEntryCompiler_5", "fi-ai-mservice", new Object[0]), checkFilterHandle.getDescription());
        WriteInfoLog(logMessage);
        // 汇率类型
        rateTypeGetHandle = new ExchangeRateTypeGetHandle(taskContext, "");
        logMessage = String.format(ResManager.loadKDString("汇率类型取值规则：%s", "TplEntryCompiler_6", "fi-ai-mservice", new Object[0]), 
        		rateTypeGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 汇率
        String rate = StringUtils.isNotEmptyEx(vchTempEntry.getRateNew())?vchTempEntry.getRateNew():vchTempEntry.getRateSet();
        rateGetHandle = new ExchangeRateGetHandle(taskContext, rate);
        logMessage = String.format(ResManager.loadKDString("汇率取值规则：%s", "TplEntryCompiler_7", "fi-ai-mservice", new Object[0]), 
        		rateGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 摘要
        explanationGetHandle = new ExplanationGetHandle(taskContext, vchTempEntry.getExplanationSet(), "");
        logMessage = String.format(ResManager.loadKDString("摘要取值规则：%s", "TplEntryCompiler_8", "fi-ai-mservice", new Object[0]), 
        		explanationGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 业务编号
        businessNumGetHandle = new BusinessNumGetHandle(taskContext, vchTempEntry.getBusinessNumSet(), "");
        logMessage = String.format(ResManager.loadKDString("业务编号取值规则：%s", "TplEntryCompiler_14", "fi-ai-mservice", new Object[0]), 
        		businessNumGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 原始币种金额
        oriAmountGetHandle = new OriAmountGetHandle(taskContext, vchTempEntry.getOriAmountSet());
        logMessage = String.format(ResManager.loadKDString("原始币种金额取值规则：%s", "TplEntryCompiler_9", "fi-ai-mservice", new Object[0]), 
        		oriAmountGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 原始币种
        oriCurrencyGetHandle = new OriCurrencyGetHandle(taskContext, vchTempEntry.getOriCurrencySet());
        logMessage = String.format(ResManager.loadKDString("原始币种取值规则：%s", "TplEntryCompiler_10", "fi-ai-mservice", new Object[0]), 
        		oriCurrencyGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 单价
        priceGetHandle = new PriceGetHandle(taskContext, vchTempEntry.getPriceSet());
        logMessage = String.format(ResManager.loadKDString("单价取值规则：%s", "TplEntryCompiler_11", "fi-ai-mservice", new Object[0]), 
        		priceGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // 数量
        qtyGetHandle = new QtyGetHandle(taskContext, vchTempEntry.getQuantitySet());
        logMessage = String.format(ResManager.loadKDString("数量取值规则：%s", "TplEntryCompiler_12", "fi-ai-mservice", new Object[0]), 
        		qtyGetHandle.getDescription());
        WriteInfoLog(logMessage);
        // A null expire date is replaced on the entry itself with an empty VchExpireDate, so the
        // handle never receives null. The business date below is handled the same way.
        if(vchTempEntry.getExpireDate() == null) {
        	vchTempEntry.setExpireDate(new VchExpireDate());
        }
        expireGetHandle = new VchExpireDateGetHandle(taskContext, vchTempEntry.getExpireDate());
        if(vchTempEntry.getEntryBizDate() == null) {
        	vchTempEntry.setEntryBizDate(new VchExpireDate());
        }
        entryBizDateGetHandle = new VchExpireDateGetHandle(taskContext, vchTempEntry.getEntryBizDate());
        measureUnitGetHandle = new MeasureUnitGetHandle(taskContext, vchTempEntry.getMeasureunit());
        logMessage = String.format(ResManager.loadKDString("计量单位取值规则：%s", "TplEntryCompiler_13", "fi-ai-mservice", new Object[0]), 
        		measureUnitGetHandle.getDescription());
        WriteInfoLog(logMessage);

        // Only extension fields of Entry sort become handles. When two fields share a name, the
        // later one overwrites the earlier.
        List<VchTplField> expandFields = vchTempEntry.getExtVchTplEntryField();
        for(VchTplField vchTplField : expandFields) {
        	if(VchTplFieldSort.Entry.equals(vchTplField.getVchTplFieldSort())) {
        		expandMap.put(vchTplField.getFieldName(), GetValueHandleFactory.getGetValueHandler(taskContext, vchTplField));
        	}
        }
        
        // Restores the type swapped at the start, so later users of the context see the template's
        // own source type again.
        if(oldType != null) {
        	taskContext.setSrcEntityType(oldType);
        }
	}
	
	/**
	 * Builds the biz-assist mapping for a bill type from the enabled standard event. It looks the
	 * event up by event class when the template has one, and by bill type when the class id is 0.
	 * The result is cached in ThreadCache as JSON and deserialized again on each call, so every
	 * caller gets its own copy.
	 */
	private VchTplBizAssists getVchTplBizAssists(String billtype)
	{
		long eventClassId = this.getTaskContext().getTemplate().getEventClassId();
		// The cache key joins bill type and class id, for example "X-0" for bill type X with no
		// event class. A miss runs the loader below.
		String vchTplBizAssistsstr = (String)ThreadCache.get(billtype+"-"+eventClassId, () -> {
		VchTplBizAssists vchTplBizAssists = new VchTplBizAssists();
		DynamicObject standardevent = null;
		if(eventClassId == 0L)
		{
			standardevent = BusinessDataServiceHelper.loadSingleFromCache("ai_standardevent",
				new QFilter("billtype.fbasedataid","=",billtype).and(new QFilter("enable","=",'1')).toArray());
		}
		else {
			standardevent = BusinessDataServiceHelper.loadSingleFromCache("ai_standardevent",
					new QFilter("eventtype.fbasedataid","=",eventClassId).and(new QFilter("enable","=",'1')).toArray());
		}
		if(standardevent != null)
		{
			
			DynamicObjectCollection entrys = standardevent.getDynamicObjectCollection("entryentity");
			for(DynamicObject subentry : entrys)
			{
				String entrybilltype = subentry.getString("billno");
				// Only event rows whose billno equals the requested bill type are kept.
				if(!billtype.equals(entrybilltype))
				{
					continue;
				}
				VchTplAcctItemMap item = new VchTplAcctItemMap();
				DynamicObject assttype = subentry.getDynamicObject("asstacttypeid");
				// Rows without an assist type are skipped, so every item added has a class id and
				// name.
				if(null == assttype)
				{
					continue;
				}
				item.setItemClass(assttype.getPkValue().toString());
				item.setItemName(assttype.getString("name"));
				String datatype = assttype.getString("datatype");
				item.setItemType(datatype);
				// The item number comes from valuesource.id for basedata types and from
				// assistanttype.number for assistant types. For any other data type it is left
				// unset.
				if(DataType.BASEDATA.getValue().equals(datatype))
				{
					item.setItemNumber(assttype.getString("valuesource.id"));
				}
				else if(DataType.ASSISTANT.getValue().equals(datatype))
				{
					item.setItemNumber(assttype.getString("assistanttype.number"));
				}
				item.setExp(subentry.getString("exp"));
				item.setSourceFieldKey(subentry.getString("field"));
				vchTplBizAssists.getItemClassMaps().add(item);
			}
		}	
		// When no event is found, an empty VchTplBizAssists is serialized, so the cache holds a
		// value even for that case.
		return  SerializationUtils.toJsonString(vchTplBizAssists);
		});
		// An empty cached string yields a new empty mapping instead of a parse.
		if(StringUtils.isNotEmptyEx(vchTplBizAssistsstr))
		{
			return SerializationUtils.fromJsonString(vchTplBizAssistsstr, VchTplBizAssists.class);
		}
		return new VchTplBizAssists();
	}

	/**
	 * 处理分录组，获取核心参数
	 */
	private void DoParseEntity() {
		// amountFlds holds only original-currency and local-currency amount variables; it decides
		// the entity level below.
		Map<String, IVariableMode> amountFlds = new HashMap<String, IVariableMode>();
		// 获取金额相关字段，用于后续分组合计计算
		BuildHelper.AddVarsToFldList(amountFlds, oriAmountGetHandle.getVars());
		BuildHelper.AddVarsToFldList(amountFlds, amountGetHandle.getVars());
		// sumFields also receives the quantity variables. Quantity is not in amountFlds, so it
		// does not affect the level choice.
		this.sumFields.putAll(amountFlds);
		BuildHelper.AddVarsToFldList(sumFields,  qtyGetHandle.getVars());
		// 获取分组相关字段，用于后续分组拆分计算
        BuildHelper.AddVarsToFldList(groupFields, checkFilterHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, acctGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, dcGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, rateGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, explanationGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, oriCurrencyGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, priceGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, measureUnitGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, cashflowGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, suppcfitemGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, asstGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, illusAsstGetHandle.getVars());
        BuildHelper.AddVarsToFldList(groupFields, comAssistHandle.getVars());
        // With no amount variables, every selected field takes part in choosing the entity level.
        if(amountFlds.size() == 0) {
        	amountFlds.putAll(selectedFields);
        }
       if(needBuildEvent)
        {
	       	BuildHelper.AddVarsToFldList(groupFields, bizAssistGetHandle.getVars());
        }

		// 用金额字段所在的实体层级替换原来的单据entity
		PlugCustEntity custEntity = null;
		MainEntityType mainEntityType = null;
		// The entry's bill metadata is loaded again here when billName names a bill other than the
		// context's current source type; otherwise the context type is used.
		if(!"null".equals(billName) && !Objects.equals(billName, taskContext.getSrcEntityType().getName()) && StringUtils.isNotBlank(billName)) {
			mainEntityType = MetadataServiceHelper.getDataEntityType(billName);
		}else {
			mainEntityType = taskContext.getSrcEntityType();
		}
		EntityType levelEntity = mainEntityType;
		// For a custom field, the level is the main entity when its parent key matches the main
		// name, ignoring case, or else the item type of the entry property with that key. For a
		// source bill field, the level is the field's parent entity; any other mode gives null.
		// BuildHelper.ComparerEntity folds each result into levelEntity.
		for (Map.Entry<String, IVariableMode> varItem : amountFlds.entrySet()) {
			IVariableMode var = varItem.getValue();
			EntityType fieldEntity = null;
			if (var instanceof CustFieldMode) {
				PlugCustField custField = ((CustFieldMode) var).getCustField();
				custEntity = taskContext.getCustEntities().get(custField.getEntityKey());
				if(custEntity.getParentEntityKey().equalsIgnoreCase(mainEntityType.getName())) {
					fieldEntity = mainEntityType;
				} else {
					EntryProp entryProp = (EntryProp)mainEntityType.findProperty(custEntity.getParentEntityKey());
					fieldEntity = (EntityType) entryProp.getItemType();
				}
			} else if (var instanceof SourceBillFieldMode) {
				fieldEntity = (EntityType) ((SourceBillFieldMode) var).getSourceField().getParent();
			}
			levelEntity = BuildHelper.ComparerEntity(levelEntity, fieldEntity);
		}
		
		selectedSourceEntity = levelEntity;
		
		selectedCustEntity = custEntity;
	    // The main entity name is always added. A sub-entry level also adds its parent, and
	    // AddRange adds the selected level's name.
	    selectedEntityKeys.add(mainEntityType.getName());
	      if(selectedSourceEntity instanceof SubEntryType) {
	    	selectedEntityKeys.add(selectedSourceEntity.getParent().getName());
	      }
	      // The instanceof check above is false for null, so only this step needs the null guard.
	      if(selectedSourceEntity != null) {
	    	  BuildHelper.AddRange(selectedEntityKeys, selectedSourceEntity.getName());
	      }
	      if(needBuildEvent) {
	    	  setIsNeedGetValueByBizasst();
	      }
	}
	/**
	 * For each source-bill variable of the biz-assist handle, records under the key
	 * "selected-fieldParent-fullPropName" whether BuildHelper.comparerEntityForBizasst accepts the
	 * pair. For example, level E, parent B and name B.f give "E-B-B.f". Keys already present are
	 * kept as they are, not overwritten.
	 */
	private void setIsNeedGetValueByBizasst() {
		Map<String,Boolean> isNeedGetValueByBizasst = taskContext.getIsNeedGetValueByBizasst();
		List<IVariableMode> vars = bizAssistGetHandle.getVars();
		for(IVariableMode var : vars)
    	{
    		EntityType entity = null;
    		
	        if (var instanceof SourceBillFieldMode) {
	        	entity = (EntityType) ((SourceBillFieldMode) var).getSourceField().getParent();
	        }
	        // Variables of any other mode, or with no selected level, add no entry.
	        if(selectedSourceEntity != null && entity != null && var instanceof SourceBillFieldMode) {
	        	String key = selectedSourceEntity.getName()+"-"+entity.getName()+"-"+((SourceBillFieldMode) var).getFullPropName();
	        	if(!isNeedGetValueByBizasst.containsKey(key))
	        	{
	        		isNeedGetValueByBizasst.put(key, BuildHelper.comparerEntityForBizasst(selectedSourceEntity, entity));
	        	}
	        	
	        }
    	}
		taskContext.getIsNeedGetValueByBizasst().putAll(isNeedGetValueByBizasst);
    	
    }

	/**
	 * 检查选中字段是否有问题
	 */
	private void CheckSelectedFields() {
		compileError = false;
	}

	

	public NewAiCashFlowGetHandle getCashflowGetHandle() {
		return cashflowGetHandle;
	}

	public NewAiSuppcfitemGetHandle getSuppcfitemGetHandle() {
		return suppcfitemGetHandle;
	}

	public MeasureUnitGetHandle getMeasureUnitGetHandle() {
		return measureUnitGetHandle;
	}

	public AsstGetHandle getAsstGetHandle() {
		return asstGetHandle;
	}
	public BizAssistGetHandle getBizAssistGetHandle() {
		return bizAssistGetHandle;
	}
	public void setAsstGetHandle(AsstGetHandle asstGetHandle) {
		this.asstGetHandle = asstGetHandle;
	}
	
	public IllusAsstGetHandle getIllusAsstGetHandle() {
		return illusAsstGetHandle;
	}

	public VchExpireDateGetHandle getExpireGetHandle() {
		return expireGetHandle;
	}

	public VchExpireDateGetHandle getEntryBizDateGetHandle() {
		return entryBizDateGetHandle;
	}
	
	public MainAsstGetHandle getMainAsstGetHandle() {
		return mainAsstGetHandle;
	}

	public Map<String, AbstractGetValueHandle<?>> getExpandMap() {
		return expandMap;
	}

	public void setExpandMap(Map<String, AbstractGetValueHandle<?>> expandMap) {
		this.expandMap = expandMap;
	}

	public String getBillName() {
		return billName;
	}
	public ComAssistHandle getComAssistHandle() {
		return comAssistHandle;
	}

	public void setComAssistHandle(ComAssistHandle comAssistHandle) {
		this.comAssistHandle = comAssistHandle;
	}

	/**
	 * 	计算并缓存分录的来源实体标识
	 * @param tplEntryCompiler
	 * @param template
	 * @return
	 */
	public String getSourceEntityKey(TplEntryCompiler tplEntryCompiler, VCHTemplate template) {
		// The cache lives on the compiler passed in, not on this instance. An empty result is not
		// treated as cached and is recomputed on the next call.
		if (StringUtils.isNotEmpty(tplEntryCompiler.sourceEntityKey)) {
			return tplEntryCompiler.sourceEntityKey;
		}
		// The name starts from belongSource and falls back to the selected source entity's name
		// when either it or the template's relationship source bill is empty.
		String entityName = tplEntryCompiler.getVchTempEntry().getBelongSource();
		String relationshipSourcebill = template.getRelationshipSourcebill();
		Set<String> relationshipSourcebillcol = new HashSet<>(template.getRelationshipSourcebillcol());
		if (StringUtils.isEmptyEx(entityName) || StringUtils.isEmptyEx(relationshipSourcebill)) {
			// 单据标识取不到，则默认为凭证模板的根实体来源
			entityName = tplEntryCompiler.getSelectedSourceEntity().getName();
		}
		// 存在源头单据关联关系时，需要单独组合记录
		if (!StringUtils.isEmptyEx(relationshipSourcebill)) {
			// With a relationship source bill R and selected level E, the name becomes "ER" when
			// belongSource is R, and "E" otherwise.
			entityName = relationshipSourcebill.equals(entityName) ? tplEntryCompiler.getSelectedSourceEntity().getName() + relationshipSourcebill : tplEntryCompiler.getSelectedSourceEntity().getName();
		}
		// 多关联关系的情况，需要单独组合记录
		if (!relationshipSourcebillcol.isEmpty()) {
			// When the template's relationship collection contains belongSources, or its rebill
			// entity name, the key becomes "multi" + name + belongSources, for example "multiE" +
			// S.
			entityName = (relationshipSourcebillcol.contains(tplEntryCompiler.getVchTempEntry().getBelongSources()) || relationshipSourcebillcol.contains(AiCommonFieldUtils.getRebillEntityName(tplEntryCompiler.getVchTempEntry().getBelongSources()))) ? "multi" + entityName + tplEntryCompiler.getVchTempEntry().getBelongSources() : entityName;
		}
		// 分录关联关系添加到实体标识中
		if (StringUtils.isNotEmpty(tplEntryCompiler.getVchTempEntry().getEntryRelation())) {
			// Each "match" relation adds its relation text, and any other type adds its related
			// entry, each followed by ";". The list is appended after a "-", giving for example
			// "E-r1;e2;".
			RelationsDTO relationsDTO = JSON.parseObject(tplEntryCompiler.getVchTempEntry().getEntryRelation(), RelationsDTO.class);
			// The list is processed only when the parsed object is non-null and its relate list is
			// non-empty.
			if (!(null == relationsDTO || !CollectionUtils.isNotEmpty(relationsDTO.getRelateDTOList()))) {
				StringBuilder entryRelations = new StringBuilder();
				for (RelateDTO relateDTO : relationsDTO.getRelateDTOList()) {
					if ("match".equals(relateDTO.getQueryType())) {
						entryRelations.append(relateDTO.getRelation()).append(";");
					} else {
						entryRelations.append(relateDTO.getRelateEntry()).append(";");
					}
				}
				entityName += "-" + entryRelations;
			}
		}
		if(DebugTrace.enable()) {
			logger.info("entityName: {}, entityName: {}, EntryRelation: {}", entityName, template.getBillNo(), tplEntryCompiler.getVchTempEntry().getEntryRelation());
		}
		// The computed key is stored before returning, so later calls for this compiler skip the
		// whole derivation.
		tplEntryCompiler.sourceEntityKey = entityName;
		return entityName;
	}
}
