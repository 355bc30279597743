package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that the text compat helpers measure.
 */
public class CompatTextView extends AppCompatTextView {
    /**
     * Only the context constructor exists, so the view cannot be inflated from XML.
     */
    public CompatTextView(Context context) {
        super(context);
    }
}
