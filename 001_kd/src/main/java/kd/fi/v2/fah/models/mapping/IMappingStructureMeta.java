/*
 * Defines the metadata contract for a mapping structure: an input parameter group, an output
 * parameter group, and a way to find one output column by lookup type, referenced entity and
 * reference type id. Implementers supply only searchOutputColumn. The default methods turn the
 * field found into its sequence position, or -1 when nothing matches. ByRefType picks RefType or
 * RefEntity from the type id. The two nested enums carry numeric codes for lookup types and for
 * which parameter side is meant.
 */
package kd.fi.v2.fah.models.mapping;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.models.flex.IFlexFieldMeta;
import kd.fi.v2.fah.models.flex.IFlexGrpMeta;
import kd.fi.v2.fah.sqlbuilder.IFlexFieldLookup;

public interface IMappingStructureMeta<FIELD extends IFlexFieldMeta, GRP extends IFlexGrpMeta<FIELD>>
        extends IFlexFieldLookup<FIELD> {
    /**
     * Both annotations keep the input group out of fastjson and Jackson output, while the output
     * group getter on the next member is still serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    GRP getInputParamMeta();

    GRP getOutputParamMeta();

    /**
     * 查找输出列
     *
     * @param lookupType 搜索类型：参照单据/参照基础资料
     * @param refEntity  参照实体编码
     * @param refTypeId  参数类型
     * @return 搜索到的字段元数据
     */
    FIELD searchOutputColumn(ColumnLookupType lookupType, String refEntity, Long refTypeId);

    /**
     * The index is the matched field's getSeq(), not a list position. -1 signals "not found", so
     * callers must check for it before indexing.
     */
    default Integer searchOutputColumnIndex(ColumnLookupType lookupType, String refEntity, Long refTypeId) {
        FIELD meta = searchOutputColumn(lookupType, refEntity, refTypeId);
        return meta != null ? meta.getSeq() : -1;
    }

    default Integer searchOutputColumnIndexByRefEntity(String refEntity) {
        // Entity-only lookups always pass 0L as the type id, matching the value ByRefType treats
        // as "no reference type".
        return searchOutputColumnIndex(ColumnLookupType.RefEntity, refEntity, 0L);
    }

    /**
     * A null type id is treated as 0. For example, ("X", null) and ("X", 0L) both search RefEntity
     * with 0L, while ("X", 5L) searches RefType with 5L.
     */
    default Integer searchOutputColumnIndexByRefType(String refEntity, Long refType) {
        refType = null == refType ? 0L : refType;
        ColumnLookupType lookupType = refType.equals(0L) ? ColumnLookupType.RefEntity : ColumnLookupType.RefType;
        return searchOutputColumnIndex(lookupType, refEntity, refType);
    }

    /**
     * The byte from getIndex is independent of ordinal order; RefType is 0 and RefEntity is 1.
     */
    enum ColumnLookupType {
        RefType((byte) 0),
        RefEntity((byte) 1);
        byte index;

        ColumnLookupType(byte index) {
            this.index = index;
        }

        public byte getIndex() {
            return index;
        }
    }

    enum MappingParamMetaType {
        Input_Params(1),
        Output_Params(0),
        All_Params(2);

        private final int code;//枚举值

        MappingParamMetaType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * This is the inverse of getCode for 0, 1 and 2; any other code, such as 3, yields null
         * rather than throwing.
         */
        public static MappingParamMetaType parseType(int code) {
            switch (code) {
                case 0:
                    return Output_Params;
                case 1:
                    return Input_Params;
                case 2:
                    return All_Params;
                default:
                    return null;
            }
        }
    }
}
