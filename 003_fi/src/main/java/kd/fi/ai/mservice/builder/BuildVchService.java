package kd.fi.ai.mservice.builder;

/**
 * 凭证生成服务: builds the business and GL vouchers of a build scheme.
 */
public interface BuildVchService {

    /** Runs the scheme and returns the run's trans id (its report is kept under it). */
    String BuildVoucher(BuildVchScheme scheme);
}
