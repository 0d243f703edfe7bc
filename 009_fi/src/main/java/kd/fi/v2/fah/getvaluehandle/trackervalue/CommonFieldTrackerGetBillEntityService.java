/*
 * Used when bill tracking is off, it finds target bill entries whose mapped field equals the
 * source field value and then queries source accounting data for those entries. The field mapping
 * supplies the id columns to select and a filter path qualified by where the target field lives.
 * The source value is converted through the mapping and the target bill is queried. When 1 to 1000
 * records match, their ids, the book id, the target entry and the event line type drive
 * queryTrackerAccountDataFromSrcXLA; otherwise the result is null.
 */
package kd.fi.v2.fah.getvaluehandle.trackervalue;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.getvaluehandle.datainterface.ITrackerGetBillEntityService;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationFieldMappingDto;
import kd.fi.v2.fah.models.event.eventrule.FahEventTrackerConfig;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @desc 未启用单据上下游追踪功能时，根据来源凭证的映射字段去填写目标单据字段，查询符合的总账核算项目
 */
public class CommonFieldTrackerGetBillEntityService implements ITrackerGetBillEntityService{
    private Object srcBillFieldValue;
    private Long bookId;
    private static final Log logger = LogFactory.getLog(CommonFieldTrackerGetBillEntityService.class);

    public CommonFieldTrackerGetBillEntityService(Object srcBillFieldValue, Long bookId) {
        this.srcBillFieldValue = srcBillFieldValue;
        this.bookId = bookId;
    }

    @Override
    public Object getTrackerEntityData(FahEventTrackerConfig config, List<String> fieldNameKey) {
        if(config == null) {
            return null;
        }
        //追踪规则没有启用
        EvtRuleRelationFieldMappingDto fieldMappingDto = config.getFieldMappingDto();

        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(fieldMappingDto.getTargetBill());
        String mainId = "";
        String keyFile = "";
        // Only the first dot-separated segment of the target entry names the property whose
        // parents decide the id columns.
        String[] keyItems = StringUtils.split(fieldMappingDto.getTargetEntry(), false, new char[]{'.'});
        IDataEntityProperty property = dataEntityType.findProperty(keyItems[0]);
        // A property on the main type gives keyFile name.id. One level deeper, the parent's name
        // prefixes it and the parent's id is selected as well: subentry under entry gives keyFile
        // entry.subentry.id and mainId entry.id,entry.subentry.id. Without a property, the bill id
        // is used.
        if (null != property && null != property.getParent()) {
            IDataEntityType parentProp = property.getParent();
            IDataEntityType parent = parentProp.getParent();
            if(null != parent) {
                keyFile = property.getParent().getName() + "." + property.getName() + ".id";
                mainId = property.getParent().getName() + ".id," + keyFile;
            }else {
                keyFile = property.getName() + ".id";
                mainId = keyFile;
            }

        }else{
            //entity 不是分录实体
            keyFile = "id";
            mainId = keyFile;
        }

        String[] keyItems_tar = StringUtils.split(fieldMappingDto.getTargetField(), false, new char[]{'.'});
        IDataEntityProperty prop = dataEntityType.findProperty(keyItems_tar[0]);
        String targeField = "";
        // An unknown target field ends the lookup with null.
        if(prop == null) {
            return null;
        }
        // The filter path is unchanged on the main type, prefixed with the entry and subentry
        // names inside a subentry, and prefixed with the parent name otherwise. For example, qty
        // in entryentity becomes entryentity.qty.
        if (prop.getParent() instanceof MainEntityType) {
            targeField = fieldMappingDto.getTargetField();
        }else if (prop.getParent() instanceof SubEntryType) {
            targeField = prop.getParent().getParent().getName() + "." + prop.getParent().getName() + "." + fieldMappingDto.getTargetField();
        }else {
            targeField = prop.getParent().getName() + "." + fieldMappingDto.getTargetField();
        }
        // The source value is converted through the field mapping before it is compared with the
        // target field.
        Object convertValue = FahConditionSettingUtil.convertBillFieldValue(srcBillFieldValue, fieldMappingDto);
        QFilter qfilter = new QFilter(targeField, "=", convertValue);
        logger.info("--FAH--CommonFieldTrackerGetBillEntityService--qfilter:{}", qfilter);
        DynamicObjectCollection query = QueryServiceHelper.query(fieldMappingDto.getTargetBill(), mainId, qfilter.toArray());
        logger.info("--FAH--CommonFieldTrackerGetBillEntityService--query:{}", query.size());
        //查询数据不为空时，再关联查询模型
        if (query.size() > 0 && query.size() <= 1000) {
            List<Object> entityIds = new ArrayList<>(query.size());
            for (DynamicObject dynamicObject : query) {
                // Each id is read with the same keyFile path that was selected.
                entityIds.add(dynamicObject.get(keyFile));
            }
            //模型查询参数
            Object[] params = new Object[] {bookId, fieldMappingDto.getTargetEntry(), config.getEventLineType()};
            logger.info("--FAH--CommonFieldTrackerGetBillEntityService--book:{},entry:{},entryid:{},linetype:{}", bookId, fieldMappingDto.getTargetEntry(), entityIds, config.getEventLineType());
            return FahGenerateXLADataDao.queryTrackerAccountDataFromSrcXLA(params, fieldNameKey, entityIds);
        }

        return null;
    }

}
