/*
 * An empty interface that declares no constants.
 */
package com.bravora.musicbyte.constant;

public interface AppConstant {
}
