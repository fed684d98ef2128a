package app.core;

/**
 * Instances carry no state, so every instance behaves the same.
 */
public final class FlagPayload {
   // The arguments are accepted but not retained.
   public FlagPayload(boolean enabled, int count, byte[] payload) {
   }
}
