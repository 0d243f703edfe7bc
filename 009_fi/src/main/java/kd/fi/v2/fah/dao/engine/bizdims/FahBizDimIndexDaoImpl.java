package kd.fi.v2.fah.dao.engine.bizdims;

/**
 * 获取业务数据索引实现类
 **/
public class FahBizDimIndexDaoImpl {
}
