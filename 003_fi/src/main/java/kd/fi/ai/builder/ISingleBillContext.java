/*
 * Supplies per-bill build steps with the id of the source bill they work on.
 */
package kd.fi.ai.builder;

/**
 * The source bill a per-bill build step works on.
 */
public interface ISingleBillContext {

    Object getSrcBillId();
}
