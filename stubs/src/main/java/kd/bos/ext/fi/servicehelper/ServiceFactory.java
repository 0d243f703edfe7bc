// Stand-in for the host platform's finance service factory: the services DispatchService calls by name.
package kd.bos.ext.fi.servicehelper;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import kd.bos.ext.fi.ai.AbstractDapWriteBackImpl;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.ext.fi.ai.VoucherOperation;

public final class ServiceFactory {
    private ServiceFactory() {}

    public static Object getService(String name) {
        return "DapWriteBackService".equals(name) ? new DapWriteBackService() : null;
    }

    /** Runs a bill type's voucher write-back plugin (a class name) on bill id -> voucher JSON. */
    public static class DapWriteBackService {
        public void writeBack(String pluginClass, String operation, String billType, Map<Long, String> billToVchJson)
                throws ReflectiveOperationException {
            AbstractDapWriteBackImpl plugin = (AbstractDapWriteBackImpl) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
            Map<Long, Voucher> billToVch = new LinkedHashMap<>();
            billToVchJson.forEach((bill, json) -> billToVch.put(bill, JSON.parseObject(json, Voucher.class)));
            plugin.writeBack(VoucherOperation.fromValue(operation), billType, billToVch);
        }
    }
}
