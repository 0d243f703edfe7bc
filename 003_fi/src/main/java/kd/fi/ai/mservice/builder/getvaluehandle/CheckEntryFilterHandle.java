/*
 * Filters voucher entry rows. A row passes only when the base condition holds and, if the source
 * bill has book fields, its business book resolves to the accounting book being built or to the
 * general book alone. The book check reads book type, book and accounting org values from the row
 * through fldProperties. It resolves accounting book ids with a helper over the build context
 * cache and records an error in the report for each row it rejects.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.BizBook;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.dap.DapBookHelper4BizBook;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

public class CheckEntryFilterHandle extends ConditionGetHandle {
    private static final Log log = LogFactory.getLog(CheckEntryFilterHandle.class);
    public CheckEntryFilterHandle(ISingleTaskContext taskContext, String condition, String oriExp) {
        // Besides the condition, the original expression and the flag true go to the superclass.
        super(taskContext, condition, oriExp,true);
    }

    public void Compile() {
        super.Compile();
    }

    public List<IVariableMode> getVars() {

        return super.getVars();
    }

    public Boolean GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow) {
        // A failed base condition rejects the row at once, with no book lookup and no report
        // entry.
        Boolean superCheck = super.GetVchFldValue(fldProperties, sourceRow, extRow);
        if (!superCheck) {
            return superCheck;
        }

        SourceBillInfo sourceBill = taskContext.getSourceBill();
        String billTypeKey = sourceBill.getEntityNumber();
        String billBookTypeField = sourceBill.getBillBookTypeField();
        String billBookField = sourceBill.getBillBookField();
        // A bill type with neither book field configured is not book-filtered.
        if(billBookField == null && billBookTypeField == null) {
            return Boolean.TRUE;
        }

        DapBookHelper4BizBook bookHelper = new DapBookHelper4BizBook(taskContext.getBuildVchContext().getBizBook2AcctBookCache());

        // Values come only from fields present in fldProperties; an absent field reads as null.
        Object billBookType = getPropValue(fldProperties, sourceRow, billBookTypeField);
        Object billBook = getPropValue(fldProperties, sourceRow, billBookField);
        // Both values empty on this row also means no filtering.
        if(billBookType == null && billBook == null) {
            return Boolean.TRUE;
        }
        Long billBookTypeId = (Long) billBookType;
        Long billBookId = (Long) billBook;
        // The accounting org id is read from the row field named by the template's acct org
        // setting; a missing book type or book becomes 0.
        BizBook bizBook = new BizBook((Long)getPropValue(fldProperties, sourceRow, taskContext.getTemplate().getAcctOrgSet()),
            billBookTypeId == null? 0 : billBookTypeId,
            billBookId == null? 0 : billBookId,
            taskContext.getTemplate().getAcctOrgSet());

        long billid;
        List<Object> srcids = taskContext.getSrcBillIds();
        // With one source bill its id is used; with several, each row supplies its own bill id.
        if(srcids.size() == 1) {
            billid = (Long) srcids.get(0);
        } else {
            // 多张单据时取当前数据行的id
            billid = sourceRow.getLong("id");
        }
        Set<Long> acctBookIds = bookHelper.getSingleBillAcctBook(billTypeKey, billid,
            (String)getPropValue(fldProperties, sourceRow, "billno"), bizBook, taskContext.getTemplate().getAcctOrgSet());

        // A row with no book is an error: it is reported against the bill and dropped.
        if(acctBookIds == null || acctBookIds.size() == 0){
            writeReportDetail(billid, VoucherCheckItem.AcctBook, VoucherErrLevel.Error,
                    ResManager.loadKDString("当前明细数据行没有适用的会计账簿，请检查账簿委托关系", "CheckEntryFilterHandle_0",
                            "fi-ai-mservice", new Object[] {}));
            return Boolean.FALSE;
        }

        // Matches the book being built.
        if(acctBookIds.contains(taskContext.getBookInfo().getBookId())) {
            return Boolean.TRUE;
        }

        // Only the set {0} counts as the general book; e.g. {0, 7} without the current book is
        // rejected and reported with that book's name.
        if(acctBookIds.size() == 1 && acctBookIds.contains(0L)) {
            // 通用会计账簿
            return Boolean.TRUE;
        } else {
            writeReportDetail(billid, VoucherCheckItem.AcctBook, VoucherErrLevel.Error,
                    String.format(ResManager.loadKDString("当前明细数据行与会计账簿“%s”不匹配。", "CheckEntryFilterHandle_1",
                            "fi-ai-mservice", new Object[] {}), taskContext.getBookInfo().getBookName()));
            return Boolean.FALSE;
        }
    }

    /**
     * Returns null when the field is not in fldProperties.
     */
    private Object getPropValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, String propName) {
        DynamicProperty prop = fldProperties.get(propName);

        if(prop != null) {
            return prop.getValueFast(sourceRow);
        }

        return null;
    }

}
