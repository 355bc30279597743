/*
 * Inflates the onboarding layout and finds its pager, dot indicator and three buttons once, so
 * callers reach them through fields instead of repeated lookups. The constructor is private, so
 * inflate is the only way to make one, and the view it inflates is what getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.R;

/**
 * The views of layout onboarding.
 */
public final class OnboardingBinding {
    private final View root;
    public final ViewPager2 onboardingPager;
    public final DotsIndicator onboardingDotsIndicator;
    public final Button onboardingSkip;
    public final Button onboardingNext;
    public final Button onboardingDone;

    private OnboardingBinding(View root) {
        this.root = root;
        // findViewById gives null for an id that the inflated layout lacks, so any of these fields
        // can be null if the layout changes.
        onboardingPager = root.findViewById(R.id.onboarding_pager);
        onboardingDotsIndicator = root.findViewById(R.id.onboarding_dots_indicator);
        onboardingSkip = root.findViewById(R.id.onboarding_skip);
        onboardingNext = root.findViewById(R.id.onboarding_next);
        onboardingDone = root.findViewById(R.id.onboarding_done);
    }

    public View getRoot() {
        return root;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns the parent rather than the layout's root,
        // so root and every lookup then start from the parent.
        return new OnboardingBinding(inflater.inflate(R.layout.onboarding, parent, attachToParent));
    }
}
