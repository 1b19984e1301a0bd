package payst;

/** Stand-in for the ad SDK's checker of the weather scene, under the same rule as AdChecker. */
public class WeatherAdChecker extends AdChecker {
}
