/*
 * Builds the five handles that fill a business-voucher entry from one task context, task result
 * and template compiler, and exposes them to the code that applies them to each source row. The
 * account handle is AccountSetHandle; amounts, business dimensions, the explanation and extension
 * fields come from the nested handles here. Each handle's SetEntryFieldValue reads values through
 * the get handles of the entry's TplEntryCompiler and writes them onto the BizVoucherEntry row.
 * When the rate is auto-calculated, the amount handle reads the header's booked date, so the
 * header must be filled first.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.BizAssit;
import kd.fi.ai.BizAssitEntry;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.getvaluehandle.AbstractGetValueHandle;
import kd.fi.ai.mservice.builder.setvaluehandle.AccountSetHandle;
import kd.fi.ai.mservice.builder.setvaluehandle.SetEntryValueHandle;
import kd.fi.ai.util.GLUtil;

/**
 * The handles that fill a business-voucher entry from a source row, one per group of fields:
 * account, amounts, business dimensions, explanation and extension fields.
 */
public class SetValueHelper {

    /**
     * Final and created in the constructor, so each getter returns the same handle on every call.
     */
    private final SetEntryValueHandle accoutHandle;
    private final SetEntryValueHandle amountHandle;
    private final SetEntryValueHandle bizAssistSetHandle;
    private final SetEntryValueHandle explanationHandle;
    private final SetEntryValueHandle setEntryExpandValueHandle;

    public SetValueHelper(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
        this.accoutHandle = new AccountSetHandle(taskContext, taskResult, tplCompiler);
        this.amountHandle = new AmountSetHandle(taskContext, taskResult, tplCompiler);
        this.bizAssistSetHandle = new BizAssistSetHandle(taskContext, taskResult, tplCompiler);
        this.explanationHandle = new ExplanationSetHandle(taskContext, taskResult, tplCompiler);
        this.setEntryExpandValueHandle = new ExpandValueSetHandle(taskContext, taskResult, tplCompiler);
    }

    public SetEntryValueHandle getAccoutHandle() {
        return accoutHandle;
    }

    public SetEntryValueHandle getAmountHandle() {
        return amountHandle;
    }

    public SetEntryValueHandle getBizAssistSetHandle() {
        return bizAssistSetHandle;
    }

    public SetEntryValueHandle getExplanationHandle() {
        return explanationHandle;
    }

    public SetEntryValueHandle getSetEntryExpandValueHandle() {
        return setEntryExpandValueHandle;
    }

