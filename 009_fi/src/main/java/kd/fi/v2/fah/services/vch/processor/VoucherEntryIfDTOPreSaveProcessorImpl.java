/*
 * Pre-save processor for voucher entry DTOs that walks the rows once. On each row it drops
 * all-zero lines when the rule config asks for it, stamps the group sequence and summary stage,
 * and can flip negative debits to credit and recalculate exchange rate, price and cash flow
 * amounts. Header data for the batch's voucher ids is loaded up front. Vouchers left with no lines
 * get fNeedToPushGL set to "0" in t_fah_voucher_if. The result is either a new DTO holding only
 * the kept rows or the source DTO.
 */
package kd.fi.v2.fah.services.vch.processor;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.ai.enums.DebitCreditEnum;
import kd.fi.ai.util.BigdecimalUtil;
import kd.fi.bd.util.CashflowLocalSetUtil;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherEntryIfDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.engine.vch.impl.FahMergeGLVoucherDaoImpl;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.services.calculate.VchReCalculateService;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;

public class VoucherEntryIfDTOPreSaveProcessorImpl extends AbstractVchDTOPreSaveProcessorImpl<FahVoucherEntryIfDTOs> {
    private VchReCalculateService recalculateService;

    public VoucherEntryIfDTOPreSaveProcessorImpl(long requestId) {
        super(requestId, VchMergedGrpTypeEnum.VCH_Line_Grp);
        this.recalculateService = new VchReCalculateService(requestId);
    }

    @Override
    public Class<FahVoucherEntryIfDTOs> getRequiredDTOClassType() {
        return FahVoucherEntryIfDTOs.class;
    }

    /**
     * Collects the distinct voucher ids of all buffered rows, with ids that cannot be converted
     * taken as 0, and loads their header key info in one call.
     */
    protected Map<Long, FahMergeGLVoucherDaoImpl.FahHeadKeyValueInfo> getVoucherHeaderKeyInfos(FahVoucherEntryIfDTOs srcDTO) {
        Set<Long> ids = new HashSet<>(srcDTO.getTotalRowCnt());
        for (final Object[] row : srcDTO.getInnerSqlBuilder().getSqlParams()) {
            ids.add(ObjectConverterFactory.getLong(row[FahVoucherEntryIfEnum.Id.getDbfieldIndex()], 0L));
        }
        return FahMergeGLVoucherDaoImpl.getFahHeadKeyValueInfo(ids);
    }

