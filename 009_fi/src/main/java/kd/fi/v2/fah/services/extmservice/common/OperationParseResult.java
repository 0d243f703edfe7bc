/*
 * Carries the outcome of a voucher operation as parsed by FahExtMServiceHelper: the result type,
 * the raw platform result, the failed ids, the failed ids grouped by message, and the successful
 * pks. idFieldType decides which ids the update getters return: either the per-voucher success or
 * error ids, or the push group ids supplied later through setResulGrpAllStatus or setPushGrpIds.
 * The shorter constructor derives idFieldType from the result type. setResulGrpAllStatus can later
 * force the whole batch to success or failure, and it rewrites the id fields to match.
 */
package kd.fi.v2.fah.services.extmservice.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.operate.result.OperationResult;
import kd.fi.v2.fah.services.vch.FahPushVoucherServiceImpl;

/**
 * 单据执行提交、保存等动作结果解析结果
 */
public class OperationParseResult implements Serializable {
    /**
     * 生成总帐凭证源单ID字段类型，非字段数据源
     */
    protected FahPushVoucherServiceImpl.FilterIDFieldTypeEnum idFieldType;

    /**
     * 执行提交总帐凭证结果类型
     */
    protected OperationResultType resultType;

    /**
     * 源执行结果
     */
    protected OperationResult srcOprResult;

    /**
     * 总帐凭证提交异常
     */
    protected Set<Long> errorIds;

    /**
     * Only setResulGrpAllStatus and setPushGrpIds fill this; neither constructor does, so it stays
     * null until one of them runs.
     */
    protected Collection pushGrpIds;
    /**
     * 总帐凭证异常分组
     * key: 异常提示
     * value： 分组ID列表
     */
    protected Map<String, Set<Long>> errorGrps;

    /**
     * Successful pks as reported by the platform; when a bill-group lookup was used, pks whose
     * combined group failed are left out.
     */
    protected List<Object> successPkIds;

    public OperationParseResult(FahPushVoucherServiceImpl.FilterIDFieldTypeEnum idFieldType, OperationResultType resultType,
                                OperationResult srcOprResult, Set<Long> errorIds, Map<String, Set<Long>> errorGrps, List<Object> successPkIds) {
        this.idFieldType = idFieldType;
        this.resultType = resultType;
        this.srcOprResult = srcOprResult;
        this.errorIds = errorIds;
        this.errorGrps = errorGrps;
        this.successPkIds = successPkIds;
    }

    public OperationParseResult(OperationResultType resultType,
                                OperationResult srcOprResult, Set<Long> errorIds, Map<String, Set<Long>> errorGrps, List<Object> successPkIds) {
        // An All_Failed result is keyed by push group id, because no per-voucher success ids
        // exist; every other result type is keyed by source record id.
        this(resultType == OperationResultType.All_Failed ? FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.PushGrpId : FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.SrcRecId,
                resultType, srcOprResult, errorIds, errorGrps, successPkIds);
    }

    @Override
    public String toString() {
        return "OperationParseResult{" +
                "idFieldType=" + idFieldType +
                ", resultType=" + resultType +
                ", srcOprResult=" + srcOprResult +
                ", errorIds=" + errorIds +
                ", errorGrps=" + errorGrps +
                ", successPkIds=" + successPkIds +
                '}';
    }

    /**
     * 修改回写字段状态，将全部上游凭证单据状态修改使用
     */
    public void setResulGrpAllStatus(FahPushVoucherServiceImpl.FilterIDFieldTypeEnum idFieldType, boolean success, String errorPrefix, Collection pushGrpIds) {
        this.idFieldType = idFieldType;
        this.pushGrpIds = pushGrpIds;
        // Success swaps in the immutable empty set and map, so later code must not add to the
        // error ids or groups.
        if (success) {
            this.errorIds = Collections.EMPTY_SET;
            this.errorGrps = Collections.EMPTY_MAP;
        } else {
            // An existing group map is kept as it is; only a missing one is created, with the
            // current error ids filed under errorPrefix as one shared set instance.
            if (this.errorGrps == null) {
                this.errorGrps = new HashMap<>(1);
                this.errorGrps.put(errorPrefix, this.errorIds);
            }
            // Failure clears the successes with the immutable empty list; resultType is left
            // unchanged by either branch.
            this.successPkIds = Collections.EMPTY_LIST;
        }
    }

    public boolean hasSuccessIds() {
        return successPkIds != null && !successPkIds.isEmpty();
    }

    public Collection getUpdateSuccessIds() {
        // With PushGrpId this returns pushGrpIds, which is null if setResulGrpAllStatus or
        // setPushGrpIds has not run.
        return idFieldType == FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.PushGrpId ? pushGrpIds : successPkIds;
    }

    public Collection getUpdateErrorIds() {
        // A Success result type always yields an empty list, whatever idFieldType says.
        if (resultType == OperationResultType.Success) {
            return Collections.emptyList();
        }
        return idFieldType == FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.PushGrpId ? pushGrpIds : errorIds;
    }

    public boolean hasErrorIds() {
        return errorIds != null && !errorIds.isEmpty();
    }

    public boolean isAllSuccess() {
        return OperationResultType.Success == resultType;
    }

    public boolean isPartialFailed() {
        return OperationResultType.Partial_Failed == resultType;
    }

    public FahPushVoucherServiceImpl.FilterIDFieldTypeEnum getIdFieldType() {
        return idFieldType;
    }

    public void setIdFieldType(FahPushVoucherServiceImpl.FilterIDFieldTypeEnum idFieldType) {
        this.idFieldType = idFieldType;
    }

    public OperationResultType getResultType() {
        return resultType;
    }

    public void setResultType(OperationResultType resultType) {
        this.resultType = resultType;
    }

    public OperationResult getSrcOprResult() {
        return srcOprResult;
    }

    public void setSrcOprResult(OperationResult srcOprResult) {
        this.srcOprResult = srcOprResult;
    }

    public Set<Long> getErrorIds() {
        return errorIds;
    }

    public void setErrorIds(Set<Long> errorIds) {
        this.errorIds = errorIds;
    }

    public Map<String, Set<Long>> getErrorGrps() {
        return errorGrps;
    }

    public void setErrorGrps(Map<String, Set<Long>> errorGrps) {
        this.errorGrps = errorGrps;
    }

    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }

    public void setSuccessPkIds(List<Object> successPkIds) {
        this.successPkIds = successPkIds;
    }

    public Collection getPushGrpIds() {
        return pushGrpIds;
    }

    public void setPushGrpIds(Collection pushGrpIds) {
        this.pushGrpIds = pushGrpIds;
    }
}
