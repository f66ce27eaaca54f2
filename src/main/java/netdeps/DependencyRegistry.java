package netdeps;

/**
 * Where the net layer's NetDependencies are registered; nothing reads them, so they are not kept.
 */
public final class DependencyRegistry {

    private DependencyRegistry() {
    }

    public static void register(NetDependencies netDependencies) {
    }
}
