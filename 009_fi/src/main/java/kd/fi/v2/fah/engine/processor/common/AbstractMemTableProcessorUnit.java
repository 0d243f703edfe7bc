package kd.fi.v2.fah.engine.processor.common;

import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 内存表处理单元: works on an in-memory table and hands on the (processed) table.
 *
 * @param <CFG> the unit's configuration
 */
public abstract class AbstractMemTableProcessorUnit<CFG> extends AbstractBaseProcessorUnit<IDataTableStorage, IDataTableStorage, CFG> {
}
