/*
 * Wraps a PrecomputedTextCompat.Params object, built either from an existing platform Params
 * object or from a paint plus text direction, break strategy and hyphenation frequency.
 */
package text;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import androidx.core.text.PrecomputedTextCompat;

/**
 * How a text view measures its text, as PrecomputedTextCompat takes it.
 */
public final class TextMetricsParams {
    public final PrecomputedTextCompat.Params params;

    public TextMetricsParams(PrecomputedText.Params platformParams) {
        this.params = new PrecomputedTextCompat.Params(platformParams);
    }

    /**
     * The two ints are passed unchanged to the builder, so they must be the Layout break-strategy
     * and hyphenation-frequency constants.
     */
    public TextMetricsParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.params = new PrecomputedTextCompat.Params.Builder(paint)
                .setTextDirection(textDirection)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .build();
    }
}
