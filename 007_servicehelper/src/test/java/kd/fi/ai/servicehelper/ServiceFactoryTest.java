/*
 * Checks that ServiceFactory.getService rejects an unknown name with a RuntimeException whose
 * message includes that name.
 */
package kd.fi.ai.servicehelper;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServiceFactoryTest {

    @Test
    void unknownServiceNameFailsWithTheName() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> ServiceFactory.getService("NoSuchService"));
        assertTrue(e.getMessage().contains("NoSuchService"), e.getMessage());
    }
}
