/*
 * Holds two boolean switches for a value handler. One says whether base-data ids must be converted
 * to master ids in one batch before values are fetched. The other says whether
 * accounting-dimension properties get a compliance check with master-id conversion. Both default
 * to false.
 */
package kd.fi.v2.fah.getvaluehandle;

import java.io.Serializable;

/**
 * 取值处理器启动参数
 */
public class GetValueHandleParam implements Serializable {

    /**
     * 是否需要业务数据里面的基础数据，在根据规则拼接取值公式之后，取值之前能够批量获取其masterId值
     */
    private boolean needBatchTransMasterId;

    /**
     * 会计核算维度辅助属性合规性及master id转换处理
     */
    private boolean checkAndTransMasterFlag;

    public boolean isNeedBatchTransMasterId() {
        return needBatchTransMasterId;
    }

    /**
     * Composite handlers set this to true when any child needs it, and nothing in them sets it
     * back to false.
     */
    public void setNeedBatchTransMasterId(boolean needBatchTransMasterId) {
        this.needBatchTransMasterId = needBatchTransMasterId;
    }

    public boolean isCheckAndTransMasterFlag() {
        return checkAndTransMasterFlag;
    }

    public void setCheckAndTransMasterFlag(boolean checkAndTransMasterFlag) {
        this.checkAndTransMasterFlag = checkAndTransMasterFlag;
    }
}
