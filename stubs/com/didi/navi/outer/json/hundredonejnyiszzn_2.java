// Stand-in for the navigation SDK's hundredonejnyiszzn_2 (hidden name): a type only.
package com.didi.navi.outer.json;

public class hundredonejnyiszzn_2 {
}
