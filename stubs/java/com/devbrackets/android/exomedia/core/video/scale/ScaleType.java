// Stand-in for ExoMedia's ScaleType (com.devbrackets.android.exomedia.core.video.scale): how the
// video is fitted into its view. NONE: unscaled.
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType { NONE }
