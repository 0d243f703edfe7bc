// Stand-in for the host platform's kd.bos.form.MessageTypes: the kind of a message box.
package kd.bos.form;

public enum MessageTypes { Default, Commit, Tip }
