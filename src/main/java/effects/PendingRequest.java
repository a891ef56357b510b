package effects;

/**
 * Effect payload of two int values, buffered by {@link PendingEffectObserver} until it is delivered.
 */
public final class PendingRequest {
    /**
     * Both values are fixed at construction, so the payload is immutable.
     */
    public final int firstValue;
    public final int secondValue;

    public PendingRequest(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
