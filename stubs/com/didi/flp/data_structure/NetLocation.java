// Stand-in for the fusion location SDK's network location (type only).
package com.didi.flp.data_structure;

public class NetLocation {
}
