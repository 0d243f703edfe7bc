/*
 * Holds one row of mapping output values with an optional id and column meta. setValues fills
 * nulls with per-column defaults chosen by each column's database field name.
 */
package kd.fi.v2.fah.models.mapping;

import java.io.Serializable;

import kd.fi.v2.fah.models.valueset.IBaseValueSet;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * 单维度值集合(无序), 主要用于返回数据集封装
 * 用于返回映射值集合来保存输出参数集合
 */
public class SimpleSingleValueSet implements IBaseValueSet<Object>, Serializable
{
    /**
     * 数据系列ID
     */
    protected Long id;

    /**
     * 输出属性数据集
     */
    protected Object[] values;

    /**
     * value set 解析相关元数据
     */
    protected IValueSetMeta<?> meta;

    public SimpleSingleValueSet()
    {

    }

    public SimpleSingleValueSet(Long id, Object[] values)
    {
        this.id = id;
        this.values = values;
    }

    public SimpleSingleValueSet(IValueSetMeta<?> meta)
    {
        this.meta = meta;
    }

    @Override
    public int size()
    {
        // An unset values array counts as size 0.
        return this.values != null ? this.values.length : 0;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    @Override
    public Object get(int index)
    {
        // Does no bounds or null check, so an unset values array or a bad index throws.
        return this.values[index];
    }

    @Override
    public Object[] getValues()
    {
        return this.values;
    }

    /**
     * Always builds a new array, so later changes to the caller's array do not show here. The meta
     * must be set before any null entry is met, and a null argument throws.
     */
    public void setValues(Object[] values)
    {
        // 初始化空值的输出(若无合法映射值, 则返回默认值而非null)
        Object[] vals = new Object[values.length];
        for(int i = 0; i < values.length; i++)
        {
            if(values[i] == null)
            {
                // Nulls in columns whose database field name starts with "fidattr" become 0L;
                // nulls in any other column become a single space.
                if(this.meta.getColumnBySeq(i).getDbFieldNum().startsWith("fidattr"))
                {// 辅助属性Key输出为数值型(long)
                    vals[i] = 0L; // 默认无映射值设置为0
                }else
                {
                    // 其他类型的输出参数若无法映射到输出结果, 则返回空白字符串
                    vals[i] = " ";
                }
            }else
            {
                vals[i] = values[i];
            }
        }

        this.values = vals;
    }

    @Override
    public IValueSetMeta<?> getMeta()
    {
        return meta;
    }

    public void setMeta(IValueSetMeta<?> meta)
    {
        this.meta = meta;
    }

}
