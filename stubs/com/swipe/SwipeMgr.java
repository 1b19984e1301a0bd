package com.swipe;

/** Stand-in for the swipe feature's manager: holds whether its ad was clicked. */
public class SwipeMgr {
    private static final SwipeMgr INSTANCE = new SwipeMgr();
    private boolean adClicked;

    public static SwipeMgr getInstance() {
        return INSTANCE;
    }

    public boolean isAdClicked() {
        return adClicked;
    }

    public void setAdClicked(boolean adClicked) {
        this.adClicked = adClicked;
    }
}
