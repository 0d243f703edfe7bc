/*
 * Collects the data sync execution scripts of every VLA book reached by one unified journal
 * posting into a single serializable list. The list is created lazily on the first accepted add.
 */
package kd.fi.vla.fah.models.vla;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 统一日志落账VLA账簿脚本
 */
public class FahUniJournalSyncToVLAScripts implements Serializable
{
    /**
     * VLA账簿数据同步执行脚本集合
     */
    protected List<FahVLADataSyncExecuteScripts> vlaDataSyncScripts;

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("FahUniJournalSyncToVLAScripts{");
        sb.append("vlaDataSyncScripts=").append(vlaDataSyncScripts);
        sb.append('}');
        return sb.toString();
    }

    public boolean addVLADataSyncExecuteScript(FahVLADataSyncExecuteScripts vlaDataSyncExecuteScript)
    {
        // A null script is rejected with false before the list is created, so an object that only
        // ever received nulls still returns null from the getter.
        if (vlaDataSyncExecuteScript == null)
        {
            return Boolean.FALSE;
        }

        if (vlaDataSyncScripts == null)
        {
            vlaDataSyncScripts = new LinkedList<>();
        }

        // No duplicate check is made: the same script added twice appears twice, in insertion
        // order.
        return vlaDataSyncScripts.add(vlaDataSyncExecuteScript);
    }

    public List<FahVLADataSyncExecuteScripts> getVlaDataSyncScripts()
    {
        return vlaDataSyncScripts;
    }

    public void setVlaDataSyncScripts(List<FahVLADataSyncExecuteScripts> vlaDataSyncScripts)
    {
        this.vlaDataSyncScripts = vlaDataSyncScripts;
    }
}
