package payst;

/** Stand-in for the ad SDK's image cache strategy; this loader keeps no cache. */
public enum ag {
    SOURCE
}
