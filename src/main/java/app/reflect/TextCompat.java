/*
 * Back-ports TextView text settings across Android versions. On API 28 and up,
 * buildTextLayoutParams takes what Api28Helper returns. Below that, it assembles a paint copy, a
 * direction heuristic, the break strategy and the hyphenation frequency. The baseline and
 * line-height setters turn a target distance into padding or extra spacing from the current font
 * metrics, and the action-mode pair wraps callbacks only on API 26 and 27.
 */
package app.reflect;

import android.graphics.Paint;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import actionmode.WrappedActionModeCallback;
import formats.LocaleFormats;
import platform.Api28Helper;
import text.TextMetricsParams;
import widget.CompatTextView;

public abstract class TextCompat {
    public static TextMetricsParams buildTextLayoutParams(CompatTextView textView) {
        TextDirectionHeuristic textDir;
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextMetricsParams(Api28Helper.getTextMetricsParams(textView));
        }
        // A copy, so later changes to the view's paint do not reach the params.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic defaultTextDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields measure left to right whatever the direction settings.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT < 28 || (textView.getInputType() & 15) != 3) {
            boolean isRtl = textView.getLayoutDirection() == 1;
            // Cases follow the View text-direction constants; anything else uses first-strong,
            // with a right-to-left fallback when the layout direction is RTL.
            switch (textView.getTextDirection()) {
                case 2:
                    textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDir = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDir = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDir = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                case 7:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    textDir = defaultTextDir;
                    if (isRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    break;
            }
        } else {
            // Phone input: follow the direction of the locale's first digit string
            byte directionality = Character.getDirectionality(Api28Helper.getDigitStrings(LocaleFormats.symbolsFor(textView.getTextLocale()))[0].codePointAt(0));
            // Directionality 1 and 2 are Character's right-to-left and Arabic classes; any other
            // first digit gives LTR.
            textDir = (directionality == 1 || directionality == 2) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        }
        return new TextMetricsParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * Before API 28 the top padding becomes the target plus the negative top metric. Example:
     * target 30 with ascent -22 gives 8; a target of 22 or less leaves padding unchanged.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        ArgumentChecks.checkNonNegative(firstBaselineToTopHeight);
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontTop = !textView.getIncludeFontPadding() ? fontMetricsInt.ascent : fontMetricsInt.top;
        if (firstBaselineToTopHeight > Math.abs(fontTop)) {
            textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + fontTop, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Bottom padding becomes the target minus the descent, or minus bottom with font padding.
     * Example: target 20 with descent 5 gives 15; 5 or less changes nothing.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight) {
        ArgumentChecks.checkNonNegative(lastBaselineToBottomHeight);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontBottom = !textView.getIncludeFontPadding() ? fontMetricsInt.descent : fontMetricsInt.bottom;
        if (lastBaselineToBottomHeight > Math.abs(fontBottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - fontBottom);
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's line spacing, and the difference becomes extra
     * spacing. Example: 24 against 19 adds 5, and 16 adds -3.
     */
    public static void setLineHeightCompat(TextView textView, int lineHeight) {
        ArgumentChecks.checkNonNegative(lineHeight);
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            textView.setLineSpacing((float) (lineHeight - fontMetricsInt), 1.0f);
        }
    }

    /**
     * On API 26 and up, returns the inner callback of a wrapped one; otherwise returns the
     * argument unchanged.
     */
    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        if ((callback instanceof WrappedActionModeCallback) && Build.VERSION.SDK_INT >= 26) {
            return ((WrappedActionModeCallback) callback).wrapped;
        }
        return callback;
    }

    /**
     * Wraps only on API 26 and 27, and never a null or already wrapped callback, so nothing is
     * wrapped twice.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        return (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || (callback instanceof WrappedActionModeCallback) || callback == null) ? callback : new WrappedActionModeCallback(callback, textView);
    }
}
