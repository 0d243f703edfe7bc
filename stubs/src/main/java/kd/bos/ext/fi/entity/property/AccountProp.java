// Stand-in for the host platform's kd.bos.ext.fi.entity.property.AccountProp: a base-data property that refers to an account.
package kd.bos.ext.fi.entity.property;

import kd.bos.entity.property.BasedataProp;

public class AccountProp extends BasedataProp {
}
