// Stand-in for the map SDK's marker animation: a type only (the map delegates name it; no renderer here).
package com.didi.common.map.model.animation;

public class Animation {
}
