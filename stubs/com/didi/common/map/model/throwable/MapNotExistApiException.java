// Stand-in for the map SDK's exception thrown when the map behind an element is gone.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
}
