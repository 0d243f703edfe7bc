// Stand-in for the host platform's kd.bos.bill.AbstractBillWebApiPlugin: a custom web API service; the host calls doCustomService.
package kd.bos.bill;

import java.util.Map;

import kd.bos.entity.api.ApiResult;

public abstract class AbstractBillWebApiPlugin implements IBillWebApiPlugin {
    public ApiResult doCustomService(Map<String, Object> params) { return null; }
}
