/*
 * A Future that also returns the source data its task was made for.
 */
package kd.fi.v2.fah.task.futures;

import java.util.concurrent.Future;

public interface IFahFutureWrapper<SRC,RESULT> extends Future<RESULT> {

    SRC getSrcData();

}
