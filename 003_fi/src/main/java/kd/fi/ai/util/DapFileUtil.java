/*
 * Moves voucher templates between orgs as zip packages. Export loads templates by id and writes
 * each as <id>.json, with toJson flattening its fields. Import reads every .json entry and
 * rebuilds each as a new template with fromJson, which points the org fields at the target org and
 * resolves base data by number; all the templates are then saved in one call. genLocalPath and
 * genFileByLocalPath share a per-thread working directory, so genLocalPath belongs on the thread
 * that does the export, and deleteFile removes the directory with its contents.
 */
package kd.fi.ai.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.ISimpleProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.property.BasedataProp;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Voucher-template packages: templates exported as a zip of one JSON file per template (plain
 * fields by name, base data by number), and imported into an org as new templates.
 */
public class DapFileUtil {

    private static final String ENTITY = "ai_vchtemplate";
    /**
     * The working directory of each thread, set by genLocalPath; it is never cleared here, so a
     * reused thread keeps its last path.
     */
    private static final ThreadLocal<String> LOCAL_PATH = new ThreadLocal<>();

    private DapFileUtil() {
    }

    /** A new working directory for one export (under the temp directory), remembered for this thread. */
    public static String genLocalPath() {
        // A random UUID per call keeps concurrent exports out of each other's directories.
        String path = System.getProperty("java.io.tmpdir") + File.separator + "dap_export_" + UUID.randomUUID()
            + File.separator;
        LOCAL_PATH.set(path);
        return path;
    }

    /** The working directory of genLocalPath, created. */
    public static File genFileByLocalPath() {
        // Falls back to a new path when this thread has none yet.
        File dir = new File(LOCAL_PATH.get() == null ? genLocalPath() : LOCAL_PATH.get());
        dir.mkdirs();
        return dir;
    }

    public static void deleteFile(File file) {
        // Errors and missing files are ignored; a directory is removed with its contents.
        FileUtils.deleteQuietly(file);
    }

    public static byte[] inputStreamToByteArray(InputStream in) {
        try {
            return IOUtils.toByteArray(in);
        } catch (IOException e) {
            // An I/O error becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** Writes the templates into a zip in localPath: "fileName", or "error" when none is found. */
    public static Map<String, String> exportTemplate(String localPath, long[] ids) {
        Map<String, String> result = new HashMap<>(2);
        // The ids are boxed into Object[] for the "in" filter.
        Object[] pks = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            pks[i] = ids[i];
        }
        // Ids that are not found are simply missing, so the zip may hold fewer entries than ids
        // were asked for.
        DynamicObject[] templates = BusinessDataServiceHelper.load(ENTITY, "*", new QFilter[] {new QFilter("id", "in", pks)});
        if (templates.length == 0) {
            result.put("error", ResManager.loadKDString("没有找到要导出的凭证模板。", "DapFileUtil_0", "fi-ai-common"));
            return result;
        }
        // The name comes from the first requested id, so exporting the same first id into the same
        // directory again replaces the earlier zip.
        File zip = new File(localPath, "vchtemplate_" + ids[0] + ".zip");
        zip.getParentFile().mkdirs();
        // On an I/O error the partial zip stays on disk and only "error" is returned.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (DynamicObject template : templates) {
                out.putNextEntry(new ZipEntry(template.getPkValue() + ".json"));
                out.write(toJson(template).toJSONString().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        } catch (IOException e) {
            result.put("error", e.getMessage());
            return result;
        }
        result.put("fileName", zip.getAbsolutePath());
        return result;
    }

    private static JSONObject toJson(DynamicObject obj) {
        JSONObject json = new JSONObject();
        for (IDataEntityProperty prop : obj.getDynamicObjectType().getProperties()) {
            Object value = obj.get(prop.getName());
            // Base data is written as its number so that import can look it up again; empty base
            // data, or base data without a number, is left out.
            if (prop instanceof BasedataProp) {
                if (value instanceof DynamicObject && ((DynamicObject) value).getDataEntityType().getProperties().containsKey("number")) {
                    json.put(prop.getName(), ((DynamicObject) value).getString("number"));
                }
            } else if (prop instanceof ISimpleProperty && value != null && !"id".equals(prop.getName())) {
                json.put(prop.getName(), value instanceof java.util.Date ? ((java.util.Date) value).getTime() : value.toString());
            }
        }
        return json;
    }

    /** Imports a package stored in the file service; "ERROR" or "SUCCESS". */
    public static Map<String, String> uploadRule(String fileUrl, Long orgId) {
        Map<String, String> result = new HashMap<>(2);
        // The stream is closed once the import returns, whether it succeeds or fails.
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(fileUrl)) {
            return inportVchZipfile(orgId, result, in);
        } catch (IOException | RuntimeException e) {
            result.put("ERROR", e.getMessage());
            return result;
        }
    }

