// Stand-in for the host platform's kd.bos.form.MessageBoxOptions: buttons of a confirmation.
package kd.bos.form;

public enum MessageBoxOptions { None, OK, OKCancel, YesNo, YesNoCancel, AbortRetryIgnore, RetryCancel }
