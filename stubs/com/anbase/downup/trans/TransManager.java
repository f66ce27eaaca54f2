// Stand-in for the transfer library's (com.anbase.downup) queue manager; a transfer thread only
// keeps it.
package com.anbase.downup.trans;

public class TransManager {
}
