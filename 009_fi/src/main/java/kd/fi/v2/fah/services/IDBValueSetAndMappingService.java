/*
 * Declares the storage contract for value set types, value set data, mapping types and mapping
 * data, with a query, an insert and an update for each. Inserts and updates report success as a
 * boolean, except insertMappingData, which returns the new id instead.
 */
package kd.fi.v2.fah.services;

import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.MappingDataCollection;
import kd.fi.v2.fah.models.valueset.ValueSetDataCollection;
import kd.fi.v2.fah.models.valueset.ValueSetTypeCollectionMeta;

/**
 * Reads and writes value set types and their data, and value mapping types and their data, by id.
 */
public interface IDBValueSetAndMappingService {

    ValueSetTypeCollectionMeta queryValueSetType(Long id);

    ValueSetDataCollection queryValueSetData(Long id);

    boolean insertValueSetType(ValueSetTypeCollectionMeta valueSetType);

    boolean insertValueSetData(ValueSetDataCollection valueSetData);

    MappingDataCollection queryMappingData(Long id);

    /**
     * Mapping types are carried as a flex field group configuration rather than a model of their
     * own.
     */
    FlexFieldGrpCfg queryMappingType(Long id);

    /** @return the id of the saved mapping data */
    Long insertMappingData(MappingDataCollection mappingData);

    boolean insertMappingType(FlexFieldGrpCfg mappingType);

    boolean updateValueSetType(ValueSetTypeCollectionMeta valueSetType);

    boolean updateValueSetData(ValueSetDataCollection valueSetData);

    boolean updateMappingData(MappingDataCollection mappingData);

    boolean updateMappingType(FlexFieldGrpCfg mappingType);
}
