// Stand-in for com.google.android.exoplayer2.LoadControl (r2.5).
package com.google.android.exoplayer2;

public interface LoadControl {
}
