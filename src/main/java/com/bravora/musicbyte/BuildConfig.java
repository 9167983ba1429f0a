/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.bravora.musicbyte;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
