/*
 * Chooses the supplementary cash flow item ID for a voucher line from a cash flow template
 * setting. The constructor compiles the setting by source type: fixed items with ordered
 * conditions, a base-data mapping formula, a free expression, or a flexible-field mapping.
 * GetVchFldValue evaluates the matching branch for each row. It then checks the result against
 * cash flow item base data, so only supplementary items come back and every other outcome is 0.
 * The check uses the book's accounting org and a local cache of item numbers.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.ext.fi.ai.dap.cache.CacheKeyPrefix;
import kd.bos.ext.fi.ai.dap.cache.DapLocalCache;
import kd.bos.ext.fi.ai.dap.cache.LocalCacheKey;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.CashFlowItem;
import kd.fi.ai.VchSupDataMapping;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplSuppcfitem;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

// 补充资料-现金流量取值处理器
public class SuppcfitemGetHandle extends FormulaGetHandle<Long> {

	/**
	 * This field is assigned only after the parent constructor has run its own Compile, which is
	 * why cashflowCompile is called afterwards from this constructor.
	 */
	private VchTplCashflow cashflowConfig;
	//<规则, 结果>
	private List<PairTuple<IGetValueMode<Boolean>, List<Long>>> rules = new ArrayList<>();
	
	/**
	 * Holds the variables of every rule condition and is filled only in the fixed branch with
	 * items; getVars prefers these over the parent's.
	 */
	private List<IVariableMode> vars = new ArrayList<>();
	
	// 用于弹性域映射取值
	private VchFlexMappingGetHandle flexMappingGetHandle;
	/**
	 * Passed to the flexible mapping handler; it stays null unless setBookDate is called before
	 * GetVchFldValue.
	 */
	private Date bookDate;

	public SuppcfitemGetHandle(ISingleTaskContext taskContext, VchTplCashflow cashflowConfig) {
		super(taskContext, cashflowConfig.getSourcefield(), 0L);
		this.cashflowConfig = cashflowConfig;
		preCashflowCompile();
	}

	@Override
	public List<IVariableMode> getVars() {
		// When a flexible mapping handler has been built, it supplies the variables instead of the
		// fixed rules or the parent mode.
		if(flexMappingGetHandle != null) {
			return flexMappingGetHandle.getVars();
		}
		return vars.isEmpty() ? super.getVars() : vars;
	}
	
	public void cashflowCompile() {
		if("fix".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
			List<VchTplSuppcfitem> items = cashflowConfig.getVchFixSuppcfData();
			StringBuilder sBuilder = new StringBuilder();
			// With no rule items, suppcfid becomes the constant only when it is positive;
			// otherwise the value mode left by the parent's compile stays in place.
			if(items.isEmpty()){
				if(cashflowConfig.getSuppcfid() > 0L) {
					this.valueMode = new ConstMode<Long>(cashflowConfig.getSuppcfid());
				}
				description = ResManager.loadKDString("补充资料取固定值", "SuppcfitemGetHandle_0", "fi-ai-mservice", new Object[0]);
			}
			else {
				int seq = 1;
				for (VchTplSuppcfitem item : items) {
					String dcStr = item.getSuppcfitemName();
					IGetValueMode<Boolean> condition = null;
					String logMessage = "";
					// 将过滤条件转换为表达式
					if(item.getFilterSet().getFilterCondition() != null) {
						item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
						item.getFilterSet().setFilterCondition(null);
					}
					
					// An item with no expression always matches, so at run time it ends the rule
					// search when it is reached.
					if (StringUtils.isBlank(item.getFilterSet().getExpression())){
						condition = new ConstMode<Boolean>(true);
						//第{0}条规则，无条件取补充资料{1}
						logMessage = ResManager.loadKDString("第{0}条规则，无条件取补充资料{1}", "SuppcfitemGetHandle_1", "fi-ai-mservice", new Object[0]);
						logMessage = MessageFormat.format(logMessage, seq, dcStr);
						sBuilder.append(logMessage).append("; ");
					}
					else {
						condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
						//第{0}条规则，取值条件：{1}，满足条件取补充资料：{2}
						logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取补充资料：{2}", "SuppcfitemGetHandle_2", "fi-ai-mservice", new Object[0]);
						logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
						sBuilder.append(logMessage).append("; ");
					}
					// Each rule carries a one-element list holding the item's supplementary cash
					// flow item ID.
					List<Long> list = new ArrayList<Long>();
					list.add(item.getSuppcfitemId());
					PairTuple<IGetValueMode<Boolean>, List<Long>> rule = new PairTuple<IGetValueMode<Boolean>, List<Long>>(condition, list);
					this.rules.add(rule);
					this.vars.addAll(condition.getVars());
					seq++;
				}
				this.description = sBuilder.toString();
			}
		}
		else if("mapping".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
			List<VchSupDataMapping> vchsupDatas = cashflowConfig.getVchSupDataMapping();
			if(null != vchsupDatas && !vchsupDatas.isEmpty()) {
				StringBuilder builder = new StringBuilder("GetMappingBaseData('");
				int row = 0;
				// The first row adds the fixed arguments after its own key and value pair, and
				// later rows append only their key and value. For example, take factor keys a and
				// b, a first row that is a field on source src, a second row with expression x,
				// and mapping 88; these give GetMappingBaseData('a',src.id,'','id','88','b',x).
				for (final VchSupDataMapping vchSupData : vchsupDatas) {
					String factorEnKey = vchSupData.getFactorkey();
					String currentBillId = vchSupData.isField() ? (vchSupData.getFactorsource() + ".id") :vchSupData.getExpkey();
					if (row < 1) {
						builder.append(factorEnKey).append("',").append(currentBillId).append(",'','id','").append(cashflowConfig.getSupmappingid()).append("'");
					} else {
						builder.append(",'").append(factorEnKey).append("',").append(currentBillId);
					}
					row++;
				}
				builder.append(")");
				this.valueMode = new FormulaMode<Long>(taskContext, builder.toString());
				this.description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "SuppcfitemGetHandle_3", 
						"fi-ai-mservice", new Object[0]), this.formula);
			} else if (StringUtils.isNotEmptyEx(cashflowConfig.getSupexp())) {
				StringBuilder sBuilder = new StringBuilder();
				sBuilder.append("GetMappingBaseData(\"\", ").append(cashflowConfig.getSupexp()).append(", \"\", \"").append("id").append("\", \"").append(cashflowConfig.getSupmappingid()).append("\")");
				this.valueMode = new FormulaMode<Long>(taskContext, sBuilder.toString());
				this.description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "SuppcfitemGetHandle_3", 
						"fi-ai-mservice", new Object[0]), this.formula);
			} else if(StringUtils.isNotEmptyEx(cashflowConfig.getSupsourcefield())) {
				StringBuilder sBuilder = new StringBuilder();
				sBuilder.append("GetMappingBaseData(\"\", ").append(cashflowConfig.getSupsourcefield()).append(".id").append(", \"\", \"").append("id").append("\", \"").append(cashflowConfig.getSupmappingid()).append("\")");
				this.valueMode = new FormulaMode<Long>(taskContext, sBuilder.toString());
				this.description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "SuppcfitemGetHandle_3", 
						"fi-ai-mservice", new Object[0]), this.formula);
			} else {
				this.valueMode = new ConstMode<Long>(0L);
				this.description = ResManager.loadKDString("未设置现金流量映射来源", "SuppcfitemGetHandle_4", 
						"fi-ai-mservice", new Object[0]);
			}
		}
		else if("exp".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
			this.valueMode = new FormulaMode<Long>(taskContext, cashflowConfig.getSupexp());
			this.description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "SuppcfitemGetHandle_3", 
					"fi-ai-mservice", new Object[0]), cashflowConfig.getSupdescription());
		} else if(cashflowConfig.getFlexSupMappingid() != 0L) {
			this.flexMappingGetHandle = new VchFlexMappingGetHandle(taskContext, cashflowConfig.getSupFlexMapping(), cashflowConfig.getFlexSupMappingid(), VchFlexMappingGetHandle.FlexMappingType.SUPCASHFLOW);
		}
	}
	
	@Override
	public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
		// The org ID is needed only by the expression branch, where a text value is looked up by
		// number in this org.
		long acctOrgID = taskContext.getBookInfo().getAcctOrgId();
		
		// Both cases evaluate the compiled value mode; a non-null result that is not a blank
		// string is cast to Long and checked with getVersionValueForID.
		if (("mapping".equalsIgnoreCase(cashflowConfig.getSourcetype()))
				|| (("fix".equalsIgnoreCase(cashflowConfig.getSourcetype())) && (cashflowConfig.getVchFixSuppcfData().isEmpty()))) {
			Long cashflowitem = 0L;
			Object fldValue = super.GetVchFldValue(fldProperties, sourceRow, extRow);
			if ((fldValue != null) && ((!(fldValue instanceof String)) || (!StringUtils.isBlank(fldValue)))) {
				cashflowitem = getVersionValueForID(((Long) fldValue).longValue());
			} else {
				cashflowitem = Long.valueOf(0L);
			}
			return cashflowitem;
		}
		if ("fix".equalsIgnoreCase(cashflowConfig.getSourcetype()) && (!cashflowConfig.getVchFixSuppcfData().isEmpty())) {
			//按规则获取值
			for (PairTuple<IGetValueMode<Boolean>, List<Long>> ruleItem : this.rules) {
				if(ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow) == true) {
					//调用基础资料取到编码，然后查id
					return getValueForID(ruleItem.getValue().get(0));
				}
			}
			//其它情况都是0
			return 0L;
		}
		else if("exp".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
			Object number = super.GetVchFldValue(fldProperties, sourceRow, extRow);
			long cashId = 0L;
			if(number != null) {
				// A Long is treated as an item ID; a non-empty String is treated as an item number
				// in the book's accounting org and accepted only if it is a supplementary item.
				if ((number instanceof Long)) {
					cashId = getVersionValueForID(Long.parseLong(number.toString()));
				}
				if ((number instanceof String)) {
                    if (StringUtils.isNotEmptyEx(number.toString())) {
						CashFlowItem cfi = BaseDataLoader.loadCashFlowItemByNumAndOrg(this.taskContext.getBuildVchContext(), String.valueOf(number), acctOrgID);
						if ((cfi != null) && (cfi.isSupItem())) {
							cashId = cfi.getId().longValue();
						}
					}
				}
			}
			return cashId;
		} else if(cashflowConfig.getFlexSupMappingid() != 0L) {
			Long cfId = 0L;
			// The flexible mapping result is read through its text form as a long ID and then
			// checked like the other IDs.
			Object getVchFldValue = flexMappingGetHandle.GetVchFldValue(fldProperties, sourceRow, extRow, bookDate);
			if(getVchFldValue != null) {
				cfId = getVersionValueForID(Long.parseLong(getVchFldValue.toString()));
			}
			return cfId;
		}
		return 0L;
	}
		
	/**
	 * Returns the template's own supplementary item ID remapped to the book's org, or 0 when it is
	 * unset.
	 */
	public Long GetVchSuppCFValue() {
		if(cashflowConfig.getSuppcfitemid() != 0L) {
			return getValueForID(cashflowConfig.getSuppcfitemid());
		}
		return cashflowConfig.getSuppcfitemid();
	}

	/**
	 * Maps an item ID to the supplementary item with the same number in the book's accounting org.
	 * For example, ID 1001 numbered CF01 is looked up as CF01 under the org and returns that
	 * item's ID, or 0 if the item is missing or is not a supplementary item.
	 */
	private Long getValueForID(long cashitemId)
	{
		if (cashitemId == 0L) {
			return 0L;
		}
		long acctOrgID = this.taskContext.getBookInfo().getAcctOrgId();
		
		LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.GL_ACCOUNT_BASEDATAFILED, 
				new Object[] {"CfItemNumberCache", Long.valueOf(cashitemId)});
		// Numbers are cached per item ID; a cache miss loads the number from gl_cashflowitem and
		// caches it when found.
		String cfNum = DapLocalCache.get(cacheKey, String.class);
		
		if ((StringUtils.isBlank(cfNum)) && (cashitemId != 0L))
		{
			DynamicObject cashitem = BusinessDataServiceHelper.loadSingleFromCache("gl_cashflowitem", "number", 
					new QFilter("id", "=", Long.valueOf(cashitemId)).toArray());
			if (cashitem != null)
			{
				cfNum = cashitem.getString("number");
				DapLocalCache.put(cacheKey, cfNum);
			}
		}
		CashFlowItem cfi = null;
		if (cfNum != null) {
			cfi = BaseDataLoader.loadCashFlowItemByNumAndOrg(this.taskContext.getBuildVchContext(), cfNum, acctOrgID);
		}
		return ((cfi != null) && (cfi.isSupItem())) ? cfi.getId() : Long.valueOf(0L);
	}
	
	/**
	 * Loads the versioned item by ID and keeps its ID only when it is a supplementary item; 0
	 * returns 0 without a lookup.
	 */
	private Long getVersionValueForID(long cashItemId) {
		if (cashItemId == 0L) {
			return 0L;
		}
		CashFlowItem cfi = BaseDataLoader.loadVersionCashFlowItemById(this.taskContext.getBuildVchContext(), cashItemId);
		return (cfi != null) && (cfi.isSupItem())? cfi.getId() : 0L;
	}
	
	private void preCashflowCompile(){
		cashflowCompile();
	}

	/**
	 * Must be set before GetVchFldValue for the flexible mapping branch to receive a date.
	 */
	public void setBookDate(Date bookDate) {
		this.bookDate = bookDate;
	}

}
