/*
 * Recalculates derived amounts on a voucher entry DTO: the local exchange rate, the unit price and
 * the main and supplementary cash flow amounts. Each method reads currency, rate, cash flow item
 * or account data from the base-property cache of the task-share component pack for the request id
 * given at construction. A result is written onto the DTO only when the needed base data is found;
 * otherwise that field is left as it was. calcCashFlowItemAmt reads back the main amount it has
 * just set when it computes the supplementary amount.
 */
package kd.fi.v2.fah.services.calculate;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.ai.Currency;
import kd.fi.ai.ExchangeRate;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherEntryIfDTOs;
import kd.fi.v2.fah.cache.fi.IFiCommonBasePropCacheService;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;

public class VchReCalculateService {

    private final IFiCommonBasePropCacheService fiBasePropCache;

    /**
     * The cache service is taken from the task-share component pack looked up by this request id.
     */
    public VchReCalculateService(long requestId) {
        this.fiBasePropCache = FahTaskShareCacheFactory
            .getInstance().getTaskShareComponentPack(requestId).cacheService;
    }

    /**
     * 汇率的计算
     * 
     * @param srcDTO
     * @param useCreditAmt
     * @param acctBookId
     * @param vchHdr_LocCurrency 凭证头本位币
     * @param bookedDate 记账日期
     */
    public void calcExchangeRage(final FahVoucherEntryIfDTOs srcDTO, boolean useCreditAmt, Long acctBookId,
        Long vchHdr_LocCurrency, Date bookedDate) {
        BigDecimal localAmount;
        BigDecimal oriAmount;
        ExchangeRate exchangeRate;

        // The credit pair is used when useCreditAmt is true and the debit pair otherwise, so the
        // local and original amounts always come from the same side.
        if (useCreditAmt) {
            localAmount = srcDTO.getLocalCredit();
            oriAmount = srcDTO.getOriginalCredit();
        } else {
            localAmount = srcDTO.getLocalDebit();
            oriAmount = srcDTO.getOriginalDebit();
        }
        // The rate is looked up by entry currency, voucher local currency, book and booked date.
        // When no rate is found, the entry's local exchange rate is left as it was.
        if ((exchangeRate = fiBasePropCache.getExchangeRate(srcDTO.getCurrencyId(), vchHdr_LocCurrency, acctBookId,
            bookedDate)) != null) {
            srcDTO.setLocalExchangeRate(exchangeRate.calculateExchangeRate(localAmount, oriAmount,
                srcDTO.getCurrencyId(), vchHdr_LocCurrency));
        }
    }

    /**
     * 计算价格
     * 
     * @param srcDTO
     * @param useCreditAmt
     */
    public void calcPrice(final FahVoucherEntryIfDTOs srcDTO, boolean useCreditAmt) {
        Currency currency;
        if ((currency = fiBasePropCache.getCurrency(srcDTO.getCurrencyId())) != null) {
            // The price is derived from the quantity and the original amount of the chosen side.
            // Nothing is set when the currency is not in the cache.
            srcDTO.setPrice(currency.calculatePrice(srcDTO.getQuantity(),
                useCreditAmt ? srcDTO.getOriginalCredit() : srcDTO.getOriginalDebit()));
        }
    }

    /**
     * 计算现金流量项金额
     * 
     * @param srcDTO
     * @param mainCfItemId 主现金流量项目ID
     * @param supCfItemId 补充现金流量项目ID
     * @param isLocalSet
     */
    public void calcCashFlowItemAmt(final FahVoucherEntryIfDTOs srcDTO, final Long mainCfItemId, final Long supCfItemId,
        final boolean isLocalSet) {
        // Converted with 0 as the default value handed to the converter.
        int entryDc = ObjectConverterFactory.getInteger(srcDTO.getEntryDC(), 0); // 借贷方向
        boolean mainCfItemFlag = false;
        boolean _IsProfitAndLoss = false;
        XLACashFlowItem cashFlowItem;
        XLAAccount account;
        // When the main item is found, its amount is set and mainCfItemFlag records this for the
        // supplementary calculation.
        if ((cashFlowItem = fiBasePropCache.getCashFlowItem(mainCfItemId)) != null) {
            srcDTO.setMaincfAmount(cashFlowItem.calcMainCashFlowItemAmt(srcDTO.getLocalCredit(), srcDTO.getLocalDebit(),
                entryDc, isLocalSet));
            mainCfItemFlag = true;
        }
        // The supplementary amount is computed only when a supplementary item id is given. The
        // profit-and-loss flag stays false when the account is not in the cache.
        if (supCfItemId != null) {
            if ((account = fiBasePropCache.getAccount(srcDTO.getAccountId())) != null) {
                _IsProfitAndLoss = account.isProfitAndLoss();
            }
            if ((cashFlowItem = fiBasePropCache.getCashFlowItem(supCfItemId)) != null) {
                // The main amount is read back from the DTO. It is the value just set above, or
                // the DTO's earlier value when no main item was found.
                srcDTO.setSuppcfAmount(cashFlowItem.calcSupplementAmt(_IsProfitAndLoss, srcDTO.getLocalCredit(),
                    srcDTO.getLocalDebit(), mainCfItemFlag, srcDTO.getMaincfAmount()));
            }
        }
    }
}
