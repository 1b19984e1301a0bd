package payst;

/** Stand-in for the ad SDK's checker of the swipe scene, under the same rule as AdChecker. */
public class SwipeAdChecker extends AdChecker {
}
