// Stand-in for the navigation engine's RGGPSPoint_t: a type only.
package com.didi.hawiinav.swig;

public class RGGPSPoint_t {
}
