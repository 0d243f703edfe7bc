/*
 * Produces the voucher's expiry date. The constructor picks a source in a fixed order: a fixed
 * date with no expression, the current time in the user's time zone, the current period's end
 * date, or a formula. It then adds the chosen mode's variables to the handler's list.
 * GetVchFldValue evaluates the mode, falls back to the parent condition handler when the result is
 * null or of another type, parses strings as yyyy-MM-dd and drops the time of day.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 有效日期取值实现类
 */
public class VchExpireDateGetHandle extends VchFormulaConditionGetValueHandle<Date> {


    private VchExpireDate expireDate;

    /**
     * Set only by expireDateCompile, and stays null when none of its branches match.
     */
    protected IGetValueMode<Date> valueMode;

    /**
     * 构造函数
     *
     * @param taskContext 任务上下文
     *
     */
    public VchExpireDateGetHandle(ISingleTaskContext taskContext,VchExpireDate expireDate) {
        super(taskContext,expireDate);
        this.expireDate = expireDate;
        // Runs after expireDate is assigned, because the compile step reads it.
        expireDateCompile();
    }



    //有效日期的编译和处理
    private void expireDateCompile() {
        //首先判断效期的获取方式
        if ("fix".equalsIgnoreCase(expireDate.getSourcetype()) && expireDate.getConstDate()!= null&&StringUtils.isEmptyEx(expireDate.getExp())){
            //当选择固定值，且固定值日期不为空，切大字段表达式为空时
            this.valueMode = new ConstMode<>(expireDate.getConstDate());
            // A fixed type that also carries an expression skips this branch and goes on to the
            // later checks.
            this.description = ResManager.loadKDString("取值方式为固定值", "VchExpireDateGetHandle_0", "fi-ai-mservice", new Object[0]);
        }else if(expireDate.ifNewDate()){
            //取值NewDate,按当前时间
            Date now = VchExpireDate.getNowByUserTimeZone();
            // The time is taken once at construction, so every row evaluated by this handler gets
            // the same instant.
            this.valueMode = new ConstMode<>(now);
            this.description = VchExpireDate.newDateAlias();
        }else if(expireDate.ifLastDate()){
            //取值为LastDate,获取期间的最后一天
            this.valueMode = new ConstMode<>(this.taskContext.getBookInfo().getCurrentPeriodEndDate());
            this.description = VchExpireDate.lastDateAlias();
        }else if("exp".equalsIgnoreCase(expireDate.getSourcetype()) && StringUtils.isNotBlank(expireDate.getExp())){
            //表达式取值方式
            this.valueMode = new FormulaMode<>(this.taskContext, expireDate.getExp());
            this.description = String.format(ResManager.loadKDString("表达式取值为：“%s”", "VchExpireDateGetHandle_1", "fi-ai-mservice", new Object[0]), expireDate.getDateName());
        }
        if(this.valueMode != null){
            // Relies on getVars returning a mutable list that the handler keeps, so the formula's
            // variables join the ones already held.
            getVars().addAll(valueMode.getVars());
        }
    }

    @Override
    public Date GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
//        当存在日期：最晚日期时，列表值为：具体日期+最晚时间59:59。所以将效期字段取值时加个判断。

        Object obj = null;
        if (this.valueMode != null) {
            obj = this.valueMode.GetValue(fldProperties, sourceRow, extRow);
        }
        if(obj == null){
            obj = super.GetVchFldValue(fldProperties,sourceRow,extRow);
        }

        // One formatter is kept in ThreadCache under a fixed key and is created on first use.
        SimpleDateFormat sdf = (SimpleDateFormat) ThreadCache.get("SimpleDateFormat-yyyy-MM-dd", () -> {
            return new SimpleDateFormat("yyyy-MM-dd");
        });

        Date date = null;
        if(obj instanceof String){
            try {
                // A string that does not parse as yyyy-MM-dd raises a KDException with the system
                // error code.
                date = sdf.parse(obj + "");
            } catch (ParseException e) {
                throw new KDException(e,BosErrorCode.systemError, new Object[0]);
            }
        }else if(obj instanceof Date){
            date = (Date)obj;
        }else{
            // Values of any other type, for example numbers, are taken from a second call to the
            // parent.
            date = super.GetVchFldValue(fldProperties,sourceRow,extRow);
        }
        if(date!=null){
            try{
                // Formatting then parsing drops the time, so a value at the latest time of a day
                // becomes midnight of that day. If the re-parse fails, the date keeps its time.
                date = sdf.parse(sdf.format(date));
            }catch (ParseException e){

            }
        }
        return date;
    }

}
