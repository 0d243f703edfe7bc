// Stand-in for the host platform's kd.bos.form.operate.FormOperate: the operation invoked on a form (source of the operation events).
package kd.bos.form.operate;

public class FormOperate extends AbstractOperate {
}
