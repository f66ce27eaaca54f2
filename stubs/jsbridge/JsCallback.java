// Stand-in for the hybrid engine's JS bridge callback handle (passed to each exported method).
package jsbridge;

public interface JsCallback {
}
