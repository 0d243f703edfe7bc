// Stand-in for the host platform's kd.bos.kdtx.sdk.session.DtxFactory: creates distributed transaction sessions.
package kd.bos.kdtx.sdk.session;

import kd.bos.kdtx.sdk.session.ec.ECSession;

public final class DtxFactory {
    private DtxFactory() {}

    public static ECSession createEC(String name) { return new ECSession(name); }
}