    /**
     * Turns null into zero so that the amounts written to the row are never null.
     */
    private static BigDecimal nvl(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    /**
     * 金额: direction, original currency, rate, original and local amounts (one computed from the
     * other when only one is set), quantity, price, unit and cash flow items.
     */
    static class AmountSetHandle extends SetEntryValueHandle {
        AmountSetHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
            super(taskContext, taskResult, tplCompiler);
        }

        @Override
        public void SetEntryFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
            TplGroupCompiler tplGroupCompiler, TplEntryCompiler c, BizVoucher voucherHeader, BizVoucherEntry row,
            Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
            VchTplEntry tplEntry = c.getVchTempEntry();
            // A null or zero direction becomes 1 (debit); any other value is kept, and later only
            // its sign decides the side. Example: -1 gives credit, 2 gives debit.
            Integer dc = c.getDcGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            row.setDcDirectory(dc == null || dc == 0 ? 1 : dc);
            // When the row gives no original currency, the book currency is used, which makes the
            // rate 1 below.
            long bookCyId = taskContext.getBookInfo().getCyId();
            Long oriCy = c.getOriCurrencyGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            row.setOriCurrencyId(oriCy == null || oriCy == 0L ? bookCyId : oriCy);
            Object rateType = c.getRateTypeGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            // The rate type may arrive as a number or as a base-data object; any other value, null
            // included, leaves the row's rate type untouched.
            if (rateType instanceof Number) {
                row.setRateType(((Number) rateType).longValue());
            } else if (rateType instanceof DynamicObject) {
                row.setRateType(Long.parseLong(((DynamicObject) rateType).getPkValue().toString()));
            }
            // Rate is 1 when the original currency is the book currency. Otherwise, if the rate
            // handle is set to auto-calculate, it is the exchange table's rate for the booked
            // date; if not, it is the rate read from the row, which may be null.
            BigDecimal rate = row.getOriCurrencyId() == bookCyId ? BigDecimal.ONE
                : c.getRateGetHandle().isAutoCal() ? GLUtil.getExchangeRate(taskContext.getBookInfo().getExchangeTableID(),
                    row.getOriCurrencyId(), bookCyId, voucherHeader.getBookedDate())
                : c.getRateGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            BigDecimal ori = c.getOriAmountGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            BigDecimal local = c.getAmountGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            // At most one missing amount is derived. Example: ori 100.00, rate 6.5, local 0 gives
            // local 650.00 at 2 decimals. With local 650 and ori null or zero, ori becomes 650 /
            // 6.5 = 100.00; that branch needs a nonzero rate. When both amounts are missing,
            // nothing is derived.
            if ((local == null || local.signum() == 0) && ori != null && rate != null) {
                local = ori.multiply(rate).setScale(2, RoundingMode.HALF_UP);
                row.setAutoCalLocalAmount(Boolean.TRUE);
            } else if ((ori == null || ori.signum() == 0) && local != null && rate != null && rate.signum() != 0) {
                ori = local.divide(rate, 2, RoundingMode.HALF_UP);
                row.setAutoCalOriAmount(Boolean.TRUE);
            }
            // The rate is derived last, from the amounts as they now stand, and only when it is
            // missing or zero and ori is nonzero. Example: ori 100, local 650, rate null gives
            // 6.5000000000 at 10 decimals.
            if ((rate == null || rate.signum() == 0) && ori != null && ori.signum() != 0 && local != null) {
                rate = local.divide(ori, 10, RoundingMode.HALF_UP);
                row.setAutoCalRate(Boolean.TRUE);
            }
            // From here on the amounts are non-null, and a rate that is still missing is stored as
            // zero.
            ori = nvl(ori);
            local = nvl(local);
            row.setLocalExchangeRate(rate == null ? BigDecimal.ZERO : rate);
            row.setOriAmount(ori);
            row.setLocalAmount(local);
            // Only the sign of the direction matters: the whole amount goes to debit or to credit,
            // and the other side is set to zero.
            boolean debit = row.getDcDirectory() > 0;
            row.setOriDebit(debit ? ori : BigDecimal.ZERO);
            row.setOriCredit(debit ? BigDecimal.ZERO : ori);
            row.setLocalDebit(debit ? local : BigDecimal.ZERO);
            row.setLocalCredit(debit ? BigDecimal.ZERO : local);
            // Quantity and price default to zero, and the unit to 0, when the row gives none.
            row.setQty(nvl(c.getQtyGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow)));
            row.setPrice(nvl(c.getPriceGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow)));
            Long unit = c.getMeasureUnitGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            row.setUnitId(unit == null ? 0L : unit);
            // Cash-flow items are set only when a nonzero id is read, and each one then takes the
            // full local amount, not the original amount.
            Long mainCf = c.getCashflowGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            if (mainCf != null && mainCf != 0L) {
                row.setMaincfitemID(mainCf);
                row.setMaincfamount(local);
            }
            Long supCf = c.getSuppcfitemGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            if (supCf != null && supCf != 0L) {
                row.setSupcfitemID(supCf);
                row.setSupcfamount(local);
            }
            // These three flags come from the template entry itself, not from the source row.
            row.setNeedMerge(tplEntry.isNeedMerge());
            row.setAutoBal(tplEntry.isAutoBal());
            row.setIgnoreDcDirectory(tplEntry.isCanChargeAgainst());
        }
    }

    /** 业务维度: the business dimension values of the row, by dimension. */
    static class BizAssistSetHandle extends SetEntryValueHandle {
        BizAssistSetHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
            super(taskContext, taskResult, tplCompiler);
        }

        @Override
        public void SetEntryFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
            TplGroupCompiler tplGroupCompiler, TplEntryCompiler c, BizVoucher voucherHeader, BizVoucherEntry row,
            Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
            // With no business-dimension handle the row's dimension entry is left as it was, not
            // cleared.
            if (c.getBizAssistGetHandle() == null) {
                return;
            }
            List<BizAssit> assits = new ArrayList<>();
            // Dimensions whose value is null are dropped, yet the entry is still set when none
            // remain, holding an empty list.
            for (Map.Entry<String, Object> e : c.getBizAssistGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow).entrySet()) {
                if (e.getValue() != null) {
                    BizAssit assit = new BizAssit();
                    assit.setAsstype(e.getKey());
                    assit.setAssval(e.getValue());
                    assits.add(assit);
                }
            }
            BizAssitEntry entry = new BizAssitEntry();
            entry.setBizAssits(assits);
            row.setBizAssitEntry(entry);
        }
    }

    /** 摘要 */
    static class ExplanationSetHandle extends SetEntryValueHandle {
        ExplanationSetHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
            super(taskContext, taskResult, tplCompiler);
        }

        @Override
        public void SetEntryFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
            TplGroupCompiler tplGroupCompiler, TplEntryCompiler c, BizVoucher voucherHeader, BizVoucherEntry row,
            Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
            // Written as the handle returns it, with no default applied to null.
            row.setDescription(c.getExpanationGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow));
        }
    }

    /** 分录扩展字段: each extension field of the template entry, by the voucher field it fills. */
    static class ExpandValueSetHandle extends SetEntryValueHandle {
        ExpandValueSetHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
            super(taskContext, taskResult, tplCompiler);
        }

        @Override
        public void SetEntryFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
            TplGroupCompiler tplGroupCompiler, TplEntryCompiler c, BizVoucher voucherHeader, BizVoucherEntry row,
            Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
            // Each key names the voucher field it fills; values are written as returned, null
            // included, in the map's own order.
            for (Map.Entry<String, AbstractGetValueHandle<?>> e : c.getExpandMap().entrySet()) {
                row.setExpandFieldValue(e.getKey(), e.getValue().GetVchFldValue(fldProperties, sourceRow, extRow));
            }
        }
    }
}