    /** Saves each template of the zip as a new template of the org; "ERROR" or "SUCCESS" in result. */
    public static Map<String, String> inportVchZipfile(Long orgId, Map<String, String> result, InputStream inputStream) {
        List<DynamicObject> templates = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(inputStream, StandardCharsets.UTF_8)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Directories and non-JSON entries are skipped; one bad entry stops the import
                // before anything is saved.
                if (!entry.isDirectory() && entry.getName().endsWith(".json")) {
                    // IOUtils reads only the current entry, because ZipInputStream reports end of
                    // stream at the end of each entry.
                    templates.add(fromJson(JSON.parseObject(new String(IOUtils.toByteArray(zip), StandardCharsets.UTF_8)), orgId));
                }
            }
        } catch (IOException | RuntimeException e) {
            result.put("ERROR", e.getMessage());
            return result;
        }
        if (templates.isEmpty()) {
            result.put("ERROR", ResManager.loadKDString("文件中没有凭证模板。", "DapFileUtil_1", "fi-ai-common"));
            return result;
        }
        // All templates are saved in one call, and their count is returned under "SUCCESS".
        SaveServiceHelper.save(templates.toArray(new DynamicObject[0]));
        result.put("SUCCESS", String.valueOf(templates.size()));
        return result;
    }

    private static DynamicObject fromJson(JSONObject json, Long orgId) {
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(ENTITY);
        for (IDataEntityProperty prop : obj.getDynamicObjectType().getProperties()) {
            String name = prop.getName();
            // The org fields always point at the target org, whatever the package holds.
            if ("org".equals(name) || "createorg".equals(name) || "useorg".equals(name)) {
                if (prop instanceof BasedataProp) {
                    obj.set(name, BusinessDataServiceHelper.loadSingle(orgId, ((BasedataProp) prop).getBaseEntityId()));
                }
            } else if (json.containsKey(name) && prop instanceof BasedataProp) {
                String baseEntity = ((BasedataProp) prop).getBaseEntityId();
                // Base data is looked up by number in the target; when none is found the field
                // stays empty.
                DynamicObject ref = QueryServiceHelper.queryOne(baseEntity, "id", new QFilter[] {new QFilter("number", "=", json.getString(name))});
                if (ref != null) {
                    obj.set(name, BusinessDataServiceHelper.loadSingle(ref.get("id"), baseEntity));
                }
            } else if (json.containsKey(name) && prop instanceof ISimpleProperty && !"id".equals(name)) {
                Object value = json.get(name);
                Class<?> type = prop.getPropertyType();
                // Reverses toJson by converting the text back to the property's type; other types,
                // such as String, are set as read. Example: "12" for an Integer property becomes
                // 12.
                if (type == java.util.Date.class) {
                    value = new java.util.Date(Long.parseLong(value.toString()));
                } else if (type == Boolean.class || type == boolean.class) {
                    value = Boolean.valueOf(value.toString());
                } else if (type == Long.class || type == long.class) {
                    value = Long.valueOf(value.toString());
                } else if (type == Integer.class || type == int.class) {
                    value = Integer.valueOf(value.toString());
                } else if (type == java.math.BigDecimal.class) {
                    value = new java.math.BigDecimal(value.toString());
                }
                obj.set(name, value);
            }
        }
        return obj;
    }
}
