// Stand-in for the navigation engine's RGTemporaryVoice_t: a type only.
package com.didi.hawiinav.swig;

public class RGTemporaryVoice_t {
}
