// Stand-in for the host platform's kd.bos.util.FileNameUtils: the storage path of an exported file.
package kd.bos.util;

public final class FileNameUtils {
    private FileNameUtils() {}

    public static String getExportFileName(String tenantId, String accountId, String pageId, String uuid, String fileName) {
        return "/" + tenantId + "/" + accountId + "/export/" + pageId + "/" + uuid + "/" + fileName;
    }
}
