/*
 * An enum with no constants, so no value of it can exist.
 */
package kd.fi.v2.fah.task.executor;

public enum FahTaskType{
	;
}
