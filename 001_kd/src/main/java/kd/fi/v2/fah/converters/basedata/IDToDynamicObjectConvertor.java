/*
 * Holds the settings of a converter that turns base data ids into DynamicObject values: which kind
 * of data it looks up (base data, assistant data or account) and, by kind, the entity name or the
 * assistant type id. The three factory methods preset the lookup type, and the setters fill the
 * rest.
 */
package kd.fi.v2.fah.converters.basedata;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 基础资料ID转为DynamicObject对象转换器
 */
public class IDToDynamicObjectConvertor extends AbstractSingleIDConverter<Object, DynamicObject> {

    /**
     * 查询数据类型
     */
    protected ConvertorLookupType lookupType;

    /**
     * 基础资料、核算维度对应的基础资料的标识（例如fa_assetcatalog固定资产目录）
     */
    private String basePropDataEntityName;

    /**
     * Each kind carries a fixed integer code, 0 to 2, returned by getCode.
     */
    public enum ConvertorLookupType {

        /**
         * 基础资料 0
         */
        BaseProp_Data(0),
        /**
         * 辅助资料 1
         */
        Assistant_Data(1),
        /**
         * 会计科目 2
         */
        AccountView_Data(2);


        int code;

        ConvertorLookupType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 辅助资料类型id
     */
    private Long referenceTypeId;

    /**
     * Sets only the lookup type; the entity name and the reference type id stay null until their
     * setters are called.
     */
    public IDToDynamicObjectConvertor(ConvertorLookupType lookupType) {
        this.lookupType = lookupType;
    }

    /**
     * 创建基础资料、核算维度转换器
     */
    public static IDToDynamicObjectConvertor createBasePropDataConvertor() {
        return new IDToDynamicObjectConvertor(ConvertorLookupType.BaseProp_Data);
    }

    /**
     * 创建辅助资料转换器
     */
    public static IDToDynamicObjectConvertor createAssistantDataConvertor() {
        return new IDToDynamicObjectConvertor(ConvertorLookupType.Assistant_Data);
    }

    /**
     * 创建会计科目转换器
     */
    public static IDToDynamicObjectConvertor createAccountViewDataConvertor() {
        return new IDToDynamicObjectConvertor(ConvertorLookupType.AccountView_Data);
    }

    public ConvertorLookupType getLookupType() {
        return lookupType;
    }

    public void setLookupType(ConvertorLookupType lookupType) {
        this.lookupType = lookupType;
    }

    public String getBasePropDataEntityName() {
        return basePropDataEntityName;
    }

    /**
     * Entity queried when the lookup type is base data, for example an accounting dimension's base
     * data.
     */
    public void setBasePropDataEntityName(String basePropDataEntityName) {
        this.basePropDataEntityName = basePropDataEntityName;
    }

    public Long getReferenceTypeId() {
        return referenceTypeId;
    }

    public void setReferenceTypeId(Long referenceTypeId) {
        this.referenceTypeId = referenceTypeId;
    }
}
