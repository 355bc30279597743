/*
 * Plays a list of animators together and stretches the set to its longest child by putting a
 * placeholder animator at the front of the caller's list, which is changed in place.
 */
package app.reflect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSequenceHelper {
    public static void playTogetherWithFullDuration(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // Delay 100 plus duration 300 beats delay 0 plus duration 350, giving 400; an empty
            // list gives 0.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // An empty animator that spans the longest child keeps the set running that long
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        arrayList.add(0, placeholder);
        animatorSet.playTogether(arrayList);
    }
}
