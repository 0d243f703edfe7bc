package kd.fi.v2.fah.dao.query.index;

/**
 * @Description: 全量索引查询
 **/
public class EvtXLACombineQueryDaoImpl {
}
