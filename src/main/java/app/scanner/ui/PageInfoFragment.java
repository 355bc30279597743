/*
 * Shows one page of a four-page slide sequence: an image, a title and a description chosen by the
 * page_number argument. onCreateView finds the three child views and keeps them together in
 * binding, onViewCreated fills them from the matching slide resources, and onDestroyView clears
 * binding. Any page number outside 1 to 4, or a missing one, gives empty title and description and
 * leaves the image as it is.
 */
package app.scanner.ui;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.PageContent;
import fragment.BaseFragment;
import helpers.IntentManager;
import runtime.Checks;
import views.ViewFinder;

public final class PageInfoFragment extends BaseFragment {
    /**
     * The casts below show first holding the icon ImageView, second the description TextView and
     * third the title TextView, and the field is non-null only between onCreateView and
     * onDestroyView.
     */
    public IntentManager binding;
    public Integer pageNumber;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter(inflater, "inflater");
        View fView = inflater.inflate(R.layout.fragment_page_info, container, false);
        // i always holds the id being looked up at that moment, so the exception at the end names
        // the first missing view: with the icon found and txtDescription absent, the message names
        // txtDescription.
        int i = R.id.icon;

        ImageView image = (ImageView) ViewFinder.findChild(fView, R.id.icon);
        if (image != null) {
            i = R.id.txtDescription;
            TextView description = (TextView) ViewFinder.findChild(fView, R.id.txtDescription);
            if (description != null) {
                i = R.id.txtTitle;
                TextView title = (TextView) ViewFinder.findChild(fView, R.id.txtTitle);
                if (title != null) {
                    // The root of the inflated layout has to be a ConstraintLayout, or this cast
                    // throws ClassCastException.
                    ConstraintLayout container1 = (ConstraintLayout) fView;
                    binding = new IntentManager(container1, image, description, title);
                    Checks.checkExpression(container1, "getRoot(...)");

                    return container1;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(fView.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        Checks.checkParameter(view, "view");
        BaseBundle args = this.getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without page_number
            // give 0 and the empty page, while null arguments leave pageNumber unchanged.
            pageNumber = args.getInt("page_number");
        }

        PageContent content;
        if (pageNumber == null || pageNumber != 1) {
            if (pageNumber == null || pageNumber != 2) {
                if (pageNumber == null || pageNumber != 3) {
                    if (pageNumber == null || pageNumber != 4) {
                        // With all three fields null, the image is left untouched and both text
                        // views are set to null, which shows as empty text.
                        content = new PageContent(null, null, null);
                    } else {
                        content = new PageContent(R.drawable.slide_4, R.string.slides_4_title, R.string.slides_4_desc);
                    }
                } else {
                    content = new PageContent(R.drawable.slide_3, R.string.slides_3_title, R.string.slides_3_desc);
                }
            } else {
                content = new PageContent(R.drawable.slide_2, R.string.slides_2_title, R.string.slides_2_desc);
            }
        } else {
            content = new PageContent(R.drawable.slide_1, R.string.slides_1_title, R.string.slides_1_desc);
        }

        Number imageRes = content.image;
        if (imageRes != null) {
            int imageId = imageRes.intValue();
            IntentManager iconBinding = binding;
            // Fails fast if binding is null, which happens when this runs outside the window
            // between onCreateView and onDestroyView.
            Checks.checkNonNull(iconBinding);
            ((ImageView) iconBinding.first).setImageResource(imageId);
        }

        IntentManager titleBinding = binding;
        Checks.checkNonNull(titleBinding);
        Number titleRes = content.title;
        String title;
        if (titleRes != null) {
            int titleId = titleRes.intValue();
            title = requireContext().getResources().getString(titleId);
        } else {
            title = null;
        }
        ((TextView) titleBinding.third).setText(title);

        IntentManager descriptionBinding = binding;
        Checks.checkNonNull(descriptionBinding);
        Number descriptionRes = content.description;
        String description = null;
        if (descriptionRes != null) {
            int descriptionId = descriptionRes.intValue();
            description = requireContext().getResources().getString(descriptionId);
        }
        ((TextView) descriptionBinding.second).setText(description);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
