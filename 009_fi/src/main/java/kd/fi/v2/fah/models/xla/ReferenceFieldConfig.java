/*
 * Holds one reference field's configuration. All values are fixed at construction and only read
 * through getters; there are no setters, so a change needs a new instance.
 */
package kd.fi.v2.fah.models.xla;

import java.io.Serializable;

/**
 * 引用字段配置: a reference field, a custom value formula (express) over the fields of a source
 * bill type, with the type and value source of its result.
 */
public class ReferenceFieldConfig implements Serializable {
    private final long id;
    private final String number;
    private final String name;
    private final String express;
    private final String fieldType;
    private final String valueSource;
    private final String billType;
    private final boolean enable;

    /**
     * Arguments are stored as given, without null checks or parsing, so express stays raw text
     * until some other code evaluates it.
     */
    public ReferenceFieldConfig(long id, String number, String name, String express, String fieldType, String valueSource, String billType, boolean enable) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.express = express;
        this.fieldType = fieldType;
        this.valueSource = valueSource;
        this.billType = billType;
        this.enable = enable;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getExpress() {
        return express;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getValueSource() {
        return valueSource;
    }

    public String getBillType() {
        return billType;
    }

    /**
     * A primitive boolean, so it always holds true or false and never null.
     */
    public boolean isEnable() {
        return enable;
    }
}
