// Stand-in for the host platform's kd.bos.ext.fi.ai.v2.fah.BuildXLAAndGLUtils: turns a voucher service's JSON reply into an operation result.
package kd.bos.ext.fi.ai.v2.fah;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.operate.result.OperationResult;

public final class BuildXLAAndGLUtils {
    private BuildXLAAndGLUtils() {}

    /** Failed when the reply (or error) carries an error message ("errorMsg"); succeeded otherwise. */
    public static OperationResult buildResult(Throwable error, String returnData, OperationResult result) {
        String errorMsg = error == null ? null : error.getMessage();
        if (errorMsg == null && returnData != null && !returnData.isEmpty()) {
            JSONObject reply = JSON.parseObject(returnData);
            errorMsg = reply == null ? null : reply.getString("errorMsg");
        }
        boolean ok = errorMsg == null || errorMsg.isEmpty();
        result.setSuccess(ok);
        if (!ok) {
            result.setMessage(errorMsg);
        }
        return result;
    }
}
