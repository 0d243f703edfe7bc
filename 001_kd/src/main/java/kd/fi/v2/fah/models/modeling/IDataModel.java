package kd.fi.v2.fah.models.modeling;

/**
 * 数据模型标记接口：标识可作为独立数据模型（缓存、迁移）处理的配置模型
 */
public interface IDataModel {
}
