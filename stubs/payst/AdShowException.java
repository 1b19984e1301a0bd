package payst;

/** Stand-in for the ad SDK's exception for an ad that can't be shown. */
public class AdShowException extends AdException {
    public AdShowException(String message) {
        super(message);
    }
}
