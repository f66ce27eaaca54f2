// Stand-in for the VDR SDK's road link info (type only).
package com.didi.vdr.entity;

public class VDRLinkInfo {
}
