/*
 * Contract for saving merged voucher data batch by batch. Its default method runs the DTO pre-save
 * processors in list order before a DTO is stored. It also gives access to the sequence manager
 * and a call that waits for pending saves.
 */
package kd.fi.v2.fah.services.vch.processor;

import java.util.List;

import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.engine.sequence.FahUniqueSequenceManager;

public interface ISaveMergeDataProcessor<STAGE, CONTEXT, DTO extends AbstractBaseDTOCollection> {

    int saveDataMergedContext(STAGE mergeStage, int saveBatchSeqNo, CONTEXT dataContext);

    List<IDTOPreSaveProcessor<STAGE, DTO, CONTEXT>> getDtoPreSaveProcessors();

    default DTO processBeforeDTOSave(STAGE mergeStage, int saveBatchSeqNo, DTO srcDto, CONTEXT context) {
        List<IDTOPreSaveProcessor<STAGE, DTO, CONTEXT>> preSaveProcessors = getDtoPreSaveProcessors();
        if (srcDto == null || preSaveProcessors == null || preSaveProcessors.isEmpty()) {
            return srcDto;
        }
        DTO result = srcDto;
        // Each processor that accepts the DTO gets the output of the one before it, so list order
        // matters; null entries are skipped.
        for (IDTOPreSaveProcessor<STAGE, DTO, CONTEXT> processor : preSaveProcessors) {
            if (processor == null) {
                continue;
            }
            if (processor.isNeedProcess(mergeStage, result, context)) {
                result = processor.onBeforeSaveDTO(mergeStage, saveBatchSeqNo, result, context);
            }
        }
        return result;
    }

    FahUniqueSequenceManager getSequenceManager();

    SaveMergeVchProcessor.SaveMergedDataTaskResult waitForSaveFinish() throws Exception;
}
