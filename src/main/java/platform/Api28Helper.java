/*
 * Groups platform calls that exist only from API 28, so callers must check that
 * Build.VERSION.SDK_INT is at least 28 before using them. Each method just forwards to the
 * platform.
 */
package platform;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/**
 * Platform calls that need API 28.
 */
public final class Api28Helper {
    private Api28Helper() {
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }
}
