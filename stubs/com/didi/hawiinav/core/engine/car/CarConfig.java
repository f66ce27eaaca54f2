// Stand-in for the navigation engine's CarConfig: a type only.
package com.didi.hawiinav.core.engine.car;

public class CarConfig {
}
