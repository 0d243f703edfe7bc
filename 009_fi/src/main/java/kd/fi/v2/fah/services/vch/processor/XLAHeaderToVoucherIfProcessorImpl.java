/*
 * Builds voucher interface header rows from accounting entry headers, but only in the Final_Merge
 * and Direct_Convert stages. When the merge type skips grouping, each source header row becomes
 * one voucher row. Otherwise each merged group in the context becomes one row. A system parameter
 * can strip the time part from the business and booked dates. When the rule asks for it,
 * attachment counts are recalculated.
 */
package kd.fi.v2.fah.services.vch.processor;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeHeadersDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.convertors.vchmerge.XLAToVoucherRowConvertor;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.models.vchmerge.FahVchMergedDataGrp;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.utils.DateValueUtils;

/**
 * 核算分录表头转换到会计凭证接口表的处理
 *
 */
public class XLAHeaderToVoucherIfProcessorImpl extends AbstractVchDTOPreSaveProcessorImpl<FahAeHeadersDTOs> {

    public XLAHeaderToVoucherIfProcessorImpl(long requestId) {
        super(requestId, VchMergedGrpTypeEnum.VCH_Header_Grp);
    }

    @Override
    public Class<FahAeHeadersDTOs> getRequiredDTOClassType() {
        return FahAeHeadersDTOs.class;
    }

    @Override
    public <T extends AbstractBaseDTOCollection> boolean isNeedProcess(FahVchMergeStageEnum mergeStage,
                                                                       T srcDTO, FahVchDataMergeContext fahVchDataMergeContext) {
        return (super.isNeedProcess(mergeStage, srcDTO, fahVchDataMergeContext))
                && (mergeStage == FahVchMergeStageEnum.Final_Merge || mergeStage == FahVchMergeStageEnum.Direct_Convert);
    }

    @Override
    protected FahVoucherIfDTOs _doBeforeSaveDTO(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, FahAeHeadersDTOs srcDTO,
                                                FahVchDataMergeContext context, FahVchGrpAndMergeRuleConfig mergeRuleConfig) {


        FahVoucherIfDTOs resultDto = new FahVoucherIfDTOs();
        // Automatic primary key generation is switched off for the result DTO.
        resultDto.setAutoPKFunction(Boolean.FALSE);
        ISqlParamBuffer vchSqlParamBuffer = resultDto.getInnerSqlBuilder().getSqlParamBuffer();

        final boolean needReCalcAttachment = mergeRuleConfig.needReCalcAttachmentCnt();
        final long requestId = mergeRuleConfig.getRequestTaskId();

        // 是否截掉凭证接口日期中的时间部分
        final boolean needTruncateTime = ObjectConverterFactory.getBoolean(SysParamConfig.get("fah.evt.FahVoucherMergeServiceImpl.needTruncateVchIfDate"), Boolean.FALSE);
        // A single calendar is made only when truncation is on, and it is reused for every row.
        Calendar calendar = needTruncateTime ? GregorianCalendar.getInstance() : null;

        if (mergeRuleConfig.getMergeType().skipMergeDataGrp()) {
            FahAeHeadersDTOs viewDto = srcDTO.createViewDTO();
            // The view is walked row by row until moveToNextParamRow returns a negative value.
            while (viewDto.moveToNextParamRow() >= 0) {
                Object[] rowBuf = processSingleRow(requestId, saveBatchSeqNo, resultDto, vchSqlParamBuffer,
                        viewDto._getCurrentSqlBufferRow(), calendar, needTruncateTime);
                // A missing or unconvertible count becomes -1. So null gives -1, which is set to
                // 1, 0 also becomes 1, and 3 stays 3.
                Integer attachmentCnt = ObjectConverterFactory.getInteger(rowBuf[FahVoucherIfEnum.Attachments.getDBFieldIndex()], -1);
                if (needReCalcAttachment && attachmentCnt <= 0) {
                    rowBuf[FahVoucherIfEnum.Attachments.getDBFieldIndex()] = 1;
                }
            }
        } else {
            for (FahVchMergedDataGrp mergedDataGrp : context.getMergedDataGrps().values()) {
                processSingleRow(requestId, saveBatchSeqNo, resultDto, vchSqlParamBuffer, mergedDataGrp.getMergedRow(), calendar, needTruncateTime);
                if (needReCalcAttachment) {
                    // Each group's attachments come from its distinct add count, so a group with 4
                    // distinct additions gets 4.
                    resultDto.setAttachments(mergedDataGrp.getDistinctAddCnt());
                }
            }
        }

        return resultDto;
    }

    private Object[] processSingleRow(long requestId, int saveBatchSeqNo, FahVoucherIfDTOs result, ISqlParamBuffer vchSqlParamBuffer, Object[] sourceRow, Calendar calendar, boolean needTruncateTime) {
        // A new parameter row is opened first, so the converter writes straight into that row of
        // the buffer.
        result.moveToNextParamRow();
        Object[] rowBuf = XLAToVoucherRowConvertor.convertXLAHdrToVchHdrRow(requestId, saveBatchSeqNo, sourceRow,
                vchSqlParamBuffer.getCurrentRow());
        // The dirty flag is refreshed because the converter filled the buffer row in place, not
        // through a setter.
        vchSqlParamBuffer.refreshRowDirtyFlag();
        if (needTruncateTime) {
            // Truncation runs after conversion, so it acts on the converted date values, which
            // must be Date instances.
            rowBuf[FahVoucherIfEnum.BizDate.getDBFieldIndex()] = DateValueUtils.truncateDate(calendar, (Date) rowBuf[FahVoucherIfEnum.BizDate.getDBFieldIndex()]);
            rowBuf[FahVoucherIfEnum.BookedDate.getDBFieldIndex()] = DateValueUtils.truncateDate(calendar, (Date) rowBuf[FahVoucherIfEnum.BookedDate.getDBFieldIndex()]);
        }
        return rowBuf;
    }
}
