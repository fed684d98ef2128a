package app.core;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition a loaded bitmap comes with.
 */
public final class TransitionInfo {

    public final Transition<?> transition;

    public TransitionInfo(Transition<?> transition) {
        this.transition = transition;
    }
}
