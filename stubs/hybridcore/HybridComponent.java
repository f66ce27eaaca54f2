// Stand-in for the hybrid engine's component marker interface.
package hybridcore;

public interface HybridComponent {
}
