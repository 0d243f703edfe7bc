package kd.fi.v2.fah.dao.sys;

import java.util.function.BiConsumer;

import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.entity.EntityMetadata;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * @Description: The sys meta data fetch dao
 */
public class SysMetaDaoImpl extends FahBaseDaoImpl {

    private static final String Algo_Query_Prefix = "SysMetaDaoImpl|";

    private static final String EN_Bos_Devportal_Bizapp = "bos_devportal_bizapp";



    /**
     * Looks up the app by its number and returns its id converted to a string.
     */
    public String getBizAppId(String appNumber){
        return ObjectConverterFactory.convert(querySingleValue(EN_Bos_Devportal_Bizapp, "id", new QFilter("number", "=", appNumber).toArray()), String.class);//查询bizapp.appId
    }

    /**
     * 根据应用bizAppId得到应用的数据路由表标识
     * */
    public String getBizAppDBRouter(String bizAppId) {
        return ObjectConverterFactory.convert(querySingleValue(EN_Bos_Devportal_Bizapp, "dbroute", new QFilter("id", "=", bizAppId).toArray()), String.class);//查询bizapp数据路由
    }


    /**
     * Load form model meta and entity meta
     * @param formNumber The form number for meta
     * @param consumer The value consumer with parameters as 1. form meta and 2. entity meta;
     * @return
     */
    public boolean loadFormModelMeta(String formNumber, BiConsumer<FormMetadata, EntityMetadata> consumer) {
        // Form and entity metadata are both read with the id found for the entity category. If
        // either is missing, the consumer is not called and false is returned.
        try {
            String metaid = MetadataDao.getIdByNumber(formNumber, MetaCategory.Entity);
            FormMetadata formMetadata = (FormMetadata) MetadataDao.readMeta(metaid, MetaCategory.Form);
            EntityMetadata entityMetadata = (EntityMetadata) MetadataDao.readMeta(metaid, MetaCategory.Entity);
            if (formMetadata == null || entityMetadata == null) {
                return false;
            }
            consumer.accept(formMetadata, entityMetadata);
        }catch (Exception ex){
            return false;
        }
        return true;
    }

}
