package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.DecimalProp;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.ExpressionType;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplCashflowConst;
import kd.fi.ai.VchTplComAssist;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplMeasureUnit;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.VchTplSuppcfitem;
import kd.fi.ai.enums.DebitCreditEnum;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.VchTemplateEntryRelationUtils;
import kd.fi.ai.util.VchtemplateGetDataUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

    private static final Log logger = LogFactory.getLog(VchTemplateEdit.class);

    private Map<String, List<VchTplField>> extFieldMap;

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

}
