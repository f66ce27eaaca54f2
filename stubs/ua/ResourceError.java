// Stand-in for the hybrid engine's resource load error.
package ua;

public interface ResourceError {
}
