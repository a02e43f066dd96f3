/*
 * Applies a font from the app's assets to spanned text, loading each file name once per process
 * into a static map that all spans share.
 */
package com.zenbevex.useetv.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Styles text with a font from assets/fonts, named by its file name. Loaded fonts are cached.
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private final Typeface typeface;

    public TypefaceSpan(Context context, String fileName) {
        // The lookup and the insert share one lock, so spans built at the same time never load the
        // same file twice.
        synchronized (TYPEFACES) {
            Typeface loaded = TYPEFACES.get(fileName);
            if (loaded == null) {
                loaded = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
                TYPEFACES.put(fileName, loaded);
            }
            typeface = loaded;
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Setting the font here as well as in updateDrawState keeps measured and drawn widths
        // alike.
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
