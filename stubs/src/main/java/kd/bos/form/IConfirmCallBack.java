// Stand-in for the host platform's kd.bos.form.IConfirmCallBack: a plug-in that hears confirmation answers.
package kd.bos.form;

import kd.bos.form.events.MessageBoxClosedEvent;

public interface IConfirmCallBack {
    default void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) { }
}
