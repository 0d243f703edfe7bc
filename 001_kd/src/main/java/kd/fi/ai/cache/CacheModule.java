package kd.fi.ai.cache;

/**
 * 缓存模块
 * 枚举值只需要唯一即可
 */
public enum CacheModule {
  /**
   * CacheKey uses name() as the key prefix, so renaming a constant changes its cache keys.
   */
  book,

  periodClose,

  accSys,

  // 区块链
  blockChain,

  // 模板生成凭证异常缓存
  generationvoucherfail,

  report,

  aieventclass,

  // 是否业务凭证
  ISBIZVOUCHER,

  // 系统参数
  SYS_PARAM,

  // 开启业务凭证总账
  OPEN_BIZVOUCHER,
  
  DAPNTABLEIDS,

  // 构建凭证向导
  aiBuildVchWizard,

  aiReconBaseData,
  
  EXTDATAMODEL_PREVIEW,

  INIT_BALANCE_IMPORT,

  // 生成凭证任务进度
  GenerateVoucherTaskProcess
}
