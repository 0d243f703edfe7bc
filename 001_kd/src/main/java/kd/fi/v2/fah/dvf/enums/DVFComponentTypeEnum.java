/*
 * Maps one-character codes to the platform property classes for amount, exchange rate, decimal,
 * quantity, unit and price fields. getComponentTypeClass turns a comma-separated code list into
 * the set of matching property classes by looking up each code through
 * getDVFComponentTypeEnumByCode.
 */
package kd.fi.v2.fah.dvf.enums;

import java.util.HashSet;
import java.util.Set;

import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.ExchangeRateProp;
import kd.bos.entity.property.PriceProp;
import kd.bos.entity.property.QtyProp;
import kd.bos.entity.property.UnitProp;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 字段组件类型枚举
 */
public enum DVFComponentTypeEnum {
    Amount("0", AmountProp.class),
    ExchangeRate("1", ExchangeRateProp.class),
    Decimal("2", DecimalProp.class),
    Qty("3", QtyProp.class),
    Unit("4", UnitProp.class),
    Price("5", PriceProp.class);

    final String code; // 编码
    final Class<?> componentTypeClass; // 组件类型


    DVFComponentTypeEnum(String code, Class<?> componentTypeClass) {
        this.code = code;
        this.componentTypeClass = componentTypeClass;
    }


    public static Set<Class<?>> getComponentTypeClass(String codes) {
        Set<Class<?>> ComponentTypes = new HashSet<>();
        // Null or empty input returns an empty, modifiable set.
        if (StringUtils.isEmpty(codes)) return ComponentTypes;
        String[] strings = codes.split(",");
        // Unknown parts are skipped and duplicates collapse in the set. Parts are not trimmed, so
        // "0,3,9" gives AmountProp and QtyProp, while " 3" matches nothing.
        for (String s : strings) {
            DVFComponentTypeEnum componentTypeEnum = getDVFComponentTypeEnumByCode(s);
            if (componentTypeEnum != null) {
                ComponentTypes.add(componentTypeEnum.componentTypeClass);
            }
        }
        return ComponentTypes;
    }

    /**
     * Exact match only; any other text returns null. The code must be non-null, since a switch on
     * a null String throws NullPointerException.
     */
    public static DVFComponentTypeEnum getDVFComponentTypeEnumByCode(String code) {
        switch (code) {
            case "0":
                return Amount;
            case "1":
                return ExchangeRate;
            case "2":
                return Decimal;
            case "3":
                return Qty;
            case "4":
                return Unit;
            case "5":
                return Price;
            default:
                return null;
        }
    }
}
