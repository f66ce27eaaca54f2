// Stand-in for the swarm toolkit's CityChangeEvent (a type only: the w30 contracts name it).
package com.didichuxing.swarm.toolkit;

public class CityChangeEvent {
}
