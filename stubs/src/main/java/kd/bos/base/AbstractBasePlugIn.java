// Stand-in for the host platform's kd.bos.base.AbstractBasePlugIn: base of base-data form plug-ins.
package kd.bos.base;

import kd.bos.bill.AbstractBillPlugIn;

public abstract class AbstractBasePlugIn extends AbstractBillPlugIn {
}
