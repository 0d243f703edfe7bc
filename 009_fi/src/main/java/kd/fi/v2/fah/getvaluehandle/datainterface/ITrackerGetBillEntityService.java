package kd.fi.v2.fah.getvaluehandle.datainterface;

import java.util.List;

import kd.fi.v2.fah.models.event.eventrule.FahEventTrackerConfig;

/**
 * 事件服务，动态事件追踪器取值
 */
public interface ITrackerGetBillEntityService {

    /**
     *
     * @param trackerConfig 事件追踪器配置
     * @param srcBillEntities 事件追踪器涉及的单据实体
     * @return 追踪器到数据库加载到的数据
     */
    Object getTrackerEntityData(FahEventTrackerConfig trackerConfig, List<String> srcBillEntities);


}
