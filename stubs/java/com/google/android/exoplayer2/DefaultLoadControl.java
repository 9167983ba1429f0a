// Stand-in for com.google.android.exoplayer2.DefaultLoadControl (r2.5).
package com.google.android.exoplayer2;

public final class DefaultLoadControl implements LoadControl {
}
