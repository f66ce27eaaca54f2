// Stand-in for the fusion location SDK's fused location (type only).
package com.didi.flp.data_structure;

public class FLPLocation {
}
