/*
 * Builds an About dialog that shows the installed version name and wires four buttons to outside
 * actions: sharing a store link, opening the store page, composing a feedback email and viewing a
 * privacy page. onViewCreated creates the shared intentManager, whose fields are cast to a
 * Context, the package name and a PackageManager, so every click handler depends on onViewCreated
 * having run first. onClick picks a branch by view id, runs it, then calls dismissInternal, and
 * any Throwable, including checked package lookup errors, is rethrown unchecked through
 * sneakyThrow. The feedback branch also strips the common indentation from a multi-line email body
 * before sending it.
 */
package app.scanner.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;
import collections.JoinUtils;
import dialogs.BaseDialogFragment;
import dialogs.ComponentDialog;
import helpers.IntentManager;
import runtime.Checks;
import sequences.DerivedSequence;
import sequences.SequenceOps;
import strings.StringUtils;
import text.DelimiterMatcher;
import text.TextFunction;

public final class AboutDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Stays null until onViewCreated assigns it, so each click branch checks it and reports it as
     * uninitialized instead of failing later on a cast.
     */
    public IntentManager intentManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_about, container, false);
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.checkParameter(view, "view");
        intentManager = new IntentManager(requireContext(), 28);
        View dialog = requireView();
        View shareButton = dialog.findViewById(R.id.share);
        View rateButton = dialog.findViewById(R.id.rate);
        View feedbackButton = dialog.findViewById(R.id.feedback);
        View privacyButton = dialog.findViewById(R.id.privacy);
        TextView version = (TextView) dialog.findViewById(R.id.version);
        IntentManager manager = intentManager;
        String version_name = null;
        if (manager == null) {
            Checks.throwUninitialized("intentManager");
            throw null;
        }
        // If the package lookup throws NameNotFoundException, the trace is printed and
        // version_name stays null, so the version label is still filled in, but with a null
        // argument.
        try {
            version_name = ((PackageManager) manager.third).getPackageInfo((String) manager.second, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Object[] formatArgs = {version_name};
        version.setText(requireContext().getResources().getString(R.string.version, formatArgs));
        // All four buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The whole handler sits in one try so that checked exceptions from the branches, such as
        // the package lookup in the feedback branch, can leave through sneakyThrow without a
        // throws clause on onClick.
        try {
            if (view != null) {
                int id = view.getId();
                if (id == R.id.share) {
                    IntentManager manager = this.intentManager;
                    if (manager == null) {
                        Checks.throwUninitialized("intentManager");
                        throw null;
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is a store details link ending in the package name taken
                    // from manager.second, and it goes through a chooser titled with
                    // R.string.share_via.
                    intent.putExtra("android.intent.extra.TEXT",
                            "http://play.google.com/store/apps/details?id=" + (String) manager.second);
                    Context context = (Context) manager.first;
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                } else if (id == R.id.rate) {
                    IntentManager manager = this.intentManager;
                    if (manager == null) {
                        Checks.throwUninitialized("intentManager");
                        throw null;
                    }
                    // Passes the package name from manager.second, so the page opened is this
                    // app's own entry.
                    manager.openStorePage((String) manager.second);
                } else if (id == R.id.feedback) {
                    IntentManager manager = this.intentManager;
                    if (manager == null) {
                        Checks.throwUninitialized("intentManager");
                        throw null;
                    }
                    PackageManager packageManager = (PackageManager) manager.third;
                    // Unlike the lookup in onViewCreated, a NameNotFoundException here is not
                    // caught locally: it ends the click at the outer catch, so no email is
                    // composed and the dialog is not dismissed.
                    String versionName = packageManager.getPackageInfo((String) manager.second, 0).versionName;
                    String device = Build.MANUFACTURER + " " + Build.MODEL;
                    String release = Build.VERSION.RELEASE;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a bare mailto: URI limits the handlers to email apps, while the
                    // recipient list travels separately in EXTRA_EMAIL.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@company.example"});
                    Context context = (Context) manager.first;
                    intent.putExtra("android.intent.extra.SUBJECT",
                            context.getString(R.string.feedback_from, context.getApplicationInfo().loadLabel(packageManager).toString()));
                    // The literal keeps its source indentation: a leading empty line, twelve
                    // spaces before each content line, and a trailing line of eight spaces, which
                    // the steps below remove.
                    String body = "\n            Please write your feedback below:\n            \n            -----------------------------\n            App Version: "
                            + versionName + "\n            Device: " + device + "\n            Android Version: " + release
                            + "\n            -----------------------------\n        ";

                    // Trim the body like trimIndent(): split into lines, drop blank first/last lines and the common indent
                    List separators = Arrays.asList(new String[]{"\r\n", "\n", "\r"});
                    // Splits the body on CRLF, LF or CR, with CRLF listed first so that a Windows
                    // line break counts as a single separator, and the substring step turns each
                    // matched range into a line string.
                    DerivedSequence ranges = new DerivedSequence(body, new DelimiterMatcher(separators), 1);
                    TextFunction toSubstring = new TextFunction(0, body);
                    List lines = SequenceOps.toList(new DerivedSequence(ranges, toSubstring, 0));
                    // Only lines holding at least one non-whitespace character count toward the
                    // common indent, so empty or all-space lines cannot pull the minimum down to
                    // zero.
                    ArrayList nonBlankLines = new ArrayList<>();
                    Iterator lineIterator = lines.iterator();
                    while (lineIterator.hasNext()) {
                        Object next = lineIterator.next();
                        String line = (String) next;
                        for (int i = 0; i < line.length(); i++) {
                            char c = line.charAt(i);
                            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                                nonBlankLines.add(next);
                                break;
                            }
                        }
                    }
                    // Counts the leading whitespace characters of each non-blank line, so "
                    // App Version: 1.0" gives 12.
                    ArrayList indents = new ArrayList<>(nonBlankLines.size());
                    for (String line : (ArrayList<String>) nonBlankLines) {
                        int lineLength = line.length();
                        int indent = 0;
                        while (true) {
                            if (indent >= lineLength) {
                                indent = -1;
                                break;
                            }
                            char c = line.charAt(indent);
                            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                                break;
                            }
                            indent++;
                        }
                        if (indent == -1) {
                            indent = line.length();
                        }
                        indents.add(Integer.valueOf(indent));
                    }
                    // Finds the smallest indent by comparing each value in turn, and smallest
                    // stays null when no line had text.
                    Iterator indentIterator = indents.iterator();
                    Comparable smallest;
                    if (!indentIterator.hasNext()) {
                        smallest = null;
                    } else {
                        smallest = (Comparable) indentIterator.next();
                        while (indentIterator.hasNext()) {
                            Comparable candidate = (Comparable) indentIterator.next();
                            if (smallest.compareTo(candidate) > 0) {
                                smallest = candidate;
                            }
                        }
                    }
                    Integer minIndent = (Integer) smallest;
                    int indentWidth;
                    // With no non-blank lines nothing is stripped, because the width falls back to
                    // 0.
                    if (minIndent != null) {
                        indentWidth = minIndent;
                    } else {
                        indentWidth = 0;
                    }
                    int length = body.length();
                    lines.size();
                    // Marks the last line so that the loop can drop a blank final line, here the
                    // eight-space tail of the literal.
                    int lastIndex = CollectionUtils.lastIndex(lines);
                    ArrayList trimmedLines = new ArrayList<>();
                    Iterator trimIterator = lines.iterator();
                    int index = 0;
                    while (trimIterator.hasNext()) {
                        Object next = trimIterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only after an int overflow, so a list longer than
                        // Integer.MAX_VALUE fails loudly instead of being mislabeled.
                        if (index < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        String line = (String) next;
                        String trimmed;
                        trim: {
                            // Only the first and last lines are dropped when blank, and setting
                            // trimmed to null skips them; blank lines in the middle are kept.
                            if (index == 0 || index == lastIndex) {
                                int position = 0;
                                while (true) {
                                    if (position >= line.length()) {
                                        trimmed = null;
                                        break trim;
                                    }
                                    char c = line.charAt(position);
                                    if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                                        break;
                                    }
                                    position++;
                                }
                            }
                            if (indentWidth < 0) {
                                String message = StringUtils.concat(indentWidth, "Requested character count ", " is less than zero.");
                                throw new IllegalArgumentException(message.toString());
                            }
                            // Uses min(indentWidth, line length), so a middle line of 12 spaces
                            // with width 12 becomes "" and a shorter blank line cannot make
                            // substring go out of range.
                            int start = line.length();
                            if (indentWidth <= start) {
                                start = indentWidth;
                            }
                            trimmed = line.substring(start);
                        }
                        if (trimmed != null) {
                            trimmedLines.add(trimmed);
                        }
                        index = nextIndex;
                    }
                    // For this body the result is "Please write your feedback below:", an empty
                    // line, the dashes, the three detail lines and the dashes again, joined by
                    // single "\n" characters with no leading or trailing line break.
                    StringBuilder builder = new StringBuilder(length);
                    JoinUtils.joinTo(trimmedLines, builder, "\n", "", "", "...", null);
                    String text = builder.toString();
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // If no app handles the chooser, the trace is printed and the dialog is still
                    // dismissed below.
                    try {
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (id == R.id.privacy) {
                    IntentManager manager = this.intentManager;
                    if (manager == null) {
                        Checks.throwUninitialized("intentManager");
                        throw null;
                    }
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://company.example/privacy-policy/"));
                        ((Context) manager.first).startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            // For a ComponentDialog, the behavior is created first if missing, so reading its
            // hideable flag does not hit a null behavior.
            Dialog shown = this.dialog;
            if (shown instanceof ComponentDialog) {
                ComponentDialog sheetDialog = (ComponentDialog) shown;
                if (sheetDialog.behavior == null) {
                    sheetDialog.initBehavior();
                }
                boolean hideable = sheetDialog.behavior.hideable;
            }
            // Runs after every click, including an unknown id or a null view, as long as the
            // branch did not throw.
            dismissInternal(false, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so the original object is thrown as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
