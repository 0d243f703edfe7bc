/*
 * Supplies one flex field value per row, either read from a configured source field path or taken
 * from a configured constant. For base data targets, the constructor switches a source path to the
 * master id column when the path ends on the same base data type. It also resolves a Long constant
 * to its master id, so getValue returns master ids where it can. dataCompiler tells the query
 * which column to fetch, and getValue reads that column back by its alias position. Paths starting
 * with fah_event or fah_subledger are resolved from the supplementary field data instead, and
 * fah_event paths can fall back to a single-record query.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.serializer.SimpleObjectJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class EntryFieldGetValueHandle extends BaseGetValueHandle {

    /**
     * Source field path such as a.b.c relative to the bill, or a path prefixed with fah_event or
     * fah_subledger.
     */
    private String textValue;
    /**
     * textValue extended with the base data's master id property; when set, it replaces textValue
     * both as the queried field and as the alias looked up in getValue.
     */
    private String longNumWithMasterId;
    @JSONField(serializeUsing = SimpleObjectJsonDeserializer.class, deserializeUsing = SimpleObjectJsonDeserializer.class)
    private Object defaultValue;
    /**
     * Master id of a Long constant on a base data target; it stays null when not resolved, and
     * then defaultValue is returned.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long defaultMasterId;
    private ExtractTypeEnum getValueType;

    public EntryFieldGetValueHandle() {
        super();
    }

    /**
     * The check-and-transform-master flag is set for constants and for source fields. The
     * exception is a source field on a base data target whose non-null path ends on a different
     * entity type. Other extract types leave the flag unset.
     */
    public EntryFieldGetValueHandle(DynamicExtractFieldValueSetEntry configEntry, FlexFieldCfg flexFieldCfg) {
        this.textValue = configEntry.getTextValue();
        this.getValueType = configEntry.getGetValueType();
        if (ExtractTypeEnum.SOURCE_FIELD == getValueType) {
            BasedataEntityType baseDataType = FahMappingUtils.getBaseDataType(flexFieldCfg);
            //维度如果是基础数据  マ 应该取名称 兼容
            if (null != baseDataType && null != this.textValue) {
                String billType = configEntry.getBillType();
                // Walks the dotted path from the bill's entity type, following each base data
                // property to the entity it references and stopping at the first item-class or
                // non-base-data property. Example: for customer.group, where both are base data
                // properties, pathEntityType ends as the entity that group references. A path
                // whose first step is a plain field leaves it at the bill type.
                String[] split = this.textValue.split("\\.");
                MainEntityType pathEntityType = MetadataServiceHelper.getDataEntityType(billType);
                for (int i = 0; i < split.length; i++) {
                    IDataEntityProperty property = pathEntityType.findProperty(split[i]);
                    if (property instanceof ItemClassProp || !(property instanceof BasedataProp)) {
                        break;
                    }
                    String baseEntityId = ((BasedataProp) property).getBaseEntityId();
                    pathEntityType = MetadataServiceHelper.getDataEntityType(baseEntityId);
                }
                //维度基础数据与SOURCE_FIELD 指向同一个基础数据   マ 应该取id  后面的值用id 替换掉 名称提高效率
                if (Objects.equals(pathEntityType.getName(), baseDataType.getName())) {
                    // When the walk ends on the target's own base data type, the master id is read
                    // directly by extending the path; customer.group becomes customer.group
                    // followed by a dot and the master id property name.
                    String masterIdPropName = baseDataType.getMasteridPropName();
                    this.longNumWithMasterId = this.textValue + "." + masterIdPropName;
                    this.getGetValueHandleParam().setCheckAndTransMasterFlag(true);
                }
            } else {
                this.getGetValueHandleParam().setCheckAndTransMasterFlag(true);
            }
        } else if (ExtractTypeEnum.CONSTANT_VALUE == getValueType) {
            this.defaultValue = configEntry.getActualConstantValue();
            this.getGetValueHandleParam().setCheckAndTransMasterFlag(true);
            BasedataEntityType baseDataType = FahMappingUtils.getBaseDataType(flexFieldCfg);
            if (null == baseDataType) {
                return;
            }
            // Only Long constants are looked up; a constant of any other type is returned as is.
            if (!(defaultValue instanceof Long)) {
                return;
            }
            // Runs a single-id batch query. If the id has no row, the map lookup gives null and
            // getValue falls back to the raw constant.
            Map<Long, Long> baseDataIdMasterIdMap = SysBasePropDataDaoImpl.batchQueryMasterIdById(Collections.singleton((Long) defaultValue), baseDataType);
            this.defaultMasterId = baseDataIdMasterIdMap.get((Long) defaultValue);
        }

    }

    /**
     * Resolves a fah_event path for the current event and returns null when there is no event id.
     * Three names are read from fixed slots of the event line array without a query. Any other
     * path is queried from fah_event by event id when its first segment is a field on the main
     * entity; otherwise the result stays null.
     */
    private Object getSpecialSourceFieldValue(SupplementaryField supplementaryField) {
        Object result = null;
        if (supplementaryField == null || supplementaryField.getEventId() == null) {
            return result;
        }
        Boolean needRelQuery = true;
        String srcTextValueFiled = this.textValue.replace("fah_event.", "");
        if ("linetype".equals(srcTextValueFiled)) {
            result = supplementaryField.getParam_evtLine()[5];
            needRelQuery = false;
        } else if ("currency".equals(srcTextValueFiled)) {
            result = supplementaryField.getParam_evtLine()[3];
            needRelQuery = false;
        } else if ("oriamount".equals(srcTextValueFiled)) {
            needRelQuery = false;
            result = supplementaryField.getParam_evtLine()[2];
        }

        // keyItems only serves to find the top-level property; the full path is still used as the
        // selector and as the key read from the result.
        if (needRelQuery) {
            MainEntityType eventModel = EntityMetadataCache.getDataEntityType("fah_event");
            String[] keyItems = StringUtils.split(srcTextValueFiled, false, new char[]{'.'});

            IDataEntityProperty property = eventModel.findProperty(keyItems[0]);

            String selector = "";
            QFilter qfilter = null;
            if (property != null) {
                if (property.getParent() instanceof MainEntityType) {
                    selector = srcTextValueFiled + ",id";
                    qfilter = new QFilter("id", "=", supplementaryField.getEventId());
                } else if (property.getParent() instanceof SubEntryType) {
                    //todo. entry case
                }
            }

            if (qfilter != null) {
                // A null record for the event id leaves the result null.
                DynamicObject fahEvent = QueryServiceHelper.queryOne("fah_event", selector, qfilter.toArray());
                if (fahEvent != null) {
                    result = fahEvent.get(srcTextValueFiled);
                }
            }
        }

        return result;
    }

    /**
     * Only source fields need a column; constants add nothing. The master id path wins when set,
     * so the query fetches the same column that getValue looks up.
     */
    @Override
    public Set<String> dataCompiler() {
        Set<String> result = new HashSet<>();
        if (ExtractTypeEnum.SOURCE_FIELD == this.getValueType) {
            if (null == this.longNumWithMasterId) {
                result.add(this.textValue);
            } else {
                result.add(this.longNumWithMasterId);
            }
        }
        return result;
    }

    @Override
    public Object getValue(Object[] sourceValue, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo, SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {
        Object result = null;
        // Source paths are dispatched by prefix. Ordinary paths read the row slot that the alias
        // dictionary gives for the queried column, and an unknown alias yields null.
        if (ExtractTypeEnum.SOURCE_FIELD == this.getValueType) {
            if (this.textValue.startsWith("fah_event")) {
                result = getSpecialSourceFieldValue(supplementaryField);
            } else if (this.textValue.startsWith("fah_subledger")) {
                result = getSpecialSourceFieldValue_xla(supplementaryField);
            } else {
                FieldAliasInfo fieldProp = (null == this.longNumWithMasterId) ? fieldAliasInfo.get(this.textValue) : fieldAliasInfo.get(this.longNumWithMasterId);
                result = (fieldProp == null) ? null : sourceValue[fieldProp.getReadPos()];
            }
        } else if (ExtractTypeEnum.CONSTANT_VALUE == getValueType) {
            // Prefers the resolved master id over the raw constant; any extract type other than
            // source field or constant yields null.
            result = this.defaultMasterId == null ? this.defaultValue : this.defaultMasterId;
        }
        return result;
    }

    /**
     * Resolves a fah_subledger path from the supplementary field. The remaining name is matched
     * case-insensitively against four account book and organisation ids, and any other name gives
     * null. Like the fah_event case, it requires an event id even though the values come from
     * other getters.
     */
    private Object getSpecialSourceFieldValue_xla(SupplementaryField supplementaryField) {
        Object result = null;
        if (supplementaryField == null || supplementaryField.getEventId() == null) {
            return result;
        }
        String srcTextValueFiled = this.textValue.replace("fah_subledger.", "");
        if ("accountbook.accounttable".equalsIgnoreCase(srcTextValueFiled)) {
            result = supplementaryField.getAccountTableId();
        } else if ("accountbook".equalsIgnoreCase(srcTextValueFiled)) {
            result = supplementaryField.getBookId();
        } else if ("booktype".equalsIgnoreCase(srcTextValueFiled)) {
            result = supplementaryField.getBookTypeId();
        } else if ("org".equalsIgnoreCase(srcTextValueFiled)) {
            result = supplementaryField.getOrgId();
        }
        return result;
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        // nothing to do here
    }


    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public String getLongNumWithMasterId() {
        return longNumWithMasterId;
    }

    public void setLongNumWithMasterId(String longNumWithMasterId) {
        this.longNumWithMasterId = longNumWithMasterId;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Long getDefaultMasterId() {
        return defaultMasterId;
    }

    public void setDefaultMasterId(Long defaultMasterId) {
        this.defaultMasterId = defaultMasterId;
    }

    public ExtractTypeEnum getGetValueType() {
        return getValueType;
    }

    public void setGetValueType(ExtractTypeEnum getValueType) {
        this.getValueType = getValueType;
    }
}
