package kd.fi.ai.formplugin;
import java.util.Date;
import java.util.List;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplComAssist;
import kd.fi.ai.VchTplCreator;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplDcs;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.VchTplEntryNewSortOption;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplMeasureUnit;
import kd.fi.ai.VchTplRate;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.VchTemplateEntryRelationUtils;
import kd.fi.ai.util.VchTplCashFlowUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Edit form for voucher templates. Each dialog closes back here with an action id, and the result
 * is written into the matching value and description fields.
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {
	private Boolean IsPropertyChanged = Boolean.TRUE;

	/**
	 * 表头扩展公式字段标识
	 */
	private Set<String> extTplHeadFieldKey;
	/**
	 * 分录扩展公式字段标识
	 */
	private Set<String> extTplEntryFieldKey;


	@Override
	public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
		super.closedCallBack(closedCallBackEvent);
		// 初始化扩展字段信息
		this.loadExtFieldInfo();
		// The extension key sets loaded just above are read by later branches, so they must be
		// filled before the dispatch.
		String actionId = closedCallBackEvent.getActionId();
		String nodescActionId = trimKey(actionId);
		// Fixed action ids are tested before the extension key sets, so a fixed id always wins.
		// Most ids match case-insensitively, but a few ("entrymergeoptiondesc", "fratedesc",
		// "newsortorderdesc" and the ones after them) must match exactly.
		if ("fvchtypedesc".equalsIgnoreCase(actionId)) {
			receiveVchGroupSet(closedCallBackEvent);
		} else if ("fbillfiltercontext".equalsIgnoreCase(actionId)) {
			receiveDataScopeSet(closedCallBackEvent, "bizgroupentry", "fbillfiltercontext",
					"fbillfilterdesc");
		} else if ("faccountdesc".equalsIgnoreCase(actionId)) {
			receiveAcctsSet(closedCallBackEvent);
		} else if ("fasstdesc".equalsIgnoreCase(actionId)) {
			receiveAsstsSet(closedCallBackEvent);
		} else if ("illustfasstdesc".equalsIgnoreCase(actionId)) {
			receiveIllustAsstsSet(closedCallBackEvent);
		} else if ("foriamountdesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "foriamount",// 外币金额
					"foriamountdesc");
		} else if ("quantitydesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "quantity", // 数量
					"quantitydesc");
		} else if ("pricedesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "price", // 单价
					"pricedesc");
		} else if ("flocalamountdesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "flocalamount",// 本位币金额
					"flocalamountdesc");
		} else if ("fexplanationdesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "vchentry", "fexplanation",// 分录摘要
					"fexplanationdesc");
		} else if ("fbusinessnumdesc".equalsIgnoreCase(actionId)){
			//业务数量
			receiveExpressionSet(closedCallBackEvent, "vchentry", "fbusinessnum",// 分录业务数量
					"fbusinessnumdesc");
		}else if ("freferencedesc".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent, "freference",// 凭证摘要
					"freferencedesc");
		} else if ("fdatascope".equalsIgnoreCase(actionId)) {
			receiveDataScopeSet(closedCallBackEvent, "vchentry", "fdatascope",
					"fdatascopedesc");
		} else if ("fdcdesc".equalsIgnoreCase(actionId)) {
			receiveDcSet(closedCallBackEvent);
		} else if ("cashflowdesc".equalsIgnoreCase(actionId)) {
			receiveCashflow(closedCallBackEvent);
		} else if ("measureunitdesc".equalsIgnoreCase(actionId)) {
			receiveMeasureUnit(closedCallBackEvent);
		}else if ("fcreatordesc".equalsIgnoreCase(actionId)){
			receiveCreator(closedCallBackEvent);
		} else if ("condition".equalsIgnoreCase(actionId)) {
			// A null return leaves the condition untouched; a blank return clears both fields.
			if (closedCallBackEvent.getReturnData() != null) {
				String returnStr = (String) closedCallBackEvent.getReturnData();
				if (StringUtils.isBlank(returnStr)) {
					getModel().setValue("condition", "");
					getModel().setValue("conditiondesc", "");
				} else {
					VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
					VchTplExpression filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
					getModel().setValue("condition", retData.getDataStr());
					// When the description is blank, the expression text is shown instead.
					String dsp = filterObj.getDescription().toString();
					if(StringUtils.isBlank(dsp)) {
						dsp = filterObj.getExprTran();
					}
					getModel().setValue("conditiondesc", dsp);
				}
			}
		} else if ("fmatchfieldname".equalsIgnoreCase(actionId)) {
			receiveExpressionSet(closedCallBackEvent,
					"fmatchfieldkey", // 关联分录字段
					"fmatchfieldname");
		} else if("entrymergeoptiondesc".equals(actionId)){
			receiveEntryMergeOption(closedCallBackEvent);
		} else if ("expiredatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"expiredate", // 到期日
					"expiredatedesc", true);
		} else if ("entrybizdatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"entrybizdate", // 分录业务日期
					"entrybizdatedesc", true);
		} else if ("fvoucherdatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"fvoucherdate2", // 表头记账日期
					"fvoucherdatedesc", false);
		} else if ("fbizDatedesc".equalsIgnoreCase(actionId)) {
			receiveExpireDate(closedCallBackEvent,
					"fbizDate2", // 表头业务日期
					"fbizDatedesc", false);
		} else if ("mainfasstdesc".equalsIgnoreCase(actionId)) {
			receiveMainAsstsSet(closedCallBackEvent);
		} else if("fratedesc".equals(actionId)) {
			rateChangeEvent(closedCallBackEvent);
		} else if(extTplHeadFieldKey.contains(nodescActionId)) {
			//扩展公式关联表头
			receiveExpressionSet(closedCallBackEvent, nodescActionId, actionId);
		}  else if(extTplEntryFieldKey.contains(nodescActionId)) {
			//扩展公式关联分录
			receiveExpressionSet(closedCallBackEvent, "vchentry", nodescActionId, actionId);
		} else if("commonfield".contains(nodescActionId)) {
			receiveCommonSet(closedCallBackEvent);
		}else if("recommonfield".contains(nodescActionId)){ //如果公共展示字段被重置
			receiveCommonSetcol(closedCallBackEvent);
		}else if("newsortorderdesc".equals(actionId)) {
			receiveNewSortOption(closedCallBackEvent);
		} else if ("ai_comassist".equals(actionId)) {
			receiveComAssits(closedCallBackEvent);
		} else if("select_previewbill".equals(actionId)) {
			this.processPreViewVoucher(closedCallBackEvent.getReturnData());
		} else if ("fentryrelationdesc".equals(actionId)) {
			receiveEntryRelations(closedCallBackEvent);
		}

	}

	private void receiveEntryRelations(ClosedCallBackEvent closedCallBackEvent) {
		String returnData = (String) closedCallBackEvent.getReturnData();
		// A null or empty return leaves the relation fields unchanged.
		if(StringUtils.isNotEmpty(returnData)) {
			String entryRelationsDesc = VchTemplateEntryRelationUtils.buildRelationsDesc(returnData);
			this.getModel().setValue("fentryrelationdesc", entryRelationsDesc);
			this.getModel().setValue("fentryrelation", returnData);
		}
	}

	private void receiveComAssits(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if(StringUtils.isNotEmptyEx(returnStr)) {
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("fcomassistdesc", "");
				getModel().setValue("fcomassist", "");
			} else {
				VchTplComAssist vchTplComAssist = SerializationUtils.fromJsonString(returnStr, VchTplComAssist.class);
				String desc = vchTplComAssist.getDesc();
				getModel().setValue("fcomassistdesc", desc);
				getModel().setValue("fcomassist", returnStr);
			}
		}
	}

	private void receiveCreator(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if (StringUtils.isNotEmptyEx(returnStr)) {
			if(StringUtils.isBlank(returnStr)){
				getModel().setValue("fcreator","");
				getModel().setValue("fcreatordesc","");
			}else {
				VchTplCreator vchTplCreator = SerializationUtils.fromJsonString(returnStr, VchTplCreator.class);
				String desp = vchTplCreator.getDescription();
				getModel().setValue("fcreator",returnStr);
				getModel().setValue("fcreatordesc",desp);
			}
		}
	}

	private void rateChangeEvent(ClosedCallBackEvent closedCallBackEvent) {
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
			VchTplRate vchTplRate = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplRate.class);
			getModel().setValue("fratedesc", vchTplRate.getName());
			getModel().setValue("fratenew", retData.getDataStr());
			int rowindex = getModel().getEntryCurrentRowIndex("vchentry");
			String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", rowindex);
			int count = getModel().getEntryRowCount("vchentry");
			// Stops when there is no current entry row (index -1) or it is out of range. The two
			// header-level setValue calls above have already run by then.
			if(rowindex < 0 || rowindex >= count) {
				return;
			}
			if(StringUtils.isNotEmptyEx(vchTplRate.getFix())) {
				//币种不是账簿本位币且汇率类型为固定时，清空汇率设置并提示
				String currency = (String)getModel().getValue("foricurrency", rowindex);
				// A fixed rate type ("1") is refused unless the currency is the book currency
				// placeholder. All three rate fields of the row are then cleared.
				if(!"@bookCurrencyID".equals(currency)
						&& "1".equals(vchTplRate.getFix())) {
					// The flag is lowered only while the three fields are cleared and raised
					// straight after.
					this.IsPropertyChanged = Boolean.FALSE;
					getView().showTipNotification(ResManager.loadKDString("凭证模板设置币种为单据币种时，汇率类型仅支持选择“单据汇率”或“账簿默认汇率”。",
							"VchTemplateEdit_5", "fi-ai-formplugin", new Object[0]));

					getModel().setValue("frate", null, rowindex);
					getModel().setValue("fratenew", null, rowindex);
					getModel().setValue("fratedesc", null, rowindex);
					this.IsPropertyChanged = Boolean.TRUE;
				}
			}

			// The per-row cache keeps the rate only when it has an expression; otherwise its entry
			// is removed.
			if(StringUtils.isNotEmptyEx(vchTplRate.getExp())) {
				EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
			} else {
				EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
			}

		}
	}

	private void receiveEntryMergeOption(ClosedCallBackEvent closedCallBackEvent) {
		String str = (String)closedCallBackEvent.getReturnData();
		// Null leaves the option unchanged and blank clears it. Otherwise the raw JSON is stored
		// and its toString becomes the description.
		if(str!=null) {
			if(StringUtils.isBlank(str)) {
				getModel().setValue("entrymergeoption", "");
				getModel().setValue("entrymergeoptiondesc", "");
			}else {
				VchTplEntryMergeOption op = SerializationUtils.fromJsonString(str,VchTplEntryMergeOption.class);
				getModel().setValue("entrymergeoption", str);
				getModel().setValue("entrymergeoptiondesc", op.toString());
			}
		}
	}
	private void receiveNewSortOption(ClosedCallBackEvent closedCallBackEvent) {
		String str = (String)closedCallBackEvent.getReturnData();
		if(str!=null) {
			if(StringUtils.isBlank(str)) {
				getModel().setValue("newsortorder", "");
				getModel().setValue("newsortorderdesc", "");
			}else {
				VchTplEntryNewSortOption op = SerializationUtils.fromJsonString(str,VchTplEntryNewSortOption.class);
				getModel().setValue("newsortorder", str);
				getModel().setValue("newsortorderdesc", op.toString());
			}
		}
	}

	private void receiveCashflow(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if (returnStr != null) {
			// The current entry row is used without a range check.
			int row = getModel().getEntryCurrentRowIndex("vchentry");
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("cashflowvalue", "", row);
				getModel().setValue("cashflowdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);
				NewVchAiCashFlow newVchAiCashFlow = VchTplCashFlowUtils.transNewCashFlow(retData.getDataStr());


				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				getModel().setValue("cashflowvalue", retData.getDataStr(), row);

				String str = newVchAiCashFlow.getNewCFDesc();
				getModel().setValue("cashflowdesc", str, row);
				//现金流量为手工记账单时特殊处理
				DynamicObject bill = (DynamicObject) getModel().getValue("fsourcebill");
				String entityNumber = bill == null?null:bill.getString("number");

				// The field is re-enabled on every change before the check below. A row locked by
				// an earlier cash flow unlocks once the new one no longer refers to the main cash
				// flow item.
				getView().setEnable(true, row, "mainfasstdesc");

				// Locking applies only when the source bill is "fr_manualtallybill". With no
				// source bill the number is null and this is skipped.
				if("fr_manualtallybill".equalsIgnoreCase(entityNumber)) {
					List<NewAiVchCashFlowCondit> cacshFlow = newVchAiCashFlow.getCacshFlow();
					boolean isLock = false;
					// Null conditions are skipped; a non-null condition must carry a cash flow.
					for (NewAiVchCashFlowCondit condit : cacshFlow) {
						if (condit == null) {
							continue;
						}
						VchTplCashflow cashflow = condit.getCashflow();
						if(StringUtils.isNotEmptyEx(cashflow.getExp())){
							// The trimmed expression "maincfitem" or "maincfitem.id" matches in
							// any case. One matching condition is enough to fill the fixed text
							// and lock the field for this row.
							if("maincfitem.id".equalsIgnoreCase(cashflow.getExp().trim())
									|| "maincfitem".equalsIgnoreCase(cashflow.getExp().trim())){
								isLock = true;
							}
						}
					}
					if(isLock) {
						getModel().setValue("mainfasstdesc", ResManager.loadKDString("自动获取主表核算维度", "VchTemplateEdit_100", "fi-ai-formplugin", new Object[0]), row);
						getView().setEnable(false, row, "mainfasstdesc");
					}
				}

				// The per-row cache entry follows the description: an empty description removes
				// it, any other keeps it.
				if(StringUtils.isEmptyEx(str)) {
					EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
				} else {
					EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
				}
			}
		}
	}

	private void receiveMeasureUnit(ClosedCallBackEvent closedCallBackEvent) {
		String returnStr = (String) closedCallBackEvent.getReturnData();
		if (StringUtils.isNotEmptyEx(returnStr)) {
			int row = getModel().getEntryCurrentRowIndex("vchentry");
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("measureunitvalue", "", row);
				getModel().setValue("measureunitdesc", "", row);
			} else {
				VchReturnData retData = SerializationUtils.fromJsonString(returnStr, VchReturnData.class);

				VchTplMeasureUnit vchMeasure = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplMeasureUnit.class);
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				// The per-row cache holds the measure unit only when it names a source field.
				if (StringUtils.isNotEmptyEx(vchMeasure.getSourcefield())) {
					EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
				} else {
					EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);
				}
				getModel().setValue("measureunitvalue", retData.getDataStr(), row);
				getModel().setValue("measureunitdesc", vchMeasure.getDescription(), row);
			}
		}
	}

	private void receiveDcSet(ClosedCallBackEvent closedCallBackEvent) {
		if (closedCallBackEvent.getReturnData() != null) {
			String returnStr = (String) closedCallBackEvent.getReturnData();
			int row = getModel().getEntryCurrentRowIndex("vchentry");
			if (StringUtils.isBlank(returnStr)) {
				getModel().setValue("fdcvalue", "", row);
				getModel().setValue("fdcdesc", "", row);
			} else {
				VchReturnData retData = (VchReturnData) SerializationUtils.fromJsonString(returnStr,
						VchReturnData.class);
				String cacheKey = CacheKey.getKey("ai_vchtemplatecachekey", row);
				VchTplDcs vchTempDcs = SerializationUtils.fromJsonString(retData.getDataStr(),
						VchTplDcs.class);
				// An empty item list is handled like a blank return: both fields and the cache
				// entry are cleared.
				if (vchTempDcs.getItems().size() == 0) {
					getModel().setValue("fdcvalue", "", row);
					getModel().setValue("fdcdesc", "", row);
					EntityFieldUtil.clearPageCache(this.getPageCache(), cacheKey, retData);

				} else {
					StringBuilder sBuilder = new StringBuilder();
					int i = 0;
					// Names are joined with '/' and empty names are skipped. i counts only
					// appended names, so there is no leading separator: "A", "", "B" gives "A/B".
					for (VchTplDc vchTempDc : vchTempDcs.getItems()) {
						if(StringUtils.isEmptyEx(vchTempDc.getDcName()))
							continue;
						if (i > 0)
							sBuilder.append('/');
						sBuilder.append(vchTempDc.getDcName());
						++i;
					}
					// Even if every name was empty, the value is still stored and cached with an
					// empty description.
					EntityFieldUtil.putPageCache(this.getPageCache(), cacheKey, retData);
					getModel().setValue("fdcvalue", retData.getDataStr(), row);
					getModel().setValue("fdcdesc", sBuilder.toString(), row);
				}
			}
		}
	}

	@Override
	public void beforeItemClick(BeforeItemClickEvent evt) {
		super.beforeItemClick(evt);
		String key = evt.getItemKey();
		// 打开界面之后若模板已被他人修改，保存前提示用户确认是否覆盖，未确认则取消本次操作。
		if ("btnmodify".equals(key)) {
			// The page must already hold "cache_pkvalue" and "openDate". Long.parseLong throws on
			// a missing or non-numeric value.
			Long pkValue = Long.parseLong(getPageCache().get("cache_pkvalue"));
			DynamicObject vchtem = QueryServiceHelper.queryOne("ai_vchtemplate", "modifytime,modifier.name modifier",
					new QFilter[] { new QFilter("id", "=", pkValue) });
			Date lastModifyTime = vchtem.getDate("modifytime");

			Date opendate = SerializationUtils.fromJsonString(getPageCache().get("openDate"), Date.class);
			String isOk = getPageCache().get("isOk");
			// A warning appears only when someone saved the template after this page opened and
			// the user has not already confirmed. Once "isOk" holds any value, later saves go
			// through without asking.
			if (opendate.before(lastModifyTime) && StringUtils.isEmptyEx(isOk)) {
				// %1$s is the last modifier's name; %2$s is the modify time as Date.toString
				// renders it.
				String message = String.format(ResManager.loadKDString("用户“%1$s”已在“%2$s”时间修改了当前模板，确定覆盖更新吗？", "VchTemplateEdit_110", "fi-ai-formplugin", new Object[0]), vchtem.getString("modifier"), lastModifyTime);
				ConfirmCallBackListener confirmCallBacks = new ConfirmCallBackListener("EditIsOk", (IFormPlugin) this);
				this.getView().showConfirm(message, MessageBoxOptions.OKCancel, ConfirmTypes.Default,
						confirmCallBacks);
				// This click is always cancelled when the warning is shown. The user's answer
				// comes back through the confirm callback under the id "EditIsOk".
				evt.setCancel(true);
			}
		}
	}
}
