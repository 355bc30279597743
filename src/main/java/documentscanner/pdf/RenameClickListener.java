/*
 * On confirm, turns the typed text into a usable PDF file name, hands it to the callback, and then
 * closes the dialog.
 */
package documentscanner.pdf;

import android.content.DialogInterface;
import android.widget.EditText;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final Function1 callback;

    public RenameClickListener(EditText editText, Function1 oneArgFunction) {
        this.inputField = editText;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.inputField;
        Function1 oneArgFunction = this.callback;
        String typedName = StringsKt.trim(editText.getText().toString()).toString();
        // Strips backslash, slash, colon, asterisk, question mark, double quote, angle brackets
        // and pipe.
        Pattern patternCompile = Pattern.compile("[\\\\/:*?\"<>|]");
        NullChecks.checkResult(patternCompile, "compile(...)");
        NullChecks.checkParameter(typedName, "input");
        String replace = patternCompile.matcher(typedName).replaceAll("");
        NullChecks.checkResult(replace, "replaceAll(...)");
        // Trimmed again because stripping can leave spaces at the ends; for example, "Report :"
        // becomes "Report " and then "Report".
        String string = StringsKt.trim(replace).toString();
        // Drops a trailing .pdf in any case so the extension is not doubled; for example, Scan.PDF
        // becomes Scan and is passed on as Scan.pdf.
        Pattern patternCompile2 = Pattern.compile("(?i)\\.pdf$");
        NullChecks.checkResult(patternCompile2, "compile(...)");
        NullChecks.checkParameter(string, "input");
        String replace2 = patternCompile2.matcher(string).replaceAll("");
        NullChecks.checkResult(replace2, "replaceAll(...)");
        // A name left empty, such as the input ":?" or ".pdf", becomes Document_ followed by the
        // current time in milliseconds.
        if (replace2.length() == 0) {
            replace2 = "Document_" + System.currentTimeMillis();
        }
        oneArgFunction.invoke(replace2 + ".pdf");
        dialogInterface.dismiss();
    }
}
