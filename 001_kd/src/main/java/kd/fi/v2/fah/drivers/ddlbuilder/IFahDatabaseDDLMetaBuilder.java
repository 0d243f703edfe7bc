/*
 * Builders merging model fields into table metadata; the no-argument form passes null.
 */
package kd.fi.v2.fah.drivers.ddlbuilder;

/**
 * 此方法用于计算出模型定义的存量字段表信息.
 */
public interface IFahDatabaseDDLMetaBuilder<T> {
    T buildDDLMetaInfo(T baseMeta);


    default T buildDDLMetaInfo() {
        return buildDDLMetaInfo(null);
    }
}
