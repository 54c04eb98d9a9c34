/*
 * Performs one animation step for DotsProgressBar: it moves the highlighted dot one place in the
 * current direction, bounces at either end, redraws the view and schedules the next step.
 */
package com.evrivan.evrivan.sunset;

class DotsAnimationRunnable implements Runnable {
    final DotsProgressBar dotsView;

    DotsAnimationRunnable(DotsProgressBar dotsView) {
        this.dotsView = dotsView;
    }

    @Override
    public void run() {
        // Bounce example with four dots, starting from -1: 0, 1, 2, 3. Then 4 overflows to 2 with
        // direction -1, then 1, 0. Then -1 becomes 1 with direction 1.
        dotsView.activeDot += dotsView.direction;
        if (dotsView.activeDot < 0) {
            dotsView.activeDot = 1;
            dotsView.direction = 1;
        } else if (dotsView.activeDot > dotsView.dotsCount - 1) {
            // With a single dot there is no second-to-last index, so the highlight stays on 0.
            if (dotsView.dotsCount - 2 >= 0) {
                dotsView.activeDot = dotsView.dotsCount - 2;
                dotsView.direction = -1;
            } else {
                dotsView.activeDot = 0;
                dotsView.direction = 1;
            }
        }
        dotsView.invalidate();
        // Reposts itself every 300 ms. beginDotAnimation and detaching the view remove it.
        dotsView.handler.postDelayed(dotsView.animationRunnable, 300);
    }
}
