/*
 * Holds the string keys used by voucher template settings. These cover the entry relation entity
 * and its settings entity, and the two filter query types, exact match and single select. The rest
 * are field keys for reading the bill type, the amount entry and its number, and related entries
 * with their relation descriptions.
 */
package kd.fi.ai.constant;

/**
 * AI凭证模板相关常量
 */
public class AiVchTemplateConstant {

    public static final String OLD_ORG = "oldOrg";
    public static final String CREATE_ORG_ID = "createOrgId";   //创建者的组织

    //凭证主键id
    public static final String VCH_PK_ID ="vchPkId";

    //条目关系表名
    public static final String AI_VCHTEMP_ENTRYRELATION = "ai_vchtemp_entryrelation";
    //条目关系设置表名
    public static final String AI_VCHTEMP_ERCFG = "ai_vchtemp_ercfg";


    //筛选条件查询类型：精准匹配
    public static final String QueryType_match = "match";
    //筛选条件查询类型：下拉选择
    public static final String QueryType_selectOne = "selectone";

    public static final String Key_billType = "billtype";
    public static final String Key_amtEntryNum = "amtentrynum";
    public static final String Key_amtEntry = "amtentry";
    public static final String Key_relateEntries = "relateentries";
    public static final String  Key_entryRelations = "entryrelations";
    public static final String Key_relateEntry = "relateentry";
    public static final String Key_queryType = "querytype";
    public static final String Key_relationDesc = "relationdesc";

    /**
     * Keys for a single relation row, with one field chosen on the amount entry side and one on
     * the related entry side.
     */
    public static final String Key_relation = "relation";
    public static final String Key_amtEntryField = "amtentryfield";
    public static final String Key_relateEntryField = "relateentryfield";

}
