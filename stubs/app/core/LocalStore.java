// Stand-in for the ad SDK's local store.
package app.core;

public class LocalStore {
}
