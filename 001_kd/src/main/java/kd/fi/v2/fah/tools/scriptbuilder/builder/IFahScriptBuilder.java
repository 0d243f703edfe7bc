/*
 * Contract for rendering a config object into a script from a supplied template.
 */
package kd.fi.v2.fah.tools.scriptbuilder.builder;

public interface IFahScriptBuilder<T> {

    /**
     * 创建表ddl的脚本
     *
     * @param config
     * @return
     */
    String buildScript(T config, String tableTemplate);
}
