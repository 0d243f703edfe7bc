/*
 * Works out the cashflow item id for one voucher entry row from a cashflow template setting whose
 * source type is "fix", "mapping", "exp" or anything else. The constructor compiles the setting
 * once through cashflowCompile. That call fills valueMode and description, or builds the ordered
 * fix rules and their variables, or creates a flex mapping handle. GetVchFldValue later branches
 * on the same source type and checks each raw id through the base data loader, so supplementary
 * items and missing items give 0. The flex mapping path reads the date stored by setBookDate,
 * which stays null until that is called.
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
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.CashFlowItem;
import kd.fi.ai.VchMainDataMapping;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplCashflowConst;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

public class CashflowGetHandle extends FormulaGetHandle<Long> {
    /**
     * Read both at compile time and at evaluation time, so its source type and fix data decide
     * which compiled state GetVchFldValue uses.
     */
    private VchTplCashflow cashflowConfig;

    /**
     * Filled in order by cashflowCompile for fix settings that have rows; each pair holds a
     * condition and a one-element list with that row's cashflow const id, and evaluation returns
     * on the first condition that is true.
     */
    private List<PairTuple<IGetValueMode<Boolean>, List<Long>>> rules =
        new ArrayList<PairTuple<IGetValueMode<Boolean>, List<Long>>>();
    /**
     * Variables of every fix rule condition, reported by getVars so the caller can supply the
     * fields those conditions read.
     */
    private List<IVariableMode> vars = new ArrayList<IVariableMode>();
    /**
     * Only created for a source type other than fix, mapping and exp whose flex main mapping id is
     * nonzero; otherwise it stays null.
     */
    private VchFlexMappingGetHandle flexMappingGetHandle;
    /**
     * Handed to the flex mapping handle on each evaluation; null until setBookDate is called.
     */
    private Date bookDate;

    public CashflowGetHandle(ISingleTaskContext taskContext, VchTplCashflow cashflowConfig) {
        super(taskContext, cashflowConfig.getSourcefield(), 0L);
        this.cashflowConfig = cashflowConfig;
        // Compiling here means rules, vars, valueMode and the flex handle are ready before the
        // first GetVchFldValue; cashflowCompile appends to rules and vars, so calling it again
        // adds every fix rule a second time.
        preCashflowCompile();
    }

    /**
     * Flex mapping variables win when that handle exists; otherwise the fix rule variables are
     * used, and when that list is empty, as for a mapping formula, the superclass variables are
     * returned.
     */
    @Override
    public List<IVariableMode> getVars() {
        // 基础规则表达式与灵活映射中取值二选一，优先灵活映射中取值
        if (flexMappingGetHandle != null) {
            return flexMappingGetHandle.getVars();
        }
        return vars.isEmpty() ? super.getVars() : vars;
    }

    /**
     * Chooses how the value will be produced from the source type, compared ignoring case; a
     * source type matching none of fix, mapping and exp goes to the flex mapping branch.
     */
    public void cashflowCompile() {
        if ("fix".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
            List<VchTplCashflowConst> consts = cashflowConfig.getVchFixData();
            StringBuilder sBuilder = new StringBuilder();
            // With no fix rows, a positive const id becomes a constant value; a zero or negative
            // one leaves valueMode as it was before this call.
            if (consts.isEmpty()) {
                if (cashflowConfig.getConstid() > 0) {
                    valueMode = new ConstMode<Long>(cashflowConfig.getConstid());
                }
                description = ResManager.loadKDString("现金流量取固定值", "CashflowGetHandle_0",
                    "fi-ai-mservice", new Object[] {});
            } else {
                int seq = 1;
                for (VchTplCashflowConst item : consts) {
                    String dcStr = item.getCashflowConstName();
                    // A structured filter condition is turned into a formula against the source
                    // entity type and then cleared, so the conversion happens once and later
                    // compiles use the stored expression.
                    if (item.getFilterSet().getFilterCondition() != null) {
                        item.getFilterSet().setExpression(item.getFilterSet().buildFullFormula(taskContext.getSrcEntityType()));
                        item.getFilterSet().setFilterCondition(null);
                    }

                    IGetValueMode<Boolean> condition;
                    // A blank expression makes the rule always match; because evaluation stops at
                    // the first true condition, any rule after it is never reached.
                    if (StringUtils.isBlank(item.getFilterSet().getExpression())) {
                        condition = new ConstMode<Boolean>(true);
                        String logMessage =
                            ResManager.loadKDString("第{0}条规则，无条件取现金流量{1}", "CashflowGetHandle_3",
                                "fi-ai-mservice", new Object[] {});
                        // Rule numbers start at 1, so the third row is logged as rule 3; each
                        // message is followed by "; " in the description.
                        logMessage = MessageFormat.format(logMessage, seq, dcStr);
                        sBuilder.append(logMessage).append("; ");
                    } else {
                        condition = new ConditionMode(taskContext, item.getFilterSet().getExpression());
                        String logMessage = ResManager.loadKDString("第{0}条规则，取值条件：{1}，满足条件取现金流量：{2}",
                            "CashflowGetHandle_4", "fi-ai-mservice", new Object[] {});
                        logMessage = MessageFormat.format(logMessage, seq, item.getFilterSet().getExpression(), dcStr);
                        sBuilder.append(logMessage).append("; ");
                    }

                    // Only the const id goes in; GetVchFldValue reads element 0.
                    List<Long> list = new ArrayList<Long>();
                    list.add(item.getCashflowConstId());

                    PairTuple<IGetValueMode<Boolean>, List<Long>> rule =
                        new PairTuple<IGetValueMode<Boolean>, List<Long>>(condition, list);
                    rules.add(rule);
                    // Collected so getVars can report the fields the conditions need.
                    vars.addAll(condition.getVars());
                    seq++;
                }
                description = sBuilder.toString();
            }
        } else if ("mapping".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
            List<VchMainDataMapping> vchMainDatas = cashflowConfig.getVchMainDataMapping();
            if (null != vchMainDatas && !vchMainDatas.isEmpty()) {
                // Builds one lookup formula from all mapping rows. With row A (a field org), row B
                // (an expression x) and mapping id 5, the result is
                // GetMappingBaseData('A',org.id,'','id','5','B',x). Only the first row also writes
                // the empty string, 'id' and the mapping id; later rows add just their key and
                // value.
                StringBuilder builder = new StringBuilder("GetMappingBaseData('");

                int row = 0;
                for (VchMainDataMapping vchMainData : vchMainDatas) {
                    String factorEnKey = vchMainData.getFactorkey();
                    // A field factor passes that field's id; otherwise the row's expression key is
                    // used as written.
                    String currentBillId =
                        (vchMainData.isField() ? (vchMainData.getFactorsource() + ".id") : vchMainData.getExpkey());

                    if (row < 1) {
                        builder.append(factorEnKey).append("',").append(currentBillId).append(",'','id','")
                            .append(cashflowConfig.getFieldmappingid()).append("'");
                    } else {
                        builder.append(",'").append(factorEnKey).append("',").append(currentBillId);
                    }

                    row++;
                }
                builder.append(")");

                valueMode = new FormulaMode<Long>(taskContext, builder.toString());
                description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "CashflowGetHandle_1",
                    "fi-ai-mservice", new Object[] {}), super.formula);
            } else if (StringUtils.isNotEmptyEx(cashflowConfig.getExp())) {
                // Without mapping rows, the expression is the looked-up value with an empty factor
                // key, e.g. expression x and mapping id 5 give GetMappingBaseData("", x, "", "id",
                // "5").
                StringBuilder sBuilder = new StringBuilder();
                sBuilder.append("GetMappingBaseData(").append("\"\", ").append(cashflowConfig.getExp())
                    .append(", \"\", \"").append("id").append("\", \"").append(cashflowConfig.getFieldmappingid())
                    .append("\")");

                valueMode = new FormulaMode<Long>(taskContext, sBuilder.toString());

                description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "CashflowGetHandle_1",
                    "fi-ai-mservice", new Object[] {}), super.formula);
            } else if (StringUtils.isNotEmptyEx(cashflowConfig.getSourcefield())) {
                // Last mapping fallback: the source field's id is looked up the same way.
                StringBuilder sBuilder = new StringBuilder();
                sBuilder.append("GetMappingBaseData(").append("\"\", ").append(cashflowConfig.getSourcefield())
                    .append(".id, \"\", \"").append("id").append("\", \"").append(cashflowConfig.getFieldmappingid())
                    .append("\")");
                valueMode = new FormulaMode<Long>(taskContext, sBuilder.toString());
                description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "CashflowGetHandle_1",
                    "fi-ai-mservice", new Object[] {}), super.formula);
            } else {
                // No mapping source at all yields a constant 0.
                valueMode = new ConstMode<Long>(0L);
                description = ResManager.loadKDString("现金流量映射来源未设置", "CashflowGetHandle_2",
                    "fi-ai-mservice", new Object[] {});
            }
        } else if ("exp".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
            // The expression is used as is; the description shows the configured description
            // rather than the formula.
            valueMode = new FormulaMode<Long>(taskContext, cashflowConfig.getExp());
            description = String.format(ResManager.loadKDString("现金流量取映射值：%s", "CashflowGetHandle_1",
                "fi-ai-mservice", new Object[] {}), cashflowConfig.getDescription());
        } else {
            // A zero flex main mapping id leaves the handle null, and GetVchFldValue then returns
            // 0 for this source type.
            if (cashflowConfig.getFlexMainMappingid() != 0) {
                flexMappingGetHandle = new VchFlexMappingGetHandle(taskContext, cashflowConfig.getMainFlexMapping(),
                    cashflowConfig.getFlexMainMappingid(), VchFlexMappingGetHandle.FlexMappingType.MAINITEMCASHFLOW);
            }
        }

    }

    /**
     * Branches in the same order as cashflowCompile and falls back to 0 whenever no item can be
     * resolved.
     */
    public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow) {
        // The accounting org is only used by the exp branch's lookup by number.
        long acctOrgID = taskContext.getBookInfo().getAcctOrgId();

        // 1.1映射模式，或未配置规则的固定值模式
        if ("mapping".equalsIgnoreCase(cashflowConfig.getSourcetype())
            || ("fix".equalsIgnoreCase(cashflowConfig.getSourcetype()) && cashflowConfig.getVchFixData().isEmpty())) {
            Long cashflowitem = 0L;

            Object fldValue = super.GetVchFldValue(fldProperties, sourceRow, extRow);
            // A null result or a blank string gives 0; any other value is cast to Long, so the
            // formula must return a Long id here.
            if (fldValue != null && !(fldValue instanceof String && StringUtils.isBlank((String)fldValue))) {
                // The id is checked through the versioned item loader, which turns a supplementary
                // or missing item into 0.
                cashflowitem = getVersionValueForID((long)fldValue);
            } else {
                cashflowitem = 0L;
            }

            return cashflowitem;
        }

        // 1.2固定值模式
        if ("fix".equalsIgnoreCase(cashflowConfig.getSourcetype())
            && !(cashflowConfig.getVchFixData().isEmpty())) {
            // Rules run in compile order and the first true condition decides; its const id is
            // checked by number in the accounting org as a non-supplementary item.
            for (PairTuple<IGetValueMode<Boolean>, List<Long>> ruleItem : rules) {
                if (ruleItem.getKey().GetValue(fldProperties, sourceRow, extRow)) {
                    return getValueForID(ruleItem.getValue().get(0), false);
                }
            }

            // No rule matched.
            return 0L;
        }

        // 2.自定义公式
        if ("exp".equalsIgnoreCase(cashflowConfig.getSourcetype())) {
            Object number = super.GetVchFldValue(fldProperties, sourceRow, extRow);
            long cashId = 0;
            // The formula result may be an id (Long) or an item number (non-empty String); a null
            // or any other type leaves 0.
            if (number != null) {
                // 公式取值为ID
                if (number instanceof Long) {
                    cashId = getVersionValueForID(Long.parseLong(number.toString()));
                }
                // 公式取值为编码
                if (number instanceof String && StringUtils.isNotEmptyEx(number.toString())) {
                    // The number is looked up in the accounting org, and a supplementary item is
                    // rejected.
                    CashFlowItem cfi =
                        BaseDataLoader.loadCashFlowItemByNumAndOrg(taskContext.getBuildVchContext(), String.valueOf(number), acctOrgID);
                    if (cfi != null && !cfi.isSupItem()) {
                        cashId = cfi.getId();
                    }
                }
            }
            return cashId;

        } else if (cashflowConfig.getFlexMainMappingid() != 0) {
            // 3.灵活映射-现金流量映射
            Long cfId = 0L;
            // Uses the stored book date; the result is parsed from its string form, so it must
            // print as a whole number.
            Object getVchFldValue =
                flexMappingGetHandle.GetVchFldValue(fldProperties, sourceRow, extRow, bookDate);
            if (getVchFldValue != null) {
                cfId = getVersionValueForID(Long.parseLong(getVchFldValue.toString()));
            }
            return cfId;
        }

        // Reached for a source type other than fix, mapping and exp whose flex main mapping id is
        // 0.
        return 0L;
    }

    /**
     * The configured supplementary id is resolved through its number in the accounting org;
     * an unset or unknown id, or one that is no supplementary item there, gives 0.
     */
    public Long GetVchSuppCFValue() {
        if (cashflowConfig.getSuppcfitemid() != 0L) {
            return getValueForID(cashflowConfig.getSuppcfitemid(), true);
        }
        // The setting is 0 here, so 0 is returned.
        return cashflowConfig.getSuppcfitemid();
    }

    /**
     * Maps id to number through the per-task cache, then loads the item by number in the
     * accounting org, kept only when it is a supplementary item exactly when supItem is. An id with
     * no record caches an empty string, so it is not queried again and yields 0.
     */
    private Long getValueForID(long cashitemId, boolean supItem){
        if (cashitemId == 0L) {
            return 0L;
        }
        long acctOrgID = taskContext.getBookInfo().getAcctOrgId();
        String cfNum = taskContext.getCfItemNumberCache().computeIfAbsent(cashitemId, k -> {
            DynamicObject cashitem = QueryServiceHelper.queryOne("gl_cashflowitem", "id,number",
                new QFilter("id", "=", cashitemId).toArray());
            if (cashitem != null) {
                return cashitem.getString("number");
            }
            return "";
        });

        CashFlowItem cfi = null;
        if (StringUtils.isNotBlank(cfNum)) {
            cfi = BaseDataLoader.loadCashFlowItemByNumAndOrg(taskContext.getBuildVchContext(), cfNum, acctOrgID);
        }
        // Fix rules pass false and the supplementary path passes true, so an item of the other
        // kind gives 0.
        return (cfi != null && cfi.isSupItem() == supItem) ? cfi.getId() : 0L;
    }

    /**
     * Loads the item by id through the versioned loader and returns the loaded item's id; a zero
     * id, no item or a supplementary item gives 0.
     */
    private Long getVersionValueForID(long cashItemId) {
        if (cashItemId == 0L) {
            return 0L;
        }
        CashFlowItem cfi =
            BaseDataLoader.loadVersionCashFlowItemById(taskContext.getBuildVchContext(), cashItemId);
        return (cfi != null && !cfi.isSupItem()) ? cfi.getId() : 0L;
    }

    /**
     * Constructor-time entry to cashflowCompile.
     */
    private void preCashflowCompile() {
        cashflowCompile();
    }

    /**
     * Only the flex mapping branch reads this value, so set it before evaluating rows that use
     * that branch.
     */
    public void setBookDate(Date bookDate) {
        this.bookDate = bookDate;
    }

}
