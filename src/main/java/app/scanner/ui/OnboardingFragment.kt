/*
 * Runs the onboarding pager. Swiping and back navigation are blocked, so pages change only through
 * the buttons. A page callback swaps Next for Done on the last page. Done saves the onboarded flag
 * in the DocScanner preferences and removes the fragment. The binding exists only from
 * onCreateView to onDestroyView, so the non-null assertions assume the view is alive.
 */
package app.scanner.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.databinding.OnboardingBinding
import app.pdfviewer.OnboardingPagerAdapter
import documentscanner.pdf.ConsumeTouchListener

class OnboardingFragment : Fragment(), View.OnClickListener {

    private var binding: OnboardingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val onboardingBinding = OnboardingBinding.inflate(inflater, container, false)
        binding = onboardingBinding
        return onboardingBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views. The page callback uses binding?., so after this
        // it does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // keep the user on the onboarding screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        val adapter = OnboardingPagerAdapter(requireActivity())
        with(binding!!) {
            onboardingPager.apply {
                // Keeps up to three pages on each side built off-screen.
                offscreenPageLimit = 3
                // The this. is needed because a bare adapter would resolve to the local val, not
                // to the pager's property.
                this.adapter = adapter
                (getChildAt(0) as RecyclerView).setOnTouchListener(ConsumeTouchListener())
            }
            onboardingDotsIndicator.setViewPager2(onboardingPager)
        }
        binding!!.onboardingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages (itemCount 3), position 2 is the last one, so Next hides and
                // Done shows.
                val lastPage = position == adapter.itemCount - 1
                binding?.apply {
                    onboardingNext.visibility = if (lastPage) View.GONE else View.VISIBLE
                    onboardingDone.visibility = if (lastPage) View.VISIBLE else View.GONE
                }
            }
        })
        binding!!.apply {
            onboardingSkip.setOnClickListener(this@OnboardingFragment)
            onboardingNext.setOnClickListener(this@OnboardingFragment)
            onboardingDone.setOnClickListener(this@OnboardingFragment)
        }
    }

    override fun onClick(v: View) {
        // Read once before the switch, so each button moves relative to the page that was showing
        // at the click.
        val currentItem = binding!!.onboardingPager.currentItem
        when (v.id) {
            R.id.onboarding_skip -> { // previous page
                binding!!.onboardingPager.setCurrentItem(currentItem - 1) // go back
            }
            R.id.onboarding_done -> { // finish
                val prefs = requireContext().getSharedPreferences("DocScanner", Context.MODE_PRIVATE)
                prefs.edit { putBoolean("onboarded", true) }
                // edit { } applies the change asynchronously by default. Only this fragment is
                // then removed from its parent manager.
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
            R.id.onboarding_next -> { // next page
                binding!!.onboardingPager.setCurrentItem(currentItem + 1)
            }
        }
    }
}
