// Stand-in for the host platform's kd.bos.entity.operate.Save: the form operation of type "save".
package kd.bos.entity.operate;

import kd.bos.form.operate.FormOperate;

public class Save extends FormOperate {
}
