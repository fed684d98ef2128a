// Stand-in for the ad SDK's loader that loads through its adapters.
package app.core;

public class CompositeAdLoader<AdT, AdapterT, ListenerT> implements AdLoader<AdT> {
}
