/*
 * Supplies the onboarding pager with four pages. Each page is a fresh PageInfoFragment whose
 * arguments tell it a one-based page number.
 */
package app.pdfviewer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.scanner.ui.PageInfoFragment;

/**
 * The four onboarding pages; page n (from 1) gets "page_number" n.
 */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public OnboardingPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        PageInfoFragment fragment = new PageInfoFragment();
        Bundle arguments = new Bundle();
        // Positions run from 0 to 3, so the fragment sees 1 to 4; position 2 gives page_number 3.
        arguments.putInt("page_number", position + 1);
        fragment.setArguments(arguments);
        return fragment;
    }
}
