// Stand-in for the host platform's kd.bos.entity.datamodel.IDataModel: the data of an open form (head fields and entry rows).
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;

public interface IDataModel {
    Object getValue(String key);
    Object getValue(String key, int rowIndex);
    Object getValue(String key, int rowIndex, int parentRowIndex);
    void setValue(String key, Object value);
    void setValue(String key, Object value, int rowIndex);
    void setValue(String key, Object value, int rowIndex, int parentRowIndex);
    void setItemValueByID(String key, Object pkId);
    void setItemValueByID(String key, Object pkId, int rowIndex);
    void setItemValueByNumber(String key, String number);
    void setItemValueByNumber(String key, String number, int rowIndex);
    DynamicObject getDataEntity();
    DynamicObject getDataEntity(boolean includeEntry);
    MainEntityType getDataEntityType();
    IDataEntityProperty getProperty(String key);
    DynamicObjectCollection getEntryEntity(String entryKey);
    DynamicObject getEntryRowEntity(String entryKey, int rowIndex);
    DynamicObject getEntryRowEntity(String entryKey, int rowIndex, int parentRowIndex);
    int getEntryRowCount(String entryKey);
    kd.bos.dataentity.entity.EntryInfo getEntryPageInfo(String entryKey);
    int getEntryCurrentRowIndex(String entryKey);
    void setEntryCurrentRowIndex(String entryKey, int rowIndex);
    int createNewEntryRow(String entryKey);
    int createNewEntryRow(String entryKey, DynamicObject row);
    int createNewEntryRow(String entryKey, int insertRow, DynamicObject row);
    int insertEntryRow(String entryKey, int rowIndex);
    int[] batchCreateNewEntryRow(String entryKey, int count);
    int[] batchCreateNewEntryRow(String entryKey, TableValueSetter values);
    void deleteEntryRow(String entryKey, int rowIndex);
    void deleteEntryRows(String entryKey, int[] rowIndexs);
    void deleteEntryData(String entryKey);
    void createNewData();
    void createNewData(DynamicObject dataEntity);
    void load(Object pkId);
    boolean isDataLoaded();
    void beginInit();
    void endInit();
    boolean isInitialized();
    void setDataChanged(boolean changed);
    boolean getDataChanged();
    void updateCache();
    void clearNoDataRow();
    <T> T getService(Class<T> type);
}
