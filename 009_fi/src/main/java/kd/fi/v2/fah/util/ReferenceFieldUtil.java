/*
 * Passes a source bill type and entry to a combo field as a Base64-serialized map, then turns that
 * map back into combo items. createReferenceFieldParamV2 builds the map under two fixed keys.
 * buildReferenceFieldComboItems reads the same keys, queries the bill's reference fields, and
 * shows each one as "number,name" with its value-set id as the item value.
 */
package kd.fi.v2.fah.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.field.ComboItem;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件引用字段ComboItem构造类
 */
public class ReferenceFieldUtil {

    /**
     * 参数构建
     * @param srcBillType      源单单据编码
     * @param srcBillEntry  源单分录号，为空时取源单单据编码
     * @return 结果
     */
    public static Map<String, Object> createReferenceFieldParamV2(
            String srcBillType, String srcBillEntry) {

        Map<String, Object> param = new HashMap<>(2);
        param.put("RefField_srcBillType", srcBillType);
        // A null entry falls back to the bill type, so ("bill_a", null) stores "bill_a" under both
        // keys. An empty string is kept as given.
        if (null == srcBillEntry) {
            srcBillEntry = srcBillType;
        }
        param.put("RefField_srcBillEntry", srcBillEntry);
        return param;
    }


    /**
     * 事件引用字段下拉项构造
     */
    public static List<ComboItem> buildReferenceFieldComboItems(String referenceFieldInfo) {

        // Empty input returns an immutable empty list.
        if (StringUtils.isEmpty(referenceFieldInfo)) {
            return Collections.emptyList();
        }

        // 事件引用字段下拉项
        List<ComboItem> items = new ArrayList<>(8);

        // Expects the map built by createReferenceFieldParamV2 after Base64 serialization; the key
        // names must match the ones used there.
        Map<String, Object> param = (Map<String, Object>)
                SerializationUtils.deSerializeFromBase64(referenceFieldInfo);
        String srcBillType = (String) param.get("RefField_srcBillType");
        String srcBillEntry = (String) param.get("RefField_srcBillEntry");

        List<EvtReferenceFieldDto> fieldDtos;
        // If either key is missing, no query runs and no items are returned.
        if (null != srcBillType && null != srcBillEntry) {
            // 源单单据编码和分录号均不为空时查询
            fieldDtos = FahReferenceFieldDao.queryReferenceFieldByBillType(srcBillType, srcBillEntry);
        } else {
            fieldDtos = Collections.emptyList();
        }

        for (EvtReferenceFieldDto fieldDto : fieldDtos) {
            ComboItem comboItem = new ComboItem();
            // caption显示字段编码，字段名称，以","作为分隔符
            String captionName = fieldDto.getFieldNumber() + "," + fieldDto.getFieldName();
            String captionValue = String.valueOf(fieldDto.getDynExtFldValSetId());
            comboItem.setCaption(new LocaleString(captionName));
            // value存储动态扩展字段值集id
            comboItem.setValue(captionValue);
            items.add(comboItem);
        }

        return items;

    }

}
