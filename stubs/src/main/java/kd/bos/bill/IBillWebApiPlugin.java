// Stand-in for the host platform's kd.bos.bill.IBillWebApiPlugin: marks a class that serves web API calls.
package kd.bos.bill;

public interface IBillWebApiPlugin {
}
