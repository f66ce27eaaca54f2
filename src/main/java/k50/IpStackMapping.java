/*
 * Maps each IpStack constant's ordinal to a dense index from 1 to 4, filled once when the class
 * loads, so a switch over IpStack can branch on plain ints.
 */
package k50;

import com.didiglobal.lolly.utils.IpStack;

import kotlin.Metadata;

@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 3
)
public final class IpStackMapping {
   // The array is sized to all enum values, so any constant not assigned below maps to 0.
   public static final int[] $SwitchMap$com$didiglobal$lolly$utils$IpStack = new int[IpStack.values().length];

   static {
      $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.NONE.ordinal()] = 1;
      $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV4.ordinal()] = 2;
      $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV6.ordinal()] = 3;
      $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.DAUL.ordinal()] = 4;
   }
}
