/*
 * Fills one output column of an in-memory table by looking up each row in a mapping table chosen
 * from that row's organization. Rows are first grouped by mapping table config and then by org id
 * into bit sets of row positions. Each config's group becomes one batch of search parameters sent
 * in a single batch search, whose callback writes the found value back into the row it came from.
 * The input table is changed in place and returned.
 */
package kd.fi.v2.fah.engine.processor.impl;

import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.fi.v2.fah.engine.config.impl.MappingConvertUnitCfgModel;
import kd.fi.v2.fah.engine.config.impl.MappingGrpCfgModel;
import kd.fi.v2.fah.engine.enums.DataProcessorClassTypeEnum;
import kd.fi.v2.fah.engine.processor.common.AbstractMemTableProcessorUnit;
import kd.fi.v2.fah.models.mapping.ISearchParamValueSet;
import kd.fi.v2.fah.models.mapping.MappingSearchParam;
import kd.fi.v2.fah.models.mapping.impl.SearchParamValueSetCollection;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.services.SingleValueDataMappingServiceImpl;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;
import kd.fi.v2.fah.task.context.IBackgroundTaskContext;

public class BizMappingGrpConvertProcessorUnit extends AbstractMemTableProcessorUnit<MappingGrpCfgModel> {

    @Override
    public DataProcessorClassTypeEnum getProcessorClassType() {
        return DataProcessorClassTypeEnum.Mapping_Convert;
    }

    @Override
    protected IDataTableStorage doProcess(IDataTableStorage input, IBackgroundTaskContext taskContext, Object obj) {
        Map<MappingConvertUnitCfgModel, Map<Long, BitSet>> mapTableGrps = parseMapTableGrps(input);

        SimpleTableFieldMeta outputField = cfg.getOutputField();

        for (Map.Entry<MappingConvertUnitCfgModel, Map<Long, BitSet>> en: mapTableGrps.entrySet()) {
            doSingleMapTableQuery(input, en.getKey(), en.getValue(), outputField, taskContext);
        }

        return input;
    }

    protected Map<MappingConvertUnitCfgModel, Map<Long, BitSet>> parseMapTableGrps(IDataTableStorage input) {
        Map<MappingConvertUnitCfgModel, Map<Long, BitSet>> result = new HashMap<>(cfg.getOrgCnt());

        // Counts every row, including rows skipped below, so each bit equals the row's position in
        // the table; orgs [10, 20, 10] all mapped to config A give A -> {10: {0, 2}, 20: {1}}.
        int i = 0;
        for (Iterator<Object[]> rowIterator = input.getSelectColumnValues(new int[] {cfg.getInputField().getReadPos()}, false); rowIterator.hasNext(); ) {
            Object[] rowBuf = rowIterator.next();

            Long orgId;
            MappingConvertUnitCfgModel mapTableCfg;
            // Rows whose org has no mapping table are left out, so their output cell keeps
            // whatever it already held.
            if ((mapTableCfg = cfg.getMappingTable(orgId = (Long) rowBuf[0])) != null) {
                result.computeIfAbsent(mapTableCfg, v->new HashMap<>(2)).computeIfAbsent(orgId, v->new BitSet()).set(i);
            }

            i++;
        }

        return result;
    }

    protected SearchParamValueSetCollection buildMappingSearchParam(IDataTableStorage input, MappingConvertUnitCfgModel cfgModel, Map<Long, BitSet> orgRowIdxs) {
        SearchParamValueSetCollection searchParam = new SearchParamValueSetCollection();

        int[] inputParamPos = cfgModel.getInputParamPos();

        int rowIdx = 0;
        // One timestamp taken now serves as the business date of every parameter in the batch.
        Date bizDate = new Date();
        for (Map.Entry<Long, BitSet> en : orgRowIdxs.entrySet()) {
            Long orgId = en.getKey();
            BitSet bitSet = en.getValue();

            // The scan restarts for each org's bit set; the increment after each hit moves past
            // the found bit so nextSetBit does not return it again.
            rowIdx = 0;
            while ((rowIdx = bitSet.nextSetBit(rowIdx)) >= 0) {
                Object[] rowBuf = input.getSelectColumnValues(rowIdx, inputParamPos);

                // The row index travels with the parameter and comes back as getRefRowId in the
                // callback, which is how each result finds its row.
                ISearchParamValueSet paramValBuf = new MappingSearchParam(orgId, bizDate, rowBuf, rowIdx);

                searchParam.add(paramValBuf);
                rowIdx++;
            }
        }

        return searchParam;
    }

    protected void doSingleMapTableQuery(IDataTableStorage input, MappingConvertUnitCfgModel cfgModel, Map<Long, BitSet> orgRowIdxs, SimpleTableFieldMeta outputField, IBackgroundTaskContext taskContext) {
        SearchParamValueSetCollection searchParams = buildMappingSearchParam(input, cfgModel, orgRowIdxs);

        int outputFieldIdx = outputField.getWritePos();
        // A negative read position falls back to element 0 of each mapping result.
        int mapReadIdx = Math.max(0, outputField.getReadPos());

        SingleValueDataMappingServiceImpl.getInstance()
                .batchSearchMapping(
                        cfgModel.getMappingRuleId(),
                        searchParams,
                        (inParam, result) -> {
                            input.setCellValue(inParam.getRefRowId(), outputFieldIdx, result.get(mapReadIdx));
                        }
                );

    }
}
