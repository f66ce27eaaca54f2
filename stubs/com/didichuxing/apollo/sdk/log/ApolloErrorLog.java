// Stand-in for the toggle SDK (Apollo): an error record handed to the app's log hook.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {
    private final String tag;
    private final String message;

    public ApolloErrorLog(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
