/*
 * Declares one permission-name constant prefixed with the application id.
 */
package com.privabex.solarsmashx;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.pritatec.xxbzmnq.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
