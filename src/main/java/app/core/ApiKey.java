package app.core;

/**
 * Identifies one API in RequestSettings' per-API scope map; keys compare by identity.
 */
public class ApiKey<C> {
}
