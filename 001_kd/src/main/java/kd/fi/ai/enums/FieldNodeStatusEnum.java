/*
 * Three plain constants that carry no stored value or text.
 */
package kd.fi.ai.enums;

/**
 * How a field shows in the field tree: added, shown but not selectable, or left out.
 */
public enum FieldNodeStatusEnum {
    NEED_NODE,
    DISABLED_NODE,
    NO_NEED_NODE
}
