/*
 * Blocks deletion of reference fields that are already in use. The loaded exprdvfcfgid reference
 * points at each field's expression configuration. The validator gathers those configuration ids,
 * asks FahReferenceFieldDao in one call which of them are referenced, and adds an error to each
 * entity whose configuration appears in that result.
 */
package kd.fi.v2.fah.event.opplugin;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;

/**
 * 描述：参考字段删除时校验是否已被引用
 */
public class FahDvfRefExprDelOp extends AbstractOperationServicePlugIn {


    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("exprdvfcfgid");
        super.onPreparePropertys(e);
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
        e.getValidators().add(new AbstractValidator() {
            @Override
            public void validate() {
                ExtendedDataEntity[] entities = this.getDataEntities();
                // Ids are read as strings from the referenced objects, and entities with no
                // configuration are skipped. The set removes duplicates when several entities
                // share one configuration.
                Set<String> cfgIds = Arrays.stream(entities)
                        .map(o -> (DynamicObject) o.getValue("exprdvfcfgid"))
                        .filter(Objects::nonNull)
                        .map(o -> o.getString("id"))
                        .collect(Collectors.toSet());

                Set<Long> existIds = FahReferenceFieldDao.checkRefFldIsReferenced(cfgIds);
                for(ExtendedDataEntity entity : entities) {
                    DynamicObject cfg = (DynamicObject) entity.getValue("exprdvfcfgid");
                    if(cfg != null) {
                        // The id is read back here as a Long because checkRefFldIsReferenced
                        // returns Long ids. A String key would never match that set.
                        Long cfgId = cfg.getLong("id");
                        if(existIds.contains(cfgId)){
                            this.addErrorMessage(
                                    entity,
                                    String.format(ResManager.loadKDString("参考字段“%1$s”已被引用，无法删除。", "FahDvfRefExprDelOp_0", "fi-ai-opplugin", new Object[0])
                                            , entity.getValue("number"))
                            );
                        }
                    }

                }

            }
        });
    }
}
