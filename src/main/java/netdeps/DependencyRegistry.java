package netdeps;

/**
 * Holds the registered NetDependencies; null until one is registered.
 */
public final class DependencyRegistry {
    private static volatile NetDependencies dependencies;

    private DependencyRegistry() {
    }

    public static void register(NetDependencies netDependencies) {
        dependencies = netDependencies;
    }

    public static NetDependencies get() {
        return dependencies;
    }
}
