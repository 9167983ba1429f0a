// Stand-in for com.google.android.exoplayer2.extractor.ExtractorsFactory (r2.5).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
