package e2.a.a.s0.modules;

/**
 * One shared instance; every message goes out with the fixed string "AppNetworkModule".
 */
public final class NetworkLogger implements k2.a1.b {
    public static final NetworkLogger INSTANCE = new NetworkLogger();

    @Override
    public final void a(String str) {
        o2.a.b.b("AppNetworkModule").g(str);
    }
}
