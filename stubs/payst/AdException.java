package payst;

/** Stand-in for the ad SDK's checked exception for a load, a view or a show that can't be done. */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
