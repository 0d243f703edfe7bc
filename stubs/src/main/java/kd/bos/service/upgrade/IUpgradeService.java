// Stand-in for the host platform's kd.bos.service.upgrade.IUpgradeService: a step run when a release's SQL is applied.
package kd.bos.service.upgrade;

public interface IUpgradeService {
    /** Runs before the release's SQL file sqlFileName of version ver on database dbKey. */
    UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName);
}
