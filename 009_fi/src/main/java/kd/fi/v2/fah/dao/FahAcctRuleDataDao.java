/*
 * Reads accounting-rule data through QueryServiceHelper using filters built by the caller: one
 * rule header from fah_acctrule, the accounting-purpose group rows from fah_evt_acctpublicinfo,
 * and the rule line rows from fah_evt_acctline. The methods are static and keep no state. Each
 * selector renames nested reference ids with aliases, so callers read flat field names such as
 * acctpurpose, acctgroup or acctrule.
 */
package kd.fi.v2.fah.dao;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class FahAcctRuleDataDao {

    /**
     * 精确获取一条单据规则实体
     * 规则头结构：ID、名称、编码、状态、启用、事件规则、单据规则、创建者、创建时间、修改者、修改时间
     *
     * @param filter 条件
     * @return DynamicObject 规则实体
     */
    public static DynamicObject querySingleAcctRuleHead(QFilter[] filter) {
        //ID、名称、编码、状态、启用、事件规则、单据规则、创建者、创建时间、修改者、修改时间
        String selector = "id,number,name,status,enable,eventrule.id eventrule,eventrule.sourceentry sourceentry,"
                + "creator.id creator,modifier.id modifier,createtime,modifytime,eventrule.group.id sourcebill";
        // queryOne returns a single row; the event rule's group id comes back under the alias
        // sourcebill.
        DynamicObject acctRuleHead = QueryServiceHelper.queryOne("fah_acctrule", selector, filter);
        return acctRuleHead;
    }

    /**
     * 获取对应事件规则下会计目的分组信息
     *
     * @param filter 条件
     * @return 规则分录数据 会计目的、财务组织、会计账簿、会计日期、会计期间、凭证类型、制单人、业务日期、单据附件、拆分合并规则、挂接信息单号、扩展信息 等
     */
    public static DynamicObjectCollection queryAcctPurpGroup(QFilter[] filter) {
        // The purpose is reached through the group, acctgroup.acctpurpose.id, so each row carries
        // both its group id and that group's purpose id.
        String selector = "id,acctgroup.acctpurpose.id acctpurpose,acctgroup.id acctgroup,acctorg,acctbook,acctdate,acctperiod,vouchertype,"
                + " creator,bizdate,attachment,acctrule.id acctrule,groupmergerule.id groupmergerule,referenceinformation,extendfield";
        DynamicObjectCollection acctPurpGroup = QueryServiceHelper
            .query("fah_evt_acctpublicinfo", selector, filter);
        return acctPurpGroup;
    }

    public static DynamicObjectCollection queryAcctRuleLineData(QFilter[] filter) {
        //分录ID、会计目的、分组ID、序号、事件规则分录、借贷方向、金额、会计科目、核算维度、摘要、现金流量项目、数量、单位、单价、规则ID
        // 业务单号、失效日期、币别、汇率、现金流量补充项目、现金流量项目辅助核算、是否合并分录、方向数据取反、金额取反、科目辅助核算、扩展信息
        String selector =
            "id,acctgroup.acctpurpose.id acctpurpose,acctgroup.id acctgroup,dseq,eventlineruleid,acctdirection,amount,"
                + "account,assgrp,summary,cashflowitem,quantity,measurement,unitprice,acctrule.id acctrule,"
                + "biznumber,expiredate,currency,exchangerate,cashflowsupitem,cashflowitemassgrp,isneedmerge,"
                + "amountreverse,entrydcreverse,comassist,extendfield";
        // Rows come back sorted by dseq ascending. The acctpurpose, acctgroup and acctrule aliases
        // match those in queryAcctPurpGroup, so a line can be paired with its group by the same
        // field names.
        DynamicObjectCollection acctRuleLineData = QueryServiceHelper
            .query("fah_evt_acctline", selector, filter, "dseq asc");
        return acctRuleLineData;
    }

}