    @Override
    protected FahVoucherEntryIfDTOs _doBeforeSaveDTO(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, FahVoucherEntryIfDTOs srcDTO, @NotNull FahVchDataMergeContext context, @NotNull FahVchGrpAndMergeRuleConfig mergeRuleConfig) {
        boolean recalc_ExchangeRate = mergeRuleConfig.needReCalcExchangeRate();
        boolean recalc_Price = mergeRuleConfig.needReCalcPrice();
        boolean needClearZeroAmt = mergeRuleConfig.isNeedClearZeroAmt();
        boolean needReCalcDCAmt = mergeRuleConfig.needReCalcDCAmt();
        FahVoucherEntryIfDTOs result = null;
        BaseInsertSqlBuilder result_sqlBuilder = null;

        // 需要剔除0金额的entry时,另建结果集
        if (needClearZeroAmt) {
            // Only kept rows are copied into this collection, which becomes the return value when
            // zero lines are cleared.
            result = new FahVoucherEntryIfDTOs();
            result.setAutoPKFunction(false);
            result_sqlBuilder = result.getInnerSqlBuilder();
        }

        // 先获取对应的主表ID信息
        Map<Long, FahMergeGLVoucherDaoImpl.FahHeadKeyValueInfo> vchHeaders = getVoucherHeaderKeyInfos(srcDTO.createViewDTO());

        String lineSumTypeCode;
        // Reads the stage from the context rather than from the mergeStage parameter; direct
        // conversion always gets code "0", and other stages take their code from the merge group
        // source id type.
        if (context.getMergeStage() == FahVchMergeStageEnum.Direct_Convert) {
            lineSumTypeCode = "0";
        } else {
            switch (context.getMergeGrpSrcIdType()) {
                case First_Merged_Voucher_LINE_ID:
                    lineSumTypeCode = "1";
                    break;
                case XLA_LINE_ID:
                    lineSumTypeCode = "2";
                    break;
                default:
                    lineSumTypeCode = "0";
                    break;
            }
        }
        // Declared outside the loop, so a row whose voucher has no header entry reuses the value
        // from the last row that had one, or false before any did.
        boolean isLocalSet = false;
        long last_vch_id = -1;
        int current_vch_line_cnt = 0;
        List<Long> needUpdateNotPushVchIds = new LinkedList<>();
        FahVoucherEntryIfDTOs viewDTO = srcDTO.createViewDTO();

        // Assumes the rows of one voucher are adjacent: the kept-line count restarts whenever the
        // id changes, and the previous voucher's count is checked at that moment.
        while (viewDTO.moveToNextParamRow() >= 0) {
            long current_vch_id = viewDTO.getId();
            // 新的凭证
            if (last_vch_id != current_vch_id) {
                // 跳过可能存在的VCH_Header
                if (last_vch_id != -1) {
                    // 但被全部排除后，单据不需要推送GL,需要进行记录
                    if (current_vch_line_cnt <= 0) {
                        needUpdateNotPushVchIds.add(last_vch_id);
                    }
                }
                last_vch_id = current_vch_id;
                current_vch_line_cnt = 0;
            }
            // 判断是否需要剔除0金额记录
            if (needClearZeroAmt
                    && BigdecimalUtil.isEquals(viewDTO.getLocalCredit().add(viewDTO.getLocalDebit()), BigDecimal.ZERO)
                    && BigdecimalUtil.isEquals(viewDTO.getOriginalCredit().add(viewDTO.getOriginalDebit()), BigDecimal.ZERO)
                    && BigdecimalUtil.isEquals(viewDTO.getQuantity(), BigDecimal.ZERO)) {
                // VCH_Line 内容排除
                continue;
            } else {
                // A row is dropped only when local debit plus credit, original debit plus credit
                // and quantity are all zero; local debit 5 with local credit -5 sums to zero and
                // so counts as zero. Dropped rows skip every step below. When clearing is off
                // every row counts, so no voucher is flagged.
                current_vch_line_cnt++;
            }

            // 修改对应的序号字段
            viewDTO.setSeq(context.getGrpSeqNo(current_vch_id));
            // 修改汇总类型
            viewDTO.setSummaryStage(lineSumTypeCode);
            // 重新计算借方贷方字段
            if (needReCalcDCAmt) {
                // Runs before the entry direction is read below, so a flipped row is treated as
                // credit by the rate and price calculations.
                recalcDCAmt(viewDTO);
            }
            Long vchId = viewDTO.getId();
            Long mainCfItemId = ObjectConverterFactory.getLong(viewDTO.getMaincfItemId(), 0L);
            Long supCfItemId = ObjectConverterFactory.getLong(viewDTO.getSuppcfItemId(), 0L);
            final boolean useCreditAmt = DebitCreditEnum.CREDIT.getValue().equals(viewDTO.getEntryDC());
            final boolean needCalcCachFlowAmt = (mainCfItemId != null || supCfItemId != null);

            if (recalc_ExchangeRate || recalc_Price || needCalcCachFlowAmt) {
                FahMergeGLVoucherDaoImpl.FahHeadKeyValueInfo headerKeyInfo;
                // Exchange rate and price are recalculated only when the voucher has header info,
                // while the cash flow step below runs either way.
                if ((headerKeyInfo = vchHeaders.get(vchId)) != null) {
                    isLocalSet = CashflowLocalSetUtil.isLocalSetThread(headerKeyInfo.orgId, headerKeyInfo.bookedDate);
                    if (recalc_ExchangeRate) { // 计算汇率
                        recalculateService.calcExchangeRage(viewDTO, useCreditAmt, headerKeyInfo.acctBookId, headerKeyInfo.locCurrency, headerKeyInfo.bookedDate);
                    }
                    if (recalc_Price) {   // 计算单价
                        recalculateService.calcPrice(viewDTO, useCreditAmt);
                    }
                }
                if (needCalcCachFlowAmt) { // 现金流量金额计算
                    recalculateService.calcCashFlowItemAmt(viewDTO, mainCfItemId, supCfItemId, isLocalSet);
                }
            }
            if (needClearZeroAmt) {
                // 只添加有钱的记录
                result_sqlBuilder.directAddRows(viewDTO._getCurrentSqlBufferRow(), false);
            }
        }
        // 判断是否存在需要处理VCH_Header
        if (last_vch_id != -1) {
            // 但被全部排除后，单据不需要推送GL,需要进行记录
            if (current_vch_line_cnt <= 0) {
                // Handles the last voucher, which the loop never closes because no later id
                // follows it.
                needUpdateNotPushVchIds.add(last_vch_id);
            }
        }

        if (!needUpdateNotPushVchIds.isEmpty()) {
            // Marks every voucher whose lines were all dropped, through a single
            // updateTableFieldValue call made before the DTO is saved.
            FahBaseDaoImpl.updateTableFieldValue(needUpdateNotPushVchIds, "t_fah_voucher_if", "fNeedToPushGL", "0");
        }

        return needClearZeroAmt ? result : srcDTO;
    }

    /**
     * Moves a negative original debit, and the local debit with it, to the credit side as positive
     * amounts. For example, original debit -50 and local debit -350 become original credit 50 and
     * local credit 350, with both debits 0 and direction credit. Any credit already on the row is
     * overwritten, and rows with a zero or positive original debit are left unchanged.
     */
    protected void recalcDCAmt(FahVoucherEntryIfDTOs viewDTO) {
        // 如果原币是负数，则替换成负数方向，正数没必要改变
        if (viewDTO.getOriginalDebit().compareTo(BigDecimal.ZERO) < 0) {
            viewDTO.setOriginalCredit(viewDTO.getOriginalDebit().negate());
            viewDTO.setOriginalDebit(BigDecimal.ZERO);

            viewDTO.setLocalCredit(viewDTO.getLocalDebit().negate());
            viewDTO.setLocalDebit(BigDecimal.ZERO);
            viewDTO.setEntryDC(DebitCreditEnum.CREDIT.getValue());
        }
    }


    public VchReCalculateService getRecalculateService() {
        return recalculateService;
    }

    public void setRecalculateService(VchReCalculateService recalculateService) {
        this.recalculateService = recalculateService;
    }

}
