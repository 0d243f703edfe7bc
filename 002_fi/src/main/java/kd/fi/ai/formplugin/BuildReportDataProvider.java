/*
 * Fills display columns on each page of log rows from an ES-backed list. It reads the page from
 * the parent provider and collects the distinct period, account book and source bill ids. It then
 * loads their names in three cached lookups and writes period, account book, source bill and
 * source system text onto each row.
 */
package kd.fi.ai.formplugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.logbill.ESDataProvider;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bd.model.common.PairTuple;

public class BuildReportDataProvider extends ESDataProvider {
    public BuildReportDataProvider(IFormView formView) {
        super(formView);
    }

    public DynamicObjectCollection getData(int start, int limit) {
        DynamicObjectCollection data = super.getData(start, limit);
        // An empty page is returned at once and skips all three lookups.
        if (data.isEmpty()) {
            return data;
        }

        Set<Long> periods = new HashSet<>();
        Set<Long> accountbooks = new HashSet<>();
        Set<String> srcbillnums = new HashSet<>();

        for (DynamicObject obj : data) {
            periods.add(obj.getLong("periodid"));
            accountbooks.add(obj.getLong("accountbookid"));
            srcbillnums.add(obj.getString("sourcebillnumber"));
        }

        Map<Object, DynamicObject> periodcol = BusinessDataServiceHelper.loadFromCache("bd_period","id,name",
                new QFilter[]{
                        new QFilter("id","in",periods)});

        Map<Long, String> periodMap = new HashMap<>(periodcol.size());
        periodcol.values().stream().forEach(o-> periodMap.put(o.getLong("id"),o.getString("name")));

        Map<Object, DynamicObject> accountbookcol = BusinessDataServiceHelper.loadFromCache("gl_accountbook","id,bookstype.name",
                new QFilter[]{
                        new QFilter("id","in",accountbooks)});

        Map<Long, String> accountBookMap = new HashMap<>(accountbookcol.size());
        accountbookcol.values().stream().forEach(o-> accountBookMap.put(o.getLong("id"),o.getString("bookstype.name")));

        // The sourcebillnumber values are matched against entity object ids, which yields the
        // entity name and the name of its business app.
        Map<Object, DynamicObject> srcbills = BusinessDataServiceHelper.loadFromCache("bos_entityobject","id,name,bizappid.name",
                new QFilter[]{
                        new QFilter("id","in",srcbillnums)});
        Map<String, PairTuple<String,String>> srcbillMap = new HashMap<>(accountbookcol.size());
        srcbills.values().stream().forEach(o->{
                PairTuple tuple= srcbillMap.put(o.getString("id"),new PairTuple<>( o.getString("name"),o.getString("bizappid.name")));
        });

        for(DynamicObject row: data){
            // A row whose period or account book id has no loaded match gets null in that column.
            // The sourcebill and sourcesys columns keep their existing values when no pair is
            // found.
            row.set("period",periodMap.get(row.getLong("periodid")));
            row.set("accountbook",accountBookMap.get(row.getLong("accountbookid")));
            PairTuple<String,String> pair= srcbillMap.get(row.getString("sourcebillnumber"));
            if(pair!=null){
                row.set("sourcebill",pair.getKey());
                row.set("sourcesys",pair.getValue());
            }
        }
        return data;
    }
}
