/*
 * Checks voucher change-field rules on save and adds error messages for each record rather than
 * stopping at the first failure. Each record is first checked for entry rows that the
 * edit-from-event-library option does not allow. It is then compared with the other
 * ai_vchchangefield records that fall within the base data scope of its creating org. Only one
 * rule may have no applicable app, and no two rules may share an applicable bill. Both lookups
 * leave out the record's own id, so editing an existing rule does not clash with itself.
 */
package kd.fi.ai.validate;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.constant.AiCommonConstant;

/**
 * @Description:凭证改字段设置保存校验
 */
public class VchChangeFieldSaveVaildator extends AbstractValidator {

	/**
	 * A record can collect up to three messages, one from each check, because no check ends the
	 * loop early for that record.
	 */
	@Override
	public void validate() {
		for (ExtendedDataEntity dataEntity : dataEntities) {
			validateUseBizVoucher(dataEntity);

			DynamicObjectCollection appList = dataEntity.getDataEntity().getDynamicObjectCollection("applyapp");//适用领域
			DynamicObjectCollection billList =  dataEntity.getDataEntity().getDynamicObjectCollection("applybill");//适用单据
			// Matches rules that have no applyapp row; per the error message below, an empty app
			// list means the rule applies to all apps.
			QFilter appQF = new QFilter("applyapp.pkid", "is null",null);
			QFilter idQF = new QFilter("id", "!=",dataEntity.getBillPkId());
			// Limits both duplicate lookups to rules visible under the base data control of this
			// record's creating org, for the entity type in entityKey.
			QFilter userIdQF = BaseDataServiceHelper.getBaseDataFilter(entityKey, dataEntity.getDataEntity().getLong("createorg.id"));

			DynamicObjectCollection appInfo = QueryServiceHelper.query("ai_vchchangefield","id,applyapp.fbasedataid",new QFilter[] {appQF, idQF,userIdQF});

			// Only a record that itself has no apps is checked here. A rule that names apps never
			// fails this check, even when an all-app rule exists.
			if(appList.isEmpty() && !appInfo.isEmpty()) {
				this.addErrorMessage(dataEntity, ResManager.loadKDString("不能重复创建适用所有领域的规则。", "VchChangeFieldSaveVaildator_0", "fi-ai-opplugin", new Object[0]));
			}

			if(!billList.isEmpty()) {
				Set<String> billId = new HashSet<>();
				for(DynamicObject bill: billList) {
					// Bill ids are collected as strings, and repeats within the same record
					// collapse in the set.
					billId.add(bill.getString("fbasedataid_id"));
				}

				// Any overlap with another rule's applicable bills fails, whether or not the two
				// rules' app lists match.
				if(QueryServiceHelper.exists("ai_vchchangefield",new QFilter[] {new QFilter("applybill.fbasedataid", "in",billId),idQF,userIdQF})){
					this.addErrorMessage(dataEntity, ResManager.loadKDString("不能重复创建适用相同单据的规则。", "VchChangeFieldSaveVaildator_1", "fi-ai-opplugin", new Object[0]));
				}
			}

		}
	}
	
	/**
	 * 校验是否勾选“启用事件库可修改凭证字段”
	 * 仅勾选参考字段、摘要、附件数时不校验，其他情况需要校验
	 * @param dataEntity
	 */
	private void validateUseBizVoucher(ExtendedDataEntity dataEntity) {
		Object isUseBizVoucher = dataEntity.getValue("usebizvoucheredit");
		if (Boolean.TRUE.equals(isUseBizVoucher)) {
			// 子单据集合
			DynamicObjectCollection collection = dataEntity.getDataEntity().getDynamicObjectCollection("entryentity");
			for (DynamicObject dynamicObject : collection) {
				String voucherField = (String)dynamicObject.get("voucherfield");
				// A null voucherfield is tested against the set like any other value. The first
				// row outside the set adds one message and returns, so later bad rows add nothing
				// more.
				if (!AiCommonConstant.USE_BIZVOUCER_EDIT_SET.contains(voucherField)) {
					this.addErrorMessage(dataEntity, ResManager.loadKDString("已勾选“启用事件库可修改凭证字段”，仅支持选择参考字段、摘要、附件数，请删除其他字段。", "VchChangeFieldSaveVaildator_2", "fi-ai-opplugin", new Object[0]));
					return;
				}
			}
			
		}
	}
}
