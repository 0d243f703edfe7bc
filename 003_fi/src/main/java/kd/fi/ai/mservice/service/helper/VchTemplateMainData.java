/*
 * Bundles one voucher template with the source bill ids it matched, and resolves up front the
 * values later steps read: the numeric template id, book type ids, accounting org field, filter
 * expression, event class, voucher date setting and account table. All the work happens in the
 * constructor. When the template was defined on a bill type other than billTypeKey, the
 * constructor first rewrites the org field and filter on the passed template itself, then copies
 * them into this object. The other members are plain accessors that hand out the stored references
 * without copying.
 */
package kd.fi.ai.mservice.service.helper;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.util.FieldReplaceUtil;

public class VchTemplateMainData implements Serializable {
    private static final long serialVersionUID = 8445224199446026197L;
    /*
     * 凭证模板
     */
    private VCHTemplate vchTemplate;

    /*
     * 凭证模板Id
     */
    private Long temId;

    /*
     * 核算组织字段
     */
    private String bizOrgField;
    /*
     * 凭证模板的过滤表达式
     */
    private VchTplExpression filterExpress;
    /*
     * 凭证模板账簿类型
     */
    private Set<Long> bookTypeIds = new HashSet<Long>(2);
    /*
     * 事件分类Id
     */
    private Long eventClassId;
    /**
     * 匹配的源单Id列表
     */
    private Set<Long> matchSourcebillid = new HashSet<Long>(16);

    /*
     * 记账日期
     */
    private VchExpireDate vchDateBox;

    /*
     * 科目表Id
     */
    private Long accountTableId;

    /*
     * 单据类型
     */
    private String billTypeKey;

    /**
     * Preconditions: the template id must be a numeric string, or Long.parseLong throws
     * NumberFormatException. getSourceBill() must be non-null, since equals is called on it.
     * billids must be non-null, because the HashSet copy constructor rejects null. Callers sharing
     * the template will see its rewritten org field and filter.
     */
    public VchTemplateMainData(VCHTemplate vchTemplate, Set<Long> billids, String billTypeKey) {
        this.billTypeKey = billTypeKey;
        this.vchTemplate = vchTemplate;
        // 凭证模板Id
        this.temId = Long.parseLong(vchTemplate.getId());
        //账簿类型
        List<Long> typeIds = vchTemplate.getBookTypeIds();
        // A null list and an empty list both fall back to every id in the account book type table,
        // read through the "fi" route. Try-with-resources closes the DataSet even if reading a row
        // fails.
        if (typeIds == null || typeIds.isEmpty()) {
            // 模板未指定账簿类型时取系统中全部账簿类型
            String sql = "select fid from t_bd_accountbookstype;";
            try (DataSet queryDataSet = DB.queryDataSet(VchTemplateMainData.class.getName(), DBRoute.of("fi"), sql)) {
                Iterator<Row> iterator = queryDataSet.iterator();
                while (iterator.hasNext()) {
                    this.bookTypeIds.add(iterator.next().getLong("fid"));
                }
            }
        } else {
            // Copying into a set drops duplicate ids, so [1, 1, 2] becomes {1, 2}.
            this.bookTypeIds = new HashSet<>(typeIds);
        }
        //处理模板字段与业务单字段不一致问题
        String templateEntityNumber = vchTemplate.getSourceBill();
        // The map's keys are field names on the template's bill and its values are the matching
        // names on billTypeKey's bill. The org field is swapped only when the map has an entry for
        // it; otherwise it stays as it is.
        if (!templateEntityNumber.equals(billTypeKey)) {
            //获取两种单据的字段对应关系
            Map<String, String> commonAndSourceFieldcol = FieldReplaceUtil
                .getCommonAndSourceFieldcol(vchTemplate.getSourceBill(), billTypeKey);
            if (commonAndSourceFieldcol.containsKey(vchTemplate.getAcctOrgSet())) {
                vchTemplate.setAcctOrgSet(commonAndSourceFieldcol.get(vchTemplate.getAcctOrgSet()));
            }
            if (vchTemplate.getFilterSet() != null) {
                VchTplExpression filterSet =
                    FieldReplaceUtil.replaceFilterSet(vchTemplate.getFilterSet(), commonAndSourceFieldcol);
                vchTemplate.setFilterSet(filterSet);
            }
        }
        //核算组织字段
        this.bizOrgField = vchTemplate.getAcctOrgSet();
        //凭证模板的过滤表达式
        this.filterExpress = vchTemplate.getFilterSet();
        //事件分类Id
        this.eventClassId = vchTemplate.getEventClassId();
        // Because the ids are copied, later changes to the caller's set do not reach this object.
        this.matchSourcebillid = new HashSet<>(billids);
        this.vchDateBox = vchTemplate.getVchDateSet2();
        this.accountTableId = vchTemplate.getAcctTableId();
    }

    public VCHTemplate getVchTemplate() {
        return vchTemplate;
    }

    public void setVchTemplate(VCHTemplate vchTemplate) {
        this.vchTemplate = vchTemplate;
    }

    public Long getTemId() {
        return temId;
    }

    public void setTemId(Long temId) {
        this.temId = temId;
    }

    public String getBizOrgField() {
        return bizOrgField;
    }

    public void setBizOrgField(String bizOrgField) {
        this.bizOrgField = bizOrgField;
    }

    public VchTplExpression getFilterExpress() {
        return filterExpress;
    }

    public void setFilterExpress(VchTplExpression filterExpress) {
        this.filterExpress = filterExpress;
    }

    /**
     * Returns the live set, so adding to it changes this object's book types.
     */
    public Set<Long> getBookTypeIds() {
        return bookTypeIds;
    }

    public void setBookTypeIds(Set<Long> bookTypeIds) {
        this.bookTypeIds = bookTypeIds;
    }

    public Long getEventClassId() {
        return eventClassId;
    }

    public void setEventClassId(Long eventClassId) {
        this.eventClassId = eventClassId;
    }

    public Set<Long> getMatchSourcebillid() {
        return matchSourcebillid;
    }

    public void setMatchSourcebillid(Set<Long> matchSourcebillid) {
        this.matchSourcebillid = matchSourcebillid;
    }

    public VchExpireDate getVchDateBox() {
        return vchDateBox;
    }

    public void setVchDateBox(VchExpireDate vchDateBox) {
        this.vchDateBox = vchDateBox;
    }

    public Long getAccountTableId() {
        return accountTableId;
    }

    public void setAccountTableId(Long accountTableId) {
        this.accountTableId = accountTableId;
    }
}
