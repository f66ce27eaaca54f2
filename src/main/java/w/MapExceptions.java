/*
 * Static hooks for MapNotExistApiException: handleOrThrow declares that it may rethrow it, while
 * handle has no throws clause.
 */
package w;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class MapExceptions {

    public static void handleOrThrow(MapNotExistApiException e) throws MapNotExistApiException {
    }

    public static void handle(MapNotExistApiException e) {
    }
}
