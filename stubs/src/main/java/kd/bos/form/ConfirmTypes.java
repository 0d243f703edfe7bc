// Stand-in for the host platform's kd.bos.form.ConfirmTypes: the look of a confirmation.
package kd.bos.form;

public enum ConfirmTypes { Default, Delete, Save, Wait, Fail, Warn }
