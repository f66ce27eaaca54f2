// Stand-in for the map base library's display types: the status annotation only.
package com.didi.hawaii.basic;

public class DisPlayType {

    public @interface StatusType {
    }
}
