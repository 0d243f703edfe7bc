/*
 * Fills the "entryentity" grid with one row per dimension, taken from the data structure
 * referenced by the chosen "vlamodel". Picking a new model rebuilds the grid from scratch: a fixed
 * set of registered dimensions first, then every structure field. Re-binding an existing form only
 * appends structure fields whose source id is not already in the grid, so rows already there are
 * kept. Both paths collect rows as four-value tuples and hand them to one shared writer that
 * creates and fills the rows.
 */
package kd.fi.vla.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.FourTuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.vla.fah.constant.FahVLACommonConstant;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

public class FahVlaDimSeqEditPlugin extends AbstractFormPlugin {

    public FahVlaDimSeqEditPlugin(){

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        //更新传递过来的表单数据, 更新列表的数据
        updateRefreshEntryData();
    }


    /**
     * Reads the "regdim" ids of the current rows, then scans the structure and queues only fields
     * whose "frefsrcfieldid" is not among them. If no model is set, nothing changes.
     */
    private void updateRefreshEntryData(){
        Object vlamodel = getModel().getValue("vlamodel");

        if(vlamodel == null){
            return;
        }

        // The structure id is read through the model's "refstructure" reference; this path assumes
        // the value is a DynamicObject.
        long strucId = ((DynamicObject) vlamodel).getLong("refstructure.id");

        List<FourTuple<String, String, String, Long>> entryDataCol = new LinkedList<>();
        DynamicObjectCollection entryentity = this.getModel().getEntryEntity("entryentity");
        List<Long> srcDimIdCol = new ArrayList<>(entryentity.size());
        for(DynamicObject entryData : entryentity){
            srcDimIdCol.add(entryData.getLong("regdim.id"));
        }
        DataSet queryDataSet = FahVLAStrucDao.queryStrucDataFromId(strucId, false);
        // Try-with-resources closes the query result even if reading a row throws.
        try(DataSet dataSet = queryDataSet){
            for(Row row : dataSet){
                Long frefsrcfieldid = row.getLong("frefsrcfieldid");
                // Matching is by Long value equality with a linear scan. A null field id never
                // matches, because the list only holds ids read from existing rows, so such a row
                // is always appended.
                if(srcDimIdCol.contains(frefsrcfieldid)){
                    continue;
                }
                String number = row.getString("fnumber");
                String name = row.getString("fname");
                DataValueTypeEnum datatype = DataValueTypeEnum.getEnum(row.getString("fdatatype"));
                // "1" marks fields of base data or assistant property type; every other type,
                // including one getEnum does not recognise, gets an empty string.
                String showProp = datatype == DataValueTypeEnum.BaseProp || datatype == DataValueTypeEnum.AssistProp? "1" : "";
                FourTuple<String, String, String, Long> data = new FourTuple<>(number, name, showProp, frefsrcfieldid);
                entryDataCol.add(data);
            }
        }
        writeEntryData(entryDataCol);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first entry of the change set is read.
        ChangeData data = e.getChangeSet()[0];
        String propName = e.getProperty().getName();

        if(propName.equalsIgnoreCase("vlamodel")){
            Object newValue = data.getNewValue();
            createEntryData((DynamicObject) newValue);
        }
    }

    /**
     * Clears the grid before adding rows, so rows left from the previous model are replaced, not
     * merged.
     */
    private void createEntryData(DynamicObject vlaModel){
        if(vlaModel == null){
            return;
        }
        long strucId = vlaModel.getLong("refstructure.id");

        List<FourTuple<String, String, String, Long>> entryDataCol = new LinkedList<>();
        this.getModel().deleteEntryData("entryentity");

        // The fixed dimensions come first in the grid, with an empty "showprop" and the registered
        // dimension id as "regdim".
        List<FahCkRegDimModel> dimModel = FahBaseRegDimDaoService.getInstance().getFahRegDimModelFromIds(FahVLACommonConstant.constantVlaDimIds,
                FAHCommonConstant.getTemplate_Universal_Journal_SchemeId());

        for(FahCkRegDimModel regDimModel : dimModel){
            entryDataCol.add(new FourTuple<>(regDimModel.getSrcDimNumber(), regDimModel.getSrcDimName(), "", regDimModel.getId()));
        }

        //需要从结构信息中获取到固定的一些模型的维度信息

        DataSet queryDataSet = FahVLAStrucDao.queryStrucDataFromId(strucId, false);
        //不区分是基础数据和辅助属性
        try(DataSet dataSet = queryDataSet){
            for(Row row : dataSet){
                String number = row.getString("fnumber");
                String name = row.getString("fname");
                DataValueTypeEnum datatype = DataValueTypeEnum.getEnum(row.getString("fdatatype"));
                String showProp = datatype == DataValueTypeEnum.BaseProp || datatype == DataValueTypeEnum.AssistProp? "1" : "";
                Long frefsrcfieldid = row.getLong("frefsrcfieldid");
                FourTuple<String, String, String, Long> data = new FourTuple<>(number, name, showProp, frefsrcfieldid);
                entryDataCol.add(data);
            }
        }
        writeEntryData(entryDataCol);
    }


    /**
     * Creates all rows in one batch, then fills them in list order; the alias columns start as
     * copies of the number and name.
     */
    private void writeEntryData(List<FourTuple<String, String, String, Long>> entryDataCol){

        // An empty list returns early, so no batch call is made with a count of zero.
        if(entryDataCol.isEmpty()){
            return;
        }

        // The returned array holds one row index per tuple. For example, three tuples give three
        // indexes, and tuple k is written to row entryIndexs[k].
        int[] entryIndexs = this.getModel().batchCreateNewEntryRow("entryentity", entryDataCol.size());
        int index = 0;

        for(FourTuple<String, String, String, Long> datas : entryDataCol){
            int currRow = entryIndexs[index++];
            this.getModel().setValue("dimnumber",datas.item1,currRow);
            this.getModel().setValue("dimname", datas.item2, currRow);
            this.getModel().setValue("aliasnumber", datas.item1, currRow);
            this.getModel().setValue("aliasname", datas.item2, currRow);
            this.getModel().setValue("showprop", datas.item3, currRow);
            this.getModel().setValue("regdim", datas.item4, currRow);
        }
    }

}
