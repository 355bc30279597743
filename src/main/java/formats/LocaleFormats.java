/*
 * Returns ICU's DecimalFormatSymbols for a locale, which hold its digits and separators for number
 * formatting.
 */
package formats;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

/**
 * Number format symbols of a locale.
 */
public final class LocaleFormats {
    private LocaleFormats() {
    }

    public static DecimalFormatSymbols symbolsFor(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
