/*
 * Lists voucher previews passed in as the custom parameter "voucher". That parameter is a JSON map
 * from bill number to a serialised GLVoucher, and each map entry becomes one grid row. After
 * binding, the rows are created in one batch and filled from the deserialised vouchers. Clicking a
 * bill number parses the same parameter again and opens ai_previewvoucher in a new main tab in
 * view mode. The form receives that bill's voucher JSON and the entityname, isevent, billId and
 * tempId parameters passed through unchanged.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickListener;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.v2.fah.utils.StringUtils;

public class PreViewListPlugin extends AbstractListPlugin implements  ClickListener, RowClickEventListener, HyperLinkClickListener,ItemClickListener {
    private static final String BILLNO = "billno";
    private static final String ENTRYENTITY = "entryentity";
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        EntryGrid entryGrid = (EntryGrid) this.getView().getControl(ENTRYENTITY);
        // Only the entry grid's hyperlinks are wired up here; hyperLinkClick handles them.
        entryGrid.addHyperClickListener(this);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        Map<String, Object> customParams = getView().getFormShowParameter().getCustomParams();
        String vouchers = (String) customParams.get("voucher");
        // An absent or empty parameter leaves the grid without rows.
        if (StringUtils.isNotEmpty(vouchers)) {
            Map<String,String> map = SerializationUtils.fromJsonString(vouchers, Map.class);
            // All rows are created before filling, so that each rowIndex below already exists.
            getModel().batchCreateNewEntryRow(ENTRYENTITY,map.size());
            // The setValue calls run between beginInit and endInit. updateView then pushes the
            // finished rows to the client in one refresh.
            getModel().beginInit();
            int rowIndex=0;
            // Rows follow the map's iteration order. Because each row stores its own bill number,
            // the click lookup does not depend on that order.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                buildPreViewInfo(entry.getKey(),entry.getValue(),rowIndex);
                rowIndex++;
            }
            getModel().endInit();
            getView().updateView(ENTRYENTITY);
        }

    }

    private void buildPreViewInfo(String number,String voucher,int rowIndex){
        GLVoucher glVoucher = SerializationUtils.fromJsonString(voucher, GLVoucher.class);
        IDataModel model = getModel();
        // The map key is stored as the bill number. hyperLinkClick later uses this value to find
        // the voucher JSON again.
        model.setValue(BILLNO,number,rowIndex);
        model.setValue("sourcebillno",glVoucher.getSourceBillNo(),rowIndex);
        model.setValue("sourcebill",glVoucher.getSourceBill(),rowIndex);
        model.setValue("org",glVoucher.getOrgId(),rowIndex);
        model.setValue("booktype",glVoucher.getBookTypeId(),rowIndex);
        model.setValue("vouchertype",glVoucher.getVchTypeId(),rowIndex);
        model.setValue("bizdate",glVoucher.getBizDate(),rowIndex);
        model.setValue("bookeddate",glVoucher.getBookedDate(),rowIndex);
        model.setValue("vdescription",glVoucher.getDescription(),rowIndex);
        model.setValue("debitlocamount",glVoucher.getDebitlocamount(),rowIndex);
        model.setValue("creditlocamount",glVoucher.getCreditlocamount(),rowIndex);
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        // Only clicks on the bill-number column open a preview; other hyperlink fields are
        // ignored.
        if (BILLNO.equals(evt.getFieldName())) {
            Map<String, Object> customParams = getView().getFormShowParameter().getCustomParams();
            String vouchers = (String) customParams.get("voucher");
            // The parameter is parsed again here instead of keeping the map from afterBindData.
            Map<String,String> map = SerializationUtils.fromJsonString(vouchers, Map.class);
            int rowIndex = evt.getRowIndex();
            String billNo = (String) getModel().getValue(BILLNO, rowIndex);

            FormShowParameter form = new FormShowParameter();
            form.setFormId("ai_previewvoucher");
            // The row's bill number selects the matching voucher JSON, which is passed on as the
            // raw string.
            form.setCustomParam("voucher", map.get(billNo));
            form.setCustomParam("entityname", customParams.get("entityname"));
            form.setCustomParam("isevent", customParams.get("isevent"));
            form.setCustomParam("billId", customParams.get("billId"));
            form.setCustomParam("tempId", customParams.get("tempId"));
            form.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            form.setStatus(OperationStatus.VIEW);
            getView().showForm(form);
        }
    }

}
