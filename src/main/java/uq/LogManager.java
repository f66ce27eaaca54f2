/*
 * Returns the SDK's logger for a name, passing that name as both arguments to LoggerFactory.
 */
package uq;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public class LogManager {

    public static Logger getLogger(String name) {
        return LoggerFactory.getLogger(name, name);
    }
}
