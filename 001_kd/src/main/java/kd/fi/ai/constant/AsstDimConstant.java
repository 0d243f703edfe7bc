/*
 * Names the auxiliary-dimension settings entity, its entry lists and its field keys, plus the
 * platform entities for assistant data groups and their detail records. It also works out which
 * entity an accounting type reads its values from. getAsstactTypeEntityNumber reads the
 * valuesource field, which may hold either a linked data object or a plain string. It returns the
 * entity number or null, so callers must handle a missing source.
 */
package kd.fi.ai.constant;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 辅助维度相关常量
 */
public class AsstDimConstant extends AiEntityBase{
	
	public static final String NUMBER = "number";
	public static final String NAME = "name";

    public static final String ENTITYNAME = "ai_asstdimmaptype";                 //辅助维度设置表名
    public static final String ENTRYNAME_ENTRYENTITY = "entryentity";            //单据体（或参数区）
    public static final String ENTRYNAME_FIELDMAPENTRY = "fieldmapentry";        //辅助维度取值与指标匹配的条目详情
    
    public static final String ASSTACTTYPE ="asstacttype";                       //辅助核算类型
    public static final String ASSTFIELD = "asstfield";                          //辅助核算字段 (单据体字段或参数区字段)

    public static final String ASSTFIELD_ASST = "asstfield_asst";                          //辅助核算字段 (单据体字段或参数区字段)
    public static final String ASSTFIELD_TEXT = "asstfield_text";                          //辅助核算字段 (单据体字段或参数区字段)

    public static final String FACTORIMPORT = "factorimport";                    //是否引入影响因子指标值
    public static final String DATATYPE = "datatype";                            //类型
    public static final String ENTITYID = "entityid";                            //基础资料分录
    public static final String FIELDNAME = "fieldname";                          //取值字段
    public static final String FIELDKEY = "fieldkey";                            //取值key
    public static final String ASSTVALUE = "asstvalue";                          //辅助核算、核算维度取值的字段
    public static final String ASSTNAME = "asstname";                            //辅助核算、核算维度
    public static final String VALUETYPE = "valuetype";                          //数据源
    public static final String VALUESOURCE = "valuesource";                      //取值来源实体
    public static final String FACTORNUMBER = "factornumber";
    public static final String FACTORVALUE = "factorvalue";
    public static final String BASEFACTOR = "basefactor";
    public static final String ASSTFACTOR = "asstfactor";
    public static final String FACTORNAME = "factorname";


    /**
     * Factor values are kept under separate keys for basic data and for assistant data.
     */
    public static final String FACTORVALUE_BASE = "factorvalue_basedata";
    public static final String FACTORVALUE_ASST = "factorvalue_asstdata";

    /**
     * Platform entities for assistant data groups and their detail records.
     */
    public static final String ENTITY_ASSISTDATAGROUP = "bos_assistantdatagroup";
    public static final String ENTITY_ASSISTDATAGROUPDETAIL = "bos_assistantdata_detail";

    /**
     *获取系统中辅助维度实体名称，若根据辅助维度查询系统辅助核算数据(bos_assistantdata_detail) 请使用字段
     * basedatafield 按照number 值来查询
     * @param asstacttype
     * @return
     */
    public static String getAsstactTypeEntityNumber(DynamicObject asstacttype){
        String entityNumber = null;
        // Read as a plain Object first, because the stored value may be a linked record or an
        // entity number string; any other type, including null, leaves the result null.
        Object valueSource = asstacttype.get(VALUESOURCE);
        if(valueSource instanceof DynamicObject){
            DynamicObject typeSource = asstacttype.getDynamicObject(VALUESOURCE);
            if(typeSource!=null){
                // For a linked record, its number field is used as the entity number.
                entityNumber = typeSource.getString(NUMBER);
            }
        }else if(valueSource instanceof String){
            // An empty string counts as no source, so the method returns null, not an empty entity
            // number.
            if(StringUtils.isNotEmptyEx((String)valueSource)){
                entityNumber = (String)valueSource;
            }
        }
        return entityNumber;
    }


    /**
     * 所以列 该字段名称缩写
     */
    public static final String SELECT_FIELDS = "id,number,name";


}
