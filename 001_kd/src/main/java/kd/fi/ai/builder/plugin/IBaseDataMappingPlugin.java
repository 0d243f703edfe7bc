package kd.fi.ai.builder.plugin;

/**
 * Maps a base data id of the source bill to the id of the related base data the voucher needs
 * (e.g. an org to its org duty).
 *
 * @param <T> type of the mapped id
 */
public interface IBaseDataMappingPlugin<T> {

    /**
     * @param srcID source id, a number or its text
     * @return the mapped id; 0 when there is none
     */
    T getMappingBaseDataID(Object srcID);
}
