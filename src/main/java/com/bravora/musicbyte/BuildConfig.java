/**
 * Written by hand: the Maven build has no Android plug-in to generate BuildConfig.
 * RestClient reads DEBUG to decide whether to log HTTP calls; this build does not.
 */
package com.bravora.musicbyte;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
