/*
 * Narrows the base data scripts holder to VLADataSyncRule entries, passing structure, version,
 * registration table number and scheme straight to the parent.
 */
package kd.fi.vla.fah.models.vla;

public class FahVLADataSyncExecuteScripts extends FahVLABaseDataScripts<VLADataSyncRule> {

    public FahVLADataSyncExecuteScripts() {
    }

    public FahVLADataSyncExecuteScripts(
            Long id, Long structureId, int refStructureVerNum,
            String regTableNum, long schemeId) {
        super(id, structureId, refStructureVerNum, regTableNum, schemeId);
    }
}
