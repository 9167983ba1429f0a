// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (r2.5).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
