/*
 * Base class for pre-save processors in the voucher merge flow. It accepts a DTO collection only
 * when the collection's runtime class equals the class returned by getRequiredDTOClassType. When
 * it accepts one, it pulls the merge rule config from the context and hands everything to the
 * subclass hook _doBeforeSaveDTO. The constructor sets the request id and merged group type, and
 * accessors expose them.
 */
package kd.fi.v2.fah.services.vch.processor;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;

public abstract class AbstractVchDTOPreSaveProcessorImpl<E extends AbstractBaseDTOCollection>
        implements IDTOPreSaveProcessor<FahVchMergeStageEnum, E, FahVchDataMergeContext> {

    protected VchMergedGrpTypeEnum mergedGrpType;
    private long requestId;

    public AbstractVchDTOPreSaveProcessorImpl(long requestId, VchMergedGrpTypeEnum mergedGrpType) {
        this.mergedGrpType = mergedGrpType;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "AbstractVchDTOPreSaveProcessorImpl{" +
                "requestId=" + requestId +
                ", mergedGrpType=" + mergedGrpType +
                '}';
    }

    @Override
    public <T extends AbstractBaseDTOCollection> boolean isNeedProcess(FahVchMergeStageEnum mergeStage, T srcDTO, FahVchDataMergeContext fahVchDataMergeContext) {
        // The check uses exact class equality, so a subclass of the required DTO class is not
        // accepted, and a null DTO returns false.
        return srcDTO != null && srcDTO.getClass().equals(this.getRequiredDTOClassType());
    }

    @Override
    public <T extends AbstractBaseDTOCollection> T onBeforeSaveDTO(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, E srcDTO, FahVchDataMergeContext context) {
        // The context must be non-null here, because its rule config is read before the hook runs.
        return _doBeforeSaveDTO(mergeStage, saveBatchSeqNo, srcDTO, context, context.getMergeRuleConfig());
    }

    /**
     * Subclasses receive the rule config already taken from the context and return the DTO to save
     * in place of srcDTO.
     */
    protected abstract <T extends AbstractBaseDTOCollection> T _doBeforeSaveDTO(FahVchMergeStageEnum mergeStage, int saveBatchSeqNo, E srcDTO, @NotNull FahVchDataMergeContext context, @NotNull FahVchGrpAndMergeRuleConfig mergeRuleConfig);

    public VchMergedGrpTypeEnum getMergedGrpType() {
        return mergedGrpType;
    }

    public void setMergedGrpType(VchMergedGrpTypeEnum mergedGrpType) {
        this.mergedGrpType = mergedGrpType;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
