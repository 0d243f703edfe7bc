/*
 * Marks a container as a field-set panel; it adds nothing to the shared key, name and field list.
 */
package kd.fi.v2.fah.formbuilder.containercfg;

/**
 * A field-set panel: the bill head and single-page groups of a dynamic form.
 */
public class FieldsetPanelApCfg extends ContainerApCfg {

    private static final long serialVersionUID = 1L;
}
