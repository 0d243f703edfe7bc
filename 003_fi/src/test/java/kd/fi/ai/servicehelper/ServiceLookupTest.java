/*
 * Looks up the build-voucher service by name twice, checking the implementation class and that the
 * same instance comes back both times. It then calls the service through the dispatch helper.
 */
package kd.fi.ai.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.fi.ai.mservice.service.BuildVoucherServiceImpl;

/** A micro-service is resolved by its name through ServiceFactory, once, and called as the host calls it. */
class ServiceLookupTest {

    @Test
    void serviceNameResolvesToOneInstanceOfItsImplementation() {
        Object service = ServiceFactory.getService("BuildVoucherService");
        assertEquals(BuildVoucherServiceImpl.class, service.getClass());
        assertSame(service, ServiceFactory.getService("BuildVoucherService"));
        // The dispatch call must reach the service and answer gl_voucher for the argument 1.
        assertEquals("gl_voucher", DispatchServiceHelper.invokeBizService("fi", "ai", "BuildVoucherService", "getVoucherEntity", 1L));
    }
}
