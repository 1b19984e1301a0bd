package payst;

/** Stand-in for the ad SDK's image animation, handed to a target with the image (none here). */
public interface bl<T> {
}
