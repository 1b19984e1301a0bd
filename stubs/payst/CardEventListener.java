package payst;

/** Stand-in for the ad SDK's listener of a native card. */
public interface CardEventListener {
    void onCardOpened(AdSource source);
}
