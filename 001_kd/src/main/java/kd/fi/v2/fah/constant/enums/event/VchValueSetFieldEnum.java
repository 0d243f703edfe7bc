/*
 * Describes four voucher fields (creator, attachment count, booked date and business date), each
 * with a code, a value type, a localized label loaded on each getName call, and an index from 0 to
 * 3 matching its declaration position.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.ai.enums.MultiLangEnumBridge;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

public enum VchValueSetFieldEnum {
    CREATOR("creator",DataValueTypeEnum.BaseProp,new MultiLangEnumBridge("制单人","VchValueSetFieldEnum_0", "fi-ai-common"),0),
    ATTACHMENT("attachment",DataValueTypeEnum.Int,new MultiLangEnumBridge("附件数", "VchValueSetFieldEnum_1", "fi-ai-common"),1),
    BOOKDATE("bookeddate",DataValueTypeEnum.Date,
            new MultiLangEnumBridge("记账日期", "VchValueSetFieldEnum_2", "fi-ai-common")
            ,2),
    BIZDATE("bizdate",DataValueTypeEnum.Date,new MultiLangEnumBridge("业务日期", "VchValueSetFieldEnum_3", "fi-ai-common")
            ,3);
    String code;
    DataValueTypeEnum dataValueType;
    MultiLangEnumBridge desc;

    int index;

    VchValueSetFieldEnum(String code, DataValueTypeEnum dataValueType, MultiLangEnumBridge desc, int index) {
        this.code = code;
        this.dataValueType = dataValueType;
        this.desc = desc;
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return desc.loadKDString();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Replaces the label on the shared enum constant, so the new label is seen by every later
     * getName call in the process.
     */
    public void setDesc(MultiLangEnumBridge desc) {
        this.desc = desc;
    }

    public DataValueTypeEnum getDataValueType() {
        return dataValueType;
    }

    /**
     * Matches the code exactly and case-sensitively, so "bookeddate" finds BOOKDATE while
     * "BookedDate" or null returns null.
     */
    public static VchValueSetFieldEnum getEnum(String code) {
        for(VchValueSetFieldEnum fieldEnum:values()){
            if(fieldEnum.code.equals(code)){
                return fieldEnum;
            }
        }
        return null;
    }
}
