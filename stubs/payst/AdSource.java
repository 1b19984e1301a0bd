package payst;

/** Stand-in for the ad SDK's source of an ad that a card binds: the ad's config. */
public interface AdSource {
}
