// Stand-in for the host platform's kd.bos.ext.fi.entity.property.BookdateProp: a bill's booking date property.
package kd.bos.ext.fi.entity.property;

import kd.bos.entity.property.DateProp;

public class BookdateProp extends DateProp {
}
