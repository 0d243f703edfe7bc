/*
 * Wraps permission id strings in constants. Because toString returns the raw id, a constant can be
 * concatenated or printed wherever the id string is expected.
 */
package kd.fi.ai.enums;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 47156aff000000ac—新增
 * 47150e89000000ac—浏览
 * 4715a0df000000ac—修改
 * 4730fc9f000004ae—导出
 * 4730fc5d000000ac—启用
 * 47160c2b000000ac—禁用
 */
@SdkDeprecated
public enum PermissonType {

    NEW("47156aff000000ac")
    ,VIEW("47150e89000000ac")
    ,Modify("4715a0df000000ac")
    ,EXPORT("4730fc9f000004ae")
    ,ENABLE("4730fc5d000000ac")
    ,DISABLE("47160c2b000000ac")
    ,TRACE_VOUCHER("0F5H0E/N0+8K")
    ,CREATEVOUCHER("/LRTO/JV2TYZ")
    ,APPLY_ORG("435R9VYWVC==")
    ,SHOW_CUSTOM_ORG("435RF6LCRMFP");

    private String permId;
    private PermissonType(String permId){
        this.permId=permId;
    }

    public String getPermId()
    {
        return permId;
    }

    /**
     * Returns the id rather than the constant name, so string conversion yields, for example, the
     * VIEW id and not "VIEW".
     */
    @Override
    public String toString()
    {
        return permId;
    }
}
