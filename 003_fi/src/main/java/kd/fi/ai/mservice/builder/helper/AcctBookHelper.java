/*
 * Builds an AcctBookInfo for a selected account book by loading the gl_accountbook record once per
 * book id. It copies the book's name, currency, book type, org, account table, period type,
 * exchange rate table and flags into that info. The selected period's dates are loaded before the
 * current period is chosen, because a period taken from the bill copies those dates.
 */
package kd.fi.ai.mservice.builder.helper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.Period;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.mservice.builder.SelectedAcctBook;
import kd.fi.ai.mservice.dao.BaseDataLoader;

public class AcctBookHelper {

    /**
     * Per-instance cache of loaded books keyed by id; a null load result is stored too, so this
     * helper does not fetch a missing book again.
     */
    private Map<Long, DynamicObject> bookObjs = new HashMap<>();
    private static String EntityId_AcctBooks = "gl_accountbook";// 账簿信息实体

    public void LoadMainBookInfor()
    {

    }

    public void LoadAcctPolicyInfor()
    {

    }

    public void LoadAcctSysOrgReport()
    {

    }

    public void LoadOrgPolicyInfor()
    {

    }
    /*
     加载账簿信息
     */
    public AcctBookInfo LoadBookInfor(SelectedAcctBook selectedBook, IBuildVchContext ctx){
        long bookId = selectedBook.getBookId();
        AcctBookInfo bookInfo = new AcctBookInfo();
        bookInfo.setBookId(bookId);
        bookInfo.setBizOrgId(selectedBook.getBizOrgId());
        DynamicObject bookObj ;
        if (bookObjs.containsKey(bookId)) {
            bookObj = bookObjs.get(bookId);
        }else {
            bookObj = BusinessDataServiceHelper.loadSingleFromCache(bookId,EntityId_AcctBooks);
            bookObjs.put(bookId, bookObj);
        }
        // With no book record, only bookId and bizOrgId are set on the returned info.
        if(bookObj == null) return bookInfo;

        ILocaleString orgName = bookObj.getLocaleString("org.name");
        ILocaleString bookTypeName = bookObj.getLocaleString("bookstype.name");
        // The name is the org name and the book type name joined by a hyphen, e.g. "Org A" and
        // "Main" give "Org A-Main".
        bookInfo.setBookName(orgName.getLocaleValue()+"-"+bookTypeName.getLocaleValue());

        DynamicObject currency= bookObj.getDynamicObject("basecurrency");
        long cyId = (Long)currency.getPkValue();
        // The base currency serves as both the book currency and the accounting policy currency.
        bookInfo.setCyId(cyId);
        bookInfo.setAcctPolicyCyId(cyId);

        DynamicObject bookType = bookObj.getDynamicObject("bookstype");
        bookInfo.setBookTypeId((Long)bookType.getPkValue());

        bookInfo.setAcctOrgId( bookObj.getLong("org_id"));

        DynamicObject acctTab = bookObj.getDynamicObject("accounttable");
        bookInfo.setAccountTableId((Long)acctTab.getPkValue());

        // The selected period id must be set before SetCalendarInfor, which reads it, and both
        // must come before setCurrentPeriod, which may copy the dates.
        bookInfo.setSelectPeriodId(selectedBook.getPeriodId());
        SetCalendarInfor(bookInfo,ctx);

        bookInfo.setBuildVoucherType(selectedBook.getBuildVoucherType());

        bookInfo.setCoverGLVoucher(false);

        bookInfo.setPeriodTypeId(bookObj.getLong("periodtype.id"));

        setCurrentPeriod(bookInfo,selectedBook,bookObj);
        bookInfo.setExchangeTableID( bookObj.getLong("exratetable.id"));

        bookInfo.setEnable(bookObj.getBoolean("enable"));
        bookInfo.setBudget(bookObj.getBoolean("isbudget"));
        return bookInfo;
    }

    private void setCurrentPeriod(AcctBookInfo bookInfo, SelectedAcctBook selectedBook, DynamicObject bookObj) {
        // Uses the selected period as current only when the period comes from the bill and is
        // non-zero; otherwise the book's own curperiod is applied.
        if(selectedBook.isPeriodFromBill() && selectedBook.getPeriodId() != 0){
            bookInfo.setCurrentPeriodId(bookInfo.getSelectPeriodId());
            bookInfo.setCurrentPeriodBeginDate(bookInfo.getSelectDateStart());
            bookInfo.setCurrentPeriodEndDate(bookInfo.getSelectDateEnd());
        }else{
            bookInfo.setCurrentPeriod(bookObj.getDynamicObject("curperiod"));
        }

    }

    /**
     * 设置账簿的会计期间信息到账簿扩展类 AcctBookInfo
     * @param bookInfo 账簿信息
     * @param ctx 上下文
     */
    public void SetCalendarInfor(AcctBookInfo bookInfo, IBuildVchContext ctx){
        long periodId = bookInfo.getSelectPeriodId();
        // Zero means no period was selected, so the select dates stay unset.
        if(periodId == 0) return;
       Period period =  BaseDataLoader.loadPeriod(ctx,periodId);
        bookInfo.setSelectDateStart(period.getBegindate());
        bookInfo.setSelectDateEnd(period.getEnddate());

    }
    public void SetBookSysParameters(AcctBookInfo bookInfo){

    }
    public void SetDistributeAccount(AcctBookInfo bookInfo){

    }
}
