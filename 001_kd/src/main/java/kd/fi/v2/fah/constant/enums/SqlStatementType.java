/*
 * Names the four statement kinds a SQL builder can be asked to produce.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * Kind of SQL statement a SQL builder produces.
 */
public enum SqlStatementType {
    Insert,
    Update,
    Delete,
    Query
}
