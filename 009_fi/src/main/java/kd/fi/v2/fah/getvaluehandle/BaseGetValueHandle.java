/*
 * Abstract base for value handlers: each instance starts with its own default GetValueHandleParam,
 * which subclasses and callers read through the getter and may replace whole through the setter.
 */
package kd.fi.v2.fah.getvaluehandle;

import com.alibaba.fastjson.JSON;

import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;

/**
 * 取值接口具体实现处理基类，实现类都继承该类
 *
 */
public abstract class BaseGetValueHandle implements IGetValueHandle {

    /**
     * 取值处理器参数 基类里面直接创建对象，其他地方可以直接调用
     */
    GetValueHandleParam getValueHandleParam = new GetValueHandleParam();

    @Override
    public GetValueHandleParam getGetValueHandleParam() {
        return getValueHandleParam;
    }

    public void setGetValueHandleParam(GetValueHandleParam getValueHandleParam) {
        this.getValueHandleParam = getValueHandleParam;
    }


    @Override
    public String toString() {
        // fastjson serializes through bean getters, so the param object and any subclass
        // properties show up in this text.
        return JSON.toJSONString(this);
    }
}
