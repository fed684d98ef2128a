// Stand-in for the ad SDK's signal source: fetches its signal as a Task.
package app.core;

public interface SignalSource<T> {
    Task<T> fetch();
}
