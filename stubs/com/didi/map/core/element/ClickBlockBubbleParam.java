// Stand-in for the map SDK's ClickBlockBubbleParam: a type only.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
