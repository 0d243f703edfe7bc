package kd.fi.ai.mservice.builder.singletaskaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.cache.AppCache;
import kd.bos.launcher.Launcher;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.ai.operation.GenerateVoucherOpTest;

/** J9: the preview operation puts the template's vouchers for the page into the cache and saves none. */
class PreviewVoucherActionTest {

    @Test
    void previewIsCachedNotSaved() throws Exception {
        GenerateVoucherOpTest.seed();
        OperateOption option = OperateOption.create();
        option.setVariableValue("previewpageid", "jbpage");
        option.setVariableValue("tempId", "{\"51\":[801]}");
        option.setVariableValue("vchtemplateprevoucher", "true");
        OperationServiceHelper.executeOperate("previewvoucher", "test_srcbill", new Object[]{51L}, option);
        // read as the preview page reads it (VchTempletePreVoucher)
        String preview = AppCache.get("gl").get("accSys_jbpage_perviewvouchernew", String.class);
        assertTrue(preview != null && preview.contains("9001") && preview.contains("9002"), preview);
        assertEquals(0, ((List<?>) Launcher.run("sql", List.of("ai", "select fid from t_ai_daptracker where fbilltype = 'test_srcbill'"))).size());
    }
}
