/*
 * Packs chosen voucher templates into a file for download, and unpacks an uploaded template
 * package into an organization, both through DapFileUtil. Each method takes and returns a plain
 * map. The result always carries code, 0 for success and 1 for failure, with msg explaining a
 * failure; a successful export also adds byte_arr and file_name.
 */
package kd.fi.ai.mservice.service;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.olap.util.ByteArrayInputStream;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.fi.ai.service.VchTemplateImAndExportService;
import kd.fi.ai.util.DapFileUtil;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.commons.io.FilenameUtils;

public class VchTemplateImAndExportServiceImpl implements VchTemplateImAndExportService {

    @Override
    public Map<String, Object> exportPacket(Map<String, Object> map) {
        Map<String, Object> returnMap = new HashMap<String, Object>();
        List<ListSelectedRow> listSelectedRowList = (List<ListSelectedRow>)map.get("listSelectedRowList");
        long[] vchTemplateIds = new long[listSelectedRowList.size()];
        for (int i = 0; i < listSelectedRowList.size(); i++) {
            // Primary keys are turned into text and then parsed, so a key whose string form is not
            // a long throws NumberFormatException.
            vchTemplateIds[i] = Long.parseLong(listSelectedRowList.get(i).getPrimaryKeyValue() + "");
        }
        String localPath = DapFileUtil.genLocalPath();
        File file = DapFileUtil.genFileByLocalPath();
        // The export reports problems under the error and warning keys and names the file it
        // produced under fileName.
        Map<String, String> result = DapFileUtil.exportTemplate(localPath, vchTemplateIds);
        Object errMessage = result.get("error");
        Object warnMessage = result.get("warning");
        // Either an error or a warning blocks the download; only an export with neither returns
        // bytes.
        if (!(StringUtils.isNotBlank(errMessage) || StringUtils.isNotBlank(warnMessage))) {
            InputStream in = null;
            byte[] byte_arr = null;
            File fileName =
                new File(FilenameUtils.getFullPath(result.get("fileName")) + FilenameUtils.getName(result.get("fileName")));
            try {
                in = new BufferedInputStream(new FileInputStream(fileName));
                byte_arr = DapFileUtil.inputStreamToByteArray(in);
            } catch (FileNotFoundException e) {
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                }
            }

            // The working file from genFileByLocalPath is removed after the bytes have been read.
            DapFileUtil.deleteFile(file);
            returnMap.put("code", 0);
            returnMap.put("byte_arr", byte_arr);
            returnMap.put("file_name", FilenameUtils.getName(result.get("fileName")));
            return returnMap;
        }else {
            returnMap.put("code", 1);
            // When both are present, the error message wins over the warning.
            returnMap.put("msg", StringUtils.isNotBlank(errMessage) ? errMessage : warnMessage);
            return returnMap;
        }
        
    }

    @Override
    public Map<String, Object> importPacket(Map<String, Object> map) {
        Map<String, Object> returnMap = new HashMap<String, Object>();
        byte[] byte_arr = (byte[])map.get("byte_arr");
        // Empty content is rejected before the organization is checked.
        if (byte_arr.length==0) {
            returnMap.put("msg", ResManager.loadKDString("字节数据不能为空", "VchTemplateImAndExportServiceImpl_2", "fi-ai-mservice"));
            returnMap.put("code", 1);
            return returnMap;
        }
        // A missing org entry stays 0 and is then rejected in the same way as an explicit 0.
        Long orgid = 0L;
        if (map.get("org")!=null) {
            orgid = Long.parseLong(map.get("org").toString());
        }
        if (orgid==0L) {
            returnMap.put("msg", ResManager.loadKDString("组织不能为空", "VchTemplateImAndExportServiceImpl_1", "fi-ai-mservice"));
            returnMap.put("code", 1);
            return returnMap;
        }
        Map<String, String> result = new HashMap<String, String>();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(byte_arr);
        // The import writes into the passed result map. Failures are read under the upper-case
        // ERROR key, unlike the lower-case keys used by the export.
        Map<String, String> importResult = DapFileUtil.inportVchZipfile(orgid, result, inputStream);
        Object errMessage = importResult.get("ERROR");
        if (StringUtils.isNotBlank(errMessage)) {
            returnMap.put("msg",errMessage);
            returnMap.put("code", 1);
            return returnMap;
        }
        returnMap.put("code", 0);
        return returnMap;
    }

}
