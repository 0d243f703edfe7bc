/*
 * Holds payment-status and payer formulas taken from the template and reports their variables.
 * Both formulas are built only when the template's payment status is non-blank. The parent is
 * given an empty field name.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.List;

import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.AutoMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 出纳模式凭证 取值设置，目前来说就是公式取值。
 */
public class VchCashierGetHandle extends SourceFieldGetHandle<Long> {


    private AutoMode<Long>  paymentstatus;
    private AutoMode<Long>  payer;


    public VchCashierGetHandle(ISingleTaskContext taskContext, VCHTemplate template, Long defValue){
        super(taskContext,"",defValue);
        // Both formulas are created together, so getVars can read payer whenever paymentstatus is
        // set.
        if(StringUtils.isNotBlank(template.getPaymentstatus())){
            //收款状态为空则不使用此公式，
            this.paymentstatus = new AutoMode<>(taskContext,template.getPaymentstatus());
            this.payer = new AutoMode<>(taskContext, template.getPayer());
        }
    }


    public List<IVariableMode> getVars(){
        // Returns a new list each call, which is empty when no formulas were built.
        List<IVariableMode> vars = new ArrayList<>();
        if(paymentstatus!=null){
            vars.addAll(paymentstatus.getVars());
            vars.addAll(payer.getVars());
        }
        return vars;
    }


}
