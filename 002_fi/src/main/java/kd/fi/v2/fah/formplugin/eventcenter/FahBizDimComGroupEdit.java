/*
 * Backs a small dialog that creates or edits one business-dimension group, given by number and
 * name, and returns it to the opening form. The opener passes param ("btnnew" or "btnedit"),
 * nodeId and groupCache, a Base64-serialized list of (id, (number, name)) pairs. Edit mode fills
 * the fields from that list; Save validates the input, decides the id and returns a
 * Base64-serialized (id, (number, name)) pair before closing.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DBRoute;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.sequence.SequenceReader;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 业务维度组合列表编辑
 */
public class FahBizDimComGroupEdit extends AbstractFormPlugin {

	
	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
		//获取打开的类型
		String param = (String) this.getView().getFormShowParameter().getCustomParam("param");
		
		// New groups start blank; every other mode tries to fill the fields from groupCache.
		if("btnnew".equals(param)) {
			return;
		}
		//获取选择的节点
		String nodeId = (String) this.getView().getFormShowParameter().getCustomParam("nodeId");
		//获取缓存的节点信息
		String groupCache = (String) this.getView().getFormShowParameter().getCustomParam("groupCache");
		// An empty id or the "root" node has no group to load. The list entry whose id equals
		// nodeId fills number and name, and number is locked so an edit cannot change it.
		if(StringUtils.isNotEmpty(nodeId) && !"root".equals(nodeId)) {

			List<PairTuple<Long, PairTuple<String, String>>> list = (List<PairTuple<Long, PairTuple<String, String>>>)SerializationUtils.deSerializeFromBase64(groupCache);
			for(PairTuple<Long, PairTuple<String, String>> pairTuple : list) {
				if(pairTuple.getKey().equals(Long.parseLong(nodeId))) {

					this.getModel().setValue("number", pairTuple.getValue().getKey());
					this.getModel().setValue("name", pairTuple.getValue().getValue());
					this.getView().setEnable(false, "number");
				}
			}
		}	
	}
	
	
	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		this.addClickListeners("btnsave");
	}
	
	
	@Override
	public void click(EventObject evt) {
		super.click(evt);
		
		if("btnsave".equals(((Control) evt.getSource()).getKey())) {
			//获取编码
			String number = (String) this.getModel().getValue("number");
			//获取名称
			String name = (String) this.getModel().getValue("name");
			
			// Checks run in order and stop at the first failure with a tip: number present, name
			// present, number at most 30 characters, name at most 50.
			if(StringUtils.isEmpty(number)) {
				this.getView().showTipNotification(ResManager.loadKDString("请填写“编码”。", "FahBizDimComGroupEdit_01", "fi-ai-formplugin", new Object[0]));
				return;
			}
			
			if(StringUtils.isEmpty(name)) {
				this.getView().showTipNotification(ResManager.loadKDString("名称不允许为空。", "FahBizDimComGroupEdit_02", "fi-ai-formplugin", new Object[0]));
				return;
			}
			
			if(number.length() > 30) {
				this.getView().showTipNotification(ResManager.loadKDString("编码长度不允许超过30。", "FahBizDimComGroupEdit_03", "fi-ai-formplugin", new Object[0]));
				return;
			}
			
			if(name.length() > 50) {
				this.getView().showTipNotification(ResManager.loadKDString("名称长度不允许超过50。", "FahBizDimComGroupEdit_04", "fi-ai-formplugin", new Object[0]));
				return;
			}
			
			String groupCache = (String) this.getView().getFormShowParameter().getCustomParam("groupCache");
			//获取打开的类型
			String param = (String) this.getView().getFormShowParameter().getCustomParam("param");
			//如果打开的是新建页面,需要判断输入的编码是否已经存在
			if(StringUtils.isNotEmpty(groupCache) && "btnnew".equals(param)) {

				// Duplicate numbers are checked only for new groups and only against the groups
				// passed in groupCache; a match stops the save.
				List<PairTuple<Long, PairTuple<String, String>>> list = (List<PairTuple<Long, PairTuple<String, String>>>)SerializationUtils.deSerializeFromBase64(groupCache);
				for(PairTuple<Long, PairTuple<String, String>> pairTuple : list) {
					if(pairTuple.getValue().getKey().equals(number)) {
						this.getView().showTipNotification(String.format(ResManager.loadKDString("编码“%1$s”已存在，请重新输入。", "FahBizDimComGroupEdit_05", "fi-ai-formplugin", new Object[0]), number));
						return;
					}
				}
			}
			Long id;
			// Edit keeps the node's existing id; any other mode takes one new value from the
			// fah_biz_dimgroup sequence on the "ai" route.
			if("btnedit".equals(param)) {
				//编辑，就使用原有的值
				String nodeId = (String) this.getView().getFormShowParameter().getCustomParam("nodeId");
				id = Long.parseLong(nodeId);
			}else {
				SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
				 //取得序列号
				 id =  sReader.getSequences(new Long[1], "fah_biz_dimgroup", 1)[0];
			}
			// The returned pair has the same (id, (number, name)) shape as the elements of
			// groupCache.
			PairTuple<String, String> tuple = new PairTuple<String, String>(number, name);
			PairTuple<Long, PairTuple<String, String>> pairTuple = new PairTuple<Long, PairTuple<String,String>>(id, tuple);
			//序列化进行返回
			this.getView().returnDataToParent(SerializationUtils.serializeToBase64(pairTuple));
			this.getView().close();
		}
	}
	
}
