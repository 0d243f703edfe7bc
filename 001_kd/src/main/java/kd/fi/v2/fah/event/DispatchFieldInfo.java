/*
 * Holds one dispatch field setting, made of a sub-entry key, a dotted event field path and a
 * physical column, and can build a localized display label for that path. getFieldSourceShow looks
 * up the source bill's metadata. When the first path segment lives in an entry, it prefixes the
 * entry's display name, then it appends each resolved field's display name, joining the parts with
 * dots.
 */
package kd.fi.v2.fah.event;

import java.io.Serializable;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class DispatchFieldInfo implements Serializable, ISupportDeepEqual {

    /**
     * 子分录标识
     */
    String fieldname;
    /**
     * 事件完整字段,如： key1.key2.key3
     */
    String fieldsource;
    /**
     * 物理字段
     */
    String dbfield;

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public String getFieldsource() {
        return fieldsource;
    }

    public void setFieldsource(String fieldsource) {
        this.fieldsource = fieldsource;
    }

    public String getDbfield() {
        return dbfield;
    }

    public void setDbfield(String dbfield) {
        this.dbfield = dbfield;
    }

    public String getFieldSourceShow(String srcBillType) {
        // If either input is empty, the method returns an empty label before any metadata lookup.
        if (StringUtils.isEmpty(fieldsource) || StringUtils.isEmpty(srcBillType)) {
            return "";
        }

        StringBuilder longName = new StringBuilder();
        // 单据

        MainEntityType srcMainET = EntityMetadataCache.getDataEntityType(srcBillType);

        // 原始
        String[] split = fieldsource.split("\\.");
        // 获取子单据体名称
        IDataEntityProperty prop = srcMainET.findProperty(split[0]);
        if (prop != null && prop.getParent() instanceof EntryType) {
            longName.append(prop.getParent().getDisplayName().getLocaleValue())
                    .append(".");
        }

        // 字段
        FahEntityMetaHelper.findField(srcMainET, fieldsource, v -> longName.append(v.getDisplayName().getLocaleValue()).append("."));

        // Drops the trailing dot. Example: entry name Details and field Amount build
        // "Details.Amount." and return "Details.Amount". If nothing was appended, the label is
        // empty.
        int lastDot = longName.lastIndexOf(".");
        if (lastDot >= 0) {
            longName.deleteCharAt(lastDot);
        }

        return longName.toString();
    }
}
