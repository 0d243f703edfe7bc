/*
 * An empty form plugin that keeps all of AbstractFormPlugin's default behaviour.
 */
package kd.fi.ai.formplugin;

import kd.bos.form.plugin.AbstractFormPlugin;

public class DapBillEdit extends AbstractFormPlugin {
}
