// Stand-in for the hybrid engine's console message of a page.
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
}
