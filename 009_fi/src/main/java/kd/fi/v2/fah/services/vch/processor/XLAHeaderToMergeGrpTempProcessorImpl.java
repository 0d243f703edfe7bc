/*
 * Converts merged accounting entry header groups into rows of the merge group temporary DTO, but
 * only in the First_Merge stage. The rows come only from the merged groups in the context, not
 * from the source DTO. Each group's merged row is converted to the voucher header layout and
 * written into the SQL parameter buffer.
 */
package kd.fi.v2.fah.services.vch.processor;

import java.util.Arrays;

import kd.fi.v2.fah.autogen.dtos.merge.FahMergeGrpTmpDTOs;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeHeadersDTOs;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.convertors.vchmerge.XLAToVoucherRowConvertor;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.models.vchmerge.FahVchMergedDataGrp;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;

/**
 * 核算分录表头转换到会计凭证分录中间表的处理
 */
public class XLAHeaderToMergeGrpTempProcessorImpl extends AbstractVchDTOPreSaveProcessorImpl<FahAeHeadersDTOs> {

    public XLAHeaderToMergeGrpTempProcessorImpl(long requestId) {
        super(requestId, VchMergedGrpTypeEnum.VCH_Header_Grp);
    }

    @Override
    public Class<FahAeHeadersDTOs> getRequiredDTOClassType() {
        return FahAeHeadersDTOs.class;
    }

    @Override
    public <T extends AbstractBaseDTOCollection> boolean isNeedProcess(FahVchMergeStageEnum mergeStage,
                                                                       T srcDTO, FahVchDataMergeContext fahVchDataMergeContext) {
        // The processor runs only when the base checks pass and the stage is First_Merge.
        return (super.isNeedProcess(mergeStage, srcDTO, fahVchDataMergeContext))
                && (mergeStage == FahVchMergeStageEnum.First_Merge);
    }

    @Override
    protected FahMergeGrpTmpDTOs _doBeforeSaveDTO(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, FahAeHeadersDTOs srcDTO,
                                                  FahVchDataMergeContext context, FahVchGrpAndMergeRuleConfig mergeRuleConfig) {
        FahMergeGrpTmpDTOs result = new FahMergeGrpTmpDTOs();
        // A null context, or one with no merged groups, yields an empty result DTO instead of an
        // error.
        if (context == null || context.getMergedDataGrps() == null || context.getMergedDataGrps().isEmpty()) {
            return result;
        }

        final long requestId = mergeRuleConfig.getRequestTaskId();
        ISqlParamBuffer vchSqlParamBuffer = result.getInnerSqlBuilder().getSqlParamBuffer();
        for (FahVchMergedDataGrp grp : context.getMergedDataGrps().values()) {
            // The cursor is advanced before the current row buffer is fetched, so each group fills
            // a fresh row instead of overwriting the previous one.
            result.moveToNextParamRow();
            Object[] rowBuf = XLAToVoucherRowConvertor.convertXLAHdrToVchHdrRow(requestId, saveBatchSeqNo, grp.getMergedRow(),
                    result._getCurrentSqlBufferRow());
            // A failed write raises FahServiceException naming the batch and the full row
            // contents.
            if (!vchSqlParamBuffer.directBatchSetValue(rowBuf)) {
                throw new FahServiceException(String.format("Failed on save XLA Header Convert to Voucher_If record into SQL Param! Batch=%d, rowBuf=%s",
                        saveBatchSeqNo, Arrays.deepToString(rowBuf)));
            }
        }

        return result;
    }

}
