// Stand-in for com.google.android.exoplayer2.Timeline (r2.5): listener parameter type only.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
