package kd.fi.v2.fah.tools.scriptbuilder.builder;

import kd.fi.v2.fah.drivers.connection.DatabaseTypeEnum;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;

/**
 * Each implementation targets one database type, reported by getDDLDBType.
 */
public interface IFahDDLScriptBuilder<T> extends IFahScriptBuilder<T> {
    
    /**
     * 获取支持的数据库类型
     *
     * @return
     */
    DatabaseTypeEnum getDDLDBType();

    /**
     * 获取表的模板
     *
     * @return
     */
    String getTableTemplate();

    /**
     * 创建表ddl的脚本
     *
     * @param config
     * @return
     */
    default String buildScript(T config){
        // Uses this builder's own table template. The two-argument form lets callers pass another
        // one.
        return buildScript(config, getTableTemplate());
    }
    
    /**
     * 创建字段DDL的脚本
     *
     * @param fieldCfg
     * @param igoreLength            是否忽略长度
     * @param includeDefaultValue    是否包含默认值
     * @param includeNullableSetting 是否包含是否为空的设置
     * @return
     */
    String buildFieldDDL(DDLTableFieldInfo fieldCfg,
                         boolean igoreLength,
                         boolean includeDefaultValue,
                         boolean includeNullableSetting);
    
    /**
     * 创建字段DDL的脚本
     *
     * @param fieldCfg
     * @return
     */
    default String buildFieldDDL(DDLTableFieldInfo fieldCfg){
        // The default ignores length (igoreLength is true) but includes the default value and the
        // nullable setting.
        return buildFieldDDL(fieldCfg, true, true, true);
    }
    
    /**
     * 通过源数据类型，获取ddl类型的脚本片段
     *
     * @param srcDataType
     * @param length
     * @return
     */
    String buildDDLDataType(String srcDataType, String length);
}
