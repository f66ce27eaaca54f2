// Stand-in for the navigation SDK's hundredoneyktvwrd_2 (hidden name): a type only.
package com.didi.navi.outer.json;

public class hundredoneyktvwrd_2 {
}
