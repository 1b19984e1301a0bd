package payst;

/** Stand-in for the ad SDK's mark of an ad that InterstitialPresenter shows. */
public interface InterstitialAd {
}
