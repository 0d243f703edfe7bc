/*
 * Opens a voucher with the given id as the gl_voucher form in a new main tab of the given view.
 * The voucher entity for the permission check comes from the getVoucherEntity method of
 * BuildVoucherService in the fi/ai service, and the check result picks edit or view status.
 */
package kd.fi.ai.util;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

public class TraceSingleVoucherUtil {
   public static void showVoucher(Long billId, Long orgId, IFormView view) {
      BillShowParameter showParameter = new BillShowParameter();
      showParameter.setPkId(billId);
      showParameter.setFormId("gl_voucher");
      showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
      String entity = (String)DispatchServiceHelper.invokeBizService("fi", "ai", "BuildVoucherService", "getVoucherEntity", new Object[]{billId});
      // The current user id is held as a string, and parseLong throws if it is not numeric.
      long userId = Long.parseLong(RequestContext.get().getUserId());
      int permissionResult = PermissionServiceHelper.checkPermission(userId, "DIM_ORG", orgId, "83bfebc8000017ac", entity, "4715a0df000000ac");
      // Only result 1 opens in edit; any other result opens read-only.
      if (permissionResult == 1) {
         showParameter.setStatus(OperationStatus.EDIT);
      } else {
         showParameter.setStatus(OperationStatus.VIEW);
      }

      // Set whatever the permission result; the check above chooses only the status.
      showParameter.setHasRight(true);
      view.showForm(showParameter);
   }
}
