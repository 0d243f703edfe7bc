/*
 * Helper bound to one book and one entry merge option. CreateEntryGroupKey builds the key that
 * decides which entry rows fall into one GL row, while MergeHead and MergeVchEntryRow fold a
 * source voucher's header and a source row into a target. The merge option reaches every group key
 * and decides whether MergeVchEntryRow recomputes the price. No field changes after construction,
 * so one helper can serve every merge of its book.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.math.BigDecimal;
import java.util.TreeMap;

import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntryGroupKey;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.IVoucherEntry;

/**
 * Merges business vouchers into GL vouchers of one book: the key under which entry rows merge
 * (account, dimensions, currency, rate, direction, cash flow, ... as the template's merge option
 * says), and adding a row or a voucher header into another.
 */
public class UnionGLVoucherHelper {

    private final AcctBookInfo bookInfo;
    private final VchTplEntryMergeOption entryMergeOption;

    public UnionGLVoucherHelper(AcctBookInfo bookInfo, VchTplEntryMergeOption entryMergeOption) {
        this.bookInfo = bookInfo;
        // A null option becomes a default one, so later calls need no null check.
        this.entryMergeOption = entryMergeOption == null ? new VchTplEntryMergeOption() : entryMergeOption;
    }

    public AcctBookInfo getBookInfo() {
        return bookInfo;
    }

    /**
     * Rows of a business voucher that may not merge keep their own key; the dimension values of a
     * business row (not yet saved as a dimension group) are part of the key.
     */
    public GLVoucherEntryGroupKey CreateEntryGroupKey(IVoucher<?> voucher, IVoucherEntry row) {
        // Rows that are not BizVoucherEntry keep an empty unique part and group only on the fields
        // passed below.
        String uniqueKey = "";
        if (row instanceof BizVoucherEntry) {
            BizVoucherEntry bizRow = (BizVoucherEntry) row;
            // A row that may not merge adds its own unique key, keeping it apart from rows with
            // other unique keys. The TreeMap sorts flex data by key, so insertion order does not
            // matter, e.g. {b=2, a=1} prints as {a=1, b=2}.
            uniqueKey = (bizRow.isNeedMerge() ? "" : bizRow.getUniqueKey()) + "|"
                + new TreeMap<>(bizRow.getFlexData());
            if (bizRow.getIllusFlexData() != null) {
                // Each value becomes propId=value, and the results are sorted and joined with no
                // separator, e.g. 2=x and 1=y give 1=y2=x.
                uniqueKey += "|" + bizRow.getIllusFlexData().getFlexDatas().stream()
                    .map(d -> d.getPropId() + "=" + d.getValue()).sorted().reduce("", String::concat);
            }
        }
        // nvl turns a null rate or price into zero before keying.
        return new GLVoucherEntryGroupKey(uniqueKey, row.getDescription(), row.getAccountId(), row.getAssgrpId(),
            row.getIllusGroupId(), row.getIllusGrpId(), row.getOriCurrencyId(), row.getRateType(),
            nvl(row.getLocalExchangeRate()), row.getDcDirectory(), voucher.getTplGroupId(), row.getUnitId(),
            nvl(row.getPrice()), row.getMaincfitemID(), row.getSupcfitemID(), entryMergeOption, row.getComAssist(),
            row.getExpireDate(), row.getEntryBizDate());
    }

    /** Adds the header of source into target: attachments add up, an empty description is filled. */
    public void MergeHead(IVoucher<?> target, IVoucher<?> source) {
        target.setAttachment(target.getAttachment() + source.getAttachment());
        if ((target.getDescription() == null || target.getDescription().isEmpty()) && source.getDescription() != null) {
            target.setDescription(source.getDescription());
        }
        // The target keeps the later business date; when its own is null, it takes the source's,
        // even if that is null too.
        if (target.getBizDate() == null || (source.getBizDate() != null && source.getBizDate().after(target.getBizDate()))) {
            target.setBizDate(source.getBizDate());
        }
    }

    /** Adds the amounts, quantity and cash flow amounts of source into target. */
    public void MergeVchEntryRow(IVoucher<?> voucher, IVoucherEntry target, IVoucherEntry source) {
        // Null amounts count as zero, so after these lines every summed field is non-null.
        target.setOriDebit(nvl(target.getOriDebit()).add(nvl(source.getOriDebit())));
        target.setOriCredit(nvl(target.getOriCredit()).add(nvl(source.getOriCredit())));
        target.setLocalDebit(nvl(target.getLocalDebit()).add(nvl(source.getLocalDebit())));
        target.setLocalCredit(nvl(target.getLocalCredit()).add(nvl(source.getLocalCredit())));
        target.setQty(nvl(target.getQty()).add(nvl(source.getQty())));
        target.setMaincfamount(nvl(target.getMaincfamount()).add(nvl(source.getMaincfamount())));
        target.setSupcfamount(nvl(target.getSupcfamount()).add(nvl(source.getSupcfamount())));
        // Rows merged although their descriptions differ keep the first one's.
        if ((target.getDescription() == null || target.getDescription().isEmpty()) && source.getDescription() != null) {
            target.setDescription(source.getDescription());
        }
        // With merged price, the price is the merged amount over the merged quantity.
        if (entryMergeOption.isPriceMerge() && target.getQty().signum() != 0) {
            // Both parts are non-null after the adds above, e.g. debit 100, credit 0 and qty 3
            // give a price of 33.3333333333 at 10 decimals, rounded half up. With a merged qty of
            // 0, the old price stays.
            BigDecimal amount = target.getOriDebit().add(target.getOriCredit());
            target.setPrice(amount.divide(target.getQty(), 10, BigDecimal.ROUND_HALF_UP));
        }
    }

    private static BigDecimal nvl(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
