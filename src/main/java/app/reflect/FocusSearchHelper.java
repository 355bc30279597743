/*
 * Rectangle geometry for moving focus in one of four directions. Band overlap across the direction
 * of travel, the empty gap to a candidate's facing edge, and the offset between centers are each
 * measured separately. isBetterFocusCandidate combines band overlap and edge gap to rank a
 * candidate against the current best. Each method throws IllegalArgumentException for any
 * direction other than the four focus constants.
 */
package app.reflect;

import static android.view.View.FOCUS_DOWN;
import static android.view.View.FOCUS_LEFT;
import static android.view.View.FOCUS_RIGHT;
import static android.view.View.FOCUS_UP;

import android.graphics.Rect;

public abstract class FocusSearchHelper {
    /**
     * Returns false unless the candidate shares the band and the current best does not; for left
     * and right, passing that test then leads to true on both paths.
     */
    public static boolean isBetterFocusCandidate(int direction, Rect focused, Rect candidate, Rect currentBest) {
        boolean isInDirectionOverlappingCandidate = isInDirectionOverlapping(direction, focused, candidate);
        if (isInDirectionOverlapping(direction, focused, currentBest) || !isInDirectionOverlappingCandidate) {
            return false;
        }
        // The candidate wins when the current best does not lie fully beyond the focused rect
        if (direction == FOCUS_LEFT) {
            if (focused.left < currentBest.right) {
                return true;
            }
        } else if (direction == FOCUS_UP) {
            if (focused.top < currentBest.bottom) {
                return true;
            }
        } else if (direction == FOCUS_RIGHT) {
            if (focused.right > currentBest.left) {
                return true;
            }
        } else if (direction == FOCUS_DOWN) {
            if (focused.bottom > currentBest.top) {
                return true;
            }
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Up and down only: reached when the current best lies wholly above or wholly below the
        // focused rect.
        if (direction != FOCUS_LEFT && direction != FOCUS_RIGHT) {
            int gapCurrent = getEdgeGap(direction, focused, candidate);
            int gapBest;
            if (direction == FOCUS_LEFT) {
                gapBest = focused.left - currentBest.left;
            } else if (direction == FOCUS_UP) {
                gapBest = focused.top - currentBest.top;
            } else if (direction == FOCUS_RIGHT) {
                gapBest = currentBest.right - focused.right;
            } else if (direction == FOCUS_DOWN) {
                gapBest = currentBest.bottom - focused.bottom;
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            // Moving up: focused top 100, candidate bottom 90, best top 40 gives a gap of 10
            // against 60, so the candidate wins. The floor of 1 lets a gap of 0 beat a best whose
            // far edge is level with the focused edge.
            return gapCurrent < Math.max(1, gapBest);
        }
        return true;
    }

    /**
     * Horizontal moves compare vertical ranges and vertical moves compare horizontal ones; edges
     * are inclusive, so top 10 to 50 and top 50 to 80 overlap.
     */
    public static boolean isInDirectionOverlapping(int direction, Rect focused, Rect candidate) {
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            return candidate.bottom >= focused.top && candidate.top <= focused.bottom;
        }
        if (direction == FOCUS_UP || direction == FOCUS_DOWN) {
            return candidate.right >= focused.left && candidate.left <= focused.right;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Left example: focused 100 to 200 and candidate 50 to 150 give 200 > 150 and 100 > 50, so
     * true; a candidate starting at or right of the focused left edge fails.
     */
    public static boolean isPartiallyInDirection(int direction, Rect focused, Rect candidate) {
        if (direction == FOCUS_LEFT) {
            return (focused.right > candidate.right || focused.left >= candidate.right) && focused.left > candidate.left;
        }
        if (direction == FOCUS_RIGHT) {
            return (focused.left < candidate.left || focused.right <= candidate.left) && focused.right < candidate.right;
        }
        if (direction == FOCUS_UP) {
            return (focused.bottom > candidate.bottom || focused.top >= candidate.bottom) && focused.top > candidate.top;
        }
        if (direction == FOCUS_DOWN) {
            return (focused.top < candidate.top || focused.bottom <= candidate.top) && focused.bottom < candidate.bottom;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Clamped at 0 when the rects touch or overlap. Right example: focused right 200 and candidate
     * left 230 give 30.
     */
    public static int getEdgeGap(int direction, Rect focused, Rect candidate) {
        int candidateEdge;
        int focusedEdge;
        if (direction == FOCUS_LEFT) {
            candidateEdge = focused.left;
            focusedEdge = candidate.right;
        } else if (direction == FOCUS_UP) {
            candidateEdge = focused.top;
            focusedEdge = candidate.bottom;
        } else if (direction == FOCUS_RIGHT) {
            candidateEdge = candidate.left;
            focusedEdge = focused.right;
        } else if (direction == FOCUS_DOWN) {
            candidateEdge = candidate.top;
            focusedEdge = focused.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, candidateEdge - focusedEdge);
    }

    /**
     * Centers use integer halves. Left example: top 0 with height 40 centers at 20, and top 30
     * with height 11 centers at 35, giving 15.
     */
    public static int getCenterDistance(int direction, Rect focused, Rect candidate) {
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            return Math.abs((focused.top + (focused.height() / 2)) - (candidate.top + (candidate.height() / 2)));
        }
        if (direction == FOCUS_UP || direction == FOCUS_DOWN) {
            return Math.abs((focused.left + (focused.width() / 2)) - (candidate.left + (candidate.width() / 2)));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }
}
