// Stand-in for the navigation engine's RGTemporaryVoiceTypeEnum: a type only.
package com.didi.hawiinav.swig;

public enum RGTemporaryVoiceTypeEnum {
}
