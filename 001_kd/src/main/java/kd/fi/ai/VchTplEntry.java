/*
 * Holds the settings of one voucher template entry as a serializable bean whose annotated getters
 * expose simple values, locale strings and nested complex objects as data-entity properties. Most
 * nested parts start as fresh empty objects. The constructor builds dataScope as a Condition
 * expression. The id, vchEntryTypeName, entryRelation, cashflow, expireDate and entryBizDate
 * fields start null. Only two getters do more than return a field: getNewCashflow moves a cashflow
 * into the newer cash-flow list when that list is empty, and getCashflow creates an empty cashflow
 * on demand, so the order in which these two are first called changes what the list ends up
 * holding.
 */
package kd.fi.ai;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplEntry implements Serializable {
    private static final long serialVersionUID = 3438907030793921529L;

    /**
     * 分录id.
     */
    private String id;

    /**
     * 分录顺序号
     */
    private int seq = 0;

    /**
     * 业务匹配单据分录类型.
     */
    private long vchEntryTypeId = 0;

    /**
     * 单据分录名称
     */
    private LocaleString vchEntryTypeName;

    /**
     * Starts as an empty object, so getAcctsSet returns non-null unless a caller passes null to
     * the setter.
     */
    private VchTplAccts acctsSet = new VchTplAccts();

    /**
     * 主科目核算维度信息
     */
    private VchTplAsst asst = new VchTplAsst();

    /**
     * 参考科目核算维度信息
     */
    private VchTplAsst illustAsst = new VchTplAsst();

    /**
     * isBlank calls dcs.getItems().size(), so it needs dcs and its item list to be non-null; the
     * empty default keeps isBlank working on a new entry.
     */
    private VchTplDcs dcs = new VchTplDcs();

    /**
     * This default of "" and the "" defaults of oriAmountSet and localAmountSet make isBlank
     * report true for a freshly built entry until all three are filled in.
     */
    private String oriCurrencySet = "";

    private String rateSet = "";

    /**
     * 增加汇率值
     */
    private String rateNew = "";

    /**
     * 汇率单据字段desc
     */
    private String rateDesc = "";

    private LocaleString oriAmountDesc = new LocaleString();

    private String oriAmountSet = "";

    private LocaleString localAmountDesc = new LocaleString();

    private String localAmountSet = "";

    private LocaleString explanationDesc = new LocaleString();

    private String explanationSet = "";

    private LocaleString businessNumDesc = new LocaleString();

    private String businessNumSet = "";

    /**
     * Assigned in the constructor, not here, so that its expression type can be switched from the
     * VchTplExpression default of Formula to Condition.
     */
    private VchTplExpression dataScope;

    private String entryRelation;

    private boolean needMerge = false;

    private boolean autoBal = false;

    private boolean canChargeAgainst = false;

    private LocaleString quantityDesc = new LocaleString();

    private String quantitySet = "";

    private LocaleString priceDesc = new LocaleString();

    private String priceSet = "";

    /**
     * Null until set; getExpireDate does not create a default, so callers must handle null.
     */
    private VchExpireDate expireDate;

    private VchExpireDate entryBizDate;

    private VchTplMainAsst mainAsst = new VchTplMainAsst();

    /**
     * Its getter carries no property attribute, unlike the JSON string field below; nothing in
     * this class keeps the list and the JSON text in step.
     */
    private List<VchTplField> extVchTplEntryField = new ArrayList<>();//扩展的字段集合

    private String extVchTplEntryFieldJson;//扩展的字段集合json String

    //增加业务来源
    private String belongSource = "";

    //支持多个业务来源，用在合并的凭证模板上
    private String belongSources = "";

    @SimplePropertyAttribute
    public String getBelongSource() {
        // Only the four-character text "null" is turned into ""; a real null field fails
        // Objects.equals and is returned as null. For example, "null" reads back as "", "abc" as
        // "abc".
        return Objects.equals(this.belongSource, "null")?"":this.belongSource;
    }

    public void setBelongSource(String belongSource) {
        this.belongSource = belongSource;
    }

    @SimplePropertyAttribute
    public String getBelongSources() {
        // The rule is the same as in getBelongSource: the text "null" reads back as "", an actual
        // null stays null.
        return Objects.equals(this.belongSources, "null")?"":this.belongSources;
    }

    public void setBelongSources(String belongSources) {
        this.belongSources = belongSources;
    }

    @ComplexPropertyAttribute
    public VchTplMainAsst getMainAsst() {
        return mainAsst;
    }

    public void setMainAsst(VchTplMainAsst mainAsst) {
        this.mainAsst = mainAsst;
    }

    /**
     * 单据分录单价说明.
     *
     * @return the priceDesc
     */
    @SimplePropertyAttribute
    public LocaleString getPriceDesc() {
        return priceDesc;
    }

    /**
     * @param priceDesc the priceDesc to set
     */
    public void setPriceDesc(LocaleString priceDesc) {
        this.priceDesc = priceDesc;
    }

    /**
     * 单据分录单价设置.
     *
     * @return the priceSet
     */
    @SimplePropertyAttribute
    public String getPriceSet() {
        return priceSet;
    }

    /**
     * @param priceSet the priceSet to set
     */
    public void setPriceSet(String priceSet) {
        this.priceSet = priceSet;
    }

    /**
     * getNewCashflow calls getCacshFlow() on this object without a null check, so it and its list
     * must stay non-null, including after setNewCashflow.
     */
    private NewVchAiCashFlow newVchAiCashFlow = new NewVchAiCashFlow();

    /**
     * Null until set or until getCashflow creates an empty one; getNewCashflow copies it only
     * while it is non-null.
     */
    private VchTplCashflow cashflow;

    private VchTplMeasureUnit measureunit = new VchTplMeasureUnit();

    public static final String AutoCal = "@autoCal";
    public static final String BookCurrencyId = "@bookCurrencyID";

    /**
     * Marks dataScope as a Condition, whereas a VchTplExpression built elsewhere defaults to
     * Formula.
     */
    public VchTplEntry() {
        this.dataScope = new VchTplExpression();
        this.dataScope.setExprType(ExpressionType.Condition);
    }

    /**
     * 分录ID
     */
    @SimplePropertyAttribute(isPrimaryKey = true)
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SimplePropertyAttribute
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @SimplePropertyAttribute
    public long getVchEntryTypeId() {
        return vchEntryTypeId;
    }

    public void setVchEntryTypeId(long vchEntryTypeId) {
        this.vchEntryTypeId = vchEntryTypeId;
    }

    @SimplePropertyAttribute
    public String getRateNew() {
        return rateNew;
    }

    public void setRateNew(String rateNew) {
        this.rateNew = rateNew;
    }

    @SimplePropertyAttribute
    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    @SimplePropertyAttribute
    public LocaleString getVchEntryTypeName() {
        return vchEntryTypeName;
    }

    public void setVchEntryTypeName(LocaleString vchEntryTypeName) {
        this.vchEntryTypeName = vchEntryTypeName;
    }

    @ComplexPropertyAttribute
    public VchTplAccts getAcctsSet() {
        return acctsSet;
    }

    public void setAcctsSet(VchTplAccts acctsSet) {
        this.acctsSet = acctsSet;
    }

    @SimplePropertyAttribute
    public String getOriCurrencySet() {
        return oriCurrencySet;
    }

    public void setOriCurrencySet(String oriCurrencySet) {
        this.oriCurrencySet = oriCurrencySet;
    }

    @SimplePropertyAttribute
    public String getRateSet() {
        return rateSet;
    }

    public void setRateSet(String rateSet) {
        this.rateSet = rateSet;
    }

    @SimplePropertyAttribute
    public LocaleString getOriAmountDesc() {
        return oriAmountDesc;
    }

    public void setOriAmountDesc(LocaleString oriAmountDesc) {
        this.oriAmountDesc = oriAmountDesc;
    }

    @SimplePropertyAttribute
    public String getOriAmountSet() {
        return oriAmountSet;
    }

    public void setOriAmountSet(String oriAmountSet) {
        this.oriAmountSet = oriAmountSet;
    }

    @SimplePropertyAttribute
    public LocaleString getLocalAmountDesc() {
        return localAmountDesc;
    }

    public void setLocalAmountDesc(LocaleString localAmountDesc) {
        this.localAmountDesc = localAmountDesc;
    }

    @SimplePropertyAttribute
    public String getLocalAmountSet() {
        return localAmountSet;
    }

    public void setLocalAmountSet(String localAmountSet) {
        this.localAmountSet = localAmountSet;
    }

    @SimplePropertyAttribute
    public LocaleString getExplanationDesc() {
        return explanationDesc;
    }

    public void setExplanationDesc(LocaleString expanationDesc) {
        this.explanationDesc = expanationDesc;
    }

    @SimplePropertyAttribute
    public String getExplanationSet() {
        return explanationSet;
    }

    public void setExplanationSet(String explanationSet) {
        this.explanationSet = explanationSet;
    }

    @SimplePropertyAttribute
    public LocaleString getBusinessNumDesc() {
        return businessNumDesc;
    }

    public void setBusinessNumDesc(LocaleString businessNumDesc) {
        this.businessNumDesc = businessNumDesc;
    }

    @SimplePropertyAttribute
    public String getBusinessNumSet() {
        return businessNumSet;
    }

    public void setBusinessNumSet(String businessNumSet) {
        this.businessNumSet = businessNumSet;
    }

    @ComplexPropertyAttribute
    public VchTplExpression getDataScope() {
        return dataScope;
    }

    public void setDataScope(VchTplExpression dataScope) {
        this.dataScope = dataScope;
    }

    @SimplePropertyAttribute
    public String getEntryRelation() {
        return entryRelation;
    }

    public void setEntryRelation(String entryRelation) {
        this.entryRelation = entryRelation;
    }

    @SimplePropertyAttribute
    public boolean isNeedMerge() {
        return needMerge;
    }

    public void setNeedMerge(boolean needMerge) {
        this.needMerge = needMerge;
    }

    @SimplePropertyAttribute
    public boolean isAutoBal() {
        return autoBal;
    }

    public void setAutoBal(boolean autoBal) {
        this.autoBal = autoBal;
    }

    @SimplePropertyAttribute
    public boolean isCanChargeAgainst() {
        return canChargeAgainst;
    }

    public void setCanChargeAgainst(boolean canChargeAgainst) {
        this.canChargeAgainst = canChargeAgainst;
    }

    /**
     * check dcs, oriCurrencySet, oriAmountSet, localAmountSet is blank.
     *
     * @return true if any of them is blank
     */
    @JsonIgnore
    public boolean isBlank() {
        // True when any of the four core settings is missing. Example: dcs has one item and
        // oriCurrencySet and oriAmountSet are filled, but localAmountSet is "", so the result is
        // true. Other settings such as dataScope or accounts are not checked.
        boolean isBlank = false;

        if (dcs.getItems().size() == 0 || StringUtils.isBlank(oriCurrencySet)
                || StringUtils.isBlank(oriAmountSet) || StringUtils.isBlank(localAmountSet)) {
            isBlank = true;
        }

        return isBlank;
    }

    @ComplexPropertyAttribute
    public VchTplDcs getDcs() {
        return dcs;
    }

    public void setDcs(VchTplDcs dcs) {
        this.dcs = dcs;
    }

    @ComplexPropertyAttribute
    public NewVchAiCashFlow getNewCashflow() {
        // newVchAiCashFlow 中无数据，且cashflow中有数据，将数据复制过去
        if (newVchAiCashFlow.getCacshFlow().isEmpty() && cashflow != null) {
            // Runs on a read, not a write. After the cashflow is wrapped and added, the list is no
            // longer empty, so later calls add nothing. If getCashflow was called first, cashflow
            // is already a new empty object and that empty object is wrapped here. Replacing the
            // holder through setNewCashflow with one whose list is empty makes the next read copy
            // cashflow again.
            NewAiVchCashFlowCondit cashFlowCondit = new NewAiVchCashFlowCondit();
            cashFlowCondit.setCashflow(cashflow);
            newVchAiCashFlow.getCacshFlow().add(cashFlowCondit);
        }
        return newVchAiCashFlow;
    }

    public void setNewCashflow(NewVchAiCashFlow newCashflow) {
        this.newVchAiCashFlow = newCashflow;
    }

    @ComplexPropertyAttribute
    public VchTplAsst getAsst() {
        return asst;
    }

    public void setAsst(VchTplAsst asst) {
        this.asst = asst;
    }

    @ComplexPropertyAttribute
    public VchTplAsst getIllustAsst() {
        return illustAsst;
    }

    public void setIllustAsst(VchTplAsst illustAsst) {
        this.illustAsst = illustAsst;
    }

    /**
     * @return the quantityDesc
     */
    @SimplePropertyAttribute
    public LocaleString getQuantityDesc() {
        return quantityDesc;
    }

    /**
     * @param quantityDesc the quantityDesc to set
     */
    public void setQuantityDesc(LocaleString quantityDesc) {
        this.quantityDesc = quantityDesc;
    }

    /**
     * @return the quantitySet
     */
    @SimplePropertyAttribute
    public String getQuantitySet() {
        return quantitySet;
    }

    /**
     * @param quantitySet the quantitySet to set
     */
    public void setQuantitySet(String quantitySet) {
        this.quantitySet = quantitySet;
    }

    @ComplexPropertyAttribute
    public VchTplMeasureUnit getMeasureunit() {
        return measureunit;
    }

    public void setMeasureunit(VchTplMeasureUnit measureunit) {
        this.measureunit = measureunit;
    }

    /**
     * @return the expireDate
     */
    @ComplexPropertyAttribute
    public VchExpireDate getExpireDate() {
        return expireDate;
    }

    /**
     * @param expireDate the expireDate to set
     */
    public void setExpireDate(VchExpireDate expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * @return the entryBizDate
     */
    @ComplexPropertyAttribute
    public VchExpireDate getEntryBizDate() {
        return entryBizDate;
    }

    /**
     * @param entryBizDate the entryBizDate to set
     */
    public void setEntryBizDate(VchExpireDate entryBizDate) {
        this.entryBizDate = entryBizDate;
    }

    /**
     * This getter has no property attribute, so it is the only getter of a field here that is not
     * marked as a simple, complex or collection property.
     */
    public List<VchTplField> getExtVchTplEntryField() {
        return extVchTplEntryField;
    }

    public void setExtVchTplEntryField(List<VchTplField> extVchTplEntryField) {
        this.extVchTplEntryField = extVchTplEntryField;
    }
    @SimplePropertyAttribute
    public String getExtVchTplEntryFieldJson() {
        return extVchTplEntryFieldJson;
    }

    public void setExtVchTplEntryFieldJson(String extVchTplEntryFieldJson) {
        this.extVchTplEntryFieldJson = extVchTplEntryFieldJson;
    }

    /**
     * Boxed Boolean defaulting to true (enabled); the setter accepts null, so callers unboxing it
     * must allow for that.
     */
    private Boolean isuse=true;//标记业务匹配-业务单据分录 启用状态  true：是启用状态 false ： 停用状态

    @SimplePropertyAttribute
    public Boolean getIsuse() {
        return isuse;
    }

    public void setIsuse(Boolean isuse) {
        this.isuse = isuse;
    }

    /**
     *新版本辅助项取值，类似于流量套
     */
    private VchTplComAssist comassist = new VchTplComAssist();

    /**
     * @return 新版本辅助项取值-类似于流量套
     */
    @ComplexPropertyAttribute
    public VchTplComAssist getComassist() {
        return comassist;
    }

    /**
     * @param comassist the comassist to set
     */
    public void setComassist(VchTplComAssist comassist) {
        this.comassist = comassist;
    }

    @ComplexPropertyAttribute
    public VchTplCashflow getCashflow() {
        // Lazily creates and keeps an empty cashflow, so this getter returns non-null, but the
        // call also makes the next getNewCashflow see a non-null cashflow.
        if(cashflow == null){
            cashflow = new VchTplCashflow();
        }
        return cashflow;
    }

    public void setCashflow(VchTplCashflow cashflow) {
        this.cashflow = cashflow;
    }

}
