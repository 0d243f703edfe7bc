/*
 * Holds the shared id field name for subclasses to inherit.
 */
package kd.fi.ai.constant;

/**
 * 实体常量基类: field names every entity has; the entity constant classes extend it.
 */
public class AiEntityBase {

    public static final String ID = "id";
}
